/*
 * Entity class tied to LovSchema's customer category type, custCatType, with custCatSet as its
 * entity set. To parcel it, writeToParcel writes the entity as one JSON string from
 * EntityJsonFormatter. CREATOR reads that string back, turns it into a DataQuery on custCatSet and
 * custCatType, and runs it through a LovService over a JsonEntityProvider for LovSchema.store. The
 * static Property handles are looked up from the type by service names such as "CustCatId" and
 * "Descr".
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
 * CustomerCategory Entity
 */
public class CustomerCategory extends EntityValue implements Parcelable {

    /**
     * Create an entity instance
     */
    public CustomerCategory() {
        // Delegates with applyDeferred set to true; the one-argument form then adds a null column
        // selection.
        this(true);
    }

    /**
     * Create an entity instance
     */
    public CustomerCategory(boolean applyDeferred) {
        this(applyDeferred, null);
    }

    /**
     * Create an entity instance of the customer category entity type
     */
    public CustomerCategory(boolean applyDeferred, SparseMap selectedColumns) {
        super(applyDeferred, LovSchema.LovEntityTypes.custCatType, selectedColumns);
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<CustomerCategory> CREATOR;

    static {
        CREATOR = new Creator<CustomerCategory>() {
            @Override
            public CustomerCategory createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
                DataService client = new LovService(provider);
                DataQuery query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.custCatSet);
                query.S0(LovSchema.LovEntityTypes.custCatType);
                // The cast throws ClassCastException if the result is not a CustomerCategory.
                return (CustomerCategory) client.i(query).l();
            }

            @Override
            public CustomerCategory[] newArray(int size) {
                // Creator needs this for typed arrays; all elements start as null.
                return new CustomerCategory[size];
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
        // flags has no effect here; the single string written is the only thing createFromParcel
        // reads.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    public static volatile Property custCatId = LovSchema.LovEntityTypes.custCatType.T("CustCatId");

    public static volatile Property descr = LovSchema.LovEntityTypes.custCatType.T("Descr");

    public static volatile Property type = LovSchema.LovEntityTypes.custCatType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.custCatType.T("Message");
}
