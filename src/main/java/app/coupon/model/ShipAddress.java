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
 * Named ShipAddress but bound to saddressSet and saddressType; its field names use the Sadd
 * suffix.
 */
public class ShipAddress extends v7_2 implements Parcelable
{
    public static final Parcelable.Creator<ShipAddress> CREATOR = new Parcelable.Creator<ShipAddress>()
    {
        @Override
        public ShipAddress createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            z9_2 entityProvider = z9_2.g(ODataModel.context);
            y5_2 serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            u5_2 dataQuery = n8_2.B1(expression);
            // Set and type must match the saddressType passed to super, because the result is cast
            // to ShipAddress.
            dataQuery.R0(ODataModel.EntitySets.saddressSet);
            dataQuery.S0(ODataModel.EntityTypes.saddressType);
            // The cast throws ClassCastException if the query yields any other class.
            return (ShipAddress)serviceClient.i(dataQuery).l();
        }

        @Override
        public ShipAddress[] newArray(int size)
        {
            return new ShipAddress[size];
        }
    };

    public ShipAddress()
    {
        this(true, null);
    }

    public ShipAddress(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public ShipAddress(boolean withDefaults, j2_2 indexOffsets)
    {
        super(withDefaults, ODataModel.EntityTypes.saddressType, indexOffsets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // One string, the only value CREATOR reads back; flags is not used.
        parcel.writeString(ef.b(this, 0x20));
    }

    /**
     * Resolved once, when ShipAddress is first initialized, from saddressType, so
     * ODataModel.EntityTypes has to be ready by then. Volatile but not final, so reassignments are
     * seen by all threads.
     */
    public static volatile dc dcracSadd = ODataModel.EntityTypes.saddressType.T("Dcrac_Sadd");
    public static volatile dc kunnrSadd = ODataModel.EntityTypes.saddressType.T("Kunnr_Sadd");
    public static volatile dc kunn2Sadd = ODataModel.EntityTypes.saddressType.T("Kunn2_Sadd");
    public static volatile dc doornoSadd = ODataModel.EntityTypes.saddressType.T("Doorno_Sadd");
    public static volatile dc street1Sadd = ODataModel.EntityTypes.saddressType.T("Street1_Sadd");
    public static volatile dc street2Sadd = ODataModel.EntityTypes.saddressType.T("Street2_Sadd");
    public static volatile dc citySadd = ODataModel.EntityTypes.saddressType.T("City_Sadd");
    public static volatile dc pinSadd = ODataModel.EntityTypes.saddressType.T("Pin_Sadd");
}
