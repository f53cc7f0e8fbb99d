/*
 * Represents one record of LovSchema's billShipAddType. Its fields are paired: server names ending
 * in _B, matching unsuffixed names, plus Type and Message. All three constructors lead into one
 * that passes that type to EntityValue. LovService.queryBillShipAdds turns its query result into a
 * typed list through fromFeed. Parcelling writes a single string, and unparcelling rebuilds the
 * entity by querying ZBillshipaddSet through a new LovService bound to LovSchema.store.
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

import java.util.List;

@SuppressWarnings("unused")
public class BillShipAddEntity extends EntityValue implements Parcelable {

    public BillShipAddEntity() {
        this(true);
    }

    public BillShipAddEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * The shorter constructors pass withDefaults true and counts null to this one, and the entity
     * type is always billShipAddType.
     */
    public BillShipAddEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, LovSchema.LovEntityTypes.billShipAddType, counts);
    }

    /**
     * LovService.queryBillShipAdds passes its ZBillshipaddSet result here, and ListCast.a does no
     * per-element check, so the list is only correct when the feed came from that set.
     */
    public static List<BillShipAddEntity> fromFeed(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes exactly one string, matched by the single readString in createFromParcel, so
        // anything added here needs a matching read in the same order.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    public static final Parcelable.Creator<BillShipAddEntity> CREATOR = new Parcelable.Creator<BillShipAddEntity>() {
        @Override
        public BillShipAddEntity createFromParcel(Parcel parcel) {
            // Each unparcel builds its own provider from the shared LovSchema.store and a new
            // LovService on it, whose constructor runs its provider setup before any query.
            JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(parcel.readString());
            // The query is pinned to ZBillshipaddSet and billShipAddType so the result is read as
            // this class; the cast throws ClassCastException if service.i(query).l() yields
            // another type.
            query.R0(LovSchema.LovEntitySets.billShipAddSet);
            query.S0(LovSchema.LovEntityTypes.billShipAddType);
            return (BillShipAddEntity) service.i(query).l();
        }

        @Override
        public BillShipAddEntity[] newArray(int i) {
            return new BillShipAddEntity[i];
        }
    };

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Each Property is resolved once, at class initialization, from billShipAddType and the quoted
     * server name. Only the quoted strings must match the service, e.g. billCustomerNo maps to
     * KunnrA_B and customerNo to KunnrA, and Regio and Region are distinct properties.
     */
    public static volatile Property date = LovSchema.LovEntityTypes.billShipAddType.T("IDate");
    public static volatile Property salesRepId = LovSchema.LovEntityTypes.billShipAddType.T("ISalesrepid");
    public static volatile Property billCustomerNo = LovSchema.LovEntityTypes.billShipAddType.T("KunnrA_B");
    public static volatile Property billHouseNo = LovSchema.LovEntityTypes.billShipAddType.T("Housn_B");
    public static volatile Property billStreet = LovSchema.LovEntityTypes.billShipAddType.T("Stret_B");
    public static volatile Property billCity1 = LovSchema.LovEntityTypes.billShipAddType.T("City1_B");
    public static volatile Property billCity2 = LovSchema.LovEntityTypes.billShipAddType.T("City2_B");
    public static volatile Property billRegio = LovSchema.LovEntityTypes.billShipAddType.T("Regio_B");
    public static volatile Property billRegion = LovSchema.LovEntityTypes.billShipAddType.T("Region_B");
    public static volatile Property billCountry = LovSchema.LovEntityTypes.billShipAddType.T("Land1_B");
    public static volatile Property billPostalCode = LovSchema.LovEntityTypes.billShipAddType.T("Pstcd_B");
    public static volatile Property billPhone = LovSchema.LovEntityTypes.billShipAddType.T("Phone_B");
    public static volatile Property billAddress = LovSchema.LovEntityTypes.billShipAddType.T("Addrs_B");
    public static volatile Property billCustomer2No = LovSchema.LovEntityTypes.billShipAddType.T("Kunn2_B");
    public static volatile Property customerNo = LovSchema.LovEntityTypes.billShipAddType.T("KunnrA");
    public static volatile Property houseNo = LovSchema.LovEntityTypes.billShipAddType.T("Housn");
    public static volatile Property street = LovSchema.LovEntityTypes.billShipAddType.T("Stret");
    public static volatile Property city1 = LovSchema.LovEntityTypes.billShipAddType.T("City1");
    public static volatile Property city2 = LovSchema.LovEntityTypes.billShipAddType.T("City2");
    public static volatile Property regio = LovSchema.LovEntityTypes.billShipAddType.T("Regio");
    public static volatile Property region = LovSchema.LovEntityTypes.billShipAddType.T("Region");
    public static volatile Property country = LovSchema.LovEntityTypes.billShipAddType.T("Land1");
    public static volatile Property postalCode = LovSchema.LovEntityTypes.billShipAddType.T("Pstcd");
    public static volatile Property phone = LovSchema.LovEntityTypes.billShipAddType.T("Phone");
    public static volatile Property address = LovSchema.LovEntityTypes.billShipAddType.T("Addrs");
    public static volatile Property customer2No = LovSchema.LovEntityTypes.billShipAddType.T("Kunn2");
    public static volatile Property type = LovSchema.LovEntityTypes.billShipAddType.T("Type");
    public static volatile Property message = LovSchema.LovEntityTypes.billShipAddType.T("Message");
}
