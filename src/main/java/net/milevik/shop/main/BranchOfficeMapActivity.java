/*
 * Hosts a BranchOfficeMapFragment for a list of BranchOfficeDto that travels inside the launching
 * Intent. newIntentInstance stores the list as a parcelable extra under a private key, and
 * onCreate reads it back with the same key and places the fragment in frame_fragment.
 */
package net.milevik.shop.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeDto;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.BranchOfficeMapFragment;
import net.milevik.shop.databinding.ActivityBranchOfficeMapBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class BranchOfficeMapActivity extends MilevikActivity<ActivityBranchOfficeMapBinding> {
    public BranchOfficeMapActivity() {
        super(ActivityBranchOfficeMapBinding.class);
    }

    private static final String BRANCH_OFFICES_KEY = "BRANCH_OFFICES_KEY";

    public static Intent newIntentInstance(Context context, List<BranchOfficeDto> branchOffices) {
        Intent intent = new Intent(context, BranchOfficeMapActivity.class);

        // The list is cast to ArrayList, so callers must pass an ArrayList instance; any other
        // List implementation throws ClassCastException here.
        intent.putParcelableArrayListExtra(BRANCH_OFFICES_KEY, (ArrayList<BranchOfficeDto>) branchOffices);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<BranchOfficeDto> branchOffices = getIntent()
                .getParcelableArrayListExtra(BRANCH_OFFICES_KEY);

        BranchOfficeMapFragment branchOfficeMapFragment = BranchOfficeMapFragment
                .newInstance(branchOffices);

        // This runs on every creation, including after recreation, so a fragment restored by the
        // fragment manager is replaced by a fresh one built from the Intent extra.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_fragment, branchOfficeMapFragment,
                        "BranchOfficeMapFragment")
                .commit();
    }
}
