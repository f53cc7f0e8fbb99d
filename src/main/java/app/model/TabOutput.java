/*
 * Parcelable entity value for ServiceRegistry.EntityTypes.tabOutputType, the row type that
 * DigiPartsService.fetchPartSales returns. Each of its twenty-eight Property handles has exactly
 * one typed getter. The converter a getter uses follows the value kind: Strings go through ze.g0
 * or ze.f0, decimals through DecimalValue.f0, counts through Int32Value.g0 and points through
 * ke.f0. Parceling writes one formatted string, and CREATOR rebuilds the entity by parsing that
 * string against tabOutputSet with a new DigiPartsService.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.ke;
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

public class TabOutput extends EntityValue implements Parcelable {

    /**
     * Uses defaults true and no recorder. CREATOR does not use this constructor; it rebuilds
     * through the service instead.
     */
    public TabOutput() {
        this(true, null);
    }

    public TabOutput(boolean defaults) {
        this(defaults, null);
    }

    public TabOutput(boolean defaults, SparseMap recorder) {
        super(defaults, ServiceRegistry.EntityTypes.tabOutputType, recorder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Filled by DigiPartsService.fetchPartSalesWith from a query on tabOutputSet. ListCast.a casts
     * the list from results.Y0() to TabOutput.
     */
    public static List<TabOutput> fromResult(EntityValueList results) {
        return ListCast.a(results.Y0());
    }

    /**
     * Uses ze.f0, where most String getters use ze.g0. getLastInvDate is the only other getter
     * that does the same.
     */
    public String getOrderDate() {
        return ze.f0(l0(orderDate));
    }

    /**
     * Quantities come back as BigDecimal through DecimalValue.f0, and so do stock, mrp and gst.
     */
    public BigDecimal getPendingOrdQty() {
        return DecimalValue.f0(l0(pendingOrdQty));
    }

    public BigDecimal getPendingQuoteQty() {
        return DecimalValue.f0(l0(pendingQuoteQty));
    }

    /**
     * Returns a primitive int through Int32Value.g0, as getHubCount and getHcodeCount do.
     */
    public int getRoCount() {
        return Int32Value.g0(l0(roCount));
    }

    public BigDecimal getRoQty() {
        return DecimalValue.f0(l0(roQty));
    }

    public BigDecimal getStock() {
        return DecimalValue.f0(l0(stock));
    }

    /**
     * Reads the handle named type, whose server field is Type. The getter's name carries a 3 while
     * the handle's name does not.
     */
    public String getType3() {
        return ze.g0(l0(type));
    }

    public String getUserid() {
        return ze.g0(l0(userid));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return ze.g0(l0(code));
    }

    public String getCustomer() {
        return ze.g0(l0(customer));
    }

    public String getDate() {
        return ze.g0(l0(date));
    }

    /**
     * Discount is read as a String, unlike mrp and gst, which come back as BigDecimal.
     */
    public String getDiscount() {
        return ze.g0(l0(discount));
    }

    /**
     * Returns a primitive short through ke.f0; getMechanicPoint reads its value the same way.
     */
    public short getDostPoint() {
        return ke.f0(l0(dostPoint));
    }

    public String getFpgFlag() {
        return ze.g0(l0(fpgFlag));
    }

    public BigDecimal getGst() {
        return DecimalValue.f0(l0(gst));
    }

    public int getHcodeCount() {
        return Int32Value.g0(l0(hcodeCount));
    }

    public BigDecimal getHcodeQty() {
        return DecimalValue.f0(l0(hcodeQty));
    }

    public int getHubCount() {
        return Int32Value.g0(l0(hubCount));
    }

    public BigDecimal getHubQty() {
        return DecimalValue.f0(l0(hubQty));
    }

    public String getLastInvDate() {
        return ze.f0(l0(lastInvDate));
    }

    public BigDecimal getLastInvQty() {
        return DecimalValue.f0(l0(lastInvQty));
    }

    public String getMaterial() {
        return ze.g0(l0(material));
    }

    public String getMaterialDesc() {
        return ze.g0(l0(materialDesc));
    }

    public String getMaterialGroup() {
        return ze.g0(l0(materialGroup));
    }

    public short getMechanicPoint() {
        return ke.f0(l0(mechanicPoint));
    }

    /**
     * Writes a single string from EntityJsonFormatter.b with option 32, and CREATOR reads exactly
     * that one string back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getMitrFlag() {
        return ze.g0(l0(mitrFlag));
    }

    public BigDecimal getMrp() {
        return DecimalValue.f0(l0(mrp));
    }
    public static final Parcelable.Creator<TabOutput> CREATOR = new Parcelable.Creator<TabOutput>() {
        @Override
        public TabOutput createFromParcel(Parcel source) {
            // A new JsonEntityProvider and DigiPartsService are built per call, so the service
            // constructor's provider setup repeats for each unparceled row.
            JsonEntityProvider metadata = JsonEntityProvider.g(ServiceRegistry.session);
            DataService service = new DigiPartsService(metadata);
            // The parsed query is given tabOutputSet and tabOutputType before service.i runs it.
            // The value from l() is then cast to TabOutput.
            DataQuery query = n8_2.B1(source.readString());
            query.R0(ServiceRegistry.EntitySets.tabOutputSet);
            query.S0(ServiceRegistry.EntityTypes.tabOutputType);
            return  (TabOutput)(service.i(query).l());
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public TabOutput[] newArray(int size) {
            return new TabOutput[size];
        }
    };

    /**
     * Each handle is what tabOutputType.T returns for the quoted server field name. The getters
     * above depend on these names matching the service metadata.
     */
    public static volatile Property customer = ServiceRegistry.EntityTypes.tabOutputType.T("Customer");
    public static volatile Property material = ServiceRegistry.EntityTypes.tabOutputType.T("Material");
    public static volatile Property materialDesc = ServiceRegistry.EntityTypes.tabOutputType.T("MaterialDesc");
    public static volatile Property roCount = ServiceRegistry.EntityTypes.tabOutputType.T("RoCount");
    public static volatile Property roQty = ServiceRegistry.EntityTypes.tabOutputType.T("RoQty");
    public static volatile Property hubCount = ServiceRegistry.EntityTypes.tabOutputType.T("HubCount");
    public static volatile Property hubQty = ServiceRegistry.EntityTypes.tabOutputType.T("HubQty");
    public static volatile Property hcodeCount = ServiceRegistry.EntityTypes.tabOutputType.T("HcodeCount");
    public static volatile Property hcodeQty = ServiceRegistry.EntityTypes.tabOutputType.T("HcodeQty");
    public static volatile Property fpgFlag = ServiceRegistry.EntityTypes.tabOutputType.T("FpgFlag");
    public static volatile Property mitrFlag = ServiceRegistry.EntityTypes.tabOutputType.T("MitrFlag");
    public static volatile Property dostPoint = ServiceRegistry.EntityTypes.tabOutputType.T("DostPoint");
    public static volatile Property mechanicPoint = ServiceRegistry.EntityTypes.tabOutputType.T("MechanicPoint");
    public static volatile Property lastInvDate = ServiceRegistry.EntityTypes.tabOutputType.T("LastInvDate");
    public static volatile Property lastInvQty = ServiceRegistry.EntityTypes.tabOutputType.T("LastInvQty");
    public static volatile Property pendingOrdQty = ServiceRegistry.EntityTypes.tabOutputType.T("PendingOrdQty");
    public static volatile Property pendingQuoteQty = ServiceRegistry.EntityTypes.tabOutputType.T("PendingQuoteQty");
    public static volatile Property orderDate = ServiceRegistry.EntityTypes.tabOutputType.T("OrderDate");
    public static volatile Property materialGroup = ServiceRegistry.EntityTypes.tabOutputType.T("MaterialGroup");
    public static volatile Property stock = ServiceRegistry.EntityTypes.tabOutputType.T("Stock");
    public static volatile Property mrp = ServiceRegistry.EntityTypes.tabOutputType.T("Mrp");
    public static volatile Property gst = ServiceRegistry.EntityTypes.tabOutputType.T("Gst");
    public static volatile Property discount = ServiceRegistry.EntityTypes.tabOutputType.T("Discount");
    public static volatile Property userid = ServiceRegistry.EntityTypes.tabOutputType.T("Userid");
    public static volatile Property date = ServiceRegistry.EntityTypes.tabOutputType.T("Date");
    /**
     * Named type, like the Type fields of the other classes here; getType3 is its getter.
     */
    public static volatile Property type = ServiceRegistry.EntityTypes.tabOutputType.T("Type");
    public static volatile Property message = ServiceRegistry.EntityTypes.tabOutputType.T("Message");
    public static volatile Property code = ServiceRegistry.EntityTypes.tabOutputType.T("Code");
}
