/*
 * Binds the item_pick_element layout, exposing an ImageView, a TextView, a Material
 * TextInputLayout, an EditText, and the root again as lyItem. inflate builds and optionally
 * attaches the tree before calling bind. bind checks four IDs in order and throws on the first one
 * missing, naming it.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class ItemPickElementBinding implements ViewBinding {
  /**
   * Same object as lyItem; bind assigns both from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicked;

  @NonNull
  public final TextView lblDescript;

  @NonNull
  public final TextInputLayout lyDescript;

  @NonNull
  public final LinearLayout lyItem;

  @NonNull
  public final EditText txtDescript;

  private ItemPickElementBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPicked,
      @NonNull TextView lblDescript, @NonNull TextInputLayout lyDescript,
      @NonNull LinearLayout lyItem, @NonNull EditText txtDescript) {
    this.rootView = rootView;
    this.imgPicked = imgPicked;
    this.lblDescript = lblDescript;
    this.lyDescript = lyDescript;
    this.lyItem = lyItem;
    this.txtDescript = txtDescript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below performs the attach only when requested.
    View root = inflater.inflate(R.layout.item_pick_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickElementBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_picked, lbl_descript, ly_descript, then txt_descript; only the first
    // missing ID reaches the error message.
    missingId: {
      id = R.id.img_picked;
      ImageView imgPicked = ViewBindings.findChildViewById(rootView, id);
      if (imgPicked == null) {
        break missingId;
      }

      id = R.id.lbl_descript;
      TextView lblDescript = ViewBindings.findChildViewById(rootView, id);
      if (lblDescript == null) {
        break missingId;
      }

      id = R.id.ly_descript;
      // The TextInputLayout comes from the Material components library; the generic lookup returns
      // it typed by the assignment target.
      TextInputLayout lyDescript = ViewBindings.findChildViewById(rootView, id);
      if (lyDescript == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot fail; because it sits between lookups,
      // txt_descript is still checked after it.
      LinearLayout lyItem = (LinearLayout) rootView;

      id = R.id.txt_descript;
      EditText txtDescript = ViewBindings.findChildViewById(rootView, id);
      if (txtDescript == null) {
        break missingId;
      }

      return new ItemPickElementBinding((LinearLayout) rootView, imgPicked, lblDescript, lyDescript,
          lyItem, txtDescript);
    }
    // Only reached by a break, when id holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
