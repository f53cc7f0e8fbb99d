/*
 * Activity listing the documents of one category for the chosen product group, using values left
 * in AppUtils. onCreate sets the heading from lastMessage and lastAddress. For each path in
 * pendingValues it records an icon name cut from the path, alongside the full path. Unless
 * lastAddress is exactly "Leaflet", it also copies selectedValues into pdf_list. The three lists
 * go to level3Adapter, or the no-data label appears when there are no paths. The home and report
 * icons restart MainActivity or ask before opening ReportActivity.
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
import com.melrivik.digiparts.models.KnowledgeCenter.level3Adapter;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Level3 extends BaseActivity {

    private static final String TAG = Level3.class.getSimpleName();

    @BindView(R.id.iv_cvp_home)
    ImageView ivCvpHome;
    @BindView(R.id.iv_report_problem_cvp)
    ImageView ivReportProblemCvp;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.kc_product_groups)
    TextView kcProductGroups;
    @BindView(R.id.kc_grid_level3)
    GridView kcGridLevel3;
    @BindView(R.id.kc_no_data_pg)
    TextView kcNoDataPg;

    /**
     * Parallel to icon_path_list: entry i of each comes from pendingValues entry i.
     */
    private List<String> icon_name_list = new ArrayList<>();
    private List<String> icon_path_list = new ArrayList<>();
    /**
     * Stays empty when the category is "Leaflet". Otherwise it holds selectedValues, whose length
     * need not match the icon lists.
     */
    private List<String> pdf_list = new ArrayList<>();

    public static Level3 newInstance() {
        return new Level3();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the window is secure from its first frame.
        if (AppUtils.isDemoMode()) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.knowledge_center_level3);

        ButterKnife.bind(this);

        List<String> data = new ArrayList<>();
        data.add("One");
        data.add("Two");
        data.add("Three");
        data.add("Four");

        String valueSelected = AppUtils.lastMessage;
        // lastMessage must contain a dash, or productGroup[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] productGroup = valueSelected.split("-");

        String liveProductName = AppUtils.lastAddress;

        // With lastMessage "X-Y" and lastAddress "Exploded View", the heading reads "Y - Exploded
        // View".
        kcProductGroups.setText(productGroup[1] + " - " + liveProductName);
        for (int i = 0; i < AppUtils.pendingValues.size(); i++) {
            // the icon name is the ninth segment once dots are treated as path separators
            String s = AppUtils.pendingValues.get(i).replace('.', '/');
            // Example: "/a/b/c/d/e/f/g/name.pdf" becomes "/a/b/c/d/e/f/g/name/pdf". The leading
            // slash makes parts[0] empty, so parts[8] is "name". A dot earlier in the path shifts
            // the index.
            String[] parts = s.split("/");

            // A path with fewer than nine segments throws ArrayIndexOutOfBoundsException here.
            String part8 = parts[8];
            icon_name_list.add(part8);
            // The path is stored unmodified; only the name was derived from the dot-replaced copy.
            icon_path_list.add(AppUtils.pendingValues.get(i));
        }

        // The comparison is exact and case-sensitive, so any other spelling of Leaflet still fills
        // pdf_list.
        if (!liveProductName.equals("Leaflet")) {
            for (int i = 0; i < AppUtils.selectedValues.size(); i++) {
                pdf_list.add(AppUtils.selectedValues.get(i));
            }
        }

        // Emptiness is judged on icon names alone; a non-empty pdf_list is not shown without them.
        if (icon_name_list.size() == 0) {
            kcNoDataPg.setVisibility(View.VISIBLE);
        } else {
            kcGridLevel3.setAdapter(new level3Adapter(this, icon_name_list, icon_path_list, pdf_list, "LeafLet - Products"));
        }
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
        switch (view.getId()) {
            case R.id.iv_report_problem_cvp:
                // The application context becomes the context of the report intent if the user
                // confirms.
                showReportAlertDialog(getApplicationContext());
                break;
            case R.id.iv_cvp_home:
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // Clears the current task so MainActivity is its only activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
        }
    }

    @Override
    public void showReportAlertDialog(Context context) {
        // Built on this activity rather than the passed context, because a dialog needs an
        // activity window.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setMessage("Do you want to report a problem?");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(context, ReportActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Dismisses the dialog without opening anything.
                dialog.cancel();
            }
        });

        AlertDialog alert11 = dialogBuilder.create();
        alert11.show();
    }

}
