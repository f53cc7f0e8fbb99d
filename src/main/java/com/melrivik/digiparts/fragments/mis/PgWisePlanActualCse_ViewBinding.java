/*
 * Binds the views of a PgWisePlanActualCse screen into its fields through ButterKnife, and clears
 * those fields again. The constructor looks up each view by id in the given root and assigns it.
 * unbind nulls every field. The two calls pair up once per binding: unbind must follow the
 * constructor and may run only once.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;

public class PgWisePlanActualCse_ViewBinding implements Unbinder {
  private PgWisePlanActualCse target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class,
   * and the quoted field text names the field in that error. The fourteen fields are assigned in
   * order, so a failing lookup leaves the earlier ones set and the later ones unset.
   */
  public PgWisePlanActualCse_ViewBinding(PgWisePlanActualCse target, View source) {
    this.target = target;

    target.rvCustomerDetails = Utils.findRequiredViewAsType(source, R.id.rv_customer_details, "field 'rvCustomerDetails'", RecyclerView.class);
    target.rvCustomerDetailsLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_customer_details_level2, "field 'rvCustomerDetailsLevel2'", RecyclerView.class);
    // The field rvMelneTorDetails is bound to the rv_pg_plan_details id, so the field name and the
    // id differ.
    target.rvMelneTorDetails = Utils.findRequiredViewAsType(source, R.id.rv_pg_plan_details, "field 'rvMelneTorDetails'", RecyclerView.class);
    target.clLevel1 = Utils.findRequiredViewAsType(source, R.id.clLevel1, "field 'clLevel1'", ConstraintLayout.class);
    target.clLevel2 = Utils.findRequiredViewAsType(source, R.id.clLevel2, "field 'clLevel2'", ConstraintLayout.class);
    target.tvCouponQtyPlanTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvCouponQtyPlanTotalLabel, "field 'tvCouponQtyPlanTotalLabel'", TextView.class);
    target.tvCouponQtyActualTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvCouponQtyActualTotalLabel, "field 'tvCouponQtyActualTotalLabel'", TextView.class);
    target.tvCouponValueActualTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvCouponValueActualTotalLabel, "field 'tvCouponValueActualTotalLabel'", TextView.class);
    target.clPgWisePlanActualErrorLayout = Utils.findRequiredViewAsType(source, R.id.clPgWisePlanActualErrorLayout, "field 'clPgWisePlanActualErrorLayout'", ConstraintLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tilSapCodeSearch = Utils.findRequiredViewAsType(source, R.id.tilSapCodeSearch, "field 'tilSapCodeSearch'", TextInputLayout.class);
    target.actvSapCode = Utils.findRequiredViewAsType(source, R.id.actvSapCode, "field 'actvSapCode'", AppCompatEditText.class);
    target.tvNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.tvNoRecordsFound, "field 'tvNoRecordsFound'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are nulled. A
    // second unbind therefore finds null and throws instead of nulling again, and afterwards the
    // binding holds no reference to the target.
    PgWisePlanActualCse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomerDetails = null;
    target.rvCustomerDetailsLevel2 = null;
    target.rvMelneTorDetails = null;
    target.clLevel1 = null;
    target.clLevel2 = null;
    target.tvCouponQtyPlanTotalLabel = null;
    target.tvCouponQtyActualTotalLabel = null;
    target.tvCouponValueActualTotalLabel = null;
    target.clPgWisePlanActualErrorLayout = null;
    target.tvErrorMsg = null;
    target.btnSubmit = null;
    target.tilSapCodeSearch = null;
    target.actvSapCode = null;
    target.tvNoRecordsFound = null;
  }
}
