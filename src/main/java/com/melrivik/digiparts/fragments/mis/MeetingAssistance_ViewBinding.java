/*
 * Connects a MeetingAssistance object to the views of an inflated layout by looking up each
 * required view by id under source, checking its class and storing it in a field of the target.
 * The views form three parallel groups: a filter layout, an input set, a search result area,
 * search and clear buttons, a drop-down image and a filter message for each of three
 * radio-selected modes. Shared menu, error and main layouts sit alongside them. Unlike the
 * neighbouring binding, this one attaches no listeners, so it keeps no view references of its own.
 * unbind nulls every field it set and can run only once.
 */
package com.melrivik.digiparts.fragments.mis;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

/**
 * Holds only the target. Because no listeners are installed, unbind has nothing to detach and only
 * has to clear fields.
 */
public class MeetingAssistance_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared, and a second unbind call then
   * throws.
   */
  private MeetingAssistance target;

  /**
   * Every id below must exist in source with the stated class. The first lookup that fails throws
   * IllegalStateException naming that field, and fields assigned before it remain set on target.
   */
  public MeetingAssistance_ViewBinding(MeetingAssistance target, View source) {
    this.target = target;

    // Each lookup here is independent of the others, so the order only decides which field is
    // named when an id fails.
    target.radioGroupMenu = Utils.findRequiredViewAsType(source, R.id.radioGroup_menu, "field 'radioGroupMenu'", RadioGroup.class);
    // The three mode filter containers are bound side by side, so target can show or hide them as
    // a set.
    target.clFilterLayoutEMITRCoupans = Utils.findRequiredViewAsType(source, R.id.clFilterLayoutEMITRCoupans, "field 'clFilterLayoutEMITRCoupans'", ConstraintLayout.class);
    target.clFilterLayoutPredictAnal = Utils.findRequiredViewAsType(source, R.id.clFilterLayoutPredictAnal, "field 'clFilterLayoutPredictAnal'", ConstraintLayout.class);
    // Five AutoCompleteTextView inputs for the EMIR filter. Any of them missing from the layout
    // stops construction at that line.
    target.actvCustomerNameEMIR = Utils.findRequiredViewAsType(source, R.id.actvCustomerNameEMIR, "field 'actvCustomerNameEMIR'", AutoCompleteTextView.class);
    target.actvCustomerCodeEMIR = Utils.findRequiredViewAsType(source, R.id.actvCustomerCodeEMIR, "field 'actvCustomerCodeEMIR'", AutoCompleteTextView.class);
    target.actvSapContactEMIR = Utils.findRequiredViewAsType(source, R.id.actvSapContactEMIR, "field 'actvSapContactEMIR'", AutoCompleteTextView.class);
    target.actvAddressEMIR = Utils.findRequiredViewAsType(source, R.id.actvAddressEMIR, "field 'actvAddressEMIR'", AutoCompleteTextView.class);
    target.actvHubEMIR = Utils.findRequiredViewAsType(source, R.id.actvHubEMIR, "field 'actvHubEMIR'", AutoCompleteTextView.class);
    // The meeting history filter container, followed by its three inputs.
    target.clFilterLayoutMeetingHistory = Utils.findRequiredViewAsType(source, R.id.clFilterLayoutMeetingHistory, "field 'clFilterLayoutMeetingHistory'", ConstraintLayout.class);
    target.actvCustomerTypeMeetHis = Utils.findRequiredViewAsType(source, R.id.actvCustomerTypeMeetHis, "field 'actvCustomerTypeMeetHis'", AutoCompleteTextView.class);
    target.actvCustomerCodeMeetHis = Utils.findRequiredViewAsType(source, R.id.actvCustomerCodeMeetHis, "field 'actvCustomerCodeMeetHis'", AutoCompleteTextView.class);
    target.actvCustomerNameMeetHis = Utils.findRequiredViewAsType(source, R.id.actvCustomerNameMeetHis, "field 'actvCustomerNameMeetHis'", AutoCompleteTextView.class);
    // The two inputs for the PredictAnal filter. The ids carry the same suffix as their container,
    // which keeps the three groups apart.
    target.actvCustomerCodePredictAnal = Utils.findRequiredViewAsType(source, R.id.actvCustomerCodePredictAnal, "field 'actvCustomerCodePredictAnal'", AutoCompleteTextView.class);
    target.actvCustomerNamePredictAnal = Utils.findRequiredViewAsType(source, R.id.actvCustomerNamePredictAnal, "field 'actvCustomerNamePredictAnal'", AutoCompleteTextView.class);
    // The result containers for the three modes, bound in a different order from the filter
    // containers above. Order has no effect beyond which field an error names.
    target.clSearchResultMeetingHistory = Utils.findRequiredViewAsType(source, R.id.clSearchResultMeetingHistory, "field 'clSearchResultMeetingHistory'", ConstraintLayout.class);
    target.clSearchResultEMITR = Utils.findRequiredViewAsType(source, R.id.clSearchResultEMITR, "field 'clSearchResultEMITR'", ConstraintLayout.class);
    target.clSearchResultPredictAnal = Utils.findRequiredViewAsType(source, R.id.clSearchResultPredictAnal, "field 'clSearchResultPredictAnal'", ConstraintLayout.class);
    // Plain TextViews for the detail fields shown with a search result. They are bound only, and
    // their text is left to target.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerNumber, "field 'tvCustomerNumber'", TextView.class);
    target.tvCSENameVal = Utils.findRequiredViewAsType(source, R.id.tvCSENameVal, "field 'tvCSENameVal'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    target.tvMobile1 = Utils.findRequiredViewAsType(source, R.id.tvMobile1, "field 'tvMobile1'", TextView.class);
    target.tvCPClass = Utils.findRequiredViewAsType(source, R.id.tvCPClass, "field 'tvCPClass'", TextView.class);
    target.tvMobile2 = Utils.findRequiredViewAsType(source, R.id.tvMobile2, "field 'tvMobile2'", TextView.class);
    target.tvProprietor = Utils.findRequiredViewAsType(source, R.id.tvProprietor, "field 'tvProprietor'", TextView.class);
    // Three repeated rows, numbered 1 to 3, each holding a month label, a coupon value and a part
    // value. Adding a fourth row needs three new fields here and three matching nulls in unbind.
    target.tvPreviousMonth1 = Utils.findRequiredViewAsType(source, R.id.tvPreviousMonth1, "field 'tvPreviousMonth1'", TextView.class);
    target.tvCoupanValuePreviousmnth1 = Utils.findRequiredViewAsType(source, R.id.tvCoupanValuePreviousmnth1, "field 'tvCoupanValuePreviousmnth1'", TextView.class);
    target.tvPartValuePreviousMnth1 = Utils.findRequiredViewAsType(source, R.id.tvPartValuePreviousMnth1, "field 'tvPartValuePreviousMnth1'", TextView.class);
    target.tvPreviousMonth2 = Utils.findRequiredViewAsType(source, R.id.tvPreviousMonth2, "field 'tvPreviousMonth2'", TextView.class);
    target.tvCoupanValuePreviousmnth2 = Utils.findRequiredViewAsType(source, R.id.tvCoupanValuePreviousmnth2, "field 'tvCoupanValuePreviousmnth2'", TextView.class);
    target.tvPartValuePreviousMnth2 = Utils.findRequiredViewAsType(source, R.id.tvPartValuePreviousMnth2, "field 'tvPartValuePreviousMnth2'", TextView.class);
    // The third and last month row; the spelling of each id must match the layout exactly or the
    // lookup throws.
    target.tvPreviousMonth3 = Utils.findRequiredViewAsType(source, R.id.tvPreviousMonth3, "field 'tvPreviousMonth3'", TextView.class);
    target.tvCoupanValuePreviousmnth3 = Utils.findRequiredViewAsType(source, R.id.tvCoupanValuePreviousmnth3, "field 'tvCoupanValuePreviousmnth3'", TextView.class);
    target.tvPartValuePreviousMnth3 = Utils.findRequiredViewAsType(source, R.id.tvPartValuePreviousMnth3, "field 'tvPartValuePreviousMnth3'", TextView.class);
    target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tvTitleMsg, "field 'tvTitleMsg'", TextView.class);
    // RecyclerViews are only found here. Their adapters and layout managers are not set by this
    // binding.
    target.rvMeetingHistory = Utils.findRequiredViewAsType(source, R.id.rvMeetingHistory, "field 'rvMeetingHistory'", RecyclerView.class);
    target.rvPredictAnal = Utils.findRequiredViewAsType(source, R.id.rvPredictAnal, "field 'rvPredictAnal'", RecyclerView.class);
    // The search and clear buttons are bound as Button fields with no click listeners, so any
    // click handling has to be attached by target itself.
    target.btnMeetingHistroyClear = Utils.findRequiredViewAsType(source, R.id.btnMeetingHistroyClear, "field 'btnMeetingHistroyClear'", Button.class);
    target.btnMeetingHistroySearch = Utils.findRequiredViewAsType(source, R.id.btnMeetingHistroySearch, "field 'btnMeetingHistroySearch'", Button.class);
    target.btnSearchEMITR = Utils.findRequiredViewAsType(source, R.id.btnSearchEMITR, "field 'btnSearchEMITR'", Button.class);
    target.btnClearEMITR = Utils.findRequiredViewAsType(source, R.id.btnClearEMITR, "field 'btnClearEMITR'", Button.class);
    target.btnPredictAnalSearch = Utils.findRequiredViewAsType(source, R.id.btnPredictAnalSearch, "field 'btnPredictAnalSearch'", Button.class);
    target.btnPredictAnalClear = Utils.findRequiredViewAsType(source, R.id.btnPredictAnalClear, "field 'btnPredictAnalClear'", Button.class);
    // The drop-down images are typed as ImageView, so a layout that uses another view class for
    // these ids fails the type check at construction.
    target.btnDropDownEMITR = Utils.findRequiredViewAsType(source, R.id.btnDropDownEMITR, "field 'btnDropDownEMITR'", ImageView.class);
    target.btnDropDownMeetHis = Utils.findRequiredViewAsType(source, R.id.btnDropDownMeetHis, "field 'btnDropDownMeetHis'", ImageView.class);
    target.btnDropDownPredictAnal = Utils.findRequiredViewAsType(source, R.id.btnDropDownPredictAnal, "field 'btnDropDownPredictAnal'", ImageView.class);
    // The header layouts for the three search areas, whose ids mix naming styles. Each must match
    // its layout id exactly.
    target.constraintLayout_SearchBy_EMITR = Utils.findRequiredViewAsType(source, R.id.constraintLayout_SearchBy_EMITR, "field 'constraintLayout_SearchBy_EMITR'", ConstraintLayout.class);
    target.constraintLayout_search_meethhis_title = Utils.findRequiredViewAsType(source, R.id.constraintLayout_search_meethhis_title, "field 'constraintLayout_search_meethhis_title'", ConstraintLayout.class);
    target.constraintLayout_search_predictAnal_title = Utils.findRequiredViewAsType(source, R.id.constraintLayout_search_predictAnal_title, "field 'constraintLayout_search_predictAnal_title'", ConstraintLayout.class);
    // The filter message TextViews for the three modes, plus a second title for the PredictAnal
    // result.
    target.tvFilterMsgEMITR = Utils.findRequiredViewAsType(source, R.id.tvFilterMsgEMITR, "field 'tvFilterMsgEMITR'", TextView.class);
    target.tvFilterMsgMeetHis = Utils.findRequiredViewAsType(source, R.id.tvFilterMsgMeetHis, "field 'tvFilterMsgMeetHis'", TextView.class);
    target.tvFilterMsgPredictAnal = Utils.findRequiredViewAsType(source, R.id.tvFilterMsgPredictAnal, "field 'tvFilterMsgPredictAnal'", TextView.class);
    target.tvTitleMsgPredictAnal = Utils.findRequiredViewAsType(source, R.id.tvTitleMsgPredictAnal, "field 'tvTitleMsgPredictAnal'", TextView.class);
    // The three radio buttons and radioGroupFilter are bound as separate fields, so target can
    // read or set each choice directly.
    target.rbPredictAnal = Utils.findRequiredViewAsType(source, R.id.rbPredictAnal, "field 'rbPredictAnal'", RadioButton.class);
    target.rbEmitrCoupans = Utils.findRequiredViewAsType(source, R.id.rbEmitrCoupans, "field 'rbEmitrCoupans'", RadioButton.class);
    target.rbMeetingHistory = Utils.findRequiredViewAsType(source, R.id.rbMeetingHistory, "field 'rbMeetingHistory'", RadioButton.class);
    target.radioGroupFilter = Utils.findRequiredViewAsType(source, R.id.radioGroupFilter, "field 'radioGroupFilter'", RadioGroup.class);
    // The shared error and main containers and the error text are bound last. They are not tied to
    // any one mode.
    target.clErrorLayout = Utils.findRequiredViewAsType(source, R.id.clErrorLayout, "field 'clErrorLayout'", ConstraintLayout.class);
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.clMainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
  }

  /**
   * Safe to reach only once per binding; the guard below throws on any repeat call.
   */
  @Override
  public void unbind() {
    MeetingAssistance target = this.target;
    // Throwing here, instead of returning, makes a double unbind show up at once rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to target even while the
    // nulling runs.
    this.target = null;

    // Fields are nulled in the same order they were bound, so adding or removing a view means
    // changing both lists together.
    target.radioGroupMenu = null;
    target.clFilterLayoutEMITRCoupans = null;
    target.clFilterLayoutPredictAnal = null;
    target.actvCustomerNameEMIR = null;
    target.actvCustomerCodeEMIR = null;
    target.actvSapContactEMIR = null;
    target.actvAddressEMIR = null;
    target.actvHubEMIR = null;
    target.clFilterLayoutMeetingHistory = null;
    target.actvCustomerTypeMeetHis = null;
    target.actvCustomerCodeMeetHis = null;
    target.actvCustomerNameMeetHis = null;
    target.actvCustomerCodePredictAnal = null;
    target.actvCustomerNamePredictAnal = null;
    // The result containers are cleared like every other field, since leaving any one set would
    // keep its view alive from target.
    target.clSearchResultMeetingHistory = null;
    target.clSearchResultEMITR = null;
    target.clSearchResultPredictAnal = null;
    target.tvCustomerName = null;
    target.tvCustomerNumber = null;
    target.tvCSENameVal = null;
    target.tvCustomerType = null;
    target.tvMobile1 = null;
    target.tvCPClass = null;
    target.tvMobile2 = null;
    target.tvProprietor = null;
    target.tvPreviousMonth1 = null;
    target.tvCoupanValuePreviousmnth1 = null;
    target.tvPartValuePreviousMnth1 = null;
    target.tvPreviousMonth2 = null;
    target.tvCoupanValuePreviousmnth2 = null;
    target.tvPartValuePreviousMnth2 = null;
    target.tvPreviousMonth3 = null;
    target.tvCoupanValuePreviousmnth3 = null;
    target.tvPartValuePreviousMnth3 = null;
    target.tvTitleMsg = null;
    // Clearing the RecyclerView fields drops target's references to them; their adapters are not
    // touched here.
    target.rvMeetingHistory = null;
    target.rvPredictAnal = null;
    // The buttons had no listeners set by this binding, so nulling the fields is enough and
    // nothing has to be detached.
    target.btnMeetingHistroyClear = null;
    target.btnMeetingHistroySearch = null;
    target.btnSearchEMITR = null;
    target.btnClearEMITR = null;
    target.btnPredictAnalSearch = null;
    target.btnPredictAnalClear = null;
    target.btnDropDownEMITR = null;
    target.btnDropDownMeetHis = null;
    target.btnDropDownPredictAnal = null;
    target.constraintLayout_SearchBy_EMITR = null;
    target.constraintLayout_search_meethhis_title = null;
    target.constraintLayout_search_predictAnal_title = null;
    target.tvFilterMsgEMITR = null;
    target.tvFilterMsgMeetHis = null;
    target.tvFilterMsgPredictAnal = null;
    target.tvTitleMsgPredictAnal = null;
    // The radio buttons and group are cleared so target cannot read a stale selection from a
    // destroyed layout.
    target.rbPredictAnal = null;
    target.rbEmitrCoupans = null;
    target.rbMeetingHistory = null;
    target.radioGroupFilter = null;
    // The last three fields match the last three lookups in the constructor, which closes the
    // one-to-one pairing of bind and clear.
    target.clErrorLayout = null;
    target.clMainLayout = null;
    target.tvErrorMsg = null;
  }
}
