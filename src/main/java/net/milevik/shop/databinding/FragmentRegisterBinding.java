/*
 * Holds typed references to the registration form's views: a root ConstraintLayout, a button, a
 * text label, six TextInputLayout wrappers and six EditText fields. Callers either inflate the
 * fragment_register layout through one of the two inflate methods or pass an already inflated root
 * to bind. Both routes end in bind, which looks up each view by id, throws if any is absent, and
 * only then calls the private constructor. Every field of a built instance is final and non-null.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegistrarCuentaUsuario;

  @NonNull
  public final TextView lblPasswordLeyend;

  /**
   * The six ly fields and the six txt fields pair up by suffix, such as Email or Telefono, but
   * each is found by its own id, so nothing in this class ties a txt field to its ly field.
   */
  @NonNull
  public final TextInputLayout lyApellidos;

  @NonNull
  public final TextInputLayout lyConfirmaPassword;

  @NonNull
  public final TextInputLayout lyEmail;

  @NonNull
  public final TextInputLayout lyNombres;

  @NonNull
  public final TextInputLayout lyPassword;

  @NonNull
  public final TextInputLayout lyTelefono;

  @NonNull
  public final EditText txtApellidos;

  @NonNull
  public final EditText txtConfirmaPassword;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtNombres;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtTelefono;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegistrarCuentaUsuario, @NonNull TextView lblPasswordLeyend,
      @NonNull TextInputLayout lyApellidos, @NonNull TextInputLayout lyConfirmaPassword,
      @NonNull TextInputLayout lyEmail, @NonNull TextInputLayout lyNombres,
      @NonNull TextInputLayout lyPassword, @NonNull TextInputLayout lyTelefono,
      @NonNull EditText txtApellidos, @NonNull EditText txtConfirmaPassword,
      @NonNull EditText txtEmail, @NonNull EditText txtNombres, @NonNull EditText txtPassword,
      @NonNull EditText txtTelefono) {
    this.rootView = rootView;
    this.btnRegistrarCuentaUsuario = btnRegistrarCuentaUsuario;
    this.lblPasswordLeyend = lblPasswordLeyend;
    this.lyApellidos = lyApellidos;
    this.lyConfirmaPassword = lyConfirmaPassword;
    this.lyEmail = lyEmail;
    this.lyNombres = lyNombres;
    this.lyPassword = lyPassword;
    this.lyTelefono = lyTelefono;
    this.txtApellidos = txtApellidos;
    this.txtConfirmaPassword = txtConfirmaPassword;
    this.txtEmail = txtEmail;
    this.txtNombres = txtNombres;
    this.txtPassword = txtPassword;
    this.txtTelefono = txtTelefono;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout instead of a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies the root's layout
    // params, and attaching by hand below keeps the root view, not the parent that inflate would
    // otherwise return, as the view bound.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root, which must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first gap, so only one id is reported. If both
    // txt_email and txt_telefono are absent, the message names txt_email, and txt_telefono is
    // never searched.
    missingId: {
      id = R.id.btn_registrar_cuenta_usuario;
      Button btnRegistrarCuentaUsuario = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarCuentaUsuario == null) {
        break missingId;
      }

      id = R.id.lbl_password_leyend;
      TextView lblPasswordLeyend = ViewBindings.findChildViewById(rootView, id);
      if (lblPasswordLeyend == null) {
        break missingId;
      }

      id = R.id.ly_apellidos;
      TextInputLayout lyApellidos = ViewBindings.findChildViewById(rootView, id);
      if (lyApellidos == null) {
        break missingId;
      }

      id = R.id.ly_confirma_password;
      TextInputLayout lyConfirmaPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyConfirmaPassword == null) {
        break missingId;
      }

      id = R.id.ly_email;
      TextInputLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.ly_nombres;
      TextInputLayout lyNombres = ViewBindings.findChildViewById(rootView, id);
      if (lyNombres == null) {
        break missingId;
      }

      id = R.id.ly_password;
      TextInputLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyPassword == null) {
        break missingId;
      }

      id = R.id.ly_telefono;
      TextInputLayout lyTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lyTelefono == null) {
        break missingId;
      }

      id = R.id.txt_apellidos;
      EditText txtApellidos = ViewBindings.findChildViewById(rootView, id);
      if (txtApellidos == null) {
        break missingId;
      }

      id = R.id.txt_confirma_password;
      EditText txtConfirmaPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmaPassword == null) {
        break missingId;
      }

      id = R.id.txt_email;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_nombres;
      EditText txtNombres = ViewBindings.findChildViewById(rootView, id);
      if (txtNombres == null) {
        break missingId;
      }

      id = R.id.txt_password;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_telefono;
      EditText txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast happens here,
      // after the id checks, so a missing view is reported before a wrong root type.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnRegistrarCuentaUsuario,
          lblPasswordLeyend, lyApellidos, lyConfirmaPassword, lyEmail, lyNombres, lyPassword,
          lyTelefono, txtApellidos, txtConfirmaPassword, txtEmail, txtNombres, txtPassword,
          txtTelefono);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
