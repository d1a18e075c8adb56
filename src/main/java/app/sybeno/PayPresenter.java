/*
 * Runs a mini-game purchase in two stages. createOrder2 builds an order request from orderJson and
 * appId, sends it through the game's API on an IO thread and handles the reply on the main thread.
 * On a valid reply it stores payData and tradeNo and calls startRealPay. startRealPay uses the
 * provider code read from payData to choose a pay page, launches it, and finishes the transit
 * activity. Every failure goes through finishPay with result 2, which posts a
 * TelleFenPayFinishEvent and closes the activity, as long as the activity is still reachable
 * through its weak reference.
 */
package app.sybeno;

import aegon.chrome.base.LogStringBuilder;

import android.content.Intent;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchActivity;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenBasePayThirdActivity;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenPayFinishEvent;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenPortraitThirdPayActivity;
import com.velbeno.gifshow.minigame.tellefen.playstation.data.TelleFenPayParams;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.connection.Intrinsics;
import app.device.DeviceInfo2;
import app.eventbus.EventHub;
import params.ElementParams;
import game.stats.FrogGameStats;
import gameapi.GameApiProvider;
import log.upload.ExceptionLogger;
import payment.PayStartParams;
import retrofit2.Response;

public final class PayPresenter {
    /**
     * Read from payData after the order is created, then carried into the finish event and the
     * third-party pay parameters.
     */
    public String tradeNo;
    /**
     * Holds the "data" string from the create-order reply. It is later parsed for the provider,
     * openId and currency fields and sent as payContent.
     */
    public String payData;
    /**
     * appId, gameId, orderJson and uniqueId are only read in this class, so callers must assign
     * them before createOrder2 runs.
     */
    public String appId;
    public String gameId;
    public String orderJson;
    public String uniqueId;
    /**
     * Only Boolean.TRUE selects the horizontal pay action; false and null both select portrait.
     */
    public Boolean landscape;
    /**
     * A weak reference, so the presenter does not keep the activity alive. Every use checks
     * whether it is null or cleared before touching the activity.
     */
    public WeakReference<ZtGameTransitLaunchActivity> activityRef;

    public PayPresenter(ZtGameTransitLaunchActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * When the activity has already been collected, this returns without posting any event.
     * Otherwise it posts the event first and then finishes the activity.
     */
    public final void finishPay(int payResult, String msg) {
        WeakReference<ZtGameTransitLaunchActivity> weakReference = this.activityRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        EventHub.getDefault().post(new TelleFenPayFinishEvent(payResult, msg, this.tradeNo, this.uniqueId));
        WeakReference<ZtGameTransitLaunchActivity> weakReference2 = this.activityRef;
        if (weakReference2 != null) {
            ZtGameTransitLaunchActivity activity = weakReference2.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Dispatches on the provider code. Code 2 launches the pay page chosen by an intent action,
     * code 3 launches the third-party pay activity, and any other code fails and returns before
     * the stats line is logged.
     */
    public final void startRealPay(int provider) {
        if (provider == 2) {
            ZtGameLog.d("ZtGameVirtualPayPresenter", "google realPayAction");
            // payContent, uniqueSeq and game_id are sent as JSON in the "params" extra. Null
            // fields become empty strings.
            ElementParams elementParams = new ElementParams();
            String str2 = this.payData;
            elementParams.values.put("payContent", TextUtils.emptyIfNull(str2));
            String str3 = this.uniqueId;
            elementParams.values.put("uniqueSeq", TextUtils.emptyIfNull(str3));
            String str4 = this.gameId;
            elementParams.values.put("game_id", TextUtils.emptyIfNull(str4));
            // Intrinsics.areEqual handles a null landscape value, so null selects the portrait
            // action.
            Intent intent = new Intent(Intrinsics.areEqual(this.landscape, Boolean.TRUE) ? "com.velbeno.gifshow.minigame.intent.ACTION_PAY_HORIZONTAL" : "com.velbeno.gifshow.minigame.intent.ACTION_PAY_PORTRAIT");
            // Limits intent resolution to this application's own package.
            intent.setPackage(DeviceInfo2.getApplication().getPackageName());
            intent.putExtra("params", elementParams.toJson());
            WeakReference<ZtGameTransitLaunchActivity> weakReference = this.activityRef;
            if (weakReference != null) {
                ZtGameTransitLaunchActivity activity = weakReference.get();
                if (activity != null) {
                    // On success the transit activity is finished without calling finishPay, so no
                    // finish event is posted from this path.
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    finishPay(2, "google pay page start error");
                }
            } else {
                finishPay(2, "google pay page start error");
            }
        } else if (provider != 3) {
            finishPay(2, "game order provider is invalid");
            ZtGameLog.e("ZtGameVirtualPayPresenter", "game order provider is invalid");
            return;
        } else {
            ZtGameLog.d("ZtGameVirtualPayPresenter", "third pay realPayAction");
            // Every field defaults to "" when null. openId, currencyPrice and currencyType are
            // parsed out of payData.
            PayStartParams payStartParams = new PayStartParams();
            String str5 = this.appId;
            if (str5 == null) {
                str5 = "";
            }
            payStartParams.setAppId(str5);
            String str6 = this.gameId;
            if (str6 == null) {
                str6 = "";
            }
            payStartParams.setGameId(str6);
            String openId = TelleFenPayParams.getOpenId(this.payData);
            if (openId == null) {
                openId = "";
            }
            payStartParams.setOpenId(openId);
            String str8 = this.tradeNo;
            if (str8 == null) {
                str8 = "";
            }
            payStartParams.setKwaiTradeNo(str8);
            String str9 = this.uniqueId;
            if (str9 == null) {
                str9 = "";
            }
            payStartParams.setUniqueId(str9);
            String currencyPrice = TelleFenPayParams.getCurrencyPrice(this.payData);
            if (currencyPrice == null) {
                currencyPrice = "";
            }
            payStartParams.setCurrencyPrice(currencyPrice);
            String currencyType = TelleFenPayParams.getCurrencyType(this.payData);
            if (currencyType == null) {
                currencyType = "";
            }
            payStartParams.setCurrencyType(currencyType);
            WeakReference<ZtGameTransitLaunchActivity> weakReference2 = this.activityRef;
            if (weakReference2 != null) {
                ZtGameTransitLaunchActivity activity = weakReference2.get();
                if (activity != null) {
                    ZtGameLog.d("TelleFenPayThirdActivity", "start third pay, params: " + payStartParams + " isPaying: " + TelleFenBasePayThirdActivity.mIsPaying);
                    boolean z = false;
                    // mIsPaying is a static flag on the pay activity base class. While it is true,
                    // no second pay page starts and the flow fails with "third pay is paying".
                    if (!TelleFenBasePayThirdActivity.mIsPaying) {
                        Intent intent2 = new Intent(activity, TelleFenPortraitThirdPayActivity.class);
                        intent2.putExtra("payStartParams", payStartParams);
                        activity.startActivity(intent2);
                        z = true;
                    }
                    if (z) {
                        activity.finish();
                    } else {
                        finishPay(2, "third pay is paying");
                    }
                } else {
                    finishPay(2, "third pay page start error");
                }
            } else {
                finishPay(2, "third pay page start error");
            }
        }
        // Reached after both the provider 2 and provider 3 branches, even when the launch failed.
        // For example, provider 3 with mIsPaying set still logs start_pay with provider_id 3.
        String str12 = this.gameId;
        // Autoboxed from an int, so it is never null and provider_id is always included.
        Integer num = provider;
        ElementParams elementParams3 = new ElementParams();
        elementParams3.values.put("game_id", TextUtils.emptyIfNull(str12 != null ? str12 : ""));
        elementParams3.values.put("pay_status", TextUtils.emptyIfNull("start_pay"));
        if (num != null) {
            elementParams3.values.put("provider_id", num);
        }
        FrogGameStats.logShow("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAY_REQUEST_HANDLE", elementParams3.toJson());
    }

    /**
     * Does nothing when orderJson is null: no request is sent and no finish event is posted.
     * Malformed JSON fails through the catch block.
     */
    public final void createOrder2() {
        ElementParams elementParams;
        try {
            String str = this.orderJson;
            if (str != null) {
                JSONObject jSONObject2 = new JSONObject(str);
                elementParams = new ElementParams();
                String str2 = this.appId;
                elementParams.values.put("app_id", TextUtils.emptyIfNull(str2));
                // optString returns an empty string for missing keys, so absent order fields are
                // sent as empty strings.
                String optString = jSONObject2.optString("buy_quantity");
                elementParams.values.put("buy_quantity", TextUtils.emptyIfNull(optString));
                elementParams.values.put("channel_id", TextUtils.emptyIfNull("kwai_app"));
                String optString2 = jSONObject2.optString("currency_type");
                elementParams.values.put("currency_type", TextUtils.emptyIfNull(optString2));
                // currency_price is always sent as the integer 0, whatever orderJson contains.
                Integer num = 0;
                elementParams.values.put("currency_price", num);
                String optString3 = jSONObject2.optString("os");
                elementParams.values.put("os", TextUtils.emptyIfNull(optString3));
                String optString4 = jSONObject2.optString("third_party_trade_no");
                elementParams.values.put("third_party_trade_no", TextUtils.emptyIfNull(optString4));
                String optString5 = jSONObject2.optString("user_ip");
                elementParams.values.put("user_ip", TextUtils.emptyIfNull(optString5));
                String optString6 = jSONObject2.optString("zone_id");
                elementParams.values.put("zone_id", TextUtils.emptyIfNull(optString6));
                String optString7 = jSONObject2.optString("sign");
                elementParams.values.put("sign", TextUtils.emptyIfNull(optString7));
                // extension is added only when it is non-empty, so an empty value leaves the key
                // out of the request.
                if (!TextUtils.isEmpty(jSONObject2.optString("extension"))) {
                    String optString8 = jSONObject2.optString("extension");
                    elementParams.values.put("extension", TextUtils.emptyIfNull(optString8));
                }
            } else {
                elementParams = null;
            }
        } catch (Exception e) {
            finishPay(2, "parse pay request data error");
            ZtGameLog.e("ZtGameVirtualPayPresenter", "parsePayData " + e);
            elementParams = null;
        }
        if (elementParams != null) {
            RequestBody create = RequestBody.create(MediaType.parse("application/json"), elementParams.toJson());
            Observable<Response<String>> createOrder = GameApiProvider.forGame(this.gameId).createOrder(create);
            // If any stage of the chain is null, nothing subscribes and the flow ends silently
            // without a finish event.
            if (createOrder != null) {
                // The request runs on the IO scheduler, and both callbacks run on the main thread,
                // where finishPay and startActivity are then called.
                Observable<Response<String>> subscribeOn = createOrder.subscribeOn(Schedulers.io());
                if (subscribeOn != null) {
                    Observable<Response<String>> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                    if (observeOn != null) {
                        observeOn.subscribe(new Consumer<Response<String>>() {
                            @Override
                            public void accept(Response<String> response) {
                                // A non-2xx HTTP status ends the flow before the body is read.
                                if (!response.isSuccessful()) {
                                    PayPresenter.this.finishPay(2, "create order status error");
                                    ZtGameLog.e("ZtGameVirtualPayPresenter", "create order status error");
                                    return;
                                }
                                String body = response.body();
                                if (body == null) {
                                    PayPresenter.this.finishPay(2, "create order response has not body");
                                    ZtGameLog.e("ZtGameVirtualPayPresenter", "create order response has not body");
                                    return;
                                }
                                PayPresenter payPresenter = PayPresenter.this;
                                try {
                                    JSONObject jSONObject3 = new JSONObject(body);
                                    ZtGameLog.d("ZtGameVirtualPayPresenter", "create order result: " + jSONObject3);
                                    // A missing or non-numeric "result" gives 0. For example,
                                    // {"result":0} fails with "create order response code error:
                                    // 0".
                                    int optInt = jSONObject3.optInt("result");
                                    if (optInt == 1) {
                                        // payData is overwritten here, so everything startRealPay
                                        // reads comes from this reply.
                                        payPresenter.payData = jSONObject3.optString("data");
                                        payPresenter.tradeNo = TelleFenPayParams.getTradeNo(payPresenter.payData);
                                        ZtGameLog.d("ZtGameVirtualPayPresenter", "create order orderId: " + payPresenter.tradeNo);
                                        if (TextUtils.isEmpty(payPresenter.tradeNo)) {
                                            payPresenter.finishPay(2, "create order tradeNo is empty");
                                            ZtGameLog.e("ZtGameVirtualPayPresenter", "tradeNo is empty");
                                        } else {
                                            String str3 = payPresenter.gameId;
                                            ElementParams elementParams2 = new ElementParams();
                                            if (str3 == null) {
                                                str3 = "";
                                            }
                                            // A sign_pay_success stat is logged before the real
                                            // pay starts.
                                            elementParams2.values.put("game_id", TextUtils.emptyIfNull(str3));
                                            elementParams2.values.put("pay_status", TextUtils.emptyIfNull("sign_pay_success"));
                                            FrogGameStats.logShow("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_PAY_REQUEST_HANDLE", elementParams2.toJson());
                                            payPresenter.startRealPay(TelleFenPayParams.getOrderProvider(payPresenter.payData));
                                        }
                                    } else {
                                        payPresenter.finishPay(2, "create order response code error: " + optInt);
                                        ZtGameLog.e("ZtGameVirtualPayPresenter", "parse create order code error: " + optInt);
                                    }
                                } catch (Exception e2) {
                                    payPresenter.finishPay(2, "parse create order result error");
                                    ZtGameLog.e("ZtGameVirtualPayPresenter", "parse create order result: " + e2);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable th) {
                                // Network or stream errors fail the flow, with the throwable's
                                // message appended to the reason.
                                PayPresenter.this.finishPay(2, LogStringBuilder.newBuilder("createOrder Net Error ").append(th.getMessage()).toString());
                                ExceptionLogger.logError(th, new StringBuilder().append("createOrder Net Error "),
                                        "ZtGameVirtualPayPresenter");
                            }
                        });
                    }
                }
            }
        }
    }
}
