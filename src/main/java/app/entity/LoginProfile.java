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
 * Entity bound to LovSchema loginNewType. Its parcel form is a single string, and reading it back
 * runs a query through LovService rather than reading fields one by one.
 */
public class LoginProfile extends v7_2 implements Parcelable {
    /**
     * Default instance: withDefaults is true and no second argument is passed.
     */
    public LoginProfile() {
        this(true, null);
    }

    public LoginProfile(boolean withDefaults) {
        this(withDefaults, null);
    }

    public LoginProfile(boolean withDefaults, j2_2 use2) {
        super(withDefaults, LovSchema.LovEntityTypes.loginNewType, use2);
    }

    /**
     * Each descriptor is looked up by name on loginNewType, so renaming the Java field does not
     * change the lookup name. UserRole has descriptors with the same names taken from loginType.
     * Use the field from the class that matches the entity.
     */
    public static volatile dc appVersion = LovSchema.LovEntityTypes.loginNewType.T("IAppVersion");

    public static volatile dc imei = LovSchema.LovEntityTypes.loginNewType.T("IMEI");

    public static volatile dc loginId = LovSchema.LovEntityTypes.loginNewType.T("ILoginId");

    public static volatile dc country = LovSchema.LovEntityTypes.loginNewType.T("Land");

    public static volatile dc salesOrg = LovSchema.LovEntityTypes.loginNewType.T("Saorg");

    public static volatile dc salesText = LovSchema.LovEntityTypes.loginNewType.T("Satxt");

    public static volatile dc salesOffice = LovSchema.LovEntityTypes.loginNewType.T("Aroff");

    public static volatile dc salesOfficeText = LovSchema.LovEntityTypes.loginNewType.T("Aotxt");

    public static volatile dc regionOffice = LovSchema.LovEntityTypes.loginNewType.T("Rgoff");

    public static volatile dc regionOfficeText = LovSchema.LovEntityTypes.loginNewType.T("Rotxt");

    public static volatile dc name = LovSchema.LovEntityTypes.loginNewType.T("Name");

    public static volatile dc roleId = LovSchema.LovEntityTypes.loginNewType.T("RoleId");

    public static volatile dc roleDescription = LovSchema.LovEntityTypes.loginNewType.T("RoleDescription");

    public static volatile dc roleCode = LovSchema.LovEntityTypes.loginNewType.T("RolecCode");

    public static volatile dc version = LovSchema.LovEntityTypes.loginNewType.T("Version");

    public static volatile dc type = LovSchema.LovEntityTypes.loginNewType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.loginNewType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<LoginProfile> CREATOR = new Creator<LoginProfile>() {
        @Override
        public LoginProfile createFromParcel(Parcel source) {
            // Uses whatever LovSchema.store holds when the parcel is read, so the store must
            // already be set up in the receiving process.
            z9_2 eprov = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(eprov);
            u5_2 query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.loginNewSet);
            query.S0(LovSchema.LovEntityTypes.loginNewType);

            // Throws ClassCastException if the query yields anything other than a LoginProfile.
            return (LoginProfile)service.i(query).l();
        }

        @Override
        public LoginProfile[] newArray(int size) {
            return new LoginProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string and ignores flags. createFromParcel reads exactly one string
        // back, so both sides must change together.
        dest.writeString(ef.b(this, 32));
    }
}
