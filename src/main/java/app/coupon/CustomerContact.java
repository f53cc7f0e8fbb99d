/*
 * Gives typed access to one zOrderstatusType record, whose properties come as I-prefixed ones such
 * as IKunnr, IMobno and IZorder alongside plain ones such as Kunnr, Mobno, Zorder and Status.
 * Every getter returns a String, including the date-named Docdate, Eta, ISdate and IEdate, except
 * getValue, which returns BigDecimal. Instances come from the constructors or as a list from
 * fromQueryResult. Between Android components they travel as the single string writeToParcel
 * writes, which CREATOR runs as a query on zOrderstatusSet through a new RetailService.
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
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wraps one record of ServiceModel.EntityTypes.zOrderstatusType. The constructor, every property
 * field and the CREATOR query must name this same type, and its set zOrderstatusSet. The fields
 * are static and not final, so reassigning one changes it for every instance.
 */
public class CustomerContact extends EntityValue implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile Property iUname = ServiceModel.EntityTypes.zOrderstatusType.T("IUname");
    public static volatile Property iCname = ServiceModel.EntityTypes.zOrderstatusType.T("ICname");
    public static volatile Property iEdate = ServiceModel.EntityTypes.zOrderstatusType.T("IEdate");
    public static volatile Property iKunnr = ServiceModel.EntityTypes.zOrderstatusType.T("IKunnr");
    public static volatile Property iMobno = ServiceModel.EntityTypes.zOrderstatusType.T("IMobno");
    public static volatile Property iPartno = ServiceModel.EntityTypes.zOrderstatusType.T("IPartno");
    public static volatile Property iSdate = ServiceModel.EntityTypes.zOrderstatusType.T("ISdate");
    public static volatile Property iZorder = ServiceModel.EntityTypes.zOrderstatusType.T("IZorder");
    /**
     * Kunnr and IKunnr are distinct properties with distinct getters, getKunnr and getIkunnr;
     * Mobno, Partno and Zorder pair with their I-prefixed forms the same way.
     */
    public static volatile Property kunnr = ServiceModel.EntityTypes.zOrderstatusType.T("Kunnr");
    public static volatile Property name1 = ServiceModel.EntityTypes.zOrderstatusType.T("Name1");
    public static volatile Property mobno = ServiceModel.EntityTypes.zOrderstatusType.T("Mobno");
    public static volatile Property zorder = ServiceModel.EntityTypes.zOrderstatusType.T("Zorder");
    public static volatile Property docdate = ServiceModel.EntityTypes.zOrderstatusType.T("Docdate");
    public static volatile Property eta = ServiceModel.EntityTypes.zOrderstatusType.T("Eta");
    public static volatile Property value = ServiceModel.EntityTypes.zOrderstatusType.T("Value");
    public static volatile Property partno = ServiceModel.EntityTypes.zOrderstatusType.T("Partno");
    public static volatile Property status = ServiceModel.EntityTypes.zOrderstatusType.T("Status");
    public static volatile Property type = ServiceModel.EntityTypes.zOrderstatusType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zOrderstatusType.T("Message");

    public CustomerContact() {
        this(true, null);
    }

    public CustomerContact(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Only this constructor binds the entity type; the other two set withDefaults and pass
     * countArray as null.
     */
    public CustomerContact(boolean withDefaults, SparseMap countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zOrderstatusType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * The argument must come from a zOrderstatusSet query, as the list is returned typed as
     * CustomerContact.
     */
    public static List<CustomerContact> fromQueryResult(EntityValueList queryResult) {
        return ListCast.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<CustomerContact> CREATOR = new Parcelable.Creator<CustomerContact>() {
        public CustomerContact createFromParcel(Parcel in) {
            // Each unparcel builds a separate RetailService over ServiceModel.serviceModelInstance
            // and casts the returned entity to CustomerContact, so the set and type below must
            // stay this pair.
            DataService service = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));

            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zOrderstatusSet);
            query.S0(ServiceModel.EntityTypes.zOrderstatusType);
            return (CustomerContact) service.i(query).l();
        }

        public CustomerContact[] newArray(int size) {
            return new CustomerContact[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        // One string is the whole parcelled state; flags is ignored, and createFromParcel reads
        // back exactly one string.
        String query = EntityJsonFormatter.b(this, 32);
        out.writeString(query);
    }

    public String getDocdate() {
        return ze.g0(l0(docdate));
    }

    public String getEta() {
        return ze.g0(l0(eta));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getZorder() {
        return ze.g0(l0(zorder));
    }

    public String getMobno() {
        return ze.g0(l0(mobno));
    }

    public String getName1() {
        return ze.g0(l0(name1));
    }

    public String getKunnr() {
        return ze.g0(l0(kunnr));
    }

    public String getImobno() {
        return ze.g0(l0(iMobno));
    }

    public String getCname() {
        return ze.g0(l0(iCname));
    }

    public String getStatus() {
        return ze.g0(l0(status));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public String getIkunnr() {
        return ze.g0(l0(iKunnr));
    }

    /**
     * This is the only getter that does not return a String: Value comes back as BigDecimal, so
     * decimal places are kept exactly.
     */
    public BigDecimal getValue() {
        return DecimalValue.f0(l0(value));
    }

    public String getIpartno() {
        return ze.g0(l0(iPartno));
    }

    public String getPartno() {
        return ze.g0(l0(partno));
    }

    /**
     * Both date-named inputs, ISdate here and IEdate below, are returned as String with no
     * conversion in this class.
     */
    public String getIsdate() {
        return ze.g0(l0(iSdate));
    }

    public String getIzorder() {
        return ze.g0(l0(iZorder));
    }
    /**
     * With this getter, every declared property has a getter except IUname, which is reachable
     * only through its static field.
     */
    public String getIedate() {
        return ze.g0(l0(iEdate));
    }
}
