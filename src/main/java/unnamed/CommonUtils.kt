/*
 * Gathers unrelated static helpers in the companion of an abstract base, whose subclasses must
 * implement updateVisibility and may override the no-op onVisibilityChanged. The helpers cover
 * several areas: HTTP header lists stored as flat alternating name/value entries, checks on header
 * text and system properties, and restartable composer functions that track parameter changes in
 * bitmasks and cache objects in remembered slots. They also cover weighted linear measurement,
 * vector-group copying, text-selection slicing, packet timing and a line-by-line playlist parser
 * that feeds a PlaylistSink. State lives in the arguments the helpers receive, such as the
 * composer's slot table, a builder's entry list or the parser's pending per-entry variables.
 */
package unnamed

import android.graphics.Rect
import android.graphics.RectF
import android.text.Spanned
import java.io.BufferedReader
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.min

// Common base class and shared helpers.

abstract class CommonUtils {

    /**
     * No-op by default; subclasses may override it to react when visibility flips.
     */
    open fun onVisibilityChanged(v: Boolean) {}

    abstract fun updateVisibility(enabled: Boolean)

    companion object {

        @JvmStatic
        fun withInsetsOf(response: HttpResponse): HttpResponse {
            // Rebuilds the response through its builder, swapping the body for a ResponseBodyCopy
            // given only the original body's content type and length; the remaining fields are
            // whatever toBuilder carries over.
            return response.toBuilder().apply {
                val body = response.body
                this.body = ResponseBodyCopy(body.contentType(), body.contentLength())
            }.build()
        }

        @JvmStatic
        fun subtractClamped(a: Int, b: Int): Int {
            // Int.MAX_VALUE acts as an unbounded marker and is returned as is. Otherwise the
            // difference is floored at zero: (5, 8) gives 0 and (8, 5) gives 3.
            if (a == Int.MAX_VALUE) return a
            val diff = a - b
            return if (diff < 0) 0 else diff
        }

        @JvmStatic
        fun getLongProperty(key: String, default: Long, min: Long, max: Long): Long {
            SystemProps.availableProcessors
            // A SecurityException while reading the property is treated like an absent property,
            // which returns the default without range-checking it.
            val raw = try { System.getProperty(key) } catch (e: SecurityException) { null }
            if (raw == null) return default
            // A value that is not a long throws instead of falling back to the default, and so
            // does one outside the inclusive range min..max.
            val parsed = Strings.toLongOrNull(raw)
                ?: throw IllegalStateException("System property '$key' has unrecognized value '$raw'")
            if (parsed < min || parsed > max) {
                throw IllegalStateException("System property '$key' should be in range $min..$max, but is '$parsed'")
            }
            return parsed
        }

        // Bit 8 of defaultsMask selects Int.MAX_VALUE as the upper bound.
        @JvmStatic
        fun getIntProperty(default: Int, defaultsMask: Int, key: String): Int {
            // The accepted range always starts at 1. Both possible upper bounds fit in an Int, so
            // toInt() keeps the parsed value exactly. Example: mask 9 allows values up to
            // Int.MAX_VALUE, while mask 1 caps them at 2097150.
            return getLongProperty(
                key,
                default.toLong(),
                1L,
                if ((defaultsMask and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L,
            ).toInt()
        }

        @JvmStatic
        fun throwMissingFields(expectedMask: Int, descriptor: SerialTypeDescriptor): Nothing {
            val missing = mutableListOf<String>()
            // Each set bit in mask maps to element index i of the descriptor; an unset element is
            // missing unless the descriptor marks it optional.
            var mask = expectedMask.inv()
            // One bit is consumed per element from the least significant end, and ushr feeds in
            // zeros, so elements past index 31 are never reported. Example: expectedMask 0b101
            // with three required elements inverts to ...010, so only element 1 lands in missing.
            for (i in 0 until descriptor.elementsCount) {
                if ((mask and 1) != 0 && !descriptor.isElementOptional(i)) missing.add(descriptor.getElementName(i))
                mask = mask ushr 1
            }
            val typeName = descriptor.serialName
            // The message uses singular wording when exactly one name is missing; the name list
            // and the serial name also travel in the exception itself.
            throw MissingSerialFieldsException(
                if (missing.size == 1) "Field '${missing[0]}' is required for type with serial name '$typeName', but it was missing"
                else "Fields $missing are required for type with serial name '$typeName', but they were missing",
                null,
                missing,
                typeName,
            )
        }

        // These converters copy the four edges field by field between the app's rectangle types
        // and Android's Rect/RectF, with no rounding or normalisation.
        @JvmStatic
        fun toAndroidRect(r: IntBounds): Rect = r.run { Rect(left, top, right, bottom) }

        @JvmStatic
        fun toAndroidRectF(r: FloatRect): RectF = r.run { RectF(left, top, right, bottom) }

        @JvmStatic
        fun fromAndroidRectF(r: RectF): FloatRect = r.run { FloatRect(left, top, right, bottom) }

        // Each parameter owns a pair of bits in changed/dirty: showing 6, value 48, content 384
        // and slot 3072. When the caller left a pair at zero, the code fills in 'changed' (4, 32,
        // 2048) or 'same' (2, 16, 1024) by comparing instances, then keeps a LifecycleEffectScope
        // in a remembered slot and hands off to composeInner.
        @JvmStatic
        fun ContentWrapper(
            showing: Boolean?,
            value: Any?,
            content: LifecycleHost,
            slot: ContentSlot,
            composer: ComposerState,
            changed: Int,
        ) {
            composer.startRestartGroup(696924721)
            var dirty = changed
            if ((changed and 6) == 0) dirty = dirty or if (composer.changedInstance(showing)) 4 else 2
            if ((changed and 48) == 0) dirty = dirty or if (composer.changedInstance(value)) 32 else 16
            // Content is not compared here; its pair is always marked 'same' (128), because the
            // value actually used is read from the composition local below.
            if ((changed and 384) == 0) dirty = dirty or 128
            if ((changed and 3072) == 0) dirty = dirty or if (composer.changedInstance(slot)) 2048 else 1024

            var block = content
            // 1170 is the sum of the 'same' flags 2, 16, 128 and 1024, and 1171 adds bit 1. The
            // second argument is therefore false only when all four parameters report unchanged
            // and bit 1 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 1171) != 1170)) {
                composer.startDefaults()
                // When bit 1 of changed is set and the composer reports valid defaults, the
                // defaults group is skipped and the passed content is kept. Otherwise content is
                // replaced by the owner read from LifecycleLocals.LOCAL_OWNER.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    block = composer.consume(LifecycleLocals.LOCAL_OWNER) as LifecycleHost
                }
                // Clears content's bit pair (0x380) so it does not leak into the bits forwarded to
                // composeInner.
                val innerDirty = dirty and 0x380.inv()
                composer.endDefaults()
                // The scope is rebuilt when showing, value or the resolved owner changed, or on
                // first use when the slot holds ComposerDefaults.EMPTY, so a new owner yields a
                // scope over its own lifecycle.
                val keysChanged = composer.changed(showing) or composer.changed(value) or composer.changed(block)
                var scope = composer.rememberedValue()
                if (keysChanged || scope === ComposerDefaults.EMPTY) {
                    scope = LifecycleEffectScope(block.lifecycle())
                    composer.updateRememberedValue(scope)
                }
                // Shifting right by 3 moves slot's pair from 1024/2048 down to 128/256, where
                // composeInner reads its third parameter; for example, a changed slot (2048)
                // arrives as 256. The mask zeroes the other pairs, so composeInner recomputes them
                // itself.
                composeInner(block, scope as LifecycleEffectScope, slot, composer, innerDirty shr 3 and 0x380)
            } else {
                composer.skipToGroupEnd()
            }

            val owner = block
            // When endRestartGroup returns a scope, the stored update replays this call with the
            // original changed flags, but with the resolved owner in place of content.
            val update = composer.endRestartGroup()
            if (update != null) {
                update.updateBlock = ContentWrapperUpdate(showing, value, owner, slot, changed)
            }
        }

        @JvmStatic
        fun composeInner(
            contentScope: LifecycleHost,
            block: LifecycleEffectScope,
            slot: ContentSlot,
            composer: ComposerState,
            changed: Int,
        ) {
            // Uses the same bit-pair scheme as ContentWrapper (6 for contentScope, 48 for block,
            // 384 for slot) and keeps a LifecycleEffectBody in a remembered slot for
            // ObjectUtils.disposableEffect.
            composer.startRestartGroup(228371534)
            var dirty = changed
            if ((changed and 6) == 0) dirty = dirty or if (composer.changedInstance(contentScope)) 4 else 2
            if ((changed and 48) == 0) dirty = dirty or if (composer.changedInstance(block)) 32 else 16
            if ((changed and 384) == 0) dirty = dirty or if (composer.changedInstance(slot)) 256 else 128

            // 146 is 2 + 16 + 128, the 'same' flags of the three parameters; adding bit 1 gives
            // 147.
            if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
                // The body is rebuilt when block or contentScope differ by instance, or when
                // slot's pair in dirty reads 0x100, whether the caller set it or the instance
                // check above filled it in.
                val key = composer.changedInstance(block) or ((dirty and 0x380) == 0x100) or
                    composer.changedInstance(contentScope)
                var content = composer.rememberedValue()
                if (key || content === ComposerDefaults.EMPTY) {
                    content = LifecycleEffectBody(contentScope, block, slot, 11.toByte())
                    composer.updateRememberedValue(content)
                }
                ObjectUtils.disposableEffect(contentScope, block, content as ContentSlot, composer)
            } else {
                composer.skipToGroupEnd()
            }

            val update = composer.endRestartGroup()
            if (update != null) {
                // As in ContentWrapper, the recorded update replays this call with the original
                // changed flags.
                update.updateBlock = ComposeUpdate(contentScope, block, slot, changed, 8.toByte())
            }
        }

        @JvmStatic
        fun createPair(a: Int, b: Int): PositivePair {
            // Validation runs on each argument before it is wrapped, first a and then b.
            PositiveInt.validate(a)
            val fa = PositiveInt(a)
            PositiveInt.validate(b)
            return PositivePair(fa, PositiveInt(b))
        }

        @JvmStatic
        suspend fun awaitClose2(producerScope: ChannelProducer, action: ClickAction) {
            // The Job in the current context is compared with producerScope by identity. This
            // helper must therefore run directly in the producer's own coroutine, not in a child
            // coroutine or a withContext block with a different Job.
            if (coroutineContext[JobElement.KEY] !== producerScope) {
                Errors.throwIllegalState("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                // Suspends on a cancellable continuation handed to the ChannelCloser registered
                // through invokeOnClose. The lambda returns cancellable.getResult(), which
                // suspendCoroutineUninterceptedOrReturn treats either as the suspension marker or
                // as an immediate result.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val cancellable = CancellableCont(1, continuation.intercepted())
                    cancellable.initCancellability()
                    producerScope.invokeOnClose(ChannelCloser(cancellable, 4.toByte()))
                    cancellable.getResult()
                }
            } finally {
                // Running the action in finally means it executes whether the wait ends normally
                // or through cancellation or an exception.
                action.invoke()
            }
        }

        // Pre-skip from bytes 10..11 converted to nanoseconds at 48 kHz.
        @JvmStatic
        fun buildPacketHeaders(seedConfig: ByteArray): ArrayList<ByteArray> {
            // Bytes 10 and 11 form a little-endian unsigned 16-bit count, each masked with 255 to
            // drop sign extension, and seedConfig needs at least 12 bytes. Example: byte 10 = 0x38
            // and byte 11 = 0x01 give 312 samples, and 312 * 1e9 / 48000 = 6,500,000 ns.
            // Multiplying before dividing keeps precision until the final truncating division.
            val samples = ((seedConfig[11].toInt() and 255) shl 8 or (seedConfig[10].toInt() and 255)).toLong()
            val durationNs = samples * 1_000_000_000L / 48_000L
            // The list holds the config itself, then the computed duration, then the fixed
            // 80_000_000 value, each of the last two as an 8-byte long in the platform's native
            // byte order.
            return arrayListOf(
                seedConfig,
                ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(durationNs).array(),
                ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80_000_000L).array(),
            )
        }

        @JvmStatic
        fun requireNonNullElements(size: Int, array: Array<Any?>) {
            // Only the first size slots are checked; a size larger than the array throws
            // ArrayIndexOutOfBoundsException instead.
            for (i in 0 until size) {
                if (array[i] == null) throw NullPointerException(Messages.concat("at index ", i))
            }
        }

        @JvmStatic
        fun addHeader(builder: WorkerFactory, key: String, value: String) {
            // Entries are stored flat as name, value, name, value, so pair k's name sits at 2k and
            // its value at 2k+1. Only the value is trimmed; the name is added as given.
            builder.entries.add(key)
            builder.entries.add(StringUtils.trim(value).toString())
        }

        @JvmStatic
        fun buildHeaders(builder: WorkerFactory): HeaderList {
            // toTypedArray snapshots the entry list into a new array, so later adds to the builder
            // do not reach the returned HeaderList.
            return HeaderList(builder.entries.toTypedArray())
        }

        @JvmStatic
        fun nameAt(headers: HeaderList, index: Int): String {
            // getOrNull yields null for a negative index or one past the end, so both cases
            // surface as IndexOutOfBoundsException naming the pair index rather than the flat
            // position. Example: index 2 reads namesAndValues[4].
            return headers.namesAndValues.getOrNull(index * 2) ?: throw IndexOutOfBoundsException("name[$index]")
        }

        @JvmStatic
        fun toBuilder(headers: HeaderList): WorkerFactory {
            return WorkerFactory(0.toByte()).apply {
                // The new builder starts with every name/value entry of headers, so addHeader on
                // it appends after the existing pairs.
                entries.addAll(headers.namesAndValues)
            }
        }

        @JvmStatic
        fun valueAt(headers: HeaderList, index: Int): String {
            // Uses the same flat layout as nameAt, shifted by one: index 2 reads
            // namesAndValues[5].
            return headers.namesAndValues.getOrNull(index * 2 + 1) ?: throw IndexOutOfBoundsException("value[$index]")
        }

        @JvmStatic
        fun copyGroupContents(builder: GroupBuilder, group: GroupNode) {
            // Mirrors each child of group into builder. Path nodes become PathNodeBuilders, and
            // nested groups become GroupBuilders filled by a recursive call before insertion, so
            // each subtree is complete when it is attached. Children of other types are passed
            // over, and insertAt receives the child's position in the source group.
            group.children.forEachIndexed { i, vg ->
                if (vg is PathNode) {
                    val pb = PathNodeBuilder()
                    pb.pathData = vg.pathData
                    pb.pathDirty = true
                    pb.invalidate()
                    // A pathFillType of 1 maps to EVEN_ODD; any other value maps to WINDING.
                    pb.path.internalPath.setFillType(
                        if (vg.pathFillType == 1) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
                    )
                    pb.invalidate()
                    pb.invalidate()
                    pb.fill = vg.fill
                    pb.invalidate()
                    pb.fillAlpha = vg.fillAlpha
                    pb.invalidate()
                    pb.stroke = vg.stroke
                    pb.invalidate()
                    pb.strokeAlpha = vg.strokeAlpha
                    pb.invalidate()
                    // Stroke width, cap, join and miter each raise strokeDirty alongside
                    // invalidate, whereas fill, fill alpha, stroke and stroke alpha are followed
                    // by invalidate alone.
                    pb.strokeLineWidth = vg.strokeLineWidth
                    pb.strokeDirty = true
                    pb.invalidate()
                    pb.strokeLineCap = vg.strokeLineCap
                    pb.strokeDirty = true
                    pb.invalidate()
                    pb.strokeLineJoin = vg.strokeLineJoin
                    pb.strokeDirty = true
                    pb.invalidate()
                    pb.strokeLineMiter = vg.strokeLineMiter
                    pb.strokeDirty = true
                    pb.invalidate()
                    // The three trim values raise trimPathDirty in the same way.
                    pb.trimPathStart = vg.trimPathStart
                    pb.trimPathDirty = true
                    pb.invalidate()
                    pb.trimPathEnd = vg.trimPathEnd
                    pb.trimPathDirty = true
                    pb.invalidate()
                    pb.trimPathOffset = vg.trimPathOffset
                    pb.trimPathDirty = true
                    pb.invalidate()
                    builder.insertAt(i, pb)
                    return@forEachIndexed
                }
                if (vg is GroupNode) {
                    val gb = GroupBuilder()
                    gb.name = vg.name
                    gb.invalidate()
                    // Every transform value (rotation, scale, translation and pivot) raises
                    // matrixDirty before invalidate, and the clip path raises clipPathDirty.
                    gb.rotation = vg.rotation
                    gb.matrixDirty = true
                    gb.invalidate()
                    gb.scaleX = vg.scaleX
                    gb.matrixDirty = true
                    gb.invalidate()
                    gb.scaleY = vg.scaleY
                    gb.matrixDirty = true
                    gb.invalidate()
                    gb.translationX = vg.translationX
                    gb.matrixDirty = true
                    gb.invalidate()
                    gb.translationY = vg.translationY
                    gb.matrixDirty = true
                    gb.invalidate()
                    gb.pivotX = vg.pivotX
                    gb.matrixDirty = true
                    gb.invalidate()
                    gb.pivotY = vg.pivotY
                    gb.matrixDirty = true
                    gb.invalidate()
                    gb.clipPathData = vg.clipPathData
                    gb.clipPathDirty = true
                    gb.invalidate()
                    // Recursion depth equals the nesting depth of groups in the source tree.
                    copyGroupContents(gb, vg)
                    builder.insertAt(i, gb)
                }
            }
        }

        @JvmStatic
        suspend fun requestSuspended(downloader: DownloadClient, url: String) {
            downloader.request(url, RequestHandler(8.toByte()))
        }

        // Walks from one key to the other, each step taking the farthest reachable entry within range.
        @JvmStatic
        fun collectRange(map: RangeMap, from: Int, to: Int): List<Any>? {
            if (from == to) return emptyList()
            // descending is true when to > from, meaning the walk moves to higher keys. In that
            // case the keys are scanned from largest to smallest, so the first in-range key is the
            // largest one in (current, to]. Moving down, keys are scanned in the bucket's own
            // order and the first key in [to, current) is taken.
            val descending = to > from
            var current = from
            val result = ArrayList<Any>()

            while (if (descending) current < to else current > to) {
                // A missing bucket for the current key makes the whole walk return null rather
                // than a partial list.
                val bucket = map.migrations[current] ?: return null
                val candidates = if (descending) bucket.descendingKeySet() else bucket.keys
                var stepped = false
                for (key in candidates) {
                    val idx = key as Int
                    // Each step moves strictly toward to and never past it, so the loop ends.
                    // Example: from 1 to 4, with keys {2, 3, 5} under 1, the scan passes 5 (out of
                    // range) and picks 3; the walk then continues in the bucket under 3.
                    val inBounds = if (descending) idx in (current + 1)..to else idx in to until current
                    if (inBounds) {
                        result.add(bucket[idx]!!)
                        current = idx
                        stepped = true
                        break
                    }
                }
                // A bucket with no key inside the range also ends the walk with null.
                if (!stepped) return null
            }
            return result
        }

        @JvmStatic
        fun rememberContentScope(composer: ComposerState): ContentScope {
            FlingConstants.friction
            val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as ScreenDensity
            // The holder is keyed on the density value. A new density, or an empty slot on first
            // use, builds a new ContentScopeHolder around a MediaRepository for that density.
            val holder = composer.changedValue(density.density)
            val cached = composer.rememberedValue()
            val holder2 = if (holder || cached === ComposerDefaults.EMPTY) {
                ContentScopeHolder(MediaRepository(density)).also { composer.updateRememberedValue(it) }
            } else {
                cached
            }
            // This second rememberedValue read takes the next slot, so the holder-then-scope order
            // must stay fixed; the ContentScope is rebuilt whenever the holder object changed.
            val cached2 = composer.rememberedValue()
            return if (composer.changed(holder2 as ContentScopeHolder) || cached2 === ComposerDefaults.EMPTY) {
                ContentScope(holder2).also { composer.updateRememberedValue(it) }
            } else {
                cached2 as ContentScope
            }
        }

        @JvmStatic
        fun getParentData(measurable: LayoutMeasurable): Any? {
            // Returns null when the parent data is absent or is not a ParentDataHolder, instead of
            // failing on a cast.
            val data = measurable.parentData()
            val holder = data as? ParentDataHolder
            return holder?.data
        }

        // Packet duration in microseconds, from the TOC byte and the frame-count byte.
        @JvmStatic
        fun packetDuration(tocByte: Byte, packet: Byte): Long {
            val toc = tocByte.toInt() and 0xFF
            // The low two bits pick the frame count: 0 gives one frame, 1 or 2 give two, and 3
            // takes the count from the low six bits of the second byte (0..63).
            val frameCount = when (tocByte.toInt() and 3) {
                0 -> 1
                1, 2 -> 2
                else -> packet.toInt() and 63
            }
            // The frame length is in microseconds. Codes 16..31 give 2500, 5000, 10000 or 20000;
            // codes 12..15 give 10000 or 20000. Codes 0..11 give 10000, 20000 or 40000, or 60000
            // when the low two bits are 3.
            val frameUs = when (val code = toc shr 3) {
                in 16..31 -> 2500 shl (code and 3)
                in 12..15 -> 10000 shl (code and 1)
                else -> if ((code and 3) == 3) 60000 else 10000 shl (code and 3)
            }
            // Example: TOC 0xFC has code 31 and frame bits 0, giving one frame of 2500 << 3 =
            // 20000 µs. TOC 0x03 with a second byte of 5 gives code 0 and five frames of 10000 µs,
            // for 50000 µs in total.
            return frameCount.toLong() * frameUs.toLong()
        }

        @JvmStatic
        fun getSelectedText(value: TextSelectionValue): StyledText {
            val text = value.annotatedText
            val range = value.selection
            // Taking the min and max of the selection makes the slice independent of selection
            // direction; a collapsed selection yields an empty slice.
            return text.subSequence(TextRanges.min(range), TextRanges.max(range))
        }

        @JvmStatic
        fun getTextAfter(value: TextSelectionValue, length: Int): StyledText {
            val text = value.annotatedText
            val textLen = text.text.length
            val range = value.selection
            val end = TextRanges.max(range)
            val sum = end + length
            // On overflow the end is the text length.
            val safeEnd = if (((length xor sum) and (end xor sum)) < 0) textLen else sum
            return text.subSequence(end, min(safeEnd, textLen))
        }

        @JvmStatic
        fun getTextBefore(value: TextSelectionValue, length: Int): StyledText {
            val text = value.annotatedText
            val range = value.selection
            val start = TextRanges.min(range)
            val diff = start - length
            // On overflow the start is 0.
            val safeStart = if (((start xor diff) and (length xor start)) < 0) 0 else diff
            return text.subSequence(max(0, safeStart), TextRanges.min(range))
        }

        @JvmStatic
        fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
            // nextSpanTransition returns the limit when no span of that type starts or ends after
            // the start offset. Starting at -1 lets spans beginning at 0 count, so any result
            // below length means a span exists. An empty Spanned gives false.
            return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.isEmpty()) Errors.throwIllegalArgument("name is empty")
            for (i in name.indices) {
                val c = name[i]
                // Accepted characters are '!' through '~' (0x21..0x7E); a space, control character
                // or non-ASCII character fails at the first offending index. The code is printed
                // in hex padded to at least two digits, so a tab shows as 0x09.
                if (c < '!' || c >= '\u007f') {
                    CoroutineUtils.checkRadix(16)
                    val hex = Integer.toString(c.code, 16)
                    throw IllegalArgumentException(
                        "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) +
                                " at $i in header name: $name"
                    )
                }
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, typeLabel: String) {
            for (i in value.indices) {
                val c = value[i]
                // Values allow tab plus every printable ASCII character from space to '~', so
                // spaces pass here even though names reject them; an empty value passes too.
                if (c == '\t' || (c in ' '..'~')) continue
                CoroutineUtils.checkRadix(16)
                val hex = Integer.toString(c.code, 16).run { if (length < 2) "0$this" else this }
                // typeLabel both names the header in the message and decides, through
                // HeaderUtils.isSensitiveHeader, whether the value text is left out of the
                // exception.
                val suffix = if (HeaderUtils.isSensitiveHeader(typeLabel)) "" else ": $value"
                throw IllegalArgumentException("Unexpected char 0x$hex at $i in $typeLabel value$suffix")
            }
        }

        @JvmStatic
        fun isEnabledFor(rule: Rule, a: Int, b: Int): Boolean {
            // A downgrade (a greater than b) with allowDowngradeReset set gives false. Otherwise
            // the result needs requireMigration and a absent from migrationExemptions, and a null
            // exemption set exempts nothing. Example: a = 3, b = 5, requireMigration true and
            // exemptions {3} give false.
            if (a > b && rule.allowDowngradeReset) return false
            val override = rule.migrationExemptions
            return rule.requireMigration && (override == null || !override.contains(a))
        }

        // Measures children start until end along one axis in two passes. Unweighted children are
        // measured first against the space still free; the leftover is then split among weighted
        // children in proportion to their weights. Sizes go into childSizes, new placeables are
        // stored back into placeables, and positions come from populateMainAxisPositions before
        // placeHelper builds the result.
        @JvmStatic
        fun measureWeighted(
            scope: LinearMeasurePolicy,
            available: Int,
            density: Int,
            totalAxis: Int,
            crossAxis: Int,
            spacing: Int,
            arrangement: LayoutMeasureScope,
            measurables: List<LayoutMeasurable>,
            placeables: Array<LayoutPlaceable?>,
            start: Int,
            end: Int,
            measuredSizes: IntArray,
            alignerSize: Int,
        ): LayoutResult {
            val childSizes = IntArray(end - start)
            var usedAxis = 0
            var maxCross = 0
            var totalWeight = 0.0f
            var weighted = 0
            var advance = 0
            for (i in start until end) {
                val m = measurables[i]
                val p = LayoutWeights.weightOf(LayoutWeights.parentDataOf(m))
                if (p > 0f) {
                    totalWeight += p
                    weighted++
                    continue
                }
                val remaining = totalAxis - usedAxis
                val placeable = placeables[i]
                val cur = placeable ?: run {
                    // An unbounded totalAxis leaves the child unbounded; otherwise it gets what is
                    // left, floored at zero.
                    val axis = if (totalAxis == Int.MAX_VALUE) Int.MAX_VALUE else max(remaining, 0)
                    val c = m.measure(scope.createConstraints(0, axis, crossAxis, false))
                    placeables[i] = c
                    c
                }
                val mainSize = scope.mainAxisSize(cur)
                val sz = scope.crossAxisSize(cur)
                childSizes[i - start] = mainSize
                // The gap after each child is spacing, cut down to whatever room is left after
                // that child; advance keeps only the latest gap.
                advance = min(spacing, max(remaining - mainSize, 0))
                usedAxis += mainSize + advance
                maxCross = max(maxCross, sz)
            }
            var slicesExtra = 0
            if (weighted == 0) {
                // With no weighted children, the trailing gap after the last child is taken back
                // out.
                usedAxis -= advance
            } else {
                val baseAxis = if (totalAxis == Int.MAX_VALUE) available else totalAxis
                val spacingTotal = (weighted - 1).toLong() * spacing
                // The weighted share is what remains after unweighted children and the gaps
                // between weighted ones, floored at zero; with an unbounded axis, available is the
                // space shared.
                var remainingNs = (baseAxis - usedAxis).toLong() - spacingTotal
                if (remainingNs < 0) remainingNs = 0
                val nsPerWeight = remainingNs.toFloat() / totalWeight
                for (i in start until end) {
                    val mm = measurables[i]
                    val w = LayoutWeights.weightOf(LayoutWeights.parentDataOf(mm))
                    // Subtracting every child's rounded share leaves only the rounding error in
                    // remainingNs.
                    remainingNs -= Math.round(w * nsPerWeight).toLong()
                }
                var weightedSum = 0
                for (i in start until end) {
                    if (placeables[i] != null) continue
                    val mm = measurables[i]
                    val pd = LayoutWeights.parentDataOf(mm)
                    val w = LayoutWeights.weightOf(pd)
                    if (!(w > 0f)) Checks.fail("All weights <= 0 should have placeables")
                    val signum = if (remainingNs < 0) -1 else if (remainingNs > 0) 1 else 0
                    remainingNs -= signum.toLong()
                    // The rounding error is paid back one pixel per weighted child, in order,
                    // until it reaches zero. Example: 10 px over weights 1, 1 and 1 gives 3.33
                    // each, rounded to 3 with an error of 1; the first weighted child gets 4 and
                    // the others get 3, totalling 10.
                    val balanced = max(0, signum + Math.round(w * nsPerWeight))
                    val cur = mm.measure(
                        scope.createConstraints(
                            if ((pd?.fill ?: true) && balanced != Int.MAX_VALUE) balanced else 0,
                            balanced,
                            crossAxis,
                            true,
                        ),
                    )
                    val ms = scope.mainAxisSize(cur)
                    val sz = scope.crossAxisSize(cur)
                    childSizes[i - start] = ms
                    weightedSum += ms
                    maxCross = max(maxCross, sz)
                    placeables[i] = cur
                }
                slicesExtra = (weightedSum + spacingTotal).toInt()
                val rem = totalAxis - usedAxis
                val clamped = if (slicesExtra < 0) 0 else slicesExtra
                // Weighted sizes plus the gaps between them are floored at zero and then capped at
                // the free space totalAxis - usedAxis.
                slicesExtra = if (clamped > rem) rem else clamped
            }
            val total = slicesExtra + usedAxis
            // The main size is at least available even when the children are smaller, and the
            // cross size is at least the density argument floored at zero.
            val mainAxis = max(if (total < 0) 0 else total, available)
            val crossMax = max(maxCross, max(density, 0))
            val mainPositions = IntArray(end - start)
            scope.populateMainAxisPositions(mainAxis, childSizes, mainPositions, arrangement)
            return scope.placeHelper(placeables, arrangement, mainPositions, mainAxis, crossMax, measuredSizes, alignerSize, start, end)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parsePlaylist(reader: FilterInputStream, sink: PlaylistSink) {
            // Decodes with TextCharsets.DEFAULT through a 64K-character buffer, one line at a
            // time. Directive lines only update pending state; the next line that is not a comment
            // is taken as the entry URL and consumes that state.
            val br = BufferedReader(InputStreamReader(reader, TextCharsets.DEFAULT), 65536)
            var currentAttrs: Map<String, String> = emptyMap()
            var currentRawName = ""
            var currentGroup = ""
            var currentUa: String? = null
            var parsed = false
            while (true) {
                var line: String? = br.readLine() ?: break
                val s = line!!
                if (s.isEmpty()) continue
                // A leading U+FEFF is dropped from any line, not only the first one.
                var line2 = if (s[0] == '\uFEFF') s.substring(1) else s
                val trimmed = StringUtils.trim(line2).toString()
                if (trimmed.isEmpty()) continue
                val first = trimmed[0]
                if (first == '#') {
                    // Directive names match case-insensitively; directives other than the three
                    // below are ignored.
                    if (Strings.startsWith(trimmed, "#EXTINF", true)) {
                        val after = StringUtils.substringAfter(trimmed, ':', "")
                        var comma = -1
                        var inQuotes = false
                        // The display name starts after the first comma outside double quotes, so
                        // commas inside quoted attribute values do not split it. Example:
                        // 'tvg-name="A, B" group-title=News,Channel' gives two attributes and the
                        // name Channel.
                        for (i in after.indices) {
                            val ch = after[i]
                            if (ch == '"') inQuotes = !inQuotes
                            else if (ch == ',' && !inQuotes) {
                                comma = i
                                break
                            }
                        }
                        val attrSection = if (comma >= 0) after.substring(0, comma) else after
                        val nameAfterComma = if (comma >= 0) StringUtils.trim(after.substring(comma + 1)).toString() else ""
                        var attrs = HashMap<String, String>(8)
                        var pos = 0
                        val attrLen = attrSection.length
                        while (pos < attrLen) {
                            var p = pos
                            // Each pass skips spaces, commas and tabs, then reads a key up to '='
                            // or a space. The value is either quoted, running to the next quote
                            // (or to the end if unclosed), or bare, running to a space or comma. A
                            // token without '=' is skipped.
                            while (p < attrLen && (attrSection[p] == ' ' || attrSection[p] == ',' || attrSection[p] == '\t')) p++
                            val keyStart = p
                            while (p < attrLen && attrSection[p] != '=' && attrSection[p] != ' ') p++
                            if (p < attrLen && attrSection[p] == '=') {
                                // Keys are lower-cased with Locale.ROOT, so the lookups below
                                // match attributes regardless of case.
                                val key = attrSection.substring(keyStart, p).lowercase(Locale.ROOT)
                                p++
                                val value = if (p < attrLen && attrSection[p] == '"') {
                                    p++
                                    val end = StringUtils.indexOf(attrSection, '"', p, 4)
                                    val endIdx = if (end >= 0) end else attrLen
                                    val v = attrSection.substring(p, endIdx)
                                    p = endIdx + 1
                                    v
                                } else {
                                    val vStart = p
                                    while (p < attrLen && attrSection[p] != ' ' && attrSection[p] != ',') p++
                                    attrSection.substring(vStart, p)
                                }
                                // An empty key, as in '=x', consumes its value without storing it,
                                // and a repeated key keeps its last value.
                                if (key.isNotEmpty()) attrs[key] = value
                            } else {
                                pos = p
                                continue
                            }
                            pos = p
                        }
                        currentAttrs = attrs
                        parsed = true
                        currentRawName = nameAfterComma
                    } else if (Strings.startsWith(trimmed, "#EXTGRP:", true)) {
                        // substring(8) here and substring(11) below drop the directive prefixes,
                        // which are 8 and 11 characters long.
                        currentGroup = StringUtils.trim(trimmed.substring(8)).toString()
                    } else if (Strings.startsWith(trimmed, "#EXTVLCOPT:", true)) {
                        val opt = trimmed.substring(11)
                        if (Strings.startsWith(opt, "http-user-agent=", true)) {
                            // Only the http-user-agent option is kept; the text after its first
                            // '=' becomes the pending user agent.
                            currentUa = StringUtils.trim(StringUtils.substringAfter(opt, '=', opt)).toString()
                        }
                    }
                } else {
                    val attrs = currentAttrs
                    if (!parsed) attrs.isEmpty()
                    val raw = currentRawName
                    val attrMap: Map<String, String?> = attrs
                    var name: String? = raw
                    // The name falls back from the #EXTINF text to tvg-name, then to the URL's
                    // last path segment without its query: 'a/b/ch1.ts?x=1' gives 'ch1.ts'.
                    if (StringUtils.isBlank(name)) name = attrMap["tvg-name"]
                    var finalName = name?.toString() ?: ""
                    if (StringUtils.isBlank(finalName)) {
                        finalName = StringUtils.substringBefore(StringUtils.substringAfterLast(trimmed, '/', trimmed), '?')
                    }
                    val groupTitle = attrMap["group-title"]?.toString() ?: ""
                    // A group-title attribute wins over a preceding #EXTGRP line.
                    val group = if (StringUtils.isBlank(groupTitle)) currentGroup else groupTitle
                    val logo = attrMap["tvg-logo"] ?: attrMap["logo"] ?: ""
                    // The EPG id falls back from tvg-id to tvg-name, then to the final display
                    // name.
                    val epgId = attrMap["tvg-id"]?.toString().run {
                        if (StringUtils.isBlank(this ?: "")) attrMap["tvg-name"]?.toString() ?: finalName else this ?: ""
                    }
                    // catchup-days is preferred over tvg-rec, and a missing or non-numeric value
                    // becomes 0.
                    val catchupDays = (attrMap["catchup-days"] ?: attrMap["tvg-rec"])?.let { Strings.toIntOrNull(it.toString()) } ?: 0
                    val catchupSource = attrMap["catchup-source"]?.toString() ?: ""
                    // A #EXTVLCOPT user agent takes priority over the user-agent and
                    // http-user-agent attributes; the result is null when none is given.
                    val ua = currentUa ?: attrMap["user-agent"] ?: attrMap["http-user-agent"]
                    sink.accept(
                        PlaylistEntry(
                            name = finalName,
                            url = trimmed,
                            group = group,
                            logo = logo,
                            epgId = epgId,
                            catchupDays = catchupDays,
                            catchupSource = catchupSource,
                            userAgent = ua,
                        ),
                    )
                    // All pending state is cleared after each URL, so attributes, group and user
                    // agent do not carry over to the next entry. A URL with no preceding #EXTINF
                    // still emits an entry named from its path.
                    currentAttrs = emptyMap()
                    currentRawName = ""
                    currentGroup = ""
                    currentUa = null
                    parsed = false
                }
            }
        }

        // toolkit (ScrollableSurface): mutableStateOf under the name it calls.
        @JvmStatic
        fun mutableStateOf(value: Any?): MutableState<Any?> = MutableState(value)
    }
}
