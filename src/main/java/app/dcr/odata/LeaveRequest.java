/*
 * Entity for the type in ServiceRegistry.EntityPaths.leavePath, which the caller fills through
 * setters and reads back through two getters for the return code and return text. Setters convert
 * each value with ze.d0 or DecimalValue.d0 and store it with D0 under a static Property. Getters
 * read with l0 and convert with ze.g0. Parcelling works as in DcrDetail: the entity is written as
 * one formatted string, and CREATOR parses it back through a new DcrService, pinned to leaveSet
 * and leavePath.
 */
package app.dcr.odata;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;

public class LeaveRequest extends EntityValue implements Parcelable {

    /**
     * Reads the one string from writeToParcel and rebuilds the entity through a DcrService on a
     * JsonEntityProvider for ServiceRegistry.service. The result of client.i(query).l() is cast to
     * LeaveRequest.
     */
    public static final Parcelable.Creator<LeaveRequest> CREATOR = new Parcelable.Creator<LeaveRequest>() {
        @Override
        public LeaveRequest createFromParcel(Parcel in) {
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceRegistry.service);
            DataService client = new DcrService(provider);
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceRegistry.EntitySets.leaveSet);
            query.S0(ServiceRegistry.EntityPaths.leavePath);
            return (LeaveRequest)client.i(query).l();
        }
        @Override
        public LeaveRequest[] newArray(int size) {
            return new LeaveRequest[size];
        }
    };


    /**
     * Uses isOld true and null settings.
     */
    public LeaveRequest() {
        this(true, null);
    }

    public LeaveRequest(boolean isOld) {
        this(isOld, null);
    }

    /**
     * Every constructor binds the instance to leavePath through this one.
     */
    public LeaveRequest(boolean isOld, SparseMap settings) {
        super(isOld, ServiceRegistry.EntityPaths.leavePath, settings);
    }

    /**
     * ReturnCode and ReturnText are the only properties this class exposes for reading.
     */
    public String getReturnCode() {
        return ze.g0(l0(returnCode));
    }

    public String getReturnText() {
        return ze.g0(l0(returnText));
    }

    /**
     * The only decimal setter: DecimalValue.d0 wraps the BigDecimal before D0 stores it under
     * attAbsDays.
     */
    public void setAttAbsDays(BigDecimal newValue) {
        D0(attAbsDays, DecimalValue.d0(newValue));
    }

    /**
     * String setters share one pattern: they convert with ze.d0 and store under the matching
     * Property. This class gives no typed getter for any of these values.
     */
    public void setBegda(String newValue) {
        D0(begda, ze.d0(newValue));
    }

    public void setCseCode(String newValue) {
        D0(cseCode, ze.d0(newValue));
    }

    public void setEndda(String newValue) {
        D0(endda, ze.d0(newValue));
    }

    public void setImeNo(String newValue) {
        D0(imeNo, ze.d0(newValue));
    }

    public void setReason(String newValue) {
        D0(reason, ze.d0(newValue));
    }

    public void setTypeOfLeave(String newValue) {
        D0(typeOfLeave, ze.d0(newValue));
    }

    public void setZhalfDay(String newValue) {
        D0(zhalfDay, ze.d0(newValue));
    }

    public void setZsession(String newValue) {
        D0(zsession, ze.d0(newValue));
    }

    /**
     * Handles are resolved once, at class initialisation, by calling T on leavePath with the
     * service's property names; the setters and getters depend on these strings matching the
     * service.
     */
    public static volatile Property attAbsDays = ServiceRegistry.EntityPaths.leavePath.T("AttAbsDays");

    public static volatile Property begda = ServiceRegistry.EntityPaths.leavePath.T("Begda");

    public static volatile Property cseCode = ServiceRegistry.EntityPaths.leavePath.T("CseCode");

    public static volatile Property endda = ServiceRegistry.EntityPaths.leavePath.T("Endda");

    public static volatile Property imeNo = ServiceRegistry.EntityPaths.leavePath.T("ImeNo");

    public static volatile Property reason = ServiceRegistry.EntityPaths.leavePath.T("Reason");

    public static volatile Property typeOfLeave = ServiceRegistry.EntityPaths.leavePath.T("TypeOfLeave");

    public static volatile Property zhalfDay = ServiceRegistry.EntityPaths.leavePath.T("ZhalfDay");

    public static volatile Property zsession = ServiceRegistry.EntityPaths.leavePath.T("Zsession");

    public static volatile Property returnCode = ServiceRegistry.EntityPaths.leavePath.T("ReturnCode");

    public static volatile Property returnText = ServiceRegistry.EntityPaths.leavePath.T("ReturnText");

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero.
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string, matching the one string CREATOR reads; 32 is passed to
        // EntityJsonFormatter.b just as in DcrDetail.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
    
}
