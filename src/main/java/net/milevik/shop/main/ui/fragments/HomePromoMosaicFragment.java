/*
 * Renders one promo slide from a SlideDto and routes taps on it. newInstance packs the slide, its
 * position and the slide count into the arguments. onViewCreated reads them back, keeps the slide
 * in content, fills the title, page counter, overlay, subtitle, button and image, and wires the
 * button and background to openItem. openItem then reads that same content field and uses the
 * slide's event string to open a catalog list, a product detail loaded asynchronously, or a page
 * in PageActivity.
 */
package net.milevik.shop.main.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.MessageFormat;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.home.SlideDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.databinding.FragmentHomePromoMosaicBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.PageActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomePromoMosaicFragment extends MilevikFragment<FragmentHomePromoMosaicBinding, IMainListener> {

    /**
     * These keys are shared by newInstance and onViewCreated, so a value only round-trips when
     * both use the same key.
     */
    public static final String IndexKey = "IndexKey";
    public static final String TotalKey = "TotalKey";
    public static final String ContentKey = "ContentKey";
    /**
     * Set in onViewCreated and read by openItem on each tap; getParcelable yields null when the
     * arguments hold no slide.
     */
    private SlideDto content;

    public static HomePromoMosaicFragment newInstance(int index, int totalSlides, SlideDto section) {
        Bundle args = new Bundle();
        args.putParcelable(ContentKey, section);
        args.putInt(TotalKey, totalSlides);
        args.putInt(IndexKey, index);
        HomePromoMosaicFragment fragment = new HomePromoMosaicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomePromoMosaicBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return FragmentHomePromoMosaicBinding.inflate(inflater, container, attach);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Snap load
        content = requireArguments().getParcelable(ContentKey);
        int totalSlides = requireArguments().getInt(TotalKey);
        int index = requireArguments().getInt(IndexKey);

        //Listener setup
        binding.btnButton.setOnClickListener(this::openItem);
        // The button and the background share one handler, so a tap anywhere on the slide follows
        // the same event.
        binding.btnBackground.setOnClickListener(this::openItem);

        //Draw
        if (content != null && Utils.isNotNullEmpty(content.getTitle())) {
            binding.lblTitle.setText(content.getTitle());
            showView(binding.lblTitle);
        } else {
            hideView(binding.lblTitle);
        }
        // MessageFormat formats both numbers with locale grouping, so index 2 of 5 shows 2 / 5,
        // and 1000 would show as 1,000 in an English locale.
        binding.lblPageInfo.setText(MessageFormat.format("{0} / {1}", index, totalSlides));

        if (content != null) {
            if (content.isShowOverlay() && Utils.isNotNullEmpty(content.getOverlayBackground())) {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException otherwise; the next line sets the background drawable's
                // alpha, where 0 is transparent and 255 opaque.
                binding.lyOverlay.setBackgroundColor(Color.parseColor(content.getOverlayBackground()));
                binding.lyOverlay.getBackground().setAlpha(content.getOverlayOpacity());
                showView(binding.lyOverlay);
            } else {
                hideView(binding.lyOverlay);
            }

            // One color tints both title and subtitle; without a color both keep the layout's
            // defaults.
            if (Utils.isNotNullEmpty(content.getColor())) {
                binding.lblTitle.setTextColor(Color.parseColor(content.getColor()));
                binding.lblSubtitle.setTextColor(Color.parseColor(content.getColor()));
            }
            if (Utils.isNotNullEmpty(content.getDescription())) {
                // Only literal <p> and </p> tags are removed, so <p>Sale</p> becomes Sale while
                // any other markup stays in the text.
                binding.lblSubtitle.setText(content.getDescription().replace("<p>", "").replace("</p>", ""));
                showView(binding.lblSubtitle);
            } else {
                invisibleView(binding.lblSubtitle);
            }
            if (Utils.isNotNullEmpty(content.getButtonText())) {
                binding.btnButton.setText(content.getButtonText());
                showView(binding.btnButton);
            } else {
                hideView(binding.btnButton);
            }
        } else {
            hideView(binding.lblTitle);
            invisibleView(binding.lblSubtitle);
        }

        //Image
        String originalUrl = content != null ? content.getImagen() : null;
        if (Utils.isNotNullEmpty(originalUrl)) {
            originalUrl = originalUrl.replace("////", "//").replace("shopify://shop_images/", listener.getRemoteString(R.string.shopify_image_replace));
        }
        binding.imgLogo.setImageSrc(originalUrl);
    }

    /**
     * Prefixes are tested with contains in the order collections, products, pages, and only the
     * first match acts; any other non-empty event is opened as a URL.
     */
    private void openItem(View view) {
        if (content == null || !Utils.isNotNullEmpty(content.getEvent())) {
            return; //Nothing to do
        }
        if (content.getEvent().contains("shopify://collections/")) {
            String event = content.getEvent().replace("shopify://collections/", "");
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                    .add(R.id.frame_fragment, ItemCatalogListFragment.newInstance(new CategoryDto(event, content.getTitle())), ItemCatalogListFragment.class.getSimpleName())
                    .addToBackStack(ItemCatalogListFragment.class.getSimpleName())
                    .commit();
        } else if (content.getEvent().contains("shopify://products/")) {
            String event = content.getEvent().replace("shopify://products/", "");
            // The detail screen is pushed only inside the success callback, after the product for
            // the handle is fetched; its tag and back-stack name are a fixed prefix plus the
            // product handle.
            getActivityComponent().productByHandle()
                    .<net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest>setiSuccessCallback((result, response, error) -> {
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                                .add(R.id.frame_fragment, ItemDetailFragment.newInstance(response.getData()), "ItemDetailFragmentHPM" + response.getData().getHandle())
                                .addToBackStack("ItemDetailFragmentHPM" + response.getData().getHandle())
                                .commit();
                    })
                    .get(getRemoteString(R.string.home_menu_loading_item), event);
        } else if (content.getEvent().contains("shopify://pages/")) {
            String event = content.getEvent().replace("shopify:/", "");
            event = listener.getRemoteString(R.string.web_base) + event;
            startActivity(PageActivity.newInstance(requireContext(), content.getTitle(), event));
        } else {
            //Go to any URL
            startActivity(PageActivity.newInstance(requireContext(), content.getTitle(), content.getEvent()));
        }
    }
}
