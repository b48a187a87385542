/*
 * Binds the nine required views of the activity_recuperar_contrasena_registro_mail layout, among
 * them an email TextInputLayout and an EditText, to final public fields. Both inflate overloads
 * inflate the layout, optionally attach it to a parent, and hand the root to bind. bind checks
 * each id in a fixed order and either returns a fully populated holder or throws a
 * NullPointerException that names the first absent id. No state is shared between instances; each
 * holds only the references found for its own root.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class ActivityRecuperarContrasenaRegistroMailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the root given to bind, typed as ConstraintLayout by the
   * cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRecuperarContrasena;

  @NonNull
  public final FrameLayout componentHeader;

  @NonNull
  public final TextView lblCallNow;

  @NonNull
  public final TextView lblLeyend;

  @NonNull
  public final TextView lblSendToWpp;

  @NonNull
  public final TextView lblTitle;

  /**
   * Filled from its own lookup of R.id.ly_email, separately from txtEmail, so the layout must
   * carry both ids.
   */
  @NonNull
  public final TextInputLayout lyEmail;

  @NonNull
  public final EditText txtEmail;

  /**
   * Takes the views in the same order bind looks them up; only bind calls it.
   */
  private ActivityRecuperarContrasenaRegistroMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnRecuperarContrasena,
      @NonNull FrameLayout componentHeader, @NonNull TextView lblCallNow,
      @NonNull TextView lblLeyend, @NonNull TextView lblSendToWpp, @NonNull TextView lblTitle,
      @NonNull TextInputLayout lyEmail, @NonNull EditText txtEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecuperarContrasena = btnRecuperarContrasena;
    this.componentHeader = componentHeader;
    this.lblCallNow = lblCallNow;
    this.lblLeyend = lblLeyend;
    this.lblSendToWpp = lblSendToWpp;
    this.lblTitle = lblTitle;
    this.lyEmail = lyEmail;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityRecuperarContrasenaRegistroMailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecuperarContrasenaRegistroMailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root itself, which bind needs; a
    // non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_recuperar_contrasena_registro_mail, parent, false);
    // A null parent combined with true fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecuperarContrasenaRegistroMailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this block with id set to the lookup that failed. Execution
    // then continues after the block, where the exception is built.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_recuperar_contrasena;
      Button btnRecuperarContrasena = ViewBindings.findChildViewById(rootView, id);
      if (btnRecuperarContrasena == null) {
        break missingId;
      }

      id = R.id.component_header;
      FrameLayout componentHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentHeader == null) {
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

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // If every earlier view is found but ly_email is absent, the block exits here, and the
      // message carries the name of R.id.ly_email.
      id = R.id.ly_email;
      TextInputLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.txt_email;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root of another view type makes
      // the cast throw ClassCastException.
      return new ActivityRecuperarContrasenaRegistroMailBinding((ConstraintLayout) rootView, btnBack,
          btnRecuperarContrasena, componentHeader, lblCallNow, lblLeyend, lblSendToWpp, lblTitle,
          lyEmail, txtEmail);
    }
    // Turns the numeric id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
