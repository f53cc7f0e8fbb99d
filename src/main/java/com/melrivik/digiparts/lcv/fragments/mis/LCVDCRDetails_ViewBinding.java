/*
 * Binds the DCR details screen to an LCVDCRDetails target. The constructor looks up each view by
 * id under the given root, casts it to the expected widget class and stores it in the target's
 * fields. Five of those views also get a debounced click listener that calls the target's single
 * onViewClicked method. Those five are kept in this object's own fields, so unbind can still
 * detach their listeners after the target's fields are cleared. unbind works only once: it drops
 * the target, nulls every field it set and removes the listeners.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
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

public class LCVDCRDetails_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private LCVDCRDetails target;

  /**
   * Kept apart from the target's field so unbind can still reach this view to remove its listener;
   * the same holds for the four view fields below.
   */
  private View titleView;

  private View fromView;

  private View toView;

  private View searchView;

  private View clearView;

  /**
   * The source must contain every id used below. The first id that is absent, or whose view is not
   * of the requested class, makes the lookup throw IllegalStateException, and any fields assigned
   * before it stay set.
   */
  public LCVDCRDetails_ViewBinding(final LCVDCRDetails target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails; it has
    // no effect on a successful bind.
    target.btnDcrDetailsDropdown = Utils.findRequiredViewAsType(source, R.id.btn_dcr_details_dropdown, "field 'btnDcrDetailsDropdown'", ImageView.class);
    target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
    View view;
    // Looked up untyped so one reference can be cast for the field and also receive the listener.
    // The dropdown ImageView bound above gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.cnt_dcr_details_title, "field 'constraintLayoutDcrDetailsTitle' and method 'onViewClicked'");
    target.constraintLayoutDcrDetailsTitle = Utils.castView(view, R.id.cnt_dcr_details_title, "field 'constraintLayoutDcrDetailsTitle'", ConstraintLayout.class);
    titleView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // re-enable step has run on the main thread. That gate is shared by every such listener, so
    // quick taps on two bound views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to this one method, so onViewClicked must tell
        // them apart from that view.
        target.onViewClicked(p0);
      }
    });
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.rgDcr1 = Utils.findRequiredViewAsType(source, R.id.rg_dcr_1, "field 'rgDcr1'", RadioGroup.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.rgDcr2 = Utils.findRequiredViewAsType(source, R.id.rg_dcr_2, "field 'rgDcr2'", RadioGroup.class);
    // Like the title, the from and to date fields are both stored and made clickable, while their
    // TextInputLayout wrappers are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tie_dcr_details_from, "field 'tieDcrDetailsFrom' and method 'onViewClicked'");
    target.tieDcrDetailsFrom = Utils.castView(view, R.id.tie_dcr_details_from, "field 'tieDcrDetailsFrom'", TextInputEditText.class);
    fromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tilDcrDetailsFrom = Utils.findRequiredViewAsType(source, R.id.til_dcr_details_from, "field 'tilDcrDetailsFrom'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tie_dcr_details_to, "field 'tieDcrDetailsTo' and method 'onViewClicked'");
    target.tieDcrDetailsTo = Utils.castView(view, R.id.tie_dcr_details_to, "field 'tieDcrDetailsTo'", TextInputEditText.class);
    toView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tilDcrDetailsTo = Utils.findRequiredViewAsType(source, R.id.til_dcr_details_to, "field 'tilDcrDetailsTo'", TextInputLayout.class);
    // The class passed here must match the widget declared in the layout; otherwise the cast
    // throws IllegalStateException naming this field.
    target.tieDcrDetailsCustomerCode = Utils.findRequiredViewAsType(source, R.id.tie_dcr_details_customer_code, "field 'tieDcrDetailsCustomerCode'", AutoCompleteTextView.class);
    target.tilDcrDetailsCustomerCode = Utils.findRequiredViewAsType(source, R.id.til_dcr_details_customer_code, "field 'tilDcrDetailsCustomerCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dcr_details_search, "field 'btnDcrDetailsSearch' and method 'onViewClicked'");
    target.btnDcrDetailsSearch = Utils.castView(view, R.id.btn_dcr_details_search, "field 'btnDcrDetailsSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cntDcrdetailsInputData = Utils.findRequiredViewAsType(source, R.id.cnt_dcrdetails_input_data, "field 'cntDcrdetailsInputData'", ConstraintLayout.class);
    target.constraintLayoutPartsInput = Utils.findRequiredViewAsType(source, R.id.constraintLayout_dcr_details_input, "field 'constraintLayoutPartsInput'", ConstraintLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_dcr_details, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvDcrFilteredBy = Utils.findRequiredViewAsType(source, R.id.tv_dcr_filtered_by, "field 'tvDcrFilteredBy'", TextView.class);
    target.tvDcrFilteredByVal = Utils.findRequiredViewAsType(source, R.id.tv_dcr_filtered_by_val, "field 'tvDcrFilteredByVal'", TextView.class);
    target.tvDcrVisits = Utils.findRequiredViewAsType(source, R.id.tv_dcr_visits, "field 'tvDcrVisits'", TextView.class);
    target.tvDcrVisitsVal = Utils.findRequiredViewAsType(source, R.id.tv_dcr_visits_val, "field 'tvDcrVisitsVal'", TextView.class);
    target.tvDcrCustomers = Utils.findRequiredViewAsType(source, R.id.tv_dcr_customers, "field 'tvDcrCustomers'", TextView.class);
    target.tvDcrCustomersVal = Utils.findRequiredViewAsType(source, R.id.tv_dcr_customers_val, "field 'tvDcrCustomersVal'", TextView.class);
    target.rvDcrDetails = Utils.findRequiredViewAsType(source, R.id.rv_dcr_details, "field 'rvDcrDetails'", ExpandableListView.class);
    target.cntDcrDetailsReport = Utils.findRequiredViewAsType(source, R.id.cnt_dcr_details_report, "field 'cntDcrDetailsReport'", ConstraintLayout.class);
    target.tvDcrFilteredByCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_dcr_filtered_by_customer_code, "field 'tvDcrFilteredByCustomerCode'", TextView.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    // The clear button is bound last, so a missing clear view aborts the constructor only after
    // every other field is set.
    view = Utils.findRequiredView(source, R.id.btn_dcr_details_clear, "field 'btnDcrDetailsClear' and method 'onViewClicked'");
    target.btnDcrDetailsClear = Utils.castView(view, R.id.btn_dcr_details_clear, "field 'btnDcrDetailsClear'", Button.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this.target is nulled.
    LCVDCRDetails target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    // Once nulled, the views can be collected while the fragment instance lives on; target code
    // that reads these fields after unbind sees null.
    target.btnDcrDetailsDropdown = null;
    target.tvSearchby = null;
    target.constraintLayoutDcrDetailsTitle = null;
    target.guideline3 = null;
    target.guideline4 = null;
    target.guideline5 = null;
    target.radioButton3 = null;
    target.rgDcr1 = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.rgDcr2 = null;
    target.tieDcrDetailsFrom = null;
    target.tilDcrDetailsFrom = null;
    target.tieDcrDetailsTo = null;
    target.tilDcrDetailsTo = null;
    target.tieDcrDetailsCustomerCode = null;
    target.tilDcrDetailsCustomerCode = null;
    target.btnDcrDetailsSearch = null;
    target.cntDcrdetailsInputData = null;
    target.constraintLayoutPartsInput = null;
    target.constraintLayout = null;
    target.tvDcrFilteredBy = null;
    target.tvDcrFilteredByVal = null;
    target.tvDcrVisits = null;
    target.tvDcrVisitsVal = null;
    target.tvDcrCustomers = null;
    target.tvDcrCustomersVal = null;
    target.rvDcrDetails = null;
    target.cntDcrDetailsReport = null;
    target.tvDcrFilteredByCustomerCode = null;
    target.radioButton4 = null;
    target.btnDcrDetailsClear = null;

    // Each anonymous listener captures the target, so a view that is still referenced would keep
    // the target reachable until its listener is removed.
    titleView.setOnClickListener(null);
    titleView = null;
    fromView.setOnClickListener(null);
    fromView = null;
    toView.setOnClickListener(null);
    toView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
