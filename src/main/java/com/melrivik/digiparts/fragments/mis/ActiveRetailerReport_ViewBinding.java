/*
 * Connects the report fragment's fields to the views of its inflated layout and wires five summary
 * count views to onViewInfo. Each clickable view is looked up, cast and kept in a field of its own
 * so unbind can later remove its listener. The other views are looked up and cast in a single
 * call. unbind nulls every bound field on the fragment, detaches the listeners and releases the
 * fragment, and a second call throws.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class ActiveRetailerReport_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private ActiveRetailerReport target;

  /**
   * These five fields keep the clickable views only so unbind can detach their click listeners.
   * They are not fields of the fragment.
   */
  private View cdbView;

  private View mtdActiveView;

  private View mtdInactiveView;

  private View ytdActiveView;

  private View ytdInactiveView;

  public ActiveRetailerReport_ViewBinding(final ActiveRetailerReport target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is missing from the
    // layout. castView then checks that the view is a TextView, so the same view serves as both
    // field and click source.
    view = Utils.findRequiredView(source, R.id.tv_cdb, "field 'tvCdb' and method 'onViewInfo'");
    target.tvCdb = Utils.castView(view, R.id.tv_cdb, "field 'tvCdb'", TextView.class);
    cdbView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap sends one request. The tapped view is passed on, and onViewInfo picks the
    // category from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInfo(p0);
      }
    });
    // The remaining four counts follow the same pattern, each storing its view in its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_mtd_active, "field 'tvMtdActive' and method 'onViewInfo'");
    target.tvMtdActive = Utils.castView(view, R.id.tv_mtd_active, "field 'tvMtdActive'", TextView.class);
    mtdActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mtd_inactive, "field 'tvMtdInactive' and method 'onViewInfo'");
    target.tvMtdInactive = Utils.castView(view, R.id.tv_mtd_inactive, "field 'tvMtdInactive'", TextView.class);
    mtdInactiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ytd_active, "field 'tvYtdActive' and method 'onViewInfo'");
    target.tvYtdActive = Utils.castView(view, R.id.tv_ytd_active, "field 'tvYtdActive'", TextView.class);
    ytdActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ytd_inactive, "field 'tvYtdInactive' and method 'onViewInfo'");
    target.tvYtdInactive = Utils.castView(view, R.id.tv_ytd_inactive, "field 'tvYtdInactive'", TextView.class);
    ytdInactiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInfo(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.rvCustomerDetails = Utils.findRequiredViewAsType(source, R.id.rv_customer_details, "field 'rvCustomerDetails'", RecyclerView.class);
    target.clLevel1 = Utils.findRequiredViewAsType(source, R.id.clLevel1, "field 'clLevel1'", ConstraintLayout.class);
    target.clLevel2 = Utils.findRequiredViewAsType(source, R.id.clLevel2, "field 'clLevel2'", ConstraintLayout.class);
    target.clLevel3 = Utils.findRequiredViewAsType(source, R.id.clLevel3, "field 'clLevel3'", ConstraintLayout.class);
    target.clErrorLayoutRetailer = Utils.findRequiredViewAsType(source, R.id.clErrorLayoutRetailer, "field 'clErrorLayoutRetailer'", ConstraintLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.tvLYActualMTD = Utils.findRequiredViewAsType(source, R.id.tvLYActualMTD, "field 'tvLYActualMTD'", TextView.class);
    target.tvCYPlanMTD = Utils.findRequiredViewAsType(source, R.id.tvCYPlanMTD, "field 'tvCYPlanMTD'", TextView.class);
    target.tvCYActualMTD = Utils.findRequiredViewAsType(source, R.id.tvCYActualMTD, "field 'tvCYActualMTD'", TextView.class);
    target.tvLYActualYTD = Utils.findRequiredViewAsType(source, R.id.tvLYActualYTD, "field 'tvLYActualYTD'", TextView.class);
    target.tvCYPlanYTD = Utils.findRequiredViewAsType(source, R.id.tvCYPlanYTD, "field 'tvCYPlanYTD'", TextView.class);
    target.tvCYActualYTD = Utils.findRequiredViewAsType(source, R.id.tvCYActualYTD, "field 'tvCYActualYTD'", TextView.class);
    target.tvLYActualMTDFPG = Utils.findRequiredViewAsType(source, R.id.tvLYActualMTDFPG, "field 'tvLYActualMTDFPG'", TextView.class);
    target.tvCYActualMTDFPG = Utils.findRequiredViewAsType(source, R.id.tvCYActualMTDFPG, "field 'tvCYActualMTDFPG'", TextView.class);
    target.tvLYActualYTDFPG = Utils.findRequiredViewAsType(source, R.id.tvLYActualYTDFPG, "field 'tvLYActualYTDFPG'", TextView.class);
    target.tvCYActualYTDFPG = Utils.findRequiredViewAsType(source, R.id.tvCYActualYTDFPG, "field 'tvCYActualYTDFPG'", TextView.class);
    target.tvCYPlanMTDFPG = Utils.findRequiredViewAsType(source, R.id.tvCYPlanMTDFPG, "field 'tvCYPlanMTDFPG'", TextView.class);
    target.tvCYPlanYTDFPG = Utils.findRequiredViewAsType(source, R.id.tvCYPlanYTDFPG, "field 'tvCYPlanYTDFPG'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so the bindings count as
    // released before the fragment's fields are nulled.
    ActiveRetailerReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCdb = null;
    target.tvMtdActive = null;
    target.tvMtdInactive = null;
    target.tvYtdActive = null;
    target.tvYtdInactive = null;
    target.rvCustomerDetails = null;
    target.clLevel1 = null;
    target.clLevel2 = null;
    target.clLevel3 = null;
    target.clErrorLayoutRetailer = null;
    target.tvErrorMsg = null;
    target.tvLYActualMTD = null;
    target.tvCYPlanMTD = null;
    target.tvCYActualMTD = null;
    target.tvLYActualYTD = null;
    target.tvCYPlanYTD = null;
    target.tvCYActualYTD = null;
    target.tvLYActualMTDFPG = null;
    target.tvCYActualMTDFPG = null;
    target.tvLYActualYTDFPG = null;
    target.tvCYActualYTDFPG = null;
    target.tvCYPlanMTDFPG = null;
    target.tvCYPlanYTDFPG = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, each of which
    // holds the fragment.
    cdbView.setOnClickListener(null);
    cdbView = null;
    mtdActiveView.setOnClickListener(null);
    mtdActiveView = null;
    mtdInactiveView.setOnClickListener(null);
    mtdInactiveView = null;
    ytdActiveView.setOnClickListener(null);
    ytdActiveView = null;
    ytdInactiveView.setOnClickListener(null);
    ytdInactiveView = null;
  }
}
