package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.al.commonlib.aes.CryptLib;
import com.melrivik.digiparts.activity.login.LoginResponseModel;
import com.melrivik.digiparts.models.OrgDetResponse;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpResponse;
import com.melrivik.digiparts.activity.main.CvpRequestModel;
import com.melrivik.digiparts.activity.main.CvpResponseModel;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import app.config.ServiceSettings;
import app.di.ApiService;
import app.presenters.LeafletPresenter;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.Credentials;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import scheduler.AppSchedulerProvider;
import standin.StandInServer;

/** The manifest's application builds its graph, and its REST calls reach the stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServiceSettings.SERVER, StandInServer.url(server));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServiceSettings.SERVER);
        server.stop(0);
    }

    private static DigipartApp app() {
        return (DigipartApp) RuntimeEnvironment.getApplication();
    }

    private static ApiService api() {
        return app().getApplicationComponent().getAppComponent();
    }

    /** Waits for a Retrofit callback, on whichever thread it comes, and returns its response. */
    private static <T> Response<T> await(java.util.function.Consumer<Callback<T>> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                result.set(response);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                result.set(t);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        Response<T> response = (Response<T>) result.get();
        assertNotNull("no answer", response);
        return response;
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void applicationBuildsItsGraphWithOneApiService() {
        DigipartApp app = app();
        assertSame(app, DigipartApp.instance);
        assertNotNull(app.dependencies);
        assertSame(app.dependencies, api());
        assertSame(api(), api());
    }

    @Test
    public void loginAcceptsHeldCredentialsAndRefusesOthers() throws Exception {
        Response<LoginResponseModel> good = await(cb -> api().login(Credentials.basic("AL2001", "al@123"), app(), cb));
        assertEquals(200, good.code());
        assertEquals("S", good.body().getStatus());
        assertEquals("Priya Nair", good.body().getName());
        assertEquals("AL", good.body().getRole());
        assertNotNull(good.body().getSessionId());

        Response<LoginResponseModel> wrong = await(cb -> api().login(Credentials.basic("AL2001", "al@124"), app(), cb));
        assertEquals(401, wrong.code());
        assertNull(wrong.body());
        Response<LoginResponseModel> unknown = await(cb -> api().login(Credentials.basic("X9999", "al@123"), app(), cb));
        assertEquals(401, unknown.code());
    }

    @Test
    public void organisationComesForTheSignedInUsersSessionOnly() throws Exception {
        String session = await((Callback<LoginResponseModel> cb) -> api().login(Credentials.basic("AL2001", "al@123"), app(), cb))
                .body().getSessionId();
        OrgDetResponse org = await((Callback<OrgDetResponse> cb) -> api().getOrgDetails(app(), cb, session)).body();
        assertEquals("S", org.getStatus());
        OrgDetResponse.Region chennai = org.getData().get(0).getZoneList().get(0);
        assertEquals("Chennai", chennai.getRegionDesc());
        assertEquals("AO112", chennai.getRegionList().get(1).getAreaOfficeId());

        OrgDetResponse none = await((Callback<OrgDetResponse> cb) -> api().getOrgDetails(app(), cb, "no-such-session")).body();
        assertEquals("E", none.getStatus());
    }

    /** Runs the main looper until the view has received the named call, and returns its argument. */
    private static Object awaitView(List<Object[]> calls, String method) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                for (Object[] call : calls) {
                    if (call[0].equals(method)) {
                        calls.remove(call);
                        return call[1];
                    }
                }
            }
            Thread.sleep(5);
        }
        throw new AssertionError("the view got no " + method + ": " + calls);
    }

    @Test
    public void leafletContentNeedsTheSecurityKeyMadeWithTheServersKey() throws Exception {
        List<Object[]> calls = new ArrayList<>();
        LeafletMvpView view = (LeafletMvpView) Proxy.newProxyInstance(LeafletMvpView.class.getClassLoader(),
                new Class<?>[]{LeafletMvpView.class}, (proxy, method, args) -> {
                    synchronized (calls) {
                        calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        LeafletPresenter<LeafletMvpView> presenter = new LeafletPresenter<>(api(), new AppSchedulerProvider(), new CompositeDisposable());
        presenter.onAttach(view);
        String imei = "356938035643802";
        String pkg = "com.al.digipartsprd2";

        presenter.getSessionId(new CvpRequestModel(b64(pkg), b64("32.0"), b64("Digiparts_Mobile"), b64(imei)));
        CvpResponseModel session = (CvpResponseModel) awaitView(calls, "onBaseIcon");
        assertEquals("S", session.getStatus());
        String securityKey = new CryptLib().d(imei + "#" + pkg, session.getKey(), session.getKeyVector());

        presenter.getAlfrescoCvpData(new AlfrescoCvpRequest(session.getSessionId(), securityKey, b64("Digiparts_Mobile")));
        AlfrescoCvpResponse content = (AlfrescoCvpResponse) awaitView(calls, "onAlfrescoCvpData");
        assertEquals(3, content.getData().getMetadata().getAggregates().getUrls().size());

        String forged = new CryptLib().d(imei + "#" + pkg, "another-key", session.getKeyVector());
        presenter.getAlfrescoCvpData(new AlfrescoCvpRequest(session.getSessionId(), forged, b64("Digiparts_Mobile")));
        assertNull(((AlfrescoCvpResponse) awaitView(calls, "onAlfrescoCvpData")).getData());

        presenter.getSessionId(new CvpRequestModel(b64(pkg), b64("32.0"), b64("Digiparts_Mobile"), b64("000000000000000")));
        assertNull(((CvpResponseModel) awaitView(calls, "onBaseIcon")).getKey());
    }
}
