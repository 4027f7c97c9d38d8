/*
 * Declares an empty public class that has no fields or methods.
 */
package com.obronia.videoplayer;

public class MyCustomPlayerView {
}
