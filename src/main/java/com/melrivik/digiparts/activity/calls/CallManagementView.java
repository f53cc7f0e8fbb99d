/*
 * Callbacks that a call-management screen implements so a presenter can deliver results to it.
 * Most success callbacks take a list of entities, such as hubs, visits, customers, parts
 * recommendations or stock. The OTP send, OTP verify and transactional-message flows each have a
 * paired success and failure method, and a separate general onFailure and onErrorResponse also
 * exist. It extends MvpView, so implementers also meet that base contract.
 */
package com.melrivik.digiparts.activity.calls;

import app.entity.ContactInfo;
import app.entity.Description;
import app.entity.PartEntity;
import app.entity.SalesRep;
import app.entity.VistEntity;
import app.entity.WeekSchedule;

import app.belrara.model.BelraRaEntity;
import app.belrara.model.Customer;

import app.model.TabOutput;

import app.melnetor.MaterialStatus;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;

import com.melrivik.digiparts.base.MvpView;
import com.melrivik.digiparts.models.SendOtpResponse;
import com.melrivik.digiparts.models.StatusMessageResponse;
import com.melrivik.digiparts.models.StatusResponse;

import java.util.List;

public interface CallManagementView extends MvpView {
  void onHubResponse(List<SalesRep> hubs);

  void onVisitResponse(List<VistEntity> visits);

  void onCustomerType(List<Description> customerTypes);

  void onCustomerDataResponse(List<Customer> customers);

  void onBelraRaResponse(List<BelraRaEntity> beatPlans);

  void onPrismWeekSetResponse(List<WeekSchedule> weeks);

  /**
   * General failure path that carries only a message string.
   */
  void onFailure(String message);

  void onFrequentlyPurchasedparts(List<TabOutput> parts);

  void onPartsRecomMarket(List<MarketRecommendation> recommendations);

  void onPartsRecomSeasonal(List<SeasonRecommendation> recommendations);

  void onPartsRecomWorkshop(List<PartsRecomWorkshop> recommendations);

  void onCheckValidPartNumber(List<MaterialStatus> statuses);

  /**
   * Unlike onFailure, this carries a second string alongside the message.
   */
  void onErrorResponse(String message, String detail);

  void onPartStockReponse(List<PartEntity> stock);

  /**
   * Failure counterpart of onSendTransMsgResponse, which receives a StatusResponse instead of a
   * list.
   */
  void onSendTransMsgFailure(String message);

  void onSendOTPFailure(String message);

  void onMobileNumberResponse(List<ContactInfo> contacts);

  /**
   * Success of sending an OTP; the verify result arrives separately through onVerifyOTPResponse or
   * onVerifyOTPFailure.
   */
  void onSendOTPResponse(SendOtpResponse response);

  void onVerifyOTPResponse(StatusMessageResponse response);

  void onVerifyOTPFailure(String message);

  void onSendTransMsgResponse(StatusResponse response);
}
