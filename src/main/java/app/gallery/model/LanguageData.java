/*
 * Describes one selectable language: a flag icon id, a display type, a language code and a
 * translation code. Equality and hash cover all four fields. Only flagIcon is non-final, and
 * reassigning it changes both.
 */
package app.gallery.model;

import java.util.Objects;

public final class LanguageData {

    /**
     * Int id of the flag image. It is compared by value in equals and folded in through
     * Integer.hashCode, which returns the int itself.
     */
    public int  flagIcon;

    public final String typeLanguage;

    public final String languageCode;

    public final String translatelang;

        public LanguageData(int flagIcon, String typeLanguage, String languageCode, String translatelang) {
            this.flagIcon = flagIcon;
            this.typeLanguage = typeLanguage;
            this.languageCode = languageCode;
            this.translatelang = translatelang;

        }

    public final int getFlagIcon() {
        return this.flagIcon;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getTranslatelang() {
        return this.translatelang;
    }

    public final String getTypeLanguage() {
        return this.typeLanguage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageData)) {
            return false;
        }
        LanguageData languageData = (LanguageData) obj;
        if (this.flagIcon != languageData.flagIcon) {
            return false;
        }
        if (!Objects.equals(this.typeLanguage, languageData.typeLanguage)) {
            return false;
        }
        if (!Objects.equals(this.languageCode, languageData.languageCode)) {
            return false;
        }
        return Objects.equals(this.translatelang, languageData.translatelang);
    }

    public int hashCode() {
        // Computed as ((icon*31 + type)*31 + code)*31 + translate using the string hashes. For
        // icon 1 and three string hashes of 0, the result is 29791. A null string field throws
        // NullPointerException here.
        return (((((Integer.hashCode(this.flagIcon) * 31) + this.typeLanguage.hashCode()) * 31) + this.languageCode.hashCode()) * 31) + this.translatelang.hashCode();
    }

    public String toString() {
        int i = this.flagIcon;
        String str = this.typeLanguage;
        String str2 = this.languageCode;
        String str3 = this.translatelang;
        return "LanguageDataClass(flagIcon=" + i + ", typeLanguage=" + str + ", languageCode=" + str2 + ", translatelang=" + str3 + ")";
    }
}
