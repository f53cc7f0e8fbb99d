/*
 * Wraps one entity of LovSchema's emitrType as an OData EntityValue that Android can also carry in
 * a Parcel. Static Property handles name its eight fields, and getZtrnId reads one of them as
 * text. Parceling mirrors itself. writeToParcel stores the entity as one string. CREATOR reads
 * that string, runs it as a query bound to emitrSet and emitrType through a LovService over
 * LovSchema.store, and casts the result back.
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

public class CustomerUser extends EntityValue implements Parcelable {
    public CustomerUser() {
        this(true, null);
    }

    public CustomerUser(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * The no-argument and one-argument constructors both delegate here, with withDefaults true and
     * a null map where they are not given.
     */
    public CustomerUser(boolean withDefaults, SparseMap use2) {
        super(withDefaults, LovSchema.LovEntityTypes.emitrType, use2);
    }

    /**
     * Handles are resolved on emitrType, so they belong with CustomerUser entities, not with the
     * same-named handles of other entity classes here.
     */
    public static volatile Property user = LovSchema.LovEntityTypes.emitrType.T("IUser");

    public static volatile Property sno = LovSchema.LovEntityTypes.emitrType.T("Sno");

    public static volatile Property kunnr = LovSchema.LovEntityTypes.emitrType.T("Kunnr");

    public static volatile Property name1 = LovSchema.LovEntityTypes.emitrType.T("Name1");

    public static volatile Property mobno = LovSchema.LovEntityTypes.emitrType.T("Mobno");

    public static volatile Property ztrnId = LovSchema.LovEntityTypes.emitrType.T("ZtrnId");

    public static volatile Property type = LovSchema.LovEntityTypes.emitrType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.emitrType.T("Message");

    /**
     * Returns the entries of list as CustomerUser objects; the list should come from emitrSet so
     * that every entry has that type.
     */
    public static List<CustomerUser> parseList(EntityValueList list) {
        return ListCast.a(list.Y0());
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Fetches the ZtrnId value and converts it to a String with ze.g0.
     */
    public String getZtrnId(){
        return ze.g0(l0(CustomerUser.ztrnId));
    }

    public static final Creator<CustomerUser> CREATOR = new Creator<CustomerUser>() {
        @Override
        public CustomerUser createFromParcel(Parcel source) {
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            // Consumes the one string produced by writeToParcel, so the read and the write must
            // stay paired.
            DataQuery query = n8_2.B1(source.readString());

            // Both set and type must match emitrType, or the cast to CustomerUser on the next step
            // fails.
            query.R0(LovSchema.LovEntitySets.emitrSet);
            query.S0(LovSchema.LovEntityTypes.emitrType);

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
        // One string holds the whole entity; CREATOR expects nothing else in this Parcel entry.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
