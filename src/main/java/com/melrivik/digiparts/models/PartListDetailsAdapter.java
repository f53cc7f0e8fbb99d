/*
 * Lists PartListDetail records in a RecyclerView using the list_item_part_alternate_dialog row
 * layout. Each row shows part number, description, category, MRP and reason code. RecyclerView
 * inflates rows through onCreateViewHolder, where ButterKnife binds the holder's views, then fills
 * them per position in onBindViewHolder. The adapter takes no click handler and sets no listener,
 * so rows only display data.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;

import java.util.List;

public class PartListDetailsAdapter extends RecyclerView.Adapter<PartListDetailsAdapter.ViewHolder>{
    private List<PartListDetail> items;
    private LayoutInflater inflater;

    public PartListDetailsAdapter(Context context, List<PartListDetail> items) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference and must not be null, since getItemCount and
        // onBindViewHolder read it directly.
        this.items = items;
    }

    @Override
    public PartListDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.list_item_part_alternate_dialog, parent, false);

        return new PartListDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartListDetailsAdapter.ViewHolder holder, int position) {
        // get the object by passing the right position, usually from an array list
        PartListDetail item = items.get(position);

        holder.tvPartNumber.setText(item.getPartNumber());
        holder.tvPartDesc.setText(item.getPartDesc());
        holder.tvPartsCategory.setText(item.getPartsCategory());
        // String.valueOf makes setText receive text. If the value were an int, setText would treat
        // it as a string resource id.
        holder.tvMRP.setText(String.valueOf(item.getMrp()));
        holder.tvReasonCode.setText(item.getReasonCode());

        // Both rows are made visible on every bind, whatever visibility the inflated layout gives
        // them, so each row always shows both of them.
        holder.clRow4.setVisibility(View.VISIBLE);
        holder.clRow3.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPartNumber)
        TextView tvPartNumber;

        @BindView(R.id.tvPartDesc)
        TextView tvPartDesc;

        @BindView(R.id.tvPartsCategory)
        TextView tvPartsCategory;

        @BindView(R.id.tvMRP)
        TextView tvMRP;

        @BindView(R.id.tvReasonCode)
        TextView tvReasonCode;

        @BindView(R.id.clRow4)
        ConstraintLayout clRow4;

        @BindView(R.id.clRow3)
        ConstraintLayout clRow3;


        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }
}
