/*
 * A plan-save record of planSaveType. Its setters fill the date, SAP code, SRP id and the nested
 * TPlanSet list of PlanItem entries. getMessage and getType35 read the Message and Type values.
 * Parcelling writes one string from EntityJsonFormatter.b. createFromParcel rebuilds the record
 * from that string through a query over planSaveSet and planSaveType on a new MelnetorService.
 */
package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import app.melnetor.ServiceConstants.EntitySets;
import app.melnetor.ServiceConstants.EntityTypeNames;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Entity of type ZDP_MELNETOR_SRV.ZPlansave.
 */
public class PlanSaveRequest extends EntityValue implements Parcelable {
    public static final Creator<PlanSaveRequest> CREATOR = new Creator<PlanSaveRequest>() {

        @Override
        public PlanSaveRequest createFromParcel(Parcel in) {
            JsonEntityProvider converter = JsonEntityProvider.g(ServiceConstants.context);
            MelnetorService clientTest = new MelnetorService(converter);
            DataQuery query = n8_2.B1(in.readString());
            query.R0(EntitySets.planSaveSet);
            query.S0(EntityTypeNames.planSaveType);
            return (PlanSaveRequest) clientTest.i(query).l();
        }

        @Override
        public PlanSaveRequest[] newArray(int size) {
            return new PlanSaveRequest[size];
        }
    };
    /**
     * These handles are obtained by name from EntityTypeNames.planSaveType. tPlanSet is the
     * TPlanSet property that setTPlanSet fills with PlanItem values.
     */
    public static volatile Property date = EntityTypeNames.planSaveType.T("IDate");
    public static volatile Property sapcode = EntityTypeNames.planSaveType.T("ISapcode");
    public static volatile Property srpid = EntityTypeNames.planSaveType.T("ISrpid");
    public static volatile Property type = EntityTypeNames.planSaveType.T("Type");
    public static volatile Property message = EntityTypeNames.planSaveType.T("Message");
    public static volatile Property tPlanSet = EntityTypeNames.planSaveType.T("TPlanSet");

    public PlanSaveRequest() {
        this(true, null);
    }

    public PlanSaveRequest(boolean withDefaults) {
        this(withDefaults, null);
    }

    public PlanSaveRequest(boolean withDefaults, SparseMap sources) {
        super(withDefaults, EntityTypeNames.planSaveType, sources);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }

    public String getMessage() {
        // Reads Message through ze.f0, whereas getType35 and the getters of the other entity
        // classes use ze.g0.
        return ze.f0(l0(message));
    }

    public String getType35() {
        return ze.g0(l0(type));
    }

    public void setDate(String date) {
        // Each setter's parameter hides the static Property of the same name, hence
        // PlanSaveRequest.date. setSapcode converts with ze.d0, while the other string setters use
        // ze.e0.
        D0(PlanSaveRequest.date, ze.e0(date));
    }

    public void setSapcode(String sapcode) {
        D0(PlanSaveRequest.sapcode, ze.d0(sapcode));
    }

    public void setSrpid(String srpid) {
        D0(PlanSaveRequest.srpid, ze.e0(srpid));
    }

    public void setTPlanSet(List<PlanItem> tPlanSet) {
        // ListCast.a casts the PlanItem list and EntityValueList.w0 wraps it. The list is then
        // stored on this entity through the tPlanSet property's H1, not through D0 as the other
        // setters do.
        PlanSaveRequest.tPlanSet.H1(this, EntityValueList.w0(ListCast.a(tPlanSet)));
    }

}
