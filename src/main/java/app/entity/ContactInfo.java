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
 * Entity bound to mobileType, read from mobileSet when unparceled.
 */
public class ContactInfo extends v7_2 implements Parcelable {
    public ContactInfo() {
        this(true, null);
    }

    public ContactInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    public ContactInfo(boolean withDefaults, j2_2 use2) {
        super(withDefaults, LovSchema.LovEntityTypes.mobileType, use2);
    }

    public static volatile dc user = LovSchema.LovEntityTypes.mobileType.T("IUser");

    public static volatile dc isno = LovSchema.LovEntityTypes.mobileType.T("Isno");

    public static volatile dc alcse = LovSchema.LovEntityTypes.mobileType.T("Alcse");

    public static volatile dc kunnr = LovSchema.LovEntityTypes.mobileType.T("Kunnr");

    public static volatile dc mobileNum = LovSchema.LovEntityTypes.mobileType.T("ZmobileNum");

    public static volatile dc type = LovSchema.LovEntityTypes.mobileType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.mobileType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Both getters go through the static descriptors, so reassigning kunnr or mobileNum changes
     * every instance.
     */
    public String getKunnr(){
        return ze.g0(l0(ContactInfo.kunnr));
    }

    public String getMobileNum(){
        return ze.g0(l0(ContactInfo.mobileNum));
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            z9_2 eprov = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(eprov);
            // This is the single string that writeToParcel wrote.
            u5_2 query = n8_2.B1(source.readString());

            // The set and type must stay the mobileSet and mobileType pair that matches the
            // constructor.
            query.R0(LovSchema.LovEntitySets.mobileSet);
            query.S0(LovSchema.LovEntityTypes.mobileType);

            // Throws ClassCastException if the result is not a ContactInfo.
            return (ContactInfo)service.i(query).l();
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    /**
     * No conversion happens here. The list must already hold ContactInfo entities, or the error
     * surfaces where an element is used.
     */
    public static List<ContactInfo> parseList(w7_2 list) {
        return y0_2.a(list.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored and only one string is written, paired with the one readString above.
        dest.writeString(ef.b(this, 32));
    }
}
