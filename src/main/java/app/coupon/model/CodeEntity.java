package app.coupon.model;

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
 * Entity of codeType. It is parcelled as one string, like the other entities here.
 */
public class CodeEntity extends v7_2 implements Parcelable {

    /**
     * Names are resolved on codeType and must match its metadata exactly.
     */
    public static volatile dc mandt = ODataModel.EntityTypes.codeType.T("Mandt");

    public static volatile dc scncd = ODataModel.EntityTypes.codeType.T("Scncd");

    public static volatile dc dcrac = ODataModel.EntityTypes.codeType.T("Dcrac");

    public CodeEntity() {
        this(true, null);
    }

    public CodeEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    public CodeEntity(boolean withDefaults, j2_2 counts) {
        super(withDefaults, ODataModel.EntityTypes.codeType, counts);
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as one string through ef.b with flag 32, the same value every entity here uses.
     * createFromParcel reads that single string back.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        String values = ef.b(this, 32);
        dest.writeString(values);
    }

    public static final Parcelable.Creator<CodeEntity> CREATOR = new Parcelable.Creator<CodeEntity>() {
        @Override
        public CodeEntity createFromParcel(android.os.Parcel source) {
            // A fresh service is built per call. The query is then pinned to codeSet and codeType
            // before it runs.
            z9_2 provider = z9_2.g(ODataModel.context);
            y5_2 service = new CouponDataService(provider);
            String values = source.readString();
            u5_2 query = n8_2.B1(values);
            query.R0(ODataModel.EntitySets.codeSet);
            query.S0(ODataModel.EntityTypes.codeType);
            return (CodeEntity) service.i(query).l();
        }

        @Override
        public CodeEntity[] newArray(int size) {
            return new CodeEntity[size];
        }
    };
}
