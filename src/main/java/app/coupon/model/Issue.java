/*
 * Defines the issue entity of the coupon OData model as an EntityValue bound to
 * ODataModel.EntityTypes.issueType, and exposes one static Property handle per service property.
 * Instances can be put in a Parcel: writeToParcel writes the entity as a single string from
 * EntityJsonFormatter, and CREATOR reads that string back and runs it through a new
 * CouponDataService built on a JsonEntityProvider to get an Issue again. ODataModel.context and
 * the issue set and type in ODataModel must therefore be ready before any Issue is read from a
 * Parcel.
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

public class Issue extends EntityValue implements Parcelable
{
    /**
     * Pairs with writeToParcel: the one string read here must be the one string written there, so
     * both sides must keep to exactly one writeString and one readString per entity.
     */
    public static final Parcelable.Creator<Issue> CREATOR = new Parcelable.Creator<Issue>()
    {
        @Override
        public Issue createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            JsonEntityProvider entityProvider = JsonEntityProvider.g(ODataModel.context);
            // A new CouponDataService is built on every call from the provider obtained with
            // ODataModel.context; nothing is kept between calls, so reading many Issues builds one
            // service per item.
            DataService serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            // n8_2.B1 receives the parcelled string, and R0 and S0 are then called with the issue
            // entity set and issue type; the other model classes pass their own pair here, and the
            // cast below assumes issue data.
            DataQuery dataQuery = n8_2.B1(expression);
            dataQuery.R0(ODataModel.EntitySets.issueSet);
            dataQuery.S0(ODataModel.EntityTypes.issueType);
            // The object from serviceClient.i(dataQuery).l() is cast to Issue, so an object of
            // another type ends in a ClassCastException.
            return (Issue)serviceClient.i(dataQuery).l();
        }

        // As the Parcelable contract requires, the returned array has the requested size and every
        // slot is null.
        @Override
        public Issue[] newArray(int size)
        {
            return new Issue[size];
        }
    };

    /**
     * Chains to the full constructor with withDefaults set to true and indexOffsets set to null.
     */
    public Issue()
    {
        this(true, null);
    }

    public Issue(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    /**
     * Every constructor ends here, with the entity type fixed to issueType; withDefaults and
     * indexOffsets are passed to EntityValue as given.
     */
    public Issue(boolean withDefaults, SparseMap indexOffsets)
    {
        super(withDefaults, ODataModel.EntityTypes.issueType, indexOffsets);
    }

    /**
     * Returns 0 because the parcelled form is a plain string that carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Writes one string and nothing else; flags is not used, and 0x20 goes to
        // EntityJsonFormatter.b as it stands.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    /**
     * Each handle comes from a call to issueType.T with the exact service name, made once when the
     * class is initialized and after CREATOR is set. ODataModel.EntityTypes.issueType must be
     * non-null by then or class initialization fails. Every name ends in _Issue, so a property
     * renamed in the service must be renamed here as well.
     */
    public static volatile Property dcracIssue = ODataModel.EntityTypes.issueType.T("Dcrac_Issue");
    public static volatile Property werksIssue = ODataModel.EntityTypes.issueType.T("Werks_Issue");
    public static volatile Property kunnrIssue = ODataModel.EntityTypes.issueType.T("Kunnr_Issue");
    public static volatile Property srepiIssue = ODataModel.EntityTypes.issueType.T("Srepi_Issue");
    public static volatile Property isstyIssue = ODataModel.EntityTypes.issueType.T("Issty_Issue");
    public static volatile Property ernamIssue = ODataModel.EntityTypes.issueType.T("Ernam_Issue");
    public static volatile Property repdtIssue = ODataModel.EntityTypes.issueType.T("Repdt_Issue");
    public static volatile Property cclasIssue = ODataModel.EntityTypes.issueType.T("Cclas_Issue");
    public static volatile Property cctgyIssue = ODataModel.EntityTypes.issueType.T("Cctgy_Issue");
    public static volatile Property ctypeIssue = ODataModel.EntityTypes.issueType.T("Ctype_Issue");
    public static volatile Property caltyIssue = ODataModel.EntityTypes.issueType.T("Calty_Issue");
    public static volatile Property vistyIssue = ODataModel.EntityTypes.issueType.T("Visty_Issue");
    public static volatile Property caldtIssue = ODataModel.EntityTypes.issueType.T("Caldt_Issue");
    public static volatile Property nxadtIssue = ODataModel.EntityTypes.issueType.T("Nxadt_Issue");
    public static volatile Property mobnoIssue = ODataModel.EntityTypes.issueType.T("Mobno_Issue");
    public static volatile Property hubidIssue = ODataModel.EntityTypes.issueType.T("Hubid_Issue");
    public static volatile Property albusIssue = ODataModel.EntityTypes.issueType.T("Albus_Issue");
    public static volatile Property alfltIssue = ODataModel.EntityTypes.issueType.T("Alflt_Issue");
    public static volatile Property jobpmIssue = ODataModel.EntityTypes.issueType.T("Jobpm_Issue");
    public static volatile Property paymtIssue = ODataModel.EntityTypes.issueType.T("Paymt_Issue");
    public static volatile Property ordvlIssue = ODataModel.EntityTypes.issueType.T("Ordvl_Issue");
    public static volatile Property waersIssue = ODataModel.EntityTypes.issueType.T("Waers_Issue");
    public static volatile Property remrkIssue = ODataModel.EntityTypes.issueType.T("Remrk_Issue");
    public static volatile Property priceIssue = ODataModel.EntityTypes.issueType.T("Price_Issue");
    public static volatile Property avbltIssue = ODataModel.EntityTypes.issueType.T("Avblt_Issue");
    public static volatile Property crdltIssue = ODataModel.EntityTypes.issueType.T("Crdlt_Issue");
    public static volatile Property partcIssue = ODataModel.EntityTypes.issueType.T("Partc_Issue");
    public static volatile Property emitrIssue = ODataModel.EntityTypes.issueType.T("Emitr_Issue");
    public static volatile Property qtclmIssue = ODataModel.EntityTypes.issueType.T("Qtclm_Issue");
    public static volatile Property vbelnIssue = ODataModel.EntityTypes.issueType.T("Vbeln_Issue");
    public static volatile Property originIssue = ODataModel.EntityTypes.issueType.T("Origin_Issue");
    public static volatile Property scncdIssue = ODataModel.EntityTypes.issueType.T("Scncd_Issue");
    public static volatile Property sapcdIssue = ODataModel.EntityTypes.issueType.T("Sapcd_Issue");
}
