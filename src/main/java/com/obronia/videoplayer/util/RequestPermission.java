package com.obronia.videoplayer.util;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RequestPermission implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Only results that carry this code reach the branch in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 42;

    private Activity activity;

    public RequestPermission(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            int length = grantResults.length;
        }
    }

    public void requestPermissions(String... permissions) {
        List<Integer> permissionCheckers = new ArrayList<>();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            permissionCheckers.add(permissionCheck);
            // Rebuilt on each pass, so it holds the checks for every permission seen so far.
            Integer[] checkers = permissionCheckers.toArray(new Integer[permissionCheckers.size()]);

            for (int i = 0; i < checkers.length; i++) {
            }
        }
    }

}
