package net.milevik.dtos.setting;

/**
 * A policy page; body is HTML.
 */
public class PolicyDto {
    /**
     * HTML as received, so render it as HTML, not as plain text.
     */
    private String body;

    public String getBody() {
        return body;
    }
}
