/*
 * Shows, for the aggregate named in the "message" extra, the products that have both a row in the
 * presenter's product answer and an icon in the "PRODUCT" content. onCreate reads both extras,
 * attaches the presenter and asks for the products. onAppManualProductIcon filters the rows by
 * aggregate and icon file name, then hands names and icon addresses to ExplodedViewProductAdapter.
 * The home icon starts MainActivity in a fresh task.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpView;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.AppManualProductResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewProductAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.config.ServiceSettings;

/**
 * Activity listing the products of one aggregate that have application manuals. The aggregate name
 * comes in the "message" extra and the content in the "PRODUCT" extra; a tap opens a manual.
 */
public class ApplicationManualProduct extends BaseActivity implements AppManualProductMvpView {

    @Inject
    AppManualProductMvpPresenter<AppManualProductMvpView> mvpPresenter;

    GridView appManualProductGrid;

    /**
     * The aggregate name from the intent. It is null when the extra is absent, and then no product
     * matches.
     */
    String value;

    /**
     * Kept index by index in step with productIconUrls. Both are fields and are not cleared here,
     * so each product answer adds to what earlier answers added.
     */
    ArrayList<String> productName = new ArrayList<>();
    ArrayList<String> productIconUrls = new ArrayList<>();

    AppManualAlfrescoCvpResponse appManualAlfrescoCvpResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cvp_appmanualproduct);
        appManualProductGrid = findViewById(R.id.appmanualproduct_grid);

        value = getIntent().getStringExtra("message");
        appManualAlfrescoCvpResponse = (AppManualAlfrescoCvpResponse) getIntent().getSerializableExtra("PRODUCT");
        ((TextView) findViewById(R.id.appmanualproducttextview)).setText(value);

        // Injected before onAttach, which needs the presenter field filled.
        getActivityComponent().injectApplicationManualProduct(this);
        mvpPresenter.onAttach(this);
        showLoading();
        mvpPresenter.getAppManualProduct();

        findViewById(R.id.iv_cvp_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cvpToHome = new Intent(getBaseContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the existing task first, so going back from
                // MainActivity does not return to this screen.
                cvpToHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(cvpToHome);
            }
        });
    }

    @Override
    protected void setUp() {

    }

    @Override
    protected void onDestroy() {
        mvpPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onAppManualProductIcon(AppManualProductResponse productResponse) {
        hideLoading();
        // A product of this aggregate is shown where the content has its icon: "dir/Pump.png"
        // is the icon of product "Pump".
        List<String> urls = appManualAlfrescoCvpResponse.getData().getMetadata().getProduct().getUrls();
        for (int i = 0; i < productResponse.getData().size(); i++) {
            // The aggregate match is exact and case-sensitive, so "PUMP" and "Pump" differ.
            if (value != null && value.equals(productResponse.getData().get(i).getAggregate())) {
                for (String url : urls) {
                    // Only the second path piece is compared. So "a/b/Pump.png" compares "b" and
                    // is skipped, and an icon "Pump.jpg" never matches. A row listed twice under
                    // this aggregate adds its product twice.
                    if (url.split("/").length > 1 && productResponse.getData().get(i).getProduct().concat(".png").equals(url.split("/")[1])) {
                        productName.add(productResponse.getData().get(i).getProduct());
                        productIconUrls.add(ServiceSettings.url("https://content.example/alfresco/d/d/workspace/SpacesStore/".concat(url)));
                    }
                }
            }
        }
        appManualProductGrid.setAdapter(new ExplodedViewProductAdapter(this, productIconUrls, productName, appManualAlfrescoCvpResponse));
    }

    @Override
    public void onAppManualProductError(String message) {
        hideLoading();
        showMessage(message);
    }
}
