package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.CountingIntArray;
import com.sap.cloud.mobile.odata.Property2;
import com.sap.cloud.mobile.odata.ExpressionFormatter;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.ServiceClient;
import com.sap.cloud.mobile.odata.JsonEntityProviderWrapper;

/**
 * Entry of request archive.
 */
public class RequestArchiveEntry extends EntityValue implements Parcelable {
    /**
     * The static field representing the {@code RequestID} property.
     */
    public static volatile Property2 requestIdProperty =
        OfflineService.EntityTypes.requestType.getProperty("RequestID");

    /**
     * The static field representing the {@code Status} property.
     */
    public static volatile Property2 statusProperty =
        OfflineService.EntityTypes.requestType.getProperty("Status");

    /**
     * The static field representing the {@code Method} property.
     */
    public static volatile Property2 methodProperty =
        OfflineService.EntityTypes.requestType.getProperty("Method");

    /**
     * The static field representing the {@code URL} property.
     */
    public static volatile Property2 urlProperty =
        OfflineService.EntityTypes.requestType.getProperty("URL");

    /**
     * The static field representing the {@code Body} property.
     */
    public static volatile Property2 bodyProperty =
        OfflineService.EntityTypes.requestType.getProperty("Body");

    /**
     * The static field representing the {@code CustomTag} property.
     */
    public static volatile Property2 customTagProperty =
        OfflineService.EntityTypes.requestType.getProperty("CustomTag");

    /**
     * The static field representing the {@code AffectedEntity} property.
     */
    public static volatile Property2 affectedEntityProperty =
        OfflineService.EntityTypes.requestType.getProperty("AffectedEntity");

    /**
     * The static field representing the {@code DependentRequests} property.
     */
    public static volatile Property2 dependentRequestsProperty =
        OfflineService.EntityTypes.requestType.getProperty("DependentRequests");

    /**
     * The static field representing the {@code CustomHeaders} property.
     */
    public static volatile Property2 customHeadersProperty =
        OfflineService.EntityTypes.requestType.getProperty("CustomHeaders");

    /**
     * Zero-parameter constructor.
     */
    RequestArchiveEntry() {
        // Package-private default: the flag is true and there are no navigations.
        this(true, null);
    }

    RequestArchiveEntry(boolean financialDocument) {
        this(financialDocument, null);
    }

    /**
     * Creates a request archive entry of the request archive entity type.
     */
    public RequestArchiveEntry(boolean financialDocument, CountingIntArray navigations) {
        // Every entry is bound to the request entity type, the same type the static property
        // fields above are read from.
        super(financialDocument, OfflineService.EntityTypes.requestType, navigations);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors, only one string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries only this formatted expression string. createFromParcel must read
        // back exactly one string in the same order.
        out.writeString(ExpressionFormatter.formatExpression(this, 32));
    }

    /**
     * Parcelable creator that rebuilds an entry from its parcelled form.
     ***/
    @SuppressWarnings("unused")
    static final Creator<RequestArchiveEntry> CREATOR = new Creator<RequestArchiveEntry>() {

        @Override
        public RequestArchiveEntry createFromParcel(Parcel parcel) {
            // Unparcelling re-runs a query instead of restoring fields, so OfflineService.service
            // must be usable at that point. The returned object comes from the query result, not
            // from parcelled state.
            JsonEntityProviderWrapper provider = JsonEntityProviderWrapper.fromConfig(OfflineService.service);
            ServiceClient serviceQuery = new OfflineEntityQuery(provider);
            DataQuery selectQuery = StringValue.fromString(parcel.readString());

            // These are set after parsing, so the query always targets the request queue set with
            // the request type, whatever the string held.
            selectQuery.setEntitySet(OfflineService.EntitySets.requestQueue);
            selectQuery.setEntityType(OfflineService.EntityTypes.requestType);
            // The cast assumes the query yields a request archive entry. Any other entity type
            // fails here with a ClassCastException.
            return (RequestArchiveEntry) serviceQuery.executeQuery(selectQuery).getEntity();
        }

        @Override
        public RequestArchiveEntry[] newArray(int size) {
            return new RequestArchiveEntry[size];
        }
    };

    @Override
    public boolean isWithDefaults() {
        // Always true for this type.
        return true;
    }
}
