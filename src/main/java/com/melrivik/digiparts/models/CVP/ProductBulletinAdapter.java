/*
 * Renders product bulletin tiles from two parallel arrays, caption and image URL. A tap starts
 * ProductBulletinProduct with the tapped caption and the whole ProductBulAlfrescoCvpResponse as
 * extras.
 */
package com.melrivik.digiparts.models.CVP;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.fragments.cvp.ProductBulletinProduct;
import com.squareup.picasso.Picasso;

public class ProductBulletinAdapter extends BaseAdapter {

    Context context;
    String[] imageId;
    String[] result;
    ProductBulAlfrescoCvpResponse productBulAlfrescoCvpResponse;
    private static LayoutInflater inflater = null;

    /**
     * Images come before names in the parameter list; both are String[], so swapped arguments
     * still compile and show URLs as captions.
     */
    public ProductBulletinAdapter(Context mainActivity, String[] prgmImages, String[] prgmNameList,ProductBulAlfrescoCvpResponse productBulAlfrescoCvpResponse) {
        this.result = prgmNameList;
        this.imageId = prgmImages;
        this.productBulAlfrescoCvpResponse = productBulAlfrescoCvpResponse;
        context = mainActivity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Row count follows the name array; imageId must be at least as long or getView throws
        // ArrayIndexOutOfBoundsException.
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView os_text;
        ImageView os_img;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // No try block here, unlike the other two adapters, so a failed lookup propagates to the
        // list view. Each call inflates a new row and ignores convertView.
        Holder holder = new Holder();

        View rowView = inflater.inflate(R.layout.menu_item, null);
        holder.os_text = (TextView) rowView.findViewById(R.id.textView);
        holder.os_img = (ImageView) rowView.findViewById(R.id.imageView);

        holder.os_text.setText(result[position]);

        Picasso.get().load(imageId[position]).into(holder.os_img);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context , ProductBulletinProduct.class);
                intent.putExtra("message",result[position]);
                // Passed as Serializable, so the whole response graph is serialized into the
                // intent, including every section, not just the tapped bulletin.
                intent.putExtra("PRODUCT",productBulAlfrescoCvpResponse);
                context.startActivity(intent);
            }
        });

        return rowView;
    }

}
