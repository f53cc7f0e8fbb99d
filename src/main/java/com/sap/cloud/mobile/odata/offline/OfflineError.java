/*
 * Entity class for the offline error type. It exposes fourteen static Property handles read by
 * name from OfflineService.EntityTypes.errorType. For Parcel transport the whole entity is written
 * as one string by EntityJsonFormatter. It is read back through an OfflineEntityQuery, with the
 * query scoped to the error archive set and the error type.
 */
package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.core.SparseMap;

public class OfflineError
        extends EntityValue
        implements Parcelable {
    /**
     * Each handle is looked up on errorType when the class loads. It is volatile because
     * OfflineInitializer.bindEntities may replace it with one taken from the type of a newly bound
     * context.
     */
    public static volatile Property requestBody = OfflineService.EntityTypes.errorType.T("RequestBody");

    public static volatile Property requestId = OfflineService.EntityTypes.errorType.T("RequestID");

    public static volatile Property customTag = OfflineService.EntityTypes.errorType.T("CustomTag");

    public static volatile Property domain = OfflineService.EntityTypes.errorType.T("Domain");

    public static volatile Property httpStatusCode = OfflineService.EntityTypes.errorType.T("HTTPStatusCode");

    public static volatile Property code = OfflineService.EntityTypes.errorType.T("Code");

    public static volatile Property message = OfflineService.EntityTypes.errorType.T("Message");

    public static volatile Property innerError = OfflineService.EntityTypes.errorType.T("InnerError");

    public static volatile Property requestMethod = OfflineService.EntityTypes.errorType.T("RequestMethod");

    public static volatile Property requestUrl = OfflineService.EntityTypes.errorType.T("RequestURL");

    public static volatile Property affectedEntity = OfflineService.EntityTypes.errorType.T("AffectedEntity");

    public static volatile Property requestEntity = OfflineService.EntityTypes.errorType.T("RequestEntity");

    public static volatile Property dependentRequests = OfflineService.EntityTypes.errorType.T("DependentRequests");

    public static volatile Property customHeaders = OfflineService.EntityTypes.errorType.T("CustomHeaders");

    OfflineError() {
        this(true, null);
    }

    /**
     * EntityFactories.ErrorFactory calls this constructor with false.
     */
    OfflineError(boolean withDefaults_r) {
        this(withDefaults_r, null);
    }

    public OfflineError(boolean withDefaults_r, SparseMap path_r) {
        super(withDefaults_r, OfflineService.EntityTypes.errorType, path_r);
    }

    public static final Parcelable.Creator<OfflineError> CREATOR = new Parcelable.Creator<OfflineError>() {
        // OfflineService.service and OfflineService.EntitySets.errorArchive are both read when
        // this runs, so a parcel read after OfflineInitializer.initialize uses the rebound context
        // and set. Unlike CustomHeader, the query is given a named entity set.
        public OfflineError createFromParcel(Parcel parcel_r) {
            JsonEntityProvider wrapper_r = JsonEntityProvider.g(OfflineService.service);
            DataService client_r = new OfflineEntityQuery(wrapper_r);
            DataQuery query_r = n8_2.B1(parcel_r.readString());
            query_r.R0(OfflineService.EntitySets.errorArchive);
            query_r.S0(OfflineService.EntityTypes.errorType);
            return (OfflineError) client_r.i(query_r).l();
        }

        public OfflineError[] newArray(int size_r) {
            return new OfflineError[size_r];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel_r, int flags_r) {
        // Mirror of createFromParcel: one string is written and one string is read, in the same
        // order.
        parcel_r.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
