/*
 * Binds the change-password layout to a LinearLayout root by finding twelve required child views
 * by id and keeping them in public final fields. inflate builds the tree from
 * R.layout.activity_change_password, adds it to a parent if asked, and hands the root to bind.
 * Callers can instead call bind on a tree that is already inflated. They then read the fields and
 * use getRoot as the screen's content. If any required id is not found beneath the root, bind
 * throws a NullPointerException naming that id, so no binding with a null field is ever returned.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id and is non-null once
   * construction returns. A view of a different class under that id fails with ClassCastException
   * inside bind, when the lookup result is assigned.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRecoverPassword;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout componentFooter;

  @NonNull
  public final TextView lblNewPasswordLeyend;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextInputLayout lyConfirmaPassword;

  @NonNull
  public final TextInputLayout lyNewPassword;

  @NonNull
  public final TextInputLayout lyPassword;

  @NonNull
  public final EditText txtConfirmaPassword;

  @NonNull
  public final EditText txtNewPassword;

  @NonNull
  public final EditText txtPassword;

  /**
   * Private, so a binding is only created by bind after every lookup has succeeded; the
   * constructor only copies the references.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnRecoverPassword, @NonNull Button btnSave,
      @NonNull LinearLayout componentFooter, @NonNull TextView lblNewPasswordLeyend,
      @NonNull TextView lblTitle, @NonNull TextInputLayout lyConfirmaPassword,
      @NonNull TextInputLayout lyNewPassword, @NonNull TextInputLayout lyPassword,
      @NonNull EditText txtConfirmaPassword, @NonNull EditText txtNewPassword,
      @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecoverPassword = btnRecoverPassword;
    this.btnSave = btnSave;
    this.componentFooter = componentFooter;
    this.lblNewPasswordLeyend = lblNewPasswordLeyend;
    this.lblTitle = lblTitle;
    this.lyConfirmaPassword = lyConfirmaPassword;
    this.lyNewPassword = lyNewPassword;
    this.lyPassword = lyPassword;
    this.txtConfirmaPassword = txtConfirmaPassword;
    this.txtNewPassword = txtNewPassword;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id, so when several are missing the earliest one is
    // reported. For example, if btn_save and txt_password are both absent, the message names
    // btn_save because its check breaks out first.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_recover_password;
      TextView btnRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoverPassword == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.component_footer;
      LinearLayout componentFooter = ViewBindings.findChildViewById(rootView, id);
      if (componentFooter == null) {
        break missingId;
      }

      id = R.id.lbl_new_password_leyend;
      TextView lblNewPasswordLeyend = ViewBindings.findChildViewById(rootView, id);
      if (lblNewPasswordLeyend == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.ly_confirma_password;
      TextInputLayout lyConfirmaPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyConfirmaPassword == null) {
        break missingId;
      }

      id = R.id.ly_new_password;
      TextInputLayout lyNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyNewPassword == null) {
        break missingId;
      }

      id = R.id.ly_password;
      TextInputLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyPassword == null) {
        break missingId;
      }

      id = R.id.txt_confirma_password;
      EditText txtConfirmaPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmaPassword == null) {
        break missingId;
      }

      id = R.id.txt_new_password;
      EditText txtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPassword == null) {
        break missingId;
      }

      id = R.id.txt_password;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; rootView must itself be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnBack, btnRecoverPassword,
          btnSave, componentFooter, lblNewPasswordLeyend, lblTitle, lyConfirmaPassword,
          lyNewPassword, lyPassword, txtConfirmaPassword, txtNewPassword, txtPassword);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
