/*
 * Shows the product icons of one aggregate in a grid. onCreate reads the aggregate name (extra
 * "message") and a serialized response (extra "PRODUCT") from the launching intent, shows the
 * name, attaches the injected presenter and asks it for the product list. The presenter's answer
 * arrives in onExplodedViewProductIcon, which pairs each product of that aggregate with a ".png"
 * URL from the intent's response and hands both lists to the grid adapter. onDestroy detaches the
 * presenter, and a home button clears the task and opens MainActivity.
 */
package com.melrivik.digiparts.fragments.cvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpView;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewProductAdapter;
import com.melrivik.digiparts.models.CVP.ExplodedViewProductResponse;

import app.util2.AppUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import app.config.ServiceSettings;

public class ExplodedViewProduct extends BaseActivity implements ExplodedViewProductMvpView {

    @Inject
    ExplodedViewProductMvpPresenter<ExplodedViewProductMvpView> mvpPresenter;

    @BindView(R.id.explodedviewproduct_grid)
    GridView explodedviewproductGrid;

    @BindView(R.id.explodedviewproducttextview)
    TextView explodedviewtextview;

    ArrayList<String> productName = new ArrayList<>();
    ArrayList<String> productIconUrls = new ArrayList<>();

    ImageView home;
    String value;

    ExplodedViewAlfrescoCvpResponse explodedViewAlfrescoCvpResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In demo mode FLAG_SECURE keeps the window's content out of screenshots and off
        // non-secure displays.
        if (AppUtils.isDemoMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        setContentView(R.layout.cvp_explodedviewproduct);

        // Binding must come before setText below, because explodedviewtextview is null until
        // bound.
        ButterKnife.bind(this);

        value = getIntent().getStringExtra("message");
        explodedViewAlfrescoCvpResponse = (ExplodedViewAlfrescoCvpResponse)getIntent().getSerializableExtra("PRODUCT");

        explodedviewtextview.setText(value);
        // Injection has to run before onAttach, otherwise mvpPresenter is still null.
        getActivityComponent().injectExplodedViewProduct(this);

        mvpPresenter.onAttach(this);

        // The indicator is hidden again when the product list arrives in
        // onExplodedViewProductIcon.
        showLoading();

        mvpPresenter.getExplodedViewProduct();

        home = findViewById(R.id.iv_cvp_home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cvpToHome = new Intent(getBaseContext(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK ends every activity in the current task, so
                // MainActivity is the only screen left and Back does not return here.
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
    public void onExplodedViewProductIcon(ExplodedViewProductResponse productResponse) {
        hideLoading();
        try {

            // A product qualifies when its aggregate equals value and the second path segment of a
            // stored URL equals the product name plus ".png". For example, product "X" and URL
            // "folder/X.png" split into ["folder", "X.png"] and match, which adds "X" and the
            // content prefix joined with "folder/X.png".
            for (int i = 0; i < productResponse.getData().size(); i++) {
                if (value != null && value.equals(productResponse.getData().get(i).getAggregate())) {
                    for (int k = 0; k < explodedViewAlfrescoCvpResponse.getData().getMetadata().getProduct().getUrls().size(); k++) {
                        String[] split = explodedViewAlfrescoCvpResponse.getData().getMetadata().getProduct().getUrls().get(k).split("/");


                        // The split.length > 1 check skips URLs without a slash, where split[1]
                        // would throw. A product that matches several URLs is added once per
                        // match.
                        if (split.length > 1 && productResponse.getData().get(i).getProduct().concat(".png").equals(split[1].toString())) {
                            productName.add(productResponse.getData().get(i).getProduct());
                            productIconUrls.add(ServiceSettings.url("https://content.example/alfresco/d/d/workspace/SpacesStore/".concat(explodedViewAlfrescoCvpResponse.getData().getMetadata().getProduct().getUrls().get(k))));
                        }
                    }
                }
            }

            // The two lists are parallel: entry n of productIconUrls is the image for entry n of
            // productName. Any exception in the matching, such as a null response from the intent,
            // leaves the grid without an adapter.
            ExplodedViewProductAdapter explodedViewProductAdapter = new ExplodedViewProductAdapter(this, productIconUrls, productName, explodedViewAlfrescoCvpResponse);
            explodedviewproductGrid.setAdapter(explodedViewProductAdapter);
        } catch (Exception e) {
        }

    }

    @Override
    public void onExplodedViewProductError(String message) {

    }


}
