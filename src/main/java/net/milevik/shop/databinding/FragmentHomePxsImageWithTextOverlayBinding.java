/*
 * Binds the fragment_home_pxs_image_with_text_overlay layout: the root plus six required children,
 * a button and its frame background, a logo image, title and subtitle labels, and an overlay.
 * Unlike the mosaic page holder it has no page-info label. Both inflate overloads end in bind,
 * which looks up each child in a fixed order and stops at the first one missing, naming it in the
 * exception. A holder therefore only exists when all six views were found.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.shop.R;

public final class FragmentHomePxsImageWithTextOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBackground;

    @NonNull
    public final Button btnButton;

    @NonNull
    public final MilevikDraweeImageView imgLogo;

    @NonNull
    public final TextView lblSubtitle;

    @NonNull
    public final TextView lblTitle;

    @NonNull
    public final LinearLayout lyOverlay;

    private FragmentHomePxsImageWithTextOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnBackground, @NonNull Button btnButton,
            @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblSubtitle,
            @NonNull TextView lblTitle, @NonNull LinearLayout lyOverlay) {
        this.rootView = rootView;
        this.btnBackground = btnBackground;
        this.btnButton = btnButton;
        this.imgLogo = imgLogo;
        this.lblSubtitle = lblSubtitle;
        this.lblTitle = lblTitle;
        this.lyOverlay = lyOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePxsImageWithTextOverlayBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePxsImageWithTextOverlayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false here and done by addView below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_pxs_image_with_text_overlay, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePxsImageWithTextOverlayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order below and stop at the first miss. If btn_button and
            // lbl_title are both absent, id still holds R.id.btn_button when the block is left,
            // and the exception names that one.
            id = R.id.btn_background;
            FrameLayout btnBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnBackground == null) {
                break missingId;
            }

            id = R.id.btn_button;
            Button btnButton = ViewBindings.findChildViewById(rootView, id);
            if (btnButton == null) {
                break missingId;
            }

            id = R.id.img_logo;
            MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.lbl_subtitle;
            TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (lblSubtitle == null) {
                break missingId;
            }

            id = R.id.lbl_title;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            // ly_overlay is checked last, so it is named only when all five earlier views were
            // found.
            id = R.id.ly_overlay;
            LinearLayout lyOverlay = ViewBindings.findChildViewById(rootView, id);
            if (lyOverlay == null) {
                break missingId;
            }

            // The root is cast only after every lookup passes, so a wrong root type throws
            // ClassCastException, not the missing-view message.
            return new FragmentHomePxsImageWithTextOverlayBinding((ConstraintLayout) rootView,
                    btnBackground, btnButton, imgLogo, lblSubtitle, lblTitle, lyOverlay);
        }
        // id here is the value set just before the failed lookup, turned into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
