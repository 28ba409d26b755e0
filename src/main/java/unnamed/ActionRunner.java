package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;

import org.json.JSONArray;

public final class ActionRunner implements w71 {
    public final byte kind;
    public final PlayerViewModel model;

    public ActionRunner(PlayerViewModel playerViewModel, byte b) {
        this.kind = b;
        this.model = playerViewModel;
    }

    private final Object stopTimeshift() {
        PlayerViewModel playerViewModel = this.model;
        TimeshiftPlayer timeshiftPlayer = playerViewModel.getTimeshiftPlayer();
        androidx.media3.exoplayer.ExoPlayer playback = timeshiftPlayer.player;
        playback.setPlayWhenReady(false);
        RecordingCache recordingCache = timeshiftPlayer.recordingCache;
        synchronized (recordingCache) {
            HlsDownloader hlsDownloader = recordingCache.job;
            if (hlsDownloader != null) {
                hlsDownloader.running = false;
                Thread thread = hlsDownloader.worker;
                if (thread != null) {
                    thread.interrupt();
                }
                hlsDownloader.worker = null;
            }
            recordingCache.idleSince = System.currentTimeMillis();
        }
        playerViewModel.busy.updateState(null, Boolean.FALSE);
        return VoidResult.INSTANCE;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    PlayerViewModel playerViewModel = this.model;
                    playerViewModel.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel), null, null, new BackupCoroutine(playerViewModel, null), 3);
                    return VoidResult.INSTANCE;
                case 1:
                    this.model.busy.updateState(null, Boolean.FALSE);
                    this.model.lastInteractionNanos.updateState(null, Long.valueOf(System.nanoTime()));
                    return VoidResult.INSTANCE;
                case 2:
                    PlayerViewModel playerViewModel2 = this.model;
                    playerViewModel2.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel2), null, null, new RestoreBackupJob((byte) 1, null, playerViewModel2), 3);
                    return VoidResult.INSTANCE;
                case 3:
                    PlayerViewModel playerViewModel3 = this.model;
                    playerViewModel3.getClass();
                    kotlinx.coroutines.CoroutineScope scope = ScopeUtils.viewModelScope(playerViewModel3);
                    CoroutineBuilders.launch(scope, CoroutineOptions.DEFAULT, null, new DatabaseCleanupJob((byte) 1, null, playerViewModel3), 2);
                    playerViewModel3.getStatusMessage().updateState(null, "Datenbank aufger\u00e4umt.");
                    return VoidResult.INSTANCE;
                case 4:
                    PlayerViewModel playerViewModel4 = this.model;
                    MutableState<String> mutableState2 = playerViewModel4.getStatusMessage();
                    Context context = playerViewModel4.context;
                    File file = new File(context.getExternalFilesDir(null), "foxplayer-absturzberichte.txt");
                    File file2 = new File(context.getFilesDir(), "crash");
                    file2.mkdirs();
                    File[] listFiles = file2.listFiles();
                    String report = CollectionUtils.joinToString(listFiles != null ? ArrayUtils.sortedWith(listFiles, new OrderComparator((byte) 9)) : EmptyItems.INSTANCE, "\n\n==========\n\n", null, null, f -> kotlin.io.FilesKt.readText((File) f, kotlin.text.Charsets.UTF_8), 30);
                    FileUtils.writeText(file, HexKt.isBlank(report) ? "Keine Absturzberichte." : report);
                    mutableState2.updateState(null, "Exportiert: " + file.getAbsolutePath());
                    return VoidResult.INSTANCE;
                case 5:
                    PlayerViewModel playerViewModel5 = this.model;
                    Context context2 = playerViewModel5.context;
                    File file3 = new File(context2.getFilesDir(), "crash");
                    file3.mkdirs();
                    File[] listFiles2 = file3.listFiles();
                    for (Iterator iterator = (listFiles2 != null ? ArrayUtils.sortedWith(listFiles2, new OrderComparator((byte) 9)) : EmptyItems.INSTANCE).iterator(); iterator.hasNext();) {
                        File file4 = (File) iterator.next();
                        file4.delete();
                    }
                    playerViewModel5.getStatusMessage().updateState(null, "Absturzberichte gel\u00f6scht.");
                    CrashReports.reportCount.setValue(CrashReports.reportCount.getValue() + 1); // the card counts again
                    return VoidResult.INSTANCE;
                case 6:
                    PlayerViewModel playerViewModel6 = this.model;
                    playerViewModel6.getClass();
                    ArgumentChecks store = ArgumentChecks.INSTANCE;
                    synchronized (store) {
                        ArgumentChecks.json.put("recent", new JSONArray());
                        store.persist();
                    }
                    playerViewModel6.getStatusMessage().updateState(null, "Zuletzt-Liste geleert.");
                    return VoidResult.INSTANCE;
                case 7:
                    this.model.clearSignal.tryEmit(null);
                    return VoidResult.INSTANCE;
                case 8:
                    this.model.reloadSignal.tryEmit(null);
                    return VoidResult.INSTANCE;
                case 9:
                    PlayerViewModel playerViewModel7 = this.model;
                    playerViewModel7.entries.updateState(null, EmptyItems.INSTANCE);
                    playerViewModel7.getTimeshiftPlayer().player.setPlayWhenReady(true);
                    return VoidResult.INSTANCE;
                case 10:
                    this.model.pendingFlag.updateState(null, Boolean.TRUE);
                    this.model.pendingTimestamp.update(null, System.currentTimeMillis()); // the settings route goes home, where the picker returns
                    return VoidResult.INSTANCE;
                case 11:
                    this.model.cycleAspectRatio();
                    return VoidResult.INSTANCE;
                case 12:
                    this.model.busy.updateState(null, Boolean.TRUE);
                    return VoidResult.INSTANCE;
                case 13:
                    return stopTimeshift();
                case 14:
                    this.model.refreshing.updateState(null, Boolean.FALSE);
                    return VoidResult.INSTANCE;
                case 15:
                    this.model.refreshing.updateState(null, Boolean.FALSE);
                    return VoidResult.INSTANCE;
                case 16:
                    this.model.channelGroup.updateState(null, "\u0000fav");
                    return VoidResult.INSTANCE;
                case 17:
                    this.model.channelGroup.updateState(null, "\u0000alle");
                    return VoidResult.INSTANCE;
                case 18:
                    this.model.channelGroup.updateState(null, "\u0000fav");
                    return VoidResult.INSTANCE;
                case 19:
                    this.model.channelGroup.updateState(null, "\u0000alle");
                    return VoidResult.INSTANCE;
                case 20:
                    this.model.busy.updateState(null, Boolean.FALSE);
                    return VoidResult.INSTANCE;
                case 21:
                    PlayerViewModel playerViewModel8 = this.model;
                    playerViewModel8.getClass();
                    boolean initialized = AutoTune.initialized;
                    Context context3 = playerViewModel8.context;
                    // reset all tuning state to its defaults
                    AutoTune.bufferDurationMs = 20000L;
                    AutoTune.bufferTuned = false;
                    AutoTune.decoderTuned = false;
                    AutoTune.networkTuned = false;
                    AutoTune.renderTuned = false;
                    AutoTune.cacheTuned = false;
                    AutoTune.stallCount = 0;
                    AutoTune.errorCount = 0;
                    AutoTune.history.clear();
                    AutoTune.status = "Zur\u00fcckgesetzt";
                    context3.getSharedPreferences("fox_autotune", 0).edit().clear().apply();
                    String autoTuneReport = AutoTune.buildReport(context3);
                    context3.getSharedPreferences("fox_autotune", 0).edit().putString("report", autoTuneReport).apply();
                    AutoTune.report = autoTuneReport;
                    playerViewModel8.applyPlayerSettings(playerViewModel8.getSettings().getValue());
                    MutableState<String> mutableState22 = playerViewModel8.autoOptimize;
                    mutableState22.updateState(null, AutoTune.status);
                    playerViewModel8.getStatusMessage().updateState(null, "Automatische Optimierung zur\u00fcckgesetzt.");
                    return VoidResult.INSTANCE;
                case 22:
                    PlayerViewModel playerViewModel9 = this.model;
                    playerViewModel9.pendingItems.clear();
                    kotlinx.coroutines.CoroutineScope scope2 = ScopeUtils.viewModelScope(playerViewModel9);
                    CoroutineBuilders.launch(scope2, CoroutineOptions.DEFAULT, null, new ReloadChannelsJob((byte) 0, null, playerViewModel9), 2);
                    return VoidResult.INSTANCE;
                case 23:
                    PlayerViewModel playerViewModel10 = this.model;
                    playerViewModel10.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel10), null, null, new MemoryBufferTuner((byte) 6, null, playerViewModel10), 3);
                    return VoidResult.INSTANCE;
                case 24:
                    PlayerViewModel playerViewModel11 = this.model;
                    playerViewModel11.getClass();
                    // Transformer's kind 3 is not in the first commit.
                    return VoidResult.INSTANCE;
                case 25:
                    PlayerViewModel playerViewModel12 = this.model;
                    playerViewModel12.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel12), null, null, new EpgLoadJob(playerViewModel12, false, null, (byte) 0), 3);
                    return VoidResult.INSTANCE;
                case 26:
                    PlayerViewModel playerViewModel13 = this.model;
                    playerViewModel13.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel13), null, null, new EpgLoadJob(playerViewModel13, true, null, (byte) 0), 3);
                    return VoidResult.INSTANCE;
                case 27:
                    PlayerViewModel playerViewModel14 = this.model;
                    playerViewModel14.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel14), null, null, new ConnectServiceCoroutine((byte) 2, null, playerViewModel14), 3);
                    return VoidResult.INSTANCE;
                case 28:
                    PlayerViewModel playerViewModel15 = this.model;
                    playerViewModel15.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel15), null, null, new WatchlistSyncJob(playerViewModel15, false, null), 3);
                    return VoidResult.INSTANCE;
                default:
                    PlayerViewModel playerViewModel16 = this.model;
                    playerViewModel16.getClass();
                    CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel16), null, null, new WatchlistSyncJob(playerViewModel16, true, null), 3);
                    return VoidResult.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ChannelFilterFunction's rows make their click actions from the view model under its name there.
    public ActionRunner(FilterViewModel viewModel, byte b) {
        this((PlayerViewModel) viewModel, b);
    }
}
