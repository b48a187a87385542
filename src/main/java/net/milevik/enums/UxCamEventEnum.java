/*
 * Event name strings for UxCam analytics, covering registration, cart, branch availability,
 * checkout, login, purchase and item views. Each value in MetaEventEnum also appears here with the
 * same string.
 */
package net.milevik.enums;

public class UxCamEventEnum {
    public static String AccountRegistration = "account_registration";
    public static String AddToCart = "add_to_cart";
    public static String AddressRegistration = "address_registration";
    public static String DisponibilidadEnSucursales = "disponibilidad_en_sucursales";
    public static String FarmaclubRegistration = "farmaclub_registration";
    public static String FarmaclubVinculado = "farmaclub_vinculado";
    public static String InitCheckout = "init_checkout";
    public static String Login = "login";
    public static String Purchase = "purchase";
    public static String ViewItem = "view_item";
}
