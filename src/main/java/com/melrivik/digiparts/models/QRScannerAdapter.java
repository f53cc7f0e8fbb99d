/*
 * Shows a list of coupon strings in a RecyclerView, one TextView per row. The caller's list is
 * kept by reference, so changes to it need a notify call before they appear.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;

import java.util.List;

public class QRScannerAdapter extends RecyclerView.Adapter<QRScannerAdapter.ViewHolder> {

    private List<String> items;
    private LayoutInflater inflater;

    public QRScannerAdapter(Context context, List<String> coupons) {
        inflater = LayoutInflater.from(context);
        this.items = coupons;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row text is the list entry itself, with no formatting.
        holder.tvCoupan.setText(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_qrcode_coupan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, unlike PredictiveAnalyticsAdapter's holder, so it holds no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCoupan)
        TextView tvCoupan;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills tvCoupan through QRScannerAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
