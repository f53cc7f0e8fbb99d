/*
 * Looks up each view of a beat-plan card by resource id and stores it in the matching field of an
 * LCVBelraRaAdapter.ViewHolder, then sets those fields back to null on unbind. The constructor
 * must run on the inflated card before the holder's fields are read, and unbind can succeed only
 * once per binding.
 */
package com.melrivik.digiparts.lcv.models;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class LCVBelraRaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LCVBelraRaAdapter.ViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails with a message naming the
   * field when source lacks the id or holds a view of another type, so a layout that drops or
   * retypes one of these nine views fails here at bind time.
   */
  public LCVBelraRaAdapter$ViewHolder_ViewBinding(LCVBelraRaAdapter.ViewHolder target, View source) {
    this.target = target;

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
    LCVBelraRaAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the card's views, so the holder no
    // longer keeps them reachable.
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
