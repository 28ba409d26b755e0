/*
 * Media3 audio processor that turns several input sample encodings into 16-bit little-endian
 * samples. onConfigure accepts eight encodings and returns a format with encoding 2. For input
 * that is already encoding 2 it returns NOT_SET, which Media3 treats as an inactive processor.
 * queueInput then sizes an output buffer from the input encoding and, for each sample, copies two
 * bytes, reorders them, or rescales the sample.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.util.Util;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmEncodingConverter extends androidx.media3.common.audio.BaseAudioProcessor {
	// Output is always encoding 2 (16-bit samples).
	@Override
	public final AudioFormat onConfigure(AudioFormat audioFormat)
			throws UnhandledAudioFormatException {
		int n = audioFormat.encoding;
		// Any encoding outside these eight throws, so queueInput only sees accepted encodings.
		if (n != 3 && n != 2 && n != 268435456 && n != 21 &&
				n != 1342177280 && n != 22 && n != 1610612736 && n != 4)
			throw new UnhandledAudioFormatException(audioFormat);
		if (n != 2)
			return new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 2);
		return AudioFormat.NOT_SET;
	}

	@Override
	public final void queueInput(ByteBuffer byteBuffer) {
		int pos = byteBuffer.position();
		int lim = byteBuffer.limit();
		int size = lim - pos;

		int cap = size;
		ByteBuffer out;
		int enc = inputAudioFormat.encoding;
		// Each input sample becomes two output bytes.
		if (enc == 3) {
			// Worked sizes: 100 one-byte samples need 200 bytes. For 21 and 1342177280, 300 bytes
			// become 200. For 4-byte encodings, 400 bytes become 200. Encoding 268435456 keeps the
			// same size.
			cap = size << 1;
		} else if (enc == 21 || enc == 1342177280) {
			cap = (cap / 3) * 2;
		} else if (enc == 4 || enc == 22 || enc == 1610612736) {
			cap = cap / 2;
		} else if (enc != 268435456) {
			Errors.unsupported();
			return;
		}
		enc = inputAudioFormat.encoding;
		out = replaceOutputBuffer(cap);

		switch (enc) {
			case 3:
				for (int i = pos; i < lim; i++) {
					out.put((byte) 0);
					// Each unsigned byte is centred by subtracting 128 and becomes the high byte,
					// with a zero low byte; for example, 200 becomes 72 << 8.
					out.put((byte) ((byteBuffer.get(i) & 255) - 128));
				}
				break;
			case 4:
				for (int i = pos; i < lim; i += 4) {
					// Float samples are clamped to [-1, 1] and scaled by 32767, then written low
					// byte first; for example, 0.5 gives 16383 after truncation.
					short f = (short) (Util.constrainValue(
							byteBuffer.getFloat(i),
							-1.0f, 1.0f) * 32767.0f);
					out.put((byte) (f & 255));
					out.put((byte) (f >> 8 & 255));
				}
				break;
			case 21:
				for (int i = pos; i < lim; i += 3) {
					// Keeps bytes 1 and 2 of each 3-byte sample, dropping byte 0.
					out.put(byteBuffer.get(i + 1));
					out.put(byteBuffer.get(i + 2));
				}
				break;
			case 22:
				for (int i = pos; i < lim; i += 4) {
					// Keeps bytes 2 and 3 of each 4-byte sample, dropping the two lower bytes.
					out.put(byteBuffer.get(i + 2));
					out.put(byteBuffer.get(i + 3));
				}
				break;
			case 268435456:
				for (int i = pos; i < lim; i += 2) {
					// The two bytes of each sample are written in swapped order.
					out.put(byteBuffer.get(i + 1));
					out.put(byteBuffer.get(i + 0));
				}
				break;
			case 1342177280:
				for (int i = pos; i < lim; i += 3) {
					// Takes the first two bytes of each 3-byte sample and writes them swapped,
					// dropping byte 2.
					out.put(byteBuffer.get(i + 1));
					out.put(byteBuffer.get(i + 0));
				}
				break;
			case 1610612736:
				for (int i = pos; i < lim; i += 4) {
					// Takes the first two bytes of each 4-byte sample and writes them swapped,
					// dropping bytes 2 and 3.
					out.put(byteBuffer.get(i + 1));
					out.put(byteBuffer.get(i + 0));
				}
				break;
			default:
				Errors.unsupported();
				return;
		}

		((Buffer) byteBuffer).position(byteBuffer.limit());
		((Buffer) out).flip();
	}
}
