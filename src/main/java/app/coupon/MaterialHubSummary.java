/*
 * Models one zRetailhubType record, whose I-prefixed properties are joined by eight parallel pairs
 * suffixed _h and _r, from Agg_prodname to Matgroupdesc. Its twenty-five Property handles are
 * static, resolved once when the class initialises and shared by every instance and thread. Eleven
 * getters convert some of them to BigDecimal or String. Every constructor binds zRetailhubType,
 * and fromQueryResult returns query results as this class. Parcelling writes the entity as one
 * string, which CREATOR replays as a query on zRetailhubSet through a new RetailService.
 */
package app.coupon;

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

import java.math.BigDecimal;
import java.util.List;

/**
 * If zRetailhubType were null when this class first initialises, the field initialisers would
 * throw and class initialisation would fail with ExceptionInInitializerError.
 */
public class MaterialHubSummary extends EntityValue implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile Property iKunnr = ServiceModel.EntityTypes.zRetailhubType.T("IKunnr");
    public static volatile Property iName = ServiceModel.EntityTypes.zRetailhubType.T("IName");
    public static volatile Property iUname = ServiceModel.EntityTypes.zRetailhubType.T("IUname");
    public static volatile Property iHubid = ServiceModel.EntityTypes.zRetailhubType.T("IHubid");
    public static volatile Property iFdate = ServiceModel.EntityTypes.zRetailhubType.T("IFdate");
    public static volatile Property iEdate = ServiceModel.EntityTypes.zRetailhubType.T("IEdate");
    public static volatile Property flag = ServiceModel.EntityTypes.zRetailhubType.T("Flag");
    /**
     * Service names keep their underscores, such as Agg_prodname_h, while the Java fields drop
     * them and end in H or R. Edit the string, not the field name, to change which property a
     * field names.
     */
    public static volatile Property aggProdnameH = ServiceModel.EntityTypes.zRetailhubType.T("Agg_prodname_h");
    public static volatile Property hubnameH = ServiceModel.EntityTypes.zRetailhubType.T("Hubname_h");
    public static volatile Property materialH = ServiceModel.EntityTypes.zRetailhubType.T("Material_h");
    public static volatile Property materialdescH = ServiceModel.EntityTypes.zRetailhubType.T("Materialdesc_h");
    public static volatile Property amountH = ServiceModel.EntityTypes.zRetailhubType.T("Amount_h");
    public static volatile Property quantityH = ServiceModel.EntityTypes.zRetailhubType.T("Quantity_h");
    public static volatile Property materialgroupH = ServiceModel.EntityTypes.zRetailhubType.T("Materialgroup_h");
    public static volatile Property matgroupdescH = ServiceModel.EntityTypes.zRetailhubType.T("Matgroupdesc_h");
    public static volatile Property aggProdnameR = ServiceModel.EntityTypes.zRetailhubType.T("Agg_prodname_r");
    public static volatile Property hubnameR = ServiceModel.EntityTypes.zRetailhubType.T("Hubname_r");
    public static volatile Property materialR = ServiceModel.EntityTypes.zRetailhubType.T("Material_r");
    public static volatile Property materialdescR = ServiceModel.EntityTypes.zRetailhubType.T("Materialdesc_r");
    public static volatile Property amountR = ServiceModel.EntityTypes.zRetailhubType.T("Amount_r");
    public static volatile Property quantityR = ServiceModel.EntityTypes.zRetailhubType.T("Quantity_r");
    public static volatile Property materialgroupR = ServiceModel.EntityTypes.zRetailhubType.T("Materialgroup_r");
    public static volatile Property matgroupdescR = ServiceModel.EntityTypes.zRetailhubType.T("Matgroupdesc_r");
    public static volatile Property type = ServiceModel.EntityTypes.zRetailhubType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zRetailhubType.T("Message");

    public MaterialHubSummary() {
        this(true, null);
    }

    public MaterialHubSummary(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * All construction ends here. The class holds no instance state beyond EntityValue, and
     * withDefaults and countArray pass through unchanged.
     */
    public MaterialHubSummary(boolean withDefaults, SparseMap countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zRetailhubType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * The argument must be a zRetailhubSet query result, because the list is returned typed as
     * MaterialHubSummary.
     */
    public static List<MaterialHubSummary> fromQueryResult(EntityValueList queryResult) {
        return ListCast.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<MaterialHubSummary> CREATOR = new Parcelable.Creator<MaterialHubSummary>() {
        public MaterialHubSummary createFromParcel(Parcel in) {
            // A separate RetailService is built for each unparcel, and the returned entity is cast
            // to MaterialHubSummary, so the set and type below must keep naming zRetailhubSet and
            // zRetailhubType.
            DataService service = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));

            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zRetailhubSet);
            query.S0(ServiceModel.EntityTypes.zRetailhubType);

            return (MaterialHubSummary) service.i(query).l();
        }

        public MaterialHubSummary[] newArray(int size) {
            return new MaterialHubSummary[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        // The string is all the parcel holds for this object, and flags is unused.
        // createFromParcel reads exactly one string, so writes and reads must stay one to one.
        String query = EntityJsonFormatter.b(this, 32);
        out.writeString(query);
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public String getFlag() {
        return ze.g0(l0(flag));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    /**
     * Amounts and quantities return BigDecimal, so their decimal places are kept exactly rather
     * than rounded through double.
     */
    public BigDecimal getAmountH() {
        return DecimalValue.f0(l0(amountH));
    }

    public BigDecimal getQuantityH() {
        return DecimalValue.f0(l0(quantityH));
    }

    public BigDecimal getAmountR() {
        return DecimalValue.f0(l0(amountR));
    }

    /**
     * The _h and _r getters come in matching pairs for Agg_prodname, Materialdesc, Amount and
     * Quantity.
     */
    public String getAggProdnameH() {
        return ze.g0(l0(aggProdnameH));
    }

    public String getAggProdnameR() {
        return ze.g0(l0(aggProdnameR));
    }

    public String getMaterialdescH() {
        return ze.g0(l0(materialdescH));
    }

    public String getMaterialdescR() {
        return ze.g0(l0(materialdescR));
    }

    /**
     * No getter covers Hubname, Material, Materialgroup or Matgroupdesc in either set, nor any
     * I-prefixed property.
     */
    public BigDecimal getQuantityR() {
        return DecimalValue.f0(l0(quantityR));
    }
}
