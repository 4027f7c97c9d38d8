package com.obronia.videoplayer.util;

public class ExoDownloadService {
}
