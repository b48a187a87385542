/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the Predict API
 * (behaviour tracking and product recommendations) as the app calls it. Tracking calls are
 * accepted and sent nowhere. Recommendations answer none: the listener gets an empty product
 * list and no error, posted to the main looper so it runs after the request returns, as an
 * answer from a server would.
 */
package com.emarsys.predict;

import android.os.Handler;
import android.os.Looper;

import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.CartItem;
import com.emarsys.predict.api.model.Logic;
import com.emarsys.predict.api.model.Product;

import java.util.ArrayList;
import java.util.List;

public final class Predict {

    public void trackCart(List<? extends CartItem> items) {
    }

    public void trackPurchase(String orderId, List<? extends CartItem> items) {
    }

    public void trackItemView(String itemId) {
    }

    public void trackCategoryView(String categoryPath) {
    }

    public void trackSearchTerm(String searchTerm) {
    }

    public void trackRecommendationClick(Product product) {
    }

    /**
     * The logic and limit are ignored here.
     */
    public void recommendProducts(Logic logic, Integer limit, ResultListener<Try<List<Product>>> resultListener) {
        new Handler(Looper.getMainLooper()).post(
                () -> resultListener.onResult(new Try<List<Product>>(new ArrayList<>(), null)));
    }
}
