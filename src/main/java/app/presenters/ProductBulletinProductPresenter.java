/*
 * Presenter that fetches the product-bulletin product data from the injected service, with no
 * request arguments, and hands the outcome to the attached view. Any HTTP response sends its body
 * to onProductBulletinProductIcon, a failure sends a lowercase error message to
 * onProductBulletinProductError, and a detached view gets nothing.
 */
package app.presenters;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpView;
import com.melrivik.digiparts.models.CVP.ProductBulletinProductResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The intersection bound makes V implement both the product view interface and MvpView.
 */
public class ProductBulletinProductPresenter<V extends ProductBulletinProductMvpView & MvpView> extends BasePresenter<V> implements ProductBulletinProductMvpPresenter<V> {
    public ProductBulletinProductPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getProductBulletinProduct() {
        getDataManager().getProductBulletinProducts(new Callback<ProductBulletinProductResponse>() {
            @Override
            public void onResponse(Call<ProductBulletinProductResponse> call, Response<ProductBulletinProductResponse> response) {
                if (isViewAttached()) {
                    // The body is passed on without a null check, so on a non-2xx HTTP response
                    // onProductBulletinProductIcon receives Retrofit's null body.
                    getMvpView().onProductBulletinProductIcon(response.body());
                }
            }

            @Override
            public void onFailure(Call<ProductBulletinProductResponse> call, Throwable t) {
                if (isViewAttached()) {
                    // This runs only when no usable response was obtained, for example on a
                    // network error.
                    getMvpView().onProductBulletinProductError("error in loading");
                }

            }
        });
    }
}
