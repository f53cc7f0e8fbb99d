/*
 * Holds one record of tFinalType in tFinalSet. It carries its own copies of the Issue columns,
 * plus Final, Sadd and Badd columns, and list-valued properties. Scalar setters pass a String
 * through ze.d0 and store it with D0 under this class's Property fields. The two list setters turn
 * a List into an EntityValueList and attach it through the property's H1 method. Getters read back
 * with l0 and ze.g0. Parcelling follows the same one-string scheme as CouponIssue and CouponItem,
 * parsing back through a RetailService query on tFinalSet and tFinalType.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

import java.util.List;

public class CouponOrder extends EntityValue implements Parcelable {
    /**
     * Framework entry point for unparcelling. Write and read must match in number and order: one
     * string in each direction.
     */
    public static final Creator<CouponOrder> CREATOR = new Creator<CouponOrder>() {
            // Rebuilds the entity from the serialized string written by writeToParcel.
            @Override
            public CouponOrder createFromParcel(Parcel in) {
                // A new provider and RetailService are created from
                // ServiceModel.serviceModelInstance for each unparcelled object, so unparcelling
                // many orders repeats this setup for every element.
                JsonEntityProvider jsonErrorHandlerProviderWrapper = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                DataService serviceClient = new RetailService(jsonErrorHandlerProviderWrapper);
                // Targeting tFinalSet and tFinalType keeps the parsed entity consistent with the
                // CouponOrder cast below; a different set or type here could make that cast throw.
                DataQuery dataQuery = n8_2.B1(in.readString());
                dataQuery.R0(EntitySets.tFinalSet);
                dataQuery.S0(EntityTypes.tFinalType);
                return (CouponOrder)serviceClient.i(dataQuery).l();
            }

            @Override
            public CouponOrder[] newArray(int size) {
                return new CouponOrder[size];
            }
        };
    
    /**
     * Final columns. Like every Property field in this class, each is looked up by exact name on
     * tFinalType at class initialisation, in declaration order. They are public static non-final,
     * so reassigning one affects every CouponOrder, and volatile makes the new reference visible
     * across threads.
     */
    public static volatile Property dcracFinal = EntityTypes.tFinalType.T("Dcrac_Final");
    
    public static volatile Property kunnrFinal = EntityTypes.tFinalType.T("Kunnr_Final");
    
    public static volatile Property name1Final = EntityTypes.tFinalType.T("Name1_Final");
    
    public static volatile Property titleFinal = EntityTypes.tFinalType.T("Title_Final");
    
    public static volatile Property albusFinal = EntityTypes.tFinalType.T("Albus_Final");
    
    public static volatile Property alfltFinal = EntityTypes.tFinalType.T("Alflt_Final");
    
    public static volatile Property cbussFinal = EntityTypes.tFinalType.T("Cbuss_Final");
    
    public static volatile Property caldtFinal = EntityTypes.tFinalType.T("Caldt_Final");
    
    public static volatile Property nxadtFinal = EntityTypes.tFinalType.T("Nxadt_Final");
    
    public static volatile Property cclasFinal = EntityTypes.tFinalType.T("Cclas_Final");
    
    public static volatile Property cctgyFinal = EntityTypes.tFinalType.T("Cctgy_Final");
    
    public static volatile Property ctypeFinal = EntityTypes.tFinalType.T("Ctype_Final");
    
    public static volatile Property caltyFinal = EntityTypes.tFinalType.T("Calty_Final");
    
    public static volatile Property vistyFinal = EntityTypes.tFinalType.T("Visty_Final");
    
    public static volatile Property mobnoFinal = EntityTypes.tFinalType.T("Mobno_Final");
    
    public static volatile Property hubidFinal = EntityTypes.tFinalType.T("Hubid_Final");
    
    public static volatile Property jobpmFinal = EntityTypes.tFinalType.T("Jobpm_Final");
    
    public static volatile Property srpidFinal = EntityTypes.tFinalType.T("Srpid_Final");
    
    public static volatile Property paymtFinal = EntityTypes.tFinalType.T("Paymt_Final");
    
    public static volatile Property longtFinal = EntityTypes.tFinalType.T("Longt_Final");
    
    public static volatile Property latitFinal = EntityTypes.tFinalType.T("Latit_Final");
    
    public static volatile Property scncdFinal = EntityTypes.tFinalType.T("Scncd_Final");
    
    public static volatile Property sapcdFinal = EntityTypes.tFinalType.T("Sapcd_Final");
    
    /**
     * The Sadd and Badd groups share the stems Dcrac, Kunnr, Kunn2, Doorno, Street1, Street2, City
     * and Pin with different suffixes. Each stem is therefore two separate properties; for
     * example, setDcracSadd and setDcracBadd write different columns.
     */
    public static volatile Property dcracSadd = EntityTypes.tFinalType.T("Dcrac_Sadd");
    
    public static volatile Property kunnrSadd = EntityTypes.tFinalType.T("Kunnr_Sadd");
    
    public static volatile Property kunn2Sadd = EntityTypes.tFinalType.T("Kunn2_Sadd");
    
    public static volatile Property doornoSadd = EntityTypes.tFinalType.T("Doorno_Sadd");
    
    public static volatile Property street1Sadd = EntityTypes.tFinalType.T("Street1_Sadd");
    
    public static volatile Property street2Sadd = EntityTypes.tFinalType.T("Street2_Sadd");
    
    public static volatile Property citySadd = EntityTypes.tFinalType.T("City_Sadd");
    
    public static volatile Property pinSadd = EntityTypes.tFinalType.T("Pin_Sadd");
    
    public static volatile Property dcracBadd = EntityTypes.tFinalType.T("Dcrac_Badd");
    
    public static volatile Property kunnrBadd = EntityTypes.tFinalType.T("Kunnr_Badd");
    
    public static volatile Property kunn2Badd = EntityTypes.tFinalType.T("Kunn2_Badd");
    
    public static volatile Property doornoBadd = EntityTypes.tFinalType.T("Doorno_Badd");
    
    public static volatile Property street1Badd = EntityTypes.tFinalType.T("Street1_Badd");
    
    public static volatile Property street2Badd = EntityTypes.tFinalType.T("Street2_Badd");
    
    public static volatile Property cityBadd = EntityTypes.tFinalType.T("City_Badd");
    
    public static volatile Property pinBadd = EntityTypes.tFinalType.T("Pin_Badd");
    
    /**
     * These Issue fields repeat the names used in CouponIssue but are resolved on tFinalType.
     * CouponOrder.dcracIssue and CouponIssue.dcracIssue are therefore distinct Property objects,
     * and callers must pass the one from the class whose entity they are editing.
     */
    public static volatile Property dcracIssue = EntityTypes.tFinalType.T("Dcrac_Issue");
    
    public static volatile Property werksIssue = EntityTypes.tFinalType.T("Werks_Issue");
    
    public static volatile Property kunnrIssue = EntityTypes.tFinalType.T("Kunnr_Issue");
    
    public static volatile Property srepiIssue = EntityTypes.tFinalType.T("Srepi_Issue");
    
    public static volatile Property isstyIssue = EntityTypes.tFinalType.T("Issty_Issue");
    
    public static volatile Property ernamIssue = EntityTypes.tFinalType.T("Ernam_Issue");
    
    public static volatile Property repdtIssue = EntityTypes.tFinalType.T("Repdt_Issue");
    
    public static volatile Property cclasIssue = EntityTypes.tFinalType.T("Cclas_Issue");
    
    public static volatile Property cctgyIssue = EntityTypes.tFinalType.T("Cctgy_Issue");
    
    public static volatile Property ctypeIssue = EntityTypes.tFinalType.T("Ctype_Issue");
    
    public static volatile Property caltyIssue = EntityTypes.tFinalType.T("Calty_Issue");
    
    public static volatile Property vistyIssue = EntityTypes.tFinalType.T("Visty_Issue");
    
    public static volatile Property caldtIssue = EntityTypes.tFinalType.T("Caldt_Issue");
    
    public static volatile Property nxadtIssue = EntityTypes.tFinalType.T("Nxadt_Issue");
    
    public static volatile Property mobnoIssue = EntityTypes.tFinalType.T("Mobno_Issue");
    
    public static volatile Property hubidIssue = EntityTypes.tFinalType.T("Hubid_Issue");
    
    public static volatile Property albusIssue = EntityTypes.tFinalType.T("Albus_Issue");
    
    public static volatile Property alfltIssue = EntityTypes.tFinalType.T("Alflt_Issue");
    
    public static volatile Property jobpmIssue = EntityTypes.tFinalType.T("Jobpm_Issue");
    
    public static volatile Property paymtIssue = EntityTypes.tFinalType.T("Paymt_Issue");
    
    public static volatile Property ordvlIssue = EntityTypes.tFinalType.T("Ordvl_Issue");
    
    public static volatile Property waersIssue = EntityTypes.tFinalType.T("Waers_Issue");
    
    public static volatile Property remrkIssue = EntityTypes.tFinalType.T("Remrk_Issue");
    
    public static volatile Property priceIssue = EntityTypes.tFinalType.T("Price_Issue");
    
    public static volatile Property avbltIssue = EntityTypes.tFinalType.T("Avblt_Issue");
    
    public static volatile Property crdltIssue = EntityTypes.tFinalType.T("Crdlt_Issue");
    
    public static volatile Property partcIssue = EntityTypes.tFinalType.T("Partc_Issue");
    
    public static volatile Property emitrIssue = EntityTypes.tFinalType.T("Emitr_Issue");
    
    public static volatile Property qtclmIssue = EntityTypes.tFinalType.T("Qtclm_Issue");
    
    public static volatile Property vbelnIssue = EntityTypes.tFinalType.T("Vbeln_Issue");
    
    public static volatile Property originIssue = EntityTypes.tFinalType.T("Origin_Issue");
    
    public static volatile Property scncdIssue = EntityTypes.tFinalType.T("Scncd_Issue");
    
    public static volatile Property sapcdIssue = EntityTypes.tFinalType.T("Sapcd_Issue");
    
    /**
     * TransId, NO_Coupons, Type and Message are declared only here among the three classes.
     * setType writes, and getType12 reads, the same type field.
     */
    public static volatile Property transId = EntityTypes.tFinalType.T("TransId");
    
    public static volatile Property noCoupons = EntityTypes.tFinalType.T("NO_Coupons");
    
    public static volatile Property type = EntityTypes.tFinalType.T("Type");
    
    public static volatile Property message = EntityTypes.tFinalType.T("Message");
    
    /**
     * List-valued properties. itemSet and couponItemSet are filled by the setters below from
     * List<CouponItem> and List<CouponTransaction> respectively.
     */
    public static volatile Property itemSet = EntityTypes.tFinalType.T("TItemSet");
    
    public static volatile Property codeSet = EntityTypes.tFinalType.T("TCodeSet");
    
    public static volatile Property couponItemSet = EntityTypes.tFinalType.T("TCouponItemSet");
    
    public CouponOrder() {
        this(true, null);
    }
    
    public CouponOrder(boolean isWithDefaults) {
        this(isWithDefaults, null);
    }
    
    /**
     * Every constructor ends here and passes tFinalType, so the entity type is the same for all
     * instances; the flag and state go through unchanged.
     */
    public CouponOrder(boolean isWithDefaults, SparseMap state) {
        super(isWithDefaults, EntityTypes.tFinalType, state);
    }
    
    /**
     * Scalar setters all share this form: ze.d0 wraps the String and D0 stores it under the
     * CouponOrder field of the same name. The setters are not grouped by suffix, so when adding
     * one, check that the field in the call matches the method name. A mismatched field would
     * store under the other property, and nothing in this class checks it.
     */
    public void setDcracFinal(String dcracFinal) {
        D0(CouponOrder.dcracFinal, ze.d0(dcracFinal));
    }
    
    /**
     * Writes the Issue copy held on tFinalType, not the CouponIssue column of the same name.
     */
    public void setDcracIssue(String dcracIssue) {
        D0(CouponOrder.dcracIssue, ze.d0(dcracIssue));
    }
    
    /**
     * Writes the Sadd column; setDcracBadd further down writes the parallel Badd column.
     */
    public void setDcracSadd(String dcracSadd) {
        D0(CouponOrder.dcracSadd, ze.d0(dcracSadd));
    }
    
    public void setEmitrIssue(String emitrIssue) {
        D0(CouponOrder.emitrIssue, ze.d0(emitrIssue));
    }
    
    public void setHubidFinal(String hubidFinal) {
        D0(CouponOrder.hubidFinal, ze.d0(hubidFinal));
    }
    
    public void setHubidIssue(String hubidIssue) {
        D0(CouponOrder.hubidIssue, ze.d0(hubidIssue));
    }
    
    public void setIsstyIssue(String isstyIssue) {
        D0(CouponOrder.isstyIssue, ze.d0(isstyIssue));
    }
    
    public void setJobpmFinal(String jobpmFinal) {
        D0(CouponOrder.jobpmFinal, ze.d0(jobpmFinal));
    }
    
    public void setJobpmIssue(String jobpmIssue) {
        D0(CouponOrder.jobpmIssue, ze.d0(jobpmIssue));
    }
    
    /**
     * Kunn2 and Kunnr setters come in Sadd, Badd, Final and Issue variants; each one writes only
     * the column for its own suffix.
     */
    public void setKunn2Badd(String kunn2Badd) {
        D0(CouponOrder.kunn2Badd, ze.d0(kunn2Badd));
    }
    
    public void setKunn2Sadd(String kunn2Sadd) {
        D0(CouponOrder.kunn2Sadd, ze.d0(kunn2Sadd));
    }
    
    public void setKunnrBadd(String kunnrBadd) {
        D0(CouponOrder.kunnrBadd, ze.d0(kunnrBadd));
    }
    
    public void setKunnrFinal(String kunnrFinal) {
        D0(CouponOrder.kunnrFinal, ze.d0(kunnrFinal));
    }
    
    public void setKunnrIssue(String kunnrIssue) {
        D0(CouponOrder.kunnrIssue, ze.d0(kunnrIssue));
    }
    
    public void setKunnrSadd(String kunnrSadd) {
        D0(CouponOrder.kunnrSadd, ze.d0(kunnrSadd));
    }
    
    /**
     * setLatitFinal and setLongtFinal take Strings like every other setter, so any numeric
     * formatting must happen in the caller before the call.
     */
    public void setLatitFinal(String latitFinal) {
        D0(CouponOrder.latitFinal, ze.d0(latitFinal));
    }
    
    public void setLongtFinal(String longtFinal) {
        D0(CouponOrder.longtFinal, ze.d0(longtFinal));
    }
    
    /**
     * Writes the message property that getMessage reads back.
     */
    public void setMessage(String message) {
        D0(CouponOrder.message, ze.d0(message));
    }
    
    public void setMobnoFinal(String mobnoFinal) {
        D0(CouponOrder.mobnoFinal, ze.d0(mobnoFinal));
    }
    
    public void setMobnoIssue(String mobnoIssue) {
        D0(CouponOrder.mobnoIssue, ze.d0(mobnoIssue));
    }
    
    public void setName1Final(String name1Final) {
        D0(CouponOrder.name1Final, ze.d0(name1Final));
    }
    
    public void setNxadtFinal(String nxadtFinal) {
        D0(CouponOrder.nxadtFinal, ze.d0(nxadtFinal));
    }
    
    public void setNxadtIssue(String nxadtIssue) {
        D0(CouponOrder.nxadtIssue, ze.d0(nxadtIssue));
    }
    
    public void setPartcIssue(String partcIssue) {
        D0(CouponOrder.partcIssue, ze.d0(partcIssue));
    }
    
    public void setPaymtFinal(String paymtFinal) {
        D0(CouponOrder.paymtFinal, ze.d0(paymtFinal));
    }
    
    public void setPaymtIssue(String paymtIssue) {
        D0(CouponOrder.paymtIssue, ze.d0(paymtIssue));
    }
    
    /**
     * Takes a String like every other setter; no number parsing or validation occurs in this
     * class.
     */
    public void setPriceIssue(String priceIssue) {
        D0(CouponOrder.priceIssue, ze.d0(priceIssue));
    }
    
    public void setQtclmIssue(String qtclmIssue) {
        D0(CouponOrder.qtclmIssue, ze.d0(qtclmIssue));
    }
    
    public void setRemrkIssue(String remrkIssue) {
        D0(CouponOrder.remrkIssue, ze.d0(remrkIssue));
    }
    
    public void setRepdtIssue(String repdtIssue) {
        D0(CouponOrder.repdtIssue, ze.d0(repdtIssue));
    }
    
    public void setSapcdFinal(String sapcdFinal) {
        D0(CouponOrder.sapcdFinal, ze.d0(sapcdFinal));
    }
    
    public void setSapcdIssue(String sapcdIssue) {
        D0(CouponOrder.sapcdIssue, ze.d0(sapcdIssue));
    }
    
    public void setScncdFinal(String scncdFinal) {
        D0(CouponOrder.scncdFinal, ze.d0(scncdFinal));
    }
    
    public void setScncdIssue(String scncdIssue) {
        D0(CouponOrder.scncdIssue, ze.d0(scncdIssue));
    }
    
    public void setSrepiIssue(String srepiIssue) {
        D0(CouponOrder.srepiIssue, ze.d0(srepiIssue));
    }
    
    public void setSrpidFinal(String srpidFinal) {
        D0(CouponOrder.srpidFinal, ze.d0(srpidFinal));
    }
    
    /**
     * The parcelled form holds no file descriptors, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Reads message with l0 and converts it through ze.g0, so a value set by setMessage on the
     * same instance is what comes back here.
     */
    public String getMessage() {
        return ze.g0(l0(CouponOrder.message));
    }
    
    public void setAlbusFinal(String albusFinal) {
        D0(CouponOrder.albusFinal, ze.d0(albusFinal));
    }
    
    public void setAlbusIssue(String albusIssue) {
        D0(CouponOrder.albusIssue, ze.d0(albusIssue));
    }
    
    /**
     * Converts the list with ListCast.a and EntityValueList.w0, then attaches it through the
     * property's H1 together with this entity. The scalar setters instead call D0 on the entity.
     * The elements here are CouponTransaction objects.
     */
    public void setCouponItemSet(List<CouponTransaction> couponItemSet) {
        CouponOrder.couponItemSet.H1(this, EntityValueList.w0(ListCast.a(couponItemSet)));
    }
    
    /**
     * Reads NO_Coupons as a String through the same l0 and ze.g0 path; any conversion to another
     * type is up to callers.
     */
    public String getNoCoupons() {
        return ze.g0(l0(CouponOrder.noCoupons));
    }
    
    public void setAlfltFinal(String alfltFinal) {
        D0(CouponOrder.alfltFinal, ze.d0(alfltFinal));
    }
    
    /**
     * Same list path as setCouponItemSet, but for TItemSet, whose elements are CouponItem entities
     * of tItemType.
     */
    public void setItemSet(List<CouponItem> itemSet) {
        CouponOrder.itemSet.H1(this, EntityValueList.w0(ListCast.a(itemSet)));
    }
    
    public void setAlfltIssue(String alfltIssue) {
        D0(CouponOrder.alfltIssue, ze.d0(alfltIssue));
    }
    
    public void setTitleFinal(String titleFinal) {
        D0(CouponOrder.titleFinal, ze.d0(titleFinal));
    }
    
    public void setAvbltIssue(String avbltIssue) {
        D0(CouponOrder.avbltIssue, ze.d0(avbltIssue));
    }
    
    /**
     * Writes the Type property, which getType12 at the end of the class reads back.
     */
    public void setType(String type) {
        D0(CouponOrder.type, ze.d0(type));
    }
    
    /**
     * The Caldt and Visty setters come in Final and Issue pairs; each pair writes two separate
     * properties of tFinalType.
     */
    public void setCaldtFinal(String caldtFinal) {
        D0(CouponOrder.caldtFinal, ze.d0(caldtFinal));
    }
    
    public void setVistyFinal(String vistyFinal) {
        D0(CouponOrder.vistyFinal, ze.d0(vistyFinal));
    }
    
    public void setCaldtIssue(String caldtIssue) {
        D0(CouponOrder.caldtIssue, ze.d0(caldtIssue));
    }
    
    public void setVistyIssue(String vistyIssue) {
        D0(CouponOrder.vistyIssue, ze.d0(vistyIssue));
    }
    
    public void setCaltyFinal(String caltyFinal) {
        D0(CouponOrder.caltyFinal, ze.d0(caltyFinal));
    }
    
    public void setWaersIssue(String waersIssue) {
        D0(CouponOrder.waersIssue, ze.d0(waersIssue));
    }
    
    public void setCaltyIssue(String caltyIssue) {
        D0(CouponOrder.caltyIssue, ze.d0(caltyIssue));
    }
    
    public void setWerksIssue(String werksIssue) {
        D0(CouponOrder.werksIssue, ze.d0(werksIssue));
    }
    
    /**
     * Writes only Cbuss_Final; no Issue or address field in this class shares the Cbuss stem.
     */
    public void setCbussFinal(String cbussFinal) {
        D0(CouponOrder.cbussFinal, ze.d0(cbussFinal));
    }
    
    public void setCclasFinal(String cclasFinal) {
        D0(CouponOrder.cclasFinal, ze.d0(cclasFinal));
    }
    
    public void setCclasIssue(String cclasIssue) {
        D0(CouponOrder.cclasIssue, ze.d0(cclasIssue));
    }
    
    public void setCctgyIssue(String cctgyIssue) {
        D0(CouponOrder.cctgyIssue, ze.d0(cctgyIssue));
    }
    
    public void setCrdltIssue(String crdltIssue) {
        D0(CouponOrder.crdltIssue, ze.d0(crdltIssue));
    }
    
    public void setCtypeFinal(String ctypeFinal) {
        D0(CouponOrder.ctypeFinal, ze.d0(ctypeFinal));
    }
    
    public void setCtypeIssue(String ctypeIssue) {
        D0(CouponOrder.ctypeIssue, ze.d0(ctypeIssue));
    }
    
    /**
     * Last scalar setter in the class, using the same ze.d0 then D0 form on the Badd column.
     */
    public void setDcracBadd(String dcracBadd) {
        D0(CouponOrder.dcracBadd, ze.d0(dcracBadd));
    }
    
    /**
     * Formats the entity with EntityJsonFormatter.b(this, 32) into the single string that CREATOR
     * reads. Any extra write here would need a matching read there, in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(EntityJsonFormatter.b(this, 32));
    }
    
    /**
     * Overrides the inherited z0 to return true for every CouponOrder.
     */
    @Override
    public boolean z0() {
        return true;
    }
    
    /**
     * Reads the Type property written by setType, through l0 and ze.g0.
     */
    public String getType12() {
        return ze.g0(l0(CouponOrder.type));
    }
}
