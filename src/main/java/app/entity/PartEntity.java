/*
 * Wraps one record of partType, with string getters for the values under Part1 and PartDes and
 * static Property fields for the rest, such as quantity, rate and totalValue.
 * LovService.queryParts builds lists of it through fromFeed. It parcels as one string that
 * createFromParcel turns back into a PartEntity by querying PartSet over a new LovService.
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
public class PartEntity extends EntityValue implements Parcelable {

    public PartEntity() {
        this(true);
    }

    public PartEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * The two shorter constructors forward withDefaults true and counts null here, and the type is
     * always partType.
     */
    public PartEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, LovSchema.LovEntityTypes.partType, counts);
    }

    /**
     * Used by LovService.queryParts; the cast list is only correct when the feed came from
     * PartSet.
     */
    public static List<PartEntity> fromFeed(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the Part1 property through l0 and then ze.g0 to get a String; getPartDescription
     * follows the same path for PartDes.
     */
    public String getPartNumber() {
        return ze.g0(l0(partNumber));
    }

    public String getPartDescription() {
        return ze.g0(l0(partDescription));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This one string must match the single readString in createFromParcel.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    public static final Parcelable.Creator<PartEntity> CREATOR = new Parcelable.Creator<PartEntity>() {
        @Override
        public PartEntity createFromParcel(Parcel parcel) {
            // Each call gets a fresh provider and LovService, both tied to LovSchema.store. The
            // query is then fixed to PartSet and partType before execution, and the cast throws
            // ClassCastException if the result is another type.
            JsonEntityProvider provider = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(parcel.readString());
            query.R0(LovSchema.LovEntitySets.partSet);
            query.S0(LovSchema.LovEntityTypes.partType);
            return (PartEntity) service.i(query).l();
        }

        @Override
        public PartEntity[] newArray(int i) {
            return new PartEntity[i];
        }
    };

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Resolved once at class load from partType. The quoted strings are server property names and
     * must match exactly, so rename only the Java side.
     */
    public static volatile Property user = LovSchema.LovEntityTypes.partType.T("IUser");
    public static volatile Property dcrNumber = LovSchema.LovEntityTypes.partType.T("DcrNo");
    public static volatile Property partNumber = LovSchema.LovEntityTypes.partType.T("Part1");
    public static volatile Property partDescription = LovSchema.LovEntityTypes.partType.T("PartDes");
    public static volatile Property quantity = LovSchema.LovEntityTypes.partType.T("Qty");
    public static volatile Property rate = LovSchema.LovEntityTypes.partType.T("Rate");
    public static volatile Property currency = LovSchema.LovEntityTypes.partType.T("Currency");
    public static volatile Property totalValue = LovSchema.LovEntityTypes.partType.T("Tvalue");
    public static volatile Property discount = LovSchema.LovEntityTypes.partType.T("Discouont");
    public static volatile Property type = LovSchema.LovEntityTypes.partType.T("Type");
    public static volatile Property message = LovSchema.LovEntityTypes.partType.T("Message");
}
