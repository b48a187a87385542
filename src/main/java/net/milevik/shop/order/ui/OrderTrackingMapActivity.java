/*
 * Shows a delivery-tracking map for one order and refreshes it when order-state notifications
 * arrive. newIntentInstance packs the order list item and its tracking record as parcelable
 * extras. onCreate unpacks them and hands both to a map fragment placed in the frame container.
 * When an order-state notification is received, the order's tracking is fetched again over REST
 * and the fragment gets the fresh order item and tracking.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.dtos.orders.OrderTrackingDto;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityOrderTrackingMapBinding;
import net.milevik.shop.order.ui.fragments.OrderTrackingMapFragment;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class OrderTrackingMapActivity extends MilevikActivity<ActivityOrderTrackingMapBinding> {

    private OrderListItemDto orderListItem;
    private OrderTrackingMapFragment fragment;

    public OrderTrackingMapActivity() {
        super(ActivityOrderTrackingMapBinding.class);
    }

    public static Intent newIntentInstance(Context context, OrderListItemDto orderListItem, OrderTrackingDto orderTrackingDto) {
        Intent intent = new Intent(context, OrderTrackingMapActivity.class);

        // These keys are plain string literals, so they must stay identical to the ones read in
        // onCreate.
        intent.putExtra("OrderKey", orderListItem);
        intent.putExtra("ORDER_DELIVERY_KEY", orderTrackingDto);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderListItem = getIntent().getParcelableExtra("OrderKey");
        OrderTrackingDto orderTrackingDto = getIntent().getParcelableExtra("ORDER_DELIVERY_KEY");

        // The fragment is kept in a field so notification handling can push updates into it later.
        fragment = OrderTrackingMapFragment.newInstance(orderListItem, orderTrackingDto);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, fragment, "OrderTrackingMapFragment").commit();

    }

    @Override
    public List<String> getNewNotificationRegisterAction() {
        List<String> actions = new ArrayList<>(0);
        actions.add("net.milevik.shop.NOTIFICATION_ORDER_STATE");
        return actions;
    }

    @Override
    public void onReceiveNotification(String action, Context context, Intent intent) {
        if ("net.milevik.shop.NOTIFICATION_ORDER_STATE".equals(action)) {
            // Refetches by the current order's id as a string, so id 42 becomes key "42". A
            // failure is only logged, and a success without data leaves the fragment unchanged.
            getActivityComponent().orderTrackingRest()
                    .setiFailureCallback(() -> Log.d("OrderTracking", "setiFailureCallback"))
                    .<net.milevik.repository.rest.orders.Impl.OrderTrackingRest>setiSuccessCallback((key, dto, message) -> {
                        if (dto.getData() != null) {
                            fragment.setOrderListItem(dto.getData().getOrderItem());
                            fragment.setOrdenEntrega(dto.getData().getOrderTracking());
                        }
                    })
                    .get(String.valueOf(orderListItem.getId()));
        }
    }
}
