/*
 * Binds the activity_payment_order layout: a back and a reload ImageView, a title TextView, a
 * ShimmerLayout and a WebView, under a CoordinatorLayout root. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves the five ids in a fixed order and
 * either builds the binding or throws for the first id it cannot find. getRoot then hands back
 * that same root for the caller to display.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.shop.R;

public final class ActivityPaymentOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ShimmerLayout shimmerWebView;

  @NonNull
  public final WebView webview;

  private ActivityPaymentOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnReload, @NonNull TextView lblTitle,
      @NonNull ShimmerLayout shimmerWebView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReload = btnReload;
    this.lblTitle = lblTitle;
    this.shimmerWebView = shimmerWebView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The no-parent overload lands here with null and false. With a parent, the parent only informs
   * the inflation, and attaching happens through addView when attachToParent is true, which makes
   * a null parent with true fail.
   */
  @NonNull
  public static ActivityPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOrderBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btn_reload is checked second, after btn_back. If both are absent, only btn_back is
      // reported, because the block is left at the first miss.
      id = R.id.btn_reload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_web_view;
      ShimmerLayout shimmerWebView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWebView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting rootView to CoordinatorLayout ties bind to layouts whose root has that type; a
      // different root throws ClassCastException.
      return new ActivityPaymentOrderBinding((CoordinatorLayout) rootView, btnBack, btnReload,
          lblTitle, shimmerWebView, webview);
    }
    // id was last set before the failed lookup, so the exception message names that resource. If
    // lbl_title is missing, for example, the message ends with the full resource name of
    // lbl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
