/*
 * Shows the products of one aggregate. The aggregate name and the earlier content response arrive
 * as intent extras. The presenter's product list is then filtered to that aggregate, and each
 * product is kept only where the content has a matching icon url. Icons and names go to the grid
 * as two parallel lists. The presenter is attached in onCreate before the request and detached in
 * onDestroy.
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
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpView;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ProductBulletinProductResponse;
import com.melrivik.digiparts.models.CVP.ProductBulletinsProductAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.config.ServiceSettings;

/**
 * Activity listing the products of one aggregate that have product bulletins. The aggregate name
 * comes in the "message" extra and the content in the "PRODUCT" extra; a tap opens a bulletin.
 */
public class ProductBulletinProduct extends BaseActivity implements ProductBulletinProductMvpView {

    @Inject
    ProductBulletinProductMvpPresenter<ProductBulletinProductMvpView> mvpPresenter;

    GridView productBulletinProductGrid;

    String value;

    /**
     * Filled in step with productIconUrls, one entry per match, so index i of each list describes
     * the same tile.
     */
    ArrayList<String> productName = new ArrayList<>();
    ArrayList<String> productIconUrls = new ArrayList<>();

    ProductBulAlfrescoCvpResponse productBulAlfrescoCvpResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cvp_productbulletinproduct);
        productBulletinProductGrid = findViewById(R.id.productbulletinproduct_grid);

        // With no "message" extra, value is null and no product matches.
        value = getIntent().getStringExtra("message");
        // The "PRODUCT" extra is required: onProductBulletinProductIcon reads its product urls
        // without a null check.
        productBulAlfrescoCvpResponse = (ProductBulAlfrescoCvpResponse) getIntent().getSerializableExtra("PRODUCT");
        ((TextView) findViewById(R.id.productbulletinproducttextview)).setText(value);

        // Injection comes first because the next line uses the presenter.
        getActivityComponent().injectProductBulletinProduct(this);
        mvpPresenter.onAttach(this);
        showLoading();
        mvpPresenter.getProductBulletinProduct();

        findViewById(R.id.iv_cvp_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cvpToHome = new Intent(getBaseContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops this task's activities and leaves MainActivity
                // alone in a new task.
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
    public void onProductBulletinProductIcon(ProductBulletinProductResponse productResponse) {
        hideLoading();
        // A product of this aggregate is shown where the content has its icon: "dir/Pump.png"
        // is the icon of product "Pump".
        List<String> urls = productBulAlfrescoCvpResponse.getData().getMetadata().getProduct().getUrls();
        for (int i = 0; i < productResponse.getData().size(); i++) {
            // A product is considered only when its aggregate equals value exactly, case included.
            if (value != null && value.equals(productResponse.getData().get(i).getAggregate())) {
                for (String url : urls) {
                    // The length check keeps a url without "/" from failing at index 1. Only the
                    // second segment is compared, so "dir/Pump.png" matches product "Pump" but
                    // "dir/sub/Pump.png" does not.
                    if (url.split("/").length > 1 && productResponse.getData().get(i).getProduct().concat(".png").equals(url.split("/")[1])) {
                        // Each matching pair adds one tile, so a product listed twice, or one with
                        // two matching urls, appears twice.
                        productName.add(productResponse.getData().get(i).getProduct());
                        productIconUrls.add(ServiceSettings.url("https://content.example/alfresco/d/d/workspace/SpacesStore/".concat(url)));
                    }
                }
            }
        }
        productBulletinProductGrid.setAdapter(new ProductBulletinsProductAdapter(this, productIconUrls, productName, productBulAlfrescoCvpResponse));
    }

    @Override
    public void onProductBulletinProductError(String message) {
        hideLoading();
        showMessage(message);
    }
}
