/*
 * Holds the data of an order-creation request (contact, item lines, shipping, billing, payment,
 * discount and app details) as private fields, each with a plain getter and setter. It can be
 * built empty and filled by setters, or filled in one call by either long constructor; the two
 * constructors differ only in whether membreciaOnlineKey is set. No value is checked or derived
 * beyond Java's default null and zero, so the caller alone decides what makes an order complete.
 */
package net.milevik.param.orders;

import java.util.List;

public class CreateOrderParam {
    private String email;
    /**
     * Both constructors and the setter keep the reference passed in, so later edits to that same
     * list show up here; null stays null.
     */
    private List<DetailCreateOrderParam> lines;
    private ShippingAddressCreateOrderParam shippingAddress;
    private String nit;
    private String nombreFactura;
    private String bankCode;
    private String bankDescription;
    /**
     * Primitive doubles, so an unset position reads as 0.0, 0.0 rather than null.
     */
    private double latitud, longitud;
    private String shippingCode;
    /**
     * Amounts are plain doubles that start at 0.0 with the no-argument constructor; nothing here
     * sums them or checks their sign.
     */
    private double shippingAmount;
    private String paymentGatewayCode;
    private double paymentGatewayAmount;
    private String keySource;
    /**
     * The getter and setter keep this exact spelling, so a name-based mapper would use it as the
     * key.
     */
    private double discountAmout;
    private String discountTitle, discountType;
    private FacturacionInfoParam facturacionInfo;
    private String cardNumber;
    private String appVersion;
    /**
     * Only the 21-argument constructor or setMembreciaOnlineKey fills this; the 20-argument
     * constructor leaves it null.
     */
    private String membreciaOnlineKey;

    /**
     * Leaves every object field null and every double at 0.0 until the setters are called.
     */
    public CreateOrderParam() {
    }

    /**
     * Positional arguments follow field order, and several neighbours share a type. Swapping
     * shippingAmount with paymentGatewayAmount, or nit with nombreFactura, still compiles and
     * stores wrong values.
     */
    public CreateOrderParam(String email, List<DetailCreateOrderParam> lines, ShippingAddressCreateOrderParam shippingAddress, String nit, String nombreFactura, String bankCode, String bankDescription, double latitud, double longitud, String shippingCode, double shippingAmount, String paymentGatewayCode, double paymentGatewayAmount, String keySource, double discountAmout, String discountTitle, String discountType, FacturacionInfoParam facturacionInfo, String cardNumber, String appVersion) {
        this.email = email;
        this.lines = lines;
        this.shippingAddress = shippingAddress;
        this.nit = nit;
        this.nombreFactura = nombreFactura;
        this.bankCode = bankCode;
        this.bankDescription = bankDescription;
        this.latitud = latitud;
        this.longitud = longitud;
        this.shippingCode = shippingCode;
        this.shippingAmount = shippingAmount;
        this.paymentGatewayCode = paymentGatewayCode;
        this.paymentGatewayAmount = paymentGatewayAmount;
        this.keySource = keySource;
        this.discountAmout = discountAmout;
        this.discountTitle = discountTitle;
        this.discountType = discountType;
        this.facturacionInfo = facturacionInfo;
        this.cardNumber = cardNumber;
        this.appVersion = appVersion;
    }

    /**
     * Makes the same assignments as the 20-argument form, plus membreciaOnlineKey as the last
     * argument; a change to one constructor has to be repeated in the other.
     */
    public CreateOrderParam(String email, List<DetailCreateOrderParam> lines, ShippingAddressCreateOrderParam shippingAddress, String nit, String nombreFactura, String bankCode, String bankDescription, double latitud, double longitud, String shippingCode, double shippingAmount, String paymentGatewayCode, double paymentGatewayAmount, String keySource, double discountAmout, String discountTitle, String discountType, FacturacionInfoParam facturacionInfo, String cardNumber, String appVersion, String membreciaOnlineKey) {
        this.email = email;
        this.lines = lines;
        this.shippingAddress = shippingAddress;
        this.nit = nit;
        this.nombreFactura = nombreFactura;
        this.bankCode = bankCode;
        this.bankDescription = bankDescription;
        this.latitud = latitud;
        this.longitud = longitud;
        this.shippingCode = shippingCode;
        this.shippingAmount = shippingAmount;
        this.paymentGatewayCode = paymentGatewayCode;
        this.paymentGatewayAmount = paymentGatewayAmount;
        this.keySource = keySource;
        this.discountAmout = discountAmout;
        this.discountTitle = discountTitle;
        this.discountType = discountType;
        this.facturacionInfo = facturacionInfo;
        this.cardNumber = cardNumber;
        this.appVersion = appVersion;
        this.membreciaOnlineKey = membreciaOnlineKey;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<DetailCreateOrderParam> getLines() {
        return lines;
    }

    /**
     * Replaces the stored list reference; it neither copies the list nor merges it with earlier
     * lines.
     */
    public void setLines(List<DetailCreateOrderParam> lines) {
        this.lines = lines;
    }

    /**
     * Returns the stored address object itself, so changes made through it alter this request.
     */
    public ShippingAddressCreateOrderParam getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddressCreateOrderParam shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getNombreFactura() {
        return nombreFactura;
    }

    public void setNombreFactura(String nombreFactura) {
        this.nombreFactura = nombreFactura;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public double getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public String getPaymentGatewayCode() {
        return paymentGatewayCode;
    }

    public void setPaymentGatewayCode(String paymentGatewayCode) {
        this.paymentGatewayCode = paymentGatewayCode;
    }

    public double getPaymentGatewayAmount() {
        return paymentGatewayAmount;
    }

    public void setPaymentGatewayAmount(double paymentGatewayAmount) {
        this.paymentGatewayAmount = paymentGatewayAmount;
    }

    public String getKeySource() {
        return keySource;
    }

    public void setKeySource(String keySource) {
        this.keySource = keySource;
    }

    public double getDiscountAmout() {
        return discountAmout;
    }

    public void setDiscountAmout(double discountAmout) {
        this.discountAmout = discountAmout;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public FacturacionInfoParam getFacturacionInfo() {
        return facturacionInfo;
    }

    public void setFacturacionInfo(FacturacionInfoParam facturacionInfo) {
        this.facturacionInfo = facturacionInfo;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMembreciaOnlineKey() {
        return membreciaOnlineKey;
    }

    public void setMembreciaOnlineKey(String membreciaOnlineKey) {
        this.membreciaOnlineKey = membreciaOnlineKey;
    }
}
