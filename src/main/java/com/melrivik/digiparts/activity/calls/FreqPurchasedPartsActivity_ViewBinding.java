/*
 * Binds a FreqPurchasedPartsActivity's view fields to views found in a source layout, and attaches
 * click listeners. The constructor looks up each required view by id, casts it into the matching
 * activity field and, for the clickable ones, keeps the view in a private field. It sends every
 * tap, from eight different views, to the activity's single onViewInfo method. unbind reverses
 * this by nulling the activity's fields and detaching every stored listener. It may run only once
 * after construction, and a second call throws.
 */
package com.melrivik.digiparts.activity.calls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class FreqPurchasedPartsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private FreqPurchasedPartsActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener set in the
   * constructor.
   */
  private View viewIvBack;

  private View viewIvInfo;

  private View viewTv10;

  private View viewTv15;

  private View viewTv20;

  private View viewBtnAddToCart;

  private View viewIvTutorial;

  public FreqPurchasedPartsActivity_ViewBinding(FreqPurchasedPartsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and puts the description text in
    // the message, so a layout lacking any of these views fails here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewInfo'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops rapid repeat taps
    // and passes the tapped view to onViewInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewInfo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewInfo'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewInfo(clicked);
      }
    });
    // title is looked up with an id from the com.karumi.dexter R class and gets no click listener.
    target.title = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onViewInfo'");
    target.tv10 = Utils.castView(view, R.id.tv_10, "field 'tv10'", TextView.class);
    viewTv10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewInfo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_15, "field 'tv15' and method 'onViewInfo'");
    target.tv15 = Utils.castView(view, R.id.tv_15, "field 'tv15'", TextView.class);
    viewTv15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewInfo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'onViewInfo'");
    target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", TextView.class);
    viewTv20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewInfo(clicked);
      }
    });
    // The list is bound as a field only, with no click handling here.
    target.rvFreqPurchasedParts = Utils.findRequiredViewAsType(source, R.id.rv_Freq_purchased_parts, "field 'rvFreqPurchasedParts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onViewInfo'");
    target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
    viewBtnAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewInfo(clicked);
      }
    });
    // The tutorial icon is fetched only to attach its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_tutorial, "method 'onViewInfo'");
    viewIvTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewInfo(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read target into a local before nulling this.target, so the fields below can still be
    // cleared while any later unbind call hits the null check.
    FreqPurchasedPartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.ivBack = null;
    target.ivInfo = null;
    target.title = null;
    target.tv10 = null;
    target.tv15 = null;
    target.tv20 = null;
    target.rvFreqPurchasedParts = null;
    target.btnAddToCart = null;

    // The anonymous listeners hold the activity, so removing them stops these views from calling
    // onViewInfo on an activity whose fields are now null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
    viewTv10.setOnClickListener(null);
    viewTv10 = null;
    viewTv15.setOnClickListener(null);
    viewTv15 = null;
    viewTv20.setOnClickListener(null);
    viewTv20 = null;
    viewBtnAddToCart.setOnClickListener(null);
    viewBtnAddToCart = null;
    viewIvTutorial.setOnClickListener(null);
    viewIvTutorial = null;
  }
}
