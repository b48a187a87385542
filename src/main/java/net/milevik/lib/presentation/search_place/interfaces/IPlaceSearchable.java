/*
 * Contract for anything shown in the place search list: an id of type ID, display texts, an image
 * source and a map location.
 */
package net.milevik.lib.presentation.search_place.interfaces;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.LatLng;

public interface IPlaceSearchable<ID> {
    ID getId();
    CharSequence getTitle();
    CharSequence getDescript();
    CharSequence getSubTitle();
    String getUrlImage();
    void ProcessImageView(SimpleDraweeView imgPlace);
    Integer getImageResource();
    LatLng getLatLng();
}
