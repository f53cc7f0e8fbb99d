/*
 * Lists locally stored product files: each row shows a product name and an image read from the
 * file's path on disk, and tapping a row opens the LeafletsProduct screen for that product. Rows
 * come from the CvpProductFile list, and the product name given to the constructor is passed along
 * unchanged with every launch.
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
import com.melrivik.digiparts.fragments.cvp.LeafletsProduct;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import app.storage2.CvpProductFile;

public class leafletAdapter extends BaseAdapter {

    /**
     * Static, so every new adapter replaces the inflater shared by all instances.
     */
    private static LayoutInflater inflater = null;
    private View rowView;
    private com.melrivik.digiparts.models.CVP.AlfrescoCvpResponse alfrescoCvpResponse;

    private Context context;
    private String mProduct;
    private List<String> mproductUrls;
    private List<String> mproductName;
    private List<CvpProductFile> mcvpSqliteModelList;

    public leafletAdapter(Context mMainActivity, List<CvpProductFile> cvpSqliteModelList,
                              String productName) {
        this.context = mMainActivity;
        this.mcvpSqliteModelList = cvpSqliteModelList;
        this.mProduct = productName;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class Holder {
        TextView os_text;
        ImageView os_img;
    }

    /**
     * Uses String.toUpperCase() with the device's default locale; a null argument throws, which is
     * why the click handler checks for null before calling this.
     */
    private String getUpperCase(String notUpper) {
        return notUpper.toUpperCase();

    }

    @Override
    public int getCount() {
        return mcvpSqliteModelList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // Each row captures its own record in this final local, so the click handler acts on that
        // row and not on whichever row the shared rowView field last held.
        final CvpProductFile cvpSqliteModel = mcvpSqliteModelList.get(position);

        rowView = inflater.inflate(R.layout.menu_item, null);
        holder.os_text = (TextView) rowView.findViewById(R.id.textView);
        holder.os_img = (ImageView) rowView.findViewById(R.id.imageView);
        holder.os_text.setText(cvpSqliteModel.getProductName());

        // The image is read from a local file; a null path makes the File constructor throw
        // NullPointerException.
        File imgFile = new  File(cvpSqliteModel.getFilePath());
        Picasso.get().load(imgFile).into(holder.os_img);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, LeafletsProduct.class);
                // Tapping a row whose product name is null starts no activity.
                if (cvpSqliteModel.getProductName() != null) {
                    // The message extra carries the upper-cased row name, so "Pump a" becomes
                    // "PUMP A"; the productName extra carries the name given to the constructor.
                    intent.putExtra("message", getUpperCase(cvpSqliteModel.getProductName()));
                    intent.putExtra("productName", mProduct);
                    intent.putExtra("PRODUCT", alfrescoCvpResponse);
                    context.startActivity(intent);
                }
            }
        });
        return rowView;
    }
}
