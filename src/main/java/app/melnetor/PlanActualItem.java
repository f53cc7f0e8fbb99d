/*
 * Represents one entity of ServiceConstants.EntityTypeNames.salesCseType. Each getter passes one
 * static Property field to l0 and hands the result to ze.g0 for String values or DecimalValue.f0
 * for BigDecimal values. The Property fields are set when the class loads, by calling T on the
 * entity type with each property name. For Android parcelling, writeToParcel emits the string from
 * EntityJsonFormatter.b. CREATOR turns that string into a DataQuery with n8_2.B1, binds it to
 * salesCseSet and salesCseType, and runs it on a MelnetorService.
 */
package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Entity of ServiceConstants.EntityTypeNames.salesCseType. It crosses a Parcel as one string and
 * is rebuilt through a MelnetorService query, not field by field.
 */
public class PlanActualItem extends EntityValue implements Parcelable {

	/**
	 * Same as PlanActualItem(true), with a null SparseMap.
	 */
	public PlanActualItem() {
        this(true, (SparseMap)null);
    }

    public PlanActualItem(boolean withDefaults) {
        this(withDefaults, (SparseMap) null);
    }

    /**
     * Every other constructor delegates here, so each instance is created with salesCseType.
     * withDefaults and the SparseMap go straight to EntityValue.
     */
    public PlanActualItem(boolean withDefaults, SparseMap countingIntArray) {
        super(withDefaults, ServiceConstants.EntityTypeNames.salesCseType, countingIntArray);
    }
    /**
     * Converts the given list of entity values to a typesafe list of entities.
     *
     * @param entityList The list of entity values.  Must not be null.
     * @return A typesafe list of entities.
     */
    public static List<PlanActualItem> fromResults(EntityValueList entityList) {
        // This method checks no element itself, so the result is only as typed as the entities
        // that entityList holds.
        return ListCast.a(entityList.Y0());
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
        return DecimalValue.f0(l0(planQtyProperty));
    }

    public java.math.BigDecimal getActualQty() {
        return DecimalValue.f0(l0(actualQtyProperty));
    }

    public java.math.BigDecimal getPlanValue() {
        return DecimalValue.f0(l0(planValueProperty));
    }

    public java.math.BigDecimal getActualValue() {
        return DecimalValue.f0(l0(actualValueProperty));
    }

    /**
     * Reads the property named Type through typeProperty. The getter name does not follow the
     * property name.
     */
    public java.lang.String getType36() {
        return ze.g0(l0(typeProperty));
    }

    public java.lang.String getMessage() {
        return ze.g0(l0(messageProperty));
    }

    @Override
    public int describeContents() {
        // No file descriptors go into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. Exactly one string is written, and createFromParcel reads exactly one
        // back, so any write added here needs a matching read there, in the same order.
        dest.writeString(EntityJsonFormatter.b(PlanActualItem.this, 32));
    }

    public static final Creator<PlanActualItem> CREATOR = new Creator<PlanActualItem>() {

        @Override
        public PlanActualItem createFromParcel(Parcel in) {
            // A new MelnetorService is built on every call, so ServiceConstants.context must be set
            // by the time any parcel is read.
            final JsonEntityProvider context = JsonEntityProvider.g(ServiceConstants.context);
            final DataService melnetorService = new MelnetorService(context);
            final String factoryString = in.readString();
            // The query rebuilt from the string is bound to the salesCse entity set and type
            // before it runs, so the result comes from that set.
            final DataQuery query = n8_2.B1(factoryString);
            query.R0(ServiceConstants.EntitySets.salesCseSet);
            query.S0(ServiceConstants.EntityTypeNames.salesCseType);
            // The cast holds only if the entity from l() is a PlanActualItem. Any other entity
            // class throws ClassCastException here.
            return (PlanActualItem)melnetorService.i(query).l();
        }

        @Override
        public PlanActualItem[] newArray(int size) {
            return new PlanActualItem[size];
        }
    };

     /**
      * No getter in this class uses these four properties. Every field here is volatile and not
      * final, so any code may replace it at run time.
      */
     public static volatile Property iDateProperty = ServiceConstants.EntityTypeNames.salesCseType.T("IDate");
     public static volatile Property iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("IDbmcode");
     public static volatile Property iSapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ISapcode");
     public static volatile Property iSrpidProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ISrpid");

     /**
      * The getters read these fields on each call, so replacing one changes what that getter
      * returns for every instance.
      */
     public static volatile Property sapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("SapCode");
     public static volatile Property dbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("DbmCode");
     public static volatile Property pgCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PgCode");
     public static volatile Property pgNameProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PgName");
     public static volatile Property planQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PlanQty");
     public static volatile Property actualQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ActualQty");
     public static volatile Property planValueProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PlanValue");
     public static volatile Property actualValueProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ActualValue");
     public static volatile Property typeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("Type");
     public static volatile Property messageProperty = ServiceConstants.EntityTypeNames.salesCseType.T("Message");

	/**
	 * Returns true for every instance, without reading any property.
	 */
	@Override
	public boolean z0() {
		return true;
	}

}
