/*
 * Looks up every view the DCRAnalytics screen uses inside a given root view, stores each one in a
 * field of the target, and wires four clickable views to the target's single onViewClicked
 * handler. The constructor does all binding at once, so the root must already contain every listed
 * id. unbind reverses this by nulling the target's view fields and detaching the listeners. The
 * state held here is the target reference and the four clicked views, which are kept only so
 * unbind can remove their listeners; the constructor runs first, then unbind at most once.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the Butterknife Unbinder contract: one instance per bound target, released by a
 * single unbind call.
 */
public class DCRAnalytics_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private DCRAnalytics target;

    /**
     * Kept only so unbind can clear this view's click listener. The target's own field for the
     * same view is nulled separately, so both references have to be dropped.
     */
    private View viewDropdown;

    private View viewClear;

    private View viewSearch;

    private View viewSearchIcon;

    /**
     * Each lookup throws with the quoted field name if the id is absent from source or the view
     * has another type. A layout missing any id therefore stops binding part way, with the earlier
     * target fields already set. target is final because the anonymous listeners below capture it.
     */
    public DCRAnalytics_ViewBinding(final DCRAnalytics target, View source) {
        this.target = target;

        View view;
        // The untyped lookup is used here because the same View is needed twice: it is cast into
        // the target field and kept in viewDropdown for later listener removal.
        view = Utils.findRequiredView(source, R.id.btn_dcranalytics_dropdown, "field 'btnDcranalyticsDropdown' and method 'onViewClicked'");
        target.btnDcranalyticsDropdown = Utils.castView(view, R.id.btn_dcranalytics_dropdown, "field 'btnDcranalyticsDropdown'", Button.class);
        viewDropdown = view;
        // The debouncing listener filters quick repeated taps. All four clickable views forward to
        // the same onViewClicked, so the target has to tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler need only a typed lookup, and nothing about them is kept
        // in this class.
        target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
        target.constraintLayoutDcrAnalyticsTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayout_dcr_analytics_title, "field 'constraintLayoutDcrAnalyticsTitle'", ConstraintLayout.class);
        target.tieDcrAnalyticsCustCode = Utils.findRequiredViewAsType(source, R.id.tie_dcr_analytics_cust_code, "field 'tieDcrAnalyticsCustCode'", AutoCompleteTextView.class);
        target.tilDcrAnalyticsCustCode = Utils.findRequiredViewAsType(source, R.id.til_dcr_analytics_cust_code, "field 'tilDcrAnalyticsCustCode'", TextInputLayout.class);
        target.tieDcrAnalyticsCustName = Utils.findRequiredViewAsType(source, R.id.tie_dcr_analytics_cust_name, "field 'tieDcrAnalyticsCustName'", AutoCompleteTextView.class);
        target.tilDcrAnalyticsCustName = Utils.findRequiredViewAsType(source, R.id.til_dcr_analytics_cust_name, "field 'tilDcrAnalyticsCustName'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_lbw_clear, "field 'btnLbwClear' and method 'onViewClicked'");
        target.btnLbwClear = Utils.castView(view, R.id.btn_lbw_clear, "field 'btnLbwClear'", Button.class);
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dcranalytics_search, "field 'btnDcranalyticsSearch' and method 'onViewClicked'");
        target.btnDcranalyticsSearch = Utils.castView(view, R.id.btn_dcranalytics_search, "field 'btnDcranalyticsSearch'", Button.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The nine check boxes are bound as plain fields with no change listener attached here, so
        // any reaction to toggling them has to come from target.
        target.cBAvailability = Utils.findRequiredViewAsType(source, R.id.cB_availability, "field 'cBAvailability'", CheckBox.class);
        target.cBClaim = Utils.findRequiredViewAsType(source, R.id.cB_claim, "field 'cBClaim'", CheckBox.class);
        target.cBEmitr = Utils.findRequiredViewAsType(source, R.id.cB_emitr, "field 'cBEmitr'", CheckBox.class);
        target.cBPrice = Utils.findRequiredViewAsType(source, R.id.cB_price, "field 'cBPrice'", CheckBox.class);
        target.cBTechnical = Utils.findRequiredViewAsType(source, R.id.cB_technical, "field 'cBTechnical'", CheckBox.class);
        target.cBCreditLimit = Utils.findRequiredViewAsType(source, R.id.cB_credit_limit, "field 'cBCreditLimit'", CheckBox.class);
        target.cBAll = Utils.findRequiredViewAsType(source, R.id.cB_all, "field 'cBAll'", CheckBox.class);
        target.cBOpen = Utils.findRequiredViewAsType(source, R.id.cB_open, "field 'cBOpen'", CheckBox.class);
        target.cBClosed = Utils.findRequiredViewAsType(source, R.id.cB_closed, "field 'cBClosed'", CheckBox.class);
        target.tvDcrAnalyticsIssueType = Utils.findRequiredViewAsType(source, R.id.tv_dcr_analytics_issue_type, "field 'tvDcrAnalyticsIssueType'", TextView.class);
        target.tvDcrAnalyticsStatus = Utils.findRequiredViewAsType(source, R.id.tv_dcr_analytics_status, "field 'tvDcrAnalyticsStatus'", TextView.class);
        target.constraintLayoutDcrPendingInput = Utils.findRequiredViewAsType(source, R.id.constraintLayout_dcr_pending_input, "field 'constraintLayoutDcrPendingInput'", ConstraintLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.cntDcrAnalyticsInput = Utils.findRequiredViewAsType(source, R.id.cnt_dcr_analytics_input, "field 'cntDcrAnalyticsInput'", ConstraintLayout.class);
        target.tvDcrAnalyticsFilteredBy = Utils.findRequiredViewAsType(source, R.id.tv_dcr_analytics_filtered_by, "field 'tvDcrAnalyticsFilteredBy'", TextView.class);
        target.tvDcrAnalyticsFilteredByVal = Utils.findRequiredViewAsType(source, R.id.tv_dcr_analytics_filtered_by_val, "field 'tvDcrAnalyticsFilteredByVal'", TextView.class);
        target.rvDcrAnalyticsDetails = Utils.findRequiredViewAsType(source, R.id.rv_dcr_analytics_details, "field 'rvDcrAnalyticsDetails'", RecyclerView.class);
        target.cntDcrAnalyticsScroll = Utils.findRequiredViewAsType(source, R.id.cnt_dcr_analytics_scroll, "field 'cntDcrAnalyticsScroll'", ConstraintLayout.class);
        target.cvDcrAnalytics = Utils.findRequiredViewAsType(source, R.id.cv_dcr_analytics, "field 'cvDcrAnalytics'", ConstraintLayout.class);
        // The search icon is bound last, after the details list, and is the fourth view whose
        // listener unbind must clear.
        view = Utils.findRequiredView(source, R.id.iv_dcr_analytics_search, "field 'ivDcrAnalyticsSearch' and method 'onViewClicked'");
        target.ivDcrAnalyticsSearch = Utils.castView(view, R.id.iv_dcr_analytics_search, "field 'ivDcrAnalyticsSearch'", ImageView.class);
        viewSearchIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DCRAnalytics target = this.target;
        // A second unbind throws here instead of writing nulls into a target that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind call hit the check above.
        this.target = null;

        // Every field the constructor set is nulled so the target holds no views after unbind. A
        // view added to the constructor must also be added here, or the target keeps a stale view.
        target.btnDcranalyticsDropdown = null;
        target.tvSearchby = null;
        target.constraintLayoutDcrAnalyticsTitle = null;
        target.tieDcrAnalyticsCustCode = null;
        target.tilDcrAnalyticsCustCode = null;
        target.tieDcrAnalyticsCustName = null;
        target.tilDcrAnalyticsCustName = null;
        target.btnLbwClear = null;
        target.btnDcranalyticsSearch = null;
        target.cBAvailability = null;
        target.cBClaim = null;
        target.cBEmitr = null;
        target.cBPrice = null;
        target.cBTechnical = null;
        target.cBCreditLimit = null;
        target.cBAll = null;
        target.cBOpen = null;
        target.cBClosed = null;
        target.tvDcrAnalyticsIssueType = null;
        target.tvDcrAnalyticsStatus = null;
        target.constraintLayoutDcrPendingInput = null;
        target.constraintLayout = null;
        target.cntDcrAnalyticsInput = null;
        target.tvDcrAnalyticsFilteredBy = null;
        target.tvDcrAnalyticsFilteredByVal = null;
        target.rvDcrAnalyticsDetails = null;
        target.cntDcrAnalyticsScroll = null;
        target.cvDcrAnalytics = null;
        target.ivDcrAnalyticsSearch = null;

        // Removing each listener drops the anonymous listener that captures target, so the view no
        // longer reaches the target. The field is then nulled so this binding keeps no view
        // either.
        viewDropdown.setOnClickListener(null);
        viewDropdown = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSearchIcon.setOnClickListener(null);
        viewSearchIcon = null;
    }
}
