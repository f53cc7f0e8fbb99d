/*
 * A shop record of customerType, with string getters for DBM code, hub name, message, SAP code,
 * shop name and Type. MelnetorService.queryCustomers converts its result list with parseList.
 * Parcelling writes one string from EntityJsonFormatter.b. createFromParcel reads it back and
 * builds a new MelnetorService on ServiceConstants.context. It then builds a query over
 * customerSet and customerType from that string and casts the client's result to ShopInfo.
 */
package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import app.melnetor.ServiceConstants.EntitySets;
import app.melnetor.ServiceConstants.EntityTypeNames;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Entity of type ZDP_MELNETOR_SRV.ZPGCustomer.
 */

public class ShopInfo extends EntityValue implements Parcelable {
    public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel source) {
            // A parcel carries only that string and no field values, so each unparcel builds its
            // own client and query.
            JsonEntityProvider converter = JsonEntityProvider.g(ServiceConstants.context);
            MelnetorService clientTest = new MelnetorService(converter);
            DataQuery query = n8_2.B1(source.readString());
            query.R0(EntitySets.customerSet);
            query.S0(EntityTypeNames.customerType);
            return (ShopInfo) clientTest.i(query).l();
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
    /**
     * These handles are obtained by property name from EntityTypeNames.customerType, which
     * initializes that nested class on first use. The names must match the metadata model.
     */
    public static volatile Property isrpid = EntityTypeNames.customerType.T("ISrpid");
    public static volatile Property sapCode = EntityTypeNames.customerType.T("SapCode");
    public static volatile Property dbmCode = EntityTypeNames.customerType.T("DbmCode");
    public static volatile Property shopType = EntityTypeNames.customerType.T("ShopType");
    public static volatile Property shopName = EntityTypeNames.customerType.T("ShopName");
    public static volatile Property hubCode = EntityTypeNames.customerType.T("HubCode");
    public static volatile Property hubName = EntityTypeNames.customerType.T("HubName");
    public static volatile Property type = EntityTypeNames.customerType.T("Type");
    public static volatile Property message = EntityTypeNames.customerType.T("Message");

    public ShopInfo() {
        this(true, null);
    }

    public ShopInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    public ShopInfo(boolean withDefaults, SparseMap sources) {
        super(withDefaults, EntityTypeNames.customerType, sources);
    }

    /**
     * Used by MelnetorService.queryCustomers on results read from customerSet.
     */
    public static List<ShopInfo> parseList(EntityValueList list) {
        // Returns ListCast.a of list.Y0() as the typed list, with no per-item checks here.
        return ListCast.a(list.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }

    public String getDbmCode() {
        // Each getter reads its property with l0 and converts it with ze.g0. The Property handle,
        // not the method name, picks the value, so getType33 reads Type.
        return ze.g0(l0(dbmCode));
    }

    public String getHubName() {
        return ze.g0(l0(hubName));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getSapCode() {
        return ze.g0(l0(sapCode));
    }

    public String getShopName() {
        return ze.g0(l0(shopName));
    }

    public String getType33() {
        return ze.g0(l0(type));
    }

}
