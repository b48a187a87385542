package net.milevik.dtos.setting;

/**
 * Buy-X-get-Y campaign of the general settings, referenced by a product's buyXGetY key: buying
 * buyValue units gives getValue units. buyOneEnabled allows adding a single unit as well.
 */
public class CampaignBuyXgetYDto {
    private String key;
    private boolean enabled;
    private String label;
    private String discountLeyend;
    private boolean buyOneEnabled;
    /**
     * Both read 0 when never set. Check enabled before using them.
     */
    private int buyValue;
    private int getValue;

    public CampaignBuyXgetYDto() {
    }

    /**
     * Builds a campaign without the server. The arguments are stored as given, with no range
     * check.
     */
    public CampaignBuyXgetYDto(String key, boolean enabled, String label, String discountLeyend, boolean buyOneEnabled, int buyValue, int getValue) {
        this.key = key;
        this.enabled = enabled;
        this.label = label;
        this.discountLeyend = discountLeyend;
        this.buyOneEnabled = buyOneEnabled;
        this.buyValue = buyValue;
        this.getValue = getValue;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public String getDiscountLeyend() {
        return discountLeyend;
    }

    public boolean isBuyOneEnabled() {
        return buyOneEnabled;
    }

    public int getBuyValue() {
        return buyValue;
    }

    public int getGetValue() {
        return getValue;
    }
}
