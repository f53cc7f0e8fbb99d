package com.melrivik.digiparts.fragments.calls;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.belrara.model.BelraRa2;
import app.belrara.model.BillingItem;
import app.belrara.model.Customer;
import app.entity.BillShipAddEntity;
import app.entity.ContactInfo;
import app.entity.Description;
import app.entity.PartEntity;
import app.entity.SalesRep;
import app.entity.VistEntity;
import app.entity.WeekSchedule;
import app.melnetor.MaterialStatus;
import app.model.TabOutput;
import app.storage.ContactsDatabaseHelper;
import app.storage.DailyCallDatabase;
import app.storage.QrCodeDatabaseHelper;
import app.util2.AppUtils;
import app.util2.CatalogCache;
import app.util2.CredentialStore;
import app.util2.PartListCache;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.activity.calls.FreqPurchasedPartsActivity;
import com.melrivik.digiparts.activity.calls.PartRecomActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.CartItem;
import com.melrivik.digiparts.models.CartListAdapter;
import com.melrivik.digiparts.models.Coupon;
import com.melrivik.digiparts.models.CustomerProfile;
import com.melrivik.digiparts.models.DcrRecord;
import com.melrivik.digiparts.models.DealerProfile;
import com.melrivik.digiparts.models.FrequentPart;
import com.melrivik.digiparts.models.MarketPart;
import com.melrivik.digiparts.models.PartDetails;
import com.melrivik.digiparts.models.PartInfo;
import com.melrivik.digiparts.models.QRScannerAdapter;
import com.melrivik.digiparts.models.ReportDetail;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;
import com.melrivik.digiparts.data.network.sap.ServerRespondDo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;
import sync.DcrSyncTask;
import sync.SyncCallback;

/**
 * The Daily Calls tab: records a call on the customer picked in the search or the beat plan
 * (CallSession), takes an order into the cart, and collects a mechanic's coupons behind an OTP.
 * The views and clicks are bound by DailyCalls_ViewBinding; the answers of CallPresenter come back
 * through CallManagementActivity.CallDataListener.
 */
public class DailyCalls extends BaseFragment implements CallManagementActivity.CallDataListener {

    /**
     * The cart is shared with the adapters that add to it (FastMovingAdapter) and remove from it
     * (CartListAdapter) through the static methods below. It starts empty for each call.
     */
    private static final List<CartItem> cartItems = new ArrayList<>();
    private static DailyCalls current;

    ScrollView scrollviewDailyCalls;
    RadioGroup radioGroupMenu;
    ViewFlipper ViewFlipper;
    ConstraintLayout clErrorLayoutDailyCalls;
    ConstraintLayout clMainLayoutDailyCalls;
    TextView tvErrorMsgDailyCalls;
    AutoCompleteTextView mobileAutoTextView;
    AutoCompleteTextView ownerNameAutoTextView;
    AutoCompleteTextView customerCodeAutoTextView;
    AutoCompleteTextView visitTypeAutoTextView;
    TextInputEditText tieCustomerClass;
    TextInputEditText tieCustomerCategory;
    TextInputEditText tieCustomerType;
    TextInputEditText tieCustomerHub;
    TextInputEditText tieAlBusiness;
    TextInputEditText tieAlFleetSize;
    TextInputEditText tieCustomerCounterBusiness;
    TextInputEditText tieJobsPerMonth;
    TextInputEditText tieCustomerSapCode;
    TextInputEditText tieCallDateValue;
    TextInputEditText tieNextAppointmentValue;
    TextInputEditText tieRemarks;
    AutoCompleteTextView actvCallType;
    TextInputEditText tieCustomerPayment;
    TextInputLayout tilCustomerPayment;
    AutoCompleteTextView actvMobileNumber;
    ConstraintLayout clGenerateOTP;
    ConstraintLayout clEnterOtp;
    ConstraintLayout clQRCodeManualEntry;
    EditText edtOTP;
    EditText edtCoupon;
    RecyclerView rvCoupons;
    TextView tvTotalCoupansScanned;
    TextView tvMobileNoLbl;
    TextView btnGenerateOTP;
    ImageView ImgViewQRCode;
    Button btnAddQR;
    Button btnResendOTP;
    RadioGroup radioGroup_PartRecom;
    RadioButton rbMarket;
    RadioButton rbSeasonal;
    RadioButton rbWorkshop;
    ImageView imgbtnAdd;
    ImageView imgbtnDropDown;
    RadioButton rbLow;
    RadioButton rbNormal;
    RadioButton rbHigh;
    RadioGroup rgPriority;
    TextView tvPriority;
    ListView rvOrderDetails;
    AppCompatAutoCompleteTextView actvShippingAddr;
    TextInputLayout tilShippingAddr;
    AppCompatAutoCompleteTextView actvBillAddr;
    TextInputLayout tilBillAddr;
    AppCompatAutoCompleteTextView actvCustomerPoDate;
    AppCompatAutoCompleteTextView actvOrderValidity;
    TextInputLayout til_cust_name;
    Button callsCustDataCancel;
    ImageView ivFastMovingItems;
    Button btnSaveCustomer;
    Button btnSaveOrder;
    Button btnSaveQR;

    private int redirect;
    private String recomFrom;
    private int recomAnswers;
    private String pendingPartNumber;
    private boolean otpVerified;
    private String transactionId;
    private final List<String> coupons = new ArrayList<>();
    private QRScannerAdapter couponAdapter;
    private CartListAdapter cartListAdapter;
    /**
     * The order saved from the cart, kept in the call's ORDER_ENTRY_DETAILS when the call is saved.
     */
    private final ArrayList<PartDetails> orderItems = new ArrayList<>();
    private final List<String> stockParts = new ArrayList<>();
    private final List<BillShipAddEntity> addresses = new ArrayList<>();

    public static DailyCalls newInstance(int redirect) {
        DailyCalls fragment = new DailyCalls();
        fragment.redirect = redirect;
        return fragment;
    }

    /**
     * A fast-moving item picked in the quick view goes into the cart with quantity one.
     */
    public static void setPartDetails(DealerProfile part) {
        CartItem item = new CartItem();
        item.setPartNumber(part.getState());
        item.setQuantity(1);
        cartItems.add(item);
        if (current != null) {
            current.refreshCart();
        }
    }

    public static void removeTheItemList(int position) {
        if (position >= 0 && position < cartItems.size()) {
            cartItems.remove(position);
        }
        if (current != null) {
            current.refreshCart();
        }
    }

    private CallManagementActivity calls() {
        return (CallManagementActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calls_daily_calls, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        current = this;
        couponAdapter = new QRScannerAdapter(getActivity(), coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCoupons.setAdapter(couponAdapter);
        cartListAdapter = new CartListAdapter(getActivity(), cartItems);
        rvOrderDetails.setAdapter(cartListAdapter);
        radioGroup_PartRecom.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == -1) {
                return;
            }
            PartRecomActivity.onDatatoPass = this;
            recomFrom = getString(checkedId == R.id.rbSeasonal ? R.string.parts_reom_seasonal
                    : checkedId == R.id.rbWorkshop ? R.string.parts_reom_workshop : R.string.parts_reom_market);
            recomAnswers = 0;
            calls().mPresenter.requestPartsRecommendation(getActivity());
        });
        actvBillAddr.setOnClickListener(v -> actvBillAddr.showDropDown());
        actvShippingAddr.setOnClickListener(v -> actvShippingAddr.showDropDown());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !calls().isActivityPaused) {
            calls().initialize(this);
            setUp(getView());
            calls().mPresenter.requestVisitTypes(getActivity());
            calls().mPresenter.requestHubs(getActivity());
            calls().mPresenter.requestMobileNumbers(getActivity());
            calls().mPresenter.requestPartStock(getActivity());
            calls().mPresenter.requestBillShipAddresses(getActivity(), srpId(), this::showAddresses);
        } else if (getActivity() != null) {
            calls().isActivityPaused = false;
        }
    }

    /**
     * Shows the customer picked in the search or the beat plan.
     */
    @Override
    protected void setUp(View view) {
        cartItems.clear();
        orderItems.clear();
        refreshCart();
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
        tieCallDateValue.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()));
        actvBillAddr.setText(session.getBillingAddrs());
        actvShippingAddr.setText(session.getShippingAddrs());
        actvMobileNumber.setText(session.getPhone());
    }

    private void showFastMovingItems(List<BillingItem> billingItems) {
        if (billingItems.isEmpty()) {
            showMessage("No fast moving items found");
            return;
        }
        List<DealerProfile> items = new ArrayList<>();
        for (BillingItem billingItem : billingItems) {
            DealerProfile item = new DealerProfile();
            item.setState(billingItem.getPart1());
            item.setName(billingItem.getNetValue() == null ? "" : billingItem.getNetValue().toPlainString());
            item.setPhone(billingItem.getDescription());
            items.add(item);
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, QuickViewFragment.newInstance(items), QuickViewFragment.class.getSimpleName())
                .commitNow();
        QuickViewFragment.mImage.performClick();
    }

    /**
     * The addresses offered for the order: the bill-to ones on the billing field, the ship-to ones
     * on the shipping field.
     */
    private void showAddresses(List<BillShipAddEntity> response) {
        addresses.clear();
        addresses.addAll(response);
        List<String> bills = new ArrayList<>();
        List<String> ships = new ArrayList<>();
        for (BillShipAddEntity address : response) {
            bills.add(AppUtils.value(address, BillShipAddEntity.billAddress));
            ships.add(AppUtils.value(address, BillShipAddEntity.address));
        }
        actvBillAddr.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, bills));
        actvShippingAddr.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, ships));
    }

    private void refreshCart() {
        if (cartListAdapter != null) {
            cartListAdapter.notifyDataSetChanged();
        }
    }

    private String text(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calls_daily_calls_btn_save:
                saveCall();
                break;
            case R.id.calls_daily_calls_btn_cancel:
            case R.id.btn_cancel:
            case R.id.issue_btn_cancel:
                calls().redirection();
                break;
            case R.id.imgbtn_add:
                askPartNumber();
                break;
            case R.id.btn_save_order:
                saveOrder();
                break;
            case R.id.actv_customer_po_date:
            case R.id.actv_order_validity:
                AppUtils.pickDate((TextView) view);
                break;
            case R.id.iv_fast_moving_items:
                calls().mPresenter.requestFastMovingItems(getActivity(), this::showFastMovingItems);
                break;
            case R.id.btn_freq_purchased_parts:
                FreqPurchasedPartsActivity.onDatatoPass = this;
                calls().mPresenter.requestFrequentlyPurchasedParts(getActivity());
                break;
            case R.id.btn_generateOTP:
            case R.id.btnResendOTP:
                if (text(actvMobileNumber).length() != 10) {
                    showMessage("Please enter a valid mobile number");
                } else {
                    calls().mPresenter.sendOtp(getActivity(), Build.MODEL, text(actvMobileNumber));
                }
                break;
            case R.id.btnSubmitQR:
                if (text(edtOTP).isEmpty()) {
                    showMessage("Please enter the OTP");
                } else {
                    calls().mPresenter.verifyOtp(getActivity(), CredentialStore.getInstance().getUsername(), text(edtOTP), text(actvMobileNumber));
                }
                break;
            case R.id.ImgViewQRCode:
                calls().scanQRCoupan();
                break;
            case R.id.btnAddQR:
                onScanQRCouponResponse(text(edtCoupon));
                edtCoupon.setText("");
                break;
            case R.id.btnSaveQR:
                if (coupons.isEmpty()) {
                    showMessage("Please scan at least one coupon");
                } else {
                    transactionId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
                    calls().mPresenter.sendTransMsg(getActivity(), okhttp3.Credentials.basic(CredentialStore.getInstance().getUsername(), CredentialStore.getInstance().getPassword()), Build.MODEL, text(actvMobileNumber), transactionId);
                }
                break;
            default:
                break;
        }
    }

    private void saveCall() {
        if (TextUtils.isEmpty(text(customerCodeAutoTextView))) {
            showMessage("Please select a customer");
            return;
        }
        if (TextUtils.isEmpty(text(visitTypeAutoTextView))) {
            showMessage("Please select a visit type");
            return;
        }
        DcrRecord record = new DcrRecord();
        record.setCustomerId(text(customerCodeAutoTextView));
        record.setCustomerName(text(ownerNameAutoTextView));
        record.setMobileNumber(text(mobileAutoTextView));
        record.setCustomerClass(text(tieCustomerClass));
        record.setCustomerCategory(text(tieCustomerCategory));
        record.setCustomerType(text(tieCustomerType));
        record.setHubId(text(tieCustomerHub));
        record.setAlBusiness(text(tieAlBusiness));
        record.setAlFlight(text(tieAlFleetSize));
        record.setCustomerBusiness(text(tieCustomerCounterBusiness));
        record.setJobPm(text(tieJobsPerMonth));
        record.setSapCode(text(tieCustomerSapCode));
        record.setCallType(text(actvCallType));
        record.setVisitType(text(visitTypeAutoTextView));
        record.setCallDate(text(tieCallDateValue));
        record.setNextActionDate(text(tieNextAppointmentValue));
        record.setPaymentTerms(text(tieCustomerPayment));
        record.setRemark(text(tieRemarks));
        AppUtils.keepAddresses(record, AppUtils.address(addresses, text(actvBillAddr), BillShipAddEntity.billAddress),
                AppUtils.address(addresses, text(actvShippingAddr), BillShipAddEntity.address));
        record.setPostingDate(text(actvCustomerPoDate));
        record.setBillingDate(text(actvOrderValidity));
        record.setPartDetails(orderItems);
        // The call's number, the key of the TFinal it is uploaded as.
        record.setDcrAc(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date()));
        new DailyCallDatabase(getActivity()).saveRecord(getActivity(), record);
        saveNextAppointment(text(customerCodeAutoTextView), text(tieNextAppointmentValue), CallSession.getInstance().getFlag());
        showMessage("Call saved");
        cartItems.clear();
        orderItems.clear();
        refreshCart();
        // The screen tells the outcome, since this tab may be gone by the time the sync answers.
        final CallManagementActivity screen = calls();
        new DcrSyncTask(getActivity(), new SyncCallback() {
            @Override
            public void isErrorFound() {
                screen.showMessage("Call kept in DCR Pending/Error");
            }

            @Override
            public void dataRetrieved(ServerRespondDo srd) {
                screen.showMessage("Call synced");
            }
        }).start();
        calls().redirection();
    }

    /**
     * The beat plan shows the next appointment of a customer from the contacts kept here: the
     * customer number, the next date and the flag, with the day the call was made (all yyyyMMdd).
     * Only a call opened from the beat plan knows the flag (the stage) its row keeps.
     */
    private void saveNextAppointment(String customerNo, String nextDate, String flag) {
        if (flag == null) {
            return;
        }
        CallSession.getInstance().setFlag(null);
        String next = "";
        try {
            next = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(nextDate));
        } catch (java.text.ParseException e) {
        }
        PartInfo contact = new PartInfo();
        contact.setDescription(customerNo);
        contact.setCategory(next);
        contact.setBranchName(flag);
        contact.setTotalStock(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()));
        ContactsDatabaseHelper contacts = new ContactsDatabaseHelper(getActivity());
        boolean known = false;
        for (PartInfo kept : contacts.getAllContacts()) {
            known |= customerNo.equals(kept.getDescription());
        }
        if (known) {
            contacts.updateContact(contact);
        } else {
            contacts.insertContact(contact);
        }
    }

    /**
     * The signed-in sales rep, kept encrypted under "loginKey" at sign-in.
     */
    private String srpId() {
        try {
            return new CryptLib().decrypt(getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("loginKey", ""),
                    "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
        } catch (Exception e) {
            return "";
        }
    }

    private void askPartNumber() {
        final AutoCompleteTextView partNumber = new AutoCompleteTextView(getActivity());
        partNumber.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, stockParts));
        new AlertDialog.Builder(getActivity())
                .setTitle("Part number")
                .setView(partNumber)
                .setPositiveButton("Add", (dialog, which) -> {
                    pendingPartNumber = partNumber.getText().toString().trim();
                    if (pendingPartNumber.isEmpty()) {
                        showMessage("Please enter a part number");
                    } else {
                        calls().mPresenter.checkValidPartNumber(getActivity(), pendingPartNumber, srpId());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create().show();
    }

    private void saveOrder() {
        if (cartItems.isEmpty()) {
            showMessage("Please add at least one part");
            return;
        }
        int priority = rgPriority.getCheckedRadioButtonId();
        for (CartItem cartItem : cartItems) {
            PartDetails partDetails = new PartDetails();
            partDetails.setPriceText(cartItem.getPartNumber());
            partDetails.setCost(String.valueOf(cartItem.getQuantity()));
            partDetails.setWarrantyText(priority == -1 ? "" : text(rgPriority.findViewById(priority)));
            orderItems.add(partDetails);
        }
        cartItems.clear();
        refreshCart();
        showMessage("Order saved");
    }

    @Override
    public void onCheckValidPartNumber(List<MaterialStatus> partQtyList) {
        if (partQtyList == null || partQtyList.isEmpty() || "E".equalsIgnoreCase(partQtyList.get(0).getType34())) {
            String message = partQtyList == null || partQtyList.isEmpty() ? "" : partQtyList.get(0).getMessage();
            showMessage(TextUtils.isEmpty(message) ? "Invalid part number" : message);
            return;
        }
        CartItem item = new CartItem();
        item.setPartNumber(pendingPartNumber);
        item.setQuantity(1);
        item.setInStock(stockParts.contains(pendingPartNumber));
        cartItems.add(item);
        refreshCart();
    }

    /**
     * Parts picked in the recommendation or frequently-purchased screens join the cart.
     */
    @Override
    public void onResultAddOrderToCart(String mesg, boolean response) {
        if (!response) {
            return;
        }
        if ("FrequentlyPurchased".equals(mesg)) {
            for (FrequentPart part : PartListCache.getInstance().getItems()) {
                if (part.isSelected()) {
                    addRecommended(part.getPartNo(), part.getOrderQty(), mesg);
                }
            }
        } else if (getString(R.string.parts_reom_seasonal).equals(mesg)) {
            for (CustomerProfile part : CatalogCache.getInstance().getOrderItems()) {
                if (part.isSelected()) {
                    addRecommended(part.getPartNo(), part.getOrderQty(), mesg);
                }
            }
        } else if (getString(R.string.parts_reom_workshop).equals(mesg)) {
            for (ReportDetail part : CatalogCache.getInstance().getInvoiceItems()) {
                if (part.isSelected()) {
                    addRecommended(part.getPartNo(), part.getOrderQty(), mesg);
                }
            }
        } else {
            for (MarketPart part : CatalogCache.getInstance().getPartItems()) {
                if (part.isSelected()) {
                    addRecommended(part.getPartNo(), part.getOrderQty(), mesg);
                }
            }
        }
        refreshCart();
    }

    private void addRecommended(String partNumber, String quantity, String type) {
        CartItem item = new CartItem();
        item.setPartNumber(partNumber);
        item.setQuantity(TextUtils.isEmpty(quantity) ? 1 : Integer.parseInt(quantity));
        item.setSource("fromPartRecom");
        item.setRecommendationType(type);
        cartItems.add(item);
    }

    /**
     * A scanned or typed coupon is kept in QrcodeScanner.db for this customer and mobile, not yet
     * tied to a transaction; the list shows the codes so kept.
     */
    @Override
    public void onScanQRCouponResponse(String responseCode) {
        QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(getActivity());
        String customerCode = text(customerCodeAutoTextView);
        String mobileNumber = text(actvMobileNumber);
        if (TextUtils.isEmpty(responseCode)) {
            showMessage("Please enter the coupon code");
        } else if (!otpVerified) {
            showMessage("Please verify the OTP first");
        } else if (qrCodes.hasQrCode(responseCode, customerCode, mobileNumber, "")) {
            showMessage("Coupon already scanned");
        } else {
            Coupon coupon = new Coupon();
            coupon.setQrCode(responseCode);
            coupon.setCustomerCode(customerCode);
            coupon.setMobileNumber(mobileNumber);
            qrCodes.insertQrCode(coupon);
            showCoupons();
        }
    }

    private void showCoupons() {
        QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(getActivity());
        coupons.clear();
        coupons.addAll(qrCodes.getQrCodes(text(customerCodeAutoTextView), text(actvMobileNumber), ""));
        couponAdapter.notifyDataSetChanged();
        tvTotalCoupansScanned.setText(String.valueOf(qrCodes.countQrCodes(text(customerCodeAutoTextView), text(actvMobileNumber), "")));
    }

    @Override
    public void onSendOTPResponse(SendOtpResponse response) {
        showMessage(response.getMessage());
        if ("S".equalsIgnoreCase(response.getStatus())) {
            clEnterOtp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSendOTPFailure(String message) {
        showMessage(message);
    }

    @Override
    public void onVerifyOTPResponse(StatusMessageResponse response) {
        otpVerified = "S".equalsIgnoreCase(response.getStatus());
        showMessage(response.getMessage());
        if (otpVerified) {
            clQRCodeManualEntry.setVisibility(View.VISIBLE);
            showCoupons();
        }
    }

    @Override
    public void onVerifyOTPFailure(String message) {
        showMessage(message);
    }

    /**
     * Once the transaction message is sent, the coupons kept for this customer and mobile are tied
     * to the transaction, which takes them off the list.
     */
    @Override
    public void onSendTransMsgResponse(StatusResponse response) {
        showMessage(response.getMessage());
        if ("S".equalsIgnoreCase(response.getStatus())) {
            QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(getActivity());
            for (Coupon coupon : qrCodes.getQrCodeRecords(text(customerCodeAutoTextView), text(actvMobileNumber), "")) {
                qrCodes.updateQrCode(coupon, transactionId);
            }
            showCoupons();
        }
    }

    @Override
    public void onSendTransMsgFailure(String message) {
        showMessage(message);
    }

    @Override
    public void getVisitRequest(List<VistEntity> visit) {
        List<String> names = new ArrayList<>();
        for (VistEntity vistEntity : visit) {
            names.add(vistEntity.getDescription());
        }
        visitTypeAutoTextView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, names));
    }

    @Override
    public void onMobileNumberResponse(List<ContactInfo> response) {
        List<String> numbers = new ArrayList<>();
        for (ContactInfo contactInfo : response) {
            numbers.add(contactInfo.getMobileNum());
        }
        actvMobileNumber.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, numbers));
    }

    @Override
    public void onHubResponse(List<SalesRep> response) {
    }

    @Override
    public void onPartsRecomMarket(List<MarketRecommendation> partsList) {
        List<MarketPart> parts = new ArrayList<>();
        for (MarketRecommendation r : partsList) {
            MarketPart part = new MarketPart();
            part.setPartNo(r.getMaterial());
            part.setPartDesc(r.getMaterialDesc());
            part.setRo(String.valueOf(r.getRoCount()));
            part.setRoQty(String.valueOf(r.getRoQty()));
            part.setHub(String.valueOf(r.getHubCount()));
            part.setHubQty(String.valueOf(r.getHubQty()));
            part.setHCode(String.valueOf(r.getHcodeCount()));
            part.setHCodeQty(String.valueOf(r.getHcodeQty()));
            part.setFlagF(r.getFpgFlag());
            part.setFlagM(r.getMitrFlag());
            part.setDostPoints(String.valueOf(r.getDostPoint()));
            part.setMechanicPoints(String.valueOf(r.getMechanicPoint()));
            part.setLastInvoiceDate(r.getLastInvDate());
            part.setLastInvoiceQty(String.valueOf(r.getLastInvQty()));
            part.setPendingOrderQty(String.valueOf(r.getPendingOrdQty()));
            part.setOpenOrderQty(String.valueOf(r.getPendingQuoteQty()));
            part.setOrderDate(r.getOrderDate());
            part.setStock(String.valueOf(r.getStock()));
            part.setMrp(String.valueOf(r.getMrp()));
            part.setGst(String.valueOf(r.getGstPer()));
            part.setDiscount(r.getDiscount());
            part.setType(r.getMessageType());
            parts.add(part);
        }
        CatalogCache.getInstance().setPartItems(parts);
        openPartRecom();
    }

    @Override
    public void onPartsRecomSeasonal(List<SeasonRecommendation> partsList) {
        List<CustomerProfile> parts = new ArrayList<>();
        for (SeasonRecommendation r : partsList) {
            CustomerProfile part = new CustomerProfile();
            part.setPartNo(r.getMaterial());
            part.setPartDesc(r.getMaterialDesc());
            part.setAnnual(r.getAnnualFlag());
            part.setAnnualQty(String.valueOf(r.getAnnualSeasonality()));
            part.setQuarterly(r.getQuarterlyFlag());
            part.setQuarterlyQty(String.valueOf(r.getQuarterlySeasonality()));
            part.setMonthly(r.getMonthlyFlag());
            part.setMonthlyQty(String.valueOf(r.getMonthlySeasonality()));
            part.setFlagF(r.getFpgFlag());
            part.setFlagM(r.getMitrFlag());
            part.setDostPoints(String.valueOf(r.getDostPoint()));
            part.setMechanicPoints(String.valueOf(r.getMechanicPoint()));
            part.setLastInvoiceDate(r.getLastInvDate());
            part.setLastInvoiceQty(String.valueOf(r.getLastInvQty()));
            part.setPendingOrderQty(String.valueOf(r.getPendingOrdQty()));
            part.setOpenOrderQty(String.valueOf(r.getPendingQuoteQty()));
            part.setOrderDate(r.getOrderDate());
            part.setStock(String.valueOf(r.getStock()));
            part.setMrp(String.valueOf(r.getMrp()));
            part.setGst(String.valueOf(r.getGstper()));
            part.setDiscount(r.getDiscount());
            part.setType(r.getMessageType());
            parts.add(part);
        }
        CatalogCache.getInstance().setOrderItems(parts);
        openPartRecom();
    }

    @Override
    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> partsList) {
        List<ReportDetail> parts = new ArrayList<>();
        for (PartsRecomWorkshop r : partsList) {
            ReportDetail part = new ReportDetail();
            part.setPartNo(r.getMaterial());
            part.setPartDesc(r.getMaterialDesc());
            part.setWorkshops(String.valueOf(r.getWorkshopCount()));
            part.setQty(String.valueOf(r.getWorkshopQty()));
            part.setFlagF(r.getFpgFlag());
            part.setFlagM(r.getMitrFlag());
            part.setDostPoints(String.valueOf(r.getDostPoint()));
            part.setMechanicPoints(String.valueOf(r.getMechanicPoint()));
            part.setLastInvoiceDate(r.getLastInvDate());
            part.setLastInvoiceQty(String.valueOf(r.getLastInvQty()));
            part.setPendingOrderQty(String.valueOf(r.getPendingOrdQty()));
            part.setOpenOrderQty(String.valueOf(r.getPendingQuoteQty()));
            part.setOrderDate(r.getOrderDate());
            part.setStock(String.valueOf(r.getStock()));
            part.setMrp(String.valueOf(r.getMrp()));
            part.setGst(String.valueOf(r.getGstper()));
            part.setDiscount(r.getDiscount());
            part.setType(r.getMessageType());
            parts.add(part);
        }
        CatalogCache.getInstance().setInvoiceItems(parts);
        openPartRecom();
    }

    /**
     * The recommendation screen opens on the kind picked once all three lists have arrived.
     */
    private void openPartRecom() {
        if (++recomAnswers == 3) {
            startActivity(new android.content.Intent(getActivity(), PartRecomActivity.class).putExtra("from", recomFrom));
        }
    }

    @Override
    public void onFrequentlyPurchasedparts(List<TabOutput> frequentlyPurchasedPartsList) {
        if (frequentlyPurchasedPartsList.isEmpty()) {
            showMessage("No frequently purchased parts found");
            return;
        }
        List<FrequentPart> parts = new ArrayList<>();
        for (TabOutput r : frequentlyPurchasedPartsList) {
            FrequentPart part = new FrequentPart();
            part.setPartNo(r.getMaterial());
            part.setPartDesc(r.getMaterialDesc());
            part.setRo(String.valueOf(r.getRoCount()));
            part.setRoQty(String.valueOf(r.getRoQty()));
            part.setHub(String.valueOf(r.getHubCount()));
            part.setHubQty(String.valueOf(r.getHubQty()));
            part.setHCode(String.valueOf(r.getHcodeCount()));
            part.setHCodeQty(String.valueOf(r.getHcodeQty()));
            part.setFFlag(r.getFpgFlag());
            part.setMFlag(r.getMitrFlag());
            part.setDostPoints(String.valueOf(r.getDostPoint()));
            part.setMechanicPoints(String.valueOf(r.getMechanicPoint()));
            part.setLastInvoiceDate(r.getLastInvDate());
            part.setLastInvoiceQty(String.valueOf(r.getLastInvQty()));
            part.setPendingOrderQtyA(String.valueOf(r.getPendingOrdQty()));
            part.setPendingOrderQtyB(String.valueOf(r.getPendingQuoteQty()));
            part.setOrderDate(r.getOrderDate());
            part.setStock(String.valueOf(r.getStock()));
            part.setMrp(String.valueOf(r.getMrp()));
            part.setGst(String.valueOf(r.getGst()));
            part.setDiscount(r.getDiscount());
            part.setType(r.getType3());
            parts.add(part);
        }
        PartListCache.getInstance().setItems(parts);
        startActivity(new android.content.Intent(getActivity(), FreqPurchasedPartsActivity.class));
    }

    @Override
    public void onErrorResponse(String othrInfo, String errMessg) {
        hideLoading();
        showMessage(othrInfo);
    }

    @Override
    public void onPartStockResponse(List<PartEntity> partQtyList) {
        stockParts.clear();
        for (PartEntity part : partQtyList) {
            stockParts.add(part.getPartNumber());
        }
    }

    @Override
    public void getCustomerDataRequest(List<Customer> response) {
    }

    @Override
    public void getBelraRaRequest(List<BelraRa2> response) {
    }

    @Override
    public void getPrismWeekSetRequest(List<WeekSchedule> weekSchedules) {
    }

    @Override
    public void getCustomerType(List<Description> response) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (current == this) {
            current = null;
        }
    }
}
