package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

/**
 * Binds activity_inconcert_webchat, the layout of the web chat dialog, whose only required
 * child is the WebView that runs the chat script.
 */
public final class ActivityInconcertWebchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  /**
   * Private; only bind calls it, after the WebView has been found under the root.
   */
  private ActivityInconcertWebchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInconcertWebchatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams until it is added
    // to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInconcertWebchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate step below, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_inconcert_webchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInconcertWebchatBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.webview;
      // Only descendants of rootView are searched; a view with this id that is not a WebView fails
      // with ClassCastException here.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityInconcertWebchatBinding((ConstraintLayout) rootView, webview);
    }
    // Reports the first id whose lookup returned null, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning, so webview is never null in a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
