package app.belrara.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

/**
 * Model class for the customer detail entity.
 */
public class CustomerDetail extends EntityValue
        implements Parcelable
{
    /**
     * Rebuilds the entity from the single string that writeToParcel writes. The two must stay in
     * step: this reader takes exactly one string and nothing else.
     */
    public static final Creator<CustomerDetail> CREATOR = new Creator<CustomerDetail>()
    {
        public CustomerDetail createFromParcel(Parcel in)
        {
            // Each unparcel builds a new provider from ServiceConfig.metadata and a new
            // CustomerService. The result shares no service or provider with the instance that was
            // written.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceConfig.store);
            DataService service = new CustomerService(provider);
            // The query is built from the parcel string alone. The entity set and type set next
            // must be the ones this class is built on, dcrCustDataSet and dcrCustDataType.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceConfig.EntitySets.dcrCustDataSet);
            query.S0(ServiceConfig.EntityTypes.dcrCustDataType);
            // The cast is only checked at run time. If the query yields an entity of another type,
            // it throws ClassCastException here, not at the caller.
            return (CustomerDetail) service.i(query).l();
        }

        // Parcelable requires an array of the given size. Its slots start as null.
        public CustomerDetail[] newArray(int size)
        {
            return new CustomerDetail[size];
        }
    };

    /**
     * Create instance of CustomerDetail.
     */
    public CustomerDetail()
    {
        // Same as CustomerDetail(true): defaults on, no initial value.
        this(true, null);
    }

    /**
     * Create instance of CustomerDetail.
     * @param withDefaults indicate whether the instance has all properties in the entity type.
     */
    @SuppressWarnings("unused")
    public CustomerDetail(boolean withDefaults)
    {
        // No initial value is supplied, so the entity is built only from the entity type and the
        // withDefaults flag.
        this(withDefaults, null);
    }

    /**
     * Create instance of CustomerDetail.
     * @param value to be used for initialization.
     */
    public CustomerDetail(boolean withDefaults, @Nullable SparseMap value)
    {
        // Every constructor ends here. The entity type is fixed to dcrCustDataType, the same type
        // the CREATOR sets on its query and the static properties below are looked up on; changing
        // one without the others breaks unparceling or property access.
        super(withDefaults, ServiceConfig.EntityTypes.dcrCustDataType, value);
    }

    /**
     * Always true for this class, whatever its state.
     */
    @Override
    public boolean z0()
    {
        return true;
    }

    /* Parcelable */
    @Override
    public int describeContents()
    {
        // The parcel holds only a string, so there are no file descriptors to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The whole entity travels as this one string. Anything added here must also be read back
        // in CREATOR, in the same order.
        out.writeString(EntityJsonFormatter.b(this, 32));
    }

    /* model properties */
    /** Static Property `IDate` of the static type `CustomerDetail` */
    public static volatile Property iDate = ServiceConfig.EntityTypes.dcrCustDataType.T("IDate");
    /** Static Property `IUname` of the static type `CustomerDetail` */
    public static volatile Property iUname = ServiceConfig.EntityTypes.dcrCustDataType.T("IUname");
    /** Static Property `Kunnr` of the static type `CustomerDetail` */
    public static volatile Property kunnr = ServiceConfig.EntityTypes.dcrCustDataType.T("Kunnr");
    /** Static Property `Name` of the static type `CustomerDetail` */
    public static volatile Property name = ServiceConfig.EntityTypes.dcrCustDataType.T("Name");
    /** Static Property `TelNumber` of the static type `CustomerDetail` */
    public static volatile Property telNumber = ServiceConfig.EntityTypes.dcrCustDataType.T("TelNumber");
    /** Static Property `Napdt` of the static type `CustomerDetail` */
    public static volatile Property napdt = ServiceConfig.EntityTypes.dcrCustDataType.T("Napdt");
    /** Static Property `Hubnm` of the static type `CustomerDetail` */
    public static volatile Property hubnm = ServiceConfig.EntityTypes.dcrCustDataType.T("Hubnm");
    /** Static Property `Ctype` of the static type `CustomerDetail` */
    public static volatile Property ctype = ServiceConfig.EntityTypes.dcrCustDataType.T("Ctype");
    /** Static Property `Cctgy` of the static type `CustomerDetail` */
    public static volatile Property cctgy = ServiceConfig.EntityTypes.dcrCustDataType.T("Cctgy");
    /** Static Property `Cclas` of the static type `CustomerDetail` */
    public static volatile Property cclas = ServiceConfig.EntityTypes.dcrCustDataType.T("Cclas");
    /** Static Property `Albus` of the static type `CustomerDetail` */
    public static volatile Property albus = ServiceConfig.EntityTypes.dcrCustDataType.T("Albus");
    /** Static Property `Alflt` of the static type `CustomerDetail` */
    public static volatile Property alflt = ServiceConfig.EntityTypes.dcrCustDataType.T("Alflt");
    /** Static Property `Cbuss` of the static type `CustomerDetail` */
    public static volatile Property cbuss = ServiceConfig.EntityTypes.dcrCustDataType.T("Cbuss");
    /** Static Property `Jobpm` of the static type `CustomerDetail` */
    public static volatile Property jobpm = ServiceConfig.EntityTypes.dcrCustDataType.T("Jobpm");
    /** Static Property `Visty` of the static type `CustomerDetail` */
    public static volatile Property visty = ServiceConfig.EntityTypes.dcrCustDataType.T("Visty");
    /** Static Property `Calty` of the static type `CustomerDetail` */
    public static volatile Property calty = ServiceConfig.EntityTypes.dcrCustDataType.T("Calty");
    /** Static Property `Caldt` of the static type `CustomerDetail` */
    public static volatile Property caldt = ServiceConfig.EntityTypes.dcrCustDataType.T("Caldt");
    /** Static Property `Paymt` of the static type `CustomerDetail` */
    public static volatile Property paymt = ServiceConfig.EntityTypes.dcrCustDataType.T("Paymt");
    /** Static Property `City1` of the static type `CustomerDetail` */
    public static volatile Property city1 = ServiceConfig.EntityTypes.dcrCustDataType.T("City1");
    /** Static Property `District` of the static type `CustomerDetail` */
    public static volatile Property district = ServiceConfig.EntityTypes.dcrCustDataType.T("District");
    /** Static Property `PostCode` of the static type `CustomerDetail` */
    public static volatile Property postCode = ServiceConfig.EntityTypes.dcrCustDataType.T("PostCode");
    /** Static Property `Street` of the static type `CustomerDetail` */
    public static volatile Property street = ServiceConfig.EntityTypes.dcrCustDataType.T("Street");
    /** Static Property `HouseNum` of the static type `CustomerDetail` */
    public static volatile Property houseNum = ServiceConfig.EntityTypes.dcrCustDataType.T("HouseNum");
    /** Static Property `Country` of the static type `CustomerDetail` */
    public static volatile Property country = ServiceConfig.EntityTypes.dcrCustDataType.T("Country");
    /** Static Property `State` of the static type `CustomerDetail` */
    public static volatile Property state = ServiceConfig.EntityTypes.dcrCustDataType.T("State");
    /** Static Property `Type` of the static type `CustomerDetail` */
    public static volatile Property type = ServiceConfig.EntityTypes.dcrCustDataType.T("Type");
    /** Static Property `Message` of the static type `CustomerDetail` */
    public static volatile Property message = ServiceConfig.EntityTypes.dcrCustDataType.T("Message");

}
