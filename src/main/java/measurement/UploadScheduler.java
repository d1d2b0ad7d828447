/*
 * Sets the next planned upload to a fixed hour after the given time. For example, schedule(0) sets
 * nextUploadTime to 3,600,000.
 */
package measurement;

/**
 * Plans the uploads: the next one is UPLOAD_DELAY after it is scheduled.
 */
public class UploadScheduler extends UploadComponent {
    public static final long UPLOAD_DELAY = 60 * 60 * 1000L;

    /** Wall time of the next upload; 0 while none is planned. */
    public long nextUploadTime;

    public UploadScheduler(UploadService service) {
        super(service);
    }

    public void schedule(long now) {
        this.nextUploadTime = now + UPLOAD_DELAY;
    }
}
