/*
 * Connects ExplodedViewProduct's grid and title fields to the views with the matching ids inside a
 * given root view, and clears them again on unbind. Utils.findRequiredViewAsType throws with the
 * field name in the message when a view is missing or has another type.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class ExplodedViewProduct_ViewBinding implements Unbinder {
  private ExplodedViewProduct target;

  public ExplodedViewProduct_ViewBinding(ExplodedViewProduct target, View source) {
    this.target = target;

    target.explodedviewproductGrid = Utils.findRequiredViewAsType(source, R.id.explodedviewproduct_grid, "field 'explodedviewproductGrid'", GridView.class);
    target.explodedviewtextview = Utils.findRequiredViewAsType(source, R.id.explodedviewproducttextview, "field 'explodedviewtextview'", TextView.class);
  }

  @Override
  public void unbind() {
    ExplodedViewProduct target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explodedviewproductGrid = null;
    target.explodedviewtextview = null;
  }
}
