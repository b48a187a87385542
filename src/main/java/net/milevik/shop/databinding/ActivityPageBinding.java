/*
 * Binds the views of the activity_page layout to typed fields. inflate builds the view tree from
 * that layout resource and hands its root to bind. bind looks up a back-button ImageView, a title
 * TextView, a ShimmerLayout and a WebView by id, and fails with the first absent id. Since bind is
 * the only caller of the constructor, every public field is non-null on any instance that exists.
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

public final class ActivityPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ShimmerLayout shimmerWebView;

  @NonNull
  public final WebView webview;

  /**
   * Private, so an instance is only made after all four lookups in bind have returned a view.
   */
  private ActivityPageBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView lblTitle, @NonNull ShimmerLayout shimmerWebView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the root is added to parent
   * afterwards only when asked. attachToParent set to true therefore needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // The cast expects the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here rather than returning a binding.
      return new ActivityPageBinding((CoordinatorLayout) rootView, btnBack, lblTitle,
          shimmerWebView, webview);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, with
    // btn_back found but lbl_title absent, the message names lbl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
