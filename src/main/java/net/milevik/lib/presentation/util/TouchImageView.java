/*
 * Drives all zoom and drag through one Matrix, applied with ScaleType.MATRIX. fitImage resets it
 * to the centred fit whenever the view size or the picture changes. onTouchEvent feeds the
 * ScaleGestureDetector for pinches and translates the matrix for one-finger drags, and after each
 * change applyMatrix pulls the picture back inside the view. scale tracks the zoom relative to the
 * fit, so pinches can be clamped and drags allowed only while zoomed.
 */
package net.milevik.lib.presentation.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture fits the view and can be zoomed with two fingers (up to MAX_SCALE
 * times) and dragged while zoomed, never past its edges.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    // Zoom on top of the fitted size: 1 shows the whole picture.
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so scale stays between 1 and MAX_SCALE. At scale 3 a raw factor
                // of 2 is cut to 4/3, giving scale 4; at scale 2 a factor of 0.3 is raised to 0.5,
                // giving scale 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling about the focus point keeps the spot between the fingers still on
                // screen.
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * A new picture (e.g. when Glide swaps the placeholder) starts fitted again. The ImageView
     * constructor may set a picture before this class's fields exist; onSizeChanged fits it later.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (imageMatrix != null) fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when ACTION_MOVE decides
        // whether to drag.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event, 0);
                // Only a zoomed picture keeps the gesture away from a scrolling parent; at scale 1
                // the parent may still take it.
                getParent().requestDisallowInterceptTouchEvent(scale > 1f);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex returns -1 when no pointer is active, and then the move is
                // ignored.
                int index = event.findPointerIndex(activePointerId);
                if (index >= 0 && !scaleDetector.isInProgress() && scale > 1f) {
                    imageMatrix.postTranslate(event.getX(index) - lastX, event.getY(index) - lastY);
                    applyMatrix();
                }
                // The last position is updated even during a pinch, so the drag that follows
                // starts from where the finger is, without a jump.
                if (index >= 0) {
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that leaves hands the drag to another one still down.
                if (event.getPointerId(event.getActionIndex()) == activePointerId)
                    startDrag(event, event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    private void startDrag(MotionEvent event, int pointerIndex) {
        activePointerId = event.getPointerId(pointerIndex);
        lastX = event.getX(pointerIndex);
        lastY = event.getY(pointerIndex);
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Any zoom is dropped, so a new size or picture always starts at the fit.
        scale = 1f;
        imageMatrix.reset();
        // With no drawable, a drawable without size, or a view not yet laid out, the matrix stays
        // the identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(imageMatrix);
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger than it, centred where it is
     * smaller.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // bounds becomes the picture's current rectangle in view coordinates.
            imageMatrix.mapRect(bounds);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            imageMatrix.postTranslate(correction(bounds.left, bounds.right, viewWidth), correction(bounds.top, bounds.bottom, viewHeight));
        }
        setImageMatrix(imageMatrix);
    }

    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        // Example: a 60-wide picture at 10..70 in a 100-wide view moves by 10 to 20..80. A
        // 160-wide picture at 20..180 is larger than the view, so start > 0 gives -20 and it spans
        // 0..160.
        if (size <= viewSize) return (viewSize - size) / 2f - start;
        if (start > 0) return -start;
        if (end < viewSize) return viewSize - end;
        return 0;
    }
}
