/*
 * Binds the seasonal list row's widgets into the seasonal adapter's view holder. The constructor
 * finds each widget in the row view by id and assigns it to its field, and unbind nulls the same
 * fields. A second unbind throws, since the held target is cleared on the first.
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

public class LCVPartRecomActivity$SeasonalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private LCVPartRecomActivity.SeasonalAdapter.ViewHolder target;

  /**
   * A missing id or a view of another class makes the lookup throw, and the message names the
   * field given in the quoted text.
   */
  public LCVPartRecomActivity$SeasonalAdapter$ViewHolder_ViewBinding(
      LCVPartRecomActivity.SeasonalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPartNoSeasonal = Utils.findRequiredViewAsType(source, R.id.tvPartNoSeasonal, "field 'tvPartNoSeasonal'", TextView.class);
    target.tvPartNoSeasonalQty = Utils.findRequiredViewAsType(source, R.id.tvPartNoSeasonalQty, "field 'tvPartNoSeasonalQty'", TextView.class);
    target.ivAnnual = Utils.findRequiredViewAsType(source, R.id.iv_Annual, "field 'ivAnnual'", ImageView.class);
    target.ivQuarterly = Utils.findRequiredViewAsType(source, R.id.iv_Quarterly, "field 'ivQuarterly'", ImageView.class);
    target.ivMonthly = Utils.findRequiredViewAsType(source, R.id.iv_Monthly, "field 'ivMonthly'", ImageView.class);
    target.edOrderSeasonal = Utils.findRequiredViewAsType(source, R.id.edOrder_seasonal, "field 'edOrderSeasonal'", EditText.class);
    target.ivStatusSeasonal = Utils.findRequiredViewAsType(source, R.id.iv_status_seasonal, "field 'ivStatusSeasonal'", ImageView.class);
    target.tvAnnualQty = Utils.findRequiredViewAsType(source, R.id.tvAnnualQty, "field 'tvAnnualQty'", TextView.class);
    // The field name and the id differ here: tvQuarterlyQty is bound to tvQuaterQty, and the
    // monthly field below to tvMonthlyqty. Renaming either layout id means changing this line and
    // the holder's annotation together.
    target.tvQuarterlyQty = Utils.findRequiredViewAsType(source, R.id.tvQuaterQty, "field 'tvQuarterlyQty'", TextView.class);
    target.tvMonthlyQty = Utils.findRequiredViewAsType(source, R.id.tvMonthlyqty, "field 'tvMonthlyQty'", TextView.class);
    target.listItemRow = Utils.findRequiredViewAsType(source, R.id.list_item_row, "field 'listItemRow'", ConstraintLayout.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivM = Utils.findRequiredViewAsType(source, R.id.iv_m, "field 'ivM'", ImageView.class);
  }

  @Override
  public void unbind() {
    LCVPartRecomActivity.SeasonalAdapter.ViewHolder target = this.target;
    // The target is read into a local first so the field can be cleared before the holder's views
    // are nulled; a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartNoSeasonal = null;
    target.tvPartNoSeasonalQty = null;
    target.ivAnnual = null;
    target.ivQuarterly = null;
    target.ivMonthly = null;
    target.edOrderSeasonal = null;
    target.ivStatusSeasonal = null;
    target.tvAnnualQty = null;
    target.tvQuarterlyQty = null;
    target.tvMonthlyQty = null;
    target.listItemRow = null;
    target.ivF = null;
    target.ivM = null;
  }
}
