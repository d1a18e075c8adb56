package com.velbeno.gifshow.model.searchmodel;

import static org.junit.Assert.assertFalse;

import app.search.model.SearchKeyword;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keyword search paging: a page with no keywords is the last one. */
@RunWith(RobolectricTestRunner.class) // the page list's schedulers need a main looper
public class SearchKeywordResponseTest {

  @Test
  public void emptyPageEndsPaging() {
    KwaiRetrofitPageList<SearchKeywordResponse, SearchKeyword> pages =
        new KwaiRetrofitPageList<SearchKeywordResponse, SearchKeyword>() {
          @Override
          public Observable<SearchKeywordResponse> createRequest() {
            return Observable.just(Gsons.gson.fromJson("{\"list\":[],\"page\":2}", SearchKeywordResponse.class));
          }
        };
    pages.load();
    assertFalse(pages.hasMore());
  }
}
