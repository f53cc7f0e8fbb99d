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
 * CustomerClass Entity
 */
public class CustomerClass extends v7_2 implements Parcelable {

    /**
     * Create an entity instance
     */
    public CustomerClass() {
        // Same as CustomerClass(true, null).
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
    public CustomerClass(boolean applyDeferred, j2_2 selectedColumns) {
        // custClasType here must match the set and type used in CREATOR.
        super(applyDeferred, LovSchema.LovEntityTypes.custClasType, selectedColumns);
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<CustomerClass> CREATOR;

    static {
        // Android requires a public static field named CREATOR. It is assigned when the class
        // initializes.
        CREATOR = new Creator<CustomerClass>() {
            @Override
            public CustomerClass createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                z9_2 provider = z9_2.g(LovSchema.store);
                y5_2 client = new LovService(provider);
                u5_2 query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.custClasSet);
                query.S0(LovSchema.LovEntityTypes.custClasType);
                // The cast throws ClassCastException if the result is not a CustomerClass.
                return (CustomerClass) client.i(query).l();
            }

            @Override
            public CustomerClass[] newArray(int size) {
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
        // Exactly one string is written and flags is ignored; CREATOR reads back that single
        // string.
        dest.writeString(ef.b(this, 32));
    }

    /**
     * The field is named custClassId, but the string passed is "CustClassID".
     */
    public static volatile dc custClassId = LovSchema.LovEntityTypes.custClasType.T("CustClassID");

    public static volatile dc descr = LovSchema.LovEntityTypes.custClasType.T("Descr");

    public static volatile dc type = LovSchema.LovEntityTypes.custClasType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.custClasType.T("Message");
}
