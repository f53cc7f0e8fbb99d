package app.belrara.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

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
 * Model class for the billing item entity.
 */
public class BillingItem extends EntityValue
        implements Parcelable
{
    /**
     * Rebuilds the entity from the single string that writeToParcel writes. The reader takes
     * exactly one string, so both sides must change together.
     */
    public static final Creator<BillingItem> CREATOR = new Creator<BillingItem>()
    {
        public BillingItem createFromParcel(Parcel in)
        {
            // A new provider from ServiceConfig.metadata and a new CustomerService are built for
            // every unparcel.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceConfig.store);
            DataService service = new CustomerService(provider);
            // The class is BillingItem, but the entity set and type are the fastMoveItem ones.
            // Those two settings must match the type passed to the constructor below, or the cast
            // fails.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceConfig.EntitySets.fastMoveItemSet);
            query.S0(ServiceConfig.EntityTypes.fastMoveItemType);
            // Throws ClassCastException at run time if the result is not a BillingItem.
            return (BillingItem) service.i(query).l();
        }

        public BillingItem[] newArray(int size)
        {
            return new BillingItem[size];
        }
    };

    /**
     * Create instance of BillingItem.
     */
    public BillingItem()
    {
        this(true, null);
    }

    /**
     * Create instance of BillingItem.
     * @param withDefaults indicate whether the instance has all properties in the entity type.
     */
    @SuppressWarnings("unused")
    public BillingItem(boolean withDefaults)
    {
        this(withDefaults, null);
    }

    /**
     * Create instance of BillingItem.
     * @param value to be used for initialization.
     */
    public BillingItem(boolean withDefaults, @Nullable SparseMap value)
    {
        // All constructors end here, with the entity type fixed to fastMoveItemType, the same type
        // the static properties are read from.
        super(withDefaults, ServiceConfig.EntityTypes.fastMoveItemType, value);
    }

    @Override
    public boolean z0()
    {
        // Always true for this class.
        return true;
    }

    /**
     * Converts the list returned by a fastMoveItemSet query. The elements are not checked one by
     * one here.
     */
    public static List<BillingItem> fromResponse(EntityValueList entityList)
    {
        // Expects entityList to be non-null; Y0() is called on it directly.
        return ListCast.a(entityList.Y0());
    }

    /* Parcelable */
    @Override
    public int describeContents()
    {
        // Only a string is written, so there are no file descriptors.
        return 0;
    }

    /**
     * Getter for iKunnr.
     */
    public String getInternalKunnr()
    {
        // Reads IKunnr, which is a separate property from Kunnr; see getKunnr.
        return ze.g0(l0(iKunnr));
    }

    /**
     * Getter for iSrpid.
     */
    public String getInternalSrpid()
    {
        // Reads ISrpid, which is a separate property from Srpid; see getSrpid.
        return ze.g0(l0(iSrpid));
    }

    /**
     * Getter for mandt.
     */
    public String getMandt()
    {
        return ze.g0(l0(mandt));
    }

    /**
     * Getter for srpid.
     */
    public String getSrpid()
    {
        return ze.g0(l0(srpid));
    }

    /**
     * Getter for kunnr.
     */
    public String getKunnr()
    {
        return ze.g0(l0(kunnr));
    }

    /**
     * Getter for cname.
     */
    public String getCustomerName()
    {
        // Reads the Cname property. The getter name differs from the property name.
        return ze.g0(l0(cname));
    }

    /**
     * Getter for hubid.
     */
    public String getHubId()
    {
        return ze.g0(l0(hubid));
    }

    /**
     * Getter for hubnm.
     */
    public String getHubName()
    {
        return ze.g0(l0(hubnm));
    }

    /**
     * Getter for part1.
     */
    public String getPart1()
    {
        return ze.g0(l0(part1));
    }

    /**
     * Getter for description.
     */
    public String getDescription()
    {
        return ze.g0(l0(description));
    }

    /**
     * Getter for netwr.
     */
    public BigDecimal getNetValue()
    {
        // Reads Netwr as a BigDecimal through DecimalValue, not through ze like the text getters.
        return DecimalValue.f0(l0(netwr));
    }

    /**
     * Getter for fkdat.
     */
    public String getBillingDate()
    {
        // Reads Fkdat as a String, not as a date type, so callers parse it themselves.
        return ze.g0(l0(fkdat));
    }

    /**
     * Getter for plant.
     */
    public String getPlant()
    {
        return ze.g0(l0(plant));
    }

    /**
     * Getter for waers.
     */
    public String getCurrency()
    {
        // Reads Waers. Use it with getNetValue, since the net value carries no currency of its
        // own.
        return ze.g0(l0(waers));
    }

    /**
     * Getter for fkimg.
     */
    public BigDecimal getBilledQuantity()
    {
        // Reads Fkimg as a BigDecimal, so fractional quantities are kept.
        return DecimalValue.f0(l0(fkimg));
    }

    /**
     * Getter for type.
     */
    public String getType()
    {
        return ze.g0(l0(type));
    }

    /**
     * Getter for message.
     */
    public String getMessage()
    {
        return ze.g0(l0(message));
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Writes the whole entity as one string, which CREATOR reads back.
        out.writeString(EntityJsonFormatter.b(this, 32));
    }

    /* model properties */
    /** Static Property `IKunnr` of the static type `BillingItem` */
    public static volatile Property iKunnr = ServiceConfig.EntityTypes.fastMoveItemType.T("IKunnr");
    /** Static Property `ISrpid` of the static type `BillingItem` */
    public static volatile Property iSrpid = ServiceConfig.EntityTypes.fastMoveItemType.T("ISrpid");
    /** Static Property `Mandt` of the static type `BillingItem` */
    public static volatile Property mandt = ServiceConfig.EntityTypes.fastMoveItemType.T("Mandt");
    /** Static Property `Srpid` of the static type `BillingItem` */
    public static volatile Property srpid = ServiceConfig.EntityTypes.fastMoveItemType.T("Srpid");
    /** Static Property `Kunnr` of the static type `BillingItem` */
    public static volatile Property kunnr = ServiceConfig.EntityTypes.fastMoveItemType.T("Kunnr");
    /** Static Property `Cname` of the static type `BillingItem` */
    public static volatile Property cname = ServiceConfig.EntityTypes.fastMoveItemType.T("Cname");
    /** Static Property `Hubid` of the static type `BillingItem` */
    public static volatile Property hubid = ServiceConfig.EntityTypes.fastMoveItemType.T("Hubid");
    /** Static Property `Hubnm` of the static type `BillingItem` */
    public static volatile Property hubnm = ServiceConfig.EntityTypes.fastMoveItemType.T("Hubnm");
    /** Static Property `Part1` of the static type `BillingItem` */
    public static volatile Property part1 = ServiceConfig.EntityTypes.fastMoveItemType.T("Part1");
    /** Static Property `Description` of the static type `BillingItem` */
    public static volatile Property description = ServiceConfig.EntityTypes.fastMoveItemType.T("Description");
    /** Static Property `Netwr` of the static type `BillingItem` */
    public static volatile Property netwr = ServiceConfig.EntityTypes.fastMoveItemType.T("Netwr");
    /** Static Property `Fkdat` of the static type `BillingItem` */
    public static volatile Property fkdat = ServiceConfig.EntityTypes.fastMoveItemType.T("Fkdat");
    /** Static Property `Plant` of the static type `BillingItem` */
    public static volatile Property plant = ServiceConfig.EntityTypes.fastMoveItemType.T("Plant");
    /** Static Property `Waers` of the static type `BillingItem` */
    public static volatile Property waers = ServiceConfig.EntityTypes.fastMoveItemType.T("Waers");
    /** Static Property `Fkimg` of the static type `BillingItem` */
    public static volatile Property fkimg = ServiceConfig.EntityTypes.fastMoveItemType.T("Fkimg");
    /** Static Property `Type` of the static type `BillingItem` */
    public static volatile Property type = ServiceConfig.EntityTypes.fastMoveItemType.T("Type");
    /** Static Property `Message` of the static type `BillingItem` */
    public static volatile Property message = ServiceConfig.EntityTypes.fastMoveItemType.T("Message");

}
