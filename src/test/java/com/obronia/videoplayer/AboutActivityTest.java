/*
 * These Robolectric tests drive AboutActivity after setup. The first checks the shown version text
 * and the intents its two link views start. The second makes activity starts fail, so the
 * Instagram click ends in its toast.
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The About screen's version and links. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("3.5.6", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());

        // getNextStartedActivity pops the recorded intent, so each check reads only the intent of
        // the click just before it.
        activity.telegramButton.performClick();
        Intent telegram = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals(Uri.parse("https://t.me/examplegroup"), telegram.getData());

        activity.instaIdText.performClick();
        Intent instagram = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        // Only the host is compared, since the path carries the id taken from the view's text.
        assertEquals("www.instagram.com", instagram.getData().getHost());
    }

    @Test
    public void withNoAppForTheLinkTheInstagramIdShowsTheToast() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent;
        // the click handler catches that and shows the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.instaIdText.performClick();
        assertEquals("Oops! something gone wrong", ShadowToast.getTextOfLatestToast());
    }
}
