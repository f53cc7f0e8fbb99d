/*
 * Feeds an expandable list with one header row per group and one detail row per child item. The
 * adapter keeps the caller's group list and group-to-children map by reference and looks children
 * up by group object, so each group in the list needs a list in the map. Rows reuse convertView
 * when one is offered, and a view holder stored in the view's tag means lookups by id run only on
 * first inflation. Each child bind maps the customer type through the label map and shows or hides
 * the order and payment views by role. Each group bind draws the name, the circle text and an
 * arrow that reflects expansion.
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

import app.util2.AppUtils;

public class DcrExpandableAdapter extends BaseExpandableListAdapter {

    boolean arrowsEnabled = true;
    int lastGroupIndex = 0;
    private Context context;
    private List<DcrGroup> groups;
    /**
     * Keyed by group object. getChild and getChildrenCount first resolve groups.get(position) and
     * then read its entry here, so every group in the list must have an entry.
     */
    private HashMap<DcrGroup, List<DcrChildItem>> childrenByGroup;
    /**
     * Maps a customer type code to display text. A code without an entry yields null, which a
     * TextView shows as empty text.
     */
    private HashMap<String, String> labelMap;

    /**
     * The collections are stored, not copied. Changes made to them later appear on the next bind,
     * but the list redraws only after notifyDataSetChanged.
     */
    public DcrExpandableAdapter(Context context, List<DcrGroup> groups,
                                HashMap<DcrGroup, List<DcrChildItem>> childrenByGroup, HashMap<String, String> labelMap) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.labelMap = labelMap;
    }

    /**
     * Shows the arrow only for groups that have children. INVISIBLE rather than GONE keeps the
     * arrow's space in the layout. Expanded groups get the up arrow and collapsed ones the down
     * arrow.
     */
    private void setArrowState(int groupPosition, boolean isExpanded, GroupViewHolder holder) {
        if (getChildrenCount(groupPosition) == 0) {
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setImageResource(isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Position resolves to a group, the group to its list, then the index into that list. For
        // example, group 1, child 2 reads the third item of the second group's list.
        return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    /**
     * Ids are plain positions and are unique only within a group. Because hasStableIds returns
     * false, the list does not rely on them across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The inflater is fetched on every bind but is used only when no recycled view is offered.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final DcrChildItem item = (DcrChildItem) getChild(groupPosition, childPosition);
        final ChildViewHolder holder;
        // A recycled view already carries its holder in its tag, so findViewById runs only for
        // newly inflated rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mis_dcr_expanded_child_item, null);
            holder = new ChildViewHolder();
            holder.customerTypeView = (TextView) convertView.findViewById(R.id.tv_dcr_details_cust_type_val);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_dcr_details_date);
            holder.hubView = (TextView) convertView.findViewById(R.id.tv_dcr_details_hub_val);
            holder.nextCallDateView = (TextView) convertView.findViewById(R.id.tv_dcr_details_next_call_date_val);
            holder.orderValueValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_order_value_val);
            holder.orderValueView = (TextView) convertView.findViewById(R.id.tv_dcr_details_order_value);
            holder.paymentValueValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_payment_value_val);
            holder.paymentValueView = (TextView) convertView.findViewById(R.id.tv_dcr_details_payment_value);
            holder.priceValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_price_val);
            holder.availabilityValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_availability_val);
            holder.orderValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_order_val);
            holder.orderView = (TextView) convertView.findViewById(R.id.tv_dcr_details_order);
            holder.technicalValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_technical_val);
            holder.emitrCouponValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_emitr_coupon_val);
            holder.qualityClaimValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_quality_claim_val);
            holder.alFleetSizeValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_al_fleet_size_val);
            holder.jobsPerMonthValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_jobs_per_month_val);
            holder.alBusinessValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_al_business_val);
            holder.counterBusinessValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_counter_business_val);
            holder.scannedCouponsValView = (TextView) convertView.findViewById(R.id.tv_dcr_details_scanned_coupons_val);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Order and payment fields are hidden for this role
        if (AppUtils.isSRole(context)) {
            holder.paymentValueValView.setVisibility(View.GONE);
        } else {
            holder.paymentValueValView.setVisibility(View.VISIBLE);
        }
        // The five caption and order views copy whatever visibility was just set on
        // paymentValueValView, so the role check above must run first. Because this runs on every
        // bind, a recycled row hidden for one role is reset when it is reused for another.
        holder.paymentValueView.setVisibility(holder.paymentValueValView.getVisibility());
        holder.orderValueValView.setVisibility(holder.paymentValueValView.getVisibility());
        holder.orderValueView.setVisibility(holder.paymentValueValView.getVisibility());
        holder.orderValView.setVisibility(holder.paymentValueValView.getVisibility());
        holder.orderView.setVisibility(holder.paymentValueValView.getVisibility());

        holder.customerTypeView.setSelected(true);
        // Customer type text comes from the label map rather than from the item's raw value.
        holder.customerTypeView.setText(labelMap.get(item.getCustomerType()));

        holder.dateView.setSelected(true);
        holder.dateView.setText(item.getDate());

        holder.hubView.setSelected(true);
        holder.hubView.setText(item.getHub());

        holder.nextCallDateView.setSelected(true);
        holder.nextCallDateView.setText(item.getNextCallDate());

        holder.orderValueValView.setSelected(true);
        holder.orderValueValView.setText(item.getOrderValue());

        holder.paymentValueValView.setText(item.getPaymentValue());

        holder.priceValView.setSelected(true);
        holder.priceValView.setText(item.getPrice());

        holder.availabilityValView.setSelected(true);
        holder.availabilityValView.setText(item.getAvailability());

        holder.orderValView.setSelected(true);
        holder.orderValView.setText(item.getOrder());

        holder.technicalValView.setSelected(true);
        holder.technicalValView.setText(item.getTechnical());

        holder.emitrCouponValView.setSelected(true);
        holder.emitrCouponValView.setText(item.getEmitrCoupon());

        holder.qualityClaimValView.setSelected(true);
        holder.qualityClaimValView.setText(item.getQualityClaim());

        holder.alFleetSizeValView.setText(item.getAlFleetSize());

        holder.jobsPerMonthValView.setText(item.getJobsPerMonth());

        holder.alBusinessValView.setText(item.getAlBusiness());

        holder.counterBusinessValView.setSelected(true);
        holder.counterBusinessValView.setText(item.getCounterBusiness());

        holder.scannedCouponsValView.setText(item.getScannedCoupons());

        return convertView;
    }

    /**
     * Counts also come from the map, so a group without an entry throws a NullPointerException
     * here. setArrowState relies on this count to decide the arrow's visibility.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Group ids are simply the group positions.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DcrGroup dcrGroup = (DcrGroup) getGroup(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mis_dcr_expand_groupitem, null);
            holder = new GroupViewHolder();
            holder.arrowView = (ImageView) convertView.findViewById(R.id.img_arrowdownwn);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.circleView = (TextView) convertView.findViewById(R.id.tv_mis_circle);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.nameView.setText(dcrGroup.getFirst());
        holder.circleView.setText(dcrGroup.getSecond());
        // The arrow is recomputed on each bind because a recycled header may come from a group
        // with a different child count or expansion state.
        setArrowState(groupPosition, isExpanded, holder);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child row accepts selection, so child click callbacks on the list fire for it.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a child row's text views once per inflated row. The views without Val in their names
     * are toggled together with their value views by the role rule.
     */
    class ChildViewHolder {
        TextView customerTypeView;
        TextView dateView;
        TextView hubView;
        TextView nextCallDateView;
        TextView orderValueValView;
        TextView orderValueView;
        TextView paymentValueValView;
        TextView paymentValueView;
        TextView priceValView;
        TextView availabilityValView;
        TextView orderValView;
        TextView orderView;
        TextView technicalValView;
        TextView emitrCouponValView;
        TextView qualityClaimValView;
        TextView alFleetSizeValView;
        TextView jobsPerMonthValView;
        TextView alBusinessValView;
        TextView counterBusinessValView;
        TextView scannedCouponsValView;
    }

    /**
     * Caches the arrow, name and circle views of a group header row.
     */
    class GroupViewHolder {
        ImageView arrowView;
        TextView nameView;
        TextView circleView;
    }
}
