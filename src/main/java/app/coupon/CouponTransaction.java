/*
 * Represents one tCouponItemType entity, with static Property handles for its sixteen properties
 * and typed setters for five of them (Kunnr, ZcouponId, ZcouponValue, ZmobileNum, ZtrnId), each
 * passing a wrapped value to D0. Instances cross Android component boundaries as Parcelable,
 * carried as one JSON string. writeToParcel produces that string with EntityJsonFormatter. CREATOR
 * builds a DataQuery from the string with n8_2.B1, binds it to tCouponItemSet and tCouponItemType,
 * and takes the entity from a fresh RetailService. Writing and reading must therefore stay in step
 * on that single string.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;

public class CouponTransaction extends EntityValue implements Parcelable {
    /**
     * Each handle is fetched once, when the class initialises, by its quoted name on
     * tCouponItemType. The setters pass these handles to D0, so the quoted string, not the Java
     * field name, is what selects the model property.
     */
    public volatile static Property mandt = EntityTypes.tCouponItemType.T("Mandt");

    public volatile static Property zuid = EntityTypes.tCouponItemType.T("Zuid");

    public volatile static Property ztrnId = EntityTypes.tCouponItemType.T("ZtrnId");

    public volatile static Property zmobileNum = EntityTypes.tCouponItemType.T("ZmobileNum");

    public volatile static Property zcouponId = EntityTypes.tCouponItemType.T("ZcouponId");

    public volatile static Property zcouponValue = EntityTypes.tCouponItemType.T("ZcouponValue");

    public volatile static Property kunnr = EntityTypes.tCouponItemType.T("Kunnr");

    public volatile static Property processingFlag = EntityTypes.tCouponItemType.T("ProcessingFlag");

    public volatile static Property status = EntityTypes.tCouponItemType.T("Status");

    public volatile static Property sflar = EntityTypes.tCouponItemType.T("Sflar");

    public volatile static Property erdat = EntityTypes.tCouponItemType.T("Erdat");

    public volatile static Property erzet = EntityTypes.tCouponItemType.T("Erzet");

    public volatile static Property ernam = EntityTypes.tCouponItemType.T("Ernam");

    public volatile static Property aenam = EntityTypes.tCouponItemType.T("Aenam");

    public volatile static Property aedat = EntityTypes.tCouponItemType.T("Aedat");

    public volatile static Property ztimeChan = EntityTypes.tCouponItemType.T("ZtimeChan");

    /**
     * Defaults to withDefaults true and no tracer. All three constructors end in the
     * three-argument one, so every instance is bound to tCouponItemType however it is built.
     */
    public CouponTransaction() {
        this(true, null);
    }

    public CouponTransaction(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public CouponTransaction(final boolean withDefaults, final SparseMap tracer) {
        super(withDefaults, EntityTypes.tCouponItemType, tracer);
    }

    /**
     * Sets the value of the 'Kunnr' property.
     *
     * @param value Property value.
     */
    public void setKunnr(String value) {
        // String values are wrapped with ze.d0 before D0, while ZcouponValue uses DecimalValue.d0. If a
        // setter's parameter type changes, its wrapper must change with it.
        D0(kunnr, ze.d0(value));
    }

    /**
     * Sets the value of the 'ZcouponId' property.
     *
     * @param value Property value.
     */
    public void setZcouponId(String value) {
        D0(zcouponId, ze.d0(value));
    }

    /**
     * Sets the value of the 'ZcouponValue' property.
     *
     * @param value Property value.
     */
    public void setZcouponValue(BigDecimal value) {
        D0(zcouponValue, DecimalValue.d0(value));
    }

    /**
     * Sets the value of the 'ZmobileNum' property.
     *
     * @param value Property value.
     */
    public void setZmobileNum(String value) {
        D0(zmobileNum, ze.d0(value));
    }

    /**
     * Sets the value of the 'ZtrnId' property.
     *
     * @param value Property value.
     */
    public void setZtrnId(String value) {
        D0(ztrnId, ze.d0(value));
    }

    /**
     * Android calls createFromParcel when unparcelling. It reads exactly the one string
     * writeToParcel wrote, so writing any extra value first would make readString return the wrong
     * data.
     */
    public static final Parcelable.Creator<CouponTransaction> CREATOR = new Parcelable.Creator<CouponTransaction>() {
        @Override
        public CouponTransaction createFromParcel(Parcel parcel) {
            // A new provider and RetailService are built on every call, so unparcelling many
            // entities repeats this setup once per entity.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService service = new RetailService(provider);
            String expr = parcel.readString();
            DataQuery query = n8_2.B1(expr);
            query.R0(EntitySets.tCouponItemSet);
            query.S0(EntityTypes.tCouponItemType);
            // The cast throws ClassCastException if the object returned by l() is not a
            // CouponTransaction.
            return (CouponTransaction) service.i(query).l();
        }

        @Override
        public CouponTransaction[] newArray(int size) {
            return new CouponTransaction[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole entity goes into one string, with the same formatter call and flag as
        // PartDiscount, SalesTarget and ScanRecord.
        String expr = EntityJsonFormatter.b(this, 32);
        parcel.writeString(expr);
    }

    @Override
    public boolean z0() {
        return true;
    }
}
