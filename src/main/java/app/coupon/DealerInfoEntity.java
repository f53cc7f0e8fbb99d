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
 * Entity bound to zPartsDealerType and zPartsDealerSet. The getters below each read through one of
 * the static handles declared in this class.
 */
public class DealerInfoEntity extends v7_2 implements Parcelable {
    public static final Creator<DealerInfoEntity> CREATOR = new Creator<DealerInfoEntity>() {
        @Override
        public DealerInfoEntity createFromParcel(Parcel in) {
            // Every unparcel creates a new RetailService on serviceModelInstance. R0 and S0 must
            // name zPartsDealerSet and zPartsDealerType, because the result is cast to
            // DealerInfoEntity and a different class throws ClassCastException.
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 serviceClient = new RetailService(provider);
            u5_2 dataQuery = n8_2.B1(in.readString());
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
     * These are read from zPartsDealerType when the class loads. A null type there aborts class
     * initialisation, and reassigning the type later does not refresh these handles.
     */
    public static volatile dc iSrpid = ServiceModel.EntityTypes.zPartsDealerType.T("ISrpid");
    public static volatile dc iWerks = ServiceModel.EntityTypes.zPartsDealerType.T("IWerks");
    public static volatile dc srpid = ServiceModel.EntityTypes.zPartsDealerType.T("Srpid");
    public static volatile dc cname = ServiceModel.EntityTypes.zPartsDealerType.T("Cname");
    public static volatile dc plant = ServiceModel.EntityTypes.zPartsDealerType.T("Plant");
    public static volatile dc part1 = ServiceModel.EntityTypes.zPartsDealerType.T("Part1");
    public static volatile dc matkl = ServiceModel.EntityTypes.zPartsDealerType.T("Matkl");
    public static volatile dc rate = ServiceModel.EntityTypes.zPartsDealerType.T("Rate");
    public static volatile dc lbkum = ServiceModel.EntityTypes.zPartsDealerType.T("Lbkum");
    public static volatile dc maktx = ServiceModel.EntityTypes.zPartsDealerType.T("Maktx");
    public static volatile dc mgDescription = ServiceModel.EntityTypes.zPartsDealerType.T("MgDescription");
    public static volatile dc doutlet = ServiceModel.EntityTypes.zPartsDealerType.T("Doutlet");
    public static volatile dc area = ServiceModel.EntityTypes.zPartsDealerType.T("Area");
    public static volatile dc noCount = ServiceModel.EntityTypes.zPartsDealerType.T("NoCount");
    public static volatile dc brcode = ServiceModel.EntityTypes.zPartsDealerType.T("Brcode");
    public static volatile dc brnam = ServiceModel.EntityTypes.zPartsDealerType.T("Brnam");
    public static volatile dc discount = ServiceModel.EntityTypes.zPartsDealerType.T("Discount");
    public static volatile dc discval = ServiceModel.EntityTypes.zPartsDealerType.T("Discval");
    public static volatile dc type = ServiceModel.EntityTypes.zPartsDealerType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zPartsDealerType.T("Message");

    public DealerInfoEntity() {
        this(true, null);
    }

    public DealerInfoEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    /**
     * All constructors reach this one, so the entity type is fixed to zPartsDealerType.
     */
    public DealerInfoEntity(boolean isWithDefaultValue, j2_2 retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.zPartsDealerType, retainedList);
    }

    /**
     * The argument should come from a zPartsDealerSet query. Element types are not checked against
     * DealerInfoEntity on this line.
     */
    public static List<DealerInfoEntity> fromResponse(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lbkum and Rate go through o6_2 and come back as BigDecimal. The other getters go through ze
     * and return String.
     */
    public BigDecimal getLbkum() {
        return o6_2.f0(l0(lbkum));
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
        return o6_2.f0(l0(rate));
    }

    /**
     * Writes a single string. Keep it matched with the one readString in CREATOR.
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
