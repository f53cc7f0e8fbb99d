package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Entity bound to zMpHubAnlysType. It crosses a Parcel as one string, and CREATOR rebuilds it from
 * that string.
 */
public class HubSalesEntity extends v7_2 implements Parcelable {
    public static final Creator<HubSalesEntity> CREATOR = new Creator<HubSalesEntity>() {
        @Override
        public HubSalesEntity createFromParcel(Parcel in) {
            // Each unparcel builds a new RetailService on the current serviceModelInstance. The
            // set and type handed to R0 and S0 must be this class's own pair, or the cast below
            // throws ClassCastException.
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 serviceClient = new RetailService(provider);
            u5_2 dataQuery = n8_2.B1(in.readString());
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
     * These are read from zMpHubAnlysType when this class loads, so a null type there makes class
     * initialisation fail. Reassigning that type later does not change handles already built here.
     */
    public static volatile dc iMonth = ServiceModel.EntityTypes.zMpHubAnlysType.T("IMonth");
    public static volatile dc iUname = ServiceModel.EntityTypes.zMpHubAnlysType.T("IUname");
    public static volatile dc iClnin = ServiceModel.EntityTypes.zMpHubAnlysType.T("IClnin");
    public static volatile dc iFdate = ServiceModel.EntityTypes.zMpHubAnlysType.T("IFdate");
    public static volatile dc iTdate = ServiceModel.EntityTypes.zMpHubAnlysType.T("ITdate");
    public static volatile dc hubNm = ServiceModel.EntityTypes.zMpHubAnlysType.T("HubNm");
    public static volatile dc salVal = ServiceModel.EntityTypes.zMpHubAnlysType.T("SalVal");
    public static volatile dc type = ServiceModel.EntityTypes.zMpHubAnlysType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zMpHubAnlysType.T("Message");

    public HubSalesEntity() {
        this(true, null);
    }

    public HubSalesEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    /**
     * Every constructor ends here, so instances always carry zMpHubAnlysType.
     */
    public HubSalesEntity(boolean isWithDefaultValue, j2_2 retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zMpHubAnlysType, retainedList);
    }

    /**
     * Pass a list queried from zMpHubAnlysSet. Elements are not checked against HubSalesEntity on
     * this line.
     */
    public static List<HubSalesEntity> fromResponse(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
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

    public BigDecimal getSalVal() {
        return o6_2.f0(l0(salVal));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    /**
     * Writes exactly one string, matching the single readString in createFromParcel. Keep both
     * sides in step.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ef.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
