/*
 * Models one entity of the stateRef type, which has five Property constants and no typed getters
 * or list helper, and carries it between Android components as one string. writeToParcel builds
 * that string with EntityJsonFormatter. CREATOR rebuilds the entity by making a query from the
 * string, fixing it to stateSet and stateRef, and running it through a LovService over a JSON
 * provider for EntityMetadata.model.
 */
package app.odata.entities;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

public class Region extends EntityValue implements android.os.Parcelable {

    /**
     * Obtained once at class load by calling T on stateRef with each field name; these constants
     * are the only typed handles on the fields.
     */
    public static volatile Property typeProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Type");
    public static volatile Property messageProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Message");
    public static volatile Property land1Prop = EntityMetadata.QualifiedEntitySets.stateRef.T("Land1");
    public static volatile Property blandProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Bland");
    public static volatile Property bezeiProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Bezei");

    /**
     * Defaults are on and pathToRoot is null here; all three constructors reach the stateRef-bound
     * one.
     */
    public Region() {
        this(true, null);
    }

    public Region(boolean initDefaults) {
        this(initDefaults, null);
    }

    public Region(boolean initDefaults, SparseMap pathToRoot) {
        super(initDefaults, EntityMetadata.QualifiedEntitySets.stateRef, pathToRoot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Only this one string is written, so createFromParcel must read exactly one string back.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0(){
        return true;
    }

    public static final android.os.Parcelable.Creator<Region> CREATOR = new android.os.Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(android.os.Parcel src) {
            JsonEntityProvider provider = JsonEntityProvider.g(EntityMetadata.model);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(src.readString());
            // The entity set and type are set before the query goes to the service, whose i and l
            // results are cast to Region.
            query.R0(EntityMetadata.EntitySets.stateSet);
            query.S0(EntityMetadata.QualifiedEntitySets.stateRef);
            return (Region) service.i(query).l();
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

}
