/*
 * Lists KitPart records in a RecyclerView with list_item_parts_kit rows showing getMatnr,
 * getMaktx, the getKitDet text and MRP. onCreateViewHolder inflates a row, and ButterKnife binds
 * its views. onBindViewHolder fills those views for one position. No click listener is set, so
 * rows only display data.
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

import parts.KitPart;

import java.util.List;

public class PartsKitsAdapter extends RecyclerView.Adapter<PartsKitsAdapter.ViewHolder>{
    private List<KitPart> items;
    private LayoutInflater inflater;

    public PartsKitsAdapter(Context context, List<KitPart> items) {
        this.inflater = LayoutInflater.from(context);
        // The list is held by reference, not copied. It must be non-null, because getItemCount
        // reads its size directly.
        this.items = items;
    }

    @Override
    public PartsKitsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.list_item_parts_kit, parent, false);

        return new PartsKitsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartsKitsAdapter.ViewHolder holder, int position) {
        // get the object by passing the right position, usually from an array list
        KitPart item = items.get(position);

        holder.tvPartNumber.setText(item.getMatnr());
        holder.tvPartDesc.setText(item.getMaktx());
        // The kit details go into a single TextView exactly as getKitDet returns them, with no
        // formatting here.
        holder.tvKitParts.setText(item.getKitDet());
        // String.valueOf passes text, so setText does not take an int MRP as a resource id.
        holder.tvMRP.setText(String.valueOf(item.getMrp()));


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

        @BindView(R.id.tvKitParts)
        TextView tvKitParts;

        @BindView(R.id.tvMRP)
        TextView tvMRP;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }
}
