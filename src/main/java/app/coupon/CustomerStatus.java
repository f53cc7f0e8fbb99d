/*
 * Wraps the zDcrdetailsType entity type of ServiceModel as a Parcelable Java class. When rebuilt
 * from a parcel, it is fetched again through zDcrdetailsSet. writeToParcel flattens the entity
 * into one String. CREATOR feeds that String into a DataQuery set to zDcrdetailsSet and
 * zDcrdetailsType and passes it to a new RetailService. Thirty static Property fields name the
 * type's properties, and twenty-two getters read them. The six I-prefixed fields plus noVcount and
 * noCcount are the only ones without a getter. fromResult turns an EntityValueList into a typed
 * List.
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

public class CustomerStatus extends EntityValue implements Parcelable {
    /**
     * The other constructor can disable setting values from the default constructor.
     */
    public CustomerStatus() {
        this(true);
    }

    /**
     * Create CustomerStatus entity, optionally with default property values.
     */
    public CustomerStatus(boolean withDefaultValues) {
        this(withDefaultValues, null);
    }

    /**
     * Every constructor chain ends here, so each instance is tied to zDcrdetailsType; the shorter
     * constructors pass a null placeholder.
     */
    public CustomerStatus(boolean withDefaultValues, SparseMap placeholder) {
        super(withDefaultValues, ServiceModel.EntityTypes.zDcrdetailsType, placeholder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Parcelable.Creator<CustomerStatus> CREATOR = new Parcelable.Creator<CustomerStatus>() {
        @Override
        public CustomerStatus createFromParcel(Parcel in) {
            // A fresh RetailService per unparceled entity; no client is cached between calls.
            DataService client = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));
            // Reads the single String written by writeToParcel; the two methods define the parcel
            // format together.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zDcrdetailsSet);
            query.S0(ServiceModel.EntityTypes.zDcrdetailsType);
            // Throws ClassCastException if the value obtained is not a CustomerStatus.
            return (CustomerStatus) client.i(query).l();
        }

        @Override
        public CustomerStatus[] newArray(int size) {
            return new CustomerStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this one String enters the parcel, so createFromParcel can only recover what it
        // carries.
        String expressionString = EntityJsonFormatter.b(this, 32);
        dest.writeString(expressionString);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    // Property constants
    public static volatile Property iuname = ServiceModel.EntityTypes.zDcrdetailsType.T("IUname");
    public static volatile Property ictype = ServiceModel.EntityTypes.zDcrdetailsType.T("ICtype");
    public static volatile Property icurrmw = ServiceModel.EntityTypes.zDcrdetailsType.T("ICurrmw");
    public static volatile Property iedate = ServiceModel.EntityTypes.zDcrdetailsType.T("IEdate");
    public static volatile Property inxtcldt = ServiceModel.EntityTypes.zDcrdetailsType.T("INxtcldt");
    public static volatile Property isdate = ServiceModel.EntityTypes.zDcrdetailsType.T("ISdate");
    /**
     * noVcount and noCcount have no getters; read them through the base class with these fields.
     */
    public static volatile Property noVcount = ServiceModel.EntityTypes.zDcrdetailsType.T("NoVcount");
    public static volatile Property noCcount = ServiceModel.EntityTypes.zDcrdetailsType.T("NoCcount");
    public static volatile Property caldt = ServiceModel.EntityTypes.zDcrdetailsType.T("Caldt");
    public static volatile Property ctype = ServiceModel.EntityTypes.zDcrdetailsType.T("Ctype");
    public static volatile Property nxtcldt = ServiceModel.EntityTypes.zDcrdetailsType.T("Nxtcldt");
    public static volatile Property paymntvl = ServiceModel.EntityTypes.zDcrdetailsType.T("Paymntvl");
    public static volatile Property avail = ServiceModel.EntityTypes.zDcrdetailsType.T("Avail");
    public static volatile Property tecnicl = ServiceModel.EntityTypes.zDcrdetailsType.T("Tecnicl");
    public static volatile Property qualclm = ServiceModel.EntityTypes.zDcrdetailsType.T("Qualclm");
    public static volatile Property hubnm = ServiceModel.EntityTypes.zDcrdetailsType.T("Hubnm");
    public static volatile Property ordval = ServiceModel.EntityTypes.zDcrdetailsType.T("Ordval");
    public static volatile Property price = ServiceModel.EntityTypes.zDcrdetailsType.T("Price");
    public static volatile Property zorder = ServiceModel.EntityTypes.zDcrdetailsType.T("Zorder");
    public static volatile Property emitrcopn = ServiceModel.EntityTypes.zDcrdetailsType.T("Emitrcopn");
    public static volatile Property kunnr = ServiceModel.EntityTypes.zDcrdetailsType.T("Kunnr");
    public static volatile Property name = ServiceModel.EntityTypes.zDcrdetailsType.T("Name");
    public static volatile Property invoicecount = ServiceModel.EntityTypes.zDcrdetailsType.T("Invoicecount");
    public static volatile Property alfleet = ServiceModel.EntityTypes.zDcrdetailsType.T("Alfleet");
    public static volatile Property jobspermonth = ServiceModel.EntityTypes.zDcrdetailsType.T("Jobspermonth");
    public static volatile Property albus = ServiceModel.EntityTypes.zDcrdetailsType.T("Albus");
    public static volatile Property countbus = ServiceModel.EntityTypes.zDcrdetailsType.T("Countbus");
    public static volatile Property scancode = ServiceModel.EntityTypes.zDcrdetailsType.T("Scancode");
    public static volatile Property type = ServiceModel.EntityTypes.zDcrdetailsType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zDcrdetailsType.T("Message");

    /**
     * Only getAlbus, getCountbus, getPaymntvl and getOrdval return BigDecimal via DecimalValue.f0.
     * The other eighteen getters return a String via ze.g0, including the similar-looking
     * getAlfleet and getJobspermonth.
     */
    public BigDecimal getAlbus() {
        return DecimalValue.f0(l0(albus));
    }

    public String getName() {
        return ze.g0(l0(name));
    }

    public String getJobspermonth() {
        return ze.g0(l0(jobspermonth));
    }

    /**
     * Reads the property named "Type", not one called MessageType.
     */
    public String getMessageType() {
        return ze.g0(l0(type));
    }

    public String getCaldt() {
        return ze.g0(l0(caldt));
    }

    public BigDecimal getCountbus() {
        return DecimalValue.f0(l0(countbus));
    }

    /**
     * Reads the unprefixed ctype, not ictype; getNxtcldt likewise reads nxtcldt, not inxtcldt.
     */
    public String getCtype() {
        return ze.g0(l0(ctype));
    }

    public BigDecimal getPaymntvl() {
        return DecimalValue.f0(l0(paymntvl));
    }

    public String getEmitrcopn() {
        return ze.g0(l0(emitrcopn));
    }

    public String getInvoicecount() {
        return ze.g0(l0(invoicecount));
    }

    public String getTecnicl() {
        return ze.g0(l0(tecnicl));
    }

    public String getHubnm() {
        return ze.g0(l0(hubnm));
    }

    public String getScancode() {
        return ze.g0(l0(scancode));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getQualclm() {
        return ze.g0(l0(qualclm));
    }

    public String getAlfleet() {
        return ze.g0(l0(alfleet));
    }

    public String getAvail() {
        return ze.g0(l0(avail));
    }

    public BigDecimal getOrdval() {
        return DecimalValue.f0(l0(ordval));
    }

    public String getNxtcldt() {
        return ze.g0(l0(nxtcldt));
    }

    public String getZorder() {
        return ze.g0(l0(zorder));
    }

    public String getKunnr() {
        return ze.g0(l0(kunnr));
    }

    /**
     * Price comes back as a String even though Ordval, read just above, comes back as BigDecimal.
     * A caller needing arithmetic on it must convert it.
     */
    public String getPrice() {
        return ze.g0(l0(price));
    }

    /**
     * Passes what Y0 returns for the given list through ListCast.a. No element check happens in
     * this method.
     */
    public static List<CustomerStatus> fromResult(EntityValueList entities) {
        return ListCast.a(entities.Y0());
    }

}
