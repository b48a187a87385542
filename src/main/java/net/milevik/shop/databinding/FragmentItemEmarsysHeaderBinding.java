/*
 * Binds a small header layout whose LinearLayout root holds one required custom products view.
 * inflate creates the tree and hands its root to bind, which looks up that single child by id and
 * stores both in an immutable holder. With only one lookup, the missing-id error can only name
 * that one view.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.fragments.EmarsysProductsView;

public final class FragmentItemEmarsysHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById's generic result is assigned to this declared type, so a view of another
   * class under the id fails with ClassCastException.
   */
  @NonNull
  public final EmarsysProductsView emarsys;

  private FragmentItemEmarsysHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EmarsysProductsView emarsys) {
    this.rootView = rootView;
    this.emarsys = emarsys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemEmarsysHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemEmarsysHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the LinearLayout root itself is returned. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_emarsys_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemEmarsysHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emarsys;
      EmarsysProductsView emarsys = ViewBindings.findChildViewById(rootView, id);
      if (emarsys == null) {
        break missingId;
      }

      // Unlike most sibling bindings, the root here must be a LinearLayout. A root of any other
      // class throws ClassCastException after the lookup succeeds.
      return new FragmentItemEmarsysHeaderBinding((LinearLayout) rootView, emarsys);
    }
    // Reached only when the lookup fails. id still holds that one id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
