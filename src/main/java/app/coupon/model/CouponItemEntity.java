/*
 * Models a couponItemType entity with seventeen properties and lets it cross Android component
 * boundaries as a Parcelable. It exposes only static Property handles, resolved by name on
 * couponItemType when the class is initialized, and declares no typed getters or setters.
 * writeToParcel flattens the entity into one string through EntityJsonFormatter.b. The CREATOR
 * reverses that by turning the string into a DataQuery with n8_2.B1, scoping it to couponItemSet
 * and couponItemType, and running it on a newly built CouponDataService.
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

public class CouponItemEntity extends EntityValue implements Parcelable {

    /**
     * The handles are static and volatile rather than final, so a reassignment changes the handle
     * for every instance and other threads see it at once.
     */
    public static volatile Property mandt = ODataModel.EntityTypes.couponItemType.T("Mandt");

    public static volatile Property zuid = ODataModel.EntityTypes.couponItemType.T("Zuid");

    public static volatile Property ztrnId = ODataModel.EntityTypes.couponItemType.T("ZtrnId");

    public static volatile Property zmobileNum = ODataModel.EntityTypes.couponItemType.T("ZmobileNum");

    public static volatile Property zcouponId = ODataModel.EntityTypes.couponItemType.T("ZcouponId");

    public static volatile Property zcouponValue = ODataModel.EntityTypes.couponItemType.T("ZcouponValue");

    public static volatile Property kunnr = ODataModel.EntityTypes.couponItemType.T("Kunnr");

    /**
     * Each Java field name camel-cases the service name, for example ProcessingFlag becomes
     * processingFlag; only the string argument ties a field to the service's property.
     */
    public static volatile Property processingFlag = ODataModel.EntityTypes.couponItemType.T("ProcessingFlag");

    public static volatile Property status = ODataModel.EntityTypes.couponItemType.T("Status");

    public static volatile Property sflar = ODataModel.EntityTypes.couponItemType.T("Sflar");

    public static volatile Property erdat = ODataModel.EntityTypes.couponItemType.T("Erdat");

    public static volatile Property erzet = ODataModel.EntityTypes.couponItemType.T("Erzet");

    public static volatile Property ernam = ODataModel.EntityTypes.couponItemType.T("Ernam");

    public static volatile Property aenam = ODataModel.EntityTypes.couponItemType.T("Aenam");

    public static volatile Property aedat = ODataModel.EntityTypes.couponItemType.T("Aedat");

    public static volatile Property ztimeChan = ODataModel.EntityTypes.couponItemType.T("ZtimeChan");

    public static volatile Property delflg = ODataModel.EntityTypes.couponItemType.T("Delflg");

    public CouponItemEntity() {
        this(true, null);
    }

    public CouponItemEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * All constructor paths end here with couponItemType, and the no-argument form is the same as
     * calling this one with true and null.
     */
    public CouponItemEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, ODataModel.EntityTypes.couponItemType, counts);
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
        // The flags argument does not change the output, and the whole entity goes out as a single
        // string.
        String values = EntityJsonFormatter.b(this, 32);
        dest.writeString(values);
    }

    public static final Parcelable.Creator<CouponItemEntity> CREATOR = new Parcelable.Creator<CouponItemEntity>() {
        @Override
        public CouponItemEntity createFromParcel(android.os.Parcel source) {
            JsonEntityProvider provider = JsonEntityProvider.g(ODataModel.context);
            // Constructing the service repeats the provider setup in CouponDataService on every
            // unparcel.
            DataService service = new CouponDataService(provider);
            String values = source.readString();
            DataQuery query = n8_2.B1(values);
            query.R0(ODataModel.EntitySets.couponItemSet);
            // Both the set and the type are fixed before the query runs, so the result matches the
            // cast below.
            query.S0(ODataModel.EntityTypes.couponItemType);
            // If the service returns a different entity class, this cast throws
            // ClassCastException.
            return (CouponItemEntity) service.i(query).l();
        }

        @Override
        public CouponItemEntity[] newArray(int size) {
            // The slots start as null, as the Parcelable.Creator contract expects.
            return new CouponItemEntity[size];
        }
    };
}
