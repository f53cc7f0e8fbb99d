/*
 * Feeds a list or grid of leaflet tiles: each row takes its caption and a local image file path
 * from an AlfrescoRecord. A click either opens the AlfrescoFile PDF at the same index through an
 * ACTION_VIEW intent or, with no network, hands off to the PdfLinkListener. The record list sets
 * the row count, so the file list must be at least as long for clicks to open anything.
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
import com.melrivik.digiparts.fragments.cvp.LeafletModel;
import com.melrivik.digiparts.fragments.cvp.PdfLinkListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import app.storage2.AlfrescoFile;
import app.storage2.AlfrescoRecord;
import app.util2.NetworkUtils;

import app.config.ServiceSettings;

public class LeafletProductAdapter extends BaseAdapter {

    private Context context;
    private List<LeafletModel> mleafLetsResponseModelList ;
    private List<AlfrescoRecord> mofflineImageModelList  ;
    private List<AlfrescoFile> malfrescoPdfFileModels ;
    private String pdfFile ;
    private  PdfLinkListener mlistener;
    /**
     * Static, so all instances share it and each construction overwrites it.
     */
    private static LayoutInflater inflater = null;
    ImageView home ;

    public LeafletProductAdapter(Context mainActivity, List<AlfrescoRecord> prgmNameList, List<AlfrescoFile> alfrescoFileList, PdfLinkListener listener) {

        this.context = mainActivity;
        this.mofflineImageModelList = prgmNameList;
        this.malfrescoPdfFileModels = alfrescoFileList ;
        this.mlistener = listener ;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Rows follow the record list only; an empty list gives no rows.
        return mofflineImageModelList.size();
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
        View rowView = null;

        try {
            Holder holder = new Holder();

            AlfrescoRecord offlineImageModel = mofflineImageModelList .get(position) ;
            rowView = inflater.inflate(R.layout.menu_item, null);
            holder.os_text = (TextView) rowView.findViewById(R.id.textView);
            holder.os_img = (ImageView) rowView.findViewById(R.id.imageView);

            holder.os_text.setText(offlineImageModel.getName());

            // A local file, not a URL, so Picasso reads the image from disk. A null path makes new
            // File throw NullPointerException, which the outer catch absorbs, leaving the row with
            // its caption but no image or click listener.
            File imageFile = new File(offlineImageModel.getPath()) ;
            Picasso.get().load(imageFile).into(holder.os_img);

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked at click time, not when the row is built.
                    if (NetworkUtils.isNetworkConnected(context)){
                        // Any exception here, such as a position past the file list or no app to
                        // handle the intent, ends the click with no action.
                        try {
                            // Each click opens the PDF at the clicked row's position
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceSettings.url("https://cms.example/alfresco/d/d/workspace/SpacesStore/".concat(malfrescoPdfFileModels .get(position).getPdfFile()))));
                            context.startActivity(browserIntent);
                        }catch (Exception e){

                        }
                    }else {
                        mlistener.pdfLink();
                    }

                }
            });

        } catch (Exception alfrescoCvpResponse) {
        }


        return rowView;
    }

}
