/*
 * Shows a TimeSelectorView in a focusable popup as wide as the screen, pinned to the bottom of the
 * anchor's window. The selector's buttons only notify the listener, so the listener's owner must
 * call dismissView to close the popup.
 */
package com.xd.smartlock.widget.timeselector;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopuTextView {
    private final PopupWindow popupWindow;

    public PopuTextView(Context context, TimeSelectorView.TimeChangeListener listener) {
        popupWindow = new PopupWindow(new TimeSelectorView(context, listener),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showDateView(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismissView() {
        popupWindow.dismiss();
    }
}
