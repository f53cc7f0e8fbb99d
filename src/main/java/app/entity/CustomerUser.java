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
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Entity bound to emitrType. It travels through a parcel as one string and is rebuilt by querying
 * emitrSet.
 */
public class CustomerUser extends v7_2 implements Parcelable {
    public CustomerUser() {
        this(true, null);
    }

    public CustomerUser(boolean withDefaults) {
        this(withDefaults, null);
    }

    public CustomerUser(boolean withDefaults, j2_2 use2) {
        super(withDefaults, LovSchema.LovEntityTypes.emitrType, use2);
    }

    public static volatile dc user = LovSchema.LovEntityTypes.emitrType.T("IUser");

    public static volatile dc sno = LovSchema.LovEntityTypes.emitrType.T("Sno");

    public static volatile dc kunnr = LovSchema.LovEntityTypes.emitrType.T("Kunnr");

    public static volatile dc name1 = LovSchema.LovEntityTypes.emitrType.T("Name1");

    public static volatile dc mobno = LovSchema.LovEntityTypes.emitrType.T("Mobno");

    public static volatile dc ztrnId = LovSchema.LovEntityTypes.emitrType.T("ZtrnId");

    public static volatile dc type = LovSchema.LovEntityTypes.emitrType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.emitrType.T("Message");

    /**
     * Nothing here converts entries. Callers must pass a list that holds CustomerUser entities;
     * otherwise the failure appears later, when an element is used as one.
     */
    public static List<CustomerUser> parseList(w7_2 list) {
        return y0_2.a(list.Y0());
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Reads through the static descriptor, so reassigning CustomerUser.ztrnId changes what every
     * instance returns.
     */
    public String getZtrnId(){
        return ze.g0(l0(CustomerUser.ztrnId));
    }

    public static final Creator<CustomerUser> CREATOR = new Creator<CustomerUser>() {
        @Override
        public CustomerUser createFromParcel(Parcel source) {
            // Reads LovSchema.store at unparcel time, not at parcel time.
            z9_2 eprov = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(eprov);
            u5_2 query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.emitrSet);
            query.S0(LovSchema.LovEntityTypes.emitrType);

            // Throws ClassCastException if the result is not a CustomerUser.
            return (CustomerUser)service.i(query).l();
        }

        @Override
        public CustomerUser[] newArray(int size) {
            return new CustomerUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with the single readString in createFromParcel.
        dest.writeString(ef.b(this, 32));
    }
}
