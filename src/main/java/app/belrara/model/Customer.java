/*
 * Customer is an EntityValue bound to ServiceConfig.EntityTypes.customerDataType. It holds one
 * static Property handle for each field it names, typed getters that read some of them, and
 * Parcelable support. Parceling writes the whole entity as one string built by
 * EntityJsonFormatter. Unparceling reads that string back, turns it into a DataQuery aimed at the
 * customer entity set and type, and runs it through a newly built CustomerService over
 * ServiceConfig.store. Class initialization depends on ServiceConfig.EntityTypes, because every
 * Property field is looked up from customerDataType.
 */
package app.belrara.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

public class Customer extends EntityValue implements Parcelable {

    /**
     * Android calls createFromParcel with the parcel positioned at the single string that
     * writeToParcel wrote, so both sides must keep writing and reading exactly one string in the
     * same order. Fields are not read back directly. Each restored Customer costs a new
     * JsonEntityProvider, a new CustomerService and a call to service.i.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceConfig.store);
            CustomerService service = new CustomerService(provider);
            // The parcel holds a query string that is resolved again through the service
            final DataQuery query = n8_2.B1(source.readString());
            // The query is pointed at the customer entity set and type before service.i receives
            // it. The result of l() is cast to Customer, so any other type surfaces as a
            // ClassCastException here.
            query.R0(ServiceConfig.EntitySets.customerDataSet);
            query.S0(ServiceConfig.EntityTypes.customerDataType);
            return (Customer) service.i(query).l();
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * The no-argument and one-argument constructors both delegate to the three-argument one with a
     * null SparseMap, and only the no-argument form forces initialize to true.
     */
    public Customer() {
        this(true, null);
    }

    public Customer(boolean initialize) {
        this(initialize, null);
    }

    public Customer(boolean initialize, SparseMap countingIntArray) {
        // Every Customer is bound to customerDataType, so the first construction also triggers the
        // static lookups in ServiceConfig.EntityTypes if they have not run yet.
        super(initialize, ServiceConfig.EntityTypes.customerDataType, countingIntArray);
    }

    /**
     * The list comes from entityList.Y0() through ListCast.a, whose generic result is typed
     * List<Customer>; this method does not check the elements.
     */
    public static List<Customer> toList(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }
    /**
     * Each Property below is looked up once, during Customer's class initialization, by passing
     * its exact name string to customerDataType. Static initializers run in text order, so CREATOR
     * is assigned before these. The fields are volatile and non-final, so a later reassignment is
     * visible to all threads.
     */
    public static volatile Property iDate = ServiceConfig.EntityTypes.customerDataType.T("IDate");
    public static volatile Property iUname = ServiceConfig.EntityTypes.customerDataType.T("IUname");
    public static volatile Property iKunnr = ServiceConfig.EntityTypes.customerDataType.T("IKunnr");
    public static volatile Property kunnr = ServiceConfig.EntityTypes.customerDataType.T("Kunnr");
    public static volatile Property title = ServiceConfig.EntityTypes.customerDataType.T("Title");
    public static volatile Property name = ServiceConfig.EntityTypes.customerDataType.T("Name");
    public static volatile Property telNumber = ServiceConfig.EntityTypes.customerDataType.T("TelNumber");
    public static volatile Property telNumber2 = ServiceConfig.EntityTypes.customerDataType.T("TelNumber2");
    public static volatile Property napdt = ServiceConfig.EntityTypes.customerDataType.T("Napdt");
    public static volatile Property hubnm = ServiceConfig.EntityTypes.customerDataType.T("Hubnm");
    public static volatile Property ctype = ServiceConfig.EntityTypes.customerDataType.T("Ctype");
    public static volatile Property cctgy = ServiceConfig.EntityTypes.customerDataType.T("Cctgy");
    public static volatile Property cclas = ServiceConfig.EntityTypes.customerDataType.T("Cclas");
    public static volatile Property albus = ServiceConfig.EntityTypes.customerDataType.T("Albus");
    public static volatile Property alflt = ServiceConfig.EntityTypes.customerDataType.T("Alflt");
    public static volatile Property cbuss = ServiceConfig.EntityTypes.customerDataType.T("Cbuss");
    public static volatile Property jobpm = ServiceConfig.EntityTypes.customerDataType.T("Jobpm");
    public static volatile Property visty = ServiceConfig.EntityTypes.customerDataType.T("Visty");
    public static volatile Property calty = ServiceConfig.EntityTypes.customerDataType.T("Calty");
    public static volatile Property caldt = ServiceConfig.EntityTypes.customerDataType.T("Caldt");
    public static volatile Property paymt = ServiceConfig.EntityTypes.customerDataType.T("Paymt");
    public static volatile Property city = ServiceConfig.EntityTypes.customerDataType.T("City");
    public static volatile Property district = ServiceConfig.EntityTypes.customerDataType.T("District");
    public static volatile Property postCode = ServiceConfig.EntityTypes.customerDataType.T("PostCode");
    public static volatile Property street = ServiceConfig.EntityTypes.customerDataType.T("Street");
    public static volatile Property houseNum1 = ServiceConfig.EntityTypes.customerDataType.T("HouseNum1");
    public static volatile Property country = ServiceConfig.EntityTypes.customerDataType.T("Country");
    public static volatile Property state = ServiceConfig.EntityTypes.customerDataType.T("State");
    public static volatile Property longitude = ServiceConfig.EntityTypes.customerDataType.T("Longitude");
    public static volatile Property latitude = ServiceConfig.EntityTypes.customerDataType.T("Latitude");
    public static volatile Property sapcd = ServiceConfig.EntityTypes.customerDataType.T("Sapcd");
    public static volatile Property type = ServiceConfig.EntityTypes.customerDataType.T("Type");
    public static volatile Property message = ServiceConfig.EntityTypes.customerDataType.T("Message");
    public static volatile Property shippingAddrs = ServiceConfig.EntityTypes.customerDataType.T("ShippingAddrs");
    public static volatile Property billingAddrs = ServiceConfig.EntityTypes.customerDataType.T("BillingAddrs");
    /**
     * The billing suffix is lowercase "_b" and the shipping suffix uppercase "_S", the same
     * spelling BelraRaEntity uses.
     */
    public static volatile Property housnB = ServiceConfig.EntityTypes.customerDataType.T("Housn_b");
    public static volatile Property stretB = ServiceConfig.EntityTypes.customerDataType.T("Stret_b");
    public static volatile Property city1B = ServiceConfig.EntityTypes.customerDataType.T("City1_b");
    public static volatile Property city2B = ServiceConfig.EntityTypes.customerDataType.T("City2_b");
    public static volatile Property regioB = ServiceConfig.EntityTypes.customerDataType.T("Regio_b");
    public static volatile Property regionB = ServiceConfig.EntityTypes.customerDataType.T("Region_b");
    public static volatile Property land1B = ServiceConfig.EntityTypes.customerDataType.T("Land1_b");
    public static volatile Property pstcdB = ServiceConfig.EntityTypes.customerDataType.T("Pstcd_b");
    /**
     * The shipping group repeats the eight billing stems in the same order, Housn, Stret, City1,
     * City2, Regio, Region, Land1 and Pstcd, differing only in the suffix, so each field ending in
     * B has a partner ending in S.
     */
    public static volatile Property housnS = ServiceConfig.EntityTypes.customerDataType.T("Housn_S");
    public static volatile Property stretS = ServiceConfig.EntityTypes.customerDataType.T("Stret_S");
    public static volatile Property city1S = ServiceConfig.EntityTypes.customerDataType.T("City1_S");
    public static volatile Property city2S = ServiceConfig.EntityTypes.customerDataType.T("City2_S");
    public static volatile Property regioS = ServiceConfig.EntityTypes.customerDataType.T("Regio_S");
    public static volatile Property regionS = ServiceConfig.EntityTypes.customerDataType.T("Region_S");
    public static volatile Property land1S = ServiceConfig.EntityTypes.customerDataType.T("Land1_S");
    public static volatile Property pstcdS = ServiceConfig.EntityTypes.customerDataType.T("Pstcd_S");


    /**
     * Every String getter follows the same path: l0 is called with the Property handle and ze.g0
     * converts what it returns. The converter decides the declared return type, as getAlbus and
     * getJobpm show.
     */
    public String getTelNumber2() {
        return ze.g0(this.l0(telNumber2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Albus and Cbuss go through DecimalValue.f0 and come back as BigDecimal, which keeps exact
     * decimal digits instead of a binary floating value.
     */
    public BigDecimal getAlbus() {
        return DecimalValue.f0(this.l0(albus));
    }

    public String getName() {
        return ze.g0(this.l0(name));
    }

    public String getAlflt() {
        return ze.g0(this.l0(alflt));
    }

    public String getBillingAddrs() {
        return ze.g0(this.l0(billingAddrs));
    }

    public BigDecimal getCbuss() {
        return DecimalValue.f0(this.l0(cbuss));
    }

    public String getCclas() {
        return ze.g0(this.l0(cclas));
    }

    public String getCctgy() {
        return ze.g0(this.l0(cctgy));
    }

    public String getCity() {
        return ze.g0(this.l0(city));
    }

    public String getCtype() {
        return ze.g0(this.l0(ctype));
    }

    public String getDistrict() {
        return ze.g0(this.l0(district));
    }

    public String getHubnm() {
        return ze.g0(this.l0(hubnm));
    }

    public String getIKunnr() {
        return ze.g0(this.l0(iKunnr));
    }

    /**
     * Jobpm goes through ke.f0 and is returned as a Java short, whose range is -32768 to 32767.
     */
    public short getJobpm() {
        return ke.f0(this.l0(jobpm));
    }

    public String getKunnr() {
        return ze.g0(this.l0(kunnr));
    }

    public String getNapdt() {
        return ze.g0(this.l0(napdt));
    }

    public String getPostCode() {
        return ze.g0(this.l0(postCode));
    }

    /**
     * getRegionS is the only getter in this class over the suffixed billing and shipping fields;
     * the others appear here only as Property handles.
     */
    public String getRegionS() {
        return ze.g0(this.l0(regionS));
    }

    public String getSapcd() {
        return ze.g0(this.l0(sapcd));
    }

    public String getShippingAddrs() {
        return ze.g0(this.l0(shippingAddrs));
    }

    public String getState() {
        return ze.g0(this.l0(state));
    }

    public String getTelNumber() {
        return ze.g0(this.l0(telNumber));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String json = EntityJsonFormatter.b(this, 32);
        dest.writeString(json);
    }
}
