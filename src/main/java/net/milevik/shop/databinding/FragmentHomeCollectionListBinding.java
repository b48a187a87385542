/*
 * Binds the fragment_home_collection_list layout, rooted at a ConstraintLayout, to a title
 * TextView and a RecyclerView. inflate loads the layout unattached and calls bind, which finds
 * both children by id and throws, naming the first missing one; otherwise it wraps the root and
 * children in a new binding.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentHomeCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RecyclerView rv;

  private FragmentHomeCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblTitle, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCollectionListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in id.
    int id;
    // lbl_title is looked up before rv, so if both are missing the message names lbl_title.
    missingId: {
      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentHomeCollectionListBinding((ConstraintLayout) rootView, lblTitle, rv);
    }
    // getResourceName yields the id's package-qualified name for the exception text; a missing
    // view ends in a NullPointerException, never a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
