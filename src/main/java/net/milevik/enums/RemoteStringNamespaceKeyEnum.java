/*
 * Builds (namespace, key) pairs for remote string settings such as UxCam, web scraping, social
 * login, click-to-call and Emarsys flags. Each entry's key is the namespace and its value is the
 * setting name inside it. Fixed pairs are shared constants, and the static builders make versioned
 * pairs on demand by putting the version number into the setting name. Social login joins the
 * provider into the name, while click-to-call and Emarsys go through Build_Version_Enabled.
 */
package net.milevik.enums;

import java.util.AbstractMap;
import java.util.Map;

public class RemoteStringNamespaceKeyEnum {

    private static final String ClickToCall = "click_to_call";
    private static final String Emarsys = "emarsys";
    private static final String Enabled = "enabled";
    private static final String Facebook = "facebook";
    private static final String Google = "google";
    private static final String SocialLogin = "social_login";
    private static final String TiretBas = "_";
    private static final String UrlBase = "url_base";
    private static final String UxCam = "uxcam";
    private static final String WebScrapping = "web_scrapping";

    /**
     * SimpleEntry allows setValue, and each constant is one shared instance, so a change made
     * through it is seen by every user.
     */
    public static final Map.Entry<String, String> UxCam_Enabled = new AbstractMap.SimpleEntry<>(UxCam, Enabled);
    public static final Map.Entry<String, String> WebScrapping_UrlBase = new AbstractMap.SimpleEntry<>(WebScrapping, UrlBase);
    /**
     * Yields the pair ("social_login", "facebook_enabled"); the Google entry below follows the
     * same pattern.
     */
    public static final Map.Entry<String, String> SocialLogin_FacebookEnabled = new AbstractMap.SimpleEntry<>(SocialLogin, Facebook + "_" + Enabled);
    public static final Map.Entry<String, String> ClickToCall_Enabled = new AbstractMap.SimpleEntry<>(ClickToCall, Enabled);
    public static final Map.Entry<String, String> Emarsys_Enabled = new AbstractMap.SimpleEntry<>(Emarsys, Enabled);
    public static final Map.Entry<String, String> SocialLogin_GoogleEnabled = new AbstractMap.SimpleEntry<>(SocialLogin, Google + "_" + Enabled);

    /**
     * The version sits between provider and flag: version 3 gives ("social_login",
     * "facebook_3_enabled"), and a negative version gives "facebook_-1_enabled".
     */
    public static Map.Entry<String, String> BuildSocialLogin_Version_FacebookEnabled(int version) {
        return new AbstractMap.SimpleEntry<>(SocialLogin, Facebook + "_" + version + "_" + Enabled);
    }

    public static Map.Entry<String, String> BuildSocialLogin_Version_GoogleEnabled(int version) {
        return new AbstractMap.SimpleEntry<>(SocialLogin, Google + "_" + version + "_" + Enabled);
    }

    /**
     * KeyName becomes the namespace unchanged and the value is the version followed by "_enabled",
     * so ("uxcam", 2) gives ("uxcam", "2_enabled").
     */
    public static Map.Entry<String, String> Build_Version_Enabled(String KeyName, int version) {
        return new AbstractMap.SimpleEntry<>(KeyName, version + "_" + Enabled);
    }

    /**
     * Version 5 gives ("click_to_call", "5_enabled"), unlike social login, which keeps the
     * provider in the setting name.
     */
    public static Map.Entry<String, String> BuildClickToCall_Version_Enabled(int version) {
        return Build_Version_Enabled(ClickToCall, version);
    }

    public static Map.Entry<String, String> BuildEmarsys_Version_Enabled(int version) {
        return Build_Version_Enabled(Emarsys, version);
    }
}
