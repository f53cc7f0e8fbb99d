/*
 * Drives an expandable order-status list. Each group is an ItemDetails shown with its order
 * fields, a date and an arrow. Its children are OrderStatusChildItem rows of dealer and status,
 * looked up in childMap by that group object. Group and child ids are plain positions, and both
 * kinds of view are recycled, so every visibility and text is reset on each bind.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digipartsprd2.R;

import java.util.HashMap;
import java.util.List;

public class OrderStatusAdapter extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * Every group in groups needs an entry here, because getChild, getChildView and
	 * getChildrenCount call get() or size() on the looked-up list with no null check. Lookup
	 * depends on ItemDetails equality.
	 */
	private HashMap<ItemDetails, List<OrderStatusChildItem>> childMap;
	private List<ItemDetails> groups;

	public OrderStatusAdapter(Context context,
							  List<ItemDetails> groups, HashMap<ItemDetails, List<OrderStatusChildItem>> childMap) {

		super();
		this.context = context;
		this.groups = groups;
		this.childMap = childMap;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childMap.get(groups.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are only positions, in line with hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		OrderStatusChildItem childItem = (OrderStatusChildItem) this
				.getChild(groupPosition, childPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the root layout params from the XML are not applied.
			convertView = inflater.inflate(
					R.layout.fragment_mis_orderstatus_list_childitem, null);
		}
		int childsize = childMap.get(groups.get(groupPosition)).size();
		TextView tvDealer = (TextView) convertView.findViewById(R.id.dealerhead);
		TextView tvStatus = (TextView) convertView
				.findViewById(R.id.statushead);
		// headers are shown only above the first child of a group
		if (childsize > 1 && childPosition > 0) {
			tvDealer.setVisibility(View.GONE);
			tvStatus.setVisibility(View.GONE);
		} else {
			tvDealer.setVisibility(View.VISIBLE);
			tvStatus.setVisibility(View.VISIBLE);
		}
		TextView dealerText = (TextView) convertView
				.findViewById(R.id.tv_dealer);
		TextView statusText = (TextView) convertView.findViewById(R.id.tv_area);
		dealerText.setText(childItem.getDealer());
		statusText.setText(childItem.getStatus());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childMap.get(groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		ItemDetails parentItem = (ItemDetails) this.getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.fragment_orderstatus_listitem, null);
		}

		// A new GroupItem is made on every bind and replaces any tag the recycled view carried. It
		// holds only the arrow for updateArrow.
		GroupItem groupItem = new GroupItem();
		groupItem.arrowIcon = (ImageView) convertView.findViewById(R.id.img_arrowdownwn);
		convertView.setTag(groupItem);

		TextView tvOrderNumberValue = (TextView) convertView.findViewById(R.id.tv_partno);
		TextView tvETAValue = (TextView) convertView.findViewById(R.id.tv_eta_value);
		TextView tvMobileNumberValue = (TextView) convertView.findViewById(R.id.tv_MObnumber_value);
		TextView tvOrderValue = (TextView) convertView.findViewById(R.id.tv_order_value);
		TextView tvOrderQuantityValue = (TextView) convertView.findViewById(R.id.valueTv);
		TextView tvOrderDateValue = (TextView) convertView.findViewById(R.id.tvOrderDateValue);
		// The ItemDetails getters feed views whose ids differ from them: code to tv_order_value,
		// id to tv_partno, name to tv_MObnumber_value, type to tv_eta_value and label to valueTv.
		tvOrderValue.setText(parentItem.getCode());
		tvOrderNumberValue.setText(parentItem.getId());
		tvMobileNumberValue.setText(parentItem.getName());
		tvETAValue.setText(parentItem.getType());
		tvOrderQuantityValue.setText(parentItem.getLabel());

		// yyyyMMdd -> dd-MM-yyyy
		if (parentItem.getRemark() != null && !parentItem.getRemark().isEmpty() && parentItem.getRemark().length() == 8) {
			// substring(6) is the day, (4,6) the month and (0,4) the year. Remarks of any other
			// length clear the date view.
			tvOrderDateValue.setText(parentItem.getRemark().substring(6) + "-" +
					parentItem.getRemark().substring(4,6) + "-" +
					parentItem.getRemark().substring(0,4));
		} else {
			tvOrderDateValue.setText("");
		}
		updateArrow(groupPosition, isExpanded, groupItem);
		return convertView;
	}

	/**
	 * A group with no children hides its arrow but keeps its space. Otherwise the arrow points up
	 * when expanded and down when collapsed.
	 */
	private void updateArrow(int group, boolean isExpanded,
							 GroupItem groupHolder) {
		if (this.getChildrenCount(group) == 0) {
			groupHolder.arrowIcon.setVisibility(View.INVISIBLE);
		} else {
			groupHolder.arrowIcon.setVisibility(View.VISIBLE);
			groupHolder.arrowIcon.setImageResource(isExpanded ? R.drawable.uparrow
					: R.drawable.downarrow);
		}
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		// Every child accepts selection, so child clicks reach the list's listener.
		return true;
	}
}
