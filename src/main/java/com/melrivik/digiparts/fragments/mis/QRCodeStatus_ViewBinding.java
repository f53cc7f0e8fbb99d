/*
 * Wires the views of the QRCodeStatus layout into the fragment's fields and sends clicks on five
 * of them to its single onViewClicked method. The constructor looks up each view by id in the
 * source view and fails at once when a view is absent or has the wrong type. It also keeps the
 * five clickable views so that unbind can later detach their listeners. unbind works once, after
 * the constructor: it clears the target's view fields and the listeners, which hold the target, so
 * the fragment and its views can be released.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;

public class QRCodeStatus_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value here is how a second
   * unbind is detected.
   */
  private QRCodeStatus target;

  /**
   * Each of these five fields holds a view whose click listener unbind must remove. btnSearch and
   * btnClear are kept only here, because the target has no field for them.
   */
  private View dropDownView;

  private View toDateView;

  private View fromDateView;

  private View searchView;

  private View clearView;

  public QRCodeStatus_ViewBinding(final QRCodeStatus target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener, so the found instance is the
    // one that is cast and given the click handler.
    View view;
    target.clSearchByQRStatus = Utils.findRequiredViewAsType(source, R.id.clSearchByQRStatus, "field 'clSearchByQRStatus'", ConstraintLayout.class);
    target.clFilter = Utils.findRequiredViewAsType(source, R.id.clFilter, "field 'clFilter'", ConstraintLayout.class);
    target.clSearchResult = Utils.findRequiredViewAsType(source, R.id.clSearchResult, "field 'clSearchResult'", ConstraintLayout.class);
    target.tvTotalNoOfRecrods = Utils.findRequiredViewAsType(source, R.id.tvTotalNoOfRecrods, "field 'tvTotalNoOfRecrods'", TextView.class);
    target.expListView = Utils.findRequiredViewAsType(source, R.id.expListView, "field 'expListView'", ExpandableListView.class);
    // findRequiredView throws IllegalStateException with this description if the id is not in the
    // layout. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btnDropDownQRStatus, "field 'btnDropDownQRStatus' and method 'onViewClicked'");
    target.btnDropDownQRStatus = Utils.castView(view, R.id.btnDropDownQRStatus, "field 'btnDropDownQRStatus'", ImageView.class);
    dropDownView = view;
    // Every listener calls the same target method with the clicked view, so onViewClicked must
    // tell the views apart by id. The debouncing base class drops a click that arrives while
    // another one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actvCustomerCode = Utils.findRequiredViewAsType(source, R.id.actvCustomerCode, "field 'actvCustomerCode'", AutoCompleteTextView.class);
    target.actvMobileNumber = Utils.findRequiredViewAsType(source, R.id.actvMobileNumber, "field 'actvMobileNumber'", AutoCompleteTextView.class);
    target.actvTransactionID = Utils.findRequiredViewAsType(source, R.id.actvTransactionID, "field 'actvTransactionID'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tieToDate, "field 'tieToDate' and method 'onViewClicked'");
    target.tieToDate = Utils.castView(view, R.id.tieToDate, "field 'tieToDate'", TextInputEditText.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tieFromDate, "field 'tieFromDate' and method 'onViewClicked'");
    target.tieFromDate = Utils.castView(view, R.id.tieFromDate, "field 'tieFromDate'", TextInputEditText.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeStatus target = this.target;
    // Stops a second unbind, since the stored views below would already be null and
    // setOnClickListener would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSearchByQRStatus = null;
    target.clFilter = null;
    target.clSearchResult = null;
    target.tvTotalNoOfRecrods = null;
    target.expListView = null;
    target.btnDropDownQRStatus = null;
    target.actvCustomerCode = null;
    target.actvMobileNumber = null;
    target.actvTransactionID = null;
    target.tieToDate = null;
    target.tieFromDate = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the fragment reachable.
    dropDownView.setOnClickListener(null);
    dropDownView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
