package app.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * Parcelable entity whose parcel holds a single string; unparcelling turns that string back into
 * an Issue through a query rather than reading fields one by one.
 */
public class Issue extends v7_2 implements Parcelable
{
    public static final Parcelable.Creator<Issue> CREATOR = new Parcelable.Creator<Issue>()
    {
        @Override
        public Issue createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            z9_2 entityProvider = z9_2.g(ODataModel.context);
            // A new CouponDataService is built on every unparcel, and ODataModel.context is read
            // here, at unparcel time, not when the Issue was written.
            y5_2 serviceClient = new CouponDataService(entityProvider);
            // This must stay the only read, matching the single writeString in writeToParcel; an
            // extra read or write on either side shifts every later value in a shared Parcel.
            String expression = parcel.readString();
            u5_2 dataQuery = n8_2.B1(expression);
            // Set and type must name the same entity type the constructors pass to super, since
            // the result is cast to Issue below.
            dataQuery.R0(ODataModel.EntitySets.issueSet);
            dataQuery.S0(ODataModel.EntityTypes.issueType);
            // The cast throws ClassCastException if the query yields any other class.
            return (Issue)serviceClient.i(dataQuery).l();
        }

        @Override
        public Issue[] newArray(int size)
        {
            return new Issue[size];
        }
    };

    public Issue()
    {
        // Defaults on and null offsets, the same null the one-argument form passes.
        this(true, null);
    }

    public Issue(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public Issue(boolean withDefaults, j2_2 indexOffsets)
    {
        super(withDefaults, ODataModel.EntityTypes.issueType, indexOffsets);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Exactly one string is written, the only value CREATOR reads back; flags is not used.
        parcel.writeString(ef.b(this, 0x20));
    }

    /**
     * Resolved once, when Issue is first initialized, from issueType, so ODataModel.EntityTypes
     * has to be ready by then. The fields are volatile but not final, so a reassignment elsewhere
     * is seen by all threads.
     */
    public static volatile dc dcracIssue = ODataModel.EntityTypes.issueType.T("Dcrac_Issue");
    public static volatile dc werksIssue = ODataModel.EntityTypes.issueType.T("Werks_Issue");
    public static volatile dc kunnrIssue = ODataModel.EntityTypes.issueType.T("Kunnr_Issue");
    public static volatile dc srepiIssue = ODataModel.EntityTypes.issueType.T("Srepi_Issue");
    public static volatile dc isstyIssue = ODataModel.EntityTypes.issueType.T("Issty_Issue");
    public static volatile dc ernamIssue = ODataModel.EntityTypes.issueType.T("Ernam_Issue");
    public static volatile dc repdtIssue = ODataModel.EntityTypes.issueType.T("Repdt_Issue");
    public static volatile dc cclasIssue = ODataModel.EntityTypes.issueType.T("Cclas_Issue");
    public static volatile dc cctgyIssue = ODataModel.EntityTypes.issueType.T("Cctgy_Issue");
    public static volatile dc ctypeIssue = ODataModel.EntityTypes.issueType.T("Ctype_Issue");
    public static volatile dc caltyIssue = ODataModel.EntityTypes.issueType.T("Calty_Issue");
    public static volatile dc vistyIssue = ODataModel.EntityTypes.issueType.T("Visty_Issue");
    public static volatile dc caldtIssue = ODataModel.EntityTypes.issueType.T("Caldt_Issue");
    public static volatile dc nxadtIssue = ODataModel.EntityTypes.issueType.T("Nxadt_Issue");
    public static volatile dc mobnoIssue = ODataModel.EntityTypes.issueType.T("Mobno_Issue");
    public static volatile dc hubidIssue = ODataModel.EntityTypes.issueType.T("Hubid_Issue");
    public static volatile dc albusIssue = ODataModel.EntityTypes.issueType.T("Albus_Issue");
    public static volatile dc alfltIssue = ODataModel.EntityTypes.issueType.T("Alflt_Issue");
    public static volatile dc jobpmIssue = ODataModel.EntityTypes.issueType.T("Jobpm_Issue");
    public static volatile dc paymtIssue = ODataModel.EntityTypes.issueType.T("Paymt_Issue");
    public static volatile dc ordvlIssue = ODataModel.EntityTypes.issueType.T("Ordvl_Issue");
    public static volatile dc waersIssue = ODataModel.EntityTypes.issueType.T("Waers_Issue");
    public static volatile dc remrkIssue = ODataModel.EntityTypes.issueType.T("Remrk_Issue");
    public static volatile dc priceIssue = ODataModel.EntityTypes.issueType.T("Price_Issue");
    public static volatile dc avbltIssue = ODataModel.EntityTypes.issueType.T("Avblt_Issue");
    public static volatile dc crdltIssue = ODataModel.EntityTypes.issueType.T("Crdlt_Issue");
    public static volatile dc partcIssue = ODataModel.EntityTypes.issueType.T("Partc_Issue");
    public static volatile dc emitrIssue = ODataModel.EntityTypes.issueType.T("Emitr_Issue");
    public static volatile dc qtclmIssue = ODataModel.EntityTypes.issueType.T("Qtclm_Issue");
    public static volatile dc vbelnIssue = ODataModel.EntityTypes.issueType.T("Vbeln_Issue");
    public static volatile dc originIssue = ODataModel.EntityTypes.issueType.T("Origin_Issue");
    public static volatile dc scncdIssue = ODataModel.EntityTypes.issueType.T("Scncd_Issue");
    public static volatile dc sapcdIssue = ODataModel.EntityTypes.issueType.T("Sapcd_Issue");
}
