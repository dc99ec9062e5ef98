/*
 * Stand-in for the weight API (GET http://apis.juhe.cn/fapig/calculator/weight), which can't be
 * reached here. It answers that path on a local port from the query's sex (1 man, else woman),
 * height (cm) and weight (kg): bmi = weight / (height in m)^2 to one decimal, the level of the
 * bands 偏瘦 < 18.5 <= 正常 < 24 <= 偏胖 < 28 <= 肥胖, the normal weight range for that height and
 * the ideal weight (man (height - 80) * 0.7, woman (height - 70) * 0.6). A missing or non-numeric
 * height or weight gets an error answer with no "result". The app reaches it through the Java
 * proxy settings (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so requests come in proxy
 * form; their URI still gives the path and query. Start: java -cp target/classes weightapi.WeightApiServer PORT
 */
package weightapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class WeightApiServer {
    private static final String[] LEVELS = {"偏瘦", "正常", "偏胖", "肥胖"};
    private static final String[] DANGERS = {"低（但其它疾病危险性增加）", "平均水平", "增加", "中度增加"};

    private WeightApiServer() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/fapig/calculator/weight", WeightApiServer::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("weight API stand-in on 127.0.0.1:" + args[0]);
    }

    /**
     * Reads no API key from the query, so requests without one still get a result; the public
     * weight API refuses calls that lack a valid key.
     */
    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String json;
        try {
            double height = Double.parseDouble(String.valueOf(query.get("height")));
            double weight = Double.parseDouble(String.valueOf(query.get("weight")));
            if (!(height > 0 && weight > 0)) {
                throw new NumberFormatException();
            }
            double m2 = height / 100 * (height / 100);
            double bmi = round(weight / m2);
            int level = bmi < 18.5 ? 0 : bmi < 24 ? 1 : bmi < 28 ? 2 : 3;
            double ideal = "1".equals(query.get("sex")) ? (height - 80) * 0.7 : (height - 70) * 0.6;
            json = "{\"reason\":\"success\",\"result\":{\"idealWeight\":" + round(ideal)
                    + ",\"normalWeight\":\"" + round(18.5 * m2) + "~" + round(24 * m2)
                    + "\",\"level\":" + (level + 1) + ",\"levelMsg\":\"" + LEVELS[level]
                    + "\",\"danger\":\"" + DANGERS[level] + "\",\"bmi\":" + bmi
                    + ",\"normalBMI\":\"18.5~24\"},\"error_code\":0}";
        } catch (NumberFormatException e) {
            json = "{\"reason\":\"参数错误: height and weight must be numbers\",\"error_code\":10001}";
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
