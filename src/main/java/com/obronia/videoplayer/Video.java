/*
 * Holds one video's metadata and DRM settings so Android can pass it between components as a
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * CREATOR rebuilds instances through that constructor.
 */
package com.obronia.videoplayer;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {
    public long id;
    public String name;

    public Uri path;
    public int duration;
    public int size;
    public String folderName;
    public String resolution;
    public Uri artUri;
    public Bitmap thumbnail;
    public boolean drm;
    public String drmType;
    public String drmLicenseUrl;

    public Video() {
    }

    /**
     * Leaves folderName and artUri null, so callers set those fields directly when they need them.
     */
    public Video(long id, String name, Uri path, int duration, int size, String resolution, Bitmap thumbnail,
                 boolean drm, String drmType, String drmLicenseUrl) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.resolution = resolution;
        this.thumbnail = thumbnail;
        this.drm = drm;
        this.drmType = drmType;
        this.drmLicenseUrl = drmLicenseUrl;
    }

    /**
     * Field order here mirrors writeToParcel: id, name, folderName, resolution, path, duration,
     * size, artUri, thumbnail, drm, drmType, drmLicenseUrl. Moving or adding a read without the
     * matching write shifts every later field.
     */
    protected Video(Parcel in) {
        id = in.readLong();
        name = in.readString();
        folderName = in.readString();
        resolution = in.readString();
        // writeParcelable records nulls, so a null path, artUri or thumbnail reads back as null.
        path = in.readParcelable(Uri.class.getClassLoader());
        duration = in.readInt();
        size = in.readInt();
        artUri = in.readParcelable(Uri.class.getClassLoader());
        thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        // The same test writeToParcel uses, so both sides pick the same encoding. Below Q the flag
        // travels as a byte, 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drm = in.readBoolean();
        } else {
            drm = in.readByte() != 0;
        }
        drmType = in.readString();
        drmLicenseUrl = in.readString();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            // Parcel uses this to size arrays of Video, and each slot starts null.
            return new Video[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(folderName);
        dest.writeString(resolution);
        dest.writeParcelable(path, flags);
        dest.writeInt(duration);
        dest.writeInt(size);
        dest.writeParcelable(artUri, flags);
        dest.writeParcelable(thumbnail, flags);
        // The branch taken here must match the one the Parcel constructor takes, or drm and the
        // two strings after it are misread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(drm);
        } else {
            dest.writeByte((byte) (drm ? 1 : 0));
        }
        dest.writeString(drmType);
        dest.writeString(drmLicenseUrl);
    }
}
