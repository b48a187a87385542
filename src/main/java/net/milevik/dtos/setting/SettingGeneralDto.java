/*
 * Holds general app settings as plain fields with getters and setters: per-platform update flags
 * and latest versions, a two-for-one campaign, cache settings, nested campaign, marketing,
 * membership and special-product lists, billing mode, order minimums, tracking, and several
 * message, contact and page strings. No method checks or derives anything, and each getter returns
 * its field as stored. The only fixed values are two billing-mode constants, which give the codes
 * 1 and 2 for the billing mode field.
 */
package net.milevik.dtos.setting;

import java.util.List;

public class SettingGeneralDto {
    /**
     * The three Android update flags are independent booleans: nothing here stops more than one
     * from being true, and each reads false when never set.
     */
    private boolean immediateAndroid;
    private boolean flexibleAndroid;
    private boolean mandatoryAndroid;
    /**
     * The Android latest version is an int that reads as 0 when never set, while the iOS one below
     * is a String that can be null.
     */
    private int lastVersionAndroid;

    private boolean mandatoryIos;
    private String lastVersionIos;

    /**
     * Tag, flag and badge of the two-for-one campaign; the flag is stored independently of whether
     * the tag or badge is set.
     */
    private String campania2x1Tag;
    private boolean campania2x1Enable;
    private String campania2x1Badge;
    private boolean enablePayFarmaclub;

    private boolean appCacheEnable;
    /**
     * Primitive int read as 0 when never set; it is stored whether or not appCacheEnable is true.
     */
    private int appCacheTimeMinute;

    /**
     * Each list field stays null until set and is returned as the same List object, without a
     * copy.
     */
    private List<CampaignBuyXgetYDto> campaignBuyXgetYs;
    private String buyXGetYLeyend;

    private List<EmarsysConfigDto> emarsysConfig;
    /**
     * Elements are OnlineMembeshipDto, which is Parcelable, so single entries can be passed
     * between Android components.
     */
    private List<OnlineMembeshipDto> onlineMembeships;
    private List<SpecialProductAppSettingDto> specialProductAppSetting;


    /**
     * Billing mode code; as a primitive short it reads as 0 when never set, which matches neither
     * constant below.
     */
    private short tipoFacturacion;
    private String nitCompany;
    private String mensajeFueraDeCobertura;
    private String estadoTracking;
    private String urlTracking;

    private String mensajeMontoMinimoPedido;
    /**
     * Boxed Double, so null means no value was supplied; unboxing a null into a double throws
     * NullPointerException, so callers must check for null first.
     */
    private Double montoMinimoPedido;
    /**
     * Also boxed, with the same null rule as montoMinimoPedido.
     */
    private Double stockMinimo;

    private String correoAgenteFarmamovil;
    private String urlRevistaBuenVivir;
    private String urlPaginaFacebook;
    private String idPaginaFacebook;
    private String urlTerminosCondiciones;

    /**
     * Codes for tipoFacturacion, 1 and 2; a value from getTipoFacturacion can be tested with ==,
     * for example 2 == TipoFacturacionSFE is true.
     */
    public static final short TipoFacturacionDosificacion = 1;
    public static final short TipoFacturacionSFE = 2;

    public List<SpecialProductAppSettingDto> getSpecialProductAppSetting() {
        return specialProductAppSetting;
    }

    public void setSpecialProductAppSetting(List<SpecialProductAppSettingDto> specialProductAppSetting) {
        this.specialProductAppSetting = specialProductAppSetting;
    }

    public String getUrlTerminosCondiciones() {
        return urlTerminosCondiciones;
    }

    public void setUrlTerminosCondiciones(String urlTerminosCondiciones) {
        this.urlTerminosCondiciones = urlTerminosCondiciones;
    }

    public String getIdPaginaFacebook() {
        return idPaginaFacebook;
    }

    public void setIdPaginaFacebook(String idPaginaFacebook) {
        this.idPaginaFacebook = idPaginaFacebook;
    }

    public String getUrlPaginaFacebook() {
        return urlPaginaFacebook;
    }

    public void setUrlPaginaFacebook(String urlPaginaFacebook) {
        this.urlPaginaFacebook = urlPaginaFacebook;
    }

    public String getCorreoAgenteFarmamovil() {
        return correoAgenteFarmamovil;
    }

    public void setCorreoAgenteFarmamovil(String correoAgenteFarmamovil) {
        this.correoAgenteFarmamovil = correoAgenteFarmamovil;
    }

    public String getUrlRevistaBuenVivir() {
        return urlRevistaBuenVivir;
    }

    public void setUrlRevistaBuenVivir(String urlRevistaBuenVivir) {
        this.urlRevistaBuenVivir = urlRevistaBuenVivir;
    }

    /**
     * Returns null when the minimum stock was never supplied.
     */
    public Double getStockMinimo() {
        return stockMinimo;
    }

    public void setStockMinimo(Double stockMinimo) {
        this.stockMinimo = stockMinimo;
    }


    public Double getMontoMinimoPedido() {
        return montoMinimoPedido;
    }

    public void setMontoMinimoPedido(Double montoMinimoPedido) {
        this.montoMinimoPedido = montoMinimoPedido;
    }

    public String getMensajeMontoMinimoPedido() {
        return mensajeMontoMinimoPedido;
    }

    public void setMensajeMontoMinimoPedido(String mensajeMontoMinimoPedido) {
        this.mensajeMontoMinimoPedido = mensajeMontoMinimoPedido;
    }

    public String getUrlTracking() {
        return urlTracking;
    }

    public void setUrlTracking(String urlTracking) {
        this.urlTracking = urlTracking;
    }

    public String getEstadoTracking() {
        return estadoTracking;
    }

    public void setEstadoTracking(String estadoTracking) {
        this.estadoTracking = estadoTracking;
    }

    public String getMensajeFueraDeCobertura() {
        return mensajeFueraDeCobertura;
    }

    public void setMensajeFueraDeCobertura(String mensajeFueraDeCobertura) {
        this.mensajeFueraDeCobertura = mensajeFueraDeCobertura;
    }

    public short getTipoFacturacion() {
        return tipoFacturacion;
    }

    /**
     * Takes a short, so an int code needs a cast, as in setTipoFacturacion((short) 2); nothing
     * limits it to the two constants.
     */
    public void setTipoFacturacion(short tipoFacturacion) {
        this.tipoFacturacion = tipoFacturacion;
    }

    public String getNitCompany() {
        return nitCompany;
    }

    public void setNitCompany(String nitCompany) {
        this.nitCompany = nitCompany;
    }

    public boolean isImmediateAndroid() {
        return immediateAndroid;
    }

    public void setImmediateAndroid(boolean immediateAndroid) {
        this.immediateAndroid = immediateAndroid;
    }

    public boolean isFlexibleAndroid() {
        return flexibleAndroid;
    }

    public void setFlexibleAndroid(boolean flexibleAndroid) {
        this.flexibleAndroid = flexibleAndroid;
    }

    public boolean isMandatoryAndroid() {
        return mandatoryAndroid;
    }

    public void setMandatoryAndroid(boolean mandatoryAndroid) {
        this.mandatoryAndroid = mandatoryAndroid;
    }

    public int getLastVersionAndroid() {
        return lastVersionAndroid;
    }

    public void setLastVersionAndroid(int lastVersionAndroid) {
        this.lastVersionAndroid = lastVersionAndroid;
    }

    public boolean isMandatoryIos() {
        return mandatoryIos;
    }

    public void setMandatoryIos(boolean mandatoryIos) {
        this.mandatoryIos = mandatoryIos;
    }

    public String getLastVersionIos() {
        return lastVersionIos;
    }

    public void setLastVersionIos(String lastVersionIos) {
        this.lastVersionIos = lastVersionIos;
    }

    public String getCampania2x1Badge() {
        return campania2x1Badge;
    }

    public String getCampania2x1Tag() {
        return campania2x1Tag;
    }

    public boolean isCampania2x1Enable() {
        return campania2x1Enable;
    }

    public void setCampania2x1Badge(String campania2x1Badge) {
        this.campania2x1Badge = campania2x1Badge;
    }

    public void setCampania2x1Enable(boolean campania2x1Enable) {
        this.campania2x1Enable = campania2x1Enable;
    }

    public void setCampania2x1Tag(String campania2x1Tag) {
        this.campania2x1Tag = campania2x1Tag;
    }

    public List<OnlineMembeshipDto> getOnlineMembeships() {
        return onlineMembeships;
    }

    public void setOnlineMembeships(List<OnlineMembeshipDto> onlineMembeships) {
        this.onlineMembeships = onlineMembeships;
    }

    public List<CampaignBuyXgetYDto> getCampaignBuyXgetYs() {
        return campaignBuyXgetYs;
    }

    public void setCampaignBuyXgetYs(List<CampaignBuyXgetYDto> campaignBuyXgetYs) {
        this.campaignBuyXgetYs = campaignBuyXgetYs;
    }

    /**
     * List of config entries, null until set and returned without copying.
     */
    public List<EmarsysConfigDto> getEmarsysConfig() {
        return emarsysConfig;
    }

    public void setEmarsysConfig(List<EmarsysConfigDto> emarsysConfig) {
        this.emarsysConfig = emarsysConfig;
    }

    public boolean isEnablePayFarmaclub() {
        return enablePayFarmaclub;
    }

    public void setEnablePayFarmaclub(boolean enablePayFarmaclub) {
        this.enablePayFarmaclub = enablePayFarmaclub;
    }

    /**
     * Returns the stored cache time value as is; nothing ties it to isAppCacheEnable.
     */
    public int getAppCacheTimeMinute() {
        return appCacheTimeMinute;
    }

    public void setAppCacheEnable(boolean appCacheEnable) {
        this.appCacheEnable = appCacheEnable;
    }

    public void setAppCacheTimeMinute(int appCacheTimeMinute) {
        this.appCacheTimeMinute = appCacheTimeMinute;
    }

    public boolean isAppCacheEnable() {
        return appCacheEnable;
    }

    /**
     * Returned as stored, so it is null when never set.
     */
    public String getBuyXGetYLeyend() {
        return buyXGetYLeyend;
    }

    public void setBuyXGetYLeyend(String buyXGetYLeyend) {
        this.buyXGetYLeyend = buyXGetYLeyend;
    }
}
