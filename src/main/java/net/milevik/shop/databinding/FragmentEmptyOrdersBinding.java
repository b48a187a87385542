/*
 * Wraps the fragment_empty_orders layout, whose root is a LinearLayout, with one typed field for
 * each required child: a button and two text views. Either inflate overload loads the layout and
 * passes its root to bind. bind finds each child by id, throws if one is absent, and only then
 * builds the instance. Callers reach the views through the public fields and getRoot.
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

public final class FragmentEmptyOrdersBinding implements ViewBinding {
  /**
   * Root of the bound layout; it is private and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchProducts;

  @NonNull
  public final TextView lblMessageDescript;

  @NonNull
  public final TextView lblMessageTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentEmptyOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchProducts, @NonNull TextView lblMessageDescript,
      @NonNull TextView lblMessageTitle) {
    this.rootView = rootView;
    this.btnSearchProducts = btnSearchProducts;
    this.lblMessageDescript = lblMessageDescript;
    this.lblMessageTitle = lblMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // which is what bind needs. parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_empty_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyOrdersBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in id.
    int id;
    missingId: {
      id = R.id.btn_search_products;
      Button btnSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProducts == null) {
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

      return new FragmentEmptyOrdersBinding((LinearLayout) rootView, btnSearchProducts,
          lblMessageDescript, lblMessageTitle);
    }
    // Example: if lbl_message_descript is absent, id still holds its value after the break, so the
    // message ends with id/lbl_message_descript, and lbl_message_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
