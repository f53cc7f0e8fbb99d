/*
 * Fills three view fields of a Leaflets target from a view tree when it is constructed, and sets
 * them back to null on unbind. The binding holds the target only between those two points.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

/**
 * Binds the grid, the heading and the no-data text of Leaflets by id.
 */
public class Leaflets_ViewBinding implements Unbinder {
  private Leaflets target;

  public Leaflets_ViewBinding(Leaflets target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message names the field.
    target.leafletGrid = Utils.findRequiredViewAsType(source, R.id.leaflet_grid, "field 'leafletGrid'", GridView.class);
    target.leafLetTextView = Utils.findRequiredViewAsType(source, R.id.leaflettextview, "field 'leafLetTextView'", TextView.class);
    target.leafLetNoDataTextView = Utils.findRequiredViewAsType(source, R.id.leaflet_no_grid, "field 'leafLetNoDataTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    Leaflets target = this.target;
    // A null target marks the binding as already spent, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leafletGrid = null;
    target.leafLetTextView = null;
    target.leafLetNoDataTextView = null;
  }
}
