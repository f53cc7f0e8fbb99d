/*
 * Carries one daily call record as fifty-six string slots plus a count and a list of PartDetails.
 * Most slots from value01 to value53 have both a generic valueNN accessor and at least one named
 * accessor such as getCustomerName, and the two read and write the same field, so a value set
 * under one name is read back under the other. Slots value54 to value56 only have the generic
 * pair. Nothing is validated, converted or copied: dates, coordinates and issue flags stay as the
 * strings callers pass in, null included.
 */
package com.melrivik.digiparts.models;

import java.util.ArrayList;

/**
 * A new record starts with every slot and partDetails null and count zero, since there is no
 * constructor; callers fill it field by field.
 */
public class DcrRecord {

    /**
     * These slots are the only storage for the record's text; the named accessors below map each
     * name to one slot, so changing a mapping changes what every other accessor on that slot sees.
     */
    private String value01;
    private String value02;
    private String value03;
    private String value04;
    private String value05;
    private String value06;
    private String value07;
    private String value08;
    private String value09;
    private String value10;
    private String value11;
    private String value12;
    private String value13;
    private String value14;
    private String value15;
    private String value16;
    private String value17;
    private String value18;
    private String value19;
    private String value20;
    private String value21;
    private String value22;
    private String value23;
    private String value24;
    private String value25;
    private String value26;
    private String value27;
    private String value28;
    private String value29;
    private String value30;
    private String value31;
    private String value32;
    private String value33;
    private String value34;
    private String value35;
    private String value36;
    private String value37;
    private String value38;
    private String value39;
    private String value40;
    private String value41;
    private String value42;
    private String value43;
    private String value44;
    private String value45;
    private String value46;
    private String value47;
    private String value48;
    private String value49;
    private String value50;
    private String value51;
    private String value52;
    private String value53;
    private String value54;
    private String value55;
    private String value56;
    /**
     * Set and read only through setCount and getCount; nothing ties it to the size of partDetails.
     */
    private int count;
    /**
     * Held by reference: setPartDetails keeps the caller's list and getPartDetails returns that
     * same list, so edits through either side show up in both.
     */
    private ArrayList<PartDetails> partDetails;

    /**
     * Same field as getMobileNumber.
     */
    public String getValue06() {
        return value06;
    }

    /**
     * Writes the slot getDcrAc reads, so it replaces a value set through setDcrAc and the reverse.
     */
    public void setValue01(String value01) {
        this.value01 = value01;
    }

    /**
     * Same field as getSapCode; there is no setValue15, so the slot is written only through
     * setSapCode.
     */
    public String getValue15() {
        return value15;
    }

    /**
     * Same field as setBillCustomerId.
     */
    public void setValue22(String value22) {
        this.value22 = value22;
    }

    /**
     * Same field as getShipHouseNo.
     */
    public String getValue41() {
        return value41;
    }

    /**
     * Same field as setMobileNumber.
     */
    public void setValue06(String value06) {
        this.value06 = value06;
    }

    /**
     * Zero until setCount runs.
     */
    public int getCount() {
        return count;
    }

    /**
     * Same field as setShipHouseNo.
     */
    public void setValue41(String value41) {
        this.value41 = value41;
    }

    /**
     * Same field as getBillCity1.
     */
    public String getValue37() {
        return value37;
    }

    /**
     * Accepts any int, negative included; no check is made.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * One of three getters on value05, with getValue05Alias and getCustomerName; all three return
     * the same string.
     */
    public String getValue05() {
        return value05;
    }

    public void setValue37(String value37) {
        this.value37 = value37;
    }

    /**
     * Same field as getAlFlight.
     */
    public String getValue12() {
        return value12;
    }

    /**
     * value05 has three setters, this one, setValue05Alias and setCustomerName; the last call
     * wins, e.g. setCustomerName("A") then setValue05("B") leaves getCustomerName() returning "B".
     */
    public void setValue05(String value05) {
        this.value05 = value05;
    }

    /**
     * Same field as getCustomerBusiness.
     */
    public String getValue13() {
        return value13;
    }

    /**
     * Same field as setAlFlight.
     */
    public void setValue12(String value12) {
        this.value12 = value12;
    }

    /**
     * Same field as getBillStreet.
     */
    public String getValue35() {
        return value35;
    }

    /**
     * Same field as setCustomerBusiness.
     */
    public void setValue13(String value13) {
        this.value13 = value13;
    }

    public void setValue35(String value35) {
        this.value35 = value35;
    }

    /**
     * Same field as getShipCity1.
     */
    public String getValue44() {
        return value44;
    }

    /**
     * Same field as setShipCity1.
     */
    public void setValue44(String value44) {
        this.value44 = value44;
    }

    /**
     * Same field as getBillCity.
     */
    public String getValue36() {
        return value36;
    }

    public void setValue36(String value36) {
        this.value36 = value36;
    }

    /**
     * Same field as getLongitude; the coordinate stays a string and is never parsed here.
     */
    public String getValue48() {
        return value48;
    }

    /**
     * Same field as setLongitude.
     */
    public void setValue48(String value48) {
        this.value48 = value48;
    }

    /**
     * Null until setPartDetails is called, so callers that iterate must check for null first.
     */
    public ArrayList<PartDetails> getPartDetails() {
        return partDetails;
    }

    /**
     * Passing null is allowed and makes getPartDetails return null again.
     */
    public void setPartDetails(ArrayList<PartDetails> partDetails) {
        this.partDetails = partDetails;
    }

    /**
     * Same field as getCustomerId.
     */
    public String getValue04() {
        return value04;
    }

    /**
     * Same field as setCustomerId.
     */
    public void setValue04(String value04) {
        this.value04 = value04;
    }

    /**
     * value54 to value56 have no named accessor; this getter and setValue56 are the only way to
     * reach value56.
     */
    public String getValue56() {
        return value56;
    }

    public void setValue56(String value56) {
        this.value56 = value56;
    }

    /**
     * Same field as getLatitude.
     */
    public String getValue49() {
        return value49;
    }

    /**
     * Same field as setLatitude.
     */
    public void setValue49(String value49) {
        this.value49 = value49;
    }

    /**
     * Same field as getQuantityClaimIssue.
     */
    public String getValue29() {
        return value29;
    }

    /**
     * Writes value39, the slot getBillRegion reads; there is no getValue39.
     */
    public void setValue39(String value39) {
        this.value39 = value39;
    }

    /**
     * Same field as getPaymentTerms.
     */
    public String getValue20() {
        return value20;
    }

    /**
     * Same field as setQuantityClaimIssue.
     */
    public void setValue29(String value29) {
        this.value29 = value29;
    }

    /**
     * The only getter for value53, which setScanCode writes.
     */
    public String getValue53() {
        return value53;
    }

    public void setValue20(String value20) {
        this.value20 = value20;
    }

    /**
     * Same field as getTitle.
     */
    public String getValue02() {
        return value02;
    }

    public void setValue53(String value53) {
        this.value53 = value53;
    }

    /**
     * Same field as getPartcIssue.
     */
    public String getValue27() {
        return value27;
    }

    /**
     * Same field as setTitle.
     */
    public void setValue02(String value02) {
        this.value02 = value02;
    }

    /**
     * Same field as getAlBusiness.
     */
    public String getValue11() {
        return value11;
    }

    public void setValue27(String value27) {
        this.value27 = value27;
    }

    /**
     * Same field as getDcrType; setValue52 is the only setter for it.
     */
    public String getValue52() {
        return value52;
    }

    public void setValue11(String value11) {
        this.value11 = value11;
    }

    /**
     * Same field as getJobPm.
     */
    public String getValue14() {
        return value14;
    }

    public void setValue52(String value52) {
        this.value52 = value52;
    }

    // Reads the same field as getValue05()
    public String getValue05Alias() {
        return value05;
    }

    public void setValue14(String value14) {
        this.value14 = value14;
    }

    /**
     * Same field as getRemark.
     */
    public String getValue23() {
        return value23;
    }

    public String getValue42() {
        return value42;
    }

    /**
     * Writes value50, the same slot setTransMobNum writes and getTransMobNum reads; no getValue50
     * or setValue50 exists.
     */
    public void setTemp50(String value50) {
        this.value50 = value50;
    }

    /**
     * Same field as getCustomerClass.
     */
    public String getValue07() {
        return value07;
    }

    public String getValue38() {
        return value38;
    }

    /**
     * Same field as getNextActionDate.
     */
    public String getValue19() {
        return value19;
    }

    // Writes the same field as setValue05()
    public void setValue05Alias(String value05) {
        this.value05 = value05;
    }

    public String getValue54() {
        return value54;
    }

    /**
     * Same field as getCallDate.
     */
    public String getValue18() {
        return value18;
    }

    public void setValue23(String value23) {
        this.value23 = value23;
    }

    public String getValue21() {
        return value21;
    }

    public String getValue43() {
        return value43;
    }

    public void setValue07(String value07) {
        this.value07 = value07;
    }

    /**
     * The only getter for value33, which setMessage writes.
     */
    public String getValue33() {
        return value33;
    }

    /**
     * The only getter for value32, which setType writes.
     */
    public String getValue32() {
        return value32;
    }

    public void setValue42(String value42) {
        this.value42 = value42;
    }

    public void setValue19(String value19) {
        this.value19 = value19;
    }

    /**
     * Same field as getEmitterIssue.
     */
    public String getValue28() {
        return value28;
    }

    public void setValue38(String value38) {
        this.value38 = value38;
    }

    public void setValue18(String value18) {
        this.value18 = value18;
    }

    public String getValue25() {
        return value25;
    }

    public void setValue54(String value54) {
        this.value54 = value54;
    }

    public void setValue33(String value33) {
        this.value33 = value33;
    }

    /**
     * Same field as getCustomerType.
     */
    public String getValue09() {
        return value09;
    }

    public void setValue21(String value21) {
        this.value21 = value21;
    }

    public void setValue43(String value43) {
        this.value43 = value43;
    }

    public String getValue26() {
        return value26;
    }

    public void setValue32(String value32) {
        this.value32 = value32;
    }

    /**
     * Same field as getHubId.
     */
    public String getValue10() {
        return value10;
    }

    public void setValue28(String value28) {
        this.value28 = value28;
    }

    public String getValue24() {
        return value24;
    }

    public void setValue25(String value25) {
        this.value25 = value25;
    }

    /**
     * Same field as getCustomerCategory.
     */
    public String getValue08() {
        return value08;
    }

    public void setValue09(String value09) {
        this.value09 = value09;
    }

    public String getValue34() {
        return value34;
    }

    public void setValue26(String value26) {
        this.value26 = value26;
    }

    public String getValue55() {
        return value55;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    public String getValue46() {
        return value46;
    }

    public void setValue24(String value24) {
        this.value24 = value24;
    }

    public String getValue47() {
        return value47;
    }

    public void setValue08(String value08) {
        this.value08 = value08;
    }

    public String getValue45() {
        return value45;
    }

    public void setValue34(String value34) {
        this.value34 = value34;
    }

    public String getValue51() {
        return value51;
    }

    public void setValue55(String value55) {
        this.value55 = value55;
    }

    /**
     * The only getter for value03, which setSrpId and setValue03 write.
     */
    public String getValue03() {
        return value03;
    }

    public void setValue46(String value46) {
        this.value46 = value46;
    }

    public String getValue30() {
        return value30;
    }

    public void setValue47(String value47) {
        this.value47 = value47;
    }

    public String getValue40() {
        return value40;
    }

    public void setValue45(String value45) {
        this.value45 = value45;
    }

    public String getValue31() {
        return value31;
    }

    public void setValue51(String value51) {
        this.value51 = value51;
    }

    /**
     * Same field as getDcrAc.
     */
    public String getValue01() {
        return value01;
    }

    public void setValue03(String value03) {
        this.value03 = value03;
    }

    /**
     * No setValue16 exists; the slot is written through setCallType.
     */
    public String getValue16() {
        return value16;
    }

    public void setValue30(String value30) {
        this.value30 = value30;
    }

    /**
     * No setValue17 exists; the slot is written through setVisitType.
     */
    public String getValue17() {
        return value17;
    }

    public void setValue40(String value40) {
        this.value40 = value40;
    }

    /**
     * Same field as getBillCustomerId.
     */
    public String getValue22() {
        return value22;
    }

    public void setValue31(String value31) {
        this.value31 = value31;
    }

    // The names DailyCallDatabase reads and writes, on the slots in the order of its columns.

    public String getDcrAc() {
        return value01;
    }

    /**
     * Replaces value01 whichever accessor set it before; e.g. setValue01("X") then setDcrAc("Y")
     * makes getValue01() return "Y".
     */
    public void setDcrAc(String dcrAc) {
        this.value01 = dcrAc;
    }

    public String getTitle() {
        return value02;
    }

    public void setTitle(String title) {
        this.value02 = title;
    }

    /**
     * No getSrpId exists; read the value back with getValue03.
     */
    public void setSrpId(String srpId) {
        this.value03 = srpId;
    }

    public String getCustomerId() {
        return value04;
    }

    public void setCustomerId(String customerId) {
        this.value04 = customerId;
    }

    /**
     * Returns value05, so it also reflects setValue05 and setValue05Alias.
     */
    public String getCustomerName() {
        return value05;
    }

    public void setCustomerName(String customerName) {
        this.value05 = customerName;
    }

    /**
     * Phone numbers are kept as text, so leading zeros and signs survive unchanged.
     */
    public String getMobileNumber() {
        return value06;
    }

    public void setMobileNumber(String mobileNumber) {
        this.value06 = mobileNumber;
    }

    public String getCustomerClass() {
        return value07;
    }

    public void setCustomerClass(String customerClass) {
        this.value07 = customerClass;
    }

    public String getCustomerCategory() {
        return value08;
    }

    public void setCustomerCategory(String customerCategory) {
        this.value08 = customerCategory;
    }

    public String getCustomerType() {
        return value09;
    }

    public void setCustomerType(String customerType) {
        this.value09 = customerType;
    }

    public String getHubId() {
        return value10;
    }

    public void setHubId(String hubId) {
        this.value10 = hubId;
    }

    public String getAlBusiness() {
        return value11;
    }

    public void setAlBusiness(String alBusiness) {
        this.value11 = alBusiness;
    }

    public String getAlFlight() {
        return value12;
    }

    public void setAlFlight(String alFlight) {
        this.value12 = alFlight;
    }

    public String getCustomerBusiness() {
        return value13;
    }

    public void setCustomerBusiness(String customerBusiness) {
        this.value13 = customerBusiness;
    }

    public String getJobPm() {
        return value14;
    }

    public void setJobPm(String jobPm) {
        this.value14 = jobPm;
    }

    public String getSapCode() {
        return value15;
    }

    /**
     * Only setter for value15, which getValue15 also reads.
     */
    public void setSapCode(String sapCode) {
        this.value15 = sapCode;
    }

    public String getCallType() {
        return value16;
    }

    /**
     * Only setter for value16, which getValue16 also reads.
     */
    public void setCallType(String callType) {
        this.value16 = callType;
    }

    public String getVisitType() {
        return value17;
    }

    /**
     * Only setter for value17, which getValue17 also reads.
     */
    public void setVisitType(String visitType) {
        this.value17 = visitType;
    }

    /**
     * Dates are kept as plain strings; no format is checked or converted, so the text comes back
     * exactly as stored.
     */
    public String getCallDate() {
        return value18;
    }

    public void setCallDate(String callDate) {
        this.value18 = callDate;
    }

    public String getNextActionDate() {
        return value19;
    }

    public void setNextActionDate(String nextActionDate) {
        this.value19 = nextActionDate;
    }

    public String getPaymentTerms() {
        return value20;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.value20 = paymentTerms;
    }

    public String getShipCustomerId() {
        return value21;
    }

    public void setShipCustomerId(String shipCustomerId) {
        this.value21 = shipCustomerId;
    }

    public String getBillCustomerId() {
        return value22;
    }

    public void setBillCustomerId(String billCustomerId) {
        this.value22 = billCustomerId;
    }

    public String getRemark() {
        return value23;
    }

    public void setRemark(String remark) {
        this.value23 = remark;
    }

    public String getPriceIssue() {
        return value24;
    }

    public void setPriceIssue(String priceIssue) {
        this.value24 = priceIssue;
    }

    public String getAvailabilityIssue() {
        return value25;
    }

    public void setAvailabilityIssue(String availabilityIssue) {
        this.value25 = availabilityIssue;
    }

    public String getCreditLimitIssue() {
        return value26;
    }

    public void setCreditLimitIssue(String creditLimitIssue) {
        this.value26 = creditLimitIssue;
    }

    public String getPartcIssue() {
        return value27;
    }

    public void setPartcIssue(String partcIssue) {
        this.value27 = partcIssue;
    }

    public String getEmitterIssue() {
        return value28;
    }

    public void setEmitterIssue(String emitterIssue) {
        this.value28 = emitterIssue;
    }

    public String getQuantityClaimIssue() {
        return value29;
    }

    public void setQuantityClaimIssue(String quantityClaimIssue) {
        this.value29 = quantityClaimIssue;
    }

    public String getPostingDate() {
        return value30;
    }

    public void setPostingDate(String postingDate) {
        this.value30 = postingDate;
    }

    public String getBillingDate() {
        return value31;
    }

    public void setBillingDate(String billingDate) {
        this.value31 = billingDate;
    }

    /**
     * No getType exists; the value is read back with getValue32.
     */
    public void setType(String type) {
        this.value32 = type;
    }

    /**
     * No getMessage exists; the value is read back with getValue33.
     */
    public void setMessage(String message) {
        this.value33 = message;
    }

    /**
     * Bill address parts occupy value34 to value40 and ship address parts value41 to value47, in
     * the same order: house number, street, city, city1, city2, region, postcode.
     */
    public String getBillHouseNo() {
        return value34;
    }

    public void setBillHouseNo(String billHouseNo) {
        this.value34 = billHouseNo;
    }

    public String getBillStreet() {
        return value35;
    }

    public void setBillStreet(String billStreet) {
        this.value35 = billStreet;
    }

    public String getBillCity() {
        return value36;
    }

    public void setBillCity(String billCity) {
        this.value36 = billCity;
    }

    public String getBillCity1() {
        return value37;
    }

    public void setBillCity1(String billCity1) {
        this.value37 = billCity1;
    }

    public String getBillCity2() {
        return value38;
    }

    public void setBillCity2(String billCity2) {
        this.value38 = billCity2;
    }

    /**
     * value39 is also written by setValue39.
     */
    public String getBillRegion() {
        return value39;
    }

    public void setBillRegion(String billRegion) {
        this.value39 = billRegion;
    }

    public String getBillPostcode() {
        return value40;
    }

    public void setBillPostcode(String billPostcode) {
        this.value40 = billPostcode;
    }

    /**
     * Ship address parts start at value41, seven slots after the matching bill part, e.g. bill
     * street value35 and ship street value42.
     */
    public String getShipHouseNo() {
        return value41;
    }

    public void setShipHouseNo(String shipHouseNo) {
        this.value41 = shipHouseNo;
    }

    public String getShipStreet() {
        return value42;
    }

    public void setShipStreet(String shipStreet) {
        this.value42 = shipStreet;
    }

    public String getShipCity() {
        return value43;
    }

    public void setShipCity(String shipCity) {
        this.value43 = shipCity;
    }

    public String getShipCity1() {
        return value44;
    }

    public void setShipCity1(String shipCity1) {
        this.value44 = shipCity1;
    }

    public String getShipCity2() {
        return value45;
    }

    public void setShipCity2(String shipCity2) {
        this.value45 = shipCity2;
    }

    public String getShipRegion() {
        return value46;
    }

    public void setShipRegion(String shipRegion) {
        this.value46 = shipRegion;
    }

    public String getShipPostcode() {
        return value47;
    }

    public void setShipPostcode(String shipPostcode) {
        this.value47 = shipPostcode;
    }

    /**
     * Longitude in value48 and latitude in value49 stay strings; a caller needing numbers must
     * parse them and handle null.
     */
    public String getLongitude() {
        return value48;
    }

    public void setLongitude(String longitude) {
        this.value48 = longitude;
    }

    public String getLatitude() {
        return value49;
    }

    public void setLatitude(String latitude) {
        this.value49 = latitude;
    }

    /**
     * value50 is also written by setTemp50.
     */
    public String getTransMobNum() {
        return value50;
    }

    /**
     * Shares value50 with setTemp50; the later call decides what getTransMobNum returns.
     */
    public void setTransMobNum(String transMobNum) {
        this.value50 = transMobNum;
    }

    public String getTransactionId() {
        return value51;
    }

    public void setTransactionId(String transactionId) {
        this.value51 = transactionId;
    }

    /**
     * No setDcrType exists; the slot is written through setValue52.
     */
    public String getDcrType() {
        return value52;
    }

    /**
     * No getScanCode exists; the value is read back with getValue53.
     */
    public void setScanCode(String scanCode) {
        this.value53 = scanCode;
    }
}
