/*
 * Wraps the zEmtirCouponType entity type of ServiceModel as a Parcelable Java class with typed
 * getters for part of its properties. Construction binds each instance to that type. writeToParcel
 * flattens the entity into a single String. CREATOR rebuilds the entity by turning that String
 * into a DataQuery aimed at zEmtirCouponSet and passing it to a new RetailService. Thirty-five
 * static Property fields name the type's properties, and twelve getters read one each, converting
 * the raw value with ze.g0 or DecimalValue.f0. fromResult turns an EntityValueList into a typed
 * List of this class.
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

public class CustomerDetail extends EntityValue implements Parcelable {
    /**
     * The other constructor can disable setting values from the default constructor.
     */
    public CustomerDetail() {
        this(true);
    }

    /**
     * Create CustomerDetail entity, optionally with default property values.
     */
    public CustomerDetail(boolean withDefaultValues) {
        this(withDefaultValues, null);
    }

    /**
     * Every constructor chain ends here, so each instance is tied to zEmtirCouponType; the shorter
     * constructors pass a null placeholder.
     */
    public CustomerDetail(boolean withDefaultValues, SparseMap placeholder) {
        super(withDefaultValues, ServiceModel.EntityTypes.zEmtirCouponType, placeholder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Parcelable.Creator<CustomerDetail> CREATOR = new Parcelable.Creator<CustomerDetail>() {
        @Override
        public CustomerDetail createFromParcel(Parcel in) {
            // A fresh client is created for every unparceled entity; nothing is shared between
            // calls.
            DataService client = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));
            // Consumes the single String written by writeToParcel; the parcel holds nothing else
            // for this object.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zEmtirCouponSet);
            query.S0(ServiceModel.EntityTypes.zEmtirCouponType);
            // Throws ClassCastException if what comes back is not a CustomerDetail.
            return (CustomerDetail) client.i(query).l();
        }

        @Override
        public CustomerDetail[] newArray(int size) {
            return new CustomerDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole entity travels as this one String, so parceling and unparceling depend only on
        // what it carries.
        String expressionString = EntityJsonFormatter.b(this, 32);
        dest.writeString(expressionString);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    // Property constants
    public static volatile Property icustname = ServiceModel.EntityTypes.zEmtirCouponType.T("ICustname");
    public static volatile Property icustno = ServiceModel.EntityTypes.zEmtirCouponType.T("ICustno");
    public static volatile Property iuname = ServiceModel.EntityTypes.zEmtirCouponType.T("IUname");
    public static volatile Property iredperiod = ServiceModel.EntityTypes.zEmtirCouponType.T("IRedperiod");
    public static volatile Property custNum = ServiceModel.EntityTypes.zEmtirCouponType.T("CustNum");
    public static volatile Property custName = ServiceModel.EntityTypes.zEmtirCouponType.T("CustName");
    public static volatile Property propName = ServiceModel.EntityTypes.zEmtirCouponType.T("PropName");
    public static volatile Property custType = ServiceModel.EntityTypes.zEmtirCouponType.T("CustType");
    public static volatile Property custClass = ServiceModel.EntityTypes.zEmtirCouponType.T("CustClass");
    public static volatile Property period = ServiceModel.EntityTypes.zEmtirCouponType.T("Period");
    public static volatile Property valueRedeem = ServiceModel.EntityTypes.zEmtirCouponType.T("ValueRedeem");
    public static volatile Property amtRedeem = ServiceModel.EntityTypes.zEmtirCouponType.T("AmtRedeem");
    public static volatile Property name2 = ServiceModel.EntityTypes.zEmtirCouponType.T("Name2");
    public static volatile Property mobNum1 = ServiceModel.EntityTypes.zEmtirCouponType.T("MobNum1");
    public static volatile Property mobNum2 = ServiceModel.EntityTypes.zEmtirCouponType.T("MobNum2");
    public static volatile Property mobNum3 = ServiceModel.EntityTypes.zEmtirCouponType.T("MobNum3");
    public static volatile Property mobNum4 = ServiceModel.EntityTypes.zEmtirCouponType.T("MobNum4");
    public static volatile Property mobNum5 = ServiceModel.EntityTypes.zEmtirCouponType.T("MobNum5");
    public static volatile Property city = ServiceModel.EntityTypes.zEmtirCouponType.T("City");
    public static volatile Property district = ServiceModel.EntityTypes.zEmtirCouponType.T("District");
    public static volatile Property state = ServiceModel.EntityTypes.zEmtirCouponType.T("State");
    public static volatile Property postalCode = ServiceModel.EntityTypes.zEmtirCouponType.T("PostalCode");
    public static volatile Property industryCode = ServiceModel.EntityTypes.zEmtirCouponType.T("IndustryCode");
    public static volatile Property hubName = ServiceModel.EntityTypes.zEmtirCouponType.T("HubName");
    public static volatile Property fpeCode = ServiceModel.EntityTypes.zEmtirCouponType.T("FPECode");
    public static volatile Property fpeName = ServiceModel.EntityTypes.zEmtirCouponType.T("FPEName");
    public static volatile Property longitude = ServiceModel.EntityTypes.zEmtirCouponType.T("Longitude");
    public static volatile Property latitude = ServiceModel.EntityTypes.zEmtirCouponType.T("Latitude");
    public static volatile Property address = ServiceModel.EntityTypes.zEmtirCouponType.T("Address");
    public static volatile Property telephone = ServiceModel.EntityTypes.zEmtirCouponType.T("Telephone");
    public static volatile Property emailId = ServiceModel.EntityTypes.zEmtirCouponType.T("EmailId");
    public static volatile Property accNum = ServiceModel.EntityTypes.zEmtirCouponType.T("AccNum");
    public static volatile Property accName = ServiceModel.EntityTypes.zEmtirCouponType.T("AccName");
    public static volatile Property type = ServiceModel.EntityTypes.zEmtirCouponType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zEmtirCouponType.T("Message");

    /**
     * Every getter follows one shape: l0 fetches the raw value for its Property, then a converter
     * shapes it. ze.g0 serves String getters and DecimalValue.f0 serves BigDecimal ones, so a
     * getter's return type and converter must change together.
     */
    public String getCustName() {
        return ze.g0(l0(custName));
    }

    /**
     * Reads the property named "Type", not one called MessageType; getMessage below reads
     * "Message".
     */
    public String getMessageType() {
        return ze.g0(l0(type));
    }

    /**
     * getAmtRedeem and getValueRedeem return BigDecimal; every other getter here returns a String.
     */
    public BigDecimal getAmtRedeem() {
        return DecimalValue.f0(l0(amtRedeem));
    }

    public String getPropName() {
        return ze.g0(l0(propName));
    }

    public BigDecimal getValueRedeem() {
        return DecimalValue.f0(l0(valueRedeem));
    }

    /**
     * Only MobNum1 and MobNum2 have getters; MobNum3 to MobNum5 are reachable only through their
     * Property fields.
     */
    public String getMobNum1() {
        return ze.g0(l0(mobNum1));
    }

    /**
     * Reads the unprefixed custNum, not icustno; the same holds for getCustName, which reads
     * custName rather than icustname.
     */
    public String getCustNum() {
        return ze.g0(l0(custNum));
    }

    public String getPeriod() {
        return ze.g0(l0(period));
    }

    public String getCustType() {
        return ze.g0(l0(custType));
    }

    public String getCustClass() {
        return ze.g0(l0(custClass));
    }

    public String getMobNum2() {
        return ze.g0(l0(mobNum2));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    /**
     * Passes what Y0 returns for the given list through ListCast.a. Nothing in this method checks
     * that the entities really are CustomerDetail instances.
     */
    public static List<CustomerDetail> fromResult(EntityValueList entities) {
        return ListCast.a(entities.Y0());
    }

}
