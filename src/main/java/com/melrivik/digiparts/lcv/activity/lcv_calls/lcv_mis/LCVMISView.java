package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_mis;

import com.melrivik.digiparts.base.MvpView;

import java.util.List;

import app.dcr.odata.DcrDetail;
import app.dcr.odata.LeaveRequest;
import app.odata.model3.PartStock;

/**
 * Callbacks the LCV MIS presenter delivers to the screen, which forwards each to its DataPasser.
 */
public interface LCVMISView extends MvpView {

    void onDcrDetails(List<DcrDetail> dcrDetailList);

    void onPostLeaveResponse(LeaveRequest leaveRequest);

    void onPartsStock(List<PartStock> partStocks);

    void onFailure(String failureMessage);
}
