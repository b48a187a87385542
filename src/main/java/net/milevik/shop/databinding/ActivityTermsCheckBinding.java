/*
 * Gives typed access to the seven views of the activity_terms_check layout, including library and
 * app-specific view classes, under a CoordinatorLayout root. The inflate overloads build the tree
 * and hand it to bind, which looks each id up in order and throws on the first absent one, so a
 * returned binding never holds null. It only stores references and configures none of the views.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.lib.presentation.util.EulaWebView;
import net.milevik.shop.R;

public final class ActivityTermsCheckBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout lyAction;

  /**
   * Typed as ShimmerLayout, so a layout placing a different view class under shimmer_web_view
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final ShimmerLayout shimmerWebView;

  @NonNull
  public final EulaWebView webview;

  private ActivityTermsCheckBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAceptar,
      @NonNull ImageView btnBack, @NonNull Button btnCancelar, @NonNull TextView lblTitle,
      @NonNull LinearLayout lyAction, @NonNull ShimmerLayout shimmerWebView,
      @NonNull EulaWebView webview) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnBack = btnBack;
    this.btnCancelar = btnCancelar;
    this.lblTitle = lblTitle;
    this.lyAction = lyAction;
    this.shimmerWebView = shimmerWebView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root. With true it
    // would be the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_terms_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the message: if ly_action and webview were both absent, the block
    // exits at ly_action and only that id is named.
    missingId: {
      id = R.id.btn_aceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.ly_action;
      LinearLayout lyAction = ViewBindings.findChildViewById(rootView, id);
      if (lyAction == null) {
        break missingId;
      }

      id = R.id.shimmer_web_view;
      ShimmerLayout shimmerWebView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWebView == null) {
        break missingId;
      }

      id = R.id.webview;
      // findChildViewById looks among rootView's descendants, not rootView itself, and yields null
      // when nothing carries the id.
      EulaWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityTermsCheckBinding((CoordinatorLayout) rootView, btnAceptar, btnBack,
          btnCancelar, lblTitle, lyAction, shimmerWebView, webview);
    }
    // The id left by the failing step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
