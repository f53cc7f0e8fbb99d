/*
 * Backs a list or grid of product tiles: each row shows a caption and a Picasso-loaded image taken
 * from two parallel string lists. Tapping a row fires an ACTION_VIEW intent for a document whose
 * path comes from the schemes-and-offers entry at the same index in an
 * AppManualAlfrescoCvpResponse. getCount reads only the image URL list, so the lists and the
 * response data must line up by index.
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

public class ExplodedViewProductAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> productUrls;
    ArrayList<String> productName;
    AppManualAlfrescoCvpResponse explodedViewAlfrescoCvpResponse;
    /**
     * Static, so every instance shares one inflater and each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;

    public ExplodedViewProductAdapter(Context mainActivity, List<String> prgmNameList, List<String> prgmImages, AppManualAlfrescoCvpResponse explodedViewAlfrescoCvpResponse) {
        // The first list feeds image loading and the second the captions; both casts throw
        // ClassCastException unless the caller passes ArrayList instances.
        this.productUrls = (ArrayList<String>) prgmNameList;
        this.productName = (ArrayList<String>) prgmImages;
        this.context = mainActivity;
        this.explodedViewAlfrescoCvpResponse = explodedViewAlfrescoCvpResponse;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Row count comes from the image URL list alone, so productName must hold at least as many
        // entries.
        return productUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed index, not list data.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call inflates a fresh row and Holder. If a step
        // throws, the empty catch returns rowView as it stands: null when inflation failed,
        // otherwise the partly filled row.
        View rowView = null;
        try {
            Holder holder = new Holder();
            rowView = inflater.inflate(R.layout.menu_item, null);
            holder.os_text = (TextView) rowView.findViewById(R.id.textView);
            holder.os_img = (ImageView) rowView.findViewById(R.id.imageView);
            holder.os_text.setText(productName.get(position));
            Picasso.get().load(productUrls.get(position)).into(holder.os_img);
            final int clickedPosition = position;
            // The listener runs later, outside this try, so a row position beyond the response's
            // schemes-and-offers data list throws there with nothing to catch it.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click opens the scheme document at the clicked row's position
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceSettings.url("https://cms.example/alfresco/d/d/workspace/SpacesStore/".concat(explodedViewAlfrescoCvpResponse.getData().getSchemesandoffers().getData().get(clickedPosition).getUrl()))));
                    context.startActivity(browserIntent);
                }
            });
        } catch (Exception alfrescoCvpResponse) {
        }

        return rowView;
    }
}
