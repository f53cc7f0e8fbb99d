/*
 * Binds the four text views of one retailer list row onto its view holder and clears them again.
 * The constructor looks up each view by id in the inflated row and stores it in the holder's
 * matching field; unbind drops those references and the holder itself.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class ActiveRetailerReport$RetailerCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActiveRetailerReport.RetailerCustomerAdapter.ViewHolder target;

  public ActiveRetailerReport$RetailerCustomerAdapter$ViewHolder_ViewBinding(
      ActiveRetailerReport.RetailerCustomerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSapCode = Utils.findRequiredViewAsType(source, R.id.tvSapCode, "field 'tvSapCode'", TextView.class);
    target.tvDBMCode = Utils.findRequiredViewAsType(source, R.id.tvDBMCode, "field 'tvDBMCode'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvHubName = Utils.findRequiredViewAsType(source, R.id.tvHubName, "field 'tvHubName'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveRetailerReport.RetailerCustomerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSapCode = null;
    target.tvDBMCode = null;
    target.tvShop = null;
    target.tvHubName = null;
  }
}
