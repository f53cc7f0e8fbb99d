/*
 * Holds one record of the Part entity type from PartSet and makes it Parcelable. The whole entity
 * is written as one string from EntityJsonFormatter, and a DataQuery built from that string is run
 * against a fresh RetailService on the way back. It declares eleven Property fields for the type
 * but no typed getters, so values are reached through those fields.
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

public class DcrDetailEntity extends EntityValue implements Parcelable {
    public static final Creator<DcrDetailEntity> CREATOR = new Creator<DcrDetailEntity>() {
        @Override
        public DcrDetailEntity createFromParcel(Parcel in) {
            // A fresh provider and RetailService are built per call. Touching
            // ServiceModel.serviceModelInstance here forces ServiceModel's static setup if it has
            // not yet run.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService serviceClient = new RetailService(provider);
            DataQuery dataQuery = n8_2.B1(in.readString());
            // partSet and partType are the same pair the constructors give to super. The cast
            // below throws ClassCastException if l() returns anything else.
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
     * Looked up once on partType when this class initializes. Volatile only affects visibility if
     * a field is reassigned.
     */
    public static volatile Property dcrNo = ServiceModel.EntityTypes.partType.T("DcrNo");
    public static volatile Property part1 = ServiceModel.EntityTypes.partType.T("Part1");
    public static volatile Property partDes = ServiceModel.EntityTypes.partType.T("PartDes");
    public static volatile Property qty = ServiceModel.EntityTypes.partType.T("Qty");
    public static volatile Property rate = ServiceModel.EntityTypes.partType.T("Rate");
    public static volatile Property currency = ServiceModel.EntityTypes.partType.T("Currency");
    public static volatile Property tvalue = ServiceModel.EntityTypes.partType.T("Tvalue");
    public static volatile Property discountgrp = ServiceModel.EntityTypes.partType.T("Discountgrp");
    public static volatile Property discount = ServiceModel.EntityTypes.partType.T("Discount");
    public static volatile Property type = ServiceModel.EntityTypes.partType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.partType.T("Message");

    /**
     * Every shorter constructor passes null for retainedList and ends in the three-argument form.
     */
    public DcrDetailEntity() {
        this(true, null);
    }

    public DcrDetailEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    public DcrDetailEntity(boolean isWithDefaultValue, SparseMap retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.partType, retainedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This single string is the whole parcel payload and the only value createFromParcel
        // reads.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
