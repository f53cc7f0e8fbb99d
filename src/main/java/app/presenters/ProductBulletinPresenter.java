/*
 * Presenter for the product-bulletin screen that sends two independent requests through the
 * injected service and reports each outcome to the attached view. getProductBulAlfrescoCvpData
 * ends in onProductBulAlfrescoCvpData or its error method with the text "Error in loading CVP
 * Data". getProductBulSessionId ends in onProductBulIcon or onProductBulIconError with "Error in
 * loading". No state links the two calls, and any outcome is dropped while isViewAttached() is
 * false.
 */
package app.presenters;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpView;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ProductBulAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.ProductBulCheckPackageResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductBulletinPresenter<V extends ProductBulletinMvpView> extends BasePresenter<V> implements ProductBulletinMvpPresenter<V> {

    /**
     * The dependencies go unchanged to BasePresenter, and the requests below reach the service
     * only through getDataManager().
     */
    public ProductBulletinPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getProductBulAlfrescoCvpData(ProductBulAlfrescoCvpRequest request) {
        // The method returns nothing. The result reaches the view only through one of the two
        // callback methods below.
        getDataManager().getProductBulletinCvp(request, new Callback<ProductBulAlfrescoCvpResponse>() {
            @Override
            public void onResponse(Call<ProductBulAlfrescoCvpResponse> call, Response<ProductBulAlfrescoCvpResponse> response) {
               // A null body, for example from an HTTP error, is reported to the view as an error.
               if (isViewAttached()) {
                   if (response.body() != null) {
                       getMvpView().onProductBulAlfrescoCvpData(response.body());
                   } else {
                       getMvpView().onProductBulAlfrescoCvpDataError("Error in loading CVP Data");
                   }
               }
            }

            // Retrofit calls onFailure when no usable response was obtained, such as on a network
            // error. The text matches the null-body case, so the view sees both in the same way.
            @Override
            public void onFailure(Call<ProductBulAlfrescoCvpResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onProductBulAlfrescoCvpDataError("Error in loading CVP Data");
                }
            }
        });
    }

    @Override
    public void getProductBulSessionId(ProductBulCheckPackageRequest request) {
        // This mirrors the request above, except that both outcomes use the icon callbacks and the
        // shorter message.
        getDataManager().checkProductBulletinPackage(request, new Callback<ProductBulCheckPackageResponse>() {
            @Override
            public void onResponse(Call<ProductBulCheckPackageResponse> call, Response<ProductBulCheckPackageResponse> response) {
                // A null body, for example from an HTTP error, is reported to the view as an
                // error.
                if (isViewAttached()) {
                    if (response.body()!=null) {
                        getMvpView().onProductBulIcon(response.body());
                    } else {
                        getMvpView().onProductBulIconError("Error in loading");
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductBulCheckPackageResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onProductBulIconError("Error in loading");
                }
            }
        });
    }
}
