/*
 * Fills a price line (current price, struck compared price and a tag view) from a price, an
 * optional compared price and the item's tags. The 2x1 campaign from Campaign2x1Controller takes
 * priority over the ordinary compared-price discount. The plain and cart entry points differ only
 * in the forCartUsage flag, and the checkout variant fills just the compared price.
 */
package net.milevik.shop.catalog.ui.controllers;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.utils.MilevikUtilities;

public class PriceComparedController {

    public static void processPrice(IMilevikBaseActivity activity, Double price, Double comparedPrice, TextView priceView, TextView comparedPriceView, TextView comparedPriceTagView, List<String> tags){
        processPriceCartOptional(activity, price,comparedPrice, priceView, comparedPriceView, comparedPriceTagView, tags, false);
    }

    public static void processPriceCart(IMilevikBaseActivity activity, Double price, Double comparedPrice, TextView priceView, TextView comparedPriceView, TextView comparedPriceTagView, List<String> tags){
        processPriceCartOptional(activity, price,comparedPrice, priceView, comparedPriceView, comparedPriceTagView, tags, true);
    }

    public static void processPriceCartOptional(IMilevikBaseActivity activity, Double price, Double comparedPrice, TextView priceView, TextView comparedPriceView, TextView comparedPriceTagView, List<String> tags, boolean forCartUsage){
        if(price!= null){
            MilevikUtilities.putAmount(activity, priceView,price);
            activity.showView(priceView);
        }else{
            activity.hideView(priceView);
        }
        String tag = Campaign2x1Controller.getLabel(activity, tags);
        // In the non-cart 2x1 case, the compared price replaces the price in priceView and the
        // compared view is hidden. The badge is shown only if one is configured.
        if(Campaign2x1Controller.apply(activity, tags) && price != null && comparedPrice != null && !forCartUsage){
            activity.hideView(comparedPriceView);
            MilevikUtilities.putAmount(activity, priceView, comparedPrice);

            activity.showView(priceView);
            priceView.setTextColor(ContextCompat.getColor(priceView.getContext(),R.color.black));

            if(!tag.equals("")){
                comparedPriceTagView.setText(tag);
                activity.showView(comparedPriceTagView);
            }else{
                activity.hideView(comparedPriceTagView);
            }
        }else if(!tag.equals("") && price != null){
            MilevikUtilities.putAmount(activity, comparedPriceView, price*2);
            activity.showView(comparedPriceView);

            comparedPriceTagView.setText(tag);
            priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.discount_red));
            activity.showView(comparedPriceTagView);
        }else {
            // The discount percent stays 0 unless comparedPrice exceeds price. For example, price
            // 75 and compared 100 give 100 - 7500/100 = 25.
            double percent = 0;
            if (comparedPrice != null && comparedPrice > 0) {

                MilevikUtilities.putAmount(activity, comparedPriceView,comparedPrice);

                activity.showView(comparedPriceView);

                if(price != null && comparedPrice > price){
                    percent = 100 - (price*100d)/comparedPrice;
                }
            } else {
                activity.hideView(comparedPriceView);
            }

            if (percent > 0) {
                // The "#####" pattern prints the percent with no decimals, so 33.3 becomes "33".
                MilevikUtilities.putValue(activity, comparedPriceTagView, R.string.product_detail_compared_price_label, new DecimalFormat("#####").format(percent));
                priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.discount_red));
                activity.showView( comparedPriceTagView);
            } else {
                priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), R.color.black));
                activity.hideView(comparedPriceTagView);
            }
        }
    }
    /**
     * Shows double the price when a 2x1 badge exists, otherwise the compared price when it is
     * positive, and otherwise hides the view.
     */
    public static void processPriceCheckout(IMilevikBaseActivity activity, Double price, Double comparedPrice, TextView comparedPriceView,  List<String> tags){
        String tag = Campaign2x1Controller.getLabel(activity, tags);
        if(!tag.equals("") && price != null){
            MilevikUtilities.putAmount(activity, comparedPriceView, price*2);
            activity.showView(comparedPriceView);
        }else if(comparedPrice != null && comparedPrice > 0){
            MilevikUtilities.putAmount(activity, comparedPriceView, comparedPrice);
            activity.showView(comparedPriceView);
        }else {
            activity.hideView(comparedPriceView);
        }
    }
}
