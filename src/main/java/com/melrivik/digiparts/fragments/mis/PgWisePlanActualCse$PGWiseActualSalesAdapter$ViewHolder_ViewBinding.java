/*
 * Wires the sales row holder's four TextViews to their views by id when constructed, and clears
 * them in unbind so the holder no longer references the row's views. Each required lookup throws
 * if the row layout lacks that id, naming the field in the message. The holder's planWatcher field
 * is not touched here.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PgWisePlanActualCse$PGWiseActualSalesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PgWisePlanActualCse.PGWiseActualSalesAdapter.ViewHolder target;

  public PgWisePlanActualCse$PGWiseActualSalesAdapter$ViewHolder_ViewBinding(final PgWisePlanActualCse.PGWiseActualSalesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPGName = Utils.findRequiredViewAsType(source, R.id.tvPGName, "field 'tvPGName'", TextView.class);
    target.tvCouponQtyPlan = Utils.findRequiredViewAsType(source, R.id.tvCouponQtyPlan, "field 'tvCouponQtyPlan'", TextView.class);
    target.tvCouponQtyActual = Utils.findRequiredViewAsType(source, R.id.tvCouponQtyActual, "field 'tvCouponQtyActual'", TextView.class);
    target.tvCouponValueActual = Utils.findRequiredViewAsType(source, R.id.tvCouponValueActual, "field 'tvCouponValueActual'", TextView.class);
  }

  @Override
  public void unbind() {
    PgWisePlanActualCse.PGWiseActualSalesAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeat call throws here rather than clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPGName = null;
    target.tvCouponQtyPlan = null;
    target.tvCouponQtyActual = null;
    target.tvCouponValueActual = null;
  }
}
