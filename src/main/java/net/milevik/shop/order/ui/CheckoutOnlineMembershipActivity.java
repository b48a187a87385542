/*
 * Hosts the online-membership checkout fragment, passing it the cart and membership received as
 * Parcelable intent extras. It also acts as the fragment's ICheckoutListener, ending with result 1
 * to go home or RESULT_OK after opening an order. newIntentInstance and onCreate must use the same
 * extra keys.
 */
package net.milevik.shop.order.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.setting.OnlineMembeshipDto;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityOnlineMembershipCheckoutBinding;
import net.milevik.shop.main.ICheckoutListener;
import net.milevik.shop.order.ui.fragments.CheckoutOnlineMembershipFragment;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class CheckoutOnlineMembershipActivity extends MilevikActivity<ActivityOnlineMembershipCheckoutBinding>
        implements ICheckoutListener {

    /**
     * Extra keys shared by newIntentInstance and onCreate. Renaming one side breaks the hand-off.
     */
    public static final String CART = "CART";

    public static final String ONLINE_MEMEBERSHIP = "ONLINE_MEMEBERSHIP";


    public CheckoutOnlineMembershipActivity() {


        super(ActivityOnlineMembershipCheckoutBinding.class);


    }


    public static Intent newIntentInstance(Context context,

                                           CartDto cart,
                                           OnlineMembeshipDto onlineMembeshipDto) {


        Intent CheckoutOnlineMembershipActivityIntent = new Intent(context, CheckoutOnlineMembershipActivity.class);

        // putExtra with these argument types stores them as Parcelables, which is what
        // getParcelableExtra reads back in onCreate.
        CheckoutOnlineMembershipActivityIntent.putExtra(CART, cart);
        CheckoutOnlineMembershipActivityIntent.putExtra(ONLINE_MEMEBERSHIP, onlineMembeshipDto);

        return CheckoutOnlineMembershipActivityIntent;


    }



    @Override
    protected void onCreate(Bundle arg0) {


        super.onCreate(arg0);


        // getParcelableExtra returns null for a missing key, so starting this activity without
        // newIntentInstance passes null to the fragment.
        CheckoutOnlineMembershipFragment fragment = CheckoutOnlineMembershipFragment.newInstance(

                getIntent().<CartDto>getParcelableExtra(CART),
                getIntent().<OnlineMembeshipDto>getParcelableExtra(ONLINE_MEMEBERSHIP));


        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, fragment, "CheckoutOnlMembFragment")

                .commit();


    }



    @Override
    public void goToHome() {

        // Same result-code contract as CheckoutActivity, so callers can treat both checkouts
        // alike.
        setResult(1);

        finish();

    }

    @Override
    public void openOrder(String orderNumber) {


        setResult(Activity.RESULT_OK);


        finish();


        // The request runs after finish is scheduled, with this activity still serving as the
        // context for the loading message and startActivity.
        OrderController.openOrderTracking(this, orderNumber);


    }
}
