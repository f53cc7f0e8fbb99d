package app.dcr.odata;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Read-only entity for the zdcrdet type. It crosses a Parcel as a single string.
 */
public class DcrDetail extends v7_2 implements Parcelable {

    public static final Parcelable.Creator<DcrDetail> CREATOR = new Parcelable.Creator<DcrDetail>() {
        @Override
        public DcrDetail createFromParcel(Parcel in) {
            // A new DcrService is built on every unparcel, so reading many entities repeats this
            // setup each time.
            z9_2 provider = z9_2.g(ServiceRegistry.service);
            y5_2 client = new DcrService(provider);
            // Reads back the one string that writeToParcel writes. Parcel reads must mirror writes
            // in count and order, so any extra write there needs a matching read here.
            u5_2 query = n8_2.B1(in.readString());
            // Entity set and type come from the registry, not from the parcel.
            query.R0(ServiceRegistry.EntitySets.dcrDetSet);
            query.S0(ServiceRegistry.EntityPaths.dcrDetPath);
            // The cast throws ClassCastException if the query yields anything other than a
            // DcrDetail.
            return (DcrDetail)client.i(query).l();
        }
        @Override
        public DcrDetail[] newArray(int size) {
            return new DcrDetail[size];
        }
    };


    public DcrDetail() {
        // The no-argument form passes true for isOld.
        this(true, null);
    }

    public DcrDetail(boolean isOld) {
        this(isOld, null);
    }

    public DcrDetail(boolean isOld, j2_2 settings) {
        super(isOld, ServiceRegistry.EntityPaths.dcrDetPath, settings);
    }

    public static List<DcrDetail> fromCollection(w7_2 data) {
        return y0_2.a(data.Y0());
    }

    /**
     * Each getter reads the property named by the string in its static field below; getZOrder, for
     * example, reads "Zorder".
     */
    public String getZOrder() {
        return ze.g0(l0(zOrder));
    }

    public BigDecimal getAlBus() {
        return o6_2.f0(l0(alBus));
    }

    public String getName() {
        return ze.g0(l0(name));
    }

    public String getAlFleet() {
        return ze.g0(l0(alFleet));
    }

    public String getAvailable() {
        return ze.g0(l0(available));
    }

    public String getCallDate() {
        return ze.g0(l0(callDate));
    }

    public BigDecimal getCountBus() {
        return o6_2.f0(l0(countBus));
    }

    public String getCallType() {
        return ze.g0(l0(callType));
    }

    public String getEmitReceipt() {
        return ze.g0(l0(emitReceipt));
    }

    public String getHubNumber() {
        return ze.g0(l0(hubNumber));
    }

    public String getInvoiceCount() {
        return ze.g0(l0(invoiceCount));
    }

    public String getJobsPerMonth() {
        return ze.g0(l0(jobsPerMonth));
    }

    public String getCustomerNumber() {
        return ze.g0(l0(customerNumber));
    }

    public String getNextCallDate() {
        return ze.g0(l0(nextCallDate));
    }

    public String getPrice() {
        return ze.g0(l0(price));
    }

    public String getQualClaim() {
        return ze.g0(l0(qualClaim));
    }
    
    /**
     * Reads the "Type" property through the field type; the getter name does not follow the field
     * name.
     */
    public String getMessageType() {
        return ze.g0(l0(type));
    }

    public String getTechnical() {
        return ze.g0(l0(technical));
    }

    public String getScanCode() {
        return ze.g0(l0(scanCode));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    /**
     * Only Albus, Countbus, Ordval and Paymntvl are read as BigDecimal. Price and every other
     * property are read as String.
     */
    public BigDecimal getOrderValue() {
        return o6_2.f0(l0(orderValue));
    }

    public BigDecimal getPaymentValue() {
        return o6_2.f0(l0(paymentValue));
    }

    /**
     * These fields are resolved against dcrDetPath when DcrDetail is initialized. The quoted
     * string, not the Java field name, selects the property, so renaming a field leaves the
     * property unchanged.
     */
    public static volatile dc iuName = ServiceRegistry.EntityPaths.dcrDetPath.T("IUname");

    public static volatile dc iCtype = ServiceRegistry.EntityPaths.dcrDetPath.T("ICtype");

    public static volatile dc iCurrMw = ServiceRegistry.EntityPaths.dcrDetPath.T("ICurrmw");

    public static volatile dc iEndDate = ServiceRegistry.EntityPaths.dcrDetPath.T("IEdate");

    public static volatile dc iNextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.T("INxtcldt");

    public static volatile dc iStartDate = ServiceRegistry.EntityPaths.dcrDetPath.T("ISdate");

    public static volatile dc noVisitCount = ServiceRegistry.EntityPaths.dcrDetPath.T("NoVcount");

    public static volatile dc noCallCount = ServiceRegistry.EntityPaths.dcrDetPath.T("NoCcount");

    public static volatile dc callDate = ServiceRegistry.EntityPaths.dcrDetPath.T("Caldt");

    public static volatile dc callType = ServiceRegistry.EntityPaths.dcrDetPath.T("Ctype");

    public static volatile dc nextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.T("Nxtcldt");

    public static volatile dc paymentValue = ServiceRegistry.EntityPaths.dcrDetPath.T("Paymntvl");

    public static volatile dc available = ServiceRegistry.EntityPaths.dcrDetPath.T("Avail");

    public static volatile dc technical = ServiceRegistry.EntityPaths.dcrDetPath.T("Tecnicl");

    public static volatile dc qualClaim = ServiceRegistry.EntityPaths.dcrDetPath.T("Qualclm");

    public static volatile dc hubNumber = ServiceRegistry.EntityPaths.dcrDetPath.T("Hubnm");

    public static volatile dc orderValue = ServiceRegistry.EntityPaths.dcrDetPath.T("Ordval");

    public static volatile dc price = ServiceRegistry.EntityPaths.dcrDetPath.T("Price");

    public static volatile dc zOrder = ServiceRegistry.EntityPaths.dcrDetPath.T("Zorder");

    public static volatile dc emitReceipt = ServiceRegistry.EntityPaths.dcrDetPath.T("Emitrcopn");

    public static volatile dc customerNumber = ServiceRegistry.EntityPaths.dcrDetPath.T("Kunnr");

    public static volatile dc name = ServiceRegistry.EntityPaths.dcrDetPath.T("Name");

    public static volatile dc invoiceCount = ServiceRegistry.EntityPaths.dcrDetPath.T("Invoicecount");

    public static volatile dc alFleet = ServiceRegistry.EntityPaths.dcrDetPath.T("Alfleet");

    public static volatile dc jobsPerMonth = ServiceRegistry.EntityPaths.dcrDetPath.T("Jobspermonth");

    public static volatile dc alBus = ServiceRegistry.EntityPaths.dcrDetPath.T("Albus");

    public static volatile dc countBus = ServiceRegistry.EntityPaths.dcrDetPath.T("Countbus");

    public static volatile dc scanCode = ServiceRegistry.EntityPaths.dcrDetPath.T("Scancode");

    public static volatile dc type = ServiceRegistry.EntityPaths.dcrDetPath.T("Type");

    public static volatile dc message = ServiceRegistry.EntityPaths.dcrDetPath.T("Message");

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, which is all createFromParcel reads back; keep the two in
        // step.
        dest.writeString(ef.b(this, 32));
    }
    
}
