/*
 * Wraps one entity of LovSchema's monthType as an OData EntityValue that also implements Android's
 * Parcelable. Its Property handles name five fields. writeToParcel sends the entity as one string.
 * CREATOR rebuilds it by running that string as a query bound to monthSet and monthType through a
 * LovService created over LovSchema.store.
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

public class MonthInfo extends EntityValue implements Parcelable {
    public MonthInfo() {
        this(true, null);
    }

    public MonthInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    public MonthInfo(boolean withDefaults, SparseMap use2) {
        // Each constructor path ends here with monthType as the entity type.
        super(withDefaults, LovSchema.LovEntityTypes.monthType, use2);
    }

    /**
     * Each handle is resolved once by field name on monthType at class load.
     */
    public static volatile Property monthNo = LovSchema.LovEntityTypes.monthType.T("MonthNo");

    public static volatile Property monthDes = LovSchema.LovEntityTypes.monthType.T("MonthDes");

    public static volatile Property monthName = LovSchema.LovEntityTypes.monthType.T("MonthName");

    public static volatile Property type = LovSchema.LovEntityTypes.monthType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.monthType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<MonthInfo> CREATOR = new Creator<MonthInfo>() {
        @Override
        public MonthInfo createFromParcel(Parcel source) {
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            // Pairs with the single writeString in writeToParcel.
            DataQuery query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.monthSet);
            query.S0(LovSchema.LovEntityTypes.monthType);

            // Valid as a MonthInfo cast only because the query is bound to monthSet and monthType
            // just above.
            return (MonthInfo)service.i(query).l();
        }

        @Override
        public MonthInfo[] newArray(int size) {
            return new MonthInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string; adding or removing writes here requires the same change in CREATOR.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
