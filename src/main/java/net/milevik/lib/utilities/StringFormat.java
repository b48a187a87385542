/*
 * Fills each {{key}} placeholder in base with the toString of that key's map value; a null value
 * leaves its placeholder unchanged.
 */
package net.milevik.lib.utilities;

import java.util.HashMap;

public class StringFormat {
    public static String format(String base, HashMap<String, Object> complemento) {
        for (String key : complemento.keySet()) {
            Object value = complemento.get(key);
            if (value != null) {
                // Every occurrence is replaced: "{{x}}+{{x}}" with x mapped to 2 gives "2+2".
                base = base.replace("{{" + key + "}}", value.toString());
            }
        }
        return base;
    }
}
