/*
 * Maps each screen's presenter interface to its concrete presenter and creates the scheduler
 * provider and the disposable container for one activity. The factory classes in this package call
 * these methods. A factory's get() first takes the concrete presenter from its own supplier and
 * passes it in here, so each presenter method only narrows the type and returns the same object.
 * Only provideModel and provideCompositeDisposable build anything, and they build a new object on
 * each call.
 */
package injection;

import androidx.appcompat.app.AppCompatActivity;

import app.presenters.AppManualPresenter;
import app.presenters.AppManualProductPresenter;
import app.presenters.ExplodedViewPresenter;
import app.presenters.ExplodedViewProductPresenter;
import app.presenters.LeafletPresenter;
import app.presenters.LeafletProductPresenter;
import app.presenters.ProductBulletinPresenter;
import app.presenters.ProductBulletinProductPresenter;

import com.melrivik.digiparts.activity.reports.ReportMvpPresenter;
import com.melrivik.digiparts.activity.reports.ReportMvpView;
import com.melrivik.digiparts.activity.reports.ReportPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualMvpView;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpPresenter;
import com.melrivik.digiparts.impl.AppManual.AppManualProduct.AppManualProductMvpView;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewMvpView;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpPresenter;
import com.melrivik.digiparts.impl.ExplodedView.ExplodedViewProduct.ExplodedViewProductMvpView;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletMvpView;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpPresenter;
import com.melrivik.digiparts.impl.Leaflet.LeafletProduct.LeafletProductMvpView;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinMvpView;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpPresenter;
import com.melrivik.digiparts.impl.ProductBulletin.ProductBulletinProduct.ProductBulletinProductMvpView;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.AppSchedulerProvider;
import scheduler.SchedulerProvider;

public class ActivityModule {

    /**
     * Activity given at construction; this class never reassigns it.
     */
    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a fresh AppSchedulerProvider on each call, so ModelFactory.get and
     * ModelFactory.provide each hand out a separate instance unless the caller keeps one.
     */
    SchedulerProvider provideModel() {
        return new AppSchedulerProvider();
    }

    /**
     * Builds a new container on each call, so two consumers that each go through
     * CompositeDisposableFactory get separate containers, and disposing one leaves the other's
     * subscriptions running.
     */
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Returns the argument unchanged, typed as its interface; whether it is new or shared is
     * decided by the supplier in ProductBulletinPresenterFactory, not here.
     */
    ProductBulletinMvpPresenter<ProductBulletinMvpView> provideProductBulletinPresenter(
            ProductBulletinPresenter<ProductBulletinMvpView> presenter) {
        return presenter;
    }

    /**
     * The same pass-through for the bulletin product screen; the object comes from the supplier in
     * ProductBulletinProductPresenterFactory.
     */
    ProductBulletinProductMvpPresenter<ProductBulletinProductMvpView> provideProductBulletinProductPresenter(
            ProductBulletinProductPresenter<ProductBulletinProductMvpView> presenter) {
        return presenter;
    }

    /**
     * A pass-through whose input comes from the supplier held by LeafletPresenterFactory.
     */
    LeafletMvpPresenter<LeafletMvpView> provideLeafletPresenter(
            LeafletPresenter<LeafletMvpView> presenter) {
        return presenter;
    }

    LeafletProductMvpPresenter<LeafletProductMvpView> provideLeafletProductPresenter(
            LeafletProductPresenter<LeafletProductMvpView> presenter) {
        return presenter;
    }

    AppManualMvpPresenter<AppManualMvpView> provideAppManualPresenter(
            AppManualPresenter<AppManualMvpView> presenter) {
        return presenter;
    }

    /**
     * A pass-through whose input comes from the supplier held by AppManualProductPresenterFactory.
     */
    AppManualProductMvpPresenter<AppManualProductMvpView> provideAppManualProductPresenter(
            AppManualProductPresenter<AppManualProductMvpView> presenter) {
        return presenter;
    }

    ExplodedViewProductMvpPresenter<ExplodedViewProductMvpView> provideExplodedViewProductPresenter(
            ExplodedViewProductPresenter<ExplodedViewProductMvpView> presenter) {
        return presenter;
    }

    ExplodedViewMvpPresenter<ExplodedViewMvpView> provideExplodedViewPresenter(
            ExplodedViewPresenter<ExplodedViewMvpView> presenter) {
        return presenter;
    }

    /**
     * Pass-through for the report presenter; a null argument would go back to
     * ReportPresenterFactory.get and fail its null check there.
     */
    ReportMvpPresenter<ReportMvpView> provideReportPresenter(
            ReportPresenter<ReportMvpView> presenter) {
        return presenter;
    }

}
