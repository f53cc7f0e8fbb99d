package app.service;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Model class for the entity `ZCustomer`.
 */
public class RetailerShop extends EntityValue
        implements Parcelable {

    /**
     * Rebuilds the entity from the one string that writeToParcel writes. Reading
     * RetailerConstants.metadata here initializes RetailerConstants if nothing has done so yet.
     */
    public static final Creator<RetailerShop> CREATOR = new Creator<RetailerShop>() {
        public RetailerShop createFromParcel(Parcel in) {
            JsonEntityProvider provider = JsonEntityProvider.g(RetailerConstants.metadata);
            // A new RetailerService is built for every unparcel. Its constructor configures the
            // new provider again.
            DataService service = new RetailerService(provider);
            DataQuery query = n8_2.B1(in.readString());
            // The set and type must be customerSet and customerType to match this class; otherwise
            // the cast below fails.
            query.R0(RetailerConstants.EntitySets.customerSet);
            query.S0(RetailerConstants.EntityTypes.customerType);
            // Throws ClassCastException at run time if the result is not a RetailerShop.
            return (RetailerShop) service.i(query).l();
        }

        public RetailerShop[] newArray(int size) {
            return new RetailerShop[size];
        }
    };

    /**
     * Create instance of RetailerShop.
     */
    public RetailerShop() {
        this(true, null);
    }

    /**
     * Create instance of RetailerShop.
     * @param withDefaults indicate whether the instance has all properties in the entity type.
     */
    @SuppressWarnings("unused")
    public RetailerShop(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Create instance of RetailerShop.
     * @param value to be used for initialization.
     */
    public RetailerShop(boolean withDefaults, @Nullable SparseMap value) {
        // All constructors end here, with the entity type fixed to customerType. The static
        // properties are read from the same type.
        super(withDefaults, RetailerConstants.EntityTypes.customerType, value);
    }

    /**
     * Used by RetailerService.queryCustomers. entityList must not be null, because Y0() is called
     * on it directly.
     */
    public static List<RetailerShop> fromResponse(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    /* Parcelable */
    @Override
    public int describeContents() {
        // Only a string is written, so there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole entity goes out as one string; CREATOR must read back exactly that.
        out.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        // Always true for this class.
        return true;
    }

    /**
     * Getter for sapCode.
     */
    public String getSapCode() {
        // Reads SapCode. SaleRecord has its own SapCode, looked up on salesType.
        return ze.g0(l0(sapCode));
    }

    /**
     * Getter for dbmCode.
     */
    public String getDbmCode() {
        return ze.g0(l0(dbmCode));
    }

    /**
     * Getter for shopName.
     */
    public String getShopName() {
        return ze.g0(l0(shopName));
    }

    /**
     * Getter for hubName.
     */
    public String getHubName() {
        // Reads HubName. The HubCode property is a separate value.
        return ze.g0(l0(hubName));
    }

    /**
     * Getter for type.
     */
    public String getType() {
        return ze.g0(l0(type));
    }

    /**
     * Getter for message.
     */
    public String getMessage() {
        return ze.g0(l0(message));
    }

    /* model properties */
    /** Static Instance of Property <i>iColumn</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property iColumn = RetailerConstants.EntityTypes.customerType.T("IColumn");

    /** Static Instance of Property <i>iSrpid</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property iSrpid = RetailerConstants.EntityTypes.customerType.T("ISrpid");

    /** Static Instance of Property <i>sapCode</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property sapCode = RetailerConstants.EntityTypes.customerType.T("SapCode");

    /** Static Instance of Property <i>dbmCode</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property dbmCode = RetailerConstants.EntityTypes.customerType.T("DbmCode");

    /** Static Instance of Property <i>shopType</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property shopType = RetailerConstants.EntityTypes.customerType.T("ShopType");

    /** Static Instance of Property <i>shopName</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property shopName = RetailerConstants.EntityTypes.customerType.T("ShopName");

    /** Static Instance of Property <i>hubCode</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property hubCode = RetailerConstants.EntityTypes.customerType.T("HubCode");

    /** Static Instance of Property <i>hubName</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property hubName = RetailerConstants.EntityTypes.customerType.T("HubName");

    /** Static Instance of Property <i>type</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property type = RetailerConstants.EntityTypes.customerType.T("Type");

    /** Static Instance of Property <i>message</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property message = RetailerConstants.EntityTypes.customerType.T("Message");

}
