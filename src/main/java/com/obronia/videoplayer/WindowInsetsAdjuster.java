package com.obronia.videoplayer;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a view by the system bars' insets, so its content is not drawn under them.
 */
public class WindowInsetsAdjuster implements View.OnApplyWindowInsetsListener {

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
