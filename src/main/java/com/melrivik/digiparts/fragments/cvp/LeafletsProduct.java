/*
 * Activity listing the products of one aggregate (the intent's "message") with their images and
 * PDF documents, all read from local tables. onCreate first loads the stored document files, then
 * the stored image records; these feed getLeafLetProduct and getLeafLetProductIcon, which match
 * products to images and fill the grid. When the device is online it also asks the presenter for
 * the product list. onLeafletProductIcon then replaces the stored products and runs the listing
 * again. The adapter reports back through pdfLink, which shows a connectivity message.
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
import com.melrivik.digiparts.activity.main.ProductResponseModel;
import com.melrivik.digiparts.base.BaseActivity;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpView;
import com.melrivik.digiparts.models.CVP.LeafletProductAdapter;
import com.melrivik.digiparts.models.CVP.LeafletProductResponse;

import app.storage2.AlfrescoDbHelper;
import app.storage2.AlfrescoFile;
import app.storage2.AlfrescoFileDbHelper;
import app.storage2.AlfrescoRecord;
import app.storage2.CvpDbHelper;
import app.storage2.ProductDbHelper;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeafletsProduct extends BaseActivity implements LeafletProductMvpView, PdfLinkListener {

    @Inject
    LeafletProductMvpPresenter<LeafletProductMvpView> mvpPresenter;

    @BindView(R.id.leafletproduct_grid)
    GridView leafletproductGrid;

    @BindView(R.id.leafletproducttextview)
    TextView leafletproducttextview;

    @BindView(R.id.leafletproduct_textview)
    TextView productNameTextView;

    String value;

    String productName;

    private List<ProductResponseModel> mProductResponseModelList;

    private int increment;

    private List<AlfrescoRecord> offlineImageModelList;

    private CvpDbHelper cvpDatabase;

    private ProductDbHelper productSqlLiteDatabase;

    private AlfrescoDbHelper alfrescoCvpSqlLiteDatabase;
    List<AlfrescoRecord> offlineImageModels;

    private List<AlfrescoRecord> adapterOfflineImageModelList;

    private List<AlfrescoFile> alfrescoPdfFileModels;

    private AlfrescoFileDbHelper alfrescoPdfDataBase;


    ImageView home;

    TextView noDataFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppUtils.isDemoMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        setContentView(R.layout.cvp_leafletproduct);

        ButterKnife.bind(this);

        value = getIntent().getStringExtra("message");
        productName = getIntent().getStringExtra("productName");

        leafletproducttextview.setText(value);

        productNameTextView.setText(productName);

        getActivityComponent().injectLeafletsProduct(this);

        mvpPresenter.onAttach(this);


        noDataFound = findViewById(R.id.cvp_no_data_found);
        productSqlLiteDatabase = new ProductDbHelper(getApplicationContext());
        cvpDatabase = new CvpDbHelper(getApplicationContext());
        alfrescoCvpSqlLiteDatabase = new AlfrescoDbHelper(getApplicationContext());
        alfrescoPdfDataBase = new AlfrescoFileDbHelper(getApplicationContext());

        // This has to run before getLeafLetsList, because the adapter built at the end of the
        // listing takes alfrescoPdfFileModels.
        getPdfFile();

        // The listing uses the image records that Leaflets stores from the content reply.
        getLeafLetsList();

        // online, the server's product list replaces the kept one and the grid is listed again
        if (isNetworkConnected()) {
            mvpPresenter.getLeafletProduct();
        }

        home = findViewById(R.id.iv_cvp_home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cvpToHome = new Intent(getBaseContext(), MainActivity.class);
                cvpToHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(cvpToHome);
            }
        });

    }

    /**
     * Loads the stored records, copies them and passes the copies on
     * to the product lookup.
     */
    private void getLeafLetsList() {
        // The list is created fresh on each call, so reruns from onLeafletProductIcon do not keep
        // entries from earlier runs.
        offlineImageModelList = new ArrayList<>();
        offlineImageModels = alfrescoCvpSqlLiteDatabase.loadRecords();
        if (offlineImageModels.size() > 0) {
            noDataFound.setVisibility(View.GONE);

            leafletproductGrid.setVisibility(View.VISIBLE);
            for (AlfrescoRecord products : offlineImageModels) {
                AlfrescoRecord record = new AlfrescoRecord();
                record.setId(products.getId());
                record.setName(products.getName());
                record.setPdf(products.getPdf());
                record.setPath(products.getPath());
                offlineImageModelList.add(record);
            }
            getLeafLetProduct(offlineImageModelList);
        } else {
            // With no stored images, the no-data text is shown and product matching is skipped.
            noDataFound.setVisibility(View.VISIBLE);

            leafletproductGrid.setVisibility(View.GONE);
        }

    }

    private void getPdfFile() {

        alfrescoPdfFileModels = new ArrayList<>();

        List<AlfrescoFile> files = alfrescoPdfDataBase.loadFiles();

        if (files.size() > 0) {
            for (AlfrescoFile product : files) {
                AlfrescoFile file = new AlfrescoFile();
                file.setId(product.getId());
                file.setPdfFile(product.getPdfFile());
                alfrescoPdfFileModels.add(file);
            }

        }

    }

    /**
     * Loads the stored products and matches them against the given records.
     *
     * @param alfrescoRecords the stored records to match the products against
     */
    private void getLeafLetProduct(List<AlfrescoRecord> alfrescoRecords) {
        // The list is rebuilt on each call and holds the loaded product objects themselves.
        mProductResponseModelList = new ArrayList<>();

        List<ProductResponseModel> productResponseModelList = productSqlLiteDatabase.loadProducts();

        // With no stored products, nothing is matched and the grid keeps the visibility
        // getLeafLetsList gave it.
        if (productResponseModelList.size() > 0) {
            for (ProductResponseModel products : productResponseModelList) {
                ProductResponseModel record = new ProductResponseModel();
                record.setId(record.getId());
                record.setProduct(record.getProduct());
                record.setAggregate(record.getAggregate());
                mProductResponseModelList.add(products);
            }
            getLeafLetProductIcon(alfrescoRecords, mProductResponseModelList);
        }

    }


    /**
     * A product of aggregate value matches a record when the second path segment of the record's
     * name equals the product plus ".webp". For example, product "X" and name "folder/X.webp" give
     * a new record named "X" with that record's path. A product matching several records is added
     * once per match.
     */
    private void getLeafLetProductIcon(List<AlfrescoRecord> singleAggregateProducts, List<ProductResponseModel> mProductResponseModels) {

        adapterOfflineImageModelList = new ArrayList<>();

        if (mProductResponseModels.size() > 0) {
            for (int k = 0; k < mProductResponseModels.size(); k++) {
                if (value != null && value.equals(mProductResponseModels.get(k).getAggregate())) {
                    if (singleAggregateProducts.size() > 0) {
                        for (int j = 0; j < singleAggregateProducts.size(); j++) {
                            String[] split = singleAggregateProducts.get(j).getName().split("/");

                            // The split.length > 1 check skips names without a slash, where
                            // split[1] would throw.
                            if (split.length > 1 && mProductResponseModels.get(k).getProduct().concat(".webp").equals(split[1].toString())) {
                                AlfrescoRecord alfrescoCvpBaseUrl = new AlfrescoRecord();
                                alfrescoCvpBaseUrl.setName(mProductResponseModels.get(k).getProduct());
                                alfrescoCvpBaseUrl.setPath(singleAggregateProducts.get(j).getPath());
                                adapterOfflineImageModelList.add(alfrescoCvpBaseUrl);
                            }
                        }
                    }

                }
            }
        }

        // Either the grid or the no-data text is visible, never both.
        if (adapterOfflineImageModelList.size() > 0) {
            noDataFound.setVisibility(View.GONE);

            leafletproductGrid.setVisibility(View.VISIBLE);
            // Passing this activity as the PdfLinkListener is what lets the adapter call pdfLink.
            LeafletProductAdapter leafletProductAdapter = new LeafletProductAdapter(this, adapterOfflineImageModelList, alfrescoPdfFileModels, LeafletsProduct.this);
            leafletproductGrid.setAdapter(leafletProductAdapter);
        } else {
            noDataFound.setVisibility(View.VISIBLE);

            leafletproductGrid.setVisibility(View.GONE);
        }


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
    public void onLeafletProductIcon(LeafletProductResponse leafletProductResponse) {
        // The stored products are replaced only when the reply carries data; a null reply keeps
        // the old list.
        if (leafletProductResponse != null && leafletProductResponse.getData() != null) {
            productSqlLiteDatabase.clearProducts();
            for (LeafletProductResponse.LeafletProduct product : leafletProductResponse.getData()) {
                ProductResponseModel model = new ProductResponseModel();
                model.setProduct(product.getProduct());
                model.setAggregate(product.getAggregate());
                productSqlLiteDatabase.saveProduct(model);
            }
            // Re-reading the records rebuilds every list, so the grid reflects the new products.
            getLeafLetsList();
        }
    }

    @Override
    public void onLeafletProductError(String message) {

    }

    @Override
    public void pdfLink() {
        // The adapter calls this through the listener it received when it was built.
        showSnackBar("Please Check ur Internet Connectivity");
    }

}
