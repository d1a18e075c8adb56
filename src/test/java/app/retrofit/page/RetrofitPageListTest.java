package app.retrofit.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.response.PagedResult;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import io.reactivex.Observable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import pagelist.PageListener;

/**
 * Paging as the profile's game list uses it: the first page and a refresh replace the items, a
 * next page appends, the last page stops loading, and a failed load keeps the items and can be
 * retried.
 */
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
    pages.addListener(new PageListener() {
      @Override
      public void onLoadingChanged(boolean firstPage, boolean fromCache) {}

      @Override
      public void onPageLoaded(boolean firstPage, boolean fromCache) {
        events.add("loaded:" + firstPage);
      }

      @Override
      public void onLoadError(boolean firstPage, Throwable error) {
        events.add("error:" + firstPage);
      }
    });
    pages.answers.add(Observable.just(new Page(true, "a", "b")));
    pages.answers.add(Observable.error(new RuntimeException("offline")));
    pages.answers.add(Observable.just(new Page(false, "c")));
    pages.answers.add(Observable.just(new Page(true, "z")));

    pages.load();
    pages.load();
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
}
