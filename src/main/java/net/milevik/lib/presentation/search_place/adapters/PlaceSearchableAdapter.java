/*
 * Binds place search results of any IPlaceSearchable kind to rows of an item layout. Each row gets
 * a title, an optional description and subtitle, and an image taken from a URL or a drawable
 * resource. The base adapter supplies the binding class and the item list, and bindValue is its
 * per-row hook.
 */
package net.milevik.lib.presentation.search_place.adapters;

import android.net.Uri;
import android.view.View;

import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.presentation.databinding.ItemPlaceBinding;
import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchable;
import net.milevik.lib.utilities.Utils;

public class PlaceSearchableAdapter extends SimpleBaseRecyclerViewAdapter<ItemPlaceBinding, IPlaceSearchable<?>> {

    public PlaceSearchableAdapter(List<IPlaceSearchable<?>> items) {
        super(ItemPlaceBinding.class, items);
    }

    /**
     * Every optional view is shown or hidden explicitly. A binding that is bound again for another
     * item therefore keeps none of the earlier item's visibility or text.
     */
    @Override
    public void bindValue(ItemPlaceBinding binding, IPlaceSearchable<?> item, int position) {
        binding.lblTitle.setText(item.getTitle());

        if (Utils.isNotNullEmpty(item.getDescript())) {
            binding.lblDescription.setText(item.getDescript());
            showView(binding.lblDescription);
        } else {
            hideView(binding.lblDescription);
        }

        if (Utils.isNotNullEmpty(item.getSubTitle())) {
            binding.lblSubTitle.setText(item.getSubTitle());
            showView(binding.lblSubTitle);
        } else {
            hideView(binding.lblSubTitle);
        }

        // An image URL takes precedence over a resource, so an item that has both shows only the
        // URL image. With neither, INVISIBLE hides the image but keeps its layout space.
        if (Utils.isNotNullEmpty(item.getUrlImage())) {
            Uri uri = Uri.parse(item.getUrlImage());
            binding.imgPlace.setImageURI(uri);
            showView(binding.imgPlace);
        } else if (Utils.isNotNull(item.getImageResource())) {
            binding.imgPlace.setImageResource(item.getImageResource());
            showView(binding.imgPlace);
        } else {
            binding.imgPlace.setVisibility(View.INVISIBLE);
        }
        // Runs after any image has been set, on every bind, so the item can make final changes to
        // the image view.
        item.ProcessImageView(binding.imgPlace);
    }


}
