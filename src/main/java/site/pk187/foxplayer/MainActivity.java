/*
 * Hosts the app's Compose screen and routes intents, remote keys and lifecycle events into a
 * PlayerViewModel resolved lazily through viewModelLazy. A launch intent and a later new intent
 * take the same path: a data URI or a nonzero "switch_channel" extra starts a coroutine in the
 * view model's scope, and search actions post a SearchRequest. onStart and onStop set the player's
 * foreground flag, and onStop also resets the display mode through applyRefreshRateMode. Pause and
 * resume switch the system bars toggle, and leaving the activity may enter picture-in-picture.
 */
package site.pk187.foxplayer;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;
import unnamed.Prefs;
import unnamed.ReminderScheduler;
import unnamed.BaseActivity;
import unnamed.ComposeContentDefaults;
import unnamed.StartupJob;
import unnamed.LifecycleScopes;
import unnamed.ComposeContentView;
import unnamed.MainActivityLambda;
import unnamed.LiveTvLinkCoroutine;
import unnamed.RequestBuilder;
import unnamed.ClassRefs;
import unnamed.ComposableLambda;
import unnamed.SearchRequest;
import unnamed.CoroutineBuilders;
import unnamed.MutableState;
import unnamed.PlayerViewModel;
import unnamed.SystemBarsWatcher;
import unnamed.ObjectUtils;
import unnamed.ScopeUtils;
import unnamed.ErrorHandler;
import unnamed.StringUtils;
import unnamed.MainActivityContent;
import unnamed.Strings;

public final class MainActivity extends BaseActivity {
    public static final int STABILITY = 0;

    public long lastSwitchChannel;
    public int retryCount;
    /**
     * Stays null until the end of onCreate, which is why onPause and onResume check it for null.
     */
    public SystemBarsWatcher systemBarsController;

    /**
     * Set once in the constructor; nothing is resolved until getViewModel first calls getValue.
     */
    public final RequestBuilder viewModelLazy;

    public int pendingCount;
    /**
     * Holds the last mode id written to the window. Starting at -1, which no computed id can
     * equal, makes the first applyRefreshRateMode call always write, even a reset to 0.
     */
    public int preferredModeId;

    /**
     * The three producers differ only by their tag: tag 1 is the store producer, tag 0 the factory
     * producer and tag 2 the extras producer.
     */
    public MainActivity() {
        MainActivityLambda classFactory= new MainActivityLambda(this,(byte)0);

        MainActivityLambda store = new MainActivityLambda(this,(byte)1);

        MainActivityLambda factory= new MainActivityLambda(this,(byte)2);

        RequestBuilder Request = new RequestBuilder();
        Request.viewModelClass = ClassRefs.getKotlinClass(PlayerViewModel.class);
        Request.storeProducer = store;
        Request.factoryProducer = classFactory;
        Request.extrasProducer = factory;
        this.viewModelLazy = Request;
        preferredModeId = -1;
    }


    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) viewModelLazy.getValue();
    }

    // Picks a display mode whose refresh rate is a 1x or 2x multiple of the video frame rate,
    // preferring the lowest such mode that still covers the video height; 0 resets to the default mode.
    public final void applyRefreshRateMode(float refreshRate, String videoResolution) {
        Display display;
        // From API 30 the activity's own display is used, which can be null when no display is
        // attached; the method then returns and the preferred mode is left as it was.
        if (Build.VERSION.SDK_INT >= 30) {
            display = getDisplay();
            if (display == null) return;
        } else {
            display = getWindowManager().getDefaultDisplay();
            display.getClass();
        }
        int modeId = 0;
        // A rate of 1 or less, such as the 0 passed by onStop, skips the search, so modeId stays 0
        // and clears any preferred mode.
        if (refreshRate > 1.0f) {
            // The height is the text after 'x': "1920x1080" gives 1080. Text with no 'x', or a
            // part that is not a number, gives 0, so every candidate passes the height filter.
            String heightStr = StringUtils.substringAfter(videoResolution , 'x', "0");
            Integer height = Strings.toIntOrNull(heightStr);
            int preferredHeight = height != null ? height.intValue() : 0;

            Display.Mode[] modes = display.getSupportedModes();
            modes.getClass();
            ArrayList candidates = new ArrayList();
            for (Display.Mode mode : modes) {
                // For a 25 fps video a 50 Hz mode gives r = 2.0 and is kept, while 60 Hz gives 2.4
                // and is dropped. For 23.976 fps a 24 Hz mode gives about 1.001, which is within
                // the 0.01 tolerance. A 75 Hz mode gives 3 and is rejected by the range check.
                float r = mode.getRefreshRate() / refreshRate;
                if (Math.abs(r - MathKt.roundToInt(r)) < 0.01f) {
                    int rates = MathKt.roundToInt(r);
                    if (1 <= rates && rates < 3) candidates.add(mode);
                }
            }

            int size = candidates.size();
            ArrayList newCandidates = new ArrayList();
            for (int i = 0; i < size; i++) {
                Object obj = candidates.get(i);
                Display.Mode it = (Display.Mode) obj;
                if (it.getPhysicalHeight() >= preferredHeight) newCandidates.add(obj);
            }

            // Orders modes by the first selector's key, and the second key only breaks ties.
            Comparator comparator = ComparisonsKt.compareBy(new ErrorHandler((byte) 26), new ErrorHandler((byte) 27));
            Iterator iter = newCandidates.iterator();

            // A linear scan for the minimum. Because only a strictly greater element is replaced,
            // the first of several equal modes wins; an empty list leaves mode null.
            Display.Mode mode = null;
            if (iter.hasNext()) {
                Object next = iter.next();
                while (iter.hasNext()) {
                    Object next2 = iter.next();
                    if (comparator.compare(next, next2) > 0) {
                        next = next2;
                    }
                }
                mode = (Display.Mode) next;
            }
            if (mode == null) {
                // No mode covers the video height: fall back to the tallest matching mode.
                Iterator iter2 = candidates.iterator();
                if (iter2.hasNext()) {
                    // On ties the first tallest mode is kept, and an empty candidate list leaves
                    // mode null, which ends as modeId 0.
                    Object eq = iter2.next();
                    if (iter2.hasNext()) {
                        int max = ((Display.Mode) eq).getPhysicalHeight();
                        do {
                            Object next3 = iter2.next();
                            int modeHeight = ((Display.Mode) next3).getPhysicalHeight();
                            if (max < modeHeight) {
                                max = modeHeight;
                                eq = next3;
                            }
                        } while (iter2.hasNext());
                    }
                    mode = (Display.Mode) eq;
                }

            }
            if (mode != null) modeId = mode.getModeId();
        }

        // Attributes are written only when the id changes, so repeated calls with the same video
        // do not reset the window.
        if (modeId != preferredModeId) {
            preferredModeId = modeId;
            Window window = getWindow();

            // The params are read, changed and then passed back through setAttributes, because the
            // window applies a change only when it is set.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.preferredDisplayModeId = modeId;
            window.setAttributes(lp);
        }
    }

    /**
     * Acts only on the two search actions; a null intent returns at once because its action counts
     * as null. A missing "query" extra becomes an empty query, which is posted with false, whereas
     * the search key posts true.
     */
    public final void handleSearchIntent(Intent intent) {

        String query;

        if (!ObjectUtils.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEARCH")) {
            if (!ObjectUtils.areEqual(intent != null ? intent.getAction() : null, "com.google.android.gms.actions.SEARCH_ACTION")) return;

        }

        MutableState searchState = getViewModel().searchRequest;

        if (intent != null) {
            query = intent.getStringExtra("query");
        } else query = null;

        if (query == null) query = "";
        searchState.updateState(null, new SearchRequest(query,false));
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Prefs.ensure(this); // the settings, before the view model reads them (sortOrder, recentMax …)

        // Edge-to-edge drawing with transparent status bar and the default navigation bar scrims.
        EdgeToEdge.enable(this);

        // The intent is read only on a fresh start. After a recreation it is treated as null, so
        // the link, the channel switch and the search are not replayed, and
        // handleSearchIntent(null) returns.
        Intent intent = savedInstanceState == null ? getIntent() : null;
        Uri data = intent != null ? intent.getData() : null;
        if (data != null) {
            final PlayerViewModel appState = getViewModel();
            CoroutineBuilders.launch(ScopeUtils.viewModelScope(appState), null, null, new LiveTvLinkCoroutine(data, appState, null, (byte) 1), 3);
        }

        long switchChannelId = 0L;
        Intent intent2 = intent;
        if (intent2 != null) {
            switchChannelId = intent2.getLongExtra("switch_channel", 0L);
        }

        // A value of 0, the default when the extra is absent, means there is no channel to switch
        // to.
        if (switchChannelId != 0L) {
            final PlayerViewModel appState2 = getViewModel();
            CoroutineBuilders.launch(ScopeUtils.viewModelScope(appState2), null, null, new LiveTvLinkCoroutine(appState2, switchChannelId, null, (byte) 2), 3);
        }

        handleSearchIntent(intent);

        ReminderScheduler instance2 = ReminderScheduler.INSTANCE;
        instance2.createChannels(this);

        // These jobs run in the activity's lifecycle scope and are cancelled when the activity is
        // destroyed.
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this), null, null, new StartupJob(this, null, (byte) 0), 3);
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this), null, null, new StartupJob(this, null, (byte) 1), 3);

        getWindow().addFlags(128);

        final View v = getWindow().getDecorView().findViewById(android.R.id.content);
        ComposableLambda composableFn = new ComposableLambda(1252024882, true, new MainActivityContent(this, savedInstanceState));

        // An existing compose child is reused. Otherwise a new one is added, and the decor view
        // gets this activity as its lifecycle, view model store and saved state owner wherever
        // none is set, so the composition can find them.
        View v2 = ((ViewGroup) v).getChildAt(0);
        View view = (View) (v2 instanceof ComposeContentView ? v2 : null);

        if (view != null) {
            ((ComposeContentView) view).setParentCompositionContext(null);
            ((ComposeContentView) view).setContent(composableFn);
        } else {
            Context context = this;
            ComposeContentView composeView = new ComposeContentView(context);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableFn);
            View _view = getWindow().getDecorView();
            if (ViewTreeLifecycleOwner.get(_view) == null) _view.setTag(R.id.view_tree_lifecycle_owner, this);
            if (ViewTreeViewModelStoreOwner.get(_view) == null) _view.setTag(R.id.view_tree_view_model_store_owner, this);
            if (ViewTreeSavedStateRegistryOwner.get(_view) == null) _view.setTag(R.id.view_tree_saved_state_registry_owner, this);
            setContentView((View) composeView, ComposeContentDefaults.defaultLayoutParams);
        }

        Window systemBarsWindow = getWindow();
        systemBarsWindow.getClass();
        Object systemBarsToggle = this;
        // The activity is passed as the toggle that onPause and onResume enable and disable.
        systemBarsController = new SystemBarsWatcher(systemBarsWindow, systemBarsToggle);

        // Launched only after the content and systemBarsController are in place.
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this), null, null, new StartupJob(this, null, (byte) 2), 3);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A null intent throws here, before the superclass sees it.
        intent.getClass();
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            PlayerViewModel appState = getViewModel();
            CoroutineBuilders.launch(ScopeUtils.viewModelScope(appState), null, null, new LiveTvLinkCoroutine(data, appState, null, (byte) 1), 3);
        }
        // Unlike onCreate, a new intent has no saved-state guard, so every delivered intent is
        // acted on.
        long switchChannelId = intent.getLongExtra("switch_channel", 0L);
        if (switchChannelId != 0L) {
            PlayerViewModel appState2 = getViewModel();
            CoroutineBuilders.launch(ScopeUtils.viewModelScope(appState2), null, null, new LiveTvLinkCoroutine(appState2, switchChannelId, null, (byte) 2), 3);
        }
        handleSearchIntent(intent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // D-pad keys go to the view model's key flow through tryEmit, which does not
                // suspend. Returning true consumes the key so the system does not handle it as
                // well.
                getViewModel().keyEvents.tryEmit(keyCode);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                // Channel down steps -1 and channel up steps +1 through the channel order.
                getViewModel().setChannelOrder(-1);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_UP:
                getViewModel().setChannelOrder(1);
                return true;
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_VOICE_ASSIST:
                getViewModel().searchRequest.updateState(null, new SearchRequest("", true));
                return true;
            default:
                // All other keys, such as back, keep their default handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The player is marked foreground only when a channel is selected.
        if (getViewModel().currentChannel.getValue() != null) {
            getViewModel().setPlayerForeground(true);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        getViewModel().setPlayerForeground(false);
        // Always resets to the default display mode while the activity is not visible.
        applyRefreshRateMode(0.0f, "");
    }

    @Override
    public final void onPause() {
        super.onPause();
        SystemBarsWatcher nn1Var = systemBarsController;
        // The active flag keeps the toggle from being disabled twice, and the check in onResume
        // keeps it from being enabled twice.
        if (nn1Var != null && nn1Var.active) {
            nn1Var.toggle.setEnabled(false);
            nn1Var.active = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SystemBarsWatcher nn1Var = systemBarsController;
        if (nn1Var != null && true != nn1Var.active) {
            nn1Var.toggle.setEnabled(true);
            nn1Var.active = true;
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // TV devices with leanback never enter picture-in-picture here. Elsewhere it also needs
        // API 26, a current channel, pipEnabled set to true and the system feature. Any throwable
        // is caught, so a failed request leaves the activity as it was.
        if (!getPackageManager().hasSystemFeature("android.software.leanback")) {
            if (Build.VERSION.SDK_INT >= 26 && getViewModel().currentChannel.getValue() != null && (Boolean) getViewModel().pipEnabled.getValue() && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                try {
                    PictureInPictureParams.Builder params = new PictureInPictureParams.Builder();
                    params.setAspectRatio(new Rational(16, 9));
                    PictureInPictureParams pipParams = params.build();
                    enterPictureInPictureMode(pipParams);
                } catch (Throwable e) {
                }
            }
        }
    }

}
