/*
 * Shows one remote image, zoomable, over a transparent full-screen window and closes when the
 * surrounding area is tapped. The image path comes from the "URL" extra, is turned into a request
 * address by ServiceSettings.url and is loaded by Picasso into the zoom view. A progress bar
 * covers the wait and a toast reports a failed load.
 */
package com.melrivik.digiparts.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.config.ServiceSettings;

public class FullScreenTransparentDialog extends AppCompatActivity {

    @BindView(R.id.iv_img)
    ZoomageView imgView;

    @BindView(R.id.cl_outside)
    ConstraintLayout cl_outside;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_transparent_dialog);
        ButterKnife.bind(this);

        getWindow().getDecorView().setSystemUiVisibility(
                          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // A transparent window and view background let the calling screen show around the image.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        imgView.setBackgroundColor(Color.TRANSPARENT);

        // Shown before loading starts. It is hidden once the load succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);

        // Loading depends on the "from" extra, while the path is read from the "URL" extra;
        // without "from" nothing loads and the progress bar stays visible.
        if (getIntent().hasExtra("from")) {
            String url = getIntent().getStringExtra("URL");
            // Picasso delivers this callback on the main thread, so hiding the progress bar and
            // showing a toast from here is allowed.
            Picasso.get().load(ServiceSettings.url(url)).into(imgView, new Callback() {
                @Override
                public void onSuccess() {
                    // Both outcomes hide the bar; the null checks keep a late callback from
                    // touching a field that is no longer set.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Toast.makeText(FullScreenTransparentDialog.this, "Unable to load image", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Tapping the outer layout around the image finishes the activity.
        cl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
