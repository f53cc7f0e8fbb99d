/*
 * Entity class for the offline custom-header type. It keeps three static Property handles read
 * from OfflineService.EntityTypes.customHeaderType and is made Parcelable by turning the whole
 * entity into one string. writeToParcel and CREATOR.createFromParcel work as a pair: the one
 * string written by the first is the one string read by the second, so a change to either needs
 * the same change in the other.
 */
package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.core.SparseMap;

public class CustomHeader
        extends EntityValue
        implements Parcelable {
    /**
     * Volatile and not final because OfflineInitializer.bindEntities may reassign it from the type
     * bound to a new context.
     */
    public static volatile Property headerId = OfflineService.EntityTypes.customHeaderType.T("HeaderID");

    public static volatile Property name = OfflineService.EntityTypes.customHeaderType.T("Name");

    public static volatile Property value = OfflineService.EntityTypes.customHeaderType.T("Value");

    CustomHeader() {
        this(true, null);
    }

    /**
     * EntityFactories.CustomHeaderFactory calls this constructor with false.
     */
    CustomHeader(boolean withDefaults_r) {
        this(withDefaults_r, null);
    }

    public CustomHeader(boolean withDefaults_r, SparseMap path_r) {
        super(withDefaults_r, OfflineService.EntityTypes.customHeaderType, path_r);
    }

    public static final Parcelable.Creator<CustomHeader> CREATOR = new Parcelable.Creator<CustomHeader>() {
        // Rebuilds the entity from the single string written by writeToParcel. It runs a DataQuery
        // through an OfflineEntityQuery over a JsonEntityProvider for whatever
        // OfflineService.service holds at call time. The query is given EntitySet.z0 and the
        // custom-header type before it runs, and the result is cast to CustomHeader.
        public CustomHeader createFromParcel(Parcel parcel_r) {
            JsonEntityProvider wrapper_r = JsonEntityProvider.g(OfflineService.service);
            DataService client_r = new OfflineEntityQuery(wrapper_r);
            DataQuery query_r = n8_2.B1(parcel_r.readString());
            query_r.R0(EntitySet.z0);
            query_r.S0(OfflineService.EntityTypes.customHeaderType);
            return (CustomHeader) client_r.i(query_r).l();
        }

        public CustomHeader[] newArray(int size_r) {
            return new CustomHeader[size_r];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel_r, int flags_r) {
        // Exactly one string is written, and createFromParcel reads exactly one, so extra parcel
        // data would need a matching read there.
        parcel_r.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
