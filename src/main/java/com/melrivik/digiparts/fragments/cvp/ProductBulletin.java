/*
 * Loads the product bulletin grid in two chained server calls. onCreateView sends a Base64-encoded
 * package check, and onProductBulIcon turns the key and key vector that come back into the
 * security key for the content request. onProductBulAlfrescoCvpData then builds one tile per
 * aggregate url. The presenter calls back into these methods, so it is attached before the first
 * request and detached in onDestroyView. Whichever callback ends the chain hides the loading
 * indicator shown at the start.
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
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpView;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageResponse;
import com.melrivik.digiparts.models.CVP.ProductBulletinAdapter;

import java.util.List;

import javax.inject.Inject;

import app.config.ServiceSettings;

/**
 * Fragment listing the aggregates that have product bulletins: check package, then the content
 * with the security key made from the server's key; a tap opens ProductBulletinProduct.
 */
public class ProductBulletin extends BaseFragment implements ProductBulletinMvpView {

    @Inject
    ProductBulletinMvpPresenter<ProductBulletinMvpView> mvpProductBulPresenter;

    GridView productBulletinGrid;

    private String PACKAGE_NAME;
    /**
     * The same value goes into the package check and into the input of the security key, so both
     * uses must change together.
     */
    private String imei = "1234567890";
    private String encodedAppname;

    /**
     * getBytes uses the platform default charset, and NO_WRAP keeps the Base64 text on one line.
     */
    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cvp_productbulletin, container, false);
        productBulletinGrid = view.findViewById(R.id.productbulletin_grid);
        // Injection must run before the next line, which dereferences the presenter.
        getActivityComponent().injectProductBulletin(this);
        mvpProductBulPresenter.onAttach(this);

        PACKAGE_NAME = requireContext().getPackageName();
        encodedAppname = encode("Digiparts_Mobile");
        showLoading();
        // All four check fields are sent Base64-encoded: package name, "32.0", app name and imei.
        // encodedAppname is kept in a field because the content request sends it again.
        mvpProductBulPresenter.getProductBulSessionId(new ProductBulCheckPackageRequest(encode(PACKAGE_NAME), encode("32.0"), encodedAppname, encode(imei)));
        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onDestroyView() {
        mvpProductBulPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onProductBulIcon(ProductBulCheckPackageResponse baseIconResponse) {
        // The chain goes on only with both a key and a key vector; otherwise it stops here with
        // the server's message.
        if (baseIconResponse.getKey() != null && baseIconResponse.getKeyVector() != null) {
            try {
                // The security key is what CryptLib's d returns for "imei#package name" together
                // with the server's key and vector.
                String securityKey = new CryptLib().d(imei.concat("#").concat(PACKAGE_NAME), baseIconResponse.getKey(), baseIconResponse.getKeyVector());
                // Line breaks are stripped from the key before it is sent.
                mvpProductBulPresenter.getProductBulAlfrescoCvpData(new ProductBulAlfrescoCvpRequest(baseIconResponse.getSessionId(), securityKey.replaceAll("\n", ""), encodedAppname));
            } catch (Exception e) {
                // Any exception from building the key or the request ends the chain through the
                // same path as a failed check.
                onProductBulIconError(e.getMessage());
            }
        } else {
            hideLoading();
            showMessage(baseIconResponse.getMessage());
        }
    }

    @Override
    public void onProductBulIconError(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }

    @Override
    public void onProductBulAlfrescoCvpData(ProductBulAlfrescoCvpResponse response) {
        hideLoading();
        // one tile per aggregate, named in capitals as the product lists name it: "dir/Pump.webp" gives "PUMP"
        List<String> urls = response.getData().getMetadata().getAggregates().getUrls();
        String[] names = new String[urls.size()];
        String[] images = new String[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            // A url with neither "/" nor "." splits to one element, so index 1 needs a separator
            // before the name. Because dots count as separators, "dir/a.b.webp" yields "A".
            names[i] = urls.get(i).replace('.', '/').split("/")[1].toUpperCase();
            images[i] = ServiceSettings.url("https://content.example/alfresco/d/d/workspace/SpacesStore/".concat(urls.get(i)));
        }
        // Names and images line up by index, and the adapter also gets the whole response.
        productBulletinGrid.setAdapter(new ProductBulletinAdapter(requireActivity(), images, names, response));
    }

    @Override
    public void onProductBulAlfrescoCvpDataError(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }
}
