package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Entity of ServiceConstants.EntityTypeNames.salesCseType. It crosses a Parcel as one string and
 * is rebuilt through a MelnetorService query, not field by field.
 */
public class PlanActualItem extends v7_2 implements Parcelable {

	/**
	 * Same as PlanActualItem(true), with a null j2_2.
	 */
	public PlanActualItem() {
        this(true, (j2_2)null);
    }

    public PlanActualItem(boolean withDefaults) {
        this(withDefaults, (j2_2) null);
    }

    public PlanActualItem(boolean withDefaults, j2_2 countingIntArray) {
        super(withDefaults, ServiceConstants.EntityTypeNames.salesCseType, countingIntArray);
    }
    /**
     * Converts the given list of entity values to a typesafe list of entities.
     *
     * @param entityList The list of entity values.  Must not be null.
     * @return A typesafe list of entities.
     */
    public static List<PlanActualItem> fromResults(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    public java.lang.String getSapCode() {
        return ze.g0(l0(sapCodeProperty));
    }

    public java.lang.String getDbmCode() {
        return ze.g0(l0(dbmCodeProperty));
    }

    public java.lang.String getPgCode() {
        return ze.g0(l0(pgCodeProperty));
    }

    public java.lang.String getPgName() {
        return ze.g0(l0(pgNameProperty));
    }

    public java.math.BigDecimal getPlanQty() {
        return o6_2.f0(l0(planQtyProperty));
    }

    public java.math.BigDecimal getActualQty() {
        return o6_2.f0(l0(actualQtyProperty));
    }

    public java.math.BigDecimal getPlanValue() {
        return o6_2.f0(l0(planValueProperty));
    }

    public java.math.BigDecimal getActualValue() {
        return o6_2.f0(l0(actualValueProperty));
    }

    /**
     * Reads the property named "Type".
     */
    public java.lang.String getType36() {
        return ze.g0(l0(typeProperty));
    }

    public java.lang.String getMessage() {
        return ze.g0(l0(messageProperty));
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this one string is written, and flags is not used; createFromParcel must read
        // exactly one string to stay in step.
        dest.writeString(ef.b(PlanActualItem.this, 32));
    }

    public static final Creator<PlanActualItem> CREATOR = new Creator<PlanActualItem>() {

        @Override
        public PlanActualItem createFromParcel(Parcel in) {
            // A new MelnetorService is built on every call, so ServiceConstants.context must be set
            // by the time any parcel is read.
            final z9_2 context = z9_2.g(ServiceConstants.context);
            final y5_2 melnetorService = new MelnetorService(context);
            final String factoryString = in.readString();
            final u5_2 query = n8_2.B1(factoryString);
            // Entity set and type must match the salesCseType passed to the superclass in the
            // constructor.
            query.R0(ServiceConstants.EntitySets.salesCseSet);
            query.S0(ServiceConstants.EntityTypeNames.salesCseType);
            // The cast throws ClassCastException if the query yields anything but a
            // PlanActualItem.
            return (PlanActualItem)melnetorService.i(query).l();
        }

        @Override
        public PlanActualItem[] newArray(int size) {
            return new PlanActualItem[size];
        }
    };

     /**
      * Static fields initialize in source order, after CREATOR. Each lookup needs salesCseType to
      * be set already; a null there makes class initialization fail.
      */
     public static volatile dc iDateProperty = ServiceConstants.EntityTypeNames.salesCseType.T("IDate");
     public static volatile dc iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("IDbmcode");
     public static volatile dc iSapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ISapcode");
     public static volatile dc iSrpidProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ISrpid");

     public static volatile dc sapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("SapCode");
     public static volatile dc dbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("DbmCode");
     public static volatile dc pgCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PgCode");
     public static volatile dc pgNameProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PgName");
     public static volatile dc planQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PlanQty");
     public static volatile dc actualQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ActualQty");
     public static volatile dc planValueProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PlanValue");
     public static volatile dc actualValueProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ActualValue");
     public static volatile dc typeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("Type");
     public static volatile dc messageProperty = ServiceConstants.EntityTypeNames.salesCseType.T("Message");

	@Override
	public boolean z0() {
		return true;
	}

}
