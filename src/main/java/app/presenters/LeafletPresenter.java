/*
 * Presenter for the leaflet screen that sends two requests through the injected service and
 * reports results to the attached view. getAlfrescoCvpData receives raw JSON and maps it with Gson
 * into AlfrescoCvpResponse before calling onAlfrescoCvpData. getSessionId passes its
 * CvpResponseModel body to onBaseIcon. Both requests report every failure through the same
 * onAlfrescoCvpDataError method and message, and outcomes are dropped while isViewAttached() is
 * false.
 */
package app.presenters;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrivik.digiparts.activity.main.CvpRequestModel;
import com.melrivik.digiparts.activity.main.CvpResponseModel;
import com.melrivik.digiparts.base.BasePresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpResponse;

import app.di.ApiService;
import scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeafletPresenter<V extends LeafletMvpView> extends BasePresenter<V> implements LeafletMvpPresenter<V> {
    public LeafletPresenter(ApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getAlfrescoCvpData(AlfrescoCvpRequest request) {
        // The service hands back an untyped JsonObject here, so the conversion to
        // AlfrescoCvpResponse happens inside this callback.
        getDataManager().getAlfrescoCvp(request, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            // The body is read before the attachment check. On a non-2xx response
                            // Retrofit gives null, which leads to the error branch.
                            JsonObject alfrescoCvpResponseModel = response.body();
                            if (isViewAttached()) {
                                if (alfrescoCvpResponseModel != null) {
                                    // A new Gson instance maps the JSON on every response. JSON
                                    // fields with no matching field are ignored, while mismatched
                                    // value types make fromJson throw inside this callback.
                                    getMvpView().onAlfrescoCvpData(new Gson().fromJson(alfrescoCvpResponseModel, AlfrescoCvpResponse.class));
                                } else {
                                    getMvpView().onAlfrescoCvpDataError("Error in loading CVP Data");
                                }
                            }
                        }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onAlfrescoCvpDataError("Error in loading CVP Data");
                }
            }
        });
    }
    @Override
    public void getSessionId(CvpRequestModel request) {
        // Success goes to onBaseIcon, but both failure paths use onAlfrescoCvpDataError with the
        // same text as the other request. The view therefore cannot tell from the callback which
        // request failed.
        getDataManager().getCvp(request, new Callback<CvpResponseModel>() {
            @Override
            public void onResponse(Call<CvpResponseModel> call, Response<CvpResponseModel> response) {
                // A null body, such as from an HTTP error, is reported to the view as an error.
                if (isViewAttached()) {
                    if (response.body()!=null) {
                        getMvpView().onBaseIcon(response.body());
                    } else {
                        getMvpView().onAlfrescoCvpDataError("Error in loading CVP Data");
                    }
                }
            }

            @Override
            public void onFailure(Call<CvpResponseModel> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().onAlfrescoCvpDataError("Error in loading CVP Data");
                }
            }
        });
    }
}
