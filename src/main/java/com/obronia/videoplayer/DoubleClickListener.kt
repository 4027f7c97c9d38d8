/*
 * Turns plain clicks into double clicks: a second click within the time limit of the first calls
 * the callback. Otherwise that click becomes the new first click.
 */
package com.obronia.videoplayer

import android.view.View

class DoubleClickListener(
    private val doubleClickTimeLimitMillis: Long = 500L,
    private val callback: Callback
) : View.OnClickListener{
    // -1 means no first click is pending
    private var lastClicked: Long = -1L

    private fun getTimeDiff(lastClicked: Long, currentTime: Long): Long {
        return currentTime - lastClicked
    }

    /**
     * The limit is inclusive. For example, with the default 500 ms, clicks at 1000 and 1400 differ
     * by 400 and count as a double click.
     */
    private fun isDoubleClicked() = getTimeDiff(
        lastClicked,
        System.currentTimeMillis()
    ) <= doubleClickTimeLimitMillis

    override fun onClick(view: View?) {
        if (lastClicked == -1L) {
            lastClicked = System.currentTimeMillis()
        } else {
            if (isDoubleClicked()) {
                callback.doubleClicked()
                // The reset means a third quick click starts a new pair instead of firing again.
                lastClicked = -1L
            } else {
                lastClicked = System.currentTimeMillis()
            }
        }
    }

    interface Callback {
        fun doubleClicked()
    }
}
