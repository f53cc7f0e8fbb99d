/*
 * Connects a MechanicPointStatus object to the views of an inflated layout. The constructor finds
 * each required view by id under source, checks its type and stores it in a field of the target.
 * It then gives the drop-down, search and clear views debounced click listeners, and all three
 * forward to target.onViewClicked. The binding keeps target and those three views so that unbind
 * can later null every field it set and detach the listeners. unbind works only once, and a second
 * call throws.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class MechanicPointStatus_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here as its marker that the
   * bindings were already cleared.
   */
  private MechanicPointStatus target;

  /**
   * Kept here because unbind nulls the target's btnDropDownMechPointStatus field, so this is the
   * reference it uses to remove the click listener.
   */
  private View viewBtnDropDown;

  /**
   * The search and clear views have no target field, so these two references are the only way
   * unbind can reach them.
   */
  private View viewBtnSearch;

  private View viewBtnClear;

  /**
   * The source must contain every id below. If one is absent or has the wrong class, the Utils
   * lookups throw IllegalStateException, and the description text names the field or method.
   * Fields assigned before that point stay set on target.
   */
  public MechanicPointStatus_ViewBinding(final MechanicPointStatus target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both a listener and a reference
    // kept in this binding.
    View view;
    target.rvMechanicPointStatus = Utils.findRequiredViewAsType(source, R.id.rvMechanicPointStatus, "field 'rvMechanicPointStatus'", RecyclerView.class);
    target.clFilter = Utils.findRequiredViewAsType(source, R.id.clFilter, "field 'clFilter'", ConstraintLayout.class);
    target.clSearchResult = Utils.findRequiredViewAsType(source, R.id.clSearchResult, "field 'clSearchResult'", ConstraintLayout.class);
    target.tvTotalNoOfRecrods = Utils.findRequiredViewAsType(source, R.id.tvTotalNoOfRecrods, "field 'tvTotalNoOfRecrods'", TextView.class);
    target.actvSapCode = Utils.findRequiredViewAsType(source, R.id.actvSapCode, "field 'actvSapCode'", AutoCompleteTextView.class);
    target.actvShopName = Utils.findRequiredViewAsType(source, R.id.actvShopName, "field 'actvShopName'", AutoCompleteTextView.class);
    target.actvMonth = Utils.findRequiredViewAsType(source, R.id.actvMonth, "field 'actvMonth'", AutoCompleteTextView.class);
    target.actvFinancialYear = Utils.findRequiredViewAsType(source, R.id.actvFinancialYear, "field 'actvFinancialYear'", AutoCompleteTextView.class);
    // Looked up as a plain View first because the same object gets a field, a stored reference and
    // a listener. castView then enforces the ImageView type only for the field.
    view = Utils.findRequiredView(source, R.id.btnDropDownMechPointStatus, "field 'btnDropDownMechPointStatus' and method 'onViewClicked'");
    target.btnDropDownMechPointStatus = Utils.castView(view, R.id.btnDropDownMechPointStatus, "field 'btnDropDownMechPointStatus'", ImageView.class);
    viewBtnDropDown = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier debounced click has
    // not yet been reset on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on unchanged, so onViewClicked can tell the three sources
        // apart by their ids.
        target.onViewClicked(clickedView);
      }
    });
    target.tvRedeemTargetVal = Utils.findRequiredViewAsType(source, R.id.tvRedeemTargetVal, "field 'tvRedeemTargetVal'", TextView.class);
    target.tvNoOfMachanicsVal = Utils.findRequiredViewAsType(source, R.id.tvNoOfMachanicsVal, "field 'tvNoOfMachanicsVal'", TextView.class);
    target.tvNoOfRedemMech = Utils.findRequiredViewAsType(source, R.id.tvNoOfRedemMech, "field 'tvNoOfRedemMech'", TextView.class);
    target.tvNonRedeenedMechanics = Utils.findRequiredViewAsType(source, R.id.tvNonRedeenedMechanics, "field 'tvNonRedeenedMechanics'", TextView.class);
    target.tvFilterMsgMechPoint = Utils.findRequiredViewAsType(source, R.id.tvFilterMsgMechPoint, "field 'tvFilterMsgMechPoint'", TextView.class);
    target.constraintLayout_SearchBy = Utils.findRequiredViewAsType(source, R.id.constraintLayout_SearchBy, "field 'constraintLayout_SearchBy'", ConstraintLayout.class);
    target.clMainLayoutMechPoint = Utils.findRequiredViewAsType(source, R.id.clMainLayoutMechPoint, "field 'clMainLayoutMechPoint'", ConstraintLayout.class);
    target.clErrorLayoutMechPoint = Utils.findRequiredViewAsType(source, R.id.clErrorLayoutMechPoint, "field 'clErrorLayoutMechPoint'", ConstraintLayout.class);
    target.tvErrorMsgMechPoint = Utils.findRequiredViewAsType(source, R.id.tvErrorMsgMechPoint, "field 'tvErrorMsgMechPoint'", TextView.class);
    // Bound only to the method, so no type check is made and any View class with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same handler as the other two views; changing the ids here without changing onViewClicked's
    // branching would leave the click ignored or misrouted.
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'onViewClicked'");
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes any later call reach the throw below.
    MechanicPointStatus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops target from holding on to views after the layout is discarded.
    target.rvMechanicPointStatus = null;
    target.clFilter = null;
    target.clSearchResult = null;
    target.tvTotalNoOfRecrods = null;
    target.actvSapCode = null;
    target.actvShopName = null;
    target.actvMonth = null;
    target.actvFinancialYear = null;
    target.btnDropDownMechPointStatus = null;
    target.tvRedeemTargetVal = null;
    target.tvNoOfMachanicsVal = null;
    target.tvNoOfRedemMech = null;
    target.tvNonRedeenedMechanics = null;
    target.tvFilterMsgMechPoint = null;
    target.constraintLayout_SearchBy = null;
    target.clMainLayoutMechPoint = null;
    target.clErrorLayoutMechPoint = null;
    target.tvErrorMsgMechPoint = null;

    // Each anonymous listener captures target, so removing the listeners also breaks the link from
    // the views back to target.
    viewBtnDropDown.setOnClickListener(null);
    viewBtnDropDown = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
  }
}
