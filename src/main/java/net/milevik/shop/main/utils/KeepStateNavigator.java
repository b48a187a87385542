package net.milevik.shop.main.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.List;

/**
 * Fragment navigator for the bottom navigation's tabs: a tab's fragment is created once and then
 * detached and attached again, so the fragment (and its child manager) is kept while another tab is
 * selected and its view is made anew when it shows again (the frame fragments load their screen in
 * onViewCreated). Only the shown tab is among the manager's fragments, which is what MainActivity's
 * lookups (getFragments().get(0)) read. The graph's destinations use it as {@code <keep_state_fragment>}.
 */
@Navigator.Name("keep_state_fragment")
public class KeepStateNavigator extends FragmentNavigator {

    private final Context context;
    private final FragmentManager manager;
    private final int containerId;

    public KeepStateNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Override
    public void navigate(@NonNull List<NavBackStackEntry> entries, @Nullable NavOptions navOptions,
                         @Nullable Navigator.Extras navigatorExtras) {
        for (NavBackStackEntry entry : entries) {
            Destination destination = (Destination) entry.getDestination();
            String tag = String.valueOf(destination.getId());

            FragmentTransaction transaction = manager.beginTransaction();
            Fragment current = manager.getPrimaryNavigationFragment();
            if (current != null) {
                transaction.detach(current);
            }
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
                fragment.setArguments(entry.getArguments());
                transaction.add(containerId, fragment, tag);
            } else {
                transaction.attach(fragment);
            }
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.setReorderingAllowed(true);
            transaction.commitNow();
            getState().push(entry);
        }
    }

    @Override
    public void popBackStack(@NonNull NavBackStackEntry popUpTo, boolean savedState) {
        // The tab's fragment stays (detached) in the manager; the navigation entry goes, and the tab
        // under it is attached again.
        List<NavBackStackEntry> entries = getState().getBackStack().getValue();
        int index = entries.indexOf(popUpTo);
        Fragment under = index > 0 ? manager.findFragmentByTag(String.valueOf(entries.get(index - 1).getDestination().getId())) : null;
        if (under != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment current = manager.getPrimaryNavigationFragment();
            if (current != null) {
                transaction.detach(current);
            }
            transaction.attach(under).setPrimaryNavigationFragment(under).setReorderingAllowed(true).commitNow();
        }
        getState().pop(popUpTo, savedState);
    }
}
