/*
 * Finds each view of a call-search list row by resource id and stores it in the matching field of
 * an LCVCallSearchAdapter.ViewHolder, and on unbind sets those fields back to null. Binding
 * happens in the constructor, before the holder's fields are used, and unbind empties the target,
 * so it can succeed only once.
 */
package com.melrivik.digiparts.lcv.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class LCVCallSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LCVCallSearchAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType fails with a message naming the field if source lacks the id or
   * holds a view of another type, so all eleven views must exist with these types in the row
   * layout.
   */
  public LCVCallSearchAdapter$ViewHolder_ViewBinding(LCVCallSearchAdapter.ViewHolder target,
      View source) {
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
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
  }

  @Override
  public void unbind() {
    LCVCallSearchAdapter.ViewHolder target = this.target;
    // target is set to null by the first unbind, so a repeated call throws here rather than
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer references the row's views once unbound.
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
