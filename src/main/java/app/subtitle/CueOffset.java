/*
 * Immutable offset of an object within a region, added to the region origin when drawing.
 */
package app.subtitle;

public final class CueOffset {
    public final int x;
    public final int y;

    public CueOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
