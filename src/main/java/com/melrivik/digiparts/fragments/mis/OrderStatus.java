/*
 * Runs an order status search through MISActivity's presenter and shows the orders as an
 * expandable list. search validates the form and calls request, which registers a failure-only
 * passer and asks the presenter. onOrderStatus turns each answer row into an eight-string array,
 * and show groups those arrays and fills the list. request and show are protected and take plain
 * values, so a subclass can send its own request and reuse the grouping. showInput switches
 * between the form and the list.
 */
package com.melrivik.digiparts.fragments.mis;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.ItemDetails;
import com.melrivik.digiparts.models.OrderStatusAdapter;
import com.melrivik.digiparts.models.OrderStatusChildItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.coupon.CustomerContact;
import app.util2.AppUtils;
import butterknife.ButterKnife;

/**
 * Order status report: orders found by customer, mobile, order or part number and a date range,
 * one group per order with its parts and their status under it. Its views are public so that the
 * LCV report's binding can fill them too.
 */
public class OrderStatus extends BaseFragment {

    /**
     * None of these views is assigned in this class; onCreateView relies on ButterKnife.bind to
     * set them before showInput uses them.
     */
    public TextView tvSearchby;
    public ImageView btnOrderStatusDropdown;
    public ConstraintLayout constraintLayoutOrderStatusTitle;
    public Guideline guideline5;
    public AppCompatAutoCompleteTextView tieOrderStatusCustomerName;
    public TextInputLayout tilOrderStatusCustomerName;
    public AppCompatAutoCompleteTextView tieOrderStatusCustomerCode;
    public TextInputLayout tilOrderStatusCustomerCode;
    public TextInputEditText tieLbwFrom;
    public TextInputEditText tieLbwTo;
    public AppCompatAutoCompleteTextView tieOrderStatusPartNumber;
    public TextInputLayout tilOrderStatusPartNumber;
    public AppCompatAutoCompleteTextView tieOrderStatusOrderNumber;
    public TextInputLayout tilOrderStatusOrderNumber;
    public AppCompatAutoCompleteTextView tieOrderStatusMobileNumber;
    public TextInputLayout tilOrderStatusMobileNumber;
    public Button btnOrderStatusSearch;
    public Button btnOrderStatusClear;
    public ConstraintLayout cntOrderStatusInputData;
    public ConstraintLayout constraintLayoutOrderStatusInput;
    public ConstraintLayout constraintLayoutOrderStatus;
    public ExpandableListView lvExpMIS;
    public TextView tvMisFilterBy;
    public TextView tvMisCurrentMonth;
    public View viewUnderline;

    public static OrderStatus newInstance() {
        return new OrderStatus();
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mis_order_status, container, false);
        ButterKnife.bind(this, view);
        showInput(true);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_status_dropdown:
                showInput(true);
                break;
            case R.id.tie_order_status_from:
            case R.id.tie_order_status_to:
                // Both date fields share one picker handler, which writes into the field that was
                // tapped.
                pickDate((EditText) view);
                break;
            case R.id.btn_order_status_search:
                search();
                break;
            case R.id.btn_order_status_clear:
                // Clearing empties the five search fields and both dates, then removes the list
                // adapter, but stays in whichever mode is showing.
                for (TextView field : new TextView[]{tieOrderStatusCustomerCode, tieOrderStatusCustomerName, tieOrderStatusMobileNumber,
                        tieOrderStatusOrderNumber, tieOrderStatusPartNumber, tieLbwFrom, tieLbwTo}) {
                    field.setText("");
                }
                // Casting null picks one of ExpandableListView's setAdapter overloads; a bare null
                // would match both and not compile.
                lvExpMIS.setAdapter((OrderStatusAdapter) null);
                break;
        }
    }

    private void pickDate(final EditText field) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, so the text reads "dd-MM-yyyy": day 5 of month index 0
        // gives "05-01-" followed by the year.
        new DatePickerDialog(requireActivity(), (picker, year, month, day) ->
                field.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Needs one of the five search fields, or both dates; from must not be after to.
     */
    private void search() {
        String[] values = {text(tieOrderStatusCustomerCode), text(tieOrderStatusCustomerName), text(tieOrderStatusMobileNumber),
                text(tieOrderStatusOrderNumber), text(tieOrderStatusPartNumber)};
        // toCompactDate must return a non-null string, empty for an empty field, since both
        // results are tested with isEmpty.
        String from = AppUtils.toCompactDate(text(tieLbwFrom));
        String to = AppUtils.toCompactDate(text(tieLbwTo));
        // A date alone is not enough. With all five values empty, both dates are needed; with any
        // value typed, the dates may be left empty.
        if (String.join("", values).isEmpty() && (from.isEmpty() || to.isEmpty())) {
            showMessage("Please enter atleast one field to search");
            return;
        }
        // The order check runs only when both dates are present, and it compares the compact
        // strings, not parsed dates.
        if (!from.isEmpty() && !to.isEmpty() && from.compareTo(to) > 0) {
            showMessage("From date should not be greater than To date");
            return;
        }
        if (!isNetworkConnected()) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        hideKeyboard();
        showLoading();
        // Values are in the fixed order code, name, mobile, order number, part number, and request
        // reads them by index.
        request(values, from, to);
    }

    /**
     * Asks for the orders of the search values (customer code and name, mobile, order and part
     * number) and dates.
     */
    protected void request(String[] values, String from, String to) {
        ((MISActivity) requireActivity()).initialize(new FailurePasser() {
            @Override
            public void onFailure(String failureMessage) {
                OrderStatus.this.onFailure(failureMessage);
            }
        });
        ((MISActivity) requireActivity()).mPresenter.loadOrderStatus(getActivity(), values[0], values[1], values[2],
                values[3], values[4], from, to, this::onOrderStatus);
    }

    void onOrderStatus(List<CustomerContact> orders) {
        hideLoading();
        List<String[]> rows = new ArrayList<>();
        String error = null;
        for (CustomerContact order : orders) {
            // Error rows are left out of the list, and the last one's message is kept for the
            // empty case.
            if ("E".equalsIgnoreCase(order.getType())) {
                error = order.getMessage();
            } else {
                // The array order (value, order number, mobile, ETA, part, date, customer name,
                // status) is the one show reads by index.
                rows.add(new String[]{String.valueOf(order.getValue()), order.getZorder(), order.getMobno(), order.getEta(),
                        order.getPartno(), order.getDocdate(), order.getName1(), order.getStatus()});
            }
        }
        show(rows, error);
    }

    /**
     * Groups the rows (value, order, mobile, ETA, part, date yyyyMMdd, customer, status) by order
     * number, in the order they came, and shows them; with no row, the server's message or
     * "No Data Found".
     */
    protected void show(List<String[]> rows, String error) {
        if (rows.isEmpty()) {
            showMessage(error != null && !error.isEmpty() ? error : "No Data Found");
            return;
        }
        List<ItemDetails> groups = new ArrayList<>();
        HashMap<ItemDetails, List<OrderStatusChildItem>> children = new HashMap<>();
        for (String[] row : rows) {
            // The group key is built from the first six fields, and the HashMap lookup uses
            // ItemDetails equals and hashCode. Two rows share a group only when those methods call
            // their keys equal.
            ItemDetails group = new ItemDetails(row[0], row[1], row[2], row[3], row[4], row[5]);
            if (!children.containsKey(group)) {
                // groups keeps the first-seen order, which the HashMap alone would not.
                groups.add(group);
                children.put(group, new ArrayList<>());
            }
            // Each child pairs the customer with the part in brackets, plus the status: customer
            // "N" with part "P1" gives "N (P1)".
            children.get(group).add(new OrderStatusChildItem(row[6] + " (" + row[4] + ")", row[7]));
        }
        lvExpMIS.setAdapter(new OrderStatusAdapter(getActivity(), groups, children));
        // The count shown is the number of groups, not of rows.
        tvMisFilterBy.setText(String.valueOf(groups.size()));
        showInput(false);
    }

    /**
     * true shows the form alone; false hides it and shows the list with the dropdown button that
     * reopens the form.
     */
    private void showInput(boolean input) {
        cntOrderStatusInputData.setVisibility(input ? View.VISIBLE : View.GONE);
        lvExpMIS.setVisibility(input ? View.GONE : View.VISIBLE);
        btnOrderStatusDropdown.setVisibility(input ? View.GONE : View.VISIBLE);
    }

    /**
     * Trimming makes a field of only spaces count as empty in search.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * A failed read comes back here through MISActivity.onFailure (LCVMISActivity's for LCVOrderStatus).
     */
    public void onFailure(String failureMessage) {
        hideLoading();
        showMessage(failureMessage);
    }
}
