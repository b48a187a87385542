/*
 * Decides from two remote string flags whether click-to-call is on: a build-scoped flag and a
 * general one. Any exception while reading them is logged through Utils.onException and the result
 * stays false.
 */
package net.milevik.shop.main.controllers;

import net.milevik.enums.RemoteStringNamespaceKeyEnum;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.plataform.GlobalApplication;

public class ClickToCallController{
    public static boolean isEnabled() {
        boolean res=false;
        try {
            final IRepoRemoteString repoRemoteString = ((GlobalApplication) GlobalApplication.getInstance()).getApplicationComponent().repoRemoteString();
            String strRemoteStringEnable = repoRemoteString.getString(RemoteStringNamespaceKeyEnum.ClickToCall_Enabled);
            // The build-scoped key takes the fixed argument 570. A null build value fails both
            // equals checks below, so build null with general "1" gives true, while build "0"
            // gives false whatever the general flag holds.
            String strRemoteStringEnableByBuild = repoRemoteString.getString(RemoteStringNamespaceKeyEnum.BuildClickToCall_Version_Enabled(570));
            // the per-build flag wins; the general flag only applies when the build flag is neither "1" nor "0"
            boolean ignorePrefSetting = (!"1".equals(strRemoteStringEnableByBuild) && !"0".equals(strRemoteStringEnableByBuild));
            if ("1".equals(strRemoteStringEnableByBuild) || (ignorePrefSetting&& "1".equals(strRemoteStringEnable))) {
                res= true;
            }
        }
        catch (Exception ex){ Utils.onException(ex);}
        return res;
    }
}
