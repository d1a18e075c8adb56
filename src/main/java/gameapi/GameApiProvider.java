package gameapi;

import com.velbeno.gifshow.minigame.network.serverapi.TelleFenApiService;

import app.api.ApiServiceFactory;

/**
 * The mini-game backend service a game's requests go to (pay orders, ads, rank lists,
 * incentives).
 */
public final class GameApiProvider {
    private GameApiProvider() {
    }

    public static TelleFenApiService forGame(String gameId) {
        return (TelleFenApiService) ApiServiceFactory.create(TelleFenApiService.class);
    }
}
