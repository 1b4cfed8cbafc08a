package app.navigation.ui;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import fa.q_2;

import ga.p_2;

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

import r6.u3_2;

// Single-argument callback; mode selects which mapping or handler runs.
public final class ResultMapper implements sa.k_2 {
    public final int mode;

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Each mode casts value to a different type, so callers must pass the type that mode expects
     * or the cast throws ClassCastException. Modes 0, 2, 4, 7 and 9 return the shared q_2.a
     * instead of a mapped value.
     */
    @Override
    public final Object invoke(Object value) {
        q_2 unit = q_2.a;
        switch (mode) {
            case 0:
                ta.l_2.e((NavigationItem) value, "it");
                return unit;
            case 1:
                {
                    YLLegalJSON json = (YLLegalJSON) value;
                    ta.l_2.e(json, "it");
                    // Copies the feed id, entries, logo and rights. The entry list is cast without
                    // a check, so a wrong element type fails only when an entry is read.
                    return new LegalData(json.getFeed().id, (List<YLLegalJSON.Entry>) json.getFeed().entry,
                            json.getFeed().getLogo(), json.getFeed().getRights());
                }
            case 2:
                ta.l_2.e((String) value, "it");
                return unit;
            // The integer's value is ignored. The cast and getClass() still throw if value is not
            // a non-null Integer.
            case 3:
                {
                    ((Integer) value).getClass();
                    return new u8.b_2(32);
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
                    ta.l_2.e(json, "it");
                    return json.getFeed().title;
                }
            case 6:
                {
                    YLNotificationJSON json = (YLNotificationJSON) value;
                    NotificationRemoteDataSource.Companion companion = NotificationRemoteDataSource.Companion;
                    ta.l_2.e(json, "it");
                    return json.getFeed();
                }
            case 7:
                {
                    Throwable error = (Throwable) value;
                    // Logs the failure and returns q_2.a, so the error goes no further than the
                    // log.
                    LogInstrumentation.e(YLAmostyleUtil.TAG, "[sendUuid] UUID\u9001\u4fe1\u5931\u6557", error);
                    return unit;
                }
            case 8:
                {
                    NotificationData data = (NotificationData) value;
                    ta.l_2.e(data, "it");
                    return data.getNotificationHistory();
                }
            case 9:
                {
                    Throwable error = (Throwable) value;
                    YLCouponViewModel.Companion companion = YLCouponViewModel.Companion;
                    // error may be null here. u3_2.b is only called when it is not null.
                    String message = Ac.b_2.t("[startExpirationCountdownForEach][invokeOnCompletion] ",
                            error != null ? u3_2.b(error) : null);
                    LogInstrumentation.d(YLCouponViewModel.TAG, message);
                    return unit;
                }
            default:
                {
                    // Every mode outside 0 to 9 lands here. Builds one cell per feed entry,
                    // keeping entry order.
                    YLPhotoJSON json = (YLPhotoJSON) value;
                    YLPhotoRepository.Companion companion = YLPhotoRepository.Companion;
                    ta.l_2.e(json, "it");
                    YLCommonFeed feed = json.getFeed();
                    Iterable entries = (Iterable) feed.entry;
                    ArrayList<YLPhotoCell> cells = new ArrayList<>(p_2.l(entries));
                    for (YLPhotoJSON.Entry entry : (Iterable<YLPhotoJSON.Entry>) entries) {
                        YLContent content = entry.content;
                        // An entry without content gets a YLContent built from nulls, so the cell
                        // never holds a null content.
                        if (content == null) {
                            content = new YLContent(null, null, null, 7, null);
                        }
                        // entry.link must hold at least one element, or get(0) throws.
                        cells.add(new YLPhotoCell(content, entry.title, entry.link.get(0)));
                    }
                    return new YLPhotoInfo(feed.id, feed.title, cells);
                }
        }
    }
}
