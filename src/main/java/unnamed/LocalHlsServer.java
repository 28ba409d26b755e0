/*
 * Serves a live HLS stream over HTTP on a loopback socket. The constructor opens the socket and
 * starts a daemon thread running LoopTask id 23. handleClient answers one request per connection
 * from the RecordingCache's current SegmentSink: the playlist, the init segment, or a numbered
 * media segment, each under a /s<sessionId>/ prefix. Anything unmatched gets an empty 404, and
 * every response carries Connection: close.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class LocalHlsServer {
	public final RecordingCache store;
	public final ServerSocket serverSocket;
	public final ExecutorService workers;
	public volatile int sessionId;
	public volatile boolean running;

	public LocalHlsServer(RecordingCache workCleanupTask) {
		try {
			this.store = workCleanupTask;
			serverSocket = new ServerSocket(
					0, 16, InetAddress.getByName("127.0.0.1"));
			// The four pool threads are daemons, so they do not keep the process alive.
			workers = Executors.newFixedThreadPool(4,
					runnable -> { Thread worker = new Thread(runnable, "fox-ts-serve"); worker.setDaemon(true); return worker; });
			running = true;

			Thread thread = new Thread(new LoopTask(this, (byte) 23), "fox-ts-accept");
			thread.setDaemon(true);
			thread.start();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static final void writeResponse(
			OutputStream outputStream,
			int i,
			String string,
			byte[] byteArray
	) throws IOException {
		// Any status other than 200 is labelled Not Found, whatever its code.
		String string2 = i == 200 ? "OK" : "Not Found";
		byte[] byteArray2 =
				("HTTP/1.1 " + i + " " + string2 +
						"\r\nContent-Type: " + string +
						"\r\nContent-Length: " + byteArray.length +
						"\r\nCache-Control: no-cache\r\nConnection: close" +
						"\r\n\r\n")
						.getBytes(TextCharsets.RESPONSE);
		outputStream.write(byteArray2);
		outputStream.write(byteArray);
		outputStream.flush();
	}

	public final void handleClient(Socket callerId)
			throws IOException, InterruptedException {
		// Blocked reads on this socket fail after 15 seconds.
		callerId.setSoTimeout(15000);
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(
						callerId.getInputStream(), TextCharsets.REQUEST));
		String string = bufferedReader.readLine();
		if (string == null) return;
		// Skip the request headers up to the blank line.
		while (true) {
			String string2 = bufferedReader.readLine();
			if (string2 == null || string2.length() == 0) {
				break;
			}
		}
		int callerId2 = 0;
		// The path is the second space-separated token of the request line; for example, "GET
		// /s3/live.m3u8 HTTP/1.1" gives "/s3/live.m3u8". A line with no space gives an empty path,
		// which fails the prefix check below.
		String string3 = CollectionsKt.getOrNull(
				java.util.Arrays.asList(string.split(" ")), 1);
		if (string3 == null) {
			string3 = "";
		}
		SegmentSink segmentSink = store.sink;
		OutputStream outputStream = callerId.getOutputStream();
		// A path with a different session id gets 404, as does any request while no sink is set.
		if (segmentSink == null || !StringChecks.startsWith(
				string3, "/s" + sessionId + "/", false)) {
			writeResponse(
					outputStream, 404, "text/plain", new byte[0]);
			return;
		}
		string3 = StringsKt.removePrefix(string3, "/s" + sessionId + "/");
		if (string3.equals("live.m3u8")) {
			// Wait up to about ten seconds for the first segment.
			for (; callerId2 < 100; callerId2++) {
				// The segment count is read under the sink's lock. After 100 tries of 100 ms each,
				// the playlist is written with whatever the sink holds.
				synchronized (segmentSink) {
					if (segmentSink.segmentCount() != 0) break;
				}
				Thread.sleep(100L);
			}
			String string4 = segmentSink.playlist(
					segmentSink.initSegment != null ? "m4s" : "ts");
			byte[] byteArray = string4.getBytes(TextCharsets.RESPONSE);
			writeResponse(outputStream,
					200, "application/vnd.apple.mpegurl", byteArray);
			return;
		}
		if (string3.equals("init.mp4")) {
			byte[] byteArray3 = segmentSink.initSegment;
			if (byteArray3 != null) {
				writeResponse(outputStream, 200, "video/mp4", byteArray3);
				return;
			} else {
				writeResponse(outputStream, 404, "text/plain", new byte[0]);
				return;
			}
		}
		if (!StringChecks.startsWith(
				string3, "seg/", false)) {
			writeResponse(outputStream, 404, "text/plain", new byte[0]);
			return;
		}
		// The segment number is the text before the dot; for example, "seg/42.ts" gives 42. Text
		// that is not a number leaves the file null and leads to a 404.
		Number sequence = StringChecks.parseNumber(StringUtils.substringBefore(
				StringsKt.removePrefix(string3, "seg/"), '.'));
		File maybeFile = sequence != null ?
				segmentSink.segmentFile(sequence.longValue()) : null;
		byte[] byteArray4 = null;
		if (maybeFile != null) {
			try {
				// Any read failure, such as a file removed in the meantime, becomes a 404 instead
				// of an exception.
				byteArray4 = FilesKt.readBytes(maybeFile);
			} catch (Throwable e) {
				byteArray4 = null;
			}
		}
		if (byteArray4 == null) {
			writeResponse(
					outputStream, 404, "text/plain", new byte[0]);
			return;
		}
		writeResponse(outputStream,
				200, StringChecks.endsWith(
						string3, ".ts", false) ? "video/mp2t"
						: "video/iso.segment",
				byteArray4);
	}

	public final String getPlaylistUrl() {
		// The URL carries the current session id, so it passes the prefix check in handleClient.
		return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/s" + sessionId + "/live.m3u8";
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
