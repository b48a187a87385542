/*
 * Binds the fifteen required views of the activity_register_farmaclub layout to final public
 * fields: a back image, two buttons, two text labels, and five TextInputLayout fields, each with
 * its own EditText field. Both inflate overloads inflate the layout and pass its root to bind,
 * which runs every id lookup in a fixed order. bind returns a fully filled holder only when all
 * fifteen lookups succeed; otherwise it throws a NullPointerException naming the first id it could
 * not find. The instance keeps just these final references and the root, which getRoot returns.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class ActivityRegisterFarmaclubBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnInfoFarmaclubBack;

  @NonNull
  public final Button btnInfoFarmaclubContinuar;

  @NonNull
  public final TextView lblTitle;

  /**
   * Each of the five TextInputLayout fields comes from its own id lookup, independent of the
   * EditText fields declared further down.
   */
  @NonNull
  public final TextInputLayout lyInfoFarmaclubApellidos;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubCelular;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubEmail;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubNombre;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubNumeroIdentidad;

  @NonNull
  public final TextView message;

  /**
   * The five EditText fields are resolved after the layouts and the message label, so if both a
   * layout and an EditText are absent, the layout's id is the one reported.
   */
  @NonNull
  public final EditText txtInfoFarmaclubApellidos;

  @NonNull
  public final EditText txtInfoFarmaclubCelular;

  @NonNull
  public final EditText txtInfoFarmaclubEmail;

  @NonNull
  public final EditText txtInfoFarmaclubNombre;

  @NonNull
  public final EditText txtInfoFarmaclubNumeroIdentidad;

  /**
   * The parameter order mirrors the lookup order in bind, so a new view must be added consistently
   * in both places and in the new call below.
   */
  private ActivityRegisterFarmaclubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnInfoFarmaclubBack,
      @NonNull Button btnInfoFarmaclubContinuar, @NonNull TextView lblTitle,
      @NonNull TextInputLayout lyInfoFarmaclubApellidos,
      @NonNull TextInputLayout lyInfoFarmaclubCelular,
      @NonNull TextInputLayout lyInfoFarmaclubEmail,
      @NonNull TextInputLayout lyInfoFarmaclubNombre,
      @NonNull TextInputLayout lyInfoFarmaclubNumeroIdentidad, @NonNull TextView message,
      @NonNull EditText txtInfoFarmaclubApellidos, @NonNull EditText txtInfoFarmaclubCelular,
      @NonNull EditText txtInfoFarmaclubEmail, @NonNull EditText txtInfoFarmaclubNombre,
      @NonNull EditText txtInfoFarmaclubNumeroIdentidad) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfoFarmaclubBack = btnInfoFarmaclubBack;
    this.btnInfoFarmaclubContinuar = btnInfoFarmaclubContinuar;
    this.lblTitle = lblTitle;
    this.lyInfoFarmaclubApellidos = lyInfoFarmaclubApellidos;
    this.lyInfoFarmaclubCelular = lyInfoFarmaclubCelular;
    this.lyInfoFarmaclubEmail = lyInfoFarmaclubEmail;
    this.lyInfoFarmaclubNombre = lyInfoFarmaclubNombre;
    this.lyInfoFarmaclubNumeroIdentidad = lyInfoFarmaclubNumeroIdentidad;
    this.message = message;
    this.txtInfoFarmaclubApellidos = txtInfoFarmaclubApellidos;
    this.txtInfoFarmaclubCelular = txtInfoFarmaclubCelular;
    this.txtInfoFarmaclubEmail = txtInfoFarmaclubEmail;
    this.txtInfoFarmaclubNombre = txtInfoFarmaclubNombre;
    this.txtInfoFarmaclubNumeroIdentidad = txtInfoFarmaclubNumeroIdentidad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFarmaclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFarmaclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than the parent.
    // Attaching, when asked for, happens afterwards.
    View root = inflater.inflate(R.layout.activity_register_farmaclub, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFarmaclubBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out with id naming the failing lookup, and control goes straight
    // past the block to the exception. Lookups after that point are skipped, so only one absent id
    // is ever reported per call.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info_farmaclub_back;
      Button btnInfoFarmaclubBack = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoFarmaclubBack == null) {
        break missingId;
      }

      id = R.id.btn_info_farmaclub_continuar;
      Button btnInfoFarmaclubContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoFarmaclubContinuar == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // From here the five TextInputLayout ids are checked before message and the EditText ids.
      // Example: if ly_info_farmaclub_apellidos and txt_info_farmaclub_apellidos are both absent,
      // the message names ly_info_farmaclub_apellidos.
      id = R.id.ly_info_farmaclub_apellidos;
      TextInputLayout lyInfoFarmaclubApellidos = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubApellidos == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_celular;
      TextInputLayout lyInfoFarmaclubCelular = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubCelular == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_email;
      TextInputLayout lyInfoFarmaclubEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubEmail == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_nombre;
      TextInputLayout lyInfoFarmaclubNombre = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubNombre == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_numero_identidad;
      TextInputLayout lyInfoFarmaclubNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubNumeroIdentidad == null) {
        break missingId;
      }

      // Typed as TextView, so a view with this id of another type fails at this assignment instead
      // of producing a null result.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The last five lookups fill the EditText fields; with these the total comes to fifteen
      // before the constructor can run.
      id = R.id.txt_info_farmaclub_apellidos;
      EditText txtInfoFarmaclubApellidos = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubApellidos == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_celular;
      EditText txtInfoFarmaclubCelular = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubCelular == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_email;
      EditText txtInfoFarmaclubEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubEmail == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_nombre;
      EditText txtInfoFarmaclubNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubNombre == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_numero_identidad;
      EditText txtInfoFarmaclubNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubNumeroIdentidad == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. A root that is not a
      // ConstraintLayout makes the cast throw ClassCastException.
      return new ActivityRegisterFarmaclubBinding((ConstraintLayout) rootView, btnBack,
          btnInfoFarmaclubBack, btnInfoFarmaclubContinuar, lblTitle, lyInfoFarmaclubApellidos,
          lyInfoFarmaclubCelular, lyInfoFarmaclubEmail, lyInfoFarmaclubNombre,
          lyInfoFarmaclubNumeroIdentidad, message, txtInfoFarmaclubApellidos,
          txtInfoFarmaclubCelular, txtInfoFarmaclubEmail, txtInfoFarmaclubNombre,
          txtInfoFarmaclubNumeroIdentidad);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
