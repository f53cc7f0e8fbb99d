/*
 * Holds one zMeetHistoryType record, exposes some of its string fields through getters, and
 * carries it across Android components as a Parcelable. RetailService.fetchCustomerInfosWith turns
 * zMeetHistorySet results into lists of it through parseList. The Parcelable pair writes one
 * string out, then rebuilds the entity from it by querying through a new RetailService pointed at
 * zMeetHistorySet.
 */
package app.coupon;

import android.os.Parcel;

import java.util.List;

public class CustomerInfo extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {
    /**
     * These handles are fetched from ServiceModel.EntityTypes.zMeetHistoryType when the class
     * initialises, so a null type there makes class loading throw. customerNoInputProperty and
     * customerNoProperty are separate handles built from different names.
     */
    public static volatile com.sap.cloud.mobile.odata.Property customerNameProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("ICustname");
    public static volatile com.sap.cloud.mobile.odata.Property customerNoInputProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("ICustno");
    public static volatile com.sap.cloud.mobile.odata.Property userNameProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("IUname");
    public static volatile com.sap.cloud.mobile.odata.Property customerNoProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("CustomerNo");
    public static volatile com.sap.cloud.mobile.odata.Property custNameProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("CustName");
    public static volatile com.sap.cloud.mobile.odata.Property cdateProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("Cdate");
    public static volatile com.sap.cloud.mobile.odata.Property purposeProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("Purpose");
    public static volatile com.sap.cloud.mobile.odata.Property alcseProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("Alcse");
    public static volatile com.sap.cloud.mobile.odata.Property alnamProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("Alnam");
    public static volatile com.sap.cloud.mobile.odata.Property typeProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("Type");
    public static volatile com.sap.cloud.mobile.odata.Property messageProperty = ServiceModel.EntityTypes.zMeetHistoryType.T("Message");

    /**
     * Defaults on and no immutability info; all three constructors reach super with
     * zMeetHistoryType as the entity type.
     */
    public CustomerInfo() {
        this(true, null);
    }

    public CustomerInfo(boolean withDefaults) {
        this(withDefaults, null);
    }

    public CustomerInfo(boolean withDefaults, com.sap.cloud.mobile.odata.core.SparseMap immutabilityInfo) {
        super(withDefaults, ServiceModel.EntityTypes.zMeetHistoryType, immutabilityInfo);
    }

    /**
     * Unchecked conversion of list.Y0() through ListCast.a. The caller should pass a
     * zMeetHistorySet result, as fetchCustomerInfosWith does, since nothing here checks the
     * element type.
     */
    public static List<CustomerInfo> parseList(com.sap.cloud.mobile.odata.EntityValueList list) {
        return com.sap.cloud.mobile.odata.core.ListCast.a(list.Y0());
    }


    public java.lang.String getCdate() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(cdateProperty));
    }

    /**
     * Reads typeProperty, the handle built from "Type", through the same l0 and ze.g0 pair as the
     * other getters.
     */
    public java.lang.String getType8() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(typeProperty));
    }

    public java.lang.String getMessage() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(messageProperty));
    }
    public java.lang.String getAlcse() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(alcseProperty));
    }
    public java.lang.String getAlnam() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(alnamProperty));
    }
    public java.lang.String getPurpose() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(purposeProperty));
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // One string per entity: the output of EntityJsonFormatter.b for this object with argument
        // 32, read back by the single readString in createFromParcel.
        out.writeString(com.sap.cloud.mobile.odata.EntityJsonFormatter.b(this, 32));
    }

    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel in) {
            // A new provider and RetailService are made on every call, so each unparcel repeats
            // RetailService's constructor setup and loads its static set handles.
            com.sap.cloud.mobile.odata.JsonEntityProvider provider = com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            com.sap.cloud.mobile.odata.DataService client = new RetailService(provider);
            com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.n8_2.B1(in.readString());
            // zMeetHistorySet and zMeetHistoryType match this class, so the result of
            // client.i(query).l() can be cast to CustomerInfo.
            query.R0(ServiceModel.EntitySets.zMeetHistorySet);
            query.S0(ServiceModel.EntityTypes.zMeetHistoryType);
            return (CustomerInfo) client.i(query).l();
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };
}
