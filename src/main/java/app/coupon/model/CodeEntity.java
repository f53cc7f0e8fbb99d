/*
 * Represents a codeType entity with the three properties Mandt, Scncd and Dcrac, and makes it
 * Parcelable. The entity is written as the single string from EntityJsonFormatter.b and rebuilt
 * through a query on codeSet run by a new CouponDataService.
 */
package app.coupon.model;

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

public class CodeEntity extends EntityValue implements Parcelable {

    /**
     * Looked up on codeType when the class is initialized; CouponItemEntity also declares a mandt
     * handle, but that one is looked up on a different entity type.
     */
    public static volatile Property mandt = ODataModel.EntityTypes.codeType.T("Mandt");

    public static volatile Property scncd = ODataModel.EntityTypes.codeType.T("Scncd");

    public static volatile Property dcrac = ODataModel.EntityTypes.codeType.T("Dcrac");

    public CodeEntity() {
        this(true, null);
    }

    public CodeEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * withDefaults and counts pass straight to EntityValue, while the type is always codeType.
     */
    public CodeEntity(boolean withDefaults, SparseMap counts) {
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

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The whole entity travels as one string, and createFromParcel reads back exactly one.
        String values = EntityJsonFormatter.b(this, 32);
        dest.writeString(values);
    }

    public static final Parcelable.Creator<CodeEntity> CREATOR = new Parcelable.Creator<CodeEntity>() {
        @Override
        public CodeEntity createFromParcel(android.os.Parcel source) {
            JsonEntityProvider provider = JsonEntityProvider.g(ODataModel.context);
            // A new provider and service are built on every call, which repeats the
            // CouponDataService constructor's setup each time.
            DataService service = new CouponDataService(provider);
            String values = source.readString();
            DataQuery query = n8_2.B1(values);
            // Setting both the set and the type before the query runs lets the result be cast to
            // CodeEntity.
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
