/*
 * Lets one Zmp_pgag_anlys entity record, from Zmp_pgag_anlysSet, pass through an Android Parcel as
 * one string from EntityJsonFormatter. It is rebuilt by running a DataQuery made from that string.
 * It has nine Property fields and no typed getters or fromResponse, so values are reached only
 * through those fields.
 */
package app.coupon;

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

public class PgagSalesEntity extends EntityValue implements Parcelable {
    public static final Creator<PgagSalesEntity> CREATOR = new Creator<PgagSalesEntity>() {
        @Override
        public PgagSalesEntity createFromParcel(Parcel in) {
            // Builds a fresh provider and RetailService on every call. The first use here forces
            // ServiceModel's static initialization.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService serviceClient = new RetailService(provider);
            DataQuery dataQuery = n8_2.B1(in.readString());
            // This set and type pair matches the constructors' entity type. The cast below throws
            // ClassCastException if l() returns another class.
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
     * Resolved on zMpPgagAnlysType when the class initializes. Volatile only matters if one of
     * these fields is reassigned.
     */
    public static volatile Property iMonth = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IMonth");
    public static volatile Property iPgag = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IPgag");
    public static volatile Property iUname = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IUname");
    public static volatile Property iYear = ServiceModel.EntityTypes.zMpPgagAnlysType.T("IYear");
    public static volatile Property pgagNm = ServiceModel.EntityTypes.zMpPgagAnlysType.T("PgagNm");
    public static volatile Property salVal = ServiceModel.EntityTypes.zMpPgagAnlysType.T("SalVal");
    public static volatile Property hubNm = ServiceModel.EntityTypes.zMpPgagAnlysType.T("HubNm");
    public static volatile Property type = ServiceModel.EntityTypes.zMpPgagAnlysType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zMpPgagAnlysType.T("Message");

    /**
     * Uses true and a null retainedList. The three-argument constructor is the only one calling
     * super.
     */
    public PgagSalesEntity() {
        this(true, null);
    }

    public PgagSalesEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    public PgagSalesEntity(boolean isWithDefaultValue, SparseMap retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zMpPgagAnlysType, retainedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes a single string, which createFromParcel reads back as its only input.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
