/*
 * Presenter for the exploded-view screen that sends two independent requests through the injected
 * service and reports each outcome to the attached view. getExplodedViewAlfrescoCvpData ends in
 * onExplodedViewAlfrescoCvpData or its error method, and getExplodedViewSessionId ends in
 * onExplodedViewIcon or onExplodedViewIconError. No state is kept between the calls, so they can
 * be made in either order. Any outcome is discarded while isViewAttached() is false.
 */
package app.presenters;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpView;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.ExplodedViewAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.ExplodedViewCheckPackageResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExplodedViewPresenter<V extends ExplodedViewMvpView> extends BasePresenter<V>  implements ExplodedViewMvpPresenter<V> {
    /**
     * The dependencies go unchanged to BasePresenter, and the requests below reach the service
     * only through getDataManager().
     */
    public ExplodedViewPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getExplodedViewAlfrescoCvpData(ExplodedViewAlfrescoCvpRequest request) {
        // Nothing is returned to the caller. The view hears about the result only through one of
        // the methods of this anonymous Callback.
        getDataManager().getExplodedViewCvp(request, new Callback<ExplodedViewAlfrescoCvpResponse>() {
            @Override
            public void onResponse(Call<ExplodedViewAlfrescoCvpResponse> call, Response<ExplodedViewAlfrescoCvpResponse> response) {
                    // A null body, for example from an HTTP error, is reported to the view as an
                    // error.
                    if (isViewAttached()) {
                        if (response.body() != null) {
                            getMvpView().onExplodedViewAlfrescoCvpData(response.body());
                        } else {
                            getMvpView().onExplodedViewAlfrescoCvpDataError("Error in loading");
                        }
                    }

            }

            // Retrofit calls onFailure when no usable HTTP response was obtained, such as on a
            // network error. The message matches the null-body case, so the view cannot tell the
            // two apart.
            @Override
            public void onFailure(Call<ExplodedViewAlfrescoCvpResponse> call, Throwable t) {
               if (isViewAttached()) {
                   getMvpView().onExplodedViewAlfrescoCvpDataError("Error in loading");
               }
            }
        });
    }

    @Override
    public void getExplodedViewSessionId(ExplodedViewCheckPackageRequest request) {
        // This mirrors the request above, except that both outcomes go to the icon callbacks of
        // the view.
        getDataManager().checkExplodedViewPackage(request, new Callback<ExplodedViewCheckPackageResponse>() {
            @Override
            public void onResponse(Call<ExplodedViewCheckPackageResponse> call, Response<ExplodedViewCheckPackageResponse> response) {
                // A null body, for example from an HTTP error, is reported to the view as an
                // error.
                if (isViewAttached()) {
                    if (response.body()!=null) {
                        getMvpView().onExplodedViewIcon(response.body());
                    } else {
                        getMvpView().onExplodedViewIconError("Error in loading");
                    }
                }

            }

            @Override
            public void onFailure(Call<ExplodedViewCheckPackageResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onExplodedViewIconError("Error in loading");
                }
            }
        });
    }
}
