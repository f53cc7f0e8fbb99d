/*
 * Shows a full-screen background image chosen by the "from" intent extra and closes when that
 * image is tapped. The layout is inflated and its views bound before the window is set to draw
 * under the system bars, so the image fills the whole screen.
 */
package com.melrivik.digiparts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;

public class FullScreenActivityDialog extends AppCompatActivity {

    @BindView(R.id.iv_parts_recom_bg)
    ImageView ivPartsRecomBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_dialog);
        ButterKnife.bind(this);

        // Lays content out behind the status and navigation bars without hiding them; STABLE keeps
        // the insets fixed while the bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(
                          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // Without the extra the layout's own image stays; "Market" or "Seasonal" in any letter
        // case picks its background, and any other value falls back to the workshop one.
        if (getIntent().hasExtra("from")) {
            String from = getIntent().getStringExtra("from");
            if (from.equalsIgnoreCase("Market")) {
                ivPartsRecomBg.setImageResource(R.drawable.bg_market);
            } else if (from.equalsIgnoreCase("Seasonal")) {
                ivPartsRecomBg.setImageResource(R.drawable.bg_seasonl);
            } else {
                ivPartsRecomBg.setImageResource(R.drawable.bg_workshop);
            }
        }

        // The image covers the screen, so a tap anywhere finishes the activity and returns to the
        // caller.
        ivPartsRecomBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
