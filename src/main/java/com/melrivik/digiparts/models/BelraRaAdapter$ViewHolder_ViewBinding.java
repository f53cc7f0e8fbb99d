/*
 * Binds the nine views of one beat-plan card to the fields of a BelraRaAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by resource id in the given root view and
 * casts it to the field's type. ButterKnife's Utils.findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind drops the stored holder first, then sets each view field
 * to null.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class BelraRaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BelraRaAdapter.ViewHolder target;

  public BelraRaAdapter$ViewHolder_ViewBinding(BelraRaAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only to build the exception message when a lookup fails, so it
    // must match the field it describes.
    target.tvPartsHeader = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_tv_parts_header, "field 'tvPartsHeader'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvNextAppointment = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_tv_next_appointment, "field 'tvNextAppointment'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_tv_location_val, "field 'tvLocation'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_tv_address, "field 'tvAddress'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_btn_edit, "field 'btnEdit'", Button.class);
    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.beat_plan_list_btn_flag, "field 'flagImageView'", ImageView.class);
    target.customerCodeTextView = Utils.findRequiredViewAsType(source, R.id.beat_plan_customer_code, "field 'customerCodeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BelraRaAdapter.ViewHolder target = this.target;
    // Because this.target is cleared below, a second unbind call finds null here and throws. Each
    // binding can therefore be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartsHeader = null;
    target.tvCustomerType = null;
    target.tvNextAppointment = null;
    target.tvLocation = null;
    target.tvMobileNumber = null;
    target.tvAddress = null;
    target.btnEdit = null;
    target.flagImageView = null;
    target.customerCodeTextView = null;
  }
}
