/*
 * Plain mutable pair of a display name and a code, read through getters. It has no equals
 * override, so instances compare by identity.
 */
package app.gallery.model;

public final class LanguageItem {

    public String name;

    public String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }
}
