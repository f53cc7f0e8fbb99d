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
 * Despite the class name, this entity is bound to partType and partSet, not zDcrdetailsType.
 */
public class DcrDetailEntity extends v7_2 implements Parcelable {
    public static final Creator<DcrDetailEntity> CREATOR = new Creator<DcrDetailEntity>() {
        @Override
        public DcrDetailEntity createFromParcel(Parcel in) {
            // A new RetailService is created on each unparcel. The set and type given to R0 and S0
            // must stay partSet and partType, or the cast below throws ClassCastException.
            z9_2 provider = z9_2.g(ServiceModel.serviceModelInstance);
            y5_2 serviceClient = new RetailService(provider);
            u5_2 dataQuery = n8_2.B1(in.readString());
            dataQuery.R0(ServiceModel.EntitySets.partSet);
            dataQuery.S0(ServiceModel.EntityTypes.partType);
            return (DcrDetailEntity) serviceClient.i(dataQuery).l();
        }

        @Override
        public DcrDetailEntity[] newArray(int size) {
            return new DcrDetailEntity[size];
        }
    };
    /**
     * These handles come from partType at class load, so a null partType makes initialisation of
     * this class fail.
     */
    public static volatile dc dcrNo = ServiceModel.EntityTypes.partType.T("DcrNo");
    public static volatile dc part1 = ServiceModel.EntityTypes.partType.T("Part1");
    public static volatile dc partDes = ServiceModel.EntityTypes.partType.T("PartDes");
    public static volatile dc qty = ServiceModel.EntityTypes.partType.T("Qty");
    public static volatile dc rate = ServiceModel.EntityTypes.partType.T("Rate");
    public static volatile dc currency = ServiceModel.EntityTypes.partType.T("Currency");
    public static volatile dc tvalue = ServiceModel.EntityTypes.partType.T("Tvalue");
    public static volatile dc discountgrp = ServiceModel.EntityTypes.partType.T("Discountgrp");
    public static volatile dc discount = ServiceModel.EntityTypes.partType.T("Discount");
    public static volatile dc type = ServiceModel.EntityTypes.partType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.partType.T("Message");

    public DcrDetailEntity() {
        this(true, null);
    }

    public DcrDetailEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    /**
     * Every constructor delegates here, so instances always use partType.
     */
    public DcrDetailEntity(boolean isWithDefaultValue, j2_2 retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.partType, retainedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one string only, which createFromParcel reads back with a single readString.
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
