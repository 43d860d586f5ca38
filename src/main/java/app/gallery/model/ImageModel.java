/*
 * Image value object that holds an Android Uri rather than a uri string, together with id, path,
 * name and a mutable selection flag; unlike ImageInfo it has no date. Equality and hash include
 * the flag, so selecting an instance changes how it compares and hashes.
 */
package app.gallery.model;

import android.net.Uri;

import java.util.Objects;

public final class ImageModel {

    public final long id;

    public final Uri uri;

    public final String path;

    public final String name;

    public boolean isSelected;

        public ImageModel(long id, Uri uri, String path, String name, boolean isSelected) {
           this.id =id;
            this.uri = uri;
            this.path = path;
            this.name = name;
            this.isSelected = isSelected;

        }

    /**
     * Models built this way start unselected.
     */
    public ImageModel(long id, Uri uri, String path, String name) {
        this(id, uri, path, name, false);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageModel)) {
            return false;
        }
        ImageModel imageModel = (ImageModel) obj;
        if (this.id != imageModel.id) {
            return false;
        }
        if (!Objects.equals(this.uri, imageModel.uri)) {
            return false;
        }
        if (!Objects.equals(this.path, imageModel.path)) {
            return false;
        }
        if (!Objects.equals(this.name, imageModel.name)) {
            return false;
        }
        return this.isSelected == imageModel.isSelected;
    }

    /**
     * Folds id, uri, path and name with multiplier 31 and adds 1 only when selected. A null uri,
     * path or name throws NullPointerException here, although equals accepts nulls.
     */
    public int hashCode() {
        int hashCode = (((((((Long.hashCode(this.id) * 31) + this.uri.hashCode()) * 31) + this.path.hashCode()) * 31) + this.name.hashCode()) * 31);
        return hashCode + (this.isSelected ? 1 : 0);
    }

    public String toString() {
        long j = this.id;
        Uri uri = this.uri;
        String str = this.path;
        String str2 = this.name;
        boolean z = this.isSelected;
        return "ImageModel(id=" + j + ", uri=" + uri + ", path=" + str + ", name=" + str2 + ", isSelected=" + z + ")";
    }
}
