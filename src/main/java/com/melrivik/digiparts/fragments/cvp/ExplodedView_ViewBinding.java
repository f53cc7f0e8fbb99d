/*
 * Connects ExplodedView's single grid field to the view with the matching id inside a given root
 * view, and nulls it again on unbind.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class ExplodedView_ViewBinding implements Unbinder {
  private ExplodedView target;

  public ExplodedView_ViewBinding(ExplodedView target, View source) {
    this.target = target;

    target.explodedviewGrid = Utils.findRequiredViewAsType(source, R.id.explodedview_grid, "field 'explodedviewGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    ExplodedView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explodedviewGrid = null;
  }
}
