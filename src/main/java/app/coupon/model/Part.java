/*
 * Defines the part entity of the coupon OData model as an EntityValue bound to
 * ODataModel.EntityTypes.partType, with static Property handles for its seven service properties
 * and no typed accessors. An instance crosses a Parcel as one string from EntityJsonFormatter, and
 * CREATOR rebuilds it through a new CouponDataService over the partSet and partType pair.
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

public class Part extends EntityValue implements Parcelable
{
    /**
     * Reads exactly the one string that writeToParcel writes; the two methods must change
     * together.
     */
    public static final Parcelable.Creator<Part> CREATOR = new Parcelable.Creator<Part>()
    {
        @Override
        public Part createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            JsonEntityProvider entityProvider = JsonEntityProvider.g(ODataModel.context);
            // A new service is built on each unparcel from the provider obtained with
            // ODataModel.context.
            DataService serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            DataQuery dataQuery = n8_2.B1(expression);
            // R0 and S0 are given partSet and partType, which matches the cast to Part below; a
            // non-Part result ends in a ClassCastException.
            dataQuery.R0(ODataModel.EntitySets.partSet);
            dataQuery.S0(ODataModel.EntityTypes.partType);
            return (Part)serviceClient.i(dataQuery).l();
        }

        @Override
        public Part[] newArray(int size)
        {
            return new Part[size];
        }
    };

    /**
     * Uses withDefaults true and no index offsets.
     */
    public Part()
    {
        this(true, null);
    }

    public Part(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public Part(boolean withDefaults, SparseMap indexOffsets)
    {
        // The entity type is fixed to partType for every constructor.
        super(withDefaults, ODataModel.EntityTypes.partType, indexOffsets);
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
        // flags is not used, and 0x20 is passed to the formatter as it stands.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    /**
     * Values are read and written only through these handles, since the class has no getters or
     * setters. Each is built with partType.T and a name ending in _Part when the class is
     * initialized, so partType must already be non-null.
     */
    public static volatile Property dcracPart = ODataModel.EntityTypes.partType.T("Dcrac_Part");
    public static volatile Property part1Part = ODataModel.EntityTypes.partType.T("Part1_Part");
    public static volatile Property partdPart = ODataModel.EntityTypes.partType.T("Partd_Part");
    public static volatile Property qtyPart = ODataModel.EntityTypes.partType.T("Qty_Part");
    public static volatile Property ratePart = ODataModel.EntityTypes.partType.T("Rate_Part");
    public static volatile Property currencyPart = ODataModel.EntityTypes.partType.T("Currency_Part");
    public static volatile Property tvaluePart = ODataModel.EntityTypes.partType.T("Tvalue_Part");
}
