/*
 * Recycler adapter for home brand logos in which each item only shows its image. The image URL
 * goes through the same normalisation as in the collection adapter, with the replacement base read
 * from remote strings.
 */
package net.milevik.shop.main.ui.adapters;

import java.util.List;

import net.milevik.dtos.home.BrandListDetailDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemHomeLogoListBinding;
import net.milevik.shop.main.IMilevikBaseActivity;

public class HomeLogoListAdapter extends SimpleBaseRecyclerViewAdapter<ItemHomeLogoListBinding, BrandListDetailDto> {

    private final IMilevikBaseActivity milevikActivity;

    public HomeLogoListAdapter(List<BrandListDetailDto> items, IMilevikBaseActivity milevikActivity) {
        super(ItemHomeLogoListBinding.class, items);
        this.milevikActivity = milevikActivity;

    }

    @Override
    public void bindValue(ItemHomeLogoListBinding binding, BrandListDetailDto item, int position) {
        String imagen = item.getImagen();
        if (Utils.isNotNullEmpty(imagen)) {
            // Turns "////" into "//" and replaces the image-scheme prefix with the remote base.
            // Null or empty values are passed to setImageSrc as they are.
            imagen = imagen.replace("////", "//")
                    .replace("shopify://shop_images/", milevikActivity.getRemoteString(R.string.shopify_image_replace));
        }
        binding.imgLogo.setImageSrc(imagen);
    }
}
