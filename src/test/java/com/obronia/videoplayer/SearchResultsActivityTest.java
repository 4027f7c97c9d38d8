/*
 * Launches SearchResultsActivity with an ACTION_SEARCH intent whose SearchManager.QUERY extra is
 * "holiday". It checks that the query is shown in a toast with "searched: " in front of it.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A search intent shows its query. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {

    @Test
    public void searchIntentShowsTheQuery() {
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "holiday");
        Robolectric.buildActivity(SearchResultsActivity.class, intent).setup();
        assertEquals("searched: holiday", ShadowToast.getTextOfLatestToast());
    }
}
