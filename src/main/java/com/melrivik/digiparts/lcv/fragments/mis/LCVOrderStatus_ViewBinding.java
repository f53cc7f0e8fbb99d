/*
 * Binds the order status screen to an LCVOrderStatus target. The constructor finds each view by id
 * under the given root, casts it and assigns it to the target. It also routes clicks on the
 * dropdown arrow, the from and to fields, and the search and clear buttons to the target's
 * onViewClicked. Those five clickable views are also held here, so unbind can detach their
 * listeners after nulling the target's fields. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LCVOrderStatus_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state is the guard against unbinding
   * twice.
   */
  private LCVOrderStatus target;

  /**
   * Unlike the DCR details binding, here the dropdown ImageView is clickable and the title
   * container is not.
   */
  private View dropdownView;

  private View fromView;

  private View toView;

  private View searchView;

  private View clearView;

  /**
   * Any id missing from the source, or bound to a view of another class, throws
   * IllegalStateException during construction, with the quoted field text in the message.
   */
  public LCVOrderStatus_ViewBinding(final LCVOrderStatus target, View source) {
    this.target = target;

    target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_order_status_dropdown, "field 'btnOrderStatusDropdown' and method 'onViewClicked'");
    target.btnOrderStatusDropdown = Utils.castView(view, R.id.btn_order_status_dropdown, "field 'btnOrderStatusDropdown'", ImageView.class);
    dropdownView = view;
    // Debounced: a click is dropped if it arrives before the previous debounced click's re-enable
    // step has run on the main thread, and that gate is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five listeners passes its own view here, so onViewClicked has to branch on
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.constraintLayoutOrderStatusTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayout_order_status_title, "field 'constraintLayoutOrderStatusTitle'", ConstraintLayout.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    // Each of the five text inputs is bound as an AppCompatAutoCompleteTextView with its
    // TextInputLayout wrapper right after, and neither gets a listener.
    target.tieOrderStatusCustomerName = Utils.findRequiredViewAsType(source, R.id.tie_order_status_customer_name, "field 'tieOrderStatusCustomerName'", AppCompatAutoCompleteTextView.class);
    target.tilOrderStatusCustomerName = Utils.findRequiredViewAsType(source, R.id.til_order_status_customer_name, "field 'tilOrderStatusCustomerName'", TextInputLayout.class);
    target.tieOrderStatusCustomerCode = Utils.findRequiredViewAsType(source, R.id.tie_order_status_customer_code, "field 'tieOrderStatusCustomerCode'", AppCompatAutoCompleteTextView.class);
    target.tilOrderStatusCustomerCode = Utils.findRequiredViewAsType(source, R.id.til_order_status_customer_code, "field 'tilOrderStatusCustomerCode'", TextInputLayout.class);
    // The order status from and to ids are stored in the fields tieLbwFrom and tieLbwTo; the
    // target must declare fields with exactly these names and types.
    view = Utils.findRequiredView(source, R.id.tie_order_status_from, "field 'tieLbwFrom' and method 'onViewClicked'");
    target.tieLbwFrom = Utils.castView(view, R.id.tie_order_status_from, "field 'tieLbwFrom'", TextInputEditText.class);
    fromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tie_order_status_to, "field 'tieLbwTo' and method 'onViewClicked'");
    target.tieLbwTo = Utils.castView(view, R.id.tie_order_status_to, "field 'tieLbwTo'", TextInputEditText.class);
    toView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tieOrderStatusPartNumber = Utils.findRequiredViewAsType(source, R.id.tie_order_status_part_number, "field 'tieOrderStatusPartNumber'", AppCompatAutoCompleteTextView.class);
    target.tilOrderStatusPartNumber = Utils.findRequiredViewAsType(source, R.id.til_order_status_part_number, "field 'tilOrderStatusPartNumber'", TextInputLayout.class);
    target.tieOrderStatusOrderNumber = Utils.findRequiredViewAsType(source, R.id.tie_order_status_order_number, "field 'tieOrderStatusOrderNumber'", AppCompatAutoCompleteTextView.class);
    target.tilOrderStatusOrderNumber = Utils.findRequiredViewAsType(source, R.id.til_order_status_order_number, "field 'tilOrderStatusOrderNumber'", TextInputLayout.class);
    target.tieOrderStatusMobileNumber = Utils.findRequiredViewAsType(source, R.id.tie_order_status_mobile_number, "field 'tieOrderStatusMobileNumber'", AppCompatAutoCompleteTextView.class);
    target.tilOrderStatusMobileNumber = Utils.findRequiredViewAsType(source, R.id.til_order_status_mobile_number, "field 'tilOrderStatusMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_status_search, "field 'btnOrderStatusSearch' and method 'onViewClicked'");
    target.btnOrderStatusSearch = Utils.castView(view, R.id.btn_order_status_search, "field 'btnOrderStatusSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search and clear buttons both forward to the same onViewClicked, so a click on either is
    // told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_order_status_clear, "field 'btnOrderStatusClear' and method 'onViewClicked'");
    target.btnOrderStatusClear = Utils.castView(view, R.id.btn_order_status_clear, "field 'btnOrderStatusClear'", Button.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cntOrderStatusInputData = Utils.findRequiredViewAsType(source, R.id.cnt_order_status_input_data, "field 'cntOrderStatusInputData'", ConstraintLayout.class);
    target.constraintLayoutOrderStatusInput = Utils.findRequiredViewAsType(source, R.id.constraintLayout_order_status_input, "field 'constraintLayoutOrderStatusInput'", ConstraintLayout.class);
    target.constraintLayoutOrderStatus = Utils.findRequiredViewAsType(source, R.id.constraintLayout_order_status, "field 'constraintLayoutOrderStatus'", ConstraintLayout.class);
    // Bound as an ExpandableListView, so the target's lvExpMIS field must have that type or a
    // supertype.
    target.lvExpMIS = Utils.findRequiredViewAsType(source, R.id.lvExpMIS, "field 'lvExpMIS'", ExpandableListView.class);
    target.tvMisFilterBy = Utils.findRequiredViewAsType(source, R.id.tv_mis_filterBy, "field 'tvMisFilterBy'", TextView.class);
    target.tvMisCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_mis_current_month, "field 'tvMisCurrentMonth'", TextView.class);
    // Bound without a type cast, so any View class in the layout is accepted for this id.
    target.viewUnderline = Utils.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
  }

  @Override
  public void unbind() {
    // Taken into a local so the fields can be nulled after this.target is cleared.
    LCVOrderStatus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure later in unbind still leaves the binding marked as
    // released.
    this.target = null;

    // Nulling these lets the layout's views be collected while the fragment survives, and makes
    // later reads in the target return null.
    target.tvSearchby = null;
    target.btnOrderStatusDropdown = null;
    target.constraintLayoutOrderStatusTitle = null;
    target.guideline5 = null;
    target.tieOrderStatusCustomerName = null;
    target.tilOrderStatusCustomerName = null;
    target.tieOrderStatusCustomerCode = null;
    target.tilOrderStatusCustomerCode = null;
    target.tieLbwFrom = null;
    target.tieLbwTo = null;
    target.tieOrderStatusPartNumber = null;
    target.tilOrderStatusPartNumber = null;
    target.tieOrderStatusOrderNumber = null;
    target.tilOrderStatusOrderNumber = null;
    target.tieOrderStatusMobileNumber = null;
    target.tilOrderStatusMobileNumber = null;
    target.btnOrderStatusSearch = null;
    target.btnOrderStatusClear = null;
    target.cntOrderStatusInputData = null;
    target.constraintLayoutOrderStatusInput = null;
    target.constraintLayoutOrderStatus = null;
    target.lvExpMIS = null;
    target.tvMisFilterBy = null;
    target.tvMisCurrentMonth = null;
    target.viewUnderline = null;

    // Removing each listener breaks the reference from the view back to the target that the
    // anonymous listener captures; only then is the view reference dropped.
    dropdownView.setOnClickListener(null);
    dropdownView = null;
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
