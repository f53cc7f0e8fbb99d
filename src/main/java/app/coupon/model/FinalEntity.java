/*
 * Holds one finalType entity whose properties fall into groups marked by name suffix (_Final,
 * _Sadd, _Badd, _Issue). It also has TransId, NO_Coupons, Type and Message, plus three navigation
 * properties. Callers fill it through String setters, each of which wraps the value with ze.d0 and
 * stores it with D0 under the matching handle. Message, NO_Coupons and Type are read back through
 * l0 and ze.g0. setItemSetNav attaches a list to the TItemSet navigation property. Parceling
 * writes the whole entity as one string and rebuilds it through a finalSet query run on a new
 * CouponDataService.
 */
package app.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

public class FinalEntity extends EntityValue implements Parcelable {

    /**
     * Every handle below is looked up by name on finalType once, at class initialization. They are
     * static and not final, so volatile makes a reassignment visible to all threads and shared by
     * all instances.
     */
    public static volatile Property dcracFinal = ODataModel.EntityTypes.finalType.T("Dcrac_Final");

    public static volatile Property kunnrFinal = ODataModel.EntityTypes.finalType.T("Kunnr_Final");

    public static volatile Property name1Final = ODataModel.EntityTypes.finalType.T("Name1_Final");

    public static volatile Property titleFinal = ODataModel.EntityTypes.finalType.T("Title_Final");

    public static volatile Property albusFinal = ODataModel.EntityTypes.finalType.T("Albus_Final");

    public static volatile Property alfltFinal = ODataModel.EntityTypes.finalType.T("Alflt_Final");

    public static volatile Property cbussFinal = ODataModel.EntityTypes.finalType.T("Cbuss_Final");

    /**
     * Caldt_Final and Nxadt_Final, like every other value written in this class, go in through a
     * setter that takes a String; no setter here takes any other Java type.
     */
    public static volatile Property caldtFinal = ODataModel.EntityTypes.finalType.T("Caldt_Final");

    public static volatile Property nxadtFinal = ODataModel.EntityTypes.finalType.T("Nxadt_Final");

    public static volatile Property cclasFinal = ODataModel.EntityTypes.finalType.T("Cclas_Final");

    public static volatile Property cctgyFinal = ODataModel.EntityTypes.finalType.T("Cctgy_Final");

    public static volatile Property ctypeFinal = ODataModel.EntityTypes.finalType.T("Ctype_Final");

    public static volatile Property caltyFinal = ODataModel.EntityTypes.finalType.T("Calty_Final");

    public static volatile Property vistyFinal = ODataModel.EntityTypes.finalType.T("Visty_Final");

    public static volatile Property mobnoFinal = ODataModel.EntityTypes.finalType.T("Mobno_Final");

    public static volatile Property hubidFinal = ODataModel.EntityTypes.finalType.T("Hubid_Final");

    public static volatile Property jobpmFinal = ODataModel.EntityTypes.finalType.T("Jobpm_Final");

    public static volatile Property srpidFinal = ODataModel.EntityTypes.finalType.T("Srpid_Final");

    public static volatile Property paymtFinal = ODataModel.EntityTypes.finalType.T("Paymt_Final");

    public static volatile Property longtFinal = ODataModel.EntityTypes.finalType.T("Longt_Final");

    public static volatile Property latitFinal = ODataModel.EntityTypes.finalType.T("Latit_Final");

    public static volatile Property scncdFinal = ODataModel.EntityTypes.finalType.T("Scncd_Final");

    public static volatile Property sapcdFinal = ODataModel.EntityTypes.finalType.T("Sapcd_Final");

    /**
     * saddressType exists in ODataModel, but these _Sadd handles are looked up on finalType, so
     * they are separate Property objects from any declared for that type.
     */
    public static volatile Property dcracSadd = ODataModel.EntityTypes.finalType.T("Dcrac_Sadd");

    public static volatile Property kunnrSadd = ODataModel.EntityTypes.finalType.T("Kunnr_Sadd");

    public static volatile Property kunn2Sadd = ODataModel.EntityTypes.finalType.T("Kunn2_Sadd");

    public static volatile Property doornoSadd = ODataModel.EntityTypes.finalType.T("Doorno_Sadd");

    public static volatile Property street1Sadd = ODataModel.EntityTypes.finalType.T("Street1_Sadd");

    public static volatile Property street2Sadd = ODataModel.EntityTypes.finalType.T("Street2_Sadd");

    public static volatile Property citySadd = ODataModel.EntityTypes.finalType.T("City_Sadd");

    public static volatile Property pinSadd = ODataModel.EntityTypes.finalType.T("Pin_Sadd");

    /**
     * The _Badd handles use the same names as BillingAddressEntity's handles. Those are looked up
     * on baddressType, and these on finalType.
     */
    public static volatile Property dcracBadd = ODataModel.EntityTypes.finalType.T("Dcrac_Badd");

    public static volatile Property kunnrBadd = ODataModel.EntityTypes.finalType.T("Kunnr_Badd");

    public static volatile Property kunn2Badd = ODataModel.EntityTypes.finalType.T("Kunn2_Badd");

    public static volatile Property doornoBadd = ODataModel.EntityTypes.finalType.T("Doorno_Badd");

    public static volatile Property street1Badd = ODataModel.EntityTypes.finalType.T("Street1_Badd");

    public static volatile Property street2Badd = ODataModel.EntityTypes.finalType.T("Street2_Badd");

    public static volatile Property cityBadd = ODataModel.EntityTypes.finalType.T("City_Badd");

    public static volatile Property pinBadd = ODataModel.EntityTypes.finalType.T("Pin_Badd");

    /**
     * The _Issue group is the largest block and is looked up on finalType like the rest, even
     * though ODataModel also defines an issueType.
     */
    public static volatile Property dcracIssue = ODataModel.EntityTypes.finalType.T("Dcrac_Issue");

    public static volatile Property werksIssue = ODataModel.EntityTypes.finalType.T("Werks_Issue");

    public static volatile Property kunnrIssue = ODataModel.EntityTypes.finalType.T("Kunnr_Issue");

    public static volatile Property srepiIssue = ODataModel.EntityTypes.finalType.T("Srepi_Issue");

    public static volatile Property isstyIssue = ODataModel.EntityTypes.finalType.T("Issty_Issue");

    public static volatile Property ernamIssue = ODataModel.EntityTypes.finalType.T("Ernam_Issue");

    public static volatile Property repdtIssue = ODataModel.EntityTypes.finalType.T("Repdt_Issue");

    public static volatile Property cclasIssue = ODataModel.EntityTypes.finalType.T("Cclas_Issue");

    public static volatile Property cctgyIssue = ODataModel.EntityTypes.finalType.T("Cctgy_Issue");

    public static volatile Property ctypeIssue = ODataModel.EntityTypes.finalType.T("Ctype_Issue");

    public static volatile Property caltyIssue = ODataModel.EntityTypes.finalType.T("Calty_Issue");

    public static volatile Property vistyIssue = ODataModel.EntityTypes.finalType.T("Visty_Issue");

    public static volatile Property caldtIssue = ODataModel.EntityTypes.finalType.T("Caldt_Issue");

    public static volatile Property nxadtIssue = ODataModel.EntityTypes.finalType.T("Nxadt_Issue");

    public static volatile Property mobnoIssue = ODataModel.EntityTypes.finalType.T("Mobno_Issue");

    public static volatile Property hubidIssue = ODataModel.EntityTypes.finalType.T("Hubid_Issue");

    public static volatile Property albusIssue = ODataModel.EntityTypes.finalType.T("Albus_Issue");

    public static volatile Property alfltIssue = ODataModel.EntityTypes.finalType.T("Alflt_Issue");

    public static volatile Property jobpmIssue = ODataModel.EntityTypes.finalType.T("Jobpm_Issue");

    public static volatile Property paymtIssue = ODataModel.EntityTypes.finalType.T("Paymt_Issue");

    public static volatile Property ordvlIssue = ODataModel.EntityTypes.finalType.T("Ordvl_Issue");

    public static volatile Property waersIssue = ODataModel.EntityTypes.finalType.T("Waers_Issue");

    public static volatile Property remrkIssue = ODataModel.EntityTypes.finalType.T("Remrk_Issue");

    public static volatile Property priceIssue = ODataModel.EntityTypes.finalType.T("Price_Issue");

    public static volatile Property avbltIssue = ODataModel.EntityTypes.finalType.T("Avblt_Issue");

    public static volatile Property crdltIssue = ODataModel.EntityTypes.finalType.T("Crdlt_Issue");

    public static volatile Property partcIssue = ODataModel.EntityTypes.finalType.T("Partc_Issue");

    public static volatile Property emitrIssue = ODataModel.EntityTypes.finalType.T("Emitr_Issue");

    public static volatile Property qtclmIssue = ODataModel.EntityTypes.finalType.T("Qtclm_Issue");

    public static volatile Property vbelnIssue = ODataModel.EntityTypes.finalType.T("Vbeln_Issue");

    public static volatile Property originIssue = ODataModel.EntityTypes.finalType.T("Origin_Issue");

    public static volatile Property scncdIssue = ODataModel.EntityTypes.finalType.T("Scncd_Issue");

    public static volatile Property sapcdIssue = ODataModel.EntityTypes.finalType.T("Sapcd_Issue");

    /**
     * TransId has a handle only: no setter writes it and no getter reads it.
     */
    public static volatile Property transId = ODataModel.EntityTypes.finalType.T("TransId");

    public static volatile Property noCoupons = ODataModel.EntityTypes.finalType.T("NO_Coupons");

    public static volatile Property type = ODataModel.EntityTypes.finalType.T("Type");

    public static volatile Property message = ODataModel.EntityTypes.finalType.T("Message");

    /**
     * The navigation handles are looked up with T like the scalar ones. TCodeSet and TItemSet
     * share names with entity sets in ODataModel.EntitySets, while no entity set there is named
     * TCouponSet.
     */
    public static volatile Property couponSetNav = ODataModel.EntityTypes.finalType.T("TCouponSet");

    public static volatile Property codeSetNav = ODataModel.EntityTypes.finalType.T("TCodeSet");

    public static volatile Property itemSetNav = ODataModel.EntityTypes.finalType.T("TItemSet");

    public FinalEntity() {
        this(true, null);
    }

    public FinalEntity(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Every constructor arrives here, so the type is always finalType; withDefaults and counts go
     * to EntityValue as given.
     */
    public FinalEntity(boolean withDefaults, SparseMap counts) {
        super(withDefaults, ODataModel.EntityTypes.finalType, counts);

    }

    @Override
    public boolean z0() {
        return true;
    }

    public void setDcracFinal(String value) {
        // Each setter follows the same two steps: ze.d0 wraps the String, then D0 stores the
        // result under the handle for that property. A setter for any handle that now lacks one
        // would follow the same pattern with that handle.
        D0(dcracFinal, ze.d0(value));
    }

    public void setKunnrFinal(String value) {
        D0(kunnrFinal, ze.d0(value));
    }

    public void setName1Final(String value) {
        D0(name1Final, ze.d0(value));
    }

    public void setTitleFinal(String value) {
        D0(titleFinal, ze.d0(value));
    }

    public void setAlbusFinal(String value) {
        D0(albusFinal, ze.d0(value));
    }

    public void setAlfltFinal(String value) {
        D0(alfltFinal, ze.d0(value));
    }

    public void setCbussFinal(String value) {
        D0(cbussFinal, ze.d0(value));
    }

    public void setCaldtFinal(String value) {
        D0(caldtFinal, ze.d0(value));
    }

    public void setNxadtFinal(String value) {
        D0(nxadtFinal, ze.d0(value));
    }

    /**
     * The _Final setters skip Cctgy_Final: setCclasFinal is followed by setCtypeFinal, and no
     * method in this class writes cctgyFinal.
     */
    public void setCclasFinal(String value) {
        D0(cclasFinal, ze.d0(value));
    }

    public void setCtypeFinal(String value) {
        D0(ctypeFinal, ze.d0(value));
    }

    public void setCaltyFinal(String value) {
        D0(caltyFinal, ze.d0(value));
    }

    public void setVistyFinal(String value) {
        D0(vistyFinal, ze.d0(value));
    }

    public void setMobnoFinal(String value) {
        D0(mobnoFinal, ze.d0(value));
    }

    public void setHubidFinal(String value) {
        D0(hubidFinal, ze.d0(value));
    }

    public void setJobpmFinal(String value) {
        D0(jobpmFinal, ze.d0(value));
    }

    public void setSrpidFinal(String value) {
        D0(srpidFinal, ze.d0(value));
    }

    public void setPaymtFinal(String value) {
        D0(paymtFinal, ze.d0(value));
    }

    public void setLongtFinal(String value) {
        D0(longtFinal, ze.d0(value));
    }

    public void setLatitFinal(String value) {
        D0(latitFinal, ze.d0(value));
    }

    public void setScncdFinal(String value) {
        D0(scncdFinal, ze.d0(value));
    }

    public void setSapcdFinal(String value) {
        D0(sapcdFinal, ze.d0(value));
    }

    public void setDcracSadd(String value) {
        D0(dcracSadd, ze.d0(value));
    }

    public void setKunnrSadd(String value) {
        D0(kunnrSadd, ze.d0(value));
    }

    /**
     * setKunn2Sadd is the last _Sadd setter; Doorno_Sadd, Street1_Sadd, Street2_Sadd, City_Sadd
     * and Pin_Sadd have handles but no setter in this class.
     */
    public void setKunn2Sadd(String value) {
        D0(kunn2Sadd, ze.d0(value));
    }

    public void setDcracBadd(String value) {
        D0(dcracBadd, ze.d0(value));
    }

    public void setKunnrBadd(String value) {
        D0(kunnrBadd, ze.d0(value));
    }

    /**
     * The same holds for the _Badd group: only Dcrac_Badd, Kunnr_Badd and Kunn2_Badd can be set
     * here, and the Doorno_Badd through Pin_Badd handles are never written by this class.
     */
    public void setKunn2Badd(String value) {
        D0(kunn2Badd, ze.d0(value));
    }

    public void setDcracIssue(String value) {
        D0(dcracIssue, ze.d0(value));
    }

    public void setWerksIssue(String value) {
        D0(werksIssue, ze.d0(value));
    }

    public void setKunnrIssue(String value) {
        D0(kunnrIssue, ze.d0(value));
    }

    public void setSrepiIssue(String value) {
        D0(srepiIssue, ze.d0(value));
    }

    /**
     * Ernam_Issue has no setter; the next _Issue setter is for Repdt_Issue.
     */
    public void setIsstyIssue(String value) {
        D0(isstyIssue, ze.d0(value));
    }

    public void setRepdtIssue(String value) {
        D0(repdtIssue, ze.d0(value));
    }

    public void setCclasIssue(String value) {
        D0(cclasIssue, ze.d0(value));
    }

    public void setCctgyIssue(String value) {
        D0(cctgyIssue, ze.d0(value));
    }

    public void setCtypeIssue(String value) {
        D0(ctypeIssue, ze.d0(value));
    }

    public void setCaltyIssue(String value) {
        D0(caltyIssue, ze.d0(value));
    }

    public void setVistyIssue(String value) {
        D0(vistyIssue, ze.d0(value));
    }

    public void setCaldtIssue(String value) {
        D0(caldtIssue, ze.d0(value));
    }

    public void setNxadtIssue(String value) {
        D0(nxadtIssue, ze.d0(value));
    }

    public void setMobnoIssue(String value) {
        D0(mobnoIssue, ze.d0(value));
    }

    public void setHubidIssue(String value) {
        D0(hubidIssue, ze.d0(value));
    }

    public void setAlbusIssue(String value) {
        D0(albusIssue, ze.d0(value));
    }

    public void setAlfltIssue(String value) {
        D0(alfltIssue, ze.d0(value));
    }

    public void setJobpmIssue(String value) {
        D0(jobpmIssue, ze.d0(value));
    }

    /**
     * Ordvl_Issue has no setter; setWaersIssue comes next.
     */
    public void setPaymtIssue(String value) {
        D0(paymtIssue, ze.d0(value));
    }

    public void setWaersIssue(String value) {
        D0(waersIssue, ze.d0(value));
    }

    public void setRemrkIssue(String value) {
        D0(remrkIssue, ze.d0(value));
    }

    public void setPriceIssue(String value) {
        D0(priceIssue, ze.d0(value));
    }

    public void setAvbltIssue(String value) {
        D0(avbltIssue, ze.d0(value));
    }

    public void setCrdltIssue(String value) {
        D0(crdltIssue, ze.d0(value));
    }

    public void setPartcIssue(String value) {
        D0(partcIssue, ze.d0(value));
    }

    public void setEmitrIssue(String value) {
        D0(emitrIssue, ze.d0(value));
    }

    /**
     * Vbeln_Issue and Origin_Issue, declared between Qtclm_Issue and Scncd_Issue, also have no
     * setters.
     */
    public void setQtclmIssue(String value) {
        D0(qtclmIssue, ze.d0(value));
    }

    public void setScncdIssue(String value) {
        D0(scncdIssue, ze.d0(value));
    }

    public void setSapcdIssue(String value) {
        D0(sapcdIssue, ze.d0(value));
    }

    public void setType(String value) {
        // Type and Message are the only properties with both a setter and a getter in this class,
        // and both pairs use the same handle for writing and reading.
        D0(type, ze.d0(value));
    }

    public void setMessage(String value) {
        D0(message, ze.d0(value));
    }

    public String getMessage() {
        // The value is read with l0 under the message handle and converted with ze.g0 before it is
        // returned.
        return ze.g0(l0(message));
    }

    public String getNoCoupons() {
        // NO_Coupons has a getter but no setter, so its value comes from however the entity was
        // filled, for example by createFromParcel. It is returned as a String, like every getter
        // here.
        return ze.g0(l0(noCoupons));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    /**
     * The list is converted through ListCast.a and then EntityValueList.w0 before H1 sets it on this entity.
     * TItemSet is the only navigation property with a setter.
     */
    public void setItemSetNav(List<Item> value) {
        // Unlike the scalar setters, which call D0 on this entity, here the itemSetNav handle
        // makes the call and this entity is passed to it.
        itemSetNav.H1(this, EntityValueList.w0(ListCast.a(value)));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        String values = EntityJsonFormatter.b(this, 32);
        // Every property travels inside this single string, and createFromParcel reads back
        // exactly one.
        dest.writeString(values);
    }

    public static final Parcelable.Creator<FinalEntity> CREATOR = new Parcelable.Creator<FinalEntity>() {
        @Override
        public FinalEntity createFromParcel(android.os.Parcel source) {
            JsonEntityProvider provider = JsonEntityProvider.g(ODataModel.context);
            // A fresh provider and service are built per unparcel, so the service constructor
            // repeats its provider setup every time.
            DataService service = new CouponDataService(provider);
            String values = source.readString();
            DataQuery query = n8_2.B1(values);
            // Scoping the query to finalSet and finalType before it runs is what lets the result
            // be cast to FinalEntity.
            query.R0(ODataModel.EntitySets.finalSet);
            query.S0(ODataModel.EntityTypes.finalType);
            // If the service returns an entity of another class, this cast throws
            // ClassCastException.
            return (FinalEntity) service.i(query).l();
        }

        @Override
        public FinalEntity[] newArray(int size) {
            // The slots start as null, as the Parcelable.Creator contract expects.
            return new FinalEntity[size];
        }
    };
}
