package app.odata.entities;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * Entity type backed by stateRef. It is parcelled as one string and rebuilt from it through a
 * LovService query.
 */
public class Region extends v7_2 implements android.os.Parcelable {

    /**
     * Handles are looked up from stateRef by their exact strings.
     */
    public static volatile dc typeProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Type");
    public static volatile dc messageProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Message");
    public static volatile dc land1Prop = EntityMetadata.QualifiedEntitySets.stateRef.T("Land1");
    public static volatile dc blandProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Bland");
    public static volatile dc bezeiProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Bezei");

    public Region() {
        this(true, null);
    }

    public Region(boolean initDefaults) {
        this(initDefaults, null);
    }

    public Region(boolean initDefaults, j2_2 pathToRoot) {
        super(initDefaults, EntityMetadata.QualifiedEntitySets.stateRef, pathToRoot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The write is a single string, matching the single readString in createFromParcel.
        dest.writeString(ef.b(this, 32));
    }

    @Override
    public boolean z0(){
        return true;
    }

    public static final android.os.Parcelable.Creator<Region> CREATOR = new android.os.Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(android.os.Parcel src) {
            z9_2 provider = z9_2.g(EntityMetadata.model);
            y5_2 service = new LovService(provider);
            u5_2 query = n8_2.B1(src.readString());
            // The query is bound to stateSet and stateRef so that the result can be cast to
            // Region.
            query.R0(EntityMetadata.EntitySets.stateSet);
            query.S0(EntityMetadata.QualifiedEntitySets.stateRef);
            // The cast throws ClassCastException if the query returns another entity type.
            return (Region) service.i(query).l();
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

}
