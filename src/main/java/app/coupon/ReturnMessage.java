/*
 * Wraps the tReturnType entity type of ServiceModel as a Parcelable Java class. The entity crosses
 * a parcel as one String written by writeToParcel. CREATOR turns that String into a DataQuery on
 * tReturnSet and passes it to a new RetailService to get it back. Nine static Property fields name
 * the type's properties; there are no typed getters, so values are reached through the EntityValue
 * base with these fields.
 */
package app.coupon;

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

public class ReturnMessage extends EntityValue implements Parcelable {
    /**
     * The other constructor can disable setting values from the default constructor.
     */
    public ReturnMessage() {
        this(true);
    }

    /**
     * Create ReturnMessage entity, optionally with default property values.
     */
    public ReturnMessage(boolean withDefaultValues) {
        this(withDefaultValues, null);
    }

    /**
     * Every constructor chain ends here, tying each instance to tReturnType; the shorter
     * constructors pass a null placeholder.
     */
    public ReturnMessage(boolean withDefaultValues, SparseMap placeholder) {
        super(withDefaultValues, ServiceModel.EntityTypes.tReturnType, placeholder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Parcelable.Creator<ReturnMessage> CREATOR = new Parcelable.Creator<ReturnMessage>() {
        @Override
        public ReturnMessage createFromParcel(Parcel in) {
            // A new client is built on each call.
            DataService client = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));
            // Consumes the one String that writeToParcel wrote; the two must stay in step.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.tReturnSet);
            query.S0(ServiceModel.EntityTypes.tReturnType);
            // Throws ClassCastException if the result is not a ReturnMessage.
            return (ReturnMessage) client.i(query).l();
        }

        @Override
        public ReturnMessage[] newArray(int size) {
            return new ReturnMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this String is written, so nothing else about the entity crosses the parcel.
        String expressionString = EntityJsonFormatter.b(this, 32);
        dest.writeString(expressionString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Property constants
    public static volatile Property type = ServiceModel.EntityTypes.tReturnType.T("Type");
    public static volatile Property code = ServiceModel.EntityTypes.tReturnType.T("Code");
    public static volatile Property message = ServiceModel.EntityTypes.tReturnType.T("Message");
    public static volatile Property logNo = ServiceModel.EntityTypes.tReturnType.T("LogNo");
    public static volatile Property logMsgNo = ServiceModel.EntityTypes.tReturnType.T("LogMsgNo");
    public static volatile Property messageV1 = ServiceModel.EntityTypes.tReturnType.T("MessageV1");
    public static volatile Property messageV2 = ServiceModel.EntityTypes.tReturnType.T("MessageV2");
    public static volatile Property messageV3 = ServiceModel.EntityTypes.tReturnType.T("MessageV3");
    public static volatile Property messageV4 = ServiceModel.EntityTypes.tReturnType.T("MessageV4");
}
