/*
 * Fills and clears the seven view fields of PartListDetailsAdapter.ViewHolder: five TextViews and
 * two ConstraintLayout rows. ButterKnife.bind, called from the holder's constructor, locates this
 * class by the holder's binary name plus _ViewBinding and passes it the inflated row. unbind
 * releases the same fields.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PartListDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartListDetailsAdapter.ViewHolder target;

  public PartListDetailsAdapter$ViewHolder_ViewBinding(PartListDetailsAdapter.ViewHolder viewHolder,
      View view) {
    this.target = viewHolder;
    viewHolder.tvPartNumber = Utils.findRequiredViewAsType(view, R.id.tvPartNumber, "field 'tvPartNumber'", TextView.class);

    viewHolder.tvPartDesc = Utils.findRequiredViewAsType(view, R.id.tvPartDesc, "field 'tvPartDesc'", TextView.class);

    viewHolder.tvPartsCategory = Utils.findRequiredViewAsType(view, R.id.tvPartsCategory, "field 'tvPartsCategory'", TextView.class);

    viewHolder.tvMRP = Utils.findRequiredViewAsType(view, R.id.tvMRP, "field 'tvMRP'", TextView.class);

    viewHolder.tvReasonCode = Utils.findRequiredViewAsType(view, R.id.tvReasonCode, "field 'tvReasonCode'", TextView.class);

    // The rows are looked up as ConstraintLayout. If clRow4 or clRow3 in the layout is some other
    // view type, the type check throws when the holder is built.
    viewHolder.clRow4 = Utils.findRequiredViewAsType(view, R.id.clRow4, "field 'clRow4'", ConstraintLayout.class);

    viewHolder.clRow3 = Utils.findRequiredViewAsType(view, R.id.clRow3, "field 'clRow3'", ConstraintLayout.class);
  }

  @Override
// unbinds resources
  public void unbind() {
    PartListDetailsAdapter.ViewHolder viewHolder = this.target;
    // A null target marks a binding that is already unbound, so repeating unbind throws.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      viewHolder.tvPartNumber = null;
      viewHolder.tvPartDesc = null;
      viewHolder.tvPartsCategory = null;
      viewHolder.tvMRP = null;
      viewHolder.tvReasonCode = null;
      viewHolder.clRow4 = null;
      viewHolder.clRow3 = null;
    }
  }
}
