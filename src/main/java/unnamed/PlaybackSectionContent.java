package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * The "Wiedergabe & Performance" card's content: the player settings (device profile, decoder,
 * buffer, timeshift, frame rate, guide days, preloading, tunneling, passthrough, statistics). Its
 * body is a copy of ComposeLambda's kind 4 (ComposeLambda waits on the exclusion list; once it
 * compiles, this class can hand to it).
 */
public final class PlaybackSectionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SettingsViewModel viewModel;
    public final StateValue settings;
    public final android.content.Context context;
    public final AppColors colors;
    public final boolean isStick;

    public PlaybackSectionContent(SettingsViewModel viewModel, StateValue settings, android.content.Context context, AppColors colors, boolean isStick) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.context = context;
        this.colors = colors;
        this.isStick = isStick;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        Object capturedFirst = this.viewModel;
        Object capturedSecond = this.context;
        Object capturedFourth = this.settings;
        Marker empty = Sentinel.EMPTY;
        Object unit = UnitObject.UNIT;
                    PlayerViewModel appState = (PlayerViewModel) capturedFirst;
                    MutableState2 settingsState = (MutableState2) capturedFourth;
                    Context context = (Context) capturedSecond;
                    AppColors theme = this.colors;
                    Holder column = (Holder) first;
                    UiComposer composer = (UiComposer) second;
                    int flags = (Integer) third;
                    column.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // Every choice below reads the current PlayerSettings value. Each change
                        // handler is remembered and rebuilt when the app state or the settings
                        // state changes; the byte picks which setting it writes.
                        String deviceProfile = ((PerfSettings) settingsState.getValue()).device;
                        List profileOptions = ListFactory.listOf(new Option[]{new Option("auto", "Automatisch"),
                                new Option("stick", "waipu.tv-Stick / sparsam"), new Option("shield", "Nvidia Shield"),
                                new Option("standard", "Standard")});
                        boolean profileChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object profileValue = composer.rememberedValue();
                        if (profileChanged || profileValue == empty) {
                            profileValue = new SettingChange(appState, settingsState, (byte) 0);
                            composer.updateRememberedValue(profileValue);
                        }
                        ListFactory.choice("Ger\u00e4teprofil", deviceProfile, profileOptions, (ContentSlot) profileValue, composer, 390);
                        String model = Build.MODEL;
                        String deviceSummary = AndroidCompat.deviceSummary(context);
                        String memorySummary = AndroidCompat.memorySummary(context);
                        TextComposables.text(StringBuilders.concat("Erkannt: ", model, " \u00b7 ", deviceSummary, " \u00b7 ").append(memorySummary).toString(), null, theme.textMuted,
                                Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        TextComposables.text("Variante: klein (Stick, ohne libmpv/Upscaling, f\u00fcr \u2264 2 GB RAM)", null, theme.textMuted,
                                Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        // Empty replace group kept so the slot positions of later items stay the
                        // same.
                        composer.startReplaceGroup(474943857);
                        composer.endGroup(false);
                        String decoder = ((PerfSettings) settingsState.getValue()).decoder;
                        List decoderOptions = ListFactory.listOf(new Option[]{new Option("auto", "Auto"), new Option("hw", "Nur Hardware"),
                                new Option("sw", "Software"), new Option("ffmpeg", "FFmpeg-Audio (AC3/E-AC3/DTS/TrueHD)")});
                        boolean decoderChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object decoderValue = composer.rememberedValue();
                        if (decoderChanged || decoderValue == empty) {
                            decoderValue = new SettingChange(appState, settingsState, (byte) 2);
                            composer.updateRememberedValue(decoderValue);
                        }
                        ListFactory.choice("Decoder", decoder, decoderOptions, (ContentSlot) decoderValue, composer, 390);
                        composer.startReplaceGroup(475504337);
                        composer.endGroup(false);
                        String bufferSize = ((PerfSettings) settingsState.getValue()).buffer;
                        List bufferOptions = ListFactory.listOf(new Option[]{new Option("auto", "Auto (Ger\u00e4t + Bandbreite)"),
                                new Option("klein", "Klein \u00b7 schnelles Umschalten"), new Option("mittel", "Mittel"),
                                new Option("gross", "Gro\u00df \u00b7 stabil bei schwachem Netz")});
                        boolean bufferChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object bufferValue = composer.rememberedValue();
                        if (bufferChanged || bufferValue == empty) {
                            bufferValue = new SettingChange(appState, settingsState, (byte) 3);
                            composer.updateRememberedValue(bufferValue);
                        }
                        ListFactory.choice("Puffer", bufferSize, bufferOptions, (ContentSlot) bufferValue, composer, 390);
                        // Numeric settings are turned into strings so they match the option keys,
                        // for example 30 becomes "30".
                        String timeshiftMinutes = String.valueOf(((PerfSettings) settingsState.getValue()).timeshiftMin);
                        List timeshiftOptions = ListFactory.listOf(new Option[]{new Option("0", "Aus"), new Option("15", "15 Min"),
                                new Option("30", "30 Min"), new Option("45", "45 Min"), new Option("60", "60 Min"),
                                new Option("90", "90 Min")});
                        boolean timeshiftChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object timeshiftValue = composer.rememberedValue();
                        if (timeshiftChanged || timeshiftValue == empty) {
                            timeshiftValue = new SettingChange(appState, settingsState, (byte) 4);
                            composer.updateRememberedValue(timeshiftValue);
                        }
                        ListFactory.choice("Timeshift-Puffer", timeshiftMinutes, timeshiftOptions, (ContentSlot) timeshiftValue, composer, 390);
                        String frameRateMode = ((PerfSettings) settingsState.getValue()).frameRateMatch;
                        List frameRateOptions = ListFactory.listOf(new Option[]{new Option("aus", "Aus"), new Option("nahtlos", "Nur nahtlos"),
                                new Option("immer", "Immer (inkl. Aufl\u00f6sung, im Vollbild)")});
                        boolean frameRateChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object frameRateValue = composer.rememberedValue();
                        if (frameRateChanged || frameRateValue == empty) {
                            frameRateValue = new SettingChange(appState, settingsState, (byte) 5);
                            composer.updateRememberedValue(frameRateValue);
                        }
                        ListFactory.choice("Bildrate anpassen", frameRateMode, frameRateOptions, (ContentSlot) frameRateValue, composer, 390);
                        String epgDays = String.valueOf(((PerfSettings) settingsState.getValue()).epgKeepDays);
                        List epgOptions = ListFactory.listOf(new Option[]{new Option("1", "1 Tag"), new Option("2", "2 Tage"),
                                new Option("3", "3 Tage"), new Option("7", "7 Tage")});
                        boolean epgChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object epgValue = composer.rememberedValue();
                        if (epgChanged || epgValue == empty) {
                            epgValue = new SettingChange(appState, settingsState, (byte) 6);
                            composer.updateRememberedValue(epgValue);
                        }
                        ListFactory.choice("EPG behalten", epgDays, epgOptions, (ContentSlot) epgValue, composer, 390);
                        boolean preloadChannels = ((PerfSettings) settingsState.getValue()).preloadNext;
                        boolean preloadChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object preloadValue = composer.rememberedValue();
                        if (preloadChanged || preloadValue == empty) {
                            preloadValue = new SettingChange(appState, settingsState, (byte) 7);
                            composer.updateRememberedValue(preloadValue);
                        }
                        ListFactory.toggle("Sender vorladen (schnelles Umschalten, Kanal-Vorschauen, n\u00e4chster EPG-Block)", preloadChannels,
                                (ContentSlot) preloadValue, composer, 6);
                        // The direction choice appears only while preloading is on; the other
                        // branch opens a group with a different key so toggling does not confuse
                        // the slots.
                        if (((PerfSettings) settingsState.getValue()).preloadNext) {
                            composer.startReplaceGroup(-538817063);
                            String preloadDirection = ((PerfSettings) settingsState.getValue()).preloadDir;
                            List directionOptions = ListFactory.listOf(new Option[]{new Option("auto", "Auto (Stick: nur n\u00e4chster)"),
                                    new Option("naechster", "Nur n\u00e4chster"),
                                    new Option("beide", "N\u00e4chster + vorheriger")});
                            boolean directionChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                            Object directionValue = composer.rememberedValue();
                            if (directionChanged || directionValue == empty) {
                                directionValue = new SettingChange(appState, settingsState, (byte) 8);
                                composer.updateRememberedValue(directionValue);
                            }
                            ListFactory.choice("Vorladen in Richtung", preloadDirection, directionOptions, (ContentSlot) directionValue, composer, 390);
                        } else {
                            composer.startReplaceGroup(476732433);
                        }
                        composer.endGroup(false);
                        boolean tunneledPlayback = ((PerfSettings) settingsState.getValue()).tunneling;
                        boolean tunneledChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object tunneledValue = composer.rememberedValue();
                        if (tunneledChanged || tunneledValue == empty) {
                            tunneledValue = new SettingChange(appState, settingsState, (byte) 9);
                            composer.updateRememberedValue(tunneledValue);
                        }
                        ListFactory.toggle("Tunneled Playback (TV, geringere Last, nur wenn das Ger\u00e4t es kann)", tunneledPlayback, (ContentSlot) tunneledValue,
                                composer, 6);
                        boolean audioPassthrough = ((PerfSettings) settingsState.getValue()).passthrough;
                        boolean passthroughChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object passthroughValue = composer.rememberedValue();
                        if (passthroughChanged || passthroughValue == empty) {
                            passthroughValue = new SettingChange(appState, settingsState, (byte) 10);
                            composer.updateRememberedValue(passthroughValue);
                        }
                        ListFactory.toggle("Audio-Passthrough (AC3/E-AC3/DTS/Atmos an AV-Receiver/TV)", audioPassthrough, (ContentSlot) passthroughValue, composer, 6);
                        boolean statsOverlay = ((PerfSettings) settingsState.getValue()).stats;
                        boolean statsChanged = composer.changedInstance(appState) | composer.changed(settingsState);
                        Object statsValue = composer.rememberedValue();
                        if (statsChanged || statsValue == empty) {
                            // The stats toggle uses handler byte 1, out of sequence with the
                            // others, so the byte follows the setting, not the position on screen.
                            statsValue = new SettingChange(appState, settingsState, (byte) 1);
                            composer.updateRememberedValue(statsValue);
                        }
                        ListFactory.toggle("Statistik-Overlay (FPS, Bitrate, Codec, gedroppte Frames)", statsOverlay, (ContentSlot) statsValue, composer, 6);
                        TextComposables.text("Engine-Wechsel und Bild-Cache-Gr\u00f6\u00dfe wirken nach Neustart der App vollst\u00e4ndig.",
                                null, theme.textMuted, Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                                262122);
                        TextComposables.text("AV1/HEVC: Hardware-Decoding, wenn der Chip es kann (Shield: HEVC ja, AV1 nein). libmpv kann AV1 per Software (dav1d) \u2013 auf schwachen Ger\u00e4ten ruckelig.",
                                null, theme.textMuted, Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                                262122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;

    }
}
