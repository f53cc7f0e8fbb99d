/*
 * Binds one customer row's views into a PGWiseActualCustomerAdapter ViewHolder and nulls them on
 * unbind. The views are the SAP code, DBM code, shop and hub name texts and the row container.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PgWisePlanActualDpe$PGWiseActualCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PgWisePlanActualDpe.PGWiseActualCustomerAdapter.ViewHolder target;

  public PgWisePlanActualDpe$PGWiseActualCustomerAdapter$ViewHolder_ViewBinding(
      PgWisePlanActualDpe.PGWiseActualCustomerAdapter.ViewHolder target, View source) {
    // Each lookup throws if the row layout lacks the id or holds a view of another type, so the
    // row layout must carry all five ids.
    this.target = target;

    target.tvSapCode = Utils.findRequiredViewAsType(source, R.id.tvSapCode, "field 'tvSapCode'", TextView.class);
    target.tvDBMCode = Utils.findRequiredViewAsType(source, R.id.tvDBMCode, "field 'tvDBMCode'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvHubName = Utils.findRequiredViewAsType(source, R.id.tvHubName, "field 'tvHubName'", TextView.class);
    target.clListItem = Utils.findRequiredViewAsType(source, R.id.clListItem, "field 'clListItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Because this.target is cleared before the fields, a repeated unbind fails with
    // IllegalStateException rather than running twice.
    PgWisePlanActualDpe.PGWiseActualCustomerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSapCode = null;
    target.tvDBMCode = null;
    target.tvShop = null;
    target.tvHubName = null;
    target.clListItem = null;
  }
}
