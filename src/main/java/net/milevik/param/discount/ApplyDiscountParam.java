package net.milevik.param.discount;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body applying a discount code for a customer; the cart lines are added to items after
 * construction.
 */
public class ApplyDiscountParam {
    private String code;
    private String customerId;
    /**
     * Starts empty rather than null, so cart lines can be added right after construction.
     */
    private List<ApplyDiscountItemParam> items = new ArrayList<>(0);

    public ApplyDiscountParam(String code, String customerId) {
        this.code = code;
        this.customerId = customerId;
    }

    public String getCode() {
        return code;
    }

    public List<ApplyDiscountItemParam> getItems() {
        // The live list, not a copy; cart lines are added through it.
        return items;
    }
}
