/*
 * Gathers unrelated platform helpers behind one class, where a single kind byte selects the
 * behaviour of getDisplayBounds and toString, and the companion object holds the shared instances
 * and constants. The display bounds branches read the window size from the Display or, through
 * reflection, from the Configuration's hidden window configuration, and then add back the
 * navigation bar and cutout areas when the activity is full-screen. The other members build
 * workers by reflection, turn a profile's groups and channels into a JSON map and upload it inside
 * a transaction, resolve host names, and exchange SSO tokens with a companion package through a
 * content provider call. The companion's static helpers read JSON fields, hash channel URLs and
 * copy stored channel settings onto matching channel rows.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import androidx.work.WorkerParameters
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.MessageDigest
import androidx.compose.ui.unit.LayoutDirection
import androidx.room.util.performSuspending
import site.pk187.foxplayer.data.FoxDb

/**
 * Instances differ only by kind and are created in the companion object. getDisplayBounds has
 * separate branches for kinds 2, 3 and 4 and sends every other kind down the reflective getBounds
 * path, and toString gives different output only for kind 21.
 */
class Backups(
    @JvmField val kind: Byte,
) : BoundsProvider, StartStopListener, DrawCacheParams, DensityValueProvider, HostResolver,
    AlignmentScope, FlowFactory {

    /**
     * start and cancel do nothing, so StartStopListener calls on any instance have no effect.
     */
    override fun start() = Unit

    /**
     * Each branch builds a new Rect. Kind 2 gives the full real display size, kind 3 gives the
     * application area plus the navigation bar, kind 4 gives reflected app bounds plus the
     * navigation bar and cutout insets, and other kinds give the reflected window bounds.
     */
    override fun getDisplayBounds(activity: Activity): Rect {
        when (kind) {
            2.toByte() -> {
                val display = activity.windowManager.defaultDisplay
                val realSize = Point()
                display.getRealSize(realSize)
                val bounds = Rect()
                // When getRealSize reports a zero width or height, the branch falls back to
                // getRectSize instead of returning an empty rectangle anchored at 0,0.
                if (realSize.x != 0 && realSize.y != 0) {
                    bounds.right = realSize.x
                    bounds.bottom = realSize.y
                } else {
                    display.getRectSize(bounds)
                }
                return bounds
            }

            3.toByte() -> {
                val bounds = Rect()
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(bounds)
                // In multi-window mode the application rectangle is returned unchanged, because
                // the navigation bar adjustment below assumes the window fills the display.
                return if (!ActivityHelper.isInMultiWindowMode(activity)) {
                    val realSize = Point()
                    display.getRealSize(realSize)
                    val resources = activity.resources
                    val identifier =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    // The height is looked up by resource name in the android package. An
                    // identifier of 0 means the resource was not found, so the height is 0 and
                    // neither edge can change unless it already equals the real size.
                    val navBarHeight = if (identifier > 0) {
                        resources.getDimensionPixelSize(identifier)
                    } else {
                        0
                    }
                    // Example: with a bottom of 1794, a bar of 126 and a real height of 1920, the
                    // bottom becomes 1920. Otherwise the right edge is tried, which covers a bar
                    // beside the content.
                    val outDimension = bounds.bottom + navBarHeight
                    if (outDimension == realSize.y)
                        bounds.bottom = outDimension
                    else {
                        val right = bounds.right + navBarHeight
                        if (right == realSize.x) bounds.right = right
                    }
                    bounds
                } else bounds
            }

            4.toByte() -> {
                val outBounds = Rect()
                val config = activity.resources.configuration
                // appBounds is read in full-screen mode and the plain window bounds in
                // multi-window mode. Both are copied into outBounds, so later edits do not touch
                // the configuration's own rectangle.
                try {
                    val windowConfigurationField =
                        Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfigurationField.isAccessible = true
                    val windowConfiguration = windowConfigurationField.get(config)
                    val windowConfigurationClass = windowConfiguration.javaClass
                    if (!ActivityHelper.isInMultiWindowMode(activity)) {
                        val getBounds = windowConfigurationClass.getDeclaredMethod("getAppBounds")
                        val bounds = getBounds.invoke(windowConfiguration) as Rect
                        outBounds.set(bounds)
                    } else {
                        val getBounds = windowConfigurationClass.getDeclaredMethod("getBounds")
                        val bounds = getBounds.invoke(windowConfiguration) as Rect
                        outBounds.set(bounds)
                    }
                } catch (ex: Exception) {
                    // Only the four reflection failures are logged and replaced by the display's
                    // getRectSize. Any other exception propagates to the caller.
                    when (ex) {
                        is NoSuchFieldException, is NoSuchMethodException,
                        is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(BoundsTags.TAG, ex)
                            activity.windowManager.defaultDisplay
                                .getRectSize(outBounds)
                        }

                        else -> throw ex
                    }
                }
                val display = activity.windowManager.defaultDisplay
                val realSize = Point()
                display.getRealSize(realSize)
                if (!ActivityHelper.isInMultiWindowMode(activity)) {
                    val resources = activity.resources
                    val identifierNav =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navBarHeight = if (identifierNav > 0) {
                        resources.getDimensionPixelSize(identifierNav)
                    } else {
                        0
                    }
                    val bottomWithNav = outBounds.bottom + navBarHeight
                    if (bottomWithNav == realSize.y)
                        outBounds.bottom = bottomWithNav
                    else {
                        // When neither the bottom nor the right edge lines up with the real size,
                        // a left edge equal to the bar height is taken as a bar on the left side,
                        // and the left edge is moved back to 0.
                        val rightWithNav = outBounds.right + navBarHeight
                        if (rightWithNav == realSize.x) outBounds.right = rightWithNav
                        else if (outBounds.left == navBarHeight) outBounds.left = 0
                    }
                }
                // Give back the area covered by a display cutout.
                if (outBounds.width() < realSize.x || outBounds.height() < realSize.y) {
                    if (!ActivityHelper.isInMultiWindowMode(activity)) {
                        // getCutout may return null, which leaves the bounds as they are. Each
                        // edge is widened only when its gap to the display edge equals exactly
                        // that side's safe inset. Example: a top of 80 with a top inset of 80
                        // becomes 0.
                        val cutout = CutoutHelper.getCutout(display)
                        cutout?.let {
                            if (outBounds.left == CutoutHelper.safeInsetLeft(it)) outBounds.left = 0
                            if (realSize.x - outBounds.right == CutoutHelper.safeInsetRight(it))
                                outBounds.right += CutoutHelper.safeInsetRight(it)
                            if (outBounds.top == CutoutHelper.safeInsetTop(it)) outBounds.top = 0
                            if (realSize.y - outBounds.bottom == CutoutHelper.safeInsetBottom(it))
                                outBounds.bottom += CutoutHelper.safeInsetBottom(it)
                        }
                    }
                }
                return outBounds
            }

            else -> {
                // This path returns the window bounds without any navigation bar or cutout
                // adjustment. The Rect copy keeps callers from mutating the configuration's
                // rectangle.
                val config = activity.resources.configuration
                try {
                    val windowConfigurationField =
                        Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfigurationField.isAccessible = true
                    val windowConfiguration = windowConfigurationField.get(config)
                    val getBounds =
                        windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    val bounds = getBounds.invoke(windowConfiguration) as Rect
                    return Rect(bounds)
                } catch (ex: Exception) {
                    when (ex) {
                        is NoSuchFieldException, is NoSuchMethodException,
                        is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(BoundsTags.TAG, ex)
                            // On a reflection failure the work is handed to UNIT, the kind 4
                            // instance, which applies its own getRectSize fallback and the inset
                            // adjustments.
                            return UNIT.getDisplayBounds(activity)
                        }

                        else -> throw ex
                    }
                }
            }
        }
    }

    /**
     * Returns the shared fixed density with both values at 1, whatever the device. getDensityValue
     * below reads the real display density instead.
     */
    override fun getDensity(): ScreenDensity = UNIT_DENSITY

    override fun cancel() = Unit

    /**
     * Reads the live density from the context's display metrics, so the result follows the context
     * that is passed in.
     */
    override fun getDensityValue(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    // Unspecified size: both packed float halves are NaN.
    override fun getSize(): Long {
        return 9205357640488583168L
    }

    /**
     * Appends an AlignmentModifier carrying the given bias to the existing modifier chain through
     * then.
     */
    fun withAlignment(modifier: UiModifier, alignment: AlignmentBias): UiModifier = modifier.then(AlignmentModifier(alignment))

    /**
     * Always returns the shared left-to-right direction.
     */
    override fun getLayoutDirection(): LayoutDirection = LAYOUT_DIRECTION_LTR

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the class by name, requires it to be a WorkerTask subclass, and calls its (Context,
     * WorkerParameters) constructor. Every failure is logged with the class name and then rethrown
     * unchanged, so callers see the original exception.
     */
    fun createWorker(context: Context, className: String, parameters: WorkerParameters): WorkerTask {
        val clazz = try {
            Class.forName(className).asSubclass(WorkerTask::class.java)
        } catch (t: Throwable) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Invalid class: $className", t)
            throw t
        }
        val listenableWorker: WorkerTask = try {
            val construct = clazz.getDeclaredConstructor(
                Context::class.java,
                WorkerParameters::class.java
            )
            construct.newInstance(context, parameters)
        } catch (t: Throwable) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Could not instantiate $className", t)
            throw t
        }
        // A new instance must not be marked as invoked already. A reused worker is rejected here
        // before it is returned.
        if (listenableWorker.invoked) {
            throw IllegalStateException(
                "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + className +
                    ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            )
        }
        return listenableWorker
    }

    /**
     * Reads the profile's groups and channel states, then builds a map with "v" set to 1, "g"
     * holding one object per group and "c" holding one object per channel, with each list in query
     * order.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun buildSyncPayload(db: FoxDb, profileId: Long): JsonMap {
        val profileDao = db.profileDao()
        // Both reads go through performSuspending with the same flags, and their untyped results
        // are cast without checking. A query that returns another element type fails later, when
        // an element is used.
        val groups = performSuspending(
            profileDao.database, true, false, ProfileQuery(profileId, 25)
        ) as List<GroupEntity>
        val channels = performSuspending(
            profileDao.database, true, false, ChannelsQuery(profileId, 1)
        ) as List<ChannelState>
        val entries = LinkedHashMap<String, JsonNode>()
        entries["v"] = JsonValues.number(1)
        val jsonGroups = ArrayList<JsonNode>()
        // Each group always gets "n". "c" and "h" are written only when they are true, and "p"
        // only when a position exists. Example: a collapsed, visible group at position 3 gives n,
        // c true and p 3, with no h.
        for (groupEntity in groups) {
            val builder = JsonBuilder()
            builder.put(JsonValues.string(groupEntity.name), "n")
            if (groupEntity.collapsed) {
                JsonBuilders.putBoolean(builder, "c", true)
            }
            if (groupEntity.hidden) {
                JsonBuilders.putBoolean(builder, "h", true)
            }
            val position = groupEntity.position
            if (position != null) {
                builder.put(JsonValues.number(position.toInt()), "p")
            }
            jsonGroups.add(builder.build())
        }
        entries["g"] = JsonList(jsonGroups)
        val jsonChannels = ArrayList<JsonNode>()
        for (channel in channels) {
            // Each channel is written through a fresh ChannelSlot into its own builder, so no
            // state carries over between channels.
            val writer: JsonWriter = ChannelSlot(channel, 17)
            val builder = JsonBuilder()
            writer.writeTo(builder)
            jsonChannels.add(builder.build())
        }
        entries["c"] = JsonList(jsonChannels)
        return JsonMap(entries)
    }

    /**
     * Wraps the DAO, profile id and payload in an UploadRequest, then runs it through
     * TransactionRunner inside a TransactionBlock on the same database.
     */
    suspend fun uploadPayload(db: FoxDb, profileId: Long, payload: JsonMap) {
        val profileDao = db.profileDao()
        val upload = UploadRequest(profileDao, profileId, payload, null)
        TransactionRunner.runInTransaction(db, TransactionBlock(db, upload, null, 4))
    }

    /**
     * A NullPointerException thrown by getAllByName is turned into an UnknownHostException that
     * keeps the original as its cause. Callers therefore only need to handle the usual lookup
     * failure.
     */
    override fun lookup(hostname: String): List<InetAddress> =
        try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                .also { it.initCause(e) }
        }

    /**
     * Kind 21 (SUCCESS) prints "{}". Every other kind keeps the default class-and-hash form.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            21 -> "{}"
            else -> super.toString()
        }
    }

    /**
     * Each call makes a new task that shares Client.dispatcher and uses this instance as its
     * resolver.
     */
    override fun createTask(config: HostConfig): DnsResolveTask = DnsResolveTask(
        Client.dispatcher,
        this,
        config
    )

    // SuspendingCall is buildSyncPayload's frame (the profile DAO, the groups read, the profile id)
    // and resumes the call under this name.
    @Suppress("UNCHECKED_CAST")
    fun restore(db: FoxDb?, profileId: Long, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (Backups::buildSyncPayload as Function4<Backups, FoxDb?, Long, kotlin.coroutines.Continuation<Any?>, Any?>)(this, db, profileId, continuation)

    /**
     * Holds the shared instances and constants. Several fields hold the same ComposeNodes value
     * under different names.
     */
    companion object {
        // settings (SettingsSectionContent, SettingsSectionContent2, SettingsScreenLambda): the
        // alignments and node setters of their layout nodes under the names they read.
        @JvmField val start: HorizontalAlignment = ComposeNodes.ALIGN_START
        // startAlignment, z and start all read ComposeNodes.ALIGN_START once, when the class is
        // initialised. Because they are vals, the aliases stay equal to one another.
        @JvmField val startAlignment: AlignmentBias = ComposeNodes.ALIGN_START
        @JvmField val z: AlignmentBias = ComposeNodes.ALIGN_START
        @JvmField val y: AlignmentBias = ComposeNodes.CENTER_VERTICALLY
        @JvmField val measurePolicySetter: NodeSetter = ComposeNodes.SET_MEASURE_POLICY
        @JvmField val localMapSetter: NodeSetter = ComposeNodes.SET_LOCAL_MAP
        @JvmField val keyHashSetter: NodeSetter = ComposeNodes.SET_KEY_HASH
        @JvmField val modifierSetter: NodeSetter = ComposeNodes.SET_MODIFIER
        @JvmField val setMeasurePolicy: NodeSetter = ComposeNodes.SET_MEASURE_POLICY
        @JvmField val setLocals: NodeSetter = ComposeNodes.SET_LOCAL_MAP
        @JvmField val setKeyHash: NodeSetter = ComposeNodes.SET_KEY_HASH
        @JvmField val setModifier: NodeSetter = ComposeNodes.SET_MODIFIER
        @JvmField val N: c10 = ComposeNodes.SET_MEASURE_POLICY
        @JvmField val M: c10 = ComposeNodes.SET_LOCAL_MAP
        @JvmField val O: c10 = ComposeNodes.SET_KEY_HASH
        @JvmField val L: c10 = ComposeNodes.SET_MODIFIER
        // account (SettingsScreenLambda2): the row's top alignment and the node setters under these names.
        @JvmField val TOP: AlignmentBias = ComposeNodes.ALIGN_TOP
        @JvmField val SET_MEASURE_POLICY: NodeSetter = ComposeNodes.SET_MEASURE_POLICY
        @JvmField val SET_LOCALS: NodeSetter = ComposeNodes.SET_LOCAL_MAP
        @JvmField val SET_KEY_HASH: NodeSetter = ComposeNodes.SET_KEY_HASH
        @JvmField val SET_MODIFIER: NodeSetter = ComposeNodes.SET_MODIFIER

        // Each pair is (horizontal, vertical) on a scale from -1 to 1, where -1 means start or
        // top, 0 means center and 1 means end or bottom, giving the nine grid positions.
        @JvmField val TOP_START: AlignmentBias = AlignmentBias(-1f, -1f)
        @JvmField val TOP_CENTER: AlignmentBias = AlignmentBias(0f, -1f)
        @JvmField val TOP_END: AlignmentBias = AlignmentBias(1f, -1f)
        @JvmField val CENTER_START: AlignmentBias = AlignmentBias(-1f, 0f)
        @JvmField val CENTER: AlignmentBias = AlignmentBias(0f, 0f)
        @JvmField val CENTER_END: AlignmentBias = AlignmentBias(1f, 0f)
        @JvmField val BOTTOM_START: AlignmentBias = AlignmentBias(-1f, 1f)
        @JvmField val BOTTOM_CENTER: AlignmentBias = AlignmentBias(0f, 1f)
        @JvmField val BOTTOM_END: AlignmentBias = AlignmentBias(1f, 1f)

        /**
         * A horizontal 1-D alignment line positioned on the left edge of the content.
         */
        @JvmField val START_BIAS: HorizontalBias = HorizontalBias(-1f)

        /**
         * A horizontal 1-D alignment line positioned on the horizontal center of the content.
         */
        @JvmField val CENTER_HORIZONTAL_BIAS: HorizontalBias = HorizontalBias(0f)

        /**
         * A vertical 1-D alignment line positioned on the top edge of the content.
         */
        @JvmField val TOP_BIAS: VerticalBias = VerticalBias(-1f)

        /**
         * A vertical 1-D alignment line positioned on the vertical center of the content.
         */
        @JvmField val CENTER_VERTICAL_BIAS: VerticalBias = VerticalBias(0f)

        // Of these kinds, only 2, 3 and 4 get their own display bounds branch, and every other
        // kind here takes the reflective getBounds path. UNIT, kind 4, is also the fallback target
        // of that path.
        @JvmField val TEXT_MATCH: Backups = Backups(1)
        @JvmField val UNIT_SCALE: Backups = Backups(2)
        @JvmField val IS_NEGATIVE: Backups = Backups(3)
        @JvmField val UNIT: Backups = Backups(4)
        @JvmField val VALUE: Backups = Backups(5)
        @JvmField val ONE: Backups = Backups(6)
        @JvmField val HANDLER_15: MergedHandler = MergedHandler(15)
        @JvmField val NAME: Backups = Backups(8)
        @JvmField val POSITION: Backups = Backups(9)
        @JvmField val CALLBACK_18: MergedCallback = MergedCallback(18)
        @JvmField val OPTION_0: MergedOption = MergedOption(0)
        @JvmField val OPTION_1: MergedOption = MergedOption(1)
        @JvmField val OPTION_2: MergedOption = MergedOption(2)
        @JvmField val OPTION_3: MergedOption = MergedOption(3)
        @JvmField val FUNCTION_28: MergedFunction = MergedFunction(28)
        @JvmField val VISIBLE: Backups = Backups(10)
        @JvmField val VALUE_0: MergedValue = MergedValue(0)
        @JvmField val VALUE_1: MergedValue = MergedValue(1)
        @JvmField val VALUE_2: MergedValue = MergedValue(2)
        @JvmField val SELECTOR_POSITION: Backups = Backups(12)
        @JvmField val T1: Backups = Backups(13)
        @JvmField val PRIMARY: Backups = Backups(14)
        @JvmField val A1: Backups = Backups(15)
        @JvmField val WIDTH: Backups = Backups(16)
        @JvmField val HEIGHT: Backups = Backups(17)
        @JvmField val Z_INDEX: Backups = Backups(18)
        @JvmField val THE_OBJECT: Backups = Backups(19)
        @JvmField val THE_ID: Backups = Backups(20)
        @JvmField val LAYOUT_DIRECTION_LTR: LayoutDirection = LayoutDirection.Ltr
        // A fixed density with both of its values set to 1, returned by getDensity.
        @JvmField val UNIT_DENSITY: FixedDensity = FixedDensity(1f, 1f)
        @JvmField val SUCCESS: Backups = Backups(21)
        @JvmField val KIND_22: Backups = Backups(22)
        @JvmField val KIND_23: Backups = Backups(23)
        @JvmField val UNSET_RECT: Backups = Backups(24)
        // All four edge values are NaN.
        @JvmField val UNSPECIFIED_EDGES: EdgeValues = EdgeValues(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val UNSET_NAME: Backups = Backups(26)
        @JvmField val ERROR: Backups = Backups(28)
        @JvmField val EXCEPTION: Backups = Backups(29)

        // Copies stored channel settings onto the channels whose url hash matches their key.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun syncRecords(db: FoxDb, profileId: Long) {
            // Every read and write below runs through DbUtils.performBlocking on the profile DAO's
            // database, so this must not run where blocking is forbidden.
            val database = db.profileDao().database
            val settings = DbUtils.performBlocking(
                database, true, false, ProfileQuery(profileId, 27)
            ) as List<ChannelState>
            // If two stored settings share a urlHash, associateBy keeps the last one in query
            // order.
            val byKey = settings.associateBy { it.urlHash }
            // With no stored settings, nothing can match, so the channel rows are never queried.
            if (byKey.isEmpty()) {
                return
            }
            val rows = DbUtils.performBlocking(
                database, true, false, ProfileQuery(profileId, 26)
            ) as List<ChannelRow>
            for (channel in rows) {
                // The channel URL is hashed with sha1Hex, the same 16-character form used as the
                // key. Rows whose hash has no stored setting are skipped.
                val matching = byKey[sha1Hex(channel.url)] ?: continue
                val channelId = channel.id
                // One blocking write per matched channel copies enabled, label and order onto that
                // channel's id.
                DbUtils.performBlocking(
                    database, false, true,
                    ChannelSettingsUpdate(matching.enabled, matching.label, matching.order, channelId)
                )
            }
        }

        // Returns false for a missing key, a non-boolean value or a boolean false. Only a
        // primitive that reads as true gives true.
        @JvmStatic
        fun readBoolean(data: JsonMap, key: String): Boolean {
            val elem = data[key] ?: return false
            return JsonValues.booleanOrNull(JsonValues.primitive(elem)) == true
        }

        // Returns null for a missing key or a JSON null. Any other primitive is returned as its
        // content text.
        @JvmStatic
        fun getStringValue(data: JsonMap, key: String): String? {
            val elem = data[key] ?: return null
            return when (val p = JsonValues.primitive(elem)) {
                is JsonNullNode -> null
                else -> p.content()
            }
        }

        // Hashes the UTF-8 bytes with SHA-1, formats each byte through MergedFunction(26), joins
        // them with no separator, and keeps only the first 16 characters of the result.
        @JvmStatic
        fun sha1Hex(s: String): String {
            val digest = MessageDigest.getInstance("SHA-1")
            val bytes = digest.digest(s.toByteArray(Charsets.UTF_8))
            return bytes.joinToString("", transform = MergedFunction(26)).take(16)
        }

        @JvmStatic
        fun fetchSsoSession(context: Context): SsoResult {
            // Returns UnknownSession when the companion package is missing, is signed differently,
            // refuses the call or sends back no response. Only a non-null response is parsed.
            val deviceName = SsoUtil.deviceName()
            val pm = context.packageManager
            try {
                // getPackageInfo is called only to test that the package is installed. A missing
                // package throws NameNotFoundException, which is caught below.
                pm.getPackageInfo("example.foxstore", 0)
                // Both packages must be signed with the same certificate.
                val matchState = pm.checkSignatures(context.packageName, "example.foxstore")
                if (matchState != PackageManager.SIGNATURE_MATCH) {
                    return UnknownSession
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return UnknownSession
            }
            // ── Exchange ───────────────────────────
            val args = Bundle().apply {
                putString("client_id", context.packageName)
                putString("device_name", deviceName)
            }
            // The provider call sends this app's package name as client_id, together with the
            // device name. SecurityException and IllegalArgumentException from the call both give
            // UnknownSession.
            val response: Bundle? = try {
                context.contentResolver.call(
                    SsoUtil.SSO_URI,
                    "exchange",
                    context.packageName,
                    args
                )
            } catch (e: SecurityException) {
                return UnknownSession
            } catch (e: IllegalArgumentException) {
                return UnknownSession
            }
            if (response == null) return UnknownSession
            // ── Antwort parsieren ──────────────────────────────────────────────────────
            val success = response.getBoolean("ok")
            // On success only access_token is required, and a missing one gives
            // ServerError("server", ...). The refresh token and session id default to "",
            // expires_in defaults to 3600, and refresh_expires_in defaults to 30 × 24 × 3600 =
            // 2,592,000, which is 30 days in seconds.
            if (success) {
                val accessToken = response.getString("access_token")
                    ?: return ServerError("server", "Leere Antwort")
                val refreshToken = response.getString("refresh_token") ?: ""
                val expiresIn = response.getLong("expires_in", 3600L)
                val refreshExpiresIn = response.getLong("refresh_expires_in", 30L * 24 * 3600L)
                val sessionId = response.getString("session_id") ?: ""
                return SessionResult(
                    SsoTokens(expiresIn, refreshExpiresIn, accessToken, refreshToken, sessionId)
                )
            }
            // Fehler vom Server-App
            val error = response.getString("error") ?: "server"
            // The error code defaults to "server" when it is absent. "not_logged_in" maps to
            // NotLoggedIn, and any other code becomes a ServerError with the server's message or a
            // fixed fallback text.
            if (error == "not_logged_in") return NotLoggedIn
            val message = response.getString("message") ?: "SSO fehlgeschlagen"
            return ServerError(error, message)
        }
    }
}
