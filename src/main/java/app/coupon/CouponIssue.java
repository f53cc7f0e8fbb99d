/*
 * Holds one record of the tIssueType entity type, tied to the tIssueSet entity set, and lets it
 * cross Android component boundaries as a Parcelable. Each static Property field is resolved once
 * from EntityTypes.tIssueType by its exact service name when the class is initialised.
 * writeToParcel turns the whole entity into one string through EntityJsonFormatter. CREATOR
 * reverses that by parsing the string with a fresh RetailService query aimed at the same set and
 * type. The two sides stay in step only while exactly one string is written and exactly one is
 * read.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

public class CouponIssue extends EntityValue implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR. The Android framework calls it to recreate
     * CouponIssue objects and arrays from a Parcel.
     */
    public static final Creator<CouponIssue> CREATOR = new Creator<CouponIssue>() {
            // Rebuilds the entity from the serialized string written by writeToParcel.
            @Override
            public CouponIssue createFromParcel(Parcel in) {
                // A new provider and RetailService are built on every call from
                // ServiceModel.serviceModelInstance. Unparcelling therefore parses against
                // whatever model that shared field holds at that moment, and repeats this setup
                // for each object.
                JsonEntityProvider jsonErrorHandlerProviderWrapper = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                DataService serviceClient = new RetailService(jsonErrorHandlerProviderWrapper);
                // The query built from the parcelled string is pinned to tIssueSet and tIssueType.
                // If another set or type were used here, the cast to CouponIssue below could fail
                // with ClassCastException.
                DataQuery dataQuery = n8_2.B1(in.readString());
                dataQuery.R0(EntitySets.tIssueSet);
                dataQuery.S0(EntityTypes.tIssueType);
                return (CouponIssue)serviceClient.i(dataQuery).l();
            }

            @Override
            public CouponIssue[] newArray(int size) {
                return new CouponIssue[size];
            }
        };
    
    /**
     * Each Property below is looked up by its exact service name on tIssueType when the class is
     * initialised, in declaration order. The fields are public, static and non-final, so
     * reassigning one changes it for every CouponIssue; volatile makes such a write visible to
     * other threads.
     */
    public static volatile Property dcracIssue = EntityTypes.tIssueType.T("Dcrac_Issue");
    
    public static volatile Property werksIssue = EntityTypes.tIssueType.T("Werks_Issue");
    
    public static volatile Property kunnrIssue = EntityTypes.tIssueType.T("Kunnr_Issue");
    
    public static volatile Property srepiIssue = EntityTypes.tIssueType.T("Srepi_Issue");
    
    public static volatile Property isstyIssue = EntityTypes.tIssueType.T("Issty_Issue");
    
    public static volatile Property ernamIssue = EntityTypes.tIssueType.T("Ernam_Issue");
    
    public static volatile Property repdtIssue = EntityTypes.tIssueType.T("Repdt_Issue");
    
    public static volatile Property cclasIssue = EntityTypes.tIssueType.T("Cclas_Issue");
    
    public static volatile Property cctgyIssue = EntityTypes.tIssueType.T("Cctgy_Issue");
    
    public static volatile Property ctypeIssue = EntityTypes.tIssueType.T("Ctype_Issue");
    
    public static volatile Property caltyIssue = EntityTypes.tIssueType.T("Calty_Issue");
    
    public static volatile Property vistyIssue = EntityTypes.tIssueType.T("Visty_Issue");
    
    public static volatile Property caldtIssue = EntityTypes.tIssueType.T("Caldt_Issue");
    
    public static volatile Property nxadtIssue = EntityTypes.tIssueType.T("Nxadt_Issue");
    
    public static volatile Property mobnoIssue = EntityTypes.tIssueType.T("Mobno_Issue");
    
    public static volatile Property hubidIssue = EntityTypes.tIssueType.T("Hubid_Issue");
    
    public static volatile Property albusIssue = EntityTypes.tIssueType.T("Albus_Issue");
    
    public static volatile Property alfltIssue = EntityTypes.tIssueType.T("Alflt_Issue");
    
    public static volatile Property jobpmIssue = EntityTypes.tIssueType.T("Jobpm_Issue");
    
    public static volatile Property paymtIssue = EntityTypes.tIssueType.T("Paymt_Issue");
    
    public static volatile Property ordvlIssue = EntityTypes.tIssueType.T("Ordvl_Issue");
    
    public static volatile Property waersIssue = EntityTypes.tIssueType.T("Waers_Issue");
    
    public static volatile Property remrkIssue = EntityTypes.tIssueType.T("Remrk_Issue");
    
    public static volatile Property priceIssue = EntityTypes.tIssueType.T("Price_Issue");
    
    public static volatile Property avbltIssue = EntityTypes.tIssueType.T("Avblt_Issue");
    
    public static volatile Property crdltIssue = EntityTypes.tIssueType.T("Crdlt_Issue");
    
    public static volatile Property partcIssue = EntityTypes.tIssueType.T("Partc_Issue");
    
    public static volatile Property emitrIssue = EntityTypes.tIssueType.T("Emitr_Issue");
    
    public static volatile Property qtclmIssue = EntityTypes.tIssueType.T("Qtclm_Issue");
    
    public static volatile Property vbelnIssue = EntityTypes.tIssueType.T("Vbeln_Issue");
    
    public static volatile Property originIssue = EntityTypes.tIssueType.T("Origin_Issue");
    
    public static volatile Property scncdIssue = EntityTypes.tIssueType.T("Scncd_Issue");
    
    public static volatile Property sapcdIssue = EntityTypes.tIssueType.T("Sapcd_Issue");
    
    public CouponIssue() {
        this(true, null);
    }
    
    public CouponIssue(boolean isWithDefaults) {
        this(isWithDefaults, null);
    }
    
    /**
     * Every constructor ends here and always passes tIssueType to EntityValue, so every
     * CouponIssue has the same entity type. The flag and optional state are forwarded unchanged.
     */
    public CouponIssue(boolean isWithDefaults, SparseMap state) {
        super(isWithDefaults, EntityTypes.tIssueType, state);
    }
    
    /**
     * Returns 0 because the parcelled form is a single string and carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes one string, the entity formatted by EntityJsonFormatter.b with option 32; flags is
     * not consulted. CREATOR.createFromParcel must stay in step by reading exactly this one
     * string.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(EntityJsonFormatter.b(this, 32));
    }
    
    /**
     * Overrides the inherited z0 to return true for every CouponIssue.
     */
    @Override
    public boolean z0() {
        return true;
    }
}
