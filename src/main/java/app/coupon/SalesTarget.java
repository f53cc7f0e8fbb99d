/*
 * Represents one zSalesAnalyticsType entity through ten static Property handles, among them
 * Target, Actual and AchvPer, with no typed getters or setters in this class. It travels as
 * Parcelable in one JSON string. writeToParcel writes that string, and CREATOR reads it back into
 * a DataQuery bound to zSalesAnalyticsSet and zSalesAnalyticsType, taking the entity from a new
 * RetailService.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

public class SalesTarget extends EntityValue implements Parcelable {
    /**
     * Handles are fetched once at class initialisation by their quoted names; the I-prefixed ones
     * sit beside the result properties on the same type.
     */
    public volatile static Property iFmonth = EntityTypes.zSalesAnalyticsType.T("IFmonth");

    public volatile static Property iMonth = EntityTypes.zSalesAnalyticsType.T("IMonth");

    public volatile static Property iTmonth = EntityTypes.zSalesAnalyticsType.T("ITmonth");

    public volatile static Property iUname = EntityTypes.zSalesAnalyticsType.T("IUname");

    public volatile static Property iYear = EntityTypes.zSalesAnalyticsType.T("IYear");

    public volatile static Property target = EntityTypes.zSalesAnalyticsType.T("Target");

    public volatile static Property actual = EntityTypes.zSalesAnalyticsType.T("Actual");

    public volatile static Property achvPer = EntityTypes.zSalesAnalyticsType.T("AchvPer");

    public volatile static Property type = EntityTypes.zSalesAnalyticsType.T("Type");

    public volatile static Property message = EntityTypes.zSalesAnalyticsType.T("Message");

    public SalesTarget() {
        this(true, null);
    }

    public SalesTarget(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public SalesTarget(final boolean withDefaults, final SparseMap tracer) {
        super(withDefaults, EntityTypes.zSalesAnalyticsType, tracer);
    }

    public static final Parcelable.Creator<SalesTarget> CREATOR = new Parcelable.Creator<SalesTarget>() {
        @Override
        public SalesTarget createFromParcel(Parcel parcel) {
            // Provider and service are rebuilt for every entity read from a parcel; the string
            // read must be the one writeToParcel wrote, in the same position.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService service = new RetailService(provider);
            String expr = parcel.readString();
            DataQuery query = n8_2.B1(expr);
            query.R0(EntitySets.zSalesAnalyticsSet);
            query.S0(EntityTypes.zSalesAnalyticsType);
            return (SalesTarget) service.i(query).l();
        }

        @Override
        public SalesTarget[] newArray(int size) {
            return new SalesTarget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Whole entity as one string, with the flag used by the other entity classes, so CREATOR
        // can parse it back.
        String expr = EntityJsonFormatter.b(this, 32);
        parcel.writeString(expr);
    }

    @Override
    public boolean z0() {
        return true;
    }
}
