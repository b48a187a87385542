/*
 * Adapts a Places autocomplete prediction to IPlaceSearchable so it can be listed like any other
 * searchable place. The id and texts come straight from the prediction. The coordinates come from
 * a Place that must be attached later with setPlace.
 */
package net.milevik.lib.presentation.search_place.entities;

import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchable;

public class PredictionSearchable implements IPlaceSearchable<String> {

    /**
     * Passed to the prediction's text getters, which apply it to the parts matching the query; a
     * normal typeface leaves those parts unemphasised.
     */
    private static final CharacterStyle STYLE_NORMAL = new StyleSpan(Typeface.NORMAL);
    private final AutocompletePrediction autocompletePrediction;
    private Place place;
    public PredictionSearchable(AutocompletePrediction autocompletePrediction){
        this.autocompletePrediction = autocompletePrediction;
    }

    public void setPlace(Place place) {
        this.place = place;
    }
    public Place getPlace(){return place;}
    @Override
    public String getId() {
        return autocompletePrediction.getPlaceId();
    }

    @Override
    public CharSequence getTitle() {
        return autocompletePrediction.getPrimaryText(STYLE_NORMAL);
    }

    @Override
    public CharSequence getDescript() {
        return autocompletePrediction.getSecondaryText(STYLE_NORMAL);
    }

    /**
     * A fixed label for every prediction, so the adapter always shows the subtitle row for these
     * items.
     */
    @Override
    public CharSequence getSubTitle() {
        return "Sitio Google";
    }

    /**
     * With no URL here and no resource below, the adapter leaves the image invisible for
     * predictions.
     */
    @Override
    public String getUrlImage() {
        return null;
    }

    @Override
    public void ProcessImageView(SimpleDraweeView imgPlace) {

    }

    @Override
    public Integer getImageResource() {
        return null;
    }

    /**
     * Reads from the Place given to setPlace; until then place is null, so callers must set it
     * before asking for coordinates.
     */
    @Override
    public LatLng getLatLng() {
        return place.getLatLng();
    }


}
