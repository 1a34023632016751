// Stand-in for the handwriting recognition server that network.HandwritingApi calls, which can't be
// had here. It answers GET /recognize?...&InputStr=<ink> with {"ID": ReqNum, "content": "..."},
// content being "character,pinyin;..." candidates picked by the number of strokes in the ink
// ("=R <strokes> =S <points> x y ..."). Start it with
//   java -cp target/classes handwriting.HandwritingServer [port]
// and point the app at it with -Dhandwriting.base_url=http://localhost:<port>/.
package handwriting;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class HandwritingServer {
    // candidates by stroke count, 1 to 6 strokes
    static final String[] CANDIDATES = {
            "一,yī;乙,yǐ",
            "二,èr;十,shí;人,rén;八,bā;入,rù;七,qī",
            "三,sān;大,dà;口,kǒu;山,shān;小,xiǎo;上,shàng",
            "四,sì;中,zhōng;水,shuǐ;天,tiān;日,rì;木,mù",
            "五,wǔ;生,shēng;白,bái;目,mù;田,tián;右,yòu",
            "六,liù;字,zì;有,yǒu;年,nián;好,hǎo;米,mǐ"};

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

    /** The candidates for an ink string: those with as many strokes as the ink has, else none. */
    public static String candidates(String ink) {
        String[] parts = ink.trim().split("\\s+");
        if (parts.length < 2 || !"=R".equals(parts[0])) return "";
        int strokes = Integer.parseInt(parts[1]);
        return strokes >= 1 && strokes <= CANDIDATES.length ? CANDIDATES[strokes - 1] : "";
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
