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
 * This is the model over belraRaType, and each property is read or written through a dc handle
 * looked up by its exact metadata name.
 */
public class BelraRa2 extends v7_2 implements Parcelable {

    public static final Parcelable.Creator<BelraRa2> CREATOR = new Parcelable.Creator<BelraRa2>() {
        @Override
        public BelraRa2 createFromParcel(Parcel source) {
            // Each unparcel builds its own provider and CustomerService from ServiceConfig.store,
            // which initializes ServiceConfig here if it has not run yet.
            z9_2 provider = z9_2.g(ServiceConfig.store);
            CustomerService service = new CustomerService(provider);
            // The parcel holds a query string that is resolved again through the service
            final u5_2 query = n8_2.B1(source.readString());
            // Set and type are both fixed to the beat plan ones, matching the cast to BelraRa2
            // below.
            query.R0(ServiceConfig.EntitySets.belraRaSet);
            query.S0(ServiceConfig.EntityTypes.belraRaType);
            return (BelraRa2) service.i(query).l();
        }

        @Override
        public BelraRa2[] newArray(int size) {
            return new BelraRa2[size];
        }
    };

    public BelraRa2() {
        // Same as BelraRa2(true), with no counting array.
        this(true, null);
    }

    public BelraRa2(boolean initialize) {
        this(initialize, null);
    }

    public BelraRa2(boolean initialize, j2_2 countingIntArray) {
        super(initialize, ServiceConfig.EntityTypes.belraRaType, countingIntArray);
    }

    public static List<BelraRa2> toList(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }
    /**
     * These run in textual order during class init, and each reads
     * ServiceConfig.EntityTypes.belraRaType, so the first use of BelraRa2 initializes that
     * nested class. Names are case-sensitive and must match the metadata exactly: field cType
     * reads "Ctype", ctypeD reads "Ctype_D", and wekNo reads "Wekno".
     */
    public static volatile dc iDate = ServiceConfig.EntityTypes.belraRaType.T("IDate");
    public static volatile dc iSalesrepId = ServiceConfig.EntityTypes.belraRaType.T("ISalesrepid");
    public static volatile dc wekNo = ServiceConfig.EntityTypes.belraRaType.T("Wekno");
    public static volatile dc sDate = ServiceConfig.EntityTypes.belraRaType.T("Sdate");
    public static volatile dc eDate = ServiceConfig.EntityTypes.belraRaType.T("Edate");
    public static volatile dc customerNo = ServiceConfig.EntityTypes.belraRaType.T("CustomerNo");
    public static volatile dc title = ServiceConfig.EntityTypes.belraRaType.T("Title");
    public static volatile dc fName = ServiceConfig.EntityTypes.belraRaType.T("Fname");
    public static volatile dc lName = ServiceConfig.EntityTypes.belraRaType.T("Lname");
    public static volatile dc cType = ServiceConfig.EntityTypes.belraRaType.T("Ctype");
    public static volatile dc flagv = ServiceConfig.EntityTypes.belraRaType.T("Flagv");
    public static volatile dc npDat = ServiceConfig.EntityTypes.belraRaType.T("Npdat");
    public static volatile dc address = ServiceConfig.EntityTypes.belraRaType.T("Address");
    /**
     * The billing-address suffix is lowercase "_b" while the shipping ones below use uppercase
     * "_S"; keep the case as written.
     */
    public static volatile dc housnB = ServiceConfig.EntityTypes.belraRaType.T("Housn_b");
    public static volatile dc stretB = ServiceConfig.EntityTypes.belraRaType.T("Stret_b");
    public static volatile dc city1B = ServiceConfig.EntityTypes.belraRaType.T("City1_b");
    public static volatile dc city2B = ServiceConfig.EntityTypes.belraRaType.T("City2_b");
    public static volatile dc regioB = ServiceConfig.EntityTypes.belraRaType.T("Regio_b");
    public static volatile dc regionB = ServiceConfig.EntityTypes.belraRaType.T("Region_b");
    public static volatile dc land1B = ServiceConfig.EntityTypes.belraRaType.T("Land1_b");
    public static volatile dc pstcdB = ServiceConfig.EntityTypes.belraRaType.T("Pstcd_b");
    public static volatile dc phone = ServiceConfig.EntityTypes.belraRaType.T("Phone");
    public static volatile dc dOutlt = ServiceConfig.EntityTypes.belraRaType.T("Doutlt");
    public static volatile dc hCode = ServiceConfig.EntityTypes.belraRaType.T("Hcode");
    public static volatile dc hName = ServiceConfig.EntityTypes.belraRaType.T("Hname");
    public static volatile dc housn = ServiceConfig.EntityTypes.belraRaType.T("Housn");
    public static volatile dc stret = ServiceConfig.EntityTypes.belraRaType.T("Stret");
    public static volatile dc city1 = ServiceConfig.EntityTypes.belraRaType.T("City1");
    public static volatile dc city2 = ServiceConfig.EntityTypes.belraRaType.T("City2");
    public static volatile dc regio = ServiceConfig.EntityTypes.belraRaType.T("Regio");
    public static volatile dc region = ServiceConfig.EntityTypes.belraRaType.T("Region");
    public static volatile dc land1 = ServiceConfig.EntityTypes.belraRaType.T("Land1");
    public static volatile dc pstcd = ServiceConfig.EntityTypes.belraRaType.T("Pstcd");
    public static volatile dc name1 = ServiceConfig.EntityTypes.belraRaType.T("Name1");
    public static volatile dc cclas = ServiceConfig.EntityTypes.belraRaType.T("Cclas");
    public static volatile dc cctgy = ServiceConfig.EntityTypes.belraRaType.T("Cctgy");
    public static volatile dc ctypeD = ServiceConfig.EntityTypes.belraRaType.T("Ctype_D");
    public static volatile dc hubId = ServiceConfig.EntityTypes.belraRaType.T("Hubid");
    public static volatile dc hubNm = ServiceConfig.EntityTypes.belraRaType.T("Hubnm");
    public static volatile dc albus = ServiceConfig.EntityTypes.belraRaType.T("Albus");
    public static volatile dc alflt = ServiceConfig.EntityTypes.belraRaType.T("Alflt");
    public static volatile dc cbuss = ServiceConfig.EntityTypes.belraRaType.T("Cbuss");
    public static volatile dc jobpm = ServiceConfig.EntityTypes.belraRaType.T("Jobpm");
    public static volatile dc sapcd = ServiceConfig.EntityTypes.belraRaType.T("Sapcd");
    public static volatile dc housnS = ServiceConfig.EntityTypes.belraRaType.T("Housn_S");
    public static volatile dc stretS = ServiceConfig.EntityTypes.belraRaType.T("Stret_S");
    public static volatile dc city1S = ServiceConfig.EntityTypes.belraRaType.T("City1_S");
    public static volatile dc city2S = ServiceConfig.EntityTypes.belraRaType.T("City2_S");
    public static volatile dc regioS = ServiceConfig.EntityTypes.belraRaType.T("Regio_S");
    public static volatile dc regionS = ServiceConfig.EntityTypes.belraRaType.T("Region_S");
    public static volatile dc land1S = ServiceConfig.EntityTypes.belraRaType.T("Land1_S");
    public static volatile dc pstcdS = ServiceConfig.EntityTypes.belraRaType.T("Pstcd_S");
    public static volatile dc shippingAddrs = ServiceConfig.EntityTypes.belraRaType.T("ShippingAddrs");
    public static volatile dc billingAddrs = ServiceConfig.EntityTypes.belraRaType.T("BillingAddrs");
    public static volatile dc type = ServiceConfig.EntityTypes.belraRaType.T("Type");
    public static volatile dc message = ServiceConfig.EntityTypes.belraRaType.T("Message");
    public static volatile dc typeD = ServiceConfig.EntityTypes.belraRaType.T("Type_D");
    public static volatile dc messageD = ServiceConfig.EntityTypes.belraRaType.T("Message_D");

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    public String getAddress() {
        return ze.g0(this.l0(address));
    }

    /**
     * Albus and Cbuss are read as BigDecimal and Jobpm as short, while every other getter here
     * reads a String.
     */
    public BigDecimal getAlbus() {
        return o6_2.f0(this.l0(albus));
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

    public String getCity1() {
        return ze.g0(this.l0(city1));
    }

    public String getCtype() {
        return ze.g0(this.l0(cType));
    }

    public String getCustomerNo() {
        return ze.g0(this.l0(customerNo));
    }

    /**
     * Dates such as Sdate, Edate and Npdat are exposed as strings, not as date types.
     */
    public String getEdate() {
        return ze.g0(this.l0(eDate));
    }

    public String getFlagv() {
        return ze.g0(this.l0(flagv));
    }

    public String getFname() {
        return ze.g0(this.l0(fName));
    }

    public String getHubnm() {
        return ze.g0(this.l0(hubNm));
    }

    public short getJobpm() {
        return ke.f0(this.l0(jobpm));
    }

    public String getNpDat() {
        return ze.g0(this.l0(npDat));
    }

    public String getPhone() {
        return ze.g0(this.l0(phone));
    }

    public String getSapcd() {
        return ze.g0(this.l0(sapcd));
    }

    public String getSdate() {
        return ze.g0(this.l0(sDate));
    }

    public String getShippingAddrs() {
        return ze.g0(this.l0(shippingAddrs));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written and createFromParcel reads exactly one, so both sides must
        // change together.
        String json = ef.b(this, 32);
        dest.writeString(json);
    }

    /**
     * Flagv and Npdat are the only properties this class can set; the rest are read-only here.
     */
    public void setFlagv(String value) {
        this.D0(flagv, ze.d0(value));
    }

    public void setNpDat(String value) {
        this.D0(npDat, ze.d0(value));
    }
}
