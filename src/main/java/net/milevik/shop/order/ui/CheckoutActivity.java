/*
 * Hosts the checkout fragment and acts as its ICheckoutListener. It closes with a result code that
 * tells the caller whether to go home or an order was opened.
 */
package net.milevik.shop.order.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityCheckoutBinding;
import net.milevik.shop.main.ICheckoutListener;
import net.milevik.shop.order.ui.fragments.CheckoutFragment;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class CheckoutActivity extends MilevikActivity<ActivityCheckoutBinding>
        implements ICheckoutListener {


    public CheckoutActivity() {


        super(ActivityCheckoutBinding.class);


    }


    public static Intent newIntentInstance(Context context) {


        return new Intent(context, CheckoutActivity.class);


    }



    @Override
    protected void onCreate(Bundle arg0) {


        super.onCreate(arg0);


        CheckoutFragment fragment = CheckoutFragment.newInstance();


        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, fragment, "CheckoutFragment")

                                    .commit();

    }



    @Override
    public void goToHome() {

        // Result 1 differs from RESULT_OK (-1), so the caller can tell "go home" apart from a
        // completed order.
        setResult(1);

        finish();

    }

    @Override
    public void openOrder(String orderNumber) {


        setResult(Activity.RESULT_OK);


        finish();

        // finish only schedules closing, so this activity is still a valid context when tracking
        // is requested. The tracking screen opens from the request's callback.
        OrderController.openOrderTracking(this, orderNumber);


    }
}
