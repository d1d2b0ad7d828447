/*
 * Holds the fixed SurfaceOwner whose surface changes this callback hears of.
 */
package bridge;

import app.task.SurfaceOwner;

/**
 * Hears of changes to the surface of its owner.
 */
public final class SurfaceCallback {
    public final SurfaceOwner owner;

    public SurfaceCallback(SurfaceOwner owner) {
        this.owner = owner;
    }
}
