/*
 * Binds the item_item_collection_header layout, rooted in a FrameLayout, exposing one text view
 * and the LinearLayout around it. Callers either inflate it, optionally attaching to a parent, or
 * hand an existing view to bind. Both paths share the same lookup, so the same checks hold either
 * way.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemItemCollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lblHeaderTitle;

  @NonNull
  public final LinearLayout lyHeaderTitle;

  private ItemItemCollectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lblHeaderTitle, @NonNull LinearLayout lyHeaderTitle) {
    this.rootView = rootView;
    this.lblHeaderTitle = lblHeaderTitle;
    this.lyHeaderTitle = lyHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater only borrows the parent's layout params. The
    // attach below is the caller's choice and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_item_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemCollectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The text view is looked up before its container, so a layout missing both reports
    // lbl_header_title. The container is checked only once the text view is found.
    missingId: {
      id = R.id.lbl_header_title;
      TextView lblHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ly_header_title;
      LinearLayout lyHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderTitle == null) {
        break missingId;
      }

      return new ItemItemCollectionHeaderBinding((FrameLayout) rootView, lblHeaderTitle,
          lyHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
