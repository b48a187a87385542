/*
 * Decides from remote strings whether Facebook and Google sign-in are enabled. Each provider has a
 * build-specific key, made for build 570, and a general key. When the build key is "1" or "0", it
 * decides alone. Any other value, such as null or empty, falls back to the general key, where only
 * "1" enables the provider.
 */
package net.milevik.shop.session.ui.controllers;

import net.milevik.enums.RemoteStringNamespaceKeyEnum;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.plataform.GlobalApplication;

public class SocialLoginController {
    public static boolean FacebookEnabled(){
        // The component comes from the application singleton, so the check can run without a
        // Context argument.
        IRepoRemoteString iRepoRemoteString = ((GlobalApplication)GlobalApplication.getInstance()).getApplicationComponent().repoRemoteString();
        boolean FacebookEnabled = false;
        String FacebookEnabled_build = iRepoRemoteString.getString(RemoteStringNamespaceKeyEnum.SocialLogin_FacebookEnabled);
        // The build-specific key is made for build number 570.
        String FacebookEnabledBuild_buildnumber = iRepoRemoteString.getString(RemoteStringNamespaceKeyEnum.BuildSocialLogin_Version_FacebookEnabled(570));
        boolean buildVersionSupportsFaceLogin = true;
        // This flag is false only when the build key holds neither "1" nor "0", meaning it gives
        // no answer of its own.
        if (!"1".equals(FacebookEnabledBuild_buildnumber) && !"0".equals(FacebookEnabledBuild_buildnumber))
            buildVersionSupportsFaceLogin = false;
        if ("1".equals(FacebookEnabledBuild_buildnumber)){
            // Example: build value "1" gives true. Value "0" skips both branches and gives false,
            // even if the general flag is "1".
            FacebookEnabled = true;
        }else if (!buildVersionSupportsFaceLogin){
            // without a build-specific value, the general flag decides
            if("1".equals(FacebookEnabled_build))
                FacebookEnabled = true;
        }
        return FacebookEnabled;
    }
    public static boolean GoogleEnabled(){
        // Same rule as FacebookEnabled, using the Google keys.
        IRepoRemoteString iRepoRemoteString = ((GlobalApplication)GlobalApplication.getInstance()).getApplicationComponent().repoRemoteString();
        boolean isGoogleEnabled = false;
        String isGoogleEnabled_build = iRepoRemoteString.getString(RemoteStringNamespaceKeyEnum.SocialLogin_GoogleEnabled);
        String isGoogleEnabledBuild_buildnumber = iRepoRemoteString.getString(RemoteStringNamespaceKeyEnum.BuildSocialLogin_Version_GoogleEnabled(570));
        boolean buildVersionSupportsGoogleLogin = true;
        // False here means the build key is neither "1" nor "0", so the general flag is used
        // below.
        if (!"1".equals(isGoogleEnabledBuild_buildnumber) && !"0".equals(isGoogleEnabledBuild_buildnumber))
            buildVersionSupportsGoogleLogin = false;
        if ("1".equals(isGoogleEnabledBuild_buildnumber)){
            // Example: build value "x" and general value "1" lead through the else branch to true.
            isGoogleEnabled = true;
        }else if (!buildVersionSupportsGoogleLogin){
            // without a build-specific value, the general flag decides
            if("1".equals(isGoogleEnabled_build))
                isGoogleEnabled = true;
        }
        return isGoogleEnabled;
    }
}
