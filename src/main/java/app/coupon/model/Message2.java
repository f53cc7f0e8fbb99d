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
 * Named Message2 but bound to returnSet and returnType, both in createFromParcel and in the
 * constructors.
 */
public class Message2 extends v7_2 implements Parcelable
{
    public static final Parcelable.Creator<Message2> CREATOR = new Parcelable.Creator<Message2>()
    {
        @Override
        public Message2 createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            z9_2 entityProvider = z9_2.g(ODataModel.context);
            y5_2 serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            u5_2 dataQuery = n8_2.B1(expression);
            // Set and type must stay in step with the returnType passed to super, since the result
            // is cast to Message2, which throws ClassCastException for any other class.
            dataQuery.R0(ODataModel.EntitySets.returnSet);
            dataQuery.S0(ODataModel.EntityTypes.returnType);
            return (Message2)serviceClient.i(dataQuery).l();
        }

        @Override
        public Message2[] newArray(int size)
        {
            return new Message2[size];
        }
    };

    public Message2()
    {
        this(true, null);
    }

    public Message2(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public Message2(boolean withDefaults, j2_2 indexOffsets)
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
        parcel.writeString(ef.b(this, 0x20));
    }

    /**
     * Resolved once at class initialization; unlike the other model classes, these names carry no
     * suffix.
     */
    public static volatile dc type = ODataModel.EntityTypes.returnType.T("Type");
    public static volatile dc message = ODataModel.EntityTypes.returnType.T("Message");
}
