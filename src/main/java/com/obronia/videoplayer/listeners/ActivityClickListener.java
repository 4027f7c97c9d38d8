package com.obronia.videoplayer.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Click on the Instagram id shown on the About screen: opens that profile in a browser.
 */
public class ActivityClickListener implements View.OnClickListener {
    private final Activity activity;

    public ActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked text is the id, e.g. "@example".
        String id = ((TextView) view).getText().toString().replace("@", "").trim();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + id)));
        } catch (Exception e) {
            Toast.makeText(activity, "Oops! something gone wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
