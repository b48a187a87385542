package net.milevik.lib.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.regex.Pattern;

public class TextHelper {
    public static CharSequence buildText(Context context, String highlightText, String fullText) {
        return TextHelper.buildText(context, highlightText, fullText, GlobalApp.getRegular(), GlobalApp.getBold(), android.R.color.black, android.R.color.black);
    }
    /**
     * Highlights every occurrence of the trimmed highlightText in fullText. nColor and hColor are
     * color resource ids.
     */
    public static CharSequence buildText(Context context, String highlightText, String fullText, Typeface nTypeface, Typeface hTypeface, int nColor, int hColor) {
        StringTypeFaceSpanBuilder value = new StringTypeFaceSpanBuilder(context);
        if(Utils.isNotNullEmpty(highlightText)) {
            String trimmedHighlight = highlightText.trim();
            // An exact match is styled whole, because split would return an empty array for it.
            if (fullText.equals(trimmedHighlight)) {
                value.addText(fullText, hTypeface, hColor);
            } else {
                // the highlight is literal text, not a regular expression
                // The limit -1 keeps trailing empty pieces, so a match at the end of the text keeps
                // its highlight: "ab" with highlight "b" gives "a" and "".
                String [] splits = fullText.split(Pattern.quote(trimmedHighlight), -1);
                // The highlight is inserted between the pieces.
                Utils.iterate(splits, (text, indexText, userState, isLast) -> {
                    value.addText(text, nTypeface, nColor);
                    if (!isLast) {
                        value.addText(trimmedHighlight, hTypeface, hColor);
                    }
                });
            }
        } else {
            value.addText(fullText, nTypeface, nColor);
        }
        return value.toEditable();
    }
}
