/*
 * Holds a property value with its app id, origin, creation and timing values, an active flag, a
 * trigger event name and three optional events. It writes them as a safe-parcel with field ids 2
 * through 12. Both constructors set the same eleven fields, and the copy constructor shares the
 * source's value and event objects instead of duplicating them. Parcels are read back through
 * CREATOR, which the static block builds.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import support.SafeParcelWriter;

public final class ConditionalProperty extends parcels.ParcelableBase {
    public EventParams triggeredEvent;
    public long triggerTimeout;
    public final EventParams timedOutEvent;
    public String triggerEventName;
    public boolean active;
    public long creationTimestamp;
    public PropertyValue value;
    public String origin;
    public String appId;
    public final long timeToLive;
    public final EventParams expiredEvent;

    /** Clone (copy constructor). */
    public ConditionalProperty(ConditionalProperty conditionalProperty) {
        // A null source fails this check before any field is copied.
        common.Preconditions.checkNotNull(conditionalProperty);
        this.appId = conditionalProperty.appId;
        this.origin = conditionalProperty.origin;
        this.value = conditionalProperty.value;
        this.creationTimestamp = conditionalProperty.creationTimestamp;
        this.active = conditionalProperty.active;
        this.triggerEventName = conditionalProperty.triggerEventName;
        this.timedOutEvent = conditionalProperty.timedOutEvent;
        this.triggerTimeout = conditionalProperty.triggerTimeout;
        this.triggeredEvent = conditionalProperty.triggeredEvent;
        this.timeToLive = conditionalProperty.timeToLive;
        this.expiredEvent = conditionalProperty.expiredEvent;
    }

    public static final Parcelable.Creator<ConditionalProperty> CREATOR;

    public ConditionalProperty(String appId, String origin, PropertyValue value, long creationTimestamp, boolean active, String triggerEventName, EventParams timedOutEvent, long triggerTimeout, EventParams triggeredEvent, long timeToLive, EventParams expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.value = value;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start must be passed to finishHeader after the last field, so every field write belongs
        // between these two calls.
        int start = SafeParcelWriter.beginHeader(20293, dest);
        SafeParcelWriter.writeString(this.appId, dest, 2);
        SafeParcelWriter.writeString(this.origin, dest, 3);
        SafeParcelWriter.writeParcelable(dest, 4, this.value, flags);
        long creationTimestamp = this.creationTimestamp;
        // Each primitive field writes its own header with its payload size: 8 bytes for each long,
        // and 4 for the boolean, which is stored as the int 1 or 0.
        SafeParcelWriter.writeFieldHeader(dest, 5, 8);
        dest.writeLong(creationTimestamp);
        boolean active = this.active;
        SafeParcelWriter.writeFieldHeader(dest, 6, 4);
        dest.writeInt(active ? 1 : 0);
        SafeParcelWriter.writeString(this.triggerEventName, dest, 7);
        SafeParcelWriter.writeParcelable(dest, 8, this.timedOutEvent, flags);
        long triggerTimeout = this.triggerTimeout;
        SafeParcelWriter.writeFieldHeader(dest, 9, 8);
        dest.writeLong(triggerTimeout);
        SafeParcelWriter.writeParcelable(dest, 10, this.triggeredEvent, flags);
        long timeToLive = this.timeToLive;
        SafeParcelWriter.writeFieldHeader(dest, 11, 8);
        dest.writeLong(timeToLive);
        SafeParcelWriter.writeParcelable(dest, 12, this.expiredEvent, flags);
        SafeParcelWriter.finishHeader(start, dest);
    }

    static {
        CREATOR = new ConditionalPropertyCreator(0);
    }
}
