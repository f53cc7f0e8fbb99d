/*
 * Connects a MarketMap to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and gives the clickable views listeners that forward to
 * onViewClicked. It also keeps its own reference to every clickable view, so unbind can detach
 * those listeners and null the fragment's fields. unbind works once; a second call throws.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;

public class MarketMap_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MarketMap target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the fragment does not
   * read these fields.
   */
  private View viewTieToDate;

  private View viewTieFromDate;

  private View viewFilterIcon;

  private View viewHubSearch;

  private View viewHubClear;

  private View viewPgClear;

  private View viewPgSearch;

  /**
   * Each lookup throws IllegalStateException naming the field or method when the id is missing
   * from the layout. A layout that drops one of these views therefore fails here at bind time.
   */
  public MarketMap_ViewBinding(final MarketMap target, View source) {
    this.target = target;

    View view;
    target.radioGroupHub = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroupHub'", RadioGroup.class);
    target.rg_marketmap = Utils.findRequiredViewAsType(source, R.id.rg_marketmap, "field 'rg_marketmap'", RadioGroup.class);
    target.ViewFlipper = Utils.findRequiredViewAsType(source, R.id.ViewFlipper, "field 'ViewFlipper'", ViewFlipper.class);
    target.agg_group = Utils.findRequiredViewAsType(source, R.id.agg_group, "field 'agg_group'", AutoCompleteTextView.class);
    target.prod_group = Utils.findRequiredViewAsType(source, R.id.prod_group, "field 'prod_group'", AutoCompleteTextView.class);
    target.last90_radioButton = Utils.findRequiredViewAsType(source, R.id.last90_radioButton, "field 'last90_radioButton'", RadioButton.class);
    target.mtd_radioButton = Utils.findRequiredViewAsType(source, R.id.mtd_radioButton, "field 'mtd_radioButton'", RadioButton.class);
    target.calldate_radioButton = Utils.findRequiredViewAsType(source, R.id.calldate_radioButton, "field 'calldate_radioButton'", RadioButton.class);
    // The date fields, like the filter icon, are both stored in a field and clickable, so each is
    // found once as a plain view, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tie_hubanalytics_to, "field 'tieToDate' and method 'onViewClicked'");
    target.tieToDate = Utils.castView(view, R.id.tie_hubanalytics_to, "field 'tieToDate'", TextInputEditText.class);
    viewTieToDate = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tie_hubanalytics_from, "field 'tieFromDate' and method 'onViewClicked'");
    target.tieFromDate = Utils.castView(view, R.id.tie_hubanalytics_from, "field 'tieFromDate'", TextInputEditText.class);
    viewTieFromDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.barChartHubAnalytics = Utils.findRequiredViewAsType(source, R.id.barChartHubAnalytics, "field 'barChartHubAnalytics'", ConstraintLayout.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.clSearchResultHubAnalytics = Utils.findRequiredViewAsType(source, R.id.clSearchResultHubAnalytics, "field 'clSearchResultHubAnalytics'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mis_hubanalytics_search, "field 'imFilterIcon' and method 'onViewClicked'");
    target.imFilterIcon = Utils.castView(view, R.id.iv_mis_hubanalytics_search, "field 'imFilterIcon'", ImageView.class);
    viewFilterIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search and clear buttons have no field in MarketMap; only their listener is bound and
    // their view kept.
    view = Utils.findRequiredView(source, R.id.btn_hubanalytics_search, "method 'onViewClicked'");
    viewHubSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hubanalytics_clear, "method 'onViewClicked'");
    viewHubClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pg_analytics_clear, "method 'onViewClicked'");
    viewPgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pg_analytics_search, "method 'onViewClicked'");
    viewPgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarketMap target = this.target;
    // Clearing target before anything else makes any later unbind throw rather than null the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupHub = null;
    target.rg_marketmap = null;
    target.ViewFlipper = null;
    target.agg_group = null;
    target.prod_group = null;
    target.last90_radioButton = null;
    target.mtd_radioButton = null;
    target.calldate_radioButton = null;
    target.tieToDate = null;
    target.tieFromDate = null;
    target.barChartHubAnalytics = null;
    target.cardView3 = null;
    target.clSearchResultHubAnalytics = null;
    target.imFilterIcon = null;

    // With the listeners removed, the views can no longer call onViewClicked on a fragment whose
    // fields are now null.
    viewTieToDate.setOnClickListener(null);
    viewTieToDate = null;
    viewTieFromDate.setOnClickListener(null);
    viewTieFromDate = null;
    viewFilterIcon.setOnClickListener(null);
    viewFilterIcon = null;
    viewHubSearch.setOnClickListener(null);
    viewHubSearch = null;
    viewHubClear.setOnClickListener(null);
    viewHubClear = null;
    viewPgClear.setOnClickListener(null);
    viewPgClear = null;
    viewPgSearch.setOnClickListener(null);
    viewPgSearch = null;
  }
}
