/*
 * Lists FgPart records in a RecyclerView with list_item_focus_group rows, each showing getMatnr,
 * getMaktx, getGpname and MRP. onCreateViewHolder inflates a row, and ButterKnife binds the
 * holder's views there. onBindViewHolder fills each row for its position, and getItemCount is the
 * list size. Clicking a row sends the value shown in tvPartNumber to the PartsAnalysis given to
 * the constructor.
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
import com.melrivik.digiparts.fragments.mis.PartsAnalysis;

import parts.FgPart;

import java.util.List;

public class PartsFocusGroupAdapter extends RecyclerView.Adapter<PartsFocusGroupAdapter.ViewHolder>{
    /**
     * This is the caller's own list. It must be non-null, and the adapter must be notified after
     * the caller changes it.
     */
    private List<FgPart> items;
    private LayoutInflater inflater;
    private PartsAnalysis analysis;

    public PartsFocusGroupAdapter(Context context, List<FgPart> items,  PartsAnalysis analysis) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.analysis = analysis;
    }

    @Override
    public PartsFocusGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.list_item_focus_group, parent, false);

        return new PartsFocusGroupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartsFocusGroupAdapter.ViewHolder holder, int position) {
        // get the object by passing the right position, usually from an array list
        FgPart item = items.get(position);

        holder.tvPartNumber.setText(item.getMatnr());
        holder.tvPartDesc.setText(item.getMaktx());
        holder.tvFocusGroup.setText(item.getGpname());
        // String.valueOf makes setText show the value as text rather than resolve an int as a
        // resource id.
        holder.tvMRP.setText(String.valueOf(item.getMrp()));

        // The listener is replaced on every bind and tied to this item, so a recycled row never
        // searches for a record it used to show.
        holder.itemView.setOnClickListener((view) -> onItemClick(item, view));

    }

    private void onItemClick(FgPart item, View view) {
        analysis.search(item.getMatnr());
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

        @BindView(R.id.tvFocusGroup)
        TextView tvFocusGroup;

        @BindView(R.id.tvMRP)
        TextView tvMRP;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }
}
