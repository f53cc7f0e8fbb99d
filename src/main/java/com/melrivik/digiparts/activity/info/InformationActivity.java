/*
 * Shows a two-column grid of information entries fetched for today's date and a channel code
 * chosen by the user's role. onCreate injects the presenter, attaches this activity as its view,
 * shows the loading indicator and asks for the list. The result comes back through
 * onOTDetailsList, which drops image entries and hands the rest to the inner grid adapter. The
 * adapter draws each entry by file type, using a Picasso image, a YouTube thumbnail or a PDF
 * placeholder. On tap it opens a PDF through a chooser or a video in the YouTube app, falling back
 * to the web page. The presenter is detached in onDestroy.
 */
package com.melrivik.digiparts.activity.info;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.squareup.picasso.Picasso;

import app.config.ServiceSettings;
import app.model.OutputDetails;
import app.util2.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InformationActivity extends BaseActivity implements InformationMvpView {


    InformationPresenter<InformationMvpView> mInformationPresenter;
    private RecyclerView rvInformationList;
    private TextView tvNoDataFound;
    private Button btnClose;
    private InformationGridAdapter informationGridAdapter;

    /**
     * Formats today as eight digits, year then month then day. Locale.ENGLISH keeps the digits
     * ASCII whatever the device locale is. Any exception yields an empty string instead of failing
     * onCreate.
     */
    private String getCurrentDate() {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        } catch (Exception e) {
            return "";
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Injection must come before onAttach, because mInformationPresenter is null until this
        // call fills it.
        getActivityComponent().injectInformation(this);
        mInformationPresenter.onAttach(this);
        rvInformationList = findViewById(R.id.rvInformationList);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        btnClose = findViewById(R.id.btnClose);
        // Two columns filled row by row vertically; LinearLayoutManager.VERTICAL is the same
        // constant GridLayoutManager uses.
        rvInformationList.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, so the grid shows nothing until onOTDetailsList
        // supplies items.
        informationGridAdapter = new InformationGridAdapter(this, new ArrayList<OutputDetails>());
        rvInformationList.setAdapter(informationGridAdapter);
        // The indicator is hidden again only in onFailure or onOTDetailsList.
        showLoading();
        // The role check picks the channel code: "DIGIPARTS-CSE" when AppUtils.isSRole is true,
        // otherwise "DIGIPARTS-DPE".
        mInformationPresenter.getAdsInformation(this, getCurrentDate(), AppUtils.isSRole(this) ? "DIGIPARTS-CSE" : "DIGIPARTS-DPE");

        btnClose.setOnClickListener(v -> {
            finish();
        });

        ImageView home = findViewById(R.id.iv_cvp_home);
        ImageView reportProblem = findViewById(R.id.iv_report_problem_cvp);
        home.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // Same flags as the CVP screen: the current task is cleared, so MainActivity becomes
            // the only activity in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        reportProblem.setOnClickListener(v -> {
            showReportAlertDialog(InformationActivity.this);
        });
    }

    @Override
    protected void setUp() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy so it no longer refers to this activity
        // once it is destroyed.
        mInformationPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        showMessage(message);
    }

    @Override
    public void onErrorResponse(String title, String errorMessage) {

    }

    @Override
    public void onOTDetailsList(List<OutputDetails> outputDetailsList) {
        hideLoading();
        // A null or empty list goes to the else branch, which shows the "no data" string both as a
        // message and in tvNoDataFound.
        if (outputDetailsList != null && outputDetailsList.size() > 0) {
            // The server reports an empty result as a single entry whose message is "No Data
            // Found" (case-insensitive). Returning here leaves the adapter's current items in
            // place.
            if (outputDetailsList.get(0).getMessage().equalsIgnoreCase("No Data Found")) {
                showMessage("No Data Found");
                return;
            }
            // Keeps only entries whose file type does not contain "image" in any case. For
            // example, types "Video" and "PDF" are kept and "image/png" is dropped.
            List<OutputDetails> imageList = new ArrayList<>();
            for (OutputDetails outputDetails : outputDetailsList) {
                if (!outputDetails.getFileType().toLowerCase().contains("image")) {
                    imageList.add(outputDetails);
                }
            }
            informationGridAdapter.setItems(imageList);

        } else {
            showMessage(getString(R.string.no_data_found));
            tvNoDataFound.setText(getString(R.string.no_data_found));


        }
    }


    private class InformationGridAdapter extends RecyclerView.Adapter<InformationViewHolder> {
        private Context context;
        private List<OutputDetails> items;

        public InformationGridAdapter(Context context, ArrayList<OutputDetails> items) {
            this.context = context;
            this.items = items;
        }


        /**
         * Replaces the list reference, without copying, and rebinds every row through
         * notifyDataSetChanged.
         */
        private void setItems(List<OutputDetails> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public String extractYoutubeVideoId(String url) throws MalformedURLException {
            String query = new URL(url).getQuery();
            String[] param = query.split("&");
            String id = null;
            for (String row : param) {
                String[] param1 = row.split("=");
                if (param1[0].equals("v")) {
                    id = param1[1];
                }
            }
            return id;
        }

        public String extractShortsVideoId(String url) {
            String videoId = null;

            String[] segments = url.split("/");
            int shortsIndex = -1;
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].equalsIgnoreCase("shorts")) {
                    shortsIndex = i;
                    break;
                }
            }
            if (shortsIndex != -1 && shortsIndex + 1 < segments.length) {
                videoId = segments[shortsIndex + 1].split("\\?")[0];
            }

            return videoId;
        }

        @Override
        public void onBindViewHolder(InformationViewHolder holder, int position) {
            final OutputDetails item = items.get(position);
            holder.fileName.setText(item.getTitle());
            // Any exception here is swallowed and clears the thumbnail.
            try {
                // File type is tested for IMAGE, then VIDEO, and only then is the file format
                // tested for PDF. An entry matching none of these leaves the thumbnail untouched.
                if (item.getFileType().toUpperCase().contains("IMAGE")) {
                    Picasso.get().load(item.getUrl()).into(holder.thumbnail);
                } else if (item.getFileType().toUpperCase().contains("VIDEO")) {
                    String videoId = null;
                    // Any URL containing "shorts" anywhere is parsed by path segment; every other
                    // URL is parsed by its "v" query parameter.
                    if (item.getUrl().contains("shorts")) {
                        videoId = extractShortsVideoId(item.getUrl());
                    } else {
                        videoId = extractYoutubeVideoId(item.getUrl());
                    }
                    // Builds the YouTube thumbnail URL from the extracted id.
                    String imageUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                    Picasso.get().load(imageUrl).into(holder.thumbnail);
                } else if (item.getFileFormat().toUpperCase().contains("PDF")) {
                    holder.thumbnail.setImageResource(R.drawable.pdf_placeholder);
                }
            } catch (Exception e) {
                holder.thumbnail.setImageDrawable(null);
            }


            // A new listener is set on every bind, which replaces the one left by the recycled
            // item that used this holder before.
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PDF format is tested before video here, the reverse of the bind order. Any
                    // exception from parsing or launching is ignored, so a failed tap does
                    // nothing.
                    try {
                        if (item.getFileFormat().toUpperCase().contains("PDF")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The stored URL goes through ServiceSettings.url before parsing, and
                            // the explicit MIME type lets PDF viewers offer themselves in the
                            // chooser.
                            intent.setDataAndType(Uri.parse(ServiceSettings.url(item.getUrl())), "application/pdf");
                            Intent chooser = Intent.createChooser(intent, "Open pdf");
                            context.startActivity(chooser);
                        } else if (item.getFileType().toUpperCase().contains("VIDEO")) {
                            String videoId = "";
                            if (item.getUrl().contains("shorts")) {
                                videoId = extractShortsVideoId(item.getUrl());
                            } else {
                                videoId = extractYoutubeVideoId(item.getUrl());
                            }

                            openYoutubeVideo(context, videoId);
                        }

                    } catch (Exception e) {

                    }

                }
            });
        }

        @Override
        public InformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself; the parent is
            // passed only so the layout params resolve.
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_information, parent, false);
            return new InformationViewHolder(itemView);
        }

        /**
         * Both intents are built up front. The web watch URL is started only when no installed
         * activity handles the vnd.youtube URI and startActivity throws ActivityNotFoundException.
         */
        public void openYoutubeVideo(Context context, String videoId) {
            // Launch the YouTube app if available
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + videoId));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(webIntent);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, which keeps the RecyclerView from failing before
            // items are set.
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Looks up the thumbnail and title views once per inflated row, so onBindViewHolder does not
     * repeat findViewById.
     */
    private class InformationViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView fileName;

        public InformationViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivPlaceholder);
            fileName = itemView.findViewById(R.id.tvFileName);
        }
    }
}
