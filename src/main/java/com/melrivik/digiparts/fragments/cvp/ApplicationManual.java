/*
 * Loads the aggregates that have application manuals in two requests and shows them in a grid.
 * onCreateView sends a check-package request made of Base64-encoded values. onAppManualIcon passes
 * the returned key and key vector through CryptLib's d, then sends the result with the session id
 * as the content request. onAppManualAlfrescoCvpData turns each aggregate URL into a name and an
 * image address for AppManualAdapter. The loading indicator shown at the start is hidden by
 * whichever callback ends the chain.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpView;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageResponse;
import com.melrivik.digiparts.models.CVP.AppManualAdapter;

import java.util.List;

import javax.inject.Inject;

import app.config.ServiceSettings;

/**
 * Fragment listing the aggregates that have application manuals: check package, then the content
 * with the security key made from the server's key; a tap opens ApplicationManualProduct.
 */
public class ApplicationManual extends BaseFragment implements AppManualMvpView {

    @Inject
    AppManualMvpPresenter<AppManualMvpView> mvpAppManualPresenter;

    GridView appManualGrid;

    private String PACKAGE_NAME;
    /**
     * This fixed value is sent encoded in the request and also goes, in plain form, into the input
     * of d, so both uses have to change together.
     */
    private String imei = "1234567890";
    private String encodedAppname;

    /**
     * NO_WRAP keeps the Base64 text on one line with no trailing newline, so it goes out as a
     * single field value.
     */
    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cvp_appmanual, container, false);
        appManualGrid = view.findViewById(R.id.appmanual_grid);
        // Injection has to come before onAttach, because the presenter field is null until the
        // component fills it.
        getActivityComponent().injectApplicationManual(this);
        mvpAppManualPresenter.onAttach(this);

        PACKAGE_NAME = requireContext().getPackageName();
        encodedAppname = encode("Digiparts_Mobile");
        showLoading();
        // The presenter is attached first so the answer can reach onAppManualIcon or
        // onAppManualIconError.
        mvpAppManualPresenter.getAppManualSessionId(new AppManualCheckPackageRequest(encode(PACKAGE_NAME), encode("32.0"), encodedAppname, encode(imei)));
        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onDestroyView() {
        mvpAppManualPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onAppManualIcon(AppManualCheckPackageResponse baseIconResponse) {
        // Without both key parts no content request can be built, so the server's message is shown
        // and loading ends. On the success path loading stays on until the content answer arrives.
        if (baseIconResponse.getKey() != null && baseIconResponse.getKeyVector() != null) {
            try {
                String securityKey = new CryptLib().d(imei.concat("#").concat(PACKAGE_NAME), baseIconResponse.getKey(), baseIconResponse.getKeyVector());
                mvpAppManualPresenter.getAppManualAlfrescoCvpData(new AppManualAlfrescoCvpRequest(baseIconResponse.getSessionId(), securityKey.replaceAll("\n", ""), encodedAppname));
            } catch (Exception e) {
                // A failure in d or in building the request is reported as an icon error, which
                // also hides the loading indicator.
                onAppManualIconError(e.getMessage());
            }
        } else {
            hideLoading();
            showMessage(baseIconResponse.getMessage());
        }
    }

    @Override
    public void onAppManualIconError(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }

    @Override
    public void onAppManualAlfrescoCvpData(AppManualAlfrescoCvpResponse response) {
        hideLoading();
        // one tile per aggregate, named in capitals as the product lists name it: "dir/Pump.webp" gives "PUMP"
        List<String> urls = response.getData().getMetadata().getAggregates().getUrls();
        String[] names = new String[urls.size()];
        String[] images = new String[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            // The name is the second piece once dots become slashes. A URL with no directory, such
            // as "Pump.webp", yields "WEBP", and one with neither '/' nor '.' has no second piece
            // and throws.
            names[i] = urls.get(i).replace('.', '/').split("/")[1].toUpperCase();
            images[i] = ServiceSettings.url("https://content.example/alfresco/d/d/workspace/SpacesStore/".concat(urls.get(i)));
        }
        appManualGrid.setAdapter(new AppManualAdapter(requireActivity(), images, names, response));
    }

    @Override
    public void onAppManualAlfrescoCvpDataError(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }
}
