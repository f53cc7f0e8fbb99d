/*
 * Binds each view field of LCVPartsStock to the view with the matching id in the inflated layout,
 * and sends clicks on the title bar, Search and Clear to its onViewClicked. The constructor looks
 * up every view with a required lookup that throws if the id is missing or the view has another
 * type. It keeps the three clickable views so that unbind can detach their listeners. unbind sets
 * every bound field to null and throws on a second call.
 */
package com.melrivik.digiparts.lcv.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;

public class LCVPartsStock_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private LCVPartsStock target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View constraintLayoutPartsTitleView;

  private View btnPartsSearchView;

  private View btnPartsClearView;

  public LCVPartsStock_ViewBinding(final LCVPartsStock target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is not of the given class; the quoted
    // text names the field in that error.
    target.btnPartsDropdown = Utils.findRequiredViewAsType(source, R.id.btn_parts_dropdown, "field 'btnPartsDropdown'", ImageView.class);
    target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
    // For a clickable id the view is found once, cast for the field, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.constraintLayout_parts_title, "field 'constraintLayoutPartsTitle' and method 'onViewClicked'");
    target.constraintLayoutPartsTitle = Utils.castView(view, R.id.constraintLayout_parts_title, "field 'constraintLayoutPartsTitle'", ConstraintLayout.class);
    constraintLayoutPartsTitleView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its reset runs on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tiePartnumber1 = Utils.findRequiredViewAsType(source, R.id.tie_partnumber_1, "field 'tiePartnumber1'", AutoCompleteTextView.class);
    target.tilPartnumber1 = Utils.findRequiredViewAsType(source, R.id.til_partnumber_1, "field 'tilPartnumber1'", TextInputLayout.class);
    target.tiePartnumber2 = Utils.findRequiredViewAsType(source, R.id.tie_partnumber_2, "field 'tiePartnumber2'", AutoCompleteTextView.class);
    target.tilPartnumber2 = Utils.findRequiredViewAsType(source, R.id.til_partnumber_2, "field 'tilPartnumber2'", TextInputLayout.class);
    target.tiePartnumber3 = Utils.findRequiredViewAsType(source, R.id.tie_partnumber_3, "field 'tiePartnumber3'", AutoCompleteTextView.class);
    target.tilPartnumber3 = Utils.findRequiredViewAsType(source, R.id.til_partnumber_3, "field 'tilPartnumber3'", TextInputLayout.class);
    target.tiePartnumber4 = Utils.findRequiredViewAsType(source, R.id.tie_partnumber_4, "field 'tiePartnumber4'", AutoCompleteTextView.class);
    target.tilPartnumber4 = Utils.findRequiredViewAsType(source, R.id.til_partnumber_4, "field 'tilPartnumber4'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_parts_search, "field 'btnPartsSearch' and method 'onViewClicked'");
    target.btnPartsSearch = Utils.castView(view, R.id.btn_parts_search, "field 'btnPartsSearch'", Button.class);
    btnPartsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_parts_clear, "field 'btnPartsClear' and method 'onViewClicked'");
    target.btnPartsClear = Utils.castView(view, R.id.btn_parts_clear, "field 'btnPartsClear'", Button.class);
    btnPartsClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.constraintLayoutPartsInput = Utils.findRequiredViewAsType(source, R.id.constraintLayout_parts_input, "field 'constraintLayoutPartsInput'", ConstraintLayout.class);
    target.rvPartsStock = Utils.findRequiredViewAsType(source, R.id.rv_parts_stock, "field 'rvPartsStock'", ExpandableListView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvPartsStockFilteredBy = Utils.findRequiredViewAsType(source, R.id.tv_parts_stock_filtered_by, "field 'tvPartsStockFilteredBy'", TextView.class);
    target.tvPartsStockPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_parts_stock_part_number, "field 'tvPartsStockPartNumber'", TextView.class);
  }

  /**
   * Once this returns, every bound field on the fragment reads null.
   */
  @Override
  public void unbind() {
    LCVPartsStock target = this.target;
    // A second call fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPartsDropdown = null;
    target.tvSearchby = null;
    target.constraintLayoutPartsTitle = null;
    target.tiePartnumber1 = null;
    target.tilPartnumber1 = null;
    target.tiePartnumber2 = null;
    target.tilPartnumber2 = null;
    target.tiePartnumber3 = null;
    target.tilPartnumber3 = null;
    target.tiePartnumber4 = null;
    target.tilPartnumber4 = null;
    target.btnPartsSearch = null;
    target.btnPartsClear = null;
    target.constraintLayoutPartsInput = null;
    target.rvPartsStock = null;
    target.constraintLayout = null;
    target.tvPartsStockFilteredBy = null;
    target.tvPartsStockPartNumber = null;

    // Removing the listeners means the views no longer refer back to the fragment through them.
    constraintLayoutPartsTitleView.setOnClickListener(null);
    constraintLayoutPartsTitleView = null;
    btnPartsSearchView.setOnClickListener(null);
    btnPartsSearchView = null;
    btnPartsClearView.setOnClickListener(null);
    btnPartsClearView = null;
  }
}
