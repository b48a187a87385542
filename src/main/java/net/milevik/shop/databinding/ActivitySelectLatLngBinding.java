/*
 * Gives typed access to the views of the activity_select_lat_lng layout, whose root is a
 * LinearLayout. Each inflate overload builds the view tree and passes it to bind, and a caller
 * that already holds the tree calls bind directly. bind resolves ten ids in a fixed order and
 * creates an instance only when every one is found, so no public field of a returned binding is
 * null.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.milevik.shop.R;

/**
 * With a private constructor, bind is the only source of instances, and the final fields keep the
 * views found at bind time.
 */
public final class ActivitySelectLatLngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FloatingActionButton btnMiLocalizacion;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final FloatingActionButton btnZoomMas;

  @NonNull
  public final FloatingActionButton btnZoomMenos;

  @NonNull
  public final FrameLayout frameSearchPlaces;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout lyBotones;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final ImageView marker;

  private ActivitySelectLatLngBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FloatingActionButton btnMiLocalizacion, @NonNull Button btnSelect,
      @NonNull FloatingActionButton btnZoomMas, @NonNull FloatingActionButton btnZoomMenos,
      @NonNull FrameLayout frameSearchPlaces, @NonNull TextView lblTitle,
      @NonNull LinearLayout lyBotones, @NonNull FrameLayout mapFrame, @NonNull ImageView marker) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMiLocalizacion = btnMiLocalizacion;
    this.btnSelect = btnSelect;
    this.btnZoomMas = btnZoomMas;
    this.btnZoomMenos = btnZoomMenos;
    this.frameSearchPlaces = frameSearchPlaces;
    this.lblTitle = lblTitle;
    this.lyBotones = lyBotones;
    this.mapFrame = mapFrame;
    this.marker = marker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLatLngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLatLngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true the inflater would return the parent instead of
    // the layout root, and bind would then search and cast the wrong view. The parent still lets
    // the inflater give the root layout params that match the parent type.
    View root = inflater.inflate(R.layout.activity_select_lat_lng, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root pointing at the layout's own root. Passing true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLatLngBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides what is reported: if btn_select and marker were both absent, the block is left
    // at btn_select and only that name appears in the message.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another type under this id
      // throws ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mi_localizacion;
      FloatingActionButton btnMiLocalizacion = ViewBindings.findChildViewById(rootView, id);
      if (btnMiLocalizacion == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_zoom_mas;
      FloatingActionButton btnZoomMas = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomMas == null) {
        break missingId;
      }

      id = R.id.btn_zoom_menos;
      FloatingActionButton btnZoomMenos = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomMenos == null) {
        break missingId;
      }

      id = R.id.frame_search_places;
      FrameLayout frameSearchPlaces = ViewBindings.findChildViewById(rootView, id);
      if (frameSearchPlaces == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.ly_botones;
      LinearLayout lyBotones = ViewBindings.findChildViewById(rootView, id);
      if (lyBotones == null) {
        break missingId;
      }

      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      return new ActivitySelectLatLngBinding((LinearLayout) rootView, btnBack, btnMiLocalizacion,
          btnSelect, btnZoomMas, btnZoomMenos, frameSearchPlaces, lblTitle, lyBotones, mapFrame,
          marker);
    }
    // id still holds the value set just before the break, so getResourceName turns the failing id
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
