package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Despite the class name, this entity is bound to zPartsMechType and zPartsMechSet, not
 * zEmtirCouponType.
 */
public class CouponEntity extends v7_2 implements Parcelable {
    public static final Creator<CouponEntity> CREATOR = new Creator<CouponEntity>() {
        @Override
        public CouponEntity createFromParcel(Parcel in) {
            // Each unparcel builds a new RetailService. R0 and S0 must name zPartsMechSet and
            // zPartsMechType, because the result is cast to CouponEntity and a different class
            // throws ClassCastException.
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 serviceClient = new RetailService(provider);
            u5_2 dataQuery = n8_2.B1(in.readString());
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
     * These handles are built from zPartsMechType when the class loads. A null type there aborts
     * initialisation, and a later reassignment does not refresh them.
     */
    public static volatile dc iCse = ServiceModel.EntityTypes.zPartsMechType.T("ICse");
    public static volatile dc iGjahr = ServiceModel.EntityTypes.zPartsMechType.T("IGjahr");
    public static volatile dc iMonat = ServiceModel.EntityTypes.zPartsMechType.T("IMonat");
    public static volatile dc iFlag = ServiceModel.EntityTypes.zPartsMechType.T("IFlag");
    public static volatile dc cpCode = ServiceModel.EntityTypes.zPartsMechType.T("CpCode");
    public static volatile dc matnr = ServiceModel.EntityTypes.zPartsMechType.T("Matnr");
    public static volatile dc maktx = ServiceModel.EntityTypes.zPartsMechType.T("Maktx");
    public static volatile dc couponCount = ServiceModel.EntityTypes.zPartsMechType.T("CouponCount");
    public static volatile dc type = ServiceModel.EntityTypes.zPartsMechType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zPartsMechType.T("Message");

    public CouponEntity() {
        this(true, null);
    }

    public CouponEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    /**
     * All constructors end here, so the entity type is always zPartsMechType.
     */
    public CouponEntity(boolean isWithDefaultValue, j2_2 retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zPartsMechType, retainedList);
    }

    /**
     * Pass a list queried from zPartsMechSet. Elements are not checked against CouponEntity on
     * this line.
     */
    public static List<CouponEntity> fromResponse(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The return type is primitive int, so callers never receive null here.
     */
    public int getCouponCount() {
        return v9_2.g0(l0(couponCount));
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

    /**
     * Writes one string only, matching the single readString in createFromParcel.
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
