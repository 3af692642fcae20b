// Stand-in server's file storage (the app's pictures, voice clips and videos): keeps uploaded files in memory and
// serves them back at the url the upload answers.
package server;

import java.io.OutputStream;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class FileRoutes {

    private FileRoutes() {
    }

    static void install(StandInServer s) {
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        AtomicLong ids = new AtomicLong();
        s.route("/file/upload", call -> {
            s.caller(call);
            String path = "/files/" + ids.incrementAndGet() + "/" + call.param("name");
            files.put(path, Base64.getDecoder().decode(call.param("file")));
            return s.url() + path;
        });
        s.serve("/files/", exchange -> {
            byte[] file = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) {
                    out.write(file);
                }
            }
        });
    }
}
