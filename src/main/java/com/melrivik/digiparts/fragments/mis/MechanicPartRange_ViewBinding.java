/*
 * Binds a MechanicPartRange screen to views in a layout and routes clicks on three of those views
 * back to it. The constructor looks up each required view in the given root by id, stores it in
 * the target's fields, and attaches a click listener where needed. All three listeners call the
 * same target.onViewClicked, which must tell the buttons apart by the view it gets. unbind()
 * reverses this: it clears the target's fields and detaches the listeners, and it can run only
 * once per binding.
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

public class MechanicPartRange_ViewBinding implements Unbinder
{
	private MechanicPartRange target;
	/**
	 * Keeps the three clickable views here so unbind can remove their listeners. The search and
	 * clear buttons have no field on the target.
	 */
	private View viewBtnDropDownMechPartRange;
	private View viewBtnSearch;
	private View viewBtnClear;

	/**
	 * Every id looked up here must exist in source with the stated type. ButterKnife's Utils fails
	 * with an exception naming the field or method from the description string.
	 */
	public MechanicPartRange_ViewBinding(final MechanicPartRange target, View source)
	{
		this.target = target;

		View view;
		target.rvMechanicPartsRange = Utils.findRequiredViewAsType(source, R.id.rvMechanicPartsRange, "field 'rvMechanicPartsRange'", RecyclerView.class);
		target.clSearch = Utils.findRequiredViewAsType(source, R.id.clSearch, "field 'clSearch'", ConstraintLayout.class);
		target.clSearchResultMechPart = Utils.findRequiredViewAsType(source, R.id.clSearchResultMechPart, "field 'clSearchResultMechPart'", ConstraintLayout.class);
		target.tvTotalNoOfRecrods = Utils.findRequiredViewAsType(source, R.id.tvTotalNoOfRecrods, "field 'tvTotalNoOfRecrods'", TextView.class);
		target.actvSapCode = Utils.findRequiredViewAsType(source, R.id.actvSapCode, "field 'actvSapCode'", AutoCompleteTextView.class);
		target.actvShopName = Utils.findRequiredViewAsType(source, R.id.actvShopName, "field 'actvShopName'", AutoCompleteTextView.class);
		target.actvMonth = Utils.findRequiredViewAsType(source, R.id.actvMonth, "field 'actvMonth'", AutoCompleteTextView.class);
		target.actvFinancialYear = Utils.findRequiredViewAsType(source, R.id.actvFinancialYear, "field 'actvFinancialYear'", AutoCompleteTextView.class);
		// Looked up untyped first because the same view is both cast into a field and given a
		// click listener.
		view = Utils.findRequiredView(source, R.id.btnDropDownMechPartRange, "field 'btnDropDownMechPartRange' and method 'onViewClicked'");
		target.btnDropDownMechPartRange = Utils.castView(view, R.id.btnDropDownMechPartRange, "field 'btnDropDownMechPartRange'", ImageView.class);
		viewBtnDropDownMechPartRange = view;
		// ButterKnife's debouncing listener drops a click that follows another too quickly, so a
		// double tap reaches the target only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.tvNoOfMech = Utils.findRequiredViewAsType(source, R.id.tvNoOfMech, "field 'tvNoOfMech'", TextView.class);
		target.tvUniquePartsRedeemPartsYTD = Utils.findRequiredViewAsType(source, R.id.tvUniquePartsRedeemPartsYTD, "field 'tvUniquePartsRedeemPartsYTD'", TextView.class);
		target.tvUniquePartsRedeemPartsMTD = Utils.findRequiredViewAsType(source, R.id.tvUniquePartsRedeemPartsMTD, "field 'tvUniquePartsRedeemPartsMTD'", TextView.class);
		target.constraintLayout_SearchBy = Utils.findRequiredViewAsType(source, R.id.constraintLayout_SearchBy, "field 'constraintLayout_SearchBy'", ConstraintLayout.class);
		target.clMainLayoutMechPart = Utils.findRequiredViewAsType(source, R.id.clMainLayoutMechPart, "field 'clMainLayoutMechPart'", ConstraintLayout.class);
		target.clErrorLayoutMechPart = Utils.findRequiredViewAsType(source, R.id.clErrorLayoutMechPart, "field 'clErrorLayoutMechPart'", ConstraintLayout.class);
		target.tvErrorMsgMechPart = Utils.findRequiredViewAsType(source, R.id.tvErrorMsgMechPart, "field 'tvErrorMsgMechPart'", TextView.class);
		// The search button is only looked up, never stored on the target, so only viewBtnSearch
		// keeps it for unbind.
		view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
		viewBtnSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnClear, "method 'onViewClicked'");
		viewBtnClear = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		MechanicPartRange target = this.target;
		// A second unbind fails here because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the field resets so the binding no longer refers to the target, even
		// while the resets below are still running.
		this.target = null;

		target.rvMechanicPartsRange = null;
		target.clSearch = null;
		target.clSearchResultMechPart = null;
		target.tvTotalNoOfRecrods = null;
		target.actvSapCode = null;
		target.actvShopName = null;
		target.actvMonth = null;
		target.actvFinancialYear = null;
		target.btnDropDownMechPartRange = null;
		target.tvNoOfMech = null;
		target.tvUniquePartsRedeemPartsYTD = null;
		target.tvUniquePartsRedeemPartsMTD = null;
		target.constraintLayout_SearchBy = null;
		target.clMainLayoutMechPart = null;
		target.clErrorLayoutMechPart = null;
		target.tvErrorMsgMechPart = null;

		// Each anonymous listener keeps the final target. Removing the listeners stops these views
		// from holding the screen after unbind.
		viewBtnDropDownMechPartRange.setOnClickListener(null);
		viewBtnDropDownMechPartRange = null;
		viewBtnSearch.setOnClickListener(null);
		viewBtnSearch = null;
		viewBtnClear.setOnClickListener(null);
		viewBtnClear = null;
	}
}
