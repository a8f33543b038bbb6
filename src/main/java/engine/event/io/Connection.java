/*
 * One shared instance owns at most one socket at a time. send opens it when needed, under the
 * object lock, and writes a frame. open starts a daemon reader that turns each frame into a Packet
 * and posts deliver to the main looper, so listeners and RequestTracker only ever run on the main
 * thread. The reader remembers the socket it serves, so a failing old reader never closes a newer
 * connection.
 */
package engine.event.io;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.app.GameApp;
import com.game.app.R;
import com.game.duel.RequestTracker;

import app.menu.GlobalConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import base.event.type.GlobalEvent;
import engine.core.net.Packet;
import engine.event.context.net.PacketEvent;
import engine.widget.Screen;

/**
 * The connection to the game server, at the host and port of the settings (res/values/server.xml;
 * the system properties game.server.host and game.server.port override them). A packet goes out
 * as its length, its opcode and its body, from the caller's thread; replies are read on a thread
 * of their own and handed to the main thread, where the listeners of their opcode run on the open
 * screens and windows. When the server cannot be reached, the replies awaited are given up and
 * the player is told the network is busy.
 */
public class Connection {

    private static final String TAG = "Connection";
    /**
     * The time open waits for the connection, in milliseconds, before it throws.
     */
    private static final int CONNECT_MS = 5000;
    private static final Connection instance = new Connection();

    /**
     * Bound to the main looper: deliver and giveUp, when called from the reader thread, run here.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private Socket socket;
    private DataOutputStream out;

    protected Connection() {
    }

    public static Connection getInstance() {
        return instance;
    }

    /** Sends the packet, connecting first if need be; a failure closes the connection. */
    public synchronized void send(Packet packet) {
        try {
            if (socket == null) {
                open();
            }
            byte[] body = packet.getBody();
            // The length counts the two opcode bytes plus the body; a 10-byte body is written as
            // 12, then the opcode as a short, then the body. DataOutputStream writes these
            // big-endian.
            out.writeInt(2 + body.length);
            out.writeShort(packet.getOpcode());
            out.write(body);
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "send " + packet.getOpcode() + " failed", e);
            // Closing first leaves socket null, so the next send connects again from scratch.
            close();
            giveUp();
        }
    }

    /** The replies awaited are given up and the player is told the network is busy. */
    private static void giveUp() {
        RequestTracker.clear();
        // The busy listener is called with a null context.
        GlobalConfig.instance.networkBusyListener.perform(null);
    }

    private void open() throws IOException {
        String host = System.getProperty("game.server.host",
                GameApp.getInstance().getContext().getString(R.string.server_host));
        int port = Integer.parseInt(System.getProperty("game.server.port",
                GameApp.getInstance().getContext().getString(R.string.server_port)));
        Socket opened = new Socket();
        // If the connect is refused or times out, it throws before any field is set. socket stays
        // null, and send's catch closes and gives up.
        opened.connect(new InetSocketAddress(host, port), CONNECT_MS);
        // socket and out are set only after the connect succeeds.
        socket = opened;
        out = new DataOutputStream(opened.getOutputStream());
        DataInputStream in = new DataInputStream(opened.getInputStream());
        // The reader gets its own socket reference, so it can tell later whether it still serves
        // the current connection.
        Thread reader = new Thread(() -> receive(opened, in), "connection");
        reader.setDaemon(true);
        reader.start();
    }

    private void receive(Socket from, DataInputStream in) {
        try {
            while (true) {
                // Reads the same framing send writes: the length includes the two opcode bytes.
                int length = in.readInt();
                short opcode = in.readShort();
                byte[] body = new byte[length - 2];
                in.readFully(body);
                Packet packet = new Packet(opcode, body);
                // Hands the packet to the main thread; the reader goes straight back to reading.
                main.post(() -> deliver(packet));
            }
        } catch (IOException e) {
            synchronized (this) {
                // If close already ran or a new socket replaced this one, the failure is ignored.
                // So a close made on purpose, which makes the reader throw, does not tell the
                // player the network is busy.
                if (socket == from) {
                    close();
                    // Posted so that giveUp, like deliver, runs on the main thread.
                    main.post(Connection::giveUp);
                }
            }
        }
    }

    /** Runs the listeners of the packet's opcode, then marks its reply as handled. */
    public static void deliver(Packet packet) {
        Screen.dispatchAll(GlobalEvent.of(packet.getOpcode()), new PacketEvent(packet));
        // The reply is marked done only after every listener has run.
        RequestTracker.done(packet.getOpcode());
    }

    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
        }
        // The fields are cleared even when close throws, so the next send always reconnects.
        socket = null;
        out = null;
    }
}
