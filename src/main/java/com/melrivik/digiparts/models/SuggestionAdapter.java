/*
 * Supplies string suggestions from a list, narrowing them with a case-insensitive substring
 * filter. ArrayAdapter keeps the caller's list as its contents, while a copy taken at construction
 * stays as the full set every filter pass searches. performFiltering builds the matches and
 * publishResults replaces the adapter's contents with them; getView shows each item in a row
 * inflated from the given layout.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends ArrayAdapter<String> {

    private Context context;
    private int resource;
    private List<String> items, allItems, filteredItems;

    public SuggestionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, 0, objects);
        this.context = context;
        this.resource = textViewResourceId;

        this.items = objects;
        // A snapshot, because clear and addAll later change the caller's list in place; without it
        // a second search could only see the previous matches.
        allItems = new ArrayList<>(objects);
        filteredItems = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resource, parent, false);
        }

        String str = items.get(position);
        if (str != null && convertView instanceof TextView)
            ((TextView) convertView).setText(str);

        return convertView;
    }

    // Case-insensitive substring match against the full, unfiltered list
    Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            if (constraint != null) {
                filteredItems = new ArrayList<>();
                for (String str : allItems) {
                    // For example, with "Brake Pad", "Pad Kit" and "Oil", the constraint "PAD"
                    // keeps the first two.
                    if (str.toLowerCase().contains(constraint.toString().toLowerCase()))
                        filteredItems.add(str);
                }

                FilterResults results = new FilterResults();
                results.values = filteredItems;
                results.count = filteredItems.size();
                return results;

            } else if (items != null) {

                // A null constraint returns the current contents unchanged, not the full list.
                FilterResults results = new FilterResults();
                results.values = items;
                results.count = items.size();
                return results;

            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // With no match the previous suggestions stay as they were.
            if (results != null && results.count > 0) {

                // Copied first because results.values can be the adapter's own list, which clear
                // would otherwise empty before addAll reads it.
                ArrayList<String> dataArray = new ArrayList<>((ArrayList<String>) results.values);
                SuggestionAdapter.this.clear();
                SuggestionAdapter.this.addAll(dataArray);
                SuggestionAdapter.this.notifyDataSetChanged();
            }
        }

    };
}
