/*
 * Wraps the zHubpgaganlysType entity type of ServiceModel as a Parcelable Java class. Construction
 * binds an instance to that type. writeToParcel stores the entity as one String. CREATOR rebuilds
 * it by turning that String into a DataQuery on zHubpgaganlysSet and passing it to a new
 * RetailService. The class has no typed getters, so its eleven static Property fields are the way
 * callers reach values through the EntityValue base.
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

public class MonthlySales extends EntityValue implements Parcelable {
    /**
     * The other constructor can disable setting values from the default constructor.
     */
    public MonthlySales() {
        this(true);
    }

    /**
     * Create MonthlySales entity, optionally with default property values.
     */
    public MonthlySales(boolean withDefaultValues) {
        this(withDefaultValues, null);
    }

    /**
     * Every constructor chain ends here, tying each instance to zHubpgaganlysType; the shorter
     * constructors pass a null placeholder.
     */
    public MonthlySales(boolean withDefaultValues, SparseMap placeholder) {
        super(withDefaultValues, ServiceModel.EntityTypes.zHubpgaganlysType, placeholder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Parcelable.Creator<MonthlySales> CREATOR = new Parcelable.Creator<MonthlySales>() {
        @Override
        public MonthlySales createFromParcel(Parcel in) {
            // One new client is built per call, never reused.
            DataService client = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));
            // Reads exactly the one String that writeToParcel wrote.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zHubpgaganlysSet);
            query.S0(ServiceModel.EntityTypes.zHubpgaganlysType);
            // Throws ClassCastException if the result is not a MonthlySales.
            return (MonthlySales) client.i(query).l();
        }

        @Override
        public MonthlySales[] newArray(int size) {
            return new MonthlySales[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this String, so it alone decides what survives the round trip.
        String expressionString = EntityJsonFormatter.b(this, 32);
        dest.writeString(expressionString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Property constants
    public static volatile Property imonth = ServiceModel.EntityTypes.zHubpgaganlysType.T("IMonth");
    public static volatile Property imvgr1 = ServiceModel.EntityTypes.zHubpgaganlysType.T("IMvgr1");
    public static volatile Property imvgr2 = ServiceModel.EntityTypes.zHubpgaganlysType.T("IMvgr2");
    public static volatile Property ipgag = ServiceModel.EntityTypes.zHubpgaganlysType.T("IPgag");
    public static volatile Property iuname = ServiceModel.EntityTypes.zHubpgaganlysType.T("IUname");
    public static volatile Property iyear = ServiceModel.EntityTypes.zHubpgaganlysType.T("IYear");
    public static volatile Property pgagNm = ServiceModel.EntityTypes.zHubpgaganlysType.T("PgagNm");
    public static volatile Property salVal = ServiceModel.EntityTypes.zHubpgaganlysType.T("SalVal");
    public static volatile Property hubNm = ServiceModel.EntityTypes.zHubpgaganlysType.T("HubNm");
    /**
     * These come from zHubpgaganlysType, so they belong to MonthlySales rather than to the
     * same-named fields of the other entity classes.
     */
    public static volatile Property type = ServiceModel.EntityTypes.zHubpgaganlysType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zHubpgaganlysType.T("Message");

}
