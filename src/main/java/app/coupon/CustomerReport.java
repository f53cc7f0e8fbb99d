/*
 * Wraps the zDbmdpeType entity type of ServiceModel as a Parcelable class, tied to the zDbmdpeSet
 * entity set when rebuilt from a parcel. writeToParcel turns the entity into one String. CREATOR
 * turns that String into a DataQuery and passes it to a new RetailService to recover a
 * CustomerReport. Thirty-three static Property fields name the type's properties. Seventeen
 * getters each read one of them as a String or a BigDecimal. The rest, including every I-prefixed
 * field, are reachable only through the EntityValue base. fromResult converts a whole
 * EntityValueList into a typed List.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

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

public class CustomerReport extends EntityValue implements Parcelable {
    /**
     * Passes true, so a plain new CustomerReport() starts with default property values.
     */
    public CustomerReport() {
        this(true);
    }

    /**
     * Create an instance of CustomerReport entity type.
     *
     * @param withDefaultValues true to set default property values
     */
    public CustomerReport(boolean withDefaultValues) {
        this(withDefaultValues, null);
    }

    /**
     * Every constructor chain ends here, binding the instance to zDbmdpeType; the shorter
     * constructors pass a null placeholder.
     */
    public CustomerReport(boolean withDefaultValues, SparseMap placeholder) {
        super(withDefaultValues, ServiceModel.EntityTypes.zDbmdpeType, placeholder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Parcelable.Creator<CustomerReport> CREATOR = new Parcelable.Creator<CustomerReport>() {
        @Override
        public CustomerReport createFromParcel(Parcel in) {
            // A new client is built on each call; unparceling a batch of reports builds one client
            // per report.
            DataService client = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));
            // Reads back exactly the one String that writeToParcel wrote; both sides must change
            // together.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zDbmdpeSet);
            query.S0(ServiceModel.EntityTypes.zDbmdpeType);
            // Throws ClassCastException if the result is not a CustomerReport.
            return (CustomerReport) client.i(query).l();
        }

        @Override
        public CustomerReport[] newArray(int size) {
            return new CustomerReport[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing but this String is written, so the entity must be fully representable by it to
        // survive the round trip.
        String expressionString = EntityJsonFormatter.b(this, 32);
        dest.writeString(expressionString);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    // Property constants and Property accessors
    public static volatile Property ifDate = ServiceModel.EntityTypes.zDbmdpeType.T("IFdate");
    public static volatile Property ikunnr = ServiceModel.EntityTypes.zDbmdpeType.T("IKunnr");
    public static volatile Property imonweek = ServiceModel.EntityTypes.zDbmdpeType.T("IMonweek");
    public static volatile Property iname = ServiceModel.EntityTypes.zDbmdpeType.T("IName");
    public static volatile Property itDate = ServiceModel.EntityTypes.zDbmdpeType.T("ITdate");
    public static volatile Property iuname = ServiceModel.EntityTypes.zDbmdpeType.T("IUname");
    public static volatile Property fromDate = ServiceModel.EntityTypes.zDbmdpeType.T("Fromdate");
    public static volatile Property icse = ServiceModel.EntityTypes.zDbmdpeType.T("Icse");
    public static volatile Property iflag = ServiceModel.EntityTypes.zDbmdpeType.T("IFlag");
    public static volatile Property icheck = ServiceModel.EntityTypes.zDbmdpeType.T("ICheck");
    public static volatile Property toDate = ServiceModel.EntityTypes.zDbmdpeType.T("Todate");
    public static volatile Property hitusrid = ServiceModel.EntityTypes.zDbmdpeType.T("Hitusrid");
    public static volatile Property totCustL = ServiceModel.EntityTypes.zDbmdpeType.T("TotCustL");
    public static volatile Property transCustL = ServiceModel.EntityTypes.zDbmdpeType.T("TransCustL");
    public static volatile Property transPerL = ServiceModel.EntityTypes.zDbmdpeType.T("TransPerL");
    public static volatile Property totCustB = ServiceModel.EntityTypes.zDbmdpeType.T("TotCustB");
    public static volatile Property totOrdW = ServiceModel.EntityTypes.zDbmdpeType.T("TotOrdW");
    public static volatile Property totInvW = ServiceModel.EntityTypes.zDbmdpeType.T("TotInvW");
    public static volatile Property payDcrW = ServiceModel.EntityTypes.zDbmdpeType.T("PayDcrW");
    public static volatile Property totAmtW = ServiceModel.EntityTypes.zDbmdpeType.T("TotAmtW");
    public static volatile Property totOutW = ServiceModel.EntityTypes.zDbmdpeType.T("TotOutW");
    public static volatile Property totOut1W = ServiceModel.EntityTypes.zDbmdpeType.T("TotOut1W");
    /**
     * Field and quoted names differ in case here: totCouW is "TOTCOUW" and tcouRed is "TCOURED".
     * Searches and edits must use the quoted spelling.
     */
    public static volatile Property totCouW = ServiceModel.EntityTypes.zDbmdpeType.T("TOTCOUW");
    public static volatile Property tcouRed = ServiceModel.EntityTypes.zDbmdpeType.T("TCOURED");
    public static volatile Property type = ServiceModel.EntityTypes.zDbmdpeType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zDbmdpeType.T("Message");
    public static volatile Property outMitrSo = ServiceModel.EntityTypes.zDbmdpeType.T("OutMitrSo");
    public static volatile Property outMitrSoMap = ServiceModel.EntityTypes.zDbmdpeType.T("OutMitrSoMap");
    public static volatile Property outPartsRedm = ServiceModel.EntityTypes.zDbmdpeType.T("OutPartsRedm");
    public static volatile Property outRedmValue = ServiceModel.EntityTypes.zDbmdpeType.T("OutRedmValue");
    public static volatile Property outCoupRedm = ServiceModel.EntityTypes.zDbmdpeType.T("OutCoupRedm");
    public static volatile Property outRedmNdvVal = ServiceModel.EntityTypes.zDbmdpeType.T("OutRedmNdvVal");
    public static volatile Property outMitrPercent = ServiceModel.EntityTypes.zDbmdpeType.T("OutMitrPercent");

    /**
     * Reads the property named "Type"; the method name does not match the property name.
     */
    public String getMessageType() {
        return ze.g0(l0(type));
    }

    /**
     * Types vary across similar names. getOutCoupRedm, getTotCustL, getTransCustL and getTotCustB
     * return String through ze.g0. getTotCouW, getOutRedmValue and the other BigDecimal getters go
     * through DecimalValue.f0.
     */
    public String getOutCoupRedm() {
        return ze.g0(l0(outCoupRedm));
    }

    public BigDecimal getOutRedmNdvVal() {
        return DecimalValue.f0(l0(outRedmNdvVal));
    }

    /**
     * Each getter fetches its raw value with l0 and converts it in one step, so the return type
     * and the converter must always match.
     */
    public BigDecimal getPayDcrW() {
        return DecimalValue.f0(l0(payDcrW));
    }

    public BigDecimal getTotOrdW() {
        return DecimalValue.f0(l0(totOrdW));
    }

    public BigDecimal getTotInvW() {
        return DecimalValue.f0(l0(totInvW));
    }

    public BigDecimal getTransPerL() {
        return DecimalValue.f0(l0(transPerL));
    }

    public String getTransCustL() {
        return ze.g0(l0(transCustL));
    }

    public String getTotCustB() {
        return ze.g0(l0(totCustB));
    }

    public BigDecimal getOutMitrPercent() {
        return DecimalValue.f0(l0(outMitrPercent));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    /**
     * totAmtW, totOutW, totOut1W, tcouRed and hitusrid have no getter, unlike their neighbours
     * here.
     */
    public String getTotCustL() {
        return ze.g0(l0(totCustL));
    }

    public BigDecimal getTotCouW() {
        return DecimalValue.f0(l0(totCouW));
    }

    public String getOutMitrSo() {
        return ze.g0(l0(outMitrSo));
    }

    public BigDecimal getOutRedmValue() {
        return DecimalValue.f0(l0(outRedmValue));
    }

    public String getOutMitrSoMap() {
        return ze.g0(l0(outMitrSoMap));
    }

    public String getOutPartsRedm() {
        return ze.g0(l0(outPartsRedm));
    }

    /**
     * Hands what Y0 yields for the list to ListCast.a. This method does not check that the
     * entities are CustomerReport instances.
     */
    public static List<CustomerReport> fromResult(EntityValueList entities) {
        return ListCast.a(entities.Y0());
    }

}
