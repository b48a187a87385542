/*
 * Binds a tag layout made of a LinearLayout root and a single text view. inflate creates the
 * layout and passes it to bind. bind finds lbl_text among the root's descendants and throws a
 * NullPointerException naming it if it is absent.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemCollectionTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblText;

  private ItemCollectionTagBinding(@NonNull LinearLayout rootView, @NonNull TextView lblText) {
    this.rootView = rootView;
    this.lblText = lblText;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCollectionTagBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCollectionTagBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Layout params come from parent, but attaching happens below through addView so that the tag
  // root itself is returned.
  View root = inflater.inflate(R.layout.item_collection_tag, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCollectionTagBinding bind(@NonNull View rootView) {
  int id;
  // With one lookup, the only path to the error branch is a missing lbl_text.
  missingId: {
    id = R.id.lbl_text;
    TextView lblText = ViewBindings.findChildViewById(rootView, id);
    if (lblText == null) {
      break missingId;
    }

    // The cast fails with ClassCastException if the tag layout's root is not a LinearLayout.
    return new ItemCollectionTagBinding((LinearLayout) rootView, lblText);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
