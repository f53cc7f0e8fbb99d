/*
 * Binds the views of an analytics screen layout to fields of an LBWAnalytics instance, and later
 * releases them. The constructor looks up every view by resource id under the given root view and
 * writes it into the target's fields. For five of those views it also attaches click listeners
 * that forward to the target's single onViewClicked handler. unbind() reverses this by nulling
 * every target field and detaching those listeners. unbind() may run only once per binding, after
 * the constructor.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Acts as the Butter Knife Unbinder handed back to the owner of the target. The owner keeps it
 * from binding until the target's views are torn down and then calls unbind().
 */
public class LBWAnalytics_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(), which sets it to null. That null is how a second
   * unbind() call is detected and rejected.
   */
  private LBWAnalytics target;

  /**
   * Each of these five fields keeps its own reference to a view that has a click listener.
   * unbind() nulls the target's fields before it removes listeners, so it needs these copies to
   * reach the views.
   */
  private View btnLbwDropdownView;

  private View tieLbwFromView;

  private View tieLbwToView;

  private View btnLbwSearchView;

  private View btnLbwClearView;

  /**
   * Every lookup here is required. If source has no view with a given id, or the view has the
   * wrong class, the Butter Knife utilities throw, so source must be the inflated root of the
   * matching layout. The bindings run in a fixed order, and a failure partway leaves earlier
   * target fields already set.
   */
  public LBWAnalytics_ViewBinding(LBWAnalytics target, View source) {
    this.target = target;

    // This local is reused for each view that needs both a field and a click listener. After each
    // such view is bound, the same reference is copied into the matching stored field.
    View view;
    // The quoted description is used only to build the error message if the id is missing. It
    // names both the field and the handler that depend on the view.
    view = Utils.findRequiredView(source, R.id.btn_lbw_dropdown, "field 'btnLbwDropdown' and method 'onViewClicked'");
    // castView checks the already-found view against ImageView and throws with the field name on a
    // mismatch. This is why the lookup and the cast are split for views that also need a listener.
    target.btnLbwDropdown = Utils.castView(view, R.id.btn_lbw_dropdown, "field 'btnLbwDropdown'", ImageView.class);
    btnLbwDropdownView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending. This guards the handler against double taps that would otherwise run it twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the five listeners calls the same target method with the clicked view.
        // onViewClicked must therefore tell the sources apart by something on v, such as its id.
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which combines the required lookup
    // and the type check in one call. It throws the same way when the id is absent or the class
    // differs.
    target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
    target.constraintLayoutPartsTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayout_parts_title, "field 'constraintLayoutPartsTitle'", ConstraintLayout.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.rgLbw1 = Utils.findRequiredViewAsType(source, R.id.rg_lbw_1, "field 'rgLbw1'", RadioGroup.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.rgLbw2 = Utils.findRequiredViewAsType(source, R.id.rg_lbw_2, "field 'rgLbw2'", RadioGroup.class);
    // The two text input fields (from and to) get click listeners too. A tap on either goes to the
    // same onViewClicked as the buttons, rather than being handled only as text entry.
    view = Utils.findRequiredView(source, R.id.tie_lbw_from, "field 'tieLbwFrom' and method 'onViewClicked'");
    target.tieLbwFrom = Utils.castView(view, R.id.tie_lbw_from, "field 'tieLbwFrom'", TextInputEditText.class);
    tieLbwFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each input field is paired with its surrounding TextInputLayout, bound as a separate target
    // field. The code can then work with the wrapper separately from the inner field.
    target.tilLbwFrom = Utils.findRequiredViewAsType(source, R.id.til_lbw_from, "field 'tilLbwFrom'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tie_lbw_to, "field 'tieLbwTo' and method 'onViewClicked'");
    target.tieLbwTo = Utils.castView(view, R.id.tie_lbw_to, "field 'tieLbwTo'", TextInputEditText.class);
    tieLbwToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tilLbwTo = Utils.findRequiredViewAsType(source, R.id.til_lbw_to, "field 'tilLbwTo'", TextInputLayout.class);
    // The customer code and name fields are bound as AutoCompleteTextView, even though their names
    // start with tie like the TextInputEditText date fields. Code using them must treat them as
    // AutoCompleteTextView.
    target.tieLbwCustomerCode = Utils.findRequiredViewAsType(source, R.id.tie_lbw_customer_code, "field 'tieLbwCustomerCode'", AutoCompleteTextView.class);
    target.tilLbwCustomerCode = Utils.findRequiredViewAsType(source, R.id.til_lbw_customer_code, "field 'tilLbwCustomerCode'", TextInputLayout.class);
    target.tieLbwCustomerName = Utils.findRequiredViewAsType(source, R.id.tie_lbw_customer_name, "field 'tieLbwCustomerName'", AutoCompleteTextView.class);
    target.tilLbwCustomerName = Utils.findRequiredViewAsType(source, R.id.til_lbw_customer_name, "field 'tilLbwCustomerName'", TextInputLayout.class);
    // The search and clear buttons are the last two views given listeners. Together with the
    // dropdown icon and the two date fields, they make up all five sources that can reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_lbw_search, "field 'btnLbwSearch' and method 'onViewClicked'");
    target.btnLbwSearch = Utils.castView(view, R.id.btn_lbw_search, "field 'btnLbwSearch'", Button.class);
    btnLbwSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lbw_clear, "field 'btnLbwClear' and method 'onViewClicked'");
    target.btnLbwClear = Utils.castView(view, R.id.btn_lbw_clear, "field 'btnLbwClear'", Button.class);
    btnLbwClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, every binding is a plain field assignment with no listener. These bindings
    // need no cleanup in unbind() beyond setting the field to null.
    target.constraintLayoutPartsInput = Utils.findRequiredViewAsType(source, R.id.constraintLayout_parts_input, "field 'constraintLayoutPartsInput'", ConstraintLayout.class);
    target.tvLbwLength = Utils.findRequiredViewAsType(source, R.id.tv_lbw_length, "field 'tvLbwLength'", TextView.class);
    target.tvLbwTotalCustAvailable = Utils.findRequiredViewAsType(source, R.id.tv_lbw_total_cust_available, "field 'tvLbwTotalCustAvailable'", TextView.class);
    target.tvLbwNoCustRedeeming = Utils.findRequiredViewAsType(source, R.id.tv_lbw_no_cust_redeeming, "field 'tvLbwNoCustRedeeming'", TextView.class);
    target.tvLbwPercentCustRedeeming = Utils.findRequiredViewAsType(source, R.id.tv_lbw_percent_cust_redeeming, "field 'tvLbwPercentCustRedeeming'", TextView.class);
    target.tvLbwBreadth = Utils.findRequiredViewAsType(source, R.id.tv_lbw_breadth, "field 'tvLbwBreadth'", TextView.class);
    target.tvLbwUniquePartsRedeeming = Utils.findRequiredViewAsType(source, R.id.tv_lbw_unique_parts_redeeming, "field 'tvLbwUniquePartsRedeeming'", TextView.class);
    target.tvLbwWidth = Utils.findRequiredViewAsType(source, R.id.tv_lbw_width, "field 'tvLbwWidth'", TextView.class);
    target.tvLbwTotalCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_lbw_total_coupon_value, "field 'tvLbwTotalCouponValue'", TextView.class);
    target.tvLbwCouponRedemptionNo = Utils.findRequiredViewAsType(source, R.id.tv_lbw_coupon_redemption_no, "field 'tvLbwCouponRedemptionNo'", TextView.class);
    target.tvLbwTotalSalesAmt = Utils.findRequiredViewAsType(source, R.id.tv_lbw_total_sales_amt, "field 'tvLbwTotalSalesAmt'", TextView.class);
    target.tvLbwTotalCustVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_total_cust_val, "field 'tvLbwTotalCustVal'", TextView.class);
    target.tvLbwCustRedeemingVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_cust_redeeming_val, "field 'tvLbwCustRedeemingVal'", TextView.class);
    target.tvLbwPercentCustRedeemingVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_percent_cust_redeeming_val, "field 'tvLbwPercentCustRedeemingVal'", TextView.class);
    target.tvLbwUniquePartsRedeemingVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_unique_parts_redeeming_val, "field 'tvLbwUniquePartsRedeemingVal'", TextView.class);
    target.tvLbwTotalCouponValueVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_total_coupon_value_val, "field 'tvLbwTotalCouponValueVal'", TextView.class);
    target.tvLbwCouponRedemptionNoVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_coupon_redemption_no_val, "field 'tvLbwCouponRedemptionNoVal'", TextView.class);
    target.tvLbwTotalSalesAmtVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_total_sales_amt_val, "field 'tvLbwTotalSalesAmtVal'", TextView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    // The field named constraintLayout is looked up by the id constraintLayout_lbw, not an id
    // matching its name. Renaming either side must keep this pairing.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_lbw, "field 'constraintLayout'", ConstraintLayout.class);
    target.cntLbwInputData = Utils.findRequiredViewAsType(source, R.id.cnt_lbw_input_data, "field 'cntLbwInputData'", ConstraintLayout.class);
    target.cntLbwReports = Utils.findRequiredViewAsType(source, R.id.cnt_lbw_reports, "field 'cntLbwReports'", ConstraintLayout.class);
    // This second group of labels and values, with Dpe in their names, mirrors the earlier group.
    // Each label field is followed later by a matching Val field.
    target.tvLbwDpeTotalCustAvailable = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_cust_available, "field 'tvLbwDpeTotalCustAvailable'", TextView.class);
    target.tvLbwDpeNoCustTransacting = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_no_cust_transacting, "field 'tvLbwDpeNoCustTransacting'", TextView.class);
    target.tvLbwDpePercentCustRedeeming = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_percent_cust_redeeming, "field 'tvLbwDpePercentCustRedeeming'", TextView.class);
    target.tvLbwDpeUniquePartsSold = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_unique_parts_sold, "field 'tvLbwDpeUniquePartsSold'", TextView.class);
    target.tvLbwDpeTotalOrderCollected = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_order_collected, "field 'tvLbwDpeTotalOrderCollected'", TextView.class);
    target.tvLbwDpeTotalInvoiceAmtInLac = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_invoice_amt_in_lac, "field 'tvLbwDpeTotalInvoiceAmtInLac'", TextView.class);
    target.tvLbwDpePaymentCollectedAsPerDcr = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_payment_collected_as_per_dcr, "field 'tvLbwDpePaymentCollectedAsPerDcr'", TextView.class);
    target.tvLbwDpeTotalMoneyReceiptInSystem = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_money_receipt_in_system, "field 'tvLbwDpeTotalMoneyReceiptInSystem'", TextView.class);
    target.tvLbwDpeTotalCustVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_cust_val, "field 'tvLbwDpeTotalCustVal'", TextView.class);
    target.tvLbwDpeCustTransactingVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_cust_transacting_val, "field 'tvLbwDpeCustTransactingVal'", TextView.class);
    target.tvLbwDpePercentCustRedeemingVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_percent_cust_redeeming_val, "field 'tvLbwDpePercentCustRedeemingVal'", TextView.class);
    target.tvLbwDpeUniquePartsRedeemingVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_unique_parts_redeeming_val, "field 'tvLbwDpeUniquePartsRedeemingVal'", TextView.class);
    target.tvLbwDpeTotalOrderCollectedVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_order_collected_val, "field 'tvLbwDpeTotalOrderCollectedVal'", TextView.class);
    target.tvLbwDpeTotalInvoiceAmtInLacVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_invoice_amt_in_lac_val, "field 'tvLbwDpeTotalInvoiceAmtInLacVal'", TextView.class);
    target.tvLbwDpePaymentCollectedAsPerDcrVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_payment_collected_as_per_dcr_val, "field 'tvLbwDpePaymentCollectedAsPerDcrVal'", TextView.class);
    target.tvLbwDpeTotalMoneyReceiptInSystemVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_dpe_total_money_receipt_in_system_val, "field 'tvLbwDpeTotalMoneyReceiptInSystemVal'", TextView.class);
    // The two cv-prefixed ids are cast to ConstraintLayout. If the layout used another view class
    // for them, the cast would throw at binding time.
    target.cvLbwReportsCse = Utils.findRequiredViewAsType(source, R.id.cv_lbw_reports_cse, "field 'cvLbwReportsCse'", ConstraintLayout.class);
    target.cvLbwReportsDpe = Utils.findRequiredViewAsType(source, R.id.cv_lbw_reports_dpe, "field 'cvLbwReportsDpe'", ConstraintLayout.class);
    target.tvLbwFilteredBy = Utils.findRequiredViewAsType(source, R.id.tv_lbw_filtered_by, "field 'tvLbwFilteredBy'", TextView.class);
    target.tvLbwFilteredByVal = Utils.findRequiredViewAsType(source, R.id.tv_lbw_filtered_by_val, "field 'tvLbwFilteredByVal'", TextView.class);
  }

  /**
   * Releases the target's view references and the click listeners in two phases. Target fields are
   * cleared first, then listeners are detached through the stored view copies.
   */
  @Override
  public void unbind() {
    LBWAnalytics target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // call unbind() exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the field cleanup. After this point, the local
    // variable is the only handle on the fragment.
    this.target = null;

    // Every field the constructor assigned is set back to null. This keeps the target from holding
    // on to views once unbind() has run.
    target.btnLbwDropdown = null;
    target.tvSearchby = null;
    target.constraintLayoutPartsTitle = null;
    target.guideline5 = null;
    target.radioButton3 = null;
    target.rgLbw1 = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.rgLbw2 = null;
    target.tieLbwFrom = null;
    target.tilLbwFrom = null;
    target.tieLbwTo = null;
    target.tilLbwTo = null;
    target.tieLbwCustomerCode = null;
    target.tilLbwCustomerCode = null;
    target.tieLbwCustomerName = null;
    target.tilLbwCustomerName = null;
    target.btnLbwSearch = null;
    target.btnLbwClear = null;
    target.constraintLayoutPartsInput = null;
    target.tvLbwLength = null;
    target.tvLbwTotalCustAvailable = null;
    target.tvLbwNoCustRedeeming = null;
    target.tvLbwPercentCustRedeeming = null;
    target.tvLbwBreadth = null;
    target.tvLbwUniquePartsRedeeming = null;
    target.tvLbwWidth = null;
    target.tvLbwTotalCouponValue = null;
    target.tvLbwCouponRedemptionNo = null;
    target.tvLbwTotalSalesAmt = null;
    target.tvLbwTotalCustVal = null;
    target.tvLbwCustRedeemingVal = null;
    target.tvLbwPercentCustRedeemingVal = null;
    target.tvLbwUniquePartsRedeemingVal = null;
    target.tvLbwTotalCouponValueVal = null;
    target.tvLbwCouponRedemptionNoVal = null;
    target.tvLbwTotalSalesAmtVal = null;
    target.guideline = null;
    target.constraintLayout = null;
    target.cntLbwInputData = null;
    target.cntLbwReports = null;
    target.tvLbwDpeTotalCustAvailable = null;
    target.tvLbwDpeNoCustTransacting = null;
    target.tvLbwDpePercentCustRedeeming = null;
    target.tvLbwDpeUniquePartsSold = null;
    target.tvLbwDpeTotalOrderCollected = null;
    target.tvLbwDpeTotalInvoiceAmtInLac = null;
    target.tvLbwDpePaymentCollectedAsPerDcr = null;
    target.tvLbwDpeTotalMoneyReceiptInSystem = null;
    target.tvLbwDpeTotalCustVal = null;
    target.tvLbwDpeCustTransactingVal = null;
    target.tvLbwDpePercentCustRedeemingVal = null;
    target.tvLbwDpeUniquePartsRedeemingVal = null;
    target.tvLbwDpeTotalOrderCollectedVal = null;
    target.tvLbwDpeTotalInvoiceAmtInLacVal = null;
    target.tvLbwDpePaymentCollectedAsPerDcrVal = null;
    target.tvLbwDpeTotalMoneyReceiptInSystemVal = null;
    target.cvLbwReportsCse = null;
    target.cvLbwReportsDpe = null;
    target.tvLbwFilteredBy = null;
    target.tvLbwFilteredByVal = null;

    // Removing each listener ends the link from the view to a callback that reaches the target.
    // The stored copy is then nulled so this binding no longer references the view either.
    btnLbwDropdownView.setOnClickListener(null);
    btnLbwDropdownView = null;
    tieLbwFromView.setOnClickListener(null);
    tieLbwFromView = null;
    tieLbwToView.setOnClickListener(null);
    tieLbwToView = null;
    btnLbwSearchView.setOnClickListener(null);
    btnLbwSearchView = null;
    btnLbwClearView.setOnClickListener(null);
    btnLbwClearView = null;
  }
}
