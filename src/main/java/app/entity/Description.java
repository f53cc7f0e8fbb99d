package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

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
 * Description Entity
 */
public class Description extends EntityValue implements Parcelable {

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
    public Description(boolean applyDeferred, SparseMap selectedColumns) {
        // The ctype entity type here must match the set and type used in CREATOR.
        super(applyDeferred, LovSchema.LovEntityTypes.ctypeType, selectedColumns);
    }

    /**
     * Convert a collection of entities to a list
     *
     * @param entityList entity list to convert
     * @return list of Description elements
     */
    public static List<Description> fromCollection(EntityValueList entityList) {
        // The element type is taken from the declared return type, and no per-element check
        // happens here.
        return ListCast.a(entityList.Y0());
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
                JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
                DataService client = new LovService(provider);
                DataQuery query = n8_2.B1(source.readString());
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
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    /**
     * Volatile and not final, so a replacement value is visible to all threads. getCid reads
     * whatever value this field holds at call time.
     */
    public static volatile Property cid = LovSchema.LovEntityTypes.ctypeType.T("Cid");

    /**
     * Getter for cid
     *
     * @return cid as a string
     */
    public String getCid() {
        return ze.g0(l0(cid));
    }

    public static volatile Property descr = LovSchema.LovEntityTypes.ctypeType.T("Descr");

    /**
     * Getter for descr
     *
     * @return descr as a string
     */
    public String getDescr() {
        return ze.g0(l0(descr));
    }

    public static volatile Property type = LovSchema.LovEntityTypes.ctypeType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.ctypeType.T("Message");
}
