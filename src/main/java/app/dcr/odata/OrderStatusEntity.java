/*
 * Exposes one order-status entity, typed by ServiceRegistry.EntityPaths.orderStatusPath, through
 * String and BigDecimal getters, and moves it between Android components as a parcel. The static
 * Property handles are looked up on orderStatusPath when the class initializes. Each getter passes
 * its handle to l0 and the result through ze.g0, or through DecimalValue.f0 for getValue.
 * writeToParcel stores one JSON string; CREATOR passes that string to n8_2.B1, points the query at
 * orderStatusSet and orderStatusPath, and runs it on a new DcrService to load the entity again.
 * The class has no setters.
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

public class OrderStatusEntity extends EntityValue implements Parcelable {

    public static final Parcelable.Creator<OrderStatusEntity> CREATOR = new Parcelable.Creator<OrderStatusEntity>() {
        @Override
        public OrderStatusEntity createFromParcel(Parcel in) {
            // Each unparcelling builds a new provider from ServiceRegistry.service and a new
            // DcrService; nothing is cached between calls.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceRegistry.service);
            DataService client = new DcrService(provider);
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceRegistry.EntitySets.orderStatusSet);
            // Uses the same orderStatusPath that the constructors pass to super, which keeps the
            // query type in step with the cast below.
            query.S0(ServiceRegistry.EntityPaths.orderStatusPath);
            // The cast throws ClassCastException if the result is not an OrderStatusEntity.
            return (OrderStatusEntity)client.i(query).l();
        }
        @Override
        public OrderStatusEntity[] newArray(int size) {
            return new OrderStatusEntity[size];
        }
    };


    public OrderStatusEntity() {
        this(true, null);
    }

    /**
     * isOld is passed unchanged as EntityValue's first argument; the no-argument constructor
     * supplies true.
     */
    public OrderStatusEntity(boolean isOld) {
        this(isOld, null);
    }

    /**
     * settings goes to EntityValue as its third argument; the shorter constructors pass null.
     */
    public OrderStatusEntity(boolean isOld, SparseMap settings) {
        super(isOld, ServiceRegistry.EntityPaths.orderStatusPath, settings);
    }

    /**
     * Same pattern as BelraRaEntity.toList: the element type comes only from the declared return
     * type, with no per-element check here.
     */
    public static List<OrderStatusEntity> fromCollection(EntityValueList data) {
        return ListCast.a(data.Y0());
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

    /**
     * getIEndDate and getIStartDate read the "IEdate" and "ISdate" properties, so the Java names
     * do not mirror the metadata names.
     */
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
     * Although it is named getMessageType, it reads the handle for the "Type" property.
     */
    public String getMessageType() {
        return ze.g0(l0(type));
    }

    /**
     * The only getter that does not return a String; it converts through DecimalValue.f0.
     */
    public BigDecimal getValue() {
        return DecimalValue.f0(l0(value));
    }

    /**
     * Each field is resolved against orderStatusPath when OrderStatusEntity initializes, which in turn
     * loads ServiceRegistry.EntityPaths.
     */
    public static volatile Property iuName = ServiceRegistry.EntityPaths.orderStatusPath.T("IUname");

    /**
     * iuName ("IUname") has no getter; icName reads "ICname" with an upper-case C.
     */
    public static volatile Property icName = ServiceRegistry.EntityPaths.orderStatusPath.T("ICname");

    public static volatile Property iEndDate = ServiceRegistry.EntityPaths.orderStatusPath.T("IEdate");

    public static volatile Property iKunnr = ServiceRegistry.EntityPaths.orderStatusPath.T("IKunnr");

    public static volatile Property iMobno = ServiceRegistry.EntityPaths.orderStatusPath.T("IMobno");

    public static volatile Property iPartno = ServiceRegistry.EntityPaths.orderStatusPath.T("IPartno");

    public static volatile Property iStartDate = ServiceRegistry.EntityPaths.orderStatusPath.T("ISdate");

    public static volatile Property iZorder = ServiceRegistry.EntityPaths.orderStatusPath.T("IZorder");

    public static volatile Property kunnr = ServiceRegistry.EntityPaths.orderStatusPath.T("Kunnr");

    public static volatile Property name1 = ServiceRegistry.EntityPaths.orderStatusPath.T("Name1");

    public static volatile Property mobno = ServiceRegistry.EntityPaths.orderStatusPath.T("Mobno");

    public static volatile Property zorder = ServiceRegistry.EntityPaths.orderStatusPath.T("Zorder");

    public static volatile Property docDate = ServiceRegistry.EntityPaths.orderStatusPath.T("Docdate");

    public static volatile Property eta = ServiceRegistry.EntityPaths.orderStatusPath.T("Eta");

    public static volatile Property value = ServiceRegistry.EntityPaths.orderStatusPath.T("Value");

    public static volatile Property partno = ServiceRegistry.EntityPaths.orderStatusPath.T("Partno");

    public static volatile Property status = ServiceRegistry.EntityPaths.orderStatusPath.T("Status");

    public static volatile Property type = ServiceRegistry.EntityPaths.orderStatusPath.T("Type");

    public static volatile Property message = ServiceRegistry.EntityPaths.orderStatusPath.T("Message");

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
        // A single-string payload with flag value 32, the counterpart of the one readString call
        // in CREATOR.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
    
}
