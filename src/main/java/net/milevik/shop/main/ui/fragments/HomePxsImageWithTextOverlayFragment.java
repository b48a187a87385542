/*
 * Renders one banner from a PxsImageWithTextOverlayDto plus a separately passed title, and routes
 * taps on it. newInstance stores both in the arguments; onViewCreated reads them into the title
 * and content fields, draws title, overlay, subtitle, button and image, and wires the button and
 * background to openItem. openItem reuses the same two fields to open a catalog list, a product
 * detail fetched by handle, or a page in PageActivity, chosen from the event prefix.
 */
package net.milevik.shop.main.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.home.PxsImageWithTextOverlayDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.databinding.FragmentHomePxsImageWithTextOverlayBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.PageActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomePxsImageWithTextOverlayFragment extends MilevikFragment<FragmentHomePxsImageWithTextOverlayBinding, IMainListener> {

    public static final String TitleKey = "TitleKey";
    public static final String ContentKey = "ContentKey";
    public static HomePxsImageWithTextOverlayFragment newInstance(String title, PxsImageWithTextOverlayDto section) {
        Bundle args = new Bundle();
        args.putString(TitleKey, title);
        args.putParcelable(ContentKey, section);
        HomePxsImageWithTextOverlayFragment fragment = new HomePxsImageWithTextOverlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private PxsImageWithTextOverlayDto content;
    /**
     * Kept as a field because openItem reuses it as the category name and the page title.
     */
    private String title;

    @Override
    protected FragmentHomePxsImageWithTextOverlayBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return FragmentHomePxsImageWithTextOverlayBinding.inflate(inflater, container, attach);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Snap load
        content = requireArguments().getParcelable(ContentKey);
        title = requireArguments().getString(TitleKey);

        //Listener setup
        binding.btnButton.setOnClickListener(this::openItem);
        binding.btnBackground.setOnClickListener(this::openItem);

        //Draw
        if (Utils.isNotNullEmpty(title)) {
            binding.lblTitle.setText(Utils.replaceLineSeparator(title));
            // The content color tints the title only when both a title and a color exist; the same
            // color later tints the subtitle and the button.
            if (content != null && Utils.isNotNullEmpty(content.getColor())) {
                binding.lblTitle.setTextColor(Color.parseColor(content.getColor()));
            }
            showView(binding.lblTitle);
        } else {
            hideView(binding.lblTitle);
        }

        if (content != null) {
            if (content.isShowOverlay() && Utils.isNotNullEmpty(content.getOverlayBackground())) {
                binding.lyOverlay.setBackgroundColor(Color.parseColor(content.getOverlayBackground()));
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
                // the alpha applies to the overlay's background drawable, from 0 transparent to
                // 255 opaque.
                binding.lyOverlay.getBackground().setAlpha(content.getOverlayOpacity());
                showView(binding.lyOverlay);
            } else {
                hideView(binding.lyOverlay);
            }
            if (Utils.isNotNullEmpty(content.getDescription())) {
                // The literal <p> and </p> tags are stripped before line separators are handled,
                // so <p>Sale</p> yields Sale while other markup stays.
                String description = content.getDescription().replace("<p>", "").replace("</p>", "");
                description = Utils.replaceLineSeparator(description);
                binding.lblSubtitle.setText(description);
                if (Utils.isNotNullEmpty(content.getColor())) {
                    binding.lblSubtitle.setTextColor(Color.parseColor(content.getColor()));
                }
                showView(binding.lblSubtitle);
            } else {
                hideView(binding.lblSubtitle);
            }
            if (Utils.isNotNullEmpty(content.getButtonText())) {
                binding.btnButton.setText(content.getButtonText());
                if (Utils.isNotNullEmpty(content.getColor())) {
                    binding.btnButton.setTextColor(Color.parseColor(content.getColor()));
                }
                showView(binding.btnButton);
            } else {
                hideView(binding.btnButton);
            }
        } else {
            // This runs after the title block, so a title shown above is hidden again when there
            // is no content.
            hideView(binding.lblTitle);
            hideView(binding.lblSubtitle);
        }

        //Image
        String originalUrl = content != null ? content.getImagen() : null;
        if (Utils.isNotNullEmpty(originalUrl)) {
            originalUrl = originalUrl.replace("////", "//").replace("shopify://shop_images/", listener.getRemoteString(R.string.shopify_image_replace));
        }
        binding.imgLogo.setImageSrc(originalUrl);
    }

    /**
     * Prefixes are tested with contains in the order collections, products, pages; an event
     * matching none of them falls through every branch and nothing opens.
     */
    private void openItem(View view) {
        if (content == null || !Utils.isNotNullEmpty(content.getEvent())) {
            return; //Nothing to do
        }
        if (content.getEvent().contains("shopify://collections/")) {
            // A null or empty description becomes an empty string; otherwise its tags are stripped
            // and line separators turned into spaces before it is passed to the catalog list, and
            // the title is flattened the same way for the category name.
            String description = Utils.isNullOrEmpty(content.getDescription()) ? "" : Utils.replaceLineSeparatorWithSpace(content.getDescription().replace("<p>", "").replace("</p>", ""));
            String event = content.getEvent().replace("shopify://collections/", "");
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                    .add(R.id.frame_fragment, ItemCatalogListFragment.newInstance(new CategoryDto(event, Utils.replaceLineSeparatorWithSpace(title)), description), ItemCatalogListFragment.class.getSimpleName())
                    .addToBackStack(ItemCatalogListFragment.class.getSimpleName())
                    .commit();
        } else if (content.getEvent().contains("shopify://products/")) {
            String event = content.getEvent().replace("shopify://products/", "");
            // The detail screen is pushed only from the success callback, after the product for
            // the handle is fetched; its tag and back-stack name are a fixed prefix plus the
            // handle.
            getActivityComponent().productByHandle()
                    .<net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest>setiSuccessCallback((result, response, error) -> {
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                                .add(R.id.frame_fragment, ItemDetailFragment.newInstance(response.getData()), "ItemDetailFragmentHPX" + response.getData().getHandle())
                                .addToBackStack("ItemDetailFragmentHPX" + response.getData().getHandle())
                                .commit();
                    })
                    .get(getRemoteString(R.string.home_menu_loading_item), event);
        } else if (content.getEvent().contains("shopify://pages/")) {
            String event = content.getEvent().replace("shopify:/", "");
            event = listener.getRemoteString(R.string.web_base) + event;
            startActivity(PageActivity.newInstance(requireContext(), Utils.replaceLineSeparatorWithSpace(title), event));
        }
    }
}
