/*
 * Holds the list of image futures, one per artwork reference, exactly as given; the list is not
 * copied.
 */
package task;

import java.util.List;

/**
 * The artwork references to load, each a future of its image.
 */
public class ArtworkRequest {
    public final List<ListenableTask> references;

    public ArtworkRequest(List<ListenableTask> references) {
        this.references = references;
    }
}
