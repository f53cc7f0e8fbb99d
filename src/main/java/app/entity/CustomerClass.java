/*
 * Entity class tied to LovSchema's customer class type, custClasType, with custClasSet as its
 * entity set. It is parceled as one JSON string produced by EntityJsonFormatter. CREATOR rebuilds
 * it by parsing that string into a DataQuery on custClasSet and custClasType and running the query
 * through a LovService over a JsonEntityProvider for LovSchema.store. The static Property fields
 * are looked up from the type by their service names.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

/**
 * CustomerClass Entity
 */
public class CustomerClass extends EntityValue implements Parcelable {

    /**
     * Create an entity instance
     */
    public CustomerClass() {
        // Starts the constructor chain with applyDeferred true; the next constructor supplies a
        // null column selection.
        this(true);
    }

    /**
     * Create an entity instance
     */
    public CustomerClass(boolean applyDeferred) {
        this(applyDeferred, null);
    }

    /**
     * Create an entity instance of the customer class entity type
     */
    public CustomerClass(boolean applyDeferred, SparseMap selectedColumns) {
        super(applyDeferred, LovSchema.LovEntityTypes.custClasType, selectedColumns);
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<CustomerClass> CREATOR;

    static {
        CREATOR = new Creator<CustomerClass>() {
            @Override
            public CustomerClass createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
                DataService client = new LovService(provider);
                DataQuery query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.custClasSet);
                query.S0(LovSchema.LovEntityTypes.custClasType);
                // The cast throws ClassCastException if the result is not a CustomerClass.
                return (CustomerClass) client.i(query).l();
            }

            @Override
            public CustomerClass[] newArray(int size) {
                // Needed by Creator to allocate typed arrays; elements start as null.
                return new CustomerClass[size];
            }
        };
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one string, whatever flags says; createFromParcel must read
        // it back with a single readString.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    /**
     * The Java field name differs in case from the service property "CustClassID", which is the
     * name used for the lookup.
     */
    public static volatile Property custClassId = LovSchema.LovEntityTypes.custClasType.T("CustClassID");

    public static volatile Property descr = LovSchema.LovEntityTypes.custClasType.T("Descr");

    public static volatile Property type = LovSchema.LovEntityTypes.custClasType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.custClasType.T("Message");
}
