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
 * Entry of error archive.
 */
public class ErrorArchiveEntry extends EntityValue implements Parcelable {
    /**
     * The static field representing the ID property.
     */
    public static volatile Property2 idProperty = OfflineService.EntityTypes.eventType.getProperty("ID");

    /**
     * The static field representing the Type property.
     */
    public static volatile Property2 typeProperty = OfflineService.EntityTypes.eventType.getProperty("Type");

    /**
     * The static field representing the Time property.
     */
    public static volatile Property2 timeProperty = OfflineService.EntityTypes.eventType.getProperty("Time");

    /**
     * The static field representing the Details property.
     */
    public static volatile Property2 detailsProperty = OfflineService.EntityTypes.eventType.getProperty("Details");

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
    public ErrorArchiveEntry(boolean financialDocument, CountingIntArray navigations) {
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
        out.writeString(ExpressionFormatter.formatExpression(this, 32));
    }

    /**
     * Parcelable creator that rebuilds an entry from its parcelled form.
     ***/
    @SuppressWarnings("unused")
    static final Creator<ErrorArchiveEntry> CREATOR = new Creator<ErrorArchiveEntry>() {

        @Override
        public ErrorArchiveEntry createFromParcel(Parcel parcel) {
            // Unparcelling does not copy fields back. It parses the stored string, runs it as a
            // query and returns the resulting entity, so OfflineService.service must already be
            // usable when a parcel is read.
            JsonEntityProviderWrapper provider = JsonEntityProviderWrapper.fromConfig(OfflineService.service);
            ServiceClient serviceQuery = new OfflineEntityQuery(provider);
            DataQuery selectQuery = StringValue.fromString(parcel.readString());

            // Entity set and type are set after parsing, so whatever the string holds, the query
            // targets the event log with the event type.
            selectQuery.setEntitySet(OfflineService.EntitySets.eventLog);
            selectQuery.setEntityType(OfflineService.EntityTypes.eventType);
            return (ErrorArchiveEntry) serviceQuery.executeQuery(selectQuery).getEntity();
        }

        @Override
        public ErrorArchiveEntry[] newArray(int size) {
            return new ErrorArchiveEntry[size];
        }
    };

    @Override
    public boolean isWithDefaults() {
        return true;
    }
}
