package net.milevik.dtos.session.login;

import java.util.Date;

/**
 * OAuth token of the signed-in user. expires_in is in seconds; expireDate and requestDate are not
 * sent by the server but set locally when the token is received.
 */
public class IdentityDto {
    /**
     * Field names follow the OAuth token keys, hence snake_case.
     */
    private String access_token;
    private String token_type;
    /**
     * Seconds after the request. A token received at time t with 3600 expires at t plus 3 600 000
     * ms in Date terms.
     */
    private int expires_in;
    private String refresh_token;
    private String shopifyCustomerId;
    private Date expireDate;
    private Date requestDate;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getShopifyCustomerId() {
        return shopifyCustomerId;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }
}
