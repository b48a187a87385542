/*
 * A WebView that tells a listener when scrolling reaches the bottom of the content, within a
 * chosen margin.
 */
package net.milevik.lib.presentation.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class EulaWebView extends WebView {
    public OnBottomReachedListener mOnBottomReachedListener = null;
    /**
     * Distance in pixels before the true bottom at which the listener already fires.
     */
    private int mMinDistance = 0;

    public EulaWebView(Context context) {
        this(context, null);
    }

    public EulaWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EulaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener, int minDistance) {
        mOnBottomReachedListener = onBottomReachedListener;
        mMinDistance = minDistance;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        if (mOnBottomReachedListener != null) {
            // Content height is in CSS pixels, so it is scaled to screen pixels first. For
            // example, content 1000 at scale 2 gives 2000. With a view height of 800 and a margin
            // of 50, the listener fires once t reaches 1150, and again on every later scroll event
            // in that range.
            int height = (int) Math.floor(this.getContentHeight() * this.getScale());
            int webViewHeight = this.getHeight();
            if (t + webViewHeight >= height - mMinDistance) {
                mOnBottomReachedListener.onBottomReached(this);
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnBottomReachedListener {
        public void onBottomReached(View v);
    }
}
