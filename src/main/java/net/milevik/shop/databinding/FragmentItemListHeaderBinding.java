/*
 * Binds the header layout of the item list. inflate creates R.layout.fragment_item_list_header and
 * passes its root to bind, which finds a frame and two text views by id and keeps them in final
 * fields. Either path ends in bind, so a tree from elsewhere must carry the same three ids under a
 * ConstraintLayout root, or binding throws.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentItemListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout holder. The binding gives access to it without touching its contents.
   */
  @NonNull
  public final FrameLayout frameEmarsys;

  @NonNull
  public final TextView lblResultCount;

  /**
   * Declared as a TextView, so a view of another class under tlt_results fails the typed
   * assignment in bind.
   */
  @NonNull
  public final TextView tltResults;

  private FragmentItemListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameEmarsys, @NonNull TextView lblResultCount,
      @NonNull TextView tltResults) {
    this.rootView = rootView;
    this.frameEmarsys = frameEmarsys;
    this.lblResultCount = lblResultCount;
    this.tltResults = tltResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the header root is returned. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // frame_emarsys, lbl_result_count and tlt_results are checked in that order, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.frame_emarsys;
      FrameLayout frameEmarsys = ViewBindings.findChildViewById(rootView, id);
      if (frameEmarsys == null) {
        break missingId;
      }

      id = R.id.lbl_result_count;
      TextView lblResultCount = ViewBindings.findChildViewById(rootView, id);
      if (lblResultCount == null) {
        break missingId;
      }

      id = R.id.tlt_results;
      TextView tltResults = ViewBindings.findChildViewById(rootView, id);
      if (tltResults == null) {
        break missingId;
      }

      // Runs only when all three views were found. The cast to ConstraintLayout throws if the
      // header root is of another type.
      return new FragmentItemListHeaderBinding((ConstraintLayout) rootView, frameEmarsys,
          lblResultCount, tltResults);
    }
    // Builds the message from the resource name of the id that failed, such as
    // "<package>:id/lbl_result_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
