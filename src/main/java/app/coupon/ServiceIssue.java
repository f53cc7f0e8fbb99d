/*
 * Represents one service issue record of OData type zDcrAnalysisType in set zDcrAnalysisSet, and
 * can only be read from Java. It declares eleven I-prefixed filter properties and twelve entity
 * properties. Every getter returns a String, including the issue and report dates.
 * listFromResponse types a list read from the service, and CREATOR with writeToParcel move an
 * instance through a Parcel as one string rebuilt against ServiceModel.serviceModelInstance.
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
public class ServiceIssue extends com.sap.cloud.mobile.odata.EntityValue implements Parcelable {

    public static final Parcelable.Creator<ServiceIssue> CREATOR = new
        Parcelable.Creator<ServiceIssue>() {
            @Override
            public ServiceIssue createFromParcel(Parcel in) {
                // ServiceModel.serviceModelInstance is read at unparcel time, so whatever model it
                // holds then is the one used to rebuild the entity.
                com.sap.cloud.mobile.odata.JsonEntityProvider eprovider =
                    com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                RetailService service = new RetailService(eprovider);
                // readString takes the one string writeToParcel wrote. Parcel reads are
                // positional, so both sides must change together.
                com.sap.cloud.mobile.odata.DataQuery query =
                    com.sap.cloud.mobile.odata.n8_2.B1(in.readString());
                // The set and type must match the zDcrAnalysisType the constructor passes to
                // super. The cast below throws ClassCastException if the rebuilt value is another
                // entity.
                query.R0(EntitySets.zDcrAnalysisSet);
                query.S0(EntityTypes.zDcrAnalysisType);
                return (ServiceIssue) service.i(query).l();
            }

            @Override
            public ServiceIssue[] newArray(int size) {
                // Only allocates the array, and every slot starts as null.
                return new ServiceIssue[size];
            }
        };


    /**
     * Same as new ServiceIssue(true, null).
     */
    public ServiceIssue() {
        this(true, null);
    }

    public ServiceIssue(boolean allProps) {
        this(allProps, null);
    }

    public ServiceIssue(boolean allProps, com.sap.cloud.mobile.odata.core.SparseMap selectedPropertyIndices) {
        // Every constructor ends here, so each instance carries zDcrAnalysisType.
        super(allProps, EntityTypes.zDcrAnalysisType, selectedPropertyIndices);
    }

    @Override
    public boolean z0() {
        // Returns true for every instance, overriding the base method.
        return true;
    }

    public static List<ServiceIssue> listFromResponse(com.sap.cloud.mobile.odata.EntityValueList data) {
        // Nothing here checks the elements, so pass only a response from zDcrAnalysisSet. A null
        // data argument throws NullPointerException on the Y0 call.
        return com.sap.cloud.mobile.odata.core.ListCast.a(data.Y0());
    }


    // Filter Properties

    public static volatile com.sap.cloud.mobile.odata.Property filterAll =
        EntityTypes.zDcrAnalysisType.T("IAll");

    /**
     * The filter fields are static volatile and not final, so reassigning one changes it for every
     * instance, and volatile makes the new reference visible across threads.
     */
    public static volatile com.sap.cloud.mobile.odata.Property filterAvail =
        EntityTypes.zDcrAnalysisType.T("IAvail");

    public static volatile com.sap.cloud.mobile.odata.Property filterClaim =
        EntityTypes.zDcrAnalysisType.T("IClaim");

    public static volatile com.sap.cloud.mobile.odata.Property filterCredit =
        EntityTypes.zDcrAnalysisType.T("ICredit");

    public static volatile com.sap.cloud.mobile.odata.Property filterEmitr =
        EntityTypes.zDcrAnalysisType.T("IEmitr");

    public static volatile com.sap.cloud.mobile.odata.Property filterKunnr =
        EntityTypes.zDcrAnalysisType.T("IKunnr");

    public static volatile com.sap.cloud.mobile.odata.Property filterName =
        EntityTypes.zDcrAnalysisType.T("IName");

    public static volatile com.sap.cloud.mobile.odata.Property filterOpclall =
        EntityTypes.zDcrAnalysisType.T("IOpclall");

    public static volatile com.sap.cloud.mobile.odata.Property filterPrice =
        EntityTypes.zDcrAnalysisType.T("IPrice");

    public static volatile com.sap.cloud.mobile.odata.Property filterTechn =
        EntityTypes.zDcrAnalysisType.T("ITechn");

    public static volatile com.sap.cloud.mobile.odata.Property filterUname =
        EntityTypes.zDcrAnalysisType.T("IUname");


    // Entity Properties

    public static volatile com.sap.cloud.mobile.odata.Property customerNo =
        EntityTypes.zDcrAnalysisType.T("CustomerNo");

    public static volatile com.sap.cloud.mobile.odata.Property name =
        EntityTypes.zDcrAnalysisType.T("Name");

    /**
     * issueDate and reportDate are String properties. getIssueDate and getReportDate return them
     * as text, and this class parses no date from them.
     */
    public static volatile com.sap.cloud.mobile.odata.Property issueDate =
        EntityTypes.zDcrAnalysisType.T("Issds");

    public static volatile com.sap.cloud.mobile.odata.Property reportDate =
        EntityTypes.zDcrAnalysisType.T("Repdt");

    /**
     * resolvedBy, escalatedTo and type have no getter in this class and are reachable only through
     * their Property handles.
     */
    public static volatile com.sap.cloud.mobile.odata.Property resolvedBy =
        EntityTypes.zDcrAnalysisType.T("RsdBy");

    public static volatile com.sap.cloud.mobile.odata.Property remarks =
        EntityTypes.zDcrAnalysisType.T("Remrks");

    public static volatile com.sap.cloud.mobile.odata.Property status =
        EntityTypes.zDcrAnalysisType.T("Status");

    public static volatile com.sap.cloud.mobile.odata.Property issueType =
        EntityTypes.zDcrAnalysisType.T("Istyp");

    public static volatile com.sap.cloud.mobile.odata.Property escalatedTo =
        EntityTypes.zDcrAnalysisType.T("Escalto");

    /**
     * remarksHo is a separate property from remarks (RemrksHo versus Remrks), and each has its own
     * getter.
     */
    public static volatile com.sap.cloud.mobile.odata.Property remarksHo =
        EntityTypes.zDcrAnalysisType.T("RemrksHo");

    public static volatile com.sap.cloud.mobile.odata.Property type =
        EntityTypes.zDcrAnalysisType.T("Type");

    public static volatile com.sap.cloud.mobile.odata.Property message =
        EntityTypes.zDcrAnalysisType.T("Message");



    public String getCustomerKunnr() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(filterKunnr));
    }

    public String getName() {
        // Each getter passes its Property to the inherited l0 and converts the result to a String
        // with ze.g0.
        return com.sap.cloud.mobile.odata.ze.g0(l0(name));
    }

    public String getIssueDate() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(issueDate));
    }

    public String getIssueType() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(issueType));
    }

    public String getMessage() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(message));
    }
    public String getRemarks() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(remarks));
    }
    public String getRemarksHo() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(remarksHo));
    }
    public String getReportDate() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(reportDate));
    }
    public String getStatus() {
        // Status is returned as raw text, and this class maps none of its values.
        return com.sap.cloud.mobile.odata.ze.g0(l0(status));
    }
    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes one string from EntityJsonFormatter with the argument 32, read back by
        // createFromParcel. The flags parameter is not used.
        parcel.writeString(com.sap.cloud.mobile.odata.EntityJsonFormatter.b(this, 32));
    }
}
