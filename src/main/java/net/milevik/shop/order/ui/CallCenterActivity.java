/*
 * Hosts the call-center fragment in a full-screen activity. The binding passed to the base class
 * supplies the layout that holds frame_fragment.
 */
package net.milevik.shop.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityCallcenterBinding;
import net.milevik.shop.main.ui.callCenter.CallCenterFragment;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class CallCenterActivity extends MilevikActivity<ActivityCallcenterBinding> {


    public CallCenterActivity() {


        super(ActivityCallcenterBinding.class);


    }


    public static Intent newIntentInstance(Context context) {


        return new Intent(context, CallCenterActivity.class);


    }



    @Override
    protected void onCreate(Bundle arg0) {


        super.onCreate(arg0);


        CallCenterFragment fragment = CallCenterFragment.newInstance();


        // replace runs on every onCreate, including recreation, so a restored fragment in the
        // frame is swapped for a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, fragment, "OrderDetailFragment").commit();


    }


}
