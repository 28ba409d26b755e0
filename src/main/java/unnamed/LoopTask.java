/*
 * Runs one loop body, chosen by kind, on whichever thread executes it. target must be the type
 * that kind expects, or the cast throws ClassCastException. Kinds 29 and 23 keep looping until
 * their owner's running flag is cleared; kind 23 also stops when its socket closes. Kind 6 and the
 * default run once. Every kind other than 29, 23 and 6 falls to the default branch.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * The timeshift's loops, by kind: 29 HlsDownloader's worker (loads the stream again while it
 * runs), 23 LocalHlsServer's accept loop (each connection on a worker), 20 prepares the player
 * again after a playback error of the timeshift stream, 6 pauses it when the audio output becomes noisy.
 */
public final class LoopTask implements Runnable {
    public final Object target;
    public final byte kind;

    public LoopTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                HlsDownloader downloader = (HlsDownloader) target;
                // running is read again on every pass, so clearing it stops the loop after the
                // current load and sleep. An interrupt during either sleep ends the loop at once.
                while (downloader.running) {
                    try {
                        downloader.loadPlaylist();
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        break;
                    } catch (Throwable e) {
                        if (downloader.listener != null) {
                            downloader.listener.invoke(e);
                        }
                        try {
                            Thread.sleep(2000L);
                        } catch (InterruptedException stop) {
                            break;
                        }
                    }
                }
                // Cleared after an interrupt too, so the owner can see that the worker has
                // stopped.
                downloader.running = false;
                return;
            }
            case 23: {
                LocalHlsServer server = (LocalHlsServer) target;
                while (server.running && !server.serverSocket.isClosed()) {
                    try {
                        // accept blocks until a client connects. Each client is handed to the
                        // workers pool, so the loop can accept the next connection straight away.
                        Socket client = server.serverSocket.accept();
                        server.workers.execute(() -> {
                            try {
                                server.handleClient(client);
                            } catch (Throwable ignored) {
                            } finally {
                                // The socket is closed whether handleClient finishes or throws, so
                                // a failed request leaves no connection open.
                                try {
                                    client.close();
                                } catch (IOException ignored) {
                                }
                            }
                        });
                    } catch (Throwable e) {
                        // the socket was closed on release
                    }
                }
                return;
            }
            case 6:
                // NoisyAudioReceiver: the audio output became noisy (headphones unplugged), so playback pauses.
                ((NoisyAudioReceiver) target).player.pause();
                return;
            default:
                ((TimeshiftPlayer) target).player.prepare();
        }
    }
}
