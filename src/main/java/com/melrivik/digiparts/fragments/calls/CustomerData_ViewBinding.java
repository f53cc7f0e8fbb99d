/*
 * Attaches a CustomerData instance to the views under a root view. Paired input layouts and
 * auto-complete text fields, a search button, a dropdown image, a results list and two constraint
 * layouts are looked up by id, type-checked and written into the target's fields. Only the search
 * button and the dropdown image get click listeners, both debounced and both forwarding to
 * target.onViewClicked. Later, unbind nulls the same fields and removes both listeners, and it
 * throws if called a second time.
 */
package com.melrivik.digiparts.fragments.calls;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;

public class CustomerData_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is the only sign that
   * the bindings were already released.
   */
  private CustomerData target;

  /**
   * Kept apart from the target's btnSearch field because unbind nulls that field before it
   * detaches this view's listener.
   */
  private View btnSearchView;

  private View btnPartsDropdownView;

  /**
   * A missing id or a wrong widget type makes a lookup throw, which stops the constructor with
   * only the earlier fields set on target.
   */
  public CustomerData_ViewBinding(final CustomerData target, View source) {
    this.target = target;

    View view;
    // Each of the ten inputs is bound twice: the TextInputLayout by one id and its
    // AutoCompleteTextView by a matching _val id. None of these gets a listener.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextInputLayout.class);
    target.someThingWentWrong = Utils.findRequiredViewAsType(source, R.id.some_thing_went_wrong_text_view, "field 'someThingWentWrong'", TextView.class);
    target.customer_name_val = Utils.findRequiredViewAsType(source, R.id.customer_name_val, "field 'customer_name_val'", AutoCompleteTextView.class);
    target.customerCode = Utils.findRequiredViewAsType(source, R.id.customer_code, "field 'customerCode'", TextInputLayout.class);
    target.customer_code_val = Utils.findRequiredViewAsType(source, R.id.customer_code_val, "field 'customer_code_val'", AutoCompleteTextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextInputLayout.class);
    target.city_val = Utils.findRequiredViewAsType(source, R.id.city_val, "field 'city_val'", AutoCompleteTextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextInputLayout.class);
    target.district_val = Utils.findRequiredViewAsType(source, R.id.district_val, "field 'district_val'", AutoCompleteTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextInputLayout.class);
    target.state_val = Utils.findRequiredViewAsType(source, R.id.state_val, "field 'state_val'", AutoCompleteTextView.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", TextInputLayout.class);
    target.pincode_val = Utils.findRequiredViewAsType(source, R.id.pincode_val, "field 'pincode_val'", AutoCompleteTextView.class);
    target.mobileNo1 = Utils.findRequiredViewAsType(source, R.id.mobile_no1, "field 'mobileNo1'", TextInputLayout.class);
    target.mobile_no1_val = Utils.findRequiredViewAsType(source, R.id.mobile_no1_val, "field 'mobile_no1_val'", AutoCompleteTextView.class);
    target.mobileNo2 = Utils.findRequiredViewAsType(source, R.id.mobile_no2, "field 'mobileNo2'", TextInputLayout.class);
    target.mobile_no2_val = Utils.findRequiredViewAsType(source, R.id.mobile_no2_val, "field 'mobile_no2_val'", AutoCompleteTextView.class);
    target.customerType = Utils.findRequiredViewAsType(source, R.id.customer_type, "field 'customerType'", TextInputLayout.class);
    target.customerType_val = Utils.findRequiredViewAsType(source, R.id.customer_type_val, "field 'customerType_val'", AutoCompleteTextView.class);
    target.hub = Utils.findRequiredViewAsType(source, R.id.hub, "field 'hub'", TextInputLayout.class);
    target.hub_val = Utils.findRequiredViewAsType(source, R.id.hub_val, "field 'hub_val'", AutoCompleteTextView.class);
    // The search button is looked up under btn_filter, the same id BelraRa uses for its filter
    // button. Here it is cast to Button rather than ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_filter, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // Both listeners forward to the same onViewClicked, so the handler must branch on the clicked
    // view's id. The debouncing base drops a second tap that arrives before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dropdown, "field 'btnPartsDropdown' and method 'onViewClicked'");
    target.btnPartsDropdown = Utils.castView(view, R.id.btn_dropdown, "field 'btnPartsDropdown'", ImageView.class);
    btnPartsDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The results list and the two constraint layouts are bound last; nothing in this binding
    // changes their visibility.
    target.rv_call_search_list = Utils.findRequiredViewAsType(source, R.id.rv_call_search_list, "field 'rv_call_search_list'", RecyclerView.class);
    target.recyclerViewConstraintLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_constraint_layout, "field 'recyclerViewConstraintLayout'", ConstraintLayout.class);
    target.searchConstraintLayout = Utils.findRequiredViewAsType(source, R.id.search_constraint_Layout, "field 'searchConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and then nulling it makes a second call fail at the null
    // check before any view is touched.
    CustomerData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.someThingWentWrong = null;
    target.customer_name_val = null;
    target.customerCode = null;
    target.customer_code_val = null;
    target.city = null;
    target.city_val = null;
    target.district = null;
    target.district_val = null;
    target.state = null;
    target.state_val = null;
    target.pincode = null;
    target.pincode_val = null;
    target.mobileNo1 = null;
    target.mobile_no1_val = null;
    target.mobileNo2 = null;
    target.mobile_no2_val = null;
    target.customerType = null;
    target.customerType_val = null;
    target.hub = null;
    target.hub_val = null;
    target.btnSearch = null;
    target.btnPartsDropdown = null;
    target.rv_call_search_list = null;
    target.recyclerViewConstraintLayout = null;
    target.searchConstraintLayout = null;

    // Detaching the listeners releases the anonymous classes that captured target, so the views
    // stop holding the CustomerData instance.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnPartsDropdownView.setOnClickListener(null);
    btnPartsDropdownView = null;
  }
}
