/*
 * Represents one zPartStockType entity, with static Property handles for its 34 properties and
 * typed getters, but no setters in this class, for a subset of them. That subset covers rate,
 * stock, the CGST, UGST, SGST and IGST values, and part, plant, branch and message details. Each
 * getter passes its handle to l0 and converts the result with DecimalValue.f0 for BigDecimal or
 * ze.g0 for String. parseList turns an EntityValueList into a typed list. Parcelling uses the same
 * one-JSON-string scheme as CouponTransaction, but the query is bound to zPartStockSet and
 * zPartStockType.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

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

public class PartDiscount extends EntityValue implements Parcelable {
    /**
     * Like every handle here, this one is fetched once from zPartStockType by its quoted name when
     * the class initialises. The I-prefixed properties have no getter in this class.
     */
    public volatile static Property iPart1 = EntityTypes.zPartStockType.T("IPart1");

    public volatile static Property iPart2 = EntityTypes.zPartStockType.T("IPart2");

    public volatile static Property iPart3 = EntityTypes.zPartStockType.T("IPart3");

    public volatile static Property iPart4 = EntityTypes.zPartStockType.T("IPart4");

    public volatile static Property iPart5 = EntityTypes.zPartStockType.T("IPart5");

    public volatile static Property iAggregate = EntityTypes.zPartStockType.T("IAggregate");

    public volatile static Property iProduct = EntityTypes.zPartStockType.T("IProduct");

    public volatile static Property iSrpid = EntityTypes.zPartStockType.T("ISrpid");

    public volatile static Property iCusreg = EntityTypes.zPartStockType.T("ICusreg");

    public volatile static Property mandt = EntityTypes.zPartStockType.T("Mandt");

    public volatile static Property srpid = EntityTypes.zPartStockType.T("Srpid");

    public volatile static Property cname = EntityTypes.zPartStockType.T("Cname");

    public volatile static Property plant = EntityTypes.zPartStockType.T("Plant");

    public volatile static Property part1 = EntityTypes.zPartStockType.T("Part1");

    public volatile static Property matkl = EntityTypes.zPartStockType.T("Matkl");

    public volatile static Property rate = EntityTypes.zPartStockType.T("Rate");

    public volatile static Property lbkum = EntityTypes.zPartStockType.T("Lbkum");

    public volatile static Property maktx = EntityTypes.zPartStockType.T("Maktx");

    public volatile static Property description = EntityTypes.zPartStockType.T("Description");

    public volatile static Property doulet = EntityTypes.zPartStockType.T("Doulet");

    public volatile static Property area = EntityTypes.zPartStockType.T("Area");

    public volatile static Property count = EntityTypes.zPartStockType.T("Count");

    public volatile static Property branchcode = EntityTypes.zPartStockType.T("Branchcode");

    public volatile static Property branchname = EntityTypes.zPartStockType.T("Branchname");

    public volatile static Property discountgrp = EntityTypes.zPartStockType.T("Discountgrp");

    public volatile static Property discount = EntityTypes.zPartStockType.T("Discount");

    public volatile static Property cgst = EntityTypes.zPartStockType.T("CGST");

    public volatile static Property ugst = EntityTypes.zPartStockType.T("UGST");

    public volatile static Property sgst = EntityTypes.zPartStockType.T("SGST");

    public volatile static Property igst = EntityTypes.zPartStockType.T("IGST");

    public volatile static Property hsn = EntityTypes.zPartStockType.T("HSN");

    public volatile static Property key = EntityTypes.zPartStockType.T("Key");

    public volatile static Property type = EntityTypes.zPartStockType.T("Type");

    public volatile static Property message = EntityTypes.zPartStockType.T("Message");

    public PartDiscount() {
        this(true, null);
    }

    public PartDiscount(final boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Every constructor ends here, binding the instance to zPartStockType; the no-argument form
     * uses withDefaults true and a null tracer.
     */
    public PartDiscount(final boolean withDefaults, final SparseMap tracer) {
        super(withDefaults, EntityTypes.zPartStockType, tracer);
    }

    /**
     * Takes the list's contents from Y0 and hands them to ListCast.a, whose result is returned as
     * List<PartDiscount>. Nothing in this method checks the element classes, so the input should
     * hold only zPartStockType entities. A null entityList2 throws NullPointerException at the Y0
     * call.
     */
    public static List<PartDiscount> parseList(EntityValueList entityList2) {

        return ListCast.a(entityList2.Y0());
    }

    /**
     * BigDecimal getters go through DecimalValue.f0 and String getters through ze.g0. If a getter's return
     * type changes, its converter must change with it.
     */
    public BigDecimal getUgst() {
        return DecimalValue.f0(l0(ugst));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each getter calls l0 with its handle on every call and keeps no copy in this class, so
     * repeated calls see the entity's current value.
     */
    public String getArea() {
        return (ze.g0(l0(area)));
    }

    public String getBranchcode() {
        return (ze.g0(l0(branchcode)));
    }

    public String getBranchname() {
        return (ze.g0(l0(branchname)));
    }

    public BigDecimal getCgst() {
        return DecimalValue.f0(l0(cgst));
    }

    /**
     * Count comes back as a String, not a number, so callers that need arithmetic must parse it
     * themselves.
     */
    public String getCount() {
        return (ze.g0(l0(count)));
    }

    public String getDescription() {
        return (ze.g0(l0(description)));
    }

    /**
     * Discount is returned as a String, while Rate and the four tax values are BigDecimal; code
     * combining them must convert Discount first.
     */
    public String getDiscount() {
        return (ze.g0(l0(discount)));
    }

    public String getDiscountgrp() {
        return (ze.g0(l0(discountgrp)));
    }

    public String getDoulet() {
        return (ze.g0(l0(doulet)));
    }

    public String getHsn() {
        return (ze.g0(l0(hsn)));
    }

    public BigDecimal getIgst() {
        return DecimalValue.f0(l0(igst));
    }

    public String getKey() {
        return (ze.g0(l0(key)));
    }

    public BigDecimal getLbkum() {
        return DecimalValue.f0(l0(lbkum));
    }

    public String getMaktx() {
        return (ze.g0(l0(maktx)));
    }

    public String getMessage() {
        return (ze.g0(l0(message)));
    }

    public String getPart1() {
        return (ze.g0(l0(part1)));
    }

    public String getPlant() {
        return (ze.g0(l0(plant)));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same one-string format that CREATOR below reads back; any change here must be matched
        // there.
        String expr = EntityJsonFormatter.b(this, 32);
        parcel.writeString(expr);

    }

    public BigDecimal getRate() {
        return DecimalValue.f0(l0(rate));
    }

    public BigDecimal getSgst() {
        return DecimalValue.f0(l0(sgst));
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Reads the Type property through ze.g0; callers reach it as getType11.
     */
    public String getType11() {
        return (ze.g0(l0(type)));
    }

    public static final Parcelable.Creator<PartDiscount> CREATOR = new Parcelable.Creator<PartDiscount>() {
        @Override
        public PartDiscount createFromParcel(Parcel parcel) {
            // A fresh provider and RetailService are built per unparcelled entity, and the query
            // is bound to zPartStockSet and zPartStockType.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService service = new RetailService(provider);
            String expr = parcel.readString();
            DataQuery query = n8_2.B1(expr);
            query.R0(EntitySets.zPartStockSet);
            query.S0(EntityTypes.zPartStockType);
            // Throws ClassCastException if l() yields an object that is not a PartDiscount.
            return (PartDiscount) service.i(query).l();
        }

        @Override
        public PartDiscount[] newArray(int size) {
            // Returns size empty slots; for example, size 3 gives an array of three nulls, which
            // Android's Parcel code then fills.
            return new PartDiscount[size];
        }
    };
}
