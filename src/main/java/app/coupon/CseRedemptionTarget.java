/*
 * Gives typed access to one zMechPointType record: twenty-one static Property handles name its
 * properties, and ten getters convert some of them to String, int or BigDecimal. Objects come from
 * the constructors or, as a typed list, from fromQueryResult. Crossing an Android Parcel turns the
 * entity into one string in writeToParcel. CREATOR rebuilds it by running that string as a
 * DataQuery on zMechPointSet through a freshly built RetailService, so reading a parcel goes
 * through the service layer rather than copying fields.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wraps one record of ServiceModel.EntityTypes.zMechPointType. The constructor, every property
 * field and the CREATOR query must all name this same type, and its set zMechPointSet. The
 * fields are static and not final, so reassigning one changes it for every instance; volatile
 * makes the new value visible to all threads.
 */
public class CseRedemptionTarget extends EntityValue implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile Property iCse = ServiceModel.EntityTypes.zMechPointType.T("ICse");
    public static volatile Property iYear = ServiceModel.EntityTypes.zMechPointType.T("IYear");
    public static volatile Property iMonth = ServiceModel.EntityTypes.zMechPointType.T("IMonth");
    public static volatile Property iSapcode = ServiceModel.EntityTypes.zMechPointType.T("ISapcode");
    /**
     * In CseRedemption, cseCodeAlt is built from "CSECode"; here it is built from "CseCode", and
     * this class has no separate cseCode field.
     */
    public static volatile Property cseCodeAlt = ServiceModel.EntityTypes.zMechPointType.T("CseCode");
    public static volatile Property custCode = ServiceModel.EntityTypes.zMechPointType.T("CustCode");
    public static volatile Property custName = ServiceModel.EntityTypes.zMechPointType.T("CustName");
    public static volatile Property redmValue = ServiceModel.EntityTypes.zMechPointType.T("RedmValue");
    public static volatile Property redmYtdValue = ServiceModel.EntityTypes.zMechPointType.T("RedmYtdValue");
    public static volatile Property mtdBalPaid = ServiceModel.EntityTypes.zMechPointType.T("MtdBalPaid");
    public static volatile Property ytdPaidValue = ServiceModel.EntityTypes.zMechPointType.T("YtdPaidValue");
    public static volatile Property ytdBalPaid = ServiceModel.EntityTypes.zMechPointType.T("YtdBalPaid");
    public static volatile Property mtdPartsCount = ServiceModel.EntityTypes.zMechPointType.T("MtdPartsCount");
    public static volatile Property ytdPartsCount = ServiceModel.EntityTypes.zMechPointType.T("YtdPartsCount");
    /**
     * RedemTarget, RedemMechanic and NRedemMechanic have no counterpart in CseRedemption; their
     * getters below return int.
     */
    public static volatile Property redemTarget = ServiceModel.EntityTypes.zMechPointType.T("RedemTarget");
    public static volatile Property mechanic = ServiceModel.EntityTypes.zMechPointType.T("Mechanic");
    public static volatile Property redemMechanic = ServiceModel.EntityTypes.zMechPointType.T("RedemMechanic");
    public static volatile Property nRedemMechanic = ServiceModel.EntityTypes.zMechPointType.T("NRedemMechanic");
    public static volatile Property flag = ServiceModel.EntityTypes.zMechPointType.T("Flag");
    public static volatile Property type = ServiceModel.EntityTypes.zMechPointType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zMechPointType.T("Message");

    public CseRedemptionTarget() {
        this(true, null);
    }

    public CseRedemptionTarget(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Both shorter constructors land here with countArray null; the class adds no instance fields
     * beyond what EntityValue holds.
     */
    public CseRedemptionTarget(boolean withDefaults, SparseMap countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zMechPointType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * The argument must be the result of a zMechPointSet query, since the list is returned as
     * CseRedemptionTarget elements.
     */
    public static List<CseRedemptionTarget> fromQueryResult(EntityValueList queryResult) {
        return ListCast.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<CseRedemptionTarget> CREATOR = new Parcelable.Creator<CseRedemptionTarget>() {
        public CseRedemptionTarget createFromParcel(Parcel in) {
            // A new RetailService is built for each call, and the entity it returns is cast to
            // this class, so the set and type given to the query must stay zMechPointSet and
            // zMechPointType.
            DataService service = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));

            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zMechPointSet);
            query.S0(ServiceModel.EntityTypes.zMechPointType);
            return (CseRedemptionTarget) service.i(query).l();
        }

        public CseRedemptionTarget[] newArray(int size) {
            return new CseRedemptionTarget[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        // The string is the whole parcelled state, and flags is not consulted. createFromParcel
        // must read exactly what is written here, one string, in the same order.
        String query = EntityJsonFormatter.b(this, 32);
        out.writeString(query);
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public String getFlag() {
        return ze.g0(l0(flag));
    }

    /**
     * The Redm values come back as BigDecimal, keeping decimal fractions exact instead of passing
     * them through double.
     */
    public BigDecimal getRedmValue() {
        return DecimalValue.f0(l0(redmValue));
    }

    public BigDecimal getRedmYtdValue() {
        return DecimalValue.f0(l0(redmYtdValue));
    }

    public int getRedemTarget() {
        return Int32Value.g0(l0(redemTarget));
    }

    public int getMechanic() {
        return Int32Value.g0(l0(mechanic));
    }

    public int getRedemMechanic() {
        return Int32Value.g0(l0(redemMechanic));
    }

    /**
     * This reads NRedemMechanic, while getRedemMechanic above reads RedemMechanic. The two differ
     * only by the leading N, so swapping the fields swaps the values returned.
     */
    public int getNRedemMechanic() {
        return Int32Value.g0(l0(nRedemMechanic));
    }

    public String getCustCode() {
        return ze.g0(l0(custCode));
    }

    /**
     * getCustCode and getCustName return String; MtdBalPaid, YtdPaidValue, YtdBalPaid, the part
     * counts and the I-prefixed properties, among others, have no getter in this class.
     */
    public String getCustName() {
        return ze.g0(l0(custName));
    }
}
