/*
 * Defines the ship-to address entity of the coupon OData model as an EntityValue bound to
 * ODataModel.EntityTypes.saddressType, with static Property handles for its eight service
 * properties. Parcelling follows the same path as the other model classes: writeToParcel writes
 * one formatter string, and CREATOR reads it back through a new CouponDataService using
 * saddressSet and saddressType.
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

public class ShipAddress extends EntityValue implements Parcelable
{
    /**
     * The one string read here must be the one written by writeToParcel, so the two must change
     * together.
     */
    public static final Parcelable.Creator<ShipAddress> CREATOR = new Parcelable.Creator<ShipAddress>()
    {
        @Override
        public ShipAddress createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            JsonEntityProvider entityProvider = JsonEntityProvider.g(ODataModel.context);
            // A service is built on each call from the provider obtained with ODataModel.context,
            // which must be set first.
            DataService serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            DataQuery dataQuery = n8_2.B1(expression);
            // In ODataModel this entity's set and type are named saddress rather than shipAddress.
            dataQuery.R0(ODataModel.EntitySets.saddressSet);
            dataQuery.S0(ODataModel.EntityTypes.saddressType);
            // A result that is not a ShipAddress ends in a ClassCastException at this cast.
            return (ShipAddress)serviceClient.i(dataQuery).l();
        }

        @Override
        public ShipAddress[] newArray(int size)
        {
            return new ShipAddress[size];
        }
    };

    /**
     * Chains with withDefaults true and no index offsets.
     */
    public ShipAddress()
    {
        this(true, null);
    }

    public ShipAddress(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public ShipAddress(boolean withDefaults, SparseMap indexOffsets)
    {
        // The entity type is always saddressType.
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
        // flags is ignored, and 0x20 is passed to the formatter as it stands.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    /**
     * Built with saddressType.T at class initialization, so saddressType must already be non-null;
     * every service name ends in _Sadd. kunnrSadd and kunn2Sadd are separate properties.
     */
    public static volatile Property dcracSadd = ODataModel.EntityTypes.saddressType.T("Dcrac_Sadd");
    public static volatile Property kunnrSadd = ODataModel.EntityTypes.saddressType.T("Kunnr_Sadd");
    public static volatile Property kunn2Sadd = ODataModel.EntityTypes.saddressType.T("Kunn2_Sadd");
    public static volatile Property doornoSadd = ODataModel.EntityTypes.saddressType.T("Doorno_Sadd");
    public static volatile Property street1Sadd = ODataModel.EntityTypes.saddressType.T("Street1_Sadd");
    public static volatile Property street2Sadd = ODataModel.EntityTypes.saddressType.T("Street2_Sadd");
    public static volatile Property citySadd = ODataModel.EntityTypes.saddressType.T("City_Sadd");
    public static volatile Property pinSadd = ODataModel.EntityTypes.saddressType.T("Pin_Sadd");
}
