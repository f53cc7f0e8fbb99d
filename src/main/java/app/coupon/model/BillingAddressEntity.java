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
 * Entity of baddressType. It is passed between components as a single parcel string.
 */
public class BillingAddressEntity extends v7_2 implements Parcelable {

    /**
     * Handles are resolved by name on baddressType. Each name, including its "_Badd" suffix, must
     * match the metadata exactly.
     */
    public static volatile dc dcracBadd = ODataModel.EntityTypes.baddressType.T("Dcrac_Badd");

    public static volatile dc kunnrBadd = ODataModel.EntityTypes.baddressType.T("Kunnr_Badd");

    public static volatile dc kunn2Badd = ODataModel.EntityTypes.baddressType.T("Kunn2_Badd");

    public static volatile dc doornoBadd = ODataModel.EntityTypes.baddressType.T("Doorno_Badd");

    public static volatile dc street1Badd = ODataModel.EntityTypes.baddressType.T("Street1_Badd");

    public static volatile dc street2Badd = ODataModel.EntityTypes.baddressType.T("Street2_Badd");

    public static volatile dc cityBadd = ODataModel.EntityTypes.baddressType.T("City_Badd");

    public static volatile dc pinBadd = ODataModel.EntityTypes.baddressType.T("Pin_Badd");

    /**
     * Applies defaults and passes no counts.
     */
    public BillingAddressEntity() {
        this(true, null);
    }

    public BillingAddressEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    public BillingAddressEntity(boolean withDefaults, j2_2 counts) {
        super(withDefaults, ODataModel.EntityTypes.baddressType, counts);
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
     * flags go unused. The entity is written as one string, so createFromParcel must read exactly
     * one string back.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        String values = ef.b(this, 32);
        dest.writeString(values);
    }

    public static final Parcelable.Creator<BillingAddressEntity> CREATOR = new Parcelable.Creator<BillingAddressEntity>() {
        @Override
        public BillingAddressEntity createFromParcel(android.os.Parcel source) {
            // Each unparcel builds a new CouponDataService over ODataModel.context.
            z9_2 provider = z9_2.g(ODataModel.context);
            y5_2 service = new CouponDataService(provider);
            String values = source.readString();
            u5_2 query = n8_2.B1(values);
            // Set and type are fixed on the query before it runs. The cast below relies on the
            // result being of this type.
            query.R0(ODataModel.EntitySets.baddressSet);
            query.S0(ODataModel.EntityTypes.baddressType);
            return (BillingAddressEntity) service.i(query).l();
        }

        @Override
        public BillingAddressEntity[] newArray(int size) {
            return new BillingAddressEntity[size];
        }
    };
}
