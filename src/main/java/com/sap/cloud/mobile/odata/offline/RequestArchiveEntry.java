package com.sap.cloud.mobile.odata.offline;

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
 * Entry of request archive.
 */
public class RequestArchiveEntry extends EntityValue implements Parcelable {
    /**
     * The static field representing the {@code RequestID} property.
     */
    public static volatile Property requestIdProperty =
        OfflineService.EntityTypes.requestType.T("RequestID");

    /**
     * The static field representing the {@code Status} property.
     */
    public static volatile Property statusProperty =
        OfflineService.EntityTypes.requestType.T("Status");

    /**
     * The static field representing the {@code Method} property.
     */
    public static volatile Property methodProperty =
        OfflineService.EntityTypes.requestType.T("Method");

    /**
     * The static field representing the {@code URL} property.
     */
    public static volatile Property urlProperty =
        OfflineService.EntityTypes.requestType.T("URL");

    /**
     * The static field representing the {@code Body} property.
     */
    public static volatile Property bodyProperty =
        OfflineService.EntityTypes.requestType.T("Body");

    /**
     * The static field representing the {@code CustomTag} property.
     */
    public static volatile Property customTagProperty =
        OfflineService.EntityTypes.requestType.T("CustomTag");

    /**
     * The static field representing the {@code AffectedEntity} property.
     */
    public static volatile Property affectedEntityProperty =
        OfflineService.EntityTypes.requestType.T("AffectedEntity");

    /**
     * The static field representing the {@code DependentRequests} property.
     */
    public static volatile Property dependentRequestsProperty =
        OfflineService.EntityTypes.requestType.T("DependentRequests");

    /**
     * The static field representing the {@code CustomHeaders} property.
     */
    public static volatile Property customHeadersProperty =
        OfflineService.EntityTypes.requestType.T("CustomHeaders");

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
    public RequestArchiveEntry(boolean financialDocument, SparseMap navigations) {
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
        out.writeString(EntityJsonFormatter.b(this, 32));
    }

    /**
     * Parcelable creator that rebuilds an entry from its parcelled form.
     ***/
    @SuppressWarnings("unused")
    public static final Creator<RequestArchiveEntry> CREATOR = new Creator<RequestArchiveEntry>() {

        @Override
        public RequestArchiveEntry createFromParcel(Parcel parcel) {
            // Unparcelling re-runs a query instead of restoring fields, so OfflineService.service
            // must be usable at that point. The returned object comes from the query result, not
            // from parcelled state.
            JsonEntityProvider provider = JsonEntityProvider.g(OfflineService.service);
            DataService serviceQuery = new OfflineEntityQuery(provider);
            DataQuery selectQuery = n8_2.B1(parcel.readString());

            // These are set after parsing, so the query always targets the request queue set with
            // the request type, whatever the string held.
            selectQuery.R0(OfflineService.EntitySets.requestQueue);
            selectQuery.S0(OfflineService.EntityTypes.requestType);
            // The cast assumes the query yields a request archive entry. Any other entity type
            // fails here with a ClassCastException.
            return (RequestArchiveEntry) serviceQuery.i(selectQuery).l();
        }

        @Override
        public RequestArchiveEntry[] newArray(int size) {
            return new RequestArchiveEntry[size];
        }
    };

    @Override
    public boolean z0() {
        // Always true for this type.
        return true;
    }
}
