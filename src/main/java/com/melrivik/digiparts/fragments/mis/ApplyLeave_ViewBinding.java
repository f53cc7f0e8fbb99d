/*
 * Connects ApplyLeave's annotated fields to views in the inflated layout and routes clicks on both
 * date fields and the apply button to onViewClicked. The constructor does every lookup up front.
 * unbind reverses that work by nulling the fields and detaching the three click listeners.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;

public class ApplyLeave_ViewBinding implements Unbinder {
  private ApplyLeave target;

  /**
   * The clickable views are kept here so unbind can remove the listeners set on them.
   */
  private View tieFromDateView;

  private View tieToDateView;

  private View btnApplyLeaveView;

  public ApplyLeave_ViewBinding(final ApplyLeave target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent from the
    // layout or has another view type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tvUserID, "field 'tvUserID'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tieFromDate, "field 'tieFromDate' and method 'onViewClicked'");
    target.tieFromDate = Utils.castView(view, R.id.tieFromDate, "field 'tieFromDate'", TextInputEditText.class);
    tieFromDateView = view;
    // A DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // does not open two pickers or post the leave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tieToDate, "field 'tieToDate' and method 'onViewClicked'");
    target.tieToDate = Utils.castView(view, R.id.tieToDate, "field 'tieToDate'", TextInputEditText.class);
    tieToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroupLeaveType = Utils.findRequiredViewAsType(source, R.id.radioGroupLeaveType, "field 'radioGroupLeaveType'", RadioGroup.class);
    target.tieReason = Utils.findRequiredViewAsType(source, R.id.tieReason, "field 'tieReason'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnApplyLeave, "field 'btnApplyLeave' and method 'onViewClicked'");
    target.btnApplyLeave = Utils.castView(view, R.id.btnApplyLeave, "field 'btnApplyLeave'", Button.class);
    btnApplyLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbFullDay = Utils.findRequiredViewAsType(source, R.id.rbFullDay, "field 'rbFullDay'", RadioButton.class);
    target.rbFirstHalf = Utils.findRequiredViewAsType(source, R.id.rbFirstHalf, "field 'rbFirstHalf'", RadioButton.class);
    target.rbSecondHalf = Utils.findRequiredViewAsType(source, R.id.rbSecondHalf, "field 'rbSecondHalf'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ApplyLeave target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserID = null;
    target.tieFromDate = null;
    target.tieToDate = null;
    target.radioGroupLeaveType = null;
    target.tieReason = null;
    target.btnApplyLeave = null;
    target.rbFullDay = null;
    target.rbFirstHalf = null;
    target.rbSecondHalf = null;

    tieFromDateView.setOnClickListener(null);
    tieFromDateView = null;
    tieToDateView.setOnClickListener(null);
    tieToDateView = null;
    btnApplyLeaveView.setOnClickListener(null);
    btnApplyLeaveView = null;
  }
}
