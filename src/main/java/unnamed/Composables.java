/*
 * Gathers static helpers for unrelated jobs: list and flow utilities, JSON error text, media3 data
 * specs and caption extraction from SEI bytes, binary profile reading and writing, keystore-backed
 * AES-GCM string encryption, slot-table walks, and composer-driven settings screens. The profile
 * writers turn DexEntry arrays into version-specific bytes, and the readers fill or build DexEntry
 * records, so those records are the state both sides share and their size fields must match their
 * contents. Each composable starts a restart group, derives a dirty mask from its changed flags,
 * emits nodes or skips to the group end, then registers a restart block. Credential reads need
 * appContext set first.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import android.graphics.ColorSpace;
import android.graphics.Insets;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.extractor.TrackOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import site.pk187.foxplayer.R;

public abstract class Composables {
    public static SessionHolder sessionHolder;
    /**
     * Read by PINLockScreen, so it must be assigned before any credential is stored or loaded;
     * while it is null that lookup calls failState instead of returning preferences.
     */
    public static Context appContext;
    /**
     * A shared zero-length array; sharing it is harmless because an empty array has no slot that
     * could be written.
     */
    public static final Continuation[] EMPTY_ITEMS = new Continuation[0];
    public static final ByteTransform defaultSpec = new ByteTransform((byte) 20);
    public static final ComposableBlock defaultBlock = new ComposableBlock(641200809, false, new LambdaBody((byte) 28));
    public static final Marker scratchHolder = new Marker((byte) 16);
    /**
     * Two four-byte header prefixes that differ only in their third byte; each ends with a zero
     * byte.
     */
    public static final byte[] PROFILE_MAGIC_PRO = new byte[]{112, 114, 111, 0};
    public static final byte[] PROFILE_MAGIC_PRM = new byte[]{112, 114, 109, 0};

    /**
     * Sizes 0 and 1 are replaced: an empty list becomes the shared EmptyList and one element
     * becomes a fixed singleton list, e.g. [a] comes back as singletonListOf(a). Lists of two or
     * more are returned as the same instance, so later changes to the input show through the
     * result.
     */
    public static final List normalizeList(List input) {
        int size = input.size();
        if (size == 0) return EmptyList.INSTANCE;
        else if (size != 1) return input;
        else return singletonListOf(input.get(0));
    }

    public static Flow buffer(Flow flow, int capacity) {
        BufferOverflow bufferOverflow;
        // Only the two negative markers -1 and -2 pass this check; e.g. -3 reaches failArgument,
        // and the method returns null if that call returns.
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            CoroutineErrors.failArgument(StringConcat.withInt("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ", capacity));
            return null;
        }
        // -1 is the conflated marker: it becomes a zero-capacity buffer that drops the oldest
        // value, so a slow collector sees only the latest one. Every other accepted value,
        // including -2, keeps SUSPEND and is passed on unchanged.
        if (capacity == -1) {
            bufferOverflow = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        } else {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        // A FusibleFlow folds the request into its own channel settings instead of adding a stage;
        // other flows get a new operator. Both use the empty coroutine context, so no dispatcher
        // or job is added.
        return flow instanceof FusibleFlow ? ((FusibleFlow) flow).fuse(EmptyCoroutineContext.INSTANCE, capacity, bufferOverflow) : new ChannelFlowOperatorImpl(flow, EmptyCoroutineContext.INSTANCE, capacity, bufferOverflow);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * checkIsMutable runs before the read-only flag is set, so it sees the builder's prior state.
     * An empty builder is swapped for the shared Builder.EMPTY, so callers must keep the returned
     * value rather than the argument.
     */
    public static Builder seal(Builder builder) {
        builder.checkIsMutable();
        builder.isReadOnly = true;
        return builder.length > 0 ? builder : Builder.EMPTY;
    }

    /**
     * AbstractCoroutine instances format themselves. Others get their toString plus "@" and the
     * identity hash in hex; if toString throws, the failure is captured and the class name takes
     * its place, e.g. "pkg.Foo@1b6d3586".
     */
    public static final String toSafeString(Continuation continuation) {
        Object obj;
        if (continuation instanceof AbstractCoroutine) return continuation.toString();
        try {
            obj = continuation + "@" + hexIdentity(continuation);
        } catch (Throwable th) {
            obj = new ChannelConsumer(th);
        }
        // Results.exceptionOf finds a throwable only on the captured-failure path, so a successful
        // toString result is kept.
        if (Results.exceptionOf(obj) != null) {
            obj = continuation.getClass().getName() + '@' + hexIdentity(continuation);
        }
        return (String) obj;
    }

    /**
     * The request URI is resolved against baseUrl, but a missing cache key is built by resolving
     * the same range against the representation's first base URL, so the key does not depend on
     * which base URL this request uses. That path needs baseUrls to be non-empty.
     */
    public static DataSpec buildDataSpec(Representation representation, String baseUrl, RangedUri rangedUri, int flags) {
        // No extra request headers are sent for these ranges.
        Map headers = Collections.EMPTY_MAP;
        Uri uri = rangedUri.resolveUri(baseUrl);
        long start = rangedUri.start;
        long length = rangedUri.length;
        String key = representation.getCacheKey();
        if (key == null) {
            key = rangedUri.resolveUri(representation.baseUrls.get(0).url).toString();
        }
        // Position and length come straight from the range; the resolved URI must be non-null
        // before the builder runs.
        MathUtils.checkNotNull(uri, "The uri must be set.");
        return new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(headers).setPosition(start).setLength(length).setKey(key).setFlags(flags).build();
    }

    public static Builder createPool() {
        return new Builder(10);
    }

    /**
     * Uses the identity hash, so an overridden hashCode cannot change the text; e.g. 0x1b6d3586
     * prints as 1b6d3586, lower case, with no prefix or zero padding.
     */
    public static final String hexIdentity(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * An empty collection gives 0..-1, an empty range, so loops over it do nothing.
     */
    public static IntRange indices(Collection collection) {
        return new IntRange(0, collection.size() - 1);
    }

    /**
     * Gives -1 for an empty list; callers must check before indexing with it.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * Adds the two insets on one axis: top plus bottom when vertical, left plus right otherwise.
     * Example: left 4, top 10, right 6, bottom 2 gives 12 vertically and 10 horizontally.
     */
    public static final int paddingSum(Insets spacing, boolean vertical) {
        int start;
        int end;
        if (vertical) {
            start = spacing.top;
            end = spacing.bottom;
        } else {
            start = spacing.left;
            end = spacing.right;
        }
        return start + end;
    }

    /**
     * From API 28 the public factory builds an asynchronous handler. Older releases reach the
     * three-argument constructor by reflection, passing a null callback and true for the async
     * flag. If that constructor cannot be found or called, the method logs a warning and falls
     * back to a plain handler on the same looper, which is not asynchronous.
     */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // A throw inside the constructor arrives wrapped; its cause is rethrown as is when it
            // is a RuntimeException or Error and wrapped in a RuntimeException otherwise, so
            // callers never see InvocationTargetException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Parts appear in a fixed order: the offset prefix only when offset is not negative, the
     * message, the path unless null or blank, the hint on a new line, then the raw input. Example:
     * offset 5, message "Expected quote", path "$.a", no hint or input gives "Unexpected JSON
     * token at offset 5: Expected quote at path: $.a".
     */
    public static final String formatJsonError(int offset, String message, String path, String hint, String input) {
        StringBuilder builder = new StringBuilder();
        if (offset >= 0) {
            builder.append("Unexpected JSON token at offset " + offset + ": ");
        }
        builder.append(message);
        if (path != null && !StringChecks.isBlank(path)) {
            builder.append(" at path: ");
            builder.append(path);
        }
        if (hint != null && !StringChecks.isBlank(hint)) {
            builder.append("\n".concat(hint));
        }
        if (input != null) {
            builder.append("\nJSON input: ");
            builder.append(input);
        }
        return builder.toString();
    }

    // Cuts long input around the error offset, or keeps only its tail.
    public static final CharSequence minify(CharSequence sequence, int offset) {
        // Text shorter than 200 characters is returned whole, whatever the offset.
        if (sequence.length() >= 200) {
            String ellipsis = ".....";
            // With an offset, keeps offset-30 up to offset+30, clamped to the text, and marks each
            // cut side with five dots. Example: length 500, offset 100 gives "....." + characters
            // 70 to 129 + "....."; offset 10 gives characters 0 to 39 with only the trailing mark,
            // because start -20 is clamped to 0.
            if (offset != -1) {
                int start = offset - 30;
                int end = offset + 30;
                String prefix = start <= 0 ? "" : ".....";
                String suffix = end >= sequence.length() ? "" : ellipsis;
                StringBuilder builder = new StringBuilder(prefix);
                int from = start < 0 ? 0 : start;
                int length = sequence.length();
                return builder.append(sequence.subSequence(from, end > length ? length : end).toString()).append(suffix)
                        .toString();
            }
            // Without an offset only the tail is kept: the last 60 characters after five dots.
            // Because the length is at least 200 here, start is at least 140.
            int start = sequence.length() - 60;
            if (start > 0) {
                return "....." + sequence.subSequence(start, sequence.length()).toString();
            }
        }
        return sequence;
    }

    /**
     * The key clause is inserted only when a key is given; otherwise just ". " separates the value
     * from the fixed explanation, e.g. NaN with key "x" reads "...value NaN with key x. By default
     * ...".
     */
    public static final String nonFiniteMessage(Number value, String key) {
        return Helpers.concatTo(new StringBuilder("Unexpected special floating-point value ").append(value),
                key != null ? Helpers.concat3(" with key ", key, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    public static final int lineForOffset(TextLayout layout, int offset) {
        int[] lineEnds = layout.lineEnds;
        int target = offset + 1;
        int high = layout.lines.length - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }
            // '+' binds tighter than '>>>', so this is (low+high)>>>1; the unsigned shift keeps
            // the midpoint right even if the sum overflows int.
            mid = low + high >>> 1;
            int value = lineEnds[mid];
            if (value < target) {
                low = mid + 1;
                continue;
            }
            if (value <= target) {
                break;
            }
            high = mid - 1;
        }
        if (mid >= 0) {
            return mid;
        }
        return ~mid;
    }

    /**
     * Searches the whole list with compareValues, which orders null before any non-null value and
     * otherwise uses compareTo, so the list must be sorted that way. A hit returns its index; a
     * miss returns -(insertion point + 1). Example: [1,3,5] with key 4 narrows low to 2 and
     * returns -3.
     */
    public static int binarySearch(ArrayList list, Comparable key) {
        int size = list.size();
        int listSize = list.size();
        int low = 0;
        if (size >= 0) {
            if (size <= listSize) {
                int high = size - 1;
                while (low <= high) {
                    int mid = low + high >>> 1;
                    int cmp = ComparisonsKt.compareValues((Comparable) list.get(mid), key);
                    if (cmp < 0) {
                        low = mid + 1;
                        continue;
                    }
                    if (cmp <= 0) {
                        return mid;
                    }
                    high = mid - 1;
                }
                return -(low + 1);
            }
            IndexErrors.failOutOfBounds(StringConcat.withTwoInts(size, listSize, "toIndex (", ") is greater than size (", ")."));
            return 0;
        }
        CoroutineErrors.failRange(StringConcat.wrapInt(size, "fromIndex (0) is greater than toIndex (", ")."));
        return 0;
    }

    /**
     * Walks SEI messages until at most one byte remains, so a single trailing byte is never read
     * as a message. Type and size each use a run code: every 255 byte adds 255 and continues, and
     * the first smaller byte ends the value; e.g. FF FF 03 gives 513. Running out of bytes
     * mid-value sets that value to -1.
     */
    public static void parseSeiMessages(long timeUs, ParsableByteArray parsableByteArray, TrackOutput[] outputs) {
        while (true) {
            if (parsableByteArray.bytesLeft() <= 1) return;
            int payloadTypeValue = 0;
            while (true) {
                if (parsableByteArray.bytesLeft() == 0) {
                    payloadTypeValue = -1;
                    break;
                }
                int readByte = parsableByteArray.readUnsignedByte();
                payloadTypeValue += readByte;
                if (readByte != 255) break;
            }
            int payloadSizeValue = 0;
            while (true) {
                if (parsableByteArray.bytesLeft() == 0) {
                    payloadSizeValue = -1;
                    break;
                }
                int readByte2 = parsableByteArray.readUnsignedByte();
                payloadSizeValue += readByte2;
                if (readByte2 != 255) break;
            }
            int payloadEndPosition = parsableByteArray.getPosition() + payloadSizeValue;
            // A missing size, or one larger than what remains, cannot be framed, so the reader
            // moves to the limit, which ends the outer loop after this pass.
            if (payloadSizeValue == -1 || payloadSizeValue > parsableByteArray.bytesLeft()) {
                MathFunctions.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                payloadEndPosition = parsableByteArray.limit();
            } else if (payloadTypeValue == 4 && payloadSizeValue >= 8) {
                int countryCode = parsableByteArray.readUnsignedByte();
                int providerCode = parsableByteArray.readUnsignedShort();
                int userIdentifier = providerCode == 49 ? parsableByteArray.readInt() : 0;
                int userDataTypeCode = parsableByteArray.readUnsignedByte();
                if (providerCode == 47) parsableByteArray.skipBytes(1);
                // Caption bytes are passed on only when country, provider and type code all match
                // the expected constants; provider 49 must also carry the fixed identifier. Any
                // other payload is left for the seek below to skip.
                boolean isCeaTagPresent = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) isCeaTagPresent &= userIdentifier == 1195456820;
                if (isCeaTagPresent) {
                    parseCeaPayload(timeUs, parsableByteArray, outputs);
                }
            }
            // Seeking to the recorded end aligns the reader on the next message, however many
            // bytes the caption parser consumed.
            parsableByteArray.setPosition(payloadEndPosition);
        }
    }

    /**
     * Bit 0x40 of the first byte gates processing, and its low 5 bits count 3-byte caption
     * triplets; e.g. 0x45 passes and gives 5 × 3 = 15 bytes. One byte is then skipped. The same
     * range is copied to every output because the position is reset before each copy, and each
     * sample carries flag 1, the media3 key-frame flag.
     */
    public static void parseCeaPayload(long timeUs, ParsableByteArray parsableByteArray, TrackOutput[] outputs) {
        int byteValue = parsableByteArray.readUnsignedByte();
        if ((byteValue & 64) != 0) {
            parsableByteArray.skipBytes(1);
            int ccDataLength = (byteValue & 31) * 3;
            int savedPosition = parsableByteArray.getPosition();
            for (TrackOutput output : outputs) {
                parsableByteArray.setPosition(savedPosition);
                output.sampleData(parsableByteArray, ccDataLength);
                // timeUs must not be the unset time value, Long.MIN_VALUE + 1; a sample is written
                // with a real timestamp only.
                MathUtils.checkState(timeUs != -9223372036854775807L);
                output.sampleMetadata(timeUs, 1, ccDataLength, 0, null);
            }
        }
    }

    /**
     * Serializes dexEntries in the layout chosen by version and returns false only when version
     * matches none of the five handled values. V015_S writes a section table followed by section
     * payloads; V010_P and V009_O_MR1 write compressed buildMetadataBytes output; V005_O and
     * V001_N write uncompressed per-dex records. Checked exceptions from the streams are rethrown
     * unchanged through sneakyThrow.
     */
    public static boolean writeProfileBundle(ByteArrayOutputStream outputStream, byte[] version, DexEntry[] dexEntries) {
        try {
            // Index for the payload loop at the end of the V015_S branch.
            int i = 0;
            byte[] apkReferenceProfileMetadataHeadVersion = TrustResult.V001_N;
            byte[] apkReferenceProfileMetadataVersion = TrustResult.V005_O;
            byte[] staticSharedLibraryProfileHeadVersion = TrustResult.V015_S;
            if (Arrays.equals(version, staticSharedLibraryProfileHeadVersion)) {
                ArrayList sections = new ArrayList(3);
                ArrayList sectionPayloads = new ArrayList(3);
                try (ByteArrayOutputStream profileSectionBytes = new ByteArrayOutputStream()) {
                    // Dex section: a 16-bit count, then per dex three 32-bit fields, the 16-bit
                    // key length and the key bytes. bytesWritten tallies 2 + (14 + key length) per
                    // entry so the buffer length can be checked.
                    KeyEvents.writeUInt16(profileSectionBytes, dexEntries.length);
                    int bytesWritten = 2;
                    for (int i2 = 0; i2 < dexEntries.length; i2++) {
                        DexEntry dexEntry = dexEntries[i2];
                        KeyEvents.writeUInt(profileSectionBytes, dexEntry.findMethodSection, 4);
                        KeyEvents.writeUInt(profileSectionBytes, dexEntry.rawDexBytes, 4);
                        KeyEvents.writeUInt(profileSectionBytes, dexEntry.GT_METHOD, 4);
                        byte[] dexKeyBytes = buildEntryName(dexEntry.PkgHeader, dexEntry.dexKey, staticSharedLibraryProfileHeadVersion).getBytes(StandardCharsets.UTF_8);
                        int dexKeyLength = dexKeyBytes.length;
                        bytesWritten += 14;
                        KeyEvents.writeUInt16(profileSectionBytes, dexKeyLength);
                        bytesWritten += dexKeyLength;
                        profileSectionBytes.write(dexKeyBytes);
                    }
                    byte[] bytes = profileSectionBytes.toByteArray();
                    // A tally that disagrees with the bytes produced throws, so a helper that
                    // emits an unexpected number of bytes stops the whole bundle.
                    if (bytesWritten == bytes.length) {
                        ProfileSection profileSection = new ProfileSection(1, false, bytes);
                        sections.add(profileSection);
                        int curOffset = 0;
                        // Class section: per dex its 16-bit index, its class count, then class
                        // offsets as deltas from the previous one, e.g. [3,7,12] is written 3,4,5.
                        // curOffset counts 4 header bytes plus 2 per classSetSize, so classSetSize
                        // must equal classOffsetsArray.length or the check below throws.
                        try (ByteArrayOutputStream classOffsetsBytes = new ByteArrayOutputStream()) {
                            for (int i3 = 0; i3 < dexEntries.length; i3++) {
                                DexEntry entry = dexEntries[i3];
                                KeyEvents.writeUInt16(classOffsetsBytes, i3);
                                curOffset += 4;
                                KeyEvents.writeUInt16(classOffsetsBytes, entry.classSetSize);
                                curOffset += entry.classSetSize * 2;
                                int[] classOffsetArray = entry.classOffsetsArray;
                                int currentClassOffset = 0;
                                int index = 0;
                                while (index < classOffsetArray.length) {
                                    int classOffset = classOffsetArray[index];
                                    KeyEvents.writeUInt16(classOffsetsBytes, classOffset - currentClassOffset);
                                    currentClassOffset = classOffset;
                                    index++;
                                }
                            }
                            byte[] byteArray = classOffsetsBytes.toByteArray();
                            if (curOffset == byteArray.length) {
                                ProfileSection classesSection = new ProfileSection(3, true, byteArray);
                                sections.add(classesSection);
                                try (ByteArrayOutputStream flagsBytes = new ByteArrayOutputStream()) {
                                    int flagsSize = 0;
                                    for (int i4 = 0; i4 < dexEntries.length; i4++) {
                                        DexEntry dexEntry = dexEntries[i4];
                                        // The dex's combined mask is the OR of all its method
                                        // flags, e.g. methods flagged 1 and 6 give 7; it decides
                                        // which bitmaps writeFlagBits emits.
                                        TreeMap flags = dexEntry.flagsMap;
                                        Iterator it = flags.entrySet().iterator();
                                        int bitmap = 0;
                                        while (it.hasNext()) {
                                            bitmap |= ((Integer) ((Map.Entry) it.next()).getValue()).intValue();
                                        }
                                        byte[] methodFlags;
                                        byte[] inlineCacheBytes;
                                        // Both parts are built in scratch buffers first so their
                                        // lengths are known before the entry's size field is
                                        // written.
                                        try (ByteArrayOutputStream flagsBits2 = new ByteArrayOutputStream()) {
                                            writeFlagBits(flagsBits2, bitmap, dexEntry);
                                            methodFlags = flagsBits2.toByteArray();
                                        }
                                        try (ByteArrayOutputStream inlineCacheBytes2 = new ByteArrayOutputStream()) {
                                            writeInlineEntries(inlineCacheBytes2, dexEntry);
                                            inlineCacheBytes = inlineCacheBytes2.toByteArray();
                                        }
                                        KeyEvents.writeUInt16(flagsBytes, i4);
                                        // entrySize covers the 2-byte mask and both parts; the
                                        // 2-byte index and 4-byte size written ahead of it are why
                                        // flagsSize grows by 6 + entrySize.
                                        int entrySize = methodFlags.length + 2 + inlineCacheBytes.length;
                                        KeyEvents.writeUInt(flagsBytes, entrySize, 4);
                                        KeyEvents.writeUInt16(flagsBytes, bitmap);
                                        flagsBytes.write(methodFlags);
                                        flagsBytes.write(inlineCacheBytes);
                                        flagsSize = flagsSize + 6 + entrySize;
                                    }
                                    byte[] flagsByteArray = flagsBytes.toByteArray();
                                    if (flagsSize == flagsByteArray.length) {
                                        ProfileSection flagsSection = new ProfileSection(4, true, flagsByteArray);
                                        sections.add(flagsSection);
                                        int sectionCount = sections.size();
                                        // Payload offsets start at 12 plus 16 per descriptor,
                                        // since each descriptor is four 4-byte fields (tag,
                                        // offset, stored size, inflated size); with the three
                                        // sections built here the first payload sits at 12 + 48 =
                                        // 60.
                                        long sectionSize = 12L + sectionCount * 16;
                                        KeyEvents.writeUInt(outputStream, sections.size(), 4);
                                        for (int i5 = 0; i5 < sections.size(); i5++) {
                                            ProfileSection section = (ProfileSection) sections.get(i5);
                                            int tagValue;
                                            // Section tags 1 to 5 are stored as 0 to 4; any other
                                            // tag throws.
                                            switch (section.tag) {
                                                case 1:
                                                    tagValue = 0;
                                                    break;
                                                case 2:
                                                    tagValue = 1;
                                                    break;
                                                case 3:
                                                    tagValue = 2;
                                                    break;
                                                case 4:
                                                    tagValue = 3;
                                                    break;
                                                case 5:
                                                    tagValue = 4;
                                                    break;
                                                default:
                                                    throw null;
                                            }
                                            KeyEvents.writeUInt(outputStream, tagValue, 4);
                                            KeyEvents.writeUInt(outputStream, sectionSize, 4);
                                            int dataSize;
                                            // Deflated payloads record compressed size then
                                            // inflated size; plain ones record their size and 0 in
                                            // the inflated-size slot. Either way the stored size
                                            // advances the running offset for the next descriptor.
                                            if (section.isDeflated) {
                                                byte[] sectionBytes = section.bytes;
                                                int inflatedSize = sectionBytes.length;
                                                byte[] deflatedBytes = KeyEvents.compress(sectionBytes);
                                                sectionPayloads.add(deflatedBytes);
                                                KeyEvents.writeUInt(outputStream, deflatedBytes.length, 4);
                                                KeyEvents.writeUInt(outputStream, inflatedSize, 4);
                                                dataSize = deflatedBytes.length;
                                            } else {
                                                byte[] sectionBytes = section.bytes;
                                                sectionPayloads.add(sectionBytes);
                                                KeyEvents.writeUInt(outputStream, sectionBytes.length, 4);
                                                KeyEvents.writeUInt(outputStream, 0L, 4);
                                                dataSize = sectionBytes.length;
                                            }
                                            sectionSize += dataSize;
                                        }
                                        // Payloads follow all descriptors, in the same order,
                                        // which is what the offsets computed above assume.
                                        while (i < sectionPayloads.size()) {
                                            outputStream.write((byte[]) sectionPayloads.get(i));
                                            i++;
                                        }
                                    } else {
                                        throw new IllegalStateException("Expected size " + flagsSize + ", does not match actual size " + flagsByteArray.length);
                                    }
                                }
                            } else {
                                throw new IllegalStateException("Expected size " + curOffset + ", does not match actual size " + byteArray.length);
                            }
                        }
                    } else {
                        throw new IllegalStateException("Expected size " + bytesWritten + ", does not match actual size " + bytes.length);
                    }
                }
            } else if (Arrays.equals(version, TrustResult.V010_P)) {
                byte[] metadataBytes = buildMetadataBytes(dexEntries, TrustResult.V010_P);
                KeyEvents.writeUInt(outputStream, dexEntries.length, 1);
                KeyEvents.writeUInt(outputStream, metadataBytes.length, 4);
                byte[] compressedMetadata = KeyEvents.compress(metadataBytes);
                KeyEvents.writeUInt(outputStream, compressedMetadata.length, 4);
                outputStream.write(compressedMetadata);
            } else if (Arrays.equals(version, apkReferenceProfileMetadataVersion)) {
                KeyEvents.writeUInt(outputStream, dexEntries.length, 1);
                for (DexEntry dexEntry : dexEntries) {
                    int methodsSize = dexEntry.flagsMap.size() * 4;
                    String entryName = buildEntryName(dexEntry.PkgHeader, dexEntry.dexKey, apkReferenceProfileMetadataVersion);
                    KeyEvents.writeUInt16(outputStream, entryName.getBytes(StandardCharsets.UTF_8).length);
                    KeyEvents.writeUInt16(outputStream, dexEntry.classOffsetsArray.length);
                    KeyEvents.writeUInt(outputStream, methodsSize, 4);
                    KeyEvents.writeUInt(outputStream, dexEntry.findMethodSection, 4);
                    outputStream.write(entryName.getBytes(StandardCharsets.UTF_8));
                    for (Integer num : (Set<Integer>) dexEntry.flagsMap.keySet()) {
                        KeyEvents.writeUInt16(outputStream, num);
                        KeyEvents.writeUInt16(outputStream, 0);
                    }
                    for (int classOffset : dexEntry.classOffsetsArray) {
                        KeyEvents.writeUInt16(outputStream, classOffset);
                    }
                }
            } else if (Arrays.equals(version, TrustResult.V009_O_MR1)) {
                byte[] metadataBytes2 = buildMetadataBytes(dexEntries, TrustResult.V009_O_MR1);
                KeyEvents.writeUInt(outputStream, dexEntries.length, 1);
                KeyEvents.writeUInt(outputStream, metadataBytes2.length, 4);
                byte[] compressedMetadata2 = KeyEvents.compress(metadataBytes2);
                KeyEvents.writeUInt(outputStream, compressedMetadata2.length, 4);
                outputStream.write(compressedMetadata2);
            } else if (Arrays.equals(version, apkReferenceProfileMetadataHeadVersion)) {
                KeyEvents.writeUInt16(outputStream, dexEntries.length);
                for (DexEntry dexEntry : dexEntries) {
                    TreeMap flagsMap = dexEntry.flagsMap;
                    byte[] dexKeyBytes = buildEntryName(dexEntry.PkgHeader, dexEntry.dexKey, apkReferenceProfileMetadataHeadVersion).getBytes(StandardCharsets.UTF_8);
                    KeyEvents.writeUInt16(outputStream, dexKeyBytes.length);
                    KeyEvents.writeUInt16(outputStream, flagsMap.size());
                    KeyEvents.writeUInt16(outputStream, dexEntry.classOffsetsArray.length);
                    KeyEvents.writeUInt(outputStream, dexEntry.findMethodSection, 4);
                    outputStream.write(dexKeyBytes);
                    for (Integer num2 : (Set<Integer>) flagsMap.keySet()) {
                        KeyEvents.writeUInt16(outputStream, num2);
                    }
                    for (int classOffset : dexEntry.classOffsetsArray) {
                        KeyEvents.writeUInt16(outputStream, classOffset);
                    }
                }
            } else {
                return false;
            }
            return true;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Chooses a reader by metadata version. METADATA_V002 reads a 2-byte dex count and a
     * compressed block parsed by parseProfileLines. METADATA_V001_N reads a 1-byte count and uses
     * parseDexEntries, but only when the profile version is not V015_S, which is refused with a
     * message asking for newer metadata. Any other metadata version is refused.
     */
    public static DexEntry[] parseProfileMetadata(FileInputStream fileInputStream, byte[] metadataVersion, byte[] profileVersion, DexEntry[] dexEntries) throws IOException {
        byte[] staticSharedLibraryProfileMetadataHeadVersion = TrustResult.METADATA_V001_N;
        byte[] metadataV2 = TrustResult.METADATA_V002;
        byte[] staticSharedLibraryProfileHeadVersion = TrustResult.V015_S;
        if (!Arrays.equals(metadataVersion, staticSharedLibraryProfileMetadataHeadVersion)) {
            if (Arrays.equals(metadataVersion, metadataV2)) {
                int dexCount = (int) KeyEvents.readUInt(fileInputStream, 2);
                long compressedDataSize = KeyEvents.readUInt(fileInputStream, 4);
                int uncompressedDataSize = (int) KeyEvents.readUInt(fileInputStream, 4);
                byte[] decompressedData = KeyEvents.readCompressed(fileInputStream, uncompressedDataSize, (int) compressedDataSize);
                // After the compressed block the stream should be exhausted; read() returns -1 at
                // the end, and a further positive byte is reported as trailing content.
                if (fileInputStream.read() > 0) {
                    CoroutineErrors.failState("Content found after the end of file");
                    return null;
                }
                try (ByteArrayInputStream byteArrayInputStream2 = new ByteArrayInputStream(decompressedData)) {
                    return parseProfileLines(byteArrayInputStream2, profileVersion, dexCount, dexEntries);
                }
            } else {
                CoroutineErrors.failState("Unsupported meta version");
                return null;
            }
        } else if (!Arrays.equals(staticSharedLibraryProfileHeadVersion, profileVersion)) {
            if (Arrays.equals(metadataVersion, staticSharedLibraryProfileMetadataHeadVersion)) {
                int dexCount = (int) KeyEvents.readUInt(fileInputStream, 1);
                long compressedDataSize = KeyEvents.readUInt(fileInputStream, 4);
                int uncompressedDataSize = (int) KeyEvents.readUInt(fileInputStream, 4);
                byte[] decompressedData = KeyEvents.readCompressed(fileInputStream, uncompressedDataSize, (int) compressedDataSize);
                if (fileInputStream.read() > 0) {
                    CoroutineErrors.failState("Content found after the end of file");
                    return null;
                }
                try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decompressedData)) {
                    return parseDexEntries(byteArrayInputStream, dexCount, dexEntries);
                }
            } else {
                CoroutineErrors.failState("Unsupported meta version");
                return null;
            }
        } else {
            CoroutineErrors.failState("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        }
    }

    /**
     * Computes the exact output size first: per dex 16 header bytes and the name, 2 bytes per
     * class, hotMethodRegionSize bytes of inline records, and a bitmap of 2 bits per method
     * rounded up to whole bytes. Example: 10 methods need (20 + 7) & ~7 = 24 bits, i.e. 3 bytes.
     */
    public static byte[] buildMetadataBytes(DexEntry[] dexEntries, byte[] version) throws IOException {
        int totalSize = 0;
        for (DexEntry dexEntry : dexEntries) {
            int entryNameLength = buildEntryName(dexEntry.PkgHeader, dexEntry.dexKey, version).getBytes(StandardCharsets.UTF_8).length;
            totalSize += (entryNameLength + 16) + (dexEntry.classSetSize * 2) + dexEntry.hotMethodRegionSize + ((dexEntry.GT_METHOD * 2 + 7 & ~7) / 8);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(totalSize);
        // V009_O_MR1 writes header then body for each dex in turn; every other version writes all
        // headers first and then all bodies, the order parseProfileEntries reads.
        if (Arrays.equals(version, TrustResult.V009_O_MR1)) {
            for (DexEntry dexEntry : dexEntries) {
                writeEntryHeader(byteArrayOutputStream, dexEntry, buildEntryName(dexEntry.PkgHeader, dexEntry.dexKey, version));
                writeEntryBody(byteArrayOutputStream, dexEntry);
            }
        } else {
            for (DexEntry dexEntry : dexEntries) {
                writeEntryHeader(byteArrayOutputStream, dexEntry, buildEntryName(dexEntry.PkgHeader, dexEntry.dexKey, version));
            }
            for (DexEntry dexEntry : dexEntries) {
                writeEntryBody(byteArrayOutputStream, dexEntry);
            }
        }
        // A size mismatch throws, so hotMethodRegionSize must equal 4 bytes per method carrying
        // flag 1, and classSetSize must equal the number of class offsets.
        if (byteArrayOutputStream.size() == totalSize) return byteArrayOutputStream.toByteArray();
        throw new IllegalStateException("The bytes saved do not match expectation. actual=" + byteArrayOutputStream.size() + " expected=" + totalSize);
    }

    /**
     * V001_N and V005_O use ':' between apk and dex, every other version '!'. With a base path,
     * "classes.dex" maps to the base path alone, a dex path already holding either separator has
     * it rewritten, a bare name not ending in ".apk" is joined as base + separator + name, and an
     * ".apk" path is returned as is. Example: ("base.apk", "classes2.dex", V010_P) gives
     * "base.apk!classes2.dex". With an empty base only the rewriting applies.
     */
    public static String buildEntryName(String baseApkPath, String dexPath, byte[] version) {
        String delimiter;
        byte[] keyedVersion = TrustResult.V005_O;
        if (!Arrays.equals(version, TrustResult.V001_N)) {
            if (!Arrays.equals(version, keyedVersion)) {
                delimiter = "!";
            } else {
                delimiter = ":";
            }
        } else {
            delimiter = ":";
        }
        if (baseApkPath.length() > 0) {
            if (dexPath.equals("classes.dex")) {
                return baseApkPath;
            }
            if (dexPath.contains("!") || dexPath.contains(":")) {
                if ("!".equals(delimiter)) {
                    return dexPath.replace(":", "!");
                }
                if (":".equals(delimiter)) {
                    return dexPath.replace("!", ":");
                }
            } else if (!dexPath.endsWith(".apk")) {
                return new StringBuilder(baseApkPath).append(Arrays.equals(version, TrustResult.V001_N) || Arrays.equals(version, keyedVersion) ? ":" : "!").append(dexPath).toString();
            }
        } else if ("!".equals(delimiter)) {
            return dexPath.replace(":", "!");
        } else if (":".equals(delimiter)) {
            return dexPath.replace("!", ":");
        }
        return dexPath;
    }

    /**
     * Writes 16 bytes of fields and then the UTF-8 name: name length, class count,
     * hotMethodRegionSize, findMethodSection and GT_METHOD. parseProfileEntries reads these fields
     * back in the same order.
     */
    public static void writeEntryHeader(ByteArrayOutputStream outputStream, DexEntry dexEntry, String entryName) throws IOException {
        byte[] nameBytes = entryName.getBytes(StandardCharsets.UTF_8);
        KeyEvents.writeUInt16(outputStream, nameBytes.length);
        KeyEvents.writeUInt16(outputStream, dexEntry.classSetSize);
        KeyEvents.writeUInt(outputStream, dexEntry.hotMethodRegionSize, 4);
        KeyEvents.writeUInt(outputStream, dexEntry.findMethodSection, 4);
        KeyEvents.writeUInt(outputStream, dexEntry.GT_METHOD, 4);
        outputStream.write(nameBytes);
    }

    /**
     * Writes the inline records, the class offsets as deltas, then a bitmap of 2 × GT_METHOD bits:
     * bit i marks flag 2 for method i and bit GT_METHOD + i marks flag 4.
     */
    public static void writeEntryBody(ByteArrayOutputStream outputStream, DexEntry dexEntry) throws IOException {
        writeInlineEntries(outputStream, dexEntry);
        int dexMethodCount = dexEntry.GT_METHOD;
        int currentClassOffset = 0;
        for (int i : dexEntry.classOffsetsArray) {
            KeyEvents.writeUInt16(outputStream, i - currentClassOffset);
            currentClassOffset = i;
        }
        // Bits fill each byte from its lowest bit, the order BitSet.valueOf uses when
        // parseProfileEntries reads them back. Example: 10 methods, method 3 flagged 6 sets bit 3
        // (byte 0, 0x08) and bit 13 (byte 1, 0x20).
        byte[] methodFlagsBitmap = new byte[(dexMethodCount * 2 + 7 & ~7) / 8];
        for (Map.Entry methodFlag : (Set<Map.Entry>) dexEntry.flagsMap.entrySet()) {
            int methodIndex = ((Integer) methodFlag.getKey()).intValue();
            int methodFlags = ((Integer) methodFlag.getValue()).intValue();
            if ((methodFlags & 2) != 0) {
                int index = methodIndex / 8;
                methodFlagsBitmap[index] = (byte) ((1 << (methodIndex % 8)) | methodFlagsBitmap[index]);
            }
            if ((methodFlags & 4) != 0) {
                int hotIndex = methodIndex + dexMethodCount;
                int index = hotIndex / 8;
                methodFlagsBitmap[index] = (byte) ((1 << (hotIndex % 8)) | methodFlagsBitmap[index]);
            }
        }
        outputStream.write(methodFlagsBitmap);
    }

    /**
     * Writes one run of GT_METHOD bits for each of flags 2 and 4 that is set in flags; flag 1 is
     * excluded by flags & -2, i.e. & ~1. bitIndex counts only included flags, so runs follow each
     * other without gaps. Example: flags 7 and 10 methods give 2 runs, 20 bits, 3 bytes; method 3
     * with flag 4 sets bit 10 + 3 = 13.
     */
    public static void writeFlagBits(ByteArrayOutputStream outputStream, int flags, DexEntry dexEntry) throws IOException {
        int GT_METHOD = dexEntry.GT_METHOD;
        byte[] bits = new byte[((Integer.bitCount(flags & (-2)) * GT_METHOD) + 7 & (-8)) / 8];
        for (Map.Entry method : (Set<Map.Entry>) dexEntry.flagsMap.entrySet()) {
            int methodIndex = ((Integer) method.getKey()).intValue();
            int methodFlags = ((Integer) method.getValue()).intValue();
            int bitIndex = 0;
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (flag & flags) != 0) {
                    if ((flag & methodFlags) == flag) {
                        int index = ((GT_METHOD * bitIndex) + methodIndex) / 8;
                        bits[index] = (byte) ((1 << ((((GT_METHOD * bitIndex) + methodIndex) % 8))) | bits[index]);
                    }
                    bitIndex++;
                }
            }
        }
        outputStream.write(bits);
    }

    /**
     * Only methods with flag 1 produce a record: the index delta from the previous such method,
     * then a zero count; e.g. methods 4 and 9 give (4,0) then (5,0). Each record is 4 bytes, which
     * hotMethodRegionSize must account for.
     */
    public static void writeInlineEntries(ByteArrayOutputStream outputStream, DexEntry dexEntry) throws IOException {
        int previousIndex = 0;
        for (Map.Entry entry : (Set<Map.Entry>) dexEntry.flagsMap.entrySet()) {
            int methodIndex = ((Integer) entry.getKey()).intValue();
            if ((((Integer) entry.getValue()).intValue() & 1) == 0) continue;
            KeyEvents.writeUInt16(outputStream, methodIndex - previousIndex);
            KeyEvents.writeUInt16(outputStream, 0);
            previousIndex = methodIndex;
        }
    }

    /**
     * Empty input yields a new empty array and leaves dexEntryArr untouched. Otherwise all headers
     * (name length, class count, name) are read first, then each dex's delta-coded class offsets.
     * Names must appear in the same order as dexEntryArr by dexKey; entries are updated in place
     * and the same array is returned.
     */
    public static DexEntry[] parseDexEntries(ByteArrayInputStream byteArrayInputStream, int dexCount, DexEntry[] dexEntryArr) throws IOException {
        if (byteArrayInputStream.available() == 0) return new DexEntry[0];
        if (dexCount != dexEntryArr.length) {
            CoroutineErrors.failState("Mismatched number of dex files found in metadata");
            return null;
        }
        int[] dexLengths = new int[dexCount];
        String[] dexNames = new String[dexCount];
        for (int i2 = 0; i2 < dexCount; i2++) {
            int nameLength = (int) KeyEvents.readUInt(byteArrayInputStream, 2);
            dexLengths[i2] = (int) KeyEvents.readUInt(byteArrayInputStream, 2);
            dexNames[i2] = new String(KeyEvents.readBytes(byteArrayInputStream, nameLength), StandardCharsets.UTF_8);
        }
        for (int i3 = 0; i3 < dexCount; i3++) {
            DexEntry dexEntry = dexEntryArr[i3];
            if (!dexEntry.dexKey.equals(dexNames[i3])) {
                CoroutineErrors.failState("Order of dexfiles in metadata did not match baseline");
                return null;
            }
            dexEntry.classSetSize = dexLengths[i3];
            dexEntry.classOffsetsArray = readClassOffsets(byteArrayInputStream, dexEntry.classSetSize);
        }
        return dexEntryArr;
    }

    /**
     * Each record holds a 2-byte field that is discarded, a name, a 4-byte value stored in
     * rawDexBytes, a class count and delta-coded class offsets. Records may come in any order,
     * since each is matched by the dex part of its key. The offsets are always read to keep the
     * stream aligned, but replace the entry's only when profileVersion is V001_N.
     */
    public static DexEntry[] parseProfileLines(ByteArrayInputStream inputStream, byte[] profileVersion, int dexCount, DexEntry[] dexEntries) throws IOException {
        if (inputStream.available() == 0) return new DexEntry[0];
        if (dexCount != dexEntries.length) {
            CoroutineErrors.failState("Mismatched number of dex files found in metadata");
            return null;
        }
        for (int i = 0; i < dexCount; i++) {
            KeyEvents.readUInt(inputStream, 2);
            int nameLength = (int) KeyEvents.readUInt(inputStream, 2);
            String profileKey = new String(KeyEvents.readBytes(inputStream, nameLength), StandardCharsets.UTF_8);
            long typeIdCount = KeyEvents.readUInt(inputStream, 4);
            int classSetSize = (int) KeyEvents.readUInt(inputStream, 2);
            DexEntry dexEntry = null;
            if (dexEntries.length > 0) {
                // The key is "<apk>!<dex>" or "<apk>:<dex>"; only the dex part is matched.
                int separator = profileKey.indexOf("!");
                if (separator < 0) {
                    separator = profileKey.indexOf(":");
                }
                // A separator at index 0 is not taken as a split, so such a key is compared whole;
                // e.g. "base.apk!classes2.dex" matches dexKey "classes2.dex".
                String dexName = separator > 0 ? profileKey.substring(separator + 1) : profileKey;
                for (DexEntry candidate : dexEntries) {
                    if (candidate.dexKey.equals(dexName)) {
                        dexEntry = candidate;
                        break;
                    }
                }
            }
            // A record with no matching entry ends the parse; entries matched by earlier records
            // may already have been changed.
            if (dexEntry == null) {
                CoroutineErrors.failState("Missing profile key: ".concat(profileKey));
                return null;
            }
            dexEntry.rawDexBytes = typeIdCount;
            int[] classes = readClassOffsets(inputStream, classSetSize);
            if (Arrays.equals(profileVersion, TrustResult.V001_N)) {
                dexEntry.classSetSize = classSetSize;
                dexEntry.classOffsetsArray = classes;
            }
        }
        return dexEntries;
    }

    /**
     * Class offsets are stored as deltas, and the running sum restores absolute values, e.g. 3,4,5
     * becomes 3,7,12. A count of 0 gives an empty array.
     */
    public static int[] readClassOffsets(ByteArrayInputStream byteArrayInputStream, int count) throws IOException {
        int[] offsets = new int[count];
        int runningOffset = 0;
        for (int i = 0; i < count; i++) {
            runningOffset += (int) KeyEvents.readUInt(byteArrayInputStream, 2);
            offsets[i] = runningOffset;
        }
        return offsets;
    }

    /**
     * Builds new entries from a headers-first body: all dex headers, then per dex its inline-cache
     * region, class offsets and method bitmap. Entries start with empty class arrays and method
     * maps, which the second loop fills. Empty input returns an empty array regardless of
     * dexCount.
     */
    public static DexEntry[] parseProfileEntries(ByteArrayInputStream byteArrayInputStream, String apkName, int dexCount) throws IOException {
        if (byteArrayInputStream.available() == 0) return new DexEntry[0];
        DexEntry[] dexEntries = new DexEntry[dexCount];
        for (int i2 = 0; i2 < dexCount; i2++) {
            int dexKeyLength = (int) KeyEvents.readUInt(byteArrayInputStream, 2);
            int classSetSize = (int) KeyEvents.readUInt(byteArrayInputStream, 2);
            long hotMethodRegionSize = KeyEvents.readUInt(byteArrayInputStream, 4);
            long dexChecksum = KeyEvents.readUInt(byteArrayInputStream, 4);
            long numMethodIds = KeyEvents.readUInt(byteArrayInputStream, 4);
            dexEntries[i2] = new DexEntry(apkName, new String(KeyEvents.readBytes(byteArrayInputStream, dexKeyLength), StandardCharsets.UTF_8), dexChecksum, classSetSize, (int) hotMethodRegionSize, (int) numMethodIds, new int[classSetSize], new TreeMap());
        }
        for (int i2 = 0; i2 < dexCount; i2++) {
            DexEntry dexEntry = dexEntries[i2];
            int available = byteArrayInputStream.available();
            int regionSize = dexEntry.hotMethodRegionSize;
            int GT_METHOD = dexEntry.GT_METHOD;
            TreeMap<Integer, Integer> treeMap = dexEntry.flagsMap;
            // lineLength is the count the stream should report once this dex's hotMethodRegionSize
            // bytes are consumed; records are read while more than that remains.
            int lineLength = available - regionSize;
            int methodIndex = 0;
            while (byteArrayInputStream.available() > lineLength) {
                // Each record adds a delta to the method index and marks that method with flag 1,
                // e.g. deltas 4 then 5 mark methods 4 and 9.
                methodIndex += (int) KeyEvents.readUInt(byteArrayInputStream, 2);
                treeMap.put(Integer.valueOf(methodIndex), 1);
                int inlineCacheSize = (int) KeyEvents.readUInt(byteArrayInputStream, 2);
                // Inline caches are parsed only to be skipped: a 2-byte entry, a 1-byte count,
                // then for each referenced dex a 1-byte field and a list of 2-byte class entries.
                while (inlineCacheSize > 0) {
                    inlineCacheSize--;
                    KeyEvents.readUInt(byteArrayInputStream, 2);
                    int dexRefCount = (int) KeyEvents.readUInt(byteArrayInputStream, 1);
                    // 6 and 7 mark megamorphic and missing-types caches, which carry no classes.
                    if (dexRefCount != 6 && dexRefCount != 7) {
                        while (dexRefCount > 0) {
                            dexRefCount--;
                            KeyEvents.readUInt(byteArrayInputStream, 1);
                            int classCount = (int) KeyEvents.readUInt(byteArrayInputStream, 1);
                            while (classCount > 0) {
                                classCount--;
                                KeyEvents.readUInt(byteArrayInputStream, 2);
                            }
                        }
                    }
                }
            }
            // Ending past the region means the records did not fit hotMethodRegionSize, and the
            // parse stops.
            if (byteArrayInputStream.available() != lineLength) {
                CoroutineErrors.failState("Read too much data during profile line parse");
                return null;
            }
            dexEntry.classOffsetsArray = readClassOffsets(byteArrayInputStream, dexEntry.classSetSize);
            // The bitmap holds 2 × GT_METHOD bits rounded up to whole bytes: the first half sets
            // flag 2, the second half flag 4, merged with any flag 1 from the region; e.g. a
            // listed method set in both halves ends with 7.
            BitSet flagBits = BitSet.valueOf(KeyEvents.readBytes(byteArrayInputStream, (GT_METHOD * 2 + 7 & ~7) / 8));
            for (int idx = 0; idx < GT_METHOD; idx++) {
                int flags = flagBits.get(idx) ? 2 : 0;
                if (flagBits.get(idx + GT_METHOD)) flags |= 4;
                if (flags != 0) {
                    Integer existingFlags = treeMap.get(Integer.valueOf(idx));
                    treeMap.put(Integer.valueOf(idx), Integer.valueOf(flags | (existingFlags == null ? 0 : existingFlags.intValue())));
                }
            }
        }
        return dexEntries;
    }

    /**
     * Only V010_P is accepted. The header gives a 1-byte dex count and two 4-byte sizes; the
     * compressed body must end the stream and is then parsed by parseProfileEntries, with apkName
     * given to every entry.
     */
    public static DexEntry[] parseProfileV1(FileInputStream fileInputStream, byte[] version, String apkName) throws IOException {
        if (!Arrays.equals(version, TrustResult.V010_P)) {
            CoroutineErrors.failState("Unsupported version");
            return null;
        }
        int dexCount = (int) KeyEvents.readUInt(fileInputStream, 1);
        long compressedDataSize = KeyEvents.readUInt(fileInputStream, 4);
        int compressedLength = (int) KeyEvents.readUInt(fileInputStream, 4);
        byte[] decompressedData = KeyEvents.readCompressed(fileInputStream, compressedLength, (int) compressedDataSize);
        if (fileInputStream.read() > 0) {
            CoroutineErrors.failState("Content found after the end of file");
            return null;
        }
        try (ByteArrayInputStream inflaterByteStream = new ByteArrayInputStream(decompressedData)) {
            return parseProfileEntries(inflaterByteStream, apkName, dexCount);
        }
    }

    /**
     * A null prefix, or bytes shorter than the prefix, gives false; an empty prefix gives true.
     */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (prefix != null && bytes.length >= prefix.length) {
            for (int i = 0; i < prefix.length; i++) {
                if (bytes[i] != prefix[i]) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Before API 31 the edge effect has no distance query, so 0 is reported.
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) return edgeEffect.getDistance();
        return 0.0f;
    }

    /**
     * Before API 31 the pull is applied with onPull and the whole delta is reported as consumed;
     * from API 31 the platform returns how much it consumed, which can be less.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) return edgeEffect.onPullDistance(deltaDistance, displacement);

        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * From API 26 the helper builds the bitmap in the sRGB color space; before that the config int
     * is mapped to a Bitmap.Config, and the bitmap is created without display metrics and marked
     * as having alpha.
     */
    public static BitmapImage createBitmapCompat(int width, int height, int config) {
        Bitmap bitmap;
        Bitmap.Config bitmapConfig = BitmapHelpers.toConfig(config);
        if (Build.VERSION.SDK_INT >= 26) {
            bitmap = BitmapHelpers.createBitmap(width, height, config, ColorSpace.get(ColorSpace.Named.SRGB));
        } else {
            bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig);
            bitmap.setHasAlpha(true);
        }
        return new BitmapImage(bitmap);
    }

    /**
     * An int[] is widened into a new long[]; a long[] is returned as the same instance, so changes
     * to the result show in the input; any other type gives null.
     */
    public static long[] toLongArray(Serializable obj) {
        if (obj instanceof int[]) {
            int[] input = (int[]) obj;
            long[] output = new long[input.length];
            for (int i = 0; i < input.length; i++) {
                output[i] = input[i];
            }
            return output;
        }
        if (obj instanceof long[]) return (long[]) obj;
        return null;
    }

    /**
     * Searches groups in [start, end) depth first for a composition whose reference is ref. Each
     * group takes 5 ints in groups, and the int at offset 3 is its extent, so pos plus it is the
     * position after its subtree. Only groups with an object key, group key 206 and a node equal
     * to compositionKey are checked, by reading a Composition from slot 0. Returns the group
     * position or null.
     */
    public static final Integer findSlotIndex(SlotTable slots, ComposerRef ref, int start, int end) {
        int[] groups = slots.groups;
        int pos = start;
        while (pos < end) {
            int anchorOffset = groups[(pos * 5) + 3];
            int subtreeEnd = pos + anchorOffset;
            if (slots.hasObjectKey(pos)) {
                int groupKey = slots.groupKey(pos);
                if (groupKey == 206) {
                    Object groupNode = slots.nodeAt(pos, groups);
                    if (Equality.areEqual(groupNode, Holder.compositionKey)) {
                        Object data = slots.groupGet(pos, 0);
                        Wrapper wrapper = data instanceof Wrapper ? (Wrapper) data : null;
                        RememberedValue value = wrapper != null ? wrapper.value : null;
                        if (value instanceof Composition) {
                            Composition composition = (Composition) value;
                            if (composition.reference == ref) return Integer.valueOf(pos);
                        }
                    }
                }
            }
            // Groups that containsMark reports are searched from their first child, pos + 1; other
            // groups are skipped whole.
            if (slots.containsMark(pos)) {
                pos++;
                Integer nested = findSlotIndex(slots, ref, pos, subtreeEnd);
                if (nested != null) return nested;
            }
            pos = subtreeEnd;
        }
        return null;
    }

    /**
     * Walks from start up the parent chain to the root, adding each group's key, its node (or the
     * EMPTY sentinel for non-node groups), its object key and an anchor. The first group is paired
     * with end; every parent is paired with the anchor of the child visited just before it.
     */
    public static final ArrayList collectTree(SlotTable slots, int start, Integer end) {
        Object currentAnchor = end;
        NodeCollector collector = new TreeCollector(slots);
        int parent = slots.parent(start);
        int index = start;
        Anchor pendingParentAnchor = slots.anchor(index);
        while (index >= 0) {
            Object node = slots.isNode(index) ? slots.nodeAt(index, slots.groups) : Sentinel.EMPTY;
            collector.add(slots.groupKey(index), node, slots.table.groupObjectKey(index), currentAnchor);
            if (parent >= 0) {
                Anchor nextAnchor = slots.anchor(parent);
                int nextParent = slots.parent(parent);
                Anchor previousAnchor = pendingParentAnchor;
                pendingParentAnchor = nextAnchor;
                index = parent;
                parent = nextParent;
                currentAnchor = previousAnchor;
                continue;
            }
            // With no parent left, index becomes negative and the loop stops.
            index = parent;
            currentAnchor = pendingParentAnchor;
        }
        return (ArrayList) collector.nodes;
    }

    /**
     * Returns EmptyList for a closed or empty table. Otherwise the walk starts at index, and its
     * parent is maxKey when given, else parentCursor, else the table's recorded parent of index.
     */
    public static final List collectSlotTable(GroupTable table, Integer element, int index, Integer maxKey) {
        Object currentAnchor = element;
        if (!table.closed && table.groupsSize() != 0) {
            NodeCollector treeBuilder = new TreeCollector(table);
            int parentIndex;
            if (maxKey != null) {
                parentIndex = maxKey;
            } else {
                parentIndex = table.parentCursor;
                if (parentIndex < 0) parentIndex = table.parentOf(index, table.groups);
            }
            // A null element is replaced by a slot count: the slots from this group's first slot
            // to the end of the slot area, plus any offset recorded in groupInfos for the index.
            if (element == null) {
                int slotsEnd = table.slotsSize - table.slotIndex(table.groupIndex(index), table.groups);
                AuxMap infos = table.groupInfos;
                GroupInfo info;
                int offset;
                if (infos != null && (info = (GroupInfo) infos.get(index)) != null) {
                    offset = info.offset;
                } else {
                    offset = 0;
                }
                element = slotsEnd + offset;
                currentAnchor = element;
            }
            int dataOffset = table.groupIndex(index) * 5;
            int[] storages = table.groups;
            int groupKey;
            // When the group's data would lie beyond the groups array, the walk starts from the
            // parent instead and moves the parent up one level.
            if (dataOffset < storages.length) {
                groupKey = table.groupKeyAt(index);
            } else {
                int nextParent = parentIndex >= 0 ? table.parentOf(parentIndex, storages) : parentIndex;
                groupKey = table.groupKeyAt(parentIndex);
                index = parentIndex;
                parentIndex = nextParent;
            }
            while (index >= 0) {
                int anchorKey = table.groupIndex(index);
                // Bit 0x20000000 of the group's second int marks a group that carries a node;
                // others add the EMPTY sentinel.
                Object node = (table.groups[anchorKey * 5 + 1] & 0x20000000) != 0 ? table.nodeAt(index) : Sentinel.EMPTY;
                treeBuilder.add(groupKey, node, table.objectKeyAt(index), currentAnchor);
                // Each parent is paired with the anchor of the group visited before it, as in
                // collectTree.
                currentAnchor = table.anchorAt(index);
                if (parentIndex >= 0) {
                    int nextParent = table.parentOf(parentIndex, table.groups);
                    groupKey = table.groupKeyAt(parentIndex);
                    index = parentIndex;
                    parentIndex = nextParent;
                    continue;
                }
                index = parentIndex;
            }
            return (ArrayList) treeBuilder.nodes;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Loads the platform key store and returns the secret key under a fixed alias. If none exists,
     * or the entry is not a SecretKey, a new 256-bit AES key for GCM without padding is generated
     * under that alias; purpose 3 is encrypt (1) plus decrypt (2).
     */
    public static SecretKey getOrCreateAesKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key secretKey = keyStore.getKey("foxplayer_dispatcharr_key", null);
        SecretKey secretKey2 = secretKey instanceof SecretKey ? (SecretKey) secretKey : null;
        if (secretKey2 != null) return secretKey2;
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder("foxplayer_dispatcharr_key", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        SecretKey secretKey3 = keyGenerator.generateKey();
        return secretKey3;
    }

    /**
     * Opens a fixed preferences file in private mode (0). appContext must be set; otherwise
     * failState is called and null is returned if that call returns.
     */
    public static SharedPreferences PINLockScreen() {
        Context context = appContext;
        if (context != null) return context.getSharedPreferences("fox_secure", 0);
        CoroutineErrors.failState("Dispatcharr nicht initialisiert");
        return null;
    }

    /**
     * Output is Base64 with flag 2 (NO_WRAP, no line breaks) of the IV followed by ciphertext and
     * tag. The provider supplies the IV at init and getIV reads it back; decryptString expects it
     * to be the first 12 bytes. Failures are rethrown unchecked.
     */
    public static String encryptString(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateAesKey());
            byte[] iv = cipher.getIV();
            byte[] plainBytes = plain.getBytes(Charsets.UTF_8);
            byte[] ciphertext = cipher.doFinal(plainBytes);
            // copyOf pads the IV array out to the combined length, then the ciphertext is copied
            // in right after the IV.
            byte[] combined = Arrays.copyOf(iv, iv.length + ciphertext.length);
            System.arraycopy(ciphertext, 0, combined, iv.length, ciphertext.length);
            return Base64.encodeToString(combined, 2);
        } catch (Throwable undeclaredException) {
            throw sneakyThrow(undeclaredException);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Reverses encryptString with a 128-bit tag. Any failure, such as bad Base64, input under 12
     * bytes, a different key or a tag mismatch, is caught and turned into null, so callers cannot
     * tell the causes apart.
     */
    public static String decryptString(String encoded) {
        Object obj;
        try {
            byte[] combined = Base64.decode(encoded, 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV written by encryptString.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateAesKey(), new GCMParameterSpec(128, combined, 0, 12));
            // Ciphertext and tag start after the 12 IV bytes and run to the end.
            byte[] decrypted = cipher.doFinal(combined, 12, combined.length - 12);
            obj = new String(decrypted, Charsets.UTF_8);
        } catch (Throwable th) {
            obj = new ChannelConsumer(th);
        }
        return obj instanceof ChannelConsumer ? null : (String) obj;
    }

    /**
     * Copies the arguments into a new resizable ArrayList, so later changes to the varargs array
     * do not show; no arguments give an empty list.
     */
    public static ArrayList arrayListOf(Object... objArr) {
        ArrayList arrayList;
        if (objArr.length == 0) return new ArrayList();

        arrayList = new ArrayList(Arrays.asList(objArr));
        return arrayList;
    }

    /**
     * Behaves the same as arrayListOf.
     */
    public static ArrayList mutableArrayListOf(Object... objArr) {
        if (objArr.length == 0) return new ArrayList();
        return new ArrayList(Arrays.asList(objArr));
    }

    /**
     * Reads the encrypted user and password stored for accountId, e.g. id 7 uses keys da_u_7 and
     * da_p_7. Returns a pair only when both exist and decrypt; a missing or undecryptable value
     * gives null. Each lookup goes through PINLockScreen, so appContext must be set.
     */
    public static HeaderProcessor loadStatePattern(long accountId) {
        String user = PINLockScreen().getString("da_u_" + accountId, null);
        if (user != null) {
            String userName = decryptString(user);
            if (userName != null) {
                String password = PINLockScreen().getString("da_p_" + accountId, null);
                if (password != null) {
                    String decryptedPassword = decryptString(password);
                    if (decryptedPassword != null) {
                        return new HeaderProcessor(userName, decryptedPassword);
                    }
                }
            }
        }
        return null;
    }

    public void onInit() {
    }

    /**
     * The base class reports not ready; subclasses override this.
     */
    public boolean isReady() {
        return false;
    }

    public abstract void onRelease();

    public abstract void onReset();

    /**
     * Each of these appends one element with then, so the order of calls sets the order in the
     * modifier chain.
     */
    public static final UiModifier onCollectFirst(UiModifier modifier, ContentSlot block) {
        return modifier.then(new CollectFirstElement(block));
    }

    /**
     * Wraps the flow in a modifier without joining any existing chain.
     */
    public static final UiModifier toFlowWrapper(Flow source) {
        return new FlowWrapperModifier(source);
    }

    public static final UiModifier onCollectLast(UiModifier modifier, ContentSlot block) {
        return modifier.then(new CollectLastElement(block));
    }

    public static final UiModifier onDrag(UiModifier modifier, ContentSlot block) {
        return modifier.then(new DragModifierElement(block));
    }

    public static final UiModifier onScroll(UiModifier modifier, ContentSlot block) {
        return modifier.then(new ScrollModifierElement(block));
    }

    public static final UiModifier onPointerHover(UiModifier modifier, ContentSlot block) {
        return modifier.then(new HoverModifierElement(block));
    }

    /**
     * Mask bit 4 replaces the elevation with 1.0 and bit 0x800 replaces the shape with RECTANGLE;
     * e.g. mask 0x804 ignores both arguments. Origin, colors and brush are defaults, and the same
     * color is passed for both color slots.
     */
    public static UiModifier withElevation(UiModifier modifier, float elevation, Shape shape, int mask) {
        float scale = (mask & 4) != 0 ? 1.0f : elevation;
        long origin = TimeConstants.DEFAULT;
        Shape layerShape = (mask & 0x800) != 0 ? Equality.RECTANGLE : shape;
        long color = Color.DEFAULT;
        Brush brush = Brush.DEFAULT;
        return modifier.then(new GraphicsLayerElement(scale, origin, layerShape, color, color, brush));
    }

    /**
     * The error is reported at position - 1, one character before the writer's current position.
     */
    public static final void failTrailingComma(JsonWriter jsonWriter, String context) {
        String trailingComma = "Trailing comma before the end of JSON ".concat(context);
        jsonWriter.fail(jsonWriter.position - 1, trailingComma, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * The limiter's value is resolved from the context only from API 31; earlier releases use 0.
     */
    public static final Provider createSecureMonitor(Context context) {
        Token token = new Token((byte) 4);
        context.getApplicationContext();
        int value = Build.VERSION.SDK_INT >= 31 ? Memory.INSTANCE.resolve(context) : 0;
        Limiter limiter = new Limiter(value);
        return new Provider(token, limiter);
    }

    /**
     * A serializer whose descriptor is already nullable is returned as is, so wrapping never
     * nests; others get the nullable wrapper.
     */
    public static final KSerializer ensureSharedFlow(KSerializer sharedFlow) {
        if (sharedFlow.getDescriptor().isNullable()) {
            return sharedFlow;
        }
        return BuiltinSerializersKt.getNullable(sharedFlow);
    }

    /**
     * Adds the platform set-progress action only when the key has semantics and its node holds a
     * SET_PROGRESS value; that value's label becomes the action label.
     */
    public static void sendProgressAction(AccessibilityNodeInfoCompat playbackChannel, ProgressKey progressKey) {
        if (Equality.hasSemantics(progressKey)) {
            ProgressNode progressNode = progressKey.node;
            ProgressKeyMeta progressBarActionKey = ProgressKeys.SET_PROGRESS;
            Object value = progressNode.props.get(progressBarActionKey);
            if (value == null) value = null;
            ProgressValue progressValue = (ProgressValue) value;
            if (progressValue != null) {
                playbackChannel.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionSetProgress, progressValue.label));
            }
        }
    }

    /**
     * Collections.singletonList gives a fixed one-element list that rejects changes.
     */
    public static final <T> List<T> singletonListOf(T t) {
        List<T> listSingletonList = Collections.singletonList(t);
        return listSingletonList;
    }

    /**
     * A non-empty array becomes a fixed-size list backed by it, so writes to either show in the
     * other; an empty array gives the shared EmptyList.
     */
    public static final <T> List<T> asListOrEmpty(T... items) {
        if (items.length > 0) {
            List<T> realList = Arrays.asList(items);
            return realList;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Keeps non-null items in their original order; all-null input gives an empty list.
     */
    public static final <T> ArrayList<T> nonNullListOf(T... items) {
        ArrayList<T> arrayList = new ArrayList<>();
        for (T t : items) {
            if (t != null) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    /**
     * Shows the account card. Unless the caller already decided (bits 0x6 of changed), the
     * viewModel is compared, by instance when bit 8 is set, and recorded as 4 if changed or 2 if
     * not. (dirty & 3) != 2 is false exactly when bit 1 is set and bit 0 clear, the pattern an
     * unchanged viewModel leaves.
     */
    public static final void AccountSection(SettingsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(1370422784);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The three account states are collected with their current values as initial values,
            // so the first frame shows data without waiting for an emission.
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            StateTriple states = viewModel.accountStates;
            StateFlow firstState = (StateFlow) states.first;
            StateValue first = ComposeUtils.collectAsState(firstState, firstState.getValue(), composer, 0, 0);
            StateFlow secondState = (StateFlow) states.second;
            StateValue second = ComposeUtils.collectAsState(secondState, secondState.getValue(), composer, 0, 0);
            StateFlow thirdState = (StateFlow) states.third;
            StateValue third = ComposeUtils.collectAsState(thirdState, thirdState.getValue(), composer, 0, 0);
            // 54 is the card's changed mask; 54 & 0x13 is 18 and 54 & 1 is 0, the pattern under
            // which SettingsCard's own check may skip.
            SettingsCard("FOX-Konto", ComposableLambdas.rememberLambda(-1442588073, new AccountSectionContent(colors, viewModel, second, first, third, (byte) 3), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, its update block re-invokes this section with the original
        // changed value, so recomposition can rerun it alone.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSectionRestart(viewModel, changed, (byte) 2);
        }
    }

    public static final void AddPlaylistForm(SettingsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-982062401);
        // Here the viewModel is always compared by instance, and the caller's bits are ORed in as
        // well.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            // The six remembered states are read by position, so these rememberedValue calls must
            // keep this order and count on every composition; an extra call in between would hand
            // each field another's state. The type starts as "m3u", the other fields empty.
            Object remembered = composer.rememberedValue();
            Token empty = Sentinel.EMPTY;
            if (remembered == empty) {
                remembered = MathUtils.mutableStateOf("m3u");
                composer.updateRememberedValue(remembered);
            }
            StateValue type = (StateValue) remembered;
            Object rememberedName = composer.rememberedValue();
            if (rememberedName == empty) {
                rememberedName = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(rememberedName);
            }
            StateValue name = (StateValue) rememberedName;
            Object rememberedUrl = composer.rememberedValue();
            if (rememberedUrl == empty) {
                rememberedUrl = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(rememberedUrl);
            }
            StateValue url = (StateValue) rememberedUrl;
            Object rememberedUsername = composer.rememberedValue();
            if (rememberedUsername == empty) {
                rememberedUsername = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(rememberedUsername);
            }
            StateValue username = (StateValue) rememberedUsername;
            Object rememberedPassword = composer.rememberedValue();
            if (rememberedPassword == empty) {
                rememberedPassword = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(rememberedPassword);
            }
            StateValue password = (StateValue) rememberedPassword;
            Object rememberedExtra = composer.rememberedValue();
            if (rememberedExtra == empty) {
                rememberedExtra = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(rememberedExtra);
            }
            StateValue extraUrl = (StateValue) rememberedExtra;
            ModifierRoot root = ModifierRoot.INSTANCE;
            Spacers.spacer(composer, Sizes.height(root, 8.0F));
            long headerColor = colors.text;
            FontWeights bold = FontWeights.BOLD;
            Texts.text("Neue Playlist", null, headerColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
            SpacedArrangement arrangement = new SpacedArrangement(8.0F, new AlignmentLambda((byte) 22));
            UiModifier rowModifier = MathFunctions.paddingSymmetric(root, 0.0F, 6.0F, 1);
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(arrangement, ComposeNodes.ALIGN_TOP, composer, 6);
            long keyHash = composer.compoundKeyHash;
            // The 64-bit compound key is folded to 32 bits by XOR of its halves; e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = MathFunctions.materializeModifier(composer, rowModifier);
            // A layout node is created on first insertion and reused afterwards, then measure
            // policy, locals, key hash, defaults and modifier are set in that order; the end(true)
            // after the two type texts closes this row.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeNodes.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hash;
            Updaters.set(ComposeNodes.SET_KEY_HASH, composer, hashValue);
            Updaters.applyDefaults(composer);
            Updaters.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            long m3uColor = colors.text;
            // Each type text is highlighted only while it is the current type; its click action is
            // remembered once, since it captures only the state holder.
            boolean m3uSelected = Equality.areEqual((String) type.getValue(), "m3u");
            Object selectM3u = composer.rememberedValue();
            if (selectM3u == empty) {
                selectM3u = new SelectTypeAction(type, (byte) 11);
                composer.updateRememberedValue(selectM3u);
            }
            Texts.text("M3U-Link", MathFunctions.padding(Clickables.clickable(root, m3uSelected, (Action) selectM3u, null, null, null, composer, 390, 28), 10.0F, 6.0F), m3uColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            long xtreamColor = colors.text;
            boolean xtreamSelected = Equality.areEqual((String) type.getValue(), "xtream");
            Object selectXtream = composer.rememberedValue();
            if (selectXtream == empty) {
                selectXtream = new SelectTypeAction(type, (byte) 12);
                composer.updateRememberedValue(selectXtream);
            }
            Texts.text("Xtream Codes", MathFunctions.padding(Clickables.clickable(root, xtreamSelected, (Action) selectXtream, null, null, null, composer, 390, 28), 10.0F, 6.0F), xtreamColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            composer.end(true);
            UiModifier fieldModifier = Sizes.maxWidth(Sizes.fillMaxWidth(root, 1.0F), 640.0F);
            String nameValue = (String) name.getValue();
            Object onNameChange = composer.rememberedValue();
            if (onNameChange == empty) {
                onNameChange = new TextChangeAction(name, (byte) 14);
                composer.updateRememberedValue(onNameChange);
            }
            TextFields.textField(nameValue, (ContentSlot) onNameChange, fieldModifier, false, null, ComposableLambdas.nameLabel, null, null, null, true, 0, 0, null, null, composer, 1573296,
                    12582912, 8257464);
            String urlValue = (String) url.getValue();
            KeyboardOptionsSpec urlKeyboard = new KeyboardOptionsSpec(5, 123);
            Object onUrlChange = composer.rememberedValue();
            if (onUrlChange == empty) {
                onUrlChange = new TextChangeAction(url, (byte) 15);
                composer.updateRememberedValue(onUrlChange);
            }
            TextFields.textField(urlValue, (ContentSlot) onUrlChange, fieldModifier, false, null, ComposableLambdas.rememberLambda(-1551997040, new UrlLabelContent(type, (byte) 1), composer), null, urlKeyboard, null,
                    true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
            // The two branches use different replace-group keys, so switching type swaps the user
            // and password fields in and out without either branch reusing the other's slots.
            if (Equality.areEqual((String) type.getValue(), "xtream")) {
                composer.startReplaceGroup(697511595);
                String usernameValue = (String) username.getValue();
                Object onUsernameChange = composer.rememberedValue();
                if (onUsernameChange == empty) {
                    onUsernameChange = new TextChangeAction(username, (byte) 16);
                    composer.updateRememberedValue(onUsernameChange);
                }
                ComposableBlock usernameLabel = ComposableLambdas.usernameLabel;
                TextFields.textField(usernameValue, (ContentSlot) onUsernameChange, fieldModifier, false, null, usernameLabel, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912,
                        8257464);
                String passwordValue = (String) password.getValue();
                PasswordMask mask = new PasswordMask();
                Object onPasswordChange = composer.rememberedValue();
                if (onPasswordChange == empty) {
                    onPasswordChange = new TextChangeAction(password, (byte) 17);
                    composer.updateRememberedValue(onPasswordChange);
                }
                TextFields.textField(passwordValue, (ContentSlot) onPasswordChange, fieldModifier, false, null, ComposableLambdas.passwordLabel, mask, null, null, true, 0, 0, null, null, composer, 1573296, 12582912,
                        8241080);
                composer.end(false);
            } else {
                composer.startReplaceGroup(697811427);
                composer.end(false);
            }
            String extraValue = (String) extraUrl.getValue();
            KeyboardOptionsSpec extraKeyboard = new KeyboardOptionsSpec(5, 123);
            Object onExtraChange = composer.rememberedValue();
            if (onExtraChange == empty) {
                onExtraChange = new TextChangeAction(extraUrl, (byte) 18);
                composer.updateRememberedValue(onExtraChange);
            }
            ComposableBlock extraLabel = ComposableLambdas.extraUrlLabel;
            TextFields.textField(extraValue, (ContentSlot) onExtraChange, fieldModifier, false, null, extraLabel, null, extraKeyboard, null, true, 0, 0, null, null, composer, 1573296, 12779520,
                    8224696);
            // The "m3u" type needs only a URL starting with "http"; the other type also needs a
            // non-blank user and password. Example: the other type with a valid URL and a blank
            // password gives false, so the button is drawn muted.
            boolean canAdd = StringChecks.startsWith((String) url.getValue(), "http", false) && (Equality.areEqual((String) type.getValue(), "m3u")
                    || !StringChecks.isBlank((String) username.getValue()) && !StringChecks.isBlank((String) password.getValue()));
            long buttonColor = canAdd ? colors.accent : colors.textMuted;
            UiModifier buttonModifier = MathFunctions.paddingEach(root, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            boolean canAddChanged = composer.changedBoolean(canAdd);
            // (dirty & 0xe) == 4 means the viewModel compared as changed; the action is also
            // rebuilt when canAdd flips, so it always carries the current value.
            boolean actionChanged = ((dirty & 0xe) == 4 || composer.changedInstance(viewModel)) | canAddChanged;
            Object addAction = composer.rememberedValue();
            if (actionChanged || addAction == empty) {
                AddPlaylistAction action = new AddPlaylistAction(canAdd, viewModel, name, type, url, username, password, extraUrl);
                composer.updateRememberedValue(action);
                addAction = action;
            }
            Texts.text("\uff0b Hinzuf\u00fcgen und laden",
                    MathFunctions.padding(Clickables.clickable(buttonModifier, false, (Action) addAction, null, null, null, composer, 6, 29), 12.0F, 8.0F), buttonColor, 0L, bold, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262072);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AddPlaylistRestart(viewModel, changed, (byte) 12);
        }
    }

    /**
     * Registers a back callback. Changed bits: enabled in 0x6 (4 changed, 2 same), onBack in 0x30
     * (32 changed, 16 same); defaults bit 1 means enabled was omitted, so it counts as unchanged
     * and becomes true. The body may skip only when dirty & 0x13 is 18: both unchanged and bit 0
     * clear.
     */
    public static final void BackHandler(boolean enabled, Action onBack, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-361453782);
        int enabledDefault = defaults & 1;
        int dirty;
        if (enabledDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Owner lookup order: the navigation owner local, then view ancestors tagged with a
            // navigation owner, then the back-pressed owner local, then view ancestors tagged with
            // one, and finally the context chain.
            Object owner = (NavigationEventOwner) composer.consume(NavigationLocals.OWNER);
            OnBackPressedDispatcher fallbackDispatcher = null;
            if (owner == null) {
                composer.startReplaceGroup(950836184);
                View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                // Walk up the view tree looking for a tagged owner.
                while (true) {
                    if (view != null) {
                        Object tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                        NavigationEventOwner taggedOwner = tag instanceof NavigationEventOwner ? (NavigationEventOwner) tag : null;
                        if (taggedOwner == null) {
                            ViewParent parent = ComposeUtils.parentOf(view);
                            view = parent instanceof View ? (View) parent : null;
                            continue;
                        }
                        owner = taggedOwner;
                    } else {
                        owner = null;
                    }
                    composer.end(false);
                    break;
                }
            } else {
                composer.startReplaceGroup(950834231);
                composer.end(false);
            }
            if (owner == null) {
                composer.startReplaceGroup(535274673);
                owner = (OnBackPressedDispatcherOwner) composer.consume(BackLocals.OWNER);
                if (owner == null) {
                    composer.startReplaceGroup(1208426157);
                    View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                    while (true) {
                        if (view == null) {
                            owner = null;
                            break;
                        }
                        Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                        OnBackPressedDispatcherOwner taggedOwner = tag instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) tag : null;
                        if (taggedOwner != null) {
                            owner = taggedOwner;
                            break;
                        }
                        ViewParent parent = ComposeUtils.parentOf(view);
                        view = parent instanceof View ? (View) parent : null;
                    }
                } else {
                    composer.startReplaceGroup(1208423708);
                }
                composer.end(false);
                if (owner == null) {
                    composer.startReplaceGroup(1208428160);
                    Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
                    while (true) {
                        // Unwraps ContextWrapper base contexts until one is an owner; a context
                        // that is not a ContextWrapper ends the search with null.
                        if (context instanceof ContextWrapper) {
                            if (!(context instanceof OnBackPressedDispatcherOwner)) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                        } else {
                            context = null;
                        }
                        owner = (OnBackPressedDispatcherOwner) context;
                        break;
                    }
                } else {
                    composer.startReplaceGroup(1208423789);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(535271790);
            }
            composer.end(false);
            // With no owner of either kind, the handler cannot register, so failState is called
            // and the method returns.
            if (owner == null) {
                CoroutineErrors.failState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            // The dispatcher pair is rebuilt only when the owner changes; an owner may implement
            // one or both interfaces, and a missing side is null.
            boolean ownerChanged = composer.changed(owner);
            Object dispatchers = composer.rememberedValue();
            Token empty = Sentinel.EMPTY;
            if (ownerChanged || dispatchers == empty) {
                NavigationEventOwner navigationOwner = owner instanceof NavigationEventOwner ? (NavigationEventOwner) owner : null;
                OnBackPressedDispatcherOwner backOwner = owner instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) owner : null;
                dispatchers = new BackDispatchers(navigationOwner != null ? navigationOwner.getDispatcher() : null,
                        backOwner != null ? backOwner.getOnBackPressedDispatcher() : fallbackDispatcher);
                composer.updateRememberedValue(dispatchers);
            }
            BackDispatchers backDispatchers = (BackDispatchers) dispatchers;
            long keyHash = composer.compoundKeyHash;
            // The handler state is rebuilt when the dispatchers or the compound key hash change,
            // so each call site position gets its own callback handler.
            boolean stateChanged = composer.changed(backDispatchers) | composer.changedLong(keyHash);
            Object state = composer.rememberedValue();
            if (stateChanged || state == empty) {
                BackHandlerState newState = new BackHandlerState(new BackCallbackHandler(keyHash, owner));
                state = newState;
                newState.onDispose = new NoOpAction((byte) 17);
                composer.updateRememberedValue(state);
            }
            BackHandlerState handlerState = (BackHandlerState) state;
            composer.startReplaceGroup(-585307852);
            // (dirty & 0x70) == 32 means onBack changed; the effect is then rebuilt to capture the
            // new lambda.
            boolean callbackChanged = composer.changedInstance(handlerState) | (dirty & 0x70) == 32;
            Object callbackEffect = composer.rememberedValue();
            if (callbackChanged || callbackEffect == empty) {
                callbackEffect = new BackCallbackEffect(handlerState, onBack, (byte) 4);
                composer.updateRememberedValue(callbackEffect);
            }
            Equality.sideEffect((Action) callbackEffect, composer);
            Boolean enabledValue = enabled;
            boolean stateInstanceChanged = composer.changedInstance(handlerState);
            int enabledBits = dirty & 0xe;
            // enabledBits == 4 means enabled changed; the update effect is keyed on the enabled
            // value and the handler state.
            boolean enabledChanged = stateInstanceChanged | enabledBits == 4;
            Object enabledUpdate = composer.rememberedValue();
            if (enabledChanged || enabledUpdate == empty) {
                enabledUpdate = new BackEnabledUpdate(handlerState, enabled);
                composer.updateRememberedValue(enabledUpdate);
            }
            Effects.updateEffect(enabledValue, handlerState, null, (ContentSlot) enabledUpdate, composer, enabledBits);
            boolean dispatcherChanged = composer.changedInstance(backDispatchers) | composer.changedInstance(handlerState);
            Object dispatcherEffect = composer.rememberedValue();
            if (dispatcherChanged || dispatcherEffect == empty) {
                dispatcherEffect = new BackDispatcherEffect(backDispatchers, handlerState, (byte) 5);
                composer.updateRememberedValue(dispatcherEffect);
            }
            // The disposable effect is keyed on both the dispatchers and the handler state.
            Equality.disposableEffect(backDispatchers, handlerState, (ContentSlot) dispatcherEffect, composer);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BackHandlerRestart(enabled, onBack, changed, defaults);
        }
    }

    /**
     * Shows a titled row of options. Bits per parameter, changed/unchanged: title 4/2, selected
     * 32/16, options 256/128, onSelect 2048/1024. 1170 is 0x492, all four unchanged with bit 0
     * clear, the only pattern under which the body may skip.
     */
    public static final void OptionRow(String title, String selected, List options, ContentSlot onSelect, Composer composer, int changed) {
        composer.startRestartGroup(-94601477);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.changed(options) ? 256 : 128) : dirty) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            long titleColor = colors.text;
            FontWeights bold = FontWeights.BOLD;
            ModifierRoot root = ModifierRoot.INSTANCE;
            // dirtyAll & 0xe passes the title's bits on to the text call, so an unchanged title
            // lets it skip work.
            Texts.text(title, MathFunctions.paddingEach(root, 0.0F, 6.0F, 0.0F, 0.0F, 13), titleColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirtyAll & 0xe | 0x180030, 0, 262072);
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(8.0F, new AlignmentLambda((byte) 22)), ComposeNodes.ALIGN_TOP, composer, 6);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = MathFunctions.materializeModifier(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeNodes.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hash;
            Updaters.set(ComposeNodes.SET_KEY_HASH, composer, hashValue);
            Updaters.applyDefaults(composer);
            Updaters.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            // The replace group wraps the loop, so a change in the number of options stays inside
            // it.
            composer.startReplaceGroup(1757811632);
            // Each option is a pair of key and label; the one whose key equals selected is drawn
            // in the accent color and marked selected.
            for (HeaderProcessor option : (List<HeaderProcessor>) options) {
                String key = (String) option.first;
                String label = (String) option.second;
                long color = Equality.areEqual(key, selected) ? colors.accent : colors.text;
                long fontSize = ComposeUtils.sp(14);
                boolean isSelected = Equality.areEqual(key, selected);
                // (dirtyAll & 0x1c00) == 2048 means onSelect changed; then every option's click
                // action is rebuilt, as it is when that option's key changes.
                boolean selectChanged = (dirtyAll & 0x1c00) == 2048;
                boolean clickChanged = composer.changed(key) | selectChanged;
                Object onClick = composer.rememberedValue();
                if (clickChanged || onClick == Sentinel.EMPTY) {
                    onClick = new OptionClickAction(onSelect, key, (byte) 9);
                    composer.updateRememberedValue(onClick);
                }
                Texts.text(label, MathFunctions.padding(Clickables.clickable(root, isSelected, (Action) onClick, null, null, null, composer, 6, 28), 10.0F, 6.0F), color, fontSize, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OptionRowRestart(title, selected, options, onSelect, changed);
        }
    }

    /**
     * Passes both parameters' bits (mask 0x7e) to provideContent, which does the work; this layer
     * only decides skipping and sets up the restart.
     */
    public static final void ProvideContent(ProvidedValue value, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(2080741862);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            KeyEvents.provideContent(value, content, composer, dirty & 0x7e);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProvidedContentRestart(value, content, changed, (byte) 1);
        }
    }

    public static final void PlaybackSection(SettingsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(1332817448);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            StateValue settings = ComposeUtils.collectState(viewModel.playbackSettings, composer);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // The compact layout is chosen either by the saved device setting or by the detected
            // device class.
            boolean isStick = Equality.areEqual(((PerfSettings) settings.getValue()).device, "stick") || AndroidCompat.getDeviceClass(context).equals("stick");
            SettingsCard("Wiedergabe & Performance", ComposableLambdas.rememberLambda(-1117877967, new ComposeLambda((PlayerViewModel) viewModel, (MutableState2) settings, context, colors, isStick), composer), composer, 54);
            // Children receive the viewModel bits computed here plus bit 8, so they skip their own
            // comparison when those bits are set and compare by instance otherwise.
            int sectionChanged = dirty & 0xe | 8;
            PerformanceSection(viewModel, composer, sectionChanged);
            FineTuningSection(viewModel, composer, sectionChanged);
            SettingsSections.extraSection(viewModel, composer, sectionChanged);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSectionRestart(viewModel, changed, (byte) 4);
        }
    }

    /**
     * Lays out a card: a full-width clipped rounded background with 16 padding, an accent title at
     * 18 sp, an 8-unit spacer, then the content in a column scope. The caller's changed value is
     * used as is; the body may skip only when changed & 0x13 is 18.
     */
    public static final void SettingsCard(String title, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(1901222617);
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier cardModifier = MathFunctions.paddingAll(Backgrounds.background(ModifierExtras.clip(Sizes.fillMaxWidth(root, 1.0F), RoundedShapes.roundedCorner(12.0F)), colors.surface, Equality.RECTANGLE), 16.0F);
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, ComposeNodes.ALIGN_START, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = MathFunctions.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeNodes.SET_MEASURE_POLICY, composer, columnPolicy);
            Updaters.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hash;
            Updaters.set(ComposeNodes.SET_KEY_HASH, composer, hashValue);
            Updaters.applyDefaults(composer);
            Updaters.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            long titleColor = colors.accent;
            FontWeights bold = FontWeights.BOLD;
            Texts.text(title, null, titleColor, ComposeUtils.sp(18), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            Spacers.spacer(composer, Sizes.height(root, 8.0F));
            Integer contentChanged = 54;
            // The content receives 54 as its changed mask.
            content.invoke(ColumnScopeImpl.INSTANCE, composer, contentChanged);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionCardRestart((byte) 14, changed, title, content);
        }
    }

    /**
     * Shows a service connection card. title is never compared, so its bits come only from the
     * caller; state 32/16, onConnect 256/128, onSync 2048/1024, onDisconnect 16384/8192. 9362 is
     * 0x2492: all unchanged, bit 1 set by the caller and bit 0 clear.
     */
    public static final void ConnectionCard(String title, ConnectionState state, Action onConnect, Action onSync, Action onDisconnect, Composer composer, int changed) {
        composer.startRestartGroup(356004005);
        int dirty = changed | (composer.changed(state) ? 32 : 16) | (composer.changedInstance(onConnect) ? 256 : 128) | (composer.changedInstance(onSync) ? 2048 : 1024) | (composer.changedInstance(onDisconnect) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier boxModifier = MathFunctions.paddingAll(Backgrounds.background(ModifierExtras.clip(MathFunctions.paddingEach(root, 0.0F, 8.0F, 0.0F, 0.0F, 13), RoundedShapes.roundedCorner(8.0F)), colors.surfaceVariant, Equality.RECTANGLE), 10.0F);
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, ComposeNodes.ALIGN_START, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = MathFunctions.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory layoutNode = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ComposeNodes.SET_LOCAL_MAP;
            Updaters.set(setLocalMap, composer, localMap);
            Integer hashValue = hash;
            NodeSetter setKeyHash = ComposeNodes.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, hashValue);
            Updaters.applyDefaults(composer);
            NodeSetter setModifier = ComposeNodes.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            Texts.text(title, null, colors.accent, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
            String message = state.message;
            DeviceCode pendingCode = state.pendingCode;
            // A message, when present, is shown above whichever of the three states follows.
            if (message == null) {
                composer.startReplaceGroup(501240445);
                composer.end(false);
            } else {
                composer.startReplaceGroup(501240446);
                Texts.text(message, null, colors.highlight, ComposeUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.end(false);
            }
            // Connected shows the status line and counts with sync and disconnect buttons; a
            // pending code shows instructions and the code; otherwise a single connect button.
            if (state.connected) {
                composer.startReplaceGroup(501352232);
                String userName = state.userName;
                String asUser = userName != null ? " als ".concat(userName) : "";
                SyncStats stats = state.stats;
                Texts.text(Helpers.concat3("Verbunden", asUser, stats != null ? Helpers.concatCounts(stats.watchlistCount, stats.watchedCount, " \u00b7 Merkliste ", " \u00b7 Gesehen ") : ""),
                        null, colors.text, ComposeUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                RowPolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(8.0F, new AlignmentLambda((byte) 22)), ComposeNodes.ALIGN_TOP, composer, 6);
                long rowKeyHash = composer.compoundKeyHash;
                int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                LocalMap rowLocalMap = composer.currentLocalMap();
                UiModifier rowModifier = MathFunctions.materializeModifier(composer, root);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNode);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, composer, rowPolicy);
                Updaters.set(setLocalMap, composer, rowLocalMap);
                Helpers.updateKeyHash(rowHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, rowModifier);
                long syncColor = colors.text;
                // dirty >> 3 & 0x380 moves onSync's bits (0x1c00) into the slot clickable reads
                // for its action; onDisconnect's 0xe000 needs >> 6 below, and onConnect already
                // sits at 0x380.
                Texts.text("\u21bb Abgleichen",
                        MathFunctions.padding(Clickables.clickable(root, false, onSync, null, null, null, composer, dirty >> 3 & 0x380 | 6, 29), 10.0F, 6.0F), syncColor, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                long disconnectColor = colors.accent;
                Texts.text("Trennen", MathFunctions.padding(Clickables.clickable(root, false, onDisconnect, null, null, null, composer, dirty >> 6 & 0x380 | 6, 29), 10.0F, 6.0F),
                        disconnectColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                // end(true) closes the button row node and end(false) the connected branch group.
                composer.end(true);
                composer.end(false);
            } else if (pendingCode != null) {
                composer.startReplaceGroup(501928925);
                Texts.text(Helpers.concat3("\u00d6ffne ", pendingCode.url, " auf Handy/PC und gib diesen Code ein:"), null, colors.textMuted, ComposeUtils.sp(13), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                String code = pendingCode.code;
                long codeColor = colors.accent;
                FontWeights heavy = FontWeights.HEAVY;
                long codeSize = ComposeUtils.sp(34);
                Texts.text(code, MathFunctions.paddingSymmetric(root, 0.0F, 6.0F, 1), codeColor, codeSize, heavy, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                        262056);
                Texts.text("Warte auf Best\u00e4tigung \u2026", null, colors.textMuted, ComposeUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 24582, 0, 262122);
                composer.end(false);
            } else {
                composer.startReplaceGroup(502312426);
                long connectColor = colors.accent;
                Texts.text("Verbinden", MathFunctions.padding(Clickables.clickable(root, false, onConnect, null, null, null, composer, dirty & 0x380 | 6, 29), 10.0F, 6.0F), connectColor,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ConnectionCardRestart(title, state, onConnect, onSync, onDisconnect, changed);
        }
    }

    public static final void ServicesSection(SettingsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-1216207405);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            SettingsCard("Dienste: Trakt \u00b7 Simkl \u00b7 TMDB", ComposableLambdas.rememberLambda(1774769244, new ServicesSectionContent(viewModel, colors, (byte) 1), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSectionRestart(viewModel, changed, (byte) 5);
        }
    }

    /**
     * Builds the settings page as a scrolling column. viewModel (4/2) and onBack (32/16) are
     * compared; onManageChannels is not, so the 128 in 146 (0x92) can only come from the caller,
     * together with 2, 16 and a clear bit 0, for the body to skip.
     */
    public static final void SettingsScreen(SettingsViewModel viewModel, Action onBack, Action onManageChannels, Composer composer, int changed) {
        composer.startRestartGroup(1896086863);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            if (onBack != null) {
                composer.startReplaceGroup(1073346443);
                // defaults 1 marks enabled as omitted, so BackHandler uses true and the false here
                // has no effect; a null onBack registers no handler.
                BackHandler(false, onBack, composer, dirty & 0x70, 1);
            } else {
                composer.startReplaceGroup(-1085971725);
            }
            composer.end(false);
            // Four values are collected once here and handed to the cards that read them.
            StateValue playlists = ComposeUtils.collectState(viewModel.playlists, composer);
            StateValue theme = ComposeUtils.collectState(viewModel.getTheme(), composer);
            ReadableState status = ComposeUtils.collectState(viewModel.statusText, composer);
            ReadableState busy = ComposeUtils.collectState(viewModel.statusBusy, composer);
            UriOpener uriOpener = (UriOpener) composer.consume(CompositionLocals.URI_HANDLER);
            UiModifier screenModifier = MathFunctions.paddingAll(ModifierExtras.verticalScroll(Modifiers.of(Sizes.FILL_MAX_SIZE), ModifierExtras.rememberScrollState(composer)), 20.0F);
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(new SpacedArrangement(14.0F, new AlignmentLambda((byte) 22)), ComposeNodes.ALIGN_START, composer, 6);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = MathFunctions.materializeModifier(composer, screenModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory layoutNode = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ComposeNodes.SET_LOCAL_MAP;
            Updaters.set(setLocalMap, composer, localMap);
            Integer hashValue = hash;
            NodeSetter setKeyHash = ComposeNodes.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, hashValue);
            Updaters.applyDefaults(composer);
            NodeSetter setModifier = ComposeNodes.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = ComposeNodes.CENTER_VERTICALLY;
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            long rowKeyHash = composer.compoundKeyHash;
            int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            LocalMap rowLocalMap = composer.currentLocalMap();
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier rowModifier = MathFunctions.materializeModifier(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocalMap, composer, rowLocalMap);
            Helpers.updateKeyHash(rowHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, rowModifier);
            long brandColor = colors.accent;
            FontWeights heavy = FontWeights.HEAVY;
            Texts.text("FOX", null, brandColor, ComposeUtils.sp(26), heavy, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            long titleColor = colors.text;
            FontWeights bold = FontWeights.BOLD;
            Texts.text("-PLAYER  Einstellungen", null, titleColor, ComposeUtils.sp(26), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446,
                    0, 262058);
            // A weighted spacer pushes the back button to the row's end.
            Spacers.spacer(composer, new WeightModifier(1.0F, true));
            if (onBack != null) {
                composer.startReplaceGroup(-1936908568);
                long backColor = colors.text;
                // dirty << 3 & 0x380 moves onBack's bits (0x70) into the slot clickable reads.
                Texts.text("\u2190 Zur\u00fcck",
                        MathFunctions.padding(Clickables.clickable(root, false, onBack, null, null, null, composer, dirty << 3 & 0x380 | 6, 29), 10.0F, 6.0F), backColor, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            } else {
                composer.startReplaceGroup(-1936811507);
            }
            composer.end(false);
            // Closes the header row; the page column stays open until the end(true) after the last
            // card.
            composer.end(true);
            // An empty playlist list shows a welcome hint instead of the channel card; the status
            // text, when set, gets an ellipsis while busy.
            if (((List) playlists.getValue()).isEmpty()) {
                composer.startReplaceGroup(296762986);
                Texts.text("Willkommen! Der FOX-Player bringt keine Sender mit. Trage unten deine eigene M3U-Liste oder deinen Xtream-Zugang ein.",
                        null, colors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                composer.end(false);
            } else {
                composer.startReplaceGroup(609888073);
                composer.end(false);
            }
            String statusValue = (String) status.getValue();
            if (statusValue == null) {
                composer.startReplaceGroup(609906796);
            } else {
                composer.startReplaceGroup(609906797);
                Texts.text(statusValue.concat(((Boolean) busy.getValue()).booleanValue() ? " \u2026" : ""), null, colors.highlight, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            }
            composer.end(false);
            if (!((List) playlists.getValue()).isEmpty()) {
                composer.startReplaceGroup(296772526);
                SettingsCard("Kanalverwaltung", ComposableLambdas.rememberLambda(2117609950, new ChannelManagementContent(colors, onManageChannels, (byte) 2), composer), composer, 54);
                composer.end(false);
            } else {
                composer.startReplaceGroup(610372169);
                composer.end(false);
            }
            // Forwards the viewModel bits plus bit 8 to the sections, as PlaybackSection does.
            int sectionChanged = dirty & 0xe | 8;
            AccountSection(viewModel, composer, sectionChanged);
            ShopSection(viewModel, composer, sectionChanged);
            ServicesSection(viewModel, composer, sectionChanged);
            SettingsCard("Playlists", ComposableLambdas.rememberLambda(1160577392, new PlaylistsSectionContent(viewModel, playlists, colors), composer), composer, 54);
            SettingsCard("Design", ComposableLambdas.rememberLambda(1881916185, new SettingsDetailContent(viewModel, theme, colors, (byte) 1), composer), composer, 54);
            PlaybackSection(viewModel, composer, sectionChanged);
            SettingsCard("\u00dcber", ComposableLambdas.rememberLambda(-2127915208, new AboutSectionContent(colors, viewModel, uriOpener, (byte) 3), composer), composer, 54);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsScreenRestart(viewModel, onBack, onManageChannels, changed, (byte) 3);
        }
    }

    public static final void ShopSection(SettingsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(1652452271);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            StateFlow firstState = (StateFlow) viewModel.accountStates.first;
            StateValue account = ComposeUtils.collectAsState(firstState, firstState.getValue(), composer, 0, 0);
            // The shop card reads the first account state together with the shop state.
            StateValue shop = ComposeUtils.collectState(viewModel.shopState, composer);
            SettingsCard("FOX Live-TV (Shop)", ComposableLambdas.rememberLambda(348461624, new SettingsCardContent(colors, viewModel, account, shop), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSectionRestart(viewModel, changed, (byte) 3);
        }
    }

    /**
     * Shows a clickable full-width row with the label on the left and an on/off text on the right.
     * Bits: checked 32/16, onToggle 256/128; the label is not compared, so its bit 1 must come
     * from the caller for 146 to match.
     */
    public static final void ToggleRow(String label, boolean checked, ContentSlot onToggle, Composer composer, int changed) {
        composer.startRestartGroup(1047111575);
        int dirty = changed | (composer.changedBoolean(checked) ? 32 : 16) | (composer.changedInstance(onToggle) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            UiModifier rowBase = Sizes.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
            // The click action is rebuilt when onToggle or checked changes, so it always toggles
            // from the current value.
            boolean toggleChanged = (dirty & 0x380) == 256 | (dirty & 0x70) == 32;
            Object onClick = composer.rememberedValue();
            if (toggleChanged || onClick == Sentinel.EMPTY) {
                onClick = new ToggleClickAction((byte) 3, onToggle, checked);
                composer.updateRememberedValue(onClick);
            }
            UiModifier rowModifier = MathFunctions.padding(Clickables.clickable(rowBase, false, (Action) onClick, null, null, null, composer, 6, 29), 10.0F, 8.0F);
            VerticalAlignment centerVertically = ComposeNodes.CENTER_VERTICALLY;
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = MathFunctions.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeNodes.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hash;
            Updaters.set(ComposeNodes.SET_KEY_HASH, composer, hashValue);
            Updaters.applyDefaults(composer);
            Updaters.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            long labelColor = colors.text;
            Texts.text(label, new WeightModifier(1.0F, true), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            Texts.text(checked ? "AN" : "AUS", null, checked ? colors.accent : colors.textMuted, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    1572864, 0, 262074);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRowRestart(label, checked, onToggle, changed);
        }
    }

    public static final void FineTuningSection(SettingsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-1925476004);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            StateValue settings = ComposeUtils.collectState(viewModel.playbackSettings, composer);
            SettingsCard("Feintuning: Spulen, Catch-up, Aufnahmen", ComposableLambdas.rememberLambda(893275685, new SettingsDetailContent(viewModel, settings, colors, (byte) 2), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSectionRestart(viewModel, changed, (byte) 7);
        }
    }

    public static final void PerformanceSection(SettingsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(1105892573);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        boolean reduceMotionDefault = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
            StateValue settings = ComposeUtils.collectState(viewModel.playbackSettings, composer);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            StateValue uiPerformance = ComposeUtils.collectState(viewModel.uiPerformance, composer);
            // Rebuilds the load effect when the viewModel compared as changed, or when instance
            // comparison was requested and reports a change.
            boolean loadChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(viewModel);
            Object loadEffect = composer.rememberedValue();
            Token empty = Sentinel.EMPTY;
            if (loadChanged || loadEffect == empty) {
                loadEffect = new SettingsLoadEffect((byte) 1, null, viewModel);
                composer.updateRememberedValue(loadEffect);
            }
            // The load effect is launched with the constant UNIT key.
            Equality.launchedEffect(loadEffect, composer, UnitObject.UNIT);
            // The global animator duration scale is read once and remembered for this slot; 0
            // means animations are off. Any exception while reading falls back to false.
            Object animationsOff = composer.rememberedValue();
            if (animationsOff == empty) {
                Object disabled;
                try {
                    disabled = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F
                            ? true : reduceMotionDefault;
                } catch (Throwable e) {
                    disabled = new ChannelConsumer(e);
                }
                Boolean fallback = Boolean.FALSE;
                animationsOff = (Boolean) (disabled instanceof ChannelConsumer ? fallback : disabled);
                composer.updateRememberedValue(animationsOff);
            }
            // animationsDisabled is handed to the performance card's content.
            boolean animationsDisabled = (Boolean) animationsOff;
            StateValue autoOptimize = ComposeUtils.collectState(viewModel.autoOptimize, composer);
            SettingsCard("Automatisch optimieren", ComposableLambdas.rememberLambda(-1605034458, new SettingsCardContent(viewModel, settings, colors, autoOptimize), composer), composer, 54);
            SettingsCard("Oberfl\u00e4che & Leistung", ComposableLambdas.rememberLambda(434705885, new PerformanceSectionContent(viewModel, settings, animationsDisabled, colors, uiPerformance), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsSectionRestart(viewModel, changed, (byte) 6);
        }
    }

    /** Names the TV screens call: the settings card, the back handler, list builders. */
    public static void section(String title, ComposableBlock content, Composer composer, int changed) {
        SettingsCard(title, content, composer, changed);
    }

    public static void backHandler(boolean enabled, Action onBack, Composer composer, int changed, int defaults) {
        BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /**
     * Delegates to Kotlin's listOf for an array: an empty array gives Kotlin's empty list,
     * otherwise a list backed by the array.
     */
    public static List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List listOfOne(Object item) {
        return java.util.Collections.singletonList(item);
    }

    /**
     * Null elements are dropped and the order of the rest is kept.
     */
    public static List listOfNotNull(Object[] items) {
        return kotlin.collections.CollectionsKt.listOfNotNull(items);
    }

    /** Stands in for the UI toolkit: a focus requester on m (UiModifier.focusRequester). */
    public static UiModifier focusRequester(UiModifier m, FocusTarget target) {
        return UiModifier.focusRequester(m, target);
    }

    /** Stands in for the UI toolkit: padding by the window's insets; this stand-in's window has none. */
    public static UiModifier insetsPadding(UiModifier m) {
        return m;
    }

    /** Stands in for the UI toolkit (player area): a box with the modifier; content takes the box scope, the composer and a changed mask. */
    public static void show(UiModifier modifier, Object alignment, ComposableLambda content, Composer composer, int changed) {
        // The content is invoked with changed 0 inside a box measured with top-start alignment.
        PlayerOverlays.node(MathFunctionsRef.boxPolicy(LayoutConstants.TOP_START, false), modifier, composer,
                () -> content.invoke(LayoutConstants.BOX_SCOPE, composer, 0));
    }

    // The channel management's names (ScreenSetup): a menu's entries and the back handler.
    public static ItemList mutableListOf() {
        return new ItemList();
    }

    /**
     * A shallow copy: the new list holds the same elements, but adding or removing in one does not
     * affect the other.
     */
    public static ItemList toList(ItemList items) {
        ItemList copy = new ItemList();
        copy.addAll(items);
        return copy;
    }

    public static void modalDismiss(boolean enabled, Action onBack, Composer composer, int changed, int defaults) {
        backHandler(enabled, onBack, composer, changed, defaults);
    }

    // settings (SettingsSectionContent): a service's connection card (ConnectionCard) from its state (busy is the connected flag, as ConnectServiceCoroutine sets it), and the switch row.
    public static void accountRow(String title, AuthState state, ClickAction onConnect, ClickAction onSync, ClickAction onDisconnect, Composer composer, int changed) {
        // A new ConnectionState is built on every call from the auth state's error, code, busy
        // flag, account and stats, in that order.
        ConnectionCard(title, new ConnectionState(state.getError(), state.getCode(), state.getBusy(), state.getAccount(), state.getStats()), onConnect, onSync, onDisconnect, composer, changed);
    }

    public static void toggleRow(String label, boolean checked, ContentSlot onToggle, Composer composer, int changed) {
        ToggleRow(label, checked, onToggle, composer, changed);
    }

    // settings (SettingsScreenLambda): the playlists card's footer is the form for a new playlist and the Dispatcharr login.
    public static void PlaylistFooter(SettingsViewModel viewModel, f91 composer, int changed) {
        // The form and the login block are emitted one after the other inside the caller's group;
        // only the form receives the changed value.
        AddPlaylistForm(viewModel, (Composer) composer, changed);
        DispatcharrLogin((PlayerViewModel) viewModel, (Composer) composer);
    }

    /** The Dispatcharr login in the portal card's style (SettingsScreenContent kind 1): user, password and "Verbinden" (SubmitAction kind 3). */
    static void DispatcharrLogin(PlayerViewModel viewModel, Composer composer) {
        // The fixed replace-group key keeps this block's remembered values in their own group. The
        // user and password states are remembered by position, and the submit action is rebuilt
        // when the viewModel instance changes; the text-change actions are created anew on each
        // composition.
        composer.startReplaceGroup(-1412530791);
        AppColors colors = (AppColors) composer.consume(LocalColors.CURRENT);
        Object rememberedUser = composer.rememberedValue();
        if (rememberedUser == Sentinel.EMPTY) {
            rememberedUser = MathUtils.mutableStateOf("");
            composer.updateRememberedValue(rememberedUser);
        }
        MutableState3 user = (MutableState3) rememberedUser;
        Object rememberedPassword = composer.rememberedValue();
        if (rememberedPassword == Sentinel.EMPTY) {
            rememberedPassword = MathUtils.mutableStateOf("");
            composer.updateRememberedValue(rememberedPassword);
        }
        MutableState3 password = (MutableState3) rememberedPassword;
        Object submit = composer.rememberedValue();
        if (composer.changedInstance(viewModel) || submit == Sentinel.EMPTY) {
            submit = new SubmitAction(viewModel, user, password, (byte) 3);
            composer.updateRememberedValue(submit);
        }
        ModifierRoot root = ModifierRoot.INSTANCE;
        Spacers.spacer(composer, Sizes.height(root, 8.0F));
        Texts.text("Dispatcharr", null, colors.text, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
        Texts.text("Mit deinen Dispatcharr-Zugangsdaten anmelden (sie werden verschl\u00fcsselt gespeichert):", null, colors.textMuted, ComposeUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        UiModifier fieldModifier = Sizes.maxWidth(Sizes.fillMaxWidth(root, 1.0F), 640.0F);
        TextFields.textField((String) user.getValue(), new TextChangeAction(user, (byte) 16), fieldModifier, false, null, fieldLabel(6, "Dispatcharr-Benutzer"), null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
        TextFields.textField((String) password.getValue(), new TextChangeAction(password, (byte) 17), fieldModifier, false, null, fieldLabel(7, "Dispatcharr-Passwort"), new PasswordMask(), null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8241080);
        // Muted while a field is blank, but still clickable, as the portal card's button.
        long color = StringChecks.isBlank((String) user.getValue()) || StringChecks.isBlank((String) password.getValue()) ? colors.textMuted : colors.accent;
        Texts.text("Verbinden", MathFunctions.padding(Clickables.clickable(MathFunctions.paddingEach(root, 0.0F, 6.0F, 0.0F, 0.0F, 13), false, (Action) submit, null, null, null, composer, 6, 29), 12.0F, 8.0F),
                color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
        composer.end(false);
    }

    /** A text field's label, as the add form's (ComposableLambdas) are. */
    static ComposableBlock fieldLabel(int key, String text) {
        // The label draws its text at 12 sp with color 0L and does not read the changed mask; key
        // identifies the lambda.
        return new ComposableBlock(key, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> {
            Texts.text(text, null, 0L, Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 0);
            return UnitObject.UNIT;
        });
    }

    // settings (SettingsSectionContent2): the picture format's choice row under this name.
    public static void dropdown(String title, String selected, List options, ContentSlot onSelect, Composer composer, int changed) {
        OptionRow(title, selected, options, onSelect, composer, changed);
    }

    // options (ComposeLambda kind 2): a composable lambda under this name.
    public static ComposableBlock create(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    // OptionRow under the name the sleep timer's options (TimerOptionsAction) call it by.
    public static void optionSelector(String title, String selected, List options, Action2 onSelect, Composer composer, int changed) {
        // onSelect::invoke adapts the Action2 to the ContentSlot type OptionRow expects.
        OptionRow(title, selected, options, onSelect::invoke, composer, changed);
    }

    // SwitchTask2's kind 16 (the slot table's groups; its body is not in the first commit) and a one-item list.
    static List D(uk3 writer, Object first, int index, Object second) {
        throw SwitchTask2Stub.missing("Composables.D");
    }

    /**
     * Returns a fixed one-element list.
     */
    static List b0(Object item) {
        return java.util.Collections.singletonList(item);
    }

    // s5d (TaggedAction.write): a value encoded into a writer; the bodies are not in the first commit.
    public static void encode(long value, Writer writer, Object target) {
        throw new UnsupportedOperationException("Composables.encode: its body is not in the first commit");
    }

    public static void encodeVariant(long value, Writer writer, Object target) {
        throw new UnsupportedOperationException("Composables.encodeVariant: its body is not in the first commit");
    }
}
