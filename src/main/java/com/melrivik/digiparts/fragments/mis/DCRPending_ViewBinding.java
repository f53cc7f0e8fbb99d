/*
 * Binds DCRPending's view fields from its inflated layout and attaches click listeners, then
 * reverses both in unbind. Each required view is found by id, failing with the given description
 * if absent, and cast to the field's type. The two date fields and the search button call
 * onViewClicked(View), and the dropdown icon calls the no-argument onViewClicked. Views with
 * listeners are kept in two, one, view2 and view so unbind can detach them.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DCRPending_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private DCRPending target;

    private View two;

    private View one;

    private View view;

    private View view2;

    public DCRPending_ViewBinding(final DCRPending target, View source) {
        this.target = target;

        // This local shadows the field named view, which is why the dropdown icon is stored
        // through this.view further down.
        View view;
        view = Utils.findRequiredView(source, R.id.tie_dcr_from, "field 'tieDcrFrom' and method 'onViewClicked'");
        target.tieDcrFrom = Utils.castView(view, R.id.tie_dcr_from, "field 'tieDcrFrom'", TextInputEditText.class);
        two = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a quick double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tilDcrFrom = Utils.findRequiredViewAsType(source, R.id.til_dcr_from, "field 'tilDcrFrom'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.tie_dcr_to, "field 'tieDcrTo' and method 'onViewClicked'");
        target.tieDcrTo = Utils.castView(view, R.id.tie_dcr_to, "field 'tieDcrTo'", TextInputEditText.class);
        one = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tilDcrTo = Utils.findRequiredViewAsType(source, R.id.til_dcr_to, "field 'tilDcrTo'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_dcrpending_search, "field 'btnDcrpendingSearch' and method 'onViewClicked'");
        target.btnDcrpendingSearch = Utils.castView(view, R.id.btn_dcrpending_search, "field 'btnDcrpendingSearch'", Button.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalRecords = Utils.findRequiredViewAsType(source, R.id.tv_total_records, "field 'tvTotalRecords'", TextView.class);
        target.linearTotalRecords = Utils.findRequiredViewAsType(source, R.id.linearTotalRecords, "field 'linearTotalRecords'", ConstraintLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", ListView.class);
        // Assigned without a cast because the field is a plain View.
        target.viewUnderline1 = Utils.findRequiredView(source, R.id.view_underline1, "field 'viewUnderline1'");
        target.dcrPendingInput = Utils.findRequiredViewAsType(source, R.id.dcr_pending_input, "field 'dcrPendingInput'", LinearLayout.class);
        // Its listener calls the no-argument onViewClicked, which switches back to the input
        // panel.
        view = Utils.findRequiredView(source, R.id.btn_dcr_pending_dropdown, "field 'btnDcrPendingDropdown' and method 'onViewClicked'");
        target.btnDcrPendingDropdown = Utils.castView(view, R.id.btn_dcr_pending_dropdown, "field 'btnDcrPendingDropdown'", ImageView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DCRPending target = this.target;
        // target is nulled before the fields are cleared, so a repeated call fails at once instead
        // of clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tieDcrFrom = null;
        target.tilDcrFrom = null;
        target.tieDcrTo = null;
        target.tilDcrTo = null;
        target.btnDcrpendingSearch = null;
        target.tvTotalRecords = null;
        target.linearTotalRecords = null;
        target.list_view = null;
        target.viewUnderline1 = null;
        target.dcrPendingInput = null;
        target.btnDcrPendingDropdown = null;

        // Detaches each click listener and drops the stored view, so no view keeps a listener that
        // refers to the fragment.
        two.setOnClickListener(null);
        two = null;
        one.setOnClickListener(null);
        one = null;
        view2.setOnClickListener(null);
        view2 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
