/*
 * Represents one tCodeType entity with three properties, Mandt, Scncd and Dcrac, exposed only as
 * static Property handles. It is parcelled as one JSON string from EntityJsonFormatter. CREATOR
 * turns that string into a DataQuery bound to tCode001Set and tCodeType, and takes the result from
 * a new RetailService.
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

public class ScanRecord extends EntityValue implements Parcelable {
    /**
     * Fetched once at class initialisation by quoted name on tCodeType.
     */
    public volatile static Property mandt = EntityTypes.tCodeType.T("Mandt");

    public volatile static Property scncd = EntityTypes.tCodeType.T("Scncd");

    public volatile static Property dcrac = EntityTypes.tCodeType.T("Dcrac");

    public ScanRecord() {
        this(true, null);
    }

    public ScanRecord(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public ScanRecord(final boolean withDefaults, final SparseMap tracer) {
        super(withDefaults, EntityTypes.tCodeType, tracer);
    }

    public static final Parcelable.Creator<ScanRecord> CREATOR = new Parcelable.Creator<ScanRecord>() {
        @Override
        public ScanRecord createFromParcel(Parcel parcel) {
            // A new provider and service per call; reads the single string that writeToParcel
            // wrote.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService service = new RetailService(provider);
            String expr = parcel.readString();
            DataQuery query = n8_2.B1(expr);
            query.R0(EntitySets.tCode001Set);
            query.S0(EntityTypes.tCodeType);
            return (ScanRecord) service.i(query).l();
        }

        @Override
        public ScanRecord[] newArray(int size) {
            return new ScanRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must stay the only value written, since createFromParcel reads exactly one string.
        String expr = EntityJsonFormatter.b(this, 32);
        parcel.writeString(expr);
    }

    @Override
    public boolean z0() {
        return true;
    }
}
