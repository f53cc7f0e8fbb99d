/*
 * Wraps one record of stateType with five properties: Type, Message, Countr, Bland and Bezei. It
 * parcels as one string that createFromParcel restores by querying StateSet over a new LovService
 * bound to LovSchema.store.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

@SuppressWarnings("unused")
public class StateEntity extends EntityValue implements Parcelable {

    public StateEntity() {
        this(true);
    }

    public StateEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * The no-arg and one-arg constructors reach this one with withDefaults true and counts null;
     * the type is always stateType.
     */
    public StateEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, LovSchema.LovEntityTypes.stateType, counts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The only data written, so createFromParcel reads exactly one string back.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    public static final Parcelable.Creator<StateEntity> CREATOR = new Parcelable.Creator<StateEntity>() {
        @Override
        public StateEntity createFromParcel(Parcel parcel) {
            // Each call builds its own provider and LovService. The query is pinned to StateSet
            // and stateType so the cast to StateEntity holds, and a result of another type throws
            // ClassCastException.
            JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(parcel.readString());
            query.R0(LovSchema.LovEntitySets.stateSet);
            query.S0(LovSchema.LovEntityTypes.stateType);
            return (StateEntity) service.i(query).l();
        }

        @Override
        public StateEntity[] newArray(int i) {
            return new StateEntity[i];
        }
    };

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Only the quoted strings must match the service, e.g. stateCode maps to Bland, stateName to
     * Bezei and country to Countr.
     */
    public static volatile Property type = LovSchema.LovEntityTypes.stateType.T("Type");
    public static volatile Property message = LovSchema.LovEntityTypes.stateType.T("Message");
    public static volatile Property country = LovSchema.LovEntityTypes.stateType.T("Countr");
    public static volatile Property stateCode = LovSchema.LovEntityTypes.stateType.T("Bland");
    public static volatile Property stateName = LovSchema.LovEntityTypes.stateType.T("Bezei");
}
