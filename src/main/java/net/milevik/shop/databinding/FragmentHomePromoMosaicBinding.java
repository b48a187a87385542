/*
 * Binds the fragment_home_promo_mosaic layout: the root plus seven required children, namely a
 * button, its frame background, a logo image, three text labels and an overlay. Both inflate
 * overloads build the tree and pass it to bind, which looks up each child by id in a fixed order.
 * The first child found missing ends the lookups and is named in the thrown exception, so no
 * holder ever exists with a null field. Callers then set texts, images and click handling through
 * the public fields.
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

public final class FragmentHomePromoMosaicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBackground;

    @NonNull
    public final Button btnButton;

    @NonNull
    public final MilevikDraweeImageView imgLogo;

    @NonNull
    public final TextView lblPageInfo;

    @NonNull
    public final TextView lblSubtitle;

    @NonNull
    public final TextView lblTitle;

    @NonNull
    public final LinearLayout lyOverlay;

    private FragmentHomePromoMosaicBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnBackground, @NonNull Button btnButton,
            @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblPageInfo,
            @NonNull TextView lblSubtitle, @NonNull TextView lblTitle,
            @NonNull LinearLayout lyOverlay) {
        this.rootView = rootView;
        this.btnBackground = btnBackground;
        this.btnButton = btnButton;
        this.imgLogo = imgLogo;
        this.lblPageInfo = lblPageInfo;
        this.lblSubtitle = lblSubtitle;
        this.lblTitle = lblTitle;
        this.lyOverlay = lyOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout on every call, narrowing the View type that
        // ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static FragmentHomePromoMosaicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePromoMosaicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching happens below, and attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_home_promo_mosaic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePromoMosaicBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id before its lookup, so at a break id names the view just found
            // missing. If img_logo and ly_overlay are both absent, the lookups stop at img_logo
            // and the message names only that one.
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

            id = R.id.lbl_page_info;
            TextView lblPageInfo = ViewBindings.findChildViewById(rootView, id);
            if (lblPageInfo == null) {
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

            id = R.id.ly_overlay;
            LinearLayout lyOverlay = ViewBindings.findChildViewById(rootView, id);
            if (lyOverlay == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a root of another type
            // gives ClassCastException rather than the missing-view message.
            return new FragmentHomePromoMosaicBinding((ConstraintLayout) rootView, btnBackground,
                    btnButton, imgLogo, lblPageInfo, lblSubtitle, lblTitle, lyOverlay);
        }
        // getResourceName turns the numeric id into its readable package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
