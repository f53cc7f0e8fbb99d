/*
 * Fragment with three customer search sections (meeting history, predictive analytics, and a
 * coupon summary that the code keys as "eCoupan"), each with a filter form, a header strip and a
 * results panel. On creation it shows the sections allowed for the user's role and asks the
 * activity's presenter for the customer list and customer types. When the customer list arrives,
 * code and name suggestions are attached to every section's fields; picking one fills in and locks
 * that section's customer fields from the shared list. A search button checks the fields, shows
 * loading and sends a request through the presenter, and the matching callback hides loading and
 * either fills the results panel or shows the message carried by an error row. The clear buttons,
 * the drop-down buttons and the back key return a section to its empty search form.
 */
package com.melrivik.digiparts.fragments.mis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.entity.ContactInfo;
import app.entity.CustomerUser;
import app.entity.Description;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.MeetingHistoryAdapter;
import com.melrivik.digiparts.models.PredictiveAnalyticsAdapter;
import com.melrivik.digiparts.models.SuggestionAdapter;

import app.coupon.CouponEntity;
import app.coupon.CouponRedemption;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerDetail;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.CustomerStatus;
import app.coupon.HubSalesEntity;
import app.coupon.LeaveRequest;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.PartDiscount;
import app.coupon.PartStock;
import app.coupon.WeeklyVisitPlan;

import app.belrara.model.Customer;

import app.melnetor.PlanActualItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

import app.service.ActivitySummary;
import app.service.RetailerShop;
import app.service.SaleRecord;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.util2.AppUtils;

public class MeetingAssistance extends BaseFragment implements MISActivity.DataPasser {

    /**
     * The customer detail text views bound from here down to tvCustomerName are filled only by
     * onEmtirCoupan, mostly from its first row.
     */
    @BindView(R.id.tvProprietor)
    TextView tvProprietor;
    @BindView(R.id.tvMobile2)
    TextView tvMobile2;
    @BindView(R.id.tvMobile1)
    TextView tvMobile1;
    @BindView(R.id.tvCPClass)
    TextView tvCPClass;
    @BindView(R.id.tvPartValuePreviousMnth3)
    TextView tvPartValuePreviousMnth3;
    @BindView(R.id.tvCoupanValuePreviousmnth3)
    TextView tvCoupanValuePreviousmnth3;
    @BindView(R.id.tvPreviousMonth3)
    TextView tvPreviousMonth3;
    @BindView(R.id.tvPartValuePreviousMnth2)
    TextView tvPartValuePreviousMnth2;
    @BindView(R.id.tvCoupanValuePreviousmnth2)
    TextView tvCoupanValuePreviousmnth2;
    @BindView(R.id.tvPreviousMonth2)
    TextView tvPreviousMonth2;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.tvPartValuePreviousMnth1)
    TextView tvPartValuePreviousMnth1;
    @BindView(R.id.tvCoupanValuePreviousmnth1)
    TextView tvCoupanValuePreviousmnth1;
    @BindView(R.id.tvPreviousMonth1)
    TextView tvPreviousMonth1;
    @BindView(R.id.tvCustomerNumber)
    TextView tvCustomerNumber;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.actvCustomerCodeMeetHis)
    AutoCompleteTextView actvCustomerTypeMeetHis, actvCustomerNamePredictAnal,
            actvCustomerCodePredictAnal, actvHubEMIR,
            actvAddressEMIR, actvSapContactEMIR, actvCustomerNameEMIR,
            actvCustomerCodeEMIR, actvCustomerNameMeetHis,
            actvCustomerCodeMeetHis;
    @BindView(R.id.clFilterLayoutPredictAnal)
    ConstraintLayout clSearchResultEMITR, clFilterLayoutEMITRCoupans,
            constraintLayout_SearchBy_EMITR, constraintLayout_search_meethhis_title,
            constraintLayout_search_predictAnal_title, clSearchResultPredictAnal,
            clSearchResultMeetingHistory, clFilterLayoutMeetingHistory, clMainLayout,
            clErrorLayout, clFilterLayoutPredictAnal;
    @BindView(R.id.btnPredictAnalSearch)
    Button btnSearchEMITR, btnClearEMITR, btnMeetingHistroySearch, btnMeetingHistroyClear,
            btnPredictAnalClear, btnPredictAnalSearch;
    @BindView(R.id.btnDropDownEMITR)
    ImageView btnDropDownMeetHis, btnDropDownPredictAnal, btnDropDownEMITR;
    @BindView(R.id.radioGroup_menu)
    RadioGroup radioGroupFilter, radioGroupMenu;
    @BindView(R.id.rvPredictAnal)
    RecyclerView rvMeetingHistory, rvPredictAnal;
    @BindView(R.id.rbPredictAnal)
    RadioButton rbEmitrCoupans, rbMeetingHistory, rbPredictAnal;
    @BindView(R.id.tvErrorMsg)
    TextView tvTitleMsg, tvTitleMsgPredictAnal, tvFilterMsgEMITR, tvFilterMsgMeetHis,
            tvFilterMsgPredictAnal, tvCSENameVal, tvErrorMsg;
    /**
     * Customer list from the last non-empty onCustomerData response. It stays null until then, and
     * while it is null the six suggestion click handlers do nothing.
     */
    private List<Customer> zCustomerDataList;
    /**
     * Maps each Description's getCid to its getDescr. Built by onCustomerType and read when a
     * meeting history customer is picked, to fill the customer type field from the customer's
     * getCtype.
     */
    private HashMap<String, String> mCustomerTypeMap;
    /**
     * Replaced with a new instance on every predictive analytics result and on every change of the
     * quantity/value radio button.
     */
    private PredictiveAnalyticsAdapter predictiveAnalyticsAdapter;
    /**
     * zMaPredanlysList holds the last predictive analytics response. The Qty and Value fields are
     * set to that same list object, not to copies, so sorting either one reorders the stored
     * response in place.
     */
    private List<PartStock> zMaPredanlysList, zMaPredanlysListQty, zMaPredanlysListValue;
    /**
     * Inflates the meeting assistance layout and binds its views.
     *
     * @param inflater           layout inflater
     * @param container          view container
     * @param savedInstanceState saved state
     * @return view
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        final View view = inflater.inflate(R.layout.mis_meeting_assistance,
                container, false);
        // Binding has to come before loadData, which reads and changes the bound views straight
        // away.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void setUp(final View view) {
        // Switching the menu shows the chosen section's filter form and header, and hides the
        // other sections and every results panel. The text already typed into the fields is kept,
        // so going back to a section shows its last inputs again.
        radioGroupMenu.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMeetingHistory:
                    clFilterLayoutMeetingHistory.setVisibility(View.VISIBLE);
                    clFilterLayoutEMITRCoupans.setVisibility(View.GONE);
                    clFilterLayoutPredictAnal.setVisibility(View.GONE);
                    clSearchResultMeetingHistory.setVisibility(View.GONE);
                    clSearchResultEMITR.setVisibility(View.GONE);
                    clSearchResultPredictAnal.setVisibility(View.GONE);
                    constraintLayout_search_meethhis_title.setVisibility(View.VISIBLE);
                    constraintLayout_SearchBy_EMITR.setVisibility(View.GONE);
                    constraintLayout_search_predictAnal_title.setVisibility(View.GONE);
                    break;
                case R.id.rbPredictAnal:
                    clFilterLayoutMeetingHistory.setVisibility(View.GONE);
                    clFilterLayoutEMITRCoupans.setVisibility(View.GONE);
                    clFilterLayoutPredictAnal.setVisibility(View.VISIBLE);
                    clSearchResultMeetingHistory.setVisibility(View.GONE);
                    clSearchResultEMITR.setVisibility(View.GONE);
                    clSearchResultPredictAnal.setVisibility(View.GONE);
                    constraintLayout_search_meethhis_title.setVisibility(View.GONE);
                    constraintLayout_SearchBy_EMITR.setVisibility(View.GONE);
                    constraintLayout_search_predictAnal_title.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbEmitrCoupans:
                    clFilterLayoutMeetingHistory.setVisibility(View.GONE);
                    clFilterLayoutEMITRCoupans.setVisibility(View.VISIBLE);
                    clFilterLayoutPredictAnal.setVisibility(View.GONE);
                    clSearchResultEMITR.setVisibility(View.GONE);
                    clSearchResultMeetingHistory.setVisibility(View.GONE);
                    clSearchResultPredictAnal.setVisibility(View.GONE);
                    constraintLayout_search_meethhis_title.setVisibility(View.GONE);
                    constraintLayout_SearchBy_EMITR.setVisibility(View.VISIBLE);
                    constraintLayout_search_predictAnal_title.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // Re-sorts the predictive analytics rows already on screen without a new request: by stock
        // quantity or by stock value, largest first. A new search sends "V" or "Q" to match the
        // same radio button.
        radioGroupFilter.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioByQty:
                    setAdapterForQuantity();
                    break;
                case R.id.radioByValue:
                    setAdapterForValue();
                    break;
                default:
                    break;
            }
        });

        // Picking a name suggestion looks the customer up in zCustomerDataList by name, ignoring
        // case, and copies its code, name, SAP contact, billing address and hub into the coupon
        // section.
        actvCustomerNameEMIR.setOnItemClickListener((parent, view12, position, id) -> {
            final String customerName = parent.getItemAtPosition(position).toString()
                    .trim();
            if (!TextUtils.isEmpty(customerName)) {
                if (zCustomerDataList != null) {
                    for (Customer customer : zCustomerDataList) {
                        // Only the first customer whose name matches is used. If two customers
                        // share a name, the later one can never be picked by name; it can still be
                        // picked by code.
                        if (customer.getName().equalsIgnoreCase(customerName)) {
                            actvCustomerCodeEMIR.setText(customer.getKunnr());
                            actvCustomerNameEMIR.setText(customer.getName());
                            actvSapContactEMIR.setText(customer.getSapcd());
                            actvAddressEMIR.setText(customer.getBillingAddrs());
                            actvHubEMIR.setText(customer.getHubnm());
                            // Passing false disables the fields, so the chosen customer stays
                            // fixed until clearAllEmitrValues turns them back on.
                            disableAutoCompleteTextView(actvCustomerCodeEMIR, false);
                            disableAutoCompleteTextView(actvCustomerNameEMIR, false);
                            disableAutoCompleteTextView(actvSapContactEMIR, false);
                            disableAutoCompleteTextView(actvAddressEMIR, false);
                            disableAutoCompleteTextView(actvHubEMIR, false);
                            break;
                        }
                    }
                }
            }

        });

        // Same lookup by name for the meeting history section. This section fills code, name and
        // customer type only.
        actvCustomerNameMeetHis.setOnItemClickListener((parent, view1, position, id) -> {
            final String customerName = parent.getItemAtPosition(position).toString()
                    .trim();
            if (!TextUtils.isEmpty(customerName)) {
                if (zCustomerDataList != null) {
                    for (Customer customer : zCustomerDataList) {
                        if (customer.getName().equalsIgnoreCase(customerName)) {
                            actvCustomerCodeMeetHis.setText(customer.getKunnr());
                            actvCustomerNameMeetHis.setText(customer.getName());
                            // The type field is left empty if customer types have not arrived yet
                            // or the customer's getCtype has no entry in the map.
                            final String customerType = mCustomerTypeMap != null
                                    ? mCustomerTypeMap.get(customer.getCtype()) : null;
                            actvCustomerTypeMeetHis.setText(customerType);
                            disableAutoCompleteTextView(actvCustomerCodeMeetHis, false);
                            disableAutoCompleteTextView(actvCustomerNameMeetHis, false);
                            disableAutoCompleteTextView(actvCustomerTypeMeetHis, false);
                            break;
                        }
                    }
                }
            }

        });

        // Same lookup by name for predictive analytics, which fills only the code and the name.
        actvCustomerNamePredictAnal.setOnItemClickListener((parent, view1, position, id) -> {
            final String customerName = parent.getItemAtPosition(position).toString()
                    .trim();
            if (!TextUtils.isEmpty(customerName)) {
                if (zCustomerDataList != null) {
                    for (Customer customer : zCustomerDataList) {
                        if (customer.getName().equalsIgnoreCase(customerName)) {
                            actvCustomerCodePredictAnal.setText(customer.getKunnr());
                            actvCustomerNamePredictAnal.setText(customer.getName());
                            disableAutoCompleteTextView(actvCustomerCodePredictAnal, false);
                            disableAutoCompleteTextView(actvCustomerNamePredictAnal, false);
                            break;
                        }
                    }
                }
            }

        });

        // Picking a code suggestion matches getKunnr, ignoring case, and fills the same five
        // coupon fields as picking a name does.
        actvCustomerCodeEMIR.setOnItemClickListener((parent, view1, position, id) -> {
            final String customerCode = parent.getItemAtPosition(position).toString()
                    .trim();
            if (!TextUtils.isEmpty(customerCode)) {
                if (zCustomerDataList != null) {
                    for (Customer customer : zCustomerDataList) {
                        if (customer.getKunnr().equalsIgnoreCase(customerCode)) {
                            actvCustomerCodeEMIR.setText(customer.getKunnr());
                            actvCustomerNameEMIR.setText(customer.getName());
                            actvSapContactEMIR.setText(customer.getSapcd());
                            actvAddressEMIR.setText(customer.getBillingAddrs());
                            actvHubEMIR.setText(customer.getHubnm());
                            disableAutoCompleteTextView(actvCustomerCodeEMIR, false);
                            disableAutoCompleteTextView(actvCustomerNameEMIR, false);
                            disableAutoCompleteTextView(actvSapContactEMIR, false);
                            disableAutoCompleteTextView(actvAddressEMIR, false);
                            disableAutoCompleteTextView(actvHubEMIR, false);
                            break;
                        }
                    }
                }
            }

        });

        // Code lookup for meeting history. It fills the same three fields as the name handler
        // above it, type included.
        actvCustomerCodeMeetHis.setOnItemClickListener((parent, view1, position, id) -> {
            final String customerCode = parent.getItemAtPosition(position).toString()
                    .trim();
            if (!TextUtils.isEmpty(customerCode)) {
                if (zCustomerDataList != null) {
                    for (Customer customer : zCustomerDataList) {
                        if (customer.getKunnr().equalsIgnoreCase(customerCode)) {
                            actvCustomerCodeMeetHis.setText(customer.getKunnr());
                            actvCustomerNameMeetHis.setText(customer.getName());
                            final String customerType = mCustomerTypeMap != null
                                    ? mCustomerTypeMap.get(customer.getCtype()) : null;
                            actvCustomerTypeMeetHis.setText(customerType);
                            disableAutoCompleteTextView(actvCustomerCodeMeetHis, false);
                            disableAutoCompleteTextView(actvCustomerNameMeetHis, false);
                            disableAutoCompleteTextView(actvCustomerTypeMeetHis, false);
                            break;
                        }
                    }
                }
            }

        });

        // Code lookup for predictive analytics. It fills the code and the name, as the name
        // handler does.
        actvCustomerCodePredictAnal.setOnItemClickListener((parent, view1, position, id) -> {
            final String customerCode = parent.getItemAtPosition(position).toString()
                    .trim();
            if (!TextUtils.isEmpty(customerCode)) {
                if (zCustomerDataList != null) {
                    for (Customer customer : zCustomerDataList) {
                        if (customer.getKunnr().equalsIgnoreCase(customerCode)) {
                            actvCustomerCodePredictAnal.setText(customer.getKunnr());
                            actvCustomerNamePredictAnal.setText(customer.getName());
                            disableAutoCompleteTextView(actvCustomerCodePredictAnal, false);
                            disableAutoCompleteTextView(actvCustomerNamePredictAnal, false);
                            break;
                        }
                    }
                }
            }

        });

        // Puts the coupon section back to an empty, editable search form with a white header and
        // no results panel. The filter form's visibility is left as it is.
        btnClearEMITR.setOnClickListener(v -> {
            clearAllEmitrValues();
            btnDropDownEMITR.setVisibility(View.GONE);
            tvFilterMsgEMITR.setVisibility(View.GONE);
            constraintLayout_SearchBy_EMITR.setBackgroundColor(Color.parseColor("#FFFFFF"));
            clSearchResultEMITR.setVisibility(View.GONE);
        });

        // Same reset for meeting history, through clearAllMeetingValues.
        btnMeetingHistroyClear.setOnClickListener(v -> {
            clearAllMeetingValues();
            btnDropDownMeetHis.setVisibility(View.GONE);
            tvFilterMsgMeetHis.setVisibility(View.GONE);
            constraintLayout_search_meethhis_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
            clSearchResultMeetingHistory.setVisibility(View.GONE);
        });

        // Same reset for predictive analytics, through clearPredictAnal.
        btnPredictAnalClear.setOnClickListener(v -> {
            clearPredictAnal();
            btnDropDownPredictAnal.setVisibility(View.GONE);
            tvFilterMsgPredictAnal.setVisibility(View.GONE);
            constraintLayout_search_predictAnal_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
            clSearchResultPredictAnal.setVisibility(View.GONE);
        });

        // For meeting history, either a code or a name is enough. Both values are sent as typed,
        // so a blank one goes out as an empty string.
        btnMeetingHistroySearch.setOnClickListener(v -> {
            if (isNetworkConnected()) {
                final String customerName = actvCustomerNameMeetHis.getText()
                        .toString();
                final String customerCode = actvCustomerCodeMeetHis.getText()
                        .toString();
                if (!TextUtils.isEmpty(customerCode) || !TextUtils
                        .isEmpty(customerName)) {
                    if (getActivity() != null) {
                        // Loading is shown first and is hidden again by onMeetingHistory or
                        // onFailure. Before the request, initialize(this) hands this fragment to
                        // the activity; the fragment implements the DataPasser callbacks.
                        showLoading();
                        ((MISActivity) getActivity()).initialize(this);
                        ((MISActivity) getActivity()).mPresenter.
                                loadMeetingHistory(getActivity(),
                                        customerCode, customerName);
                    }
                } else {
                    showMessage(getString(R.string.ma_enter_customer_details));
                }
            } else {
                showMessage(getString(R.string.no_internet_connection));
            }
        });

        // For the coupon search, name, code, SAP contact and hub must all be filled in; the
        // address is not checked. Only the SAP contact and the name are passed on.
        btnSearchEMITR.setOnClickListener(v -> {
            if (isNetworkConnected()) {
                final String customerName = actvCustomerNameEMIR.getText()
                        .toString();
                final String customerCode = actvCustomerCodeEMIR.getText()
                        .toString();
                final String sap_code = actvSapContactEMIR.getText()
                        .toString();
                final String hubNm = actvHubEMIR.getText().toString();
                if (!TextUtils.isEmpty(customerName) && !TextUtils
                        .isEmpty(customerCode)
                        && !TextUtils.isEmpty(sap_code) && !TextUtils
                        .isEmpty(hubNm)) {
                    if (getActivity() != null) {
                        // The SAP contact is sent through AppUtils.padNumber(sap_code, 10, 0)
                        // rather than as typed.
                        showLoading();
                        ((MISActivity) getActivity()).initialize(this);
                        ((MISActivity) getActivity()).mPresenter.
                                loadEmirCoupon(getActivity(),
                                        AppUtils.padNumber(sap_code, 10, 0), customerName);
                    }
                } else {
                    showMessage(getString(R.string.ma_enter_customer_details));
                }
            } else {
                showMessage(getString(R.string.no_internet_connection));
            }
        });

        // For predictive analytics, both name and code are required.
        btnPredictAnalSearch.setOnClickListener(v -> {
            if (isNetworkConnected()) {
                final String customerName = actvCustomerNamePredictAnal.getText()
                        .toString();
                final String customerCode = actvCustomerCodePredictAnal.getText()
                        .toString();
                if (!TextUtils.isEmpty(customerName) && !TextUtils
                        .isEmpty(customerCode)) {
                    if (getActivity() != null) {
                        showLoading();
                        ((MISActivity) getActivity()).initialize(this);
                        // The request carries "V" when the value radio button is checked, and "Q"
                        // in every other case, including when no button is checked.
                        if (radioGroupFilter.getCheckedRadioButtonId() == R.id.radioByValue) {
                            ((MISActivity) getActivity()).mPresenter.
                                    loadPredictiveAnalytics(getActivity(),
                                            customerCode, customerName, "V");
                        } else {
                            ((MISActivity) getActivity()).mPresenter.
                                    loadPredictiveAnalytics(getActivity(),
                                            customerCode, customerName, "Q");
                        }
                    }
                } else {
                    showMessage(getString(R.string.ma_enter_customer_details));
                }
            } else {
                showMessage(getString(R.string.no_internet_connection));
            }
        });

        // If the filter form is open, this only folds it away and keeps any results. If it is
        // closed, the section is reset exactly as the clear button resets it, and the form is
        // reopened.
        btnDropDownEMITR.setOnClickListener(v -> {
            if (clFilterLayoutEMITRCoupans.getVisibility() == View.VISIBLE) {
                clFilterLayoutEMITRCoupans.setVisibility(View.GONE);
            } else {
                clearAllEmitrValues();
                constraintLayout_SearchBy_EMITR.setBackgroundColor(Color.parseColor("#FFFFFF"));
                btnDropDownEMITR.setVisibility(View.GONE);
                tvFilterMsgEMITR.setVisibility(View.GONE);
                clFilterLayoutEMITRCoupans.setVisibility(View.VISIBLE);
                clSearchResultEMITR.setVisibility(View.GONE);
            }
        });

        // Same open-or-reset toggle for meeting history.
        btnDropDownMeetHis.setOnClickListener(v -> {
            if (clFilterLayoutMeetingHistory.getVisibility() == View.VISIBLE) {
                clFilterLayoutMeetingHistory.setVisibility(View.GONE);
            } else {
                clearAllMeetingValues();
                constraintLayout_search_meethhis_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                btnDropDownMeetHis.setVisibility(View.GONE);
                tvFilterMsgMeetHis.setVisibility(View.GONE);
                clFilterLayoutMeetingHistory.setVisibility(View.VISIBLE);
                clSearchResultMeetingHistory.setVisibility(View.GONE);
            }
        });

        // Same open-or-reset toggle for predictive analytics.
        btnDropDownPredictAnal.setOnClickListener(v -> {
            if (clFilterLayoutPredictAnal.getVisibility() == View.VISIBLE) {
                clFilterLayoutPredictAnal.setVisibility(View.GONE);
            } else {
                clearPredictAnal();
                constraintLayout_search_predictAnal_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                btnDropDownPredictAnal.setVisibility(View.GONE);
                tvFilterMsgPredictAnal.setVisibility(View.GONE);
                clFilterLayoutPredictAnal.setVisibility(View.VISIBLE);
                clSearchResultPredictAnal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the sections allowed for the user's role and requests the
     * customer list and customer types.
     */
    private void loadData() {
        // Shows the main layout and hides the error layout. The role branch below then picks the
        // starting section, and two presenter requests follow, one for customers and one for
        // customer types.
        showErrorMsg(false, "");
        // Users for whom AppUtils.isSRole returns true start on the coupon section. The
        // visibilities are set here directly as well as checking the radio button, so the layout
        // is right whether or not the menu listener from setUp is attached yet.
        if (AppUtils.isSRole(getActivity())) {
            rbPredictAnal.setVisibility(View.GONE);
            rbEmitrCoupans.setVisibility(View.VISIBLE);
            clFilterLayoutPredictAnal.setVisibility(View.GONE);
            constraintLayout_search_predictAnal_title.setVisibility(View.GONE);
            rbEmitrCoupans.setChecked(true);
            constraintLayout_SearchBy_EMITR.setVisibility(View.VISIBLE);
            clFilterLayoutEMITRCoupans.setVisibility(View.VISIBLE);
        } else {
            rbPredictAnal.setVisibility(View.GONE);
            rbEmitrCoupans.setVisibility(View.GONE);
            rbMeetingHistory.setChecked(true);
            clFilterLayoutMeetingHistory.setVisibility(View.VISIBLE);
            clFilterLayoutPredictAnal.setVisibility(View.GONE);
            clSearchResultMeetingHistory.setVisibility(View.GONE);
            clSearchResultPredictAnal.setVisibility(View.GONE);
            constraintLayout_search_meethhis_title.setVisibility(View.VISIBLE);
            constraintLayout_search_predictAnal_title.setVisibility(View.GONE);
        }

        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.loadCustomerData(
                getActivity());

        ((MISActivity) getActivity()).initialize(this);
        ((MISActivity) getActivity()).mPresenter.loadCustomerType(
                getActivity());
    }

    /**
     * The boolean is applied as given to both enabled and clickable, so false locks the field and
     * true unlocks it. A null field is skipped.
     */
    private void disableAutoCompleteTextView(
            final AutoCompleteTextView autoCompleteTextView,
            final boolean enable) {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setEnabled(enable);
            autoCompleteTextView.setClickable(enable);
        }
    }

    /**
     * Factory with no arguments; the fragment needs no Bundle.
     */
    public static MeetingAssistance newInstance() {
        return new MeetingAssistance();
    }

    /**
     * Returns true when back was used to close a results panel, and false to leave the back press
     * to the caller.
     */
    @Override
    public boolean onBackPressed() {
        // Panels are checked in the order predictive analytics, meeting history, coupons, and only
        // the first visible one is reset. Changing the menu hides every results panel, so in
        // normal use at most one is visible.
        if (clSearchResultPredictAnal.getVisibility() == View.VISIBLE) {
            clearPredictAnal();
            constraintLayout_search_predictAnal_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
            btnDropDownPredictAnal.setVisibility(View.GONE);
            tvFilterMsgPredictAnal.setVisibility(View.GONE);
            clFilterLayoutPredictAnal.setVisibility(View.VISIBLE);
            clSearchResultPredictAnal.setVisibility(View.GONE);
            return true;
        } else if (clSearchResultMeetingHistory.getVisibility() == View.VISIBLE) {
            clearAllMeetingValues();
            constraintLayout_search_meethhis_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
            btnDropDownMeetHis.setVisibility(View.GONE);
            tvFilterMsgMeetHis.setVisibility(View.GONE);
            clFilterLayoutMeetingHistory.setVisibility(View.VISIBLE);
            clSearchResultMeetingHistory.setVisibility(View.GONE);
            return true;
        } else if (clSearchResultEMITR.getVisibility() == View.VISIBLE) {
            clearAllEmitrValues();
            constraintLayout_SearchBy_EMITR.setBackgroundColor(Color.parseColor("#FFFFFF"));
            btnDropDownEMITR.setVisibility(View.GONE);
            tvFilterMsgEMITR.setVisibility(View.GONE);
            clFilterLayoutEMITRCoupans.setVisibility(View.VISIBLE);
            clSearchResultEMITR.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty overrides such as this one and the ones that follow leave those result types unhandled
     * in this fragment.
     */
    @Override
    public void onMobileNumberListResponse(
            final List<ContactInfo> contactInfoList) {

    }

    @Override
    public void onCustomerSetResponse(
            final List<RetailerShop> retailerShopList) {

    }

    @Override
    public void onSalesSetResponse(final List<SaleRecord> saleRecordList) {

    }

    @Override
    public void onSummarySetResponse(
            final List<ActivitySummary> activitySummaryList) {

    }

    @Override
    public void onTransactionIdListResponse(
            final List<CustomerUser> customerUserList) {

    }

    @Override
    public void onPartsStock(final List<PartDiscount> partFgDataList) {


    }

    @Override
    public void onPartfgSet(final List<FgPart> couponEntityList) {

    }

    @Override
    public void onPartDigiBS6Set(final List<DigibsPart> couponEntityList) {

    }

    @Override
    public void onPartAlternateSet(final List<AlternatePart> couponEntityList) {

    }

    @Override
    public void onPartKitSet(final List<KitPart> couponEntityList) {

    }

    @Override
    public void onPartLoyalitySet(final List<PartLoyalty> couponEntityList) {

    }

    @Override
    public void onDcrDetails(List<CustomerStatus> customerReportList) {
    }

    @Override
    public void onLbwAnalytics(List<CustomerReport> customerReportList) {
    }

    @Override
    public void onHubAnalytics(List<HubSalesEntity> hubSalesEntityList) {
    }

    @Override
    public void onRetailVsHub(List<MaterialHubSummary> materialHubSummaryList) {
    }

    @Override
    public void onPartsLoyaltyPoints(List<MaterialPoints> materialPoints) {
    }

    @Override
    public void onMeetingHistory(final List<CustomerInfo> customerInfoList) {
        // hideLoading runs first, so the spinner is gone even if a later step throws. Any
        // exception is caught and dropped without a message.
        try {
            hideLoading();
            // An empty list only hides loading and changes nothing else on screen.
            if (customerInfoList.size() > 0) {
                // A first row whose getType8 is "E" carries an error message instead of history,
                // and the panels are left as they were.
                if (customerInfoList.get(0) != null && customerInfoList.get(0)
                        .getType8().equalsIgnoreCase("E")) {
                    showMessage(customerInfoList.get(0).getMessage());
                } else {
                    // Called before the title is built, so the filter label reflects the inputs
                    // the search was sent with.
                    setFilterText("MeetingHistory");
                    final String customerName = actvCustomerNameMeetHis.getText().toString();
                    final String customerCode = actvCustomerCodeMeetHis.getText().toString();
                    StringBuilder titleStr = new StringBuilder();
                    titleStr.append(customerName).append(" - ").append(customerCode);
                    // The highlight color marks the header as showing results; the reset paths set
                    // it back to white.
                    constraintLayout_search_meethhis_title.setBackgroundColor(Color.parseColor("#E9EBF5"));
                    tvTitleMsg.setText(titleStr);
                    btnDropDownMeetHis.setVisibility(View.VISIBLE);
                    tvFilterMsgMeetHis.setVisibility(View.VISIBLE);
                    clFilterLayoutMeetingHistory.setVisibility(View.GONE);
                    clSearchResultMeetingHistory.setVisibility(View.VISIBLE);
                    // Sorts in place by getCdate in descending order, so the greatest value comes
                    // first.
                    Collections.sort(customerInfoList, new MeetingHistoryComparator());
                    final MeetingHistoryAdapter meetingHistoryAdapter
                            = new MeetingHistoryAdapter(
                            getActivity(), customerInfoList);
                    rvMeetingHistory.setHasFixedSize(true);
                    rvMeetingHistory.setLayoutManager(
                            new LinearLayoutManager(getActivity()));
                    rvMeetingHistory.setAdapter(meetingHistoryAdapter);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides loading for whichever request failed and shows a fixed message; errorMsg is not
     * displayed.
     */
    @Override
    public void onFailure(final String errorMsg) {
        hideLoading();
        showMessage("Unable to load Data");
    }

    @Override
    public void onPredictiveAnalytics(final List<PartStock> partStockList) {
        try {
            hideLoading();
            // The list is stored before the error check, so even an error response becomes the
            // list that the quantity/value radio button re-sorts.
            zMaPredanlysList = partStockList;
            if (zMaPredanlysList.size() > 0) {
                // A first row whose getType is "E" carries an error message instead of data.
                if (zMaPredanlysList.get(0) != null && zMaPredanlysList
                        .get(0).getType().equalsIgnoreCase("E")) {
                    showMessage(zMaPredanlysList.get(0).getMessage());
                } else {
                    setFilterText("Predictive Analytics");
                    final String customerName = actvCustomerNamePredictAnal.getText().toString();
                    final String customerCode = actvCustomerCodePredictAnal.getText().toString();
                    StringBuilder titleStr = new StringBuilder();
                    titleStr.append(customerName).append(" - ").append(customerCode);
                    constraintLayout_search_predictAnal_title.setBackgroundColor(Color.parseColor("#E9EBF5"));
                    tvTitleMsgPredictAnal.setText(titleStr);
                    btnDropDownPredictAnal.setVisibility(View.VISIBLE);
                    tvFilterMsgPredictAnal.setVisibility(View.VISIBLE);
                    clFilterLayoutPredictAnal.setVisibility(View.GONE);
                    clSearchResultPredictAnal.setVisibility(View.VISIBLE);
                    // Rows are shown in the order the response delivers them. They are only sorted
                    // when the quantity/value radio button changes.
                    predictiveAnalyticsAdapter
                            = new PredictiveAnalyticsAdapter(
                            getActivity(), zMaPredanlysList);
                    rvPredictAnal.setHasFixedSize(true);
                    rvPredictAnal.setLayoutManager(
                            new LinearLayoutManager(getActivity()));
                    rvPredictAnal.setAdapter(predictiveAnalyticsAdapter);
                }
            }
        } catch (Exception e) {
            // Also reached when partStockList is null or a first row has a null getType.
            showMessage("Unable to load Data");
        }
    }

    @Override
    public void onEmtirCoupan(final List<CustomerDetail> customerDetailList) {
        try {
            // Loading is hidden first; a null or empty list then leaves the screen unchanged.
            hideLoading();
            if (customerDetailList != null && customerDetailList.size() > 0) {
                // A first row whose getMessageType is "E" carries an error message instead of data. The
                // message is shown and the panels are left as they were.
                if (customerDetailList.get(0) != null && customerDetailList.get(0)
                        .getMessageType().equalsIgnoreCase("E")) {
                    showMessage(customerDetailList.get(0).getMessage());
                } else {
                    setFilterText("eCoupan");
                    constraintLayout_SearchBy_EMITR.setBackgroundColor(Color.parseColor("#E9EBF5"));
                    btnDropDownEMITR.setVisibility(View.VISIBLE);
                    tvFilterMsgEMITR.setVisibility(View.VISIBLE);
                    clFilterLayoutEMITRCoupans.setVisibility(View.GONE);
                    clSearchResultEMITR.setVisibility(View.VISIBLE);

                    // Rows 0, 1 and 2, when present, are read as the three periods, each labelled
                    // from its getPeriod code through getMonthName; a missing row leaves its period
                    // empty. The customer fields below come from row 0 only.
                    tvPreviousMonth1.setText(getMonthName(customerDetailList.get(0).getPeriod()));
                    // Each period fills a coupon value column from getAmtRedeem and a part value
                    // column from getValueRedeem, both turned into text with String.valueOf.
                    tvCoupanValuePreviousmnth1.setText(String.valueOf(customerDetailList.get(0).getAmtRedeem()));
                    tvPartValuePreviousMnth1.setText(String.valueOf(customerDetailList.get(0).getValueRedeem()));

                    // Example: a two-row response fills periods one and two and blanks the third,
                    // so values from an earlier search never remain.
                    if (customerDetailList.size() > 1) {
                        tvPreviousMonth2.setText(getMonthName(customerDetailList.get(1).getPeriod()));
                        tvCoupanValuePreviousmnth2.setText(String.valueOf(customerDetailList.get(1).getAmtRedeem()));
                        tvPartValuePreviousMnth2.setText(String.valueOf(customerDetailList.get(1).getValueRedeem()));
                    } else {
                        tvPreviousMonth2.setText("");
                        tvCoupanValuePreviousmnth2.setText("");
                        tvPartValuePreviousMnth2.setText("");
                    }

                    if (customerDetailList.size() > 2) {
                        tvPreviousMonth3.setText(getMonthName(customerDetailList.get(2).getPeriod()));
                        tvCoupanValuePreviousmnth3.setText(String.valueOf(customerDetailList.get(2).getAmtRedeem()));
                        tvPartValuePreviousMnth3.setText(String.valueOf(customerDetailList.get(2).getValueRedeem()));
                    } else {
                        tvPreviousMonth3.setText("");
                        tvCoupanValuePreviousmnth3.setText("");
                        tvPartValuePreviousMnth3.setText("");
                    }

                    // Exceptions are caught for the whole block, so if a getter below returns null
                    // and isEmpty throws, the fields after it keep the previous customer's values.
                    tvCustomerNumber.setText(customerDetailList.get(0).getCustNum());
                    tvCustomerName.setText(customerDetailList.get(0).getCustName());
                    tvCustomerType.setText(customerDetailList.get(0).getCustType());

                    // An empty class, mobile number or proprietor name is shown as blank text.
                    if (!customerDetailList.get(0).getCustClass().isEmpty()) {
                        tvCPClass.setText(customerDetailList.get(0).getCustClass());
                    } else {
                        tvCPClass.setText("");
                    }

                    if (!customerDetailList.get(0).getMobNum1().isEmpty()) {
                        tvMobile1.setText(customerDetailList.get(0).getMobNum1());
                    } else {
                        tvMobile1.setText("");
                    }
                    if (!customerDetailList.get(0).getMobNum2().isEmpty()) {
                        tvMobile2.setText(customerDetailList.get(0).getMobNum2());
                    } else {
                        tvMobile2.setText("");
                    }
                    if (!customerDetailList.get(0).getPropName().isEmpty()) {
                        tvProprietor.setText(customerDetailList.get(0).getPropName());
                    } else {
                        tvProprietor.setText("");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPgCustomerSet(final List<ShopInfo> customerPoList) {

    }

    @Override
    public void onPostPlanSaveSet(final PlanSaveRequest planSaveRequest) {

    }

    @Override
    public void onPGCseSalesSetResponse(
            final List<PlanActualItem> planActualItemList) {

    }

    @Override
    public void onMcaBpAdherence(
            final List<WeeklyVisitPlan> weeklyVisitPlanList) {

    }

    @Override
    public void onPGDpeSalesSetResponse(
            final List<YtdMtdItem> ytdMtdItemList) {

    }

    @Override
    public void onPostLeaveResponse(final LeaveRequest leaveRequest) {

    }

    @Override
    public void onPartsMechYTDOrMTD(
            final List<CouponEntity> couponEntityList) {

    }

    @Override
    public void onQRCodeStatus(final List<CouponRedemption> couponEntityList) {

    }

    @Override
    public void onMechanicPartRange(final List<CseRedemption> cseEntityList) {

    }

    @Override
    public void onMechanicPoint(final List<CseRedemptionTarget> cseEntityList) {

    }

    @Override
    public void onCustomerData(final List<Customer> customerList) {
        try {
            // An empty response leaves zCustomerDataList and the adapters as they were. A null one
            // throws and is silently caught.
            if (customerList.size() > 0) {
                // The list object itself is kept, not a copy, for the click handlers to search.
                zCustomerDataList = customerList;
                final ArrayList<String> suggestionList = new ArrayList<>();
                final ArrayList<String> namesList = new ArrayList<>();
                for (final Customer customer : zCustomerDataList) {
                    // Suggestions for the code fields come from getIKunnr, while the code click
                    // handlers match against getKunnr.
                    suggestionList.add(customer.getIKunnr());
                    namesList.add(customer.getName());
                }
                // Both adapters are shared by all three sections. The code fields get one and the
                // name fields the other, each holding one entry per customer in list order.
                final SuggestionAdapter suggestionAdapter
                        = new SuggestionAdapter(Objects.requireNonNull(getActivity()),
                        android.R.layout.simple_dropdown_item_1line, suggestionList);
                final SuggestionAdapter namesAdapter
                        = new SuggestionAdapter(Objects.requireNonNull(getActivity()),
                        android.R.layout.simple_dropdown_item_1line, namesList);
                actvCustomerCodeEMIR.setAdapter(suggestionAdapter);
                // AutoCompleteTextView treats a threshold of zero or less as one, so suggestions
                // appear after the first typed character.
                actvCustomerCodeEMIR.setThreshold(0);
                actvCustomerNameEMIR.setAdapter(namesAdapter);
                actvCustomerNameEMIR.setThreshold(0);

                actvCustomerCodeMeetHis.setAdapter(suggestionAdapter);
                actvCustomerCodeMeetHis.setThreshold(0);
                actvCustomerNameMeetHis.setAdapter(namesAdapter);
                actvCustomerNameMeetHis.setThreshold(0);

                actvCustomerCodePredictAnal.setAdapter(suggestionAdapter);
                actvCustomerCodePredictAnal.setThreshold(0);
                actvCustomerNamePredictAnal.setAdapter(namesAdapter);
                actvCustomerNamePredictAnal.setThreshold(0);

                // Asks any field already showing a dropdown to redraw it with the new entries.
                suggestionAdapter.notifyDataSetChanged();
                namesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * These three lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs a stored predictive list, so it depends on onPredictiveAnalytics having run first. The
     * sort is descending by getStockQty and reorders zMaPredanlysList itself.
     */
    private void setAdapterForQuantity() {
        List<PartStock> partStockItemList = new ArrayList<>();
        zMaPredanlysListQty = zMaPredanlysList;
        // o2 is compared to o1, which gives the largest quantity first. Example: quantities 3, 10
        // and 7 are shown as 10, 7, 3.
        Collections.sort(zMaPredanlysListQty, new Comparator<PartStock>() {
            @Override
            public int compare(PartStock o1, PartStock o2) {
                return o2.getStockQty().compareTo(o1.getStockQty());
            }
        });
        predictiveAnalyticsAdapter
                = new PredictiveAnalyticsAdapter(
                getActivity(), zMaPredanlysListQty);
        rvPredictAnal.setAdapter(predictiveAnalyticsAdapter);
    }

    /**
     * Same as setAdapterForQuantity, but sorts descending by getStockValue.
     */
    private void setAdapterForValue() {
        List<PartStock> partStockItemList = new ArrayList<>();
        // Again the same object as zMaPredanlysList, so the value order replaces any quantity
        // order.
        zMaPredanlysListValue = zMaPredanlysList;
        Collections.sort(zMaPredanlysListValue, new Comparator<PartStock>() {
            @Override
            public int compare(PartStock o1, PartStock o2) {
                return o2.getStockValue().compareTo(o1.getStockValue());
            }
        });
        predictiveAnalyticsAdapter
                = new PredictiveAnalyticsAdapter(
                getActivity(), zMaPredanlysListValue);
        rvPredictAnal.setAdapter(predictiveAnalyticsAdapter);
    }

    /**
     * Shows on the section's filter label whether the search used the
     * customer name or, when no name was given, the customer code.
     */
    private void setFilterText(String setVisible) {

        String customerCode;
        String customerName;
        TextView tvFilterMessage;
        // Any section name other than "eCoupan" or "MeetingHistory", including null and
        // "Predictive Analytics", selects the predictive analytics fields.
        if (setVisible != null && setVisible.equalsIgnoreCase("eCoupan")) {
            customerCode = actvCustomerCodeEMIR.getText().toString();
            customerName = actvCustomerNameEMIR.getText().toString();
        } else if (setVisible != null && setVisible.equalsIgnoreCase("MeetingHistory")) {
            customerCode = actvCustomerCodeMeetHis.getText().toString();
            customerName = actvCustomerNameMeetHis.getText().toString();
        } else {
            customerCode = actvCustomerCodePredictAnal.getText().toString();
            customerName = actvCustomerNamePredictAnal.getText().toString();
        }
        boolean showMsgName = true;

        // Example: name "Sharma Motors" with code "" gives the name label; name "" with code
        // "1042" gives the code label. When both are empty, the method returns and the label keeps
        // its earlier text.
        if ((!TextUtils.isEmpty(customerCode) || !TextUtils.isEmpty(customerName))) {
            if (!customerName.equalsIgnoreCase("")) {
                showMsgName = true;
            } else if (!customerCode.equalsIgnoreCase("")) {
                showMsgName = false;
            } else {
                return;
            }
        } else {
            return;
        }

        // The label is chosen by the same section rules as the inputs above.
        if (setVisible != null && setVisible.equalsIgnoreCase("eCoupan")) {
            tvFilterMessage = tvFilterMsgEMITR;
        } else if (setVisible != null && setVisible.equalsIgnoreCase("MeetingHistory")) {
            tvFilterMessage = tvFilterMsgMeetHis;
        } else {
            tvFilterMessage = tvFilterMsgPredictAnal;
        }
        if (showMsgName) {
            tvFilterMessage.setText(getString(R.string.ma_customer_name));
        } else {
            tvFilterMessage.setText(getString(R.string.ma_customer_code));
        }
    }

    @Override
    public void onCustomerType(List<Description> descriptionList) {
        if (descriptionList != null && descriptionList.size() > 0) {
            mCustomerTypeMap = new HashMap<>();
            for (final Description description : descriptionList) {
                // A repeated getCid keeps the description from the later row, because HashMap.put
                // replaces the earlier value.
                mCustomerTypeMap.put(description.getCid(),
                        description.getDescr());
            }
        } else {
            // An empty or null response keeps any map built earlier and only shows the message.
            showMessage("No Data found");
        }
    }

    /**
     * true swaps the main layout for the error layout showing msg; false shows the main layout and
     * hides the error layout.
     */
    private void showErrorMsg(boolean showError, String msg) {
        if (showError) {
            tvErrorMsg.setText(msg);
            clMainLayout.setVisibility(View.GONE);
            clErrorLayout.setVisibility(View.VISIBLE);
        } else {
            clMainLayout.setVisibility(View.VISIBLE);
            clErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts meeting history by getCdate in descending order, comparing o2 to o1 with compareTo.
     */
    class MeetingHistoryComparator implements Comparator<CustomerInfo> {

        @Override
        public int compare(CustomerInfo o1, CustomerInfo o2) {
            return o2.getCdate().compareTo(o1.getCdate());
        }
    }

    /**
     * Maps "01", "02" and "03" to the current month, the previous month and
     * the month before that.
     */
    private String getMonthName(String type) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The day is set to 1 before months are subtracted so that a short month cannot push the
        // date forward. On the 31st, going back one month to a 30-day month would otherwise roll
        // over into the month you started from.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // A code other than "01", "02" or "03" falls through and leaves the current month. A null
        // code throws in the switch.
        switch (type) {
            case "01":
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                break;
            case "02":
                // Calendar is lenient here, so a negative month rolls back a year. Example: in
                // January the month index is 0, and code "03" sets it to -2, which formats as
                // November of the previous year.
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
                break;
            case "03":
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 2);
                break;
        }
        // Formats with the device locale as the full month name, then " , ", then the four-digit
        // year.
        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM , yyyy", Locale.getDefault());
        return monthDate.format(cal.getTime());
    }

    /**
     * Empties all five coupon fields and unlocks them, undoing what picking a suggestion did.
     */
    private void clearAllEmitrValues() {
        actvCustomerCodeEMIR.setText("");
        actvCustomerNameEMIR.setText("");
        actvSapContactEMIR.setText("");
        actvAddressEMIR.setText("");
        actvHubEMIR.setText("");
        disableAutoCompleteTextView(actvCustomerCodeEMIR, true);
        disableAutoCompleteTextView(actvCustomerNameEMIR, true);
        disableAutoCompleteTextView(actvSapContactEMIR, true);
        disableAutoCompleteTextView(actvAddressEMIR, true);
        disableAutoCompleteTextView(actvHubEMIR, true);
    }

    /**
     * Empties and unlocks the meeting history code, name and type fields. The title text and the
     * results list are left in place.
     */
    private void clearAllMeetingValues() {
        actvCustomerCodeMeetHis.setText("");
        actvCustomerNameMeetHis.setText("");
        actvCustomerTypeMeetHis.setText("");
        disableAutoCompleteTextView(actvCustomerCodeMeetHis, true);
        disableAutoCompleteTextView(actvCustomerNameMeetHis, true);
        disableAutoCompleteTextView(actvCustomerTypeMeetHis, true);
    }

    /**
     * Empties and unlocks the predictive analytics code and name fields. The stored
     * zMaPredanlysList is kept.
     */
    private void clearPredictAnal() {
        actvCustomerCodePredictAnal.setText("");
        actvCustomerNamePredictAnal.setText("");
        disableAutoCompleteTextView(actvCustomerCodePredictAnal, true);
        disableAutoCompleteTextView(actvCustomerNamePredictAnal, true);
    }

}
