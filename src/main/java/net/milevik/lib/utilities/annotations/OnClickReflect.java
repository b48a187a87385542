/*
 * Android click listener that, on each click, finds a public method called methodName taking one
 * View on the target object and calls it with the clicked view.
 */
package net.milevik.lib.utilities.annotations;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

import net.milevik.lib.utilities.Utils;

public class OnClickReflect implements View.OnClickListener {
    public String methodName;
    public Object object;
    public OnClickReflect(String methodName, Object object) {
        this.methodName = methodName;
        this.object = object;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getMethodName() {
        return methodName;
    }

    @Override
    public void onClick(View v) {
        try{
            // The lookup runs on every click, so a later setMethodName or setObject takes effect
            // on the next click; a missing method throws and ends in the catch.
            Method method = object.getClass().getMethod(methodName, View.class);
            if(method != null)
                method.invoke(this.object, v);
        } catch (Exception ex){
            // Failures, including exceptions thrown inside the target method, go to
            // Utils.onException instead of the framework.
            Utils.onException(ex);
            Log.d("", "");
        }
    }
}
