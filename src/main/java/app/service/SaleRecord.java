package app.service;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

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

/**
 * Model class for the entity `ZSales`.
 */
public class SaleRecord extends EntityValue
        implements Parcelable {

    public static final Creator<SaleRecord> CREATOR = new Creator<SaleRecord>() {
        public SaleRecord createFromParcel(Parcel in) {
            // A new provider and RetailerService are built for every unparcel. This initializes
            // RetailerConstants if needed.
            JsonEntityProvider provider = JsonEntityProvider.g(RetailerConstants.metadata);
            DataService service = new RetailerService(provider);
            DataQuery query = n8_2.B1(in.readString());
            // The set and type must be salesSet and salesType, or the cast below fails.
            query.R0(RetailerConstants.EntitySets.salesSet);
            query.S0(RetailerConstants.EntityTypes.salesType);
            // Throws ClassCastException at run time if the result is not a SaleRecord.
            return (SaleRecord) service.i(query).l();
        }

        public SaleRecord[] newArray(int size) {
            return new SaleRecord[size];
        }
    };

    /**
     * Create instance of SaleRecord.
     */
    public SaleRecord() {
        this(true, null);
    }

    /**
     * Create instance of SaleRecord.
     * @param withDefaults indicate whether the instance has all properties in the entity type.
     */
    @SuppressWarnings("unused")
    public SaleRecord(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Create instance of SaleRecord.
     * @param value to be used for initialization.
     */
    public SaleRecord(boolean withDefaults, @Nullable SparseMap value) {
        // All constructors end here, with the entity type fixed to salesType, the type the static
        // properties are read from.
        super(withDefaults, RetailerConstants.EntityTypes.salesType, value);
    }

    /**
     * Used by RetailerService.querySales. entityList must not be null.
     */
    public static List<SaleRecord> fromResponse(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    /* Parcelable */
    @Override
    public int describeContents() {
        // Only a string is written, so there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole entity goes out as one string, which CREATOR reads back.
        out.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        // Always true for this class.
        return true;
    }

    /**
     * Getter for saleType.
     */
    public String getSaleType() {
        // Reads SaleType as text.
        return ze.g0(this.l0(saleType));
    }

    /**
     * Getter for lyActual.
     */
    public BigDecimal getLyActual() {
        // LyActual, CyPlan and CyActual are all read as BigDecimal through DecimalValue, so they keep full
        // decimal precision.
        return DecimalValue.f0(this.l0(lyActual));
    }

    /**
     * Getter for cyPlan.
     */
    public BigDecimal getCyPlan() {
        // Comparing CyPlan with CyActual or LyActual should use BigDecimal.compareTo. equals also
        // compares scale, so 10.0 and 10.00 are not equal under it.
        return DecimalValue.f0(this.l0(cyPlan));
    }

    /**
     * Getter for cyActual.
     */
    public BigDecimal getCyActual() {
        return DecimalValue.f0(this.l0(cyActual));
    }

    /**
     * Getter for type.
     */
    public String getType() {
        return ze.g0(this.l0(type));
    }

    /**
     * Getter for message.
     */
    public String getMessage() {
        return ze.g0(this.l0(message));
    }

    /* model properties */
    /** Static Instance of Property <i>iDbmcode</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property iDbmcode = RetailerConstants.EntityTypes.salesType.T("IDbmcode");

    /** Static Instance of Property <i>iSapcode</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property iSapcode = RetailerConstants.EntityTypes.salesType.T("ISapcode");

    /** Static Instance of Property <i>iSrpid</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property iSrpid = RetailerConstants.EntityTypes.salesType.T("ISrpid");

    /** Static Instance of Property <i>sapCode</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property sapCode = RetailerConstants.EntityTypes.salesType.T("SapCode");

    /** Static Instance of Property <i>dbmCode</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property dbmCode = RetailerConstants.EntityTypes.salesType.T("DbmCode");

    /** Static Instance of Property <i>saleType</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property saleType = RetailerConstants.EntityTypes.salesType.T("SaleType");

    /** Static Instance of Property <i>lyActual</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property lyActual = RetailerConstants.EntityTypes.salesType.T("LyActual");

    /** Static Instance of Property <i>cyPlan</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property cyPlan = RetailerConstants.EntityTypes.salesType.T("CyPlan");

    /** Static Instance of Property <i>cyActual</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property cyActual = RetailerConstants.EntityTypes.salesType.T("CyActual");

    /** Static Instance of Property <i>type</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property type = RetailerConstants.EntityTypes.salesType.T("Type");

    /** Static Instance of Property <i>message</i>. */
    @SuppressLint("StaticFieldLeak")
    public static volatile Property message = RetailerConstants.EntityTypes.salesType.T("Message");

}
