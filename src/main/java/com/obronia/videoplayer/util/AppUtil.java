package com.obronia.videoplayer.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.obronia.videoplayer.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Storage permission helpers built on Dexter. The context passed in must be an Activity that
 * implements StoragePermissionListener, because both casts below assume it.
 */
public class AppUtil {

     public static final String STORAGE_PERMISSION_REQUEST_ALLOWED_ACTION = "STORAGE_PERMISSION_REQUEST_ACTION";

    /**
     * Request for storage permission
     */
    public static void checkStoragePermission(Context context) {


        int api = Build.VERSION.SDK_INT;
        String permission;

        // API 33 and up grant video access through READ_MEDIA_VIDEO. Levels 30 to 32 ask only for
        // read access. Older levels ask for WRITE_EXTERNAL_STORAGE.
        if (api >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_VIDEO;
        } else if (api >= Build.VERSION_CODES.R) {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        Dexter.withContext(context)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        ((StoragePermissionListener) context).permissionAllowed();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        showPermissionAccessDialog(context, response.isPermanentlyDenied());
                    }

                    // Goes straight on to the system prompt with no rationale first. A denial is
                    // handled by the access dialog instead.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Displays permission access dialog to user
     * @param context     Current context
     * @param openSettings     True to force opening app settings
     */
    private static void showPermissionAccessDialog(Context context, boolean openSettings) {
        View view;
        AlertDialog dialog;
        AppCompatTextView message;
        AppCompatButton allow;
        AppCompatButton exit;
        LayoutInflater inflater = LayoutInflater.from(context);

        view = inflater.inflate(R.layout.storage_permission_dialog, null, false);

        message = view.findViewById(R.id.message);
        allow = view.findViewById(R.id.allow_btn);
        exit = view.findViewById(R.id.exit_app_btn);

        // After a permanent denial the system prompt no longer appears, so the only route left is
        // the app settings screen.
        if (openSettings) {
            // Appends to the layout's own message text rather than replacing it.
            message.setText(message.getText().toString()+context.getString(R.string.storage_permission_request_open_settings));
            allow.setText(context.getString(R.string.open_settings));
        } else {
            message.setText(context.getString(R.string.storage_permission_request_message));
            allow.setText(context.getString(R.string.allow_access));
        }

        // Not cancelable, so the user must pick allow, open settings, or exit.
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .show();

        // Listeners are set after show() so the lambda captures the assigned dialog.
        allow.setOnClickListener(v->{
            dialog.dismiss();
            if (openSettings) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)context).startActivity(intent);
            }else {
                // Asks again through the same flow, so a further denial brings this dialog back.
                checkStoragePermission(context);
            }
        });

        // Exit finishes the calling activity.
        exit.setOnClickListener(v-> ((Activity)context).finish());

    }

}
