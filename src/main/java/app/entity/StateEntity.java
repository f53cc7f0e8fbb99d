package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * State entry from StateSet. Like the other entities here, it parcels to one string and unparcels
 * by querying stateSet.
 */
@SuppressWarnings("unused")
public class StateEntity extends v7_2 implements Parcelable {

    public StateEntity() {
        this(true);
    }

    public StateEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    public StateEntity(boolean withDefaults, j2_2 counts) {
        super(withDefaults, LovSchema.LovEntityTypes.stateType, counts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay a single string to match the single readString in createFromParcel.
        parcel.writeString(ef.b(this, 32));
    }

    public static final Parcelable.Creator<StateEntity> CREATOR = new Parcelable.Creator<StateEntity>() {
        @Override
        public StateEntity createFromParcel(Parcel parcel) {
            // Each call builds its own provider and LovService over LovSchema.store.
            z9_2 provider = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(provider);
            u5_2 query = n8_2.B1(parcel.readString());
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
     * Names are used as stateType defines them: stateCode comes from "Bland", stateName from
     * "Bezei" and country from "Countr".
     */
    public static volatile dc type = LovSchema.LovEntityTypes.stateType.T("Type");
    public static volatile dc message = LovSchema.LovEntityTypes.stateType.T("Message");
    public static volatile dc country = LovSchema.LovEntityTypes.stateType.T("Countr");
    public static volatile dc stateCode = LovSchema.LovEntityTypes.stateType.T("Bland");
    public static volatile dc stateName = LovSchema.LovEntityTypes.stateType.T("Bezei");
}
