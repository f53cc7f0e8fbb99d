/*
 * Lets a signed-in user pick a DPE or CSE employee and log in as that employee. On creation it
 * asks the presenter for organizational details, and parseOrgDetails collects zone, region and
 * area ids from that reply and sends a DPE details request. Choosing a type in the first dropdown
 * resends that request for the chosen type, and each details reply fills idList with "id : name"
 * entries for the second dropdown. Submit checks the chosen id against idList, decrypts the
 * credentials from the last details reply and calls the presenter's login; loginResponse stores
 * the session and then opens the main screen or starts a first-time sync that ends in
 * onFirstTimeResponse.
 */
package com.melrivik.digiparts.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import app.entity.UserRole;
import app.odata.entities.LoginRoleEntity;
import app.util2.AppUtils;
import app.util2.AuthTokens;
import app.util2.CredentialStore;
import app.util2.NetworkUtils;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.data.network.sap.ServerRespondDo;
import com.melrivik.digiparts.models.AlAuthenticateResponse;
import com.melrivik.digiparts.models.CseDpeDetailsRequest;
import com.melrivik.digiparts.models.CseDpeDetailsResponse;
import com.melrivik.digiparts.models.InitialResponse;
import com.melrivik.digiparts.models.OrgDetResponse;
import com.melrivik.digiparts.models.RoleAccessResponse;
import com.melrivik.digiparts.models.SuggestionAdapter;

import java.util.ArrayList;
import java.util.List;

import sync.DcrSyncTask;
import sync.SyncCallback;

/**
 * Implements every LoginMvpView callback; the ones this screen does not use have empty bodies.
 */
public class CseDpeSelctionActivity extends BaseActivity implements LoginMvpView {

    /**
     * Name of the preferences file opened in private mode in onCreate; the stored login keys and
     * the sync flags are read and written there.
     */
    public static final String mypreference = "mypref";
    /**
     * Assigned by CseDpeSelctionActivity_MembersInjector during injectCseDpeSelection, so it must
     * be set before onAttach runs in onCreate.
     */
    LoginPresenter<LoginMvpView> mPresenter;
    AutoCompleteTextView actvloginType, actvLoginID;
    TextInputLayout textInputLayout;
    Button btnSubmit;
    /**
     * Starts as "DPE" to match the first adapter item, which onCreate shows before any choice is
     * made.
     */
    private String selectedLoginType = "DPE";
    /**
     * Id part of the picked suggestion. It is null until an item is picked and becomes an empty
     * string after a failed check. The null test on submit does not catch the empty string, so the
     * next submit goes through validUserId again.
     */
    private String selectedLoginId;
    /**
     * Taken from AuthTokens in onCreate: alLoginId is sent as UserID in details requests and
     * stored encrypted at login, and sessionId is passed to the presenter calls.
     */
    String alLoginId, sessionId;
    private ProgressDialog mProgressDialog;
    private SharedPreferences sharedpreferences;
    /**
     * Shared by loginResponse and the submit and sync handlers; it is reassigned from
     * sharedpreferences before the sync flags are written.
     */
    private SharedPreferences.Editor editor;
    /**
     * Suggestions in the form "loginId : name". A new list is built on every details reply, and
     * both the id dropdown and validUserId read it.
     */
    private List<String> idList;
    /**
     * Last details reply. alLoginValidation decrypts the user name and password from it, so a
     * login needs a reply to have arrived first.
     */
    private CseDpeDetailsResponse cseDpeDetailsResponse;
    /**
     * Filled only by parseOrgDetails and sent in every details request; nothing here removes
     * entries, it only appends.
     */
    ArrayList<String> zoneList = new ArrayList<>();
    ArrayList<String> regionList = new ArrayList<>();
    ArrayList<String> areaList = new ArrayList<>();

    /**
     * Descriptions gathered in the same order as regionList and areaList.
     */
    ArrayList<String> regionNameListArr = new ArrayList<>();
    ArrayList<String> areaNameList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Goes back to the login screen and finishes this one, instead of relying on the back
        // stack.
        startActivity(LoginActivity.getStartIntent(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Injection must come before onAttach, because onAttach is called on the injected
            // mPresenter.
            getActivityComponent().injectCseDpeSelection(this);
            mPresenter.onAttach(this);
            sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            setContentView(R.layout.activity_cse_dpe_selction);
            actvloginType = findViewById(R.id.login_type_auto_text_view);
            actvLoginID = findViewById(R.id.actvLoginID);
            textInputLayout = findViewById(R.id.tilLoginID);
            btnSubmit = findViewById(R.id.btnSubmit);
            // Access token used as the user's login id; the refresh token serves as the session id
            // for presenter calls.
            alLoginId = AuthTokens.getInstance().getAccessToken();
            sessionId = AuthTokens.getInstance().getRefreshToken();
            idList = new ArrayList<>();
            List<String> loginTypeList = new ArrayList<>();
            loginTypeList.add("DPE");
            loginTypeList.add("CSE");
            ArrayAdapter<String> loginTypeListAdapter = new ArrayAdapter<String>(this, R.layout.autocomplete_dropdown, loginTypeList);
            actvloginType.setAdapter(loginTypeListAdapter);
            // Passing false sets "DPE" without filtering, so the dropdown does not pop open on
            // start.
            actvloginType.setText(actvloginType.getAdapter().getItem(0).toString(), false);
            actvloginType.setThreshold(0);
            loginTypeListAdapter.notifyDataSetChanged();
            // Choosing a type clears the typed id, changes the hint and asks for that type's
            // employees within the zones, regions and areas gathered so far; the reply comes to
            // onCseDpeDetails. selectedLoginId is left unchanged, so validUserId later judges it
            // against the new list.
            actvloginType.setOnItemClickListener((parent, view, position, id) -> {
                selectedLoginType = (String) parent.getItemAtPosition(position);
                actvLoginID.setText("");
                String strHnt = selectedLoginType.equalsIgnoreCase("DPE") ? "Search DPE" : "Search CSE";
                textInputLayout.setHint(strHnt);
                CseDpeDetailsRequest cseDpeDetailsRequest = new CseDpeDetailsRequest();
                cseDpeDetailsRequest.setUserID(alLoginId);
                cseDpeDetailsRequest.setDate(AppUtils.getTodayDateCompact());
                cseDpeDetailsRequest.setPernr("");
                cseDpeDetailsRequest.setEmpType(selectedLoginType);
                cseDpeDetailsRequest.setRegion(regionList);
                cseDpeDetailsRequest.setZoneCode(zoneList);
                cseDpeDetailsRequest.setArea(areaList);
                // The loader stays shown until onCseDpeDetails or onCseDpeDetailsFailure hides it.
                showLoading();
                mPresenter.cseDpeDetails(this, cseDpeDetailsRequest, sessionId);
            });
            btnSubmit.setOnClickListener(v -> {
                try {
                    hideKeyboard();
                    // Login needs the network, because the credentials are checked by the
                    // presenter's login call.
                    if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                        String strErrMsg;
                        if (selectedLoginId == null) {
                            strErrMsg = selectedLoginType.equalsIgnoreCase("DPE") ? "Please Select DPE" : "Please Select CSE";
                            showMessage(strErrMsg);
                        } else {
                            // The id must still be in the current idList. For example, "1001"
                            // picked from the DPE list is refused after switching to CSE if no CSE
                            // entry starts with "1001".
                            if (validUserId()) {
                                CryptLib gcm = new CryptLib();
                                // Decrypts the login id that loginResponse stored at the last
                                // successful login, so it can be compared with the new pick.
                                String decryptedLoginId = gcm.decrypt(sharedpreferences.getString("loginKey", ""), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
                                // a different user than last time needs a fresh first sync
                                if (decryptedLoginId != null && !decryptedLoginId.equalsIgnoreCase(selectedLoginId)) {
                                    editor = sharedpreferences.edit();
                                    editor.putBoolean("isFirstSyncCompletedAL", false);
                                    editor.apply();
                                }
                                // Runs only after the network, null and membership checks have
                                // passed.
                                alLoginValidation();
                            } else {
                                // Both the stored pick and the visible text are cleared, so the
                                // user has to choose again from the list.
                                selectedLoginId = "";
                                actvLoginID.setText("");
                                strErrMsg = selectedLoginType.equalsIgnoreCase("DPE") ? "Please Select Valid DPE" : "Please Select Valid CSE";
                                showMessage(strErrMsg);
                            }
                        }
                    } else {
                        showSnackBar("Network Unavailable,Internet connection should be available for AL login");
                    }
                } catch (Exception e) {
                }
            });
            // First request on screen start; its reply goes to onOrganizationalDetails, and that
            // chain ends in the first DPE list.
            showLoading();
            mPresenter.organizationalDetails(this, sessionId);
        } catch (Exception e) {
        }
    }

    /**
     * Takes its credentials from the latest details reply as a whole, not from the picked entry.
     * The user name and password are decrypted, put into CredentialStore after clearInstance, and
     * the password goes with selectedLoginId to the presenter's login with type "AL". The
     * decrypted user name is stored but not sent with login.
     */
    private void alLoginValidation() {
        try {
            if (getCurrentFocus() != null) {
                hideKeyboard();
            }
            showLoading();
            CryptLib gcm = new CryptLib();
            String decryptedUserName = gcm.decrypt(cseDpeDetailsResponse.getUserName(), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
            String decryptedPassword = gcm.decrypt(cseDpeDetailsResponse.getPassword(), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS");
            CredentialStore.getInstance().clearInstance();
            CredentialStore.getInstance().setUsername(decryptedUserName);
            CredentialStore.getInstance().setPassword(decryptedPassword);
            String loginId = selectedLoginId;
            mPresenter.login(this, loginId, decryptedPassword, "AL");
        } catch (Exception e) {
        }
    }

    /**
     * Gives the id dropdown a new SuggestionAdapter over the current idList. It runs after every
     * details reply, including error replies, and those leave the list empty.
     */
    private void loadData() {
        SuggestionAdapter suggestAdapter = new SuggestionAdapter(this, android.R.layout.simple_dropdown_item_1line, idList);
        actvLoginID.setAdapter(suggestAdapter);
        actvLoginID.setThreshold(0);
        // entries read "id : name"; only the id part is kept
        actvLoginID.setOnItemClickListener((parent, view, position, id) -> selectedLoginId = ((String) parent.getItemAtPosition(position)).split(":")[0].trim());
    }

    /**
     * Scans idList in order, comparing the trimmed text before the first colon with
     * selectedLoginId, case-sensitive. For example "1001 : Name" gives "1001". An empty list
     * returns false.
     */
    private boolean validUserId() {
        boolean isValidId = false;
        for (String loginId : idList) {
            if (loginId.split(":")[0].trim().equals(selectedLoginId)) {
                isValidId = true;
                break;
            }
        }
        return isValidId;
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        showSnackBar(message);
    }

    @Override
    public void loginRequestResponse(LoginResponseModel loginResponseModel) {

    }

    @Override
    public void initialLoginResponse(LoginResponseModel loginResponseModel) {

    }

    /**
     * Rejects a reply with an empty name, then one with an empty role code. Otherwise it encrypts
     * and saves the login id, password, name and alLoginId, marks the login as AL, and only then
     * checks the IMEI messages and Type4. As a result the preferences are written even when those
     * later checks refuse entry.
     */
    @Override
    public void loginResponse(UserRole loginResponse, String password) {
        try {
            CryptLib gcm = new CryptLib();
            if (loginResponse.getName().isEmpty()) {
                hideLoading();
                showSnackBar("Username is not available");
            } else if (loginResponse.getRoleCode().isEmpty()) {
                hideLoading();
                showSnackBar("Role Code is not available");
            } else {
                editor.putString("loginKey", gcm.encrypt(loginResponse.getLoginId(), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"));
                editor.putString("password", gcm.encrypt(password, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"));
                editor.putString("roleKey", loginResponse.getRoleCode());
                editor.putString("loginUserName", gcm.encrypt(loginResponse.getName(), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"));
                editor.putBoolean("isAlLogin", true);
                AppUtils.saveLoginType(getApplicationContext(), "AL");
                editor.putString("alLoginId", gcm.encrypt(alLoginId, "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"));
                editor.apply();
                String errorMsg;
                // Checked before Type4, so an IMEI message wins over any Type4 value.
                if (isIMEINotRegistered(loginResponse)) {
                    hideLoading();
                    errorMsg = "You are not authorized to Login application, Please do report a problem";
                    showSnackBar(errorMsg);
                } else if (!loginResponse.getType4().equalsIgnoreCase("E")) {
                    showSnackBar("Login Successfully");
                    // If the user changed, submit cleared this flag, so a different user goes
                    // through the sync path. The same user skips it once a sync has succeeded.
                    if (sharedpreferences.getBoolean("isFirstSyncCompletedAL", false)) {
                        hideLoading();
                        openMainActivity();
                    } else {
                        hideLoading();
                        // DcrSyncTask runs with a callback that ignores its outcome. Navigation
                        // depends only on onFirstTimeResponse, which closes the dialog that
                        // OfflineODataSync opens.
                        new DcrSyncTask(this, new SyncCallback() {
                            public void isErrorFound() {
                            }

                            @Override
                            public void dataRetrieved(ServerRespondDo srd) {

                            }
                        }).start();
                        new OfflineODataSync().execute();
                    }
                } else {
                    hideLoading();
                    errorMsg = getApplicationContext().getResources().getString(R.string.java_lang_message);
                    showSnackBar(errorMsg);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * True only for the two exact messages, compared without regard to case. A null response or a
     * null message gives false.
     */
    private boolean isIMEINotRegistered(UserRole loginResponse) {
        String message = loginResponse != null ? loginResponse.getMessage() : null;
        return message != null && (message.equalsIgnoreCase("Invalid Login for IMEI No") ||
                message.equalsIgnoreCase("IMEI not maintained for this User"));
    }

    @Override
    public void lcvLoginResponse(LoginRoleEntity loginResponse, String loginId) {

    }

    @Override
    public void onLoginFailure(String message) {

    }


    /**
     * onPreExecute shows the sync dialog on the UI thread, then the presenter's firstTimeSync runs
     * off it. onPostExecute adds nothing, so the dialog stays until onFirstTimeResponse cancels
     * it.
     */
    private class OfflineODataSync extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            mPresenter.firstTimeSync(CseDpeSelctionActivity.this);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Kept in a field so onFirstTimeResponse can cancel it later.
                mProgressDialog = new ProgressDialog(CseDpeSelctionActivity.this);
                mProgressDialog.setMessage("Synchronizing data,Please wait  ...");
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * On success it sets isFirstSyncCompletedAL, resets isFirstSyncCompleted to false and opens
     * the main screen. On failure it leaves the AL flag false, so the next login syncs again.
     */
    @Override
    public void onFirstTimeResponse(ServerRespondDo srd) {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        editor = sharedpreferences.edit();
        if (srd.getSuccess()) {
            editor.putBoolean("isFirstSyncCompletedAL", true);
            editor.putBoolean("isFirstSyncCompleted", false);
            editor.apply();
            openMainActivity();
        } else {
            editor.putBoolean("isFirstSyncCompletedAL", false);
            editor.apply();
            showSnackBar("Network Unavailable,Internet connection should be available for first time login");
        }
    }

    /**
     * Keeps the reply for alLoginValidation in every case. With status "S", each entry whose id
     * and name are both non-empty becomes an item such as "1001 : Name". Otherwise "No Data Found"
     * is reworded and any other message is shown as it is; loadData runs either way.
     */
    @Override
    public void onCseDpeDetails(CseDpeDetailsResponse cseDpeDetailsResponse) {
        try {
            hideLoading();
            // A new list is made before the status check, so entries from an earlier type are gone
            // even when the reply fails.
            idList = new ArrayList<>();
            this.cseDpeDetailsResponse = cseDpeDetailsResponse;
            if (cseDpeDetailsResponse.getStatus().equalsIgnoreCase("S")) {
                if (this.cseDpeDetailsResponse.getData().size() > 0) {
                    for (CseDpeDetailsResponse.OutputDTO data : this.cseDpeDetailsResponse.getData()) {
                        if (!data.getLoginId().isEmpty() && !data.getName().isEmpty()) {
                            String loginId = data.getLoginId() + " : " + data.getName();
                            idList.add(loginId);

                        }
                    }
                }
            } else {
                hideLoading();
                String cseDpeDetailsErrorMsg = this.cseDpeDetailsResponse.getMessage().equalsIgnoreCase("No Data Found") ? "CSE/DPE Information is not available for this user." : this.cseDpeDetailsResponse.getMessage();
                showMessage(cseDpeDetailsErrorMsg);
            }
            loadData();
        } catch (Exception e) {
        }

    }

    @Override
    public void onCseDpeDetailsFailure(String message) {
        hideLoading();
        showMessage(message);
    }

    @Override
    public void onLoginButtonClick() {

    }

    /**
     * Turns raw error text into resource messages by substring, tested in order. For example, text
     * containing "SocketTimeoutException" becomes java_lang_message and "Unauthorized" becomes
     * password_locked. Text matching none of the tests is shown unchanged, and null or empty input
     * shows an empty snackbar.
     */
    @Override
    public void didReceiveError(String s) {

        hideLoading();


        if (s != null && !s.equals("")) {

            if (s.contains("java.lang")
                    || s.contains("SocketTimeoutException")
                    || s.contains("No address associated with hostname")) {

                s = getApplicationContext().getResources().getString(
                        R.string.java_lang_message);
            } else if (s.contains("Error") || s.contains("Unauthorized")) {
                s = getApplicationContext().getResources().getString(
                        R.string.password_locked);
            } else if (s.contains(getApplicationContext().getResources()
                    .getString(R.string.service_unavailable))) {
                s = getApplicationContext().getResources().getString(
                        R.string.service_unavailable);
            }
        } else {
            s = "";
        }
        showSnackBar(s);
    }

    @Override
    public void forceUpdateAlertDialog(String alertTitle, String message) {

    }

    @Override
    protected void setUp() {

    }

    @Override
    public void openMainActivity() {
        try {
            startActivity(MainActivity.getStartIntent(this));
            // Finishing here means back from the main screen does not return to this picker.
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onInitialResponse(InitialResponse response) {

    }

    /**
     * With status "S" and data, it hands off to parseOrgDetails, which sends the next request, so
     * the loader stays on until that reply arrives. Otherwise it hides the loader and rewords "No
     * Data Found" for this screen.
     */
    @Override
    public void onOrganizationalDetails(OrgDetResponse orgDetResponse) {
        try {
            if (orgDetResponse.getStatus().equalsIgnoreCase("S")) {
                if (orgDetResponse.getData().size() > 0) {
                    parseOrgDetails(orgDetResponse);
                }
            } else {
                hideLoading();
                String orgDetailsErrorMsg = orgDetResponse.getMessage().equalsIgnoreCase("No Data Found") ? "organizational Information is not available for this user." : orgDetResponse.getMessage();
                showMessage(orgDetailsErrorMsg);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onOrganizationalDetailsFailure(String message) {
        hideLoading();
        showSnackBar(message);
    }

    @Override
    public void onAlAuthenticateResponse(AlAuthenticateResponse response) {

    }

    @Override
    public void onAlAuthenticateFailure(String message) {

    }

    @Override
    public void onRoleAccessResponse(RoleAccessResponse response) {

    }

    @Override
    public void onRoleAccessResponseFailure(String message) {

    }

    @Override
    public void onInitialFailure(String message) {

    }

    @Override
    public void onLockIssue(String message) {

    }

    /**
     * Walks each zone, that zone's regions and each region's area offices, appending ids to the
     * field lists and descriptions to the name lists. For example, one zone with two regions of
     * three areas each adds one zone, two regions and six areas. It then requests today's DPE list
     * for those lists, which matches the default type.
     */
    private void parseOrgDetails(OrgDetResponse orgDetResponse) {
        for (OrgDetResponse.Zone zone : orgDetResponse.getData()) {
            zoneList.add(zone.getZoneId());

            for (OrgDetResponse.Region region : zone.getZoneList()) {
                regionList.add(region.getRegionId());
                regionNameListArr.add(region.getRegionDesc());

                for (OrgDetResponse.AreaOffice areaOffice : region.getRegionList()) {
                    areaList.add(areaOffice.getAreaOfficeId());
                    areaNameList.add(areaOffice.getAreaOfficeDesc());
                }
            }
        }


        CseDpeDetailsRequest cseDpeDetailsRequest = new CseDpeDetailsRequest();
        cseDpeDetailsRequest.setUserID(alLoginId);
        cseDpeDetailsRequest.setDate(AppUtils.getTodayDateCompact());
        cseDpeDetailsRequest.setPernr("");
        cseDpeDetailsRequest.setEmpType("DPE");
        cseDpeDetailsRequest.setRegion(regionList);
        cseDpeDetailsRequest.setZoneCode(zoneList);
        cseDpeDetailsRequest.setArea(areaList);
        mPresenter.cseDpeDetails(this, cseDpeDetailsRequest, sessionId);

    }

}
