/*
 * Holds a date heading string and a mutable selection flag, and acts as a value object whose
 * equality and hash cover both fields. The one-argument constructor starts the heading unselected,
 * and setSelected changes the flag later.
 */
package app.gallery.model;

import java.util.Objects;

public final class HeadingModel {

    public final String dateString;

    public boolean isSelected;

        public HeadingModel(String dateString, boolean isSelected) {
            this.dateString = dateString;
            this.isSelected = isSelected;

        }

    public HeadingModel(String str) {
        this(str, false);
    }

    public final String getDateString() {
        return this.dateString;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean z) {
        this.isSelected = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadingModel)) {
            return false;
        }
        HeadingModel headingModel = (HeadingModel) obj;
        if (!Objects.equals(this.dateString, headingModel.dateString)) {
            return false;
        }
        return this.isSelected == headingModel.isSelected;
    }

    /**
     * The hash is 31 times the string hash, plus 1 only when selected. For a string hash of 10, a
     * selected heading gives 311 and an unselected one gives 310. It throws NullPointerException
     * when dateString is null, although equals accepts a null there.
     */
    public int hashCode() {
        int hashCode = this.dateString.hashCode();
        return (hashCode * 31) + (this.isSelected ? 1 : 0);
    }

    public String toString() {
        String str = this.dateString;
        boolean z = this.isSelected;
        return "headingModel(dateString=" + str + ", isSelected=" + z + ")";
    }
}
