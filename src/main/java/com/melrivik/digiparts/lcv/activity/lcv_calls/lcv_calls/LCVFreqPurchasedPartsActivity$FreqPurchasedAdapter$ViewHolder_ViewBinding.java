/*
 * Fills the view fields of a frequently purchased parts row holder and empties them again. The
 * constructor looks up each view by its resource id in the given row view and casts it to the
 * field's type. ButterKnife.bind(this, itemView) in the holder's constructor is what reaches this
 * class. unbind may run only once per binding, because it drops its own reference to the holder
 * first.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class LCVFreqPurchasedPartsActivity$FreqPurchasedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private LCVFreqPurchasedPartsActivity.FreqPurchasedAdapter.ViewHolder target;

  public LCVFreqPurchasedPartsActivity$FreqPurchasedAdapter$ViewHolder_ViewBinding(LCVFreqPurchasedPartsActivity.FreqPurchasedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row layout or
    // the view has another type. Each id in the layout must therefore match its field's type.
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
    // The holder is read into a local before the field is cleared, so a second call finds null and
    // throws instead of clearing the fields again.
    LCVFreqPurchasedPartsActivity.FreqPurchasedAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Setting every view field to null lets the row's views be released even while the holder
    // object is still referenced.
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
