/*
 * Represents one entity of LovSchema's aggregateType as an OData EntityValue that Android can also
 * pass in a Parcel. Its Property handles name five fields. Parceling goes out as one string
 * written by writeToParcel. It comes back through CREATOR, which runs that string as a query bound
 * to aggregateSet and aggregateType through a LovService over LovSchema.store.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

public class MaterialInfo extends EntityValue implements Parcelable {
    public MaterialInfo() {
        this(true, null);
    }

    public MaterialInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * All constructors funnel here, tying each instance to aggregateType.
     */
    public MaterialInfo(boolean withDefaults, SparseMap use2) {
        super(withDefaults, LovSchema.LovEntityTypes.aggregateType, use2);
    }

    /**
     * Resolved on aggregateType; MaterialItem has handles with the same names, but those are
     * resolved on productType.
     */
    public static volatile Property material = LovSchema.LovEntityTypes.aggregateType.T("Material");

    public static volatile Property id = LovSchema.LovEntityTypes.aggregateType.T("ID");

    public static volatile Property description = LovSchema.LovEntityTypes.aggregateType.T("Description");

    public static volatile Property type = LovSchema.LovEntityTypes.aggregateType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.aggregateType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<MaterialInfo> CREATOR = new Creator<MaterialInfo>() {
        @Override
        public MaterialInfo createFromParcel(Parcel source) {
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            // Reads the one string this class writes in writeToParcel.
            DataQuery query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.aggregateSet);
            query.S0(LovSchema.LovEntityTypes.aggregateType);

            // The cast holds only because the query above is bound to aggregateSet and
            // aggregateType.
            return (MaterialInfo)service.i(query).l();
        }

        @Override
        public MaterialInfo[] newArray(int size) {
            return new MaterialInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written, only a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
