/*
 * String identifiers for the external login providers, Facebook and Google.
 */
package net.milevik.enums;

public class LoginExternalProviderEnum {
    public static final String Facebook = "facebook";
    public static final String Google = "google";
}
