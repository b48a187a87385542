/*
 * Binds a search screen whose LinearLayout root holds back and clear icons, a results RecyclerView
 * and an EditText. bind looks up four views by id and reuses the root itself as lyBack. The
 * instance therefore has five view fields plus the root, with lyBack and rootView being the same
 * object.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentSearchPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  /**
   * Same object as rootView, not a separate child, so listeners or visibility set on it apply to
   * the whole screen.
   */
  @NonNull
  public final LinearLayout lyBack;

  @NonNull
  public final RecyclerView rcvResults;

  @NonNull
  public final EditText txtText;

  private FragmentSearchPlacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClear, @NonNull LinearLayout lyBack,
      @NonNull RecyclerView rcvResults, @NonNull EditText txtText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.lyBack = lyBack;
    this.rcvResults = rcvResults;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps the root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.fragment_search_places, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlacesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // The root layout itself is the ly_back view.
      LinearLayout lyBack = (LinearLayout) rootView;

      // The root has already been cast for lyBack by this point. A root that is not a LinearLayout
      // therefore fails with ClassCastException before rcv_results or txt_text is searched.
      id = R.id.rcv_results;
      RecyclerView rcvResults = ViewBindings.findChildViewById(rootView, id);
      if (rcvResults == null) {
        break missingId;
      }

      id = R.id.txt_text;
      EditText txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // Reached only after all four id lookups succeed. The root is passed twice, as rootView and
      // as lyBack.
      return new FragmentSearchPlacesBinding((LinearLayout) rootView, btnBack, btnClear, lyBack,
          rcvResults, txtText);
    }
    // id holds the last id tried, which is the missing one. The lyBack step never sets id, so it
    // can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
