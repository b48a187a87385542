package net.milevik.shop.main;

/**
 * Configuration for UXCam. These methods have the same signatures as the ones declared in
 * IMilevikBaseActivity.
 */
public interface IUxCamIntegration {
    boolean isUxCamEnabled();
    String getUxCamAppKey();
    String getUxCamAppId();
}
