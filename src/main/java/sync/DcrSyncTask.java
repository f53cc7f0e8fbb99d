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

import app.coupon.CouponItem;
import app.coupon.CouponOrder;
import app.coupon.RetailService;
import app.coupon.model.CouponDataService;
import app.coupon.model.FinalEntity;
import app.coupon.model.Item;
import app.storage.DailyCallDatabase;
import app.util2.AppUtils;

/**
 * Uploads, off the main thread, the daily calls kept on the device that are not synced (Type other
 * than 'S'): each as one TFinal with its order items (TItemSet) and its issue fields, to the DCR
 * service of the login (the LCV one for an LCV login, the MIS one otherwise). The server's Type and
 * Message are kept on the call. None left unsynced is a successful sync; otherwise the callback
 * hears of the error, and the calls stay listed under DCR Pending/Error. The callback is answered on
 * the main thread.
 */
public class DcrSyncTask extends Thread {

    public static final String DCR_LCV_URL = "http://sap.example:8000/sap/opu/odata/SAP/ZDBM_DCR_LCV_SRV_01";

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
                answer = AppUtils.isLcv(context) ? uploadLcv(record) : upload(record);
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

    private String[] upload(DcrRecord record) {
        RetailService service = new RetailService(CallPresenter.provider(screen, "RetailService", MisPresenter.MIS_URL));
        CouponOrder call = new CouponOrder();
        call.setDcracFinal(value(record.getDcrAc()));
        call.setSrpidFinal(value(record.getValue03()));
        call.setKunnrFinal(value(record.getCustomerId()));
        call.setName1Final(value(record.getCustomerName()));
        call.setMobnoFinal(value(record.getMobileNumber()));
        call.setTitleFinal(value(record.getTitle()));
        call.setCclasFinal(value(record.getCustomerClass()));
        call.setCtypeFinal(value(record.getCustomerType()));
        call.setHubidFinal(value(record.getHubId()));
        call.setAlbusFinal(value(record.getAlBusiness()));
        call.setAlfltFinal(value(record.getAlFlight()));
        call.setCbussFinal(value(record.getCustomerBusiness()));
        call.setCaltyFinal(value(record.getCallType()));
        call.setVistyFinal(value(record.getVisitType()));
        call.setJobpmFinal(value(record.getJobPm()));
        call.setSapcdFinal(value(record.getSapCode()));
        call.setCaldtFinal(value(record.getCallDate()));
        call.setNxadtFinal(value(record.getNextActionDate()));
        call.setPaymtFinal(value(record.getPaymentTerms()));
        call.setLongtFinal(value(record.getLongitude()));
        call.setLatitFinal(value(record.getLatitude()));
        call.setKunn2Sadd(value(record.getShipCustomerId()));
        call.setKunn2Badd(value(record.getBillCustomerId()));
        call.setCctgyIssue(value(record.getCustomerCategory()));
        call.setRemrkIssue(value(record.getRemark()));
        call.setPriceIssue(value(record.getPriceIssue()));
        call.setAvbltIssue(value(record.getAvailabilityIssue()));
        call.setCrdltIssue(value(record.getCreditLimitIssue()));
        call.setPartcIssue(value(record.getPartcIssue()));
        call.setEmitrIssue(value(record.getEmitterIssue()));
        call.setQtclmIssue(value(record.getQuantityClaimIssue()));
        List<CouponItem> items = new ArrayList<>();
        for (PartDetails part : record.getPartDetails()) {
            CouponItem item = new CouponItem();
            item.setPartNoItem(value(part.getPriceText()));
            item.setQtyItem(value(part.getCost()));
            item.setPriorityItem(value(part.getWarrantyText()));
            item.setUomItem(value(part.getReference()));
            item.setRateItem(value(part.getUnit()));
            item.setDiscountItem(value(part.getPartNumber()));
            item.setTvalueItem(value(part.getCode()));
            item.setKunagItem(value(part.getStockText()));
            item.setKunweItem(value(part.getAvailabilityText()));
            item.setWerksItem(value(part.getPlant()));
            item.setZzpartsRecomflagItem(value(part.getEmail()));
            item.setBudatItem(value(record.getPostingDate()));
            item.setFkdatItem(value(record.getBillingDate()));
            items.add(item);
        }
        call.setItemSet(items);
        service.E(call);
        return new String[]{call.getType12(), call.getMessage()};
    }

    private String[] uploadLcv(DcrRecord record) {
        CouponDataService service = new CouponDataService(CallPresenter.provider(screen, "CouponDataService", DCR_LCV_URL));
        FinalEntity call = new FinalEntity();
        call.setDcracFinal(value(record.getDcrAc()));
        call.setSrpidFinal(value(record.getValue03()));
        call.setKunnrFinal(value(record.getCustomerId()));
        call.setName1Final(value(record.getCustomerName()));
        call.setMobnoFinal(value(record.getMobileNumber()));
        call.setTitleFinal(value(record.getTitle()));
        call.setCclasFinal(value(record.getCustomerClass()));
        call.setCtypeFinal(value(record.getCustomerType()));
        call.setHubidFinal(value(record.getHubId()));
        call.setAlbusFinal(value(record.getAlBusiness()));
        call.setAlfltFinal(value(record.getAlFlight()));
        call.setCbussFinal(value(record.getCustomerBusiness()));
        call.setCaltyFinal(value(record.getCallType()));
        call.setVistyFinal(value(record.getVisitType()));
        call.setJobpmFinal(value(record.getJobPm()));
        call.setSapcdFinal(value(record.getSapCode()));
        call.setCaldtFinal(value(record.getCallDate()));
        call.setNxadtFinal(value(record.getNextActionDate()));
        call.setPaymtFinal(value(record.getPaymentTerms()));
        call.setLongtFinal(value(record.getLongitude()));
        call.setLatitFinal(value(record.getLatitude()));
        call.setKunn2Sadd(value(record.getShipCustomerId()));
        call.setKunn2Badd(value(record.getBillCustomerId()));
        call.setCctgyIssue(value(record.getCustomerCategory()));
        call.setRemrkIssue(value(record.getRemark()));
        call.setPriceIssue(value(record.getPriceIssue()));
        call.setAvbltIssue(value(record.getAvailabilityIssue()));
        call.setCrdltIssue(value(record.getCreditLimitIssue()));
        call.setPartcIssue(value(record.getPartcIssue()));
        call.setEmitrIssue(value(record.getEmitterIssue()));
        call.setQtclmIssue(value(record.getQuantityClaimIssue()));
        List<Item> items = new ArrayList<>();
        for (PartDetails part : record.getPartDetails()) {
            Item item = new Item();
            item.setPartNo(value(part.getPriceText()));
            item.setQty(value(part.getCost()));
            item.setPriority(value(part.getWarrantyText()));
            item.setUom(value(part.getReference()));
            item.setRate(value(part.getUnit()));
            item.setDiscount(value(part.getPartNumber()));
            item.setTvalue(value(part.getCode()));
            item.setKunag(value(part.getStockText()));
            item.setKunwe(value(part.getAvailabilityText()));
            item.setWerks(value(part.getPlant()));
            item.setZzpartsRecomflag(value(part.getEmail()));
            item.setBudat(value(record.getPostingDate()));
            item.setFkdat(value(record.getBillingDate()));
            items.add(item);
        }
        call.setItemSetNav(items);
        service.E(call);
        return new String[]{call.getType(), call.getMessage()};
    }

    /**
     * A column never written reads back null; the service takes it as empty text.
     */
    private static String value(String text) {
        return text == null ? "" : text;
    }
}
