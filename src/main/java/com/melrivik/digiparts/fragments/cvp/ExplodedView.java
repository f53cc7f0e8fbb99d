/*
 * Loads the aggregates that have exploded views in two requests and lists their names in a grid.
 * onCreateView binds the views and sends a check-package request of Base64-encoded values.
 * onExplodedViewIcon passes the returned key and key vector through CryptLib's d and sends the
 * result, with the session id, as the content request. onExplodedViewAlfrescoCvpData builds the
 * names, and each tap opens ExplodedViewProduct with that name and the whole answer. Each path
 * ends in a callback that hides the loading indicator shown at the start.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.commonlib.aes.CryptLib;
import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseFragment;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpView;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment listing the aggregates that have exploded views: check package, then the content with
 * the security key made from the server's key; a tap opens ExplodedViewProduct with the aggregate
 * and the content.
 */
public class ExplodedView extends BaseFragment implements ExplodedViewMvpView {

    @Inject
    ExplodedViewMvpPresenter<ExplodedViewMvpView> mvpPresenter;

    @BindView(R.id.explodedview_grid)
    GridView explodedviewGrid;

    private String PACKAGE_NAME;
    private String imei = "1234567890";
    private String encodedAppname;

    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cvp_explodedview, container, false);
        // explodedviewGrid stays null until this bind; the returned unbinder is handed to the base
        // fragment.
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().injectExplodedView(this);
        // Injection fills mvpPresenter, which onAttach then uses, so the two calls cannot swap.
        mvpPresenter.onAttach(this);

        PACKAGE_NAME = requireContext().getPackageName();
        encodedAppname = encode("Digiparts_Mobile");
        showLoading();
        mvpPresenter.getExplodedViewSessionId(new ExplodedViewCheckPackageRequest(encode(PACKAGE_NAME), encode("32.0"), encodedAppname, encode(imei)));
        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onDestroyView() {
        mvpPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onExplodedViewIcon(ExplodedViewCheckPackageResponse baseIconResponse) {
        // Missing key parts stop the chain with the server's message. On success, loading stays
        // shown until the content answer arrives.
        if (baseIconResponse.getKey() != null && baseIconResponse.getKeyVector() != null) {
            try {
                String securityKey = new CryptLib().d(imei.concat("#").concat(PACKAGE_NAME), baseIconResponse.getKey(), baseIconResponse.getKeyVector());
                mvpPresenter.getExplodedViewAlfrescoCvpData(new ExplodedViewAlfrescoCvpRequest(baseIconResponse.getSessionId(), securityKey.replaceAll("\n", ""), encodedAppname));
            } catch (Exception e) {
                // A failure in d or in building the request becomes an icon error, which hides the
                // loading indicator.
                onExplodedViewIconError(e.getMessage());
            }
        } else {
            hideLoading();
            showMessage(baseIconResponse.getMessage());
        }
    }

    @Override
    public void onExplodedViewIconError(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }

    @Override
    public void onExplodedViewAlfrescoCvpData(final ExplodedViewAlfrescoCvpResponse response) {
        hideLoading();
        // one tile per aggregate, named in capitals as the product lists name it: "dir/Pump.webp" gives "PUMP"
        final List<String> names = new ArrayList<>();
        for (String url : response.getData().getMetadata().getAggregates().getUrls()) {
            // The second piece once dots become slashes, so "Pump.webp" with no directory yields
            // "WEBP", and a URL with neither '/' nor '.' throws here.
            names.add(url.replace('.', '/').split("/")[1].toUpperCase());
        }
        explodedviewGrid.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.menu_item, R.id.textView, names));
        explodedviewGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ExplodedViewProduct.class);
                // The capitalised name is what the next screen receives as its message.
                intent.putExtra("message", names.get(position));
                intent.putExtra("PRODUCT", response);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onExplodedViewAlfrescoCvpDataError(String errorMessage) {
        hideLoading();
        showMessage(errorMessage);
    }
}
