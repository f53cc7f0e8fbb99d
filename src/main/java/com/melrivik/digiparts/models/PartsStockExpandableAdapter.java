/*
 * Adapts part stock for an ExpandableListView. The constructor takes the group items from the keys
 * of a map, copies them into a list and sorts that list by part number. Children are found by
 * looking up each group's part number in a second map of stock rows. Group views fill a parts
 * stock card from the group item, and child views fill a row with branch code, location and stock.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.al.digipartsprd2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Parts stock as an expandable list: one group per part number (its card with the total stock),
 * and under it the stock at each plant. Groups are shown in part-number order.
 */
public class PartsStockExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<GroupItem> groups;
    /**
     * Keyed by part number rather than by group item, so every group's part number needs an entry
     * here.
     */
    private final HashMap<String, ArrayList<PartStock>> children;

    public PartsStockExpandableAdapter(Context context, HashMap<GroupItem, ArrayList<PartStock>> groupMap,
                              HashMap<String, ArrayList<PartStock>> children, Fragment fragment) {
        this.context = context;
        this.children = children;
        // Copying the key set gives a list that can be indexed by position; a HashMap's own
        // iteration order is unspecified.
        this.groups = new ArrayList<>(groupMap.keySet());
        // String compareTo orders by character codes, so "10" sorts before "9"; a null part number
        // throws here.
        Collections.sort(groups, (a, b) -> a.getPartNumber().compareTo(b.getPartNumber()));
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no entry in children makes get return null, and size then throws.
        return children.get(groups.get(groupPosition).getPartNumber()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getPartNumber()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is offered; every text view is set below, so a
            // reused card shows no values from its earlier group.
            convertView = LayoutInflater.from(context).inflate(R.layout.cardview_parts_stock, parent, false);
        }
        GroupItem item = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_parts_branchname_text)).setText(item.getBranchName());
        ((TextView) convertView.findViewById(R.id.tv_parts_mrp_text)).setText(item.getMrp());
        ((TextView) convertView.findViewById(R.id.tv_parts_partdescription_text)).setText(item.getDescription());
        ((TextView) convertView.findViewById(R.id.tv_parts_partno_text)).setText(item.getPartNumber());
        ((TextView) convertView.findViewById(R.id.tv_parts_totalstock_text)).setText(item.getTotalStock());
        ((TextView) convertView.findViewById(R.id.tv_parts_partscategory_text)).setText(item.getCategory());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.parts_stock_popup_item, parent, false);
        }
        // Goes through getChild, so the same part-number lookup and its missing-entry failure
        // apply.
        PartStock stock = (PartStock) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_branch_code)).setText(stock.getStockBranch());
        ((TextView) convertView.findViewById(R.id.tv_branch_name)).setText(stock.getStockLocation());
        ((TextView) convertView.findViewById(R.id.tv_stock)).setText(stock.getTotalStock());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
