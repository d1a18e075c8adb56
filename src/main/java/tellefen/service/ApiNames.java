/*
 * Holds the method names used to address game-service requests, plus an array gathering all five.
 * ReportEventTask uses the event-report name when building its packet.
 */
package tellefen.service;

public interface ApiNames {

    // 获取游戏信息
    String API_GET_GAME_INFO = "ZtGame.Game.Info";

    //获取游戏配置信息
    String API_GAME_APP_CONFIG_GET = "ZtGame.Game.AppConfig.Get";

    String API_GET_DEVELOP_INFO = "ZtGame.Game.Dev.Info";

    // 上传游戏事件日志
    String API_REPORT_GAME_EVENT = "ZtGame.Game.Event.Report";

    // 校验 API 权限
    String API_VERIFY_SCHEMA_PERMISSION = "ZtGame.Scheme.Perm.Verify";

    /**
     * Lists every constant above in declaration order.
     */
    String[] apiNames = new String[]{
            API_GET_GAME_INFO,
            API_GAME_APP_CONFIG_GET,
            API_GET_DEVELOP_INFO,
            API_REPORT_GAME_EVENT,
            API_VERIFY_SCHEMA_PERMISSION
    };
}
