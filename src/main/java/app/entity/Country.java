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
 * Country Entity
 */
public class Country extends v7_2 implements Parcelable {

    /**
     * Create an entity instance
     */
    public Country() {
        // Same as Country(true, null).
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
    public Country(boolean applyDeferred, j2_2 selectedColumns) {
        // The entity type here and the set and type in CREATOR all refer to the city definitions;
        // they must change together.
        super(applyDeferred, LovSchema.LovEntityTypes.cityType, selectedColumns);
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<Country> CREATOR;

    static {
        // Android requires a public static field named CREATOR. It is assigned during class
        // initialization, before any parcel is read.
        CREATOR = new Creator<Country>() {
            @Override
            public Country createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                z9_2 provider = z9_2.g(LovSchema.store);
                y5_2 client = new LovService(provider);
                u5_2 query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.citySet);
                query.S0(LovSchema.LovEntityTypes.cityType);
                // The cast throws ClassCastException if the result is not a Country.
                return (Country) client.i(query).l();
            }

            @Override
            public Country[] newArray(int size) {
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
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written and flags is ignored; createFromParcel reads exactly that
        // one string, so the two must stay in step.
        dest.writeString(ef.b(this, 32));
    }

    /**
     * These fields are volatile and not final, so they can be replaced at runtime, and other
     * threads see a new value at once.
     */
    public static volatile dc countryCode = LovSchema.LovEntityTypes.cityType.T("CountryCode");

    public static volatile dc country = LovSchema.LovEntityTypes.cityType.T("Country");

    public static volatile dc stateCode = LovSchema.LovEntityTypes.cityType.T("StateCode");

    public static volatile dc state = LovSchema.LovEntityTypes.cityType.T("State");

    public static volatile dc cityCode = LovSchema.LovEntityTypes.cityType.T("CityCode");

    public static volatile dc city1 = LovSchema.LovEntityTypes.cityType.T("City1");

    public static volatile dc type = LovSchema.LovEntityTypes.cityType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.cityType.T("Message");
}
