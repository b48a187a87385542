package net.milevik.dtos.home;

import com.google.gson.JsonElement;

/**
 * A home page section as sent by the server. object is kept as raw JSON because its shape depends
 * on type; it is stored as text and parsed later per type.
 */
public class HomeSectionDto {
    private String type;
    private String title;
    /**
     * Primitive, so a section sent without an order reads as 0. object may also be null.
     */
    private int orderSection;
    private JsonElement object;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getOrderSection() {
        return orderSection;
    }

    public JsonElement getObject() {
        return object;
    }
}
