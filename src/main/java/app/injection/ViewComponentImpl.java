/*
 * Builds presenters for the app's activities and fragments from an ActivityModule plus the
 * application's AppInjector, and sets them through each class's members injector. Presenters for
 * the fragments and for ReportActivity come from DoubleCheck-memoized providers, so each type gets
 * one presenter per component that is reused on every injection. All other presenters are built
 * new on each inject call by small factory methods. These methods pull the ApiService from the
 * AppInjector and a model and CompositeDisposable from the module. The builder requires both
 * inputs, and initialize creates the shared factories before the presenter factories that consume
 * them.
 */
package app.injection;

import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.activity.calls.CallManagementActivity_MembersInjector;
import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.activity.calls.CallManagementView;
import com.melrivik.digiparts.activity.info.InformationActivity;
import com.melrivik.digiparts.activity.info.InformationActivityMembersInjector;
import com.melrivik.digiparts.activity.info.InformationPresenter;
import com.melrivik.digiparts.activity.info.InformationMvpView;
import com.melrivik.digiparts.activity.info.ToDoListActivity;
import com.melrivik.digiparts.activity.info.ToDoListActivityMembersInjector;
import com.melrivik.digiparts.activity.login.CseDpeSelctionActivity;
import com.melrivik.digiparts.activity.login.CseDpeSelctionActivity_MembersInjector;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.melrivik.digiparts.activity.login.LoginActivity_MembersInjector;
import com.melrivik.digiparts.activity.login.LoginMvpView;
import com.melrivik.digiparts.activity.login.LoginPresenter;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.activity.main.MainActivity_MembersInjector;
import com.melrivik.digiparts.activity.main.MainMvpView;
import com.melrivik.digiparts.activity.main.MainPresenter;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.activity.mis.MISActivityMembersInjector;
import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.melrivik.digiparts.activity.mis.MISView;
import com.melrivik.digiparts.activity.reports.ReportActivity;
import com.melrivik.digiparts.activity.reports.ReportActivity_MembersInjector;
import com.melrivik.digiparts.activity.reports.ReportMvpPresenter;
import com.melrivik.digiparts.activity.reports.ReportMvpView;
import com.melrivik.digiparts.activity.reports.ReportPresenter_Factory;
import com.melrivik.digiparts.activity.splash.SplashActivity;
import com.melrivik.digiparts.activity.splash.SplashActivityMembersInjector;
import com.melrivik.digiparts.activity.splash.SplashMvpView;
import com.melrivik.digiparts.activity.splash.SplashPresenter;
import com.melrivik.digiparts.fragments.cvp.ApplicationManual;
import com.melrivik.digiparts.fragments.cvp.ApplicationManualMembersInjector;
import com.melrivik.digiparts.fragments.cvp.ApplicationManualProduct;
import com.melrivik.digiparts.fragments.cvp.ApplicationManualProductMembersInjector;
import com.melrivik.digiparts.fragments.cvp.ExplodedView;
import com.melrivik.digiparts.fragments.cvp.ExplodedViewMembersInjector;
import com.melrivik.digiparts.fragments.cvp.ExplodedViewProduct;
import com.melrivik.digiparts.fragments.cvp.ExplodedViewProductMembersInjector;
import com.melrivik.digiparts.fragments.cvp.Leaflets;
import com.melrivik.digiparts.fragments.cvp.LeafletsMembersInjector;
import com.melrivik.digiparts.fragments.cvp.LeafletsProduct;
import com.melrivik.digiparts.fragments.cvp.LeafletsProductMembersInjector;
import com.melrivik.digiparts.fragments.cvp.ProductBulletin;
import com.melrivik.digiparts.fragments.cvp.ProductBulletinMembersInjector;
import com.melrivik.digiparts.fragments.cvp.ProductBulletinProduct;
import com.melrivik.digiparts.fragments.cvp.ProductBulletinProductMembersInjector;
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
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity_MembersInjector;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementView;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LcvCallsPresenter;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivityMembersInjector;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISPresenter;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISView;

import app.di.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import injection.ActivityModule;
import injection.CompositeDisposableFactory;
import injection.ModelFactory;
import injection.ReportPresenterFactory;

import app.presenters.AppManualPresenterFactory;
import app.presenters.AppManualProductPresenterFactory;
import app.presenters.ExplodedViewPresenterFactory;
import app.presenters.ExplodedViewProductPresenterFactory;
import app.presenters.LeafletPresenterFactory;
import app.presenters.LeafletProductPresenterFactory;
import app.presenters.ProductBulletinPresenterFactory;
import app.presenters.ProductBulletinProductPresenterFactory;

public final class ViewComponentImpl implements ViewInjector {
    /**
     * Queried for the ApiService every time an activity presenter is built directly, rather than
     * once at construction.
     */
    private AppInjector appComponent;

    /**
     * Holds an ActivityModule despite the field name. Each directly built presenter reads its
     * model and CompositeDisposable from it.
     */
    private ActivityModule appModule;

    /**
     * Lets the presenter factories fetch the ApiService lazily, when a presenter is created,
     * rather than during initialize.
     */
    private AppComponentProvider appComponentProvider;

    /**
     * Passed as the model source to all nine presenter factories below. It is not memoized here.
     */
    private ModelFactory modelFactory;

    /**
     * Passed as the disposable source to the same nine presenter factories, also without
     * memoization.
     */
    private CompositeDisposableFactory compositeDisposableFactory;

    /**
     * Each concrete presenter factory is paired with a memoized provider of the presenter's
     * interface type. In this class the factory is only used to build that provider.
     */
    private LeafletPresenterFactory leafletPresenterFactory;

    private Provider<LeafletMvpPresenter<LeafletMvpView>> leafletPresenterProvider;

    private AppManualPresenterFactory appManualPresenterFactory;

    private Provider<AppManualMvpPresenter<AppManualMvpView>> appManualPresenterProvider;

    private LeafletProductPresenterFactory leafletProductPresenterFactory;

    private Provider<LeafletProductMvpPresenter<LeafletProductMvpView>> leafletProductPresenterProvider;

    private ProductBulletinPresenterFactory productBulletinPresenterFactory;

    private Provider<ProductBulletinMvpPresenter<ProductBulletinMvpView>> productBulletinPresenterProvider;

    private ExplodedViewPresenterFactory explodedViewPresenterFactory;

    private Provider<ExplodedViewMvpPresenter<ExplodedViewMvpView>> explodedViewPresenterProvider;

    /**
     * The report factory comes from the reports package rather than app.presenters, but it is
     * wired exactly like the fragment factories.
     */
    private ReportPresenter_Factory reportPresenterFactory;

    private Provider<ReportMvpPresenter<ReportMvpView>> reportPresenterProvider;

    private AppManualProductPresenterFactory appManualProductPresenterFactory;

    private Provider<AppManualProductMvpPresenter<AppManualProductMvpView>> appManualProductPresenterProvider;

    private ExplodedViewProductPresenterFactory explodedViewProductPresenterFactory;

    private Provider<ExplodedViewProductMvpPresenter<ExplodedViewProductMvpView>> explodedViewProductPresenterProvider;

    private ProductBulletinProductPresenterFactory productBulletinProductPresenterFactory;

    private Provider<ProductBulletinProductMvpPresenter<ProductBulletinProductMvpView>> productBulletinProductPresenterProvider;

    private ViewComponentImpl(ViewComponentBuilder builder) {
        initialize(builder);
    }

    public static ViewComponentBuilder builder() {
        return new ViewComponentBuilder();
    }

    /**
     * The adapter and the two module factories must be assigned before they are passed to the
     * presenter factories. Reordering would hand those factories fields that are still null.
     */
    private void initialize(final ViewComponentBuilder builder) {
        this.appComponent = builder.appComponent;
        this.appModule = builder.appModule;
        // Wraps the injector so factories can receive it as a Provider<ApiService>. No ApiService
        // is requested at this point.
        this.appComponentProvider = new AppComponentProvider(builder.appComponent);
        this.modelFactory = ModelFactory.create(builder.appModule);
        this.compositeDisposableFactory = CompositeDisposableFactory.create(builder.appModule);
        this.leafletPresenterFactory = LeafletPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        // The fully qualified injection.LeafletPresenterFactory takes the ActivityModule and the
        // concrete factory and yields the interface-typed presenter, which DoubleCheck then keeps
        // for the life of this component. The qualification is required because the simple name is
        // already imported from app.presenters.
        this.leafletPresenterProvider = DoubleCheck.provider(injection.LeafletPresenterFactory.create(builder.appModule, leafletPresenterFactory));
        this.appManualPresenterFactory = AppManualPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        this.appManualPresenterProvider = DoubleCheck.provider(injection.AppManualPresenterFactory.create(builder.appModule, appManualPresenterFactory));
        this.leafletProductPresenterFactory = LeafletProductPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        this.leafletProductPresenterProvider = DoubleCheck.provider(injection.LeafletProductPresenterFactory.create(builder.appModule, leafletProductPresenterFactory));
        this.productBulletinPresenterFactory = ProductBulletinPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        this.productBulletinPresenterProvider = DoubleCheck.provider(injection.ProductBulletinPresenterFactory.create(builder.appModule, productBulletinPresenterFactory));
        this.explodedViewPresenterFactory = ExplodedViewPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        this.explodedViewPresenterProvider = DoubleCheck.provider(injection.ExplodedViewPresenterFactory.create(builder.appModule, explodedViewPresenterFactory));
        this.reportPresenterFactory = ReportPresenter_Factory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        // Unlike the other pairs, the module-level report factory is referred to by its simple
        // name, ReportPresenterFactory, because it does not clash with ReportPresenter_Factory.
        this.reportPresenterProvider = DoubleCheck.provider(ReportPresenterFactory.create(builder.appModule, reportPresenterFactory));
        this.appManualProductPresenterFactory = AppManualProductPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        this.appManualProductPresenterProvider = DoubleCheck.provider(injection.AppManualProductPresenterFactory.create(builder.appModule, appManualProductPresenterFactory));
        this.explodedViewProductPresenterFactory = ExplodedViewProductPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        this.explodedViewProductPresenterProvider = DoubleCheck.provider(injection.ExplodedViewProductPresenterFactory.create(builder.appModule, explodedViewProductPresenterFactory));
        this.productBulletinProductPresenterFactory = ProductBulletinProductPresenterFactory.create(appComponentProvider, modelFactory, compositeDisposableFactory);
        this.productBulletinProductPresenterProvider = DoubleCheck.provider(injection.ProductBulletinProductPresenterFactory.create(builder.appModule, productBulletinProductPresenterFactory));
    }

    /**
     * Every call hands over the same memoized presenter, so a manual fragment injected again
     * through this component gets the instance it had before.
     */
    private ApplicationManual injectApplicationManualMembers(ApplicationManual instance) {
        ApplicationManualMembersInjector.injectMvpAppManualPresenter(instance, appManualPresenterProvider.get());
        return instance;
    }

    private ApplicationManualProduct injectApplicationManualProductMembers(ApplicationManualProduct instance) {
        ApplicationManualProductMembersInjector.injectMvpPresenter(instance, appManualProductPresenterProvider.get());
        return instance;
    }

    /**
     * Unlike the fragment injectors, this builds a fresh CallPresenter on every call, so each
     * activity instance owns its own presenter.
     */
    private CallManagementActivity injectCallManagementMembers(CallManagementActivity instance) {
        CallManagementActivity_MembersInjector.injectMPresenter(instance, newCallPresenter());
        return instance;
    }

    /**
     * Arguments are evaluated left to right. The ApiService is fetched and null-checked first, so
     * a null service throws NullPointerException before the module is asked for a model or
     * CompositeDisposable.
     */
    private CallPresenter<CallManagementView> newCallPresenter() {
        return new CallPresenter<CallManagementView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    /**
     * Uses the same loginPresenter() factory as LoginActivity, but each call returns a separate
     * LoginPresenter, so the two screens never share one.
     */
    private CseDpeSelctionActivity injectCseDpeSelectionMembers(CseDpeSelctionActivity instance) {
        CseDpeSelctionActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    private ExplodedView injectExplodedViewMembers(ExplodedView instance) {
        ExplodedViewMembersInjector.injectMvpViewExplodedViewMvpPresenter(instance, explodedViewPresenterProvider.get());
        return instance;
    }

    private ExplodedViewProduct injectExplodedViewProductMembers(ExplodedViewProduct instance) {
        ExplodedViewProductMembersInjector.injectMvpPresenter(instance, explodedViewProductPresenterProvider.get());
        return instance;
    }

    private InformationActivity injectInformationMembers(InformationActivity instance) {
        InformationActivityMembersInjector.injectMInformationPresenter(instance, newInformationPresenter());
        return instance;
    }

    private InformationPresenter<InformationMvpView> newInformationPresenter() {
        return new InformationPresenter<InformationMvpView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    /**
     * The LCV call screen follows the activity pattern, so its presenter is new on each injection.
     */
    private LCVCallManagementActivity injectLcvCallManagementMembers(LCVCallManagementActivity instance) {
        LCVCallManagementActivity_MembersInjector.injectPresenter(instance, newLcvCallsPresenter());
        return instance;
    }

    private LcvCallsPresenter<LCVCallManagementView> newLcvCallsPresenter() {
        return new LcvCallsPresenter<LCVCallManagementView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    private LCVMISActivity injectLcvMisMembers(LCVMISActivity instance) {
        LCVMISActivityMembersInjector.injectMPresenter(instance, newLCVMISPresenter());
        return instance;
    }

    /**
     * Builds the LCV MIS presenter from the same three inputs as every other directly built
     * presenter.
     */
    private LCVMISPresenter<LCVMISView> newLCVMISPresenter() {
        return new LCVMISPresenter<LCVMISView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    /**
     * Leaflets and LeafletsProduct use separate memoized providers, so the two fragments get
     * different presenters while each type reuses its own.
     */
    private Leaflets injectLeafletsMembers(Leaflets instance) {
        LeafletsMembersInjector.injectMvpPresenter(instance, leafletPresenterProvider.get());
        return instance;
    }

    private LeafletsProduct injectLeafletsProductMembers(LeafletsProduct instance) {
        LeafletsProductMembersInjector.injectMvpPresenter(instance, leafletProductPresenterProvider.get());
        return instance;
    }

    private LoginActivity injectLoginMembers(LoginActivity instance) {
        LoginActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    /**
     * Shared by both login-related injectors. If the app injector returns null, the
     * NullPointerException raised here carries the component-method message.
     */
    private LoginPresenter<LoginMvpView> loginPresenter() {
        return new LoginPresenter<LoginMvpView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    /**
     * MISActivity and LCVMISActivity each get a new presenter of their own type on every
     * injection.
     */
    private MISActivity injectMisMembers(MISActivity instance) {
        MISActivityMembersInjector.injectMPresenter(instance, misPresenter());
        return instance;
    }

    private MisPresenter<MISView> misPresenter() {
        return new MisPresenter<MISView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    /**
     * The main screen's presenter is rebuilt per injection, so a new MainActivity instance never
     * receives an earlier instance's presenter object.
     */
    private MainActivity injectMainMembers(MainActivity instance) {
        MainActivity_MembersInjector.injectMMainPresenter(instance, newMainPresenter());
        return instance;
    }

    private MainPresenter<MainMvpView> newMainPresenter() {
        return new MainPresenter<MainMvpView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    /**
     * Product bulletin fragments share the memoized bulletin presenter across repeated injections
     * from this component.
     */
    private ProductBulletin injectProductBulletinMembers(ProductBulletin instance) {
        ProductBulletinMembersInjector.injectMvpProductBulPresenter(instance, productBulletinPresenterProvider.get());
        return instance;
    }

    private ProductBulletinProduct injectProductBulletinProductMembers(ProductBulletinProduct instance) {
        ProductBulletinProductMembersInjector.injectMvpPresenter(instance, productBulletinProductPresenterProvider.get());
        return instance;
    }

    /**
     * ReportActivity is the one activity whose presenter is memoized, so every report screen
     * injected through this component shares it.
     */
    private ReportActivity injectReportMembers(ReportActivity instance) {
        ReportActivity_MembersInjector.injectMvpViewReportMvpPresenter(instance, reportPresenterProvider.get());
        return instance;
    }

    /**
     * The splash presenter is built new each time from the current ApiService and module.
     */
    private SplashActivity injectSplashMembers(SplashActivity instance) {
        SplashActivityMembersInjector.injectSplashPresenter(instance, newSplashPresenter());
        return instance;
    }

    private SplashPresenter<SplashMvpView> newSplashPresenter() {
        return new SplashPresenter<SplashMvpView>(Preconditions.checkNotNull(appComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"), ModelFactory.provide(appModule), CompositeDisposableFactory.provide(appModule));
    }

    private ToDoListActivity injectToDoListMembers(ToDoListActivity instance) {
        ToDoListActivityMembersInjector.injectMInformationPresenter(instance, newInformationPresenter());
        return instance;
    }

    /**
     * Each public inject method delegates to its private inject...Members helper and discards the
     * instance the helper returns.
     */
    @Override
    public void injectCallManagement(CallManagementActivity activity) {
        injectCallManagementMembers(activity);
    }

    @Override
    public void injectCseDpeSelection(CseDpeSelctionActivity activity) {
        injectCseDpeSelectionMembers(activity);
    }

    @Override
    public void injectExplodedView(ExplodedView view) {
        injectExplodedViewMembers(view);
    }

    @Override
    public void injectExplodedViewProduct(ExplodedViewProduct product) {
        injectExplodedViewProductMembers(product);
    }

    @Override
    public void injectInformation(InformationActivity activity) {
        injectInformationMembers(activity);
    }

    @Override
    public void injectLcvCallManagement(LCVCallManagementActivity activity) {
        injectLcvCallManagementMembers(activity);
    }

    @Override
    public void injectLcvMis(LCVMISActivity activity) {
        injectLcvMisMembers(activity);
    }

    @Override
    public void injectLeaflets(Leaflets leaflets) {
        injectLeafletsMembers(leaflets);
    }

    @Override
    public void injectLeafletsProduct(LeafletsProduct product) {
        injectLeafletsProductMembers(product);
    }

    @Override
    public void injectLogin(LoginActivity activity) {
        injectLoginMembers(activity);
    }

    @Override
    public void injectMis(MISActivity activity) {
        injectMisMembers(activity);
    }

    @Override
    public void injectMain(MainActivity activity) {
        injectMainMembers(activity);
    }

    @Override
    public void injectProductBulletin(ProductBulletin bulletin) {
        injectProductBulletinMembers(bulletin);
    }

    @Override
    public void injectProductBulletinProduct(ProductBulletinProduct product) {
        injectProductBulletinProductMembers(product);
    }

    /**
     * Delegates to the only activity injector backed by a memoized presenter.
     */
    @Override
    public void injectReport(ReportActivity activity) {
        injectReportMembers(activity);
    }

    @Override
    public void injectSplash(SplashActivity activity) {
        injectSplashMembers(activity);
    }

    /**
     * Delegates to the to-do list injector, which builds a new InformationPresenter each time.
     */
    @Override
    public void injectToDoList(ToDoListActivity activity) {
        injectToDoListMembers(activity);
    }

    @Override
    public void injectApplicationManual(ApplicationManual manual) {
        injectApplicationManualMembers(manual);
    }

    /**
     * The application manual product fragment uses its own memoized provider, separate from the
     * one for the application manual.
     */
    @Override
    public void injectApplicationManualProduct(ApplicationManualProduct product) {
        injectApplicationManualProductMembers(product);
    }

    /**
     * Collects the ActivityModule and AppInjector. The private constructor forces callers to go
     * through ViewComponentImpl.builder().
     */
    public static final class ViewComponentBuilder {
        private ActivityModule appModule;

        private AppInjector appComponent;

        private ViewComponentBuilder() {
        }

        /**
         * Rejects null immediately with a NullPointerException rather than waiting for build().
         */
        public ViewComponentBuilder appModule(ActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Expects the application-level injector, such as AppComponentImpl, whose getAppComponent
         * supplies every presenter's ApiService.
         */
        public ViewComponentBuilder appComponent(AppInjector appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module first, so if neither input was set the IllegalStateException names
         * ActivityModule. If only the module was set, it then fails on AppInjector.
         */
        public ViewInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppInjector.class.getCanonicalName() + " must be set");
            }
            return new ViewComponentImpl(this);
        }
    }

    /**
     * Adapts AppInjector to Provider so presenter factories can take the ApiService as a
     * supplier. It holds no cache of its own; any reuse comes from appComponent.
     */
    private static class AppComponentProvider implements Provider<ApiService> {
        private final AppInjector appComponent;

        /**
         * Stores the injector without calling it, so creating this adapter in initialize builds
         * nothing.
         */
        AppComponentProvider(AppInjector appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            // Each get() asks the injector again. A null result throws NullPointerException with
            // this message when a presenter is created, not when the component is built.
            return Preconditions.checkNotNull(appComponent.getAppComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
