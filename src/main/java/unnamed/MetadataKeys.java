/*
 * Keeps performance settings in static fields that any caller may read; applySettings copies them
 * from a PerfSettings. It also provides composable helpers: clickables that mirror focus into an
 * interaction source, a long-press OK handler, local providers, and an embedded Android view
 * created once per remembered slot and updated on every pass. It declares the thirty settings
 * keys, their aliases under other call sites' names, and the line-limit check for text fields.
 * Readers see whatever applySettings last wrote, or the initial values before its first call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function2;

/**
 * The performance settings that screens and loaders read without a view model (applySettings keeps
 * them), and the toolkit calls PlayerScreens makes under this name: clickables that keep their
 * interaction source's focus state, a provider of one local, and an Android view (stand-in: the view
 * is made and updated, but this canvas draws an empty box in its place and releases nothing).
 */
public final class MetadataKeys {
    /**
     * Values until applySettings first runs: effects shown, animations on, no next-hour preload.
     */
    public static boolean liteMode, animationsEnabled = true, preloadNextHour;
    /**
     * Values until applySettings first runs; enhancedModeSetting later takes the upscale setting.
     */
    public static String enhancedModeSetting = "aus", animationLevel = "standard", imageSize = "auto";

    private MetadataKeys() {
    }

    public static void applySettings(Context context, PerfSettings settings) {
        // Six fields are copied as they are, with no validation: hideEffects becomes liteMode and
        // upscale becomes enhancedModeSetting. The context is not read.
        liteMode = settings.hideEffects;
        animationsEnabled = settings.animations;
        animationLevel = settings.animLevel;
        preloadNextHour = settings.preloadNext;
        imageSize = settings.imageSize;
        enhancedModeSetting = settings.upscale;
    }

    public static UiModifier clickable(UiModifier m, KeyValue2 source, Action onClick) {
        // onFocus wraps the clickable and writes each focus change into source.focused, so UI
        // reading that state follows this element's focus.
        return UiModifier.onFocus(UiModifier.clickable(m, onClick), focused -> {
            source.focused.setValue(focused);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A clickable with a long-click action: a held OK (a repeated key) runs onLongClick, as ProfileFields.focusableClickable does. */
    public static UiModifier combinedClickable(Action onLongClick, Action onClick, KeyValue2 source) {
        return clickable(UiModifier.onKeyEvent(Empty.INSTANCE, e -> {
            android.view.KeyEvent event = (android.view.KeyEvent) e;
            int code = event.getKeyCode();
            // Only a repeated key-down of DPAD_CENTER or ENTER is taken here. The first press
            // (repeat 0), key-ups and other keys fall through unhandled to the clickable.
            if ((code == android.view.KeyEvent.KEYCODE_DPAD_CENTER || code == android.view.KeyEvent.KEYCODE_ENTER)
                    && event.getAction() == android.view.KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0) {
                // A long click fires once per hold: holding OK through repeats 0, 1, 2 and 3 gives
                // a fall-through, then onLongClick, then two events that are consumed with no
                // action.
                if (event.getRepeatCount() == 1) {
                    onLongClick.invoke();
                }
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }), source, onClick);
    }

    public static void provideLocals(ProvidedValue value, ComposableLambda content, Composer composer, int changed) {
        // The pair is pushed flat as local then value. endProviders after content pops it, so the
        // value is visible only inside content.
        composer.startProviders(new Object[]{value.local, value.value});
        // Passes content its part of the changed mask: shifts out three bits and keeps bits 1 to
        // 3. For example, changed 0x70 gives 0xe and 0x08 gives 0.
        content.invoke(composer, changed >> 3 & 0xe);
        composer.endProviders();
    }

    public static void androidView(Action2 factory, UiModifier modifier, Action2 release, Action2 update, Composer composer, int changed) {
        Object view = composer.rememberedValue();
        // The view is made only while the slot still holds Sentinel.EMPTY, from the context in
        // LOCAL_CONTEXT; later passes reuse the remembered view.
        if (view == Sentinel.EMPTY) {
            view = factory.invoke(composer.consume(AndroidLocals.LOCAL_CONTEXT));
            composer.updateRememberedValue(view);
        }
        // update runs on every pass, the first included, with the same view.
        update.invoke(view);
        // A leaf node carrying the modifier takes the view's place in layout.
        UiNode.leaf(composer, modifier);
    }

    // pieces (FontTypefaceLoader.renderContent): provideContent under the name it calls.
    public static void provide(ProvidedValue value, ComposableBlock content, Composer composer, int changed) {
        KeyEvents.provideContent(value, content, composer, changed);
    }
    // PlayerCoroutine kind 8: the settings store's keys, in PerfSettings' order (the stored names are not in the first commit).
    public static final MetadataKey SETTING_1 = new MetadataKey("decoder"), SETTING_2 = new MetadataKey("buffer"), SETTING_3 = new MetadataKey("preloadNext");
    public static final MetadataKey SETTING_4 = new MetadataKey("tunneling"), SETTING_5 = new MetadataKey("frameRateMatch"), SETTING_6 = new MetadataKey("passthrough");
    public static final MetadataKey SETTING_7 = new MetadataKey("animations"), SETTING_8 = new MetadataKey("stats"), SETTING_9 = new MetadataKey("engine");
    public static final MetadataKey SETTING_10 = new MetadataKey("engineFallback"), SETTING_11 = new MetadataKey("upscale"), SETTING_12 = new MetadataKey("epgKeepDays");
    public static final MetadataKey SETTING_13 = new MetadataKey("timeshiftMin"), SETTING_14 = new MetadataKey("imageCacheMb"), SETTING_15 = new MetadataKey("device");
    public static final MetadataKey SETTING_16 = new MetadataKey("imageSize"), SETTING_17 = new MetadataKey("hideEffects"), SETTING_18 = new MetadataKey("animLevel");
    public static final MetadataKey SETTING_19 = new MetadataKey("transitions"), SETTING_20 = new MetadataKey("perfMode"), SETTING_21 = new MetadataKey("cacheMaxAgeDays");
    public static final MetadataKey SETTING_22 = new MetadataKey("seekBackSec"), SETTING_23 = new MetadataKey("seekFwdSec"), SETTING_24 = new MetadataKey("seekLongSec");
    public static final MetadataKey SETTING_25 = new MetadataKey("catchupOffsetMin"), SETTING_26 = new MetadataKey("recPreMin"), SETTING_27 = new MetadataKey("recPostMin");
    public static final MetadataKey SETTING_28 = new MetadataKey("recLocation"), SETTING_29 = new MetadataKey("preloadDir"), SETTING_30 = new MetadataKey("autoOptimize");

    // ResumableInvoker (the settings read): the same keys under the names it reads them by (the engine, SETTING_9, it doesn't read).
    public static final MetadataKey VIDEO_QUALITY = SETTING_1, BN_VIDEO_QUALITY = SETTING_2, AUTO_PLAYERS = SETTING_3, AUTO_QUALITY = SETTING_4;
    public static final MetadataKey MODE = SETTING_5, STREAM_PARALLELIZATION = SETTING_6, IFRAME_PROXY = SETTING_7, IFRAME_OVERLAY_SHIELD = SETTING_8;
    public static final MetadataKey CRT_EFFECT = SETTING_10, BANDWIDTH_LIMIT = SETTING_11, PRELOAD_CHUNKS = SETTING_12, PARALLEL_STREAMS = SETTING_13;
    public static final MetadataKey CHUNK_SIZE_KB = SETTING_14, BUFFER_PROFILE = SETTING_15, SUMMARY_IN_BROWSER = SETTING_16, SUMMARY_IN_BROWSER_TC = SETTING_17;
    public static final MetadataKey DOUBLE_SCREEN = SETTING_18, AUTO_SELECT_LAST_VARIANT = SETTING_19, FAVORITES_ONLY_BAR = SETTING_20;
    public static final MetadataKey DISCOVERY_PROFILE_HOURS = SETTING_21, META_COOLDOWN_MINUTES = SETTING_22, AVAILABILITY_CACHE_KB = SETTING_23;
    public static final MetadataKey HISTORY_LIMIT_SAVES = SETTING_24, USAGE_FILTER = SETTING_25, USAGE_SENSITIVITY = SETTING_26, USAGE_MIN_DAYS = SETTING_27;
    public static final MetadataKey RELOAD_SCOPE = SETTING_28, CONFIRM_QUIT = SETTING_29, SPOTLIGHT_SEARCH = SETTING_30;
    // settings (ConfigHolder): all thirty keys.
    static final MetadataKey[] SETTINGS = {SETTING_1, SETTING_2, SETTING_3, SETTING_4, SETTING_5, SETTING_6, SETTING_7, SETTING_8, SETTING_9, SETTING_10,
            SETTING_11, SETTING_12, SETTING_13, SETTING_14, SETTING_15, SETTING_16, SETTING_17, SETTING_18, SETTING_19, SETTING_20,
            SETTING_21, SETTING_22, SETTING_23, SETTING_24, SETTING_25, SETTING_26, SETTING_27, SETTING_28, SETTING_29, SETTING_30};

    // text field (ChannelListComposable): the fewest and most lines a field may show; both at least one, the fewest no more than the most.
    static void checkLineLimits(int minLines, int maxLines) {
        // Both bounds are checked before their order, so (0, 0) gets the at-least-1 message, (3,
        // 2) gets the exceed message, and equal limits such as (2, 2) pass.
        if (minLines < 1 || maxLines < 1) {
            throw new IllegalArgumentException("minLines " + minLines + " and maxLines " + maxLines + " must both be at least 1");
        }
        if (minLines > maxLines) {
            throw new IllegalArgumentException("minLines " + minLines + " must not exceed maxLines " + maxLines);
        }
    }
}
