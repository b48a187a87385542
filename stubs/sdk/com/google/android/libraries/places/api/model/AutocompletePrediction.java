/*
 * Stand-in for the Google Places SDK (place autocomplete and place details), which no registry
 * serves in the shape the app uses: one autocomplete suggestion, its place id with a primary text
 * (the place's name) and a secondary text (its address). The texts come back with the given
 * style set on every occurrence of the query text, ignoring case.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String matchedText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, String matchedText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.matchedText = matchedText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle != null && matchedText != null && !matchedText.isEmpty()) {
            String haystack = text.toLowerCase(Locale.ROOT);
            String needle = matchedText.toLowerCase(Locale.ROOT);
            for (int at = haystack.indexOf(needle); at >= 0; at = haystack.indexOf(needle, at + needle.length())) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), at, at + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
