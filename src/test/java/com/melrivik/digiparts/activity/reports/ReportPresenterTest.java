package com.melrivik.digiparts.activity.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrivik.digiparts.DigipartApp;
import com.melrivik.digiparts.models.ReportProblemRequest;
import com.melrivik.digiparts.models.ReportResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ServiceSettings;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.AppSchedulerProvider;
import standin.StandInServer;

/** Report a problem: the presenter sends the report to the stand-in and hands its answer to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportPresenterTest {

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

    private static class Screen implements ReportMvpView {
        ReportResponse response;
        String failure;

        @Override
        public void onReportResponse(ReportResponse response) {
            this.response = response;
        }

        @Override
        public void onReportFailure(String message) {
            failure = message;
        }

        @Override
        public void openActivityOnTokenExpire() {
        }
    }

    private static Screen report(String userId, String description) throws InterruptedException {
        DigipartApp app = (DigipartApp) RuntimeEnvironment.getApplication();
        ReportPresenter<ReportMvpView> presenter = ReportPresenter_Factory.create(
                () -> app.getApplicationComponent().getAppComponent(), AppSchedulerProvider::new, CompositeDisposable::new).get();
        Screen screen = new Screen();
        presenter.onAttach(screen);
        presenter.reportProblem(app, new ReportProblemRequest(userId, "9876543210", "356938035643801", description));
        long end = System.currentTimeMillis() + 10000;
        while (screen.response == null && screen.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no answer: " + screen.failure, screen.response);
        return screen;
    }

    @Test
    public void aReportIsTakenAndAnIncompleteOneRefused() throws Exception {
        ReportResponse taken = report("D1001", "Beat plan does not load").response;
        assertEquals("S", taken.getStatus());
        assertTrue(taken.getMessage(), taken.getMessage().startsWith("Problem reported, reference "));

        ReportResponse refused = report("D1001", "").response;
        assertEquals("E", refused.getStatus());
    }
}
