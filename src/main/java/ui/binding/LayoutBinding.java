/*
 * Wraps a layout whose root is a ConstraintLayout and hands that root back through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIdGroup;

/**
 * 布局视图绑定类，持有布局的根视图。
 */
public final class LayoutBinding {

  private final ConstraintLayout root;

  private LayoutBinding(ConstraintLayout rootView) {
    this.root = rootView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A null view throws NullPointerException, and a root that is not a ConstraintLayout fails on
   * the cast.
   */
  public static LayoutBinding bind(View rootView) {
    //检查视图是否为空
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBinding((ConstraintLayout) rootView);
  }

  public static LayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    //渲染视图
    View root = inflater.inflate(ResourceIdGroup.firstResId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
