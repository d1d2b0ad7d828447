/*
 * Packs one deferred call into a Runnable. Each constructor records a kind code and three values
 * in untyped fields, and run casts them back by kind. Kinds 0 to 2 deliver a load failure to a
 * LoadCallback, or a show failure to the app listener behind the interstitial or rewarded adapter.
 * Kind 3 runs an EmojiCompat loading step with the supplied executor, and other kinds pass a name
 * and list to an EventSink's handler. The casts only hold because each constructor pairs its kind
 * with matching types, so a new constructor needs an unused kind and its own case.
 */
package app.mediation;

import androidx.emoji2.text.EmojiCompatInitializer;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

import ads.mediation.LoadCallback;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object state;
    public final Object state2;
    public final Object state3;

    public EventRunnable(LoadCallback loadCallback, LoadError loadError, String message) {
        this.kind = 0;
        this.state = loadCallback;
        this.state2 = loadError;
        this.state3 = message;
    }

    public EventRunnable(InterstitialShowListener interstitialShowListener, ShowError showError, String message) {
        this.kind = 1;
        this.state = interstitialShowListener;
        this.state2 = showError;
        this.state3 = message;
    }

    public EventRunnable(RewardedShowListenerAdapter rewardedShowListenerAdapter, ShowError showError, String message) {
        this.kind = 2;
        this.state = rewardedShowListenerAdapter;
        this.state2 = showError;
        this.state3 = message;
    }

    public EventRunnable(EmojiCompatInitializer.b_2 loader, androidx.emoji2.text.d_2.h_2 loaderCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.kind = 3;
        this.state = loader;
        this.state2 = loaderCallback;
        this.state3 = threadPoolExecutor;
    }

    @Override
    public final void run() {
        EmojiCompatInitializer.b_2 loader;
        androidx.emoji2.text.d_2.h_2 loaderCallback;
        ThreadPoolExecutor threadPoolExecutor;
        switch (this.kind) {
            case 0:
                LoadCallback loadCallback = (LoadCallback) this.state;
                LoadError loadError = (LoadError) this.state2;
                String loadMessage = (String) this.state3;
                loadCallback.onLoadFailed(loadError, loadMessage);
                return;
            case 1:
                InterstitialShowListener interstitialShowListener = (InterstitialShowListener) this.state;
                ShowError showError = (ShowError) this.state2;
                String interstitialMessage = (String) this.state3;
                // The app is told about the InterstitialAd the listener was built for, together
                // with the error and message.
                interstitialShowListener.showListener.onInterstitialFailedShow(interstitialShowListener.interstitialAd, showError, interstitialMessage);
                return;
            case 2:
                RewardedShowListenerAdapter rewardedShowListenerAdapter = (RewardedShowListenerAdapter) this.state;
                ShowError showError2 = (ShowError) this.state2;
                String rewardedMessage = (String) this.state3;
                rewardedShowListenerAdapter.showListener.onRewardedFailedShow(rewardedShowListenerAdapter.rewardedAd, showError2, rewardedMessage);
                return;
            case 3:
                loader = (EmojiCompatInitializer.b_2) this.state;
                loaderCallback = (androidx.emoji2.text.d_2.h_2) this.state2;
                threadPoolExecutor = (ThreadPoolExecutor) this.state3;
                Objects.requireNonNull(loader);
                try {
                    // A null result is treated as an error: the throw below lands in the catch
                    // like any other failure.
                    androidx.emoji2.text.d_2.c_2 config = androidx.emoji2.text.c_2.a(loader.a);
                    if (config != null) {
                        androidx.emoji2.text.i_2.b_2 fontLoader = (androidx.emoji2.text.i_2.b_2) config.a_6;
                        // Assigned while holding the lock on d, so code synchronizing on the same
                        // object sees the new executor.
                        synchronized (fontLoader.d) {
                            fontLoader.f = threadPoolExecutor;
                        }
                        config.a_6.a(new androidx.emoji2.text.e_2(loader, loaderCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable error) {
                    // On any failure the callback is given the throwable and the executor is shut
                    // down so it takes no new tasks. The success path returns without shutting it
                    // down.
                    loaderCallback.a(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            default:
                // Any kind other than 0 to 3 ends here, and the handler receives the name first,
                // then the list.
                storage.EventSink eventSink = (storage.EventSink) this.state;
                List list = (List) this.state2;
                String name = (String) this.state3;
                eventSink.handler.handle(name, list);
                return;
        }
    }
}
