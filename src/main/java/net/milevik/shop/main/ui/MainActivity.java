/*
 * Main screen of the app. It hosts the bottom-navigation tabs and, through its activity-result
 * launchers, moves a user through login, user data, the address picker and account checks. It also
 * routes notification extras, launcher shortcuts and product or collection links into the right
 * tab. Calls that must reach a fragment nested inside a tab first select the tab, then wait 100 ms
 * before walking the nav host's child fragment managers. When the general settings require it, it
 * runs the Play Core in-app update flow; the install listener is added in onCreate and onResume
 * and removed in onStop.
 */
package net.milevik.shop.main.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.rest.ApiResponseDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.dtos.setting.SettingGeneralDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.rest.interfaces.ISuccessCallback;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.remoteString.Impl.RemoteStringRest;
import net.milevik.shop.R;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.databinding.ActivityMainBinding;
import net.milevik.shop.main.BranchOfficeMapActivity;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.controllers.ClickToCallController;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.controllers.NotificationActionController;
import net.milevik.shop.main.ui.callCenter.CallCenterFragment;
import net.milevik.shop.main.ui.cart.CartFragment;
import net.milevik.shop.main.ui.cart.CartFrameFragment;
import net.milevik.shop.main.ui.farmamovil.FarmaMovilFragment;
import net.milevik.shop.main.ui.fragments.InconcertWebChatDialog;
import net.milevik.shop.main.ui.home.HomeFragment;
import net.milevik.shop.main.ui.home.HomeFrameFragment;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.main.utils.KeepStateNavigator;
import net.milevik.shop.order.ui.SuccessDeliveryActivity;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.AgregarDocumentoIdentidadActivity;
import net.milevik.shop.session.ui.ConfirmUserDataActivity;
import net.milevik.shop.session.ui.LoginActivity;

/**
 * Implements IMainListener so fragments and controllers can call back into it to switch tabs, open
 * items and refresh the cart badge; NotificationActionController receives this activity for that
 * purpose.
 */
public class MainActivity extends MilevikActivity<ActivityMainBinding> implements IMainListener {

    /**
     * The "shortcut" extra's value picks one of the three actions in processNotifications; any
     * other value is ignored. These are final fields set from literals, so they count as constant
     * expressions and can serve as switch case labels.
     */
    public final String SHORTCUT = "shortcut";
    public final String SHORTCUT_HELP = "help";
    public final String SHORTCUT_BRANCHOFFICE = "branchoffice";
    public final String SHORTCUT_FARMAMOVIL = "farmamovil";

    /**
     * Filled by getActivityComponent().inject(this) in onCreate. It is still null in field
     * initializers and earlier in onCreate, so only the launcher callbacks and later lifecycle
     * methods may use it.
     */
    @Inject
    IRepoSession repoSession;

    /**
     * Read in onCreate and read again in every onResume. While it is null, onCreateUpdateApp and
     * checkUpdate do nothing.
     */
    private SettingGeneralDto settingGeneral;

    /**
     * Request codes passed to startUpdateFlowForResult, so onActivityResult can tell which kind of
     * update flow returned.
     */
    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 123;
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;
    /**
     * Created only when the settings mark the update as mandatory and stays null otherwise, which
     * is why onResume, the snackbar action and removeInstallStateUpdateListener all test it for
     * null.
     */
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * Cached copy of the session city. Null means no city has been chosen yet, and that sends the
     * flow through loadCustomerAddresses instead of straight to loadAndValidateAccount.
     */
    private CityDto city;
    /**
     * Kept between taps so a second "message" choice reopens the chat that is already shown
     * instead of stacking a new dialog.
     */
    private InconcertWebChatDialog inconcertWebChatDialog;

    /**
     * Builds the intent that reopens this screen from a notification or another component. The
     * incoming intent's extras, action and data are handed to the new intent because
     * processNotifications reads those extras and processBrowsableAction reads the data URI.
     */
    public static Intent newIntentInstance(Context context, Intent intent) {
        Intent newInstance = new Intent(context, MainActivity.class);
        if (intent != null) {
            Utils.setIfNotNull(newInstance, intent.getExtras(), ((t, u) -> t.putExtras(u)));
            Utils.setIfNotNull(newInstance, intent.getAction(), ((t, u) -> t.setAction(u)));
            Utils.setIfNotNull(newInstance, intent.getData(), ((t, u) -> t.setData(u)));
        }
        // NEW_TASK lets a caller that is not an activity start this screen. CLEAR_TOP removes any
        // activities stacked above an existing MainActivity in the task.
        newInstance.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return newInstance;
    }

    public MainActivity() {
        super(ActivityMainBinding.class);
    }

    /**
     * Registered as a field initializer, which satisfies the AndroidX rule that launchers be
     * registered before the activity is STARTED. Whatever the picker returns, the home tab reloads
     * its address and the account is validated.
     */
    ActivityResultLauncher<Intent> pickCustomerResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        goToHome();
        loadAndValidateAccount();
    });

    /**
     * Cancelling login closes this activity. On OK the account is loaded: an empty email sends the
     * user to the user-data screen, and any other email goes on to addresses using the login
     * result's intent, which may carry "AddressEmpty".
     */
    ActivityResultLauncher<Intent> loginResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            finish();
        } else if (result.getResultCode() == Activity.RESULT_OK) {

            loadAccount(((tag, response, status) -> {
                if (Utils.isNullOrEmpty(response.getData().getEmail())) {
                    launchUserdata();
                } else {
                    loadCustomerAddresses(result.getData());
                }
            }));

            // Runs right after loadAccount is called. When the account is cached, the callback
            // above has already run synchronously; when it is fetched remotely, this runs first.
            goToHome();
        }
    });
    /**
     * Only a successful user-data result moves on. Without a city, the addresses are loaded from
     * the activity's own intent; with one, the account is validated.
     */
    ActivityResultLauncher<Intent> launcherUserData = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        if (result.getResultCode() == Activity.RESULT_OK) {
            if (city == null) {
                loadCustomerAddresses(getIntent());
            } else {
                loadAndValidateAccount();
            }
        }
    });

    /**
     * Fetches the product by handle while the loading text is shown. A failure is only logged.
     * With data, the home tab is selected, and 100 ms later the first child of the nav host's
     * first child is cast to HomeFragment and opens the item. If the fragment tree has another
     * shape, the cast or index error is caught and passed to Utils.onException.
     */
    @Override
    public void openProduct(String productHanlde) {
        getActivityComponent()
                .productByHandle()
                .setiFailureCallback(() -> Log.e("GetProductByHandleRest", "setiFailureCallback"))
                .<net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest>setiSuccessCallback(((tag, response, status) -> {
                    if (response.getData() != null) {
                        binding.navView.setSelectedItemId(R.id.navigation_home);

                        // OJO => esperar que cargue el setselectedItem
                        binding.navView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                                    if (host != null) {
                                        // Takes index 0 at both levels, so the home tab's frame
                                        // fragment and its HomeFragment must be the first
                                        // fragments in their managers at that moment.
                                        HomeFragment home = (HomeFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager()
                                                .getFragments().get(0).getChildFragmentManager()
                                                .getFragments().get(0);
                                        if (home != null) {
                                            home.openItem(response.getData());
                                        }
                                    }
                                } catch (Exception e) {
                                    Utils.onException(e);
                                }
                            }
                        }, 100);
                    }
                })).get(getRemoteString(R.string.home_menu_loading_item), productHanlde);
    }

    /**
     * Same tab-switch and delayed lookup as openProduct, but it opens the handle and title from
     * the response, not the handle it was called with.
     */
    @Override
    public void openCollection(String collectionHandle) {
        getActivityComponent()
                .collectionInfo()
                .setiFailureCallback(() -> Log.e("GetProductByHandleRest", "setiFailureCallback"))
                .<net.milevik.repository.rest.catalog.Impl.GetCollectionInfoRest>setiSuccessCallback(((tag, response, status) -> {
                    if (response.getData() != null) {
                        binding.navView.setSelectedItemId(R.id.navigation_home);

                        // OJO => esperar que cargue el setselectedItem
                        binding.navView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                                    if (host != null) {
                                        HomeFragment home = (HomeFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager()
                                                .getFragments().get(0).getChildFragmentManager()
                                                .getFragments().get(0);
                                        if (home != null) {
                                            home.openCollection(response.getData().getHandle(), response.getData().getTitle());
                                        }
                                    }
                                } catch (Exception e) {
                                    Utils.onException(e);
                                }
                            }
                        }, 100);
                    }
                })).get(getRemoteString(R.string.home_menu_loading_collection), collectionHandle);
    }

    private void processBrowsableAction() {

        Intent intent = getIntent();

        if (intent.getData() != null) {
            String uriPath = intent.getData().toString();

            String redirectPath = null;
            String redirectHandle = null;

            int indexStart = uriPath.indexOf("products/");
            if (indexStart > 0) {
                indexStart = indexStart + "products/".length();
                redirectHandle = uriPath.substring(indexStart).split("/")[0].split("\\?")[0];
                redirectPath = "products/";
            }

            // The collection test runs second, so a URI that holds both markers ends up opening
            // the collection.
            indexStart = uriPath.indexOf("collections/");
            if (indexStart > 0) {
                indexStart = indexStart + "collections/".length();
                redirectHandle = uriPath.substring(indexStart).split("/")[0].split("\\?")[0];
                redirectPath = "collections/";
            }

            // Both values are set together in each branch above, so a URI with neither marker does
            // nothing.
            if (redirectPath != null && redirectHandle != null) {
                if (redirectPath.startsWith("products")) {
                    openProduct(redirectHandle);
                } else if (redirectPath.startsWith("collections")) {
                    openCollection(redirectHandle);
                }
            }
        }

    }

    /**
     * Handles three kinds of extras in order: an order notification, a content-type notification
     * and a launcher shortcut. The order and shortcut extras are removed once handled so the
     * intent no longer carries them.
     */
    private void processNotifications() {

        Intent intent = getIntent();

        // All three order extras must be present; if any is missing, the order branch is skipped
        // entirely.
        if (intent.hasExtra("OrderId") &&
                intent.hasExtra("OrderStatus") &&
                intent.hasExtra("OrderNumber")) {

            // The "PedidoFinalizado" status opens the delivery success screen titled "Orden #"
            // plus the order number. Any other status opens the order inside the home tab.
            if ("PedidoFinalizado".equals(intent.getStringExtra("OrderStatus"))) {
                startActivity(SuccessDeliveryActivity.newInstance(MainActivity.this, "Orden #" + intent.getStringExtra("OrderNumber")));
            } else {
                openOrder(intent.getStringExtra("OrderId"));
            }

            intent.removeExtra("OrderId");
            intent.removeExtra("OrderStatus");
            intent.removeExtra("OrderNumber");
        }

        if (intent.hasExtra("ContentType")) {
            // Notifications that carry a "ContentType" extra are handled by
            // NotificationActionController, which receives this activity for both of its activity
            // arguments.
            NotificationActionController.processNotifications(this, intent, this);
        }

        if (intent.hasExtra(SHORTCUT)) {
            String shortcut = intent.getStringExtra(SHORTCUT);

            if (shortcut != null) {
                switch (shortcut) {
                    case SHORTCUT_BRANCHOFFICE:
                        // Loads the branch offices, then opens the map with the response data. No
                        // failure callback is set here.
                        getActivityComponent()
                                .sucursales()
                                .<net.milevik.repository.rest.location.Impl.GetSucursalesRest>setiSuccessCallback(((tag, response, status) -> {
                                    startActivity(BranchOfficeMapActivity.newIntentInstance(this, response.getData()));
                                })).get(getRemoteString(R.string.main_loading_branch_offices));
                        break;

                    case SHORTCUT_FARMAMOVIL:
                        // Adds the fragment over frame_fragment with enter, exit, pop-enter and
                        // pop-exit animations and a back-stack entry, so Back or reselecting a tab
                        // removes it.
                        getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(
                                        R.anim.push_right_in, R.anim.push_right_out,
                                        R.anim.push_left_in, R.anim.push_left_out)
                                .add(R.id.frame_fragment, FarmaMovilFragment.newInstance(), "FarmaMovilFragment")
                                .addToBackStack("FarmaMovilFragment")
                                .commit();
                        break;

                    case SHORTCUT_HELP:
                        getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(
                                        R.anim.push_right_in, R.anim.push_right_out,
                                        R.anim.push_left_in, R.anim.push_left_out)
                                .add(R.id.frame_fragment, CallCenterFragment.newInstance(), "CallCenterFragment")
                                .addToBackStack("CallCenterFragment")
                                .commit();
                        break;
                }
            }
            // Removed even when the value was null or unknown.
            intent.removeExtra(SHORTCUT);
        }
    }

    /**
     * Declares the one broadcast action this screen listens for; onReceiveNotification compares
     * against the same string.
     */
    @Override
    public List<String> getNewNotificationRegisterAction() {
        List<String> actions = new ArrayList<>(0);
        actions.add("net.milevik.shop.NOTIFICATION_ORDER_STATE");
        return actions;
    }

    @Override
    public void onReceiveNotification(String action, Context context, Intent intent) {
        if ("net.milevik.shop.NOTIFICATION_ORDER_STATE".equals(action)) {
            // An order-state broadcast refreshes the pending orders shown on home.
            reloadPendingOrders();
        }
    }

    /**
     * Works only when home is already the selected tab and never switches tabs. After 100 ms it
     * walks the same nested-fragment path as openOrder and asks HomeFragment to reload pending
     * orders.
     */
    public void reloadPendingOrders() {
        if (binding.navView.getSelectedItemId() == R.id.navigation_home) {

            // OJO => esperar que cargue el setselectedItem
            binding.navView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                        if (host != null) {
                            HomeFragment home = (HomeFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager()
                                    .getFragments().get(0).getChildFragmentManager()
                                    .getFragments().get(0);
                            if (home != null) {
                                home.loadPendingOrders();
                            }
                        }
                    } catch (Exception e) {
                        Utils.onException(e);
                    }
                }
            }, 100);
        }
    }

    /**
     * Selects the home tab first so its fragments exist, then opens the order in HomeFragment 100
     * ms later. Lookup errors are caught and reported.
     */
    @Override
    public void openOrder(String orderId) {
        binding.navView.setSelectedItemId(R.id.navigation_home);

        // OJO => esperar que cargue el setselectedItem
        binding.navView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                    if (host != null) {
                        HomeFragment home = (HomeFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager()
                                .getFragments().get(0).getChildFragmentManager()
                                .getFragments().get(0);
                        if (home != null) {
                            home.openOrder(orderId);
                        }
                    }
                } catch (Exception e) {
                    Utils.onException(e);
                }
            }
        }, 100);
    }

    /**
     * Wires navigation, runs the onboarding route, then handles notifications, shortcuts, links,
     * the update check and the remote-string refresh, and finally sets up the tab-reselect and
     * click-to-call handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startUxCam();

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_categories, R.id.navigation_cart, R.id.navigation_menu)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // KeepStateNavigator is added to the provider before setGraph, because the graph is
        // inflated against the navigators registered at that time.
        KeepStateNavigator navigator = new KeepStateNavigator(this, navHostFragment.getChildFragmentManager(), R.id.nav_host_fragment_activity_main);
        navController.getNavigatorProvider().addNavigator(navigator);
        navController.setGraph(R.navigation.mobile_navigation);

        // Tab taps now navigate through the controller; a tap on the tab that is already selected
        // is handled separately by the reselect listener below.
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Cambiar tooltip
        MenuItem item_Home = binding.navView.getMenu().getItem(0);
        // Menu items are taken by position 0 to 3, so the menu resource's order must match.
        // loadCartCount likewise relies on position 2 being the cart.
        MenuItem item_Catalog = binding.navView.getMenu().getItem(1);
        MenuItem item_Cart = binding.navView.getMenu().getItem(2);
        MenuItem item_Menu = binding.navView.getMenu().getItem(3);

        item_Home.setTitle(getRemoteString(R.string.main_tab_home));
        item_Catalog.setTitle(getRemoteString(R.string.main_tab_categories));
        item_Cart.setTitle(getRemoteString(R.string.main_tab_cart));
        item_Menu.setTitle(getRemoteString(R.string.main_tab_menu));

        // Injection must come before the repoSession reads on the next lines.
        getActivityComponent().inject(this);
        city = repoSession.getCity();
        IdentityDto identityDto = repoSession.getIdentity();

        settingGeneral = repoSession.getGeneral();

        // With no identity and no city, login starts. With a city but no identity, no onboarding
        // step is started. With an identity, the account decides the route: an empty email leads
        // to user data, a missing city to the address flow, and otherwise the account is
        // validated.
        if (identityDto == null) {
            if (city == null) {
                Intent loginIntent = LoginActivity.newIntentInstance(this, false);
                loginResultLauncher.launch(loginIntent);
            }
        } else {

            loadAccount(((tag, response, status) -> {
                if (Utils.isNullOrEmpty(response.getData().getEmail())) {
                    launchUserdata();
                } else if (city == null) {
                    loadCustomerAddresses(getIntent());
                } else {
                    loadAndValidateAccount();
                }
            }));
        }


        // Checked only when the base class's isResumed flag is set. Accepting the dialog calls
        // enableNotification, and cancelling does nothing.
        if (isResumed) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                showAlert(new IDialogoConfirmarOkCancel() {
                              @Override
                              public void aceptar(Parcelable parcelable) {
                                  enableNotification();
                              }

                              @Override
                              public void cancelar() {
                              }
                          }, getRemoteString(R.string.main_notification_title), getRemoteString(R.string.main_notification_message), getRemoteString(R.string.main_notification_accept),
                        getRemoteString(R.string.main_notification_cancel), "enableNotification", TipoAlerta.CONFIRMACION);
            }
        }

        // Both run on every onCreate, after any login or onboarding screen has been launched, so a
        // link can open its item in the home tab behind that screen.
        processNotifications();
        processBrowsableAction();

        // llamada para realizar las validaciones de versionamiento
        onCreateUpdateApp();

        //region Parametro Remoto

        new RemoteStringRest(this, getApplicationComponent().repoParametro(), getApplicationComponent().repoRemoteString())
                .<RemoteStringRest>setiFailureCallback(() -> Log.d("RemoteStringRest", "setiFailureCallback"))
                .get();

        //endregion

        binding.navView.setOnItemReselectedListener(item -> {

            // Reselecting a tab clears navigation. The activity's back stack, which holds shortcut
            // fragments, is popped once per entry, and so are the child and parent stacks of the
            // selected tab's inner fragment. Each popBackStack call is queued and removes one
            // entry, so a count of 2 queues two pops.
            try {
                int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < backStackEntryCount; i++) {
                    getSupportFragmentManager().popBackStack();
                }

                NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                if (host != null) {
                    Fragment fragment = Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager()
                            .getFragments().get(0).getChildFragmentManager()
                            .getFragments().get(0);

                    int childBackStackEntryCount = fragment.getChildFragmentManager().getBackStackEntryCount();
                    for (int i = 0; i < childBackStackEntryCount; i++) {
                        fragment.getChildFragmentManager().popBackStack();
                    }
                    int parentBackStackEntryCount = fragment.getParentFragmentManager().getBackStackEntryCount();
                    for (int i = 0; i < parentBackStackEntryCount; i++) {
                        fragment.getParentFragmentManager().popBackStack();
                    }
                }
            } catch (Exception e) {
                Utils.onException(e);
                Log.e("Error", Objects.requireNonNull(e.getMessage()));
            }

        });

        this.registerForContextMenu(binding.btnClickToCall);

        binding.btnClickToCall.setOnClickListener(view -> {

            // A new popup is built on each tap. The string resource ids double as menu item ids,
            // so the click listener can compare against the same ids.
            PopupMenu popup = new PopupMenu(this, view);
            MenuItem item;

            item = popup.getMenu().add(Menu.NONE, R.string.click_to_call_call_label, Menu.NONE, getRemoteString(R.string.click_to_call_call_label));
            item.setIcon(R.drawable.ic_add_call);
            Utils.setTint(this, item, R.color.black);

            item = popup.getMenu().add(Menu.NONE, R.string.click_to_call_message_label, Menu.NONE, getRemoteString(R.string.click_to_call_message_label));
            item.setIcon(R.drawable.ic_message);
            Utils.setTint(this, item, R.color.black);

            popup.show();

            // Setting the listener after show() still works, because a user tap is only dispatched
            // later on the same main thread.
            popup.setOnMenuItemClickListener(menuItem -> {

                // Checked again at click time. While click-to-call is disabled, a choice does
                // nothing but is still consumed by returning true.
                if (ClickToCallController.isEnabled()) {

                    if (menuItem.getItemId() == R.string.click_to_call_call_label) {

                        AccountDto account = repoSession.getAccount();
                        // Starts from a default remote string; if the account has a phone, that
                        // phone is used with "+591" removed. An empty result skips the call
                        // screen.
                        String phone = getRemoteString(R.string.click_to_call_phone_dummy);
                        if (account != null && account.getPhone() != null) {
                            phone = account.getPhone().replace("+591", "");
                        }

                        if (Utils.isNotNullEmpty(phone)) {
                            String url = MilevikUtilities.buildValue(this, R.string.click_to_call_call_url, phone);
                            String pageGoHome = getRemoteString(R.string.click_to_call_page_to_go_home);
                            startActivity(CallInconcertActivity.newInstance(this, url, pageGoHome));
                        }

                    } else if (menuItem.getItemId() == R.string.click_to_call_message_label) {

                        // The existing chat is reused only if it is still attached and has a live
                        // dialog; otherwise a new dialog replaces the field.
                        if (inconcertWebChatDialog != null && inconcertWebChatDialog.getDialog() != null && inconcertWebChatDialog.isAdded()) {
                            inconcertWebChatDialog.openChat();
                        } else {
                            inconcertWebChatDialog = InconcertWebChatDialog.newInstance();
                            showDialogFragment(inconcertWebChatDialog, "inconcertWebChatDialog");
                        }
                    }
                }

                return true;
            });
        });
    }

    private void loadCustomerAddresses(Intent intent) {
        // Does nothing without an identity.
        if (repoSession.hasIdentity()) {
            // An "AddressEmpty" extra opens the picker at once without fetching addresses. The
            // extra is then removed so a later call with the same intent, such as from
            // launcherUserData, goes to the fetch instead.
            boolean saveAddress = intent.getBooleanExtra("AddressEmpty", false);
            if (saveAddress) {
                pickCustomerResultLauncher.launch(PickCustomerAddressActivity.newIntentInstance(MainActivity.this, false, true));
                intent.removeExtra("AddressEmpty");
            } else {

                getActivityComponent()
                        .customerAddresses()
                        .<net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest>setiSuccessCallback((tag, response, status) -> {
                            // Looks for the address whose isDefault() equals true. If none is
                            // found, the picker opens with its two flags set from the list size:
                            // three addresses give (true, false) and none give (false, true).
                            CustomerAddressDto customerAddressDto = Utils.find(response.getData(), true, (u, t) -> u.isDefault() == t, null);

                            if (customerAddressDto == null) {
                                pickCustomerResultLauncher.launch(PickCustomerAddressActivity.newIntentInstance(MainActivity.this, response.getData().size() > 0, response.getData().size() == 0));
                            } else {
                                // The default address's city fills both CityDto arguments. The
                                // cached field is then re-read from the session so it matches what
                                // was stored.
                                repoSession.setCity(new CityDto(customerAddressDto.getCity(), customerAddressDto.getCity()));
                                city = repoSession.getCity();
                                goToHome();
                                loadAndValidateAccount();
                            }

                        }).get(getRemoteString(R.string.main_loading_customer_addresses));
            }
        }
    }

    /**
     * Cargar y validar cuenta
     */
    private void loadAndValidateAccount() {

        // A cached account is validated at once. Otherwise it is fetched and validated in the
        // callback, and in that branch only, disabled notifications trigger enableNotification
        // directly without the confirmation dialog used in onCreate.
        AccountDto accountDto = repoSession.getAccount();

        if (accountDto != null) {
            validateAccount(accountDto);
        } else {

            loadAccount((tag, response, status) -> {
                validateAccount(response.getData());
            });

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                enableNotification();
            }
        }
    }

    /**
     * Without an identity the callback is never invoked. A cached account is wrapped in an
     * ApiResponseDto and delivered synchronously with empty tag and status; otherwise the account
     * is fetched with the callback as its success handler and no failure handler.
     */
    private void loadAccount(ISuccessCallback<ApiResponseDto<AccountDto>> callback) {
        if (repoSession.hasIdentity()) {
            AccountDto account = repoSession.getAccount();
            if (account != null) {
                try {
                    callback.onSuccess("", new ApiResponseDto<AccountDto>(account), "");
                } catch (Exception ex) {

                }
            } else {
                getActivityComponent()
                        .infoAccount()
                        .<net.milevik.repository.rest.session.Impl.InfoAccountRest>setiSuccessCallback(callback)
                        .info(getRemoteString(R.string.main_loading_account_info));
            }
        }
    }

    private void validateAccount(AccountDto account) {
        // Asks for an identity document once: only when getErpMilevikId() is null or empty and the
        // session flag is not yet set. Setting the flag afterwards stops later validations from
        // opening the screen again.
        if (account != null && Utils.isNullOrEmpty(account.getErpMilevikId()) && !repoSession.vinculateAccountIntent()) {
            startActivity(AgregarDocumentoIdentidadActivity.newIntentInstance(this));
            repoSession.setVinculateAccountIntent(true);
        }
    }

    //** This is the result launcher for getting user data if empty **//
    public void launchUserdata() {
        // The result comes back to launcherUserData, which continues onboarding only on RESULT_OK.
        Intent intent = ConfirmUserDataActivity.newIntentInstance(this, true);
        launcherUserData.launch(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Settings and the cart are re-read on every resume so changes made on other screens show
        // up here. A non-null cart is passed to the tracking controller and its item count,
        // narrowed to int, sets the badge.
        settingGeneral = repoSession.getGeneral();
        CartDto cartDto = repoSession.getCart();
        if (cartDto != null) {
            EmarsysController.trackCart(cartDto.getDetail());
            loadCartCount((int) cartDto.itemsCount());
        } else {
            loadCartCount(0);
        }

        // The floating click-to-call button follows the controller's current enabled state each
        // time the screen returns.
        if (ClickToCallController.isEnabled()) {
            showView(binding.btnClickToCall);
        } else {
            hideView(binding.btnClickToCall);
        }

        // onStop removed the install listener: a download finishing now still offers the install.
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(installStateUpdatedListener);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling pops or finishes.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void loadCartCount(int value) {
        // The badge belongs to the third menu item, the cart tab, and is created on first use. A
        // value of 0 clears and hides it; for 3 it shows "3" in the top-end corner.
        int cartItem = binding.navView.getMenu().getItem(2).getItemId();
        BadgeDrawable qualificationsBadgeDrawable = binding.navView.getOrCreateBadge(cartItem);
        qualificationsBadgeDrawable.setBackgroundColor(ContextCompat.getColor(this, R.color.red_cart_badge));

        if (value == 0) {
            qualificationsBadgeDrawable.clearNumber();
            qualificationsBadgeDrawable.setVisible(false);
        } else {
            qualificationsBadgeDrawable.setNumber(value);
            qualificationsBadgeDrawable.setVisible(true);
            qualificationsBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
        }

        if (qualificationsBadgeDrawable.getNumber() == value) {
            return;
        }

        // OJO => esperar que cargue el setselectedItem
        binding.navView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                    // The cart adapter is refreshed only when the nav host's first child is a
                    // CartFrameFragment whose first child is a CartFragment, so other tabs are
                    // left untouched.
                    if (host != null && host.getChildFragmentManager().getFragments().size() > 0 &&
                            host.getChildFragmentManager().getFragments().get(0) instanceof CartFrameFragment) {

                        if (host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() > 0 &&
                                host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0) instanceof CartFragment) {

                            CartFragment cart = (CartFragment) host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager()
                                    .getFragments().get(0);
                            if (cart != null) {
                                cart.adapterNotifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    Utils.onException(e);
                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                }
            }
        }, 100);
    }

    @Override
    public void openMenu() {
        // Selecting the item navigates through the controller set up in onCreate.
        binding.navView.setSelectedItemId(R.id.navigation_menu);
    }


    @Override
    /**
     * Agregar producto al carrito
     */
    public void goToCart(String[] items, boolean showCheckout, String page, String type, boolean updateQuantity) {

        // Switches to the cart tab, then 100 ms later hands all five arguments to
        // CartFragment.loadCart. If the cart fragments are not yet first in their managers, the
        // arguments are dropped without error.
        goToCart();

        // OJO => esperar que cargue el setselectedItem
        binding.navView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                    if (host != null && host.getChildFragmentManager().getFragments().size() > 0 &&
                            host.getChildFragmentManager().getFragments().get(0) instanceof CartFrameFragment) {

                        if (host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() > 0 &&
                                host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0) instanceof CartFragment) {

                            CartFragment cart = (CartFragment) host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager()
                                    .getFragments().get(0);
                            if (cart != null) {
                                cart.loadCart(items, showCheckout, page, type, updateQuantity);
                            }
                        }
                    }
                } catch (Exception e) {
                    Utils.onException(e);
                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                }
            }
        }, 100);
    }

    @Override
    public void goToHome() {
        // Selects home, then reloads the address in HomeFragment. Unlike openOrder, each nesting
        // level is checked with instanceof before casting.
        binding.navView.setSelectedItemId(R.id.navigation_home);

        // OJO => esperar que cargue el setselectedItem
        binding.navView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                    if (host != null && host.getChildFragmentManager().getFragments().size() > 0 &&
                            host.getChildFragmentManager().getFragments().get(0) instanceof HomeFrameFragment) {

                        if (host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() > 0 &&
                                host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0) instanceof HomeFragment) {

                            HomeFragment home = (HomeFragment) host.getChildFragmentManager().getFragments().get(0).getChildFragmentManager()
                                    .getFragments().get(0);
                            if (home != null) {
                                home.loadAddress();
                            }
                        }
                    }
                } catch (Exception e) {
                    Utils.onException(e);
                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                }
            }
        }, 100);
    }

    /**
     * Nabvega al carrito
     */
    @Override
    public void goToCart() {
        // Only switches tabs; unlike the overload above, it loads nothing into the cart.
        binding.navView.setSelectedItemId(R.id.navigation_cart);
    }

    //region Update App

    /**
     * Llamada para la validación de migración
     */
    private void onCreateUpdateApp() {
        // Nothing happens unless the settings exist and mark the update as mandatory. Only then is
        // the manager created and the listener built and registered. A DOWNLOADED status offers
        // the install snackbar, INSTALLED removes the listener, and any other status is just
        // logged.
        if (settingGeneral != null && settingGeneral.isMandatoryAndroid()) {
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

            installStateUpdatedListener = state -> {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdate();
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    removeInstallStateUpdateListener();
                } else {
                    Log.d("InstallStateUpdated", "state: " + state.installStatus());
                }
            };

            // FLEXIBLE: optional | IMMEDIATE: required
            appUpdateManager.registerListener(installStateUpdatedListener);

            checkUpdate();
        }
    }

    private void checkUpdate() {
        if (settingGeneral != null) {
            // Starts a flow when an update is available and the matching type is both allowed and
            // enabled in the settings, checking immediate before flexible, or when a
            // developer-triggered update is already in progress. startUpdateFlow then picks the
            // type from the settings again.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && settingGeneral.isImmediateAndroid()) {
                    startUpdateFlow(appUpdateInfo);
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && settingGeneral.isFlexibleAndroid()) {
                    startUpdateFlow(appUpdateInfo);
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdateFlow(appUpdateInfo);
                }
            });
        }
    }

    /**
     * Chooses IMMEDIATE if the settings enable it, otherwise FLEXIBLE if that is enabled. A
     * SendIntentException is reported and printed.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            if (settingGeneral != null) {
                if (settingGeneral.isImmediateAndroid()) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, IMMEDIATE_APP_UPDATE_REQ_CODE);
                } else if (settingGeneral.isFlexibleAndroid()) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, FLEXIBLE_APP_UPDATE_REQ_CODE);
                }
            }
        } catch (IntentSender.SendIntentException e) {
            Utils.onException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkUpdate();
            }
        } else if (requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkUpdate();
            }
        }
    }

    private void popupSnackBarForCompleteUpdate() {
        // The snackbar is indefinite, so it stays until acted on. Its action calls completeUpdate
        // to install the downloaded flexible update.
        Snackbar.make(findViewById(android.R.id.content).getRootView(),
                        getRemoteString(R.string.main_version_ready),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction(getRemoteString(R.string.main_install),
                        view -> {
                            if (appUpdateManager != null) {
                                appUpdateManager.completeUpdate();
                            }
                        })
                .show();
    }

    private void removeInstallStateUpdateListener() {
        // The null check covers launches where the update check never ran, since onStop calls this
        // on every stop.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is removed on every stop; onResume adds it again.
        removeInstallStateUpdateListener();
    }

    //endregion

}
