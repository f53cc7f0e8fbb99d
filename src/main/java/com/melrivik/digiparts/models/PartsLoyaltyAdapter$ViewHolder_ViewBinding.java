/*
 * Fills and clears the six TextView fields of PartsLoyaltyAdapter.ViewHolder. ButterKnife.bind,
 * called in the holder's constructor, locates this class by the holder's binary name with
 * _ViewBinding added. It runs this constructor with the row view, and unbind reverses the binding.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PartsLoyaltyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsLoyaltyAdapter.ViewHolder target;

  public PartsLoyaltyAdapter$ViewHolder_ViewBinding(PartsLoyaltyAdapter.ViewHolder viewHolder,
      View view) {
    this.target = viewHolder;
    viewHolder.tvPartNumber = Utils.findRequiredViewAsType(view, R.id.tvPartNumber, "field 'tvPartNumber'", TextView.class);

    viewHolder.tvPartDesc = Utils.findRequiredViewAsType(view, R.id.tvPartDesc, "field 'tvPartDesc'", TextView.class);

    // Field names must match the holder exactly, including tvReborerPoints and tvRetailpoints. Any
    // id missing from the row layout throws here.
    viewHolder.tvReborerPoints = Utils.findRequiredViewAsType(view, R.id.tvReborerPoints, "field 'tvReborerPoints'", TextView.class);

    viewHolder.tvRetailpoints = Utils.findRequiredViewAsType(view, R.id.tvRetailpoints, "field 'tvRetailpoints'", TextView.class);

    viewHolder.tvMRP = Utils.findRequiredViewAsType(view, R.id.tvMRP, "field 'tvMRP'", TextView.class);

    viewHolder.tvMechPoint = Utils.findRequiredViewAsType(view, R.id.tvMechPoint, "field 'tvMechPoint'", TextView.class);
  }

  @Override
// unbinds resources
  public void unbind() {
    PartsLoyaltyAdapter.ViewHolder viewHolder = this.target;
    // A null target marks a finished unbind, so calling it again throws.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      viewHolder.tvPartNumber = null;
      viewHolder.tvPartDesc = null;
      viewHolder.tvReborerPoints = null;
      viewHolder.tvRetailpoints = null;
      viewHolder.tvMRP = null;
      viewHolder.tvMechPoint = null;
    }
  }
}
