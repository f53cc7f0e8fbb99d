package com.melrivik.digiparts.models.KnowledgeCenter;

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

import java.io.File;
import java.util.List;

import app.config.ServiceSettings;

/**
 * Adapter over the documents of one product group and category. Each row shows the document's
 * name and its icon from a local file; a tap opens the row's PDF, where the category has one.
 */
public class level3Adapter extends BaseAdapter {

    private Context context;
    private String mProduct;
    private List<String> iconNameList, iconPathList, pdfList;

    /**
     * The three lists are matched by position; pdfList is empty for leaflets, which have no PDF.
     */
    public level3Adapter(Context mMainActivity, List<String> iconNameList, List<String> iconPathList,
                         List<String> pdfList, String productName) {
        this.context = mMainActivity;
        this.iconNameList = iconNameList;
        this.iconPathList = iconPathList;
        this.pdfList = pdfList;
        this.mProduct = productName;
    }

    @Override
    public int getCount() {
        return iconNameList.size();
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
        ((TextView) view.findViewById(R.id.textView)).setText(iconNameList.get(position));
        Picasso.get().load(new File(iconPathList.get(position))).into((ImageView) view.findViewById(R.id.imageView));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < pdfList.size()) {
                    // the PDF is opened from the document store in the viewer the device has
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceSettings.url(pdfList.get(position))));
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }
}
