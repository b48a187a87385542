/*
 * Shows the detail of one order received as a Parcelable extra, and keeps it current through
 * order-state notifications. When that action arrives, the order is reloaded by its id and the
 * first result is pushed into the fragment created in onCreate. Both fields are set in onCreate
 * and read by the notification handler.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.param.orders.GetOrdersParam;
import net.milevik.repository.rest.orders.Impl.OrdersRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityOrderDetailBinding;
import net.milevik.shop.order.ui.fragments.OrderDetailFragment;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class OrderDetailActivity extends MilevikActivity<ActivityOrderDetailBinding> {


    /**
     * Kept so notification refreshes can update the fragment already on screen.
     */
    private OrderDetailFragment fragment;


    /**
     * Its id is the key used to reload the order on each notification.
     */
    private OrderListItemDto orderListItem;


    public OrderDetailActivity() {


        super(ActivityOrderDetailBinding.class);


    }


    public static Intent newIntentInstance(Context context, OrderListItemDto orderListItem) {


        Intent intent = new Intent(context, OrderDetailActivity.class);


        intent.putExtra("OrderKey", orderListItem);


        return intent;


    }



    @Override
    protected void onCreate(Bundle arg0) {


        super.onCreate(arg0);


        orderListItem = getIntent().<OrderListItemDto>getParcelableExtra("OrderKey");


        fragment = OrderDetailFragment.newInstance(orderListItem);


        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment,

                fragment, "OrderDetailFragment").commit();


    }



    @Override
    public List<String> getNewNotificationRegisterAction() {

        // Lists the single action this activity handles in onReceiveNotification.
        List<String> action = new ArrayList<>(0);


        action.add("net.milevik.shop.NOTIFICATION_ORDER_STATE");


        return action;

    }



    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onReceiveNotification(String action, Context context, Intent intent) {

        if ("net.milevik.shop.NOTIFICATION_ORDER_STATE".equals(action)) {

            // A failure is only logged, so the fragment keeps showing its current data. The setter
            // results are cast back to OrdersRest to reach get with a GetOrdersParam.
            OrdersRest rest = (OrdersRest) getActivityComponent().orders().setiFailureCallback(() -> Log.d("OrdersRest", "setiFailureCallback"));



            rest = (OrdersRest) rest.setiSuccessCallback((status, response, message) -> {

                // A null or empty result leaves the fragment unchanged; otherwise the first order
                // replaces the one shown.
                if (response.getData().getData() != null && response.getData().getData().size() > 0) {

                    fragment.setOrderListItem(Utils.firstOrDefault(response.getData().getData()));

                }
            });


            // No loading message is passed here, unlike the requests in OrderController.
            rest.get(new GetOrdersParam(String.valueOf(orderListItem.getId())));


        }


    }


}
