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
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wraps one record of ServiceModel.EntityTypes.zOrderstatusType. The constructor, every property
 * field and the CREATOR query must name this same type, and its set zOrderstatusSet. The fields
 * are static and not final, so reassigning one changes it for every instance.
 */
public class CustomerContact extends v7_2 implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile dc iUname = ServiceModel.EntityTypes.zOrderstatusType.T("IUname");
    public static volatile dc iCname = ServiceModel.EntityTypes.zOrderstatusType.T("ICname");
    public static volatile dc iEdate = ServiceModel.EntityTypes.zOrderstatusType.T("IEdate");
    public static volatile dc iKunnr = ServiceModel.EntityTypes.zOrderstatusType.T("IKunnr");
    public static volatile dc iMobno = ServiceModel.EntityTypes.zOrderstatusType.T("IMobno");
    public static volatile dc iPartno = ServiceModel.EntityTypes.zOrderstatusType.T("IPartno");
    public static volatile dc iSdate = ServiceModel.EntityTypes.zOrderstatusType.T("ISdate");
    public static volatile dc iZorder = ServiceModel.EntityTypes.zOrderstatusType.T("IZorder");
    public static volatile dc kunnr = ServiceModel.EntityTypes.zOrderstatusType.T("Kunnr");
    public static volatile dc name1 = ServiceModel.EntityTypes.zOrderstatusType.T("Name1");
    public static volatile dc mobno = ServiceModel.EntityTypes.zOrderstatusType.T("Mobno");
    public static volatile dc zorder = ServiceModel.EntityTypes.zOrderstatusType.T("Zorder");
    public static volatile dc docdate = ServiceModel.EntityTypes.zOrderstatusType.T("Docdate");
    public static volatile dc eta = ServiceModel.EntityTypes.zOrderstatusType.T("Eta");
    public static volatile dc value = ServiceModel.EntityTypes.zOrderstatusType.T("Value");
    public static volatile dc partno = ServiceModel.EntityTypes.zOrderstatusType.T("Partno");
    public static volatile dc status = ServiceModel.EntityTypes.zOrderstatusType.T("Status");
    public static volatile dc type = ServiceModel.EntityTypes.zOrderstatusType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zOrderstatusType.T("Message");

    public CustomerContact() {
        this(true, null);
    }

    public CustomerContact(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Both shorter constructors end here. countArray may be null, as they both pass.
     */
    public CustomerContact(boolean withDefaults, j2_2 countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zOrderstatusType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static List<CustomerContact> fromQueryResult(w7_2 queryResult) {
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
     * Reads back exactly the one string that writeToParcel writes. Keep the two in step.
     */
    public final static Parcelable.Creator<CustomerContact> CREATOR = new Parcelable.Creator<CustomerContact>() {
        public CustomerContact createFromParcel(Parcel in) {
            y5_2 service = new RetailService(z9_2.g(ServiceModel.serviceModelInstance));

            u5_2 query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zOrderstatusSet);
            query.S0(ServiceModel.EntityTypes.zOrderstatusType);
            // The set and type above must match the type passed to super, because the result is
            // cast to this class.
            return (CustomerContact) service.i(query).l();
        }

        public CustomerContact[] newArray(int size) {
            return new CustomerContact[size];
        }
    };

    /**
     * flags is ignored; only the string from ef.b is written.
     */
    public void writeToParcel(Parcel out, int flags) {
        String query = ef.b(this, 32);
        out.writeString(query);
    }

    /**
     * Dates are returned as strings. Nothing here parses or checks their format.
     */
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

    /**
     * Reads the I-prefixed property iMobno, not mobno; getMobno reads the other one.
     */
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
     * BigDecimal keeps the decimal digits of the value exactly.
     */
    public BigDecimal getValue() {
        return o6_2.f0(l0(value));
    }

    public String getIpartno() {
        return ze.g0(l0(iPartno));
    }

    public String getPartno() {
        return ze.g0(l0(partno));
    }

    public String getIsdate() {
        return ze.g0(l0(iSdate));
    }

    public String getIzorder() {
        return ze.g0(l0(iZorder));
    }
    public String getIedate() {
        return ze.g0(l0(iEdate));
    }
}
