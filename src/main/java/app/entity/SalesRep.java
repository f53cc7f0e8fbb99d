/*
 * Entity class tied to LovSchema's hub type, hubType, with hubSet as its entity set, for sales
 * representative records. It can turn an EntityValueList into a List of SalesRep. To parcel it,
 * writeToParcel writes the entity as one JSON string from EntityJsonFormatter. CREATOR reads that
 * string back, turns it into a DataQuery on hubSet and hubType, and runs it through a LovService
 * over a JsonEntityProvider for LovSchema.store. The Property handles are looked up from hubType
 * by their service names, and only hubCode and hubName have typed getters here.
 */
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
 * SalesRep Entity
 */
public class SalesRep extends EntityValue implements Parcelable {

    /**
     * Create an entity instance
     */
    public SalesRep() {
        // The chain passes applyDeferred true and then a null column selection to the superclass.
        this(true);
    }

    /**
     * Create an entity instance
     */
    public SalesRep(boolean applyDeferred) {
        this(applyDeferred, null);
    }

    /**
     * Create an entity instance of the hub entity type
     */
    public SalesRep(boolean applyDeferred, SparseMap selectedColumns) {
        super(applyDeferred, LovSchema.LovEntityTypes.hubType, selectedColumns);
    }

    /**
     * Convert a collection of entities to a list
     *
     * @param entityList entity list to convert
     * @return list of SalesRep elements
     */
    public static List<SalesRep> fromCollection(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    /**
     * Static Creator to support Parcelable.
     */
    public static final Creator<SalesRep> CREATOR;

    static {
        CREATOR = new Creator<SalesRep>() {
            @Override
            public SalesRep createFromParcel(Parcel source) {
                // Rebuilds the entity from the string written by writeToParcel.
                JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
                DataService client = new LovService(provider);
                DataQuery query = n8_2.B1(source.readString());
                query.R0(LovSchema.LovEntitySets.hubSet);
                query.S0(LovSchema.LovEntityTypes.hubType);
                // The cast throws ClassCastException if the result is not a SalesRep instance.
                return (SalesRep) client.i(query).l();
            }

            @Override
            public SalesRep[] newArray(int size) {
                // Creator uses this for typed arrays; all slots start as null.
                return new SalesRep[size];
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
        // Ignores flags and writes one string, matching the single readString in createFromParcel.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    /**
     * Looked up by the service name "ISalesrepid", which differs from the Java field name.
     */
    public static volatile Property salesRepId = LovSchema.LovEntityTypes.hubType.T("ISalesrepid");

    public static volatile Property hid = LovSchema.LovEntityTypes.hubType.T("Hid");

    public static volatile Property descr = LovSchema.LovEntityTypes.hubType.T("Descr");

    /**
     * The service name "Distributionchannel" is all lowercase after the first letter, unlike the
     * field name.
     */
    public static volatile Property distributionChannel = LovSchema.LovEntityTypes.hubType.T("Distributionchannel");

    public static volatile Property hubCode = LovSchema.LovEntityTypes.hubType.T("Hubcode");

    /**
     * Getter for hubCode
     *
     * @return hubCode as a string
     */
    public String getHubCode() {
        // Reads through the hubCode handle above, so a change to that lookup also changes what
        // this getter returns.
        return ze.g0(l0(hubCode));
    }

    public static volatile Property hubName = LovSchema.LovEntityTypes.hubType.T("Hubname");

    /**
     * Getter for hubName
     *
     * @return hubName as a string
     */
    public String getHubName() {
        // Reads through the hubName handle above; it shares its pattern with getHubCode.
        return ze.g0(l0(hubName));
    }

    public static volatile Property dealerOutlet = LovSchema.LovEntityTypes.hubType.T("Dealeroutlet");

    public static volatile Property type = LovSchema.LovEntityTypes.hubType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.hubType.T("Message");
}
