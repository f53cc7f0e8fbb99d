/*
 * Binds the PG name, MTD value and YTD value views of a PGWiseActualSalesAdapter row into its
 * ViewHolder, and nulls them when unbound.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PgWisePlanActualDpe$PGWiseActualSalesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PgWisePlanActualDpe.PGWiseActualSalesAdapter.ViewHolder target;

  public PgWisePlanActualDpe$PGWiseActualSalesAdapter$ViewHolder_ViewBinding(
      PgWisePlanActualDpe.PGWiseActualSalesAdapter.ViewHolder target, View source) {
    // A missing id, or a view of another type, makes the lookup throw while the row is being
    // created.
    this.target = target;

    target.tvPGName = Utils.findRequiredViewAsType(source, R.id.tvPGName, "field 'tvPGName'", TextView.class);
    target.tvMTDValue = Utils.findRequiredViewAsType(source, R.id.tvMTDValue, "field 'tvMTDValue'", TextView.class);
    target.tvYTDValue = Utils.findRequiredViewAsType(source, R.id.tvYTDValue, "field 'tvYTDValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one has already cleared the target.
    PgWisePlanActualDpe.PGWiseActualSalesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPGName = null;
    target.tvMTDValue = null;
    target.tvYTDValue = null;
  }
}
