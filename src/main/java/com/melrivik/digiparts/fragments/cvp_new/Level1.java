/*
 * Shows a grid of product groups read from a local SQLite database, or a no-data label when none
 * are found. onCreateView inflates and binds the layout, then starts LoadProductGroupsTask. That
 * task shows a loading indicator and, off the UI thread, refreshes the database through
 * KnowledgeCenterLoader when the network is connected. It then reads every row into two parallel
 * list fields. Back on the UI thread it fills the grid or shows the label, and hides the
 * indicator. The lists and the cursor are fields shared by the background step and the UI step.
 */
package com.melrivik.digiparts.fragments.cvp_new;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.models.KnowledgeCenter.level1Adapter;

import app.storage2.KnowledgeCenterLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Level1 extends BaseFragment {

    private static final String TAG = Level1.class.getSimpleName();

    /**
     * Held as a field so the finally block can close it; it is assigned only in doInBackground.
     */
    private Cursor cursor;
    /**
     * Parallel to icon_path_list: row i of the query supplies entry i of both lists. Nothing
     * clears them, so a second task run on the same instance would append the rows again.
     */
    List<String> product_group_list = new ArrayList<>();
    List<String> icon_path_list = new ArrayList<>();

    @BindView(R.id.cvp_grid_level1)
    GridView cvpGridLevel1;

    @BindView(R.id.no_data_pg)
    TextView noDataPg;

    public static Level1 newInstance() {
        return new Level1();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cvp_new_level1, container, false);

        // Binding must happen before the task starts, because onPostExecute uses the grid and
        // label fields.
        ButterKnife.bind(this, view);

        new ArrayList<>();

        // The view is returned at once; the grid is filled later, when the task finishes.
        new LoadProductGroupsTask().execute();

        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * The String result is always "success" and only reaches super.onPostExecute.
     */
    private class LoadProductGroupsTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... string) {
            FragmentActivity activity = getActivity();
            // A detached fragment skips the query, leaving the lists empty, so onPostExecute shows
            // the no-data label.
            if (activity == null) {
                return "success";
            }
            // the store's current groups and documents replace the local copy when online
            if (isNetworkConnected()) {
                new KnowledgeCenterLoader(activity).load();
            }
            // If the file is absent, openOrCreateDatabase creates an empty one. The query below
            // then fails on the missing table, the error is logged, and the lists stay empty.
            SQLiteDatabase db = activity.openOrCreateDatabase("KnowledgeCenter.db", Context.MODE_PRIVATE, null);
            try {
                cursor = db.rawQuery("SELECT * FROM product_group_icon ORDER BY Product_Group ASC", null);
                // On an empty result, moveToFirst leaves the cursor after the last row, so the
                // loop body never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    product_group_list.add(cursor.getString(cursor.getColumnIndex("Product_Group")));
                    icon_path_list.add(cursor.getString(cursor.getColumnIndex("Icon_Path")));
                    cursor.moveToNext();
                }
                Log.d("message", "msg" + cursor);
            } catch (Exception e) {
                Log.e(TAG, "Failed to read product groups", e);
            } finally {
                // The cursor and the database are closed whether or not the query succeeded.
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            return "success";
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty list means either no rows or a failed read; both show the same label.
            if (product_group_list.size() == 0) {
                noDataPg.setVisibility(View.VISIBLE);
            } else {
                FragmentActivity activity = getActivity();
                // Throws NullPointerException if the fragment was detached while the task ran.
                Objects.requireNonNull(activity);
                cvpGridLevel1.setAdapter(new level1Adapter(activity, product_group_list, icon_path_list, "LeafLet - Products"));
            }
            // Runs on both branches, pairing with showLoading in onPreExecute.
            hideLoading();
        }

        @Override
        protected void onPreExecute() {
            showLoading();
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
}
