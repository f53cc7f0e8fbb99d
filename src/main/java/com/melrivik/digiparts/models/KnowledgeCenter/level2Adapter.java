/*
 * Lists the document kinds of the product group chosen in level1Adapter, each with a badge showing
 * its document count. A tap loads that kind's documents from the local SQLite database into shared
 * lists and then opens Level3. The badge is read from AppUtils.numericValues by row position, the
 * query is chosen by the row's name, and AppUtils.lastMessage supplies the group. Each tap resets
 * and refills AppUtils.pendingValues, selectedValues and lastAddress before Level3 starts.
 */
package com.melrivik.digiparts.models.KnowledgeCenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.cvp_new.Level3;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpResponse;
import com.melrivik.digiparts.models.CvpItem;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.util2.AppUtils;

import ru.nikartm.support.ImageBadgeView;

public class level2Adapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    private View rowView;
    private AlfrescoCvpResponse alfrescoCvpResponse;
    /**
     * One cursor field is reused by every click handler this adapter creates; each case overwrites
     * it and closes it in its finally block.
     */
    private Cursor cursor;

    private Context context;
    private String mProduct;
    private List<String> mproductUrls;
    private List<String> mproductName;
    private List<CvpItem> level2list;

    /**
     * level2list sets the row count, and its order must match the slot order of
     * AppUtils.numericValues for each badge to show the right count.
     */
    public level2Adapter(Context mMainActivity, List<CvpItem> level2list,
                         String productName) {
        this.context = mMainActivity;
        this.level2list = level2list;
        this.mProduct = productName;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class Holder {
        TextView os_text;
        ImageBadgeView os_img;
    }

    private String getUpperCase(String notUpper) {
        return notUpper.toUpperCase();

    }

    @Override
    public int getCount() {
        return level2list.size();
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
        Holder holder = new Holder();
        final String itemName = level2list.get(position).getName();
        // Row 0 shows the leaflet count, row 1 product booklets, row 2 parts bulletins and row 3
        // exploded views; a list longer than the filled slots throws IndexOutOfBoundsException.
        Integer count = AppUtils.numericValues.get(position);

        // A fresh row is inflated on each call and convertView is ignored, so rows are never
        // recycled.
        rowView = inflater.inflate(R.layout.new_menu_item, null);
        holder.os_text = (TextView) rowView.findViewById(R.id.tv_logo_name);
        holder.os_img = (ImageBadgeView) rowView.findViewById(R.id.iv_logo);
        holder.os_img.setBadgeValue(count);
        holder.os_text.setText(itemName);
        Picasso.get().load(level2list.get(position).getIconPath()).into(holder.os_img);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;

                // Matches the row's display name exactly, including case and spacing; a name that
                // matches none of the four cases makes the tap do nothing.
                switch (itemName) {

                    case "Exploded View":

                        // Both lists are cleared before each query so they hold only this group's
                        // rows, and they stay parallel, with one row's icon path and PDF path at
                        // the same index.
                        AppUtils.pendingValues.clear();
                        AppUtils.selectedValues.clear();
                        SQLiteDatabase mydatabase = context.openOrCreateDatabase("KnowledgeCenter.db",
                                Context.MODE_PRIVATE, null);

                        try {
                            // The group comes from AppUtils.lastMessage, set by level1Adapter when
                            // the group was tapped.
                            cursor = mydatabase.rawQuery("SELECT * FROM exploded_view WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                            cursor.moveToFirst();
                            // Collects every matching row in query order; on an empty result
                            // isAfterLast is already true, so the loop never runs and both lists
                            // stay empty.
                            while (!cursor.isAfterLast()) {
                                // getColumnIndex returns -1 when a column is missing, which makes
                                // getString throw; the empty catch then leaves the lists holding
                                // the rows read so far.
                                AppUtils.pendingValues.add(cursor.getString(cursor.getColumnIndex("Icon_Path")));
                                AppUtils.selectedValues.add(cursor.getString(cursor.getColumnIndex("Pdf_Path")));
                                cursor.moveToNext();
                            }
                            Log.d("message", "msg" + String.valueOf(cursor));
                        } catch (Exception e) {
                        } finally {
                            // The cursor and database are closed on both success and failure, and
                            // Level3 is still started afterwards.
                            if (cursor != null) {
                                cursor.close();
                            }
                            mydatabase.close();
                        }
                        // lastAddress records which kind was chosen, as the exact row name.
                        AppUtils.lastAddress = itemName;
                        intent = new Intent(context, Level3.class);
                        context.startActivity(intent);
                        break;
                    // Same steps as the exploded view case, run against the parts_bulletin table.
                    case "Parts Bulletin":

                        AppUtils.pendingValues.clear();
                        AppUtils.selectedValues.clear();
                        SQLiteDatabase mydatabase1 = context.openOrCreateDatabase("KnowledgeCenter.db",
                                Context.MODE_PRIVATE, null);

                        try {
                            cursor = mydatabase1.rawQuery("SELECT * FROM parts_bulletin WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                AppUtils.pendingValues.add(cursor.getString(cursor.getColumnIndex("Icon_Path")));
                                AppUtils.selectedValues.add(cursor.getString(cursor.getColumnIndex("Pdf_Path")));
                                cursor.moveToNext();
                            }
                            Log.d("message", "msg" + String.valueOf(cursor));
                        } catch (Exception e) {
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                            mydatabase1.close();
                        }
                        AppUtils.lastAddress = itemName;
                        intent = new Intent(context, Level3.class);
                        context.startActivity(intent);
                        break;
                    // Same steps again, run against the product_booklet table.
                    case "Product Booklet":

                        AppUtils.pendingValues.clear();
                        AppUtils.selectedValues.clear();
                        SQLiteDatabase mydatabase2 = context.openOrCreateDatabase("KnowledgeCenter.db",
                                Context.MODE_PRIVATE, null);

                        try {
                            cursor = mydatabase2.rawQuery("SELECT * FROM product_booklet WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                AppUtils.pendingValues.add(cursor.getString(cursor.getColumnIndex("Icon_Path")));
                                AppUtils.selectedValues.add(cursor.getString(cursor.getColumnIndex("Pdf_Path")));
                                cursor.moveToNext();
                            }
                            Log.d("message", "msg" + String.valueOf(cursor));
                        } catch (Exception e) {
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                            mydatabase2.close();
                        }
                        AppUtils.lastAddress = itemName;
                        intent = new Intent(context, Level3.class);
                        context.startActivity(intent);
                        break;
                    // Leaflet rows supply only Icon_Path, so selectedValues stays empty after the
                    // clear below and only pendingValues is filled.
                    case "Leaflet":

                        AppUtils.pendingValues.clear();
                        AppUtils.selectedValues.clear();
                        SQLiteDatabase mydatabase3 = context.openOrCreateDatabase("KnowledgeCenter.db",
                                Context.MODE_PRIVATE, null);

                        try {
                            cursor = mydatabase3.rawQuery("SELECT * FROM leaflet WHERE Product_Group = ?", new String[]{String.valueOf(AppUtils.lastMessage)});
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                AppUtils.pendingValues.add(cursor.getString(cursor.getColumnIndex("Icon_Path")));
                                cursor.moveToNext();
                            }
                            Log.d("message", "msg" + String.valueOf(cursor));
                        } catch (Exception e) {
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                            mydatabase3.close();
                        }
                        AppUtils.lastAddress = itemName;
                        intent = new Intent(context, Level3.class);
                        context.startActivity(intent);
                        break;

                }
            }
        });

        return rowView;
    }
}
