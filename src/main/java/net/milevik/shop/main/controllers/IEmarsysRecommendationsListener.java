/*
 * Callback for recommendation requests: success delivers products, failure carries no details.
 */
package net.milevik.shop.main.controllers;

import com.emarsys.predict.api.model.Product;

import java.util.List;

public interface IEmarsysRecommendationsListener{
    void onSuccess(List<Product> listProdDestaque);
    void onFailure();
}
