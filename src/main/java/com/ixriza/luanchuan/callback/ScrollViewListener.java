/*
 * Receives an ObservableScrollView with its new x, y and previous oldx, oldy offsets.
 */
package com.ixriza.luanchuan.callback;

import com.ixriza.luanchuan.view.ObservableScrollView;

public interface ScrollViewListener {

	void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
