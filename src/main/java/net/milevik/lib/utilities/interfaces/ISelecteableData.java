/*
 * Parcelable data carrying a selected flag, read through isSelected and written through
 * setSelected.
 */
package net.milevik.lib.utilities.interfaces;

import android.os.Parcelable;

public interface ISelecteableData extends Parcelable {

    boolean isSelected();
    void setSelected(boolean selected);
}
