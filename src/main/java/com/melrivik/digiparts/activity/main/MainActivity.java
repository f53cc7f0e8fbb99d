/*
 * Shows the home screen. onCreate sets the layout, has getActivityComponent() fill mMainPresenter,
 * attaches the presenter and runs setUp. setUp wires a horizontal, page-snapping banner slider and
 * the module tiles, then asks the presenter for today's ads for the user's role. Answers come back
 * through onOTDetailsList, which refills the imageUrls list the adapter shares, or through
 * onFailure and onErrorResponse, which show a snackbar. showImageDialog opens a single banner in
 * the full-screen dialog.
 */
package com.melrivik.digiparts.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.FullScreenTransparentDialog;
import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.activity.cvp.CVPActivity;
import com.melrivik.digiparts.activity.info.InformationActivity;
import com.melrivik.digiparts.activity.info.ToDoListActivity;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;
import com.melrivik.digiparts.models.ImageSliderAdapter;

import app.model.OutputDetails;
import app.util2.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The home screen: a slider of the day's banners and the way into each module.
 */
public class MainActivity extends BaseActivity implements MainMvpView {

    /**
     * Package-private so MainActivity_MembersInjector can assign it; it is null until injectMain
     * runs.
     */
    MainPresenter<MainMvpView> mMainPresenter;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place and never replaced.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private ImageSliderAdapter imageSliderAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection has to come before onAttach, or mMainPresenter is still null.
        getActivityComponent().injectMain(this);
        mMainPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        RecyclerView rvImageSlider = findViewById(R.id.rvImageSlider);
        rvImageSlider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes each fling stop on one whole banner.
        new PagerSnapHelper().attachToRecyclerView(rvImageSlider);
        imageSliderAdapter = new ImageSliderAdapter(imageUrls, this);
        rvImageSlider.setAdapter(imageSliderAdapter);
        // isLcv is checked on every click, so the calls and MIS tiles follow the user type at that
        // moment.
        findViewById(R.id.cvCalls).setOnClickListener(v -> startActivity(new Intent(this,
                AppUtils.isLcv(this) ? LCVCallManagementActivity.class : CallManagementActivity.class)));
        findViewById(R.id.cvMis).setOnClickListener(v -> startActivity(new Intent(this,
                AppUtils.isLcv(this) ? LCVMISActivity.class : MISActivity.class)));
        findViewById(R.id.cvCvp).setOnClickListener(v -> startActivity(new Intent(this, CVPActivity.class)));
        findViewById(R.id.cvInformation).setOnClickListener(v -> startActivity(new Intent(this, InformationActivity.class)));
        findViewById(R.id.cvToDoList).setOnClickListener(v -> startActivity(new Intent(this, ToDoListActivity.class)));
        findViewById(R.id.iv_report_problem).setOnClickListener(v -> showReportAlertDialog(this));
        // The date is formatted yyyyMMdd in an English locale, eight digits with the year first;
        // the audience is DIGIPARTS-CSE when isSRole holds, otherwise DIGIPARTS-DPE.
        mMainPresenter.getAdsInformation(this, new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()),
                AppUtils.isSRole(this) ? "DIGIPARTS-CSE" : "DIGIPARTS-DPE");
    }

    @Override
    protected void onDestroy() {
        mMainPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Keeps the image entries of the information board as banners.
     */
    @Override
    public void onOTDetailsList(List<OutputDetails> outputDetailsList) {
        // Clearing first means a null or image-free list empties the slider.
        imageUrls.clear();
        if (outputDetailsList != null) {
            for (OutputDetails outputDetails : outputDetailsList) {
                // Matching ignores case and looks for the word anywhere, so a file type of
                // Image/PNG is kept and application/pdf is dropped; getFileType must not be null.
                if (outputDetails.getFileType().toLowerCase().contains("image")) {
                    imageUrls.add(outputDetails.getUrl());
                }
            }
        }
        imageSliderAdapter.notifyDataSetChanged();
    }

    public void showImageDialog(String url) {
        Intent intent = new Intent(this, FullScreenTransparentDialog.class);
        // The dialog is told its caller and the banner URL through the from and URL extras.
        intent.putExtra("from", "MainActivity");
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    @Override
    public void onFailure(String message) {
        showSnackBar(message);
    }

    @Override
    public void onErrorResponse(String title, String errorMessage) {
        // The title is not shown; only the message reaches the snackbar.
        showSnackBar(errorMessage);
    }
}
