/*
 * Builds Android typefaces through an abstract base whose subclasses supply the font factories,
 * and also carries a companion object of unrelated static helpers. The base class checks a byte
 * buffer's shape before handing it to createFromByteBufferInternal, and turns a font resource into
 * a Typeface by copying it to a temporary file. The companion covers traversal of a composition
 * slot table and a modifier-node chain, layout bounds mapped into window space, overflow-aware
 * long arithmetic, rounding division and gcd, subtitle cue text sizing, timeouts for suspend
 * blocks, and image-request failure results. It also holds a streaming programme-guide XML parser
 * that batches rows into a database through a caller-supplied collector. The helpers keep no
 * companion state, so each works only on its arguments.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.View
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import site.pk187.foxplayer.R

/**
 * Subclasses must implement the three abstract factories; createFromFontInfoWithFallback throws
 * unless a subclass overrides it.
 */
abstract class FontTypefaceLoader {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(flag: Int)

    open fun createFromByteBuffer(source: FontBuffer): FontResult? {
        val byteBuffer = source.buffer
        // The check requires the buffer to sit at position 0 and be backed by an accessible array
        // at offset 0, so the backing array is the whole font data when the subclass receives it.
        Checks.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return createFromByteBufferInternal(source, byteBuffer)
    }

    open fun createFromResourceFile(
        context: Context,
        resources: Resources,
        name: String,
    ): Typeface? {
        // If no temporary file can be obtained, null is returned before the resources are read.
        val tempFile: File = CompatUtils.getTempFile(context) ?: return null
        try {
            // A failed copy also yields null; the typeface is loaded from the copied file's path,
            // not from the resource stream.
            if (!CompatUtils.copyToFile(tempFile, resources, R.font.roboto_medium_numbers)) {
                return null
            }
            return Typeface.createFromFile(tempFile.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            // This runs on every exit path, including both early returns, so the temporary file is
            // removed whatever the outcome.
            tempFile.delete()
        }
    }

    open fun createFromFontInfoWithFallback(
        context: Context?,
        list: List<*>?,
    ): Typeface? {
        // The base implementation rejects every call, so this path can be used only through a
        // subclass that overrides it.
        throw IllegalStateException(
            "createFromFontInfoWithFallback must only be called on API 29+"
        )
    }

    /**
     * Called only from createFromByteBuffer after the buffer check, with the same buffer that was
     * read from source.
     */
    abstract fun createFromByteBufferInternal(
        source: FontBuffer,
        buffer: ByteBuffer,
    ): FontResult

    abstract fun createFromFontFamilies(
        context: Context,
        fonts: Array<FontEntry>,
    ): Typeface

    abstract fun createFromFontInfo(
        context: Context,
        fontInfo: FontFamilyEntry,
        resources: Resources,
    ): Typeface

    companion object {
        /**
         * Closes groups in the writer until targetIndex lies strictly between the current parent
         * and that group's end, or both are 0. Each pass skips the rest of the current group,
         * calls visitor.up() when the parent being closed is a node so the applier moves out with
         * it, then ends the group. Example: parent 5, group end 12, target 20 is outside, so one
         * level is closed and the test repeats.
         */
        @JvmStatic
        fun advanceUntil(
            reader: SlotTableWriter,
            visitor: NodeApplier,
            targetIndex: Int,
        ) {
            while (true) {
                val parentIndex = reader.parent
                if (targetIndex > parentIndex && targetIndex < reader.currentGroupEnd ||
                    parentIndex == 0 && targetIndex == 0
                ) {
                    return
                }
                reader.skipToGroupEnd()
                if (reader.isNode(reader.parent)) {
                    visitor.up()
                }
                reader.endGroup()
            }
        }

        @JvmStatic
        fun createDataStoreDelegate(name: String): DataStoreDelegate {
            // Every call builds a new scope from the IO scheduler instance combined with a
            // supervisor job, so delegates never share a scope.
            val migrations = MigrationsProducer(25.toByte())
            val scope = FileUtils.createScope(
                ContextUtils.plus(IoScheduler.instance, CompatUtils.supervisorJob()),
            )
            return DataStoreDelegate(name, migrations, scope)
        }

        @JvmStatic
        fun removeTextSizes(builder: CueBuilder) {
            // The size is marked as unset with -Float.MAX_VALUE, the same value scaleSize passes
            // through unchanged, and the size type is reset to Int.MIN_VALUE.
            builder.textSize = -3.4028235E38f
            builder.textSizeType = Int.MIN_VALUE
            var text = builder.text
            if (text is Spanned) {
                // Removing spans needs a mutable Spannable, so a read-only Spanned is copied into
                // a SpannableString and written back to the builder, and the bitmap is cleared
                // with it.
                if (text !is Spannable) {
                    text = SpannableString.valueOf(text)
                    builder.text = text
                    builder.bitmap = null
                }
                val spannable = text as Spannable
                val length = spannable.length
                // getSpans returns an array, so removing spans during the loop does not disturb
                // it; only absolute and relative size spans are removed and other styling stays.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun scaleSize(
            sizeType: Int,
            value: Float,
            rawHeight: Int,
            paddedHeight: Int,
        ): Float {
            var offset: Int
            // An unset value passes through. Type 0 scales by paddedHeight, type 1 by rawHeight,
            // type 2 returns the value as is, and any other type yields the unset marker. Example:
            // type 0, value 0.05, paddedHeight 1000 gives 50.0.
            if (value == -3.4028235E38f)
                return value
            if (sizeType == 0)
                offset = paddedHeight
            else if (sizeType == 1)
                offset = rawHeight
            else if (sizeType == 2)
                return value
            else
                return -3.4028235E38f
            return value * offset
        }

        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Counts leading zeros of each operand and of its complement; the sum tells how many
            // bits the product can need, and above 65 the product cannot overflow, so the plain
            // product is returned.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
                java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) +
                java.lang.Long.numberOfLeadingZeros(b.inv())
            if (leadingZeros > 65) {
                return a * b
            }
            // Long.MAX_VALUE, or Long.MIN_VALUE when the signs differ
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // Fewer than 64 zeros means the product overflows, as does MIN_VALUE times a negative,
            // so both go straight to limit; at 64 or 65 the product is computed and checked by
            // dividing back. Example: a = 2^40, b = 2^30 gives 23 + 0 + 33 + 0 = 56 zeros, so
            // Long.MAX_VALUE is returned.
            if (!(leadingZeros < 64 || (b == Long.MIN_VALUE && a < 0L))) {
                val result = a * b
                // a == 0 keeps the division from running on zero, and result / a == b confirms the
                // product did not wrap.
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        @JvmStatic
        fun setupTimeout(job: TimeoutJob, block: SuspendBlock): Any? {
            // Schedules job to fire after job.time through the delay support of the caller's
            // context, then registers a DisposeHandler wrapping that handle on job's completion,
            // so a block that finishes first removes its pending timeout. The result of
            // UndispatchedStart.startUndispatched is returned as is.
            val handle = DelayUtils.delayOf(job.continuation.context).invokeOnTimeout(job.time, job, job.context)
            JobHandlers.invokeOnCompletion(job, true, DisposeHandler(handle))
            return UndispatchedStart.startUndispatched(job, false, job, block)
        }

        @JvmStatic
        suspend fun runWithTimeoutOrNull(timeMillis: Long, block: SuspendBlock): Any? {
            // A non-positive time returns null at once, without running block.
            if (timeMillis <= 0L) {
                return null
            }
            var timeoutJob: TimeoutJob? = null
            try {
                // The job is stored before setup so the catch below can tell whether this call's
                // own timeout fired.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val job = TimeoutJob(timeMillis, continuation)
                    timeoutJob = job
                    setupTimeout(job, block)
                }
            } catch (e: TimeoutCancellation) {
                // A TimeoutCancellation from any other job is rethrown; only the one raised for
                // this call's job becomes a null result.
                if (e.coroutine !== timeoutJob) {
                    throw e
                }
                return null
            }
        }

        @JvmStatic
        fun errorResult(request: LoadRequest, throwable: Throwable): FailureResult {
            // Missing data tries the request's fallback, then the defaults' fallback, then the
            // error factories in the same request-then-defaults order; any other failure uses only
            // the error factories. The image stays null if every factory returns null.
            val image = if (throwable is NullDataException) {
                request.fallbackFactory.create(request)
                    ?: request.defaults.fallbackFactory.create(request)
                    ?: request.errorFactory.create(request)
                    ?: request.defaults.errorFactory.create(request)
            } else {
                request.errorFactory.create(request)
                    ?: request.defaults.errorFactory.create(request)
            }
            return FailureResult(image, request, throwable)
        }

        @JvmStatic
        fun renderContent(
            item: ComposableContent,
            composer: Composer,
            changed: Int,
        ) {
            // Restartable group: the two low bits of changed decide, through shouldExecute,
            // whether the body runs or the group is skipped.
            composer.startRestartGroup(-709502251)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val status: ItemStyle = LocalRegistries.saveableRegistry
                // Reads the saveable registry local; the same local is provided again below with
                // the new restorable state, so the content sees that state.
                val theme = composer.consume(status) as StateRegistry
                composer.startReplaceGroup(1967007413)
                var cached = composer.rememberedValue()
                // Sentinel.empty marks a slot that was never written, so the factory is created
                // once and then reused on later executions.
                if (cached === Sentinel.empty) {
                    cached = DefaultFactories(6.toByte())
                    composer.updateRememberedValue(cached)
                }
                val textColor =
                    RuntimeUtils.rememberSaveable(
                        arrayOf<Any?>(),
                        SaveableHolder.saver,
                        cached as Action,
                        composer,
                        384,
                    ) as SaveableHolder
                // The parent registry is reassigned on every execution, not only when the holder
                // is first created, so it follows the current local value.
                textColor.parentRegistry = composer.consume(status) as StateRegistry
                composer.end(false)
                val keys = arrayOf<Any?>(theme)
                val builderCached = SaverLambdas(11.toByte())
                val itemCombo = RegistryLambda(theme, textColor, 28.toByte())
                val colorCombo = StateSaver(builderCached, itemCombo)
                // Either input changing, or an empty slot, rebuilds the factory; the
                // non-short-circuit or makes both changed calls run every time.
                val changedState = composer.changed(theme) or composer.changed(textColor)
                var factory = composer.rememberedValue()
                if (changedState || factory === Sentinel.empty) {
                    factory = SwitchTask(theme, textColor, 0.toByte())
                    composer.updateRememberedValue(factory)
                }
                val textDataItem =
                    RuntimeUtils.rememberSaveable(
                        keys,
                        colorCombo,
                        factory as Action,
                        composer,
                        0,
                    ) as RestorableState
                // Provides the restorable state under the same local read above and renders item's
                // content inside that scope.
                MetadataKeys.provide(
                    status.provides(textDataItem),
                    CoroutineBuilders.composableLambda(-412824043, ContentLambda(item, textDataItem, 12.toByte()), composer),
                    composer,
                    56,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures item and changed so this group can be run again later
                // with the same arguments.
                scope.updateBlock = RestartLambda(item, changed)
            }
        }

        @JvmStatic
        fun findLayoutNode(element: LayoutTreeNode, forChild: Boolean): SemanticsTreeNode {
            // Searches the element's modifier chain from its head for the first node with kind bit
            // 8 that is a SemanticsModifier, looking depth-first through delegating nodes on the
            // way.
            var searchResult: ModifierNode? = null
            var current: ModifierNode? = element.nodes.head
            val masterSet = current!!.aggregateChildKindSet

            // The head's aggregate set covers the whole chain, so when bit 8 is absent there the
            // chain is not walked at all.
            if ((masterSet and 8) != 0) {
                outer@ while (current != null) {
                    if ((current.kindSet and 8) != 0) {
                        var singleMatch: ModifierNode? = current
                        var branch: NodeStack? = null
                        while (singleMatch != null) {
                            if (singleMatch is SemanticsModifier) {
                                searchResult = singleMatch
                                break@outer
                            } else if (
                                (singleMatch.kindSet and 8) != 0 &&
                                    (singleMatch is DelegatingModifierNode)
                            ) {
                                var delegate: ModifierNode? =
                                    (singleMatch as DelegatingModifierNode).delegate
                                var delegateMask = 0
                                // Counts matching delegates: the first stays in singleMatch so
                                // plain chains need no stack, and on a second match both are moved
                                // onto a NodeStack of capacity 16.
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        delegateMask++
                                        if (delegateMask == 1) {
                                            singleMatch = delegate
                                        } else {
                                            if (branch == null) {
                                                branch =
                                                    NodeStack(
                                                        arrayOfNulls<ModifierNode>(16),
                                                    )
                                            }
                                            if (singleMatch != null) {
                                                branch.add(singleMatch)
                                                singleMatch = null
                                            }
                                            branch.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // Exactly one matching delegate: the loop continues with it
                                // without popping.
                                if (delegateMask == 1) {
                                    continue
                                }
                            }
                            // No match or several matches: FileUtils.popOrNull supplies the next
                            // pending node from branch; a null result ends the scan of this node.
                            singleMatch = FileUtils.popOrNull(branch)
                        }
                    }
                    // Stops once no later node in the chain carries bit 8.
                    if ((current.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    current = current.child
                }
            }

            val semanticsModifier = searchResult as SemanticsModifier
            // The first match found wins; its node becomes the tree node, with the element's
            // collapsed config or a new SemanticsSettings when there is none.
            return SemanticsTreeNode(
                (semanticsModifier as ModifierNode).node,
                forChild,
                element,
                element.collapsedConfig() ?: SemanticsSettings(),
            )
        }

        @JvmStatic
        fun setScopeOwner(
            groups: SlotTableWriter,
            identifiers: List<SlotAnchor>,
            owner: ScopeOwner,
        ) {
            // For each anchor, resolves its current group index, then reads that group's first
            // slot only if the group has data, meaning its slot start lies before the next group's
            // data start. Only a ScopeUpdate found there gets the new owner. Example: start 10 and
            // nextStart 10 means no slots, so Sentinel.empty is used and skipped.
            if (identifiers.isNotEmpty()) {
                for (index in identifiers.indices) {
                    val groupIndex = groups.anchorIndex(identifiers[index])
                    val start = groups.slotIndex(groups.groupIndexToAddress(groupIndex), groups.groups)
                    val nextStart =
                        groups.dataIndex(groups.groupIndexToAddress(groupIndex + 1), groups.groups)
                    val dataIndex =
                        if (start < nextStart) {
                            val dataIndexesSlot = groups.slotAddress(start)
                            groups.slots[dataIndexesSlot]
                        } else {
                            Sentinel.empty
                        }
                    (dataIndex as? ScopeUpdate)?.owner = owner
                }
            }
        }

        @JvmStatic
        fun getLocalBounds(element: NodeCoordinates): Bounds {
            val parent: NodeCoordinates? = element.parentCoordinates()
            // With a parent, the parent's bounding box of the element is used; a root uses its own
            // size, width in the high 32 bits and height in the low 32. Example: size
            // 0x0000006400000032 gives 100 by 50.
            return if (parent != null) {
                parent.boundingBoxOf(element, true)
            } else {
                Bounds(
                    0.0f,
                    0.0f,
                    (element.size() shr 32).toInt().toFloat(),
                    (element.size() and 0xFFFFFFFF).toInt().toFloat(),
                )
            }
        }

        @JvmStatic
        fun getClippedBounds(element: NodeCoordinates, includeDescendants: Boolean): Bounds {
            // Measures the element in root coordinates, then maps its four corners to window space
            // and returns the box enclosing them, so the result covers the corners whatever the
            // transform does.
            val rootNode = findRootNode(element)
            val rootWidth =
                (rootNode.size() shr 32).toInt()
                    .toFloat()
            val rootHeight =
                (rootNode.size() and 0xFFFFFFFF).toInt()
                    .toFloat()
            val boundsMap = rootNode.boundingBoxOf(element, includeDescendants)
            var left = boundsMap.left
            // Clamping each edge to 0..root size happens only when includeDescendants is true, the
            // same flag given to boundingBoxOf.
            if (includeDescendants) {
                if (left < 0.0f)
                    left = 0.0f
                if (left > rootWidth)
                    left = rootWidth
            }
            var top = boundsMap.top
            if (includeDescendants) {
                if (top < 0.0f)
                    top = 0.0f
                if (top > rootHeight)
                    top = rootHeight
            }
            var right = boundsMap.right
            if (includeDescendants) {
                if (right < 0.0f)
                    right = 0.0f
                if (right > rootWidth)
                    right = rootWidth
            }
            var bottom = boundsMap.bottom
            if (includeDescendants) {
                if (bottom < 0.0f)
                    bottom = 0.0f
                if (bottom > rootHeight)
                    bottom = rootHeight
            }
            // Zero width or height returns the empty bounds before any mapping, for example when
            // left and right are both clamped to rootWidth.
            if (left == right || top == bottom)
                return Bounds.empty
            // Each corner is packed as float bits, x high and y low, for localToWindow: top-left,
            // top-right, bottom-right, then bottom-left.
            var packed1 =
                (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFF)
            var packed2 =
                (right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFF)
            var packed3 =
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFF)
            val leftApprox = left.toRawBits().toLong()
            val bottomApprox = bottom.toRawBits().toLong()
            val packed4 = bottomApprox and 0xFFFFFFFF
            var packed5 = (leftApprox shl 32) or packed4

            packed1 = rootNode.localToWindow(packed1)
            packed2 = rootNode.localToWindow(packed2)
            packed3 = rootNode.localToWindow(packed3)
            packed5 = rootNode.localToWindow(packed5)

            val px1 = Float.fromBits((packed1 shr 32).toInt())
            val py1 = Float.fromBits(packed1.toInt())
            val px2 = Float.fromBits((packed2 shr 32).toInt())
            val py2 = Float.fromBits(packed2.toInt())
            val px3 = Float.fromBits((packed3 shr 32).toInt())
            val py3 = Float.fromBits(packed3.toInt())
            val px4 = Float.fromBits((packed5 shr 32).toInt())
            val py4 = Float.fromBits(packed5.toInt())

            // Minimum and maximum over all four mapped corners give the axis-aligned result.
            val minX = minOf(px1, px2, px3, px4)
            val minY = minOf(py1, py2, py3, py4)
            val maxX = maxOf(px1, px2, px3, px4)
            val maxY = maxOf(py1, py2, py3, py4)

            return Bounds(minX, minY, maxX, maxY)
        }

        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // Overflow is possible only when a and b share a sign and the result's sign differs
            // from a's. Example: Long.MAX_VALUE + 1 wraps to MIN_VALUE; a xor b is non-negative
            // and a xor result is negative, so it throws.
            if (!((a xor b) < 0L || (a xor result) >= 0L)) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        @JvmStatic
        fun selectState(
            location: PagingLoadState,
            topLocation: PagingLoadState,
            bottomLocation: PagingLoadState,
            state: PagingLoadState?,
        ): PagingLoadState {
            var target: PagingLoadState = bottomLocation
            // A null state picks bottomLocation. When location is loading, state wins if it failed
            // or if topLocation and state are both idle, otherwise location is kept; any other
            // location returns state.
            if (state == null) {
                return bottomLocation
            }
            if (location is LoadingState) {
                if (
                    (topLocation is IdleState && state is IdleState)
                ) {
                    target = state
                } else if (state is FailedState) {
                    target = state
                } else {
                    target = location
                }
            } else {
                target = state
            }
            return target
        }

        @JvmStatic
        fun databaseBuilder(context: Context, klass: Class<*>, name: String): DatabaseBuilder? {
            // Blank names and the reserved in-memory name both go to Errors.illegalArgument, and
            // null is returned after that call.
            if (!StringUtils.isBlank(name)) {
                if (name != ":memory:") {
                    return DatabaseBuilder(context, klass, name)
                }
                Errors.illegalArgument("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                return null
            }
            Errors.illegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            return null
        }

        @JvmStatic
        fun divide(dividend: Long, divisor: Long, mode: RoundingMode): Long {
            // Kotlin division truncates toward zero, so an exact quotient needs no rounding and is
            // returned directly.
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient
            if (remainder == 0L) {
                return quotient
            }
            // sign of the exact result, as -1 or 1
            val signum = ((dividend xor divisor) shr 63).toInt() or 1
            // Decides whether to step the truncated quotient one further from zero, in the sign of
            // the exact result.
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // The remainder is non-zero on this path, so the check is always passed false.
                    RuntimeUtils.checkRoundingUnnecessary(remainder == 0L)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    // Compares |remainder| with |divisor| - |remainder|: positive means past
                    // halfway, zero means exactly half. Example: 7 / 2 in HALF_EVEN gives quotient
                    // 3, remainder 1, comparison 0; 3 is odd, so the result is 4, while 5 / 2
                    // keeps the even 2.
                    val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
                    if (comparison == 0L) {
                        mode == RoundingMode.HALF_UP ||
                            (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                    } else {
                        comparison > 0L
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) quotient + signum.toLong() else quotient
        }

        @JvmStatic
        fun findBestFont(fonts: Array<FontEntry>): FontEntry? {
            var best: FontEntry? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                // distance from regular weight, upright preferred on ties
                val score = Math.abs(font.weight - 400) * 2 + (if (font.italic) 1 else 0)
                // Only a strictly lower score replaces the best, so among equal scores the earlier
                // entry stays. Example: weight 500 upright scores 200 and weight 300 italic scores
                // 201, so 500 wins. An empty array gives null.
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }

        @JvmStatic
        fun findRootNode(element: NodeCoordinates): NodeCoordinates {
            // Climbs parentCoordinates to the top; if that is a NodeCoordinator, follows wrappedBy
            // outward to the outermost wrapper, and any other coordinates type is returned as
            // found.
            var current = element
            var parent = current.parentCoordinates()
            while (parent != null) {
                current = parent
                parent = current.parentCoordinates()
            }
            val coordinator = current as? NodeCoordinator ?: return current
            var root = coordinator
            var next = root.wrappedBy
            while (next != null) {
                root = next
                next = root.wrappedBy
            }
            return root
        }

        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            RuntimeUtils.checkNonNegative(a, "a")
            RuntimeUtils.checkNonNegative(b, "b")
            // gcd(0, b) is b and gcd(a, 0) is a, which also covers gcd(0, 0) = 0.
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // Factors of two are stripped from both values; their shared power, min(aTwos, bTwos),
            // is restored by the final shift.
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var x = a shr aTwos
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var y = b shr bTwos
            // binary gcd on the odd parts
            while (x != y) {
                val delta = x - y
                // minDeltaOrZero is delta when negative and 0 otherwise, computed without a
                // branch, so y becomes min(x, y) and x becomes |x - y| with its twos stripped, odd
                // again. Example: gcd(12, 18) has odd parts 3 and 9; delta -6 makes y 3 and x 3,
                // and 3 shl 1 gives 6.
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                y += minDeltaOrZero
                x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            return x shl Math.min(aTwos, bTwos)
        }

        @JvmStatic
        fun findViewModelStoreOwner(view: View): ModelStoreOwner? {
            // Walks from view up through its parents and returns the first owner stored in the
            // tag; the walk ends with null at the top or at a parent that is not a View.
            var current: View? = view
            while (current != null) {
                val owner =
                    current.getTag(
                        R.id.view_tree_view_model_store_owner,
                    ) as? ModelStoreOwner
                if (owner != null) {
                    return owner
                }
                val parent = ViewTreeUtils.parentOf(current)
                current = parent as? View
            }
            return null
        }

        @JvmStatic
        fun isNotStandard(event: Source): Boolean {
            val transportInfo = event.spec
            // True unless the spec's style kind is present and its KindCode has code 1; a null
            // spec, style or kind counts as not standard.
            val kindCode = transportInfo?.style?.kind?.let { rawType ->
                KindCode(rawType)
            }
            return !(kindCode != null && kindCode.code == 1)
        }

        @JvmStatic
        fun requireBundle(key: String, data: Bundle): Bundle? {
            // A missing bundle goes to Errors.illegalArgument, and null is returned after that
            // call.
            val value = data.getBundle(key)
            return value
                ?: run {
                    Errors.illegalArgument(
                        ((("No valid saved state was found for the key '" + key) + "'. It may be missing, null, or not of the expected type. ") +
                            "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."),
                    )
                    null
                }
        }

        @JvmStatic
        fun matchesKeyCode(keyCode: Int, event: KeyEvent): Boolean {
            // Only the high 32 bits of the packed key value are compared with keyCode.
            return (KeyEvents.getKey(event) shr 32).toInt() == keyCode
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseProgrammes(
            stream: FilterInputStream,
            nowMillis: Long,
            nowPlusDays: Long,
            channelHashes: HashSet<String>,
            collector: ProgrammeCollector,
        ) {
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            // With namespace processing off, tag and attribute names are matched exactly as
            // written.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // A null encoding leaves it to the parser to detect the encoding from the stream.
            parser.setInput(stream, null as String?)
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name ==
                    "programme"
                ) {
                    val channelId =
                        parser.getAttributeValue(null, "channel") ?:
                        ""
                    val startTime =
                        parseTimestamp(parser.getAttributeValue(null, "start"))
                    val endTime =
                        parseTimestamp(parser.getAttributeValue(null, "stop"))
                    // Keeps any programme that overlaps the window: it must end after nowMillis
                    // and start before nowPlusDays. Example: a programme from 10:00 to 11:00 with
                    // now at 10:30 passes.
                    val withinWindow =
                        endTime > nowMillis &&
                            startTime < nowPlusDays
                    val inList =
                        channelId in channelHashes
                    var found =
                        withinWindow && inList
                    var title = ""
                    var desc = ""
                    // depth counts open elements starting with the programme itself; the inner
                    // loop reads through its end tag, so the outer next() moves past it.
                    var depth = 1
                    while (depth > 0) {
                        val nextEvent = parser.next()
                        // Truncated input ends parsing at once; the programme in progress is
                        // dropped and rows already buffered stay in collector.buffer.
                        if (nextEvent == XmlPullParser.END_DOCUMENT) {
                            return
                        }
                        if (nextEvent == XmlPullParser.START_TAG) {
                            val childDepth = depth + 1
                            // Only direct children of a kept programme are read, and only the
                            // first title and desc; repeats and deeper elements are passed over by
                            // depth counting.
                            if (found && childDepth == 2) {
                                // nextText() consumes the element's end tag, so depth stays unchanged
                                when (parser.name) {
                                    "title" -> if (title.isEmpty()) {
                                        title = parser.nextText()
                                        continue
                                    }
                                    "desc" -> if (desc.isEmpty()) {
                                        desc = parser.nextText()
                                        continue
                                    }
                                }
                            }
                            depth = childDepth
                        } else if (nextEvent == XmlPullParser.END_TAG) {
                            depth--
                        }
                    }
                    if (found) {
                        // Every row is built with 0L as its first field, the collector's source id
                        // and the parsed times.
                        collector.buffer.add(
                            Program(
                                0L,
                                collector.source.id,
                                channelId,
                                startTime,
                                endTime,
                                title,
                                desc,
                            ),
                        )
                        collector.counter.value++
                        if (collector.buffer.size >= 2000) {
                            val xmltvSource =
                                collector.holder.value as ChannelSource
                            val closure =
                                InsertProgramsBlock(xmltvSource, collector.buffer, 0.toByte())
                            DatabaseUtils.performBlocking(xmltvSource.database, false, true, closure)
                            collector.buffer.clear()
                        }
                    }
                }
                // Advances past the programme's end tag or over any other event.
                event = parser.next()
            }
        }

        @JvmStatic
        fun parseTimestamp(raw: String?): Long {
            // Expects fourteen digits yyyyMMddHHmmss and an optional zone such as +0100; a null or
            // shorter string gives 0.
            if (raw == null || raw.length < 14) {
                return 0L
            }
            val year =
                parseDigits(0, 4, raw)
            val month =
                parseDigits(4, 6, raw)
            val day = parseDigits(6, 8, raw)
            val hour = parseDigits(8, 10, raw)
            val minute =
                parseDigits(10, 12, raw)
            val second =
                parseDigits(12, 14, raw)
            val tz =
                StringUtils.trim(raw.substring(14)).toString()
            var offsetMin = 0
            // The offset needs a sign and four digits hhmm and is turned into minutes. Example:
            // "-0530" gives -(5 * 60 + 30) = -330.
            if (
                tz.length >= 5 &&
                    (tz[0] == '+' || tz[0] == '-')
            ) {
                val tzHour =
                    ((tz[1] - '0') * 10 + (tz[2] - '0')) * 60 +
                        ((tz[3] - '0') * 10) +
                        (tz[4] - '0')
                offsetMin =
                    if (tz[0] == '-') -tzHour else tzHour
            }
            // days since 1970-01-01 from the civil date, years counted from March
            val adjustedYear = year - if (month <= 2) 1 else 0
            // Subtracting 399 first makes the division floor for negative years instead of
            // truncating.
            val era =
                (if (adjustedYear >= 0)
                    adjustedYear
                else
                    adjustedYear - 399) / 400
            val yearOfEra = adjustedYear - era * 400
            // Day index within a year that starts in March, so a leap day falls at its end.
            // Example: 2024-03-01 gives (0 + 2) / 5 + 1 - 1 = 0.
            val dayOfYear =
                (153 *
                    (month +
                        (if (month > 2) -3 else 9)) +
                    2) / 5 +
                    day -
                    1
            // Example: 1970-01-01 gives adjustedYear 1969, era 4, yearOfEra 369, dayOfYear 306, so
            // 584388 + 134685 + 92 - 3 + 306 - 719468 = 0.
            val daysFromEpoch =
                era.toLong() * 146097 +
                    (yearOfEra * 365L +
                        yearOfEra / 4 -
                        yearOfEra / 100 +
                        dayOfYear) -
                    719468L
            // Subtracting the offset gives UTC. Example: "20240101120000 +0100" yields 11:00 UTC
            // that day, in milliseconds.
            return (daysFromEpoch * 86400 + hour * 3600L +
                minute * 60L +
                second -
                offsetMin * 60L) * 1000L
        }

        @JvmStatic
        fun parseDigits(start: Int, end: Int, source: String): Int =
            (start until end).fold(0) { acc, i -> acc * 10 + (source[i] - '0') }
    }
}
