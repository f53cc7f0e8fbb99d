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
 * Entry of error archive.
 */
public class ErrorArchiveEntry extends EntityValue implements Parcelable {
    /**
     * The static field representing the ID property.
     */
    public static volatile Property idProperty = OfflineService.EntityTypes.eventType.T("ID");

    /**
     * The static field representing the Type property.
     */
    public static volatile Property typeProperty = OfflineService.EntityTypes.eventType.T("Type");

    /**
     * The static field representing the Time property.
     */
    public static volatile Property timeProperty = OfflineService.EntityTypes.eventType.T("Time");

    /**
     * The static field representing the Details property.
     */
    public static volatile Property detailsProperty = OfflineService.EntityTypes.eventType.T("Details");

    /**
     * Zero-parameter constructor.
     */
    ErrorArchiveEntry() {
        // Package-private default: the flag is true and there are no navigations.
        this(true, null);
    }

    ErrorArchiveEntry(boolean financialDocument) {
        this(financialDocument, null);
    }

    /**
     * Creates an error archive entry of the error archive entity type.
     */
    public ErrorArchiveEntry(boolean financialDocument, SparseMap navigations) {
        // Every entry is bound to the event entity type, the same type the static property fields
        // above are read from.
        super(financialDocument, OfflineService.EntityTypes.eventType, navigations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries only this one formatted string, not individual field values.
        // createFromParcel must read back exactly one string.
        out.writeString(EntityJsonFormatter.b(this, 32));
    }

    /**
     * Parcelable creator that rebuilds an entry from its parcelled form.
     ***/
    @SuppressWarnings("unused")
    public static final Creator<ErrorArchiveEntry> CREATOR = new Creator<ErrorArchiveEntry>() {

        @Override
        public ErrorArchiveEntry createFromParcel(Parcel parcel) {
            // Unparcelling does not copy fields back. It parses the stored string, runs it as a
            // query and returns the resulting entity, so OfflineService.service must already be
            // usable when a parcel is read.
            JsonEntityProvider provider = JsonEntityProvider.g(OfflineService.service);
            DataService serviceQuery = new OfflineEntityQuery(provider);
            DataQuery selectQuery = n8_2.B1(parcel.readString());

            // Entity set and type are set after parsing, so whatever the string holds, the query
            // targets the event log with the event type.
            selectQuery.R0(OfflineService.EntitySets.eventLog);
            selectQuery.S0(OfflineService.EntityTypes.eventType);
            return (ErrorArchiveEntry) serviceQuery.i(selectQuery).l();
        }

        @Override
        public ErrorArchiveEntry[] newArray(int size) {
            return new ErrorArchiveEntry[size];
        }
    };

    @Override
    public boolean z0() {
        return true;
    }
}
