/*
 * Interface whose implementer receives a MotionEvent through getTouchCoordinates.
 */
package net.milevik.shop.customer.ui.adapters;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
