/*
 * Fills and clears the four TextView fields of PartsFocusGroupAdapter.ViewHolder.
 * ButterKnife.bind, run in the holder's constructor, loads this class by the holder's binary name
 * with _ViewBinding appended and passes it the row view. unbind undoes the binding.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PartsFocusGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsFocusGroupAdapter.ViewHolder target;

  public PartsFocusGroupAdapter$ViewHolder_ViewBinding(PartsFocusGroupAdapter.ViewHolder viewHolder,
      View view) {
    this.target = viewHolder;
    // Each lookup throws at holder creation if the id is absent or the view there is not a
    // TextView.
    viewHolder.tvPartNumber = Utils.findRequiredViewAsType(view, R.id.tvPartNumber, "field 'tvPartNumber'", TextView.class);

    viewHolder.tvPartDesc = Utils.findRequiredViewAsType(view, R.id.tvPartDesc, "field 'tvPartDesc'", TextView.class);

    viewHolder.tvFocusGroup = Utils.findRequiredViewAsType(view, R.id.tvFocusGroup, "field 'tvFocusGroup'", TextView.class);

    viewHolder.tvMRP = Utils.findRequiredViewAsType(view, R.id.tvMRP, "field 'tvMRP'", TextView.class);
  }

  @Override
// unbinds resources
  public void unbind() {
    PartsFocusGroupAdapter.ViewHolder viewHolder = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      viewHolder.tvPartNumber = null;
      viewHolder.tvPartDesc = null;
      viewHolder.tvFocusGroup = null;
      viewHolder.tvMRP = null;
    }
  }
}
