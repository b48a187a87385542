/*
 * Binds a login choice screen with a ConstraintLayout root: four clickable LinearLayout rows, a
 * Google Play services SignInButton, and four TextView titles. The inflate methods build the
 * fragment_social_login tree and pass its root to bind. bind finds all nine views by id, in field
 * order, and calls the private constructor only when none is missing. Each final field then points
 * at a view inside that same tree.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;

import net.milevik.shop.R;

public final class FragmentSocialLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four btn fields are LinearLayout containers rather than Button widgets, so click handling
   * goes on the layout. Each tlt title is a separate lookup and is not tied to its row by this
   * class.
   */
  @NonNull
  public final LinearLayout btnFacebookSignIn;

  @NonNull
  public final LinearLayout btnGoogleSignIn;

  @NonNull
  public final LinearLayout btnLogIn;

  @NonNull
  public final LinearLayout btnWithoutLogin;

  /**
   * A distinct view from btnGoogleSignIn. Both are looked up, and both must exist in the layout.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView tltFacebook;

  @NonNull
  public final TextView tltGoogle;

  @NonNull
  public final TextView tltLogIn;

  @NonNull
  public final TextView tltWithoutLogin;

  /**
   * Private: instances come only from bind.
   */
  private FragmentSocialLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnFacebookSignIn, @NonNull LinearLayout btnGoogleSignIn,
      @NonNull LinearLayout btnLogIn, @NonNull LinearLayout btnWithoutLogin,
      @NonNull SignInButton signInButton, @NonNull TextView tltFacebook,
      @NonNull TextView tltGoogle, @NonNull TextView tltLogIn, @NonNull TextView tltWithoutLogin) {
    this.rootView = rootView;
    this.btnFacebookSignIn = btnFacebookSignIn;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnLogIn = btnLogIn;
    this.btnWithoutLogin = btnWithoutLogin;
    this.signInButton = signInButton;
    this.tltFacebook = tltFacebook;
    this.tltGoogle = tltGoogle;
    this.tltLogIn = tltLogIn;
    this.tltWithoutLogin = tltWithoutLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and the optional addView below keeps the root, not the parent, as what
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_social_login, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // With nine lookups, the first absent id ends the block. A layout lacking both sign_in_button
    // and tlt_google reports only sign_in_button.
    missingId: {
      id = R.id.btn_facebook_sign_in;
      LinearLayout btnFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSignIn == null) {
        break missingId;
      }

      id = R.id.btn_google_sign_in;
      LinearLayout btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.btn_log_in;
      LinearLayout btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btn_without_login;
      LinearLayout btnWithoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWithoutLogin == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tlt_facebook;
      TextView tltFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tltFacebook == null) {
        break missingId;
      }

      id = R.id.tlt_google;
      TextView tltGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tltGoogle == null) {
        break missingId;
      }

      id = R.id.tlt_log_in;
      TextView tltLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tltLogIn == null) {
        break missingId;
      }

      id = R.id.tlt_without_login;
      TextView tltWithoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (tltWithoutLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException, but only
      // after all nine ids were found.
      return new FragmentSocialLoginBinding((ConstraintLayout) rootView, btnFacebookSignIn,
          btnGoogleSignIn, btnLogIn, btnWithoutLogin, signInButton, tltFacebook, tltGoogle, tltLogIn,
          tltWithoutLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
