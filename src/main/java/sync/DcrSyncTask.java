package sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrivik.digiparts.activity.calls.CallPresenter;
import com.melrivik.digiparts.activity.mis.MisPresenter;
import com.melrivik.digiparts.data.network.sap.ServerRespondDo;
import com.melrivik.digiparts.models.DcrRecord;
import com.melrivik.digiparts.models.PartDetails;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.coupon.CouponItem;
import app.coupon.CouponOrder;
import app.coupon.RetailService;
import app.coupon.model.CouponDataService;
import app.coupon.model.FinalEntity;
import app.coupon.model.Item;
import app.storage.DailyCallDatabase;
import app.util2.AppUtils;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.ListCast;

/**
 * Uploads, off the main thread, the daily calls kept on the device that are not synced (Type other
 * than 'S'): each as one TFinal with its order items (TItemSet) and its issue fields, to the DCR
 * service of the login (the LCV one for an LCV login, the MIS one otherwise). The server's Type and
 * Message are kept on the call. None left unsynced is a successful sync; otherwise the callback
 * hears of the error, and the calls stay listed under DCR Pending/Error. The callback is answered on
 * the main thread.
 */
public class DcrSyncTask extends Thread {

    public static final String DCR_LCV_URL = "https://sap.example/sap/opu/odata/SAP/ZDBM_DCR_LCV_SRV_01";

    private final Context context;
    private final Context screen;
    private final SyncCallback callback;

    /**
     * The screen that starts the sync also answers the server's sign-in challenge.
     */
    public DcrSyncTask(Context context, SyncCallback callback) {
        this.context = context.getApplicationContext();
        this.screen = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        DailyCallDatabase database = new DailyCallDatabase(context);
        for (DcrRecord record : database.queryRecords("where type !='S'")) {
            String[] answer;
            try {
                answer = AppUtils.isLcv(context)
                        ? upload(record, new CouponDataService(CallPresenter.provider(screen, "CouponDataService", DCR_LCV_URL)), new FinalEntity(), Item::new)
                        : upload(record, new RetailService(CallPresenter.provider(screen, "RetailService", MisPresenter.MIS_URL)), new CouponOrder(), CouponItem::new);
            } catch (RuntimeException e) {
                answer = new String[]{"E", e.getMessage()};
            }
            database.updateStatus(String.valueOf(record.getCount()), answer[0], answer[1]);
        }
        boolean synced = database.queryRecords("where type !='S'").isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (synced) {
                ServerRespondDo srd = new ServerRespondDo();
                srd.setSuccess(true);
                callback.dataRetrieved(srd);
            } else {
                callback.isErrorFound();
            }
        });
    }

    /**
     * Fills the TFinal of the login's service (CouponOrder or FinalEntity, whose properties have the
     * same names) and its items, posts them, and returns the server's Type and Message.
     */
    private String[] upload(DcrRecord record, DataService service, EntityValue call, Provider<EntityValue> newItem) {
        set(call, "Dcrac_Final", record.getDcrAc());
        set(call, "Srpid_Final", record.getValue03());
        set(call, "Kunnr_Final", record.getCustomerId());
        set(call, "Name1_Final", record.getCustomerName());
        set(call, "Mobno_Final", record.getMobileNumber());
        set(call, "Title_Final", record.getTitle());
        set(call, "Cclas_Final", record.getCustomerClass());
        set(call, "Ctype_Final", record.getCustomerType());
        set(call, "Hubid_Final", record.getHubId());
        set(call, "Albus_Final", record.getAlBusiness());
        set(call, "Alflt_Final", record.getAlFlight());
        set(call, "Cbuss_Final", record.getCustomerBusiness());
        set(call, "Calty_Final", record.getCallType());
        set(call, "Visty_Final", record.getVisitType());
        set(call, "Jobpm_Final", record.getJobPm());
        set(call, "Sapcd_Final", record.getSapCode());
        set(call, "Caldt_Final", record.getCallDate());
        set(call, "Nxadt_Final", record.getNextActionDate());
        set(call, "Paymt_Final", record.getPaymentTerms());
        set(call, "Longt_Final", record.getLongitude());
        set(call, "Latit_Final", record.getLatitude());
        set(call, "Kunn2_Sadd", record.getShipCustomerId());
        set(call, "Kunn2_Badd", record.getBillCustomerId());
        set(call, "Cctgy_Issue", record.getCustomerCategory());
        set(call, "Remrk_Issue", record.getRemark());
        set(call, "Price_Issue", record.getPriceIssue());
        set(call, "Avblt_Issue", record.getAvailabilityIssue());
        set(call, "Crdlt_Issue", record.getCreditLimitIssue());
        set(call, "Partc_Issue", record.getPartcIssue());
        set(call, "Emitr_Issue", record.getEmitterIssue());
        set(call, "Qtclm_Issue", record.getQuantityClaimIssue());
        List<EntityValue> items = new ArrayList<>();
        for (PartDetails part : record.getPartDetails()) {
            EntityValue item = newItem.get();
            set(item, "PartNo_Item", part.getPriceText());
            set(item, "Qty_Item", part.getCost());
            set(item, "Priority_Item", part.getWarrantyText());
            set(item, "Uom_Item", part.getReference());
            set(item, "Rate_Item", part.getUnit());
            set(item, "Discount_Item", part.getPartNumber());
            set(item, "Tvalue_Item", part.getCode());
            set(item, "Kunag_Item", part.getStockText());
            set(item, "Kunwe_Item", part.getAvailabilityText());
            set(item, "Werks_Item", part.getPlant());
            set(item, "Zzparts_recomflag_Item", part.getEmail());
            set(item, "Budat_Item", record.getPostingDate());
            set(item, "Fkdat_Item", record.getBillingDate());
            items.add(item);
        }
        call.p1().T("TItemSet").H1(call, EntityValueList.w0(ListCast.a(items)));
        service.E(call);
        return new String[]{ze.g0(call.l0(call.p1().T("Type"))), ze.g0(call.l0(call.p1().T("Message")))};
    }

    /**
     * A column never written reads back null; the service takes it as empty text.
     */
    private static void set(EntityValue entity, String property, String text) {
        entity.D0(entity.p1().T(property), ze.d0(text == null ? "" : text));
    }
}
