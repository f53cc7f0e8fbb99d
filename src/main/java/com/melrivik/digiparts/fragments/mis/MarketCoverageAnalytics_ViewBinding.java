/*
 * Connects a MarketCoverageAnalytics screen to its inflated layout using the butterknife library's
 * Unbinder contract. The constructor looks up every required child view by resource id, casts it,
 * and stores it in a field on the target. For seven of those views it also keeps the view in a
 * private field and installs a debouncing click listener that forwards to the target's single
 * onViewClicked method. unbind reverses this: it clears each target field and detaches the seven
 * listeners, and it may run only once per binding.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds only the target and the seven clickable views. Every other view is written straight into
 * the target and not kept here, because unbind only needs to reach views whose listeners it must
 * remove.
 */
public class MarketCoverageAnalytics_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is non-null from construction until unbind runs, and unbind uses
   * the null value to detect a second call.
   */
  private MarketCoverageAnalytics target;

  /**
   * Each of the seven private View fields pairs with one clickable control. The field keeps a
   * handle so unbind can call setOnClickListener(null) on the same instance that received the
   * listener.
   */
  private View belraraAdherenceView;

  private View marketCoverageView;

  private View tieMcaFromView;

  private View btnMcaBeatSearchView;

  private View btnMcaMcSearchView;

  private View ivMisMcaSearchView;

  private View ivMisBelraraSearchView;

  /**
   * Every lookup is required. If an id is absent from source, or its view has an unexpected type,
   * the library throws and the screen is left partly bound. The quoted description strings go only
   * into that error message. The source view must already hold the layout that contains all these
   * ids.
   */
  public MarketCoverageAnalytics_ViewBinding(final MarketCoverageAnalytics target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, because the same untyped reference is
    // needed for the listener and for the private field.
    view = Utils.findRequiredView(source, R.id.radio_belrara_adherence, "field 'radioBelraraAdherence' and method 'onViewClicked'");
    // castView checks the type against RadioButton and uses the id and description only to word
    // the error if the check fails.
    target.radioBelraraAdherence = Utils.castView(view, R.id.radio_belrara_adherence, "field 'radioBelraraAdherence'", RadioButton.class);
    belraraAdherenceView = view;
    // The debouncing listener drops a rapid repeat click before it reaches doClick, so a double
    // tap does not trigger onViewClicked twice. The anonymous class captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // branch on v's id to know which control was used.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_market_coverage, "field 'radioMarketCoverage' and method 'onViewClicked'");
    target.radioMarketCoverage = Utils.castView(view, R.id.radio_market_coverage, "field 'radioMarketCoverage'", RadioButton.class);
    marketCoverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call.
    // Nothing of them is kept here.
    target.rgMca = Utils.findRequiredViewAsType(source, R.id.rg_mca, "field 'rgMca'", RadioGroup.class);
    // The from field is an editable text input, but it is bound to a click rather than to text
    // changes. Tapping it is handled in onViewClicked the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.tie_mca_from, "field 'tieMcaFrom' and method 'onViewClicked'");
    target.tieMcaFrom = Utils.castView(view, R.id.tie_mca_from, "field 'tieMcaFrom'", TextInputEditText.class);
    tieMcaFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tilMcaFrom = Utils.findRequiredViewAsType(source, R.id.til_mca_from, "field 'tilMcaFrom'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_mca_beat_search, "field 'btnMcaBeatSearch' and method 'onViewClicked'");
    target.btnMcaBeatSearch = Utils.castView(view, R.id.btn_mca_beat_search, "field 'btnMcaBeatSearch'", Button.class);
    btnMcaBeatSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Some of these controls, such as this button and the radio buttons that follow, are bound
    // with no click listener. Any interaction with them has to be set up by the target itself.
    target.btnPartsDropdown = Utils.findRequiredViewAsType(source, R.id.btn_parts_dropdown, "field 'btnPartsDropdown'", Button.class);
    target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
    target.constraintLayoutPartsTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayout_parts_title, "field 'constraintLayoutPartsTitle'", ConstraintLayout.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    target.radioButton5 = Utils.findRequiredViewAsType(source, R.id.radioButton5, "field 'radioButton5'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The target field is literally named ViewFlipper, the same as its type
    // android.widget.ViewFlipper. Code in the target that uses this name refers to the field, not
    // the class.
    target.ViewFlipper = Utils.findRequiredViewAsType(source, R.id.ViewFlipper, "field 'ViewFlipper'", ViewFlipper.class);
    // The field name constraintLayout does not match its id constraintLayout_mca. Renaming either
    // side means editing this line and the description string.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_mca, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_mca_mc_search, "field 'btnMcaMcSearch' and method 'onViewClicked'");
    target.btnMcaMcSearch = Utils.castView(view, R.id.btn_mca_mc_search, "field 'btnMcaMcSearch'", Button.class);
    btnMcaMcSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMcaMcCustomer = Utils.findRequiredViewAsType(source, R.id.rv_mca_mc_customer, "field 'rvMcaMcCustomer'", RecyclerView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.cntCustomerHub = Utils.findRequiredViewAsType(source, R.id.cnt_customer_hub, "field 'cntCustomerHub'", ConstraintLayout.class);
    target.cntFilteredByMonth = Utils.findRequiredViewAsType(source, R.id.cnt_filtered_by_month, "field 'cntFilteredByMonth'", ConstraintLayout.class);
    target.cntMcaTable = Utils.findRequiredViewAsType(source, R.id.cnt_mca_table, "field 'cntMcaTable'", ConstraintLayout.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    target.tvMcaFilteredByMonth = Utils.findRequiredViewAsType(source, R.id.tv_mca_filtered_by_month, "field 'tvMcaFilteredByMonth'", TextView.class);
    target.tvMcaFilteredByMonthVal = Utils.findRequiredViewAsType(source, R.id.tv_mca_filtered_by_month_val, "field 'tvMcaFilteredByMonthVal'", TextView.class);
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    target.tvMcaFilteredBy = Utils.findRequiredViewAsType(source, R.id.tv_mca_filtered_by, "field 'tvMcaFilteredBy'", TextView.class);
    target.tvMcaFilteredByVal = Utils.findRequiredViewAsType(source, R.id.tv_mca_filtered_by_val, "field 'tvMcaFilteredByVal'", TextView.class);
    target.tvMcaTop = Utils.findRequiredViewAsType(source, R.id.tv_mca_top, "field 'tvMcaTop'", TextView.class);
    target.tvMcaTopVal = Utils.findRequiredViewAsType(source, R.id.tv_mca_top_val, "field 'tvMcaTopVal'", TextView.class);
    target.tvMcaCustomers = Utils.findRequiredViewAsType(source, R.id.tv_mca_customers, "field 'tvMcaCustomers'", TextView.class);
    // These thirty text views form a grid of six prefixes (Bp, V, Cm, Cwp, Cu, A) by five suffixes
    // (W1 to W5). For example, tvCmW3 is the Cm row at W3, which gives 6 × 5 = 30 fields, each
    // cleared again in unbind.
    target.tvBpW1 = Utils.findRequiredViewAsType(source, R.id.tv_bp_w1, "field 'tvBpW1'", TextView.class);
    target.tvBpW2 = Utils.findRequiredViewAsType(source, R.id.tv_bp_w2, "field 'tvBpW2'", TextView.class);
    target.tvBpW3 = Utils.findRequiredViewAsType(source, R.id.tv_bp_w3, "field 'tvBpW3'", TextView.class);
    target.tvBpW4 = Utils.findRequiredViewAsType(source, R.id.tv_bp_w4, "field 'tvBpW4'", TextView.class);
    target.tvBpW5 = Utils.findRequiredViewAsType(source, R.id.tv_bp_w5, "field 'tvBpW5'", TextView.class);
    target.tvVW1 = Utils.findRequiredViewAsType(source, R.id.tv_v_w1, "field 'tvVW1'", TextView.class);
    target.tvVW2 = Utils.findRequiredViewAsType(source, R.id.tv_v_w2, "field 'tvVW2'", TextView.class);
    target.tvVW3 = Utils.findRequiredViewAsType(source, R.id.tv_v_w3, "field 'tvVW3'", TextView.class);
    target.tvVW4 = Utils.findRequiredViewAsType(source, R.id.tv_v_w4, "field 'tvVW4'", TextView.class);
    target.tvVW5 = Utils.findRequiredViewAsType(source, R.id.tv_v_w5, "field 'tvVW5'", TextView.class);
    target.tvCmW1 = Utils.findRequiredViewAsType(source, R.id.tv_cm_w1, "field 'tvCmW1'", TextView.class);
    target.tvCmW2 = Utils.findRequiredViewAsType(source, R.id.tv_cm_w2, "field 'tvCmW2'", TextView.class);
    target.tvCmW3 = Utils.findRequiredViewAsType(source, R.id.tv_cm_w3, "field 'tvCmW3'", TextView.class);
    target.tvCmW4 = Utils.findRequiredViewAsType(source, R.id.tv_cm_w4, "field 'tvCmW4'", TextView.class);
    target.tvCmW5 = Utils.findRequiredViewAsType(source, R.id.tv_cm_w5, "field 'tvCmW5'", TextView.class);
    target.tvCwpW1 = Utils.findRequiredViewAsType(source, R.id.tv_cwp_w1, "field 'tvCwpW1'", TextView.class);
    target.tvCwpW2 = Utils.findRequiredViewAsType(source, R.id.tv_cwp_w2, "field 'tvCwpW2'", TextView.class);
    target.tvCwpW3 = Utils.findRequiredViewAsType(source, R.id.tv_cwp_w3, "field 'tvCwpW3'", TextView.class);
    target.tvCwpW4 = Utils.findRequiredViewAsType(source, R.id.tv_cwp_w4, "field 'tvCwpW4'", TextView.class);
    target.tvCwpW5 = Utils.findRequiredViewAsType(source, R.id.tv_cwp_w5, "field 'tvCwpW5'", TextView.class);
    target.tvCuW1 = Utils.findRequiredViewAsType(source, R.id.tv_cu_w1, "field 'tvCuW1'", TextView.class);
    target.tvCuW2 = Utils.findRequiredViewAsType(source, R.id.tv_cu_w2, "field 'tvCuW2'", TextView.class);
    target.tvCuW3 = Utils.findRequiredViewAsType(source, R.id.tv_cu_w3, "field 'tvCuW3'", TextView.class);
    target.tvCuW4 = Utils.findRequiredViewAsType(source, R.id.tv_cu_w4, "field 'tvCuW4'", TextView.class);
    target.tvCuW5 = Utils.findRequiredViewAsType(source, R.id.tv_cu_w5, "field 'tvCuW5'", TextView.class);
    target.tvAW1 = Utils.findRequiredViewAsType(source, R.id.tv_a_w1, "field 'tvAW1'", TextView.class);
    target.tvAW2 = Utils.findRequiredViewAsType(source, R.id.tv_a_w2, "field 'tvAW2'", TextView.class);
    target.tvAW3 = Utils.findRequiredViewAsType(source, R.id.tv_a_w3, "field 'tvAW3'", TextView.class);
    target.tvAW4 = Utils.findRequiredViewAsType(source, R.id.tv_a_w4, "field 'tvAW4'", TextView.class);
    target.tvAW5 = Utils.findRequiredViewAsType(source, R.id.tv_a_w5, "field 'tvAW5'", TextView.class);
    // The table layout is looked up like any other required view. Rows the target adds to it later
    // are not tracked here.
    target.tlResult = Utils.findRequiredViewAsType(source, R.id.tl_result, "field 'tlResult'", TableLayout.class);
    target.tvMcaHubHubCode = Utils.findRequiredViewAsType(source, R.id.tv_mca_hub_hub_code, "field 'tvMcaHubHubCode'", TextView.class);
    target.tvMcaHubHubName = Utils.findRequiredViewAsType(source, R.id.tv_mca_hub_hub_name, "field 'tvMcaHubHubName'", TextView.class);
    target.tvMcaHubHubDaysSinceLastVisit = Utils.findRequiredViewAsType(source, R.id.tv_mca_hub_hub_days_since_last_visit, "field 'tvMcaHubHubDaysSinceLastVisit'", TextView.class);
    // The two search icons are ImageViews made clickable by the listener attached here. Like the
    // others, they report through onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_mis_mca_search, "field 'ivMisMcaSearch' and method 'onViewClicked'");
    target.ivMisMcaSearch = Utils.castView(view, R.id.iv_mis_mca_search, "field 'ivMisMcaSearch'", ImageView.class);
    ivMisMcaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mis_belrara_search, "field 'ivMisBelraraSearch' and method 'onViewClicked'");
    target.ivMisBelraraSearch = Utils.castView(view, R.id.iv_mis_belrara_search, "field 'ivMisBelraraSearch'", ImageView.class);
    ivMisBelraraSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. Because every call throws on failure, reaching here means all
    // fields on the target are set and all seven listeners are attached.
    target.linearBarChart = Utils.findRequiredViewAsType(source, R.id.linearBarChart, "field 'linearBarChart'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local so that this.target can be cleared first while the method
    // still works with the screen.
    MarketCoverageAnalytics target = this.target;
    // A second call finds target already null and fails here. This makes a double unbind an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means that if a later step throws, a retry still
    // hits the check above instead of running partway again.
    this.target = null;

    // The fields are nulled in the same order they were assigned, so the screen holds no
    // references to views from a layout that may be destroyed. Any code in the target that runs
    // after unbind will see null here.
    target.radioBelraraAdherence = null;
    target.radioMarketCoverage = null;
    target.rgMca = null;
    target.tieMcaFrom = null;
    target.tilMcaFrom = null;
    target.btnMcaBeatSearch = null;
    target.btnPartsDropdown = null;
    target.tvSearchby = null;
    target.constraintLayoutPartsTitle = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
    target.radioGroup = null;
    target.ViewFlipper = null;
    target.constraintLayout = null;
    target.btnMcaMcSearch = null;
    target.rvMcaMcCustomer = null;
    target.cardView3 = null;
    target.cntCustomerHub = null;
    target.cntFilteredByMonth = null;
    target.cntMcaTable = null;
    target.cardView4 = null;
    target.tvMcaFilteredByMonth = null;
    target.tvMcaFilteredByMonthVal = null;
    target.tvMonthYear = null;
    target.tvMcaFilteredBy = null;
    target.tvMcaFilteredByVal = null;
    target.tvMcaTop = null;
    target.tvMcaTopVal = null;
    target.tvMcaCustomers = null;
    target.tvBpW1 = null;
    target.tvBpW2 = null;
    target.tvBpW3 = null;
    target.tvBpW4 = null;
    target.tvBpW5 = null;
    target.tvVW1 = null;
    target.tvVW2 = null;
    target.tvVW3 = null;
    target.tvVW4 = null;
    target.tvVW5 = null;
    target.tvCmW1 = null;
    target.tvCmW2 = null;
    target.tvCmW3 = null;
    target.tvCmW4 = null;
    target.tvCmW5 = null;
    target.tvCwpW1 = null;
    target.tvCwpW2 = null;
    target.tvCwpW3 = null;
    target.tvCwpW4 = null;
    target.tvCwpW5 = null;
    target.tvCuW1 = null;
    target.tvCuW2 = null;
    target.tvCuW3 = null;
    target.tvCuW4 = null;
    target.tvCuW5 = null;
    target.tvAW1 = null;
    target.tvAW2 = null;
    target.tvAW3 = null;
    target.tvAW4 = null;
    target.tvAW5 = null;
    target.tlResult = null;
    target.tvMcaHubHubCode = null;
    target.tvMcaHubHubName = null;
    target.tvMcaHubHubDaysSinceLastVisit = null;
    target.ivMisMcaSearch = null;
    target.ivMisBelraraSearch = null;
    target.linearBarChart = null;

    // Removing each listener drops the anonymous object that captures target. Without this, a view
    // that outlives the screen would keep the screen reachable and could still call onViewClicked.
    // Each view must be non-null here, which holds because the constructor either set all seven or
    // threw.
    belraraAdherenceView.setOnClickListener(null);
    belraraAdherenceView = null;
    marketCoverageView.setOnClickListener(null);
    marketCoverageView = null;
    tieMcaFromView.setOnClickListener(null);
    tieMcaFromView = null;
    btnMcaBeatSearchView.setOnClickListener(null);
    btnMcaBeatSearchView = null;
    btnMcaMcSearchView.setOnClickListener(null);
    btnMcaMcSearchView = null;
    ivMisMcaSearchView.setOnClickListener(null);
    ivMisMcaSearchView = null;
    ivMisBelraraSearchView.setOnClickListener(null);
    ivMisBelraraSearchView = null;
  }
}
