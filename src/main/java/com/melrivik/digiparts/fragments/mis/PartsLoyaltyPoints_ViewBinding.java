/*
 * Connects the fields of PartsLoyaltyPoints to views of its inflated layout by id, and routes
 * btnSearch and btnClear clicks to its search and clear methods. The constructor does all the
 * binding at once. unbind undoes it by nulling those fields and removing both click listeners, and
 * it may be called only once.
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

public class PartsLoyaltyPoints_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are set; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private PartsLoyaltyPoints target;

    /**
     * These click targets are kept so unbind can remove their listeners; the dropdown button is
     * not wired here but in the fragment's setUp.
     */
    private View btnSearch;
    private View btnClear;

    public PartsLoyaltyPoints_ViewBinding(PartsLoyaltyPoints target, View source) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view has another type. The layout must therefore contain all eleven field views and both
        // buttons.
        target.tvNoOfPartsValue = Utils.findRequiredViewAsType(source, R.id.tvNoOfPartsValue, "field 'tvNoOfPartsValue'", TextView.class);
        target.tvNoOfparts = Utils.findRequiredViewAsType(source, R.id.tvNoOfparts, "field 'tvNoOfparts'", TextView.class);
        target.tvTotalRecords = Utils.findRequiredViewAsType(source, R.id.tvTotalRecords, "field 'tvTotalRecords'", TextView.class);
        target.actvPartNumber = Utils.findRequiredViewAsType(source, R.id.actvPartNumber, "field 'actvPartNumber'", AutoCompleteTextView.class);
        target.rvPartsLoyality = Utils.findRequiredViewAsType(source, R.id.rvPartsLoyality, "field 'rvPartsLoyality'", RecyclerView.class);
        target.clFilter = Utils.findRequiredViewAsType(source, R.id.clFilter, "field 'clFilter'", ConstraintLayout.class);
        target.btnDropDownLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.btnDropDownLoyaltyPoints, "field 'btnDropDownLoyaltyPoints'", ImageView.class);
        target.constraintLayout_SearchBy = Utils.findRequiredViewAsType(source, R.id.constraintLayout_SearchBy, "field 'constraintLayout_SearchBy'", ConstraintLayout.class);
        target.clMainLayoutPartsLoyality = Utils.findRequiredViewAsType(source, R.id.clMainLayoutPartsLoyality, "field 'clMainLayoutPartsLoyality'", ConstraintLayout.class);
        target.clErrorLayoutPartsLoyality = Utils.findRequiredViewAsType(source, R.id.clErrorLayoutPartsLoyality, "field 'clErrorLayoutPartsLoyality'", ConstraintLayout.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'search'");
        btnSearch = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not run search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClear, "method 'clear'");
        btnClear = view;
        // Debouncing matters here too, because clear starts a fetch on every call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear();
            }
        });
    }

    @Override
    public void unbind() {
        PartsLoyaltyPoints target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvNoOfPartsValue = null;
        target.tvNoOfparts = null;
        target.tvTotalRecords = null;
        target.actvPartNumber = null;
        target.rvPartsLoyality = null;
        target.clFilter = null;
        target.btnDropDownLoyaltyPoints = null;
        target.constraintLayout_SearchBy = null;
        target.clMainLayoutPartsLoyality = null;
        target.clErrorLayoutPartsLoyality = null;
        target.tvErrorMsg = null;
        // Removing the listeners stops the buttons from calling into the fragment after its fields
        // are nulled.
        btnSearch.setOnClickListener(null);
        btnSearch = null;
        btnClear.setOnClickListener(null);
        btnClear = null;
    }
}
