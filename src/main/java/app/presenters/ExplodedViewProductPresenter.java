/*
 * Presenter that requests the exploded-view product data from the injected service, with no
 * arguments, and passes the outcome to the attached view. Any HTTP response sends its body to
 * onExplodedViewProductIcon, and a failure sends an error message to onExplodedViewProductError.
 */
package app.presenters;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpView;
import com.melrivik.digiparts.models.CVP.ExplodedViewProductResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExplodedViewProductPresenter<V extends ExplodedViewProductMvpView & MvpView> extends BasePresenter<V> implements ExplodedViewProductMvpPresenter<V> {
    public ExplodedViewProductPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getExplodedViewProduct() {
        getDataManager().getExplodedViewProducts(new Callback<ExplodedViewProductResponse>() {
            @Override
            public void onResponse(Call<ExplodedViewProductResponse> call, Response<ExplodedViewProductResponse> response) {
                if (isViewAttached()) {
                    // No null check is made here, so for a non-2xx HTTP response
                    // onExplodedViewProductIcon receives Retrofit's null body.
                    getMvpView().onExplodedViewProductIcon(response.body());
                }
            }

            @Override
            public void onFailure(Call<ExplodedViewProductResponse> call, Throwable t) {
                // This runs only when Retrofit obtained no usable response, for example on a
                // network error. Nothing reaches the view if it is detached.
                if (isViewAttached()) {
                    getMvpView().onExplodedViewProductError("Error in loading");
                }
            }
        });
    }
}
