/*
 * Binds the views of the activity_recuperar_contrasena_envio_mail layout to typed public fields.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up eight required child views by id
 * and builds the holder through the private constructor. Every field is final, so the references
 * are fixed at bind time, and getRoot returns the same root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivityRecuperarContrasenaEnvioMailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRecuperarContrasenaCerrar;

  @NonNull
  public final LinearLayout componentFooter;

  @NonNull
  public final FrameLayout componentHeader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblCallNow;

  @NonNull
  public final TextView lblLeyend;

  @NonNull
  public final TextView lblSendToWpp;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ActivityRecuperarContrasenaEnvioMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnRecuperarContrasenaCerrar,
      @NonNull LinearLayout componentFooter, @NonNull FrameLayout componentHeader,
      @NonNull ImageView imageView, @NonNull TextView lblCallNow, @NonNull TextView lblLeyend,
      @NonNull TextView lblSendToWpp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecuperarContrasenaCerrar = btnRecuperarContrasenaCerrar;
    this.componentFooter = componentFooter;
    this.componentHeader = componentHeader;
    this.imageView = imageView;
    this.lblCallNow = lblCallNow;
    this.lblLeyend = lblLeyend;
    this.lblSendToWpp = lblSendToWpp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is neither attached nor given layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityRecuperarContrasenaEnvioMailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecuperarContrasenaEnvioMailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. A non-null parent then only supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_recuperar_contrasena_envio_mail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecuperarContrasenaEnvioMailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break exits this labeled block with id still holding the id that failed; success leaves
    // only through the return inside. Example: if btn_back is found but
    // btn_recuperar_contrasena_cerrar is not, id equals R.id.btn_recuperar_contrasena_cerrar when
    // the message below is built.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_recuperar_contrasena_cerrar;
      Button btnRecuperarContrasenaCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecuperarContrasenaCerrar == null) {
        break missingId;
      }

      id = R.id.component_footer;
      LinearLayout componentFooter = ViewBindings.findChildViewById(rootView, id);
      if (componentFooter == null) {
        break missingId;
      }

      id = R.id.component_header;
      FrameLayout componentHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentHeader == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lbl_call_now;
      TextView lblCallNow = ViewBindings.findChildViewById(rootView, id);
      if (lblCallNow == null) {
        break missingId;
      }

      id = R.id.lbl_leyend;
      TextView lblLeyend = ViewBindings.findChildViewById(rootView, id);
      if (lblLeyend == null) {
        break missingId;
      }

      id = R.id.lbl_send_to_wpp;
      TextView lblSendToWpp = ViewBindings.findChildViewById(rootView, id);
      if (lblSendToWpp == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityRecuperarContrasenaEnvioMailBinding((ConstraintLayout) rootView, btnBack,
          btnRecuperarContrasenaCerrar, componentFooter, componentHeader, imageView, lblCallNow,
          lblLeyend, lblSendToWpp);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the absent
    // entry, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
