/*
 * Wires Level2's five view fields by id and routes taps on the home and report icons to
 * Level2.onViewClicked. findRequiredView throws if an id is absent from the layout, and castView
 * throws if the view has the wrong type. The two clickable views are kept in fields so unbind can
 * remove their listeners after nulling the activity's fields.
 */
package com.melrivik.digiparts.fragments.cvp_new;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class Level2_ViewBinding implements Unbinder {
    private Level2 target;

    /**
     * Kept only so unbind can remove the click listener; the target's own field is nulled
     * separately.
     */
    private View homeView;
    private View reportView;

    public Level2_ViewBinding(final Level2 target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_cvp_home, "field 'ivCvpHome' and method 'onViewClicked'");
        target.ivCvpHome = Utils.castView(view, R.id.iv_cvp_home, "field 'ivCvpHome'", ImageView.class);
        homeView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick,
        // which forwards the tapped view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Same lookup, cast and listener pattern as the home icon, forwarding to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_report_problem_cvp, "field 'ivReportProblemCvp' and method 'onViewClicked'");
        target.ivReportProblemCvp = Utils.castView(view, R.id.iv_report_problem_cvp, "field 'ivReportProblemCvp'", ImageView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // These three views have no click handler, so they are only found and cast.
        target.kcProductGroups = Utils.findRequiredViewAsType(source, R.id.kc_product_groups, "field 'kcProductGroups'", TextView.class);
        target.kcGridLevel2 = Utils.findRequiredViewAsType(source, R.id.kc_grid_level2, "field 'kcGridLevel2'", GridView.class);
        target.kcNoDataPg = Utils.findRequiredViewAsType(source, R.id.kc_no_data_pg, "field 'kcNoDataPg'", TextView.class);
    }

    @Override
    public void unbind() {
        Level2 target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCvpHome = null;
        target.ivReportProblemCvp = null;
        target.kcProductGroups = null;
        target.kcGridLevel2 = null;
        target.kcNoDataPg = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity along
        // with the views.
        homeView.setOnClickListener(null);
        homeView = null;
        reportView.setOnClickListener(null);
        reportView = null;
    }
}
