/*
 * Set up through onApply with an adjuster, an output and an id generator; consume reads section
 * bytes from a ByteReader.
 */
package task;

/**
 * Reads the sections of a transport stream.
 */
public interface SectionReader {
    void onApply(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator generator);

    void consume(ByteReader data);
}
