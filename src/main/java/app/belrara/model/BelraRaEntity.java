/*
 * Maps one belraRaType entity to typed Java accessors and lets it pass between Android components
 * as a parcel. The static Property handles are looked up once on belraRaType when the class
 * initializes. Each getter hands its handle to l0 and passes the result through ze.g0,
 * DecimalValue.f0 or ke.f0 to match its return type, and the two setters pass a value through
 * ze.d0 to D0. Parcelling writes the entity as one JSON string, and CREATOR feeds that string to
 * n8_2.B1 and runs the resulting query on a newly built CustomerService to fetch the entity again.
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

/**
 * This is the model over belraRaType, and each property is read or written through a dc handle
 * looked up by its exact metadata name.
 */
public class BelraRaEntity extends EntityValue implements Parcelable {

    /**
     * writeToParcel stores exactly one string and createFromParcel reads exactly one, so the two
     * must change together; each call builds its own provider and service instead of reusing one.
     */
    public static final Parcelable.Creator<BelraRaEntity> CREATOR = new Parcelable.Creator<BelraRaEntity>() {
        @Override
        public BelraRaEntity createFromParcel(Parcel source) {
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceConfig.store);
            CustomerService service = new CustomerService(provider);
            // The parcel holds a query string that is resolved again through the service
            final DataQuery query = n8_2.B1(source.readString());
            // Set and type are both fixed to the beat plan ones, matching the cast to BelraRaEntity
            // below.
            query.R0(ServiceConfig.EntitySets.belraRaSet);
            query.S0(ServiceConfig.EntityTypes.belraRaType);
            // The single result of i(...).l() is cast directly, so a result of any other class
            // throws ClassCastException rather than giving null.
            return (BelraRaEntity) service.i(query).l();
        }

        @Override
        public BelraRaEntity[] newArray(int size) {
            return new BelraRaEntity[size];
        }
    };

    public BelraRaEntity() {
        // Same as BelraRaEntity(true), with no counting array.
        this(true, null);
    }

    /**
     * Passes initialize straight to EntityValue with no counting map; the no-argument constructor
     * supplies true.
     */
    public BelraRaEntity(boolean initialize) {
        this(initialize, null);
    }

    /**
     * Every constructor ends here, binding the instance to belraRaType, the same type CREATOR sets
     * on its query.
     */
    public BelraRaEntity(boolean initialize, SparseMap countingIntArray) {
        super(initialize, ServiceConfig.EntityTypes.belraRaType, countingIntArray);
    }

    /**
     * The element type comes only from the declared return type; this method does no per-element
     * check of its own.
     */
    public static List<BelraRaEntity> toList(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }
    /**
     * These run in textual order during class init, and each reads
     * ServiceConfig.EntityTypes.belraRaType, so the first use of BelraRaEntity initializes that
     * nested class. Names are case-sensitive and must match the metadata exactly: field cType
     * reads "Ctype", ctypeD reads "Ctype_D", and wekNo reads "Wekno".
     */
    public static volatile Property iDate = ServiceConfig.EntityTypes.belraRaType.T("IDate");
    /**
     * The metadata name is "ISalesrepid" with a lower-case id, although the field is spelled
     * iSalesrepId.
     */
    public static volatile Property iSalesrepId = ServiceConfig.EntityTypes.belraRaType.T("ISalesrepid");
    public static volatile Property wekNo = ServiceConfig.EntityTypes.belraRaType.T("Wekno");
    public static volatile Property sDate = ServiceConfig.EntityTypes.belraRaType.T("Sdate");
    public static volatile Property eDate = ServiceConfig.EntityTypes.belraRaType.T("Edate");
    public static volatile Property customerNo = ServiceConfig.EntityTypes.belraRaType.T("CustomerNo");
    public static volatile Property title = ServiceConfig.EntityTypes.belraRaType.T("Title");
    public static volatile Property fName = ServiceConfig.EntityTypes.belraRaType.T("Fname");
    public static volatile Property lName = ServiceConfig.EntityTypes.belraRaType.T("Lname");
    public static volatile Property cType = ServiceConfig.EntityTypes.belraRaType.T("Ctype");
    public static volatile Property flagv = ServiceConfig.EntityTypes.belraRaType.T("Flagv");
    public static volatile Property npDat = ServiceConfig.EntityTypes.belraRaType.T("Npdat");
    public static volatile Property address = ServiceConfig.EntityTypes.belraRaType.T("Address");
    /**
     * The billing group uses a lower-case "_b" suffix, while the shipping group from housnS on
     * uses an upper-case "_S"; keep the case exactly as written.
     */
    public static volatile Property housnB = ServiceConfig.EntityTypes.belraRaType.T("Housn_b");
    public static volatile Property stretB = ServiceConfig.EntityTypes.belraRaType.T("Stret_b");
    public static volatile Property city1B = ServiceConfig.EntityTypes.belraRaType.T("City1_b");
    public static volatile Property city2B = ServiceConfig.EntityTypes.belraRaType.T("City2_b");
    /**
     * regioB ("Regio_b") and regionB ("Region_b") are two distinct properties, and the same
     * pairing recurs as regio/region and regioS/regionS.
     */
    public static volatile Property regioB = ServiceConfig.EntityTypes.belraRaType.T("Regio_b");
    public static volatile Property regionB = ServiceConfig.EntityTypes.belraRaType.T("Region_b");
    public static volatile Property land1B = ServiceConfig.EntityTypes.belraRaType.T("Land1_b");
    public static volatile Property pstcdB = ServiceConfig.EntityTypes.belraRaType.T("Pstcd_b");
    public static volatile Property phone = ServiceConfig.EntityTypes.belraRaType.T("Phone");
    public static volatile Property dOutlt = ServiceConfig.EntityTypes.belraRaType.T("Doutlt");
    public static volatile Property hCode = ServiceConfig.EntityTypes.belraRaType.T("Hcode");
    public static volatile Property hName = ServiceConfig.EntityTypes.belraRaType.T("Hname");
    public static volatile Property housn = ServiceConfig.EntityTypes.belraRaType.T("Housn");
    public static volatile Property stret = ServiceConfig.EntityTypes.belraRaType.T("Stret");
    public static volatile Property city1 = ServiceConfig.EntityTypes.belraRaType.T("City1");
    public static volatile Property city2 = ServiceConfig.EntityTypes.belraRaType.T("City2");
    public static volatile Property regio = ServiceConfig.EntityTypes.belraRaType.T("Regio");
    public static volatile Property region = ServiceConfig.EntityTypes.belraRaType.T("Region");
    public static volatile Property land1 = ServiceConfig.EntityTypes.belraRaType.T("Land1");
    public static volatile Property pstcd = ServiceConfig.EntityTypes.belraRaType.T("Pstcd");
    public static volatile Property name1 = ServiceConfig.EntityTypes.belraRaType.T("Name1");
    public static volatile Property cclas = ServiceConfig.EntityTypes.belraRaType.T("Cclas");
    public static volatile Property cctgy = ServiceConfig.EntityTypes.belraRaType.T("Cctgy");
    public static volatile Property ctypeD = ServiceConfig.EntityTypes.belraRaType.T("Ctype_D");
    /**
     * hubId reads "Hubid" and hubNm reads "Hubnm"; only hubNm has a getter.
     */
    public static volatile Property hubId = ServiceConfig.EntityTypes.belraRaType.T("Hubid");
    public static volatile Property hubNm = ServiceConfig.EntityTypes.belraRaType.T("Hubnm");
    public static volatile Property albus = ServiceConfig.EntityTypes.belraRaType.T("Albus");
    public static volatile Property alflt = ServiceConfig.EntityTypes.belraRaType.T("Alflt");
    public static volatile Property cbuss = ServiceConfig.EntityTypes.belraRaType.T("Cbuss");
    public static volatile Property jobpm = ServiceConfig.EntityTypes.belraRaType.T("Jobpm");
    public static volatile Property sapcd = ServiceConfig.EntityTypes.belraRaType.T("Sapcd");
    public static volatile Property housnS = ServiceConfig.EntityTypes.belraRaType.T("Housn_S");
    public static volatile Property stretS = ServiceConfig.EntityTypes.belraRaType.T("Stret_S");
    public static volatile Property city1S = ServiceConfig.EntityTypes.belraRaType.T("City1_S");
    public static volatile Property city2S = ServiceConfig.EntityTypes.belraRaType.T("City2_S");
    public static volatile Property regioS = ServiceConfig.EntityTypes.belraRaType.T("Regio_S");
    public static volatile Property regionS = ServiceConfig.EntityTypes.belraRaType.T("Region_S");
    public static volatile Property land1S = ServiceConfig.EntityTypes.belraRaType.T("Land1_S");
    public static volatile Property pstcdS = ServiceConfig.EntityTypes.belraRaType.T("Pstcd_S");
    public static volatile Property shippingAddrs = ServiceConfig.EntityTypes.belraRaType.T("ShippingAddrs");
    public static volatile Property billingAddrs = ServiceConfig.EntityTypes.belraRaType.T("BillingAddrs");
    /**
     * type/message and typeD/messageD are separate metadata properties; the second pair carries
     * the upper-case "_D" suffix.
     */
    public static volatile Property type = ServiceConfig.EntityTypes.belraRaType.T("Type");
    public static volatile Property message = ServiceConfig.EntityTypes.belraRaType.T("Message");
    public static volatile Property typeD = ServiceConfig.EntityTypes.belraRaType.T("Type_D");
    public static volatile Property messageD = ServiceConfig.EntityTypes.belraRaType.T("Message_D");

    @Override
    public int describeContents() {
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
     * Albus and Cbuss come back as BigDecimal through DecimalValue.f0, unlike most getters here,
     * which return String through ze.g0.
     */
    public BigDecimal getAlbus() {
        return DecimalValue.f0(this.l0(albus));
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

    public String getCity1() {
        return ze.g0(this.l0(city1));
    }

    /**
     * Reads the cType handle, bound to "Ctype", not ctypeD ("Ctype_D").
     */
    public String getCtype() {
        return ze.g0(this.l0(cType));
    }

    public String getCustomerNo() {
        return ze.g0(this.l0(customerNo));
    }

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

    /**
     * The only getter that returns a primitive short; it goes through ke.f0 rather than ze.g0.
     */
    public short getJobpm() {
        return ke.f0(this.l0(jobpm));
    }

    /**
     * Getter and setter both use npDat, bound to "Npdat"; setNpDat and setFlagv are the only
     * setters.
     */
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
        // Formats this entity with flag value 32 and writes the string as the whole parcel
        // payload; ReturnMessage and OrderStatusEntity pass the same value.
        String json = EntityJsonFormatter.b(this, 32);
        dest.writeString(json);
    }

    public void setFlagv(String value) {
        // The value goes through ze.d0 before D0 stores it under the flagv handle, the same handle
        // getFlagv reads back.
        this.D0(flagv, ze.d0(value));
    }

    public void setNpDat(String value) {
        this.D0(npDat, ze.d0(value));
    }
}
