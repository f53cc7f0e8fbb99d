/*
 * Represents one zMechPartType entity from the OData service, exposing its properties as static
 * Property handles and some of them through typed getters. The three constructors all end in the
 * one that binds zMechPartType on EntityValue, and fromQueryResult returns a query result as a
 * CseRedemption list. Android parcelling sends the whole entity as one string from writeToParcel.
 * CREATOR turns that string into a query on zMechPartSet and runs it on a new RetailService to
 * rebuild the object.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * The static initialisers below call into ServiceModel.EntityTypes.zMechPartType, so if that were
 * null, the first use of this class would fail with ExceptionInInitializerError.
 */
public class CseRedemption extends EntityValue implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile Property iCse = ServiceModel.EntityTypes.zMechPartType.T("ICse");
    public static volatile Property iYear = ServiceModel.EntityTypes.zMechPartType.T("IYear");
    public static volatile Property iMonth = ServiceModel.EntityTypes.zMechPartType.T("IMonth");
    public static volatile Property iSapcode = ServiceModel.EntityTypes.zMechPartType.T("ISapcode");
    /**
     * This field uses the name "CSECode" while cseCode below uses "CseCode". The strings differ
     * only in letter case, so keep each field tied to its own spelling.
     */
    public static volatile Property cseCodeAlt = ServiceModel.EntityTypes.zMechPartType.T("CSECode");
    public static volatile Property redeemedMtd = ServiceModel.EntityTypes.zMechPartType.T("RedeemedMTD");
    public static volatile Property redeemedYtd = ServiceModel.EntityTypes.zMechPartType.T("RedeemedYTD");
    public static volatile Property mechanic = ServiceModel.EntityTypes.zMechPartType.T("Mechanic");
    public static volatile Property cseCode = ServiceModel.EntityTypes.zMechPartType.T("CseCode");
    public static volatile Property custCode = ServiceModel.EntityTypes.zMechPartType.T("CustCode");
    public static volatile Property custName = ServiceModel.EntityTypes.zMechPartType.T("CustName");
    public static volatile Property redmValue = ServiceModel.EntityTypes.zMechPartType.T("RedmValue");
    public static volatile Property redmYtdValue = ServiceModel.EntityTypes.zMechPartType.T("RedmYtdValue");
    public static volatile Property mtdBalPaid = ServiceModel.EntityTypes.zMechPartType.T("MtdBalPaid");
    public static volatile Property ytdPaidValue = ServiceModel.EntityTypes.zMechPartType.T("YtdPaidValue");
    public static volatile Property ytdBalPaid = ServiceModel.EntityTypes.zMechPartType.T("YtdBalPaid");
    public static volatile Property mtdPartsCount = ServiceModel.EntityTypes.zMechPartType.T("MtdPartsCount");
    public static volatile Property ytdPartsCount = ServiceModel.EntityTypes.zMechPartType.T("YtdPartsCount");
    public static volatile Property flag = ServiceModel.EntityTypes.zMechPartType.T("Flag");
    public static volatile Property type = ServiceModel.EntityTypes.zMechPartType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zMechPartType.T("Message");

    public CseRedemption() {
        this(true, null);
    }

    public CseRedemption(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Only this constructor binds the entity type; the other two choose withDefaults and leave
     * countArray null. The class keeps no instance fields of its own.
     */
    public CseRedemption(boolean withDefaults, SparseMap countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zMechPartType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * The return type promises CseRedemption elements, so the argument must come from a query on
     * zMechPartSet.
     */
    public static List<CseRedemption> fromQueryResult(EntityValueList queryResult) {
        return ListCast.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        // Zero marks no file descriptor in the parcel, which matches writeToParcel writing only a
        // string.
        return 0;
    }

    public final static Parcelable.Creator<CseRedemption> CREATOR = new Parcelable.Creator<CseRedemption>() {
        public CseRedemption createFromParcel(Parcel in) {
            // Every unparcel builds its own RetailService from ServiceModel.serviceModelInstance,
            // so no service object is shared with the side that wrote the parcel.
            DataService service = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));

            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zMechPartSet);
            query.S0(ServiceModel.EntityTypes.zMechPartType);
            return (CseRedemption) service.i(query).l();
        }

        public CseRedemption[] newArray(int size) {
            return new CseRedemption[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        // This one string is all the parcel carries, and createFromParcel reads exactly one string
        // back; a second write would need a matching read in the same order.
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
     * The count getters return primitive int, so callers receive a number and never null.
     */
    public int getYtdPartsCount() {
        return Int32Value.g0(l0(ytdPartsCount));
    }

    public int getMtdPartsCount() {
        return Int32Value.g0(l0(mtdPartsCount));
    }

    public int getRedeemedMtd() {
        return Int32Value.g0(l0(redeemedMtd));
    }

    public int getRedeemedYtd() {
        return Int32Value.g0(l0(redeemedYtd));
    }

    public int getMechanic() {
        return Int32Value.g0(l0(mechanic));
    }

    public String getCustCode() {
        return ze.g0(l0(custCode));
    }

    /**
     * Only these nine getters exist; the Redm, Bal, Paid and I-prefixed properties are reachable
     * in this class only through their static fields.
     */
    public String getCustName() {
        return ze.g0(l0(custName));
    }
}
