package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import app.melnetor.ServiceConstants.EntitySets;
import app.melnetor.ServiceConstants.EntityTypeNames;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;

/**
 * Entity of type ZDP_MELNETOR_SRV.TPlan.
 */
public class PlanItem extends v7_2 implements Parcelable {
    /**
     * The parcel holds only the single string written by writeToParcel, so both sides must stay in
     * step.
     */
    public static final Creator<PlanItem> CREATOR = new Creator<PlanItem>() {

        @Override
        public PlanItem createFromParcel(Parcel in) {
            z9_2 converter = z9_2.g(ServiceConstants.context);
            // Each unparcel builds a new MelnetorService on ServiceConstants.context.
            MelnetorService clientTest = new MelnetorService(converter);
            u5_2 query = n8_2.B1(in.readString());
            // The result is cast to PlanItem, so the set and type given here must be the TPlan
            // ones.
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
     * Property names must match the metadata exactly. Reading EntityTypeNames here initializes it
     * before these handles are taken.
     */
    public static volatile dc fyear = EntityTypeNames.planType.T("Fyear");
    public static volatile dc kunnr = EntityTypeNames.planType.T("Kunnr");
    public static volatile dc gpcode = EntityTypeNames.planType.T("Gpcode");
    public static volatile dc sapCode = EntityTypeNames.planType.T("SapCode");
    public static volatile dc planQty = EntityTypeNames.planType.T("PlanQty");
    public static volatile dc planValue = EntityTypeNames.planType.T("PlanValue");

    public PlanItem() {
        this(true, null);
    }

    public PlanItem(boolean withDefaults) {
        this(withDefaults, null);
    }

    public PlanItem(boolean withDefaults, j2_2 sources) {
        super(withDefaults, EntityTypeNames.planType, sources);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ef.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }

    public void setGpcode(String gpcode) {
        D0(PlanItem.gpcode, ze.e0(gpcode));
    }

    public void setKunnr(String kunnr) {
        D0(PlanItem.kunnr, ze.e0(kunnr));
    }

    public void setPlanQty(BigDecimal planQty) {
        D0(PlanItem.planQty, o6_2.e0(planQty));
    }

    public void setPlanValue(BigDecimal planValue) {
        D0(PlanItem.planValue, o6_2.e0(planValue));
    }

    public void setSapCode(String sapCode) {
        // This setter goes through ze.d0, unlike the other string setters here, which use ze.e0.
        D0(PlanItem.sapCode, ze.d0(sapCode));
    }

}
