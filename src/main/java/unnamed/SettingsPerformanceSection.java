/*
 * Composable body that draws the performance settings list inside a column: toggles for
 * performance mode, hidden effects and page transitions; pickers for animation level, image size,
 * cache size and cache age; a notice when reduceMotion is set; cache usage text; and a clear-cache
 * link. Each row reads settingsState for its current value and gets a click handler remembered in
 * the composer. That handler is rebuilt only when the view model instance or the state object
 * changes, or when nothing is remembered yet.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * invoke can run many times on one instance; the constructor fields stay fixed while settingsState
 * and cacheSizeState supply live values.
 */
public final class SettingsPerformanceSection implements SuspendFunction3 {
    /**
     * Passed into every SettingsUpdater and into the ActionRunner as their target.
     */
    public final PlayerViewModel navController;
    public final StateHolder settingsState;
    /**
     * Fixed at construction; it picks which of the two groups below is started.
     */
    public final boolean reduceMotion;
    public final ThemeHolder theme;
    /**
     * Its value is read as a Number and taken as a byte count.
     */
    public final StateHolder cacheSizeState;

    public SettingsPerformanceSection(PlayerViewModel navController, MutableState2 settingsState,
                                      boolean reduceMotion, ThemeHolder theme,
                                      MutableState2 cacheSizeState) {
        this.navController = navController;
        this.settingsState = settingsState;
        this.reduceMotion = reduceMotion;
        this.theme = theme;
        this.cacheSizeState = cacheSizeState;
    }

    @Override
    public final Object invoke(Object colum, Object composerObj, Object flagsObj) {
        Holder colum2 = (Holder) colum;
        UiComposer composer = (UiComposer) composerObj;
        int flags = (Integer) flagsObj;

        // getClass() on a null scope throws NullPointerException before anything is drawn.
        colum2.getClass();

        // Skips the body when the composer reports nothing to do
        if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
            return UnitResult.INSTANCE;
        }

        // perfMode becomes the toggle's checked state; the handler decides what a click writes.
        StateHolder settings = this.settingsState;
        PerfSettings cfg = (PerfSettings) settings.getValue();
        boolean perfMode = cfg.perfMode;

        PlayerViewModel nav = this.navController;
        StateHolder settingsRef = this.settingsState;
        // The non-short-circuit | makes both change checks run on every pass, so the composer sees
        // the same sequence of checks each time.
        boolean recomputeCallbacks = composer.changedInstance(nav) | composer.changed(settingsRef);
        // Rows and their remember calls must keep this order, since each remembered handler is
        // tied to its position in the pass.
        Object handler = composer.rememberedValue();
        // Comparing with Sentinel.EMPTY by identity detects a slot with nothing remembered, so a
        // handler is created then too.
        Marker comparator = Sentinel.EMPTY;
        if (recomputeCallbacks || handler == comparator) {
            handler = new SettingsUpdater(nav, settingsRef, (byte) 1);
            // Storing the new handler lets later passes reuse the same instance while nav and
            // settings stay unchanged.
            composer.updateRememberedValue((Object) handler);
        }

        ListFactory.ToggleRow(
                "Leistungsmodus (keine Effekte/Animationen, kleine Bilder, keine Vorschauen)",
                perfMode,
                (ContentSlot) handler,
                composer,
                6);

        settings = this.settingsState;
        PerfSettings cfg2 = (PerfSettings) settings.getValue();
        boolean hideEffects = cfg2.hideEffects;

        boolean recomputeCallbacks2 = composer.changedInstance(nav) | composer.changed(settingsRef);
        Object handler2 = composer.rememberedValue();
        if (recomputeCallbacks2 || handler2 == comparator) {
            handler2 = new SettingsUpdater(nav, settingsRef, (byte) 2);
            composer.updateRememberedValue((Object) handler2);
        }

        ListFactory.ToggleRow(
                "Effekte ausblenden (Leuchten, Überblendungen, Ladeanimationen)",
                hideEffects,
                (ContentSlot) handler2,
                composer,
                6);

        settings = this.settingsState;
        PerfSettings cfg3 = (PerfSettings) settings.getValue();
        // Disabled animations override the level: animations=false with animLevel "normal" shows
        // "aus".
        String animationLevel = !cfg3.animations
                ? "aus"
                : ((PerfSettings) settings.getValue()).animLevel;

        // The keys include "aus", so the branch above always yields a listed key when animations
        // are off.
        List options = ListFactory.asListOrEmpty(new HttpResult[]{
                new HttpResult("auto", "Automatisch"),
                new HttpResult("normal", "Normal"),
                new HttpResult("reduziert", "Reduziert"),
                new HttpResult("aus", "Aus")
        });

        boolean navChanged = composer.changedInstance(nav) | composer.changed(settingsRef);
        Object handler3 = composer.rememberedValue();
        if (navChanged || handler3 == comparator) {
            // Tag 3 marks the animation picker's handler; SettingsUpdater receives nav and
            // settingsRef like the other rows.
            handler3 = new SettingsUpdater(nav, settingsRef, (byte) 3);
            composer.updateRememberedValue((Object) handler3);
        }

        ListFactory.ProfileList(
                "Animationen", animationLevel, options, (ContentSlot) handler3, composer, 390);

        settings = this.settingsState;
        PerfSettings cfg4 = (PerfSettings) settings.getValue();
        boolean transitions = cfg4.transitions;

        boolean recomputeCallbacks4 = composer.changedInstance(nav) | composer.changed(settingsRef);
        Object handler4 = composer.rememberedValue();
        if (recomputeCallbacks4 || handler4 == comparator) {
            handler4 = new SettingsUpdater(nav, settingsRef, (byte) 4);
            composer.updateRememberedValue((Object) handler4);
        }

        ListFactory.ToggleRow(
                "FOX-Übergänge zwischen Seiten", transitions, (ContentSlot) handler4, composer, 6);

        if (reduceMotion) {
            // Both branches open a group with its own key, and the single endGroup below closes
            // whichever was opened, so whether the notice appears does not shift the remembered
            // slots of the rows after it.
            composer.startGroup(1140549172);
            String reduceMotionMsg =
                    "System-Einstellung \u201eAnimationen entfernen\u201c ist aktiv \u2013 Animationen sind aus.";

            ThemeHolder themeDarkMuted = this.theme;

            TextComponent.text(
                    reduceMotionMsg,
                    null,
                    themeDarkMuted.mutedColor,
                    ResultUtils.sp(12),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    24582,
                    0,
                    262122);
        } else {
            composer.startGroup(997400325);
        }
        composer.endGroup(false);

        settings = this.settingsState;
        PerfSettings cfg6 = (PerfSettings) settings.getValue();
        String imageSize = cfg6.imageSize;

        List imageSizeOptions = ListFactory.asListOrEmpty(new HttpResult[]{
                new HttpResult("auto", "Auto"),
                new HttpResult("klein", "Klein"),
                new HttpResult("mittel", "Mittel"),
                new HttpResult("gross", "Groß"),
                new HttpResult("original", "Original")
        });

        boolean recomputeCallbacks6 = composer.changedInstance(nav) | composer.changed(settingsRef);
        Object handler6 = composer.rememberedValue();
        if (recomputeCallbacks6 || handler6 == comparator) {
            // Tag 5 goes to the image size picker, then 6 and 7 go to the cache size and cache age
            // pickers.
            handler6 = new SettingsUpdater(nav, settingsRef, (byte) 5);
            composer.updateRememberedValue((Object) handler6);
        }

        ListFactory.ProfileList("Bildgröße (Logos, EPG)", imageSize, imageSizeOptions, (ContentSlot) handler6, composer, 390);

        // The hint is always shown, whatever image size is chosen.
        String autoHint =
                "Auto: Stick \u2192 Klein, sonst Mittel. Original lädt volle Auflösung (langsamer).";

        ThemeHolder themeDarkMuted2 = this.theme;
        long autoHintColor = themeDarkMuted2.mutedColor;
        long autoHintPacked = ResultUtils.sp(12);

        TextComponent.text(
                autoHint,
                null,
                autoHintColor,
                autoHintPacked,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24582,
                0,
                262122);

        settings = this.settingsState;
        PerfSettings cfg8 = (PerfSettings) settings.getValue();
        // The number is turned into text so it has the same form as the option keys, e.g. 350
        // becomes "350".
        String cacheMb = String.valueOf(cfg8.imageCacheMb);

        List cacheMbOptions = ListFactory.asListOrEmpty(new HttpResult[]{
                new HttpResult("100", "100 MB"),
                new HttpResult("150", "150 MB"),
                new HttpResult("350", "350 MB"),
                new HttpResult("500", "500 MB"),
                new HttpResult("1000", "1 GB")
        });

        boolean recomputeCallbacks8 = composer.changedInstance(nav) | composer.changed(settingsRef);
        Object handler8 = composer.rememberedValue();
        if (recomputeCallbacks8 || handler8 == comparator) {
            handler8 = new SettingsUpdater(nav, settingsRef, (byte) 6);
            composer.updateRememberedValue((Object) handler8);
        }

        ListFactory.ProfileList("Bild-Cache", cacheMb, cacheMbOptions, (ContentSlot) handler8, composer, 390);

        settings = this.settingsState;
        PerfSettings cfg9 = (PerfSettings) settings.getValue();
        String cacheAgeDays = String.valueOf(cfg9.cacheMaxAgeDays);

        // Ages are offered as day counts; cacheMaxAgeDays is shown as text like the cache size,
        // e.g. 30 becomes "30".
        List cacheAgeOptions = ListFactory.asListOrEmpty(new HttpResult[]{
                new HttpResult("7", "7 Tagen"),
                new HttpResult("30", "30 Tagen"),
                new HttpResult("90", "90 Tagen")
        });

        boolean recomputeCallbacks9 = composer.changedInstance(nav) | composer.changed(settingsRef);
        Object handler9 = composer.rememberedValue();
        if (recomputeCallbacks9 || handler9 == comparator) {
            handler9 = new SettingsUpdater(nav, settingsRef, (byte) 7);
            composer.updateRememberedValue((Object) handler9);
        }

        ListFactory.ProfileList(
                "Cache-Einträge löschen nach", cacheAgeDays, cacheAgeOptions, (ContentSlot) handler9, composer, 390);

        settings = this.settingsState;
        PerfSettings cfg11 = (PerfSettings) settings.getValue();
        // Null check again before reading device and imageCacheMb.
        cfg11.getClass();

        boolean isStick = ObjectUtils.areEqual(cfg11.device, "stick");
        int imageCacheMb3 = cfg11.imageCacheMb;
        // A stick with 350 MB stored reports 150 MB as its limit; any other device or size shows
        // the stored value, e.g. 500 stays 500.
        int lastMb = isStick && imageCacheMb3 == 350 ? 150 : imageCacheMb3;

        // Bytes to MB
        double mb = ((Number) this.cacheSizeState.getValue()).longValue() / 1.048576E6;

        // Locale.GERMANY gives a decimal comma: 52,428,800 bytes and limit 150 print as "Belegt:
        // 50,0 MB von 150 MB ...".
        String cacheUsageMsg = String.format(
                Locale.GERMANY,
                "Belegt: %.1f MB von %d MB \u00b7 automatische Bereinigung (\u00e4lteste zuerst)",
                Arrays.copyOf(new Object[]{Double.valueOf(mb), Integer.valueOf(lastMb)}, 2));

        ThemeHolder themeDarkMuted3 = this.theme;
        // The usage text uses the secondary color at 14 sp, unlike the 12 sp muted hints.
        long cacheUsageColor = themeDarkMuted3.secondaryColor;
        long cacheUsagePacked = ResultUtils.sp(14);

        TextComponent.text(
                cacheUsageMsg,
                null,
                cacheUsageColor,
                cacheUsagePacked,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24576,
                0,
                262122);

        // themeDarkMuted3 still holds this.theme from the usage text, so the link draws in its
        // accent color.
        long cacheClearColor = themeDarkMuted3.accentColor;
        TextWeight cacheClearWeight = TextWeight.emphasis;

        // Only nav is checked here because ActionRunner captures nav alone, not settingsRef.
        boolean recomputeCallbacks11 = composer.changedInstance(nav);
        Object cacheClearHandler = composer.rememberedValue();
        if (recomputeCallbacks11 || cacheClearHandler == comparator) {
            cacheClearHandler = new ActionRunner(nav, (byte) 22);
            composer.updateRememberedValue(cacheClearHandler);
        }
        ClickAction cacheClearAction = (ClickAction) cacheClearHandler;

        String cacheClearText = "Cache leeren";

        // The clickable target starts from ModifierRoot.INSTANCE and is then padded by 10 and 8
        // before the accent-colored, emphasized label is drawn in it.
        TextComponent.text(
                cacheClearText,
                ModifierPadding.pad(
                        ClickModifiers.clickable(ModifierRoot.INSTANCE, false, cacheClearAction, null, null, null,
                                composer, 6, 29),
                        10.0F, 8.0F),
                cacheClearColor,
                0L,
                cacheClearWeight,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1572870,
                0,
                262072);
        // UnitResult.INSTANCE is returned on both the skip path and the full pass.
        return UnitResult.INSTANCE;
    }
}
