/*
 * Base for the app's fragments: it reaches the application and activity dependency components
 * through the host listener and resolves text from the application component's remote string
 * repository. Both process overrides pass a TextView or TextInputLayout to a shared utility
 * together with that repository.
 */
package net.milevik.shop.plataform.ui;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.lib.presentation.fragment.BaseFragment;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.di.IActivityComponent;
import net.milevik.shop.di.IApplicationComponent;
import net.milevik.shop.main.IMilevikBaseActivity;

public abstract class MilevikFragment<TBindingClass extends ViewBinding,
        T extends IMilevikBaseActivity> extends BaseFragment<TBindingClass,T> {

    public IApplicationComponent getApplicationComponent() {
        return listener.getApplicationComponent();
    }
    public IActivityComponent getActivityComponent() {
        return listener.getActivityComponent();
    }

    public String getString(String keyResource, String value) {
        return getApplicationComponent().repoRemoteString().getString(keyResource, value);
    }
    /**
     * Splits the dotted key at its first dot into group and key: "a.b" gives group "a" and key
     * "b", while "a.b.c" gives group "a" and key "b.c". Any other number of parts, such as a key
     * with no dot, sends both as null to the repository.
     */
    public String getRemoteString(String keyResource) {
        String group = null;
        String key = null;
        String[] splits = keyResource.split("\\.");
        if (splits.length == 2) {
            group = splits[0];
            key = splits[1];
        }
        else if (splits.length == 3) {
            group = splits[0];
            key = splits[1] + "." + splits[2];
        }
        return getApplicationComponent().repoRemoteString().getString(group,key);
    }
    /**
     * The resource id is first looked up as a local string, and that text is then used as the
     * dotted key above.
     */
    public String getRemoteString(int key) {
        return getRemoteString(getString(key));
    }

    @Override
    public void processTextInputLayout(TextInputLayout textView) {
        Utils.setRemoteString(getApplicationComponent().repoRemoteString(), textView);
    }
    @Override
    public void processTextView(TextView textView) {
        Utils.setRemoteString(getApplicationComponent().repoRemoteString(), textView);
    }
}
