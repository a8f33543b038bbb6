/*
 * A stand-in for the game's server, which is not this program and cannot be had here. It
 * computes nothing of the game: it listens on loopback, logs the opcode and body of each request,
 * and answers it with the reply packets that a replies file lists for that opcode.
 *
 * Replies file: one reply a line, "REQUEST -> REPLY FIELD...", where each field is TYPE:VALUE
 * with TYPE one of byte, bool, short, int, long, str (a str value may be "quoted"), written in the
 * client's field format (big-endian numbers, strings as a two-byte length then UTF-8). A request
 * with several lines gets each reply, in order. "REQUEST#N -> ..." lines answer only the Nth such
 * request of a connection, in place of the plain REQUEST lines. "connect -> REPLY ..." lines are
 * sent as a client connects. Blank lines and lines starting with # are skipped.
 *
 * Run: java -cp target/classes gameserver.StandInServer PORT REPLIES_FILE
 */
package gameserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer implements AutoCloseable {

    private static final String CONNECT = "connect";
    private static final Pattern FIELD = Pattern.compile("(\\w+):(\"[^\"]*\"|\\S+)");

    /** Reply frames (opcode then body) by request opcode, or CONNECT. */
    private final Map<String, List<byte[][]>> replies;
    private final ServerSocket socket;
    private final List<Short> received = Collections.synchronizedList(new ArrayList<>());
    private final List<byte[]> bodies = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(int port, Path repliesFile) throws IOException {
        replies = parse(Files.readAllLines(repliesFile, StandardCharsets.UTF_8));
        socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "stand-in server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("stand-in server on port " + server.getPort());
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** The request opcodes received so far, in order. */
    public List<Short> getReceived() {
        return new ArrayList<>(received);
    }

    /** The body of the last request of this opcode received so far, or null. */
    public byte[] getBody(short opcode) {
        synchronized (received) {
            int at = received.lastIndexOf(opcode);
            return at < 0 ? null : bodies.get(at);
        }
    }

    static Map<String, List<byte[][]>> parse(List<String> lines) throws IOException {
        Map<String, List<byte[][]>> table = new HashMap<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] sides = line.split("->", 2);
            if (sides.length != 2) {
                throw new IOException("no '->' in: " + line);
            }
            String[] reply = sides[1].trim().split("\\s+", 2);
            short opcode = Short.parseShort(reply[0]);
            byte[] body = encode(reply.length > 1 ? reply[1] : "");
            table.computeIfAbsent(sides[0].trim(), k -> new ArrayList<>())
                    .add(new byte[][] {{(byte) (opcode >> 8), (byte) opcode}, body});
        }
        return table;
    }

    static byte[] encode(String fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        Matcher matcher = FIELD.matcher(fields);
        while (matcher.find()) {
            String value = matcher.group(2);
            switch (matcher.group(1)) {
                case "byte":
                    out.writeByte(Integer.parseInt(value));
                    break;
                case "bool":
                    out.writeByte(Boolean.parseBoolean(value) ? 1 : 0);
                    break;
                case "short":
                    out.writeShort(Integer.parseInt(value));
                    break;
                case "int":
                    out.writeInt((int) Long.parseLong(value));
                    break;
                case "long":
                    out.writeLong(Long.parseLong(value));
                    break;
                case "str":
                    out.writeUTF(value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
                    break;
                default:
                    throw new IOException("unknown field type: " + matcher.group());
            }
        }
        return bytes.toByteArray();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread serve = new Thread(() -> serve(client), "stand-in client");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket open = client) {
            DataInputStream in = new DataInputStream(open.getInputStream());
            DataOutputStream out = new DataOutputStream(open.getOutputStream());
            answer(out, CONNECT);
            Map<Short, Integer> counts = new HashMap<>();
            while (true) {
                int length = in.readInt();
                short opcode = in.readShort();
                byte[] body = new byte[length - 2];
                in.readFully(body);
                synchronized (received) {
                    bodies.add(body);
                    received.add(opcode);
                }
                System.out.println("stand-in server: request " + opcode + " " + java.util.HexFormat.of().formatHex(body));
                int count = counts.merge(opcode, 1, Integer::sum);
                String nth = opcode + "#" + count;
                answer(out, replies.containsKey(nth) ? nth : Short.toString(opcode));
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private void answer(DataOutputStream out, String request) throws IOException {
        for (byte[][] reply : replies.getOrDefault(request, Collections.emptyList())) {
            out.writeInt(reply[0].length + reply[1].length);
            out.write(reply[0]);
            out.write(reply[1]);
        }
        out.flush();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
