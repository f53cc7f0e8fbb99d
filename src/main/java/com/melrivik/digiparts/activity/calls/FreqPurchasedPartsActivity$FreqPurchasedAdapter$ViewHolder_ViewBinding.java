/*
 * Wires each view field of the frequently-purchased row holder to the matching child view of an
 * inflated row, and releases those references again. The constructor looks up every id under the
 * given row view with Butter Knife's findRequiredViewAsType, which fails when a view is absent or
 * of another type, so the row layout must contain all thirteen ids. The ViewHolder's constructor
 * calls ButterKnife.bind, which creates this binding before the adapter uses the fields, and
 * unbind may run only once per binding.
 */
package com.melrivik.digiparts.activity.calls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class FreqPurchasedPartsActivity$FreqPurchasedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; that null is how a second unbind call is detected.
   */
  private FreqPurchasedPartsActivity.FreqPurchasedAdapter.ViewHolder target;

  public FreqPurchasedPartsActivity$FreqPurchasedAdapter$ViewHolder_ViewBinding(FreqPurchasedPartsActivity.FreqPurchasedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPartNo = Utils.findRequiredViewAsType(source, R.id.tvPartNo, "field 'tvPartNo'", TextView.class);
    target.tvPartNoQty = Utils.findRequiredViewAsType(source, R.id.tvPartNoQty, "field 'tvPartNoQty'", TextView.class);
    target.tvRo = Utils.findRequiredViewAsType(source, R.id.tvRo, "field 'tvRo'", TextView.class);
    target.tvROQty = Utils.findRequiredViewAsType(source, R.id.tvROQty, "field 'tvROQty'", TextView.class);
    target.tvHCode = Utils.findRequiredViewAsType(source, R.id.tvHCode, "field 'tvHCode'", TextView.class);
    target.tvHCodeQty = Utils.findRequiredViewAsType(source, R.id.tvHCodeQty, "field 'tvHCodeQty'", TextView.class);
    target.tvHub = Utils.findRequiredViewAsType(source, R.id.tvHub, "field 'tvHub'", TextView.class);
    target.tvHubqty = Utils.findRequiredViewAsType(source, R.id.tvHubqty, "field 'tvHubqty'", TextView.class);
    target.edOrder = Utils.findRequiredViewAsType(source, R.id.edOrder, "field 'edOrder'", EditText.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.listItemRowFreqPurchased = Utils.findRequiredViewAsType(source, R.id.list_item_row_freq_purchased, "field 'listItemRowFreqPurchased'", ConstraintLayout.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivM = Utils.findRequiredViewAsType(source, R.id.iv_m, "field 'ivM'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreqPurchasedPartsActivity.FreqPurchasedAdapter.ViewHolder target = this.target;
    // Target is read and cleared before any field is nulled, so a repeated call throws here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released even while the holder object
    // itself is still referenced.
    target.tvPartNo = null;
    target.tvPartNoQty = null;
    target.tvRo = null;
    target.tvROQty = null;
    target.tvHCode = null;
    target.tvHCodeQty = null;
    target.tvHub = null;
    target.tvHubqty = null;
    target.edOrder = null;
    target.ivStatus = null;
    target.listItemRowFreqPurchased = null;
    target.ivF = null;
    target.ivM = null;
  }
}
