/*
 * Wraps one entity of LovSchema's loginType as an OData EntityValue that Android can also move
 * through a Parcel. buildFilter makes a key from the three login inputs ILoginId, IMEI and
 * IAppVersion. The getters read the returned fields as strings, including Type and Message. The
 * Parcel form is one string from writeToParcel. CREATOR turns it back into a UserRole by running
 * it as a query bound to loginSet and loginType through a LovService over LovSchema.store.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

public class UserRole extends EntityValue implements Parcelable {
    public UserRole() {
        this(true, null);
    }

    public UserRole(boolean withDefaults) {
        this(withDefaults, null);
    }

    public UserRole(boolean withDefaults, SparseMap use2) {
        // Fixes the entity type to loginType; the shorter constructors pass withDefaults true and
        // a null map where not given.
        super(withDefaults, LovSchema.LovEntityTypes.loginType, use2);
    }

    /**
     * Handles are looked up on loginType; LoginProfile declares the same names on loginNewType,
     * and the two sets are separate objects.
     */
    public static volatile Property loginId = LovSchema.LovEntityTypes.loginType.T("ILoginId");

    public static volatile Property imei = LovSchema.LovEntityTypes.loginType.T("IMEI");

    public static volatile Property appVersion = LovSchema.LovEntityTypes.loginType.T("IAppVersion");

    public static volatile Property roleId = LovSchema.LovEntityTypes.loginType.T("RoleId");

    public static volatile Property name = LovSchema.LovEntityTypes.loginType.T("Name");

    public static volatile Property roleDescription = LovSchema.LovEntityTypes.loginType.T("RoleDescription");

    public static volatile Property roleCode = LovSchema.LovEntityTypes.loginType.T("RolecCode");

    public static volatile Property country = LovSchema.LovEntityTypes.loginType.T("Land");

    public static volatile Property salesOrg = LovSchema.LovEntityTypes.loginType.T("Saorg");

    public static volatile Property salesText = LovSchema.LovEntityTypes.loginType.T("Satxt");

    public static volatile Property salesOffice = LovSchema.LovEntityTypes.loginType.T("Aroff");

    public static volatile Property salesOfficeText = LovSchema.LovEntityTypes.loginType.T("Aotxt");

    public static volatile Property regionOffice = LovSchema.LovEntityTypes.loginType.T("Rgoff");

    public static volatile Property regionOfficeText = LovSchema.LovEntityTypes.loginType.T("Rotxt");

    public static volatile Property version = LovSchema.LovEntityTypes.loginType.T("Version");

    public static volatile Property type = LovSchema.LovEntityTypes.loginType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.loginType.T("Message");

    /**
     * Builds a key with three entries in this order: ILoginId, IMEI, IAppVersion. The names match
     * the first three Property handles above, and ze.d0 wraps each raw string before it is added.
     */
    public static EntityKey buildFilter(String ILoginId, String IMEI, String IAppVersion) {
        return new EntityKey().b("ILoginId", ze.d0(ILoginId))
                .b("IMEI", ze.d0(IMEI)).b("IAppVersion", ze.d0(IAppVersion));
    }

    /**
     * Each getter here reads its property and converts it with ze.g0, the read-side counterpart of
     * the ze.d0 calls in buildFilter.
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
     * Returns the Type field; the method name keeps its numeric suffix as written.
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
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            // Reads the one string written by writeToParcel to form the query.
            DataQuery query = n8_2.B1(source.readString());

            query.R0(LovSchema.LovEntitySets.loginSet);
            query.S0(LovSchema.LovEntityTypes.loginType);

            // Bound above to loginSet and loginType, so the single value read from the result can
            // be cast to UserRole.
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
        // One string carries the whole entity, matching the single readString in CREATOR.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
