/*
 * Lets one Zmp_hubanlys entity record, from Zmp_hubanlysSet, travel through an Android Parcel. The
 * entity is written as one string from EntityJsonFormatter, and a DataQuery built from that string
 * is run against a fresh RetailService when read back. fromResponse gives a typed List from a
 * service result. Getters read HubNm, Message and Type as String and SalVal as BigDecimal. Its
 * nine Property fields are resolved when the class first initializes.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

public class HubSalesEntity extends EntityValue implements Parcelable {
    public static final Creator<HubSalesEntity> CREATOR = new Creator<HubSalesEntity>() {
        @Override
        public HubSalesEntity createFromParcel(Parcel in) {
            // A new provider and RetailService are built for each unparcel, over
            // ServiceModel.serviceModelInstance.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService serviceClient = new RetailService(provider);
            DataQuery dataQuery = n8_2.B1(in.readString());
            // Uses the same set and type as the constructors. The cast below throws
            // ClassCastException if l() returns another class.
            dataQuery.R0(ServiceModel.EntitySets.zMpHubAnlysSet);
            dataQuery.S0(ServiceModel.EntityTypes.zMpHubAnlysType);
            return (HubSalesEntity) serviceClient.i(dataQuery).l();
        }

        @Override
        public HubSalesEntity[] newArray(int size) {
            return new HubSalesEntity[size];
        }
    };
    /**
     * IMonth, IUname, IClnin, IFdate and ITdate have no getters here, so they are read or set
     * through these Property fields.
     */
    public static volatile Property iMonth = ServiceModel.EntityTypes.zMpHubAnlysType.T("IMonth");
    public static volatile Property iUname = ServiceModel.EntityTypes.zMpHubAnlysType.T("IUname");
    public static volatile Property iClnin = ServiceModel.EntityTypes.zMpHubAnlysType.T("IClnin");
    public static volatile Property iFdate = ServiceModel.EntityTypes.zMpHubAnlysType.T("IFdate");
    public static volatile Property iTdate = ServiceModel.EntityTypes.zMpHubAnlysType.T("ITdate");
    public static volatile Property hubNm = ServiceModel.EntityTypes.zMpHubAnlysType.T("HubNm");
    public static volatile Property salVal = ServiceModel.EntityTypes.zMpHubAnlysType.T("SalVal");
    public static volatile Property type = ServiceModel.EntityTypes.zMpHubAnlysType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zMpHubAnlysType.T("Message");

    /**
     * Passes true and a null SparseMap. Constructors reach super only through the three-argument
     * form.
     */
    public HubSalesEntity() {
        this(true, null);
    }

    public HubSalesEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    public HubSalesEntity(boolean isWithDefaultValue, SparseMap retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zMpHubAnlysType, retainedList);
    }

    /**
     * Typed by the return type, so callers receive a List<HubSalesEntity> without casting.
     */
    public static List<HubSalesEntity> fromResponse(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHubNm() {
        return ze.g0(l0(hubNm));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    /**
     * SalVal is the only value in this class returned as BigDecimal, going through DecimalValue
     * instead of ze.
     */
    public BigDecimal getSalVal() {
        return DecimalValue.f0(l0(salVal));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // One string is the entire payload, and createFromParcel reads exactly that one string
        // back.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
