/*
 * Represents one zMcamcType record as an entity value whose string fields are read through typed
 * getters, and makes it Parcelable so it can move between Android components. Static Property
 * handles name the fields, and each getter reads one of them. parseList converts whole query
 * results for RetailService.fetchCustomerHubsWith. writeToParcel and CREATOR round-trip a record
 * as one string, which is turned back into an entity through a freshly built RetailService.
 */
package app.coupon;

import android.os.Parcel;

import java.util.List;

public class CustomerHub extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {
    /**
     * All handles are built from ServiceModel.EntityTypes.zMcamcType in the static initialiser, so
     * that type must already be set when CustomerHub first loads; a null there makes class loading
     * throw.
     */
    public static volatile com.sap.cloud.mobile.odata.Property customerHubIdProperty = ServiceModel.EntityTypes.zMcamcType.T("ICusthub");
    public static volatile com.sap.cloud.mobile.odata.Property userNameProperty = ServiceModel.EntityTypes.zMcamcType.T("IUname");
    public static volatile com.sap.cloud.mobile.odata.Property custHubProperty = ServiceModel.EntityTypes.zMcamcType.T("CustHub");
    public static volatile com.sap.cloud.mobile.odata.Property noCountProperty = ServiceModel.EntityTypes.zMcamcType.T("NoCount");
    public static volatile com.sap.cloud.mobile.odata.Property nameProperty = ServiceModel.EntityTypes.zMcamcType.T("NAME");
    public static volatile com.sap.cloud.mobile.odata.Property custGroupProperty = ServiceModel.EntityTypes.zMcamcType.T("Custgroup");
    public static volatile com.sap.cloud.mobile.odata.Property telNumberProperty = ServiceModel.EntityTypes.zMcamcType.T("TEL_NUMBER");
    public static volatile com.sap.cloud.mobile.odata.Property hubIdProperty = ServiceModel.EntityTypes.zMcamcType.T("Hubid");
    public static volatile com.sap.cloud.mobile.odata.Property hubNameProperty = ServiceModel.EntityTypes.zMcamcType.T("HUBNAME");
    public static volatile com.sap.cloud.mobile.odata.Property addressProperty = ServiceModel.EntityTypes.zMcamcType.T("ADDRESS");
    public static volatile com.sap.cloud.mobile.odata.Property descriptionProperty = ServiceModel.EntityTypes.zMcamcType.T("DESPTN");
    public static volatile com.sap.cloud.mobile.odata.Property typeProperty = ServiceModel.EntityTypes.zMcamcType.T("Type");
    public static volatile com.sap.cloud.mobile.odata.Property messageProperty = ServiceModel.EntityTypes.zMcamcType.T("Message");

    /**
     * new CustomerHub() is the same as CustomerHub(true, null); every constructor ends in the
     * three-argument form, which fixes the entity type to zMcamcType.
     */
    public CustomerHub() {
        this(true, null);
    }

    public CustomerHub(boolean withDefaults) {
        this(withDefaults, null);
    }

    public CustomerHub(boolean withDefaults, com.sap.cloud.mobile.odata.core.SparseMap immutabilityInfo) {
        super(withDefaults, ServiceModel.EntityTypes.zMcamcType, immutabilityInfo);
    }

    /**
     * Passes list.Y0() through ListCast.a and returns it as a List<CustomerHub>. Nothing here
     * checks the element type, so the list should come from a zMcamcSet query, as in
     * fetchCustomerHubsWith.
     */
    public static List<CustomerHub> parseList(com.sap.cloud.mobile.odata.EntityValueList list) {
        return com.sap.cloud.mobile.odata.core.ListCast.a(list.Y0());
    }

    /**
     * Every getter below has this form: the value l0 gives for one handle is passed to ze.g0, and
     * that result is returned.
     */
    public java.lang.String getAddress() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(addressProperty));
    }

    public java.lang.String getName() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(nameProperty));
    }

    public java.lang.String getCustHub() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(custHubProperty));
    }


    public java.lang.String getCustGroup() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(custGroupProperty));
    }

    public java.lang.String getHubId() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(hubIdProperty));
    }

    public java.lang.String getHubName() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(hubNameProperty));
    }

    public java.lang.String getMessage() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(messageProperty));
    }

    public java.lang.String getNoCount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(noCountProperty));
    }

    public java.lang.String getTelNumber() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(telNumberProperty));
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors; only a string is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes exactly one string, made by EntityJsonFormatter.b with argument 32.
        // createFromParcel reads exactly one string back, so the two sides must change together.
        out.writeString(com.sap.cloud.mobile.odata.EntityJsonFormatter.b(this, 32));
    }

    public static final Creator<CustomerHub> CREATOR = new Creator<CustomerHub>() {
        @Override
        public CustomerHub createFromParcel(Parcel in) {
            // Each unparcel builds a new provider and RetailService, which repeats RetailService's
            // constructor setup and needs its static handles to load.
            com.sap.cloud.mobile.odata.JsonEntityProvider provider = com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            com.sap.cloud.mobile.odata.DataService client = new RetailService(provider);
            com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.n8_2.B1(in.readString());
            // Set and type must match this class, because the result of client.i(query).l() is
            // cast to CustomerHub.
            query.R0(ServiceModel.EntitySets.zMcamcSet);
            query.S0(ServiceModel.EntityTypes.zMcamcType);
            return (CustomerHub) client.i(query).l();
        }

        @Override
        public CustomerHub[] newArray(int size) {
            return new CustomerHub[size];
        }
    };
}
