/*
 * Callback for scroll changes of an ObservableScrollView, given new and previous offsets.
 */
package com.tordefen.flowmall.listener;

import com.tordefen.flowmall.widget.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
