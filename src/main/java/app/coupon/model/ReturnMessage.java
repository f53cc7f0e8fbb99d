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

/**
 * Named ReturnMessage but bound to returnSet and returnType, both in createFromParcel and in the
 * constructors.
 */
public class ReturnMessage extends EntityValue implements Parcelable
{
    public static final Parcelable.Creator<ReturnMessage> CREATOR = new Parcelable.Creator<ReturnMessage>()
    {
        @Override
        public ReturnMessage createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            JsonEntityProvider entityProvider = JsonEntityProvider.g(ODataModel.context);
            DataService serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            DataQuery dataQuery = n8_2.B1(expression);
            // Set and type must stay in step with the returnType passed to super, since the result
            // is cast to ReturnMessage, which throws ClassCastException for any other class.
            dataQuery.R0(ODataModel.EntitySets.returnSet);
            dataQuery.S0(ODataModel.EntityTypes.returnType);
            return (ReturnMessage)serviceClient.i(dataQuery).l();
        }

        @Override
        public ReturnMessage[] newArray(int size)
        {
            return new ReturnMessage[size];
        }
    };

    public ReturnMessage()
    {
        this(true, null);
    }

    public ReturnMessage(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public ReturnMessage(boolean withDefaults, SparseMap indexOffsets)
    {
        super(withDefaults, ODataModel.EntityTypes.returnType, indexOffsets);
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
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    /**
     * Resolved once at class initialization; unlike the other model classes, these names carry no
     * suffix.
     */
    public static volatile Property type = ODataModel.EntityTypes.returnType.T("Type");
    public static volatile Property message = ODataModel.EntityTypes.returnType.T("Message");
}
