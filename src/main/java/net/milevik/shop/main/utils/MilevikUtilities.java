/*
 * Fills text views and strings from remote string templates by substituting named placeholders.
 * Every helper loads the template through getRemoteString and builds a map from placeholder key to
 * value. That map is passed to StringFormat.format. The key constants name placeholders that the
 * templates are expected to contain. Doubles are formatted with doubleToStringFormater before
 * substitution, and quantities are truncated to int.
 */
package net.milevik.shop.main.utils;

import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

import net.milevik.lib.utilities.StringFormat;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.main.IMilevikBaseActivity;

public class MilevikUtilities {

    /**
     * Placeholder names. A value only appears in the text if its key matches a placeholder in the
     * chosen template.
     */
    public static final String amountKey = "amount";
    public static final String firstKey = "first";
    public static final String lastKey = "last";
    public static final String valueKey = "value";
    public static final String address1Key = "address1";
    public static final String address2Key = "address2";
    public static final String handleId = "handleId";
    public static final String metersKey = "meters";
    public static final String quantityKey = "quantity";
    public static final String servicesKey = "services";
    public static final String comodinKey = "comodin";
    public static final String key = "key";

    public static final String scheduleKey = "schedule";



    /**
     * Uses the core_bs_amount template with the amount placeholder.
     */
    public static void putAmount(IMilevikBaseActivity milevikBaseActivity

            , TextView textView, Double amount) {


        putDouble(milevikBaseActivity, textView, R.string.core_bs_amount

                , amountKey, amount);


    }

    public static void putAmount(IMilevikBaseActivity milevikBaseActivity

            , TextView textView, @StringRes int valResId, Double amount) {


        putDouble(milevikBaseActivity, textView, valResId

                , amountKey, amount);


    }


    /**
     * Same as putAmount, but with the core_bs_amount_negative template.
     */
    public static void putNegativeAmount(IMilevikBaseActivity milevikBaseActivity

            , TextView textView, Double amount) {


        putDouble(milevikBaseActivity, textView, R.string.core_bs_amount_negative, amountKey, amount);



    }



    public static void putQuantityX(IMilevikBaseActivity milevikBaseActivity

            , TextView textView, Double quantity) {



        // intValue truncates, so 2.9 becomes 2. A null quantity throws NullPointerException on
        // unboxing.
        putInt(milevikBaseActivity, textView, R.string.core_quantity_x

                , quantityKey, quantity.intValue());

    }



    public static String buildValue(IMilevikBaseActivity milevikBaseActivity, int strRes, String key,

                                    Object value) {


        String str = milevikBaseActivity.getRemoteString(strRes);


        // The double-brace initializer creates an anonymous HashMap subclass on each call, holding
        // a single entry for the given key.
        return StringFormat.format(str, new HashMap<String, Object>() {{

            put(key, value);

        }});


    }

    public static void putValue(IMilevikBaseActivity milevikBaseActivity,

                                TextView textView, int strRes, String key,

                                Object value) {



        textView.setText(MilevikUtilities.buildValue(milevikBaseActivity, strRes, key, value));


    }



    /**
     * Same as the keyed overload, but the placeholder is always valueKey.
     */
    public static String buildValue(IMilevikBaseActivity milevikBaseActivity

            , int strRes, Object value) {


        String str = milevikBaseActivity.getRemoteString(strRes);


        return StringFormat.format(str, new HashMap<String, Object>() {{

            put(valueKey, value);

        }});


    }


    public static void putValue(IMilevikBaseActivity milevikBaseActivity,

                                TextView textView, int strRes, Object value) {


        textView.setText(MilevikUtilities.buildValue(milevikBaseActivity, strRes, value));


    }


    public static void putInt(IMilevikBaseActivity milevikBaseActivity, TextView textView, int strRes,

                              String key, Integer value) {



        String str = milevikBaseActivity.getRemoteString(strRes);

        str = StringFormat.format(str, new HashMap<String, Object>() {{

            put(key, value);

        }});


        textView.setText(str);


    }


    public static void putDouble(IMilevikBaseActivity milevikBaseActivity, TextView textView

            , int strRes, String key, Double value) {



        String str = milevikBaseActivity.getRemoteString(strRes);

        str = StringFormat.format(str, new HashMap<String, Object>() {{

            put(key, Utils.doubleToStringFormater(value));

        }});


        textView.setText(str);


    }


    public static void putValues(

            IMilevikBaseActivity milevikBaseActivity, TextView textView, int strRes,

            Map.Entry<String, Object>... entries) {


        // buildValues already trims, so this trim has no further effect on its result.
        textView.setText(buildValues(milevikBaseActivity, strRes, entries).trim());


    }


    public static String buildValues(

            IMilevikBaseActivity milevikBaseActivity, int strRes,

            Map.Entry<String, Object>... entries) {



        String str = milevikBaseActivity.getRemoteString(strRes);


        // A later entry with the same key overwrites an earlier one, because HashMap.put replaces
        // the value.
        HashMap<String, Object> data = new HashMap<String, Object>() {{

            for (Map.Entry<String, Object> entrie : entries) {

                put(entrie.getKey(), entrie.getValue());

            }

        }};



        str = StringFormat.format(str, data);



        // Trimming removes surrounding whitespace left when placeholders at the edges of the
        // template expand to empty text.
        return str.trim();



    }


}
