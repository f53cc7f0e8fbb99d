package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * Entity bound to monthType. It has no getters or setters of its own, so values are read through
 * the static descriptors.
 */
public class MonthInfo extends v7_2 implements Parcelable {
    public MonthInfo() {
        this(true, null);
    }

    public MonthInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    public MonthInfo(boolean withDefaults, j2_2 use2) {
        super(withDefaults, LovSchema.LovEntityTypes.monthType, use2);
    }

    public static volatile dc monthNo = LovSchema.LovEntityTypes.monthType.T("MonthNo");

    public static volatile dc monthDes = LovSchema.LovEntityTypes.monthType.T("MonthDes");

    public static volatile dc monthName = LovSchema.LovEntityTypes.monthType.T("MonthName");

    public static volatile dc type = LovSchema.LovEntityTypes.monthType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.monthType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<MonthInfo> CREATOR = new Creator<MonthInfo>() {
        @Override
        public MonthInfo createFromParcel(Parcel source) {
            z9_2 eprov = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(eprov);
            // Reads the one string that writeToParcel wrote.
            u5_2 query = n8_2.B1(source.readString());

            // The set and type must match monthType from the constructor.
            query.R0(LovSchema.LovEntitySets.monthSet);
            query.S0(LovSchema.LovEntityTypes.monthType);

            // Throws ClassCastException if the result is not a MonthInfo.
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
        // Paired with the single readString in createFromParcel, so both must change together.
        dest.writeString(ef.b(this, 32));
    }
}
