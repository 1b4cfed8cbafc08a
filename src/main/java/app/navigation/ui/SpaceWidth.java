/*
 * Immutable pair of widths reserved to the left and right of a bar title. equals compares each
 * side through l1.e_2.a, and toString formats each side through l1.e_2.b.
 */
package app.navigation.ui;

import s5.o0_2;

public final class SpaceWidth {
    public final float left;
    public final float right;

    public SpaceWidth(float left, float right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceWidth)) {
            return false;
        }
        SpaceWidth spaceWidth = (SpaceWidth) obj;
        float otherLeft = spaceWidth.left;
        if (!l1.e_2.a(this.left, otherLeft)) {
            return false;
        }
        if (!l1.e_2.a(right, spaceWidth.right)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 × Float.hashCode(left) + Float.hashCode(right); e.g. both sides at 0
        // give 31 × 0 + 0 = 0.
        int leftHash = Float.hashCode(left) * 31;
        return Float.hashCode(right) + leftHash;
    }

    @Override
    public final String toString() {
        return o0_2.f("SpaceWidth(left=", l1.e_2.b(left), ", right=", l1.e_2.b(right), ")");
    }
}
