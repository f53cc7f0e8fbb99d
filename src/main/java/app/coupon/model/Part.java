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
 * Parcels as one string and is rebuilt through a query on partSet.
 */
public class Part extends v7_2 implements Parcelable
{
    public static final Parcelable.Creator<Part> CREATOR = new Parcelable.Creator<Part>()
    {
        @Override
        public Part createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            z9_2 entityProvider = z9_2.g(ODataModel.context);
            y5_2 serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            u5_2 dataQuery = n8_2.B1(expression);
            // Set and type must match the partType passed to super, because the result is cast to
            // Part.
            dataQuery.R0(ODataModel.EntitySets.partSet);
            dataQuery.S0(ODataModel.EntityTypes.partType);
            // The cast throws ClassCastException if the query yields any other class.
            return (Part)serviceClient.i(dataQuery).l();
        }

        @Override
        public Part[] newArray(int size)
        {
            return new Part[size];
        }
    };

    public Part()
    {
        this(true, null);
    }

    public Part(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public Part(boolean withDefaults, j2_2 indexOffsets)
    {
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
        // One string, the only value CREATOR reads back; flags is not used.
        parcel.writeString(ef.b(this, 0x20));
    }

    /**
     * Resolved once, when Part is first initialized, from partType; volatile but not final, so
     * reassignments are seen by all threads.
     */
    public static volatile dc dcracPart = ODataModel.EntityTypes.partType.T("Dcrac_Part");
    public static volatile dc part1Part = ODataModel.EntityTypes.partType.T("Part1_Part");
    public static volatile dc partdPart = ODataModel.EntityTypes.partType.T("Partd_Part");
    public static volatile dc qtyPart = ODataModel.EntityTypes.partType.T("Qty_Part");
    public static volatile dc ratePart = ODataModel.EntityTypes.partType.T("Rate_Part");
    public static volatile dc currencyPart = ODataModel.EntityTypes.partType.T("Currency_Part");
    public static volatile dc tvaluePart = ODataModel.EntityTypes.partType.T("Tvalue_Part");
}
