/*
 * Exposes one record of the entity type in ServiceRegistry.EntityPaths.dcrDetPath through typed
 * getters only, and lets it travel between Android components as a Parcelable. Each getter reads
 * one of the static Property handles declared below and converts the raw value with ze.g0 for text
 * or DecimalValue.f0 for decimals. writeToParcel flattens the whole entity into a single string
 * with EntityJsonFormatter. CREATOR rebuilds it by parsing that string back through a fresh
 * DcrService bound to ServiceRegistry.service. Both sides must keep to the one-string layout, or
 * reading a parcel breaks.
 */
package app.dcr.odata;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

public class DcrDetail extends EntityValue implements Parcelable {

    /**
     * Rebuilds a DcrDetail from the single string written by writeToParcel. A new
     * JsonEntityProvider and DcrService are made for each call, n8_2.B1 turns the string into a
     * DataQuery, and the query is pinned to the dcrDet entity set and type. The result of
     * client.i(query).l() is then cast to DcrDetail, and the cast throws ClassCastException if
     * that value is of another entity class.
     */
    public static final Parcelable.Creator<DcrDetail> CREATOR = new Parcelable.Creator<DcrDetail>() {
        @Override
        public DcrDetail createFromParcel(Parcel in) {
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceRegistry.service);
            DataService client = new DcrService(provider);
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceRegistry.EntitySets.dcrDetSet);
            query.S0(ServiceRegistry.EntityPaths.dcrDetPath);
            return (DcrDetail)client.i(query).l();
        }
        @Override
        public DcrDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel framework to fill.
            return new DcrDetail[size];
        }
    };


    /**
     * Delegates with isOld true and no settings; use the one-argument form to pass false.
     */
    public DcrDetail() {
        this(true, null);
    }

    public DcrDetail(boolean isOld) {
        this(isOld, null);
    }

    /**
     * Every constructor ends here, so each instance is bound to dcrDetPath; settings may be null,
     * as the two shorter constructors pass.
     */
    public DcrDetail(boolean isOld, SparseMap settings) {
        super(isOld, ServiceRegistry.EntityPaths.dcrDetPath, settings);
    }

    /**
     * Gives a typed list of the entities in data by passing data.Y0() to ListCast.a; meant for
     * results read from the dcrDet entity set.
     */
    public static List<DcrDetail> fromCollection(EntityValueList data) {
        return ListCast.a(data.Y0());
    }

    /**
     * Text getters share one pattern: l0 fetches the raw value stored under the Property, and
     * ze.g0 turns it into a String.
     */
    public String getZOrder() {
        return ze.g0(l0(zOrder));
    }

    /**
     * Decimal getters follow the same pattern but pass the raw value through DecimalValue.f0 to
     * return a BigDecimal.
     */
    public BigDecimal getAlBus() {
        return DecimalValue.f0(l0(alBus));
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
        return DecimalValue.f0(l0(countBus));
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
     * Reads the property named Type, held in the field type; there is no property called
     * MessageType.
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

    public BigDecimal getOrderValue() {
        return DecimalValue.f0(l0(orderValue));
    }

    public BigDecimal getPaymentValue() {
        return DecimalValue.f0(l0(paymentValue));
    }

    /**
     * Each handle is obtained once, at class initialisation, by calling T on dcrDetPath with the
     * property name used by the service. The getters above read these fields, so a renamed server
     * property needs only its string changed here.
     */
    public static volatile Property iuName = ServiceRegistry.EntityPaths.dcrDetPath.T("IUname");

    public static volatile Property iCtype = ServiceRegistry.EntityPaths.dcrDetPath.T("ICtype");

    public static volatile Property iCurrMw = ServiceRegistry.EntityPaths.dcrDetPath.T("ICurrmw");

    public static volatile Property iEndDate = ServiceRegistry.EntityPaths.dcrDetPath.T("IEdate");

    /**
     * INxtcldt and Nxtcldt are separate properties; getNextCallDate reads only Nxtcldt.
     */
    public static volatile Property iNextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.T("INxtcldt");

    public static volatile Property iStartDate = ServiceRegistry.EntityPaths.dcrDetPath.T("ISdate");

    public static volatile Property noVisitCount = ServiceRegistry.EntityPaths.dcrDetPath.T("NoVcount");

    public static volatile Property noCallCount = ServiceRegistry.EntityPaths.dcrDetPath.T("NoCcount");

    public static volatile Property callDate = ServiceRegistry.EntityPaths.dcrDetPath.T("Caldt");

    public static volatile Property callType = ServiceRegistry.EntityPaths.dcrDetPath.T("Ctype");

    public static volatile Property nextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.T("Nxtcldt");

    public static volatile Property paymentValue = ServiceRegistry.EntityPaths.dcrDetPath.T("Paymntvl");

    public static volatile Property available = ServiceRegistry.EntityPaths.dcrDetPath.T("Avail");

    public static volatile Property technical = ServiceRegistry.EntityPaths.dcrDetPath.T("Tecnicl");

    public static volatile Property qualClaim = ServiceRegistry.EntityPaths.dcrDetPath.T("Qualclm");

    public static volatile Property hubNumber = ServiceRegistry.EntityPaths.dcrDetPath.T("Hubnm");

    public static volatile Property orderValue = ServiceRegistry.EntityPaths.dcrDetPath.T("Ordval");

    public static volatile Property price = ServiceRegistry.EntityPaths.dcrDetPath.T("Price");

    public static volatile Property zOrder = ServiceRegistry.EntityPaths.dcrDetPath.T("Zorder");

    public static volatile Property emitReceipt = ServiceRegistry.EntityPaths.dcrDetPath.T("Emitrcopn");

    public static volatile Property customerNumber = ServiceRegistry.EntityPaths.dcrDetPath.T("Kunnr");

    public static volatile Property name = ServiceRegistry.EntityPaths.dcrDetPath.T("Name");

    public static volatile Property invoiceCount = ServiceRegistry.EntityPaths.dcrDetPath.T("Invoicecount");

    public static volatile Property alFleet = ServiceRegistry.EntityPaths.dcrDetPath.T("Alfleet");

    public static volatile Property jobsPerMonth = ServiceRegistry.EntityPaths.dcrDetPath.T("Jobspermonth");

    public static volatile Property alBus = ServiceRegistry.EntityPaths.dcrDetPath.T("Albus");

    public static volatile Property countBus = ServiceRegistry.EntityPaths.dcrDetPath.T("Countbus");

    public static volatile Property scanCode = ServiceRegistry.EntityPaths.dcrDetPath.T("Scancode");

    public static volatile Property type = ServiceRegistry.EntityPaths.dcrDetPath.T("Type");

    public static volatile Property message = ServiceRegistry.EntityPaths.dcrDetPath.T("Message");

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, the entity formatted by EntityJsonFormatter.b with the value
        // 32. CREATOR reads exactly one string back, so any extra write here must be mirrored
        // there in the same order.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
    
}
