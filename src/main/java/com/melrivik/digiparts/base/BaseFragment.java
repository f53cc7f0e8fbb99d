/*
 * Base fragment that delegates messages, errors, keyboard, network checks and token expiry to its
 * host BaseActivity, keeps its own progress dialog and unbinder, and stores one Gson-serialized
 * object in the host activity's preferences. The host reference is set in onAttach only when the
 * host is a BaseActivity and cleared in onDetach. Each delegating method does nothing, or returns
 * false or null, while that reference is null. Subclasses build their views in setUp, which runs
 * from onViewCreated.
 */
package com.melrivik.digiparts.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import com.google.gson.Gson;

import app.util2.AppUtils;
import app.injection.ViewInjector;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public abstract class BaseFragment extends Fragment implements MvpView, Authenticator {
    private BaseActivity mActivity;
    private ProgressDialog mProgressDialog;
    private Unbinder mUnBinder;
    private SharedPreferences sharedpreferences;

    @Override
    public Request authenticate(Route route, Response response) {
        try {
            return AppUtils.buildAuthRetryRequest(response);
        } catch (Exception exception) {
            return null;
        }
    }

    public ViewInjector getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    protected Fragment getFragmentByTag(FragmentActivity activity, String tag) {

        // Returns null when the activity is null or no fragment has the tag.
        if (activity != null && activity.getSupportFragmentManager() != null && activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return activity.getSupportFragmentManager().findFragmentByTag(tag);
        }
        return null;
    }
    public String getSharedPrefInstance() {
        // Activity.getPreferences uses a file keyed by the host activity's class, so a value saved
        // under one host activity is not read from another; a missing key yields an empty string.
        sharedpreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        Gson gson = new Gson();
        return sharedpreferences.getString("MyObject", "");
    }

    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    public void hideLoading() {
        // Cancels without an isShowing check, unlike the activity version.
        if (mProgressDialog != null)
            mProgressDialog.cancel();
    }

    public boolean isNetworkConnected() {
        if (mActivity != null) {
            return mActivity.isNetworkConnected();
        } else {
            return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    /**
     * Returning true tells BaseActivity.onBackPressed that this fragment handled back and stops
     * its search; the default false lets the next fragment or the activity handle it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public void onError(int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    public void onError(String message) {

        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUp runs only after the view exists, so subclasses can look up child views there.
        setUp(view);
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) {
            mActivity.openActivityOnTokenExpire();
        }
    }

    public void setSharedPrefInstance(Object object) {
        sharedpreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
        // The object is stored as its Gson JSON text under MyObject, replacing any earlier value;
        // getSharedPrefInstance returns that text unparsed.
        String json = gson.toJson(object);
        prefsEditor.putString("MyObject", json);
        prefsEditor.apply();
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    protected abstract void setUp(View view);

    public void showLoading() {
        // Any earlier dialog is cancelled first, so only the newest one is held in
        // mProgressDialog.
        hideLoading();
        mProgressDialog = AppUtils.createProgressDialog(getContext());
    }

    public void showMessage(int messageResId) {
        if (mActivity != null) {
            mActivity.showMessage(messageResId);
        }
    }

    public void showMessage(String m) {
        if (mActivity != null) {
            mActivity.showMessage(m);
        }
    }

}
