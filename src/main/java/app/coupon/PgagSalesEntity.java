package app.coupon;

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
 * Entity bound to zMpPgagAnlysType. Its hubNm, salVal, type and message handles are separate
 * fields built from this type, not shared with HubSalesEntity.
 */
public class PgagSalesEntity extends v7_2 implements Parcelable {
    public static final Creator<PgagSalesEntity> CREATOR = new Creator<PgagSalesEntity>() {
        @Override
        public PgagSalesEntity createFromParcel(Parcel in) {
            // Each unparcel creates a new RetailService. R0 and S0 must name zMpPgagAnlysSet and
            // zMpPgagAnlysType, or the cast below throws ClassCastException.
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 serviceClient = new RetailService(provider);
            u5_2 dataQuery = n8_2.B1(in.readString());
            dataQuery.R0(ServiceModel.EntitySets.zMpPgagAnlysSet);
            dataQuery.S0(ServiceModel.EntityTypes.zMpPgagAnlysType);
            return (PgagSalesEntity) serviceClient.i(dataQuery).l();
        }

        @Override
        public PgagSalesEntity[] newArray(int size) {
            return new PgagSalesEntity[size];
        }
    };
    /**
     * These are evaluated when the class loads, so a null zMpPgagAnlysType aborts class
     * initialisation.
     */
    public static volatile dc iMonth = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IMonth");
    public static volatile dc iPgag = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IPgag");
    public static volatile dc iUname = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IUname");
    public static volatile dc iYear = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IYear");
    public static volatile dc pgagNm = ServiceModel.EntityTypes.zMpPgagAnlysType.T("PgagNm");
    public static volatile dc salVal = ServiceModel.EntityTypes.zMpPgagAnlysType.T("SalVal");
    public static volatile dc hubNm = ServiceModel.EntityTypes.zMpPgagAnlysType.T("HubNm");
    public static volatile dc type = ServiceModel.EntityTypes.zMpPgagAnlysType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zMpPgagAnlysType.T("Message");

    public PgagSalesEntity() {
        this(true, null);
    }

    public PgagSalesEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    /**
     * All constructors end here, so the entity type is always zMpPgagAnlysType.
     */
    public PgagSalesEntity(boolean isWithDefaultValue, j2_2 retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zMpPgagAnlysType, retainedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Exactly one string is written, matching the one readString in CREATOR.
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
