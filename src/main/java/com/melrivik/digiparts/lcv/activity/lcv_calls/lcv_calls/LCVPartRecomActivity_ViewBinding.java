/*
 * Binds the part recommendation activity's views from an inflated layout: the constructor finds
 * each view by id, casts it and stores it on the activity, and attaches click listeners, while
 * unbind reverses this. Besides the header and add-to-cart controls, it binds three groups,
 * market, seasonal and workshop, each a constraint layout plus a recycler view. Every clickable
 * view, including the tutorial icon, which gets no field, calls the one handler onViewInfo, which
 * has to distinguish them by the view passed in. unbind may be called only once.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class LCVPartRecomActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a repeated unbind is detected.
     */
    private LCVPartRecomActivity target;

    /**
     * References to the clicked views are kept so unbind can detach their listeners; tutorialView
     * exists only here, since the activity has no field for it.
     */
    private View ivBackView;
    private View ivInfoView;
    private View tv10View;
    private View tv15View;
    private View tv20View;
    private View btnAddToCartView;
    private View tutorialView;

    public LCVPartRecomActivity_ViewBinding(LCVPartRecomActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from source, naming the field and method from the
        // description string, so a mismatched layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewInfo'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The listener is debounced, so rapid repeated taps on the back icon produce a single
        // onViewInfo call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewInfo'");
        target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        ivInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.title, "field 'title'", TextView.class);
        // tv10, tv15 and tv20 share onViewInfo with the other controls rather than having handlers
        // of their own.
        view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onViewInfo'");
        target.tv10 = Utils.castView(view, R.id.tv_10, "field 'tv10'", TextView.class);
        tv10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_15, "field 'tv15' and method 'onViewInfo'");
        target.tv15 = Utils.castView(view, R.id.tv_15, "field 'tv15'", TextView.class);
        tv15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'onViewInfo'");
        target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", TextView.class);
        tv20View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
        // The three section containers and their lists are bound without listeners, so unbind only
        // has to null these six fields.
        target.layoutMarket = Utils.findRequiredViewAsType(source, R.id.layout_Market, "field 'layoutMarket'", ConstraintLayout.class);
        target.layoutSeasonal = Utils.findRequiredViewAsType(source, R.id.layout_Seasonal, "field 'layoutSeasonal'", ConstraintLayout.class);
        target.layoutWorkshop = Utils.findRequiredViewAsType(source, R.id.layout_Workshop, "field 'layoutWorkshop'", ConstraintLayout.class);
        target.rvMarket = Utils.findRequiredViewAsType(source, R.id.rv_Market, "field 'rvMarket'", RecyclerView.class);
        target.rvSeasonal = Utils.findRequiredViewAsType(source, R.id.rv_Seasonal, "field 'rvSeasonal'", RecyclerView.class);
        target.rvWorkshop = Utils.findRequiredViewAsType(source, R.id.rv_Workshop, "field 'rvWorkshop'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onViewInfo'");
        target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
        btnAddToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
        // Bound for clicks only; unlike the other clickable views, nothing is assigned on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_tutorial, "method 'onViewInfo'");
        tutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
    }

    @Override
    public void unbind() {
        LCVPartRecomActivity target = this.target;
        // Throws IllegalStateException on a second call, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, code in the activity sees null rather than the old views.
        target.ivBack = null;
        target.ivInfo = null;
        target.title = null;
        target.tv10 = null;
        target.tv15 = null;
        target.tv20 = null;
        target.layoutMarket = null;
        target.layoutSeasonal = null;
        target.layoutWorkshop = null;
        target.rvMarket = null;
        target.rvSeasonal = null;
        target.rvWorkshop = null;
        target.btnAddToCart = null;

        // Each listener is an anonymous class holding the activity, so detaching it removes that
        // view's reference to the activity; the view fields are then nulled too.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivInfoView.setOnClickListener(null);
        ivInfoView = null;
        tv10View.setOnClickListener(null);
        tv10View = null;
        tv15View.setOnClickListener(null);
        tv15View = null;
        tv20View.setOnClickListener(null);
        tv20View = null;
        btnAddToCartView.setOnClickListener(null);
        btnAddToCartView = null;
        tutorialView.setOnClickListener(null);
        tutorialView = null;
    }
}
