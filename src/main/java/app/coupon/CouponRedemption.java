/*
 * Represents one coupon redemption record as an OData entity of type zEmitrRepType, read from set
 * zEmitrRepSet, and can only be read from Java, since the class has no setters. Each getter passes
 * its Property to the inherited l0 and converts the result to a String, BigInteger or BigDecimal.
 * The six I-prefixed filter properties have no getters and exist only as Property handles. To pass
 * an instance between Android components, writeToParcel writes it as one string and CREATOR
 * rebuilds it, so both sides must keep the same single-string layout.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

import java.util.List;

/**
 * OData entity.
 */
@SuppressWarnings("all")
public class CouponRedemption extends com.sap.cloud.mobile.odata.EntityValue implements Parcelable {

    /**
     * The parcel form is the same as in the other entities here: one string, rebuilt on the
     * receiving side against ServiceModel.serviceModelInstance.
     */
    public static final Parcelable.Creator<CouponRedemption> CREATOR = new
        Parcelable.Creator<CouponRedemption>() {
            @Override
            public CouponRedemption createFromParcel(Parcel in) {
                // The static ServiceModel.serviceModelInstance is read when the parcel is read,
                // not when it was written, so the model it holds at that moment is the one the
                // string is rebuilt against.
                com.sap.cloud.mobile.odata.JsonEntityProvider eprovider =
                    com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                RetailService service = new RetailService(eprovider);
                // readString takes the one string that writeToParcel wrote. Parcel reads are
                // positional, so any extra write there needs a matching read here, in the same
                // order.
                com.sap.cloud.mobile.odata.DataQuery query =
                    com.sap.cloud.mobile.odata.n8_2.B1(in.readString());
                // The set and type names differ in letter case (zEmitrRepSet, zEmitrRepType), so
                // copy them exactly. They must stay paired with the type the constructor passes to
                // super.
                query.R0(EntitySets.zEmitrRepSet);
                query.S0(EntityTypes.zEmitrRepType);
                // The cast throws ClassCastException at run time if the query yields anything
                // other than a CouponRedemption. That is why the set and type above must match
                // this class.
                return (CouponRedemption) service.i(query).l();
            }

            @Override
            public CouponRedemption[] newArray(int size) {
                // Under the Parcelable.Creator contract this only allocates the array, and every
                // slot starts as null.
                return new CouponRedemption[size];
            }
        };


    /**
     * Same as new CouponRedemption(true, null).
     */
    public CouponRedemption() {
        this(true, null);
    }

    /**
     * Passes no selection map, so only the flag reaches the superclass.
     */
    public CouponRedemption(boolean allProps) {
        this(allProps, null);
    }

    /**
     * All three constructors end here, so every instance carries zEmitrRepType. If this type
     * changes, the set and type in CREATOR must change with it.
     */
    public CouponRedemption(boolean allProps, com.sap.cloud.mobile.odata.core.SparseMap selectedPropertyIndices) {
        super(allProps, EntityTypes.zEmitrRepType, selectedPropertyIndices);
    }

    @Override
    public boolean z0() {
        // Overrides the base method and returns true for every instance without looking at any
        // state.
        return true;
    }

    public static List<CouponRedemption> listFromResponse(com.sap.cloud.mobile.odata.EntityValueList data) {
        // The element type comes only from the declared return type, and nothing here checks the
        // elements, so pass only a response read from zEmitrRepSet. A null data argument throws
        // NullPointerException on the Y0 call.
        return com.sap.cloud.mobile.odata.core.ListCast.a(data.Y0());
    }


    // Filter Properties

    public static volatile com.sap.cloud.mobile.odata.Property filterEdate =
        EntityTypes.zEmitrRepType.T("IEdate");

    /**
     * The I-prefixed properties (IEdate, IFdate, IKunnr, IMobno, ITransId, IUser) form the filter
     * group, and this class reads none of them.
     */
    public static volatile com.sap.cloud.mobile.odata.Property filterFdate =
        EntityTypes.zEmitrRepType.T("IFdate");

    /**
     * The fields are static volatile and not final. Reassigning one changes it for every instance,
     * and volatile makes the new reference visible to other threads.
     */
    public static volatile com.sap.cloud.mobile.odata.Property filterKunnr =
        EntityTypes.zEmitrRepType.T("IKunnr");

    public static volatile com.sap.cloud.mobile.odata.Property filterMobno =
        EntityTypes.zEmitrRepType.T("IMobno");

    public static volatile com.sap.cloud.mobile.odata.Property filterTransId =
        EntityTypes.zEmitrRepType.T("ITransId");

    public static volatile com.sap.cloud.mobile.odata.Property filterUser =
        EntityTypes.zEmitrRepType.T("IUser");


    // Entity Properties

    public static volatile com.sap.cloud.mobile.odata.Property transactionId =
        EntityTypes.zEmitrRepType.T("ZtrnId");

    /**
     * Java field names do not always follow the quoted names: transactionId is built from ZtrnId
     * and couponCount from NoOfCoupons. Match fields to the service by the quoted string.
     */
    public static volatile com.sap.cloud.mobile.odata.Property kunnr =
        EntityTypes.zEmitrRepType.T("Kunnr");

    public static volatile com.sap.cloud.mobile.odata.Property name1 =
        EntityTypes.zEmitrRepType.T("Name1");

    public static volatile com.sap.cloud.mobile.odata.Property mobileNo =
        EntityTypes.zEmitrRepType.T("Mobno");

    public static volatile com.sap.cloud.mobile.odata.Property amount =
        EntityTypes.zEmitrRepType.T("Amount");

    public static volatile com.sap.cloud.mobile.odata.Property couponCount =
        EntityTypes.zEmitrRepType.T("NoOfCoupons");

    /**
     * Coupons are split into valid, rejected, expired and invalid, each with a count property and
     * a value property. Nothing in this class sums them or checks them against couponCount.
     */
    public static volatile com.sap.cloud.mobile.odata.Property validCoupons =
        EntityTypes.zEmitrRepType.T("ZvalidCoupons");

    public static volatile com.sap.cloud.mobile.odata.Property validCouponValue =
        EntityTypes.zEmitrRepType.T("ZvalidCvalue");

    public static volatile com.sap.cloud.mobile.odata.Property rejectedCoupons =
        EntityTypes.zEmitrRepType.T("ZrejCoupons");

    public static volatile com.sap.cloud.mobile.odata.Property rejectedCouponValue =
        EntityTypes.zEmitrRepType.T("ZrejCvalue");

    public static volatile com.sap.cloud.mobile.odata.Property expiredCoupons =
        EntityTypes.zEmitrRepType.T("ZexpCoupons");

    public static volatile com.sap.cloud.mobile.odata.Property expiredCouponValue =
        EntityTypes.zEmitrRepType.T("ZexpCvalue");

    public static volatile com.sap.cloud.mobile.odata.Property invalidCoupons =
        EntityTypes.zEmitrRepType.T("ZinvCoupons");

    public static volatile com.sap.cloud.mobile.odata.Property invalidCouponValue =
        EntityTypes.zEmitrRepType.T("ZinvCvalue");

    public static volatile com.sap.cloud.mobile.odata.Property mobileInvalid =
        EntityTypes.zEmitrRepType.T("MobileInvalid");

    /**
     * getRedeemDate returns this as a String, and this class parses no date from it.
     */
    public static volatile com.sap.cloud.mobile.odata.Property redeemDate =
        EntityTypes.zEmitrRepType.T("RedeemDate");

    public static volatile com.sap.cloud.mobile.odata.Property couponId =
        EntityTypes.zEmitrRepType.T("ZcouponID");

    public static volatile com.sap.cloud.mobile.odata.Property status =
        EntityTypes.zEmitrRepType.T("Status");

    public static volatile com.sap.cloud.mobile.odata.Property type =
        EntityTypes.zEmitrRepType.T("Type");

    /**
     * getType and getMessage return Type and Message as raw text, and this class maps none of
     * their values.
     */
    public static volatile com.sap.cloud.mobile.odata.Property message =
        EntityTypes.zEmitrRepType.T("Message");

    public java.math.BigDecimal getAmount() {
        // Money-like values come back as BigDecimal. Compare them with compareTo, because equals
        // also checks scale, so 2.0 and 2.00 are not equal under equals.
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(amount));
    }

    public String getKunnr() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(kunnr));
    }

    public String getMessage() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(message));
    }

    public java.math.BigInteger getMobileInvalid() {
        // Read as a BigInteger rather than a boolean, so callers test its numeric value.
        return com.sap.cloud.mobile.odata.IntegerValue.f0(l0(mobileInvalid));
    }

    public String getMobileNo() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(mobileNo));
    }

    public String getName1() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(name1));
    }

    public java.math.BigInteger getCouponCount() {
        // Counts come back as BigInteger, so totals over many records cannot overflow the way long
        // sums can. Use add() when combining them.
        return com.sap.cloud.mobile.odata.IntegerValue.f0(l0(couponCount));
    }

    public String getRedeemDate() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(redeemDate));
    }
    public String getStatus() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(status));
    }
    public String getType() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(type));
    }
    public String getCouponId() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(couponId));
    }

    public java.math.BigInteger getExpiredCoupons() {
        return com.sap.cloud.mobile.odata.IntegerValue.f0(l0(expiredCoupons));
    }

    public java.math.BigDecimal getExpiredCouponValue() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(expiredCouponValue));
    }

    public java.math.BigInteger getInvalidCoupons() {
        return com.sap.cloud.mobile.odata.IntegerValue.f0(l0(invalidCoupons));
    }

    public java.math.BigDecimal getInvalidCouponValue() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(invalidCouponValue));
    }

    public java.math.BigInteger getRejectedCoupons() {
        return com.sap.cloud.mobile.odata.IntegerValue.f0(l0(rejectedCoupons));
    }

    public java.math.BigDecimal getRejectedCouponValue() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(rejectedCouponValue));
    }

    public String getTransactionId() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(transactionId));
    }

    public java.math.BigInteger getValidCoupons() {
        return com.sap.cloud.mobile.odata.IntegerValue.f0(l0(validCoupons));
    }

    public java.math.BigDecimal getValidCouponValue() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(validCouponValue));
    }

    @Override
    public int describeContents() {
        // 0 declares no special objects, such as file descriptors, in the flattened form, which
        // holds only a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This is the only write: one string from EntityJsonFormatter called with the argument 32,
        // read back by createFromParcel. The flags parameter is not used.
        parcel.writeString(com.sap.cloud.mobile.odata.EntityJsonFormatter.b(this, 32));
    }
}
