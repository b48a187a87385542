package net.milevik.param.orders;

import java.util.List;

import net.milevik.dtos.orders.CalculateDiscountDetailDto;

/**
 * Request body for the automatic discounts of a cart: the cart flags (may be null), the
 * customer's email and one entry per cart line.
 */
public class CalculateDiscountParam {
    /**
     * May be null when the cart has no flags; it is sent as given.
     */
    private String flags;
    private String email;
    /**
     * One entry per cart line.
     */
    private List<CalculateDiscountDetailDto> lineas;

    public CalculateDiscountParam(String flags, String email, List<CalculateDiscountDetailDto> lineas) {
        this.flags = flags;
        this.email = email;
        this.lineas = lineas;
    }
}
