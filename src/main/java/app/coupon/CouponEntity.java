/*
 * Lets one Zpartsmech entity record, drawn from ZpartsmechSet, pass through an Android Parcel as a
 * single string from EntityJsonFormatter. On the way back, a DataQuery is built from that string
 * and run against a fresh RetailService. fromResponse turns a service result list into a typed
 * List. A few getters read selected properties as int or String. Ten static Property fields are
 * looked up on the Zpartsmech type when the class is first initialized.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

public class CouponEntity extends EntityValue implements Parcelable {
    public static final Creator<CouponEntity> CREATOR = new Creator<CouponEntity>() {
        @Override
        public CouponEntity createFromParcel(Parcel in) {
            // Every unparcel builds its own provider and RetailService from
            // ServiceModel.serviceModelInstance. The string read next is the one writeToParcel
            // wrote.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService serviceClient = new RetailService(provider);
            DataQuery dataQuery = n8_2.B1(in.readString());
            // Uses the zPartsMech set and type, matching the entity type the constructors give to
            // super. The cast below throws ClassCastException if l() returns another class.
            dataQuery.R0(ServiceModel.EntitySets.zPartsMechSet);
            dataQuery.S0(ServiceModel.EntityTypes.zPartsMechType);
            return (CouponEntity) serviceClient.i(dataQuery).l();
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };
    /**
     * ICse, IGjahr, IMonat, IFlag and CpCode have no getter in this class, so they are read or set
     * through these Property objects.
     */
    public static volatile Property iCse = ServiceModel.EntityTypes.zPartsMechType.T("ICse");
    public static volatile Property iGjahr = ServiceModel.EntityTypes.zPartsMechType.T("IGjahr");
    public static volatile Property iMonat = ServiceModel.EntityTypes.zPartsMechType.T("IMonat");
    public static volatile Property iFlag = ServiceModel.EntityTypes.zPartsMechType.T("IFlag");
    public static volatile Property cpCode = ServiceModel.EntityTypes.zPartsMechType.T("CpCode");
    public static volatile Property matnr = ServiceModel.EntityTypes.zPartsMechType.T("Matnr");
    public static volatile Property maktx = ServiceModel.EntityTypes.zPartsMechType.T("Maktx");
    public static volatile Property couponCount = ServiceModel.EntityTypes.zPartsMechType.T("CouponCount");
    public static volatile Property type = ServiceModel.EntityTypes.zPartsMechType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zPartsMechType.T("Message");

    /**
     * Passes true and a null SparseMap on. Every constructor ends in the three-argument one, which
     * fixes the entity type to zPartsMechType.
     */
    public CouponEntity() {
        this(true, null);
    }

    public CouponEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    public CouponEntity(boolean isWithDefaultValue, SparseMap retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zPartsMechType, retainedList);
    }

    /**
     * The element type comes from this method's declared return type, so callers get a
     * List<CouponEntity> without casting each element themselves.
     */
    public static List<CouponEntity> fromResponse(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a primitive int, unlike the String getters below. The value fetched through l0 goes
     * through Int32Value rather than ze.
     */
    public int getCouponCount() {
        return Int32Value.g0(l0(couponCount));
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    public String getMatnr() {
        return ze.g0(l0(matnr));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel payload is this one string and nothing else. createFromParcel reads exactly
        // one string, so the two sides must change together.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
