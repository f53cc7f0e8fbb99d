/*
 * Binds the workshop list row's nine widgets into the workshop adapter's view holder by resource
 * id and clears those nine fields on unbind.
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

public class LCVPartRecomActivity$WorkshopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private LCVPartRecomActivity.WorkshopAdapter.ViewHolder target;

  /**
   * Every lookup is required. A row layout without one of these ids, or with a view of another
   * class, makes construction throw, with the quoted field name in the message.
   */
  public LCVPartRecomActivity$WorkshopAdapter$ViewHolder_ViewBinding(
      LCVPartRecomActivity.WorkshopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPartNoWorkshop = Utils.findRequiredViewAsType(source, R.id.tvPartNoWorkshop, "field 'tvPartNoWorkshop'", TextView.class);
    target.tvPartNoWorkshopQty = Utils.findRequiredViewAsType(source, R.id.tvPartNoWorkshopQty, "field 'tvPartNoWorkshopQty'", TextView.class);
    target.tvWorkShops = Utils.findRequiredViewAsType(source, R.id.tvWorkShops, "field 'tvWorkShops'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.edOrderWorkshop = Utils.findRequiredViewAsType(source, R.id.edOrderWorkshop, "field 'edOrderWorkshop'", EditText.class);
    target.ivStatusWorkshop = Utils.findRequiredViewAsType(source, R.id.iv_status_workshop, "field 'ivStatusWorkshop'", ImageView.class);
    target.listItemRowWorkshop = Utils.findRequiredViewAsType(source, R.id.list_item_row_workshop, "field 'listItemRowWorkshop'", ConstraintLayout.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivM = Utils.findRequiredViewAsType(source, R.id.iv_m, "field 'ivM'", ImageView.class);
  }

  @Override
  public void unbind() {
    LCVPartRecomActivity.WorkshopAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartNoWorkshop = null;
    target.tvPartNoWorkshopQty = null;
    target.tvWorkShops = null;
    target.tvQty = null;
    target.edOrderWorkshop = null;
    target.ivStatusWorkshop = null;
    target.listItemRowWorkshop = null;
    target.ivF = null;
    target.ivM = null;
  }
}
