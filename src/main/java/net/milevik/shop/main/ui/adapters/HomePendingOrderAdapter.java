/*
 * Shows pending orders as home-screen cards, each sized from the current screen width. The
 * constructor and notifyData recompute the shared itemWidth from the item count, and bindValue
 * applies it to every card root. Each card shows either a pay button carrying its order as tag, or
 * a time window built by OrderPendingTimeController and formatted with remote format strings. When
 * a remote format fails, the window falls back to "h:mm a".
 */
package net.milevik.shop.main.ui.adapters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import java.text.MessageFormat;
import java.util.List;

import net.milevik.dtos.orders.PendingOrderSimpleDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ItemHomePendingOrderBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.ui.OrderPendingTimeController;

public class HomePendingOrderAdapter extends SimpleBaseRecyclerViewAdapter<ItemHomePendingOrderBinding, PendingOrderSimpleDto> {
    private final IMilevikBaseActivity listener;
    private final Activity activity;
    /**
     * Handed unchanged to Utils.asignarOnClicksListerner for each new pay button; its type is left
     * open here.
     */
    private Object clickListener;
    /**
     * Card width in pixels, shared by all bound cards and only as current as the last calcWidth
     * call.
     */
    private int itemWidth;

    public HomePendingOrderAdapter(Activity activity, IMilevikBaseActivity listener, List<PendingOrderSimpleDto> items, Object clickListener) {
        super(ItemHomePendingOrderBinding.class, items);
        this.listener = listener;
        this.activity = activity;
        // Runs after the super constructor so that getItemCount already sees the list passed in;
        // it does not depend on clickListener.
        calcWidth();
        this.clickListener = clickListener;
    }

    /**
     * Use this instead of plain notifyDataSetChanged when the list size may have changed, so the
     * one-card or many-card width is recomputed before rebinding.
     */
    public void notifyData() {
        calcWidth();
        super.notifyDataSetChanged();
    }

    private void calcWidth() {

        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics from the default display of the activity's window manager, so width
        // follows the current orientation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;

        // With more than one item, each card leaves room to show part of the next one
        if (getItemCount() > 1) {
            // For example, a 1080 px wide screen gives 1080 / 1.2 = 900 px per card.
            itemWidth = Double.valueOf(widthPixels / 1.2).intValue();
        } else {
            // With one card, or none, the card spans the full width.
            itemWidth = widthPixels;
        }

    }


    @Override
    protected BindingViewHolder createItemViewHolder(ViewGroup parent) {
        BindingViewHolder bindingViewHolder = super.createItemViewHolder(parent);
        // Labels take their remote text once per holder, since their content does not depend on
        // the bound order.
        Utils.setRemoteString(listener.getApplicationComponent().repoRemoteString(), bindingViewHolder.getBinding().lblSubtitle);
        Utils.setRemoteString(listener.getApplicationComponent().repoRemoteString(), bindingViewHolder.getBinding().lblViewOrder);
        // The listener is attached once per holder; the order it acts on is found through the tag
        // set in bindValue.
        Utils.asignarOnClicksListerner(clickListener, bindingViewHolder.getBinding().btnPendingPay);
        return bindingViewHolder;
    }

    @Override
    public void bindValue(ItemHomePendingOrderBinding binding, PendingOrderSimpleDto model, int position) {

        // The tag is reset on every bind because holders are recycled across orders.
        binding.btnPendingPay.setTag(model);
        if (model.isPendingPay()) {
            hideView(binding.time);
            invisibleView(binding.lblSubtitle);
            showView(binding.btnPendingPay);
        } else {
            showView(binding.time);
            showView(binding.lblSubtitle);
            invisibleView(binding.btnPendingPay);
            // Only finished orders get a computed window; others show a remote "calculating"
            // message.
            if (model.isFinish()) {

                OrderPendingTimeController.OrderPendingDates orderPendingDates = OrderPendingTimeController.buildTime(model);
                // Default text, kept if the remote format lookup or formatting throws.
                String strFirstTime = Utils.dateToStringFormat(orderPendingDates.getCalendar().getTime(), "h:mm a");
                try {
                    String format = listener.getRemoteString(R.string.home_pending_order_first_time_format);
                    strFirstTime = Utils.dateToStringFormat(orderPendingDates.getCalendar().getTime(), format);
                } catch (Exception e) {
                    // The failure is reported through Utils.onExceptionRemoteString and the "h:mm
                    // a" text stays.
                    Utils.onExceptionRemoteString(e, binding.lblName.getContext(), R.string.home_pending_order_first_time_format);
                }

                String strSecondTime = Utils.dateToStringFormat(orderPendingDates.getMargen().getTime(), "h:mm a");
                try {
                    String format = listener.getRemoteString(R.string.home_pending_order_second_time_format);
                    strSecondTime = Utils.dateToStringFormat(orderPendingDates.getMargen().getTime(), format);
                } catch (Exception e) {
                    Utils.onExceptionRemoteString(e, binding.lblName.getContext(), R.string.home_pending_order_second_time_format);
                }

                // Joins both ends into a range such as "2:10 PM - 2:40 PM".
                binding.lblTime.setText(MessageFormat.format("{0} - {1}", strFirstTime, strSecondTime));
            } else
                binding.lblTime.setText(listener.getRemoteString(R.string.order_tracking_calculating_time));
        }


        binding.lblTitle.setText(model.getStatus());
        binding.lblName.setText(model.getName());

        // Width is reapplied on every bind so recycled views pick up a width changed by
        // notifyData.
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = itemWidth;
        binding.getRoot().setLayoutParams(params);

    }
}
