/*
 * Shows a paged list of past orders, one card per OrderListItemDto, with a separate
 * ItemMoreBinding row for the loading footer. Each card shows the order name, its creation date
 * and time, the item count, the total amount, a status text coloured from the order's own colour
 * string, and up to four product thumbnails. Labels are prefixed with remote strings fetched
 * through the activity. The base adapter calls createItemViewHolder once per holder and bindValue
 * for each item.
 */
package net.milevik.shop.order.ui.adapters;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.lib.presentation.adapter.RecyclerViewBaseAdapter;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemMoreBinding;
import net.milevik.shop.databinding.ItemOrderBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.MilevikUtilities;

public class OrderAdapter extends RecyclerViewBaseAdapter<ItemOrderBinding, ItemMoreBinding, OrderListItemDto>
{

    private final IMilevikBaseActivity milevikBaseActivity;

    public OrderAdapter(IMilevikBaseActivity milevikBaseActivity, List<OrderListItemDto> items)
    {
        super(ItemOrderBinding.class, ItemMoreBinding.class, items);
        this.milevikBaseActivity = milevikBaseActivity;
    }

    @Override
    protected RecyclerViewBaseAdapter<ItemOrderBinding, ItemMoreBinding, OrderListItemDto>.BindingViewHolder
    createItemViewHolder(@NonNull ViewGroup parent)
    {
        var holder = super.createItemViewHolder(parent);
        // The typefaces are set at holder creation, so recycled holders keep them without any work
        // in bindValue.
        LetraUtils.setSemiBoldTypeFace(holder.getBinding().lblOrderStatus);
        LetraUtils.setSemiBoldTypeFace(holder.getBinding().lblOrderName);
        return holder;
    }

    @Override
    public OrderListItemDto newInstanceItem()
    {
        return new OrderListItemDto();
    }

    @Override
    public void bindValue(ItemOrderBinding binding, OrderListItemDto item, int position)
    {
        binding.lblOrderName.setText(String.format("%s%s", milevikBaseActivity.getRemoteString(R.string.order_order), item.getName()));
        binding.lblOrderDate.setText(String.format("%s%s %s", milevikBaseActivity.getRemoteString(R.string.order_date), Utils.getDate(item.getCreateDate()), Utils.getTimeHHMMSS(item.getCreateDate())));
        // The item count goes through Double and is truncated to an int, so a count of 3.0 shows
        // as 3.
        binding.lblOrderItems.setText(String.format("%s%s", milevikBaseActivity.getRemoteString(R.string.order_quantity), Double.valueOf(item.getItemsCount()).intValue()));
        // Commas are turned into dots before the total is passed as the "amount" value, so
        // "125,50" becomes "125.50".
        MilevikUtilities.putValue(milevikBaseActivity, binding.lblOrderTotalAmount, R.string.core_bs_amount, "amount", item.getTotalPrice().replace(",", "."));
        // If the colour string is null or cannot be parsed, Color.parseColor throws. The error is
        // reported through Utils.onException and the status falls back to black, so binding goes
        // on.
        try
        {
            binding.lblOrderStatus.setTextColor(Color.parseColor(item.getFulfillmentStatusColor()));
        }
        catch (Exception ignore)
        {
            Utils.onException(ignore);
            binding.lblOrderStatus.setTextColor(ContextCompat.getColor(binding.lblOrderStatus.getContext(), R.color.black));
        }
        binding.lblOrderStatus.setText(item.getFulfillmentStatusDesc());

        // Every thumbnail slot is shown or hidden on each bind, so a recycled card never keeps
        // images from a longer earlier order. An empty list hides all four. The lyImg23 container
        // follows the third URL only, so it appears from three images up.
        List<String> urls = item.getUrls();
        if (urls.size() > 3)
        {
            binding.img4.setImageSrc(urls.get(3));
            showView(binding.img4);
        }
        else
            hideView(binding.img4);

        if (urls.size() > 2)
        {
            binding.img3.setImageSrc(urls.get(2));
            showView(binding.img3);
            showView(binding.lyImg23);
        }
        else
        {
            hideView(binding.img3);
            hideView(binding.lyImg23);
        }

        if (urls.size() > 1)
        {
            binding.img2.setImageSrc(urls.get(1));
            showView(binding.img2);
        }
        else
            hideView(binding.img2);

        if (urls.size() > 0)
        {
            binding.img1.setImageSrc(urls.get(0));
            showView(binding.img1);
        }
        else
            hideView(binding.img1);
    }

    @Override
    public void bindLoadingViewHolder(ItemMoreBinding binding, int position)
    {

    }
}
