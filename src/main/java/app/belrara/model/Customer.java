package app.belrara.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * This is the model over customerDataType, fetched through CustomerService.fetchCustomers and
 * rebuilt from a parcel by CREATOR.
 */
public class Customer extends v7_2 implements Parcelable {

    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            z9_2 provider = z9_2.g(ServiceConfig.store);
            // Each unparcel creates a fresh provider and CustomerService, and reading
            // ServiceConfig.store initializes ServiceConfig first if it has not run.
            CustomerService service = new CustomerService(provider);
            // The parcel holds a query string that is resolved again through the service
            final u5_2 query = n8_2.B1(source.readString());
            // Set and type must both be the customer-data ones, or the cast below to Customer will
            // not match the returned entity.
            query.R0(ServiceConfig.EntitySets.customerDataSet);
            query.S0(ServiceConfig.EntityTypes.customerDataType);
            return (Customer) service.i(query).l();
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    public Customer() {
        this(true, null);
    }

    public Customer(boolean initialize) {
        this(initialize, null);
    }

    public Customer(boolean initialize, j2_2 countingIntArray) {
        super(initialize, ServiceConfig.EntityTypes.customerDataType, countingIntArray);
    }

    /**
     * CustomerService.fetchCustomers calls this on the list returned for customerDataSet.
     */
    public static List<Customer> toList(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }
    /**
     * Handles initialize in textual order and read ServiceConfig.EntityTypes.customerDataType, so
     * the first use of Customer initializes that nested class. Names must match the metadata
     * exactly, including case: "IKunnr" and "Kunnr" are different properties, as are "TelNumber"
     * and "TelNumber2".
     */
    public static volatile dc iDate = ServiceConfig.EntityTypes.customerDataType.T("IDate");
    public static volatile dc iUname = ServiceConfig.EntityTypes.customerDataType.T("IUname");
    public static volatile dc iKunnr = ServiceConfig.EntityTypes.customerDataType.T("IKunnr");
    public static volatile dc kunnr = ServiceConfig.EntityTypes.customerDataType.T("Kunnr");
    public static volatile dc title = ServiceConfig.EntityTypes.customerDataType.T("Title");
    public static volatile dc name = ServiceConfig.EntityTypes.customerDataType.T("Name");
    public static volatile dc telNumber = ServiceConfig.EntityTypes.customerDataType.T("TelNumber");
    public static volatile dc telNumber2 = ServiceConfig.EntityTypes.customerDataType.T("TelNumber2");
    public static volatile dc napdt = ServiceConfig.EntityTypes.customerDataType.T("Napdt");
    public static volatile dc hubnm = ServiceConfig.EntityTypes.customerDataType.T("Hubnm");
    public static volatile dc ctype = ServiceConfig.EntityTypes.customerDataType.T("Ctype");
    public static volatile dc cctgy = ServiceConfig.EntityTypes.customerDataType.T("Cctgy");
    public static volatile dc cclas = ServiceConfig.EntityTypes.customerDataType.T("Cclas");
    public static volatile dc albus = ServiceConfig.EntityTypes.customerDataType.T("Albus");
    public static volatile dc alflt = ServiceConfig.EntityTypes.customerDataType.T("Alflt");
    public static volatile dc cbuss = ServiceConfig.EntityTypes.customerDataType.T("Cbuss");
    public static volatile dc jobpm = ServiceConfig.EntityTypes.customerDataType.T("Jobpm");
    public static volatile dc visty = ServiceConfig.EntityTypes.customerDataType.T("Visty");
    public static volatile dc calty = ServiceConfig.EntityTypes.customerDataType.T("Calty");
    public static volatile dc caldt = ServiceConfig.EntityTypes.customerDataType.T("Caldt");
    public static volatile dc paymt = ServiceConfig.EntityTypes.customerDataType.T("Paymt");
    public static volatile dc city = ServiceConfig.EntityTypes.customerDataType.T("City");
    public static volatile dc district = ServiceConfig.EntityTypes.customerDataType.T("District");
    public static volatile dc postCode = ServiceConfig.EntityTypes.customerDataType.T("PostCode");
    public static volatile dc street = ServiceConfig.EntityTypes.customerDataType.T("Street");
    public static volatile dc houseNum1 = ServiceConfig.EntityTypes.customerDataType.T("HouseNum1");
    public static volatile dc country = ServiceConfig.EntityTypes.customerDataType.T("Country");
    public static volatile dc state = ServiceConfig.EntityTypes.customerDataType.T("State");
    public static volatile dc longitude = ServiceConfig.EntityTypes.customerDataType.T("Longitude");
    public static volatile dc latitude = ServiceConfig.EntityTypes.customerDataType.T("Latitude");
    public static volatile dc sapcd = ServiceConfig.EntityTypes.customerDataType.T("Sapcd");
    public static volatile dc type = ServiceConfig.EntityTypes.customerDataType.T("Type");
    public static volatile dc message = ServiceConfig.EntityTypes.customerDataType.T("Message");
    public static volatile dc shippingAddrs = ServiceConfig.EntityTypes.customerDataType.T("ShippingAddrs");
    public static volatile dc billingAddrs = ServiceConfig.EntityTypes.customerDataType.T("BillingAddrs");
    /**
     * The billing suffix is lowercase "_b" and the shipping suffix uppercase "_S", the same
     * spelling BelraRa2 uses.
     */
    public static volatile dc housnB = ServiceConfig.EntityTypes.customerDataType.T("Housn_b");
    public static volatile dc stretB = ServiceConfig.EntityTypes.customerDataType.T("Stret_b");
    public static volatile dc city1B = ServiceConfig.EntityTypes.customerDataType.T("City1_b");
    public static volatile dc city2B = ServiceConfig.EntityTypes.customerDataType.T("City2_b");
    public static volatile dc regioB = ServiceConfig.EntityTypes.customerDataType.T("Regio_b");
    public static volatile dc regionB = ServiceConfig.EntityTypes.customerDataType.T("Region_b");
    public static volatile dc land1B = ServiceConfig.EntityTypes.customerDataType.T("Land1_b");
    public static volatile dc pstcdB = ServiceConfig.EntityTypes.customerDataType.T("Pstcd_b");
    public static volatile dc housnS = ServiceConfig.EntityTypes.customerDataType.T("Housn_S");
    public static volatile dc stretS = ServiceConfig.EntityTypes.customerDataType.T("Stret_S");
    public static volatile dc city1S = ServiceConfig.EntityTypes.customerDataType.T("City1_S");
    public static volatile dc city2S = ServiceConfig.EntityTypes.customerDataType.T("City2_S");
    public static volatile dc regioS = ServiceConfig.EntityTypes.customerDataType.T("Regio_S");
    public static volatile dc regionS = ServiceConfig.EntityTypes.customerDataType.T("Region_S");
    public static volatile dc land1S = ServiceConfig.EntityTypes.customerDataType.T("Land1_S");
    public static volatile dc pstcdS = ServiceConfig.EntityTypes.customerDataType.T("Pstcd_S");


    /**
     * This reads TelNumber2, while getTelNumber below reads the separate TelNumber property.
     */
    public String getTelNumber2() {
        return ze.g0(this.l0(telNumber2));
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Albus and Cbuss are read as BigDecimal and Jobpm as short, while the remaining getters read
     * strings.
     */
    public BigDecimal getAlbus() {
        return o6_2.f0(this.l0(albus));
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
        return o6_2.f0(this.l0(cbuss));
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

    /**
     * This reads the I-prefixed IKunnr, not Kunnr.
     */
    public String getIKunnr() {
        return ze.g0(this.l0(iKunnr));
    }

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
     * Of the shipping fields, only Region_S has a getter.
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
        // The one string written here pairs with the single readString in createFromParcel, so
        // change both together.
        String json = ef.b(this, 32);
        dest.writeString(json);
    }
}
