/*
 * Text span that puts a given Typeface, and optionally a text color, on the paint used both to
 * draw and to measure its range. The color comes either from a color resource id resolved through
 * ContextCompat or from a hex string parsed by Color.parseColor; the hex string wins when it is
 * set. Style bits that the previous typeface had but the new one lacks are imitated with fake bold
 * and a text skew.
 */
package net.milevik.lib.utilities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.core.content.ContextCompat;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;
    private Context context;
    /**
     * Color resource id; when it is null the paint color is left unchanged.
     */
    private Integer color;
    private String colorHexa;
    public CustomTypefaceSpan(Context context, String family, Typeface type, Integer color) {
        super(family);
        this.context = context;
        newType = type;
        this.color = color;
    }

    public CustomTypefaceSpan(Context context, String family, Typeface type, String colorHexa) {
        super(family);
        this.context = context;
        newType = type;
        this.colorHexa = colorHexa;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (colorHexa != null) {
            applyCustomTypeFace(ds, newType, colorHexa);
        } else {
            applyCustomTypeFace(context, ds, newType, color);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring applies the same typeface, so measured widths match what is drawn.
        if (colorHexa != null) {
            applyCustomTypeFace(paint, newType, colorHexa);
        } else {
            applyCustomTypeFace(context, paint, newType, color);
        }
    }

    private static void applyCustomTypeFace(Context context, Paint paint, Typeface tf, Integer color) {
        if (color != null) {
            paint.setColor(ContextCompat.getColor(context, color));
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // Keeps the styles that only the old face had: an old BOLD_ITALIC (3) and a new ITALIC (2)
        // give 3 & ~2 = 1, so bold is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative horizontal skew slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf, String colorHexa) {
        if (colorHexa != null) {
            paint.setColor(Color.parseColor(colorHexa));
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
