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
 * Entity bound to zDcrdetailsType. The constructor, CREATOR, property constants and fromResult all
 * assume this type, with zDcrdetailsSet as its set.
 */
public class CustomerStatus extends v7_2 implements Parcelable {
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

    public CustomerStatus(boolean withDefaultValues, j2_2 placeholder) {
        // placeholder may be null, and the two shorter constructors pass null here.
        super(withDefaultValues, ServiceModel.EntityTypes.zDcrdetailsType, placeholder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Parcelable.Creator<CustomerStatus> CREATOR = new Parcelable.Creator<CustomerStatus>() {
        @Override
        public CustomerStatus createFromParcel(Parcel in) {
            // Every unparcel builds a new RetailService from the shared service model.
            y5_2 client = new RetailService(z9_2.g(ServiceModel.serviceModelInstance));
            // The parcel carries a single string, so this read must stay matched to the one write
            // in writeToParcel.
            u5_2 query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zDcrdetailsSet);
            query.S0(ServiceModel.EntityTypes.zDcrdetailsType);
            // ClassCastException here if the set and type above do not yield a CustomerStatus.
            return (CustomerStatus) client.i(query).l();
        }

        @Override
        public CustomerStatus[] newArray(int size) {
            return new CustomerStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Property values are not parcelled individually. The reader recovers the entity only
        // through a query built from this string.
        String expressionString = ef.b(this, 32);
        dest.writeString(expressionString);
    }

    @Override
    public int describeContents() {
        // Zero because only a string is written and no file descriptors.
        return 0;
    }

    // Property constants
    public static volatile dc iuname = ServiceModel.EntityTypes.zDcrdetailsType.T("IUname");
    public static volatile dc ictype = ServiceModel.EntityTypes.zDcrdetailsType.T("ICtype");
    public static volatile dc icurrmw = ServiceModel.EntityTypes.zDcrdetailsType.T("ICurrmw");
    public static volatile dc iedate = ServiceModel.EntityTypes.zDcrdetailsType.T("IEdate");
    public static volatile dc inxtcldt = ServiceModel.EntityTypes.zDcrdetailsType.T("INxtcldt");
    public static volatile dc isdate = ServiceModel.EntityTypes.zDcrdetailsType.T("ISdate");
    public static volatile dc noVcount = ServiceModel.EntityTypes.zDcrdetailsType.T("NoVcount");
    public static volatile dc noCcount = ServiceModel.EntityTypes.zDcrdetailsType.T("NoCcount");
    public static volatile dc caldt = ServiceModel.EntityTypes.zDcrdetailsType.T("Caldt");
    public static volatile dc ctype = ServiceModel.EntityTypes.zDcrdetailsType.T("Ctype");
    public static volatile dc nxtcldt = ServiceModel.EntityTypes.zDcrdetailsType.T("Nxtcldt");
    public static volatile dc paymntvl = ServiceModel.EntityTypes.zDcrdetailsType.T("Paymntvl");
    public static volatile dc avail = ServiceModel.EntityTypes.zDcrdetailsType.T("Avail");
    public static volatile dc tecnicl = ServiceModel.EntityTypes.zDcrdetailsType.T("Tecnicl");
    public static volatile dc qualclm = ServiceModel.EntityTypes.zDcrdetailsType.T("Qualclm");
    public static volatile dc hubnm = ServiceModel.EntityTypes.zDcrdetailsType.T("Hubnm");
    public static volatile dc ordval = ServiceModel.EntityTypes.zDcrdetailsType.T("Ordval");
    public static volatile dc price = ServiceModel.EntityTypes.zDcrdetailsType.T("Price");
    public static volatile dc zorder = ServiceModel.EntityTypes.zDcrdetailsType.T("Zorder");
    public static volatile dc emitrcopn = ServiceModel.EntityTypes.zDcrdetailsType.T("Emitrcopn");
    public static volatile dc kunnr = ServiceModel.EntityTypes.zDcrdetailsType.T("Kunnr");
    public static volatile dc name = ServiceModel.EntityTypes.zDcrdetailsType.T("Name");
    public static volatile dc invoicecount = ServiceModel.EntityTypes.zDcrdetailsType.T("Invoicecount");
    public static volatile dc alfleet = ServiceModel.EntityTypes.zDcrdetailsType.T("Alfleet");
    public static volatile dc jobspermonth = ServiceModel.EntityTypes.zDcrdetailsType.T("Jobspermonth");
    public static volatile dc albus = ServiceModel.EntityTypes.zDcrdetailsType.T("Albus");
    public static volatile dc countbus = ServiceModel.EntityTypes.zDcrdetailsType.T("Countbus");
    public static volatile dc scancode = ServiceModel.EntityTypes.zDcrdetailsType.T("Scancode");
    /**
     * Type and Message belong to zDcrdetailsType, not to the same-named fields of other entities.
     */
    public static volatile dc type = ServiceModel.EntityTypes.zDcrdetailsType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zDcrdetailsType.T("Message");

    public BigDecimal getAlbus() {
        return o6_2.f0(l0(albus));
    }

    public String getName() {
        return ze.g0(l0(name));
    }

    public String getJobspermonth() {
        return ze.g0(l0(jobspermonth));
    }

    /**
     * Reads the Type property, so the getter name differs from the field name.
     */
    public String getMessageType() {
        return ze.g0(l0(type));
    }

    public String getCaldt() {
        return ze.g0(l0(caldt));
    }

    /**
     * Countbus and Albus are BigDecimal, while Alfleet, Jobspermonth and Invoicecount come back as
     * String.
     */
    public BigDecimal getCountbus() {
        return o6_2.f0(l0(countbus));
    }

    public String getCtype() {
        return ze.g0(l0(ctype));
    }

    public BigDecimal getPaymntvl() {
        return o6_2.f0(l0(paymntvl));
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
        return o6_2.f0(l0(ordval));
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
     * Price is returned as String, unlike the BigDecimal Ordval and Paymntvl, so parse it before
     * doing arithmetic.
     */
    public String getPrice() {
        return ze.g0(l0(price));
    }

    /**
     * Nothing here checks that the entities are CustomerStatus, so pass only a result queried from
     * zDcrdetailsSet.
     */
    public static List<CustomerStatus> fromResult(w7_2 entities) {
        return y0_2.a(entities.Y0());
    }

}
