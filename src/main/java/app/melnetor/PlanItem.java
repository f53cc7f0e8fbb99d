/*
 * One plan line of planType, with setters for customer, GP code, SAP code, plan quantity and plan
 * value. Each setter writes through D0 with a converted value. PlanSaveRequest.setTPlanSet takes a
 * list of these items. Parcelling writes a single string from EntityJsonFormatter.b.
 * createFromParcel reads it back and rebuilds the item through a query over planSet and planType
 * on a new client.
 */
package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import app.melnetor.ServiceConstants.EntitySets;
import app.melnetor.ServiceConstants.EntityTypeNames;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;

/**
 * Entity of type ZDP_MELNETOR_SRV.TPlan.
 */
public class PlanItem extends EntityValue implements Parcelable {
    public static final Creator<PlanItem> CREATOR = new Creator<PlanItem>() {

        @Override
        public PlanItem createFromParcel(Parcel in) {
            JsonEntityProvider converter = JsonEntityProvider.g(ServiceConstants.context);
            // Each unparcel builds a new MelnetorService on ServiceConstants.context.
            MelnetorService clientTest = new MelnetorService(converter);
            // This readString takes the only value writeToParcel wrote, so the read and write
            // order stay matched.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(EntitySets.planSet);
            query.S0(EntityTypeNames.planType);
            return (PlanItem) clientTest.i(query).l();
        }

        @Override
        public PlanItem[] newArray(int size) {
            return new PlanItem[size];
        }
    };
    /**
     * These Property handles are obtained by metadata property name from EntityTypeNames.planType,
     * so that nested class initializes first.
     */
    public static volatile Property fyear = EntityTypeNames.planType.T("Fyear");
    public static volatile Property kunnr = EntityTypeNames.planType.T("Kunnr");
    public static volatile Property gpcode = EntityTypeNames.planType.T("Gpcode");
    public static volatile Property sapCode = EntityTypeNames.planType.T("SapCode");
    public static volatile Property planQty = EntityTypeNames.planType.T("PlanQty");
    public static volatile Property planValue = EntityTypeNames.planType.T("PlanValue");

    public PlanItem() {
        this(true, null);
    }

    public PlanItem(boolean withDefaults) {
        this(withDefaults, null);
    }

    public PlanItem(boolean withDefaults, SparseMap sources) {
        super(withDefaults, EntityTypeNames.planType, sources);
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

    public void setGpcode(String gpcode) {
        // The parameter hides the static field of the same name, so the field is named as
        // PlanItem.gpcode. The other setters follow the same pattern.
        D0(PlanItem.gpcode, ze.e0(gpcode));
    }

    public void setKunnr(String kunnr) {
        D0(PlanItem.kunnr, ze.e0(kunnr));
    }

    public void setPlanQty(BigDecimal planQty) {
        // BigDecimal values are wrapped with DecimalValue.e0 instead of the ze converters used for
        // strings.
        D0(PlanItem.planQty, DecimalValue.e0(planQty));
    }

    public void setPlanValue(BigDecimal planValue) {
        D0(PlanItem.planValue, DecimalValue.e0(planValue));
    }

    public void setSapCode(String sapCode) {
        // Converted with ze.d0, while setGpcode and setKunnr use ze.e0.
        D0(PlanItem.sapCode, ze.d0(sapCode));
    }

}
