/*
 * Fills each cart row of a list from a CartItem: quantity, rate, part number, a mode icon,
 * discount, a stock icon, a rounded total, at most one GST line and the HSN code. The adapter
 * keeps a reference to the caller's list, not a copy, and reads it again on every call, so
 * positions index that list directly. The delete icon passes its row's position to
 * DailyCalls.removeTheItemList.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.calls.DailyCalls;

import java.math.BigDecimal;
import java.util.List;

public class CartListAdapter extends BaseAdapter {
    private Context context;
    private List<CartItem> items;

    public CartListAdapter(Context context, List<CartItem> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reads the list's size at each call, so additions and removals made elsewhere are counted
        // on the next query.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf finds the first element equal to this one, and CartItem does not override
        // equals, so this compares identity. The id therefore matches the position unless the same
        // object also sits earlier; one object at 0 and 2 gives id 0 for position 2.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against the parent for its layout params but not attached, since the list
            // attaches it.
            vi = inflater.inflate(R.layout.list_row, parent, false);
        }
        TextView textPartNo = (TextView) vi
                .findViewById(R.id.tv_partnumber2);
        TextView dicountTextView = (TextView) vi
                .findViewById(R.id.discount_value);
        TextView textQty = (TextView) vi.findViewById(R.id.tv_qty2);
        TextView textRate = (TextView) vi.findViewById(R.id.tv_rate2);
        TextView taxPercentageLabel = (TextView) vi.findViewById(R.id.gst_code);
        TextView taxPercentageValue = (TextView) vi.findViewById(R.id.gst_val);
        TextView hsnCodeLabel = (TextView) vi.findViewById(R.id.hsn_code);
        TextView hsnCodeValue = (TextView) vi.findViewById(R.id.hsn_code_val);
        TextView textTotPayment = (TextView) vi.findViewById(R.id.tv_totalpay2);
        ImageView imgModeOfEntry = (ImageView) vi.findViewById(R.id.im_modeOfEntry);
        ImageView imgDelete = (ImageView) vi.findViewById(R.id.im_delete2);
        ImageView imgValidPartNumber = (ImageView) vi.findViewById(R.id.imgView_validPartNumber);
        // Concatenation turns the int into text; passing a bare int to setText would be read as a
        // resource id.
        textQty.setText(items.get(position).getQuantity() + "");
        textRate.setText(Double.toString(items.get(position).getRate()));
        textPartNo.setText(items.get(position).getPartNumber());
        // A null item, a null source or any other source hides the mode icon but keeps its space,
        // because it uses INVISIBLE rather than GONE.
        if (items.get(position) != null && items.get(position).getSource() != null &&
                items.get(position).getSource().equalsIgnoreCase("fromPartRecom"))
        {
            imgModeOfEntry.setVisibility(View.VISIBLE);
            if (items.get(position).getRecommendationType().equalsIgnoreCase("FrequentlyPurchased"))
                imgModeOfEntry.setBackgroundResource(R.drawable.freq_purch);
            else
                imgModeOfEntry.setBackgroundResource(R.drawable.freq_vist);
        } else {
            imgModeOfEntry.setVisibility(View.INVISIBLE);
        }
        // An absent or empty discount shows "0" so no recycled discount text remains.
        if (items.get(position)!=null && items.get(position) != null && items.get(position).getDiscountText() != null
                && !items.get(position).getDiscountText().isEmpty()){
            dicountTextView.setText(items.get(position).getDiscountText());
        }
        else {
            dicountTextView.setText(0+"");
        }
        // The stock icon is always shown; only its image depends on inStock.
        imgValidPartNumber.setVisibility(View.VISIBLE);
        if(items.get(position).isInStock()){
            imgValidPartNumber.setImageResource(R.drawable.in_stock);
        } else {
            imgValidPartNumber.setImageResource(R.drawable.correct_mark);
        }
        // Rounded half up to two places, so 12.345 becomes 12.35 and 12.344 becomes 12.34. A null
        // total is caught, and the field is cleared.
        try {
            textTotPayment.setText(items.get(position).getTotalAmount().setScale(2, BigDecimal.ROUND_HALF_UP)+"" );
        }catch (Exception e){
            textTotPayment.setText("");
        }
        // The position is stored on the view and read back when touched, so the listener removes
        // the row this view was last bound to. The row is removed only on a completed tap.
        imgDelete.setTag(position);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailyCalls.removeTheItemList((int) imgDelete.getTag());
            }
        });
        // Tax is checked in the order CGST, IGST, UGST, and only the exact text "0.00" counts as
        // zero, so "0" still shows. With prefix "9", separator "%" and value "9" the text is
        // "9%/9%". If none apply, the label and value are cleared.
        String separator = items.get(position).getGstSeparator();
        if (!TextUtils.isEmpty(items.get(position).getCgstValue()) && !(items.get(position).getCgstValue().equals("0.00"))) {
            taxPercentageLabel.setText("CGST/SGST : ");
            taxPercentageValue.setText(items.get(position).getGstPrefix()
                    + separator + "/" + items.get(position).getCgstValue() + separator);
        } else if (!TextUtils.isEmpty(items.get(position).getIgstRate()) && !(items.get(position).getIgstRate().equals("0.00"))) {
            taxPercentageLabel.setText("IGST : ");
            // IGST shows a single rate with no prefix, so "18" with "%" gives "18%".
            taxPercentageValue.setText("" + items.get(position).getIgstRate() + separator);
        }
        else if (!TextUtils.isEmpty(items.get(position).getUgstRate()) && !(items.get(position).getUgstRate().equals("0.00"))) {
            taxPercentageLabel.setText("CGST/UGST : ");
            taxPercentageValue.setText("" + items.get(position).getGstPrefix()
                    + separator + "/"  + items.get(position).getUgstRate() + separator);
        } else {
            taxPercentageLabel.setText("");
            taxPercentageValue.setText("");
        }
        // Without an HSN code the label is hidden and the value is cleared.
        if (!TextUtils.isEmpty(items.get(position).getHsnCode())) {
            hsnCodeLabel.setVisibility(View.VISIBLE);
            hsnCodeValue.setText(items.get(position).getHsnCode());
        }else{
            hsnCodeLabel.setVisibility(View.INVISIBLE);
            hsnCodeValue.setText("");
        }

        // Returns the recycled view when one was given, otherwise the freshly inflated row.
        return vi;
    }
}
