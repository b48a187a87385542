/*
 * Decides whether an order opens in the tracking map or the detail screen, fetching data through
 * REST objects taken from the activity component. openOrderTracking loads an order by number, and
 * its response carries the tracking data. openOrder with an identifier loads a list and uses the
 * first item. openOrder with an item fetches shipping info before opening the map. Every path sets
 * the success callback before calling get, so the response is handled.
 */
package net.milevik.shop.order.ui;

import android.content.Context;

import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.dtos.orders.OrderTrackingDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.param.orders.GetOrdersParam;
import net.milevik.repository.rest.orders.Impl.OrderTrackingRest;
import net.milevik.repository.rest.orders.Impl.OrdersRest;
import net.milevik.repository.rest.orders.Impl.ShippingInfoRest;
import net.milevik.shop.R;
import net.milevik.shop.main.IMilevikBaseActivity;

public class OrderController {

    /**
     * Fetches shipping info by order id, then opens the tracking map with that response.
     */
    private static void openTracking(IMilevikBaseActivity baseActivity, final OrderListItemDto orderListItem) {


        ShippingInfoRest rest = baseActivity.getActivityComponent().shippinginfoRest();


        rest.setiSuccessCallback((status, response, message) -> {


                final Context activityContext = baseActivity.requiredContext();


                activityContext.startActivity(

                        OrderTrackingMapActivity.newIntentInstance(activityContext, orderListItem, response.getData()));

        });



        // The second argument is the loading message text, read from remote strings.
        rest.get(String.valueOf(orderListItem.getId()), baseActivity.getRemoteString(R.string.order_detail_loading_delivery_info));


    }

    private static void openTracking(IMilevikBaseActivity baseActivity, final OrderListItemDto orderListItem,

                                     final OrderTrackingDto orderTracking) {


        final Context activityContext = baseActivity.requiredContext();


        activityContext.startActivity(

                OrderTrackingMapActivity.newIntentInstance(activityContext, orderListItem, orderTracking));


    }

    public static void openOrderTracking(IMilevikBaseActivity baseActivity, String orderNumber) {

        OrderTrackingRest rest = baseActivity.getActivityComponent().orderTrackingRest();


        rest.setiSuccessCallback((status, response, message) -> {


            final OrderListItemDto orderListItem = response.getData().getOrderItem();



            // Tracking is chosen only when payment is not pending, the financial status is neither
            // "voided" nor "refunded", and the delivery is absent or not "EXITOSO". For example,
            // status "paid" with no delivery opens tracking, while "refunded" opens the detail
            // screen.
            if (!orderListItem.isPendingPay() && !orderListItem.getFinancialStatus().equals("voided")

                    && !orderListItem.getFinancialStatus().equals("refunded") &&

                    (orderListItem.getOrdenEntrega() == null || !"EXITOSO".equals(orderListItem.getOrdenEntrega().getEstado())))

                openTracking(baseActivity, orderListItem, response.getData().getOrderTracking());



            else

                openDetail(baseActivity, orderListItem);



        });


        rest.get(orderNumber, baseActivity.getRemoteString(R.string.home_loading_order));


    }


    public static void openOrder(IMilevikBaseActivity baseActivity, String identy) {


        OrdersRest rest = baseActivity.getActivityComponent().orders();


        rest.setiSuccessCallback((status, response, message) -> {


            // A null or empty list leaves the screen unchanged; otherwise only the first order is
            // opened.
            if (response.getData().getData() != null && response.getData().getData().size() > 0)
                openOrder(baseActivity, Utils.firstOrDefault(response.getData().getData()));


        });


        rest.get(new GetOrdersParam(identy), baseActivity.getRemoteString(R.string.home_loading_order));



    }
    public static void openOrder(IMilevikBaseActivity baseActivity, OrderListItemDto orderListItem) {

        // Same rule as openOrderTracking, but no tracking data is at hand, so the tracking branch
        // first requests shipping info.
        if (!orderListItem.isPendingPay() && !orderListItem.getFinancialStatus().equals("voided")
                && !orderListItem.getFinancialStatus().equals("refunded") &&
                (orderListItem.getOrdenEntrega() == null || !"EXITOSO".equals(orderListItem.getOrdenEntrega().getEstado())))

            openTracking(baseActivity, orderListItem);


        else

            openDetail(baseActivity, orderListItem);


    }

    public static void openDetail(IMilevikBaseActivity baseActivity, OrderListItemDto orderListItem) {

        final Context activityContext = baseActivity.requiredContext();


        activityContext.startActivity(OrderDetailActivity.newIntentInstance(activityContext, orderListItem));

    }

}
