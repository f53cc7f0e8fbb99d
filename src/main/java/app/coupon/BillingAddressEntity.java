package app.coupon;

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
 * Entity bound to tBaddressType and tBaddressSet. Its property names all carry the _Badd suffix,
 * and these strings must keep that suffix exactly.
 */
public class BillingAddressEntity extends v7_2 implements Parcelable {
    public static final Creator<BillingAddressEntity> CREATOR = new Creator<BillingAddressEntity>() {
        @Override
        public BillingAddressEntity createFromParcel(Parcel in) {
            // A new RetailService is created per unparcel. R0 and S0 must stay tBaddressSet and
            // tBaddressType, or the cast below throws ClassCastException.
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 serviceClient = new RetailService(provider);
            u5_2 dataQuery = n8_2.B1(in.readString());
            dataQuery.R0(ServiceModel.EntitySets.tBaddressSet);
            dataQuery.S0(ServiceModel.EntityTypes.tBaddressType);
            return (BillingAddressEntity) serviceClient.i(dataQuery).l();
        }

        @Override
        public BillingAddressEntity[] newArray(int size) {
            return new BillingAddressEntity[size];
        }
    };
    /**
     * These are evaluated at class load from tBaddressType, so a null type there makes
     * initialisation fail.
     */
    public static volatile dc dcracBadd = ServiceModel.EntityTypes.tBaddressType.T("Dcrac_Badd");
    public static volatile dc kunnrBadd = ServiceModel.EntityTypes.tBaddressType.T("Kunnr_Badd");
    public static volatile dc kunn2Badd = ServiceModel.EntityTypes.tBaddressType.T("Kunn2_Badd");
    public static volatile dc doornoBadd = ServiceModel.EntityTypes.tBaddressType.T("Doorno_Badd");
    public static volatile dc street1Badd = ServiceModel.EntityTypes.tBaddressType.T("Street1_Badd");
    public static volatile dc street2Badd = ServiceModel.EntityTypes.tBaddressType.T("Street2_Badd");
    public static volatile dc cityBadd = ServiceModel.EntityTypes.tBaddressType.T("City_Badd");
    public static volatile dc pinBadd = ServiceModel.EntityTypes.tBaddressType.T("Pin_Badd");

    public BillingAddressEntity() {
        this(true, null);
    }

    public BillingAddressEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    /**
     * Every constructor ends here, so instances always carry tBaddressType.
     */
    public BillingAddressEntity(boolean isWithDefaultValue, j2_2 retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.tBaddressType, retainedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Exactly one string goes into the parcel, read back by the single readString in CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ef.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
