/*
 * Presenter that requests the leaflet product data from the injected service, with no arguments,
 * and hands the outcome to the attached view. Any HTTP response sends its body to
 * onLeafletProductIcon, and a failure sends a lowercase error message to onLeafletProductError.
 */
package app.presenters;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpView;
import com.melrivik.digiparts.models.CVP.LeafletProductResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeafletProductPresenter<V extends LeafletProductMvpView & MvpView> extends BasePresenter<V> implements LeafletProductMvpPresenter<V> {
    public LeafletProductPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getLeafletProduct() {
        getDataManager().getLeafletProducts(new Callback<LeafletProductResponse>() {
            @Override
            public void onResponse(Call<LeafletProductResponse> call, Response<LeafletProductResponse> response) {
                if (isViewAttached()) {
                    // The body is passed on without a null check, so on a non-2xx HTTP response
                    // onLeafletProductIcon receives Retrofit's null body.
                    getMvpView().onLeafletProductIcon(response.body());
                }
            }

            @Override
            public void onFailure(Call<LeafletProductResponse> call, Throwable t) {
                if (isViewAttached()) {
                    // This runs only when no usable response was obtained, such as on a network
                    // error.
                    getMvpView().onLeafletProductError("error in loading");
                }

            }
        });
    }
}
