/*
 * Wires the views of the parts stock layout into the PartsStock fragment's fields. It also sends
 * clicks on the title bar, the search button and the clear button to the fragment's onViewClicked.
 * The constructor binds everything at once, and unbind clears the fragment's fields and removes
 * the click listeners.
 */
package com.melrivik.digiparts.fragments.mis;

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

public class PartsStock_ViewBinding implements Unbinder {
  private PartsStock target;

  private View constraintLayoutPartsTitleView;

  private View btnPartsSearchView;

  private View btnPartsClearView;

  /**
   * Looks up each view by id under source. The description string names the field in the error
   * raised when the id is missing or the view has the wrong type.
   */
  public PartsStock_ViewBinding(final PartsStock target, View source) {
    this.target = target;

    View view;
    target.btnPartsDropdown = Utils.findRequiredViewAsType(source, R.id.btn_parts_dropdown, "field 'btnPartsDropdown'", ImageView.class);
    target.tvSearchby = Utils.findRequiredViewAsType(source, R.id.tv_searchby, "field 'tvSearchby'", TextView.class);
    // The clickable view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.constraintLayout_parts_title, "field 'constraintLayoutPartsTitle' and method 'onViewClicked'");
    target.constraintLayoutPartsTitle = Utils.castView(view, R.id.constraintLayout_parts_title, "field 'constraintLayoutPartsTitle'", ConstraintLayout.class);
    constraintLayoutPartsTitleView = view;
    // A debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap produces one onViewClicked.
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
   * Can be called once. A second call throws because target has already been cleared. Setting the
   * fragment's view fields to null drops its references to the views.
   */
  @Override
  public void unbind() {
    PartsStock target = this.target;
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

    // Removing the listeners breaks the link from each view back to the fragment through its click
    // handler.
    constraintLayoutPartsTitleView.setOnClickListener(null);
    constraintLayoutPartsTitleView = null;
    btnPartsSearchView.setOnClickListener(null);
    btnPartsSearchView = null;
    btnPartsClearView.setOnClickListener(null);
    btnPartsClearView = null;
  }
}
