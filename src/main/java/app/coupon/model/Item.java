/*
 * Defines the line-item entity of the coupon OData model as an EntityValue bound to
 * ODataModel.EntityTypes.itemType, with static Property handles and typed String accessors. Three
 * getters read part number, quantity and total value, and 22 setters write the remaining fields.
 * Each accessor runs its value through ze and its own handle. Parcelling works as it does in
 * Issue: writeToParcel writes one string out, and CREATOR reads it back and runs it through a new
 * CouponDataService.
 */
package app.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

public class Item extends EntityValue implements Parcelable
{
    /**
     * Must stay in step with writeToParcel: exactly one string is written there and read here, so
     * adding other parcel fields on only one side would desynchronize them.
     */
    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>()
    {
        @Override
        public Item createFromParcel(Parcel parcel)
        {
            // rebuild the entity from the serialized form written by writeToParcel
            JsonEntityProvider entityProvider = JsonEntityProvider.g(ODataModel.context);
            // A fresh CouponDataService is created for each unparcelled Item, using the provider
            // obtained from ODataModel.context, so that context must already be set.
            DataService serviceClient = new CouponDataService(entityProvider);
            String expression = parcel.readString();
            DataQuery dataQuery = n8_2.B1(expression);
            // R0 and S0 receive itemSet and itemType; these two arguments and the cast are the
            // only parts that differ from the other model creators.
            dataQuery.R0(ODataModel.EntitySets.itemSet);
            dataQuery.S0(ODataModel.EntityTypes.itemType);
            // The result is cast to Item, so an object of another type ends in a
            // ClassCastException.
            return (Item)serviceClient.i(dataQuery).l();
        }

        // As the Parcelable contract requires, returns an array of the given size with every slot
        // null.
        @Override
        public Item[] newArray(int size)
        {
            return new Item[size];
        }
    };

    /**
     * Chains to the full constructor with withDefaults true and no index offsets.
     */
    public Item()
    {
        this(true, null);
    }

    public Item(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    public Item(boolean withDefaults, SparseMap indexOffsets)
    {
        // All constructors end here, and the entity type is always itemType.
        super(withDefaults, ODataModel.EntityTypes.itemType, indexOffsets);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors, only a string.
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Only the formatter output is written; flags is ignored and the 0x20 argument is passed
        // as it stands.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    /**
     * Handles are built when the class is initialized by calling itemType.T with each service
     * name, so itemType must be non-null by then. Most names end in _Item, but tFinal maps to
     * TFinal with no suffix.
     */
    public static volatile Property dcracItem = ODataModel.EntityTypes.itemType.T("Dcrac_Item");
    public static volatile Property srpidItem = ODataModel.EntityTypes.itemType.T("Srpid_Item");
    public static volatile Property kunnrItem = ODataModel.EntityTypes.itemType.T("Kunnr_Item");
    public static volatile Property werksItem = ODataModel.EntityTypes.itemType.T("Werks_Item");
    public static volatile Property aufartItem = ODataModel.EntityTypes.itemType.T("Aufart_Item");
    public static volatile Property vbelnItem = ODataModel.EntityTypes.itemType.T("Vbeln_Item");
    public static volatile Property vbelpItem = ODataModel.EntityTypes.itemType.T("Vbelp_Item");
    public static volatile Property budatItem = ODataModel.EntityTypes.itemType.T("Budat_Item");
    public static volatile Property fkdatItem = ODataModel.EntityTypes.itemType.T("Fkdat_Item");
    public static volatile Property priorityItem = ODataModel.EntityTypes.itemType.T("Priority_Item");
    public static volatile Property partNoItem = ODataModel.EntityTypes.itemType.T("PartNo_Item");
    public static volatile Property qtyItem = ODataModel.EntityTypes.itemType.T("Qty_Item");
    public static volatile Property uomItem = ODataModel.EntityTypes.itemType.T("Uom_Item");
    public static volatile Property rateItem = ODataModel.EntityTypes.itemType.T("Rate_Item");
    public static volatile Property discountItem = ODataModel.EntityTypes.itemType.T("Discount_Item");
    public static volatile Property tvalueItem = ODataModel.EntityTypes.itemType.T("Tvalue_Item");
    public static volatile Property kunagItem = ODataModel.EntityTypes.itemType.T("Kunag_Item");
    public static volatile Property kunweItem = ODataModel.EntityTypes.itemType.T("Kunwe_Item");
    public static volatile Property vhvinItem = ODataModel.EntityTypes.itemType.T("Vhvin_Item");
    public static volatile Property zzmodelItem = ODataModel.EntityTypes.itemType.T("Zzmodel_Item");
    public static volatile Property zzpapplItem = ODataModel.EntityTypes.itemType.T("Zzpappl_Item");
    public static volatile Property zzsapplItem = ODataModel.EntityTypes.itemType.T("Zzsappl_Item");
    public static volatile Property zzsgmntItem = ODataModel.EntityTypes.itemType.T("Zzsgmnt_Item");
    public static volatile Property zzhubcdItem = ODataModel.EntityTypes.itemType.T("Zzhubcd_Item");
    public static volatile Property zzpartsRecomflagItem = ODataModel.EntityTypes.itemType.T("Zzparts_recomflag_Item");
    public static volatile Property tFinal = ODataModel.EntityTypes.itemType.T("TFinal");

    /**
     * Calls l0 with the partNoItem handle and passes the result to ze.g0 to return a String;
     * getQty and getTvalue follow the same path, and they are the only getters in this class.
     */
    public String getPartNo()
    {
        return ze.g0(l0(partNoItem));
    }

    /**
     * Quantity comes back as a String, so any numeric parsing is left to the caller.
     */
    public String getQty()
    {
        return ze.g0(l0(qtyItem));
    }

    public String getTvalue()
    {
        return ze.g0(l0(tvalueItem));
    }

    /**
     * Every setter has the same shape: the String goes through ze.d0 and then to D0 together with
     * its handle. dcracItem, srpidItem, kunnrItem and tFinal have no setter here and are reached
     * only through their handles.
     */
    public void setAufart(String value)
    {
        D0(aufartItem, ze.d0(value));
    }

    public void setBudat(String value)
    {
        D0(budatItem, ze.d0(value));
    }

    public void setDiscount(String value)
    {
        D0(discountItem, ze.d0(value));
    }

    public void setFkdat(String value)
    {
        D0(fkdatItem, ze.d0(value));
    }

    public void setKunag(String value)
    {
        D0(kunagItem, ze.d0(value));
    }

    public void setKunwe(String value)
    {
        D0(kunweItem, ze.d0(value));
    }

    public void setPartNo(String value)
    {
        D0(partNoItem, ze.d0(value));
    }

    public void setPriority(String value)
    {
        D0(priorityItem, ze.d0(value));
    }

    public void setQty(String value)
    {
        // Quantity, like rate, discount and total value, is taken as text; this class does no
        // numeric check, so any string is handed to ze.d0 as given.
        D0(qtyItem, ze.d0(value));
    }

    public void setRate(String value)
    {
        D0(rateItem, ze.d0(value));
    }

    public void setTvalue(String value)
    {
        D0(tvalueItem, ze.d0(value));
    }

    public void setUom(String value)
    {
        D0(uomItem, ze.d0(value));
    }

    public void setVbeln(String value)
    {
        D0(vbelnItem, ze.d0(value));
    }

    public void setVbelp(String value)
    {
        D0(vbelpItem, ze.d0(value));
    }

    public void setVhvin(String value)
    {
        D0(vhvinItem, ze.d0(value));
    }

    public void setWerks(String value)
    {
        D0(werksItem, ze.d0(value));
    }

    public void setZzhubcd(String value)
    {
        D0(zzhubcdItem, ze.d0(value));
    }

    public void setZzmodel(String value)
    {
        D0(zzmodelItem, ze.d0(value));
    }

    public void setZzpappl(String value)
    {
        D0(zzpapplItem, ze.d0(value));
    }

    public void setZzpartsRecomflag(String value)
    {
        // The Java name drops the underscore, but the handle maps to the service name
        // Zzparts_recomflag_Item.
        D0(zzpartsRecomflagItem, ze.d0(value));
    }

    public void setZzsappl(String value)
    {
        D0(zzsapplItem, ze.d0(value));
    }

    public void setZzsgmnt(String value)
    {
        // Last setter; like the others it returns nothing and checks nothing, so a null value goes
        // straight to ze.d0.
        D0(zzsgmntItem, ze.d0(value));
    }
}
