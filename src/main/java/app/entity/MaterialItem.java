/*
 * Represents one entity of LovSchema's productType as an OData EntityValue that can be sent
 * through an Android Parcel. Static Property handles name its fields, and parseList turns a
 * service result into a typed list. Going into a Parcel, the entity is written as one string.
 * Coming out, CREATOR runs that string as a query bound to productSet and productType through a
 * LovService over LovSchema.store and casts the result.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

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

import java.util.List;

public class MaterialItem extends EntityValue implements Parcelable {
    public MaterialItem() {
        this(true, null);
    }

    public MaterialItem(boolean withDefaults) {
        this(withDefaults, null);
    }

    public MaterialItem(boolean withDefaults, SparseMap use2) {
        // Sole real constructor; it fixes the entity type to productType, and the two shorter
        // forms default withDefaults to true and the map to null.
        super(withDefaults, LovSchema.LovEntityTypes.productType, use2);
    }

    /**
     * Unlike MaterialInfo, this type also carries IUser; all six handles are looked up on
     * productType.
     */
    public static volatile Property user = LovSchema.LovEntityTypes.productType.T("IUser");

    public static volatile Property material = LovSchema.LovEntityTypes.productType.T("Material");

    public static volatile Property id = LovSchema.LovEntityTypes.productType.T("ID");

    public static volatile Property description = LovSchema.LovEntityTypes.productType.T("Description");

    public static volatile Property type = LovSchema.LovEntityTypes.productType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.productType.T("Message");

    /**
     * Exposes the entries of list as MaterialItem objects, so the list must hold productType
     * entities.
     */
    public static List<MaterialItem> parseList(EntityValueList list) {
        return ListCast.a(list.Y0());
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<MaterialItem> CREATOR = new Creator<MaterialItem>() {
        @Override
        public MaterialItem createFromParcel(Parcel source) {
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            DataQuery query = n8_2.B1(source.readString());

            // Set and type are both product ones, so the value read back can be cast to
            // MaterialItem.
            query.R0(LovSchema.LovEntitySets.productSet);
            query.S0(LovSchema.LovEntityTypes.productType);

            return (MaterialItem)service.i(query).l();
        }

        @Override
        public MaterialItem[] newArray(int size) {
            return new MaterialItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole entity goes in as one string; CREATOR reads exactly that one string back.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
