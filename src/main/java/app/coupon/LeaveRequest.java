/*
 * Builds a leave request for entity type zLeaveSaveType in set zLeaveSaveSet. Nine setters fill
 * the request fields, and two getters read back ReturnCode and ReturnText. Each setter wraps its
 * value with ze.d0, or DecimalValue.d0 for attendanceAbsDays, and passes it with its Property to
 * the inherited D0. Unlike the other entities here, it has no filter properties and no
 * listFromResponse. It is parcelled as one string and rebuilt by CREATOR against
 * ServiceModel.serviceModelInstance.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

/**
 * OData entity.
 */
@SuppressWarnings("all")
public class LeaveRequest extends com.sap.cloud.mobile.odata.EntityValue implements Parcelable {

    public static final Parcelable.Creator<LeaveRequest> CREATOR = new
        Parcelable.Creator<LeaveRequest>() {
            @Override
            public LeaveRequest createFromParcel(Parcel in) {
                com.sap.cloud.mobile.odata.JsonEntityProvider eprovider =
                    com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                RetailService service = new RetailService(eprovider);
                // readString takes the single string writeToParcel wrote, and the two must change
                // together because Parcel reads are positional.
                com.sap.cloud.mobile.odata.DataQuery query =
                    com.sap.cloud.mobile.odata.n8_2.B1(in.readString());
                // The set and type must stay paired with the type the constructor passes to super.
                // The cast below throws ClassCastException if the rebuilt value is not a
                // LeaveRequest.
                query.R0(EntitySets.zLeaveSaveSet);
                query.S0(EntityTypes.zLeaveSaveType);
                return (LeaveRequest) service.i(query).l();
            }

            @Override
            public LeaveRequest[] newArray(int size) {
                // Only allocates the array, and every slot starts as null.
                return new LeaveRequest[size];
            }
        };


    /**
     * Same as new LeaveRequest(true, null).
     */
    public LeaveRequest() {
        this(true, null);
    }

    public LeaveRequest(boolean allProps) {
        this(allProps, null);
    }

    public LeaveRequest(boolean allProps, com.sap.cloud.mobile.odata.core.SparseMap selectedPropertyIndices) {
        // Every constructor reaches this one, so each instance carries zLeaveSaveType.
        super(allProps, EntityTypes.zLeaveSaveType, selectedPropertyIndices);
    }

    @Override
    public boolean z0() {
        // Returns true for every instance, overriding the base method.
        return true;
    }



    // Entity Properties

    public static volatile com.sap.cloud.mobile.odata.Property attendanceAbsDays =
        EntityTypes.zLeaveSaveType.T("AttAbsDays");

    /**
     * Begin and end dates are plain String properties. Nothing here checks their format or that
     * the end comes after the begin.
     */
    public static volatile com.sap.cloud.mobile.odata.Property beginDate =
        EntityTypes.zLeaveSaveType.T("Begda");

    public static volatile com.sap.cloud.mobile.odata.Property caseCode =
        EntityTypes.zLeaveSaveType.T("CseCode");

    public static volatile com.sap.cloud.mobile.odata.Property endDate =
        EntityTypes.zLeaveSaveType.T("Endda");

    public static volatile com.sap.cloud.mobile.odata.Property imeNo =
        EntityTypes.zLeaveSaveType.T("ImeNo");

    public static volatile com.sap.cloud.mobile.odata.Property reason =
        EntityTypes.zLeaveSaveType.T("Reason");

    public static volatile com.sap.cloud.mobile.odata.Property leaveType =
        EntityTypes.zLeaveSaveType.T("TypeOfLeave");

    /**
     * halfDay and session are both set as strings. This class gives them no meaning and does not
     * tie session to halfDay.
     */
    public static volatile com.sap.cloud.mobile.odata.Property halfDay =
        EntityTypes.zLeaveSaveType.T("ZhalfDay");

    public static volatile com.sap.cloud.mobile.odata.Property session =
        EntityTypes.zLeaveSaveType.T("Zsession");

    /**
     * ReturnCode and ReturnText have getters but no setters, while the nine input properties have
     * setters but no getters.
     */
    public static volatile com.sap.cloud.mobile.odata.Property returnCode =
        EntityTypes.zLeaveSaveType.T("ReturnCode");

    public static volatile com.sap.cloud.mobile.odata.Property returnText =
        EntityTypes.zLeaveSaveType.T("ReturnText");


    public String getReturnCode() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(returnCode));
    }

    public String getReturnText() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(returnText));
    }

    public void setAttendanceAbsDays(java.math.BigDecimal value) {
        // Takes a BigDecimal, so part days such as 0.5 can be passed. No null or sign check is
        // made before the call.
        D0(attendanceAbsDays, com.sap.cloud.mobile.odata.DecimalValue.d0(value));
    }

    public void setBeginDate(String value) {
        // None of the setters checks for null or empty strings; each value goes straight to ze.d0.
        D0(beginDate, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    public void setCaseCode(String value) {
        D0(caseCode, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    public void setEndDate(String value) {
        D0(endDate, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    public void setImeNo(String value) {
        D0(imeNo, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    public void setReason(String value) {
        D0(reason, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    public void setLeaveType(String value) {
        D0(leaveType, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    public void setHalfDay(String value) {
        D0(halfDay, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    public void setSession(String value) {
        D0(session, com.sap.cloud.mobile.odata.ze.d0(value));
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the one string that createFromParcel reads back. The flags parameter is not used.
        parcel.writeString(com.sap.cloud.mobile.odata.EntityJsonFormatter.b(this, 32));
    }
}
