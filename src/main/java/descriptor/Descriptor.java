/*
 * An immutable record of a descriptor's source, item list, kind and name, each set once in the
 * constructor. The items list is stored as given.
 */
package descriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Descriptor {
    public static final int NONE;
    public final DescriptorKind kind;
    public final String name;
    public final List items;
    public final DescriptorSource source;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public Descriptor(DescriptorSource source, List items, DescriptorKind kind, String name) {
        this.source = source;
        this.items = items;
        this.kind = kind;
        this.name = name;
    }
}
