/*
 * Opens the customer invoice-data screen, passing the customer as a Parcelable extra to the
 * fragment hosted in frame_fragment.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.milevik.dtos.orders.CustomerNitNombreDto;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityCustomerInvoiceDataBinding;
import net.milevik.shop.order.ui.fragments.CustomerInvoiceDataFragment;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class CustomerInvoiceDataActivity extends MilevikActivity<ActivityCustomerInvoiceDataBinding> {


    public CustomerInvoiceDataActivity() {

        super(ActivityCustomerInvoiceDataBinding.class);

    }

    public static Intent newIntentInstance(Context context, CustomerNitNombreDto customer) {

        Intent intent = new Intent(context, CustomerInvoiceDataActivity.class);


        // The same literal key is read in onCreate, so the two must match.
        intent.putExtra("CustomerNitNombreKey", customer);


        return intent;


    }



    @Override
    protected void onCreate(Bundle args) {


        super.onCreate(args);


        // Injection runs after the base onCreate and before the fragment is created, so injected
        // members are ready before the fragment attaches.
        getActivityComponent().inject(this);


        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment,

                CustomerInvoiceDataFragment.newInstance(
                        getIntent().<CustomerNitNombreDto>getParcelableExtra("CustomerNitNombreKey")))

                .commit();



    }

}
