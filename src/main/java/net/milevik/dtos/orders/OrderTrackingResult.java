/*
 * Pairs an order's tracking details with its list entry so both travel as one value. Unlike its
 * parts, it is not Parcelable, and either field stays null until set.
 */
package net.milevik.dtos.orders;

public class OrderTrackingResult {
    private OrderTrackingDto orderTracking;
    private OrderListItemDto orderItem;

    public OrderTrackingDto getOrderTracking() {
        return orderTracking;
    }

    public void setOrderTracking(OrderTrackingDto orderTracking) {
        this.orderTracking = orderTracking;
    }

    public OrderListItemDto getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderListItemDto orderItem) {
        this.orderItem = orderItem;
    }
}
