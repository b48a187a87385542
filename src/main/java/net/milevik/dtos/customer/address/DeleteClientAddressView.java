/*
 * Holds an address id together with its default flag, set by the constructor and changed through
 * plain setters.
 */
package net.milevik.dtos.customer.address;

public class DeleteClientAddressView {

    private long Id;
    private boolean Default;

    public DeleteClientAddressView(long id, boolean aDefault) {
        Id = id;
        Default = aDefault;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public boolean isDefault() {
        return Default;
    }

    public void setDefault(boolean aDefault) {
        Default = aDefault;
    }
}
