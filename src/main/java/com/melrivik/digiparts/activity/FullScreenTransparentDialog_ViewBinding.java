/*
 * Fills in the three views that FullScreenTransparentDialog needs from its inflated layout and
 * clears them on unbind. Each lookup throws if its id is missing or has the wrong type, so a
 * layout change that drops one fails at bind time rather than later. Unbind drops the target
 * reference first, so a second call throws instead of clearing twice.
 */
package com.melrivik.digiparts.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.jsibbold.zoomage.ZoomageView;

public class FullScreenTransparentDialog_ViewBinding implements Unbinder {
  private FullScreenTransparentDialog b;

  public FullScreenTransparentDialog_ViewBinding(FullScreenTransparentDialog target, View source) {
    this.b = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imgView'", ZoomageView.class);
    target.cl_outside = Utils.findRequiredViewAsType(source, R.id.cl_outside, "field 'cl_outside'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenTransparentDialog target = this.b;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    target.imgView = null;
    target.cl_outside = null;
    target.progressBar = null;
  }
}
