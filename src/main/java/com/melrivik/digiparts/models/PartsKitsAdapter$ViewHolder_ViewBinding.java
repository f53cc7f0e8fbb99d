/*
 * Fills and clears the four TextView fields of PartsKitsAdapter.ViewHolder. ButterKnife.bind in
 * the holder's constructor finds this class by the holder's binary name plus _ViewBinding and
 * hands it the inflated row.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PartsKitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsKitsAdapter.ViewHolder target;

  public PartsKitsAdapter$ViewHolder_ViewBinding(PartsKitsAdapter.ViewHolder viewHolder,
      View view) {
    this.target = viewHolder;
    // This throws if the row layout lacks this id or holds a non-TextView there, so the layout and
    // the holder must be kept in step.
    viewHolder.tvPartNumber = Utils.findRequiredViewAsType(view, R.id.tvPartNumber, "field 'tvPartNumber'", TextView.class);

    viewHolder.tvPartDesc = Utils.findRequiredViewAsType(view, R.id.tvPartDesc, "field 'tvPartDesc'", TextView.class);

    viewHolder.tvKitParts = Utils.findRequiredViewAsType(view, R.id.tvKitParts, "field 'tvKitParts'", TextView.class);

    viewHolder.tvMRP = Utils.findRequiredViewAsType(view, R.id.tvMRP, "field 'tvMRP'", TextView.class);
  }

  @Override
// unbinds resources
  public void unbind() {
    PartsKitsAdapter.ViewHolder viewHolder = this.target;
    // The first unbind nulls target, so a second call throws.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      viewHolder.tvPartNumber = null;
      viewHolder.tvPartDesc = null;
      viewHolder.tvKitParts = null;
      viewHolder.tvMRP = null;
    }
  }
}
