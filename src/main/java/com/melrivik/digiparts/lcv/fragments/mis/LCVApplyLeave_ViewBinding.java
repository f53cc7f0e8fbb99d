/*
 * Connects LCVApplyLeave's view fields to the views in an inflated layout and sends clicks on the
 * from-date, to-date and apply views to its onViewClicked. unbind reverses the binding. The
 * constructor must run after the layout is inflated, and unbind may run only once.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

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

public class LCVApplyLeave_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private LCVApplyLeave target;

    /**
     * The three clickable views are kept so unbind can detach their click listeners.
     */
    private View viewTieFromDate;

    private View viewBtnApplyLeave;

    private View viewTieToDate;

    /**
     * Each required lookup throws if the id is missing from source, and castView throws if the
     * view has another type. A layout change therefore fails here rather than as a later null
     * field.
     */
    public LCVApplyLeave_ViewBinding(final LCVApplyLeave target, View source) {
        this.target = target;

        View view;
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tvUserID, "field 'tvUserID'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tieFromDate, "field 'tieFromDate' and method 'onViewClicked'");
        target.tieFromDate = Utils.castView(view, R.id.tieFromDate, "field 'tieFromDate'", TextInputEditText.class);
        viewTieFromDate = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both date fields and the apply button share the single onViewClicked, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.tieToDate, "field 'tieToDate' and method 'onViewClicked'");
        target.tieToDate = Utils.castView(view, R.id.tieToDate, "field 'tieToDate'", TextInputEditText.class);
        viewTieToDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.radioGroupLeaveType = Utils.findRequiredViewAsType(source, R.id.radioGroupLeaveType, "field 'radioGroupLeaveType'", RadioGroup.class);
        target.tieReason = Utils.findRequiredViewAsType(source, R.id.tieReason, "field 'tieReason'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btnApplyLeave, "field 'btnApplyLeave' and method 'onViewClicked'");
        target.btnApplyLeave = Utils.castView(view, R.id.btnApplyLeave, "field 'btnApplyLeave'", Button.class);
        viewBtnApplyLeave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rbFullDay = Utils.findRequiredViewAsType(source, R.id.rbFullDay, "field 'rbFullDay'", RadioButton.class);
        target.rbFirstHalf = Utils.findRequiredViewAsType(source, R.id.rbFirstHalf, "field 'rbFirstHalf'", RadioButton.class);
        target.rbSecondHalf = Utils.findRequiredViewAsType(source, R.id.rbSecondHalf, "field 'rbSecondHalf'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LCVApplyLeave target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping them referenced.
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

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call back into the fragment.
        viewTieFromDate.setOnClickListener(null);
        viewTieFromDate = null;
        viewTieToDate.setOnClickListener(null);
        viewTieToDate = null;
        viewBtnApplyLeave.setOnClickListener(null);
        viewBtnApplyLeave = null;
    }
}
