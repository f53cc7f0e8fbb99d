/*
 * Looks up each view of the LCVBelraRa layout in the given root, stores it in the matching target
 * field, and gives each clickable view a debounced listener that forwards the view to
 * target.onViewClicked. The constructor runs after inflation, and unbind must run once when those
 * views go away. The private View fields exist only so unbind can detach the listeners.
 */
package com.melrivik.digiparts.lcv.fragments;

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
 * Binds the views of the LCVBelraRa layout to its fields and sends every click to one
 * onViewClicked method, so that method must tell sources apart by view id. The binding keeps a
 * reference to the target until unbind runs.
 */
public class LCVBelraRa_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value marks the binding as cleared, so a second unbind throws.
   */
  private LCVBelraRa target;

  private View weekNoView;

  private View startDateView;

  private View endDateView;

  private View btnFilterView;

  /**
   * The flag views and allView have no target field, so these handles are the only way unbind can
   * reach their listeners.
   */
  private View yellowFlagView;

  private View blueFlagView;

  private View greenFlagView;

  private View redFlagView;

  private View allView;

  /**
   * If a required id is absent from source, or a view has the wrong class, the Utils lookup throws
   * with the quoted description. Dropping or retyping one of these ids in the layout therefore
   * fails here rather than later as a null field.
   */
  public LCVBelraRa_ViewBinding(final LCVBelraRa target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.week_no, "field 'weekNo' and method 'onViewClicked'");
    target.weekNo = Utils.castView(view, R.id.week_no, "field 'weekNo'", TextInputLayout.class);
    weekNoView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. It captures target, which is why
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onViewClicked'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextInputLayout.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onViewClicked'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextInputLayout.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weekNo_Val = Utils.findRequiredViewAsType(source, R.id.week_no_val, "field 'weekNo_Val'", TextInputEditText.class);
    target.startDate_Val = Utils.findRequiredViewAsType(source, R.id.start_date_val, "field 'startDate_Val'", TextInputEditText.class);
    target.endDate_Val = Utils.findRequiredViewAsType(source, R.id.end_date_val, "field 'endDate_Val'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageButton.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field and id names differ here: rvBelraRa is id rv_beat_plan and belraRaSwipeRefreshLayout
    // is id beat_plan_swipe_refresh_layout, so searches in the layout must use these ids.
    target.rvBelraRa = Utils.findRequiredViewAsType(source, R.id.rv_beat_plan, "field 'rvBelraRa'", RecyclerView.class);
    target.lFilterLayout = Utils.findRequiredViewAsType(source, R.id.belrara_overlayout, "field 'lFilterLayout'", LinearLayout.class);
    target.belraRaSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.beat_plan_swipe_refresh_layout, "field 'belraRaSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.beat_plan_empty_text_view, "field 'emptyTextView'", TextView.class);
    target.somethingWrongTextView = Utils.findRequiredViewAsType(source, R.id.beat_plan_something_wrong_text_view, "field 'somethingWrongTextView'", TextView.class);
    // Only a listener is bound here. onViewClicked receives the LinearLayout and must compare
    // v.getId() with R.id.ll_yellowflag to tell it apart from the other click sources.
    view = Utils.findRequiredView(source, R.id.ll_yellowflag, "method 'onViewClicked'");
    yellowFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blueflag, "method 'onViewClicked'");
    blueFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_greenflag, "method 'onViewClicked'");
    greenFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_redflag, "method 'onViewClicked'");
    redFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LCVBelraRa target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields keeps the fragment from holding the old view tree. Any read of
    // these fields after unbind returns null.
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

    // Each listener captures target, so it is removed before its handle is dropped. Otherwise a
    // view that outlives the binding would keep the fragment reachable.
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
