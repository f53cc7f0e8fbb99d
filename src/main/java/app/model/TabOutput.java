package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Row of OTabOutputSet. Every getter reads one property handle declared at the bottom, so each
 * property must exist on tabOutputType.
 */
public class TabOutput extends v7_2 implements Parcelable {

    /**
     * Defaults are applied and no recorder is set.
     */
    public TabOutput() {
        this(true, null);
    }

    public TabOutput(boolean defaults) {
        this(defaults, null);
    }

    public TabOutput(boolean defaults, j2_2 recorder) {
        super(defaults, ServiceRegistry.EntityTypes.tabOutputType, recorder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * The element type is only inferred from the return type. Nothing here checks each row.
     */
    public static List<TabOutput> fromResult(w7_2 results) {
        return y0_2.a(results.Y0());
    }

    /**
     * OrderDate and LastInvDate go through ze.f0, while the other string getters use ze.g0.
     */
    public String getOrderDate() {
        return ze.f0(l0(orderDate));
    }

    public BigDecimal getPendingOrdQty() {
        return o6_2.f0(l0(pendingOrdQty));
    }

    public BigDecimal getPendingQuoteQty() {
        return o6_2.f0(l0(pendingQuoteQty));
    }

    /**
     * Counts come back as int, quantities and amounts as BigDecimal, DostPoint and MechanicPoint
     * as short, and Discount as String.
     */
    public int getRoCount() {
        return v9_2.g0(l0(roCount));
    }

    public BigDecimal getRoQty() {
        return o6_2.f0(l0(roQty));
    }

    public BigDecimal getStock() {
        return o6_2.f0(l0(stock));
    }

    /**
     * Reads the "Type" property held in the field named type.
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

    public String getDiscount() {
        return ze.g0(l0(discount));
    }

    public short getDostPoint() {
        return ke.f0(l0(dostPoint));
    }

    public String getFpgFlag() {
        return ze.g0(l0(fpgFlag));
    }

    public BigDecimal getGst() {
        return o6_2.f0(l0(gst));
    }

    public int getHcodeCount() {
        return v9_2.g0(l0(hcodeCount));
    }

    public BigDecimal getHcodeQty() {
        return o6_2.f0(l0(hcodeQty));
    }

    public int getHubCount() {
        return v9_2.g0(l0(hubCount));
    }

    public BigDecimal getHubQty() {
        return o6_2.f0(l0(hubQty));
    }

    public String getLastInvDate() {
        return ze.f0(l0(lastInvDate));
    }

    public BigDecimal getLastInvQty() {
        return o6_2.f0(l0(lastInvQty));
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ef.b(this, 32));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getMitrFlag() {
        return ze.g0(l0(mitrFlag));
    }

    public BigDecimal getMrp() {
        return o6_2.f0(l0(mrp));
    }
    /**
     * Unparceling rebuilds a DigiPartsService on every call, so the constructor's setup runs again
     * each time.
     */
    public static final Parcelable.Creator<TabOutput> CREATOR = new Parcelable.Creator<TabOutput>() {
        @Override
        public TabOutput createFromParcel(Parcel source) {
            z9_2 metadata = z9_2.g(ServiceRegistry.session);
            y5_2 service = new DigiPartsService(metadata);
            // The string read here is the one written in writeToParcel. Set and type are attached
            // before the query is run.
            u5_2 query = n8_2.B1(source.readString());
            query.R0(ServiceRegistry.EntitySets.tabOutputSet);
            query.S0(ServiceRegistry.EntityTypes.tabOutputType);
            // A result that is not a TabOutput throws ClassCastException.
            return  (TabOutput)(service.i(query).l());
        }

        @Override
        public TabOutput[] newArray(int size) {
            return new TabOutput[size];
        }
    };

    /**
     * Resolved once at class initialization. Names must match the metadata exactly, case included,
     * as in "Userid" and "Gst".
     */
    public static volatile dc customer = ServiceRegistry.EntityTypes.tabOutputType.T("Customer");
    public static volatile dc material = ServiceRegistry.EntityTypes.tabOutputType.T("Material");
    public static volatile dc materialDesc = ServiceRegistry.EntityTypes.tabOutputType.T("MaterialDesc");
    public static volatile dc roCount = ServiceRegistry.EntityTypes.tabOutputType.T("RoCount");
    public static volatile dc roQty = ServiceRegistry.EntityTypes.tabOutputType.T("RoQty");
    public static volatile dc hubCount = ServiceRegistry.EntityTypes.tabOutputType.T("HubCount");
    public static volatile dc hubQty = ServiceRegistry.EntityTypes.tabOutputType.T("HubQty");
    public static volatile dc hcodeCount = ServiceRegistry.EntityTypes.tabOutputType.T("HcodeCount");
    public static volatile dc hcodeQty = ServiceRegistry.EntityTypes.tabOutputType.T("HcodeQty");
    public static volatile dc fpgFlag = ServiceRegistry.EntityTypes.tabOutputType.T("FpgFlag");
    public static volatile dc mitrFlag = ServiceRegistry.EntityTypes.tabOutputType.T("MitrFlag");
    public static volatile dc dostPoint = ServiceRegistry.EntityTypes.tabOutputType.T("DostPoint");
    public static volatile dc mechanicPoint = ServiceRegistry.EntityTypes.tabOutputType.T("MechanicPoint");
    public static volatile dc lastInvDate = ServiceRegistry.EntityTypes.tabOutputType.T("LastInvDate");
    public static volatile dc lastInvQty = ServiceRegistry.EntityTypes.tabOutputType.T("LastInvQty");
    public static volatile dc pendingOrdQty = ServiceRegistry.EntityTypes.tabOutputType.T("PendingOrdQty");
    public static volatile dc pendingQuoteQty = ServiceRegistry.EntityTypes.tabOutputType.T("PendingQuoteQty");
    public static volatile dc orderDate = ServiceRegistry.EntityTypes.tabOutputType.T("OrderDate");
    public static volatile dc materialGroup = ServiceRegistry.EntityTypes.tabOutputType.T("MaterialGroup");
    public static volatile dc stock = ServiceRegistry.EntityTypes.tabOutputType.T("Stock");
    public static volatile dc mrp = ServiceRegistry.EntityTypes.tabOutputType.T("Mrp");
    public static volatile dc gst = ServiceRegistry.EntityTypes.tabOutputType.T("Gst");
    public static volatile dc discount = ServiceRegistry.EntityTypes.tabOutputType.T("Discount");
    public static volatile dc userid = ServiceRegistry.EntityTypes.tabOutputType.T("Userid");
    public static volatile dc date = ServiceRegistry.EntityTypes.tabOutputType.T("Date");
    public static volatile dc type = ServiceRegistry.EntityTypes.tabOutputType.T("Type");
    public static volatile dc message = ServiceRegistry.EntityTypes.tabOutputType.T("Message");
    public static volatile dc code = ServiceRegistry.EntityTypes.tabOutputType.T("Code");
}
