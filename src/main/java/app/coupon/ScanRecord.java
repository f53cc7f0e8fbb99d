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
 * Entity of type EntityTypes.tCodeType. It travels through a Parcel as one string from ef.b and is
 * rebuilt by running that string as a query against RetailService.
 */
public class ScanRecord extends v7_2 implements Parcelable {
    public volatile static dc mandt = EntityTypes.tCodeType.T("Mandt");

    public volatile static dc scncd = EntityTypes.tCodeType.T("Scncd");

    public volatile static dc dcrac = EntityTypes.tCodeType.T("Dcrac");

    public ScanRecord() {
        this(true, null);
    }

    public ScanRecord(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public ScanRecord(final boolean withDefaults, final j2_2 tracer) {
        super(withDefaults, EntityTypes.tCodeType, tracer);
    }

    public static final Parcelable.Creator<ScanRecord> CREATOR = new Parcelable.Creator<ScanRecord>() {
        @Override
        public ScanRecord createFromParcel(Parcel parcel) {
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 service = new RetailService(provider);
            String expr = parcel.readString();
            u5_2 query = n8_2.B1(expr);
            query.R0(EntitySets.tCode001Set);
            query.S0(EntityTypes.tCodeType);
            // The cast throws ClassCastException unless the result is a ScanRecord, so the set and
            // type given above must stay tCode001Set and tCodeType.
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
        // Only this one string is written, and createFromParcel reads exactly one back, so both
        // sides must change together.
        String expr = ef.b(this, 32);
        parcel.writeString(expr);
    }

    @Override
    public boolean z0() {
        return true;
    }
}
