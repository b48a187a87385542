/*
 * Holds an id, a description and one extra value, all Strings. The only constructor takes all
 * three, so there is no no-argument way to create one, and each setter later replaces a single
 * field.
 */
package net.milevik.dtos.setting;

public class AliasDto {
    private String id;
    private String descript;
    private String otherValue;

    public AliasDto(String id, String descript, String otherValue)
    {
        this.id  = id;
        this.descript = descript;
        this.otherValue = otherValue;
    }

    public String getDescript() {
        return descript;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }

    public String getOtherValue() {
        return otherValue;
    }

    public String getId() {
        return id;
    }

}
