package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

/**
 * Binds R.layout.activity_customer_invoice_data, whose only required child is the fragment
 * container frame_fragment.
 */
public final class ActivityCustomerInvoiceDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameFragment;

  /**
   * Private: instances come only from bind, after the container has been found.
   */
  private ActivityCustomerInvoiceDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInvoiceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInvoiceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate step below, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_customer_invoice_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInvoiceDataBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.frame_fragment;
      // A view with this id that is not a FrameLayout throws ClassCastException on this assignment
      // instead of reaching the missing-view message.
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCustomerInvoiceDataBinding((ConstraintLayout) rootView, frameFragment);
    }
    // Reports the first id whose lookup returned null, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so frameFragment is never null on a built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
