package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

/**
 * Entity built on tIssueType that holds only Issue-suffixed properties. It declares no accessors,
 * so the static Property fields below are its only per-property handles.
 */
public class CouponIssue extends v7_2 implements Parcelable {
    /**
     * Same parcel round trip as CouponOrder, bound to tIssueSet and tIssueType. That pair must
     * stay in step with the constructor's type for the cast to hold.
     */
    public static final Creator<CouponIssue> CREATOR = new Creator<CouponIssue>() {
            // Rebuilds the entity from the serialized string written by writeToParcel.
            @Override
            public CouponIssue createFromParcel(Parcel in) {
                z9_2 jsonErrorHandlerProviderWrapper = z9_2.g(ServiceModel.serviceModelInstance);
                // One client is created per object read back.
                y5_2 serviceClient = new RetailService(jsonErrorHandlerProviderWrapper);
                u5_2 dataQuery = n8_2.B1(in.readString());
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
     * These are resolved on tIssueType, so CouponIssue.dcracIssue and CouponOrder.dcracIssue are
     * distinct objects, not interchangeable.
     */
    public static volatile dc dcracIssue = EntityTypes.tIssueType.T("Dcrac_Issue");
    
    public static volatile dc werksIssue = EntityTypes.tIssueType.T("Werks_Issue");
    
    public static volatile dc kunnrIssue = EntityTypes.tIssueType.T("Kunnr_Issue");
    
    public static volatile dc srepiIssue = EntityTypes.tIssueType.T("Srepi_Issue");
    
    public static volatile dc isstyIssue = EntityTypes.tIssueType.T("Issty_Issue");
    
    public static volatile dc ernamIssue = EntityTypes.tIssueType.T("Ernam_Issue");
    
    public static volatile dc repdtIssue = EntityTypes.tIssueType.T("Repdt_Issue");
    
    public static volatile dc cclasIssue = EntityTypes.tIssueType.T("Cclas_Issue");
    
    public static volatile dc cctgyIssue = EntityTypes.tIssueType.T("Cctgy_Issue");
    
    public static volatile dc ctypeIssue = EntityTypes.tIssueType.T("Ctype_Issue");
    
    public static volatile dc caltyIssue = EntityTypes.tIssueType.T("Calty_Issue");
    
    public static volatile dc vistyIssue = EntityTypes.tIssueType.T("Visty_Issue");
    
    public static volatile dc caldtIssue = EntityTypes.tIssueType.T("Caldt_Issue");
    
    public static volatile dc nxadtIssue = EntityTypes.tIssueType.T("Nxadt_Issue");
    
    public static volatile dc mobnoIssue = EntityTypes.tIssueType.T("Mobno_Issue");
    
    public static volatile dc hubidIssue = EntityTypes.tIssueType.T("Hubid_Issue");
    
    public static volatile dc albusIssue = EntityTypes.tIssueType.T("Albus_Issue");
    
    public static volatile dc alfltIssue = EntityTypes.tIssueType.T("Alflt_Issue");
    
    public static volatile dc jobpmIssue = EntityTypes.tIssueType.T("Jobpm_Issue");
    
    public static volatile dc paymtIssue = EntityTypes.tIssueType.T("Paymt_Issue");
    
    public static volatile dc ordvlIssue = EntityTypes.tIssueType.T("Ordvl_Issue");
    
    public static volatile dc waersIssue = EntityTypes.tIssueType.T("Waers_Issue");
    
    public static volatile dc remrkIssue = EntityTypes.tIssueType.T("Remrk_Issue");
    
    public static volatile dc priceIssue = EntityTypes.tIssueType.T("Price_Issue");
    
    public static volatile dc avbltIssue = EntityTypes.tIssueType.T("Avblt_Issue");
    
    public static volatile dc crdltIssue = EntityTypes.tIssueType.T("Crdlt_Issue");
    
    public static volatile dc partcIssue = EntityTypes.tIssueType.T("Partc_Issue");
    
    public static volatile dc emitrIssue = EntityTypes.tIssueType.T("Emitr_Issue");
    
    public static volatile dc qtclmIssue = EntityTypes.tIssueType.T("Qtclm_Issue");
    
    public static volatile dc vbelnIssue = EntityTypes.tIssueType.T("Vbeln_Issue");
    
    public static volatile dc originIssue = EntityTypes.tIssueType.T("Origin_Issue");
    
    public static volatile dc scncdIssue = EntityTypes.tIssueType.T("Scncd_Issue");
    
    public static volatile dc sapcdIssue = EntityTypes.tIssueType.T("Sapcd_Issue");
    
    public CouponIssue() {
        this(true, null);
    }
    
    public CouponIssue(boolean isWithDefaults) {
        this(isWithDefaults, null);
    }
    
    /**
     * The entity type is always tIssueType. Only the defaults flag and the state vary.
     */
    public CouponIssue(boolean isWithDefaults, j2_2 state) {
        super(isWithDefaults, EntityTypes.tIssueType, state);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // One string out, matching the single readString in CREATOR.
        out.writeString(ef.b(this, 32));
    }
    
    @Override
    public boolean z0() {
        return true;
    }
}
