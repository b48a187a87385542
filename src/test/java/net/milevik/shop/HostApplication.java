package net.milevik.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import androidx.core.content.FileProvider;

import net.milevik.shop.plataform.GlobalApplication;

import org.robolectric.Robolectric;

/**
 * The app's own Application, installed as a device installs it: Robolectric's package has no
 * signing certificate or install source, which a device's always has, so they are given before the
 * app starts, and the
 * manifest's content providers start first, as on a device. Its meta-data (FileProvider paths,
 * Firebase components) is kept.
 */
public class HostApplication extends GlobalApplication {
    @Override
    public void onCreate() {
        try {
            // Without GET_PROVIDERS the loop below has no providers to start. Without
            // GET_META_DATA the reinstalled package loses the FileProvider paths and Firebase
            // components.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES
                    | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS
                    | PackageManager.GET_META_DATA);
            // A device's package always has at least one signature, and Robolectric's has none.
            info.signatures = new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
            shadowOf(getPackageManager()).installPackage(info);
            // Both the installer and the initiating package are given, as when an app is installed
            // from a store.
            shadowOf(getPackageManager()).setInstallSourceInfo(getPackageName(), "com.android.vending", "com.android.vending");
            // A device creates the manifest's content providers before Application.onCreate.
            for (ProviderInfo provider : info.providers) {
                if (!provider.name.equals(FileProvider.class.getName())) {
                    Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A missing package or provider class means the manifest and the test classpath
            // disagree, so the app is not started at all.
            throw new IllegalStateException(e);
        }
        // super.onCreate comes last, so the signature, install source and providers already exist
        // when the app's own start-up runs.
        super.onCreate();
    }

    /** A device binds no service of the package that its manifest does not declare; Robolectric would bind any. */
    @Override
    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        ComponentName component = service.getComponent();
        // Only explicit intents to this package are checked. Services of other packages are bound
        // as before.
        if (component != null && component.getPackageName().equals(getPackageName())
                && getPackageManager().resolveService(service, 0) == null) {
            return false;
        }
        return super.bindService(service, connection, flags);
    }
}
