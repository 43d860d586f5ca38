package app.media;

import android.net.Uri;

import e2.r_2;
import e2.w_2;
import e2.x_2;

import java.util.Map;

public final class MediaExtractorFactory
implements x_2 {
    @Override
    public r_2[] a(Uri uri, Map map) {
        return w_2.a(this, uri, map);
    }

    /**
     * Every call returns the extractor set from FormatExtractor.newExtractors.
     */
    @Override
    public final r_2[] createExtractors() {
        return FormatExtractor.newExtractors();
    }
}
