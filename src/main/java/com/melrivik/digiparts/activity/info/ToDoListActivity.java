/*
 * Shows the titles of today's information-board entries in a simple list. onCreate injects the
 * presenter, attaches this screen as its view, and only then calls setUp, because setUp starts the
 * read and the answer is delivered through the attached view. The read is filtered by today's date
 * and by an application name chosen from the user's role. The rows arrive in onOTDetailsList,
 * which refills the adapter or shows a no-data text. A failed read arrives in onErrorResponse as
 * an error dialog. The presenter is detached in onDestroy, pairing the attach in onCreate.
 */
package com.melrivik.digiparts.activity.info;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseActivity;

import app.model.OutputDetails;
import app.util2.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Today's to-do items for the signed-in role: the titles of the information board's entries.
 */
public class ToDoListActivity extends BaseActivity implements InformationMvpView {

    InformationPresenter<InformationMvpView> mInformationPresenter;
    private ArrayAdapter<String> toDoAdapter;
    private TextView tvNoDataFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_do_list);
        // Injection must come before onAttach, or mInformationPresenter is still null there.
        getActivityComponent().injectToDoList(this);
        mInformationPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        ListView lvToDoList = findViewById(R.id.lvToDoList);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        // The adapter starts with an empty ArrayList so that clear() and add() can change it
        // later.
        toDoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvToDoList.setAdapter(toDoAdapter);
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
        showLoading();
        // The date comes from the device clock as eight digits, year first. Locale.ENGLISH keeps
        // the digits ASCII whatever the device locale is.
        mInformationPresenter.getAdsInformation(this, new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()),
                AppUtils.isSRole(this) ? "DIGIPARTS-CSE" : "DIGIPARTS-DPE");
    }

    @Override
    protected void onDestroy() {
        mInformationPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onOTDetailsList(List<OutputDetails> outputDetailsList) {
        hideLoading();
        // Clearing first makes a repeated answer replace the list rather than append to it.
        toDoAdapter.clear();
        // A first row whose message reads "No Data Found" (any case) marks an empty board; only
        // the first row is checked, so the other rows' messages are ignored.
        if (outputDetailsList != null && outputDetailsList.size() > 0
                && !outputDetailsList.get(0).getMessage().equalsIgnoreCase("No Data Found")) {
            for (OutputDetails outputDetails : outputDetailsList) {
                toDoAdapter.add(outputDetails.getTitle());
            }
            tvNoDataFound.setText("");
        } else {
            tvNoDataFound.setText(getString(R.string.no_data_found));
        }
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        showSnackBar(message);
    }

    @Override
    public void onErrorResponse(String title, String errorMessage) {
        hideLoading();
        showErrorDialog(title, errorMessage);
    }
}
