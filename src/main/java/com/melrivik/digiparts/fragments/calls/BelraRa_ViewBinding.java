/*
 * Attaches a BelraRa instance to the views under a given root view. Each required view is looked
 * up by resource id, cast to the expected widget type and stored in a field of the target. Nine
 * clickable views get a debounced listener that passes the clicked view to the single
 * target.onViewClicked handler. The constructor must run after the layout exists, and unbind nulls
 * every target field and detaches every listener.
 */
package com.melrivik.digiparts.fragments.calls;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Connects BelraRa's fields and click handlers to its inflated layout. unbind undoes this and may
 * run only once per instance.
 */
public class BelraRa_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared, which is how a
   * second unbind call is detected.
   */
  private BelraRa target;

  /**
   * These View fields keep each clickable view so unbind can still remove its listener. The four
   * flag rows and the 'all' row live only here, because they are bound for clicks and not to
   * target fields.
   */
  private View btnFilterView;

  private View yellowFlagView;

  private View blueFlagView;

  private View weekNoView;

  private View redFlagView;

  private View greenFlagView;

  private View allView;

  private View startDateView;

  private View endDateView;

  /**
   * If an id is missing from source or a view has the wrong type, a lookup throws partway through.
   * The fields assigned before that point stay set on the target.
   */
  public BelraRa_ViewBinding(final BelraRa target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.week_no, "field 'weekNo' and method 'onViewClicked'");
    target.weekNo = Utils.castView(view, R.id.week_no, "field 'weekNo'", TextInputLayout.class);
    weekNoView = view;
    // Each listener captures target, so a click from any of the nine views lands in the same
    // onViewClicked, which must tell them apart by the view's id. The debouncing base class drops
    // a further tap that arrives before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onViewClicked'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextInputLayout.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onViewClicked'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextInputLayout.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three edit fields are bound as plain fields and get no click listener.
    target.weekNo_Val = Utils.findRequiredViewAsType(source, R.id.week_no_val, "field 'weekNo_Val'", TextInputEditText.class);
    target.startDate_Val = Utils.findRequiredViewAsType(source, R.id.start_date_val, "field 'startDate_Val'", TextInputEditText.class);
    target.endDate_Val = Utils.findRequiredViewAsType(source, R.id.end_date_val, "field 'endDate_Val'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageButton.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, swipe-refresh and message views are looked up by ids named for a beat plan, so the
    // inflated layout must carry exactly those ids.
    target.rvBelraRa = Utils.findRequiredViewAsType(source, R.id.rv_beat_plan, "field 'rvBelraRa'", RecyclerView.class);
    target.lFilterLayout = Utils.findRequiredViewAsType(source, R.id.belrara_overlayout, "field 'lFilterLayout'", LinearLayout.class);
    target.belraRaSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.beat_plan_swipe_refresh_layout, "field 'belraRaSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.beat_plan_empty_text_view, "field 'emptyTextView'", TextView.class);
    target.somethingWrongTextView = Utils.findRequiredViewAsType(source, R.id.beat_plan_something_wrong_text_view, "field 'somethingWrongTextView'", TextView.class);
    // The flag rows are looked up only for their clicks; the target never gets a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.ll_yellowflag, "method 'onViewClicked'");
    yellowFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blueflag, "method 'onViewClicked'");
    blueFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_greenflag, "method 'onViewClicked'");
    greenFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_redflag, "method 'onViewClicked'");
    redFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a repeated call fails at
    // the check instead of touching views that were already cleared.
    BelraRa target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekNo = null;
    target.startDate = null;
    target.endDate = null;
    target.weekNo_Val = null;
    target.startDate_Val = null;
    target.endDate_Val = null;
    target.btnFilter = null;
    target.rvBelraRa = null;
    target.lFilterLayout = null;
    target.belraRaSwipeRefreshLayout = null;
    target.emptyTextView = null;
    target.somethingWrongTextView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the BelraRa instance reachable after unbind.
    weekNoView.setOnClickListener(null);
    weekNoView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    yellowFlagView.setOnClickListener(null);
    yellowFlagView = null;
    blueFlagView.setOnClickListener(null);
    blueFlagView = null;
    greenFlagView.setOnClickListener(null);
    greenFlagView = null;
    redFlagView.setOnClickListener(null);
    redFlagView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
