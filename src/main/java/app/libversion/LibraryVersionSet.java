/*
 * Formats a set of library versions into space-separated text once at construction and, on
 * request, appends the versions currently in the owner holder's HashSet. The owner must be a
 * holder whose target is a HashSet, as the default-kind DelegatingHolder constructor creates. Each
 * read of that set takes its monitor.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final String versionsText;
    public final DelegatingHolder owner;

    public LibraryVersionSet(Set libraryVersions, DelegatingHolder owner) {
        // The text is fixed here, so later changes to the passed set do not appear in it.
        this.versionsText = LibraryVersionSet.formatVersions(libraryVersions);
        this.owner = owner;
    }

    /**
     * Each entry becomes name/version, joined by single spaces with no trailing space. {a 1, b 2}
     * gives "a/1 b/2" in iteration order, and an empty set gives "".
     */
    public static String formatVersions(Set libraryVersions) {
        Iterator iterator = libraryVersions.iterator();
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String getDescription() {
        DelegatingHolder ownerVersions = this.owner;
        Set ownerVersionsUnmodifiable;
        // Collections.unmodifiableSet returns a read-only view backed by the set, taken while
        // holding the set's lock.
        synchronized ((HashSet) ownerVersions.target) {
            ownerVersionsUnmodifiable = Collections.unmodifiableSet((HashSet) ownerVersions.target);
        }

        // With no owner versions the fixed text is returned alone. Otherwise the owner's set is
        // fetched again and appended after a space, so "a/1" with {c/3} gives "a/1 c/3".
        if (ownerVersionsUnmodifiable.isEmpty()) {
            return versionsText;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(versionsText);
            builder.append(' ');

            DelegatingHolder ownerVersions2 = this.owner;
            Set ownerVersionsUnmodifiable2;
            synchronized ((HashSet) ownerVersions2.target) {
                ownerVersionsUnmodifiable2 = Collections.unmodifiableSet((HashSet) ownerVersions2.target);
            }

            builder.append(formatVersions(ownerVersionsUnmodifiable2));
            return builder.toString();
        }
    }
}
