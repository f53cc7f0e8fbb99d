/*
 * Shows a list of image paths as slides. Each holder loads its path through ServiceSettings.url
 * with Picasso, and a tap passes the same path to MainActivity.showImageDialog. The context given
 * at construction must be a MainActivity, or the click handler's cast throws ClassCastException.
 */
package com.melrivik.digiparts.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.config.ServiceSettings;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder> {

    private List<String> imageUrls;
    private Context context;

    public ImageSliderAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The click handler captures this bind's position, so the dialog opens the path that was
        // at that position when the row was bound.
        holder.loadImage(imageUrls.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                 ((MainActivity)context).showImageDialog(imageUrls.get(position));
            }
        });
    }

    @Override
    public ImageSliderAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached; RecyclerView attaches it.
        View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, parent, false);
        return new ImageViewHolder(imageView);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_slider);
        }

        public void loadImage(String imageUrl) {
            // Picasso loads asynchronously into the holder's view, and each bind starts a fresh
            // load for the new path.
            Picasso.get().load(ServiceSettings.url(imageUrl)).into(imageView);
        }

    }
}
