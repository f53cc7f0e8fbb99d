/*
 * Fills BaseDailyCalls' hooks for the LCV flavour. Each hook reaches the hosting
 * LCVCallManagementActivity through calls() and sends its request through that activity's
 * mPresenter. Some answers return to this fragment as method references such as showAddresses and
 * showPartRows. Others arrive through the DataPassListener methods at the end, which turn entity
 * lists into the plain strings the base class shows.
 */
package com.melrivik.digiparts.lcv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.customer.CustomerDetail;
import app.odata.entities.TypeEntity;
import app.odata.entities.PricingItem;
import app.odata.entities.ItemCategory;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.calls.BaseDailyCalls;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVFreqPurchasedPartsActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVPartRecomActivity;
import com.melrivik.digiparts.models.DealerProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The LCV Daily Calls tab: records a call on the customer picked in the search or the beat plan
 * (CustomerDetails), takes an order into the cart, and collects a mechanic's coupons behind an OTP.
 * The views and clicks are bound by LCVDailyCalls_ViewBinding; the answers of LcvCallsPresenter come
 * back through LCVCallManagementActivity.DataPassListener.
 */
public class LCVDailyCalls extends BaseDailyCalls implements LCVCallManagementActivity.DataPassListener {

    /**
     * redirect is set directly on the new fragment rather than passed through an arguments bundle.
     */
    public static LCVDailyCalls newInstance(int redirect) {
        LCVDailyCalls fragment = new LCVDailyCalls();
        fragment.redirect = redirect;
        return fragment;
    }

    /**
     * Casts the host activity, so the fragment must be hosted by LCVCallManagementActivity.
     * Calling this while detached also fails, because getActivity() is then null.
     */
    private LCVCallManagementActivity calls() {
        return (LCVCallManagementActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout's category and hub, which LCVDailyCalls_ViewBinding leaves unbound.
        tieCustomerCategory = view.findViewById(R.id.tieCustomerCategory);
        tieCustomerHub = view.findViewById(R.id.tieCustomerHub);
        return view;
    }

    /**
     * A read-and-clear of the activity's flag. If it is true, this returns true once and every
     * later call returns false until the activity sets it again.
     */
    @Override
    protected boolean takeActivityPaused() {
        boolean paused = calls().isActivityPaused;
        calls().isActivityPaused = false;
        return paused;
    }

    @Override
    protected void initialize() {
        // Makes this fragment the activity's DataPassListener, so the presenter's relayed answers
        // reach getVisitRequest and the others.
        calls().initialize(this);
    }

    @Override
    protected void requestLists() {
        // The first four answers come back through the activity's relayed callbacks. The addresses
        // go straight to showAddresses, filtered by the inherited srpId().
        calls().mPresenter.requestVisitTypes(getActivity());
        calls().mPresenter.requestHubs(getActivity());
        calls().mPresenter.requestMobileNumbers(getActivity());
        calls().mPresenter.requestPartStock(getActivity());
        calls().mPresenter.requestBillShipAddresses(getActivity(), srpId(), this::showAddresses);
    }

    @Override
    protected void showCustomer() {
        CustomerDetails session = CustomerDetails.getInstance();
        // setCustomerName lands in contactPerson and setContactPerson in tradeName.
        ownerNameAutoTextView.setText(session.getContactPerson());
        customerCodeAutoTextView.setText(session.getCustomerId());
        // The mobile number is read from the session's state field, as it is again at
        // actvMobileNumber below.
        mobileAutoTextView.setText(session.getState());
        tieCustomerClass.setText(session.tradeName);
        tieCustomerType.setText(session.getGstin());
        // setTradeName (the category) lands in customerName; the hub is kept as the pan number.
        tieCustomerCategory.setText(session.getCustomerName());
        tieCustomerHub.setText(session.panNumber);
        // A null amount is shown as empty text. toPlainString avoids exponent notation, so a value
        // of 1E+3 shows as 1000.
        tieAlBusiness.setText(session.getOutstanding() == null ? "" : session.getOutstanding().toPlainString());
        tieAlFleetSize.setText(session.getRegion());
        tieCustomerCounterBusiness.setText(session.getBalance() == null ? "" : session.getBalance().toPlainString());
        tieJobsPerMonth.setText(String.valueOf(session.getCustomerType()));
        tieCustomerSapCode.setText(session.getBranchCode());
        tieNextAppointmentValue.setText(session.getDealerCode());
        actvBillAddr.setText(session.getRemarks());
        actvShippingAddr.setText(session.getStatus());
        actvMobileNumber.setText(session.getState());
    }

    @Override
    protected void showQuickView(List<DealerProfile> items) {
        // commitNow runs the transaction before it returns. The quick view replaces the whole
        // content area and is in place when its image is clicked on the next line.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, LCVQuickViewFragment.newInstance(items), LCVQuickViewFragment.class.getSimpleName())
                .commitNow();
        LCVQuickViewFragment.mImage.performClick();
    }

    @Override
    protected void redirection() {
        calls().redirection();
    }

    @Override
    protected void requestPartsRecommendation() {
        // The static hook is set before the request, so LCVPartRecomActivity can reach this
        // fragment.
        LCVPartRecomActivity.onDatatoPass = this;
        calls().mPresenter.requestPartsRecommendation(getActivity());
    }

    @Override
    protected void requestFastMovingItems() {
        calls().mPresenter.requestFastMovingItems(getActivity(), this::showFastMovingItems);
    }

    @Override
    protected void requestFrequentlyPurchasedParts() {
        // Same static hand-off, for the frequently purchased parts screen.
        LCVFreqPurchasedPartsActivity.onDatatoPass = this;
        calls().mPresenter.requestFrequentlyPurchasedParts(getActivity());
    }

    @Override
    protected void sendOtp(String deviceModel, String mobileNumber) {
        // The mobile number fills the presenter's deviceMacId parameter.
        calls().mPresenter.sendOtp(getActivity(), deviceModel, mobileNumber);
    }

    @Override
    protected void verifyOtp(String userName, String otp, String mobileNumber) {
        // The mobile number fills the presenter's uniqueId parameter.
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
        // The same session value is shown in tieCustomerType by showCustomer.
        return CustomerDetails.getInstance().getGstin();
    }

    @Override
    protected Class<?> partRecomActivity() {
        return LCVPartRecomActivity.class;
    }

    @Override
    protected Class<?> freqPurchasedPartsActivity() {
        return LCVFreqPurchasedPartsActivity.class;
    }

    @Override
    public void getVisitRequest(List<ItemCategory> visit) {
        // The descriptions keep the order of the rows, and an empty list gives an empty choice
        // list.
        List<String> names = new ArrayList<>();
        for (ItemCategory itemCategory : visit) {
            names.add(itemCategory.getDescr());
        }
        showVisitTypes(names);
    }

    @Override
    public void onPartStockResponse(List<PricingItem> partQtyList) {
        // Only the first part number of each row is kept. Two rows give two entries, even when
        // they repeat the same part.
        List<String> partNumbers = new ArrayList<>();
        for (PricingItem part : partQtyList) {
            partNumbers.add(part.getPart1());
        }
        keepPartStock(partNumbers);
    }

    @Override
    public void getCustomerDataRequest(List<CustomerDetail> response) {
    }

    @Override
    public void getCustomerType(List<TypeEntity> response) {
    }
}
