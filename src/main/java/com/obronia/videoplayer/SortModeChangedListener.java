/*
 * Declares a single no-argument callback for when the sort mode changes.
 */
package com.obronia.videoplayer;

public interface SortModeChangedListener {
    void onSortModeChanged();
}
