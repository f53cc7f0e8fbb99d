/*
 * Fills and clears the four TextView fields of PartAlternateAdapter.ViewHolder. ButterKnife.bind,
 * called in the holder's constructor, finds this class by the holder's binary class name plus
 * _ViewBinding. It then runs this constructor with the row view. unbind later drops the same
 * references.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PartAlternateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartAlternateAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row layout lacks the id or the view there is not a TextView, so a
   * mismatch between layout and holder fails when the holder is created.
   */
  public PartAlternateAdapter$ViewHolder_ViewBinding(PartAlternateAdapter.ViewHolder viewHolder,
      View view) {
    this.target = viewHolder;
    viewHolder.tvStdPartNumber = Utils.findRequiredViewAsType(view, R.id.tvStdPartNumber, "field 'tvStdPartNumber'", TextView.class);

    viewHolder.tvStdPartDesc = Utils.findRequiredViewAsType(view, R.id.tvStdPartDesc, "field 'tvStdPartDesc'", TextView.class);

    viewHolder.tvAltPartNumber = Utils.findRequiredViewAsType(view, R.id.tvAltPartNumber, "field 'tvAltPartNumber'", TextView.class);

    viewHolder.tvAltPartDesc = Utils.findRequiredViewAsType(view, R.id.tvAltPartDesc, "field 'tvAltPartDesc'", TextView.class);
  }

  @Override
// unbinds resources
  public void unbind() {
    PartAlternateAdapter.ViewHolder viewHolder = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a second call throws
    // instead of passing silently.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    else {
      this.target = null;
      viewHolder.tvStdPartNumber = null;
      viewHolder.tvStdPartDesc = null;
      viewHolder.tvAltPartNumber = null;
      viewHolder.tvAltPartDesc = null;
    }
  }
}
