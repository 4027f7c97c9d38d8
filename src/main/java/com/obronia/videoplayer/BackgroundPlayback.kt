/*
 * Bundles a video list with the index of the video being played, the playback position and the
 * duration, so that they can be written to a Parcel and rebuilt from one. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: the count, each video, the
 * index, the position, then the duration.
 */
package com.obronia.videoplayer

import android.os.Parcel
import android.os.Parcelable

class BackgroundPlayback(
    val video: List<Video>,
    val currentPlayingIndex: Int,
    val position: Long,
    val duration: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many readParcelable calls to
        // make before it reads the index.
        parcel.writeInt(video.size)
        for (item in video) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(currentPlayingIndex)
        parcel.writeLong(position)
        parcel.writeLong(duration)
    }
    class Creator : Parcelable.Creator<BackgroundPlayback> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BackgroundPlayback {
            val videoSize = parcel.readInt()
            val videoList = ArrayList<Video?>(videoSize)
            for (i in 0 until videoSize) {
                // The class loader of this class is passed so that the Video creator can be found
                // when the parcel is read.
                videoList.add(parcel.readParcelable(BackgroundPlayback::class.java.classLoader))
            }
            val indexNumber = parcel.readInt()
            val position = parcel.readLong()
            val duration = parcel.readLong()
            return BackgroundPlayback(videoList as List<Video>, indexNumber, position, duration)
        }
        override fun newArray(size: Int): Array<BackgroundPlayback?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundPlayback> = Creator()
    }
}
