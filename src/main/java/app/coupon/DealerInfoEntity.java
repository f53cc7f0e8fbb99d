/*
 * Lets one Zpartsdealer entity record, from ZpartsdealerSet, travel through an Android Parcel as a
 * single string from EntityJsonFormatter. On the way back, a DataQuery built from that string is
 * run against a fresh RetailService. fromResponse turns a service result list into a typed List of
 * these records. Twenty static Property fields name the type's properties, and five getters read
 * Lbkum, Maktx, MgDescription, Part1 and Rate.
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

public class DealerInfoEntity extends EntityValue implements Parcelable {
    public static final Creator<DealerInfoEntity> CREATOR = new Creator<DealerInfoEntity>() {
        @Override
        public DealerInfoEntity createFromParcel(Parcel in) {
            // Each call builds its own provider and RetailService, so nothing persists between
            // unparcels. The first call also triggers ServiceModel's static initialization.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService serviceClient = new RetailService(provider);
            // Consumes the first string in the parcel, which is the one writeToParcel wrote.
            DataQuery dataQuery = n8_2.B1(in.readString());
            // The set and type match the entity type the constructors pass to super. The cast
            // below throws ClassCastException if l() returns another class.
            dataQuery.R0(ServiceModel.EntitySets.zPartsDealerSet);
            dataQuery.S0(ServiceModel.EntityTypes.zPartsDealerType);
            return (DealerInfoEntity) serviceClient.i(dataQuery).l();
        }

        @Override
        public DealerInfoEntity[] newArray(int size) {
            return new DealerInfoEntity[size];
        }
    };
    /**
     * Resolved on zPartsDealerType when this class initializes. Only Lbkum, Maktx, MgDescription,
     * Part1 and Rate have getters, so the other fifteen properties are reached through these
     * fields.
     */
    public static volatile Property iSrpid = ServiceModel.EntityTypes.zPartsDealerType.T("ISrpid");
    public static volatile Property iWerks = ServiceModel.EntityTypes.zPartsDealerType.T("IWerks");
    public static volatile Property srpid = ServiceModel.EntityTypes.zPartsDealerType.T("Srpid");
    public static volatile Property cname = ServiceModel.EntityTypes.zPartsDealerType.T("Cname");
    public static volatile Property plant = ServiceModel.EntityTypes.zPartsDealerType.T("Plant");
    public static volatile Property part1 = ServiceModel.EntityTypes.zPartsDealerType.T("Part1");
    public static volatile Property matkl = ServiceModel.EntityTypes.zPartsDealerType.T("Matkl");
    public static volatile Property rate = ServiceModel.EntityTypes.zPartsDealerType.T("Rate");
    public static volatile Property lbkum = ServiceModel.EntityTypes.zPartsDealerType.T("Lbkum");
    public static volatile Property maktx = ServiceModel.EntityTypes.zPartsDealerType.T("Maktx");
    public static volatile Property mgDescription = ServiceModel.EntityTypes.zPartsDealerType.T("MgDescription");
    public static volatile Property doutlet = ServiceModel.EntityTypes.zPartsDealerType.T("Doutlet");
    public static volatile Property area = ServiceModel.EntityTypes.zPartsDealerType.T("Area");
    public static volatile Property noCount = ServiceModel.EntityTypes.zPartsDealerType.T("NoCount");
    public static volatile Property brcode = ServiceModel.EntityTypes.zPartsDealerType.T("Brcode");
    public static volatile Property brnam = ServiceModel.EntityTypes.zPartsDealerType.T("Brnam");
    public static volatile Property discount = ServiceModel.EntityTypes.zPartsDealerType.T("Discount");
    public static volatile Property discval = ServiceModel.EntityTypes.zPartsDealerType.T("Discval");
    public static volatile Property type = ServiceModel.EntityTypes.zPartsDealerType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zPartsDealerType.T("Message");

    /**
     * Delegates with true and a null retainedList. Every path ends in the three-argument
     * constructor, which fixes the entity type to zPartsDealerType.
     */
    public DealerInfoEntity() {
        this(true, null);
    }

    public DealerInfoEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    public DealerInfoEntity(boolean isWithDefaultValue, SparseMap retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zPartsDealerType, retainedList);
    }

    /**
     * The result is typed by the return type, so callers get a List<DealerInfoEntity> without
     * casting each element themselves.
     */
    public static List<DealerInfoEntity> fromResponse(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lbkum and Rate go through DecimalValue and come back as BigDecimal. The other getters go through ze
     * and return String.
     */
    public BigDecimal getLbkum() {
        return DecimalValue.f0(l0(lbkum));
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    public String getMgDescription() {
        return ze.g0(l0(mgDescription));
    }

    public String getPart1() {
        return ze.g0(l0(part1));
    }

    public BigDecimal getRate() {
        return DecimalValue.f0(l0(rate));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole entity becomes one string, so any change to what is written here must be
        // mirrored in createFromParcel, which reads a single string.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
