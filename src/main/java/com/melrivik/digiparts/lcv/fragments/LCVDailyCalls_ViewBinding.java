/*
 * ButterKnife-style view binding for the LCVDailyCalls fragment. The constructor looks up each
 * layout view by resource id, assigns it to the matching field of the fragment, and attaches a
 * debouncing click listener to each clickable view. Every click listener forwards to the
 * fragment's single onViewClicked method, so that method must tell views apart itself. This class
 * keeps its own reference to each clicked view so that unbind can detach the listeners later. Call
 * the constructor once after the layout is inflated and unbind once when the view is torn down; a
 * second unbind throws.
 */
package com.melrivik.digiparts.lcv.fragments;

import android.view.View;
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

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements Unbinder so the owner can release every bound view through one unbind call. It holds
 * the fragment only between construction and unbind.
 */
public class LCVDailyCalls_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private LCVDailyCalls target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can set that
   * listener back to null. Four of them (cancelView, issueCancelView, submitQRView,
   * freqPurchasedPartsView) are the only link to their view, because the fragment has no field for
   * those.
   */
  private View generateOTPView;

  private View imgViewQRCodeView;

  private View addQRView;

  private View resendOTPView;

  private View addImageView;

  private View dropDownView;

  private View customerPoDateView;

  private View orderValidityView;

  private View cancelCustDataView;

  private View fastMovingItemsView;

  private View saveCustomerView;

  private View saveOrderView;

  private View saveQRView;

  private View cancelView;

  private View issueCancelView;

  private View submitQRView;

  private View freqPurchasedPartsView;

  /**
   * Binds every view in one pass over source, which must be the inflated layout containing all the
   * listed ids. Lookups run in order, so the first missing or wrongly typed view aborts
   * construction, leaving the fragment fields partly assigned and no listener on the views that
   * come later.
   */
  public LCVDailyCalls_ViewBinding(final LCVDailyCalls target, View source) {
    this.target = target;

    // One scratch variable, reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent and names the
    // field from the description string. A view of a different class fails the cast instead, so
    // each layout view must match the declared type.
    target.scrollviewDailyCalls = Utils.findRequiredViewAsType(source, R.id.scrollview_daily_calls, "field 'scrollviewDailyCalls'", ScrollView.class);
    target.radioGroupMenu = Utils.findRequiredViewAsType(source, R.id.radioGroup_menu, "field 'radioGroupMenu'", RadioGroup.class);
    target.ViewFlipper = Utils.findRequiredViewAsType(source, R.id.ViewFlipper, "field 'ViewFlipper'", ViewFlipper.class);
    target.clErrorLayoutDailyCalls = Utils.findRequiredViewAsType(source, R.id.clErrorLayoutDailyCalls, "field 'clErrorLayoutDailyCalls'", ConstraintLayout.class);
    target.clMainLayoutDailyCalls = Utils.findRequiredViewAsType(source, R.id.clMainLayoutDailyCalls, "field 'clMainLayoutDailyCalls'", ConstraintLayout.class);
    target.tvErrorMsgDailyCalls = Utils.findRequiredViewAsType(source, R.id.tvErrorMsgDailyCalls, "field 'tvErrorMsgDailyCalls'", TextView.class);
    target.mobileAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_mobile_auto_text_view, "field 'mobileAutoTextView'", AutoCompleteTextView.class);
    target.ownerNameAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_owner_name_auto_text_view, "field 'ownerNameAutoTextView'", AutoCompleteTextView.class);
    target.customerCodeAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_customer_code_auto_text_view, "field 'customerCodeAutoTextView'", AutoCompleteTextView.class);
    target.visitTypeAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_visit_type_auto_text_view, "field 'visitTypeAutoTextView'", AutoCompleteTextView.class);
    target.tieCustomerClass = Utils.findRequiredViewAsType(source, R.id.tieCustomerClass, "field 'tieCustomerClass'", TextInputEditText.class);
    target.tieCustomerType = Utils.findRequiredViewAsType(source, R.id.tieCustomerType, "field 'tieCustomerType'", TextInputEditText.class);
    target.tieAlBusiness = Utils.findRequiredViewAsType(source, R.id.tieAlBusiness, "field 'tieAlBusiness'", TextInputEditText.class);
    target.tieAlFleetSize = Utils.findRequiredViewAsType(source, R.id.tieAlFleetSize, "field 'tieAlFleetSize'", TextInputEditText.class);
    target.tieCustomerCounterBusiness = Utils.findRequiredViewAsType(source, R.id.tieCustomerCounterBusiness, "field 'tieCustomerCounterBusiness'", TextInputEditText.class);
    target.tieJobsPerMonth = Utils.findRequiredViewAsType(source, R.id.tieJobsPerMonth, "field 'tieJobsPerMonth'", TextInputEditText.class);
    target.tieCustomerSapCode = Utils.findRequiredViewAsType(source, R.id.tieCustomerSapCode, "field 'tieCustomerSapCode'", TextInputEditText.class);
    target.tieCallDateValue = Utils.findRequiredViewAsType(source, R.id.call_date_value_edit_text, "field 'tieCallDateValue'", TextInputEditText.class);
    target.tieNextAppointmentValue = Utils.findRequiredViewAsType(source, R.id.next_appointment_date_value, "field 'tieNextAppointmentValue'", TextInputEditText.class);
    target.tieRemarks = Utils.findRequiredViewAsType(source, R.id.tieRemarks, "field 'tieRemarks'", TextInputEditText.class);
    target.actvCallType = Utils.findRequiredViewAsType(source, R.id.actvCallType, "field 'actvCallType'", AutoCompleteTextView.class);
    target.tieCustomerPayment = Utils.findRequiredViewAsType(source, R.id.tieCustomerPayment, "field 'tieCustomerPayment'", TextInputEditText.class);
    // The field name and the resource id differ here, as they do in several bindings below; the id
    // passed decides which view is bound, whatever the field is called.
    target.tilCustomerPayment = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_payment, "field 'tilCustomerPayment'", TextInputLayout.class);
    target.actvMobileNumber = Utils.findRequiredViewAsType(source, R.id.actvMobileNumberQR, "field 'actvMobileNumber'", AutoCompleteTextView.class);
    target.clGenerateOTP = Utils.findRequiredViewAsType(source, R.id.clGenerateOTP, "field 'clGenerateOTP'", ConstraintLayout.class);
    target.clEnterOtp = Utils.findRequiredViewAsType(source, R.id.clEnterOtp, "field 'clEnterOtp'", ConstraintLayout.class);
    target.clQRCodeManualEntry = Utils.findRequiredViewAsType(source, R.id.clQRCodeManualEntry, "field 'clQRCodeManualEntry'", ConstraintLayout.class);
    target.edtOTP = Utils.findRequiredViewAsType(source, R.id.edtOTP, "field 'edtOTP'", EditText.class);
    target.edtCoupon = Utils.findRequiredViewAsType(source, R.id.edtCoupon, "field 'edtCoupon'", EditText.class);
    // The resource id is rvCouapons while the field is rvCoupons; renaming either one must keep
    // the pair in step.
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rvCouapons, "field 'rvCoupons'", RecyclerView.class);
    target.tvTotalCoupansScanned = Utils.findRequiredViewAsType(source, R.id.tvTotalCoupansScanned, "field 'tvTotalCoupansScanned'", TextView.class);
    target.tvMobileNoLbl = Utils.findRequiredViewAsType(source, R.id.tvMobileNoLbl, "field 'tvMobileNoLbl'", TextView.class);
    // Clickable views are bound in two steps: findRequiredView fetches the plain View, castView
    // checks its type for the field, and the same View object then gets the listener. The
    // description names both the field and the method so an error message points at either.
    view = Utils.findRequiredView(source, R.id.btn_generateOTP, "field 'btnGenerateOTP' and method 'onViewClicked'");
    target.btnGenerateOTP = Utils.castView(view, R.id.btn_generateOTP, "field 'btnGenerateOTP'", TextView.class);
    // Kept so unbind can reach this view after the fragment's own field has been set to null.
    generateOTPView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on a button such as generate OTP reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click listeners in this constructor end up here; the fragment tells the source apart
        // by the passed view, typically by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgViewQRCode, "field 'ImgViewQRCode' and method 'onViewClicked'");
    target.ImgViewQRCode = Utils.castView(view, R.id.ImgViewQRCode, "field 'ImgViewQRCode'", ImageView.class);
    imgViewQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddQR, "field 'btnAddQR' and method 'onViewClicked'");
    target.btnAddQR = Utils.castView(view, R.id.btnAddQR, "field 'btnAddQR'", Button.class);
    addQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendOTP, "field 'btnResendOTP' and method 'onViewClicked'");
    target.btnResendOTP = Utils.castView(view, R.id.btnResendOTP, "field 'btnResendOTP'", Button.class);
    resendOTPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup_PartRecom = Utils.findRequiredViewAsType(source, R.id.radioGroup_PartRecom, "field 'radioGroup_PartRecom'", RadioGroup.class);
    target.rbMarket = Utils.findRequiredViewAsType(source, R.id.rbMarket, "field 'rbMarket'", RadioButton.class);
    target.rbSeasonal = Utils.findRequiredViewAsType(source, R.id.rbSeasonal, "field 'rbSeasonal'", RadioButton.class);
    target.rbWorkshop = Utils.findRequiredViewAsType(source, R.id.rbWorkshop, "field 'rbWorkshop'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_add, "field 'imgbtnAdd' and method 'onViewClicked'");
    target.imgbtnAdd = Utils.castView(view, R.id.imgbtn_add, "field 'imgbtnAdd'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound from the id with the _old suffix, so the dropdown field points at that view, not at
    // some other dropdown in the layout.
    view = Utils.findRequiredView(source, R.id.iv_dailycalls_dropdown_old, "field 'imgbtnDropDown' and method 'onViewClicked'");
    target.imgbtnDropDown = Utils.castView(view, R.id.iv_dailycalls_dropdown_old, "field 'imgbtnDropDown'", ImageView.class);
    dropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbLow = Utils.findRequiredViewAsType(source, R.id.rb_low, "field 'rbLow'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbHigh = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rbHigh'", RadioButton.class);
    target.rgPriority = Utils.findRequiredViewAsType(source, R.id.rg_priority, "field 'rgPriority'", RadioGroup.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    // Declared as a ListView despite the rv prefix; the layout view must be a ListView or the type
    // check throws.
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rvOrderDetails'", ListView.class);
    target.actvShippingAddr = Utils.findRequiredViewAsType(source, R.id.actv_shipping_addr, "field 'actvShippingAddr'", AppCompatAutoCompleteTextView.class);
    target.tilShippingAddr = Utils.findRequiredViewAsType(source, R.id.til_shipping_addr_old, "field 'tilShippingAddr'", TextInputLayout.class);
    target.actvBillAddr = Utils.findRequiredViewAsType(source, R.id.actv_bill_addr, "field 'actvBillAddr'", AppCompatAutoCompleteTextView.class);
    target.tilBillAddr = Utils.findRequiredViewAsType(source, R.id.til_bill_addr_old, "field 'tilBillAddr'", TextInputLayout.class);
    // This text field is clickable, so a tap goes to onViewClicked, which can, for example, open a
    // date chooser rather than typing.
    view = Utils.findRequiredView(source, R.id.actv_customer_po_date, "field 'actvCustomerPoDate' and method 'onViewClicked'");
    target.actvCustomerPoDate = Utils.castView(view, R.id.actv_customer_po_date, "field 'actvCustomerPoDate'", AppCompatAutoCompleteTextView.class);
    customerPoDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_order_validity, "field 'actvOrderValidity' and method 'onViewClicked'");
    target.actvOrderValidity = Utils.castView(view, R.id.actv_order_validity, "field 'actvOrderValidity'", AppCompatAutoCompleteTextView.class);
    orderValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.til_cust_name = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_til_owner_name, "field 'til_cust_name'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.calls_daily_calls_btn_cancel, "field 'callsCustDataCancel' and method 'onViewClicked'");
    target.callsCustDataCancel = Utils.castView(view, R.id.calls_daily_calls_btn_cancel, "field 'callsCustDataCancel'", Button.class);
    cancelCustDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fast_moving_items, "field 'ivFastMovingItems' and method 'onViewClicked'");
    target.ivFastMovingItems = Utils.castView(view, R.id.iv_fast_moving_items, "field 'ivFastMovingItems'", ImageView.class);
    fastMovingItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calls_daily_calls_btn_save, "field 'btnSaveCustomer' and method 'onViewClicked'");
    target.btnSaveCustomer = Utils.castView(view, R.id.calls_daily_calls_btn_save, "field 'btnSaveCustomer'", Button.class);
    saveCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_order, "field 'btnSaveOrder' and method 'onViewClicked'");
    target.btnSaveOrder = Utils.castView(view, R.id.btn_save_order, "field 'btnSaveOrder'", Button.class);
    saveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveQR, "field 'btnSaveQR' and method 'onViewClicked'");
    target.btnSaveQR = Utils.castView(view, R.id.btnSaveQR, "field 'btnSaveQR'", Button.class);
    saveQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get only a listener and no fragment field, so the fragment reaches
    // them solely through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_btn_cancel, "method 'onViewClicked'");
    issueCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitQR, "method 'onViewClicked'");
    submitQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_freq_purchased_parts, "method 'onViewClicked'");
    freqPurchasedPartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LCVDailyCalls target = this.target;
    // A second call finds target already null and fails fast instead of nulling fields on a
    // fragment that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding object itself keeps no hold on the
    // fragment afterwards.
    this.target = null;

    // Every field assigned in the constructor is reset so that the fragment keeps no stale view
    // references after unbind.
    target.scrollviewDailyCalls = null;
    target.radioGroupMenu = null;
    target.ViewFlipper = null;
    target.clErrorLayoutDailyCalls = null;
    target.clMainLayoutDailyCalls = null;
    target.tvErrorMsgDailyCalls = null;
    target.mobileAutoTextView = null;
    target.ownerNameAutoTextView = null;
    target.customerCodeAutoTextView = null;
    target.visitTypeAutoTextView = null;
    target.tieCustomerClass = null;
    target.tieCustomerType = null;
    target.tieAlBusiness = null;
    target.tieAlFleetSize = null;
    target.tieCustomerCounterBusiness = null;
    target.tieJobsPerMonth = null;
    target.tieCustomerSapCode = null;
    target.tieCallDateValue = null;
    target.tieNextAppointmentValue = null;
    target.tieRemarks = null;
    target.actvCallType = null;
    target.tieCustomerPayment = null;
    target.tilCustomerPayment = null;
    target.actvMobileNumber = null;
    target.clGenerateOTP = null;
    target.clEnterOtp = null;
    target.clQRCodeManualEntry = null;
    target.edtOTP = null;
    target.edtCoupon = null;
    target.rvCoupons = null;
    target.tvTotalCoupansScanned = null;
    target.tvMobileNoLbl = null;
    target.btnGenerateOTP = null;
    target.ImgViewQRCode = null;
    target.btnAddQR = null;
    target.btnResendOTP = null;
    target.radioGroup_PartRecom = null;
    target.rbMarket = null;
    target.rbSeasonal = null;
    target.rbWorkshop = null;
    target.imgbtnAdd = null;
    target.imgbtnDropDown = null;
    target.rbLow = null;
    target.rbNormal = null;
    target.rbHigh = null;
    target.rgPriority = null;
    target.tvPriority = null;
    target.rvOrderDetails = null;
    target.actvShippingAddr = null;
    target.tilShippingAddr = null;
    target.actvBillAddr = null;
    target.tilBillAddr = null;
    target.actvCustomerPoDate = null;
    target.actvOrderValidity = null;
    target.til_cust_name = null;
    target.callsCustDataCancel = null;
    target.ivFastMovingItems = null;
    target.btnSaveCustomer = null;
    target.btnSaveOrder = null;
    target.btnSaveQR = null;

    // Each anonymous listener captures the fragment, so removing it from the view breaks the link
    // from view to fragment. These calls assume the constructor finished; after a failed
    // constructor the fields may be null.
    generateOTPView.setOnClickListener(null);
    // Dropping the view reference too lets the view be collected together with its layout.
    generateOTPView = null;
    imgViewQRCodeView.setOnClickListener(null);
    imgViewQRCodeView = null;
    addQRView.setOnClickListener(null);
    addQRView = null;
    resendOTPView.setOnClickListener(null);
    resendOTPView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    dropDownView.setOnClickListener(null);
    dropDownView = null;
    customerPoDateView.setOnClickListener(null);
    customerPoDateView = null;
    orderValidityView.setOnClickListener(null);
    orderValidityView = null;
    cancelCustDataView.setOnClickListener(null);
    cancelCustDataView = null;
    fastMovingItemsView.setOnClickListener(null);
    fastMovingItemsView = null;
    saveCustomerView.setOnClickListener(null);
    saveCustomerView = null;
    saveOrderView.setOnClickListener(null);
    saveOrderView = null;
    saveQRView.setOnClickListener(null);
    saveQRView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    issueCancelView.setOnClickListener(null);
    issueCancelView = null;
    submitQRView.setOnClickListener(null);
    submitQRView = null;
    freqPurchasedPartsView.setOnClickListener(null);
    freqPurchasedPartsView = null;
  }
}
