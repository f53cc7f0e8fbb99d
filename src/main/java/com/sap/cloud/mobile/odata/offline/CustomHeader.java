package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.core.j2_2;

/**
 * Typed entity for the built-in OfflineOData.CustomHeader type, keyed by HeaderID.
 */
public class CustomHeader
        extends v7_2
        implements Parcelable {
    /**
     * Resolved by schema name when this class is initialized. Volatile so that a replacement set
     * by OfflineInitializer is seen by other threads.
     */
    public static volatile dc headerId = OfflineService.EntityTypes.customHeaderType.T("HeaderID");

    public static volatile dc name = OfflineService.EntityTypes.customHeaderType.T("Name");

    public static volatile dc value = OfflineService.EntityTypes.customHeaderType.T("Value");

    CustomHeader() {
        this(true, null);
    }

    CustomHeader(boolean withDefaults_r) {
        this(withDefaults_r, null);
    }

    public CustomHeader(boolean withDefaults_r, j2_2 path_r) {
        super(withDefaults_r, OfflineService.EntityTypes.customHeaderType, path_r);
    }

    /**
     * Rebuilds the entity from the single string written by writeToParcel, using whatever
     * OfflineService.service holds at read time. That context must already be in place in the
     * reading process.
     */
    public static final Parcelable.Creator<CustomHeader> CREATOR = new Parcelable.Creator<CustomHeader>() {
        public CustomHeader createFromParcel(Parcel parcel_r) {
            z9_2 wrapper_r = z9_2.g(OfflineService.service);
            y5_2 client_r = new OfflineEntityQuery(wrapper_r);
            u5_2 query_r = n8_2.B1(parcel_r.readString());
            query_r.R0(o7_2.z0);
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
        parcel_r.writeString(ef.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
