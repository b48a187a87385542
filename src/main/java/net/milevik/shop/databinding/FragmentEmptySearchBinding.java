/*
 * Binds the fragment_empty_search layout, rooted at a ConstraintLayout, to typed fields for a
 * frame, three text views and a RecyclerView. inflate loads the layout without attaching it, adds
 * it to parent if asked, and hands the root to bind. bind looks up the five children in a fixed
 * order and either returns an instance holding all of them or throws, naming the first id it could
 * not find. Each call yields a new binding over the given views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentEmptySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameEmarsys;

  @NonNull
  public final TextView lblCriteria;

  @NonNull
  public final TextView lblSuggestionTitle;

  @NonNull
  public final TextView ltlSubtitle;

  @NonNull
  public final RecyclerView rv;

  private FragmentEmptySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameEmarsys, @NonNull TextView lblCriteria,
      @NonNull TextView lblSuggestionTitle, @NonNull TextView ltlSubtitle,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.frameEmarsys = frameEmarsys;
    this.lblCriteria = lblCriteria;
    this.lblSuggestionTitle = lblSuggestionTitle;
    this.ltlSubtitle = ltlSubtitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which is what bind expects; the
    // parent, when given, only shapes layout params here.
    View root = inflater.inflate(R.layout.fragment_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in id.
    int id;
    // Lookup order is frame_emarsys, lbl_criteria, lbl_suggestion_title, ltl_subtitle, rv; if both
    // lbl_criteria and rv are missing, only lbl_criteria is reported.
    missingId: {
      id = R.id.frame_emarsys;
      FrameLayout frameEmarsys = ViewBindings.findChildViewById(rootView, id);
      if (frameEmarsys == null) {
        break missingId;
      }

      id = R.id.lbl_criteria;
      TextView lblCriteria = ViewBindings.findChildViewById(rootView, id);
      if (lblCriteria == null) {
        break missingId;
      }

      id = R.id.lbl_suggestion_title;
      TextView lblSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.ltl_subtitle;
      TextView ltlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ltlSubtitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentEmptySearchBinding((ConstraintLayout) rootView, frameEmarsys, lblCriteria,
          lblSuggestionTitle, ltlSubtitle, rv);
    }
    // getResourceName turns the int id into its package-qualified name, so the exception text
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
