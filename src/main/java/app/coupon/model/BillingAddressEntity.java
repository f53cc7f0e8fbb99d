/*
 * Wraps one record of the baddressType entity type as an EntityValue that Android can pass between
 * components as a Parcelable. The static Property handles are looked up by name on that type the
 * first time the class is initialized. That lookup reads ServiceProvider.service through
 * ODataModel.EntityTypes. Parceling turns the whole entity into a single string with
 * EntityJsonFormatter.b. Unparceling feeds that string to a freshly built CouponDataService over a
 * JsonEntityProvider and casts the entity the service returns.
 */
package app.coupon.model;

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

public class BillingAddressEntity extends EntityValue implements Parcelable {

    /**
     * The handles are static but not final, so volatile makes any later reassignment visible at
     * once to every thread and every instance.
     */
    public static volatile Property dcracBadd = ODataModel.EntityTypes.baddressType.T("Dcrac_Badd");

    public static volatile Property kunnrBadd = ODataModel.EntityTypes.baddressType.T("Kunnr_Badd");

    public static volatile Property kunn2Badd = ODataModel.EntityTypes.baddressType.T("Kunn2_Badd");

    public static volatile Property doornoBadd = ODataModel.EntityTypes.baddressType.T("Doorno_Badd");

    public static volatile Property street1Badd = ODataModel.EntityTypes.baddressType.T("Street1_Badd");

    public static volatile Property street2Badd = ODataModel.EntityTypes.baddressType.T("Street2_Badd");

    public static volatile Property cityBadd = ODataModel.EntityTypes.baddressType.T("City_Badd");

    public static volatile Property pinBadd = ODataModel.EntityTypes.baddressType.T("Pin_Badd");

    public BillingAddressEntity() {
        this(true, null);
    }

    public BillingAddressEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Every constructor ends here, so the entity type is always baddressType; withDefaults and
     * counts reach EntityValue unchanged.
     */
    public BillingAddressEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, ODataModel.EntityTypes.baddressType, counts);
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
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The flags argument is never read, so the output is the same string whatever the caller
        // passes.
        String values = EntityJsonFormatter.b(this, 32);
        // createFromParcel reads back exactly one string, so anything else written here would need
        // a matching read there, in the same order.
        dest.writeString(values);
    }

    public static final Parcelable.Creator<BillingAddressEntity> CREATOR = new Parcelable.Creator<BillingAddressEntity>() {
        @Override
        public BillingAddressEntity createFromParcel(android.os.Parcel source) {
            // Each unparcel builds its own provider and service, so the setup in
            // CouponDataService's constructor runs again every time.
            JsonEntityProvider provider = JsonEntityProvider.g(ODataModel.context);
            DataService service = new CouponDataService(provider);
            String values = source.readString();
            DataQuery query = n8_2.B1(values);
            // The query is bound to the baddress set and type before it runs, so the entity it
            // yields can be cast below.
            query.R0(ODataModel.EntitySets.baddressSet);
            query.S0(ODataModel.EntityTypes.baddressType);
            // If the service returns an entity of another class, this cast throws
            // ClassCastException.
            return (BillingAddressEntity) service.i(query).l();
        }

        @Override
        public BillingAddressEntity[] newArray(int size) {
            // The slots start as null, as the Parcelable.Creator contract expects.
            return new BillingAddressEntity[size];
        }
    };
}
