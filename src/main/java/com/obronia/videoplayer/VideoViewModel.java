/*
 * Holds one LiveData string, the adapter's selected count, which setVideo publishes to every
 * observer.
 */
package com.obronia.videoplayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VideoViewModel extends ViewModel {
    MutableLiveData<String> videoData = new MutableLiveData<>();

    public MutableLiveData<String> getVideo(){
        return videoData;
    }

    public void setVideo(String video){
        videoData.setValue(video);
    }
}
