/*
 * Hosts the registration form fragment inside this activity's frame and adds a visible back
 * button. It also adds links that open the terms and the privacy policy in PageDirectActivity.
 * Each link passes a title and a URL, both read from remote strings.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityRegisterBinding;
import net.milevik.shop.main.ui.PageDirectActivity;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.fragments.RegisterFragment;

public class RegisterActivity extends MilevikActivity<ActivityRegisterBinding> {

    /**
     * Created once, when the activity instance is constructed, and reused by the transaction in
     * onCreate.
     */
    private final RegisterFragment registerFragment = new RegisterFragment();

    public RegisterActivity() {
        super(ActivityRegisterBinding.class);
    }

    public static Intent newIntentInstance(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // CAPTURAR/INICIALIZAR DEPENDENCIAS NUEVAS
        this.getActivityComponent().inject(this);

        // Makes the back button visible.
        this.showView(binding.btnBack);

        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnGoTerms.setOnClickListener(v -> {
            // Passes the terms title and URL to the in-app page screen;
            // PageDirectActivity.newInstance builds the Intent.
            startActivity(PageDirectActivity.newInstance(RegisterActivity.this, getRemoteString(R.string.register_terms), getRemoteString(R.string.register_terms_url)));
        });
        binding.btnGoPolicy.setOnClickListener(v -> {
            startActivity(PageDirectActivity.newInstance(RegisterActivity.this, getRemoteString(R.string.register_policy), getRemoteString(R.string.register_policy_url)));
        });

        // replace() makes sure frame_register holds only the registration fragment. commit() runs
        // it asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_register, registerFragment).commit();
    }

    public void onBackClicked(View view) {
        // Sends the button tap to the normal back handling, so the button and the system back key
        // act the same.
        onBackPressed();
    }

}
