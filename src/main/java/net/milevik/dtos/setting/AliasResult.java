/*
 * Holds a list of AliasDto elements together with one extra key string.
 */
package net.milevik.dtos.setting;

import java.util.List;

import net.milevik.lib.utilities.Utils;

public class AliasResult {
    private List<AliasDto> elements = Utils.emptyList();
    /**
     * Starts as an empty string, not null, so reading it before setOtherKey yields "".
     */
    private String otherKey = "";

    public List<AliasDto> getElements() {
        return elements;
    }

    public void setOtherKey(String otherKey) {
        this.otherKey = otherKey;
    }

    public void setElements(List<AliasDto> elements) {
        this.elements = elements;
    }

    public String getOtherKey() {
        return otherKey;
    }
}
