/*
 * Shows the knowledge center's product groups as labelled local icons; tapping a group counts its
 * documents in the local SQLite database and then opens Level2. The click stores the full group
 * string in AppUtils.lastMessage, and the background task writes four counts into
 * AppUtils.numericValues at fixed slots: leaflet 0, product booklet 1, parts bulletin 2, exploded
 * view 3. Level2 starts only after those counts are written.
 */
package com.melrivik.digiparts.models.KnowledgeCenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.cvp_new.Level2;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpResponse;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

import ru.nikartm.support.ImageBadgeView;

public class level1Adapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    private View rowView;
    private AlfrescoCvpResponse alfrescoCvpResponse;

    private Context context;
    private String mProduct;
    private List<String> mproductUrls, mproductName, productGroupList, iconPathList;
    private View _view;


    /**
     * productGroupList and iconPathList are parallel, so index i of each belongs to the same row,
     * and iconPathList must be at least as long as productGroupList.
     */
    public level1Adapter(Context mMainActivity, List<String> productGroupList,
                         List<String> iconPathList, String productName) {
        this.context = mMainActivity;
        this.productGroupList = productGroupList;
        this.mProduct = productName;
        this.iconPathList = iconPathList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Holds the views of one product group row.
     */
    public static class ViewHolder {
        private final ImageBadgeView os_img;
        private final TextView os_text;

        private ViewHolder(final View convertView) {
            os_text = convertView.findViewById(R.id.tv_logo_name);
            os_img = convertView.findViewById(R.id.iv_logo);
        }
    }

    private String getUpperCase(String notUpper) {
        return notUpper.toUpperCase();

    }

    @Override
    public int getCount() {
        return productGroupList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View view;
        final ViewHolder holder;
        // Recycles convertView when one is given and keeps its ViewHolder in the view tag, so
        // findViewById runs only once per inflated row.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.new_menu_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final String product_group = productGroupList.get(position);
        // Shows only the text after the first hyphen: "12-Pumps" displays "Pumps" and "A-B-C"
        // displays "B"; a group with no hyphen throws ArrayIndexOutOfBoundsException.
        String product_group1 = productGroupList.get(position).split("-")[1];
        final String icon_path = iconPathList.get(position);

        holder.os_text.setText(product_group1);

        File imgFile = new File(icon_path);
        Picasso.get().load(imgFile).into(holder.os_img);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The unsplit group string is stored because the queries match Product_Group
                // against the full value, not the displayed part.
                AppUtils.lastMessage = product_group;
                new AsyncTaskExample().execute();

            }
        });
        return view;
    }

    /**
     * These are fields of the adapter, not the task, so every AsyncTaskExample started from this
     * adapter writes to the same count and cursor fields.
     */
    Integer count = 0, count1 = 0, count2 = 0, count3 = 0;
    Cursor cursor, cursor1, cursor2, cursor3;

    List<String> product_group_list =new ArrayList<>(), icon_path_list= new ArrayList<>(), pdf_path_list=new ArrayList<>();

    // Counts the documents of the selected product group, then opens Level2
    private class AsyncTaskExample extends AsyncTask<String, String, String>
    {


        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... params) {

            // Cleared first so the four inserts at indices 0 to 3 build the list from scratch;
            // without it, add(0, ...) would push the previous group's values into later slots.
            AppUtils.numericValues.clear();

            // openOrCreateDatabase creates an empty database if the file is absent; the queries
            // then fail on the missing tables, and each slot falls back to 0.
            SQLiteDatabase mydatabase = context.openOrCreateDatabase("KnowledgeCenter.db",
                    Context.MODE_PRIVATE, null);

            try {

                cursor = mydatabase.rawQuery("SELECT COUNT(*) FROM leaflet WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                cursor.moveToFirst();
                // COUNT(*) always returns exactly one row, so the 0 fallback applies only if the
                // cursor cannot move to it.
                count = (cursor.moveToFirst() ? cursor.getInt(0) : 0);
                AppUtils.numericValues.add(0, count);

                cursor.close();
                Log.d("message", "msg" + String.valueOf(cursor));
            } catch (Exception e) {
                Log.e("message", "leaflet count failed", e);
                // The size check keeps slot 0 from being filled twice when the exception came
                // after the count was already added, for example from close().
                if (AppUtils.numericValues.size() < 1) AppUtils.numericValues.add(0, 0);
            }

            try {

                cursor1 = mydatabase.rawQuery("SELECT COUNT(*) FROM product_booklet WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                cursor1.moveToFirst();
                count1 = (cursor1.moveToFirst() ? cursor1.getInt(0) : 0);
                // add at index 1 needs slot 0 to exist. A failed query stores 0 in its own slot,
                // so the later adds still land at their fixed positions.
                AppUtils.numericValues.add(1, count1);

                cursor1.close();
                Log.d("message", "msg" + String.valueOf(cursor));
            } catch (Exception e) {
                Log.e("message", "product booklet count failed", e);
                if (AppUtils.numericValues.size() < 2) AppUtils.numericValues.add(1, 0);
            }

            try {

                cursor2 = mydatabase.rawQuery("SELECT COUNT(*) FROM parts_bulletin WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                cursor2.moveToFirst();
                count2 = (cursor2.moveToFirst() ? cursor2.getInt(0) : 0);
                AppUtils.numericValues.add(2, count2);

                cursor2.close();
                Log.d("message", "msg" + String.valueOf(cursor));
            } catch (Exception e) {
                Log.e("message", "parts bulletin count failed", e);
                // Same guard as for the earlier slots: with slots 0 and 1 filled, a failed parts
                // bulletin query stores 0 at index 2.
                if (AppUtils.numericValues.size() < 3) AppUtils.numericValues.add(2, 0);
            }

            try {

                cursor3 = mydatabase.rawQuery("SELECT COUNT(*) FROM exploded_view WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                cursor3.moveToFirst();
                count3 = (cursor3.moveToFirst() ? cursor3.getInt(0) : 0);
                AppUtils.numericValues.add(3, count3);

                cursor3.close();
                Log.d("message", "msg" + String.valueOf(cursor));
            } catch (Exception e) {
                Log.e("message", "exploded view count failed", e);
                if (AppUtils.numericValues.size() < 4) AppUtils.numericValues.add(3, 0);
            }


            // Closed only after all four queries, since each one reuses this handle.
            mydatabase.close();
            return "success";

        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Runs on the main thread after doInBackground returns, so Level2 starts only once all
            // four slots of AppUtils.numericValues are set.
            Intent intent = new Intent(context, Level2.class);
            context.startActivity(intent);
        }

    }
}
