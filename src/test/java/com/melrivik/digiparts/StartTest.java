package com.melrivik.digiparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.al.commonlib.aes.CryptLib;
import com.google.gson.JsonObject;
import com.melrivik.digiparts.activity.login.LoginResponseModel;
import com.melrivik.digiparts.models.OrgDetResponse;
import com.melrivik.digiparts.models.CVP.AlfrescoCvpRequest;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageRequest;
import com.melrivik.digiparts.models.CVP.AppManualCheckPackageResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import app.config.ServiceSettings;
import app.di.ApiService;
import okhttp3.Credentials;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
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

    @Test
    public void cvpContentNeedsTheSecurityKeyMadeWithTheServersKey() throws Exception {
        String imei = "356938035643802";
        String pkg = "com.al.digipartsprd2";
        AppManualCheckPackageResponse check = await((Callback<AppManualCheckPackageResponse> cb) -> api().checkAppManualPackage(
                new AppManualCheckPackageRequest(b64(pkg), b64("32.0"), b64("Digiparts_Mobile"), b64(imei)), cb)).body();
        assertEquals("S", check.getStatus());
        String securityKey = new CryptLib().d(imei + "#" + pkg, check.getKey(), check.getKeyVector());

        JsonObject content = await((Callback<JsonObject> cb) -> api().getAlfrescoCvp(
                new AlfrescoCvpRequest(check.getSessionId(), securityKey, b64("Digiparts_Mobile")), cb)).body();
        assertEquals("S", content.get("STATUS").getAsString());
        assertTrue(content.getAsJsonObject("data").getAsJsonObject("metaData").getAsJsonObject("aggregates")
                .getAsJsonArray("urls").size() > 0);

        String forged = new CryptLib().d(imei + "#" + pkg, "another-key", check.getKeyVector());
        JsonObject refused = await((Callback<JsonObject> cb) -> api().getAlfrescoCvp(
                new AlfrescoCvpRequest(check.getSessionId(), forged, b64("Digiparts_Mobile")), cb)).body();
        assertEquals("E", refused.get("STATUS").getAsString());

        AppManualCheckPackageResponse stranger = await((Callback<AppManualCheckPackageResponse> cb) -> api().checkAppManualPackage(
                new AppManualCheckPackageRequest(b64(pkg), b64("32.0"), b64("Digiparts_Mobile"), b64("000000000000000")), cb)).body();
        assertEquals("E", stranger.getStatus());
    }
}
