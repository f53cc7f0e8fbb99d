/*
 * Wraps one entity of LovSchema's prismweekType as an OData EntityValue that Android can also
 * carry in a Parcel. The fields include a year, a month, a week number and a start and end date.
 * Getters read values with ze.g0. The four setters write with ze.d0 through D0, so a value set
 * here is read back through the matching getter. The entity goes into a Parcel as a single string.
 * CREATOR rebuilds it by running that string as a query bound to prismweekSet and prismweekType
 * through a LovService over LovSchema.store.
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
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

public class WeekSchedule extends EntityValue implements Parcelable {
    public WeekSchedule() {
        this(true, null);
    }

    public WeekSchedule(boolean withDefaults) {
        this(withDefaults, null);
    }

    public WeekSchedule(boolean withDefaults, SparseMap use2) {
        // All constructors reach this one, which ties the instance to prismweekType.
        super(withDefaults, LovSchema.LovEntityTypes.prismweekType, use2);
    }

    /**
     * Service-side names differ from field names (Monthno, Wekno, Sdate, Edate, IYear); each
     * handle is looked up by the service name on prismweekType.
     */
    public static volatile Property sno = LovSchema.LovEntityTypes.prismweekType.T("Sno");

    public static volatile Property year = LovSchema.LovEntityTypes.prismweekType.T("IYear");

    public static volatile Property monthNo = LovSchema.LovEntityTypes.prismweekType.T("Monthno");

    public static volatile Property weekNo = LovSchema.LovEntityTypes.prismweekType.T("Wekno");

    public static volatile Property startDate = LovSchema.LovEntityTypes.prismweekType.T("Sdate");

    public static volatile Property endDate = LovSchema.LovEntityTypes.prismweekType.T("Edate");

    public static volatile Property type = LovSchema.LovEntityTypes.prismweekType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.prismweekType.T("Message");

    /**
     * Returns list's entries typed as WeekSchedule, so pass only prismweekSet results.
     */
    public static List<WeekSchedule> parseList(EntityValueList list) {
        return ListCast.a(list.Y0());
    }

    /**
     * All seven getters read a property and convert it with ze.g0; getType5 reads the Type field.
     */
    public String getEndDate(){
        return ze.g0(l0(WeekSchedule.endDate));
    }

    public String getYear(){
        return ze.g0(l0(WeekSchedule.year));
    }

    public String getMessage(){
        return ze.g0(l0(WeekSchedule.message));
    }

    public String getMonthNo(){
        return ze.g0(l0(WeekSchedule.monthNo));
    }

    public String getStartDate(){
        return ze.g0(l0(WeekSchedule.startDate));
    }

    public String getType5(){
        return ze.g0(l0(WeekSchedule.type));
    }

    public String getWeekNo(){
        return ze.g0(l0(WeekSchedule.weekNo));
    }

    /**
     * Only endDate, year, startDate and weekNo have setters; monthNo, type and message can only be
     * read through this class.
     */
    public void setEndDate(String endDate) {
        D0(WeekSchedule.endDate, ze.d0(endDate));
    }

    public void setYear(String year) {
        D0(WeekSchedule.year, ze.d0(year));
    }

    public void setStartDate(String startDate) {
        D0(WeekSchedule.startDate, ze.d0(startDate));
    }

    public void setWeekNo(String weekNo) {
        D0(WeekSchedule.weekNo, ze.d0(weekNo));
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<WeekSchedule> CREATOR = new Creator<WeekSchedule>() {
        @Override
        public WeekSchedule createFromParcel(Parcel source) {
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            // Consumes the single string stored by writeToParcel.
            DataQuery query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.prismweekSet);
            query.S0(LovSchema.LovEntityTypes.prismweekType);

            // The cast matches the prismweekSet and prismweekType binding made just above.
            return (WeekSchedule)service.i(query).l();
        }

        @Override
        public WeekSchedule[] newArray(int size) {
            return new WeekSchedule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the entity as one string, the only item CREATOR reads back.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
