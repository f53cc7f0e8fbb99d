/*
 * Wires twelve views from an inflated layout into fields of a PgWisePlanActualDpe and later clears
 * them. The constructor looks up each view by its resource id and casts it to the field's type, so
 * a missing view or a wrong widget type fails at bind time rather than on first use. The object
 * keeps the target until unbind, which nulls every field it set; it must be unbound exactly once.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;

public class PgWisePlanActualDpe_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; it becomes null after unbind and also serves as
   * the already-cleared check.
   */
  private PgWisePlanActualDpe target;

  public PgWisePlanActualDpe_ViewBinding(PgWisePlanActualDpe target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from the source
    // view or is of another type.
    target.rvCustomerDetails = Utils.findRequiredViewAsType(source, R.id.rv_customer_details, "field 'rvCustomerDetails'", RecyclerView.class);
    // The field name and the resource id differ here, so renaming either must keep this pairing.
    target.rvMelneTorDetails = Utils.findRequiredViewAsType(source, R.id.rv_pg_plan_details, "field 'rvMelneTorDetails'", RecyclerView.class);
    target.rvCustomerDetailsLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_customer_details_level2, "field 'rvCustomerDetailsLevel2'", RecyclerView.class);
    target.clLevel1 = Utils.findRequiredViewAsType(source, R.id.clLevel1, "field 'clLevel1'", ConstraintLayout.class);
    target.clLevel2 = Utils.findRequiredViewAsType(source, R.id.clLevel2, "field 'clLevel2'", ConstraintLayout.class);
    target.tvMTDPlanTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvMTDPlanTotalLabel, "field 'tvMTDPlanTotalLabel'", TextView.class);
    target.tvYTDPlanTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvYTDPlanTotalLabel, "field 'tvYTDPlanTotalLabel'", TextView.class);
    target.clPgWisePlanActualErrorLayout = Utils.findRequiredViewAsType(source, R.id.clPgWisePlanActualErrorLayout, "field 'clPgWisePlanActualErrorLayout'", ConstraintLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.tilSapCodeSearch = Utils.findRequiredViewAsType(source, R.id.tilSapCodeSearch, "field 'tilSapCodeSearch'", TextInputLayout.class);
    target.actvSapCode = Utils.findRequiredViewAsType(source, R.id.actvSapCode, "field 'actvSapCode'", AppCompatEditText.class);
    target.tvNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.tvNoRecordsFound, "field 'tvNoRecordsFound'", TextView.class);
  }

  @Override
  public void unbind() {
    PgWisePlanActualDpe target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeat unbind hits the check above even though the
    // fields below are cleared afterwards.
    this.target = null;

    // Nulling each bound field lets the views be released with their hierarchy; fragment code
    // running after unbind must expect these to be null.
    target.rvCustomerDetails = null;
    target.rvMelneTorDetails = null;
    target.rvCustomerDetailsLevel2 = null;
    target.clLevel1 = null;
    target.clLevel2 = null;
    target.tvMTDPlanTotalLabel = null;
    target.tvYTDPlanTotalLabel = null;
    target.clPgWisePlanActualErrorLayout = null;
    target.tvErrorMsg = null;
    target.tilSapCodeSearch = null;
    target.actvSapCode = null;
    target.tvNoRecordsFound = null;
  }
}
