/*
 * Supplies media3 extractors by always delegating to a new DefaultExtractorsFactory, whichever
 * overload is called.
 */
package app.media;

import android.net.Uri;

import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class MediaExtractorFactory
implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return createExtractors();
    }

    /**
     * Every call returns the extractor set of media3's DefaultExtractorsFactory.
     */
    @Override
    public final Extractor[] createExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }
}
