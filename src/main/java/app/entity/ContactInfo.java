/*
 * Wraps one entity of LovSchema's mobileType as an OData EntityValue that can also be passed
 * through an Android Parcel. The static Property handles name the entity's fields, and two getters
 * read Kunnr and ZmobileNum back as strings. Parceling is a round trip. writeToParcel stores the
 * whole entity as one string. CREATOR reads that string back, turns it into a query bound to
 * mobileSet and mobileType, and runs it through a LovService built over LovSchema.store to rebuild
 * the entity.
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

public class ContactInfo extends EntityValue implements Parcelable {
    /**
     * Uses withDefaults = true and no SparseMap.
     */
    public ContactInfo() {
        this(true, null);
    }

    public ContactInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Every constructor ends here, so each instance is tied to mobileType, the same type the
     * Property handles below are looked up on.
     */
    public ContactInfo(boolean withDefaults, SparseMap use2) {
        super(withDefaults, LovSchema.LovEntityTypes.mobileType, use2);
    }

    /**
     * Each handle is looked up once, by its service-side name, on mobileType when the class is
     * loaded.
     */
    public static volatile Property user = LovSchema.LovEntityTypes.mobileType.T("IUser");

    public static volatile Property isno = LovSchema.LovEntityTypes.mobileType.T("Isno");

    public static volatile Property alcse = LovSchema.LovEntityTypes.mobileType.T("Alcse");

    public static volatile Property kunnr = LovSchema.LovEntityTypes.mobileType.T("Kunnr");

    public static volatile Property mobileNum = LovSchema.LovEntityTypes.mobileType.T("ZmobileNum");

    public static volatile Property type = LovSchema.LovEntityTypes.mobileType.T("Type");

    public static volatile Property message = LovSchema.LovEntityTypes.mobileType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Reads the Kunnr value and passes it through ze.g0 to get a String; getMobileNum does the
     * same for ZmobileNum.
     */
    public String getKunnr(){
        return ze.g0(l0(ContactInfo.kunnr));
    }

    public String getMobileNum(){
        return ze.g0(l0(ContactInfo.mobileNum));
    }

    /**
     * Android looks up this public static field by name when it rebuilds a ContactInfo from a
     * Parcel.
     */
    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            JsonEntityProvider eprov = JsonEntityProvider.g(LovSchema.store);
            DataService service = new LovService(eprov);
            // Reads the single string that writeToParcel wrote; reading any other number of items
            // would misalign the Parcel.
            DataQuery query = n8_2.B1(source.readString());

            // Binds the query to mobileSet and mobileType so the result has the type that the
            // ContactInfo cast below relies on.
            query.R0(LovSchema.LovEntitySets.mobileSet);
            query.S0(LovSchema.LovEntityTypes.mobileType);

            return (ContactInfo)service.i(query).l();
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    /**
     * Gives the entries of list as List<ContactInfo>; pass only lists read from mobileSet so each
     * entry is a ContactInfo.
     */
    public static List<ContactInfo> parseList(EntityValueList list) {
        return ListCast.a(list.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, the counterpart of the single readString in CREATOR.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
