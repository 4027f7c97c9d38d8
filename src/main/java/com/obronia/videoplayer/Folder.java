package com.obronia.videoplayer;

/**
 * One video folder (a MediaStore bucket): its bucket id, the name shown for it and how many videos
 * it holds. Prefs stores lists of these as JSON through Gson, which reads and writes the fields.
 */
public class Folder {
    public long id;
    public String folderName;
    public int count;
}
