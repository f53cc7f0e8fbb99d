/*
 * Looks up the image view for FullScreenActivityDialog and clears it on unbind. Unbind nulls the
 * target reference first, so a second call throws instead of clearing twice.
 */
package com.melrivik.digiparts.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class FullScreenActivityDialog_ViewBinding implements Unbinder {
  private FullScreenActivityDialog b;

  public FullScreenActivityDialog_ViewBinding(FullScreenActivityDialog target, View source) {
    this.b = target;

    // Throws if the layout has no view with this id or it is not an ImageView; the quoted name
    // only labels that error.
    target.ivPartsRecomBg = Utils.findRequiredViewAsType(source, R.id.iv_parts_recom_bg, "field 'ivPartsRecomBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullScreenActivityDialog target = this.b;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    target.ivPartsRecomBg = null;
  }
}
