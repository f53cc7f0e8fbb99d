/*
 * Binds the RetailervsHub layout's filter inputs, their TextInputLayout wrappers, action buttons,
 * radio group, toggle and chart containers to the fragment. Clicks from the drop-down, both date
 * fields, Clear and Search all go to its onViewClicked method. Every lookup happens in the
 * constructor against the source view, and a missing id or wrong type raises an error immediately.
 * The five clickable views are also kept in this object, so unbind can detach their listeners
 * after nulling every bound field on the target. unbind works only once per binding.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RetailervsHub_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private RetailervsHub target;

  /**
   * Kept apart from the target's fields because unbind clears those first and still needs these
   * views to remove their listeners.
   */
  private View dropDownView;

  private View fromDateView;

  private View toDateView;

  private View clearView;

  private View searchView;

  public RetailervsHub_ViewBinding(final RetailervsHub target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the error message thrown when an id is missing or
    // the view has another type.
    target.tvFilterMsgRetailerHub = Utils.findRequiredViewAsType(source, R.id.tvFilterMsgRetailerHub, "field 'tvFilterMsgRetailerHub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDropDownRetailerHub, "field 'btnDropDownRetailerHub' and method 'onViewClicked'");
    target.btnDropDownRetailerHub = Utils.castView(view, R.id.btnDropDownRetailerHub, "field 'btnDropDownRetailerHub'", ImageView.class);
    dropDownView = view;
    // Every clickable view gets the same handler, so the fragment must branch on v.getId() to know
    // whether the drop-down, a date field, Clear or Search was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.constraintLayoutSearchBy = Utils.findRequiredViewAsType(source, R.id.constraintLayout_SearchBy, "field 'constraintLayoutSearchBy'", ConstraintLayout.class);
    target.actvRetailerName = Utils.findRequiredViewAsType(source, R.id.actvRetailerName, "field 'actvRetailerName'", AppCompatAutoCompleteTextView.class);
    target.tilRetailerName = Utils.findRequiredViewAsType(source, R.id.tilRetailerName, "field 'tilRetailerName'", TextInputLayout.class);
    target.actvRetailerCode = Utils.findRequiredViewAsType(source, R.id.actvRetailerCode, "field 'actvRetailerCode'", AppCompatAutoCompleteTextView.class);
    target.tilRetailerCode = Utils.findRequiredViewAsType(source, R.id.tilRetailerCode, "field 'tilRetailerCode'", TextInputLayout.class);
    target.actvHubName = Utils.findRequiredViewAsType(source, R.id.actvHubName, "field 'actvHubName'", AppCompatAutoCompleteTextView.class);
    target.tilHubName = Utils.findRequiredViewAsType(source, R.id.tilHubName, "field 'tilHubName'", TextInputLayout.class);
    // The date inputs are clickable, so a tap goes to onViewClicked as well. Their TextInputLayout
    // wrappers are bound separately, right after each one.
    view = Utils.findRequiredView(source, R.id.tieFromDate, "field 'tieFromDate' and method 'onViewClicked'");
    target.tieFromDate = Utils.castView(view, R.id.tieFromDate, "field 'tieFromDate'", TextInputEditText.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tieToDate, "field 'tieToDate' and method 'onViewClicked'");
    target.tieToDate = Utils.castView(view, R.id.tieToDate, "field 'tieToDate'", TextInputEditText.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    // Unlike in QRCodeStatus, Clear and Search are also exposed as Button fields on the target, so
    // the fragment can change them directly.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clFilter = Utils.findRequiredViewAsType(source, R.id.clFilter, "field 'clFilter'", ConstraintLayout.class);
    target.clSearchResult = Utils.findRequiredViewAsType(source, R.id.clSearchResult, "field 'clSearchResult'", ConstraintLayout.class);
    target.radioGroupRetailerHub = Utils.findRequiredViewAsType(source, R.id.radioGroupRetailerHub, "field 'radioGroupRetailerHub'", RadioGroup.class);
    // The resource id uses underscores while the field uses camel case; the match between them is
    // made by id, not by name.
    target.tbValueOrQuantity = Utils.findRequiredViewAsType(source, R.id.tb_value_or_quantity, "field 'tbValueOrQuantity'", ToggleButton.class);
    // Both chart holders are looked up as ConstraintLayout, so each field's type is the container
    // class rather than a chart view.
    target.pieChartHub = Utils.findRequiredViewAsType(source, R.id.pieChartHub, "field 'pieChartHub'", ConstraintLayout.class);
    target.pieChartRetailer = Utils.findRequiredViewAsType(source, R.id.pieChartRetailer, "field 'pieChartRetailer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RetailervsHub target = this.target;
    // A second call throws here instead of reaching the stored views, which the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterMsgRetailerHub = null;
    target.btnDropDownRetailerHub = null;
    target.constraintLayoutSearchBy = null;
    target.actvRetailerName = null;
    target.tilRetailerName = null;
    target.actvRetailerCode = null;
    target.tilRetailerCode = null;
    target.actvHubName = null;
    target.tilHubName = null;
    target.tieFromDate = null;
    target.tilFromDate = null;
    target.tieToDate = null;
    target.tilToDate = null;
    target.btnClear = null;
    target.btnSearch = null;
    target.clFilter = null;
    target.clSearchResult = null;
    target.radioGroupRetailerHub = null;
    target.tbValueOrQuantity = null;
    target.pieChartHub = null;
    target.pieChartRetailer = null;

    // Clearing the listeners releases the anonymous classes that captured the fragment as target,
    // so it can be collected once its views are gone.
    dropDownView.setOnClickListener(null);
    dropDownView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
