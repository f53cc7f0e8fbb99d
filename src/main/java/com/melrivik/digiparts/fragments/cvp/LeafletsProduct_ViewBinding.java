/*
 * Connects LeafletsProduct's grid, aggregate title and product name fields to the views with the
 * matching ids inside a given root view, and nulls them again on unbind.
 * Utils.findRequiredViewAsType throws, naming the field, when a view is missing or has the wrong
 * type.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class LeafletsProduct_ViewBinding implements Unbinder {
  private LeafletsProduct target;

  public LeafletsProduct_ViewBinding(LeafletsProduct target, View source) {
    this.target = target;

    target.leafletproductGrid = Utils.findRequiredViewAsType(source, R.id.leafletproduct_grid, "field 'leafletproductGrid'", GridView.class);
    target.leafletproducttextview = Utils.findRequiredViewAsType(source, R.id.leafletproducttextview, "field 'leafletproducttextview'", TextView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.leafletproduct_textview, "field 'productNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LeafletsProduct target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws
    // instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leafletproductGrid = null;
    target.leafletproducttextview = null;
    target.productNameTextView = null;
  }
}
