/*
 * Backs a list of product bulletins in which each row shows a label and a remotely loaded image,
 * and tapping a row opens that bulletin's document in an external viewer. Row count and images
 * come from the list passed as prgmName, and labels come from the list passed as imageUrl. The
 * document path comes from the response's bulletin list at the same position, so all three must
 * stay index-aligned.
 */
package com.melrivik.digiparts.models.CVP;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.config.ServiceSettings;

public class ProductBulletinsProductAdapter extends BaseAdapter {

    /**
     * Static, so each new adapter replaces the inflater used by every instance with one from its
     * own context.
     */
    private static LayoutInflater inflater = null;
    ProductBulAlfrescoCvpResponse productBulAlfrescoCvpResponse;
    ArrayList<String> productUrls;
    ArrayList<String> productName;
    Context context;

    public class Holder {
        TextView os_text;
        ImageView os_img;
    }

    public ProductBulletinsProductAdapter(Context mMainActivity, List<String> prgmName,
                                          List<String> imageUrl, ProductBulAlfrescoCvpResponse alfrescoCvpResponse) {

        // Both casts require callers to pass ArrayList instances; any other List implementation
        // throws ClassCastException here.
        productUrls = (ArrayList<String>) prgmName;
        productName = (ArrayList<String>) imageUrl;

        context = mMainActivity;
        productBulAlfrescoCvpResponse = alfrescoCvpResponse;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return productUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so row views are never
        // reused.
        Holder holder = new Holder();
        View rowView = null;
        try {
            rowView = inflater.inflate(R.layout.menu_item, null);
            holder.os_text = (TextView) rowView.findViewById(R.id.textView);
            holder.os_img = (ImageView) rowView.findViewById(R.id.imageView);
            holder.os_text.setText(productName.get(position));
            Picasso.get().load(productUrls.get(position)).into(holder.os_img);

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The path of the bulletin at this row's position is appended to the fixed
                    // document base and passed through ServiceSettings.url before parsing; this
                    // runs at click time, outside the try block below.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceSettings.url("https://docs.example/alfresco/d/d/workspace/SpacesStore/".concat(productBulAlfrescoCvpResponse.getData().getProductbulletins().getData().get(position).getUrl()))));
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
        // Exceptions during binding are swallowed, so this returns null if inflation failed, or a
        // partly bound row if a later step failed.
        return rowView;
    }

}
