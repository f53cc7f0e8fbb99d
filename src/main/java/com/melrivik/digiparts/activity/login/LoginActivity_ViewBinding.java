/*
 * Uses ButterKnife to wire LoginActivity's login button, report-problem link and three radio
 * buttons to one onViewClicked method, which must tell the views apart by the one it receives.
 * Each view gets a DebouncingOnClickListener, so rapid repeat taps are collapsed. unbind removes
 * the listeners and drops the references, and a second call throws.
 */
package com.melrivik.digiparts.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View reportProblemView;

  private View dealerRadioView;

  private View alRadioView;

  private View lcvRadioView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_problem, "method 'onViewClicked'");
    reportProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dealer, "method 'onViewClicked'");
    dealerRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_al, "method 'onViewClicked'");
    alRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lcv, "method 'onViewClicked'");
    lcvRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeat unbind throws instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    reportProblemView.setOnClickListener(null);
    reportProblemView = null;
    dealerRadioView.setOnClickListener(null);
    dealerRadioView = null;
    alRadioView.setOnClickListener(null);
    alRadioView = null;
    lcvRadioView.setOnClickListener(null);
    lcvRadioView = null;
  }
}
