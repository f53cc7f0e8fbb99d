package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * CustomerCategory Entity
 */
public class CustomerCategory extends v7_2 implements Parcelable {

    /**
     * Create an entity instance
     */
    public CustomerCategory() {
        // Same as CustomerCategory(true, null).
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
    public CustomerCategory(boolean applyDeferred, j2_2 selectedColumns) {
        // custCatType here must match the set and type used in CREATOR.
        super(applyDeferred, LovSchema.LovEntityTypes.custCatType, selectedColumns);
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<CustomerCategory> CREATOR;

    static {
        // Android requires a public static field named CREATOR. It is assigned when the class
        // initializes.
        CREATOR = new Creator<CustomerCategory>() {
            @Override
            public CustomerCategory createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                z9_2 provider = z9_2.g(LovSchema.store);
                y5_2 client = new LovService(provider);
                u5_2 query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.custCatSet);
                query.S0(LovSchema.LovEntityTypes.custCatType);
                // The cast throws ClassCastException if the result is not a CustomerCategory.
                return (CustomerCategory) client.i(query).l();
            }

            @Override
            public CustomerCategory[] newArray(int size) {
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
        // Exactly one string is written and flags is ignored; CREATOR reads back that single
        // string.
        dest.writeString(ef.b(this, 32));
    }

    /**
     * Volatile and not final, so a replacement value is visible to all threads.
     */
    public static volatile dc custCatId = LovSchema.LovEntityTypes.custCatType.T("CustCatId");

    public static volatile dc descr = LovSchema.LovEntityTypes.custCatType.T("Descr");

    public static volatile dc type = LovSchema.LovEntityTypes.custCatType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.custCatType.T("Message");
}
