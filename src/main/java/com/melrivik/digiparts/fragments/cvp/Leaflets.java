/*
 * Fragment listing the aggregates of one of four document sections, chosen by the position passed
 * to newInstance. When the device is online, onCreateView starts a two-step exchange. First,
 * cvpOnline sends Base64 app details for a session. Next, onBaseIcon passes the reply's key and
 * vector to CryptLib and requests the content metadata. Finally, onAlfrescoCvpData turns the
 * aggregate URLs into grid rows and stores those rows, the product image URLs and the document
 * URLs in local tables. onResume fills the grid from the stored rows, so the screen also works
 * offline. cvpSqliteModelList is shared by both paths and is the list setAdapter shows.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.cvp.CVPActivity;
import com.melrivik.digiparts.activity.main.CvpRequestModel;
import com.melrivik.digiparts.activity.main.CvpResponseModel;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.leafletAdapter;

import app.storage2.CvpProductFile;
import app.storage2.AlfrescoDbHelper;
import app.storage2.AlfrescoFileDbHelper;
import app.storage2.AlfrescoRecord;
import app.storage2.CvpDbHelper;
import app.storage2.CvpTableDbHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import app.config.ServiceSettings;

public class Leaflets extends BaseFragment implements LeafletMvpView {

    @Inject
    LeafletMvpPresenter<LeafletMvpView> mvpPresenter;

    @BindView(R.id.leaflet_grid)
    GridView leafletGrid;
    @BindView(R.id.leaflettextview)
    TextView leafLetTextView;
    @BindView(R.id.leaflet_no_grid)
    TextView leafLetNoDataTextView;

    /**
     * Section index taken from the "redirect" argument: 0 leaflets, 1 bulletins, 2 application
     * manual, any other value exploded views.
     */
    private int mposition;
    private boolean isPaused = false;
    List<CvpProductFile> cvpSqliteModelList = new ArrayList<>();
    private List<AlfrescoRecord> offlineImageModelList;
    private String PACKAGE_NAME;
    private String imei = "1234567890";
    private String encryptedSecurityKey;
    private String encodedAppname;
    private CvpDbHelper cvpDatabase;
    private CvpDbHelper cvpImageDataBase;
    private CvpTableDbHelper cvpSqliteDataBase;

    private AlfrescoCvpResponse offlinealfrescoCvpResponse = new AlfrescoCvpResponse();

    /**
     * onCreate reads this argument with the same literal "redirect".
     */
    private static final String REDIRECT = "redirect";


    private void cvpOnline() {
        // get the PACKAGE NAME
        try {
            // requireNonNull throws when the fragment is detached; the catch below then ends the
            // method, and no session request is sent.
            PACKAGE_NAME = Objects.requireNonNull(getContext()).getPackageName();
            byte[] data = PACKAGE_NAME.getBytes();
            // Base64.DEFAULT adds line terminators to its output, and the replaceAll calls below
            // strip them before the values are sent.
            String packageNameBase64 = new String(Base64.encode(data, Base64.DEFAULT));

            //  get the APP_VERSION
            String appVersion = "32.0";
            byte[] appVersionData = appVersion.getBytes();
            String appVersionBase64 = new String(Base64.encode(appVersionData, Base64.DEFAULT));

            // get the APP_NAME
            String appName = "Digiparts_Mobile";
            byte[] appNameData = appName.getBytes();
            encodedAppname = new String(Base64.encode(appNameData, Base64.DEFAULT));

            byte[] imeiNumber = imei.getBytes();
            String imeiNumberBase64 = new String(Base64.encode(imeiNumber, Base64.DEFAULT));

            CvpRequestModel cvpRequestModel = new CvpRequestModel(packageNameBase64.replaceAll("\n", ""), appVersionBase64.replaceAll("\n", ""), encodedAppname.replaceAll("\n", ""), imeiNumberBase64.replaceAll("\n", ""));
            // The reply arrives in onBaseIcon, or in onBaseIconError on failure.
            mvpPresenter.getSessionId(cvpRequestModel);

        } catch (Exception e) {
        }
    }


    /**
     * The position goes into the arguments bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static Leaflets newInstance(int mposition) {

        Leaflets myFragment = new Leaflets();
        Bundle args = new Bundle();
        args.putInt(REDIRECT, mposition);

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onAlfrescoCvpData(AlfrescoCvpResponse cvpResponse) {

        hideLoading();

        // A null URL list changes nothing. An empty list shows an error message instead.
        if (cvpResponse.getData().getMetadata().getAggregates().getUrls() != null) {

            if (cvpResponse.getData().getMetadata().getAggregates().getUrls().size() > 0) {
                cvpSqliteModelList.clear();
                // Row names come from turning every '.' into '/' and taking the second segment.
                // For example, "a/b.c.d" becomes "a/b/c/d" and gives "b". A URL with neither '/'
                // nor '.' has no second segment, and split[1] throws.
                for (int i = 0; i < cvpResponse.getData().getMetadata().getAggregates().getUrls().size(); i++) {

                    CvpProductFile cvpSqliteModel = new CvpProductFile();
                    String url = cvpResponse.getData().getMetadata().getAggregates().getUrls().get(i);
                    // The file path is the content prefix joined with the URL, passed through
                    // ServiceSettings.url.
                    cvpSqliteModel.setFilePath(ServiceSettings.url("https://content.example/alfresco/d/d/workspace/SpacesStore/".concat(url)));
                    String str, dotToSlash;
                    String[] split;
                    str = ".";
                    dotToSlash = url.replace(str.charAt(0), '/');
                    split = dotToSlash.split("/");
                    cvpSqliteModel.setProductName(split[1]);
                    cvpSqliteModelList.add(cvpSqliteModel);
                }
                // kept as the local copies that onResume and LeafletsProduct list when offline:
                // the aggregates, the product images and the documents
                new CvpTableDbHelper(getActivity()).saveItems(cvpSqliteModelList);
                // LeafletsProduct reads these image records back with loadRecords and matches
                // their names against stored products.
                AlfrescoDbHelper images = new AlfrescoDbHelper(getActivity());
                images.clearRecords();
                for (String image : cvpResponse.getData().getMetadata().getProduct().getUrls()) {
                    AlfrescoRecord record = new AlfrescoRecord();
                    record.setName(image);
                    record.setPath(ServiceSettings.url("https://content.example/alfresco/d/d/workspace/SpacesStore/".concat(image)));
                    images.saveRecord(record);
                }
                List<String> documents = new ArrayList<>();
                // The document URLs saved here are what LeafletsProduct loads with loadFiles as
                // its PDF list.
                for (AlfrescoCvpResponse.SchemesandoffersData document : cvpResponse.getData().getSchemesandoffers().getData()) {
                    documents.add(document.getUrl());
                }
                new AlfrescoFileDbHelper(getActivity()).saveFiles(documents);
                // the grid shows again where onResume found no kept rows and hid it
                leafletGrid.setVisibility(View.VISIBLE);
                leafLetNoDataTextView.setVisibility(View.GONE);
                // setAdapter shows the cvpSqliteModelList that was just rebuilt.
                setAdapter(mposition);
            } else {
                hideLoading();
                showMessage("error_in_loading_cvp_data");
            }
        }
    }

    @Override
    public void onAlfrescoCvpDataError(String message) {

        hideLoading();
        showMessage(message);
    }

    @Override
    public void onBaseIcon(CvpResponseModel cvpResponseModel) {
        // The value is imei, then '#', then the package name; for example, "1234567890" and "a.b"
        // give "1234567890#a.b". PACKAGE_NAME is set in cvpOnline, whose request produces this
        // reply.
        String convertedIMEI = imei.concat("#").concat(PACKAGE_NAME);
        if (cvpResponseModel.getKey() != null && cvpResponseModel.getKeyVector() != null) {
            try {
                // The result of CryptLib's d becomes the security key sent with the content
                // request.
                encryptedSecurityKey = new CryptLib().d(convertedIMEI, cvpResponseModel.getKey(), cvpResponseModel.getKeyVector());
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (InvalidKeyException e) {
            } catch (InvalidAlgorithmParameterException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
            // A caught exception leaves the field unchanged. On a first exchange it is still null
            // here, so a message is shown and no content request is made.
            if (encryptedSecurityKey == null) {
                showMessage("Error in loading CVP Data");
                return;
            }
            // The content reply arrives in onAlfrescoCvpData or in onAlfrescoCvpDataError.
            AlfrescoCvpRequest alfrescoCvpRequest = new AlfrescoCvpRequest(cvpResponseModel.getSessionId(), encryptedSecurityKey.replaceAll("\n", ""), encodedAppname.replaceAll("\n", ""));
            mvpPresenter.getAlfrescoCvpData(alfrescoCvpRequest);

        } else {
            // Without a key and vector in the reply, the reply's own message is shown.
            showMessage(cvpResponseModel.getMessage());
        }
    }

    @Override
    public void onBaseIconError(String message) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Without arguments, mposition keeps its default 0, the leaflet section.
            mposition = bundle.getInt("redirect");

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cvp_leaflet, container, false);
        // Injection has to come before onAttach, otherwise mvpPresenter is null.
        getActivityComponent().injectLeaflets(this);

        mvpPresenter.onAttach(this);

        setUp(view);


        // Views are bound before the request starts, because its callbacks use leafletGrid and
        // leafLetNoDataTextView.
        ButterKnife.bind(this, view);

        // Offline, only the stored rows that onResume loads are shown.
        if (isNetworkConnected()) {
            cvpOnline();
        }

        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onDestroyView() {
        // This pairs with onAttach in onCreateView, so each new view attaches the presenter again.
        mvpPresenter.onDetach();
        super.onDestroyView();
    }


    /**
     * Every section shows the same cvpSqliteModelList; only the title string passed to the adapter
     * differs.
     */
    private void setAdapter(int position) {

        if (position == 0) {
            leafletGrid.setAdapter(new leafletAdapter(Objects.requireNonNull(getActivity()), cvpSqliteModelList, "LeafLet - Products"));
        } else if (position == 1) {
            leafletGrid.setAdapter(new leafletAdapter(Objects.requireNonNull(getActivity()), cvpSqliteModelList, "Product Bulletins - Products"));
        } else if (position == 2) {
            leafletGrid.setAdapter(new leafletAdapter(Objects.requireNonNull(getActivity()), cvpSqliteModelList, "Application Manual - Products"));
        } else {
            leafletGrid.setAdapter(new leafletAdapter(Objects.requireNonNull(getActivity()), cvpSqliteModelList, "Exploded - Products"));
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;

    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {

            // While CVPActivity's isActivityPaused flag is set, onResume leaves the title and grid
            // as they are.
            if (!((CVPActivity) getActivity()).isActivityPaused) {


                hideLoading();

                if (mposition == 0) {
                    leafLetTextView.setText("LeafLet - Aggregates");
                } else if (mposition == 1) {
                    leafLetTextView.setText("Product Bulletins - Aggregates");
                } else if (mposition == 2) {
                    leafLetTextView.setText("Application Manual - Aggregates");
                } else {
                    leafLetTextView.setText("Exploded View - Aggregates");
                }


                // The rows read here are the ones onAlfrescoCvpData saved through saveItems.
                cvpSqliteDataBase = new CvpTableDbHelper(getActivity());


                // Stored rows are copied into cvpSqliteModelList, so a resume and an online reply
                // feed the same list.
                List<CvpProductFile> files = cvpSqliteDataBase.loadItems();
                if (files.size() > 0) {
                    cvpSqliteModelList.clear();
                    leafletGrid.setVisibility(View.VISIBLE);
                    leafLetNoDataTextView.setVisibility(View.GONE);


                    for (CvpProductFile product : files) {
                        CvpProductFile record = new CvpProductFile();
                        record.setProductName(product.getProductName());
                        record.setFilePath(product.getFilePath());
                        cvpSqliteModelList.add(record);
                    }


                    setAdapter(mposition);
                } else {
                    hideLoading();
                    leafletGrid.setVisibility(View.GONE);
                    leafLetNoDataTextView.setVisibility(View.VISIBLE);
                }


            }


        } else {
            ((CVPActivity) Objects.requireNonNull(getActivity())).isActivityPaused = false;
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        super.onViewCreated(view, savedInstanceState);

    }

}
