/*
 * Describes one video by id, uri string, path, name and added date, plus a mutable selection flag.
 * Equality and hashing cover all six fields, so changing isSelected changes both. An instance
 * should not be toggled while it is held in a hash-based set or used as a map key.
 */
package app.gallery.model;

import java.util.Date;
import java.util.Objects;

public final class VideoInfo {

    public final long id;

    public final String uri;

    public final String path;

    public final String name;

    public final Date dateAdded;

    public boolean isSelected;

    public VideoInfo(long id, String uri, String path, String name, Date dateAdded, boolean isSelected) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
        this.isSelected = isSelected;
    }

    /**
     * Stamps dateAdded with the current time and starts unselected. Two otherwise identical videos
     * built in different milliseconds are therefore not equal.
     */
    public VideoInfo(long id, String uri, String path, String name) {
        this(id, uri, path, name, new Date(), false);
    }

    public final String getPath() {
        return this.path;
    }

    public final String getUri() {
        return this.uri;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfo)) {
            return false;
        }
        VideoInfo videoInfo = (VideoInfo) obj;
        if (this.id != videoInfo.id) {
            return false;
        }
        if (!Objects.equals(this.uri, videoInfo.uri)) {
            return false;
        }
        if (!Objects.equals(this.path, videoInfo.path)) {
            return false;
        }
        if (!Objects.equals(this.name, videoInfo.name)) {
            return false;
        }
        if (!Objects.equals(this.dateAdded, videoInfo.dateAdded)) {
            return false;
        }
        return this.isSelected == videoInfo.isSelected;
    }

    /**
     * Uses the usual multiplier-31 fold over id, uri, path, name and dateAdded, then adds 1 for
     * the flag. Every object field is dereferenced, so a null in any of them throws
     * NullPointerException here, even though equals treats nulls as comparable.
     */
    public int hashCode() {
        int hashCode = ((((Long.hashCode(this.id) * 31 + this.uri.hashCode()) * 31 + this.path.hashCode()) * 31 + this.name.hashCode()) * 31 + this.dateAdded.hashCode()) * 31;
        return hashCode + (this.isSelected ? 1 : 0);
    }

    public String toString() {
        long j = this.id;
        String str = this.uri;
        String str2 = this.path;
        String str3 = this.name;
        Date date = this.dateAdded;
        boolean z = this.isSelected;
        return "VideoInfo(id=" + j + ", uri=" + str + ", path=" + str2 + ", name=" + str3 + ", dateAdded=" + date + ", isSelected=" + z + ")";
    }
}
