/*
 * Binds the row layout for a branch office entry: a LinearLayout holding a logo image and text
 * views for name, distance and status. inflate creates the row and hands it to bind. bind finds
 * the four children by ID in a fixed order and throws a NullPointerException naming the first one
 * that is absent; otherwise every field is non-null.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemBranchOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isologo;

  @NonNull
  public final TextView lblDistance;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblStatus;

  private ItemBranchOfficeBinding(@NonNull LinearLayout rootView, @NonNull ImageView isologo,
      @NonNull TextView lblDistance, @NonNull TextView lblName, @NonNull TextView lblStatus) {
    this.rootView = rootView;
    this.isologo = isologo;
    this.lblDistance = lblDistance;
    this.lblName = lblName;
    this.lblStatus = lblStatus;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBranchOfficeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBranchOfficeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent lets the inflater apply its layout params, while attaching is left to the step
  // below so that the row itself is returned.
  View root = inflater.inflate(R.layout.item_branch_office, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBranchOfficeBinding bind(@NonNull View rootView) {
  // Tracks the current lookup so the error message can name the view that is missing.
  int id;
  missingId: {
    id = R.id.isologo;
    ImageView isologo = ViewBindings.findChildViewById(rootView, id);
    if (isologo == null) {
      break missingId;
    }

    id = R.id.lbl_distance;
    TextView lblDistance = ViewBindings.findChildViewById(rootView, id);
    if (lblDistance == null) {
      break missingId;
    }

    id = R.id.lbl_name;
    TextView lblName = ViewBindings.findChildViewById(rootView, id);
    if (lblName == null) {
      break missingId;
    }

    id = R.id.lbl_status;
    TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
    if (lblStatus == null) {
      break missingId;
    }

    // The cast requires the inflated root to be a LinearLayout. findChildViewById searches only
    // the root's descendants, never the root itself.
    return new ItemBranchOfficeBinding((LinearLayout) rootView, isologo, lblDistance, lblName,
        lblStatus);
  }
  // Reached only through a break; id still holds the ID whose lookup returned null.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
