/*
 * Holds typed references to the views of the order-tracking detail layout: a ConstraintLayout
 * root, five floating action buttons, a button row, a map container, and a nested binding for the
 * included bottom sheet. Callers either use inflate, which always ends in bind, or call bind on a
 * view that is already inflated. bind looks up each required child in a fixed order and throws on
 * the first one that is absent, so a binding that is returned never holds a null field.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.milevik.shop.R;

public final class FragmentTrackingOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FloatingActionButton btnMiLocalizacion;

  @NonNull
  public final FloatingActionButton btnZoom;

  @NonNull
  public final FloatingActionButton btnZoomMas;

  @NonNull
  public final FloatingActionButton btnZoomMenos;

  @NonNull
  public final LinearLayout lyBotones;

  /**
   * This is not a view but the binding of the included bottom-sheet layout. It is built in bind
   * from the child found under ly_bottom_sheet, and its own fields reach the views inside that
   * include.
   */
  @NonNull
  public final BottomSheetTrackingOrderDetailBinding lyBottomSheet;

  @NonNull
  public final FrameLayout mapFrame;

  private FragmentTrackingOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBack, @NonNull FloatingActionButton btnMiLocalizacion,
      @NonNull FloatingActionButton btnZoom, @NonNull FloatingActionButton btnZoomMas,
      @NonNull FloatingActionButton btnZoomMenos, @NonNull LinearLayout lyBotones,
      @NonNull BottomSheetTrackingOrderDetailBinding lyBottomSheet,
      @NonNull FrameLayout mapFrame) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMiLocalizacion = btnMiLocalizacion;
    this.btnZoom = btnZoom;
    this.btnZoomMas = btnZoomMas;
    this.btnZoomMenos = btnZoomMenos;
    this.lyBotones = lyBotones;
    this.lyBottomSheet = lyBottomSheet;
    this.mapFrame = mapFrame;
  }

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentTrackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent, so the root gets no layout params from a container and is not attached
  // anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTrackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so the inflater can build layout params for the root. Attach is
  // always false here so that inflate returns the layout root itself rather than the parent;
  // attaching is done separately below.
  View root = inflater.inflate(R.layout.fragment_tracking_order_detail, parent, false);
  // When attachToParent is true, parent must be non-null, because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentTrackingOrderDetailBinding bind(@NonNull View rootView) {
  // Holds the ID of the lookup in progress, so after a break it names the first view that was not
  // found.
  int id;
  // Each required child is looked up in order. The first null result breaks out of this labeled
  // block to the error path and skips the constructor.
  missingId: {
    id = R.id.btn_back;
    FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      break missingId;
    }

    id = R.id.btn_mi_localizacion;
    FloatingActionButton btnMiLocalizacion = ViewBindings.findChildViewById(rootView, id);
    if (btnMiLocalizacion == null) {
      break missingId;
    }

    id = R.id.btn_zoom;
    FloatingActionButton btnZoom = ViewBindings.findChildViewById(rootView, id);
    if (btnZoom == null) {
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

    id = R.id.ly_botones;
    LinearLayout lyBotones = ViewBindings.findChildViewById(rootView, id);
    if (lyBotones == null) {
      break missingId;
    }

    id = R.id.ly_bottom_sheet;
    View lyBottomSheet = ViewBindings.findChildViewById(rootView, id);
    if (lyBottomSheet == null) {
      break missingId;
    }
    // Binds the included layout with its own class. If one of its views is missing, that call
    // throws before map_frame is looked up.
    BottomSheetTrackingOrderDetailBinding binding_lyBottomSheet = BottomSheetTrackingOrderDetailBinding.bind(lyBottomSheet);

    id = R.id.map_frame;
    FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
    if (mapFrame == null) {
      break missingId;
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new FragmentTrackingOrderDetailBinding((ConstraintLayout) rootView, btnBack,
        btnMiLocalizacion, btnZoom, btnZoomMas, btnZoomMenos, lyBotones, binding_lyBottomSheet,
        mapFrame);
  }
  // getResourceName turns the integer ID into its readable resource name for the message, so a
  // missing map_frame is reported by name rather than by number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
