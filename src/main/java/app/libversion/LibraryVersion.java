/*
 * Value object that pairs a library name with a version string, with equality, hashing and a
 * readable form all based on both fields.
 */
package app.libversion;

import text.Kinds;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked. libraryName is stored as given and is dereferenced by
        // equals and hashCode.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof LibraryVersion) {
                LibraryVersion libraryVersion = (LibraryVersion) obj;
                if (libraryName.equals(libraryVersion.libraryName) && version.equals(libraryVersion.version)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, so the order of the fields
        // matters to the result.
        return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
    }

    public final String toString() {
        // Builds "LibraryVersion{libraryName=<name>, version=" and passes the version and the
        // closing brace to Kinds.concat to finish.
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(libraryName);
        sb.append(", version=");
        return Kinds.concat(sb, version, "}");
    }
}
