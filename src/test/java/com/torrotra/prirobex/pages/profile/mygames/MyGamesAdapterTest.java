package com.torrotra.prirobex.pages.profile.mygames;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.FrameLayout;

import app.game.GameInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.utility.AppContextHolder;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile's game list: a row bound again to a game without a link no longer opens the game it showed before. */
@RunWith(RobolectricTestRunner.class)
public class MyGamesAdapterTest {

  @Test
  public void recycledRowWithoutJumpUrlOpensNothing() {
    Application app = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = app;
    Fresco.initialize(app);
    // As the start's logging task starts it: each bound row logs its show.
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    GameInfo linked = new GameInfo();
    linked.gameId = "1";
    linked.jumpUrl = "arcadeapp://minigame/launch?gameid=1";
    GameInfo unlinked = new GameInfo();
    unlinked.gameId = "2";
    MyGamesAdapter adapter = new MyGamesAdapter();
    adapter.setList(Arrays.asList(linked, unlinked));

    PresenterViewHolder<GameInfo> row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
    adapter.onBindViewHolder(row, 0);
    adapter.onBindViewHolder(row, 1);

    assertFalse(row.itemView.performClick());
    assertFalse(((MyGamesAdapter.MyGamesPresenter) row.presenter).playView.performClick());
  }
}
