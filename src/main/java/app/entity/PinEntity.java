/*
 * Wraps one record of pinType with four properties (Pid, Descr, Type, Message). It parcels as one
 * string, which createFromParcel restores by querying PinSet over a new LovService bound to
 * LovSchema.store.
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
public class PinEntity extends EntityValue implements Parcelable {

    public PinEntity() {
        this(true);
    }

    public PinEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * The shorter constructors forward withDefaults true and counts null to this one, which always
     * uses pinType.
     */
    public PinEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, LovSchema.LovEntityTypes.pinType, counts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the single readString in createFromParcel.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    public static final Parcelable.Creator<PinEntity> CREATOR = new Parcelable.Creator<PinEntity>() {
        @Override
        public PinEntity createFromParcel(Parcel parcel) {
            // A fresh provider and LovService are built per call. The query is pinned to PinSet
            // and pinType after parsing so the cast to PinEntity holds; any other result type
            // throws ClassCastException.
            JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(parcel.readString());
            query.R0(LovSchema.LovEntitySets.pinSet);
            query.S0(LovSchema.LovEntityTypes.pinType);
            return (PinEntity) service.i(query).l();
        }

        @Override
        public PinEntity[] newArray(int i) {
            return new PinEntity[i];
        }
    };

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Resolved once when the class initializes; pinId maps to the server name Pid and description
     * to Descr.
     */
    public static volatile Property pinId = LovSchema.LovEntityTypes.pinType.T("Pid");
    public static volatile Property description = LovSchema.LovEntityTypes.pinType.T("Descr");
    public static volatile Property type = LovSchema.LovEntityTypes.pinType.T("Type");
    public static volatile Property message = LovSchema.LovEntityTypes.pinType.T("Message");
}
