/*
 * Holds one record of tItemType in tItemSet and passes it between Android components as a
 * Parcelable string. Static Property fields name each column of tItemType. The String setters pass
 * their argument through ze.d0 and store it against the matching field with D0. The three getters
 * read a field with l0 and pass the result through ze.g0. Parcelling uses the same single-string
 * scheme as CouponIssue: writeToParcel formats with EntityJsonFormatter, and CREATOR parses the
 * string back through a RetailService query on tItemSet and tItemType.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

public class CouponItem extends EntityValue implements Parcelable {
    /**
     * Framework entry point for unparcelling CouponItem objects and arrays.
     */
    public static final Creator<CouponItem> CREATOR = new Creator<CouponItem>() {
            // Rebuilds the entity from the serialized string written by writeToParcel.
            @Override
            public CouponItem createFromParcel(Parcel in) {
                // Builds a fresh provider and service from the current
                // ServiceModel.serviceModelInstance on each call, so every unparcelled item
                // repeats this setup.
                JsonEntityProvider jsonErrorHandlerProviderWrapper = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                DataService serviceClient = new RetailService(jsonErrorHandlerProviderWrapper);
                // Pinning the parsed query to tItemSet and tItemType keeps the result consistent
                // with the cast to CouponItem below.
                DataQuery dataQuery = n8_2.B1(in.readString());
                dataQuery.R0(EntitySets.tItemSet);
                dataQuery.S0(EntityTypes.tItemType);
                return (CouponItem)serviceClient.i(dataQuery).l();
            }

            @Override
            public CouponItem[] newArray(int size) {
                return new CouponItem[size];
            }
        };
    
    /**
     * Looked up by exact service name on tItemType when the class is initialised, in declaration
     * order. These are public static non-final fields, so a reassignment affects every CouponItem,
     * and volatile publishes it to other threads. The accessors below name these same fields, so
     * each setter and getter pair targets one shared property.
     */
    public static volatile Property dcracItem = EntityTypes.tItemType.T("Dcrac_Item");
    
    public static volatile Property srpidItem = EntityTypes.tItemType.T("Srpid_Item");
    
    public static volatile Property kunnrItem = EntityTypes.tItemType.T("Kunnr_Item");
    
    public static volatile Property werksItem = EntityTypes.tItemType.T("Werks_Item");
    
    public static volatile Property aufartItem = EntityTypes.tItemType.T("Aufart_Item");
    
    public static volatile Property vbelnItem = EntityTypes.tItemType.T("Vbeln_Item");
    
    public static volatile Property vbelpItem = EntityTypes.tItemType.T("Vbelp_Item");
    
    public static volatile Property budatItem = EntityTypes.tItemType.T("Budat_Item");
    
    public static volatile Property fkdatItem = EntityTypes.tItemType.T("Fkdat_Item");
    
    public static volatile Property priorityItem = EntityTypes.tItemType.T("Priority_Item");
    
    public static volatile Property partNoItem = EntityTypes.tItemType.T("PartNo_Item");
    
    public static volatile Property qtyItem = EntityTypes.tItemType.T("Qty_Item");
    
    public static volatile Property uomItem = EntityTypes.tItemType.T("Uom_Item");
    
    public static volatile Property rateItem = EntityTypes.tItemType.T("Rate_Item");
    
    public static volatile Property discountItem = EntityTypes.tItemType.T("Discount_Item");
    
    public static volatile Property tvalueItem = EntityTypes.tItemType.T("Tvalue_Item");
    
    public static volatile Property kunagItem = EntityTypes.tItemType.T("Kunag_Item");
    
    public static volatile Property kunweItem = EntityTypes.tItemType.T("Kunwe_Item");
    
    public static volatile Property vhvinItem = EntityTypes.tItemType.T("Vhvin_Item");
    
    public static volatile Property zzmodelItem = EntityTypes.tItemType.T("Zzmodel_Item");
    
    public static volatile Property zzpapplItem = EntityTypes.tItemType.T("Zzpappl_Item");
    
    public static volatile Property zzsapplItem = EntityTypes.tItemType.T("Zzsappl_Item");
    
    public static volatile Property zzsgmntItem = EntityTypes.tItemType.T("Zzsgmnt_Item");
    
    public static volatile Property zzhubcdItem = EntityTypes.tItemType.T("Zzhubcd_Item");
    
    public static volatile Property zzpartsRecomflagItem = EntityTypes.tItemType.T("Zzparts_recomflag_Item");
    
    /**
     * A property of tItemType named TFinal. It belongs to this item type and is a different
     * Property object from anything declared on CouponOrder's tFinalType.
     */
    public static volatile Property tFinal = EntityTypes.tItemType.T("TFinal");
    
    public CouponItem() {
        this(true, null);
    }
    
    public CouponItem(boolean isWithDefaults) {
        this(isWithDefaults, null);
    }
    
    /**
     * All constructors end here with tItemType, so the entity type never varies between instances;
     * the flag and state pass through unchanged.
     */
    public CouponItem(boolean isWithDefaults, SparseMap state) {
        super(isWithDefaults, EntityTypes.tItemType, state);
    }
    
    /**
     * Every setter follows this form: the String goes through ze.d0 and is stored with D0 under
     * the CouponItem field of the same name. When adding a setter, use the field from this class,
     * because CouponOrder declares its own Property objects resolved on a different type.
     */
    public void setZzmodelItem(String zzmodelItem) {
        D0(CouponItem.zzmodelItem, ze.d0(zzmodelItem));
    }
    
    public void setZzpapplItem(String zzpapplItem) {
        D0(CouponItem.zzpapplItem, ze.d0(zzpapplItem));
    }
    
    public void setZzpartsRecomflagItem(String zzpartsRecomflagItem) {
        D0(CouponItem.zzpartsRecomflagItem, ze.d0(zzpartsRecomflagItem));
    }
    
    public void setZzsapplItem(String zzsapplItem) {
        D0(CouponItem.zzsapplItem, ze.d0(zzsapplItem));
    }
    
    public void setZzsgmntItem(String zzsgmntItem) {
        D0(CouponItem.zzsgmntItem, ze.d0(zzsgmntItem));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Getters read with l0 and pass the value through ze.g0, so a value stored by setPartNoItem on
     * the same instance comes back here. All accessors use String, so any numeric conversion is
     * left to callers.
     */
    public String getPartNoItem() {
        return ze.g0(l0(CouponItem.partNoItem));
    }
    
    /**
     * Reads the same qtyItem property that setQtyItem writes.
     */
    public String getQtyItem() {
        return ze.g0(l0(CouponItem.qtyItem));
    }
    
    /**
     * Reads the same tvalueItem property that setTvalueItem writes, again as a String.
     */
    public String getTvalueItem() {
        return ze.g0(l0(CouponItem.tvalueItem));
    }
    
    public void setAufartItem(String aufartItem) {
        D0(CouponItem.aufartItem, ze.d0(aufartItem));
    }
    
    public void setBudatItem(String budatItem) {
        D0(CouponItem.budatItem, ze.d0(budatItem));
    }
    
    /**
     * Like every setter here, accepts a String even for discount; no parsing or range check
     * happens in this class.
     */
    public void setDiscountItem(String discountItem) {
        D0(CouponItem.discountItem, ze.d0(discountItem));
    }
    
    public void setFkdatItem(String fkdatItem) {
        D0(CouponItem.fkdatItem, ze.d0(fkdatItem));
    }
    
    public void setKunagItem(String kunagItem) {
        D0(CouponItem.kunagItem, ze.d0(kunagItem));
    }
    
    public void setKunweItem(String kunweItem) {
        D0(CouponItem.kunweItem, ze.d0(kunweItem));
    }
    
    public void setPartNoItem(String partNoItem) {
        D0(CouponItem.partNoItem, ze.d0(partNoItem));
    }
    
    public void setPriorityItem(String priorityItem) {
        D0(CouponItem.priorityItem, ze.d0(priorityItem));
    }
    
    /**
     * Stores the quantity as a String; a caller holding a number must format it before calling.
     */
    public void setQtyItem(String qtyItem) {
        D0(CouponItem.qtyItem, ze.d0(qtyItem));
    }
    
    public void setRateItem(String rateItem) {
        D0(CouponItem.rateItem, ze.d0(rateItem));
    }
    
    public void setTvalueItem(String tvalueItem) {
        D0(CouponItem.tvalueItem, ze.d0(tvalueItem));
    }
    
    public void setUomItem(String uomItem) {
        D0(CouponItem.uomItem, ze.d0(uomItem));
    }
    
    public void setVbelnItem(String vbelnItem) {
        D0(CouponItem.vbelnItem, ze.d0(vbelnItem));
    }
    
    public void setVbelpItem(String vbelpItem) {
        D0(CouponItem.vbelpItem, ze.d0(vbelpItem));
    }
    
    /**
     * Same single-string format as CouponIssue: one string out, read back by CREATOR. Adding
     * another write here would need a matching read there, in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(EntityJsonFormatter.b(this, 32));
    }
    
    public void setVhvinItem(String vhvinItem) {
        D0(CouponItem.vhvinItem, ze.d0(vhvinItem));
    }
    
    public void setWerksItem(String werksItem) {
        D0(CouponItem.werksItem, ze.d0(werksItem));
    }
    
    /**
     * Overrides the inherited z0 to return true for every CouponItem.
     */
    @Override
    public boolean z0() {
        return true;
    }
    
    /**
     * Uses the same ze.d0 then D0 form as the other setters, here on the zzhubcdItem property.
     */
    public void setZzhubcdItem(String zzhubcdItem) {
        D0(CouponItem.zzhubcdItem, ze.d0(zzhubcdItem));
    }
}
