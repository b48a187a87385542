/*
 * Callback that receives the location and texts of the place the user picked.
 */
package net.milevik.lib.presentation.search_place.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface IPlaceSearchableTitleListener {
    void onSelectedPlace(LatLng latLng, CharSequence title, CharSequence description);
}
