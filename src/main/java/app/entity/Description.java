package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Description Entity
 */
public class Description extends v7_2 implements Parcelable {

    /**
     * Create an entity instance
     */
    public Description() {
        // Same as Description(true, null).
        this(true);
    }

    /**
     * Create an entity instance
     */
    public Description(boolean applyDeferred) {
        this(applyDeferred, null);
    }

    /**
     * Create an entity instance of the ctype entity type
     */
    public Description(boolean applyDeferred, j2_2 selectedColumns) {
        // The ctype entity type here must match the set and type used in CREATOR.
        super(applyDeferred, LovSchema.LovEntityTypes.ctypeType, selectedColumns);
    }

    /**
     * Convert a collection of entities to a list
     *
     * @param entityList entity list to convert
     * @return list of Description elements
     */
    public static List<Description> fromCollection(w7_2 entityList) {
        // The element type is taken from the declared return type, and no per-element check
        // happens here.
        return y0_2.a(entityList.Y0());
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<Description> CREATOR;

    static {
        // Android requires a public static field named CREATOR. The static block runs before the
        // property fields below it are initialized.
        CREATOR = new Creator<Description>() {
            @Override
            public Description createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                z9_2 provider = z9_2.g(LovSchema.store);
                y5_2 client = new LovService(provider);
                u5_2 query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.ctypeSet);
                query.S0(LovSchema.LovEntityTypes.ctypeType);
                // The cast throws ClassCastException if the result is not a Description.
                return (Description) client.i(query).l();
            }

            @Override
            public Description[] newArray(int size) {
                return new Description[size];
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
     * Volatile and not final, so a replacement value is visible to all threads. getCid reads
     * whatever value this field holds at call time.
     */
    public static volatile dc cid = LovSchema.LovEntityTypes.ctypeType.T("Cid");

    /**
     * Getter for cid
     *
     * @return cid as a string
     */
    public String getCid() {
        return ze.g0(l0(cid));
    }

    public static volatile dc descr = LovSchema.LovEntityTypes.ctypeType.T("Descr");

    /**
     * Getter for descr
     *
     * @return descr as a string
     */
    public String getDescr() {
        return ze.g0(l0(descr));
    }

    public static volatile dc type = LovSchema.LovEntityTypes.ctypeType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.ctypeType.T("Message");
}
