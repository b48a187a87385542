/*
 * Event name strings for registration, Farmaclub linking and login; these fields are not final, so
 * any code can reassign them.
 */
package net.milevik.enums;

public class MetaEventEnum {
    public static String AccountRegistration = "account_registration";
    public static String AddressRegistration = "address_registration";
    public static String FarmaclubRegistration = "farmaclub_registration";
    public static String FarmaclubVinculado = "farmaclub_vinculado";
    public static String Login = "login";
}
