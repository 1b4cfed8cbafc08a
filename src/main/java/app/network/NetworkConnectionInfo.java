/*
 * Holds a network type and a mobile subtype, either of which may be null. Equality, hashing and
 * the text form are all built from both fields.
 */
package app.network;

public final class NetworkConnectionInfo extends NetworkInfo2 {

    public final MobileSubtype mobileSubtype;
    public final NetworkType networkType;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NetworkInfo2) {
            // Both fields are compared null-safely: two nulls match, while null against a value
            // does not.
            NetworkConnectionInfo other = (NetworkConnectionInfo) o;
            NetworkType networkType = this.networkType;
            if (networkType == null ? other.networkType == null : networkType.equals(other.networkType)) {
                if (mobileSubtype == null
                        ? other.mobileSubtype == null : mobileSubtype.equals(other.mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. With both null, (1000003 ^ 0) * 1000003 ^ 0 overflows int and
        // yields -721379959.
        int h2 = (1000003 ^ (networkType == null ? 0 : networkType.hashCode())) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return h2 ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Two null fields give NetworkConnectionInfo{networkType=null, mobileSubtype=null}.
        return "NetworkConnectionInfo{networkType=" + this.networkType +
                ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
