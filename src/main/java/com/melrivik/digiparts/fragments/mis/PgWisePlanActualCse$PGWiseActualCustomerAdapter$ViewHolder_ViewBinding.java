/*
 * Looks up the customer row holder's three TextViews in the row view by id when constructed, and
 * nulls them again in unbind. Each required lookup throws if the row layout lacks that id, and the
 * quoted field name appears in the error.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PgWisePlanActualCse$PGWiseActualCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PgWisePlanActualCse.PGWiseActualCustomerAdapter.ViewHolder target;

  public PgWisePlanActualCse$PGWiseActualCustomerAdapter$ViewHolder_ViewBinding(final PgWisePlanActualCse.PGWiseActualCustomerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSapCode = Utils.findRequiredViewAsType(source, R.id.tvSapCode, "field 'tvSapCode'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvHubName = Utils.findRequiredViewAsType(source, R.id.tvHubName, "field 'tvHubName'", TextView.class);
  }

  @Override
  public void unbind() {
    PgWisePlanActualCse.PGWiseActualCustomerAdapter.ViewHolder target = this.target;
    // Because target is nulled below, unbind works once; a second call reaches this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSapCode = null;
    target.tvShop = null;
    target.tvHubName = null;
  }
}
