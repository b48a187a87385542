/*
 * Shares one home recommendation request among several features. Each feature key subscribes a
 * listener. getHomeRecommendations sends all keys as targets in one request and splits the
 * returned products back out per key by their feature value. A failure is reported to every
 * subscriber.
 */
package net.milevik.shop.main.controllers;

import com.emarsys.predict.api.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EmarsysHomeRecommendationMultiple {
    private HashMap<String , IEmarsysRecommendationsListener> listeners = new HashMap<>();

    /**
     * Each feature keeps at most one listener, and a later subscription for the same key replaces
     * the earlier one.
     */
    public void Subscribe(String feature, IEmarsysRecommendationsListener listener){
        if(listeners.containsKey(feature)) listeners.replace(feature,listener);
        else listeners.put(feature,listener);
    }

    public void getHomeRecommendations(int count) {
        if (listeners.isEmpty()) return;
        // The keys are copied into an array because the SDK call takes the targets as varargs.
        String[] targets = new String[listeners.size()];
        Iterator<String> iterator = listeners.keySet().iterator();
        for(int i=0;iterator.hasNext();i++ ){
            targets[i] = iterator.next();
        }

        EmarsysController.getHomeRecommendationsAsync(count, new IEmarsysRecommendationsListener() {
            @Override
            public void onSuccess(List<Product> listProdDestaque) {
                for(String key : listeners.keySet()) {
                    List<Product> listKeyProduct = new ArrayList<>();
                    for (Product prod : listProdDestaque) {
                        // A product goes to a key's listener when its feature equals "HOME_" plus
                        // that key. Every listener is called, even with an empty list when nothing
                        // matched.
                        if (prod.getFeature().equals("HOME_" + key))
                            listKeyProduct.add(prod);
                    }
                    listeners.get(key).onSuccess(listKeyProduct);
                }
            }

            @Override
            public void onFailure() {
                // The single request either succeeds or fails for all keys together.
                for(String key : listeners.keySet()) {
                    listeners.get(key).onFailure();
                }

            }
        },targets);
    }


}
