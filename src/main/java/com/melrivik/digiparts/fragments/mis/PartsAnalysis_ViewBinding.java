/*
 * Connects the parts-analysis screen's views to a PartsAnalysis object: a ViewFlipper, five
 * RecyclerViews, three text views, two auto-complete inputs, an input layout, five radio buttons
 * and a search button are found by id and assigned to the matching fields. Clicks on the radio
 * buttons and the search button all go through debounced listeners to the target's single
 * onViewClicked method. unbind has to follow the constructor exactly once; it clears the target's
 * fields first and then the listeners.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;

public class PartsAnalysis_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private PartsAnalysis target;

  /**
   * References kept only so unbind can remove the six click listeners after the target's fields
   * have been set to null.
   */
  private View rbLoyalityView;
  private View rbFocusGroupView;
  private View rbKitView;
  private View rbDigiBs6View;
  private View rbAlternateView;
  private View btnSearchView;

  /**
   * Each lookup throws if the source view lacks the id or holds a view of another class, so this
   * layout must contain every one of these ids.
   */
  public PartsAnalysis_ViewBinding(final PartsAnalysis target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are fetched and type-checked in one step with
    // findRequiredViewAsType.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.rvPartsLoyalityDPE = Utils.findRequiredViewAsType(source, R.id.rvPartsLoyalityDPE, "field 'rvPartsLoyalityDPE'", RecyclerView.class);
    target.rvPartsKit = Utils.findRequiredViewAsType(source, R.id.rvPartsKit, "field 'rvPartsKit'", RecyclerView.class);
    target.rvPartFg = Utils.findRequiredViewAsType(source, R.id.rvPartFg, "field 'rvPartFg'", RecyclerView.class);
    target.rvPartDigiBS6 = Utils.findRequiredViewAsType(source, R.id.rvPartDigiBS6, "field 'rvPartDigiBS6'", RecyclerView.class);
    target.rvPartAlternate = Utils.findRequiredViewAsType(source, R.id.rvPartAlternate, "field 'rvPartAlternate'", RecyclerView.class);
    target.tvNoOfPartsValue = Utils.findRequiredViewAsType(source, R.id.tvNoOfPartsValue, "field 'tvNoOfPartsValue'", TextView.class);
    target.tvNoOfparts = Utils.findRequiredViewAsType(source, R.id.tvNoOfparts, "field 'tvNoOfparts'", TextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.actvPartNumber = Utils.findRequiredViewAsType(source, R.id.actvPartNumber, "field 'actvPartNumber'", AutoCompleteTextView.class);
    target.actvFPGName = Utils.findRequiredViewAsType(source, R.id.actvFPGName, "field 'actvFPGName'", AutoCompleteTextView.class);
    target.tilPartNumber = Utils.findRequiredViewAsType(source, R.id.tilPartNumber, "field 'tilPartNumber'", TextInputLayout.class);
    // Each radio button gets its own click listener rather than a group change listener, so
    // onViewClicked also runs when an already checked button is tapped again.
    view = Utils.findRequiredView(source, R.id.rb_loyalty, "field 'rbLoyality' and method 'onViewClicked'");
    target.rbLoyality = Utils.castView(view, R.id.rb_loyalty, "field 'rbLoyality'", RadioButton.class);
    rbLoyalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The six listeners share this method, so it must branch on the view it receives to know
        // which radio button or the search button was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_focus_group, "field 'rbFocusGroup' and method 'onViewClicked'");
    target.rbFocusGroup = Utils.castView(view, R.id.rb_focus_group, "field 'rbFocusGroup'", RadioButton.class);
    rbFocusGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kit, "field 'rbKit' and method 'onViewClicked'");
    target.rbKit = Utils.castView(view, R.id.rb_kit, "field 'rbKit'", RadioButton.class);
    rbKitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_digibs6, "field 'rbDigiBs6' and method 'onViewClicked'");
    target.rbDigiBs6 = Utils.castView(view, R.id.rb_digibs6, "field 'rbDigiBs6'", RadioButton.class);
    rbDigiBs6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alternate, "field 'rbAlternate' and method 'onViewClicked'");
    target.rbAlternate = Utils.castView(view, R.id.rb_alternate, "field 'rbAlternate'", RadioButton.class);
    rbAlternateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search button goes through the same debounced path, so a fast double tap starts the
    // search only once.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartsAnalysis target = this.target;
    // Calling unbind twice fails here with a clear message instead of a NullPointerException on
    // the listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed; this works only because the clickable
    // views were also kept in this binding's own fields.
    target.viewFlipper = null;
    target.rvPartsLoyalityDPE = null;
    target.rvPartsKit = null;
    target.rvPartFg = null;
    target.rvPartDigiBS6 = null;
    target.rvPartAlternate = null;
    target.tvNoOfPartsValue = null;
    target.tvNoOfparts = null;
    target.tvErrorMsg = null;
    target.actvPartNumber = null;
    target.actvFPGName = null;
    target.tilPartNumber = null;
    target.rbLoyality = null;
    target.rbFocusGroup = null;
    target.rbKit = null;
    target.rbDigiBs6 = null;
    target.rbAlternate = null;
    target.btnSearch = null;

    // Removing the listener drops each anonymous listener's captured reference to the target, so
    // these views no longer keep it reachable.
    rbLoyalityView.setOnClickListener(null);
    rbLoyalityView = null;
    rbFocusGroupView.setOnClickListener(null);
    rbFocusGroupView = null;
    rbKitView.setOnClickListener(null);
    rbKitView = null;
    rbDigiBs6View.setOnClickListener(null);
    rbDigiBs6View = null;
    rbAlternateView.setOnClickListener(null);
    rbAlternateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
