/*
 * Declares one inject method per activity or fragment that ViewComponentImpl can supply with a
 * presenter. Callers pass an already created instance, and the implementation sets its presenter
 * field through that class's members injector. Nothing is returned.
 */
package app.injection;

import com.melrivik.digiparts.activity.calls.CallManagementActivity;
import com.melrivik.digiparts.activity.info.InformationActivity;
import com.melrivik.digiparts.activity.info.ToDoListActivity;
import com.melrivik.digiparts.activity.login.CseDpeSelctionActivity;
import com.melrivik.digiparts.activity.login.LoginActivity;
import com.melrivik.digiparts.activity.main.MainActivity;
import com.melrivik.digiparts.activity.mis.MISActivity;
import com.melrivik.digiparts.activity.reports.ReportActivity;
import com.melrivik.digiparts.activity.splash.SplashActivity;
import com.melrivik.digiparts.fragments.cvp.ApplicationManual;
import com.melrivik.digiparts.fragments.cvp.ApplicationManualProduct;
import com.melrivik.digiparts.fragments.cvp.ExplodedView;
import com.melrivik.digiparts.fragments.cvp.ExplodedViewProduct;
import com.melrivik.digiparts.fragments.cvp.Leaflets;
import com.melrivik.digiparts.fragments.cvp.LeafletsProduct;
import com.melrivik.digiparts.fragments.cvp.ProductBulletin;
import com.melrivik.digiparts.fragments.cvp.ProductBulletinProduct;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls.LCVCallManagementActivity;
import com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis.LCVMISActivity;

public interface ViewInjector {
    /**
     * The fragment methods, such as this one, receive memoized presenters in ViewComponentImpl.
     */
    void injectApplicationManual(ApplicationManual manual);

    void injectProductBulletin(ProductBulletin bulletin);

    /**
     * In ViewComponentImpl, both this method and injectLogin receive a new LoginPresenter on each
     * call.
     */
    void injectCseDpeSelection(CseDpeSelctionActivity activity);

    void injectLeafletsProduct(LeafletsProduct product);

    void injectLcvMis(LCVMISActivity activity);

    void injectLcvCallManagement(LCVCallManagementActivity activity);

    /**
     * This is the only activity here whose presenter ViewComponentImpl memoizes.
     */
    void injectReport(ReportActivity activity);

    void injectExplodedView(ExplodedView view);

    void injectMain(MainActivity activity);

    void injectSplash(SplashActivity activity);

    void injectLeaflets(Leaflets leaflets);

    void injectCallManagement(CallManagementActivity activity);

    void injectInformation(InformationActivity activity);

    /**
     * Receives an InformationPresenter, as injectInformation does, but always a separate instance.
     */
    void injectToDoList(ToDoListActivity activity);

    void injectExplodedViewProduct(ExplodedViewProduct product);

    void injectProductBulletinProduct(ProductBulletinProduct product);

    void injectApplicationManualProduct(ApplicationManualProduct product);

    void injectMis(MISActivity activity);

    void injectLogin(LoginActivity activity);

}
