/*
 * Binds the frequently-purchased-parts activity's views from an inflated layout: the constructor
 * looks up each view by id, stores it in the activity's fields and attaches click listeners, and
 * unbind later clears those fields and listeners. Every clickable view, including the tutorial
 * icon, which has no field, is routed to the single handler onViewInfo, so that handler must tell
 * the views apart by the view it receives. The constructor needs a source view whose layout holds
 * all these ids, and unbind may run only once per binding.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class LCVFreqPurchasedPartsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private LCVFreqPurchasedPartsActivity target;

    /**
     * The clicked views are kept apart from the activity's typed fields so unbind can detach their
     * listeners, including the tutorial view, which the activity never receives.
     */
    private View ivBackView;
    private View ivInfoView;
    private View tv10View;
    private View tv15View;
    private View tv20View;
    private View btnAddToCartView;
    private View tutorialView;

    public LCVFreqPurchasedPartsActivity_ViewBinding(LCVFreqPurchasedPartsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source and puts the description text in
        // its message, so a layout lacking any of these views fails here rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewInfo'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap calls
        // onViewInfo only once.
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
        // The recycler view is only looked up and cast; it gets no listener, so unbind just nulls
        // its field.
        target.rvFreqPurchasedParts = Utils.findRequiredViewAsType(source, R.id.rv_Freq_purchased_parts, "field 'rvFreqPurchasedParts'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onViewInfo'");
        target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
        btnAddToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInfo(v);
            }
        });
        // Only a click handler is bound here; the tutorial view is not stored on the activity.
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
        LCVFreqPurchasedPartsActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivInfo = null;
        target.title = null;
        target.tv10 = null;
        target.tv15 = null;
        target.tv20 = null;
        target.rvFreqPurchasedParts = null;
        target.btnAddToCart = null;

        // Each removed listener is an anonymous class that captures the activity, so detaching it
        // stops the view from holding a reference to the activity.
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
