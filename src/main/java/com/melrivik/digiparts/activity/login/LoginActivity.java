/*
 * Signs in dealers, LCV users and AL employees. setUp first registers the device. A login click
 * reaches onLoginButtonClick, which checks the fields and the network, stores the credentials, and
 * sends a basic-auth check. loginRequestResponse then branches on the status and on
 * selectedLoginType. For AL it stores tokens and asks for role access, which leads to the
 * selection screen. For LCV and dealers it asks for the role, and the answer saves encrypted
 * credentials to the "mypref" preferences before firstSyncThenHome. The isFirstSyncCompleted flag
 * in those preferences decides whether a first sync runs before MainActivity, and only
 * onFirstTimeResponse sets it.
 */
package com.melrivik.digiparts.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import app.entity.UserRole;
import app.odata.entities.LoginRoleEntity;
import app.util2.AppUtils;
import app.util2.AuthTokens;
import app.util2.CredentialStore;

import butterknife.ButterKnife;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.data.network.sap.ServerRespondDo;
import com.melrivik.digiparts.models.AlAuthenticateResponse;
import com.melrivik.digiparts.models.CseDpeDetailsResponse;
import com.melrivik.digiparts.models.InitialRequest;
import com.melrivik.digiparts.models.InitialResponse;
import com.melrivik.digiparts.models.OrgDetResponse;
import com.melrivik.digiparts.models.RoleAccessResponse;

import okhttp3.Credentials;

import sync.DcrSyncTask;
import sync.SyncCallback;

/**
 * Sign-in for the three kinds of user: a dealer and an LCV user sign in with their own id and
 * password and reach the home screen; an AL employee is authenticated first and then picks the
 * DPE or CSE to act as (CseDpeSelctionActivity).
 */
public class LoginActivity extends BaseActivity implements LoginMvpView {

    /**
     * This is the name of the private SharedPreferences file that holds the saved login and the
     * sync flags; other readers of that data must open the same name.
     */
    public static final String mypreference = "mypref";
    LoginPresenter<LoginMvpView> mPresenter;
    private EditText tieLoginID, tiePassword;
    /**
     * The default matches a dealer sign-in until a radio button is clicked; only "Dealer", "AL"
     * and "LCV" are ever assigned.
     */
    private String selectedLoginType = "Dealer";
    private SharedPreferences sharedpreferences;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().injectLogin(this);
        mPresenter.onAttach(this);
        // The preferences are opened before setUp so that saveLogin and firstSyncThenHome always
        // find them.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        tieLoginID = findViewById(R.id.tieLoginID);
        tiePassword = findViewById(R.id.tiePassword);
        setUp();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // the radio button comes back checked as it was left (a turn of the device); the login type follows it
        selectedLoginType = ((RadioButton) findViewById(R.id.rb_al)).isChecked() ? "AL"
                : ((RadioButton) findViewById(R.id.rb_lcv)).isChecked() ? "LCV" : "Dealer";
    }

    @Override
    protected void setUp() {
        // registers the device before anyone signs in; the server may ask for an update
        InitialRequest initialRequest = new InitialRequest();
        initialRequest.setDevicePlatform("Android");
        initialRequest.setImei(AppUtils.getAndroidId(this));
        initialRequest.setOsVersion(Build.VERSION.RELEASE);
        mPresenter.initial(this, initialRequest);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_dealer:
                selectedLoginType = "Dealer";
                break;
            case R.id.rb_al:
                selectedLoginType = "AL";
                break;
            case R.id.rb_lcv:
                selectedLoginType = "LCV";
                break;
            case R.id.btnLogin:
                mPresenter.startLogin();
                break;
            case R.id.tv_report_problem:
                showReportAlertDialog(this);
                break;
        }
    }

    @Override
    public void onLoginButtonClick() {
        hideKeyboard();
        // The fields are read fresh on each call. The id is trimmed but the password is kept as
        // typed, so spaces in it count.
        String loginId = tieLoginID.getText().toString().trim();
        String password = tiePassword.getText().toString();
        // The empty-field check comes before the network check, so an empty form never shows the
        // offline message.
        if (loginId.isEmpty() || password.isEmpty()) {
            showMessage("Please enter User ID and Password");
            return;
        }
        if (!isNetworkConnected()) {
            showSnackBar(getString(R.string.no_internet_connection));
            return;
        }
        showLoading();
        AppUtils.setCredentials(loginId, password);
        CredentialStore.getInstance().clearInstance();
        CredentialStore.getInstance().setUsername(loginId);
        CredentialStore.getInstance().setPassword(password);
        // the server checks the password; the role is read after it accepts it
        mPresenter.getLoginResponse(Credentials.basic(loginId, password), 1, this);
    }

    @Override
    public void loginRequestResponse(LoginResponseModel loginResponseModel) {
        // Any status other than "S", including null, counts as a failure; calling equalsIgnoreCase
        // on the constant avoids a null receiver.
        if (!"S".equalsIgnoreCase(loginResponseModel.getStatus())) {
            onLoginFailure(loginResponseModel.getMessage());
        } else if (selectedLoginType.equals("AL")) {
            // the AL employee then picks the DPE or CSE to act as, within this session
            AuthTokens.getInstance().setAccessToken(loginResponseModel.getLoginId());
            AuthTokens.getInstance().setRefreshToken(loginResponseModel.getSessionId());
            mPresenter.alRoleAccess(this, loginResponseModel.getLoginId());
        } else if (selectedLoginType.equals("LCV")) {
            // The fields are read again here rather than kept from the click, so any edit made
            // while the first request ran is what gets sent.
            mPresenter.loginLCV(this, tieLoginID.getText().toString().trim(), tiePassword.getText().toString(), "LCV");
        } else {
            mPresenter.login(this, tieLoginID.getText().toString().trim(), tiePassword.getText().toString(), "Dealer");
        }
    }

    @Override
    public void loginResponse(UserRole loginResponse, String password) {
        hideLoading();
        // The two IMEI messages are matched before the type4 check, so they show the fixed
        // report-a-problem text rather than the server's wording.
        if (loginResponse.getMessage().equalsIgnoreCase("Invalid Login for IMEI No") ||
                loginResponse.getMessage().equalsIgnoreCase("IMEI not maintained for this User")) {
            showSnackBar("You are not authorized to Login application, Please do report a problem");
        } else if (loginResponse.getType4().equalsIgnoreCase("E")) {
            showSnackBar(loginResponse.getMessage());
        } else if (loginResponse.getName().isEmpty() || loginResponse.getRoleCode().isEmpty()) {
            showSnackBar("Username is not available");
        } else {
            // Dealer logins save the login id returned by the server, while the LCV path below
            // saves the id the user typed.
            saveLogin(loginResponse.getLoginId(), password, loginResponse.getRoleCode(), loginResponse.getName(), "Dealer");
            firstSyncThenHome();
        }
    }

    @Override
    public void lcvLoginResponse(LoginRoleEntity loginResponse, String loginId) {
        hideLoading();
        if (loginResponse.getType7().equalsIgnoreCase("E")) {
            showSnackBar(loginResponse.getMessage());
        } else {
            saveLogin(loginId, tiePassword.getText().toString(), loginResponse.getERolecode(), loginResponse.getEName(), "LCV");
            firstSyncThenHome();
        }
    }

    private void saveLogin(String loginId, String password, String roleKey, String userName, String loginType) {
        // The three encrypted puts share one try. If an earlier encrypt throws, the later
        // encrypted values are not written, but roleKey, isAlLogin and the login type are still
        // saved.
        CryptLib gcm = new CryptLib();
        SharedPreferences.Editor editor = sharedpreferences.edit();
        try {
            editor.putString("loginKey", gcm.encrypt(loginId, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"));
            editor.putString("password", gcm.encrypt(password, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"));
            editor.putString("loginUserName", gcm.encrypt(userName, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"));
        } catch (Exception e) {
        }
        editor.putString("roleKey", roleKey);
        // False marks a dealer or LCV session; the AL path goes through role access and never
        // calls saveLogin.
        editor.putBoolean("isAlLogin", false);
        // apply writes to disk in the background, but later reads of these preferences in the
        // process see the new values at once.
        editor.apply();
        AppUtils.saveLoginType(getApplicationContext(), loginType);
    }

    /**
     * The first login on the device checks the calls kept on it and loads the master data before
     * home, as CseDpeSelctionActivity does for an AL login; later logins go straight home.
     */
    private void firstSyncThenHome() {
        // Once a first sync has succeeded, later logins skip both the DCR task and firstTimeSync.
        if (sharedpreferences.getBoolean("isFirstSyncCompleted", false)) {
            openMainActivity();
        } else {
            showLoading();
            // Both callbacks are empty, so the DCR task's outcome never decides whether home
            // opens; only onFirstTimeResponse does that.
            new DcrSyncTask(this, new SyncCallback() {
                @Override
                public void isErrorFound() {
                }

                @Override
                public void dataRetrieved(ServerRespondDo srd) {
                }
            }).start();
            // This starts right after the task without waiting for it, so the two run side by
            // side.
            mPresenter.firstTimeSync(this);
        }
    }

    @Override
    public void onRoleAccessResponse(RoleAccessResponse response) {
        hideLoading();
        if ("S".equalsIgnoreCase(response.getStatus())) {
            // finish() removes the login screen, so pressing back on the selection screen does not
            // return here.
            startActivity(new Intent(this, CseDpeSelctionActivity.class));
            finish();
        } else {
            showSnackBar("You are not authorized to Login application, Please do report a problem");
        }
    }

    @Override
    public void onInitialResponse(InitialResponse response) {
        // an unregistered device can still report a problem; its sign-in is refused by the server
        if (!"S".equalsIgnoreCase(response.getStatus())) {
            showSnackBar(response.getMessage());
        }
    }

    @Override
    public void forceUpdateAlertDialog(String alertTitle, String message) {
        new AlertDialog.Builder(this)
                .setTitle(alertTitle)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.okay), (dialog, which) -> finishAffinity())
                .create()
                .show();
    }

    @Override
    public void openMainActivity() {
        startActivity(MainActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void didReceiveError(String s) {
        hideLoading();
        // Raw error text is mapped in order: runtime, timeout or DNS text first, then any text
        // containing "Error" or "Unauthorized" as a locked password, then the service-unavailable
        // text. For example, "SocketTimeoutException: timeout" becomes java_lang_message. Any
        // other text is shown as received, and null or empty shows an empty snackbar.
        if (s != null && !s.equals("")) {
            if (s.contains("java.lang")
                    || s.contains("SocketTimeoutException")
                    || s.contains("No address associated with hostname")) {
                s = getString(R.string.java_lang_message);
            } else if (s.contains("Error") || s.contains("Unauthorized")) {
                s = getString(R.string.password_locked);
            } else if (s.contains(getString(R.string.service_unavailable))) {
                s = getString(R.string.service_unavailable);
            }
        } else {
            s = "";
        }
        showSnackBar(s);
    }

    @Override
    public void onLoginFailure(String message) {
        hideLoading();
        showSnackBar(message);
    }

    @Override
    public void onFailure(String message) {
        onLoginFailure(message);
    }

    @Override
    public void onAlAuthenticateResponse(AlAuthenticateResponse response) {
    }

    @Override
    public void onAlAuthenticateFailure(String message) {
    }

    @Override
    public void onRoleAccessResponseFailure(String message) {
        onLoginFailure(message);
    }

    @Override
    public void onInitialFailure(String message) {
        showSnackBar(message);
    }

    @Override
    public void onLockIssue(String message) {
        onLoginFailure(message);
    }

    @Override
    public void initialLoginResponse(LoginResponseModel loginResponseModel) {
    }

    @Override
    public void onFirstTimeResponse(ServerRespondDo srd) {
        hideLoading();
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Only a successful sync sets isFirstSyncCompleted, so a failed first sync runs again at
        // the next login, and the user stays on this screen with the network message.
        if (srd.getSuccess()) {
            editor.putBoolean("isFirstSyncCompleted", true);
            editor.putBoolean("isFirstSyncCompletedAL", false);
            editor.apply();
            openMainActivity();
        } else {
            editor.putBoolean("isFirstSyncCompleted", false);
            editor.apply();
            showSnackBar("Network Unavailable,Internet connection should be available for first time login");
        }
    }

    @Override
    public void onCseDpeDetails(CseDpeDetailsResponse cseDpeDetailsResponse) {
    }

    @Override
    public void onCseDpeDetailsFailure(String message) {
    }

    @Override
    public void onOrganizationalDetails(OrgDetResponse response) {
    }

    @Override
    public void onOrganizationalDetailsFailure(String message) {
    }
}
