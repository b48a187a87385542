/*
 * Maps a branch brand code to its logo and map-marker drawables, and builds Google Maps marker
 * icons scaled to the screen width. The three switch methods share one rule: "02" and "03" have
 * their own artwork, and any other code gets the default set. The builders decode the pointer
 * drawable, resize it to a square sized from the display width, and wrap it as a BitmapDescriptor.
 */
package net.milevik.shop.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;

public class SucursalMarcaUtilities {

    public static class SucursalMarcaEnum {

        /**
         * Brand codes are compared as strings; any unknown code gets the Milevik artwork.
         */
        public static final String Milevik = "01";
        public static final String DrOsvaldo = "02";
        public static final String AMarket = "03";

    }

    public static class LocationFilterTypes {

        public static final String Empty = "";
        public static final String All = "all";
        public static final String Branch = "M";
        public static final String Service = "S";

    }

    /**
     * A switch on a String calls hashCode, so a null brand code throws NullPointerException here
     * and in the other two switches.
     */
    public static int getIsologo(String sucursalMarca) {


        switch (sucursalMarca) {

            case SucursalMarcaEnum.DrOsvaldo:
                return R.drawable.ic_dr_osvaldo_isologo;

            case SucursalMarcaEnum.AMarket:
                return R.drawable.ic_amarket_isologo;

            default:
                return R.drawable.ic_isologo;


        }


    }

    public static int getPointer(String sucursalMarca) {


        switch (sucursalMarca) {

            case SucursalMarcaEnum.DrOsvaldo:
                return R.drawable.ic_dr_osvaldo_pointer;

            case SucursalMarcaEnum.AMarket:
                return R.drawable.ic_amarket_pointer;

            default:
                return R.drawable.ic_map_pointer;


        }


    }


    public static int getSelectedPointer(String sucursalMarca) {


        switch (sucursalMarca) {

            case SucursalMarcaEnum.DrOsvaldo:
                return R.drawable.ic_dr_osvaldo_pointer_selected;

            case SucursalMarcaEnum.AMarket:
                return R.drawable.ic_amarket_pointer_selected;

            default:
                return R.drawable.ic_map_pointer_selected;


        }


    }


    public static BitmapDescriptor buildPointerBitmapDescript(Context context, String sucursalMarca) {

        // The normal marker is 11% of the screen width, truncated. On a 1080 px wide screen, 1080
        // × 0.11 = 118.8, giving 118 px.
        int pointerSize = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.11);

        Bitmap originalMarker = BitmapFactory.decodeResource(context.getResources(), getPointer(sucursalMarca));

        // Width and height are equal, so the artwork is forced into a square whatever its original
        // aspect ratio.
        Bitmap markerBitmap = Utils.getResizedBitmap(originalMarker,
                pointerSize, pointerSize);

        return BitmapDescriptorFactory.fromBitmap(markerBitmap);

    }

    public static BitmapDescriptor buildPointerSelectedBitmapDescript(Context context, String sucursalMarca) {

        // The selected marker is larger, at 15%. On a 1080 px wide screen this gives 162 px, so
        // the selection stands out against the normal markers.
        int pointerSize = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.15);

        Bitmap originalMarker = BitmapFactory.decodeResource(context.getResources(), getSelectedPointer(sucursalMarca));

        Bitmap markerBitmap = Utils.getResizedBitmap(originalMarker,
                pointerSize, pointerSize);

        return BitmapDescriptorFactory.fromBitmap(markerBitmap);

    }



}
