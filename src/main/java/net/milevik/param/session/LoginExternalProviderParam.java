package net.milevik.param.session;

/**
 * Request body of a Google or Facebook sign-in: the provider ("google"/"facebook"), the provider's
 * token, the user's id at the provider and what the provider told of the user (lastName and email
 * may be null).
 */
public class LoginExternalProviderParam {
    /**
     * Lower case, "google" or "facebook".
     */
    private String provider;
    private String token;
    private String externalId;
    private String name;
    /**
     * May be null when the provider does not give it.
     */
    private String lastName;
    /**
     * May be null when the provider does not give it.
     */
    private String email;

    public LoginExternalProviderParam(String provider, String token, String externalId, String name, String lastName, String email) {
        this.provider = provider;
        this.token = token;
        this.externalId = externalId;
        this.name = name;
        this.lastName = lastName;
        this.email = email;
    }
}
