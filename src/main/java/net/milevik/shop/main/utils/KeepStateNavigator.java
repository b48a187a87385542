package net.milevik.shop.main.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
    /**
     * Main-looper handler, so the deferred showTab in popBackStack runs after the current pop call
     * has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public KeepStateNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    /**
     * navOptions and navigatorExtras are not read, so graph animations and pop options do not
     * apply to tab switches.
     */
    @Override
    public void navigate(@NonNull List<NavBackStackEntry> entries, @Nullable NavOptions navOptions,
                         @Nullable Navigator.Extras navigatorExtras) {
        // Each entry is shown before it is pushed; with several entries only the last stays
        // attached, since each showTab detaches the previous primary.
        for (NavBackStackEntry entry : entries) {
            showTab(entry);
            getState().push(entry);
        }
    }

    @Override
    public void popBackStack(@NonNull NavBackStackEntry popUpTo, boolean savedState) {
        // The tab's fragment stays in the manager; only the navigation entry goes. A tab selected
        // next is attached by navigate within the same call; when none is (back to Home, which
        // stays on the stack), the tab now on top is attached once the call is over.
        getState().pop(popUpTo, savedState);
        handler.post(() -> {
            List<NavBackStackEntry> entries = getState().getBackStack().getValue();
            // Skipped on an empty stack, after state is saved or once the manager is destroyed,
            // where commitNow would throw.
            if (!entries.isEmpty() && !manager.isStateSaved() && !manager.isDestroyed()) {
                showTab(entries.get(entries.size() - 1));
            }
        });
    }

    private void showTab(NavBackStackEntry entry) {
        Destination destination = (Destination) entry.getDestination();
        // One fragment per destination, tagged by its id as text: id 42 gives tag "42".
        String tag = String.valueOf(destination.getId());

        Fragment current = manager.getPrimaryNavigationFragment();
        Fragment fragment = manager.findFragmentByTag(tag);
        // Re-selecting the tab already shown commits nothing, so its view is not rebuilt.
        if (fragment != null && fragment == current && !fragment.isDetached()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (current != null && current != fragment) {
            transaction.detach(current);
        }
        if (fragment == null) {
            // Arguments are set only when the fragment is first created; later visits reuse it
            // with the arguments it had.
            fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
            fragment.setArguments(entry.getArguments());
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.attach(fragment);
        }
        // This primary fragment is what the next showTab reads as current and detaches.
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // Synchronous, so the next entry in navigate's loop already sees this fragment as primary.
        transaction.commitNow();
    }
}
