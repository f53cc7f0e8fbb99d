/*
 * Fills and clears the three TextViews of PartsDigiBS6Adapter.ViewHolder. ButterKnife.bind in the
 * holder's constructor loads this class by name and passes it the row view.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PartsDigiBS6Adapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsDigiBS6Adapter.ViewHolder target;

  public PartsDigiBS6Adapter$ViewHolder_ViewBinding(PartsDigiBS6Adapter.ViewHolder viewHolder,
      View view) {
    this.target = viewHolder;
    // A missing id, or a view at that id that is not a TextView, makes this throw with the field
    // named in the message.
    viewHolder.tvPartNumber = Utils.findRequiredViewAsType(view, R.id.tvPartNumber, "field 'tvPartNumber'", TextView.class);

    viewHolder.tvPartDesc = Utils.findRequiredViewAsType(view, R.id.tvPartDesc, "field 'tvPartDesc'", TextView.class);

    viewHolder.tvMRP = Utils.findRequiredViewAsType(view, R.id.tvMRP, "field 'tvMRP'", TextView.class);
  }

  @Override
// unbinds resources
  public void unbind() {
    PartsDigiBS6Adapter.ViewHolder viewHolder = this.target;
    // Clearing target on the first unbind makes any later call throw.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      viewHolder.tvPartNumber = null;
      viewHolder.tvPartDesc = null;
      viewHolder.tvMRP = null;
    }
  }
}
