/*
 * Represents one entity of the customer detail type in the CustomerDetailsSchema model. It exposes
 * each schema property as a static Property handle and offers typed getters for some of them.
 * Instances cross Android parcel boundaries as a single JSON string: writeToParcel serializes the
 * entity, and CREATOR parses that string into a DataQuery that it runs through a newly built
 * CustomerService. The Property handles and constructors depend on
 * ServiceProvider.EntityTypes.customerDetailType, and the parcel path also uses
 * ServiceProvider.service and ServiceProvider.EntitySets.customerDetailSet.
 */
package app.customer;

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
 * POJO class for entity.
 */
public class CustomerDetail extends EntityValue implements Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading the one string that writeToParcel wrote; the
     * read and the write must stay one string each, or the parcel is misread.
     */
    public static final Creator<CustomerDetail> CREATOR = new Creator<CustomerDetail>() {
        @Override
        public CustomerDetail createFromParcel(Parcel in) {
            // A new provider and CustomerService are built on every unparcel, so each call runs
            // the CustomerService constructor's provider setup again instead of reusing an
            // existing service.
            JsonEntityProvider entityProvider = JsonEntityProvider.g(ServiceProvider.service);
            CustomerService service = new CustomerService(entityProvider);
            String query = in.readString();
            // The parcelled JSON text goes to n8_2.B1 to obtain a DataQuery; ServiceProvider's
            // customer detail entity set and entity type are then passed to R0 and S0 before the
            // query is run.
            DataQuery parsedQuery = n8_2.B1(query);
            parsedQuery.R0(ServiceProvider.EntitySets.customerDetailSet);
            parsedQuery.S0(ServiceProvider.EntityTypes.customerDetailType);
            // The cast assumes that i(...).l() yields a CustomerDetail; any other entity type here
            // throws ClassCastException.
            return (CustomerDetail) service.i(parsedQuery).l();
        }

        @Override
        public CustomerDetail[] newArray(int size) {
            // Array entries start as null, so newArray(3) returns three null slots for the
            // Parcelable machinery to fill.
            return new CustomerDetail[size];
        }
    };
    /**
     * Each handle is resolved by name from the customer detail entity type when the class
     * initializes. The string must match the schema's property name exactly, including case and
     * suffixes such as "_b" and "_S". The getters below read through these same handles.
     */
    public static volatile Property iDate = ServiceProvider.EntityTypes.customerDetailType.T("IDate");
    public static volatile Property iUname = ServiceProvider.EntityTypes.customerDetailType.T("IUname");
    public static volatile Property iKunnr = ServiceProvider.EntityTypes.customerDetailType.T("IKunnr");
    public static volatile Property kunnr = ServiceProvider.EntityTypes.customerDetailType.T("Kunnr");
    public static volatile Property title = ServiceProvider.EntityTypes.customerDetailType.T("Title");
    public static volatile Property name1 = ServiceProvider.EntityTypes.customerDetailType.T("Name1");
    public static volatile Property telNumber = ServiceProvider.EntityTypes.customerDetailType.T("TelNumber");
    public static volatile Property telNumber2 = ServiceProvider.EntityTypes.customerDetailType.T("TelNumber2");
    public static volatile Property napdt = ServiceProvider.EntityTypes.customerDetailType.T("Napdt");
    public static volatile Property hubnm = ServiceProvider.EntityTypes.customerDetailType.T("Hubnm");
    public static volatile Property ctype = ServiceProvider.EntityTypes.customerDetailType.T("Ctype");
    public static volatile Property cctgy = ServiceProvider.EntityTypes.customerDetailType.T("Cctgy");
    public static volatile Property cclas = ServiceProvider.EntityTypes.customerDetailType.T("Cclas");
    public static volatile Property albus = ServiceProvider.EntityTypes.customerDetailType.T("Albus");
    public static volatile Property alflt = ServiceProvider.EntityTypes.customerDetailType.T("Alflt");
    public static volatile Property cbuss = ServiceProvider.EntityTypes.customerDetailType.T("Cbuss");
    public static volatile Property jobpm = ServiceProvider.EntityTypes.customerDetailType.T("Jobpm");
    public static volatile Property visty = ServiceProvider.EntityTypes.customerDetailType.T("Visty");
    public static volatile Property calty = ServiceProvider.EntityTypes.customerDetailType.T("Calty");
    public static volatile Property caldt = ServiceProvider.EntityTypes.customerDetailType.T("Caldt");
    public static volatile Property paymt = ServiceProvider.EntityTypes.customerDetailType.T("Paymt");
    public static volatile Property city = ServiceProvider.EntityTypes.customerDetailType.T("City");
    public static volatile Property district = ServiceProvider.EntityTypes.customerDetailType.T("District");
    public static volatile Property postCode1 = ServiceProvider.EntityTypes.customerDetailType.T("PostCode1");
    public static volatile Property street = ServiceProvider.EntityTypes.customerDetailType.T("Street");
    public static volatile Property houseNum1 = ServiceProvider.EntityTypes.customerDetailType.T("HouseNum1");
    public static volatile Property country = ServiceProvider.EntityTypes.customerDetailType.T("Country");
    public static volatile Property state = ServiceProvider.EntityTypes.customerDetailType.T("State");
    public static volatile Property longitude = ServiceProvider.EntityTypes.customerDetailType.T("Longitude");
    public static volatile Property latitude = ServiceProvider.EntityTypes.customerDetailType.T("Latitude");
    public static volatile Property sapcd = ServiceProvider.EntityTypes.customerDetailType.T("Sapcd");
    public static volatile Property type = ServiceProvider.EntityTypes.customerDetailType.T("Type");
    public static volatile Property message = ServiceProvider.EntityTypes.customerDetailType.T("Message");
    /**
     * From here on, field names ending in B or S stand for schema names ending in "_b" or "_S":
     * the underscore is dropped and the first letter is lowercased, so "Stret_b" becomes stretB
     * and "City1_S" becomes city1S.
     */
    public static volatile Property shippingAddrs = ServiceProvider.EntityTypes.customerDetailType.T("ShippingAddrs");
    public static volatile Property billingAddrs = ServiceProvider.EntityTypes.customerDetailType.T("BillingAddrs");
    public static volatile Property housnB = ServiceProvider.EntityTypes.customerDetailType.T("Housn_b");
    public static volatile Property stretB = ServiceProvider.EntityTypes.customerDetailType.T("Stret_b");
    public static volatile Property city1B = ServiceProvider.EntityTypes.customerDetailType.T("City1_b");
    public static volatile Property city2B = ServiceProvider.EntityTypes.customerDetailType.T("City2_b");
    public static volatile Property regioB = ServiceProvider.EntityTypes.customerDetailType.T("Regio_b");
    public static volatile Property regionB = ServiceProvider.EntityTypes.customerDetailType.T("Region_b");
    public static volatile Property land1B = ServiceProvider.EntityTypes.customerDetailType.T("Land1_b");
    public static volatile Property pstcdB = ServiceProvider.EntityTypes.customerDetailType.T("Pstcd_b");
    public static volatile Property housnS = ServiceProvider.EntityTypes.customerDetailType.T("Housn_S");
    public static volatile Property stretS = ServiceProvider.EntityTypes.customerDetailType.T("Stret_S");
    public static volatile Property city1S = ServiceProvider.EntityTypes.customerDetailType.T("City1_S");
    public static volatile Property city2S = ServiceProvider.EntityTypes.customerDetailType.T("City2_S");
    public static volatile Property regioS = ServiceProvider.EntityTypes.customerDetailType.T("Regio_S");
    public static volatile Property regionS = ServiceProvider.EntityTypes.customerDetailType.T("Region_S");
    public static volatile Property land1S = ServiceProvider.EntityTypes.customerDetailType.T("Land1_S");
    public static volatile Property pstcdS = ServiceProvider.EntityTypes.customerDetailType.T("Pstcd_S");

    /**
     * Equivalent to new CustomerDetail(true, null); all three constructors end in the EntityValue
     * constructor with customerDetailType.
     */
    public CustomerDetail() {
        this(true);
    }

    public CustomerDetail(boolean shouldDefaults) {
        this(shouldDefaults, null);
    }

    /**
     * privateMembers may be null, which is what the shorter constructors pass.
     */
    public CustomerDetail(boolean shouldDefaults, SparseMap privateMembers) {
        super(shouldDefaults, ServiceProvider.EntityTypes.customerDetailType, privateMembers);
    }

    /**
     * Returns the list that ListCast.a builds from entityList's Y0 result, typed as
     * CustomerDetail, so the collection is expected to hold customer detail entities.
     */
    public static List<CustomerDetail> fromCollection(EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    /**
     * Fixed at true for every instance of this class.
     */
    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Each getter passes its matching static Property to l0 and converts the result with the
     * helper that fits its return type: ze.g0 for String, DecimalValue.f0 for BigDecimal, and
     * ke.f0 for short.
     */
    public String getTelNumber() {
        return ze.g0(l0(telNumber));
    }

    public String getTelNumber2() {
        return ze.g0(l0(telNumber2));
    }

    /**
     * Zero is the Parcelable value for contents without file descriptors, and only a string is
     * written here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Albus and Cbuss are the only properties this class reads as BigDecimal, so callers handle
     * them as decimals rather than strings.
     */
    public BigDecimal getAlbus() {
        return DecimalValue.f0(l0(albus));
    }

    public String getAlflt() {
        return ze.g0(l0(alflt));
    }

    public String getBillingAddrs() {
        return ze.g0(l0(billingAddrs));
    }

    public BigDecimal getCbuss() {
        return DecimalValue.f0(l0(cbuss));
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

    /**
     * This is the only short-typed getter, so Jobpm is converted through ke.f0 rather than ze.g0.
     */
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

    /**
     * Of the "_b" and "_S" address fields, only the shipping-side region has a getter in this
     * class; the others are available only as Property handles here.
     */
    public String getRegionS() {
        return ze.g0(l0(regionS));
    }

    /**
     * flags is ignored; the same JSON string is written whatever flags are passed.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // EntityJsonFormatter.b is called with the fixed option value 32, and the resulting string
        // is exactly what createFromParcel later reads and hands to n8_2.B1.
        String json = EntityJsonFormatter.b(this, 32);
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
