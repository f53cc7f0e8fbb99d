/*
 * Drives an ExpandableListView in which each entry of groups becomes a header row and expands to
 * exactly one child row. The header shows the redemption's name, mobile, codes, amount and
 * reformatted date. The child row is filled from the ProductSpec mapped to that header object.
 * Both row kinds inflate their layout once, keep the found views in a holder stored as the view's
 * tag, and rebind on every call, so recycled rows show the current position. Tapping the child
 * row's image opens a modal dialog with four more ProductSpec texts.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.al.digipartsprd2.R;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list in which each group is one CouponStatusHeader and its only child is the
 * ProductSpec stored for it in childrenByGroup. The HashMap finds a child through the redemption's
 * equals and hashCode.
 */
public class CouponStatusExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Positions come straight from this list: groupPosition indexes it directly in getGroup,
     * getGroupView and getChildView.
     */
    private List<CouponStatusHeader> groups;
    /**
     * Keyed by the same header objects held in groups; a header with no entry makes getChild
     * return null.
     */
    private HashMap<CouponStatusHeader, ProductSpec> childrenByGroup;
    private Context context;

    /**
     * Keeps the caller's list and map themselves rather than copies, so later changes to them
     * appear when rows are next rebuilt.
     */
    public CouponStatusExpandableAdapter(Context context, List<CouponStatusHeader> groups, HashMap<CouponStatusHeader, ProductSpec> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is just the position; with hasStableIds returning false, the widget does not rely
        // on an id staying with the same header across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 in practice, because each group has a single child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition plays no part: the one child is the map value for the header at
        // groupPosition.
        return childrenByGroup.get(groups.get(groupPosition));
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the widget asks for no group or child views.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, even when the map has no entry for the group.
        return 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A view is inflated only when the inflater is available; the holder is filled and
            // attached as the tag only when a view exists.
            if (inflater != null) {
                view = inflater.inflate(R.layout.list_item_mis_qr_group, viewGroup, false);
            }
            groupViewHolder = new GroupViewHolder();
            if (view != null) {
                groupViewHolder.nameText = view.findViewById(R.id.tvName);
                groupViewHolder.mobileText = view.findViewById(R.id.tvMobileNumber);
                groupViewHolder.customerCodeText = view.findViewById(R.id.tvCustomerCode);
                groupViewHolder.transactionIdText = view.findViewById(R.id.tvTransactionID);
                groupViewHolder.amountText = view.findViewById(R.id.tvAmountRedeem);
                groupViewHolder.redeemingDateText = view.findViewById(R.id.tvRedeemingDate);
                groupViewHolder.arrowImage = view.findViewById(R.id.imgView_arrow);
                view.setTag(groupViewHolder);
            }

        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        CouponStatusHeader couponRedemption = groups.get(groupPosition);
        bindGroupView(groupViewHolder, couponRedemption, isExpanded);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                view = inflater.inflate(R.layout.list_item_mis_qr_child, viewGroup, false);
            }
            childViewHolder = new ChildViewHolder();
            if (view != null) {
                childViewHolder.noCouponsLoadedText = view.findViewById(R.id.tvNoCoupansLoaded);
                childViewHolder.validCountText = view.findViewById(R.id.tvNoOfValidCoupans);
                childViewHolder.invalidCountText = view.findViewById(R.id.tvNoOfInValidCoupans);
                childViewHolder.rejectedCountText = view.findViewById(R.id.tvNoOfRejectedCoupans);
                childViewHolder.expiredCountText = view.findViewById(R.id.tvNoOfExpiredCoupans);
                childViewHolder.invalidMobileCountText = view.findViewById(R.id.tvNoOfInvalidMobileCoupans);
                childViewHolder.validValueText = view.findViewById(R.id.tvNoOfValidValue);
                childViewHolder.invalidValueText = view.findViewById(R.id.tvNoOfInValidValue);
                childViewHolder.rejectedValueText = view.findViewById(R.id.tvNoOfRejectedValue);
                childViewHolder.expiredValueText = view.findViewById(R.id.tvNoOfExpirededValue);
                childViewHolder.invalidMobileValueText = view.findViewById(R.id.tvNoOfInvalidMobileValue);
                childViewHolder.couponStatusImage = view.findViewById(R.id.img_coupon_status);
                view.setTag(childViewHolder);
            }
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        // The child is fetched through the group object, as in getChild, rather than through
        // childPosition.
        ProductSpec productSpec = childrenByGroup.get(groups.get(groupPosition));
        bindChildView(childViewHolder, productSpec);
        return view;
    }

    /**
     * Copies the header's fields into the cached views; the date goes through formatDate, so a
     * value that is not eight characters long shows as empty text.
     */
    private void bindGroupView(GroupViewHolder holder, CouponStatusHeader couponRedemption, boolean isExpanded) {
        holder.nameText.setText(couponRedemption.getName());
        holder.mobileText.setText(couponRedemption.getMobileNumber());
        holder.customerCodeText.setText(couponRedemption.getCustomerCode());
        holder.transactionIdText.setText(couponRedemption.getTransactionId());
        holder.amountText.setText(couponRedemption.getAmountRedeemed());
        holder.redeemingDateText.setText(formatDate(couponRedemption.getRedeemingDate()));
        // The arrow drawable is picked from isExpanded, so it changes each time the widget redraws
        // the header after an expand or collapse.
        holder.arrowImage.setImageResource(isExpanded ? 2131165514 : 2131165340);
    }

    /**
     * View names and the getters they show do not match, e.g. validCountText shows getBrand() and
     * expiredValueText shows getQuantity(); the pairing written below is what appears on screen.
     */
    private void bindChildView(ChildViewHolder holder, final ProductSpec productSpec) {
        holder.noCouponsLoadedText.setText(productSpec.getSerial());
        holder.validCountText.setText(productSpec.getBrand());
        holder.invalidCountText.setText(productSpec.getModel());
        holder.rejectedCountText.setText(productSpec.getProductLine());
        holder.expiredCountText.setText(productSpec.getPrice());
        holder.validValueText.setText(productSpec.getWarrantyNote());
        holder.invalidValueText.setText(productSpec.getGrade());
        holder.rejectedValueText.setText(productSpec.getStock());
        holder.expiredValueText.setText(productSpec.getQuantity());
        holder.invalidMobileCountText.setText(productSpec.getDiscount());
        // A new listener is attached on every bind, and setOnClickListener replaces the old one,
        // so a recycled child row always opens the popup for the spec it currently shows.
        holder.couponStatusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponStatusPopup(productSpec);
            }
        });
    }

    /**
     * Reorders an eight-character yyyyMMdd string: characters 0–3 become the year, 4–5 the month
     * and 6–7 the day, joined as dd-MM-yyyy with hyphens. Any other length, including the empty
     * string, yields "". The argument must be non-null, because length() is called on it first.
     * The characters are not checked to be digits.
     */
    public String formatDate(String couponRedemption) {
        if (couponRedemption.length() == 8) {
            String year = couponRedemption.substring(0, 4);
            String month = couponRedemption.substring(4, 6);
            String date = couponRedemption.substring(6, 8);
            return date + "-" + month + "-" + year;
        } else {
            return "";
        }
    }

    /**
     * Views of one group row, looked up once when the row is inflated and then reused through the
     * view's tag.
     */
    public class GroupViewHolder {
        TextView nameText;
        TextView mobileText;
        TextView customerCodeText;
        TextView transactionIdText;
        TextView amountText;
        TextView redeemingDateText;
        ImageView arrowImage;
    }

    /**
     * Views of one child row, cached the same way; bindChildView decides which getter each of them
     * shows.
     */
    public class ChildViewHolder {
        TextView noCouponsLoadedText;
        TextView validCountText;
        TextView invalidCountText;
        TextView rejectedCountText;
        TextView expiredCountText;
        TextView invalidMobileCountText;
        TextView validValueText;
        TextView invalidValueText;
        TextView rejectedValueText;
        TextView expiredValueText;
        TextView invalidMobileValueText;
        ImageView couponStatusImage;
    }

    /**
     * Does nothing for a null spec. Otherwise it inflates the popup layout and puts it in an
     * AlertDialog that a touch outside does not close. It then fills four text views from
     * getDetails, getExtra, getSummary and getOrigin, shows the dialog, and lets the close icon
     * dismiss it.
     */
    private void showCouponStatusPopup(ProductSpec productSpec) {
        if (productSpec != null)
        {
            //inflate the view for custom alert dialog boxs
            View alertView = View.inflate(context,R.layout.coupan_status_popup,null);
            //building custom dialog box
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The dialog is created from a bare builder and then given the inflated view through
            // setView, before it is shown.
            final AlertDialog dialog = builder.create();
            //setting the view for the dialog box
            dialog.setView(alertView);
            dialog.setCanceledOnTouchOutside(false);

            TextView tv_expired_coupans = alertView.findViewById(R.id.tvExpiredCoupans);
            TextView tv_invalid_coupans = alertView.findViewById(R.id.tvInavlidCoupans);
            TextView tv_rejected_coupans = alertView.findViewById(R.id.tvRejectedCoupans);
            TextView tv_invalid_mobile_coupans = alertView.findViewById(R.id.tvInvalidMobCoupans);
            ImageView iv_close_popup_button = alertView.findViewById(R.id.close);

            tv_expired_coupans.setText(productSpec.getDetails());
            tv_invalid_coupans.setText(productSpec.getExtra());
            tv_rejected_coupans.setText(productSpec.getSummary());
            tv_invalid_mobile_coupans.setText(productSpec.getOrigin());

            // The view with id close gets a listener here and again through iv_close_popup_button
            // below. Both lookups return the same view, and setOnClickListener keeps only the
            // latest listener, so the later one is in effect.
            alertView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            if(!dialog.isShowing())
            {
                dialog.show();
            }

            iv_close_popup_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(dialog.isShowing())
                    {
                        dialog.dismiss();
                    }

                }
            });


        }

    }

}
