/*
 * Builds the country picker, types into its search box and reads the counts the list view's
 * adapter reports. It then clears the search, narrows to one name, and taps the first row to check
 * the code and name in the finishing result. The counts are read right after each setText with no
 * looper idling, so the filter is expected to update synchronously.
 */
package com.velbeno.gifshow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.widget.letterlist.LetterItem;
import com.velbeno.gifshow.widget.letterlist.LetterSortedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

  /** The search narrows the list; a tapped country comes back as the result, code and name. */
  @Test
  public void searchThenPickReturnsTheCountry() {
    // As LoggingInitTask starts it: the page logs the tapped country.
    Application app = RuntimeEnvironment.getApplication();
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    try (ActivityController<SelectCountryActivity> controller =
        Robolectric.buildActivity(SelectCountryActivity.class).setup()) {
      SelectCountryActivity activity = controller.get();
      LetterSortedList list = activity.findViewById(R.id.country_list);
      // allDataList holds the unfiltered countries; its size is the count a cleared search must
      // restore.
      int all = list.allDataList.size();
      EditText editor = activity.findViewById(R.id.editor);

      editor.setText("In");
      ListView listView = list.getListView();
      // For the two-letter search only a strict drop below the full count is checked, not an exact
      // number.
      assertTrue(listView.getAdapter().getCount() < all);
      editor.setText("Ind");
      assertEquals(2, listView.getAdapter().getCount()); // India, Indonesia, from the last result
      editor.setText("+91");
      assertEquals(1, listView.getAdapter().getCount()); // the code matches too
      // The adapter's items are LetterItem objects; the single match for +91 must be named India.
      LetterItem india = (LetterItem) listView.getAdapter().getItem(0);
      assertEquals("India", india.name);

      // The clear button empties the search, and the whole list shows again.
      activity.findViewById(R.id.clear_button).performClick();
      assertEquals(all, listView.getAdapter().getCount());

      editor.setText("Brazil");
      // Row 0 is the only match for Brazil. The click sets the result and finishes the activity
      // without any looper step, since the checks follow directly.
      shadowOf(listView).performItemClick(0);
      ShadowActivity shadow = shadowOf(activity);
      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_OK, shadow.getResultCode());
      Intent data = shadow.getResultIntent();
      // The result extras are COUNTRY_CODE and COUNTRY_NAME, with the code kept with its plus
      // sign.
      assertEquals("+55", data.getStringExtra("COUNTRY_CODE"));
      assertEquals("Brazil", data.getStringExtra("COUNTRY_NAME"));
    }
  }
}
