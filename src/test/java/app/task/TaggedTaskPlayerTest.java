package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.xd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Kinds 0, 1, 2 and 6: the video player's playback updates, track formats, loader release and
 * errors.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedTaskPlayerTest {
    private static final long TIME_UNSET = -9223372036854775807L;

    private static PlaybackController controller(Timeline timeline, int sources) {
        PlaybackController controller = new PlaybackController(new PlaybackInfo(timeline, new PlaybackInfo.PeriodId("a", -1), 0L, 0L));
        for (int index = 0; index < sources; index++) {
            controller.sources.add(new PlaybackController.Source());
        }
        return controller;
    }

    @Test
    public void playbackUpdateAppliesOnceAllAreAcknowledged() {
        PlaybackController controller = controller(new Timeline(0), 2);
        controller.pendingUpdateCount = 2;
        Timeline first = new Timeline(1);
        Timeline second = new Timeline(2);
        PlaybackInfo next = new PlaybackInfo(new CompositeTimeline(first, second), new PlaybackInfo.PeriodId("b", -1), 7000L, 0L);
        PlaybackUpdate early = new PlaybackUpdate(next, 1);
        early.hasReason = true;
        early.reason = 2;
        new TaggedTask(controller, early).run();
        assertEquals(1, controller.pendingUpdateCount);
        assertTrue(controller.hasPendingReason);
        assertNotSame(next, controller.playbackInfo);

        PlaybackUpdate last = new PlaybackUpdate(next, 1);
        last.hasChangeReason = true;
        last.changeReason = 5;
        new TaggedTask(controller, last).run();
        assertSame(next, controller.playbackInfo);
        assertSame(first, controller.sources.get(0).timeline);
        assertSame(second, controller.sources.get(1).timeline);
        assertTrue(controller.positionDiscontinuity);
        assertEquals(2, controller.discontinuityReason);
        assertEquals(5, controller.changeReason);
        assertEquals(7000L, controller.discontinuityPosition);
        assertEquals(Long.valueOf(7000L), controller.periodPositions.get(new PlaybackInfo.PeriodId("b", -1)));
        assertFalse(controller.hasPendingReason);

        // An ad period passes its position through without applying it to the period.
        controller.pendingUpdateCount = 1;
        PlaybackUpdate ad = new PlaybackUpdate(new PlaybackInfo(next.timeline, new PlaybackInfo.PeriodId("b", 0), 300L, 0L), 1);
        ad.hasReason = true;
        new TaggedTask(controller, ad).run();
        assertEquals(300L, controller.discontinuityPosition);
        assertEquals(1, controller.periodPositions.size());

        // The same period at the requested position is no discontinuity.
        controller.pendingUpdateCount = 1;
        PlaybackUpdate same = new PlaybackUpdate(new PlaybackInfo(next.timeline, new PlaybackInfo.PeriodId("b", 0), 0L, 0L), 1);
        same.hasReason = true;
        new TaggedTask(controller, same).run();
        assertFalse(controller.positionDiscontinuity);
        assertEquals(TIME_UNSET, controller.discontinuityPosition);
    }

    @Test
    public void emptyTimelineDropsMaskingAndMismatchedSourcesFail() {
        PlaybackController controller = controller(new Timeline(3), 1);
        controller.pendingUpdateCount = 1;
        controller.maskingIndex = 4;
        controller.maskingPosition = 500L;
        new TaggedTask(controller, new PlaybackUpdate(new PlaybackInfo(new Timeline(0), new PlaybackInfo.PeriodId("a", -1), 0L, 0L), 1)).run();
        assertEquals(-1, controller.maskingIndex);
        assertEquals(0L, controller.maskingPosition);
        assertFalse(controller.positionDiscontinuity);
        assertEquals(TIME_UNSET, controller.discontinuityPosition);

        controller.pendingUpdateCount = 1;
        PlaybackInfo two = new PlaybackInfo(new CompositeTimeline(new Timeline(1), new Timeline(1)), new PlaybackInfo.PeriodId("a", -1), 0L, 0L);
        assertThrows(IllegalStateException.class, () -> new TaggedTask(controller, new PlaybackUpdate(two, 1)).run());
    }

    @Test
    public void trackFormatLoaderReleaseAndErrorsReachTheAd() {
        List<String> events = new ArrayList<>();
        AdEventSink sink = (event, params) -> events.add(event + " " + params.get("audioMime") + " " + params.get("audioSampleMime") + " " + params.get("audioCodec"));
        xd player = new xd();
        player.l = new WeakReference<>(sink);
        TrackFormat format = new TrackFormat("audio/mp4", "audio/mp4a-latm", "mp4a.40.2");
        PlayerEventBridge bridge = new PlayerEventBridge(player);
        new TaggedTask(bridge, format).run();
        Map<String, Object> flags = FlagConfig.INSTANCE.reader.values;
        flags.put(Flags.MEDIA_METADATA.key, true);
        try {
            new TaggedTask(bridge, (TrackFormat) null).run();
            new TaggedTask(bridge, format).run();
            player.l = new WeakReference<>(null);
            new TaggedTask(bridge, format).run();
        } finally {
            flags.remove(Flags.MEDIA_METADATA.key);
        }
        assertEquals(List.of("onMetadataEvent audio/mp4 audio/mp4a-latm mp4a.40.2"), events);

        // Kind 2: the extractor is released and every sample queue discarded.
        u1_2 loader = new u1_2();
        for (int track : new int[] {0, 3}) {
            u1_2.Queue queue = new u1_2.Queue();
            queue.samples.add("sample");
            loader.n.put(track, queue);
        }
        ec holder = new ec();
        holder.extractor = new Object();
        new TaggedTask(loader, holder).run();
        assertNull(holder.extractor);
        assertTrue(loader.n.get(0).samples.isEmpty() && loader.n.get(3).samples.isEmpty());

        // Kind 6: a player error goes to the view's listener; without one it is dropped.
        VideoPlayerView view = new VideoPlayerView();
        new TaggedTask(view, "dropped").run();
        sd listener = new sd();
        view.listener = listener;
        new TaggedTask(view, "decoder failed").run();
        assertEquals(List.of("exception what=ExoPlayerAdapter exception extra=decoder failed"), listener.events);
    }
}
