package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.z9_2;

import java.util.List;

/**
 * Address record from ZBillshipaddSet that holds each address field twice, once with a _B suffix
 * and once without.
 */
@SuppressWarnings("unused")
public class BillShipAddEntity extends v7_2 implements Parcelable {

    public BillShipAddEntity() {
        this(true);
    }

    public BillShipAddEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    public BillShipAddEntity(boolean withDefaults, j2_2 counts) {
        super(withDefaults, LovSchema.LovEntityTypes.billShipAddType, counts);
    }

    /**
     * LovService.queryBillShipAdds uses this to convert its query result.
     */
    public static List<BillShipAddEntity> fromFeed(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Single string, read back by the single readString in createFromParcel.
        parcel.writeString(ef.b(this, 32));
    }

    public static final Parcelable.Creator<BillShipAddEntity> CREATOR = new Parcelable.Creator<BillShipAddEntity>() {
        @Override
        public BillShipAddEntity createFromParcel(Parcel parcel) {
            // Each unparcel builds its own provider and LovService over LovSchema.store, then
            // casts the single query result.
            z9_2 provider = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(provider);
            u5_2 query = n8_2.B1(parcel.readString());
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

    public static volatile dc date = LovSchema.LovEntityTypes.billShipAddType.T("IDate");
    public static volatile dc salesRepId = LovSchema.LovEntityTypes.billShipAddType.T("ISalesrepid");
    /**
     * The bill* properties map to the names ending in _B. For example, billStreet maps to
     * "Stret_B" while street maps to "Stret".
     */
    public static volatile dc billCustomerNo = LovSchema.LovEntityTypes.billShipAddType.T("KunnrA_B");
    public static volatile dc billHouseNo = LovSchema.LovEntityTypes.billShipAddType.T("Housn_B");
    public static volatile dc billStreet = LovSchema.LovEntityTypes.billShipAddType.T("Stret_B");
    public static volatile dc billCity1 = LovSchema.LovEntityTypes.billShipAddType.T("City1_B");
    public static volatile dc billCity2 = LovSchema.LovEntityTypes.billShipAddType.T("City2_B");
    /**
     * "Regio_B" and "Region_B" are separate properties, held as billRegio and billRegion; the same
     * holds for regio and region below.
     */
    public static volatile dc billRegio = LovSchema.LovEntityTypes.billShipAddType.T("Regio_B");
    public static volatile dc billRegion = LovSchema.LovEntityTypes.billShipAddType.T("Region_B");
    public static volatile dc billCountry = LovSchema.LovEntityTypes.billShipAddType.T("Land1_B");
    public static volatile dc billPostalCode = LovSchema.LovEntityTypes.billShipAddType.T("Pstcd_B");
    public static volatile dc billPhone = LovSchema.LovEntityTypes.billShipAddType.T("Phone_B");
    public static volatile dc billAddress = LovSchema.LovEntityTypes.billShipAddType.T("Addrs_B");
    public static volatile dc billCustomer2No = LovSchema.LovEntityTypes.billShipAddType.T("Kunn2_B");
    /**
     * The unsuffixed fields mirror the _B group in the same order, from customerNo ("KunnrA") to
     * customer2No ("Kunn2").
     */
    public static volatile dc customerNo = LovSchema.LovEntityTypes.billShipAddType.T("KunnrA");
    public static volatile dc houseNo = LovSchema.LovEntityTypes.billShipAddType.T("Housn");
    public static volatile dc street = LovSchema.LovEntityTypes.billShipAddType.T("Stret");
    public static volatile dc city1 = LovSchema.LovEntityTypes.billShipAddType.T("City1");
    public static volatile dc city2 = LovSchema.LovEntityTypes.billShipAddType.T("City2");
    public static volatile dc regio = LovSchema.LovEntityTypes.billShipAddType.T("Regio");
    public static volatile dc region = LovSchema.LovEntityTypes.billShipAddType.T("Region");
    public static volatile dc country = LovSchema.LovEntityTypes.billShipAddType.T("Land1");
    public static volatile dc postalCode = LovSchema.LovEntityTypes.billShipAddType.T("Pstcd");
    public static volatile dc phone = LovSchema.LovEntityTypes.billShipAddType.T("Phone");
    public static volatile dc address = LovSchema.LovEntityTypes.billShipAddType.T("Addrs");
    public static volatile dc customer2No = LovSchema.LovEntityTypes.billShipAddType.T("Kunn2");
    public static volatile dc type = LovSchema.LovEntityTypes.billShipAddType.T("Type");
    public static volatile dc message = LovSchema.LovEntityTypes.billShipAddType.T("Message");
}
