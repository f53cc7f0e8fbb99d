package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n7_2;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

/**
 * Entity bound to loginType. It has the same property names as LoginProfile, but its descriptors
 * come from a different entity type.
 */
public class UserRole extends v7_2 implements Parcelable {
    public UserRole() {
        this(true, null);
    }

    public UserRole(boolean withDefaults) {
        this(withDefaults, null);
    }

    public UserRole(boolean withDefaults, j2_2 use2) {
        super(withDefaults, LovSchema.LovEntityTypes.loginType, use2);
    }

    public static volatile dc loginId = LovSchema.LovEntityTypes.loginType.T("ILoginId");

    public static volatile dc imei = LovSchema.LovEntityTypes.loginType.T("IMEI");

    public static volatile dc appVersion = LovSchema.LovEntityTypes.loginType.T("IAppVersion");

    public static volatile dc roleId = LovSchema.LovEntityTypes.loginType.T("RoleId");

    public static volatile dc name = LovSchema.LovEntityTypes.loginType.T("Name");

    public static volatile dc roleDescription = LovSchema.LovEntityTypes.loginType.T("RoleDescription");

    public static volatile dc roleCode = LovSchema.LovEntityTypes.loginType.T("RolecCode");

    public static volatile dc country = LovSchema.LovEntityTypes.loginType.T("Land");

    public static volatile dc salesOrg = LovSchema.LovEntityTypes.loginType.T("Saorg");

    public static volatile dc salesText = LovSchema.LovEntityTypes.loginType.T("Satxt");

    public static volatile dc salesOffice = LovSchema.LovEntityTypes.loginType.T("Aroff");

    public static volatile dc salesOfficeText = LovSchema.LovEntityTypes.loginType.T("Aotxt");

    public static volatile dc regionOffice = LovSchema.LovEntityTypes.loginType.T("Rgoff");

    public static volatile dc regionOfficeText = LovSchema.LovEntityTypes.loginType.T("Rotxt");

    public static volatile dc version = LovSchema.LovEntityTypes.loginType.T("Version");

    public static volatile dc type = LovSchema.LovEntityTypes.loginType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.loginType.T("Message");

    /**
     * The keys are schema property names and must match the lookup names of loginId, imei and
     * appVersion above. Each value goes through ze.d0 before it is added, in the order login id,
     * IMEI, app version.
     */
    public static n7_2 buildFilter(String ILoginId, String IMEI, String IAppVersion) {
        return new n7_2().b("ILoginId", ze.d0(ILoginId))
                .b("IMEI", ze.d0(IMEI)).b("IAppVersion", ze.d0(IAppVersion));
    }

    /**
     * Each getter reads through a volatile static descriptor. Reassigning that field affects every
     * instance, and the volatile keyword makes the new value visible to all threads.
     */
    public String getLoginId(){
        return ze.g0(l0(UserRole.loginId));
    }

    public String getName(){
        return ze.g0(l0(UserRole.name));
    }

    public String getMessage(){
        return ze.g0(l0(UserRole.message));
    }

    public String getRoleCode(){
        return ze.g0(l0(UserRole.roleCode));
    }

    /**
     * Reads the "Type" property. The name getType4 is kept as it stands because callers depend on
     * it.
     */
    public String getType4(){
        return ze.g0(l0(UserRole.type));
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<UserRole> CREATOR = new Creator<UserRole>() {
        @Override
        public UserRole createFromParcel(Parcel source) {
            // A new LovService is created on every unparcel, over whatever LovSchema.store holds
            // at that time.
            z9_2 eprov = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(eprov);
            u5_2 query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.loginSet);
            query.S0(LovSchema.LovEntityTypes.loginType);

            // Throws ClassCastException if the query yields anything other than a UserRole.
            return (UserRole)service.i(query).l();
        }

        @Override
        public UserRole[] newArray(int size) {
            return new UserRole[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written; createFromParcel must read exactly one.
        dest.writeString(ef.b(this, 32));
    }
}
