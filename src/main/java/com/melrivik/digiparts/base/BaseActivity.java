/*
 * Base activity that supplies shared UI helpers (snackbars, toasts, dialogs, progress, keyboard),
 * a per-activity injection component, back handling that asks BaseFragment children first, and a
 * 30-minute inactivity session check. onCreate registers a connectivity receiver, builds the
 * component, stamps SessionTime in the mypref preferences and starts a single-thread timer that
 * calls sessionCheck(false) every 10 seconds. onUserInteraction calls sessionCheck(true) to
 * refresh that stamp. onDestroy unregisters the receiver and stops the timer, undoing onCreate's
 * setup. It also acts as an OkHttp Authenticator that builds a retry request through AppUtils.
 */
package com.melrivik.digiparts.base;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.al.digipartsprd2.R;
import com.google.android.material.snackbar.Snackbar;
import com.melrivik.digiparts.DigipartApp;
import com.melrivik.digiparts.activity.reports.ReportActivity;
import com.melrivik.digiparts.common.ShowAlertDialog;

import app.injection.ViewInjector;
import app.injection.ViewComponentImpl;
import injection.ActivityModule;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public abstract class BaseActivity extends AppCompatActivity implements MvpView, Authenticator {
    static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String TAG = BaseActivity.class.getName();
    /**
     * Name of the preferences file that every subclass shares for the SessionTime stamp.
     */
    public static final String mypreference = "mypref";
    IntentFilter intentFilter;
    NetworkChangeReceiver receiver;
    /**
     * Guards the expiry alert; it is only ever set to true, so one activity instance shows the
     * alert at most once.
     */
    private boolean isSessionPopupShowing;
    private ViewInjector mActivityComponent;
    private ProgressDialog mProgressDialog;
    private Unbinder mUnBinder;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    /**
     * Runs the periodic session check off the main thread; created in onCreate and stopped either
     * on expiry or in onDestroy.
     */
    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    @Override
    public Request authenticate(Route route, Response response){
        try {
            // OkHttp retries the call with the returned request; null, including when building it
            // throws, makes OkHttp give up and deliver the challenge response as is.
            return AppUtils.buildAuthRetryRequest(response);
        } catch (Exception exception) {
           return null;
        }
    }

    public boolean checkForInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }

    }

    public ViewInjector getActivityComponent() {
        return mActivityComponent;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.cancel();
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        boolean isConsumed = false;
        // Fragments are asked in FragmentManager order; the first BaseFragment returning true
        // stops the loop, and other fragment types are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment)
                isConsumed = ((BaseFragment) fragment).onBackPressed();
            if (isConsumed)
                break;
        }
        // The activity's default back behaviour runs only when no fragment consumed the event.
        if (!isConsumed)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        // Registered here and unregistered in onDestroy; the receiver only reports loss of
        // connection.
        registerReceiver(receiver, intentFilter);
        // The cast requires the Application to be DigipartApp; fragments reach the resulting
        // component through getActivityComponent.
        mActivityComponent = ViewComponentImpl.builder().appModule(new ActivityModule(this))
                .appComponent(((DigipartApp) getApplication()).getApplicationComponent())
                .build();
        Runnable helloRunnable = new Runnable() {
            public void run() {
                sessionCheck(false);
            }
        };
        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);

        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Each new activity stamps the current time, so creating an activity restarts the
        // inactivity clock. The stamp is written before the timer starts, so the first tick reads
        // a fresh value.
        editor.putLong("SessionTime", System.currentTimeMillis());
        editor.apply();
        // The first check runs after 10 seconds and then every 10 seconds, so expiry is noticed up
        // to about 10 seconds after the 30 minutes pass.
        scheduledThreadPoolExecutor.scheduleAtFixedRate(helloRunnable, 10, 10, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        unregisterReceiver(receiver);
        if (scheduledThreadPoolExecutor != null) {
            // shutdownNow cancels the repeating task so no session check runs after the activity
            // is gone.
            scheduledThreadPoolExecutor.shutdownNow();
        }
        super.onDestroy();
    }

    public void onError(int resId) {
        onError(getString(resId));
    }

    public void onError(String message) {
        // A null message falls back to the some_error string.
        if (message != null) {
            showSnackBar(message);
        } else {
            showSnackBar(getString(R.string.some_error));
        }
    }

    public void onFragmentAttached() {
    }

    public void onFragmentDetached(String tag) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onUserInteraction() {
       // Any touch or key counts as activity: it refreshes SessionTime if the session is still
       // live, or triggers the expiry alert if not.
       sessionCheck(true);
        super.onUserInteraction();
    }

    @Override
    public void openActivityOnTokenExpire() {
    }

    public void openWhichActivity(Context context, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void sessionCheck(boolean edit) {
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // A missing stamp defaults to now, giving an elapsed time of zero.
        long sessionTime = sharedpreferences.getLong("SessionTime", System.currentTimeMillis());
        long timeStarted = System.currentTimeMillis() - sessionTime;

        // session expires after 30 minutes without user interaction
        long timeSet = 30 * 60 * 1000;
        // Example: with a stamp at T, a timer tick at T plus 1,795,000 ms is under the 1,800,000
        // ms limit, while one at T plus 1,805,000 ms takes the expiry branch.
        if (timeStarted < timeSet) {
            // Timer ticks pass edit false and only read the stamp, so they never extend the
            // session; only user interaction does.
            if (!edit) {

            } else {
                sharedpreferences = getSharedPreferences(mypreference,
                        Context.MODE_PRIVATE);
                editor = sharedpreferences.edit();
                editor.putLong("SessionTime", System.currentTimeMillis());
                editor.apply();
            }
        } else {
            if (scheduledThreadPoolExecutor != null) {
                // Stops further ticks; the check already running still finishes and shows the
                // alert.
                scheduledThreadPoolExecutor.shutdown();
            }

            // The timer thread cannot touch views, so the dialog is posted to the UI thread; when
            // called from onUserInteraction this already runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isSessionPopupShowing) {
                        showAlertDialog("Session Alert", "Your session got expired", "Close", "", "onUserInteraction", "", true);
                        isSessionPopupShowing = true;
                    }
                }
            });
        }
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    protected abstract void setUp();

    public void showAlertDialog(String title, String message, String positiveButtonText, String negativeButtonText,String from,String checkBoxData,boolean canBeCancelled) {
        try {
            // Leaves fullscreen and tints the status bar before showing the dialog fragment;
            // getColor with a theme argument needs API 23 or newer.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark, null));
            ShowAlertDialog showAlertDialog = new ShowAlertDialog(BaseActivity.this);
            // The texts travel as fragment arguments under these keys; sessionCheck passes empty
            // strings for the negative text and the checkbox data.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("message", message);
            bundle.putString("positive", positiveButtonText);
            bundle.putString("negative", negativeButtonText);
            bundle.putString("from", from);
            bundle.putString("checkBoxData", checkBoxData);
            showAlertDialog.setArguments(bundle);
            // Any exception while preparing or showing is caught, so a failure leaves no dialog
            // and reports no error.
            showAlertDialog.show(getSupportFragmentManager(), showAlertDialog.getTag());
        }
        catch (Exception e) {

        }

    }

    public void showErrorDialog(String title, String message) {
    // Exceptions from building or showing are caught, so the caller gets no dialog and no error.
    try {


        Builder builder = new Builder(BaseActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);


        builder.setPositiveButton(getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });


        Dialog dialog = builder.create();
        dialog.show();
    }
        catch (Exception e) {

        }
    }

    public void showLoading() {
        // Cancels any visible dialog first, so only one progress dialog is held at a time.
        hideLoading();
        mProgressDialog = AppUtils.createProgressDialog(this);
    }

    public void showMessage(int messageResId) {
        showMessage(getString(messageResId));
    }

    public void showMessage(String m) {
        if (m != null) {
            Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
        } else {
            // Null text shows the some_error string instead.
            Toast.makeText(this, getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessageOKCancelListner(String title, DialogInterface.OnClickListener onClickListenerOk, DialogInterface.OnClickListener onClickListenerCancel) {
        // Not cancelable, so the user must pick OK or Cancel, and one of the two listeners
        // receives the choice.
        new Builder(this)
                .setMessage(title)
                .setPositiveButton(getResources().getString(R.string.okay), onClickListenerOk)
                .setNegativeButton(getResources().getString(R.string.cancel), onClickListenerCancel)
                .setCancelable(false)
                .create()
                .show();

    }

    public void showMessageOKListener(String title, DialogInterface.OnClickListener cancelListener) {
        // Uses the platform AlertDialog builder rather than the AppCompat one used elsewhere; only
        // the OK button closes it.
        new AlertDialog.Builder(this)
                .setMessage(title)
                .setPositiveButton(getResources().getString(R.string.okay), cancelListener)
                .setCancelable(false)
                .create()
                .show();
    }

    public void showReportAlertDialog(Context context) {
        Builder builder = new Builder(BaseActivity.this);
        builder.setMessage("Do you want to report a problem?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                // The intent is built from the passed context but started by this activity, with a
                // new-task flag.
                intent = new Intent(context, ReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseActivity.this.startActivity(intent);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        Dialog dialog = builder.create();
        dialog.show();
    }

    public void showSnackBar(String message) {
        // Anchored to the content root, so any activity with a content view can show it. The
        // message text view is looked up with the snackbar_text id from com.karumi.dexter.R and
        // turned white.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        snackbar.show();
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override

        public void onReceive(final Context context, final Intent intent) {

            String action = intent.getAction();

            boolean isConnected = checkForInternet();

            // Only a loss of connectivity is announced; a reconnect produces no message.
            if (action.equals(CONNECTIVITY_ACTION)) {
                if (!isConnected) {
                    showMessage("Disconnected");
                }
            }
        }

    }

}
