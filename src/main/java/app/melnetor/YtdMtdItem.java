/*
 * Represents one entity of ServiceConstants.EntityTypeNames.salesDpeType and follows the same
 * pattern as PlanActualItem: getters pass a static Property to l0 and convert the result with
 * ze.g0 or DecimalValue.f0. Getters exist only for PgName, YtdActual, MtdActual, Type and Message.
 * Parcelling writes one string, and unparcelling rebuilds the entity by running a query on
 * salesDpeSet through a new MelnetorService.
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
 * Entity of ServiceConstants.EntityTypeNames.salesDpeType. Like PlanActualItem, it crosses a
 * Parcel as one string and is rebuilt by a MelnetorService query.
 */
public class YtdMtdItem extends EntityValue implements Parcelable {

	/**
	 * Same as YtdMtdItem(true), with a null SparseMap.
	 */
	public YtdMtdItem() {
        this(true, (SparseMap)null);
    }

    public YtdMtdItem(boolean withDefaults) {
        this(withDefaults, (SparseMap) null);
    }

    /**
     * All constructors end here, which binds each instance to salesDpeType. withDefaults and the
     * SparseMap pass unchanged to EntityValue.
     */
    public YtdMtdItem(boolean withDefaults, SparseMap countingIntArray) {
        super(withDefaults, ServiceConstants.EntityTypeNames.salesDpeType, countingIntArray);
    }
    /**
     * Converts the given list of entity values to a typesafe list of entities.
     *
     * @param entityList The list of entity values.  Must not be null.
     * @return A typesafe list of entities.
     */
    public static List<YtdMtdItem> fromResults(EntityValueList entityList) {
        // This method checks no element itself, so the list is only as typed as the entities that
        // entityList holds.
        return ListCast.a(entityList.Y0());
    }

    public java.lang.String getPgName() {
        return ze.g0(l0(pgNameProperty));
    }

    public java.math.BigDecimal getYtdActual() {
        return DecimalValue.f0(l0(ytdActualProperty));
    }

    public java.math.BigDecimal getMtdActual() {
        return DecimalValue.f0(l0(mtdActualProperty));
    }

    /**
     * Reads the Type property. As with getType36 in PlanActualItem, the getter name does not
     * follow the property name.
     */
    public java.lang.String getType37() {
        return ze.g0(l0(typeProperty));
    }

    public java.lang.String getMessage() {
        return ze.g0(l0(messageProperty));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused. createFromParcel reads back exactly this one string, so both sides must
        // change together.
        dest.writeString(EntityJsonFormatter.b(YtdMtdItem.this, 32));
    }

    public static final Creator<YtdMtdItem> CREATOR = new Creator<YtdMtdItem>() {

        @Override
        public YtdMtdItem createFromParcel(Parcel in) {
            // A new MelnetorService is built per call, so ServiceConstants.context must already be
            // set.
            final JsonEntityProvider context = JsonEntityProvider.g(ServiceConstants.context);
            final DataService melnetorService = new MelnetorService(context);
            final String factoryString = in.readString();
            final DataQuery query = n8_2.B1(factoryString);
            // Binding to salesDpeSet and salesDpeType keeps the rebuilt query on this class's own
            // set, not the one PlanActualItem uses.
            query.R0(ServiceConstants.EntitySets.salesDpeSet);
            query.S0(ServiceConstants.EntityTypeNames.salesDpeType);
            // The cast holds only if l() yields a YtdMtdItem. Any other entity class throws
            // ClassCastException.
            return (YtdMtdItem)melnetorService.i(query).l();
        }

        @Override
        public YtdMtdItem[] newArray(int size) {
            return new YtdMtdItem[size];
        }
    };

     /**
      * No getter in this class uses these four properties.
      */
     public static volatile Property iDateProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("IDate");
     public static volatile Property iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("IDbmcode");
     public static volatile Property iSapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("ISapcode");
     public static volatile Property iSrpidProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("ISrpid");

     /**
      * SapCode, DbmCode and PgCode have Property fields but no getters here. These volatile,
      * non-final fields may be replaced at run time, and the getters read them on each call.
      */
     public static volatile Property sapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("SapCode");
     public static volatile Property dbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("DbmCode");
     public static volatile Property pgCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("PgCode");
     public static volatile Property pgNameProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("PgName");
     public static volatile Property ytdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("YtdActual");
     public static volatile Property mtdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("MtdActual");
     public static volatile Property typeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("Type");
     public static volatile Property messageProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("Message");

	/**
	 * Returns true for every instance, independent of property values.
	 */
	@Override
	public boolean z0() {
		return true;
	}

}
