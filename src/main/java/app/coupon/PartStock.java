/*
 * Represents one part stock line of OData type zMaPredAnlysType in set zMaPredAnlysSet, and can
 * only be read from Java. It declares four I-prefixed filter properties and eight entity
 * properties, with getters for six of the entity properties. Each getter passes its Property to
 * the inherited l0 and converts the result: stock quantity and stock value come back as
 * BigDecimal, and the rest as String. listFromResponse types a response list as PartStock, and
 * CREATOR with writeToParcel carry an instance through a Parcel as one string.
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
public class PartStock extends com.sap.cloud.mobile.odata.EntityValue implements Parcelable {

    /**
     * The whole entity is parcelled as one string and rebuilt on the receiving side against
     * ServiceModel.serviceModelInstance.
     */
    public static final Parcelable.Creator<PartStock> CREATOR = new
        Parcelable.Creator<PartStock>() {
            @Override
            public PartStock createFromParcel(Parcel in) {
                com.sap.cloud.mobile.odata.JsonEntityProvider eprovider =
                    com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                RetailService service = new RetailService(eprovider);
                // The single string read here is the one writeToParcel wrote, so any change to
                // that write must be mirrored here.
                com.sap.cloud.mobile.odata.DataQuery query =
                    com.sap.cloud.mobile.odata.n8_2.B1(in.readString());
                // The set and type must match the type the constructor passes to super. Otherwise
                // the cast below throws ClassCastException at run time.
                query.R0(EntitySets.zMaPredAnlysSet);
                query.S0(EntityTypes.zMaPredAnlysType);
                return (PartStock) service.i(query).l();
            }

            @Override
            public PartStock[] newArray(int size) {
                // Only allocates the array, and every slot starts as null.
                return new PartStock[size];
            }
        };


    /**
     * Same as new PartStock(true, null).
     */
    public PartStock() {
        this(true, null);
    }

    public PartStock(boolean allProps) {
        this(allProps, null);
    }

    public PartStock(boolean allProps, com.sap.cloud.mobile.odata.core.SparseMap selectedPropertyIndices) {
        // All constructors end here, tying each instance to zMaPredAnlysType.
        super(allProps, EntityTypes.zMaPredAnlysType, selectedPropertyIndices);
    }

    @Override
    public boolean z0() {
        // Returns true for every instance.
        return true;
    }

    public static List<PartStock> listFromResponse(com.sap.cloud.mobile.odata.EntityValueList data) {
        // Nothing here checks the elements, so pass only a response from zMaPredAnlysSet. A null
        // data argument throws NullPointerException on the Y0 call.
        return com.sap.cloud.mobile.odata.core.ListCast.a(data.Y0());
    }


    // Filter Properties

    public static volatile com.sap.cloud.mobile.odata.Property filterCustname =
        EntityTypes.zMaPredAnlysType.T("ICustname");

    /**
     * filterCustname, filterCustno, filterUname and filterValqty have no getters and are exposed
     * only as Property handles.
     */
    public static volatile com.sap.cloud.mobile.odata.Property filterCustno =
        EntityTypes.zMaPredAnlysType.T("ICustno");

    public static volatile com.sap.cloud.mobile.odata.Property filterUname =
        EntityTypes.zMaPredAnlysType.T("IUname");

    public static volatile com.sap.cloud.mobile.odata.Property filterValqty =
        EntityTypes.zMaPredAnlysType.T("IValqty");


    // Entity Properties

    public static volatile com.sap.cloud.mobile.odata.Property custNum =
        EntityTypes.zMaPredAnlysType.T("CustNum");

    /**
     * custNum and name have no getters in this class, so reading them needs the Property handle
     * directly.
     */
    public static volatile com.sap.cloud.mobile.odata.Property name =
        EntityTypes.zMaPredAnlysType.T("Name");

    public static volatile com.sap.cloud.mobile.odata.Property partNo =
        EntityTypes.zMaPredAnlysType.T("PartNo");

    public static volatile com.sap.cloud.mobile.odata.Property stockValue =
        EntityTypes.zMaPredAnlysType.T("StckVal");

    public static volatile com.sap.cloud.mobile.odata.Property partDescription =
        EntityTypes.zMaPredAnlysType.T("PartDes");

    /**
     * The quoted name Stck_Qty has an underscore while StckVal does not. Copy each name exactly as
     * it stands.
     */
    public static volatile com.sap.cloud.mobile.odata.Property stockQty =
        EntityTypes.zMaPredAnlysType.T("Stck_Qty");

    public static volatile com.sap.cloud.mobile.odata.Property type =
        EntityTypes.zMaPredAnlysType.T("Type");

    public static volatile com.sap.cloud.mobile.odata.Property message =
        EntityTypes.zMaPredAnlysType.T("Message");



    public String getMessage() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(message));
    }

    public String getPartDescription() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(partDescription));
    }

    public String getPartNo() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(partNo));
    }

    public java.math.BigDecimal getStockQty() {
        // Quantity comes back as BigDecimal, like the stock value. Compare it with compareTo,
        // because equals also checks scale.
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(stockQty));
    }

    public java.math.BigDecimal getStockValue() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(stockValue));
    }

    /**
     * Type and Message are returned as raw text, and this class maps none of their values.
     */
    public String getType() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(type));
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
