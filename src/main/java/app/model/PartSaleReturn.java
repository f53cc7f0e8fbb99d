package app.model;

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
 * Entity of partsaleSet. It has no typed getters, so properties are read through the handles at
 * the bottom.
 */
public class PartSaleReturn extends v7_2 implements Parcelable {

    public PartSaleReturn() {
        this(true, null);
    }

    public PartSaleReturn(boolean defaults) {
        this(defaults, null);
    }

    /**
     * recorder may be null; the shorter constructors pass null.
     */
    public PartSaleReturn(boolean defaults, j2_2 recorder) {
        super(defaults, ServiceRegistry.EntityTypes.partSaleType, recorder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ef.b(this, 32));
    }
    /**
     * Every unparcel constructs a fresh DigiPartsService and tags the parsed query with
     * partSaleSet and partSaleType before running it.
     */
    public static final Creator<PartSaleReturn> CREATOR = new Creator<PartSaleReturn>() {
        @Override
        public PartSaleReturn createFromParcel(Parcel source) {
            z9_2 metadata = z9_2.g(ServiceRegistry.session);
            y5_2 service = new DigiPartsService(metadata);
            u5_2 query = n8_2.B1(source.readString());
            query.R0(ServiceRegistry.EntitySets.partSaleSet);
            query.S0(ServiceRegistry.EntityTypes.partSaleType);
            // A result of any other class throws ClassCastException.
            return (PartSaleReturn)service.i(query).l();
        }


        @Override
        public PartSaleReturn[] newArray(int size) {
            return new PartSaleReturn[size];
        }
    };

    /**
     * The field is named returnValue, but it resolves the "Return" property.
     */
    public static volatile dc returnValue = ServiceRegistry.EntityTypes.partSaleType.T("Return");
    public static volatile dc iCustomer = ServiceRegistry.EntityTypes.partSaleType.T("ICustomer");
    public static volatile dc iDate = ServiceRegistry.EntityTypes.partSaleType.T("IDate");
    public static volatile dc iMaterial = ServiceRegistry.EntityTypes.partSaleType.T("IMaterial");
    public static volatile dc iUserid = ServiceRegistry.EntityTypes.partSaleType.T("IUserid");
}
