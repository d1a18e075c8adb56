package com.torrotra.prirobex.api;

import appconfig.SnaplayAppConfigResponse;

import com.torrotra.prirobex.pages.classify.result.bean.ClassifyQueryResultResponse;
import com.torrotra.prirobex.pages.profile.mygames.bean.MyGamesResponse;

import game.GameTagList;

import io.reactivex.Observable;

import java.util.Map;

import app.login.LoginResponse;

import network.ApiResponse;

import ub0.f_2;
import ub0.k_2;
import ub0.o_2;
import ub0.t_2;
import ub0.u;
import ub0.y_2;

import app.wallet.BalanceResponse;

/**
 * Every call returns an Observable. loginNotice and updateUserInfo declare a plain String body,
 * and loginByThird a bare LoginResponse, so callers of those three do not get the ApiResponse
 * wrapper.
 */
public interface MainApiService {
    @f_2("o/game/prirobex/tag/list")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<GameTagList>> fetchClassifyTag();

    /**
     * pageNo is passed through unchanged. This interface does not check its range.
     */
    @f_2("o/game/prirobex/played/list")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<MyGamesResponse>> fetchMyGames(@t_2("pageNo") int pageNo);

    @f_2("o/game/prirobex/wallet/balance")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<BalanceResponse>> fetchWalletInfo();

    @f_2("o/game/prirobex/appConfig")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<SnaplayAppConfigResponse>> getAppConfig();

    /**
     * This call and updateUserInfo carry no fixed path. The caller supplies the endpoint as the
     * url argument.
     */
    @k_2("Content-Type: application/json")
    @o_2
    Observable<LoginResponse> loginByThird(@y_2 String url, @t_2("appId") String appId, @t_2("sid") String sid, @t_2("accessToken") String accessToken);

    @k_2("Content-Type: application/json")
    @o_2("o/game/prirobex/loginNotice")
    Observable<String> loginNotice();

    @f_2("o/game/prirobex/listByTag")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<ClassifyQueryResultResponse>> queryClassifyResult(@t_2("tagId") String tagId, @t_2("pageNo") int pageNo);

    @k_2("Content-Type: application/json")
    @o_2
    Observable<String> updateUserInfo(@y_2 String url, @t_2("sid") String sid, @u Map<String, String> params);
}
