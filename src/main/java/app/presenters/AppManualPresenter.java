/*
 * Presenter for the app-manual screen that sends two independent requests through the injected
 * service and reports each outcome to the attached view. getAppManualAlfrescoCvpData ends in
 * onAppManualAlfrescoCvpData or its error method, and getAppManualSessionId ends in
 * onAppManualIcon or onAppManualIconError. Neither method returns a result or keeps state between
 * calls, so they can be called in either order. Every outcome arrives later through a Retrofit
 * Callback and is dropped while isViewAttached() is false.
 */
package app.presenters;

import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpView;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AppManualAlfrescoCvpResponse;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppManualPresenter<V extends AppManualMvpView> extends BasePresenter<V> implements AppManualMvpPresenter<V> {
    /**
     * The three dependencies go unchanged to BasePresenter, and the requests below reach the
     * service only through getDataManager().
     */
    public AppManualPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
    @Override
    public void getAppManualAlfrescoCvpData(AppManualAlfrescoCvpRequest request) {
        // The request object goes to the service as given. This method returns nothing, and the
        // view learns the outcome only through one of the two callback methods below.
        getDataManager().getAppManualCvp(request, new Callback<AppManualAlfrescoCvpResponse>() {
            @Override
            public void onResponse(Call<AppManualAlfrescoCvpResponse> call, Response<AppManualAlfrescoCvpResponse> response) {
                    // A null body, for example from an HTTP error, is reported to the view as an
                    // error.
                    if (isViewAttached()) {
                        if (response.body() != null) {
                            getMvpView().onAppManualAlfrescoCvpData(response.body());
                        } else {
                            getMvpView().onAppManualAlfrescoCvpDataError("Error in loading");
                        }
                    }
            }

            // Retrofit calls onFailure when no usable HTTP response was obtained, such as on a
            // network error. The view gets the same message as for a null body, so the two cases
            // look the same to it.
            @Override
            public void onFailure(Call<AppManualAlfrescoCvpResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onAppManualAlfrescoCvpDataError("Error in loading");
                }
            }
        });
    }

    @Override
    public void getAppManualSessionId(AppManualCheckPackageRequest request) {
        // This follows the same pattern as the request above, but both outcomes go to the icon
        // callbacks of the view.
        getDataManager().checkAppManualPackage(request,new Callback<AppManualCheckPackageResponse>() {
            @Override
            public void onResponse(Call<AppManualCheckPackageResponse> call, Response<AppManualCheckPackageResponse> response) {
                // A null body, such as from an HTTP error, is reported to the view as an error.
                if (isViewAttached()) {
                    if (response.body()!=null){
                        getMvpView().onAppManualIcon(response.body());
                    } else {
                        getMvpView().onAppManualIconError("Error in loading");
                    }
                }
            }
            @Override
            public void onFailure(Call<AppManualCheckPackageResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onAppManualIconError("Error in loading");
                }
            }
        });
    }
}
