/*
 * Fills stock popup rows from PartStock items with branch code, branch location and total stock as
 * a whole number. Each new row gets a StockViewHolder saved as its tag, and recycled rows reuse
 * it, so the three lookups happen once per row.
 */
package com.melrivik.digiparts.models;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.al.digipartsprd2.R;

import java.util.List;

public class StockAdapter extends ArrayAdapter<PartStock> {
    private Context context;
    private List<PartStock> items;

    /**
     * Caches the three text views of one row so a recycled row skips findViewById.
     */
    static class StockViewHolder {
        TextView branchCodeView;
        TextView branchNameView;
        TextView stockView;
    }

    public StockAdapter(Context context, List<PartStock> items) {
        super(context, R.layout.parts_stock_popup_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        StockViewHolder viewHolder = null;

        if (rowView == null) {
            // The context must be an Activity, since its layout inflater is taken through a cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.parts_stock_popup_item, parent, false);

            viewHolder = new StockViewHolder();
            viewHolder.branchCodeView = (TextView) rowView.findViewById(R.id.tv_branch_code);
            viewHolder.branchNameView = (TextView) rowView.findViewById(R.id.tv_branch_name);
            viewHolder.stockView = (TextView) rowView.findViewById(R.id.tv_stock);
            rowView.setTag(viewHolder);
        } else {
            // Relies on every row having been tagged in the branch above.
            viewHolder = (StockViewHolder) convertView.getTag();
        }

        viewHolder.branchCodeView.setText(items.get(position).getStockBranch());
        viewHolder.branchNameView.setText(items.get(position).getStockLocation());
        // Cleared before parsing so an empty or bad value does not leave the previous item's count
        // on a recycled row.
        viewHolder.stockView.setText("");
        try {
            // Fractional stock is truncated toward zero, so "12.7" shows 12. An empty value leaves
            // the stock text blank, and an unparseable one shows a toast each time the row
            // binds.
            if (!TextUtils.isEmpty(items.get(position).getTotalStock()))
                viewHolder.stockView.setText("" + Double.valueOf(items.get(position).getTotalStock()).intValue());
        }catch (Exception e){
            // Any parse failure, including NumberFormatException, lands here, and the stock text
            // stays cleared.
            Toast.makeText(context, "Stock quantity is invalid", Toast.LENGTH_LONG).show();
        }

        return rowView;
    }
}
