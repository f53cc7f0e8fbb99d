/*
 * Binds the DailyCalls fragment's views from an inflated layout root into the fragment's own
 * fields. It also routes taps on seventeen views to the fragment's single onViewClicked method.
 * The constructor does every lookup at once, and each lookup is required. It also keeps its own
 * reference to every clickable view, so that unbind can later detach the listeners. The target's
 * fields are written directly, so they are usable as soon as the constructor returns. unbind runs
 * once, when the views are no longer needed: it clears the target's view fields, removes every
 * listener and refuses any second call.
 */
package com.melrivik.digiparts.fragments.calls;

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

public class DailyCalls_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is also how unbind
   * detects a second call.
   */
  private DailyCalls target;

  /**
   * Each of the seventeen View fields below holds one clickable view found by the constructor,
   * kept so unbind can set its listener back to null. Four of them (btn_cancel, issue_btn_cancel,
   * btnSubmitQR, btn_freq_purchased_parts) have no matching field on the target, so this binding
   * is their only holder.
   */
  private View btnGenerateOTPview;

  private View ImgViewQRCodeview;

  private View btnAddQRview;

  private View btnResendOTPview;

  private View imgbtnAddview;

  private View imgbtnDropDownview;

  private View actvCustomerPoDateview;

  private View actvOrderValidityview;

  private View callsCustDataCancelview;

  private View ivFastMovingItemsview;

  private View btnSaveCustomerview;

  private View btnSaveOrderview;

  private View btnSaveQRview;

  private View btnCancelview;

  private View issueBtnCancelview;

  private View btnSubmitQRview;

  private View btnFreqPurchasedPartsview;

  /**
   * source is the inflated root and must contain every id looked up below. A missing id, or a view
   * of the wrong class, makes ButterKnife throw IllegalStateException during construction, so the
   * layout and this list must change together. Target fields are assigned from this class, so they
   * cannot be private on DailyCalls.
   */
  public DailyCalls_ViewBinding(final DailyCalls target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the target field where there
    // is one, stored in this binding, then given a listener.
    View view;
    // The quoted description only feeds the exception message, naming the field that could not be
    // bound.
    target.scrollviewDailyCalls = Utils.findRequiredViewAsType(source, R.id.scrollview_daily_calls, "field 'scrollviewDailyCalls'", ScrollView.class);
    target.radioGroupMenu = Utils.findRequiredViewAsType(source, R.id.radioGroup_menu, "field 'radioGroupMenu'", RadioGroup.class);
    // A field named ViewFlipper shares its name with the widget class, so inside DailyCalls the
    // bare name ViewFlipper may resolve to this field rather than to the type.
    target.ViewFlipper = Utils.findRequiredViewAsType(source, R.id.ViewFlipper, "field 'ViewFlipper'", ViewFlipper.class);
    target.clErrorLayoutDailyCalls = Utils.findRequiredViewAsType(source, R.id.clErrorLayoutDailyCalls, "field 'clErrorLayoutDailyCalls'", ConstraintLayout.class);
    target.clMainLayoutDailyCalls = Utils.findRequiredViewAsType(source, R.id.clMainLayoutDailyCalls, "field 'clMainLayoutDailyCalls'", ConstraintLayout.class);
    target.tvErrorMsgDailyCalls = Utils.findRequiredViewAsType(source, R.id.tvErrorMsgDailyCalls, "field 'tvErrorMsgDailyCalls'", TextView.class);
    target.mobileAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_mobile_auto_text_view, "field 'mobileAutoTextView'", AutoCompleteTextView.class);
    target.ownerNameAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_owner_name_auto_text_view, "field 'ownerNameAutoTextView'", AutoCompleteTextView.class);
    target.customerCodeAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_customer_code_auto_text_view, "field 'customerCodeAutoTextView'", AutoCompleteTextView.class);
    target.visitTypeAutoTextView = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_visit_type_auto_text_view, "field 'visitTypeAutoTextView'", AutoCompleteTextView.class);
    target.tieCustomerClass = Utils.findRequiredViewAsType(source, R.id.tieCustomerClass, "field 'tieCustomerClass'", TextInputEditText.class);
    target.tieCustomerCategory = Utils.findRequiredViewAsType(source, R.id.tieCustomerCategory, "field 'tieCustomerCategory'", TextInputEditText.class);
    target.tieCustomerType = Utils.findRequiredViewAsType(source, R.id.tieCustomerType, "field 'tieCustomerType'", TextInputEditText.class);
    target.tieCustomerHub = Utils.findRequiredViewAsType(source, R.id.tieCustomerHub, "field 'tieCustomerHub'", TextInputEditText.class);
    target.tieAlBusiness = Utils.findRequiredViewAsType(source, R.id.tieAlBusiness, "field 'tieAlBusiness'", TextInputEditText.class);
    target.tieAlFleetSize = Utils.findRequiredViewAsType(source, R.id.tieAlFleetSize, "field 'tieAlFleetSize'", TextInputEditText.class);
    target.tieCustomerCounterBusiness = Utils.findRequiredViewAsType(source, R.id.tieCustomerCounterBusiness, "field 'tieCustomerCounterBusiness'", TextInputEditText.class);
    target.tieJobsPerMonth = Utils.findRequiredViewAsType(source, R.id.tieJobsPerMonth, "field 'tieJobsPerMonth'", TextInputEditText.class);
    target.tieCustomerSapCode = Utils.findRequiredViewAsType(source, R.id.tieCustomerSapCode, "field 'tieCustomerSapCode'", TextInputEditText.class);
    // Several fields take ids with different names, for example tieCallDateValue from
    // call_date_value_edit_text and actvMobileNumber from actvMobileNumberQR. Renaming either the
    // field or the id means editing the matching line here.
    target.tieCallDateValue = Utils.findRequiredViewAsType(source, R.id.call_date_value_edit_text, "field 'tieCallDateValue'", TextInputEditText.class);
    target.tieNextAppointmentValue = Utils.findRequiredViewAsType(source, R.id.next_appointment_date_value, "field 'tieNextAppointmentValue'", TextInputEditText.class);
    target.tieRemarks = Utils.findRequiredViewAsType(source, R.id.tieRemarks, "field 'tieRemarks'", TextInputEditText.class);
    target.actvCallType = Utils.findRequiredViewAsType(source, R.id.actvCallType, "field 'actvCallType'", AutoCompleteTextView.class);
    target.tieCustomerPayment = Utils.findRequiredViewAsType(source, R.id.tieCustomerPayment, "field 'tieCustomerPayment'", TextInputEditText.class);
    target.tilCustomerPayment = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_payment, "field 'tilCustomerPayment'", TextInputLayout.class);
    target.actvMobileNumber = Utils.findRequiredViewAsType(source, R.id.actvMobileNumberQR, "field 'actvMobileNumber'", AutoCompleteTextView.class);
    target.clGenerateOTP = Utils.findRequiredViewAsType(source, R.id.clGenerateOTP, "field 'clGenerateOTP'", ConstraintLayout.class);
    target.clEnterOtp = Utils.findRequiredViewAsType(source, R.id.clEnterOtp, "field 'clEnterOtp'", ConstraintLayout.class);
    target.clQRCodeManualEntry = Utils.findRequiredViewAsType(source, R.id.clQRCodeManualEntry, "field 'clQRCodeManualEntry'", ConstraintLayout.class);
    target.edtOTP = Utils.findRequiredViewAsType(source, R.id.edtOTP, "field 'edtOTP'", EditText.class);
    target.edtCoupon = Utils.findRequiredViewAsType(source, R.id.edtCoupon, "field 'edtCoupon'", EditText.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rvCouapons, "field 'rvCoupons'", RecyclerView.class);
    target.tvTotalCoupansScanned = Utils.findRequiredViewAsType(source, R.id.tvTotalCoupansScanned, "field 'tvTotalCoupansScanned'", TextView.class);
    target.tvMobileNoLbl = Utils.findRequiredViewAsType(source, R.id.tvMobileNoLbl, "field 'tvMobileNoLbl'", TextView.class);
    // Clickable views that also have a target field take two steps. findRequiredView fails on a
    // missing id, then castView checks the type. The description names both the field and the
    // method, so either failure points at both.
    view = Utils.findRequiredView(source, R.id.btn_generateOTP, "field 'btnGenerateOTP' and method 'onViewClicked'");
    target.btnGenerateOTP = Utils.castView(view, R.id.btn_generateOTP, "field 'btnGenerateOTP'", TextView.class);
    // Kept only so unbind can remove the listener later.
    btnGenerateOTPview = view;
    // Every listener forwards the tapped view to the same onViewClicked, which must tell the
    // seventeen sources apart from v alone. DebouncingOnClickListener drops clicks that arrive
    // before the main thread has run the re-enable it posts after an accepted click. In
    // ButterKnife that flag is static, so a tap on one bound view briefly blocks taps on any
    // other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same four steps as above for each clickable view; only the id, the field and the target type
    // change.
    view = Utils.findRequiredView(source, R.id.ImgViewQRCode, "field 'ImgViewQRCode' and method 'onViewClicked'");
    target.ImgViewQRCode = Utils.castView(view, R.id.ImgViewQRCode, "field 'ImgViewQRCode'", ImageView.class);
    ImgViewQRCodeview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddQR, "field 'btnAddQR' and method 'onViewClicked'");
    target.btnAddQR = Utils.castView(view, R.id.btnAddQR, "field 'btnAddQR'", Button.class);
    btnAddQRview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendOTP, "field 'btnResendOTP' and method 'onViewClicked'");
    target.btnResendOTP = Utils.castView(view, R.id.btnResendOTP, "field 'btnResendOTP'", Button.class);
    btnResendOTPview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Radio groups and radio buttons get no listener here, so this binding reports no change of
    // their checked state.
    target.radioGroup_PartRecom = Utils.findRequiredViewAsType(source, R.id.radioGroup_PartRecom, "field 'radioGroup_PartRecom'", RadioGroup.class);
    target.rbMarket = Utils.findRequiredViewAsType(source, R.id.rbMarket, "field 'rbMarket'", RadioButton.class);
    target.rbSeasonal = Utils.findRequiredViewAsType(source, R.id.rbSeasonal, "field 'rbSeasonal'", RadioButton.class);
    target.rbWorkshop = Utils.findRequiredViewAsType(source, R.id.rbWorkshop, "field 'rbWorkshop'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_add, "field 'imgbtnAdd' and method 'onViewClicked'");
    target.imgbtnAdd = Utils.castView(view, R.id.imgbtn_add, "field 'imgbtnAdd'", ImageView.class);
    imgbtnAddview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id iv_dailycalls_dropdown_old is bound to the field imgbtnDropDown, as with
    // til_shipping_addr_old and til_bill_addr_old below. The error text uses the field name, so
    // search by field when a lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_dailycalls_dropdown_old, "field 'imgbtnDropDown' and method 'onViewClicked'");
    target.imgbtnDropDown = Utils.castView(view, R.id.iv_dailycalls_dropdown_old, "field 'imgbtnDropDown'", ImageView.class);
    imgbtnDropDownview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbLow = Utils.findRequiredViewAsType(source, R.id.rb_low, "field 'rbLow'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbHigh = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rbHigh'", RadioButton.class);
    target.rgPriority = Utils.findRequiredViewAsType(source, R.id.rg_priority, "field 'rgPriority'", RadioGroup.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    // rvOrderDetails is typed as ListView, so the view at rv_order_details must be a ListView or
    // subclass, or castView throws.
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rvOrderDetails'", ListView.class);
    target.actvShippingAddr = Utils.findRequiredViewAsType(source, R.id.actv_shipping_addr, "field 'actvShippingAddr'", AppCompatAutoCompleteTextView.class);
    target.tilShippingAddr = Utils.findRequiredViewAsType(source, R.id.til_shipping_addr_old, "field 'tilShippingAddr'", TextInputLayout.class);
    target.actvBillAddr = Utils.findRequiredViewAsType(source, R.id.actv_bill_addr, "field 'actvBillAddr'", AppCompatAutoCompleteTextView.class);
    target.tilBillAddr = Utils.findRequiredViewAsType(source, R.id.til_bill_addr_old, "field 'tilBillAddr'", TextInputLayout.class);
    // The PO date and order validity text views are click targets too, so a tap on either also
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.actv_customer_po_date, "field 'actvCustomerPoDate' and method 'onViewClicked'");
    target.actvCustomerPoDate = Utils.castView(view, R.id.actv_customer_po_date, "field 'actvCustomerPoDate'", AppCompatAutoCompleteTextView.class);
    actvCustomerPoDateview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_order_validity, "field 'actvOrderValidity' and method 'onViewClicked'");
    target.actvOrderValidity = Utils.castView(view, R.id.actv_order_validity, "field 'actvOrderValidity'", AppCompatAutoCompleteTextView.class);
    actvOrderValidityview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.til_cust_name = Utils.findRequiredViewAsType(source, R.id.calls_daily_calls_til_owner_name, "field 'til_cust_name'", TextInputLayout.class);
    // The id calls_daily_calls_btn_cancel feeds callsCustDataCancel. A separate btn_cancel is
    // bound further down without a field, and both end up in onViewClicked.
    view = Utils.findRequiredView(source, R.id.calls_daily_calls_btn_cancel, "field 'callsCustDataCancel' and method 'onViewClicked'");
    target.callsCustDataCancel = Utils.castView(view, R.id.calls_daily_calls_btn_cancel, "field 'callsCustDataCancel'", Button.class);
    callsCustDataCancelview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fast_moving_items, "field 'ivFastMovingItems' and method 'onViewClicked'");
    target.ivFastMovingItems = Utils.castView(view, R.id.iv_fast_moving_items, "field 'ivFastMovingItems'", ImageView.class);
    ivFastMovingItemsview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // calls_daily_calls_btn_save feeds btnSaveCustomer, distinct from btn_save_order bound just
    // below as btnSaveOrder.
    view = Utils.findRequiredView(source, R.id.calls_daily_calls_btn_save, "field 'btnSaveCustomer' and method 'onViewClicked'");
    target.btnSaveCustomer = Utils.castView(view, R.id.calls_daily_calls_btn_save, "field 'btnSaveCustomer'", Button.class);
    btnSaveCustomerview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_order, "field 'btnSaveOrder' and method 'onViewClicked'");
    target.btnSaveOrder = Utils.castView(view, R.id.btn_save_order, "field 'btnSaveOrder'", Button.class);
    btnSaveOrderview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveQR, "field 'btnSaveQR' and method 'onViewClicked'");
    target.btnSaveQR = Utils.castView(view, R.id.btnSaveQR, "field 'btnSaveQR'", Button.class);
    btnSaveQRview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four clickable views exist only for their clicks. The description says just method,
    // no target field is written, and the View is held solely in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_btn_cancel, "method 'onViewClicked'");
    issueBtnCancelview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitQR, "method 'onViewClicked'");
    btnSubmitQRview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_freq_purchased_parts, "method 'onViewClicked'");
    btnFreqPurchasedPartsview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called once, and only after the fragment stops using its bound views. Afterwards every
   * target field listed below reads null.
   */
  @Override
  public void unbind() {
    DailyCalls target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so even if one of them throws, a later call still hits the
    // guard.
    this.target = null;

    // Nulling the target's fields lets the view tree be collected while the fragment instance
    // lives on. Fragment code that touches these fields after unbind sees null.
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
    target.tieCustomerCategory = null;
    target.tieCustomerType = null;
    target.tieCustomerHub = null;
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

    // Each stored view is non-null here, because the constructor either set all seventeen or
    // threw. Removing the listener drops the anonymous class, and with it its captured reference
    // to the target; then the field itself is cleared.
    btnGenerateOTPview.setOnClickListener(null);
    btnGenerateOTPview = null;
    ImgViewQRCodeview.setOnClickListener(null);
    ImgViewQRCodeview = null;
    btnAddQRview.setOnClickListener(null);
    btnAddQRview = null;
    btnResendOTPview.setOnClickListener(null);
    btnResendOTPview = null;
    imgbtnAddview.setOnClickListener(null);
    imgbtnAddview = null;
    imgbtnDropDownview.setOnClickListener(null);
    imgbtnDropDownview = null;
    actvCustomerPoDateview.setOnClickListener(null);
    actvCustomerPoDateview = null;
    actvOrderValidityview.setOnClickListener(null);
    actvOrderValidityview = null;
    callsCustDataCancelview.setOnClickListener(null);
    callsCustDataCancelview = null;
    ivFastMovingItemsview.setOnClickListener(null);
    ivFastMovingItemsview = null;
    btnSaveCustomerview.setOnClickListener(null);
    btnSaveCustomerview = null;
    btnSaveOrderview.setOnClickListener(null);
    btnSaveOrderview = null;
    btnSaveQRview.setOnClickListener(null);
    btnSaveQRview = null;
    // The four views with no target field are released only here.
    btnCancelview.setOnClickListener(null);
    btnCancelview = null;
    issueBtnCancelview.setOnClickListener(null);
    issueBtnCancelview = null;
    btnSubmitQRview.setOnClickListener(null);
    btnSubmitQRview = null;
    btnFreqPurchasedPartsview.setOnClickListener(null);
    btnFreqPurchasedPartsview = null;
  }
}
