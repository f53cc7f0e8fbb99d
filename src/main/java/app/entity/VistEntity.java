/*
 * Wraps one record of vistType, with string getters for the values under Descr and ID and Property
 * fields for Type, Message and IUname. LovService.queryVists builds lists of it through fromFeed.
 * It parcels as one string that createFromParcel turns back into a VistEntity by querying VistSet
 * over a new LovService bound to LovSchema.store.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

@SuppressWarnings("unused")
public class VistEntity extends EntityValue implements Parcelable {

    public VistEntity() {
        this(true);
    }

    public VistEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * The shorter constructors forward withDefaults true and counts null here, and the type is
     * always vistType.
     */
    public VistEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, LovSchema.LovEntityTypes.vistType, counts);
    }

    /**
     * Called by LovService.queryVists; the cast list is only correct when the feed came from
     * VistSet.
     */
    public static List<VistEntity> fromFeed(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the Descr property through l0 and ze.g0 to get a String; getVisitId does the same for
     * the server name ID.
     */
    public String getDescription() {
        return ze.g0(l0(description));
    }

    public String getVisitId() {
        return ze.g0(l0(visitId));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // One string out, read back by the single readString in createFromParcel.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    public static final Parcelable.Creator<VistEntity> CREATOR = new Parcelable.Creator<VistEntity>() {
        @Override
        public VistEntity createFromParcel(Parcel parcel) {
            // A fresh provider and LovService per call. The query is fixed to VistSet and vistType
            // before execution, and the cast throws ClassCastException if the result is another
            // type.
            JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(parcel.readString());
            query.R0(LovSchema.LovEntitySets.vistSet);
            query.S0(LovSchema.LovEntityTypes.vistType);
            return (VistEntity) service.i(query).l();
        }

        @Override
        public VistEntity[] newArray(int i) {
            return new VistEntity[i];
        }
    };

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Resolved once at class load from vistType. The quoted names must match the server exactly,
     * e.g. userName is IUname.
     */
    public static volatile Property type = LovSchema.LovEntityTypes.vistType.T("Type");
    public static volatile Property message = LovSchema.LovEntityTypes.vistType.T("Message");
    public static volatile Property userName = LovSchema.LovEntityTypes.vistType.T("IUname");
    public static volatile Property visitId = LovSchema.LovEntityTypes.vistType.T("ID");
    public static volatile Property description = LovSchema.LovEntityTypes.vistType.T("Descr");
}
