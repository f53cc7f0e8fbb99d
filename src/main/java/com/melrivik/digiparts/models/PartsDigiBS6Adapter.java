/*
 * Lists DigibsPart records in a RecyclerView, each list_item_digibs6 row showing part number,
 * description and MRP. RecyclerView creates holders through onCreateViewHolder, whose constructor
 * binds views with ButterKnife. It fills one holder per position in onBindViewHolder, up to
 * getItemCount. A tap on a row passes the value shown in tvPartNumber to the PartsAnalysis given
 * at construction.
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

import parts.DigibsPart;

import java.util.List;

public class PartsDigiBS6Adapter extends RecyclerView.Adapter<PartsDigiBS6Adapter.ViewHolder>{
    private List<DigibsPart> items;
    private LayoutInflater inflater;
    /**
     * Receives the search call from row taps, so it must be non-null before any row is clicked.
     */
    private PartsAnalysis analysis;

    public PartsDigiBS6Adapter(Context context, List<DigibsPart> items,  PartsAnalysis analysis) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.analysis = analysis;
    }

    @Override
    public PartsDigiBS6Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.list_item_digibs6, parent, false);

        return new PartsDigiBS6Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartsDigiBS6Adapter.ViewHolder holder, int position) {
        // get the object by passing the right position, usually from an array list
        DigibsPart item = items.get(position);

        holder.tvPartNumber.setText(item.getMatnr());
        holder.tvPartDesc.setText(item.getMaktx());
        // String.valueOf hands setText text. If getMrp returned an int, setText(int) would look it
        // up as a resource id.
        holder.tvMRP.setText(String.valueOf(item.getMrp()));

        // The listener is set anew on each bind and captures the item rather than the position, so
        // a recycled row searches for what it currently shows.
        holder.itemView.setOnClickListener((view) -> onItemClick(item, view));

    }

    private void onItemClick(DigibsPart item, View view) {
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

        @BindView(R.id.tvMRP)
        TextView tvMRP;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
