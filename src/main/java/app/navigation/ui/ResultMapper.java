/*
 * Maps one value to a result, with the kind of mapping fixed by mode at construction. Some modes
 * turn feed JSON into domain objects or pull a single field out of it, and one builds barcode
 * scanner options. The rest only check the argument or write a log line through
 * LogInstrumentation. Nothing is kept between calls; each call reads only mode and its argument.
 */
package app.navigation.ui;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.legal.data.api.YLLegalJSON;
import li.yapp.sdk.features.legal.domain.entity.LegalData;
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON;
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource;
import li.yapp.sdk.features.notification.domain.entity.NotificationData;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON;
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell;
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo;
import li.yapp.sdk.misc.YLAmostyleUtil;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.fragmented.YLAppJSON;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Single-argument callback; mode selects which mapping or handler runs.
public final class ResultMapper implements Function1<Object, Object> {
    /**
     * Values 0 to 9 pick a case; any other value, negative ones included, takes the photo mapping
     * in the default branch.
     */
    public final int mode;

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Each mode casts value to a different type, so callers must pass the type that mode expects
     * or the cast throws ClassCastException. Modes 0, 2, 4, 7 and 9 return the shared Unit.INSTANCE
     * instead of a mapped value.
     */
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // A null value passes the cast and then fails this check; a non-null
                // NavigationItem is otherwise ignored.
                Intrinsics.checkNotNullParameter((NavigationItem) value, "it");
                return unit;
            case 1:
                {
                    YLLegalJSON json = (YLLegalJSON) value;
                    Intrinsics.checkNotNullParameter(json, "it");
                    // Copies the feed's id, entry list, logo and rights into LegalData, reading
                    // the feed afresh for each field.
                    return new LegalData(json.getFeed().id, (List<YLLegalJSON.Entry>) json.getFeed().entry,
                            json.getFeed().getLogo(), json.getFeed().getRights());
                }
            case 2:
                Intrinsics.checkNotNullParameter((String) value, "it");
                return unit;
            case 3:
                {
                    ((Integer) value).getClass();
                    // The integer is only unboxed, so null throws NullPointerException; every
                    // input yields options with the same format mask, 32.
                    return new BarcodeScannerOptions.Builder().setBarcodeFormats(32).build();
                }
            case 4:
                {
                    ((Boolean) value).getClass();
                    return unit;
                }
            case 5:
                {
                    YLAppJSON json = (YLAppJSON) value;
                    NotificationRemoteDataSource.Companion companion = NotificationRemoteDataSource.Companion;
                    Intrinsics.checkNotNullParameter(json, "it");
                    // Returns just the feed title of the app JSON; reading the Companion does not
                    // affect the result.
                    return json.getFeed().title;
                }
            case 6:
                {
                    YLNotificationJSON json = (YLNotificationJSON) value;
                    NotificationRemoteDataSource.Companion companion = NotificationRemoteDataSource.Companion;
                    Intrinsics.checkNotNullParameter(json, "it");
                    // Returns the feed object as the JSON holds it, with no mapping applied.
                    return json.getFeed();
                }
            case 7:
                {
                    Throwable error = (Throwable) value;
                    // Logs the failure and returns Unit.INSTANCE, so the error goes no further than the
                    // log.
                    LogInstrumentation.e(YLAmostyleUtil.TAG, "[sendUuid] UUID\u9001\u4fe1\u5931\u6557", error);
                    return unit;
                }
            case 8:
                {
                    NotificationData data = (NotificationData) value;
                    Intrinsics.checkNotNullParameter(data, "it");
                    // Unwraps the notification history from the data.
                    return data.getNotificationHistory();
                }
            case 9:
                {
                    Throwable error = (Throwable) value;
                    YLCouponViewModel.Companion companion = YLCouponViewModel.Companion;
                    // error may be null here. stackTraceToString is only called when it is not null.
                    String message = "[startExpirationCountdownForEach][invokeOnCompletion] "
                            + (error != null ? ExceptionsKt.stackTraceToString(error) : null);
                    LogInstrumentation.d(YLCouponViewModel.TAG, message);
                    return unit;
                }
            default:
                {
                    YLPhotoJSON json = (YLPhotoJSON) value;
                    YLPhotoRepository.Companion companion = YLPhotoRepository.Companion;
                    Intrinsics.checkNotNullParameter(json, "it");
                    YLCommonFeed feed = json.getFeed();
                    // Each entry becomes one YLPhotoCell, in entry order. The list starts at the
                    // entry count, or at 10 when the entries are not a Collection.
                    Iterable entries = (Iterable) feed.entry;
                    ArrayList<YLPhotoCell> cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (YLPhotoJSON.Entry entry : (Iterable<YLPhotoJSON.Entry>) entries) {
                        YLContent content = entry.content;
                        // A missing content is replaced by an empty YLContent, so no cell gets
                        // null content.
                        if (content == null) {
                            content = new YLContent();
                        }
                        // Only the first link is used, so an entry with no links fails here
                        // instead of producing a cell.
                        cells.add(new YLPhotoCell(content, entry.title, entry.link.get(0)));
                    }
                    // The feed's id and title go onto the result next to the cells.
                    return new YLPhotoInfo(feed.id, feed.title, cells);
                }
        }
    }
}
