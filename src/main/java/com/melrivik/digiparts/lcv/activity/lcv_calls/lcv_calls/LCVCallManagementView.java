/*
 * Declares the callbacks through which the LCV call management screen receives results, since the
 * presenter injected into the activity is typed on this interface. Most result methods take a list
 * of entities. The OTP send, OTP verify and transactional message flows each pair a success method
 * with a separate failure method that carries an error text. A generic onFailure and a coded
 * onErrorResponse sit alongside these.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import app.belrara.model.BelraRaEntity;
import app.customer.CustomerDetail;
import app.entity.ContactInfo;
import app.entity.SalesRep;
import app.entity.WeekSchedule;
import app.model.TabOutput;
import app.odata.entities.ItemCategory;
import app.odata.entities.PricingItem;
import app.odata.entities.TypeEntity;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;

import java.util.List;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;

import app.melnetor.MaterialStatus;

public interface LCVCallManagementView extends MvpView {
    void onBelraRaResponse(List<BelraRaEntity> belraRaResp);

    /**
     * Carries only a message, unlike onErrorResponse, which also passes an error code.
     */
    void onFailure(String appErrorMessage);

    void onCustomerDataResponse(List<CustomerDetail> results);

    void onHubResponse(List<SalesRep> hubResp);

    void onVisitResponse(List<ItemCategory> visitResp);

    void onCustomerType(List<TypeEntity> typeEntities);

    void onPrismWeekSetResponse(List<WeekSchedule> weekScheduleList);

    void onMobileNumberResponse(List<ContactInfo> input);

    void onFrequentlyPurchasedparts(List<TabOutput> input);

    void onPartsRecomMarket(List<MarketRecommendation> input);

    void onPartsRecomSeasonal(List<SeasonRecommendation> input);

    void onPartsRecomWorkshop(List<PartsRecomWorkshop> input);

    void onSendOTPResponse(SendOtpResponse response);

    /**
     * Failure counterpart of onSendOTPResponse; the verify and transactional message calls follow
     * the same pairing.
     */
    void onSendOTPFailure(String appErrorMessage);


    void onVerifyOTPResponse(StatusMessageResponse verifyOtpResponse);

    void onVerifyOTPFailure(String appErrorMessage);

    void onSendTransMsgResponse(StatusResponse sendTrans);

    void onSendTransMsgFailure(String appErrorMessage);

    void onErrorResponse(String errorCode, String errorMsg);

    void onCheckValidPartNumber(List<MaterialStatus> list_p);

    void onPartStockReponse(List<PricingItem> input)
;}
