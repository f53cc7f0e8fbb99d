package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

import java.util.List;

/**
 * Entity bound to productType. MaterialInfo has similar fields on aggregateType, so their
 * descriptors are not interchangeable.
 */
public class MaterialItem extends v7_2 implements Parcelable {
    public MaterialItem() {
        this(true, null);
    }

    public MaterialItem(boolean withDefaults) {
        this(withDefaults, null);
    }

    public MaterialItem(boolean withDefaults, j2_2 use2) {
        super(withDefaults, LovSchema.LovEntityTypes.productType, use2);
    }

    /**
     * Looked up by the name "IUser" on productType. Renaming the Java field does not change the
     * lookup.
     */
    public static volatile dc user = LovSchema.LovEntityTypes.productType.T("IUser");

    public static volatile dc material = LovSchema.LovEntityTypes.productType.T("Material");

    public static volatile dc id = LovSchema.LovEntityTypes.productType.T("ID");

    public static volatile dc description = LovSchema.LovEntityTypes.productType.T("Description");

    public static volatile dc type = LovSchema.LovEntityTypes.productType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.productType.T("Message");

    /**
     * Entries are not converted. The list must hold MaterialItem entities, or the error appears
     * when an element is used.
     */
    public static List<MaterialItem> parseList(w7_2 list) {
        return y0_2.a(list.Y0());
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<MaterialItem> CREATOR = new Creator<MaterialItem>() {
        @Override
        public MaterialItem createFromParcel(Parcel source) {
            z9_2 eprov = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(eprov);
            // Reads the single string written by writeToParcel, and uses whatever LovSchema.store
            // holds at that moment.
            u5_2 query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.productSet);
            query.S0(LovSchema.LovEntityTypes.productType);

            // Throws ClassCastException if the result is not a MaterialItem.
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
        // Paired with the one readString in createFromParcel, so both sides must change together.
        dest.writeString(ef.b(this, 32));
    }
}
