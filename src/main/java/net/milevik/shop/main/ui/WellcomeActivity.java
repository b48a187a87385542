/*
 * Acts as a pass-through entry screen: after injection it starts MainActivity with an intent built
 * from its own incoming intent. It then finishes, so it leaves no back-stack entry.
 */
package net.milevik.shop.main.ui;

import android.os.Bundle;

import net.milevik.shop.databinding.ActivityWellcomeBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class WellcomeActivity extends MilevikActivity<ActivityWellcomeBinding> {
    public WellcomeActivity() {
        super(ActivityWellcomeBinding.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        startActivity(MainActivity.newIntentInstance(WellcomeActivity.this,getIntent()));
        finish();
    }
}
