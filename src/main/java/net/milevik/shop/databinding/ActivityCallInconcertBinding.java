/*
 * Binds the activity_call_inconcert layout, a CoordinatorLayout root with a ShimmerLayout and a
 * WebView. inflate builds the view tree and delegates to bind. bind looks up both children by id
 * in turn and returns a binding only when both exist; otherwise it throws with the resource name
 * of the first missing id.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.shop.R;

@SuppressWarnings("all")
public final class ActivityCallInconcertBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerWebView;

  @NonNull
  public final WebView webview;

  private ActivityCallInconcertBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShimmerLayout shimmerWebView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.shimmerWebView = shimmerWebView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallInconcertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallInconcertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_call_inconcert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallInconcertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // shimmer_web_view is checked first, so if both views are missing the error names it rather
      // than webview.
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

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new ActivityCallInconcertBinding((CoordinatorLayout) rootView, shimmerWebView,
          webview);
    }
    // id still holds whichever lookup failed, so getResourceName reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
