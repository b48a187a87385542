/*
 * Base dialog fragment that gives dialogs the same component access and remote-string lookup as
 * MilevikActivity, routing every call through the host held in listener. The cast to
 * IMilevikBaseActivity means listener must hold such a host before any of these methods is called.
 */
package net.milevik.shop.plataform.ui;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.lib.presentation.fragment.BaseDialogBindingFragment;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.di.IActivityComponent;
import net.milevik.shop.di.IApplicationComponent;
import net.milevik.shop.main.IMilevikBaseActivity;

public abstract class MilevikDialogBindingFragment<TBindingClass extends ViewBinding, T extends IMilevikBaseActivity> extends BaseDialogBindingFragment<TBindingClass, T> {
    //region Metodo getString Para Repositorios, RemoteString.
    public IApplicationComponent getApplicationComponent() {
        // Both components come from the host; when the host is a MilevikActivity, the activity
        // component stays null until its onPostActivityCreate has run.
        return ((IMilevikBaseActivity)listener).getApplicationComponent();
    }

    public IActivityComponent getActivityComponent() {
        return ((IMilevikBaseActivity)listener).getActivityComponent();
    }

    public String getString(String nameSpace, String key){
        return  getApplicationComponent().repoRemoteString().getString(nameSpace, key );
    }
    public String getRemoteString(int resId) {
        // Same format as in MilevikActivity: two parts give namespace and key, three parts keep
        // the last two joined as the key, and any other count looks up null.
        String[] nameSpaceKey = getString(resId).split("\\.");
        String nameSpace = null;
        String key = null ;
        if (nameSpaceKey.length == 2) {
            nameSpace = nameSpaceKey[0];
            key =  nameSpaceKey[1];
        } else if (nameSpaceKey.length == 3) {
            nameSpace = nameSpaceKey[0];
            key =  nameSpaceKey[1] + "." + nameSpaceKey[2];
        }

        return  getApplicationComponent().repoRemoteString().getString(nameSpace, key );
    }
    //endregion
    @Override
    public void processTextInputLayout(TextInputLayout textInputLayout) {
        // Applies remote text through the same Utils.setRemoteString call that the activity uses.
        Utils.setRemoteString(getApplicationComponent().repoRemoteString(), textInputLayout);

    }
    @Override
    public void processTextView(TextView textView) {
        Utils.setRemoteString(getApplicationComponent().repoRemoteString(), textView);

    }
}
