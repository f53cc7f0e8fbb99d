/*
 * Shows a tabbed pager screen whose pages come from CVPPagerAdapter. onCreate blocks screenshots
 * in demo mode, then wires a home button that restarts MainActivity as a fresh task and a report
 * button that opens the shared report dialog. It then opens the pager on the page index passed in
 * the "cvp" extra and links the tab strip to it. mPresenter is filled from outside by
 * CVPActivity_MembersInjector rather than created here.
 */
package com.melrivik.digiparts.activity.cvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.al.digipartsprd2.R;
import com.google.android.material.tabs.TabLayout;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.models.CVPPagerAdapter;
import app.util2.AppUtils;

public class CVPActivity extends BaseActivity {
    ImageView home;
    ImageView reportProblem;
    CVPPresenter<CVPMvpView> mPresenter;
    int clickPosition;
    public boolean isActivityPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before setContentView so the window is never shown without it, which
        // keeps screenshots and screen recording out in demo mode.
        if (AppUtils.isDemoMode()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.fragment_cvp);
        home = findViewById(R.id.iv_cvp_home);
        reportProblem = findViewById(R.id.iv_report_problem_cvp);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CVPActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // Back from MainActivity cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        reportProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportAlertDialog(CVPActivity.this);
            }
        });
        // With no "cvp" extra the pager opens on its first page (index 0).
        clickPosition = getIntent().getIntExtra("cvp", 0);
        CVPPagerAdapter cvpPagerAdapter = new CVPPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.cvp_view_pager);
        viewPager.setAdapter(cvpPagerAdapter);
        viewPager.setCurrentItem(clickPosition);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild those fragments.
        viewPager.setOffscreenPageLimit(4);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tab titles and tab selection come from the adapter through the pager, so this call must
        // follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setUp() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Records that the activity has paused; this class only ever sets it to true.
        isActivityPaused = true;
    }
}
