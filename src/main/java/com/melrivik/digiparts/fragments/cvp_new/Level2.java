/*
 * Activity showing a fixed grid of four document categories for the product group already stored
 * in AppUtils.lastMessage. onCreate sets the secure flag in demo mode, then inflates and binds the
 * layout. It sets the heading from the part of lastMessage after the first dash and passes the
 * items plus the whole message to level2Adapter. Tapping the home icon restarts MainActivity as
 * the only activity of a fresh task. Tapping the report icon asks for confirmation before opening
 * ReportActivity.
 */
package com.melrivik.digiparts.fragments.cvp_new;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.activity.reports.ReportActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.models.KnowledgeCenter.level2Adapter;
import com.melrivik.digiparts.models.CvpItem;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Level2 extends BaseActivity {

    private static final String TAG = Level2.class.getSimpleName();

    @BindView(R.id.iv_cvp_home)
    ImageView ivCvpHome;
    @BindView(R.id.iv_report_problem_cvp)
    ImageView ivReportProblemCvp;
    @BindView(R.id.kc_product_groups)
    TextView kcProductGroups;
    @BindView(R.id.kc_grid_level2)
    GridView kcGridLevel2;
    @BindView(R.id.kc_no_data_pg)
    TextView kcNoDataPg;

    public static Level2 newInstance() {
        return new Level2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is set
        // before the content view is attached.
        if (AppUtils.isDemoMode()) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.knowledge_center_level2);

        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // The order of these four items is their order in the grid; each pairs a label with the
        // int that CvpItem receives.
        List<CvpItem> data = new ArrayList<>();
        data.add(new CvpItem("Leaflet", 2131165412));
        data.add(new CvpItem("Product Booklet", 2131165277));
        data.add(new CvpItem("Parts Bulletin", 2131165487));
        data.add(new CvpItem("Exploded View", 2131165348));

        // lastMessage must contain a dash or productGroup[1] throws
        // ArrayIndexOutOfBoundsException. Spaces are kept: "A - B" yields " B" as the heading.
        String[] productGroup = AppUtils.lastMessage.split("-");
        kcProductGroups.setText(productGroup[1]);

        // The adapter gets the whole message, not just the split part shown in the heading.
        kcGridLevel2.setAdapter(new level2Adapter(this, data, AppUtils.lastMessage));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setUp() {

    }


    @OnClick({R.id.iv_cvp_home, R.id.iv_report_problem_cvp})
    public void onViewClicked(View view) {
        // A click on any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_report_problem_cvp:
                // The application context passed here later becomes the context of the
                // ReportActivity intent.
                showReportAlertDialog(getApplicationContext());
                break;
            case R.id.iv_cvp_home:
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task, so Back from
                // MainActivity does not return here.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
        }
    }

    @Override
    public void showReportAlertDialog(Context context) {
        // The builder uses this activity, not the context argument, because a dialog needs an
        // activity window.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setMessage("Do you want to report a problem?");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The intent is built from the context argument but started through this
                // activity's startActivity.
                Intent i = new Intent(context, ReportActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Only closes the dialog; nothing else happens.
                dialog.cancel();
            }
        });

        AlertDialog alert11 = dialogBuilder.create();
        alert11.show();
    }

}
