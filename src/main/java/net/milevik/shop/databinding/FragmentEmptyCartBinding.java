/*
 * Gives typed access to the fragment_empty_cart layout, whose root is a LinearLayout holding one
 * button plus title and description text views. Either inflate overload builds the tree and passes
 * it to bind, which resolves the three ids in order and returns a binding only when all are
 * present.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentEmptyCartBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, so bind casts to that type and
   * getRoot returns it; a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExploreProducts;

  @NonNull
  public final TextView lblMessageDescript;

  @NonNull
  public final TextView lblMessageTitle;

  private FragmentEmptyCartBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExploreProducts, @NonNull TextView lblMessageDescript,
      @NonNull TextView lblMessageTitle) {
    this.rootView = rootView;
    this.btnExploreProducts = btnExploreProducts;
    this.lblMessageDescript = lblMessageDescript;
    this.lblMessageTitle = lblMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root itself; parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyCartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The button is checked first, so if it and both text views are missing, only
      // btn_explore_products is reported.
      id = R.id.btn_explore_products;
      Button btnExploreProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreProducts == null) {
        break missingId;
      }

      id = R.id.lbl_message_descript;
      TextView lblMessageDescript = ViewBindings.findChildViewById(rootView, id);
      if (lblMessageDescript == null) {
        break missingId;
      }

      id = R.id.lbl_message_title;
      TextView lblMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblMessageTitle == null) {
        break missingId;
      }

      return new FragmentEmptyCartBinding((LinearLayout) rootView, btnExploreProducts,
          lblMessageDescript, lblMessageTitle);
    }
    // For example, a layout with the button and description but no title leaves id at
    // R.id.lbl_message_title, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
