/*
 * Only wires its two parts together; it adds no logic of its own, and both references are final
 * and fixed at construction.
 */
package extraction;

/** Takes asset pack updates into its session state and runs its extractor on them. */
public class ExtractionService {
    public final SessionStore sessionState;
    public final ExtractorLoop extractor;

    public ExtractionService(SessionStore sessionState, ExtractorLoop extractor) {
        this.sessionState = sessionState;
        this.extractor = extractor;
    }
}
