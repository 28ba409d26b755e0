// Stand-in stream for the stubs (stubs/, not part of the app): an endless MPEG transport stream that a
// player can play, made on the fly: PAT and PMT, then one program with one elementary stream of silent
// MPEG-1 Layer II audio frames (48 kHz, mono, 64 kbit/s, 24 ms each), one PES packet per frame.
// Byte n of the stream is always the same, so a recording of it can be checked against bytes(...).
package stubs;

import java.io.IOException;
import java.io.OutputStream;

/**
 * bytes fills any window of the stream by rebuilding each 188-byte packet from its index with
 * packet, so serve and any later check agree without keeping state. Packet indexes repeat in
 * cycles of CYCLE: PAT and PMT come first, then two packets for each silent audio frame. The PES
 * timestamps of those frames rise by 2160 ticks of the 90 kHz clock per frame.
 */
public final class TsStream {
    static final int FRAMES = 20, CYCLE = 2 + 2 * FRAMES; // packets per PAT/PMT cycle: PAT, PMT, two per frame
    static final byte[] PAT = section(0x00, new byte[] {0x00, 0x01, (byte) 0xF0, 0x00}); // program 1 -> PMT PID 0x1000
    static final byte[] PMT = section(0x02, new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0x00, // no PCR, no program info
            0x03, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00}); // MPEG-1 audio on PID 0x100

    /** Bytes [from, from + out.length) of the stream, in out. */
    public static byte[] bytes(byte[] out, long from) {
        byte[] packet = new byte[188];
        long cached = -1;
        for (int k = 0; k < out.length; k++) {
            long i = (from + k) / 188;
            if (i != cached) packet(packet, cached = i);
            out[k] = packet[(int) ((from + k) % 188)];
        }
        return out;
    }

    /** Writes the stream to out until the client goes away, a little faster than it plays. */
    public static void serve(OutputStream out) {
        byte[] chunk = new byte[188 * 64];
        try (out) {
            for (long sent = 0; ; sent += chunk.length) {
                out.write(bytes(chunk, sent));
                out.flush();
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException gone) {
        }
    }

    /** TS packet i: PAT, PMT or one half of an audio frame's PES packet. */
    static void packet(byte[] p, long i) {
        java.util.Arrays.fill(p, (byte) 0xFF);
        long cycle = i / CYCLE;
        int pos = (int) (i % CYCLE);
        p[0] = 0x47;
        if (pos < 2) {
            p[1] = (byte) (pos == 0 ? 0x40 : 0x50); // payload start, PID 0 or 0x1000
            p[2] = 0x00;
            p[3] = (byte) (0x10 | (cycle & 15));
            p[4] = 0x00; // pointer field
            byte[] s = pos == 0 ? PAT : PMT;
            System.arraycopy(s, 0, p, 5, s.length);
            return;
        }
        long frame = cycle * FRAMES + (pos - 2) / 2, cc = cycle * 2 * FRAMES + pos - 2;
        byte[] pes = new byte[206];
        byte[] head = {0x00, 0x00, 0x01, (byte) 0xC0, 0x00, (byte) 200, (byte) 0x80, (byte) 0x80, 0x05};
        System.arraycopy(head, 0, pes, 0, head.length);
        long pts = (90_000 + frame * 2160) & 0x1FFFFFFFFL;
        pes[9] = (byte) (0x21 | ((pts >> 29) & 0x0E));
        pes[10] = (byte) (pts >> 22);
        pes[11] = (byte) (((pts >> 14) & 0xFE) | 1);
        pes[12] = (byte) (pts >> 7);
        pes[13] = (byte) (((pts << 1) & 0xFE) | 1);
        byte[] audioHeader = {(byte) 0xFF, (byte) 0xFD, 0x44, (byte) 0xC0}; // the rest of the frame: no bits allocated = silence
        System.arraycopy(audioHeader, 0, pes, 14, 4);
        p[2] = 0x00;
        if ((pos - 2) % 2 == 0) { // the PES packet's start: 184 bytes
            p[1] = 0x41;
            p[3] = (byte) (0x10 | (cc & 15));
            System.arraycopy(pes, 0, p, 4, 184);
        } else { // its last 22 bytes after an adaptation field of stuffing
            p[1] = 0x01;
            p[3] = (byte) (0x30 | (cc & 15));
            p[4] = (byte) 161;
            p[5] = 0x00;
            System.arraycopy(pes, 184, p, 166, 22);
        }
    }

    /** A PSI section of the table (id 1 / program 1, version 0) with its CRC-32. */
    static byte[] section(int table, byte[] body) {
        byte[] s = new byte[8 + body.length + 4];
        int length = 5 + body.length + 4;
        s[0] = (byte) table;
        s[1] = (byte) (0xB0 | (length >> 8));
        s[2] = (byte) length;
        s[3] = 0x00;
        s[4] = 0x01;
        s[5] = (byte) 0xC1;
        System.arraycopy(body, 0, s, 8, body.length);
        int crc = -1;
        for (int k = 0; k < s.length - 4; k++) {
            crc ^= (s[k] & 0xFF) << 24;
            for (int b = 0; b < 8; b++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int b = 0; b < 4; b++) s[s.length - 4 + b] = (byte) (crc >>> (24 - 8 * b));
        return s;
    }
}
