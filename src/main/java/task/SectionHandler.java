/*
 * Holds only the ProgramReader that the sections of its PID go to.
 */
package task;

/**
 * Feeds the sections of one PID to its reader.
 */
public class SectionHandler {
    public final ProgramReader reader;

    public SectionHandler(ProgramReader reader) {
        this.reader = reader;
    }
}
