/*
 * Parcelable entity value for ServiceRegistry.EntityTypes.urlType with no typed getters, only four
 * static Property handles. It parcels like the other entity classes here. On the way out it writes
 * one string from EntityJsonFormatter. On the way in, a new DigiPartsService parses that string
 * against urlSet and urlType.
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

public class UrlReturn extends EntityValue implements Parcelable {

    public UrlReturn() {
        this(true, null);
    }

    public UrlReturn(boolean defaults) {
        this(defaults, null);
    }

    public UrlReturn(boolean defaults, SparseMap recorder) {
        super(defaults, ServiceRegistry.EntityTypes.urlType, recorder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel reads back only this one string, so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
    public static final Creator<UrlReturn> CREATOR = new Creator<UrlReturn>() {
        @Override
        public UrlReturn createFromParcel(Parcel source) {
            // A new provider and service are created for each object, which repeats the
            // DigiPartsService constructor setup every time.
            JsonEntityProvider metadata = JsonEntityProvider.g(ServiceRegistry.session);
            DataService service = new DigiPartsService(metadata);
            DataQuery query = n8_2.B1(source.readString());
            query.R0(ServiceRegistry.EntitySets.urlSet);
            query.S0(ServiceRegistry.EntityTypes.urlType);
            return  (UrlReturn)(service.i(query).l());
        }


        @Override
        public UrlReturn[] newArray(int size) {
            return new UrlReturn[size];
        }
    };

    /**
     * Each handle is what urlType.T returns for the quoted server field name.
     */
    public static volatile Property iReturn = ServiceRegistry.EntityTypes.urlType.T("IReturn");
    public static volatile Property iApplication = ServiceRegistry.EntityTypes.urlType.T("IApplication");
    public static volatile Property iDate = ServiceRegistry.EntityTypes.urlType.T("IDate");
    public static volatile Property iUserid = ServiceRegistry.EntityTypes.urlType.T("IUserid");
}
