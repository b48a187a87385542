/*
 * Binds the activity_pdf layout: a back ImageView, a title TextView and a ShimmerLayout inside a
 * CoordinatorLayout root. Unlike the page and payment bindings, no WebView is looked up here.
 * inflate produces the view tree and passes it to bind, which checks each id in turn and builds
 * the binding only when all three are found.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.shop.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ShimmerLayout shimmerWebView;

  /**
   * Private, so the three public fields are always filled by bind and never left null.
   */
  private ActivityPdfBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView lblTitle, @NonNull ShimmerLayout shimmerWebView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lblTitle = lblTitle;
    this.shimmerWebView = shimmerWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true; that case
   * requires parent to be non-null.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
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

      // The root must be a CoordinatorLayout for this cast to succeed; otherwise bind throws
      // ClassCastException even though all three views were found.
      return new ActivityPdfBinding((CoordinatorLayout) rootView, btnBack, lblTitle, shimmerWebView);
    }
    // Only a break reaches this point, so id is the first id whose lookup returned null. With only
    // shimmer_web_view absent, for example, it is that name that gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
