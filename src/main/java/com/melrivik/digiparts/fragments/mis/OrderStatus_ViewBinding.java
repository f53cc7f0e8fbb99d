/*
 * Connects the order-status screen's views to the fields of an OrderStatus object and sends clicks
 * on five of them to its onViewClicked method. The constructor finds each view by resource id
 * inside the given source view, checks its class, and stores it in the target. unbind reverses
 * this by setting the same fields to null and removing the listeners. The constructor has to run
 * before the target reads any of these fields, and unbind may be called only once per binding.
 */
package com.melrivik.digiparts.fragments.mis;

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

public class OrderStatus_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here means the binding has already been cleared, which
   * unbind checks before doing anything else.
   */
  private OrderStatus target;

  /**
   * Own references to the clickable views, so unbind can still reach them to remove their
   * listeners after the target's fields have been set to null.
   */
  private View btnOrderStatusDropdownView;
  private View tieLbwFromView;
  private View tieLbwToView;
  private View btnOrderStatusSearchView;
  private View btnOrderStatusClearView;

  /**
   * Every lookup here is required. If source lacks one of these ids, or the view found is not of
   * the expected class, the ButterKnife helper throws and the target is left partly filled in. The
   * quoted description strings are used only in those error messages.
   */
  public OrderStatus_ViewBinding(final OrderStatus target, View source) {
    this.target = target;

    View view;
    target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
    // A clickable view is looked up once and reused for the typed field, the stored reference and
    // the listener, so all three point to the same object.
    view = Utils.findRequiredView(source, R.id.btn_order_status_dropdown, "field 'btnOrderStatusDropdown' and method 'onViewClicked'");
    target.btnOrderStatusDropdown = Utils.castView(view, R.id.btn_order_status_dropdown, "field 'btnOrderStatusDropdown'", ImageView.class);
    btnOrderStatusDropdownView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the tapped view, so onViewClicked has to
        // tell the dropdown, the two date fields and the search and clear buttons apart by that
        // view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.constraintLayoutOrderStatusTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayout_order_status_title, "field 'constraintLayoutOrderStatusTitle'", ConstraintLayout.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.tieOrderStatusCustomerName = Utils.findRequiredViewAsType(source, R.id.tie_order_status_customer_name, "field 'tieOrderStatusCustomerName'", AppCompatAutoCompleteTextView.class);
    target.tilOrderStatusCustomerName = Utils.findRequiredViewAsType(source, R.id.til_order_status_customer_name, "field 'tilOrderStatusCustomerName'", TextInputLayout.class);
    target.tieOrderStatusCustomerCode = Utils.findRequiredViewAsType(source, R.id.tie_order_status_customer_code, "field 'tieOrderStatusCustomerCode'", AppCompatAutoCompleteTextView.class);
    target.tilOrderStatusCustomerCode = Utils.findRequiredViewAsType(source, R.id.til_order_status_customer_code, "field 'tilOrderStatusCustomerCode'", TextInputLayout.class);
    // The from and to text inputs get click listeners just like the buttons, so tapping either
    // field also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tie_order_status_from, "field 'tieLbwFrom' and method 'onViewClicked'");
    target.tieLbwFrom = Utils.castView(view, R.id.tie_order_status_from, "field 'tieLbwFrom'", TextInputEditText.class);
    tieLbwFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id tie_order_status_to is stored in the field tieLbwTo. Renaming either the layout id or
    // the field means changing this lookup and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.tie_order_status_to, "field 'tieLbwTo' and method 'onViewClicked'");
    target.tieLbwTo = Utils.castView(view, R.id.tie_order_status_to, "field 'tieLbwTo'", TextInputEditText.class);
    tieLbwToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    btnOrderStatusSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_status_clear, "field 'btnOrderStatusClear' and method 'onViewClicked'");
    target.btnOrderStatusClear = Utils.castView(view, R.id.btn_order_status_clear, "field 'btnOrderStatusClear'", Button.class);
    btnOrderStatusClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cntOrderStatusInputData = Utils.findRequiredViewAsType(source, R.id.cnt_order_status_input_data, "field 'cntOrderStatusInputData'", ConstraintLayout.class);
    target.constraintLayoutOrderStatusInput = Utils.findRequiredViewAsType(source, R.id.constraintLayout_order_status_input, "field 'constraintLayoutOrderStatusInput'", ConstraintLayout.class);
    target.constraintLayoutOrderStatus = Utils.findRequiredViewAsType(source, R.id.constraintLayout_order_status, "field 'constraintLayoutOrderStatus'", ConstraintLayout.class);
    target.lvExpMIS = Utils.findRequiredViewAsType(source, R.id.lvExpMIS, "field 'lvExpMIS'", ExpandableListView.class);
    target.tvMisFilterBy = Utils.findRequiredViewAsType(source, R.id.tv_mis_filterBy, "field 'tvMisFilterBy'", TextView.class);
    target.tvMisCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_mis_current_month, "field 'tvMisCurrentMonth'", TextView.class);
    // viewUnderline is kept as a plain View, so no class check is made when it is looked up.
    target.viewUnderline = Utils.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
  }

  @Override
  public void unbind() {
    OrderStatus target = this.target;
    // A second call fails here with a clear message instead of a NullPointerException further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step throws, any further call
    // still stops at the guard above.
    this.target = null;

    // Setting the target's fields to null releases its references to the views, so any use of them
    // after unbind fails straight away.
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

    // Removing each listener drops the anonymous listener's captured reference to the target, so
    // these views no longer keep the target reachable.
    btnOrderStatusDropdownView.setOnClickListener(null);
    btnOrderStatusDropdownView = null;
    tieLbwFromView.setOnClickListener(null);
    tieLbwFromView = null;
    tieLbwToView.setOnClickListener(null);
    tieLbwToView = null;
    btnOrderStatusSearchView.setOnClickListener(null);
    btnOrderStatusSearchView = null;
    btnOrderStatusClearView.setOnClickListener(null);
    btnOrderStatusClearView = null;
  }
}
