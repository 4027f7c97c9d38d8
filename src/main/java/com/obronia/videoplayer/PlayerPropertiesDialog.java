/*
 * Shows a properties dialog for one piece of media, with its title, location, modification date
 * and file size each in its own table row. It is built from either a media3 MediaItem, through its
 * metadata and request metadata, or an app Video. onCreate uses whichever of these is set to
 * decide which rows to fill and which to hide. Network URIs get no date or size row, and a secure
 * URI hides the location row. When media metadata is present, the dialog also shows a back button,
 * goes immersive and is placed according to the activity's requested orientation.
 */
package com.obronia.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayerPropertiesDialog extends AlertDialog {
    private Context context;
    private MediaMetadata mediaMetadata;
    private MediaItem.RequestMetadata requestMetadata;
    private boolean secureUri = false;
    ImageButton backBtn;
    private ViewGroup rootLayout;
    TextView titleText,dateModifiedText, uriText, sizeText;
    TableRow titleRow, uriRow, dateRow, sizeRow;
    private Video video;


    /**
     * Forwards only to AlertDialog.Builder, so create returns a plain AlertDialog rather than this
     * class.
     */
    class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public AlertDialog create() {
            return super.create();
        }
    }

    protected PlayerPropertiesDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, MediaItem mediaItem, boolean isSecureUri) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.mediaMetadata = mediaItem.mediaMetadata;
        this.requestMetadata = mediaItem.requestMetadata;
        this.secureUri = isSecureUri;
    }

    protected PlayerPropertiesDialog(Context context, int themeResId, MediaItem mediaItem, boolean isSecureUri) {
        super(context, themeResId);
        this.context = context;
        this.mediaMetadata = mediaItem.mediaMetadata;
        this.requestMetadata = mediaItem.requestMetadata;
        this.secureUri = isSecureUri;
    }

    /**
     * Only mediaMetadata is set here, so requestMetadata stays null. The location text then ends
     * up empty, and the date and size rows keep whatever visibility the layout gives them.
     */
    @Deprecated
    protected PlayerPropertiesDialog(Context context, int themeResId, MediaMetadata mediaMetadata, boolean isSecureUri) {
        super(context, themeResId);
        this.context = context;
        this.mediaMetadata = mediaMetadata;
        this.secureUri = isSecureUri;
    }

    protected PlayerPropertiesDialog(Context context, MediaItem mediaItem, boolean isSecureUri) {
        super(context);
        this.context = context;
        this.mediaMetadata = mediaItem.mediaMetadata;
        this.requestMetadata = mediaItem.requestMetadata;
        this.secureUri = isSecureUri;
    }

    /**
     * With a Video, mediaMetadata stays null. The back button is hidden, no fullscreen or window
     * placement is applied, and the title, path and size come from the Video.
     */
    protected PlayerPropertiesDialog(Context context, Video video) {
        super(context);
        this.context = context;
        this.video = video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.properties_player_dialog);

        rootLayout = findViewById(R.id.root_layout);
        backBtn = findViewById(R.id.back_btn);
        if (mediaMetadata != null)
            backBtn.setVisibility(View.VISIBLE);
        else
            backBtn.setVisibility(View.GONE);
        titleText = findViewById(R.id.title_text);
        uriText = findViewById(R.id.uri_text);
        sizeText = findViewById(R.id.size_text);
        dateModifiedText =findViewById(R.id.date_text);
        titleRow = findViewById(R.id.file_name_row);
        uriRow = findViewById(R.id.file_path_row);
        sizeRow = findViewById(R.id.file_size_row);
        dateRow = findViewById(R.id.file_date_row);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Media metadata takes priority for the title. If neither source is set, the title text is
        // left unchanged.
        if (mediaMetadata != null) {
            titleText.setText(mediaMetadata.title);
        } else if(video!=null){
            titleText.setText(video.name);
        }

        // The date row is shown for a Video, and for a request URI that is not a network URI.
        // Without either, its visibility is not changed.
        if (video != null || requestMetadata != null && requestMetadata.mediaUri != null) {
            boolean isOnlineContent = Utils.isSupportedNetworkUri(video != null ? video.path : requestMetadata.mediaUri);
            if (!isOnlineContent) {
                dateRow.setVisibility(View.VISIBLE);
                Long mediaDateModified = null;
                // Request metadata is checked before the Video, so the Video's path is used only
                // when there is no request metadata.
                if (requestMetadata != null) {
                    mediaDateModified = Utils.getDateModified(context, requestMetadata.mediaUri);
                } else {
                    mediaDateModified = Utils.getDateModified(context, video.path);
                }
                // 24-hour time where the device uses it, else 12-hour time with an AM/PM marker.
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy, " + (DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aaa"));
                // The stored value is treated as seconds and scaled to milliseconds for Date, so
                // 90 becomes 90000.
                dateModifiedText.setText(sdf.format(new Date(mediaDateModified * 1000L)));
            } else {
                dateRow.setVisibility(View.GONE);

            }
        }

        if (!secureUri) {
            uriRow.setVisibility(View.VISIBLE);
            Uri uri;
            // The Video's path wins when a Video is set. Otherwise the request URI is used, and it
            // may be null.
            if (video==null){
                uri=requestMetadata != null ? requestMetadata.mediaUri : null;
            }else {
                uri=video.path;
            }
            // Network URIs are shown as they are. Local ones are resolved to a full path, or left
            // empty when there is no URI.
            if (uri != null && Utils.isSupportedNetworkUri(uri)) {
                uriText.setText(uri.toString());
            } else {
                uriText.setText(uri != null ? Utils.getFullPathFromUri(context, uri) : "");
            }
        } else {
            uriRow.setVisibility(View.GONE);
        }

        // Shown for a Video, and for a request URI under the same condition as the date row.
        if (video != null || requestMetadata != null && requestMetadata.mediaUri != null) {
            boolean isOnlineContent = Utils.isSupportedNetworkUri(video != null ? video.path : requestMetadata.mediaUri);
            if (!isOnlineContent) {
                sizeRow.setVisibility(View.VISIBLE);
                String fileSize;
                // With media metadata, the size is looked up from the request URI. Otherwise the
                // size stored on the Video is used. Math.abs makes a negative value print as
                // positive, so -2048 formats the same as 2048.
                if (mediaMetadata != null) {
                    fileSize = Formatter.formatShortFileSize(context, Math.abs(Utils.getFileSize(context, requestMetadata.mediaUri)));
                } else {
                    fileSize = Formatter.formatShortFileSize(context, Math.abs(video.size));
                }

                sizeText.setText(fileSize);
            } else {
                sizeRow.setVisibility(View.GONE);
            }
        }

        // The cast requires the dialog's context to be an Activity and throws ClassCastException
        // otherwise.
        Activity activity = (Activity) context;

        if (mediaMetadata != null) {
            // Hides the status and navigation bars and lays the content out behind them. The
            // sticky immersive flag keeps them hidden after a swipe briefly reveals them.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
        if (mediaMetadata != null) {
            rootLayout.setBackgroundResource(R.drawable.controller_bg_right);
            // In sensor landscape, the dialog is anchored to the end edge at half the full display
            // width, so a 2400-pixel-wide screen gives a 1200-pixel panel. In any other
            // orientation it spans the width at the bottom.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                getWindow().setGravity(Gravity.END);
                getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT);
                getWindow().getAttributes().windowAnimations = R.style.FullScreenAlertDialog;
            } else {
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                getWindow().getAttributes().windowAnimations = R.style.FullScreenBottomAlertDialog;
            }

        }
    }
}
