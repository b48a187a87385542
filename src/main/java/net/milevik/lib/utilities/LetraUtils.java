/*
 * Static shortcuts that apply one of the shared GlobalApp typefaces to any number of TextViews,
 * passing each view to the matching per-view setter on the application instance. When GlobalApp
 * has no instance yet, the typeface methods do nothing, and those setters skip null views.
 * setFontColor does not need the application: it resolves a color resource through the given
 * context.
 */
package net.milevik.lib.utilities;

import android.content.Context;
import android.widget.TextView;

public class LetraUtils {
    public static void setRegularTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        // getInstance returns null before the application's onCreate has run, and then every view
        // is skipped.
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setRegularTypeFace(txt);
            }
        }
    }

    public static void setItalicTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setItalicTypeFace(txt);
            }
        }
    }

    /**
     * color is a color resource id, not an ARGB value; null views are skipped.
     */
    public static void setFontColor(final Context context, int color, final TextView... textViews) {
        for (final TextView txt : textViews) {
            if (txt != null) {
              txt.setTextColor(context.getResources().getColor(color));
            }
        }
    }

    public static void setLightTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setLightTypeFace(txt);
            }
        }
    }

    public static void setLightItalicTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setLightItalicTypeFace(txt);
            }
        }
    }

    public static void setBoldTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setBoldTypeFace(txt);
            }
        }
    }

    public static void setBoldItalicTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setBoldItalicTypeFace(txt);
            }
        }
    }

    public static void setSemiBoldTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setSemiboldTypeFace(txt);
            }
        }
    }

    public static void setSemiBoldItalicTypeFace(final TextView... textViews) {
        final GlobalApp app = GlobalApp.getInstance();
        if (app != null) {
            for (final TextView txt : textViews) {
                app.setSemiboldItalicTypeFace(txt);
            }
        }
    }


}
