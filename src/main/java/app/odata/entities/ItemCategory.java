/*
 * Models one entity of the vistRef type, gives string access to its Cmid and Descr values, and
 * carries the whole entity between Android components as one string. writeToParcel builds that
 * string with EntityJsonFormatter, and CREATOR turns it back into an entity by making a query from
 * it and running the query through a LovService over a JSON provider for EntityMetadata.model. The
 * two sides stay paired: createFromParcel reads exactly the one string writeToParcel wrote.
 */
package app.odata.entities;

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

public class ItemCategory extends EntityValue implements android.os.Parcelable {

    /**
     * Each Property is obtained once, at class load, by calling T on vistRef with a field name;
     * volatile makes any later reassignment visible across threads.
     */
    public static volatile Property typeProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Type");
    public static volatile Property messageProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Message");
    public static volatile Property iuNameProp = EntityMetadata.QualifiedEntitySets.vistRef.T("IUname");
    public static volatile Property cmidProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Cmid");
    public static volatile Property descrProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Descr");

    /**
     * The no-argument form passes initDefaults true and a null pathToRoot; every constructor ends
     * in the three-argument one, which binds the entity to vistRef.
     */
    public ItemCategory() {
        this(true, null);
    }

    public ItemCategory(boolean initDefaults) {
        this(initDefaults, null);
    }

    public ItemCategory(boolean initDefaults, SparseMap pathToRoot) {
        super(initDefaults, EntityMetadata.QualifiedEntitySets.vistRef, pathToRoot);
    }

    public static java.util.List<ItemCategory> fromResults(EntityValueList results) {
        return ListCast.a(results.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCmid() {
        return ze.g0(l0(cmidProp));
    }

    public String getDescr() {
        return ze.g0(l0(descrProp));
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The flag 32 goes unchanged to the formatter; any field added here must also be read back
        // in createFromParcel.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0(){
        return true;
    }

    public static final android.os.Parcelable.Creator<ItemCategory> CREATOR = new android.os.Parcelable.Creator<ItemCategory>() {
        @Override
        public ItemCategory createFromParcel(android.os.Parcel src) {
            JsonEntityProvider provider = JsonEntityProvider.g(EntityMetadata.model);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(src.readString());
            // The query is given the vistSet entity set and the vistRef type before it reaches the
            // service; the result of i and then l is cast to ItemCategory.
            query.R0(EntityMetadata.EntitySets.vistSet);
            query.S0(EntityMetadata.QualifiedEntitySets.vistRef);
            return (ItemCategory) service.i(query).l();
        }

        @Override
        public ItemCategory[] newArray(int size) {
            return new ItemCategory[size];
        }
    };

}
