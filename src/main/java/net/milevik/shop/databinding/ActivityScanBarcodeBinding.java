/*
 * Binds the two required views of the activity_scan_barcode layout, a floating action button and a
 * SurfaceView, to final fields. inflate creates the layout and calls bind, which looks up both ids
 * and returns the holder, or throws naming the first absent id.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.milevik.shop.R;

public final class ActivityScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material FloatingActionButton, so the view carrying btn_lightbulb must be of that
   * type.
   */
  @NonNull
  public final FloatingActionButton btnLightbulb;

  /**
   * Found by the id surfaceView; a view of a different type under that id fails at the assignment
   * in bind.
   */
  @NonNull
  public final SurfaceView surfaceView;

  private ActivityScanBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnLightbulb, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.btnLightbulb = btnLightbulb;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root; attaching is done after, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBarcodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // btn_lightbulb is checked first, so if both ids are absent the exception names btn_lightbulb.
    missingId: {
      id = R.id.btn_lightbulb;
      FloatingActionButton btnLightbulb = ViewBindings.findChildViewById(rootView, id);
      if (btnLightbulb == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityScanBarcodeBinding((ConstraintLayout) rootView, btnLightbulb, surfaceView);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
