/*
 * Parcelable entity value for ServiceRegistry.EntityTypes.partSaleType with no typed getters, only
 * five static Property handles. It parcels like the other entity classes here. On the way out it
 * writes one string from EntityJsonFormatter. On the way in, a new DigiPartsService parses that
 * string against partSaleSet and partSaleType.
 */
package app.model;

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

public class PartSaleReturn extends EntityValue implements Parcelable {

    public PartSaleReturn() {
        this(true, null);
    }

    public PartSaleReturn(boolean defaults) {
        this(defaults, null);
    }

    public PartSaleReturn(boolean defaults, SparseMap recorder) {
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
        // The single string written here is the only thing createFromParcel reads, so both sides
        // must change together.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
    public static final Creator<PartSaleReturn> CREATOR = new Creator<PartSaleReturn>() {
        @Override
        public PartSaleReturn createFromParcel(Parcel source) {
            JsonEntityProvider metadata = JsonEntityProvider.g(ServiceRegistry.session);
            DataService service = new DigiPartsService(metadata);
            DataQuery query = n8_2.B1(source.readString());
            // This creator differs from the others only in these two targets. Copying it for
            // another entity means changing both the set and the type.
            query.R0(ServiceRegistry.EntitySets.partSaleSet);
            query.S0(ServiceRegistry.EntityTypes.partSaleType);
            return (PartSaleReturn)service.i(query).l();
        }


        @Override
        public PartSaleReturn[] newArray(int size) {
            return new PartSaleReturn[size];
        }
    };

    /**
     * Named returnValue because return is a Java keyword and cannot be a field name; the server
     * field is Return.
     */
    public static volatile Property returnValue = ServiceRegistry.EntityTypes.partSaleType.T("Return");
    public static volatile Property iCustomer = ServiceRegistry.EntityTypes.partSaleType.T("ICustomer");
    public static volatile Property iDate = ServiceRegistry.EntityTypes.partSaleType.T("IDate");
    public static volatile Property iMaterial = ServiceRegistry.EntityTypes.partSaleType.T("IMaterial");
    public static volatile Property iUserid = ServiceRegistry.EntityTypes.partSaleType.T("IUserid");
}
