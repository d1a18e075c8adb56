package app.retrofit.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.response.PagedResult;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import page.PageCallback;

/**
 * Paging as a list screen binds it (the profile's game list): the first page and a refresh replace the items, a
 * next page appends, the last page stops loading, and a failed load keeps the items and can be
 * retried.
 */
@RunWith(RobolectricTestRunner.class) // leaving reaches the app's schedulers, whose main one needs a main looper
public class RetrofitPageListTest {

  static final class Page implements PagedResult<String> {
    final List<String> items;
    final boolean more;

    Page(boolean more, String... items) {
      this.items = Arrays.asList(items);
      this.more = more;
    }

    @Override
    public List<String> getItems() {
      return items;
    }

    @Override
    public boolean hasMore() {
      return more;
    }
  }

  static final class Pages extends KwaiRetrofitPageList<Page, String> {
    final Deque<Observable<Page>> answers = new ArrayDeque<>();

    @Override
    public Observable<Page> createRequest() {
      return answers.poll();
    }
  }

  @Test
  public void pagesAppendRefreshReplacesAndErrorsKeepItems() {
    Pages pages = new Pages();
    List<String> events = new ArrayList<>();
    pages.bind(new PageCallback() {
      @Override
      public void onRefreshChanged(boolean first, boolean empty) {}

      @Override
      public void onDataLoaded(boolean first, boolean empty) {
        events.add("loaded:" + first);
      }

      @Override
      public void onLoadError(boolean first, Throwable error) {
        events.add("error:" + first);
      }
    });
    pages.answers.add(Observable.just(new Page(true, "a", "b")));
    pages.answers.add(Observable.error(new RuntimeException("offline")));
    pages.answers.add(Observable.just(new Page(false, "c")));
    pages.answers.add(Observable.just(new Page(true, "z")));

    pages.load();
    pages.loadMore();
    assertEquals(Arrays.asList("a", "b"), pages.getItems());
    assertTrue(pages.hasMore());
    pages.load();
    assertEquals(Arrays.asList("a", "b", "c"), pages.getItems());
    assertFalse(pages.hasMore());
    pages.load();
    assertEquals(3, pages.getCount());
    pages.refresh();

    assertEquals(Arrays.asList("z"), pages.getItems());
    assertEquals(Arrays.asList("loaded:true", "error:false", "loaded:false", "loaded:true"), events);
  }

  static final class Screen implements PageCallback {
    @Override
    public void onRefreshChanged(boolean first, boolean empty) {}

    @Override
    public void onDataLoaded(boolean first, boolean empty) {}

    @Override
    public void onLoadError(boolean first, Throwable error) {}
  }

  @Test
  public void aScreenBoundAgainAfterLeavingMidLoadCanLoad() {
    Pages pages = new Pages();
    Screen left = new Screen();
    pages.bind(left);
    pages.answers.add(PublishSubject.<Page>create());
    pages.answers.add(Observable.just(new Page(false, "a")));

    pages.load();
    pages.unbind(left);
    pages.bind(new Screen());
    pages.load();

    assertEquals(Arrays.asList("a"), pages.getItems());
  }
}
