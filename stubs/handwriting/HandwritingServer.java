// Stand-in for the handwriting recognition server that network.HandwritingApi calls, which can't be
// had here. It answers GET /recognize?...&InputStr=<ink> with {"ID": ReqNum, "content": "..."},
// content being "character,pinyin;..." for the best of zinnia's (Debian's zinnia-utils) up to 12
// candidates for the ink ("=R <strokes> =S <points> x y ..."), read with the model of
// tegaki-zinnia-simplified-chinese, each with its toned pinyin from pinyin4j. Start it with
//   java -cp target/classes:<pinyin4j jar> handwriting.HandwritingServer [port]
// and point the app at it with -Dhandwriting.base_url=http://localhost:<port>/.
package handwriting;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HandwritingServer {
    static final String MODEL = "/usr/share/tegaki/models/zinnia/handwriting-zh_CN.model";
    static final HanyuPinyinOutputFormat TONED = new HanyuPinyinOutputFormat();

    static {
        TONED.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        TONED.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
    }

    public final HttpServer server;

    public HandwritingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/recognize", this::recognize);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** zinnia's input for an ink string: its strokes moved into a square box around them. */
    static String character(String ink) {
        String[] parts = ink.trim().split("\\s+");
        List<int[]> strokes = new ArrayList<>();
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        for (int i = 0; i < parts.length; i++) {
            if (!"=S".equals(parts[i])) continue;
            int[] stroke = new int[2 * Integer.parseInt(parts[++i])];
            for (int j = 0; j < stroke.length; j++) stroke[j] = Integer.parseInt(parts[++i]);
            for (int j = 0; j < stroke.length; j += 2) {
                minX = Math.min(minX, stroke[j]);
                maxX = Math.max(maxX, stroke[j]);
                minY = Math.min(minY, stroke[j + 1]);
                maxY = Math.max(maxY, stroke[j + 1]);
            }
            strokes.add(stroke);
        }
        int side = Math.max(Math.max(maxX - minX, maxY - minY), 1);
        int left = minX - (side - (maxX - minX)) / 2, top = minY - (side - (maxY - minY)) / 2;
        StringBuilder out = new StringBuilder("(character (width " + side + ")(height " + side + ")(strokes");
        for (int[] stroke : strokes) {
            out.append(" (");
            for (int j = 0; j < stroke.length; j += 2) out.append("(").append(stroke[j] - left).append(" ").append(stroke[j + 1] - top).append(")");
            out.append(")");
        }
        return out.append("))\n").toString();
    }

    /** zinnia's best candidates for an ink string as "character,pinyin;...", those without pinyin left out. */
    public static String candidates(String ink) throws IOException {
        if (!ink.contains("=S")) return "";
        Process zinnia = new ProcessBuilder("zinnia", "-n", "12", "-m", MODEL).start();
        try (OutputStream in = zinnia.getOutputStream()) {
            in.write(character(ink).getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder content = new StringBuilder();
        try (BufferedReader answer = new BufferedReader(new InputStreamReader(zinnia.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = answer.readLine()) != null; ) {
                String character = line.split(" ")[0];
                String pinyin = line.startsWith("Answer:") ? null : pinyin(character.charAt(0));
                if (pinyin != null) content.append(content.length() > 0 ? ";" : "").append(character).append(",").append(pinyin);
            }
        }
        return content.toString();
    }

    static String pinyin(char character) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(character, TONED);
            // pinyin4j marks the third tone with a breve (ă) where pinyin has a caron (ǎ)
            return readings == null || readings.length == 0 ? null : readings[0].replace('ă', 'ǎ')
                    .replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    private void recognize(HttpExchange exchange) throws IOException {
        String id = "0", ink = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name());
            if (pair.startsWith("ReqNum=")) id = value;
            if (pair.startsWith("InputStr=")) ink = value;
        }
        byte[] body = ("{\"ID\":" + Long.parseLong(id) + ",\"content\":\"" + candidates(ink) + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HandwritingServer server = new HandwritingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("handwriting stand-in on http://localhost:" + server.getPort() + "/");
    }
}
