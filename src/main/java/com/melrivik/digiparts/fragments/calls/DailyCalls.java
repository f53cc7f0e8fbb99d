/*
 * Connects the Daily Calls screen kept in BaseDailyCalls to its host CallManagementActivity. Each
 * request hook passes to the activity or its presenter, some with a method of this fragment as the
 * callback, and each list answer is cut down to plain strings before going back to the base class.
 * The chosen customer's details come from the shared CallSession, whose flag decides whether a
 * next appointment is saved. Every method that uses calls() needs the fragment attached to a
 * CallManagementActivity.
 */
package com.melrivik.digiparts.fragments.calls;

import app.belrara.model.Customer;
import app.entity.Description;
import app.entity.PartEntity;
import app.entity.VistEntity;

import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.activity.calls.FreqPurchasedPartsActivity;
import com.melrivik.digiparts.activity.calls.PartRecomActivity;
import com.melrivik.digiparts.models.DealerProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The Daily Calls tab: records a call on the customer picked in the search or the beat plan
 * (CallSession), takes an order into the cart, and collects a mechanic's coupons behind an OTP.
 * The views and clicks are bound by DailyCalls_ViewBinding; the answers of CallPresenter come back
 * through CallManagementActivity.CallDataListener.
 */
public class DailyCalls extends BaseDailyCalls implements CallManagementActivity.CallDataListener {

    /**
     * redirect is a field inherited from BaseDailyCalls, and it is set here before the fragment is
     * attached anywhere.
     */
    public static DailyCalls newInstance(int redirect) {
        DailyCalls fragment = new DailyCalls();
        fragment.redirect = redirect;
        return fragment;
    }

    /**
     * Casts whatever activity hosts the fragment. When detached, getActivity gives null and the
     * call that follows fails; any other host fails the cast.
     */
    private CallManagementActivity calls() {
        return (CallManagementActivity) getActivity();
    }

    @Override
    protected boolean takeActivityPaused() {
        // Read-once: the activity's flag is reset to false as it is returned, so after one pause
        // only the first call sees true.
        boolean paused = calls().isActivityPaused;
        calls().isActivityPaused = false;
        return paused;
    }

    @Override
    protected void initialize() {
        calls().initialize(this);
    }

    @Override
    protected void requestLists() {
        // Only the address request takes a callback here, showAddresses, keyed by srpId(). The
        // other four requests pass no callback argument.
        calls().mPresenter.requestVisitTypes(getActivity());
        calls().mPresenter.requestHubs(getActivity());
        calls().mPresenter.requestMobileNumbers(getActivity());
        calls().mPresenter.requestPartStock(getActivity());
        calls().mPresenter.requestBillShipAddresses(getActivity(), srpId(), this::showAddresses);
    }

    @Override
    protected void showCustomer() {
        // A null albus or cbuss shows as empty text, and toPlainString writes a value such as 1E+3
        // as "1000" instead of exponent form. The session phone fills both the mobile field and
        // the mobile-number picker.
        CallSession session = CallSession.getInstance();
        ownerNameAutoTextView.setText(session.getFname());
        customerCodeAutoTextView.setText(session.getCustomerNo());
        mobileAutoTextView.setText(session.getPhone());
        tieCustomerClass.setText(session.getCclas());
        tieCustomerCategory.setText(session.getCctgy());
        tieCustomerType.setText(session.getCustomerType());
        tieCustomerHub.setText(session.getHubnm());
        tieAlBusiness.setText(session.getAlbus() == null ? "" : session.getAlbus().toPlainString());
        tieAlFleetSize.setText(session.getAlflt());
        tieCustomerCounterBusiness.setText(session.getCbuss() == null ? "" : session.getCbuss().toPlainString());
        tieJobsPerMonth.setText(String.valueOf(session.getJobpm()));
        tieCustomerSapCode.setText(session.getSapcd());
        tieNextAppointmentValue.setText(session.getNextAppointmentDate());
        actvBillAddr.setText(session.getBillingAddrs());
        actvShippingAddr.setText(session.getShippingAddrs());
        actvMobileNumber.setText(session.getPhone());
    }

    @Override
    protected void showQuickView(List<DealerProfile> items) {
        // commitNow runs the transaction before returning, unlike commit, so the fragment is
        // already added when its static mImage is clicked on the next line.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, QuickViewFragment.newInstance(items), QuickViewFragment.class.getSimpleName())
                .commitNow();
        QuickViewFragment.mImage.performClick();
    }

    @Override
    protected void redirection() {
        calls().redirection();
    }

    @Override
    protected void requestPartsRecommendation() {
        // The static holder points at this fragment before the request goes out.
        PartRecomActivity.onDatatoPass = this;
        calls().mPresenter.requestPartsRecommendation(getActivity());
    }

    @Override
    protected void requestFastMovingItems() {
        calls().mPresenter.requestFastMovingItems(getActivity(), this::showFastMovingItems);
    }

    @Override
    protected void requestFrequentlyPurchasedParts() {
        FreqPurchasedPartsActivity.onDatatoPass = this;
        calls().mPresenter.requestFrequentlyPurchasedParts(getActivity());
    }

    @Override
    protected void sendOtp(String deviceModel, String mobileNumber) {
        calls().mPresenter.sendOtp(getActivity(), deviceModel, mobileNumber);
    }

    @Override
    protected void verifyOtp(String userName, String otp, String mobileNumber) {
        calls().mPresenter.verifyOtp(getActivity(), userName, otp, mobileNumber);
    }

    @Override
    protected void scanQRCoupan() {
        calls().scanQRCoupan();
    }

    @Override
    protected void sendTransMsg(String authorization, String deviceModel, String mobileNumber, String transactionId) {
        calls().mPresenter.sendTransMsg(getActivity(), authorization, deviceModel, mobileNumber, transactionId);
    }

    @Override
    protected void checkValidPartNumber(String partNumber, String srpId) {
        calls().mPresenter.checkValidPartNumber(getActivity(), partNumber, srpId);
    }

    @Override
    protected void requestPartRows(String part1, String part2, String part3, String part4, String part5) {
        calls().mPresenter.requestPartRows(getActivity(), part1, part2, part3, part4, part5, this::showPartRows);
    }

    @Override
    protected String nextAppointmentFlag() {
        return CallSession.getInstance().getFlag();
    }

    /**
     * Only a call opened from the beat plan knows the flag (the stage) its row keeps.
     */
    @Override
    protected void saveNextAppointment(String customerNo, String nextDate, String flag) {
        // With no flag there is nothing to save under, so the method returns. The session flag is
        // cleared before saving, so a later nextAppointmentFlag returns null and the same
        // appointment is not saved twice.
        if (flag == null) {
            return;
        }
        CallSession.getInstance().setFlag(null);
        super.saveNextAppointment(customerNo, nextDate, flag);
    }

    @Override
    protected Class<?> partRecomActivity() {
        return PartRecomActivity.class;
    }

    @Override
    protected Class<?> freqPurchasedPartsActivity() {
        return FreqPurchasedPartsActivity.class;
    }

    @Override
    public void getVisitRequest(List<VistEntity> visit) {
        // Keeps the answer's order; an empty answer gives showVisitTypes an empty list.
        List<String> names = new ArrayList<>();
        for (VistEntity vistEntity : visit) {
            names.add(vistEntity.getDescription());
        }
        showVisitTypes(names);
    }

    @Override
    public void onPartStockResponse(List<PartEntity> partQtyList) {
        // Only the part numbers reach keepPartStock; every other field of each PartEntity is
        // dropped here.
        List<String> partNumbers = new ArrayList<>();
        for (PartEntity part : partQtyList) {
            partNumbers.add(part.getPartNumber());
        }
        keepPartStock(partNumbers);
    }

    /**
     * Left empty, as is getCustomerType below: this tab takes no action on these answers.
     */
    @Override
    public void getCustomerDataRequest(List<Customer> response) {
    }

    @Override
    public void getCustomerType(List<Description> response) {
    }
}
