/*
 * Holds one entity of LovSchema's loginNewType as an OData EntityValue and lets Android pass it
 * between components as a Parcelable. The static Property handles cover the login inputs
 * (IAppVersion, IMEI, ILoginId) and the profile fields the service returns with them. To pass
 * through a Parcel, the entity is written out as a single string. CREATOR reads that string, wraps
 * it in a query bound to loginNewSet and loginNewType, executes it through a LovService over
 * LovSchema.store, and casts the result to LoginProfile.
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

public class LoginProfile extends EntityValue implements Parcelable {
    public LoginProfile() {
        this(true, null);
    }

    public LoginProfile(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Fixes the entity type to loginNewType; the other two constructors reach this one with
     * withDefaults true and a null SparseMap where not supplied.
     */
    public LoginProfile(boolean withDefaults, SparseMap use2) {
        super(withDefaults, LovSchema.LovEntityTypes.loginNewType, use2);
    }

    /**
     * These handles are looked up on loginNewType, not on loginType, even though UserRole declares
     * handles under the same field names.
     */
    public static volatile Property appVersion = LovSchema.LovEntityTypes.loginNewType.T("IAppVersion");

    public static volatile Property imei = LovSchema.LovEntityTypes.loginNewType.T("IMEI");

    public static volatile Property loginId = LovSchema.LovEntityTypes.loginNewType.T("ILoginId");

    public static volatile Property country = LovSchema.LovEntityTypes.loginNewType.T("Land");

    public static volatile Property salesOrg = LovSchema.LovEntityTypes.loginNewType.T("Saorg");

    public static volatile Property salesText = LovSchema.LovEntityTypes.loginNewType.T("Satxt");

    public static volatile Property salesOffice = LovSchema.LovEntityTypes.loginNewType.T("Aroff");

    public static volatile Property salesOfficeText = LovSchema.LovEntityTypes.loginNewType.T("Aotxt");

    public static volatile Property regionOffice = LovSchema.LovEntityTypes.loginNewType.T("Rgoff");

    public static volatile Property regionOfficeText = LovSchema.LovEntityTypes.loginNewType.T("Rotxt");

    public static volatile Property name = LovSchema.LovEntityTypes.loginNewType.T("Name");

    public static volatile Property roleId = LovSchema.LovEntityTypes.loginNewType.T("RoleId");

    public static volatile Property roleDescription = LovSchema.LovEntityTypes.loginNewType.T("RoleDescription");

    public static volatile Property roleCode = LovSchema.LovEntityTypes.loginNewType.T("RolecCode");

    public static volatile Property version = LovSchema.LovEntityTypes.loginNewType.T("Version");

    public static volatile Property type = LovSchema.LovEntityTypes.loginNewType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.loginNewType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Required by Parcelable: Android reads this static field to turn Parcel data back into
     * LoginProfile objects.
     */
    public static final Creator<LoginProfile> CREATOR = new Creator<LoginProfile>() {
        @Override
        public LoginProfile createFromParcel(Parcel source) {
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            // Takes the single string that writeToParcel stored and builds the query from it.
            DataQuery query = n8_2.B1(source.readString());

            // Query set and type must both be loginNewSet and loginNewType so the result can be
            // cast to LoginProfile.
            query.R0(LovSchema.LovEntitySets.loginNewSet);
            query.S0(LovSchema.LovEntityTypes.loginNewType);

            // Runs the query, then casts the value taken from its result to LoginProfile.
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
        // Stores the entity as one string so CREATOR can rebuild it with a single readString.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
