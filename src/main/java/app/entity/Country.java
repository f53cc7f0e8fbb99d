/*
 * Entity class tied to LovSchema's city entity type: its constructors and parcel code all use
 * cityType and citySet. It is parceled as one JSON string from EntityJsonFormatter. CREATOR
 * rebuilds it by turning that string into a DataQuery aimed at citySet and running it through a
 * LovService built over a JsonEntityProvider for LovSchema.store. The static Property fields are
 * handles to the type's properties, looked up by their service names.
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
 * Country Entity
 */
public class Country extends EntityValue implements Parcelable {

    /**
     * Create an entity instance
     */
    public Country() {
        // All three constructors end in the same superclass call; this one passes true, and the
        // next one passes null for selectedColumns.
        this(true);
    }

    /**
     * Create an entity instance
     */
    public Country(boolean applyDeferred) {
        this(applyDeferred, null);
    }

    /**
     * Create an entity instance of the city entity type
     */
    public Country(boolean applyDeferred, SparseMap selectedColumns) {
        super(applyDeferred, LovSchema.LovEntityTypes.cityType, selectedColumns);
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<Country> CREATOR;

    static {
        CREATOR = new Creator<Country>() {
            @Override
            public Country createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
                DataService client = new LovService(provider);
                DataQuery query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.citySet);
                query.S0(LovSchema.LovEntityTypes.cityType);
                // The cast throws ClassCastException if the result is not a Country instance.
                return (Country) client.i(query).l();
            }

            @Override
            public Country[] newArray(int size) {
                // Required by Creator for building typed arrays; every slot starts as null.
                return new Country[size];
            }
        };
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The whole entity goes out as a single string, which createFromParcel
        // reads back with one readString call.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    public static volatile Property countryCode = LovSchema.LovEntityTypes.cityType.T("CountryCode");

    public static volatile Property country = LovSchema.LovEntityTypes.cityType.T("Country");

    public static volatile Property stateCode = LovSchema.LovEntityTypes.cityType.T("StateCode");

    public static volatile Property state = LovSchema.LovEntityTypes.cityType.T("State");

    public static volatile Property cityCode = LovSchema.LovEntityTypes.cityType.T("CityCode");

    public static volatile Property city1 = LovSchema.LovEntityTypes.cityType.T("City1");

    public static volatile Property type = LovSchema.LovEntityTypes.cityType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.cityType.T("Message");
}
