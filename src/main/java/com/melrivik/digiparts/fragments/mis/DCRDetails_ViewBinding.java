/*
 * Binds the DCRDetails screen: it looks up each of its views in a root view, assigns them to the
 * target's fields with the expected types, and attaches click forwarding to five views that all
 * call the target's onViewClicked. The clickable views are the title container, the two date-range
 * inputs, and the search and clear buttons; the dropdown arrow is bound only as an image. Those
 * five views are kept here so that unbind, called once after construction, can detach their
 * listeners after nulling every target field.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One instance per bound target; unbind can succeed only once.
 */
public class DCRDetails_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on this.
     */
    private DCRDetails target;

    /**
     * Each of these five fields pairs with one listener set in the constructor and exists only so
     * unbind can remove that listener.
     */
    private View viewTitle;

    private View viewFrom;

    private View viewTo;

    private View viewSearch;

    private View viewClear;

    /**
     * Binding runs in the order shown. If an id is missing or a view has another type, the lookup
     * throws with the quoted field name, leaving earlier target fields set and later ones
     * unassigned.
     */
    public DCRDetails_ViewBinding(final DCRDetails target, View source) {
        this.target = target;

        View view;
        // Although named like a button, this view is cast to ImageView and gets no listener. Title
        // taps reach the target through the container bound next.
        target.btnDcrDetailsDropdown = Utils.findRequiredViewAsType(source, R.id.btn_dcr_details_dropdown, "field 'btnDcrDetailsDropdown'", ImageView.class);
        target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
        // The whole title container is wired as clickable, so its taps go to onViewClicked along
        // with those from the other four wired views.
        view = Utils.findRequiredView(source, R.id.cnt_dcr_details_title, "field 'constraintLayoutDcrDetailsTitle' and method 'onViewClicked'");
        target.constraintLayoutDcrDetailsTitle = Utils.castView(view, R.id.cnt_dcr_details_title, "field 'constraintLayoutDcrDetailsTitle'", ConstraintLayout.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The guidelines, radio buttons and radio groups are bound as plain fields with no
        // listener attached here, so any reaction to a radio selection has to come from target.
        target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
        target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
        target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
        target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
        target.rgDcr1 = Utils.findRequiredViewAsType(source, R.id.rg_dcr_1, "field 'rgDcr1'", RadioGroup.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
        target.rgDcr2 = Utils.findRequiredViewAsType(source, R.id.rg_dcr_2, "field 'rgDcr2'", RadioGroup.class);
        // The from-date input forwards clicks instead of only taking typed text. It shares the
        // handler with the other four clickable views, so the target distinguishes them by the id
        // of v.
        view = Utils.findRequiredView(source, R.id.tie_dcr_details_from, "field 'tieDcrDetailsFrom' and method 'onViewClicked'");
        target.tieDcrDetailsFrom = Utils.castView(view, R.id.tie_dcr_details_from, "field 'tieDcrDetailsFrom'", TextInputEditText.class);
        viewFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tilDcrDetailsFrom = Utils.findRequiredViewAsType(source, R.id.til_dcr_details_from, "field 'tilDcrDetailsFrom'", TextInputLayout.class);
        // The to-date input is bound and wired the same way as the from-date input. Its layout
        // wrapper is bound on the next line without a listener.
        view = Utils.findRequiredView(source, R.id.tie_dcr_details_to, "field 'tieDcrDetailsTo' and method 'onViewClicked'");
        target.tieDcrDetailsTo = Utils.castView(view, R.id.tie_dcr_details_to, "field 'tieDcrDetailsTo'", TextInputEditText.class);
        viewTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tilDcrDetailsTo = Utils.findRequiredViewAsType(source, R.id.til_dcr_details_to, "field 'tilDcrDetailsTo'", TextInputLayout.class);
        // The customer code field is an AutoCompleteTextView inside a TextInputLayout, and neither
        // gets a listener here.
        target.tieDcrDetailsCustomerCode = Utils.findRequiredViewAsType(source, R.id.tie_dcr_details_customer_code, "field 'tieDcrDetailsCustomerCode'", AutoCompleteTextView.class);
        target.tilDcrDetailsCustomerCode = Utils.findRequiredViewAsType(source, R.id.til_dcr_details_customer_code, "field 'tilDcrDetailsCustomerCode'", TextInputLayout.class);
        // The debouncing listener filters quick repeated taps on search before they reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_dcr_details_search, "field 'btnDcrDetailsSearch' and method 'onViewClicked'");
        target.btnDcrDetailsSearch = Utils.castView(view, R.id.btn_dcr_details_search, "field 'btnDcrDetailsSearch'", Button.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cntDcrdetailsInputData = Utils.findRequiredViewAsType(source, R.id.cnt_dcrdetails_input_data, "field 'cntDcrdetailsInputData'", ConstraintLayout.class);
        target.constraintLayoutPartsInput = Utils.findRequiredViewAsType(source, R.id.constraintLayout_dcr_details_input, "field 'constraintLayoutPartsInput'", ConstraintLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_dcr_details, "field 'constraintLayout'", ConstraintLayout.class);
        target.tvDcrFilteredBy = Utils.findRequiredViewAsType(source, R.id.tv_dcr_filtered_by, "field 'tvDcrFilteredBy'", TextView.class);
        target.tvDcrFilteredByVal = Utils.findRequiredViewAsType(source, R.id.tv_dcr_filtered_by_val, "field 'tvDcrFilteredByVal'", TextView.class);
        target.tvDcrVisits = Utils.findRequiredViewAsType(source, R.id.tv_dcr_visits, "field 'tvDcrVisits'", TextView.class);
        target.tvDcrVisitsVal = Utils.findRequiredViewAsType(source, R.id.tv_dcr_visits_val, "field 'tvDcrVisitsVal'", TextView.class);
        target.tvDcrCustomers = Utils.findRequiredViewAsType(source, R.id.tv_dcr_customers, "field 'tvDcrCustomers'", TextView.class);
        target.tvDcrCustomersVal = Utils.findRequiredViewAsType(source, R.id.tv_dcr_customers_val, "field 'tvDcrCustomersVal'", TextView.class);
        // Despite the rv prefix this field is an ExpandableListView, and the cast checks for that
        // type.
        target.rvDcrDetails = Utils.findRequiredViewAsType(source, R.id.rv_dcr_details, "field 'rvDcrDetails'", ExpandableListView.class);
        target.cntDcrDetailsReport = Utils.findRequiredViewAsType(source, R.id.cnt_dcr_details_report, "field 'cntDcrDetailsReport'", ConstraintLayout.class);
        target.tvDcrFilteredByCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_dcr_filtered_by_customer_code, "field 'tvDcrFilteredByCustomerCode'", TextView.class);
        target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
        // The clear button is bound last and is the fifth view whose listener unbind detaches.
        view = Utils.findRequiredView(source, R.id.btn_dcr_details_clear, "field 'btnDcrDetailsClear' and method 'onViewClicked'");
        target.btnDcrDetailsClear = Utils.castView(view, R.id.btn_dcr_details_clear, "field 'btnDcrDetailsClear'", Button.class);
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DCRDetails target = this.target;
        // A repeated unbind throws here instead of writing nulls into a target that has already
        // been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first makes any later unbind call hit the check above.
        this.target = null;

        // Each target field set in the constructor is nulled here. A view added to one list must
        // be added to the other, or the target keeps a stale view.
        target.btnDcrDetailsDropdown = null;
        target.tvSearchby = null;
        target.constraintLayoutDcrDetailsTitle = null;
        target.guideline3 = null;
        target.guideline4 = null;
        target.guideline5 = null;
        target.radioButton3 = null;
        target.rgDcr1 = null;
        target.radioButton = null;
        target.radioButton2 = null;
        target.rgDcr2 = null;
        target.tieDcrDetailsFrom = null;
        target.tilDcrDetailsFrom = null;
        target.tieDcrDetailsTo = null;
        target.tilDcrDetailsTo = null;
        target.tieDcrDetailsCustomerCode = null;
        target.tilDcrDetailsCustomerCode = null;
        target.btnDcrDetailsSearch = null;
        target.cntDcrdetailsInputData = null;
        target.constraintLayoutPartsInput = null;
        target.constraintLayout = null;
        target.tvDcrFilteredBy = null;
        target.tvDcrFilteredByVal = null;
        target.tvDcrVisits = null;
        target.tvDcrVisitsVal = null;
        target.tvDcrCustomers = null;
        target.tvDcrCustomersVal = null;
        target.rvDcrDetails = null;
        target.cntDcrDetailsReport = null;
        target.tvDcrFilteredByCustomerCode = null;
        target.radioButton4 = null;
        target.btnDcrDetailsClear = null;

        // Detaching each listener releases the anonymous listener that captures target. The field
        // is then nulled so this binding keeps no view.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewFrom.setOnClickListener(null);
        viewFrom = null;
        viewTo.setOnClickListener(null);
        viewTo = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
