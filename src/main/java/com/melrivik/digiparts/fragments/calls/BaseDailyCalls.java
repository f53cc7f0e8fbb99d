/*
 * Runs one Daily Calls tab through three flows that meet in saveCall: an order built in a static
 * cart and priced from part stock rows the screen fetches, a mechanic's coupons gathered once an
 * OTP is verified, and the call record itself. Screens call the abstract request methods, and
 * answers return through the public on… methods and the protected show… methods, which fill
 * fields, adapters and caches. The static current reference lets the quick views and
 * CartListAdapter reach the live tab. setUp clears the cart and order on each fresh resume, and
 * saveCall stores the record, updates the next appointment, starts a background sync and returns
 * to the recorded tab.
 */
package com.melrivik.digiparts.fragments.calls;

import android.app.DatePickerDialog;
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

import app.belrara.model.BelraRaEntity;
import app.belrara.model.BillingItem;
import app.entity.BillShipAddEntity;
import app.entity.ContactInfo;
import app.entity.SalesRep;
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
import com.melrivik.digiparts.base.BaseActivity;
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
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;
import sync.DcrSyncTask;
import sync.SyncCallback;

/**
 * What the Daily Calls tabs of the dealer (DailyCalls) and the LCV (LCVDailyCalls) screens share:
 * a call recorded on the customer picked in the search or the beat plan, an order taken into the
 * cart, and a mechanic's coupons collected behind an OTP. Each screen's _ViewBinding, in its own
 * package, sets the fields below, so they are public; each screen supplies its customer, its
 * activity's presenter and the screens it opens, and hands its listener's answers on to here.
 */
public abstract class BaseDailyCalls extends BaseFragment {

    /**
     * The cart is shared with the quick views that add to it (QuickViewFragment, LCVQuickViewFragment)
     * and the adapter that removes from it (CartListAdapter) through the static methods below. It
     * starts empty for each call. One cart serves both screens: the login type opens only one of them.
     */
    private static final List<CartItem> cartItems = new ArrayList<>();
    /**
     * The tab whose view was created most recently. Static calls reprice or refresh it, and
     * onDestroyView clears it only while it still points to that tab.
     */
    private static BaseDailyCalls current;

    /**
     * The view fields from here on are bound by ButterKnife.bind in onCreateView, so none may be
     * used before that call.
     */
    public ScrollView scrollviewDailyCalls;
    public RadioGroup radioGroupMenu;
    public ViewFlipper ViewFlipper;
    public ConstraintLayout clErrorLayoutDailyCalls;
    public ConstraintLayout clMainLayoutDailyCalls;
    public TextView tvErrorMsgDailyCalls;
    public AutoCompleteTextView mobileAutoTextView;
    public AutoCompleteTextView ownerNameAutoTextView;
    public AutoCompleteTextView customerCodeAutoTextView;
    public AutoCompleteTextView visitTypeAutoTextView;
    public TextInputEditText tieCustomerClass;
    public TextInputEditText tieCustomerCategory;
    public TextInputEditText tieCustomerType;
    public TextInputEditText tieCustomerHub;
    public TextInputEditText tieAlBusiness;
    public TextInputEditText tieAlFleetSize;
    public TextInputEditText tieCustomerCounterBusiness;
    public TextInputEditText tieJobsPerMonth;
    public TextInputEditText tieCustomerSapCode;
    public TextInputEditText tieCallDateValue;
    public TextInputEditText tieNextAppointmentValue;
    public TextInputEditText tieRemarks;
    public AutoCompleteTextView actvCallType;
    public TextInputEditText tieCustomerPayment;
    public TextInputLayout tilCustomerPayment;
    public AutoCompleteTextView actvMobileNumber;
    public ConstraintLayout clGenerateOTP;
    public ConstraintLayout clEnterOtp;
    public ConstraintLayout clQRCodeManualEntry;
    public EditText edtOTP;
    public EditText edtCoupon;
    public RecyclerView rvCoupons;
    public TextView tvTotalCoupansScanned;
    public TextView tvMobileNoLbl;
    public TextView btnGenerateOTP;
    public ImageView ImgViewQRCode;
    public Button btnAddQR;
    public Button btnResendOTP;
    public RadioGroup radioGroup_PartRecom;
    public RadioButton rbMarket;
    public RadioButton rbSeasonal;
    public RadioButton rbWorkshop;
    public ImageView imgbtnAdd;
    public ImageView imgbtnDropDown;
    public RadioButton rbLow;
    public RadioButton rbNormal;
    public RadioButton rbHigh;
    public RadioGroup rgPriority;
    public TextView tvPriority;
    public ListView rvOrderDetails;
    public AppCompatAutoCompleteTextView actvShippingAddr;
    public TextInputLayout tilShippingAddr;
    public AppCompatAutoCompleteTextView actvBillAddr;
    public TextInputLayout tilBillAddr;
    public AppCompatAutoCompleteTextView actvCustomerPoDate;
    public AppCompatAutoCompleteTextView actvOrderValidity;
    public TextInputLayout til_cust_name;
    public Button callsCustDataCancel;
    public ImageView ivFastMovingItems;
    public Button btnSaveCustomer;
    public Button btnSaveOrder;
    public Button btnSaveQR;

    protected int redirect;
    /**
     * Label of the recommendation kind the user picked. It travels as the from extra when the
     * recommendation screen opens, and it is matched against the labels in onResultAddOrderToCart.
     */
    private String recomFrom;
    /**
     * How many of the three recommendation lists have arrived since the last pick; each pick
     * resets it to zero.
     */
    private int recomAnswers;
    /**
     * The part number typed in the add-part dialog, held until onCheckValidPartNumber answers. A
     * second add made before that answer overwrites it.
     */
    private String pendingPartNumber;
    /**
     * Set by each OTP verification answer. Coupons are accepted only while this is true and the
     * mobile and customer fields still equal otpMobile and otpCustomer, the values captured when
     * the OTP was submitted.
     */
    private boolean otpVerified;
    private String otpMobile;
    private String otpCustomer;
    /**
     * Stamp made when Save QR is pressed, written onto the kept coupons only if the transaction
     * message succeeds.
     */
    private String transactionId;
    /**
     * Backing list of couponAdapter, emptied and refilled from the coupon database by showCoupons.
     */
    private final List<String> coupons = new ArrayList<>();
    private QRScannerAdapter couponAdapter;
    private CartListAdapter cartListAdapter;
    /**
     * The order saved from the cart, kept in the call's ORDER_ENTRY_DETAILS when the call is saved.
     */
    private final ArrayList<PartDetails> orderItems = new ArrayList<>();
    /**
     * Part numbers offered in the add-part dialog. They are also used to mark a validated cart
     * line as in stock.
     */
    private final List<String> stockParts = new ArrayList<>();
    /**
     * The addresses last offered; saveCall finds the chosen bill-to and ship-to entities here by
     * their text.
     */
    private final List<BillShipAddEntity> addresses = new ArrayList<>();
    /**
     * The part stock row of each part the cart has asked for (null until answered): the first row
     * the service gives for a part prices its cart lines and order items.
     */
    private final Map<String, EntityValue> partRows = new HashMap<>();

    /**
     * A fast-moving item picked in the quick view goes into the cart with quantity one.
     */
    public static void setPartDetails(DealerProfile part) {
        // The quick view's DealerProfile carries the part number in its state field, where
        // showFastMovingItems put it.
        CartItem item = new CartItem();
        item.setPartNumber(part.getState());
        item.setQuantity(1);
        cartItems.add(item);
        // Without a live tab the item still joins the static cart, but it is priced only when
        // priceCart next runs on some tab.
        if (current != null) {
            current.priceCart();
        }
    }

    /**
     * Positions outside the cart are ignored. The tab is only refreshed, not repriced, because the
     * remaining lines keep their own totals.
     */
    public static void removeTheItemList(int position) {
        if (position >= 0 && position < cartItems.size()) {
            cartItems.remove(position);
        }
        if (current != null) {
            current.refreshCart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calls_daily_calls, container, false);
        // Binding must come before the adapter setup below, which uses the bound views.
        setUnBinder(ButterKnife.bind(this, view));
        // Registering here lets setPartDetails and removeTheItemList reach this tab.
        current = this;
        couponAdapter = new QRScannerAdapter(getActivity(), coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCoupons.setAdapter(couponAdapter);
        // The adapter is given the static cart list itself, so any add, remove or clear shows up
        // after refreshCart.
        cartListAdapter = new CartListAdapter(getActivity(), cartItems);
        rvOrderDetails.setAdapter(cartListAdapter);
        radioGroup_PartRecom.setOnCheckedChangeListener((group, checkedId) -> {
            // An id of -1 arrives when the group is cleared, and no request is made then.
            if (checkedId == -1) {
                return;
            }
            // Any checked id other than seasonal or workshop counts as market.
            recomFrom = getString(checkedId == R.id.rbSeasonal ? R.string.parts_reom_seasonal
                    : checkedId == R.id.rbWorkshop ? R.string.parts_reom_workshop : R.string.parts_reom_market);
            // The count restarts so that openPartRecom waits for three fresh answers. Answers
            // still due from an earlier pick also count toward the new total.
            recomAnswers = 0;
            requestPartsRecommendation();
        });
        // A tap opens the address list without waiting for typed text to trigger it.
        actvBillAddr.setOnClickListener(v -> actvBillAddr.showDropDown());
        actvShippingAddr.setOnClickListener(v -> actvShippingAddr.showDropDown());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the activity reports it is only back from its own pause, the tab keeps its state.
        // Otherwise it rebinds the listener, resets the cart and order, and asks for its lists
        // again. takeActivityPaused runs only when the activity is present, because && stops at a
        // null activity.
        if (getActivity() != null && !takeActivityPaused()) {
            initialize();
            setUp(getView());
            requestLists();
        }
    }

    /**
     * Whether the activity is only back from a pause of its own; the activity's flag is cleared.
     */
    protected abstract boolean takeActivityPaused();

    /**
     * Makes this tab the activity's listener.
     */
    protected abstract void initialize();

    /**
     * Asks the presenter for the visit types, hubs, mobile numbers, part stock and the addresses
     * (handed to showAddresses) this tab offers.
     */
    protected abstract void requestLists();

    /**
     * Shows the customer picked in the search or the beat plan.
     */
    @Override
    protected void setUp(View view) {
        // Both lists start empty for each call. partRows is kept, so parts priced earlier are not
        // asked for again.
        cartItems.clear();
        orderItems.clear();
        refreshCart();
        showCustomer();
        // The English locale keeps the digits and the dd/MM/yyyy pattern independent of the device
        // language.
        tieCallDateValue.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()));
    }

    /**
     * Fills the customer's fields, addresses and mobile from the screen's session.
     */
    protected abstract void showCustomer();

    protected void showFastMovingItems(List<BillingItem> billingItems) {
        // An empty list shows a message and opens no quick view.
        if (billingItems.isEmpty()) {
            showMessage("No fast moving items found");
            return;
        }
        List<DealerProfile> items = new ArrayList<>();
        for (BillingItem billingItem : billingItems) {
            DealerProfile item = new DealerProfile();
            // DealerProfile fields are reused: state holds the part number, name holds the net
            // value as plain text (empty when absent), and phone holds the description.
            // setPartDetails later reads the part number back from state.
            item.setState(billingItem.getPart1());
            item.setName(billingItem.getNetValue() == null ? "" : billingItem.getNetValue().toPlainString());
            item.setPhone(billingItem.getDescription());
            items.add(item);
        }
        showQuickView(items);
    }

    /**
     * Opens the screen's quick view on the fast-moving items.
     */
    protected abstract void showQuickView(List<DealerProfile> items);

    /**
     * The addresses offered for the order: the bill-to ones on the billing field, the ship-to ones
     * on the shipping field.
     */
    protected void showAddresses(List<BillShipAddEntity> response) {
        // The entities are kept so that saveCall can map the chosen texts back to them.
        addresses.clear();
        addresses.addAll(response);
        List<String> bills = new ArrayList<>();
        List<String> ships = new ArrayList<>();
        for (BillShipAddEntity address : response) {
            // The two lists run in parallel, one entry per address each. The bill-to text comes
            // from billAddress and the ship-to text from address.
            bills.add(value(address, BillShipAddEntity.billAddress));
            ships.add(value(address, BillShipAddEntity.address));
        }
        // The dropdowns hold text only; saveCall resolves the selection back to an entity.
        actvBillAddr.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, bills));
        actvShippingAddr.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, ships));
    }

    private void refreshCart() {
        // Calls made before onCreateView has built the adapter do nothing.
        if (cartListAdapter != null) {
            cartListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for the part stock rows of the cart's parts not asked for yet, five parts a request (the
     * inputs IPart1 to IPart5), and shows the cart priced from the rows already known.
     */
    private void priceCart() {
        List<String> parts = new ArrayList<>();
        for (CartItem item : cartItems) {
            // A part is marked with null as soon as it is asked for, so repeated cart lines or
            // later calls never ask for it twice. A part the service never answers stays null, and
            // its lines stay unpriced.
            if (!partRows.containsKey(item.getPartNumber())) {
                partRows.put(item.getPartNumber(), null);
                parts.add(item.getPartNumber());
            }
        }
        // Empty entries fill the last group of five. Seven new parts become ten entries and two
        // requests, with three empty slots in the second; no new parts means no request at all.
        while (parts.size() % 5 != 0) {
            parts.add("");
        }
        for (int i = 0; i < parts.size(); i += 5) {
            requestPartRows(parts.get(i), parts.get(i + 1), parts.get(i + 2), parts.get(i + 3), parts.get(i + 4));
        }
        // An empty list prices the cart from rows already known, so lines for parts answered
        // earlier show their totals at once.
        showPartRows(new ArrayList<EntityValue>());
    }

    /**
     * Asks for the part stock rows of up to five parts (an empty one is left out), handed to
     * showPartRows: PartDiscount for the dealer, PartStock for LCV, which share the property names.
     */
    protected abstract void requestPartRows(String part1, String part2, String part3, String part4, String part5);

    /**
     * Keeps the first row answered for each part, and prices the cart's lines from the rows known.
     */
    protected void showPartRows(List<? extends EntityValue> rows) {
        for (EntityValue row : rows) {
            // A part that already holds a row keeps it, so later rows for that part are ignored.
            // Each row is filed under its own Part1 value, even for a part that is not in the
            // cart.
            if (partRows.get(text(row, "Part1")) == null) {
                partRows.put(text(row, "Part1"), row);
            }
        }
        for (CartItem item : cartItems) {
            // Every cart line is repriced on each answer, including lines for parts this answer
            // did not cover.
            price(item, partRows.get(item.getPartNumber()));
        }
        refreshCart();
    }

    /**
     * A cart line takes its part's rate, discount (in percent), HSN code and taxes: CGST as the
     * prefix and SGST as the value CartListAdapter shows beside it, each with two decimals, in
     * percent. Its total is the discounted rate times the quantity, with the taxes added.
     */
    private static void price(CartItem item, EntityValue row) {
        // A line whose part has no row yet keeps whatever values it held before.
        if (row == null) {
            return;
        }
        // All five amounts pass through decimal, so a missing property counts as 0.00.
        BigDecimal rate = decimal(row, "Rate");
        BigDecimal cgst = decimal(row, "CGST");
        BigDecimal sgst = decimal(row, "SGST");
        BigDecimal ugst = decimal(row, "UGST");
        BigDecimal igst = decimal(row, "IGST");
        BigDecimal hundred = new BigDecimal(100);
        item.setRate(rate.doubleValue());
        item.setDiscountText(text(row, "Discount"));
        item.setHsnCode(text(row, "HSN"));
        item.setGstPrefix(cgst.toPlainString());
        item.setCgstRate(cgst.toPlainString());
        item.setCgstValue(sgst.toPlainString());
        item.setUgstRate(ugst.toPlainString());
        item.setIgstRate(igst.toPlainString());
        item.setGstSeparator("%");
        // Taxes are summed, not compounded. Example: rate 200.00, quantity 3, discount 10, CGST
        // 9.00, SGST 9.00, UGST and IGST 0.00 gives 600.00 × 90 / 100 = 540.00, then 540.00 × 118
        // / 100 = 637.20. Dividing by 100 always yields an exact decimal, so divide needs no
        // rounding mode.
        item.setTotalAmount(rate.multiply(BigDecimal.valueOf(item.getQuantity()))
                .multiply(hundred.subtract(number(item.getDiscountText()))).divide(hundred)
                .multiply(hundred.add(cgst).add(sgst).add(ugst).add(igst)).divide(hundred)
                .setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * A property of a part stock row as text, empty where the row holds none.
     */
    private static String text(EntityValue row, String property) {
        // Reads the property through the row's own accessors. A missing value yields an empty
        // string, which number later reads as zero.
        DataValue value = row.l0(row.p1().T(property));
        return value == null ? "" : value.toString();
    }

    private static BigDecimal decimal(EntityValue row, String property) {
        // Every amount is brought to two decimals, rounding half up, so 9.005 becomes 9.01.
        return number(text(row, property)).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal number(String text) {
        // Null or empty text counts as zero. Any other text must parse as a decimal, or new
        // BigDecimal throws NumberFormatException; this applies to the discount text too.
        return new BigDecimal(TextUtils.isEmpty(text) ? "0" : text);
    }

    private String text(TextView view) {
        // Null text becomes empty and surrounding spaces are trimmed, so every check and stored
        // value below uses the trimmed text.
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /**
     * Click handler for the tab's buttons and date fields. All three cancel buttons return to the
     * tab the activity has recorded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calls_daily_calls_btn_save:
                saveCall();
                break;
            case R.id.calls_daily_calls_btn_cancel:
            case R.id.btn_cancel:
            case R.id.issue_btn_cancel:
                redirection();
                break;
            case R.id.imgbtn_add:
                askPartNumber();
                break;
            case R.id.btn_save_order:
                saveOrder();
                break;
            case R.id.actv_customer_po_date:
            case R.id.actv_order_validity:
                // Both date fields share one picker, which writes into the field that was tapped.
                pickDate((TextView) view);
                break;
            case R.id.iv_fast_moving_items:
                requestFastMovingItems();
                break;
            case R.id.btn_freq_purchased_parts:
                requestFrequentlyPurchasedParts();
                break;
            case R.id.btn_generateOTP:
            case R.id.btnResendOTP:
                // Only the trimmed length is checked; ten characters send the OTP along with the
                // device model.
                if (text(actvMobileNumber).length() != 10) {
                    showMessage("Please enter a valid mobile number");
                } else {
                    sendOtp(Build.MODEL, text(actvMobileNumber));
                }
                break;
            case R.id.btnSubmitQR:
                if (text(edtOTP).isEmpty()) {
                    showMessage("Please enter the OTP");
                } else {
                    // The mobile and customer are captured at submission. Changing either field
                    // afterwards makes coupon entry ask for a new verification.
                    otpMobile = text(actvMobileNumber);
                    otpCustomer = text(customerCodeAutoTextView);
                    verifyOtp(CredentialStore.getInstance().getUsername(), text(edtOTP), text(actvMobileNumber));
                }
                break;
            case R.id.ImgViewQRCode:
                scanQRCoupan();
                break;
            case R.id.btnAddQR:
                // A typed code goes through the same checks as a scanned one, and the field is
                // emptied either way.
                onScanQRCouponResponse(text(edtCoupon));
                edtCoupon.setText("");
                break;
            case R.id.btnSaveQR:
                if (coupons.isEmpty()) {
                    showMessage("Please scan at least one coupon");
                } else {
                    // The stamp is the current time to the second, 14 digits, and it stays in
                    // transactionId until the transaction answer arrives.
                    transactionId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
                    // okhttp3.Credentials.basic turns the stored user name and password into an
                    // HTTP Basic authorization value.
                    sendTransMsg(okhttp3.Credentials.basic(CredentialStore.getInstance().getUsername(), CredentialStore.getInstance().getPassword()), Build.MODEL, text(actvMobileNumber), transactionId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns to the tab the activity has recorded.
     */
    protected abstract void redirection();

    /**
     * Asks for the three part recommendations; the answers open the recommendation screen.
     */
    protected abstract void requestPartsRecommendation();

    /**
     * Asks for the fast-moving items, handed to showFastMovingItems.
     */
    protected abstract void requestFastMovingItems();

    /**
     * Asks for the frequently purchased parts; it pairs with onFrequentlyPurchasedparts.
     */
    protected abstract void requestFrequentlyPurchasedParts();

    /**
     * Asks for an OTP to be sent to the mobile number; it pairs with onSendOTPResponse and
     * onSendOTPFailure.
     */
    protected abstract void sendOtp(String deviceModel, String mobileNumber);

    /**
     * Checks the OTP typed for this user and mobile; it pairs with onVerifyOTPResponse and
     * onVerifyOTPFailure.
     */
    protected abstract void verifyOtp(String userName, String otp, String mobileNumber);

    protected abstract void scanQRCoupan();

    /**
     * Sends the transaction message for the kept coupons; it pairs with onSendTransMsgResponse and
     * onSendTransMsgFailure.
     */
    protected abstract void sendTransMsg(String authorization, String deviceModel, String mobileNumber, String transactionId);

    /**
     * Validates a typed part number for the sales rep; it pairs with onCheckValidPartNumber.
     */
    protected abstract void checkValidPartNumber(String partNumber, String srpId);

    private void saveCall() {
        // A call needs both a customer code and a visit type, and nothing is saved without them.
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
        // Each chosen address is looked up by its field text. No match gives null, and
        // keepAddresses then stores empty strings for that side.
        keepAddresses(record, address(addresses, text(actvBillAddr), BillShipAddEntity.billAddress),
                address(addresses, text(actvShippingAddr), BillShipAddEntity.address));
        // The order's items go to the bill-to and ship-to customers the call picked.
        for (PartDetails item : orderItems) {
            // These lines run after keepAddresses because it sets the bill-to and ship-to customer
            // ids read here.
            item.setStockText(record.getBillCustomerId());
            item.setAvailabilityText(record.getShipCustomerId());
        }
        record.setPostingDate(text(actvCustomerPoDate));
        record.setBillingDate(text(actvOrderValidity));
        record.setPartDetails(orderItems);
        // The call's number, the key of the TFinal it is uploaded as.
        record.setDcrAc(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date()));
        // The local save comes first, so the call is kept even if the sync below fails.
        new DailyCallDatabase(getActivity()).saveRecord(getActivity(), record);
        saveNextAppointment(text(customerCodeAutoTextView), text(tieNextAppointmentValue), nextAppointmentFlag());
        showMessage("Call saved");
        // The cart and order are cleared only after the record holding orderItems has been saved.
        cartItems.clear();
        orderItems.clear();
        refreshCart();
        // The screen tells the outcome, since this tab may be gone by the time the sync answers.
        final BaseActivity screen = (BaseActivity) getActivity();
        // The sync is started here and not awaited; saveCall returns to the recorded tab at once.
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
        redirection();
    }

    /**
     * The beat plan shows the next appointment of a customer from the contacts kept here: the
     * customer number, the next date and the flag, with the day the call was made (all yyyyMMdd).
     */
    protected void saveNextAppointment(String customerNo, String nextDate, String flag) {
        PartInfo contact = new PartInfo();
        contact.setDescription(customerNo);
        // PartInfo fields are reused: description holds the customer, category the next date,
        // branchName the flag, and totalStock today's date.
        contact.setCategory(AppUtils.toCompactSlashDate(nextDate));
        contact.setBranchName(flag);
        contact.setTotalStock(AppUtils.getCurrentDateCompact());
        ContactsDatabaseHelper contacts = new ContactsDatabaseHelper(getActivity());
        boolean known = false;
        // Every kept contact is scanned. A match on the customer number makes this an update;
        // otherwise a new contact is inserted.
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
     * The flag the contact keeps for the beat plan.
     */
    protected abstract String nextAppointmentFlag();

    /**
     * The signed-in sales rep, kept encrypted under "loginKey" at sign-in.
     */
    protected String srpId() {
        // The stored value is decrypted with the fixed key and IV. Any exception, such as a
        // detached fragment or a failed decryption, gives an empty id.
        try {
            return new CryptLib().decrypt(getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("loginKey", ""),
                    "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
        } catch (Exception e) {
            return "";
        }
    }

    private void askPartNumber() {
        final AutoCompleteTextView partNumber = new AutoCompleteTextView(getActivity());
        // The dropdown offers the numbers from keepPartStock, but any typed number may be
        // submitted.
        partNumber.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, stockParts));
        new AlertDialog.Builder(getActivity())
                .setTitle("Part number")
                .setView(partNumber)
                .setPositiveButton("Add", (dialog, which) -> {
                    // The trimmed number waits in pendingPartNumber until the validity answer
                    // reaches onCheckValidPartNumber.
                    pendingPartNumber = partNumber.getText().toString().trim();
                    if (pendingPartNumber.isEmpty()) {
                        showMessage("Please enter a part number");
                    } else {
                        checkValidPartNumber(pendingPartNumber, srpId());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create().show();
    }

    private void saveOrder() {
        // An empty cart saves nothing and leaves orderItems unchanged.
        if (cartItems.isEmpty()) {
            showMessage("Please add at least one part");
            return;
        }
        // A value of -1 means no priority is chosen. Otherwise the chosen button's trimmed text is
        // stored on each item.
        int priority = rgPriority.getCheckedRadioButtonId();
        for (CartItem cartItem : cartItems) {
            PartDetails partDetails = new PartDetails();
            // PartDetails setters are reused: priceText holds the part number and cost holds the
            // quantity as text.
            partDetails.setPriceText(cartItem.getPartNumber());
            partDetails.setCost(String.valueOf(cartItem.getQuantity()));
            partDetails.setWarrantyText(priority == -1 ? "" : text(rgPriority.findViewById(priority)));
            // The item keeps its part stock row's values under the setters saveOrderItems reads.
            EntityValue row = partRows.get(cartItem.getPartNumber());
            // An item whose part row has not arrived keeps only the part number, quantity,
            // priority and recommendation flag.
            if (row != null) {
                partDetails.setPlant(text(row, "Plant"));
                partDetails.setUnit(text(row, "Rate"));
                partDetails.setPartNumber(text(row, "Discount"));
                partDetails.setPhone(text(row, "Discountgrp"));
                partDetails.setAddress(text(row, "Key"));
                // The total, HSN code and tax texts come from the cart line, which price filled
                // from this same row.
                partDetails.setCode(cartItem.getTotalAmount().toPlainString());
                partDetails.setQuantityOrdered(cartItem.getHsnCode());
                partDetails.setTitle(cartItem.getCgstRate());
                partDetails.setRegion(cartItem.getCgstValue());
                partDetails.setOwnerName(cartItem.getUgstRate());
                partDetails.setNote(cartItem.getIgstRate());
            }
            // X marks a line added through addRecommended, whether from a recommendation screen or
            // the frequently purchased screen.
            partDetails.setEmail("fromPartRecom".equals(cartItem.getSource()) ? "X" : "");
            orderItems.add(partDetails);
        }
        // orderItems keeps growing across saves until the call is saved or setUp clears it, while
        // the cart empties after every save.
        cartItems.clear();
        refreshCart();
        showMessage("Order saved");
    }

    public void onCheckValidPartNumber(List<MaterialStatus> partQtyList) {
        // A null or empty answer, or a first entry of type E in any case, rejects the part. The
        // first entry's message is shown when it has one.
        if (partQtyList == null || partQtyList.isEmpty() || "E".equalsIgnoreCase(partQtyList.get(0).getType34())) {
            String message = partQtyList == null || partQtyList.isEmpty() ? "" : partQtyList.get(0).getMessage();
            showMessage(TextUtils.isEmpty(message) ? "Invalid part number" : message);
            return;
        }
        CartItem item = new CartItem();
        item.setPartNumber(pendingPartNumber);
        item.setQuantity(1);
        // A line is marked in stock only when its part is among the numbers keepPartStock
        // received.
        item.setInStock(stockParts.contains(pendingPartNumber));
        cartItems.add(item);
        // Pricing asks for the new part's row if none is known yet.
        priceCart();
    }

    /**
     * Parts picked in the recommendation or frequently-purchased screens join the cart.
     */
    public void onResultAddOrderToCart(String mesg, boolean response) {
        if (!response) {
            return;
        }
        // mesg names the source: FrequentlyPurchased, or one of the recommendation labels that
        // recomFrom was set from. Anything else is treated as market.
        if ("FrequentlyPurchased".equals(mesg)) {
            // Only the entries the user selected join the cart. Each becomes a new line, even if
            // that part is already there.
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
        // One pricing pass covers every line just added.
        priceCart();
    }

    private void addRecommended(String partNumber, String quantity, String type) {
        CartItem item = new CartItem();
        item.setPartNumber(partNumber);
        // An empty quantity counts as one. Any other text must be a whole number, or
        // Integer.parseInt throws NumberFormatException.
        item.setQuantity(TextUtils.isEmpty(quantity) ? 1 : Integer.parseInt(quantity));
        item.setSource("fromPartRecom");
        item.setRecommendationType(type);
        cartItems.add(item);
    }

    /**
     * A scanned or typed coupon is kept in QrcodeScanner.db for this customer and mobile, not yet
     * tied to a transaction; the list shows the codes so kept.
     */
    public void onScanQRCouponResponse(String responseCode) {
        QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(getActivity());
        String customerCode = text(customerCodeAutoTextView);
        String mobileNumber = text(actvMobileNumber);
        // Checks run in this order: a code is required, then a verified OTP for the same mobile
        // and customer, then no earlier copy of the code for that customer and mobile with an
        // empty transaction.
        if (TextUtils.isEmpty(responseCode)) {
            showMessage("Please enter the coupon code");
        } else if (!otpVerified || !mobileNumber.equals(otpMobile) || !customerCode.equals(otpCustomer)) {
            showMessage("Please verify the OTP first");
        } else if (qrCodes.hasQrCode(responseCode, customerCode, mobileNumber, "")) {
            showMessage("Coupon already scanned");
        } else {
            Coupon coupon = new Coupon();
            coupon.setQrCode(responseCode);
            coupon.setCustomerCode(customerCode);
            coupon.setMobileNumber(mobileNumber);
            // The coupon is stored with no transaction, so showCoupons lists it until a successful
            // transaction message ties it.
            qrCodes.insertQrCode(coupon);
            showCoupons();
        }
    }

    private void showCoupons() {
        QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(getActivity());
        coupons.clear();
        // Only coupons with an empty transaction are listed and counted, for the customer and
        // mobile currently in the fields.
        coupons.addAll(qrCodes.getQrCodes(text(customerCodeAutoTextView), text(actvMobileNumber), ""));
        couponAdapter.notifyDataSetChanged();
        tvTotalCoupansScanned.setText(String.valueOf(qrCodes.countQrCodes(text(customerCodeAutoTextView), text(actvMobileNumber), "")));
    }

    public void onSendOTPResponse(SendOtpResponse response) {
        showMessage(response.getMessage());
        // The OTP entry appears only on status S, in any case, while the message shows either way.
        if ("S".equalsIgnoreCase(response.getStatus())) {
            clEnterOtp.setVisibility(View.VISIBLE);
        }
    }

    public void onSendOTPFailure(String message) {
        showMessage(message);
    }

    public void onVerifyOTPResponse(StatusMessageResponse response) {
        // Each answer overwrites the flag, so a failed verification withdraws an earlier success.
        otpVerified = "S".equalsIgnoreCase(response.getStatus());
        showMessage(response.getMessage());
        if (otpVerified) {
            clQRCodeManualEntry.setVisibility(View.VISIBLE);
            showCoupons();
        }
    }

    public void onVerifyOTPFailure(String message) {
        showMessage(message);
    }

    /**
     * Once the transaction message is sent, the coupons kept for this customer and mobile are tied
     * to the transaction, which takes them off the list.
     */
    public void onSendTransMsgResponse(StatusResponse response) {
        showMessage(response.getMessage());
        // On success, every untied coupon for the current customer and mobile gets the stamp made
        // when Save QR was pressed. The refreshed list then leaves them out.
        if ("S".equalsIgnoreCase(response.getStatus())) {
            QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(getActivity());
            for (Coupon coupon : qrCodes.getQrCodeRecords(text(customerCodeAutoTextView), text(actvMobileNumber), "")) {
                qrCodes.updateQrCode(coupon, transactionId);
            }
            showCoupons();
        }
    }

    public void onSendTransMsgFailure(String message) {
        showMessage(message);
    }

    /**
     * The visit types offered, by name.
     */
    protected void showVisitTypes(List<String> names) {
        // Replaces the visit type adapter with the names given.
        visitTypeAutoTextView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, names));
    }

    public void onMobileNumberResponse(List<ContactInfo> response) {
        List<String> numbers = new ArrayList<>();
        for (ContactInfo contactInfo : response) {
            // One entry per contact, in the order given, with duplicates kept.
            numbers.add(contactInfo.getMobileNum());
        }
        actvMobileNumber.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, numbers));
    }

    public void onHubResponse(List<SalesRep> response) {
    }

    public void onPartsRecomMarket(List<MarketRecommendation> partsList) {
        // Maps each market recommendation field by field into a MarketPart, turning numbers into
        // text with String.valueOf. The list goes into CatalogCache before the answer is counted.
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
            // The pending quote quantity is stored as the open order quantity.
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

    public void onPartsRecomSeasonal(List<SeasonRecommendation> partsList) {
        // Same mapping for the seasonal list, into CustomerProfile entries kept as the cache's
        // order items.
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

    public void onPartsRecomWorkshop(List<PartsRecomWorkshop> partsList) {
        // Same mapping for the workshop list, into ReportDetail entries kept as the cache's
        // invoice items.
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
        // The screen opens on exactly the third answer after a pick. Further answers push the
        // count past three and open nothing.
        if (++recomAnswers == 3) {
            // The screen class comes from the subclass, and the picked kind travels as the from
            // extra.
            startActivity(new android.content.Intent(getActivity(), partRecomActivity()).putExtra("from", recomFrom));
        }
    }

    /**
     * The recommendation screen class each subclass opens.
     */
    protected abstract Class<?> partRecomActivity();

    public void onFrequentlyPurchasedparts(List<TabOutput> frequentlyPurchasedPartsList) {
        // An empty list shows a message and opens nothing.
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
            // The pending order and pending quote quantities go into A and B.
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
        // The list goes into PartListCache before the screen starts; onResultAddOrderToCart later
        // reads the selection back from that same cache.
        PartListCache.getInstance().setItems(parts);
        startActivity(new android.content.Intent(getActivity(), freqPurchasedPartsActivity()));
    }

    /**
     * The frequently purchased parts screen class each subclass opens.
     */
    protected abstract Class<?> freqPurchasedPartsActivity();

    public void onErrorResponse(String othrInfo, String errMessg) {
        // Hides the loading indicator and shows othrInfo as the message.
        hideLoading();
        showMessage(othrInfo);
    }

    /**
     * The part numbers in stock, offered when a part is added.
     */
    protected void keepPartStock(List<String> partNumbers) {
        // The list is replaced, not merged.
        stockParts.clear();
        stockParts.addAll(partNumbers);
    }

    public void getBelraRaRequest(List<BelraRaEntity> response) {
    }

    public void getPrismWeekSetRequest(List<WeekSchedule> weekSchedules) {
    }

    /**
     * The offered address whose text the field holds, or null.
     */
    private static BillShipAddEntity address(List<BillShipAddEntity> addresses, String text, Property property) {
        // The first offered address whose property text equals the field text wins, so duplicate
        // texts resolve to the earliest entry.
        for (BillShipAddEntity address : addresses) {
            if (value(address, property).equals(text)) {
                return address;
            }
        }
        return null;
    }

    private static String value(BillShipAddEntity address, Property property) {
        // A null address reads as an empty string, which lets keepAddresses run when no address
        // was chosen.
        return address == null ? "" : ze.g0(address.l0(property));
    }

    /**
     * Keeps the chosen bill-to and ship-to addresses in the call's *_Badd and *_Sadd columns.
     */
    private static void keepAddresses(DcrRecord record, BillShipAddEntity billTo, BillShipAddEntity shipTo) {
        // Bill-to values come from the bill-prefixed properties, and ship-to values from the plain
        // ones.
        record.setBillCustomerId(value(billTo, BillShipAddEntity.billCustomer2No));
        record.setBillHouseNo(value(billTo, BillShipAddEntity.billHouseNo));
        record.setBillStreet(value(billTo, BillShipAddEntity.billStreet));
        record.setBillCity1(value(billTo, BillShipAddEntity.billCity1));
        record.setBillCity2(value(billTo, BillShipAddEntity.billCity2));
        record.setBillRegion(value(billTo, BillShipAddEntity.billRegion));
        record.setBillPostcode(value(billTo, BillShipAddEntity.billPostalCode));
        record.setShipCustomerId(value(shipTo, BillShipAddEntity.customer2No));
        record.setShipHouseNo(value(shipTo, BillShipAddEntity.houseNo));
        record.setShipStreet(value(shipTo, BillShipAddEntity.street));
        record.setShipCity1(value(shipTo, BillShipAddEntity.city1));
        record.setShipCity2(value(shipTo, BillShipAddEntity.city2));
        record.setShipRegion(value(shipTo, BillShipAddEntity.region));
        record.setShipPostcode(value(shipTo, BillShipAddEntity.postalCode));
    }

    private static void pickDate(TextView field) {
        Calendar today = Calendar.getInstance();
        // Today's date is preselected. The picker's month is zero-based, so one is added, and day
        // and month are padded to two digits as dd/MM/yyyy.
        new DatePickerDialog(field.getContext(), (picker, year, month, day) ->
                field.setText(String.format(Locale.ENGLISH, "%02d/%02d/%d", day, month + 1, year)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the tab that is still registered clears the reference, so a newer tab that
        // registered in between stays reachable.
        if (current == this) {
            current = null;
        }
    }
}
