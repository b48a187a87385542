/*
 * Long-press listener that, on each long press, finds a public method called methodName taking one
 * View on object and invokes it reflectively with the pressed view.
 */
package net.milevik.lib.utilities.annotations;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

import net.milevik.lib.utilities.Utils;

/**
 * Reflexion para registar el onlongclick
 */
public class OnLongClickReflect implements View.OnLongClickListener {
    public String methodName;
    public Object object;
    public OnLongClickReflect(String methodName, Object object) {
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
    public boolean onLongClick(View v) {
        try{
            Method method = object.getClass().getMethod(methodName, View.class);
            if(method != null)
                method.invoke(this.object, v);
        } catch (Exception ex){
            // Any lookup or invocation failure, including one thrown by the target method, is
            // handed to Utils.onException.
            Utils.onException(ex);
            Log.d("", "");
        }
        // Returns false whatever happened, so the long press is reported as not consumed.
        return false;
    }
}
