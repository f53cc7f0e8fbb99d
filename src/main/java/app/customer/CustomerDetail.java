package app.customer;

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
 * POJO class for entity.
 */
public class CustomerDetail extends v7_2 implements Parcelable {
    /**
     * Reverses writeToParcel. The single string it wrote is parsed back into a query, bound to the
     * customer detail set and type, and the entity is then loaded through a new CustomerService.
     */
    public static final Creator<CustomerDetail> CREATOR = new Creator<CustomerDetail>() {
        @Override
        public CustomerDetail createFromParcel(Parcel in) {
            z9_2 entityProvider = z9_2.g(ServiceProvider.service);
            CustomerService service = new CustomerService(entityProvider);
            String query = in.readString();
            u5_2 parsedQuery = n8_2.B1(query);
            // The set and type must both be the customer detail ones, or the cast on the return
            // line fails.
            parsedQuery.R0(ServiceProvider.EntitySets.customerDetailSet);
            parsedQuery.S0(ServiceProvider.EntityTypes.customerDetailType);
            return (CustomerDetail) service.i(parsedQuery).l();
        }

        @Override
        public CustomerDetail[] newArray(int size) {
            return new CustomerDetail[size];
        }
    };
    /**
     * All of these properties are resolved by exact name when the class is loaded, so
     * customerDetailType must already be set by then. Names are case-sensitive: "Housn_b" and
     * "Housn_S" are distinct properties.
     */
    public static volatile dc iDate = ServiceProvider.EntityTypes.customerDetailType.T("IDate");
    public static volatile dc iUname = ServiceProvider.EntityTypes.customerDetailType.T("IUname");
    public static volatile dc iKunnr = ServiceProvider.EntityTypes.customerDetailType.T("IKunnr");
    public static volatile dc kunnr = ServiceProvider.EntityTypes.customerDetailType.T("Kunnr");
    public static volatile dc title = ServiceProvider.EntityTypes.customerDetailType.T("Title");
    public static volatile dc name1 = ServiceProvider.EntityTypes.customerDetailType.T("Name1");
    public static volatile dc telNumber = ServiceProvider.EntityTypes.customerDetailType.T("TelNumber");
    public static volatile dc telNumber2 = ServiceProvider.EntityTypes.customerDetailType.T("TelNumber2");
    public static volatile dc napdt = ServiceProvider.EntityTypes.customerDetailType.T("Napdt");
    public static volatile dc hubnm = ServiceProvider.EntityTypes.customerDetailType.T("Hubnm");
    public static volatile dc ctype = ServiceProvider.EntityTypes.customerDetailType.T("Ctype");
    public static volatile dc cctgy = ServiceProvider.EntityTypes.customerDetailType.T("Cctgy");
    public static volatile dc cclas = ServiceProvider.EntityTypes.customerDetailType.T("Cclas");
    public static volatile dc albus = ServiceProvider.EntityTypes.customerDetailType.T("Albus");
    public static volatile dc alflt = ServiceProvider.EntityTypes.customerDetailType.T("Alflt");
    public static volatile dc cbuss = ServiceProvider.EntityTypes.customerDetailType.T("Cbuss");
    public static volatile dc jobpm = ServiceProvider.EntityTypes.customerDetailType.T("Jobpm");
    public static volatile dc visty = ServiceProvider.EntityTypes.customerDetailType.T("Visty");
    public static volatile dc calty = ServiceProvider.EntityTypes.customerDetailType.T("Calty");
    public static volatile dc caldt = ServiceProvider.EntityTypes.customerDetailType.T("Caldt");
    public static volatile dc paymt = ServiceProvider.EntityTypes.customerDetailType.T("Paymt");
    public static volatile dc city = ServiceProvider.EntityTypes.customerDetailType.T("City");
    public static volatile dc district = ServiceProvider.EntityTypes.customerDetailType.T("District");
    public static volatile dc postCode1 = ServiceProvider.EntityTypes.customerDetailType.T("PostCode1");
    public static volatile dc street = ServiceProvider.EntityTypes.customerDetailType.T("Street");
    public static volatile dc houseNum1 = ServiceProvider.EntityTypes.customerDetailType.T("HouseNum1");
    public static volatile dc country = ServiceProvider.EntityTypes.customerDetailType.T("Country");
    public static volatile dc state = ServiceProvider.EntityTypes.customerDetailType.T("State");
    public static volatile dc longitude = ServiceProvider.EntityTypes.customerDetailType.T("Longitude");
    public static volatile dc latitude = ServiceProvider.EntityTypes.customerDetailType.T("Latitude");
    public static volatile dc sapcd = ServiceProvider.EntityTypes.customerDetailType.T("Sapcd");
    public static volatile dc type = ServiceProvider.EntityTypes.customerDetailType.T("Type");
    public static volatile dc message = ServiceProvider.EntityTypes.customerDetailType.T("Message");
    public static volatile dc shippingAddrs = ServiceProvider.EntityTypes.customerDetailType.T("ShippingAddrs");
    public static volatile dc billingAddrs = ServiceProvider.EntityTypes.customerDetailType.T("BillingAddrs");
    /**
     * The "_b" group below and the "_S" group that follows it hold the same address fields for two
     * separate addresses.
     */
    public static volatile dc housnB = ServiceProvider.EntityTypes.customerDetailType.T("Housn_b");
    public static volatile dc stretB = ServiceProvider.EntityTypes.customerDetailType.T("Stret_b");
    public static volatile dc city1B = ServiceProvider.EntityTypes.customerDetailType.T("City1_b");
    public static volatile dc city2B = ServiceProvider.EntityTypes.customerDetailType.T("City2_b");
    public static volatile dc regioB = ServiceProvider.EntityTypes.customerDetailType.T("Regio_b");
    public static volatile dc regionB = ServiceProvider.EntityTypes.customerDetailType.T("Region_b");
    public static volatile dc land1B = ServiceProvider.EntityTypes.customerDetailType.T("Land1_b");
    public static volatile dc pstcdB = ServiceProvider.EntityTypes.customerDetailType.T("Pstcd_b");
    public static volatile dc housnS = ServiceProvider.EntityTypes.customerDetailType.T("Housn_S");
    public static volatile dc stretS = ServiceProvider.EntityTypes.customerDetailType.T("Stret_S");
    public static volatile dc city1S = ServiceProvider.EntityTypes.customerDetailType.T("City1_S");
    public static volatile dc city2S = ServiceProvider.EntityTypes.customerDetailType.T("City2_S");
    public static volatile dc regioS = ServiceProvider.EntityTypes.customerDetailType.T("Regio_S");
    public static volatile dc regionS = ServiceProvider.EntityTypes.customerDetailType.T("Region_S");
    public static volatile dc land1S = ServiceProvider.EntityTypes.customerDetailType.T("Land1_S");
    public static volatile dc pstcdS = ServiceProvider.EntityTypes.customerDetailType.T("Pstcd_S");

    /**
     * Same as CustomerDetail(true, null).
     */
    public CustomerDetail() {
        this(true);
    }

    public CustomerDetail(boolean shouldDefaults) {
        this(shouldDefaults, null);
    }

    public CustomerDetail(boolean shouldDefaults, j2_2 privateMembers) {
        super(shouldDefaults, ServiceProvider.EntityTypes.customerDetailType, privateMembers);
    }

    /**
     * Returns the list made from entityList.Y0() without filtering or copying.
     */
    public static List<CustomerDetail> fromCollection(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    @Override
    public boolean z0() {
        return true;
    }

    public String getTelNumber() {
        return ze.g0(l0(telNumber));
    }

    public String getTelNumber2() {
        return ze.g0(l0(telNumber2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Albus and Cbuss come back as BigDecimal and Jobpm as short; every other getter here returns
     * String.
     */
    public BigDecimal getAlbus() {
        return o6_2.f0(l0(albus));
    }

    public String getAlflt() {
        return ze.g0(l0(alflt));
    }

    public String getBillingAddrs() {
        return ze.g0(l0(billingAddrs));
    }

    public BigDecimal getCbuss() {
        return o6_2.f0(l0(cbuss));
    }

    public String getCclas() {
        return ze.g0(l0(cclas));
    }

    public String getCctgy() {
        return ze.g0(l0(cctgy));
    }

    public String getCity() {
        return ze.g0(l0(city));
    }

    public String getCtype() {
        return ze.g0(l0(ctype));
    }

    public String getDistrict() {
        return ze.g0(l0(district));
    }

    public String getHubnm() {
        return ze.g0(l0(hubnm));
    }

    public String getIKunnr() {
        return ze.g0(l0(iKunnr));
    }

    public short getJobpm() {
        return ke.f0(l0(jobpm));
    }

    public String getKunnr() {
        return ze.g0(l0(kunnr));
    }

    public String getName1() {
        return ze.g0(l0(name1));
    }

    public String getNapdt() {
        return ze.g0(l0(napdt));
    }

    public String getPostCode1() {
        return ze.g0(l0(postCode1));
    }

    public String getRegionS() {
        return ze.g0(l0(regionS));
    }

    /**
     * Writes exactly one string; createFromParcel reads exactly one, so the two must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        String json = ef.b(this, 32);
        out.writeString(json);
    }

    public String getSapcd() {
        return ze.g0(l0(sapcd));
    }

    public String getShippingAddrs() {
        return ze.g0(l0(shippingAddrs));
    }

    public String getState() {
        return ze.g0(l0(state));
    }
}
