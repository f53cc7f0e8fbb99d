package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * Entity bound to aggregateType. MaterialItem has similar fields but is bound to productType, so
 * the two are not interchangeable.
 */
public class MaterialInfo extends v7_2 implements Parcelable {
    public MaterialInfo() {
        this(true, null);
    }

    public MaterialInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    public MaterialInfo(boolean withDefaults, j2_2 use2) {
        super(withDefaults, LovSchema.LovEntityTypes.aggregateType, use2);
    }

    public static volatile dc material = LovSchema.LovEntityTypes.aggregateType.T("Material");

    public static volatile dc id = LovSchema.LovEntityTypes.aggregateType.T("ID");

    public static volatile dc description = LovSchema.LovEntityTypes.aggregateType.T("Description");

    public static volatile dc type = LovSchema.LovEntityTypes.aggregateType.T("Type");

    public static volatile dc message = LovSchema.LovEntityTypes.aggregateType.T("Message");

    @Override
    public boolean z0() {
        return true;
    }

    public static final Creator<MaterialInfo> CREATOR = new Creator<MaterialInfo>() {
        @Override
        public MaterialInfo createFromParcel(Parcel source) {
            z9_2 eprov = z9_2.g(LovSchema.store);
            y5_2 service = new LovService(eprov);
            // This is the one string written by writeToParcel. Nothing else is read from the
            // parcel.
            u5_2 query = n8_2.B1(source.readString());

            // The set and type must be the pair matching the aggregateType given in the
            // constructor, or the cast below fails.
            query.R0(LovSchema.LovEntitySets.aggregateSet);
            query.S0(LovSchema.LovEntityTypes.aggregateType);

            return (MaterialInfo)service.i(query).l();
        }

        @Override
        public MaterialInfo[] newArray(int size) {
            return new MaterialInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this one string, so any change here must be mirrored in
        // createFromParcel.
        dest.writeString(ef.b(this, 32));
    }
}
