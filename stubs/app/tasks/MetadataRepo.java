// Stand-in for emoji2's MetadataRepo.
package app.tasks;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class MetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    /**
     * Keeps the buffer unparsed; emoji2 reads it into metadata and an emoji lookup tree.
     */
    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
