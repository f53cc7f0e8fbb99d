/*
 * Binds the eleven views of one customer search row to the fields of a
 * CallSearchAdapter.ViewHolder, and clears them again. The constructor finds each view by resource
 * id in the row's root view and casts it to the field's type. A missing or mistyped view makes
 * ButterKnife throw, naming the quoted field in the message. unbind first drops the stored holder,
 * then sets each view field to null.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class CallSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallSearchAdapter.ViewHolder target;

  public CallSearchAdapter$ViewHolder_ViewBinding(CallSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCustomerNameVal = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_val, "field 'tvCustomerNameVal'", TextView.class);
    target.tvCustomerCodeVal = Utils.findRequiredViewAsType(source, R.id.tv_customer_code_val, "field 'tvCustomerCodeVal'", TextView.class);
    target.tvCityVal = Utils.findRequiredViewAsType(source, R.id.tv_city_val, "field 'tvCityVal'", TextView.class);
    target.tvDistrictVal = Utils.findRequiredViewAsType(source, R.id.tv_district_val, "field 'tvDistrictVal'", TextView.class);
    target.tvStateVal = Utils.findRequiredViewAsType(source, R.id.tv_state_val, "field 'tvStateVal'", TextView.class);
    target.tvPincodeVal = Utils.findRequiredViewAsType(source, R.id.tv_pincode_val, "field 'tvPincodeVal'", TextView.class);
    target.tvMobile1Val = Utils.findRequiredViewAsType(source, R.id.tv_mobile1_val, "field 'tvMobile1Val'", TextView.class);
    target.tvMobile2Val = Utils.findRequiredViewAsType(source, R.id.tv_mobile2_val, "field 'tvMobile2Val'", TextView.class);
    target.tvCustomertypeVal = Utils.findRequiredViewAsType(source, R.id.tv_customertype_val, "field 'tvCustomertypeVal'", TextView.class);
    target.tvHubVal = Utils.findRequiredViewAsType(source, R.id.tv_hub_val, "field 'tvHubVal'", TextView.class);
    // This is the only Button in the row; CallSearchAdapter sets its click listener again on every
    // bind.
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
  }

  @Override
  public void unbind() {
    CallSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields are nulled is what makes a repeated unbind fail the
    // null check above instead of running twice.
    this.target = null;

    target.tvCustomerNameVal = null;
    target.tvCustomerCodeVal = null;
    target.tvCityVal = null;
    target.tvDistrictVal = null;
    target.tvStateVal = null;
    target.tvPincodeVal = null;
    target.tvMobile1Val = null;
    target.tvMobile2Val = null;
    target.tvCustomertypeVal = null;
    target.tvHubVal = null;
    target.btnEdit = null;
  }
}
