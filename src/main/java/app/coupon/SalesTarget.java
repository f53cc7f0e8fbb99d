package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * Entity of type EntityTypes.zSalesAnalyticsType. This class declares only property handles, with
 * no getters or setters.
 */
public class SalesTarget extends v7_2 implements Parcelable {
    public volatile static dc iFmonth = EntityTypes.zSalesAnalyticsType.T("IFmonth");

    public volatile static dc iMonth = EntityTypes.zSalesAnalyticsType.T("IMonth");

    public volatile static dc iTmonth = EntityTypes.zSalesAnalyticsType.T("ITmonth");

    public volatile static dc iUname = EntityTypes.zSalesAnalyticsType.T("IUname");

    public volatile static dc iYear = EntityTypes.zSalesAnalyticsType.T("IYear");

    public volatile static dc target = EntityTypes.zSalesAnalyticsType.T("Target");

    public volatile static dc actual = EntityTypes.zSalesAnalyticsType.T("Actual");

    public volatile static dc achvPer = EntityTypes.zSalesAnalyticsType.T("AchvPer");

    public volatile static dc type = EntityTypes.zSalesAnalyticsType.T("Type");

    public volatile static dc message = EntityTypes.zSalesAnalyticsType.T("Message");

    public SalesTarget() {
        this(true, null);
    }

    public SalesTarget(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public SalesTarget(final boolean withDefaults, final j2_2 tracer) {
        super(withDefaults, EntityTypes.zSalesAnalyticsType, tracer);
    }

    public static final Parcelable.Creator<SalesTarget> CREATOR = new Parcelable.Creator<SalesTarget>() {
        @Override
        public SalesTarget createFromParcel(Parcel parcel) {
            // A new provider and RetailService are built from the shared
            // ServiceModel.serviceModelInstance for every unparcelled object.
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 service = new RetailService(provider);
            String expr = parcel.readString();
            u5_2 query = n8_2.B1(expr);
            query.R0(EntitySets.zSalesAnalyticsSet);
            query.S0(EntityTypes.zSalesAnalyticsType);
            // The cast throws ClassCastException unless the result is a SalesTarget, so the set
            // and type given above must stay zSalesAnalyticsSet and zSalesAnalyticsType.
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
        // Only this one string is written, and createFromParcel reads exactly one back, so the two
        // must stay paired.
        String expr = ef.b(this, 32);
        parcel.writeString(expr);
    }

    @Override
    public boolean z0() {
        return true;
    }
}
