/*
 * Binds the item_pick_item layout, which exposes one RadioButton and one TextView besides its root
 * LinearLayout. inflate builds and optionally attaches the tree, then bind finds both children by
 * ID, returning an instance when both exist and throwing with the missing view's name otherwise.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemPickItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbxPick;

  @NonNull
  public final TextView lblName;

  private ItemPickItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbxPick,
      @NonNull TextView lblName) {
    this.rootView = rootView;
    this.cbxPick = cbxPick;
    this.lblName = lblName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickItemBinding bind(@NonNull View rootView) {
    int id;
    // cbx_pick is checked before lbl_name, so if both are missing the error names cbx_pick.
    missingId: {
      id = R.id.cbx_pick;
      RadioButton cbxPick = ViewBindings.findChildViewById(rootView, id);
      if (cbxPick == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemPickItemBinding((LinearLayout) rootView, cbxPick, lblName);
    }
    // Resolves the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
