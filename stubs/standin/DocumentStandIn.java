package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the document store (Alfresco), which can't be had here: the files under {@code
 * stubs/data/documents} by their path ({@code /alfresco/d/d/workspace/SpacesStore/<path>}), and the
 * Knowledge Center listing ({@code /alfresco/service/knowledgecenter}) made from the folder
 * {@code KnowledgeCenter}: one folder per product group with its {@code icon.png}, its leaflets
 * (images) in {@code Leaflet}, and its product booklets, parts bulletins and exploded views in
 * {@code ProductBooklet}, {@code PartsBulletin}, {@code ExplodedView} (each a PDF with a PNG icon
 * of the same name).
 */
public final class DocumentStandIn {

    static final String FILES = "/alfresco/d/d/workspace/SpacesStore/";
    static final String LISTING = "/alfresco/service/knowledgecenter";

    private final Path root;

    private DocumentStandIn(Path root) {
        this.root = root;
    }

    /** Serves the documents on the given server from {@code stubs/data/documents}. */
    public static void install(HttpServer http) {
        DocumentStandIn store = new DocumentStandIn(Paths.get("stubs/data/documents").toAbsolutePath().normalize());
        http.createContext(FILES, store::file);
        http.createContext(LISTING, store::listing);
    }

    private void file(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(FILES.length()), StandardCharsets.UTF_8);
        Path file = root.resolve(path).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("No such document: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private void listing(HttpExchange exchange) throws IOException {
        JsonArray groups = new JsonArray();
        for (Path group : list(root.resolve("KnowledgeCenter"))) {
            if (!Files.isDirectory(group)) {
                continue;
            }
            String name = group.getFileName().toString();
            JsonObject o = new JsonObject();
            o.addProperty("productGroupName", name);
            o.addProperty("productGroupIconURL", path(group.resolve("icon.png")));
            JsonArray leaflets = new JsonArray();
            for (Path leaflet : list(group.resolve("Leaflet"))) {
                leaflets.add(path(leaflet));
            }
            o.add("leafletURL", leaflets);
            o.add("productBookletURL", documents(group, "ProductBooklet"));
            o.add("partsBulletinURL", documents(group, "PartsBulletin"));
            o.add("explodedViewURL", documents(group, "ExplodedView"));
            groups.add(o);
        }
        send(exchange, 200, "application/json; charset=utf-8", groups.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Each PDF of the folder with the icon of the same name. */
    private JsonArray documents(Path group, String folder) throws IOException {
        JsonArray docs = new JsonArray();
        for (Path pdf : list(group.resolve(folder))) {
            String name = pdf.getFileName().toString();
            if (name.endsWith(".pdf")) {
                JsonObject doc = new JsonObject();
                doc.addProperty("imgURL", path(pdf.resolveSibling(name.substring(0, name.length() - 4) + ".png")));
                doc.addProperty("pdfURL", path(pdf));
                doc.addProperty("productGroup", group.getFileName().toString());
                docs.add(doc);
            }
        }
        return docs;
    }

    private String path(Path file) {
        return root.relativize(file).toString().replace('\\', '/');
    }

    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
