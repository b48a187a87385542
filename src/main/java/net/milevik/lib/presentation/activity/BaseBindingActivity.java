/*
 * Activity base that creates its ViewBinding by reflection and sets it as content in
 * onPostActivityCreate. That hook runs after super.onCreate and before BaseActivity's font and
 * listener pass, so the pass reaches the bound views.
 */
package net.milevik.lib.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.milevik.lib.utilities.Utils;

public class BaseBindingActivity<TBindingClass extends ViewBinding>  extends BaseActivity {

    protected TBindingClass binding;
    protected Class<TBindingClass> classBinding;

    /**
     * Subclasses pass the generated binding class, whose static inflate method is looked up later.
     */
    public BaseBindingActivity(Class<TBindingClass> classBinding)
    {
        this.classBinding = classBinding;

    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        try {
            // Calls the generated binding's static inflate(LayoutInflater)
            Method method = classBinding.getMethod("inflate", LayoutInflater.class);
            // inflate is static, so the receiver is null; if lookup or the call fails, binding
            // stays null, no content is set, and the exception is only reported.
            this.binding = (TBindingClass)method.invoke(null, getLayoutInflater());
            if(this.binding != null)
                setContentView(this.binding.getRoot());
        } catch (NoSuchMethodException e) {
            Utils.onException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Utils.onException(e);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Utils.onException(e);
            e.printStackTrace();
        }


    }
}
