package app.belrara.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * Model class for the customer detail entity.
 */
public class CustomerDetail extends v7_2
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
            z9_2 provider = z9_2.g(ServiceConfig.store);
            y5_2 service = new CustomerService(provider);
            // The query is built from the parcel string alone. The entity set and type set next
            // must be the ones this class is built on, dcrCustDataSet and dcrCustDataType.
            u5_2 query = n8_2.B1(in.readString());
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
    public CustomerDetail(boolean withDefaults, @Nullable j2_2 value)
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
        out.writeString(ef.b(this, 32));
    }

    /* model properties */
    /** Static Property `IDate` of the static type `CustomerDetail` */
    public static volatile dc iDate = ServiceConfig.EntityTypes.dcrCustDataType.T("IDate");
    /** Static Property `IUname` of the static type `CustomerDetail` */
    public static volatile dc iUname = ServiceConfig.EntityTypes.dcrCustDataType.T("IUname");
    /** Static Property `Kunnr` of the static type `CustomerDetail` */
    public static volatile dc kunnr = ServiceConfig.EntityTypes.dcrCustDataType.T("Kunnr");
    /** Static Property `Name` of the static type `CustomerDetail` */
    public static volatile dc name = ServiceConfig.EntityTypes.dcrCustDataType.T("Name");
    /** Static Property `TelNumber` of the static type `CustomerDetail` */
    public static volatile dc telNumber = ServiceConfig.EntityTypes.dcrCustDataType.T("TelNumber");
    /** Static Property `Napdt` of the static type `CustomerDetail` */
    public static volatile dc napdt = ServiceConfig.EntityTypes.dcrCustDataType.T("Napdt");
    /** Static Property `Hubnm` of the static type `CustomerDetail` */
    public static volatile dc hubnm = ServiceConfig.EntityTypes.dcrCustDataType.T("Hubnm");
    /** Static Property `Ctype` of the static type `CustomerDetail` */
    public static volatile dc ctype = ServiceConfig.EntityTypes.dcrCustDataType.T("Ctype");
    /** Static Property `Cctgy` of the static type `CustomerDetail` */
    public static volatile dc cctgy = ServiceConfig.EntityTypes.dcrCustDataType.T("Cctgy");
    /** Static Property `Cclas` of the static type `CustomerDetail` */
    public static volatile dc cclas = ServiceConfig.EntityTypes.dcrCustDataType.T("Cclas");
    /** Static Property `Albus` of the static type `CustomerDetail` */
    public static volatile dc albus = ServiceConfig.EntityTypes.dcrCustDataType.T("Albus");
    /** Static Property `Alflt` of the static type `CustomerDetail` */
    public static volatile dc alflt = ServiceConfig.EntityTypes.dcrCustDataType.T("Alflt");
    /** Static Property `Cbuss` of the static type `CustomerDetail` */
    public static volatile dc cbuss = ServiceConfig.EntityTypes.dcrCustDataType.T("Cbuss");
    /** Static Property `Jobpm` of the static type `CustomerDetail` */
    public static volatile dc jobpm = ServiceConfig.EntityTypes.dcrCustDataType.T("Jobpm");
    /** Static Property `Visty` of the static type `CustomerDetail` */
    public static volatile dc visty = ServiceConfig.EntityTypes.dcrCustDataType.T("Visty");
    /** Static Property `Calty` of the static type `CustomerDetail` */
    public static volatile dc calty = ServiceConfig.EntityTypes.dcrCustDataType.T("Calty");
    /** Static Property `Caldt` of the static type `CustomerDetail` */
    public static volatile dc caldt = ServiceConfig.EntityTypes.dcrCustDataType.T("Caldt");
    /** Static Property `Paymt` of the static type `CustomerDetail` */
    public static volatile dc paymt = ServiceConfig.EntityTypes.dcrCustDataType.T("Paymt");
    /** Static Property `City1` of the static type `CustomerDetail` */
    public static volatile dc city1 = ServiceConfig.EntityTypes.dcrCustDataType.T("City1");
    /** Static Property `District` of the static type `CustomerDetail` */
    public static volatile dc district = ServiceConfig.EntityTypes.dcrCustDataType.T("District");
    /** Static Property `PostCode` of the static type `CustomerDetail` */
    public static volatile dc postCode = ServiceConfig.EntityTypes.dcrCustDataType.T("PostCode");
    /** Static Property `Street` of the static type `CustomerDetail` */
    public static volatile dc street = ServiceConfig.EntityTypes.dcrCustDataType.T("Street");
    /** Static Property `HouseNum` of the static type `CustomerDetail` */
    public static volatile dc houseNum = ServiceConfig.EntityTypes.dcrCustDataType.T("HouseNum");
    /** Static Property `Country` of the static type `CustomerDetail` */
    public static volatile dc country = ServiceConfig.EntityTypes.dcrCustDataType.T("Country");
    /** Static Property `State` of the static type `CustomerDetail` */
    public static volatile dc state = ServiceConfig.EntityTypes.dcrCustDataType.T("State");
    /** Static Property `Type` of the static type `CustomerDetail` */
    public static volatile dc type = ServiceConfig.EntityTypes.dcrCustDataType.T("Type");
    /** Static Property `Message` of the static type `CustomerDetail` */
    public static volatile dc message = ServiceConfig.EntityTypes.dcrCustDataType.T("Message");

}
