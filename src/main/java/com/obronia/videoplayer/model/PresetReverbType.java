/*
 * Holds a display title together with a reverb preset number. Both fields are public and can also
 * be reached through the getters and setters.
 */
package com.obronia.videoplayer.model;

public class PresetReverbType {
    public String title;
    public short preset;

    public PresetReverbType(String title, short preset) {
        this.title = title;
        this.preset = preset;
    }

    public short getPreset() {
        return preset;
    }

    public String getTitle() {
        return title;
    }

    public void setPreset(short preset) {
        this.preset = preset;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
