/*
 * Reads a user id, a mobile number and a problem description, checks them and the network, then
 * hands them with the device's Android id to the injected presenter. The answer comes back through
 * onReportResponse or onReportFailure. onCreate injects before it attaches the presenter, and
 * attaches before setUp wires the buttons, so a submit finds a presenter that already holds this
 * view.
 */
package com.melrivik.digiparts.activity.reports;

import android.os.Bundle;
import android.widget.EditText;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.models.ReportProblemRequest;
import com.melrivik.digiparts.models.ReportResponse;

import app.util2.AppUtils;

/**
 * "Report a problem": the user's id, a mobile number and a description go to the server with the
 * device id.
 */
public class ReportActivity extends BaseActivity implements ReportMvpView {

    /**
     * Set by injectReport through ReportActivity_MembersInjector, so it stays null until onCreate
     * has run that step.
     */
    ReportMvpPresenter<ReportMvpView> mvpPresenter;
    private EditText tieUserID, tieMobileNo, tieDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        getActivityComponent().injectReport(this);
        mvpPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        tieUserID = findViewById(R.id.tieUserID);
        tieMobileNo = findViewById(R.id.tieMobileNo);
        tieDescription = findViewById(R.id.tieDescription);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }

    private void submit() {
        hideKeyboard();
        String userId = tieUserID.getText().toString().trim();
        String mobileNo = tieMobileNo.getText().toString().trim();
        String description = tieDescription.getText().toString().trim();
        // Only the trimmed length of the mobile number is checked: ten characters pass, while nine
        // or eleven do not.
        if (userId.isEmpty() || mobileNo.length() != 10 || description.isEmpty()) {
            showMessage("Please enter User ID, a 10 digit Mobile No and the problem");
            return;
        }
        if (!isNetworkConnected()) {
            showSnackBar(getString(R.string.no_internet_connection));
            return;
        }
        // The loading indicator shown here is hidden again in both callbacks.
        showLoading();
        mvpPresenter.reportProblem(this, new ReportProblemRequest(userId, mobileNo, AppUtils.getAndroidId(this), description));
    }

    @Override
    public void onReportResponse(ReportResponse response) {
        hideLoading();
        // Status S in any letter case counts as success, which closes the screen after the
        // message. Any other status keeps the screen open and shows the server's message in a
        // dialog.
        if ("S".equalsIgnoreCase(response.getStatus())) {
            showMessage(response.getMessage());
            finish();
        } else {
            showErrorDialog("Report a problem", response.getMessage());
        }
    }

    @Override
    public void onReportFailure(String message) {
        hideLoading();
        onError(message);
    }
}
