/*
 * Imitates Health Connect with one shared instance whose per-day step totals and read-steps
 * permission flag a run sets; the permission calls and the per-day aggregation all read that state
 * under the instance's lock, and the aggregation answers only while the permission is granted.
 */
package li.yapp.stubs.healthconnect;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.aggregate.AggregationResult;
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod;
import androidx.health.connect.client.permission.HealthPermission;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.request.AggregateGroupByDurationRequest;
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest;
import androidx.health.connect.client.request.AggregateRequest;
import androidx.health.connect.client.request.ChangesTokenRequest;
import androidx.health.connect.client.request.ReadRecordsRequest;
import androidx.health.connect.client.time.TimeRangeFilter;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for Health Connect, the device's health-data host app (none runs under Robolectric):
 * it is installed, holds the daily step records a run sets with {@link #setDailySteps}, and
 * shares them only once the read-steps permission is granted ({@link #setPermissionGranted});
 * without it a read throws SecurityException, as Health Connect does. Only the members the app
 * calls work (permissions, steps summed per day); the others throw.
 */
public final class HealthConnectStandIn implements HealthConnectClient, PermissionController {
    private static final HealthConnectStandIn INSTANCE = new HealthConnectStandIn();

    private static final String READ_STEPS =
            HealthPermission.getReadPermission(JvmClassMappingKt.getKotlinClass(StepsRecord.class));

    private final Map<LocalDate, Long> stepsByDay = new TreeMap<>();

    private boolean permissionGranted;

    private HealthConnectStandIn() {
    }

    public static HealthConnectStandIn getInstance() {
        return INSTANCE;
    }

    /** Health Connect is installed and up to date. */
    public static int getSdkStatus() {
        return SDK_AVAILABLE;
    }

    /** Replaces the records: {@code steps} per day, oldest first, the last one today's. */
    public synchronized void setDailySteps(List<Long> steps) {
        stepsByDay.clear();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < steps.size(); i++) {
            stepsByDay.put(today.minusDays(steps.size() - 1 - i), steps.get(i));
        }
    }

    public synchronized void setPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** No records and no permission, as on a fresh device. */
    public synchronized void reset() {
        stepsByDay.clear();
        permissionGranted = false;
    }

    @Override
    public PermissionController getPermissionController() {
        return this;
    }

    @Override
    public synchronized Object getGrantedPermissions(Continuation<? super Set<String>> continuation) {
        return permissionGranted ? Collections.singleton(READ_STEPS) : Collections.emptySet();
    }

    @Override
    public synchronized Object revokeAllPermissions(Continuation<? super Unit> continuation) {
        permissionGranted = false;
        return Unit.INSTANCE;
    }

    /** One group per day with records inside the request's (local-time) range; the slicer is taken as one day. */
    @Override
    public synchronized Object aggregateGroupByPeriod(AggregateGroupByPeriodRequest request,
            Continuation<? super List<AggregationResultGroupedByPeriod>> continuation) {
        if (!permissionGranted) {
            throw new SecurityException("Caller doesn't have " + READ_STEPS);
        }
        TimeRangeFilter range = request.getTimeRangeFilter$connect_client_release();
        List<AggregationResultGroupedByPeriod> groups = new ArrayList<>();
        stepsByDay.forEach((day, steps) -> {
            LocalDateTime start = day.atStartOfDay();
            if (start.isBefore(range.getLocalStartTime()) || !start.isBefore(range.getLocalEndTime())) {
                return;
            }
            // Each group carries only the steps total, whatever metrics the request names, whereas
            // Health Connect returns the metrics the request asks for.
            AggregationResult result = new AggregationResult(
                    Collections.singletonMap(StepsRecord.COUNT_TOTAL.getMetricKey(), steps),
                    Collections.emptyMap(), Collections.emptySet());
            groups.add(new AggregationResultGroupedByPeriod(result, start, start.plusDays(1), false));
        });
        return groups;
    }

    @Override
    public Object insertRecords(List records, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object updateRecords(List records, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object deleteRecords(KClass type, List ids, List clientIds, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object deleteRecords(KClass type, TimeRangeFilter range, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object readRecord(KClass type, String id, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object readRecords(ReadRecordsRequest request, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object aggregate(AggregateRequest request, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object aggregateGroupByDuration(AggregateGroupByDurationRequest request, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getChangesToken(ChangesTokenRequest request, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getChanges(String token, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
