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
 * Entity of couponItemType. It parcels as one string and is rebuilt through a new service client.
 */
public class CouponItemEntity extends v7_2 implements Parcelable {

    /**
     * Handles resolve by the exact property name, case included, as in "ZtrnId" and
     * "ZcouponValue". Renaming a Java field leaves the looked-up name unchanged.
     */
    public static volatile dc mandt = ODataModel.EntityTypes.couponItemType.T("Mandt");

    public static volatile dc zuid = ODataModel.EntityTypes.couponItemType.T("Zuid");

    public static volatile dc ztrnId = ODataModel.EntityTypes.couponItemType.T("ZtrnId");

    public static volatile dc zmobileNum = ODataModel.EntityTypes.couponItemType.T("ZmobileNum");

    public static volatile dc zcouponId = ODataModel.EntityTypes.couponItemType.T("ZcouponId");

    public static volatile dc zcouponValue = ODataModel.EntityTypes.couponItemType.T("ZcouponValue");

    public static volatile dc kunnr = ODataModel.EntityTypes.couponItemType.T("Kunnr");

    public static volatile dc processingFlag = ODataModel.EntityTypes.couponItemType.T("ProcessingFlag");

    public static volatile dc status = ODataModel.EntityTypes.couponItemType.T("Status");

    public static volatile dc sflar = ODataModel.EntityTypes.couponItemType.T("Sflar");

    public static volatile dc erdat = ODataModel.EntityTypes.couponItemType.T("Erdat");

    public static volatile dc erzet = ODataModel.EntityTypes.couponItemType.T("Erzet");

    public static volatile dc ernam = ODataModel.EntityTypes.couponItemType.T("Ernam");

    public static volatile dc aenam = ODataModel.EntityTypes.couponItemType.T("Aenam");

    public static volatile dc aedat = ODataModel.EntityTypes.couponItemType.T("Aedat");

    public static volatile dc ztimeChan = ODataModel.EntityTypes.couponItemType.T("ZtimeChan");

    public static volatile dc delflg = ODataModel.EntityTypes.couponItemType.T("Delflg");

    /**
     * Applies defaults with no counts. Pass false to the next constructor to skip the defaults.
     */
    public CouponItemEntity() {
        this(true, null);
    }

    public CouponItemEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    public CouponItemEntity(boolean withDefaults, j2_2 counts) {
        super(withDefaults, ODataModel.EntityTypes.couponItemType, counts);
    }

    /**
     * Returns true for every instance of this type.
     */
    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored. The whole entity goes into one string, read back as one string by
     * createFromParcel.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        String values = ef.b(this, 32);
        dest.writeString(values);
    }

    public static final Parcelable.Creator<CouponItemEntity> CREATOR = new Parcelable.Creator<CouponItemEntity>() {
        @Override
        public CouponItemEntity createFromParcel(android.os.Parcel source) {
            // Reading ODataModel.context initializes ODataModel on first use. Each call also
            // builds its own CouponDataService.
            z9_2 provider = z9_2.g(ODataModel.context);
            y5_2 service = new CouponDataService(provider);
            String values = source.readString();
            u5_2 query = n8_2.B1(values);
            // Both the set and the type name couponItem before the query runs, since the result is
            // cast to CouponItemEntity.
            query.R0(ODataModel.EntitySets.couponItemSet);
            query.S0(ODataModel.EntityTypes.couponItemType);
            return (CouponItemEntity) service.i(query).l();
        }

        @Override
        public CouponItemEntity[] newArray(int size) {
            return new CouponItemEntity[size];
        }
    };
}
