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
 * Read-only entity for the zorderstatus type. It crosses a Parcel as one string, like DcrDetail.
 */
public class OrderStatus2 extends v7_2 implements Parcelable {

    public static final Parcelable.Creator<OrderStatus2> CREATOR = new Parcelable.Creator<OrderStatus2>() {
        @Override
        public OrderStatus2 createFromParcel(Parcel in) {
            // A new DcrService is created for each unparcel.
            z9_2 provider = z9_2.g(ServiceRegistry.service);
            y5_2 client = new DcrService(provider);
            // Reads the one string from writeToParcel. Entity set and type are fixed from the
            // registry.
            u5_2 query = n8_2.B1(in.readString());
            query.R0(ServiceRegistry.EntitySets.orderStatusSet);
            query.S0(ServiceRegistry.EntityPaths.orderStatusPath);
            // The cast throws ClassCastException if the result is not an OrderStatus2.
            return (OrderStatus2)client.i(query).l();
        }
        @Override
        public OrderStatus2[] newArray(int size) {
            return new OrderStatus2[size];
        }
    };


    public OrderStatus2() {
        // The no-argument form passes true for isOld.
        this(true, null);
    }

    public OrderStatus2(boolean isOld) {
        this(isOld, null);
    }

    public OrderStatus2(boolean isOld, j2_2 settings) {
        super(isOld, ServiceRegistry.EntityPaths.orderStatusPath, settings);
    }

    /**
     * DcrService.queryOrderStatuses uses this to turn a query result into a list.
     */
    public static List<OrderStatus2> fromCollection(w7_2 data) {
        return y0_2.a(data.Y0());
    }

    public String getDocDate() {
        return ze.g0(l0(docDate));
    }

    public String getZorder() {
        return ze.g0(l0(zorder));
    }

    public String getEta() {
        return ze.g0(l0(eta));
    }

    public String getIcName() {
        return ze.g0(l0(icName));
    }

    public String getIEndDate() {
        return ze.g0(l0(iEndDate));
    }

    public String getIKunnr() {
        return ze.g0(l0(iKunnr));
    }

    public String getIMobno() {
        return ze.g0(l0(iMobno));
    }

    public String getIPartno() {
        return ze.g0(l0(iPartno));
    }

    public String getIStartDate() {
        return ze.g0(l0(iStartDate));
    }

    public String getIZorder() {
        return ze.g0(l0(iZorder));
    }

    public String getKunnr() {
        return ze.g0(l0(kunnr));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getMobno() {
        return ze.g0(l0(mobno));
    }

    public String getName1() {
        return ze.g0(l0(name1));
    }

    public String getPartno() {
        return ze.g0(l0(partno));
    }

    public String getStatus() {
        return ze.g0(l0(status));
    }

    /**
     * Reads the "Type" property; the getter name differs from the field name type.
     */
    public String getMessageType() {
        return ze.g0(l0(type));
    }

    /**
     * Value is the only property read as BigDecimal; every other getter returns a String.
     */
    public BigDecimal getValue() {
        return o6_2.f0(l0(value));
    }

    /**
     * Each field is resolved against orderStatusPath when OrderStatus2 initializes, which in turn
     * loads ServiceRegistry.EntityPaths.
     */
    public static volatile dc iuName = ServiceRegistry.EntityPaths.orderStatusPath.T("IUname");

    public static volatile dc icName = ServiceRegistry.EntityPaths.orderStatusPath.T("ICname");

    public static volatile dc iEndDate = ServiceRegistry.EntityPaths.orderStatusPath.T("IEdate");

    public static volatile dc iKunnr = ServiceRegistry.EntityPaths.orderStatusPath.T("IKunnr");

    public static volatile dc iMobno = ServiceRegistry.EntityPaths.orderStatusPath.T("IMobno");

    public static volatile dc iPartno = ServiceRegistry.EntityPaths.orderStatusPath.T("IPartno");

    public static volatile dc iStartDate = ServiceRegistry.EntityPaths.orderStatusPath.T("ISdate");

    public static volatile dc iZorder = ServiceRegistry.EntityPaths.orderStatusPath.T("IZorder");

    public static volatile dc kunnr = ServiceRegistry.EntityPaths.orderStatusPath.T("Kunnr");

    public static volatile dc name1 = ServiceRegistry.EntityPaths.orderStatusPath.T("Name1");

    public static volatile dc mobno = ServiceRegistry.EntityPaths.orderStatusPath.T("Mobno");

    public static volatile dc zorder = ServiceRegistry.EntityPaths.orderStatusPath.T("Zorder");

    public static volatile dc docDate = ServiceRegistry.EntityPaths.orderStatusPath.T("Docdate");

    public static volatile dc eta = ServiceRegistry.EntityPaths.orderStatusPath.T("Eta");

    public static volatile dc value = ServiceRegistry.EntityPaths.orderStatusPath.T("Value");

    public static volatile dc partno = ServiceRegistry.EntityPaths.orderStatusPath.T("Partno");

    public static volatile dc status = ServiceRegistry.EntityPaths.orderStatusPath.T("Status");

    public static volatile dc type = ServiceRegistry.EntityPaths.orderStatusPath.T("Type");

    public static volatile dc message = ServiceRegistry.EntityPaths.orderStatusPath.T("Message");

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
        // One string per entity, read back once by createFromParcel; keep writes and reads
        // matched.
        dest.writeString(ef.b(this, 32));
    }
    
}
