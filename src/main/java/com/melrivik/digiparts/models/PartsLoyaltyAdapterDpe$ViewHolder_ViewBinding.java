/*
 * Fills and clears the three TextViews of PartsLoyaltyAdapterDpe.ViewHolder. ButterKnife.bind in
 * the holder's constructor loads this class by name and passes it the row view.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PartsLoyaltyAdapterDpe$ViewHolder_ViewBinding implements Unbinder {
  private PartsLoyaltyAdapterDpe.ViewHolder target;

  public PartsLoyaltyAdapterDpe$ViewHolder_ViewBinding(PartsLoyaltyAdapterDpe.ViewHolder viewHolder,
      View view) {
    this.target = viewHolder;
    // This throws when the row layout has no such id or the view there is not a TextView.
    viewHolder.tvPartNumber = Utils.findRequiredViewAsType(view, R.id.tvPartNumber, "field 'tvPartNumber'", TextView.class);

    viewHolder.tvPartDesc = Utils.findRequiredViewAsType(view, R.id.tvPartDesc, "field 'tvPartDesc'", TextView.class);

    viewHolder.tvMRP = Utils.findRequiredViewAsType(view, R.id.tvMRP, "field 'tvMRP'", TextView.class);
  }

  @Override
// unbinds resources
  public void unbind() {
    PartsLoyaltyAdapterDpe.ViewHolder viewHolder = this.target;
    // target is null after the first unbind, so a second call throws.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      viewHolder.tvPartNumber = null;
      viewHolder.tvPartDesc = null;
      viewHolder.tvMRP = null;
    }
  }
}
