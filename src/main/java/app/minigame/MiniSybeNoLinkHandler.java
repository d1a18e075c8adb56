package app.minigame;

import android.net.Uri;

import h5game.H5Urls;
import app.response.ContentReferenceInfo;

import com.facebook.appevents.n;
import com.velbeno.utility.ProtoModel;

import drm.ErrorLogger;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle link info detail response.
 */
public final class MiniSybeNoLinkHandler<T> implements Consumer {
    public final String source;
    public final Integer sourceLevel;


    @Override
    public void accept(Object obj) throws JSONException {
        ContentReferenceInfo info = (ContentReferenceInfo) obj;
        if (ProtoModel.isNotEmpty(info != null ? info.link : null)) {
            Uri fetchedLink = Uri.parse(info != null ? info.link : null);
            String gameId = n.queryParameter(fetchedLink, "gameid");
            if (gameId == null || gameId.length() == 0) {
                gameId = n.queryParameter(fetchedLink, "gameId");
            }
            if (gameId == null || gameId.length() == 0) {
                GameConfigManager.reportError("gameIdIsEmpty");
                return;
            }
            String link = H5Urls.gameUrl + "?gameid=" + gameId + "&scene_from=h5_share";
            link = GameConfigManager.appendParam(fetchedLink, link, "cc", "from");
            link = GameConfigManager.appendParam(fetchedLink, link, "share_uid", "userId");
            link = GameConfigManager.appendParam(fetchedLink, link, "share_device_id", "deviceId");
            link = GameConfigManager.appendParam(fetchedLink, link, "share_item_type", "share_item_type");

            String shareQuery = n.queryParameter(fetchedLink, "shareQuery");
            if (ProtoModel.isNotEmpty(shareQuery)) {
                String query = (new JSONObject(shareQuery)).optString("sharequery", "");
                if (ProtoModel.isNotEmpty(query)) {
                    link = ErrorLogger.concatToBuilder(link, "&sharequery=").append(Uri.encode(query)).toString();
                }

                String queryEmpty = (new JSONObject(shareQuery)).optString("", "");
                if (ProtoModel.isNotEmpty(queryEmpty)) {
                    link = aegon.chrome.base.ConcatHelper.concat(link, "", queryEmpty);
                }
            }

            Uri uri = Uri.parse(link);
            GameConfigManager.launchGame(uri, source, sourceLevel);

        } else {
            GameConfigManager.reportError("responseIsEmpty");
        }
    }

    public MiniSybeNoLinkHandler(String source, Integer sourceLevel) {
        this.source = source;
        this.sourceLevel = sourceLevel;
    }
}
