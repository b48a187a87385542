/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: a recommended
 * product with the fields the app reads. Prices are boxed because a product may have none
 * (callers null-check them); feature is the recommendation feature it answered (e.g. "HOME_x").
 * This stand-in's Predict recommends nothing, so only code that builds products itself (tests)
 * makes them.
 */
package com.emarsys.predict.api.model;

import java.net.URL;

public final class Product {

    private final String productId;
    private final String title;
    private final URL imageUrl;
    private final Float price;
    private final Float msrp;
    private final String categoryPath;
    private final String feature;

    public Product(String productId, String title, URL imageUrl, Float price, Float msrp,
                   String categoryPath, String feature) {
        this.productId = productId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.price = price;
        this.msrp = msrp;
        this.categoryPath = categoryPath;
        this.feature = feature;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public URL getImageUrl() {
        return imageUrl;
    }

    public Float getPrice() {
        return price;
    }

    public Float getMsrp() {
        return msrp;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public String getFeature() {
        return feature;
    }
}
