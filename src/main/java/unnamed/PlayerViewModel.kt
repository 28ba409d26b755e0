package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import site.pk187.foxplayer.FoxApplication
import site.pk187.foxplayer.data.FoxDb

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class PlayerViewModel(application: Application) : SettingsViewModel(application), ScheduleViewModel, BackupHost {
    // The names the recordings section (RecordingsContent) reads: the schedule table, the upload
    // states of RecordingUploader, and the status line that UploadJob writes to.
    val schedules get() = recordings
    @JvmField val uploadStates = RecordingUploader.uploads
    @JvmField val uploadMessage = statusText
    fun isRecordingAvailable() = isFoxfinInstalled()
    fun deleteRecording(recording: RecordingInfo) = CoroutineBuilders.launch(viewModelScope, null, null, UploadJob(this, recording, null))

    var loudnessEnhancer: LoudnessEnhancer? = null
    var syncJob: Job? = null
    var digitInputJob: Job? = null
    var sleepTimerJob: Job? = null
    var remoteSession: Pair<RemoteSession, Any?>? = null

    override val db: FoxDb = FoxDb.getInstance(application)
    val session = AppSession(application)
    val settingsStore = ConfigHolder.get(application)
    val settings: StateFlow<PerfSettings> =
        settingsStore.perf.stateIn(viewModelScope, SharingStarted.Eagerly, settingsStore.perf.value)
    /**
     * The first player is built with default settings, not the stored ones.
     */
    val playerState = MutableStateFlow(TimeshiftPlayer(application, PerfSettings(null, false, false, null, 0, 0, 0, "standard", 1073725439)))
    val position = MutableStateFlow(0.0f)
    val duration = MutableStateFlow(0.0f)
    override val sync = AuthRepository(application, 1)
    val syncLoggedIn = sync.enabled
    val serverAccount = LiveTvRepository(application, sync.context as AuthRepository)
    val shopAccount = serverAccount
    val shopCatalog = ShopCatalog()
    val serverStatus = MutableStateFlow(ServiceStatus(serverAccount.isLoggedIn()))
    val shopStatus = MutableStateFlow(ServiceStatus(shopAccount.tokens.token() != null))
    val showChannelList = MutableStateFlow(true)
    val nowPlaying = MutableStateFlow<Program?>(null)
    val account = session.account.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val deviceName: StateFlow<String> =
        session.deviceName.stateIn(viewModelScope, SharingStarted.Eagerly, "foxhole")

    // Gespeicherte Playlist, sonst die erste vorhandene
    override val playlistId: StateFlow<Long> = combine(session.playlistId, playlists) { id, list ->
        list.firstOrNull { it.id == id }?.id ?: list.firstOrNull()?.id ?: 0L
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    // "\u0000alle" = alle Gruppen, "\u0000fav" = Favoriten
    val selectedGroup = MutableStateFlow("\u0000alle")
    val editingChannel = MutableStateFlow<Channel?>(null)
    val recentMax = MutableStateFlow(
        if (Prefs.json.has("recentMax")) Prefs.json.optInt("recentMax") else 10
    )
    override val statusMessage = statusText
    val showSettings = MutableStateFlow(false)
    @JvmField val currentChannel = MutableStateFlow<Channel?>(null)
    val focusedChannel = MutableStateFlow<Channel?>(null)
    val showGuide = MutableStateFlow(false)
    val playbackError = MutableStateFlow<String?>(null)
    val epgVersion = MutableStateFlow(0)
    override val userDataDao: DispatcherHolder = db.profileDao()
    val groups: StateFlow<List<ChannelGroup>> = playlistId
        .transformLatest(channelSync<List<ChannelGroup>, Long>(0))
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val hiddenGroups: StateFlow<List<String>> = groups
        .map { list -> list.filter { it.hidden }.map { it.name } }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val visibleGroups: StateFlow<List<ChannelGroup>> = combine(groups, Prefs.changes, playlistId) { list, _, _ ->
        list.filter { !it.hidden }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val favoriteCount: StateFlow<Int> = playlistId
        .transformLatest(channelSync<Int, Long>(1))
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    override val sortOrder = MutableStateFlow(Prefs.json.optString("sort", "nummer"))
    val channels: SharedFlow<List<Channel>> = run {
        val query = MutableStateFlow("")
        combine(
            playlistId,
            selectedGroup,
            query.debounce { if (it.isBlank()) 0L else 300L }.map { it.trim() },
            hiddenGroups,
            sortOrder
        ) { id, group, text, hidden, sort ->
            listOf(id, group, text, hidden, sort)
        }.transformLatest(channelSync<List<Channel>, List<Any?>>(2))
            .catch { emit(emptyList()) }
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)
    }
    val epgCache = HashMap<String, List<Program>>()
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val lastInteraction = MutableStateFlow(0L)
    val searchText = MutableStateFlow("")

    init {
        // A playlist change drops the EPG cache and resets the group to all channels.
        viewModelScope.launch { playlistId.collect { epgCache.clear() } }
        viewModelScope.launch { playlistId.collect { selectedGroup.value = "\u0000alle" } }
        viewModelScope.launch { RefreshScheduler.refreshDue(app) }
        val timeshift = currentPlayer()
        timeshift.player.addListener(PlayerEventListener2(this, timeshift))
        if (serverAccount.isLoggedIn()) {
            refreshServerStatus()
        }
        if (shopAccount.tokens.token() != null) {
            refreshShopStatus()
        }
        if (sync.enabled.value) {
            viewModelScope.launch { syncNow() }
        }
        // Restore runs on every playlist change, and its errors are ignored.
        viewModelScope.launch { playlistId.collect { runCatching { restoreFromSync() } } }
        viewModelScope.launch { sync.enabled.collect { if (it) scheduleSync() } }
    }

    val recentChannels: StateFlow<List<Channel>> = combine(Prefs.changes, playlistId) { _, id -> id }
        .mapLatest { id -> channelDao.channelsByIds(id, Prefs.recent()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val selectedTab = MutableStateFlow(0)
    val focusedIndex = MutableStateFlow(0)
    val voiceSearch = MutableStateFlow(Prefs.bool("voiceSearch", true))
    @JvmField val playerEngine = MutableState("exo")
    val mpvStream = MutableStateFlow<Pair<String, Long>?>(null)
    val previousChannel = MutableStateFlow<Channel?>(null)
    val pastProgramme = MutableStateFlow<Pair<Channel, Program>?>(null)
    val channelInput = MutableStateFlow("")
    val sleepTimerEnd = MutableStateFlow(0L)
    val aspectRatio = MutableStateFlow("fit")
    @JvmField val recordings: StateFlow<List<RecordingInfo>> =
        channelDao.schedulesFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val showSearch = MutableStateFlow(false)
    val lastKeyTime = MutableStateFlow(0L)
    val updateState = UpdateChecker.state
    val dialog = MutableStateFlow<Any?>(null)
    val profiles: StateFlow<List<Profile>> =
        channelDao.profilesFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    override val activeProfile = MutableStateFlow<Profile?>(null)
    val showClock = MutableStateFlow(true)
    val locks: StateFlow<List<ParentalLock>> = activeProfile
        .transformLatest(channelSync<List<ParentalLock>, Profile?>(3))
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    override val unlockedChannels = HashSet<Long>()
    val lockDialog = MutableStateFlow<Pair<String, () -> Unit>?>(null)
    val searchResults = MutableStateFlow<List<Channel>>(emptyList())

    companion object {
        fun formatTime(time: Long): String =
            SimpleDateFormat("EE HH:mm", Locale.GERMANY).format(Date(time))

        fun hashPin(salt: String, pin: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest((salt + ":" + pin).toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex characters, so the 32-byte SHA-256 turns into 64
            // characters. The input is salt + ":" + pin.
            return digest.joinToString("") { "%02x".format(it) }
        }
    }

    fun scheduleSync() {
        if (!sync.enabled.value) return
        // An earlier sync still running is cancelled, so only one syncNow runs from here at a
        // time.
        syncJob?.cancel()
        syncJob = viewModelScope.launch { syncNow() }
    }

    fun toggleRecording(channel: Channel, programme: Program) {
        val start = programme.start
        val title = programme.title
        if (!isFoxfinInstalled()) {
            statusMessage.value = "Aufnahme ben\u00f6tigt Foxfin."
            return
        }
        val now = System.currentTimeMillis()
        // A programme that has already ended is handed to pastProgramme and is not scheduled.
        if (programme.stop <= now) {
            pastProgramme.value = Pair(channel, programme)
            return
        }
        // An existing recording is identified by title and start time, so the same call toggles it
        // off.
        val existing = schedules.value.firstOrNull {
            it.type == "record" && it.title == title && it.start == start
        }
        if (existing != null) {
            deleteSchedule(existing)
            statusMessage.value = "Aufnahme \u201e" + title + "\u201c entfernt."
            return
        }
        addSchedule(channel, programme, "record", false)
        statusMessage.value = "\u23fa Aufnahme geplant: " + title + " (" + formatTime(start) + ")"
    }

    fun applyPlayerSettings(newSettings: PerfSettings) {
        // The new player is built and given its listener before it is published. The old one is
        // released only afterwards, so collectors never see a released player. The current channel
        // then restarts on the new player.
        val old = playerState.value
        val timeshift = TimeshiftPlayer(app, newSettings)
        timeshift.player.addListener(PlayerEventListener2(this, timeshift))
        playerState.value = timeshift
        old.release()
        currentChannel.value?.let { playChannel(it, null) }
    }

    fun isFoxfinInstalled(): Boolean = findFoxfinPackage() != null

    override fun reloadPlaylist(playlistId: Long): Job = viewModelScope.launch {
        epgCache.clear()
        epgVersion.value = epgVersion.value + 1
    }

    fun refreshShopStatus() {
        viewModelScope.launch { shopStatus.value = shopAccount.shopStatus() }
    }

    fun refreshServerStatus() {
        viewModelScope.launch { serverStatus.value = serverAccount.status() }
    }

    fun saveSettings(newSettings: PerfSettings) {
        viewModelScope.launch { settingsStore.save(newSettings) }
    }

    fun addSchedule(channel: Channel, programme: Program, type: String, notify: Boolean): Job =
        viewModelScope.launch { channelDao.getSchedule(channelDao.insertSchedule(type, channel, programme, notify))?.let { ReminderScheduler.schedule(app, it) } }

    suspend fun searchChannels(query: String): List<Channel> {
        val tokens = query.trim().split(Regex("\\s+")).filter { !it.isBlank() }
        if (tokens.isEmpty()) return emptyList()
        return runCatching {
            channelDao.searchChannels(
                tokens.joinToString(" ") { "$it*" },
                playlistId.value,
                hiddenGroups.value
            )
        }.getOrDefault(emptyList())
    }

    suspend fun searchProgrammes(query: String): List<Pair<Channel, Program>> {
        if (query.isBlank()) return emptyList()
        val id = playlistId.value
        val channelsByKey = HashMap<String, Channel>()
        // Sendungen der letzten sieben Tage
        val since = System.currentTimeMillis() - 604800000L
        val found = channelDao.searchProgrammes(id, since, query.trim())
        val result = ArrayList<Pair<Channel, Program>>(found.size)
        for (programme in found) {
            val key = programme.channelKey
            // Channels are looked up once per channelKey per search, then reused from the map.
            var channel = channelsByKey[key]
            if (channel == null) {
                channel = channelDao.channelByKey(id, programme.channelKey) ?: continue
                channelsByKey[key] = channel
            }
            result.add(Pair(channel, programme))
        }
        return result
    }

    fun switchProfile(profile: Profile, pin: String): Boolean {
        val hash = profile.pinHash
        // A blank pinHash means the profile has no PIN, and any pin is accepted.
        if (!hash.isBlank() && hashPin(profile.salt, pin) != hash) {
            statusMessage.value = "Falsche PIN."
            return false
        }
        viewModelScope.launch { BackupCoroutine(this@PlayerViewModel).syncPending(profile) }
        return true
    }

    fun setPref(value: Any, key: String) {
        Prefs.put(value, key)
        if (key == "listRefreshH" || key == "nightly") {
            RefreshScheduler.schedule(app)
        }
        if (key == "epgCompact" || key == "epgHideLogos") {
            epgVersion.value = epgVersion.value + 1
        }
        currentChannel.value?.let { applyChannelAudio(it) }
    }

    fun setRecentMax(max: Int) {
        Prefs.put(max, "recentMax")
        recentMax.value = max
        // The recent list is cut to the new maximum while holding the Prefs lock, as other writers
        // of "recent" do.
        synchronized(Prefs) {
            Prefs.json.put(
                "recent",
                JSONArray(Prefs.recent().take(if (Prefs.json.has("recentMax")) Prefs.json.optInt("recentMax") else 10))
            )
            Prefs.save()
        }
    }

    fun setSleepTimer(minutes: Int) {
        sleepTimerJob?.cancel()
        if (minutes <= 0) {
            sleepTimerEnd.value = 0L
            statusMessage.value = "Sleep-Timer aus."
            return
        }
        // The end time is kept for display only; the job itself pauses playback. Zero or negative
        // minutes switch the timer off.
        sleepTimerEnd.value = minutes * 60000L + System.currentTimeMillis()
        statusMessage.value = "Sleep-Timer: " + minutes + " Min."
        sleepTimerJob = viewModelScope.launch {
            delay(minutes * 60000L)
            sleepTimerEnd.value = 0L
            currentPlayer().player.pause()
        }
    }

    fun login(user: String, password: String) {
        viewModelScope.launch { sync.login(user, password) }
    }

    fun unlockWithPin(pin: String): Boolean {
        val profile = activeProfile.value ?: return false
        val prompt = lockDialog.value ?: return false
        val action = prompt.second
        val hash = profile.pinHash
        // This uses the same PIN rule as switchProfile. Both checks above return false when there
        // is no active profile or no pending lock prompt.
        if (!hash.isBlank() && hashPin(profile.salt, pin) != hash) {
            statusMessage.value = "Falsche PIN."
            return false
        }
        // The dialog is cleared before the action runs, so the action may open a new prompt.
        lockDialog.value = null
        action()
        return true
    }

    suspend fun syncNow() {
        // When no remote data comes back, local settings are pushed instead. Otherwise the remote
        // server and settings replace the local ones before the restore.
        val remote = sync.pullSync(settings.value) as Pair<String?, PerfSettings?>?
        if (remote == null) {
            sync.pushSync(deviceName.value, settings.value)
            return
        }
        val server = remote.first
        if (server != null) {
            session.setServer(ServerUrl.parse(server).value)
        }
        val remoteSettings = remote.second
        if (remoteSettings != null) {
            settingsStore.save(remoteSettings)
        }
        runCatching { restoreFromSync() }
    }

    fun toggleFavorite(channel: Channel) {
        viewModelScope.launch { userDataDao.toggleFavorite(channel.id) }
    }

    fun showTimeshiftNotice() {
        val error = currentPlayer().timeshiftError
        if (error != null) {
            statusMessage.value = error
            return
        }
        val buffered = currentPlayer().timeshiftMs
        // Only a buffer of 10 s or more is reported; 125000 ms shows as "2 min 5 s". A player
        // error message takes precedence.
        if (buffered >= 10000L) {
            statusMessage.value = "Timeshift-Puffer (" + buffered / 60000L + " min " + buffered / 1000L % 60L +
                " s) verworfen \u2013 Senderwechsel"
        }
    }

    fun updateChannelOverride(channel: Channel, transform: (ChannelOverride) -> ChannelOverride) {
        val playlistId = channel.playlistId
        val url = channel.url
        val override = transform(Prefs.channelOverride(playlistId, url))
        synchronized(Prefs) {
            val obj = JSONObject()
            override.name?.let { obj.put("name", it) }
            override.epg?.let { obj.put("epg", it) }
            override.audio?.let { obj.put("a", it) }
            override.subtitle?.let { obj.put("s", it) }
            if (override.gain != 0) {
                obj.put("g", override.gain)
            }
            // An override with no fields and zero gain removes the stored entry instead of saving
            // an empty object.
            if (obj.length() == 0) {
                Prefs.section("chan").remove(Prefs.channelKey(playlistId, url))
            } else {
                Prefs.section("chan").put(Prefs.channelKey(playlistId, url), obj)
            }
            Prefs.save()
        }
        val current = currentChannel.value
        // Audio settings are reapplied immediately only when the edited channel is the one
        // playing.
        if (current != null && current.id == channel.id) {
            applyChannelAudio(channel)
        }
    }

    fun setEpgOffset(minutes: Int) {
        viewModelScope.launch {
            Prefs.setEpgOffset(playlistId.value, minutes)
            epgCache.clear()
            epgVersion.value = epgVersion.value + 1
        }
    }

    fun groupFilter(): Pair<String?, Boolean> {
        val value = selectedGroup.value
        // Returns (null, false) for all groups, (null, true) for favourites, and (name, false)
        // otherwise.
        val group = if (value != "\u0000alle" && value != "\u0000fav") value else null
        return Pair(group, value == "\u0000fav")
    }

    override fun onCleared() {
        val pending = remoteSession
        if (pending != null) {
            val remote = pending.first
            // viewModelScope is already cancelled in onCleared, so the remote stop runs in the
            // application scope.
            FoxApplication.appScope.launch { remote.stop() }
        }
        playerState.value.release()
    }

    fun refreshPlaylist(playlist: Playlist) {
        viewModelScope.launch { RefreshScheduler.refresh(app, playlist) }
    }

    fun applyChannelAudio(channel: Channel) {
        val override = Prefs.channelOverride(channel.playlistId, channel.url)
        val player = currentPlayer().player
        var gain = 0
        try {
            var audio = override.audio
            if (audio == null) {
                audio = Prefs.json.optString("prefAudio", "")
            }
            var subtitle = override.subtitle
            if (subtitle == null) {
                subtitle = Prefs.json.optString("prefSub", "")
            }
            val builder = player.trackSelectionParameters.buildUpon()
            builder.setPreferredAudioLanguage(if (audio.isBlank()) null else audio)
            // A blank subtitle language means no preference. "aus" also disables text tracks
            // entirely on the next line.
            builder.setPreferredTextLanguage(if (!subtitle.isBlank() && subtitle != "aus") subtitle else null)
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, subtitle.isBlank() || subtitle == "aus")
            player.trackSelectionParameters = builder.build()
        } catch (e: Throwable) {
        }
        if (Prefs.bool("loudness", true)) {
            gain = override.gain
        }
        try {
            // Negative Werte in dB absenken, positive über den LoudnessEnhancer anheben
            player.volume = if (gain < 0) 10.0.pow(gain / 20.0).toFloat() else 1.0f
            // The old enhancer is released before a new one is made, so at most one stays
            // attached. A new one is only created when the player reports a nonzero audio session
            // id.
            loudnessEnhancer?.release()
            loudnessEnhancer = null
            if (gain > 0) {
                if (player.audioSessionId != 0) {
                    val enhancer = LoudnessEnhancer(player.audioSessionId)
                    // setTargetGain takes millibels, so 3 dB becomes 300.
                    enhancer.setTargetGain(gain * 100)
                    enhancer.enabled = true
                    loudnessEnhancer = enhancer
                }
            }
        } catch (e: Throwable) {
        }
    }

    suspend fun restoreFromSync() {
        val remote = (sync.pending as MutableStateFlow<JsonObject?>).value ?: return
        val id = playlistId.value
        val playlist = channelDao.playlist(id) ?: return
        // The sync key is the first 16 hex characters of SHA-1 over url|username|password. Remote
        // data only matches a playlist with the same credentials.
        val source = playlist.url + "|" + playlist.username + "|" + playlist.password
        val digest = MessageDigest.getInstance("SHA-1").digest(source.toByteArray(Charsets.UTF_8))
        // The layout comes as JSON text (RestoreBackupJob.syncStreamFromBackup).
        val text = remote[digest.joinToString("") { "%02x".format(it) }.take(16)] as? JsonPrimitive ?: return
        val data = Json.parseToJsonElement(text.content) as? JsonObject ?: return
        // Nur übernehmen, wenn lokal noch nichts gespeichert ist
        if (userDataDao.favorites(id).isNotEmpty()) return
        if (userDataDao.records(id).isNotEmpty()) return
        BackupLayout.importLayout(db, id, data)
        reloadPlaylist(id)
    }

    override fun backupFile(): File = File(app.getExternalFilesDir(null), "foxplayer-sicherung.json")

    suspend fun channelRecord(channel: Channel): ChannelRecord {
        val url = channel.url
        val digest = MessageDigest.getInstance("SHA-1").digest(url.toByteArray(Charsets.UTF_8))
        // The record key is the same 16-character SHA-1 prefix, taken over the channel URL. When
        // no record is stored, a new empty record is returned.
        val key = digest.joinToString("") { "%02x".format(it) }.take(16)
        return userDataDao.record(channel.playlistId, key) ?: ChannelRecord(channel.playlistId, key)
    }

    /**
     * At most 500 channels are returned, with shop live channels excluded.
     */
    suspend fun listChannels(): List<Channel> =
        channelDao.channels(playlistId.value, 500).filter { !it.url.startsWith("foxshop://live/") }

    fun cycleAspectRatio() {
        val value = aspectRatio.value
        // The modes cycle fit → zoom → stretch → fit, and any unknown value falls back to fit.
        aspectRatio.value = if (value == "fit") "zoom" else if (value == "zoom") "stretch" else "fit"
        statusMessage.value = "Bildformat: " + mapOf(
            "fit" to "Einpassen",
            "zoom" to "Zoom",
            "stretch" to "Strecken"
        )[aspectRatio.value]
    }

    fun deleteSchedule(schedule: RecordingInfo) {
        viewModelScope.launch { channelDao.deleteSchedule(schedule) }
    }

    fun inputDigit(digit: Int) {
        val input = "" + channelInput.value + digit
        val length = input.length
        // Only the last four digits are kept. "12345" becomes "2345", while shorter input stays
        // whole.
        channelInput.value = input.substring(length - (if (4 > length) length else 4))
        digitInputJob?.cancel()
        // Each digit restarts the 1.5 s wait. The number is looked up only after a pause, and the
        // input is cleared even when no channel matches.
        digitInputJob = viewModelScope.launch {
            delay(1500)
            val number = channelInput.value
            channelInput.value = ""
            channelDao.channelByNumber(playlistId.value, number)?.let { playChannel(it, null) }
        }
    }

    fun editSettings(transform: (PerfSettings) -> PerfSettings): Job =
        viewModelScope.launch { settingsStore.save(transform(settings.value)) }

    fun findFoxfinPackage(): String? {
        val pm = app.packageManager
        // The first installed package in this order is used.
        for (name in listOf("site.pk187.foxfin", "site.pk187.foxfin.beta")) {
            if (runCatching { pm.getPackageInfo(name, 0) }.isSuccess) return name
        }
        return null
    }

    fun currentPlayer(): TimeshiftPlayer = playerState.value

    suspend fun channelExtra(playlistId: Long, key: String): ChannelExtra =
        userDataDao.extra(playlistId, key) ?: ChannelExtra(playlistId, key, null)

    // The group and channel management's names for the DAOs (GroupCreator, GroupSyncCoroutine).
    val groupStore get() = userDataDao
    val channelStore get() = channelDao

    /** The first commit's ChannelSyncTask of this mode (0 groups, 1 favourites count, 2 channels, 3 parental locks) as transformLatest's block. */
    @Suppress("UNCHECKED_CAST")
    private fun <R, T> channelSync(mode: Byte) = ChannelSyncTask(mode, null, this) as suspend kotlinx.coroutines.flow.FlowCollector<R>.(T) -> Unit
    val repository get() = channelDao

    /** The group's group_edit row, or a fresh one for a group that came with the playlist. */
    suspend fun loadStreamInfo(playlistId: Long, name: String): GroupEdit =
        userDataDao.group(playlistId, name) ?: GroupEdit(playlistId, name, custom = false)

    fun isLocked(channel: Channel): Boolean {
        // Channels unlocked earlier skip all checks. Otherwise a lock matches either the exact URL
        // or the channel's group name.
        if (!unlockedChannels.contains(channel.id)) {
            for (lock in locks.value) {
                if (lock.kind == "channel" && lock.key == channel.url ||
                    lock.kind == "group" && lock.key == channel.groupName
                ) {
                    return true
                }
            }
        }
        return false
    }

    suspend fun findCurrentProgramme(channel: Channel): Program? {
        val now = System.currentTimeMillis()
        // A window of ±1 ms around now returns the programmes overlapping now. Start counts as
        // inclusive and stop as exclusive.
        return programmes(channel, now - 1L, 1L + now).firstOrNull { it.start <= now && it.stop > now }
    }

    fun openExternal(context: Context, channel: Channel) {
        val url = channel.url
        if (url.startsWith("foxshop://live/")) {
            statusMessage.value = "FOX Live-TV kann nicht extern ge\u00f6ffnet werden."
            return
        }
        val intent = Intent("android.intent.action.VIEW").setDataAndType(Uri.parse(url), "video/*")
            .putExtra("title", channel.name).addFlags(268435456)
        try {
            context.startActivity(Intent.createChooser(intent, "\u00d6ffnen mit").addFlags(268435456))
        } catch (e: Exception) {
            statusMessage.value = "Kein externer Player gefunden."
        }
    }

    fun openFoxfin(context: Context, query: String?) {
        val pkg = findFoxfinPackage()
        val intent: Intent?
        if (pkg != null) {
            intent = if (query != null) {
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://watch.media.example/web/#/search.html?query=" + Uri.encode(query))
                ).setPackage(pkg)
            } else {
                app.packageManager.getLeanbackLaunchIntentForPackage(pkg)
                    ?: app.packageManager.getLaunchIntentForPackage(pkg)
            }
        } else {
            val storeInstalled = runCatching {
                app.packageManager.getPackageInfo("site.pk187.foxstore", 0)
                true
            }.getOrDefault(false)
            // Without the app, its store listing opens only when the store package is present.
            if (!storeInstalled) {
                statusMessage.value = "Foxfin ist nicht installiert. Bitte im FOX Store installieren."
                return
            }
            intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=site.pk187.foxfin"))
                .setPackage("site.pk187.foxstore")
        }
        intent?.addFlags(268435456)
        // A missing launch intent makes intent!! throw. runCatching turns that into the failure
        // message.
        if (runCatching { context.startActivity(intent!!) }.exceptionOrNull() != null) {
            statusMessage.value = if (pkg == null) {
                "FOX Store konnte nicht ge\u00f6ffnet werden \u2013 bitte Foxfin dort suchen."
            } else {
                "Foxfin konnte nicht ge\u00f6ffnet werden."
            }
        }
    }

    fun playChannel(channel: Channel, url: String?) {
        if (isLocked(channel)) {
            val title = "\u201e" + channel.name + "\u201c ist gesperrt"
            // Unlocking adds the channel to an in-memory set. It stays playable without a PIN
            // until this ViewModel is gone.
            lockDialog.value = Pair<String, () -> Unit>(title) {
                unlockedChannels.add(channel.id)
                startPlayback(channel, url)
            }
            return
        }
        startPlayback(channel, url)
    }

    fun startPlayback(channel: Channel, url: String?) {
        val id = channel.id
        synchronized(Prefs) {
            // The channel moves to the front without duplicates, then the list is cut to recentMax
            // (10 when unset). For example, [5, 3, 7] playing 3 gives [3, 5, 7].
            val recent = listOf(id) + Prefs.recent().filter { it != id }
            Prefs.json.put(
                "recent",
                JSONArray(recent.take(if (Prefs.json.has("recentMax")) Prefs.json.optInt("recentMax") else 10))
            )
            Prefs.save()
            Prefs.told() // recentChannels ("Zuletzt") follows
        }
        val current = currentChannel.value
        if (current != null) {
            // previousChannel only changes when switching to a different channel. Replaying the
            // same one keeps the earlier previous channel.
            val previous = if (current.id == channel.id) null else current
            if (previous != null) {
                previousChannel.value = previous
            }
        }
        playbackError.value = null
        // Trakt's scrobble (the running one stopped, one started for a movie airing now) while its switch is on.
        if (traktScrobbleEnabled.value) viewModelScope.launch { RestoreBackupJob(this@PlayerViewModel).findCurrentProgramme(channel) }
        // The external engine path applies only to "mpv" on API 26 and up, and never to foxshop
        // live URLs. The built-in player is stopped first so the two do not play at once.
        if (playerEngine.value == "mpv" && Build.VERSION.SDK_INT >= 26 && !channel.url.startsWith("foxshop://live/")) {
            currentPlayer().player.stop()
            statusMessage.value = null
            currentChannel.value = channel
            viewModelScope.launch { nowPlaying.value = findCurrentProgramme(channel) }
            // The cached stream URL is only looked up when no explicit url was passed.
            val cached = if (url == null) TimeshiftPlayer.prepareTimeshift(currentPlayer(), channel.url) else null
            showTimeshiftNotice()
            // The nanoTime stamp makes every Pair distinct. Without it, replaying the same URL
            // would be an equal value, and StateFlow would not emit it again.
            mpvStream.value = Pair(url ?: cached ?: channel.url, System.nanoTime())
            return
        }
        mpvStream.value = null
        statusMessage.value = null
        // Shop live URLs have no direct stream. The real URL is fetched from shopAccount before
        // play starts.
        if (url == null && channel.url.startsWith("foxshop://live/")) {
            currentChannel.value = channel
            viewModelScope.launch { nowPlaying.value = findCurrentProgramme(channel) }
            viewModelScope.launch { currentPlayer().play(channel, shopAccount.streamUrl(channel), null) }
            return
        }
        currentPlayer().play(channel, url, null)
        showTimeshiftNotice()
        currentChannel.value = channel
        applyChannelAudio(channel)
        viewModelScope.launch { nowPlaying.value = findCurrentProgramme(channel) }
        viewModelScope.launch { userDataDao.markWatched(channel.playlistId, channel.url, System.currentTimeMillis()) }
    }

    override suspend fun programmes(channel: Channel, from: Long, to: Long): List<Program> {
        // The cache key is playlist id, epgKey and window start, for example "3|abc|1000".
        val key = "" + channel.playlistId + "|" + channel.tvgId + "|" + from
        epgCache[key]?.let { return it }
        // EPG-Verschiebung der Playlist in Millisekunden
        val offset = Prefs.playlistPrefs(channel.playlistId).epgOffset * 60000L
        var result: List<Program> = channelDao.programmes(
            channel.playlistId,
            listOf(channel.tvgId),
            from - offset,
            to - offset
        )
        if (offset != 0L) {
            result = result.map {
                Program(it.id, it.playlistId, it.channelKey, it.start + offset, it.stop + offset, it.title, it.description)
            }
        }
        // Once more than 600 windows are cached, the whole map is dropped rather than evicted
        // entry by entry.
        if (epgCache.size > 600) {
            epgCache.clear()
        }
        epgCache[key] = result
        return result
    }

    /** How long the last channel switch took until the first frame, in ms (PlayerEventListener2 sets it). */
    @JvmField val currentProgram = MutableState<Long?>(null)

    // What MainActivity reads and writes: search requests, keys, picture-in-picture, display-mode matching.
    @JvmField val searchRequest = MutableState<SearchRequest?>(null)
    @JvmField val keyEvents = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    @JvmField val pipEnabled = MutableStateFlow(true)
    /** The format of the video playing; its frame rate and height pick the display mode. */
    val baseState = MutableStateFlow<androidx.media3.common.Format?>(null)
    /** The display-mode matching setting. */
    val extraState = MutableStateFlow(false)
    /** True while the player plays in the foreground. */
    val accountActivated = MutableStateFlow(false)
    /** A link the app was opened with, for the screens to take up. */
    val openedLink = MutableStateFlow<Uri?>(null)

    fun setPlayerForeground(on: Boolean) {
        accountActivated.value = on
    }

    /** Channel up (1) or down (-1): the first commit's streamid (StreamRefreshCoroutine). */
    fun setChannelOrder(delta: Int) {
        viewModelScope.launch { streamid(delta, this@PlayerViewModel) }
    }

    /** Plays the channel with the given id (a "switch_channel" extra). */
    suspend fun switchToChannel(id: Long) {
        channelDao.getChannel(id)?.let { playChannel(it, null) }
    }

    // UploadJob's and the backup jobs' view of this view model.
    override val scheduleDao get() = channelDao
    override val message get() = statusMessage
    override val syncingState get() = profilePickerVisible // a profile switch (BackupCoroutine.syncPending) closes the picker
    override val syncUrl get() = deviceName // the name that a push carries, as syncNow pushes it
    private val trakt = TraktClient(application)
    override val tracker: Scrobbler get() = trakt
    override val catalog: TitleCatalog get() = trakt
    override val isPremium: StateFlow<Boolean> =
        shopStatus.map { it.purchased }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    override var scrobbled: Pair<MediaItem, Program>? = null

    override fun syncStream(name: String) {
        viewModelScope.launch { RestoreBackupJob(this@PlayerViewModel).syncStreamFromBackup() }
    }

    override fun saveActiveProfile(profileId: Long) = Prefs.put(profileId, "activeProfile")

    // The delete button's job (ClearAccountJob) calls the playlists accounts: their DAO, the
    // selection and the guide cache.
    val accountDao get() = channelDao
    val cacheDao get() = channelDao
    val cachedItems get() = epgCache
    fun selectAccount(playlist: Playlist, group: String?) = Prefs.put(playlist.id, "playlistId")

    // The names PlayerScreens reads: the playing channel, the channel focused in the list, the
    // guide's version (a new guide reloads every row), the visible groups, the open dialog, the
    // typed channel number, the aspect mode, the player and the last switch time.
    @JvmField val selectedChannel = currentChannel
    @JvmField val previewChannel = focusedChannel
    @JvmField val channelIndex = epgVersion
    @JvmField val channelGroups = visibleGroups
    @JvmField val overlayState = dialog
    @JvmField val osdText = channelInput
    @JvmField val scaleMode = aspectRatio
    @JvmField val playerHolder = playerState
    @JvmField val switchTimeMs = currentProgram
    // The guide's channels; "Zuletzt" (ListContent) shows the recently played ones, newest first.
    @JvmField val progressFlow = ChannelListSource(combine(channels, recentChannels, selectedGroup) { list, recent, group -> if (group == "\u0000zuletzt") recent else list })
    fun playback() = currentPlayer()

    // the switch that PreferenceUpdater's last kind sets (no settings row builds that kind yet).
    @JvmField val flagState = MutableStateFlow(false)

    // The names the TV screens (TvScreensKt) read: the channels multi-view shows, the parental
    // lock's PIN prompt, the programme whose details are open, the status line the profile editor
    // and PIN entry show, the sleep timer's end; saveProfile stores the profile editor's profile
    // through the first commit's save (MultiSuspendLambda kind 3), a blank PIN keeping the stored one.
    @JvmField val multiViewChannels = MutableStateFlow<List<Channel>>(emptyList())
    // The main player pauses while the multi view is open (its tiles are the only sound) and plays when it closes.
    init { viewModelScope.launch { multiViewChannels.map { it.isEmpty() }.distinctUntilChanged().drop(1).collect { currentPlayer().player.playWhenReady = it } } }
    @JvmField val pinPrompt = lockDialog
    @JvmField val programmeDetails = pastProgramme // the card also opens on an ended programme (toggleRecording)
    @JvmField val profileState = statusMessage
    @JvmField val sleepTimer = sleepTimerEnd

    @Suppress("UNCHECKED_CAST")
    fun saveProfile(profile: Profile, name: String, avatar: String, pin: String, admin: Boolean) = viewModelScope.launch(
        block = MultiSuspendLambda(this, profile.copy(name = name.trim(), avatar = avatar, admin = admin), pin.ifBlank { null }, null, 3)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )
    // Recordings and channel management (ReminderScheduler2, FinishedRecordingAction, PlayerCoroutine):
    // the schedule DAO, the status line, the context, the player screen's open flag.
    @JvmField val dao: ChannelDao = channelDao
    val errorState get() = statusMessage
    @JvmField val context: Context = app
    @JvmField val application: Application = app
    @JvmField val playerOpen = MutableState(false)
    // A guide row's programmes as ForecastLoader loads them.
    suspend fun loadProgrammes(channel: Channel, start: Long, end: Long): List<Program> = programmes(channel, start, end)

    // The media server's live TV (LiveTvRepository): sign-in, then its channels and guide as the
    // "fox" playlist; logout ends the session there.
    fun loginLiveTv(user: String, password: String) = viewModelScope.launch {
        statusMessage.value = try {
            serverAccount.login(user, password)
            val playlist = channelDao.getAll().firstOrNull { it.type == "fox" }
                ?: channelDao.playlist(channelDao.insertPlaylist(Playlist("FOX Live-TV", "fox", mediaBase(), "", "", "", 0)))!!
            syncLiveTv(playlist)
        } catch (e: Exception) {
            e.message
        }
        refreshServerStatus()
    }

    // The guide's cache (empty windows read while the channels came in) goes, as reloadPlaylist drops it.
    private suspend fun syncLiveTv(playlist: Playlist) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { serverAccount.syncLiveTv(db, playlist) }.message
            .also { reloadPlaylist(playlist.id) }

    fun logoutLiveTv() = viewModelScope.launch {
        serverAccount.logout()
        refreshServerStatus()
    }

    // ProfileSyncCoroutine's names (route): the start-up (mode 0, launched here once the view
    // model stands) and adding a playlist (mode 1, SettingsViewModel.addPlaylist). The device
    // settings are the settings store, its message goes to the status line; the last profile used
    // becomes the active one, and for a single profile without PIN the picker stays closed; switching to a
    // playlist selects it and loads its channels and guide (ChannelLoadCoroutine tells the result).
    val deviceSettings get() = settingsStore
    val deviceMessage get() = statusMessage
    val perfSettings = MutableStateFlow(false)
    val deviceInfo get() = theme
    val selectedProfile get() = activeProfile
    @JvmField val profilePickerVisible = MutableStateFlow(true)
    val profileReady get() = profilePickerVisible

    suspend fun switchProfile(playlistId: Long) {
        settingsStore.setSelectedProfileId(playlistId)
        ChannelLoadCoroutine().loadPlaylist(this, playlistId)
    }

    init {
        viewModelScope.launch { ProfileSyncCoroutine(this@PlayerViewModel)(this) }
    }

    // PlayerScreens' other names (player area): the chips' and group list's categories are the
    // visible groups and the selected group, with the visible channels counted per group; loading is the
    // busy flag. No stream page, libmpv or frame
    // meter runs here, so browserUrl and mpvState stay null and the UI figures 0.
    @JvmField val categories = visibleGroups
    @JvmField val selectedCategory = selectedGroup
    @JvmField val categoryCounts: StateFlow<Map<String, Int>> = visibleGroups.map { list -> list.associate { it.name to it.count } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    @JvmField val loading = statusBusy
    @JvmField val browserUrl = MutableStateFlow<String?>(null)
    @JvmField val mpvState = MutableStateFlow<MpvState?>(null)
    @JvmField val uiFps = MutableStateFlow(0f)
    @JvmField val jankPercent = MutableStateFlow(0f)
    /** The channels of the multi view (the player's multi-view dialog adds to it; a non-empty list opens that route). */
    @JvmField val multiSelection = multiViewChannels
    // IntroScreen's and NavRouteContent's names: the search request (its "session"; StateResetAction
    // clears it as selectedItem), the key whose change shows the intro again, and a playlist chosen
    // in the settings that sends the settings route home (pendingTimestamp, read as selectedPlaylistId).
    @JvmField val selectedItem = searchRequest
    @JvmField val introResetKey = MutableStateFlow(0)
    @JvmField val pendingTimestamp = MutableState(0L)
    @JvmField val selectedPlaylistId = pendingTimestamp

    // Trakt and Simkl: connect by code (ConnectServiceCoroutine: 0 Simkl, 1 Trakt) and the
    // watchlist sync (WatchlistSyncJob), under the names they read.
    val preferences = SimklClient(app)
    @JvmField val simklClient = preferences
    val hasPlaylist = MutableStateFlow(AuthState(busy = preferences.tokens.accessToken() != null))
    @JvmField val simklState = MutableState(hasPlaylist)
    val connectivity get() = trakt
    @JvmField val traktClient = trakt
    val recentList = MutableStateFlow(AuthState(busy = trakt.isConnected()))
    @JvmField val traktState = MutableState(recentList)
    val mediaLoader get() = sync

    fun connectSimkl() = viewModelScope.launch { ConnectServiceCoroutine(0, this@PlayerViewModel).run() }

    fun connectTrakt() = viewModelScope.launch { ConnectServiceCoroutine(1, this@PlayerViewModel).run() }

    fun refreshSimkl() = viewModelScope.launch { hasPlaylist.value = AuthState(busy = preferences.tokens.accessToken() != null) }

    /** "↻ Abgleichen": the connection with its user and counts, as the card shows them. */
    fun refreshTrakt() = viewModelScope.launch {
        recentList.value = runCatching { if (trakt.isConnected()) AuthState(true, account = trakt.getUsername(), stats = trakt.getWatchedCount()) else AuthState() }
            .getOrElse { AuthState(trakt.isConnected(), error = it.message) }
    }

    /** Ends the connection here and tells the account's service links. */
    fun disconnectSimkl() = viewModelScope.launch {
        preferences.tokens.clear()
        hasPlaylist.value = AuthState()
        runCatching { (mediaLoader.storage as TraktSyncClient).connectService("simkl", false) }
    }

    fun disconnectTrakt() = viewModelScope.launch {
        runCatching { trakt.revokeToken() }
        recentList.value = AuthState()
        runCatching { (mediaLoader.storage as TraktSyncClient).connectService("trakt", false) }
    }

    fun onSimklConnected() {
        hasPlaylist.value = AuthState(busy = true)
    }

    fun onTraktConnected() {
        recentList.value = AuthState(busy = true)
        refreshTrakt()
    }

    fun refreshState() {
        refreshServerStatus()
        refreshShopStatus()
    }

    // The engine info's names (TvScreensKt.showEngineInfo): the engine in use, the player whose
    // distance behind live it shows.
    @JvmField val engineName = playerEngine
    fun liveEdge() = currentPlayer()

    // Settings (ActionRunner's names): the full-screen player's open flag (kind 12 opens it, 1, 13 and 20
    // close it), the last key's time, the selected group ("\u0000fav"/"\u0000alle", kinds 16–19), the
    // profile picker (kind 10, "Profil wechseln"), the guide's cache ("Cache leeren", kind 22), the
    // recording selection (the guide's bar while it is on, PlayerScreens.EpgGrid; kinds 14/15 end it; kind 9 empties it) and the playing timeshift player.
    @JvmField val busy = playerOpen
    @JvmField val lastInteractionNanos = MutableState(lastInteraction)
    @JvmField val channelGroup = MutableState(selectedGroup)
    @JvmField val pendingFlag = MutableState(profilePickerVisible)
    @JvmField val pendingItems = epgCache
    @JvmField val refreshing = MutableState(false)
    @JvmField val entries = MutableState<List<Any?>>(emptyList())
    fun getTimeshiftPlayer() = currentPlayer()
    // SettingsScreenContent's names: the size of "Zuletzt", the portal's login (kind 1's "Verbinden") and its reload.
    @JvmField val recentsLimit = recentMax
    // The settings hub's names (TvScreensKt.showGeneralSettings): the channel sorting and the playlists (each with its EPG offset).
    @JvmField val appTheme = sortOrder
    // The audio/video panel's name (TvScreensKt.showAudioVideoSettings): the picture format.
    @JvmField val mediaOptions = aspectRatio
    // The services card's names (SettingsSectionContent kind 1): what it follows to redraw, the TMDB client, the scrobble switch.
    @JvmField val refreshState = MutableState(0)
    @JvmField val mediaRepository = MediaRepository
    @JvmField val traktScrobbleEnabled = MutableState(Prefs.getBoolean("traktScrobble", false))
    @JvmField val epgPool = playlists
    fun postStatus(user: String, password: String) = loginLiveTv(user, password)
    fun reloadLiveTv() = viewModelScope.launch {
        val playlist = channelDao.getAll().firstOrNull { it.type == "fox" } ?: return@launch
        statusMessage.value = try { syncLiveTv(playlist) } catch (e: Exception) { e.message }
    }
    // Kinds 7 and 8 signal these; nothing in the build collects them yet.
    @JvmField val clearSignal = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    @JvmField val reloadSignal = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    // The channel management's names (ScreenSetup, GroupManagerScreen): all groups of the playlist
    // (hidden ones too), the active profile's id (whose pinned groups it shows), its locks, and the
    // status line, which the screen shows as its hint.
    @JvmField val groupsFlow = groups
    @JvmField val pinnedFlow: StateFlow<Long> = activeProfile.map { it?.id ?: 0L }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    @JvmField val parentalFlow = locks
    @JvmField val selectedGroupFlow = statusMessage


    // The channel management's jobs (ScreenSetup's menus). A channel's own name (RenameContinuation
    // kind 0) or EPG id (kind 1): the override, then the channel row; an empty entry drops the
    // override, which the next refresh shows. Its DAO write blocks, so it runs on the IO threads.
    @Suppress("UNCHECKED_CAST")
    fun editChannelName(channel: Channel, text: String, epg: Boolean) = viewModelScope.launch(
        kotlinx.coroutines.Dispatchers.IO,
        block = RenameContinuation(text, this, channel, null, if (epg) 1 else 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )

    // RenameContinuation's names: the override change, the status line and EPG version as states, the EPG cache.
    fun editChannel(channel: Channel, edit: ChannelOverrideEdit) = updateChannelOverride(channel, edit)
    @JvmField val statusState: MutableState2 = FlowState(statusMessage)
    @JvmField val epgVersionState: MutableState2 = FlowState(epgVersion)
    @JvmField val recentCache = epgCache

    /** Hides or shows the channel; its edit (channel_edit) keeps that over a refresh, as PlaylistSync.afterImport puts it back. */
    fun setChannelHidden(channel: Channel) = viewModelScope.launch {
        userDataDao.update(channelRecord(channel).copy(hidden = !channel.hidden))
        channelDao.setChannelHidden(channel.id, !channel.hidden)
    }

    /** A lock of the active profile on a channel (its url) or a group (its name), set (only with a profile PIN) or lifted. */
    fun toggleLock(kind: String, key: String) = viewModelScope.launch {
        val profile = activeProfile.value
        val lock = locks.value.none { it.kind == kind && it.key == key }
        if (lock && profile?.pinHash.isNullOrBlank()) {
            statusMessage.value = "Kindersicherung ben\u00f6tigt eine Profil-PIN."
            return@launch
        }
        channelDao.setLock(profile?.id ?: 0L, kind, key, lock)
    }

    /** Moves the channel one place up (-1) or down (1) within its group; both channels' edits keep their places over a refresh. */
    fun moveChannelBy(channel: Channel, delta: Int) = viewModelScope.launch {
        val list = channelDao.channelsForPlaylist(channel.playlistId).filter { it.groupName == channel.groupName }.sortedBy { it.sort }
        val index = list.indexOfFirst { it.id == channel.id }
        val other = list.getOrNull(index + delta) ?: return@launch
        userDataDao.update(channelRecord(channel).copy(sort = other.sort))
        userDataDao.update(channelRecord(other).copy(sort = channel.sort))
        channelDao.moveChannel(channel.id, channel.groupName, other.sort)
        channelDao.moveChannel(other.id, other.groupName, channel.sort)
    }

    fun setChannelAudio(channel: Channel, audio: Boolean, language: String?) =
        updateChannelOverride(channel) { if (audio) it.copy(audio = language) else it.copy(subtitle = language) }

    fun setChannelGain(channel: Channel, db: Int) = updateChannelOverride(channel) { it.copy(gain = db) }

    fun moveToGroup(group: String, channel: Channel) = viewModelScope.launch { moveItem(group, channel, this@PlayerViewModel) }

    /** A new group (GroupCreator); with a channel, the channel moves into it. */
    fun createGroup(name: String, channel: Channel?) = viewModelScope.launch {
        GroupCreator(name, this@PlayerViewModel, if (channel == null) null else Action2 { moveToGroup(it as String, channel) }).create()
    }

    fun setGroupHidden(name: String, hidden: Boolean) = viewModelScope.launch {
        groupStore.insert(loadStreamInfo(playlistId.value, name).copy(hidden = hidden))
    }

    /** An own group under a new name: its row, then its channels and their edits. */
    fun renameGroup(name: String, text: String) = viewModelScope.launch {
        val id = playlistId.value
        val newName = text.trim()
        if (newName.isEmpty() || newName == name) return@launch
        groupStore.insert(loadStreamInfo(id, name).copy(name = newName))
        for (channel in channelDao.channelsForPlaylist(id).filter { it.groupName == name }) {
            channelDao.moveChannel(channel.id, newName, null)
            userDataDao.update(channelRecord(channel).copy(groupName = newName))
        }
        userDataDao.deleteGroupEdit(id, name)
        if (selectedGroup.value == name) selectedGroup.value = newName
    }

    /** Runs one of the group menu's jobs (Command, GroupDeleteJob) in the view model's scope. */
    fun applyChannelUpdate(job: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) = viewModelScope.launch { job(this) }

    fun resetChannels() = viewModelScope.launch { ChannelLoadCoroutine(this@PlayerViewModel).invoke(this) }

    // The settings cards' states (Composables.ShopSection/AccountSection): the account's sign-in and the portal's.
    init {
        accountStates = StateTriple(syncLoggedIn, sync.scope, sync.appContext)
        shopState = serverStatus.map { it.loggedIn }.stateIn(viewModelScope, SharingStarted.Eagerly, serverStatus.value.loggedIn)
    }

    // account (SettingsScreenLambda2): the dispatcher of its list panel's load, and whether the recording app is there.
    @JvmField val ioContext: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO
    fun isRecordingAppInstalled() = isFoxfinInstalled()

    // the names the full-screen player's keys (KeyEventHandler) use: a typed digit, the
    // settings' holder (its settings are the performance settings).
    fun appendDigit(digit: Int) = inputDigit(digit)
    @JvmField val settingsState = settingsStore

    // streamid's names (StreamRefreshCoroutine): the list's filters are the hidden groups,
    // its order the chosen group (none for "all", favourites and "Zuletzt") by channel number, ascending (the build
    // has no descending order); a step plays the channel.
    val filters get() = this
    val activeFilters get() = hiddenGroups
    fun sortOrder(): Pair<String?, Boolean> = Pair(selectedGroup.value.takeUnless { it.startsWith("\u0000") }, true)
    fun select(channel: Channel, url: String?) = playChannel(channel, url)
    // the external engine's stream request, as TvScreensKt.showPlaybackStatus reads it.
    @JvmField val externalPlayback = mpvStream
    // settings (MemoryBufferTuner): the player, its channel and the stored settings under the
    // names its frames read, and the jobs of its modes 4 to 7 (TunerNames.kt).
    fun getPlayer() = currentPlayer()
    val activeStream get() = currentChannel
    @JvmField val settingsRepository = SettingsRepository(settingsStore.perf)
    fun applySettings(newSettings: PerfSettings) = applyPlayerSettings(newSettings)
    @JvmField val dataRepository = DataRepository(app)
    @JvmField val dataLoader = DataLoader()
    @JvmField val isRefreshing = MutableState(false)

    // the player follows the stored player settings through the first commit's
    // MemoryBufferTuner: at the start when they differ from the defaults (mode 3), then on each
    // change of their key (mode 2); mode 0 is the automatic optimising's loop (every 5 s). After
    // the names above, which its frames read at once.
    init {
        CoroutineBuilders.launch(viewModelScope, null, null, MemoryBufferTuner(0, null, this), 3)
        CoroutineBuilders.launch(viewModelScope, null, null, MemoryBufferTuner(3, null, this), 3)
        CoroutineBuilders.launch(viewModelScope, null, null, MemoryBufferTuner(2, null, this), 3)
    }

    // the names SwitchTask2's uncalled kinds 5, 7, 8, 9 and 13 read (their bodies are not in the first commit).
    @JvmField val blockedChannelIds: MutableSet<Any?> = HashSet()
    @JvmField val l0: MutableState2? = null
    @JvmField val v: ClearedValue? = null
    fun checkPin(state: Any?, pin: String): Unit = throw UnsupportedOperationException("checkPin is not in the first commit")
    fun openAppStore(context: Context, target: Any?): Unit = throw UnsupportedOperationException("openAppStore is not in the first commit")

    // OperationFunction's uncalled kind 0 asks whether an edited list entry was taken (its body is not in the first commit).
    fun consumeEntry(entry: Any?): Boolean = throw UnsupportedOperationException("consumeEntry is not in the first commit")

    // toggle (ToggleTask kind 1): the voice-search switch as the state it writes.
    @JvmField val voiceSearchState: MutableState2 = FlowState(voiceSearch)
    // toolkit (ActionLambda): a list item's second click opens the full-screen player (as ActionRunner
    // kind 12 does); its other kind's item update is not in the first commit.
    @JvmField val showPlayer = playerOpen
    fun updateItem(id: Long, transform: Any?): Unit = throw UnsupportedOperationException("updateItem is not in the first commit")
}
