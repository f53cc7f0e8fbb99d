/*
 * Presenter that asks the injected service for the app-manual product data, with no request
 * arguments, and hands the outcome to the attached view. Any HTTP response sends its body to
 * onAppManualProductIcon, a failure sends an error message to onAppManualProductError, and results
 * are dropped while isViewAttached() is false.
 */
package app.presenters;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpView;
import com.melrivik.digiparts.models.CVP.AppManualProductResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The intersection bound makes V implement both the product view interface and MvpView.
 */
public class AppManualProductPresenter<V extends AppManualProductMvpView & MvpView> extends BasePresenter<V> implements AppManualProductMvpPresenter<V> {
    public AppManualProductPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
    @Override
    public void getAppManualProduct() {
        getDataManager().getAppManualProducts(new Callback<AppManualProductResponse>() {
            @Override
            public void onResponse(Call<AppManualProductResponse> call, Response<AppManualProductResponse> response) {
                if (isViewAttached()) {
                    // The body is passed on without a null check, so after a non-2xx HTTP response
                    // the view receives Retrofit's null body and must accept it.
                    getMvpView().onAppManualProductIcon(response.body());
                }
            }

            @Override
            public void onFailure(Call<AppManualProductResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onAppManualProductError("error in loading");
                }

            }
        });
    }
}
