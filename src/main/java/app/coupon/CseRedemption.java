package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Wraps one record of ServiceModel.EntityTypes.zMechPartType. The constructor, every property
 * field and the CREATOR query must all name this same type, and its set zMechPartSet. The fields
 * are static and not final, so reassigning one changes it for every instance; volatile makes the
 * new value visible to all threads.
 */
public class CseRedemption extends v7_2 implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile dc iCse = ServiceModel.EntityTypes.zMechPartType.T("ICse");
    public static volatile dc iYear = ServiceModel.EntityTypes.zMechPartType.T("IYear");
    public static volatile dc iMonth = ServiceModel.EntityTypes.zMechPartType.T("IMonth");
    public static volatile dc iSapcode = ServiceModel.EntityTypes.zMechPartType.T("ISapcode");
    /**
     * "CSECode" here and "CseCode" below differ only in letter case and are two separate fields;
     * keep both strings exactly as written.
     */
    public static volatile dc cseCodeAlt = ServiceModel.EntityTypes.zMechPartType.T("CSECode");
    public static volatile dc redeemedMtd = ServiceModel.EntityTypes.zMechPartType.T("RedeemedMTD");
    public static volatile dc redeemedYtd = ServiceModel.EntityTypes.zMechPartType.T("RedeemedYTD");
    public static volatile dc mechanic = ServiceModel.EntityTypes.zMechPartType.T("Mechanic");
    public static volatile dc cseCode = ServiceModel.EntityTypes.zMechPartType.T("CseCode");
    public static volatile dc custCode = ServiceModel.EntityTypes.zMechPartType.T("CustCode");
    public static volatile dc custName = ServiceModel.EntityTypes.zMechPartType.T("CustName");
    public static volatile dc redmValue = ServiceModel.EntityTypes.zMechPartType.T("RedmValue");
    public static volatile dc redmYtdValue = ServiceModel.EntityTypes.zMechPartType.T("RedmYtdValue");
    public static volatile dc mtdBalPaid = ServiceModel.EntityTypes.zMechPartType.T("MtdBalPaid");
    public static volatile dc ytdPaidValue = ServiceModel.EntityTypes.zMechPartType.T("YtdPaidValue");
    public static volatile dc ytdBalPaid = ServiceModel.EntityTypes.zMechPartType.T("YtdBalPaid");
    public static volatile dc mtdPartsCount = ServiceModel.EntityTypes.zMechPartType.T("MtdPartsCount");
    public static volatile dc ytdPartsCount = ServiceModel.EntityTypes.zMechPartType.T("YtdPartsCount");
    public static volatile dc flag = ServiceModel.EntityTypes.zMechPartType.T("Flag");
    public static volatile dc type = ServiceModel.EntityTypes.zMechPartType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zMechPartType.T("Message");

    public CseRedemption() {
        this(true, null);
    }

    public CseRedemption(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Both shorter constructors end here. countArray may be null, as they both pass.
     */
    public CseRedemption(boolean withDefaults, j2_2 countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zMechPartType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static List<CseRedemption> fromQueryResult(w7_2 queryResult) {
        return y0_2.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; only one string is written.
        return 0;
    }

    /**
     * Reads back exactly the one string that writeToParcel writes. Any added or removed write
     * there needs the same change here.
     */
    public final static Parcelable.Creator<CseRedemption> CREATOR = new Parcelable.Creator<CseRedemption>() {
        public CseRedemption createFromParcel(Parcel in) {
            // A new RetailService is built on every call.
            y5_2 service = new RetailService(z9_2.g(ServiceModel.serviceModelInstance));

            u5_2 query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zMechPartSet);
            query.S0(ServiceModel.EntityTypes.zMechPartType);
            // The set and type above must match the type passed to super, because the result is
            // cast to this class.
            return (CseRedemption) service.i(query).l();
        }

        public CseRedemption[] newArray(int size) {
            return new CseRedemption[size];
        }
    };

    /**
     * flags is ignored. The parcel holds only the string from ef.b, never the field values one by
     * one.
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

    public int getYtdPartsCount() {
        return v9_2.g0(l0(ytdPartsCount));
    }

    public int getMtdPartsCount() {
        return v9_2.g0(l0(mtdPartsCount));
    }

    public int getRedeemedMtd() {
        return v9_2.g0(l0(redeemedMtd));
    }

    public int getRedeemedYtd() {
        return v9_2.g0(l0(redeemedYtd));
    }

    public int getMechanic() {
        return v9_2.g0(l0(mechanic));
    }

    public String getCustCode() {
        return ze.g0(l0(custCode));
    }

    public String getCustName() {
        return ze.g0(l0(custName));
    }
}
