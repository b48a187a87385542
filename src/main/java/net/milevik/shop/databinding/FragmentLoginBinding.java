/*
 * Binds the login form layout. inflate builds R.layout.fragment_login and passes the root to bind,
 * which finds nine required views by id, including the email and password fields and their
 * enclosing input layouts, and stores them in final fields. The binding only holds references:
 * reading text or checkbox state is done on the fields by the caller. The first missing id stops
 * binding with a NullPointerException naming it, and a root that is not a ConstraintLayout fails
 * the cast.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Declared as a TextView even though the name suggests a button. The view under
   * btn_recover_password must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnRecoverPassword;

  @NonNull
  public final Button btnRegister;

  /**
   * A LinearLayout row, separate from ckbRemember. Each is looked up by its own id.
   */
  @NonNull
  public final LinearLayout btnRemember;

  @NonNull
  public final CheckBox ckbRemember;

  @NonNull
  public final TextInputLayout lyEmail;

  @NonNull
  public final TextInputLayout lyPassword;

  /**
   * Found by searching the whole tree from the root, not from lyEmail, so it binds wherever the id
   * sits in the layout.
   */
  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtPassword;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView btnRecoverPassword, @NonNull Button btnRegister,
      @NonNull LinearLayout btnRemember, @NonNull CheckBox ckbRemember,
      @NonNull TextInputLayout lyEmail, @NonNull TextInputLayout lyPassword,
      @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRecoverPassword = btnRecoverPassword;
    this.btnRegister = btnRegister;
    this.btnRemember = btnRemember;
    this.ckbRemember = ckbRemember;
    this.lyEmail = lyEmail;
    this.lyPassword = lyPassword;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached form with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the login root itself is returned. The parent, if any, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in the order below, each saving its id first. For example, if
    // ckb_remember and txt_password are both missing, ckb_remember is reported because it comes
    // earlier.
    missingId: {
      id = R.id.btn_login;
      // The declared type must match the layout: a view of another class under btn_login fails
      // with ClassCastException.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_recover_password;
      TextView btnRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoverPassword == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_remember;
      LinearLayout btnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemember == null) {
        break missingId;
      }

      id = R.id.ckb_remember;
      CheckBox ckbRemember = ViewBindings.findChildViewById(rootView, id);
      if (ckbRemember == null) {
        break missingId;
      }

      id = R.id.ly_email;
      TextInputLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.ly_password;
      TextInputLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyPassword == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, btnRecoverPassword,
          btnRegister, btnRemember, ckbRemember, lyEmail, lyPassword, txtEmail, txtPassword);
    }
    // Turns the failing int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
