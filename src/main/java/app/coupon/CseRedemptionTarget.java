package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wraps one record of ServiceModel.EntityTypes.zMechPointType. The constructor, every property
 * field and the CREATOR query must all name this same type, and its set zMechPointSet. The
 * fields are static and not final, so reassigning one changes it for every instance; volatile
 * makes the new value visible to all threads.
 */
public class CseRedemptionTarget extends v7_2 implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile dc iCse = ServiceModel.EntityTypes.zMechPointType.T("ICse");
    public static volatile dc iYear = ServiceModel.EntityTypes.zMechPointType.T("IYear");
    public static volatile dc iMonth = ServiceModel.EntityTypes.zMechPointType.T("IMonth");
    public static volatile dc iSapcode = ServiceModel.EntityTypes.zMechPointType.T("ISapcode");
    /**
     * Here cseCodeAlt names "CseCode", while the field of the same name in CseRedemption names
     * "CSECode". The two classes do not share property names one to one.
     */
    public static volatile dc cseCodeAlt = ServiceModel.EntityTypes.zMechPointType.T("CseCode");
    public static volatile dc custCode = ServiceModel.EntityTypes.zMechPointType.T("CustCode");
    public static volatile dc custName = ServiceModel.EntityTypes.zMechPointType.T("CustName");
    public static volatile dc redmValue = ServiceModel.EntityTypes.zMechPointType.T("RedmValue");
    public static volatile dc redmYtdValue = ServiceModel.EntityTypes.zMechPointType.T("RedmYtdValue");
    public static volatile dc mtdBalPaid = ServiceModel.EntityTypes.zMechPointType.T("MtdBalPaid");
    public static volatile dc ytdPaidValue = ServiceModel.EntityTypes.zMechPointType.T("YtdPaidValue");
    public static volatile dc ytdBalPaid = ServiceModel.EntityTypes.zMechPointType.T("YtdBalPaid");
    public static volatile dc mtdPartsCount = ServiceModel.EntityTypes.zMechPointType.T("MtdPartsCount");
    public static volatile dc ytdPartsCount = ServiceModel.EntityTypes.zMechPointType.T("YtdPartsCount");
    public static volatile dc redemTarget = ServiceModel.EntityTypes.zMechPointType.T("RedemTarget");
    public static volatile dc mechanic = ServiceModel.EntityTypes.zMechPointType.T("Mechanic");
    public static volatile dc redemMechanic = ServiceModel.EntityTypes.zMechPointType.T("RedemMechanic");
    public static volatile dc nRedemMechanic = ServiceModel.EntityTypes.zMechPointType.T("NRedemMechanic");
    public static volatile dc flag = ServiceModel.EntityTypes.zMechPointType.T("Flag");
    public static volatile dc type = ServiceModel.EntityTypes.zMechPointType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zMechPointType.T("Message");

    public CseRedemptionTarget() {
        this(true, null);
    }

    public CseRedemptionTarget(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Both shorter constructors end here. countArray may be null, as they both pass.
     */
    public CseRedemptionTarget(boolean withDefaults, j2_2 countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zMechPointType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static List<CseRedemptionTarget> fromQueryResult(w7_2 queryResult) {
        return y0_2.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back exactly the one string that writeToParcel writes. Any change to the writes there
     * needs the same change here.
     */
    public final static Parcelable.Creator<CseRedemptionTarget> CREATOR = new Parcelable.Creator<CseRedemptionTarget>() {
        public CseRedemptionTarget createFromParcel(Parcel in) {
            // A new RetailService is built on every unparcel.
            y5_2 service = new RetailService(z9_2.g(ServiceModel.serviceModelInstance));

            u5_2 query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zMechPointSet);
            query.S0(ServiceModel.EntityTypes.zMechPointType);
            // The set and type above must match the type passed to super, because the result is
            // cast to this class.
            return (CseRedemptionTarget) service.i(query).l();
        }

        public CseRedemptionTarget[] newArray(int size) {
            return new CseRedemptionTarget[size];
        }
    };

    /**
     * flags is ignored; only the string from ef.b is written.
     */
    public void writeToParcel(Parcel out, int flags) {
        String query = ef.b(this, 32);
        out.writeString(query);
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public String getFlag() {
        return ze.g0(l0(flag));
    }

    /**
     * Money values are BigDecimal, so decimal digits are kept exactly. Counts and the target below
     * are int.
     */
    public BigDecimal getRedmValue() {
        return o6_2.f0(l0(redmValue));
    }

    public BigDecimal getRedmYtdValue() {
        return o6_2.f0(l0(redmYtdValue));
    }

    public int getRedemTarget() {
        return v9_2.g0(l0(redemTarget));
    }

    public int getMechanic() {
        return v9_2.g0(l0(mechanic));
    }

    public int getRedemMechanic() {
        return v9_2.g0(l0(redemMechanic));
    }

    public int getNRedemMechanic() {
        return v9_2.g0(l0(nRedemMechanic));
    }

    public String getCustCode() {
        return ze.g0(l0(custCode));
    }

    public String getCustName() {
        return ze.g0(l0(custName));
    }
}
