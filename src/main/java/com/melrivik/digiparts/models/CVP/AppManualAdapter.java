/*
 * Backs a list view with one row per entry of the name array, showing the name as text and loading
 * the entry at the same index of the image array through Picasso. Tapping any row starts
 * ApplicationManualProduct with the row's name and the whole AppManualAlfrescoCvpResponse as
 * intent extras. Every row passes the same response object, so only the name tells the rows apart.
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
import com.melrivik.digiparts.fragments.cvp.ApplicationManualProduct;
import com.squareup.picasso.Picasso;

public class AppManualAdapter extends BaseAdapter {
    String[] result;
    Context context;
    String[] imageId;
    private static LayoutInflater inflater = null;
    AppManualAlfrescoCvpResponse appManualAlfrescoCvpResponse;
    /**
     * Takes the image array first and the name array second. getCount uses only the names, so the
     * image array must be at least as long, or getView throws ArrayIndexOutOfBoundsException.
     */
    public AppManualAdapter(Context context, String[] prgmImageId, String[] prgmNameList, AppManualAlfrescoCvpResponse appManualAlfrescoCvpResponse) {
        result = prgmNameList;
        imageId = prgmImageId;
        this.appManualAlfrescoCvpResponse=appManualAlfrescoCvpResponse;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the row's data; callers that want the name must index
        // the name array themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;

        rowView = inflater.inflate(R.layout.menu_item, null);
        holder.os_text =(TextView) rowView.findViewById(R.id.textView);
        holder.os_img =(ImageView) rowView.findViewById(R.id.imageView);

        holder.os_text.setText(result[position]);
        // Picasso loads asynchronously, so the image can appear after the row is already on
        // screen.
        Picasso.get().load(imageId[position]).into(holder.os_img);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context,ApplicationManualProduct.class);
                // position is final, so the listener reads the index of the row it was attached
                // to.
                i.putExtra("message", result[position]);
                // putExtra with this object depends on it being Serializable, together with every
                // nested object it holds.
                i.putExtra("PRODUCT",appManualAlfrescoCvpResponse);
                context.startActivity(i);
            }
        });
        return rowView;
    }

    public class Holder
    {
        TextView os_text;
        ImageView os_img;
    }

}
