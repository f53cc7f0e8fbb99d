package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the app's thirteen OData services (the gateway they run on can't be had here). Each
 * service is served at the path of its URL in the app: {@code $metadata} is the service's CSDL read
 * from the app's own metadata class, its entity sets are rows kept in JSON data files under
 * {@code stubs/data/odata/<namespace>/<Set>.json}, answered by key, {@code $filter},
 * {@code $orderby}, {@code $skip}, {@code $top}, {@code $select}, {@code $inlinecount} and
 * {@code $count}; what the app posts, puts, merges or deletes changes the rows held in memory, so a
 * read after it sees the change. Answers are OData V2 JSON ({@code {"d":{"results":[...]}}}), or V4
 * JSON ({@code {"value":[...]}}) for a V4 CSDL. Properties named {@code I...} are the services'
 * input parameters: a row answers only for the input values it holds, as for any other property. A
 * create is answered as the gateway answers it, with a return code ({@code S} when the entity is
 * stored, {@code E} when it is refused for a key it leaves out or a key already held) and a message,
 * in the return fields that its entity type declares ({@link #RETURN_CODE}, {@link #RETURN_TEXT});
 * a deep insert is stored with its nested entries. Dates that the app compares with today (the
 * prism weeks and beat plan weeks, the information board's EffFrom) are written in the data files
 * relative to the day they are read, so the same data holds on any day: see {@link #dated(String)}.
 */
public final class ODataStandIn {

    /** Path, namespace, class and field of the CSDL text of each service the app calls. */
    private static final String[][] SERVICES = {
            {"/getLOVDetails", "ZDBM_LOV_SRV", "app.lov.MetadataConstants", "encodedMetadata"},
            {"/com.example.app.getLOVDetails", "ZDBM_LOV_LCV_SRV_01", "app.odata.model.LovMetadata", "document"},
            {null, "ZDBM_MIS_MOB_SRV", "app.odata.init.ServiceMetadata", "document"},
            {null, "ZDBM_DCR_LCV_SRV_01", "app.odata.metadata2.ServiceMetadata", "metadataDocument"},
            {null, "ZDBM_BP_DETAIL_SRV", "app.odata2.ServiceMetadata", "metadataTemplate"},
            {null, "ZDBM_CUST_DET_SRV", "app.odata.init2.CustomerDetailsSchema", "document"},
            {null, "ZDBM_DCR_DET_LCV_SRV", "app.odata.model2.ServiceMetadata", "document"},
            {null, "ZDBM_PART_STK_LCV_SRV", "app.odata.metadata3.PartStockMetadata", "document"},
            {null, "ZDBM_DIGIPARTS_SRV", "app.odata.metadata.ServiceMetadata", "document"},
            {null, "ZDP_MELNETOR_SRV", "app.odata.bootstrap.MelneTorMetadata", "document"},
            {"/com.example.retailer.getRetailerDetails", "ZDP_RETAILER_SRV", "app.retailer.service.MetadataProvider", "document"},
            {null, "ZDP_PARTS_DET_SRV", "app.metadata.PartsMetadata", "document"},
            {null, "ZDBM_PART_RECOM_SRV", "app.metadata2.PartsRecomMetadata", "document"},
    };

    /** Every service is also served at the gateway's own path for it. */
    private static final String GATEWAY = "/sap/opu/odata/SAP/";

    /** The return fields of an entity type, by the gateway's names: the code and the message text. */
    private static final String[] RETURN_CODE = {"Type", "ReturnCode"}, RETURN_TEXT = {"Message", "ReturnText"};

    private final Path data;

    private ODataStandIn(Path data) {
        this.data = data;
    }

    /** Installs the OData services on the server, with the data files under {@code stubs/data/odata}. */
    public static void install(HttpServer http) {
        ODataStandIn standIn = new ODataStandIn(Paths.get("stubs", "data", "odata"));
        for (String[] s : SERVICES) {
            Service service = new Service(s[1], s[2], s[3]);
            http.createContext(GATEWAY + s[1], exchange -> standIn.handle(exchange, service, GATEWAY + s[1]));
            if (s[0] != null) {
                http.createContext(s[0], exchange -> standIn.handle(exchange, service, s[0]));
            }
        }
    }

    // ---------------------------------------------------------------- the services and their model

    private static final class EntityType {
        final String name;
        final List<String> keys = new ArrayList<>();
        final Map<String, String> properties = new LinkedHashMap<>();
        /** Navigation property name → target type name. */
        final Map<String, String> navigation = new LinkedHashMap<>();

        EntityType(String name) {
            this.name = name;
        }
    }

    private static final class Service {
        final String namespace;
        final String holder;
        final String field;
        String csdl;
        boolean v4;
        final Map<String, EntityType> types = new HashMap<>();
        final Map<String, Map<String, String>> complexTypes = new HashMap<>();
        final Map<String, EntityType> sets = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> rows = new HashMap<>();

        Service(String namespace, String holder, String field) {
            this.namespace = namespace;
            this.holder = holder;
            this.field = field;
        }

        /** Reads the CSDL from the app's metadata class the first time the service is called. */
        synchronized void load() throws Exception {
            if (csdl != null) {
                return;
            }
            String text = (String) Class.forName(holder).getField(field).get(null);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(
                    expandCompact(text).getBytes(StandardCharsets.UTF_8)));
            v4 = "4.0".equals(doc.getDocumentElement().getAttribute("Version"));
            Map<String, String> associations = new HashMap<>();
            for (Element a : elements(doc, "Association")) {
                for (Element end : elements(a, "End")) {
                    associations.put(a.getAttribute("Name") + "/" + end.getAttribute("Role"), localName(end.getAttribute("Type")));
                }
            }
            for (Element e : elements(doc, "EntityType")) {
                EntityType type = new EntityType(e.getAttribute("Name"));
                for (Element ref : elements(e, "PropertyRef")) {
                    type.keys.add(ref.getAttribute("Name"));
                }
                for (Element p : elements(e, "Property")) {
                    type.properties.put(p.getAttribute("Name"), p.getAttribute("Type"));
                }
                for (Element n : elements(e, "NavigationProperty")) {
                    String target = n.hasAttribute("Type") ? localName(n.getAttribute("Type").replaceAll("^Collection\\((.*)\\)$", "$1"))
                            : associations.get(localName(n.getAttribute("Relationship")) + "/" + n.getAttribute("ToRole"));
                    type.navigation.put(n.getAttribute("Name"), target);
                }
                types.put(type.name, type);
            }
            for (Element c : elements(doc, "ComplexType")) {
                Map<String, String> properties = new LinkedHashMap<>();
                for (Element p : elements(c, "Property")) {
                    properties.put(p.getAttribute("Name"), p.getAttribute("Type"));
                }
                complexTypes.put(c.getAttribute("Name"), properties);
            }
            for (Element s : elements(doc, "EntitySet")) {
                sets.put(s.getAttribute("Name"), types.get(localName(s.getAttribute("EntityType"))));
            }
            csdl = text;
        }
    }

    private static List<Element> elements(org.w3c.dom.Node parent, String name) {
        NodeList list = parent instanceof Document ? ((Document) parent).getElementsByTagName(name)
                : ((Element) parent).getElementsByTagName(name);
        List<Element> out = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++) {
            out.add((Element) list.item(i));
        }
        return out;
    }

    private static String localName(String qualified) {
        return qualified.substring(qualified.lastIndexOf('.') + 1);
    }

    private static final Pattern DEFINE = Pattern.compile("<\\?xmlc-define (.*?)\\?>", Pattern.DOTALL);
    private static final Pattern PAIR = Pattern.compile("([_$][0-9A-Z]+)=\"([^\"]*)\"");
    private static final Pattern NAME = Pattern.compile("(?<=[<\\s/])(_[0-9A-Z]+)(?=[\\s=>/])");
    private static final Pattern VALUE = Pattern.compile("\"(\\$[0-9A-Z]+)\"");

    /**
     * The compact CSDL form (an {@code xmlc} header, then {@code xmlc-define} binding short keys to
     * the element and attribute names and values they stand for) is read back into plain XML.
     */
    static String expandCompact(String text) {
        Matcher m = DEFINE.matcher(text);
        if (!text.contains("<?xmlc ") || !m.find()) {
            return text;
        }
        Map<String, String> keys = new HashMap<>();
        Matcher pair = PAIR.matcher(m.group(1));
        while (pair.find()) {
            keys.put(pair.group(1), pair.group(2));
        }
        String body = text.substring(m.end());
        body = replace(NAME.matcher(body), keys, false);
        return replace(VALUE.matcher(body), keys, true);
    }

    private static String replace(Matcher m, Map<String, String> keys, boolean quoted) {
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = keys.getOrDefault(m.group(1), m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(quoted ? "\"" + value + "\"" : value));
        }
        return m.appendTail(out).toString();
    }

    /** The rows of a set: its data file on first use, then what the app has changed. */
    private List<JsonObject> rows(Service service, String set) throws IOException {
        synchronized (service.rows) {
            List<JsonObject> rows = service.rows.get(set);
            if (rows == null) {
                rows = new ArrayList<>();
                Path file = data.resolve(service.namespace).resolve(set + ".json");
                if (Files.exists(file)) {
                    for (JsonElement e : JsonParser.parseString(dated(Files.readString(file))).getAsJsonArray()) {
                        rows.add(e.getAsJsonObject());
                    }
                }
                service.rows.put(set, rows);
            }
            return rows;
        }
    }

    private static final Pattern DATE = Pattern.compile("\"@(today|week)([+-]\\d+)?(M)?(?::([^\"]+))?\"");

    /**
     * A string value {@code "@today"} or {@code "@week"} (the Monday of today's week) in a data file,
     * with an optional offset in days, or in months with {@code M}, and {@code java.time} pattern
     * ({@code "@week+6"}, {@code "@today-1M"}, {@code "@week-7:yyyy"}), is read as that date, written
     * yyyyMMdd unless a pattern is given.
     */
    static String dated(String text) {
        LocalDate today = LocalDate.now();
        Matcher m = DATE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = m.group(1).equals("week") ? today.with(DayOfWeek.MONDAY) : today;
            long offset = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
            day = m.group(3) == null ? day.plusDays(offset) : day.plusMonths(offset);
            String pattern = m.group(4) == null ? "yyyyMMdd" : m.group(4);
            m.appendReplacement(out, Matcher.quoteReplacement("\"" + day.format(DateTimeFormatter.ofPattern(pattern)) + "\""));
        }
        return m.appendTail(out).toString();
    }

    // ---------------------------------------------------------------- requests

    private static final Pattern RESOURCE = Pattern.compile("^/([^/(]+)(?:\\((.*)\\))?(?:/(\\$count|[^/]+))?$");

    private void handle(HttpExchange exchange, Service service, String base) throws IOException {
        try {
            service.load();
            String path = exchange.getRequestURI().getRawPath().substring(base.length());
            String method = exchange.getRequestMethod();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method");
            if (override != null) {
                method = override;
            }
            if ("Fetch".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("X-CSRF-Token"))) {
                exchange.getResponseHeaders().add("X-CSRF-Token", UUID.randomUUID().toString());
            }
            if (path.isEmpty() || path.equals("/")) {
                JsonArray sets = new JsonArray();
                service.sets.keySet().forEach(sets::add);
                JsonObject doc = new JsonObject();
                doc.add("EntitySets", sets);
                send(exchange, 200, wrap(service, doc));
                return;
            }
            if (path.equals("/$metadata")) {
                send(exchange, 200, "application/xml", service.csdl);
                return;
            }
            Matcher m = RESOURCE.matcher(URLDecoder.decode(path, StandardCharsets.UTF_8));
            EntityType type = m.matches() ? service.sets.get(m.group(1)) : null;
            if (type == null) {
                error(exchange, service, 404, "Resource not found for segment '" + path + "'");
                return;
            }
            String set = m.group(1);
            List<JsonObject> rows = rows(service, set);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            synchronized (rows) {
                if (m.group(2) == null) {
                    if (method.equals("POST")) {
                        JsonObject created = store(service, type, entity(exchange));
                        String refused = refusal(type, created, rows);
                        if (refused == null) {
                            rows.add(created);
                        }
                        // the client takes the entity's key from the Location the gateway always sends with a 201
                        exchange.getResponseHeaders().add("Location", uri(exchange, base, set, type, created));
                        JsonObject answered = created.deepCopy();
                        answer(type, answered, refused == null ? "S" : "E", refused == null ? type.name + " " + keyText(type, created) + " saved" : refused);
                        send(exchange, 201, wrap(service, format(service, type, answered, exchange, base, set, null)));
                    } else if (method.equals("GET")) {
                        readCollection(exchange, service, base, set, type, rows, query, "$count".equals(m.group(3)));
                    } else {
                        error(exchange, service, 405, "Method " + method + " not allowed on an entity set");
                    }
                    return;
                }
                Map<String, String> key = key(type, m.group(2));
                JsonObject row = null;
                for (JsonObject r : rows) {
                    if (matchesKey(r, key)) {
                        row = r;
                        break;
                    }
                }
                if (row == null) {
                    error(exchange, service, 404, "Resource not found for the key of " + set);
                    return;
                }
                switch (method) {
                    case "GET":
                        if (m.group(3) != null && type.navigation.containsKey(m.group(3))) {
                            EntityType target = service.types.get(type.navigation.get(m.group(3)));
                            List<JsonObject> related = new ArrayList<>();
                            JsonElement nested = row.get(m.group(3));
                            if (nested != null && nested.isJsonArray()) {
                                nested.getAsJsonArray().forEach(e -> related.add(e.getAsJsonObject()));
                            }
                            readCollection(exchange, service, base, m.group(3), target, related, query, false);
                        } else {
                            send(exchange, 200, wrap(service, format(service, type, row, exchange, base, set, query.get("$select"))));
                        }
                        break;
                    case "PUT":
                    case "PATCH":
                    case "MERGE":
                        JsonObject changes = entity(exchange);
                        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                            if (type.properties.containsKey(e.getKey())) {
                                row.add(e.getKey(), e.getValue());
                            }
                        }
                        send(exchange, 204, null, null);
                        break;
                    case "DELETE":
                        rows.remove(row);
                        send(exchange, 204, null, null);
                        break;
                    default:
                        error(exchange, service, 405, "Method " + method + " not allowed on an entity");
                }
            }
        } catch (FilterException | IllegalArgumentException e) {
            error(exchange, service, 400, e.getMessage());
        } catch (Exception e) {
            error(exchange, service, 500, String.valueOf(e));
        }
    }

    private void readCollection(HttpExchange exchange, Service service, String base, String set, EntityType type,
            List<JsonObject> rows, Map<String, String> query, boolean count) throws IOException, FilterException {
        Expression filter = query.containsKey("$filter") ? new FilterParser(query.get("$filter")).parse() : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (filter == null || Boolean.TRUE.equals(filter.eval(row, type))) {
                found.add(row);
            }
        }
        if (query.containsKey("$orderby")) {
            Comparator<JsonObject> order = null;
            for (String item : query.get("$orderby").split(",")) {
                String[] parts = item.trim().split("\\s+");
                Comparator<JsonObject> c = (a, b) -> compare(value(a, parts[0], type), value(b, parts[0], type));
                if (parts.length > 1 && parts[1].equalsIgnoreCase("desc")) {
                    c = c.reversed();
                }
                order = order == null ? c : order.thenComparing(c);
            }
            found.sort(order);
        }
        int total = found.size();
        int skip = query.containsKey("$skip") ? Integer.parseInt(query.get("$skip")) : 0;
        int top = query.containsKey("$top") ? Integer.parseInt(query.get("$top")) : Integer.MAX_VALUE;
        found = found.subList(Math.min(skip, total), (int) Math.min(total, (long) skip + top));
        if (count) {
            send(exchange, 200, "text/plain", String.valueOf(found.size()));
            return;
        }
        JsonArray results = new JsonArray();
        for (JsonObject row : found) {
            results.add(format(service, type, row, exchange, base, set, query.get("$select")));
        }
        JsonObject payload = new JsonObject();
        if (service.v4) {
            if ("true".equals(query.get("$count"))) {
                payload.addProperty("@odata.count", total);
            }
            payload.add("value", results);
            send(exchange, 200, payload);
        } else {
            if ("allpages".equals(query.get("$inlinecount"))) {
                payload.addProperty("__count", String.valueOf(total));
            }
            payload.add("results", results);
            send(exchange, 200, wrap(service, payload));
        }
    }

    /** A posted entity as the set keeps it: its declared properties and deep-inserted children. */
    private static JsonObject store(Service service, EntityType type, JsonObject entity) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : entity.entrySet()) {
            String target = type.navigation.get(e.getKey());
            if (type.properties.containsKey(e.getKey())) {
                row.add(e.getKey(), e.getValue());
            } else if (target != null) {
                JsonElement nested = e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("results")
                        ? e.getValue().getAsJsonObject().get("results") : e.getValue();
                JsonArray children = new JsonArray();
                if (nested.isJsonArray()) {
                    nested.getAsJsonArray().forEach(c -> children.add(store(service, service.types.get(target), c.getAsJsonObject())));
                }
                row.add(e.getKey(), children);
            }
        }
        return row;
    }

    /** Why a posted entity is not stored: a key it leaves out, or a key that a row of the set holds already. */
    private static String refusal(EntityType type, JsonObject created, List<JsonObject> rows) {
        for (String k : type.keys) {
            if (created.get(k) == null || created.get(k).isJsonNull()) {
                return type.name + ": " + k + " is missing";
            }
        }
        for (JsonObject row : rows) {
            boolean same = true;
            for (String k : type.keys) {
                same &= compare(value(row, k, type), value(created, k, type)) == 0;
            }
            if (same) {
                return type.name + " " + keyText(type, created) + " already exists";
            }
        }
        return null;
    }

    /** The return code and message put in the first of each of the return fields that the entity type declares. */
    private static void answer(EntityType type, JsonObject entity, String code, String message) {
        for (String[] field : new String[][] {RETURN_CODE, RETURN_TEXT}) {
            for (String name : field) {
                if (type.properties.containsKey(name)) {
                    entity.addProperty(name, field == RETURN_CODE ? code : message);
                    break;
                }
            }
        }
    }

    private static String keyText(EntityType type, JsonObject row) {
        List<String> values = new ArrayList<>();
        for (String k : type.keys) {
            values.add(String.valueOf(value(row, k, type)));
        }
        return String.join("/", values);
    }

    // ---------------------------------------------------------------- keys

    private static final Pattern KEY_PART = Pattern.compile("\\s*(?:(\\w+)\\s*=\\s*)?('(?:[^']|'')*'|[^,]+)\\s*(?:,|$)");

    private static Map<String, String> key(EntityType type, String text) throws FilterException {
        Map<String, String> key = new LinkedHashMap<>();
        Matcher m = KEY_PART.matcher(text);
        int at = 0;
        while (at < text.length() && m.find(at) && m.start() == at && m.end() > at) {
            String name = m.group(1) != null ? m.group(1) : type.keys.size() == 1 ? type.keys.get(0) : null;
            if (name == null || !type.keys.contains(name)) {
                throw new FilterException("Invalid key predicate (" + text + ") for " + type.name);
            }
            key.put(name, String.valueOf(new FilterParser(m.group(2).trim()).parse().eval(new JsonObject(), type)));
            at = m.end();
        }
        if (key.size() != type.keys.size()) {
            throw new FilterException("Key predicate (" + text + ") must name " + type.keys);
        }
        return key;
    }

    /** A row matches a key when it holds the key's values. */
    private static boolean matchesKey(JsonObject row, Map<String, String> key) {
        for (Map.Entry<String, String> e : key.entrySet()) {
            JsonElement v = row.get(e.getKey());
            if (v == null || !v.getAsString().equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static String uri(HttpExchange exchange, String base, String set, EntityType type, JsonObject row) {
        StringBuilder key = new StringBuilder();
        for (String k : type.keys) {
            JsonElement v = row.get(k);
            String text = v == null || v.isJsonNull() ? "" : v.getAsString();
            key.append(key.length() == 0 ? "" : ",").append(type.keys.size() > 1 ? k + "=" : "")
                    .append(isNumeric(type.properties.get(k)) ? text : "'" + text.replace("'", "''") + "'");
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1") + base + "/" + set + "(" + key + ")";
    }

    // ---------------------------------------------------------------- JSON out

    private static JsonObject format(Service service, EntityType type, JsonObject row, HttpExchange exchange,
            String base, String set, String select) {
        JsonObject out = new JsonObject();
        if (!service.v4) {
            JsonObject metadata = new JsonObject();
            metadata.addProperty("id", uri(exchange, base, set, type, row));
            metadata.addProperty("uri", uri(exchange, base, set, type, row));
            metadata.addProperty("type", service.namespace + "." + type.name);
            out.add("__metadata", metadata);
        }
        List<String> selected = select == null ? null : List.of(select.replace(" ", "").split(","));
        for (Map.Entry<String, String> p : type.properties.entrySet()) {
            if (selected == null || selected.contains(p.getKey()) || type.keys.contains(p.getKey())) {
                out.add(p.getKey(), value(service, p.getValue(), row.get(p.getKey())));
            }
        }
        for (Map.Entry<String, String> n : type.navigation.entrySet()) {
            JsonElement nested = row.get(n.getKey());
            if (nested != null && nested.isJsonArray()) {
                JsonArray results = new JsonArray();
                EntityType target = service.types.get(n.getValue());
                nested.getAsJsonArray().forEach(c -> results.add(format(service, target, c.getAsJsonObject(), exchange, base, n.getKey(), null)));
                JsonObject wrapped = new JsonObject();
                wrapped.add("results", results);
                out.add(n.getKey(), service.v4 ? results : wrapped);
            }
        }
        return out;
    }

    /** A value in the JSON form of its type; a value the row leaves out is the type's initial value. */
    private static JsonElement value(Service service, String type, JsonElement v) {
        Map<String, String> complex = service.complexTypes.get(localName(type));
        if (complex != null && type.startsWith(service.namespace + ".")) {
            JsonObject out = new JsonObject();
            JsonObject in = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            complex.forEach((name, t) -> out.add(name, value(service, t, in.get(name))));
            return out;
        }
        boolean absent = v == null || v.isJsonNull();
        switch (type) {
            case "Edm.Int16":
            case "Edm.Int32":
            case "Edm.Byte":
            case "Edm.SByte":
            case "Edm.Double":
            case "Edm.Single":
                return new JsonPrimitive(absent ? BigDecimal.ZERO : new BigDecimal(v.getAsString()));
            case "Edm.Int64":
            case "Edm.Decimal":
                return service.v4 ? new JsonPrimitive(absent ? BigDecimal.ZERO : new BigDecimal(v.getAsString()))
                        : new JsonPrimitive(absent ? "0" : v.getAsString());
            case "Edm.Boolean":
                return new JsonPrimitive(!absent && v.getAsBoolean());
            case "Edm.DateTime":
                if (absent) {
                    return JsonNull.INSTANCE;
                }
                String text = v.getAsString();
                return new JsonPrimitive(text.startsWith("/Date(") ? text
                        : "/Date(" + LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli() + ")/");
            default:
                return new JsonPrimitive(absent ? "" : v.getAsString());
        }
    }

    private static JsonObject wrap(Service service, JsonObject payload) {
        if (service.v4) {
            return payload;
        }
        JsonObject d = new JsonObject();
        d.add("d", payload);
        return d;
    }

    private static void error(HttpExchange exchange, Service service, int status, String message) throws IOException {
        JsonObject text = new JsonObject();
        text.addProperty("lang", "en");
        text.addProperty("value", message);
        JsonObject error = new JsonObject();
        error.addProperty("code", String.valueOf(status));
        error.add("message", service.v4 ? new JsonPrimitive(message) : text);
        JsonObject payload = new JsonObject();
        payload.add("error", error);
        send(exchange, status, payload);
    }

    private static void send(HttpExchange exchange, int status, JsonObject payload) throws IOException {
        send(exchange, status, "application/json", payload.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type + ";charset=utf-8");
        }
        // The version answered is the one the request names, as a service of that version does.
        for (String header : new String[] {"DataServiceVersion", "OData-Version"}) {
            String asked = exchange.getRequestHeaders().getFirst(header);
            if (asked != null) {
                exchange.getResponseHeaders().set(header, asked);
            }
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The entity a request carries, taken out of a V2 {@code {"d": ...}} wrapper when it has one. */
    private static JsonObject entity(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return body.size() == 1 && body.has("d") && body.get("d").isJsonObject() ? body.getAsJsonObject("d") : body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- $filter

    private static final class FilterException extends Exception {
        FilterException(String message) {
            super(message);
        }
    }

    private interface Expression {
        Object eval(JsonObject row, EntityType type);
    }

    private static boolean isNumeric(String edmType) {
        return edmType != null && edmType.matches("Edm\\.(Int16|Int32|Int64|Byte|SByte|Decimal|Double|Single)");
    }

    /** The value of a property of a row, typed from the entity type. */
    private static Object value(JsonObject row, String name, EntityType type) {
        JsonElement v = row.get(name);
        if (v == null || v.isJsonNull()) {
            return null;
        }
        String edm = type.properties.get(name);
        if (isNumeric(edm)) {
            return new BigDecimal(v.getAsString());
        }
        if ("Edm.Boolean".equals(edm)) {
            return v.getAsBoolean();
        }
        return v.getAsString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof BigDecimal && !(b instanceof BigDecimal)) {
            b = new BigDecimal(b.toString());
        } else if (b instanceof BigDecimal && !(a instanceof BigDecimal)) {
            a = new BigDecimal(a.toString());
        }
        return ((Comparable) a).compareTo(b);
    }

    /** Recursive descent over the V2 filter grammar the proxies write: comparisons, and/or/not, functions. */
    private static final class FilterParser {
        private static final Pattern TOKEN = Pattern.compile(
                "\\s*(?:(\\()|(\\))|(,)|((?:datetime|datetimeoffset|guid|time|X)?'(?:[^']|'')*')|(-?\\d+(?:\\.\\d+)?[MmLlDdFf]?)|([A-Za-z_][\\w/.]*))");
        private final List<String> tokens = new ArrayList<>();
        private int at;

        FilterParser(String text) throws FilterException {
            Matcher m = TOKEN.matcher(text);
            int end = 0;
            while (end < text.length() && m.find(end) && m.start() == end) {
                tokens.add(m.group().trim());
                end = m.end();
            }
            if (!text.substring(end).trim().isEmpty()) {
                throw new FilterException("Invalid filter expression at '" + text.substring(end) + "'");
            }
        }

        Expression parse() throws FilterException {
            Expression e = or();
            if (at < tokens.size()) {
                throw new FilterException("Unexpected '" + tokens.get(at) + "' in filter");
            }
            return e;
        }

        private boolean take(String token) {
            if (at < tokens.size() && tokens.get(at).equalsIgnoreCase(token)) {
                at++;
                return true;
            }
            return false;
        }

        private String next() throws FilterException {
            if (at >= tokens.size()) {
                throw new FilterException("Filter ends too early");
            }
            return tokens.get(at++);
        }

        private Expression or() throws FilterException {
            Expression left = and();
            while (take("or")) {
                Expression l = left, r = and();
                left = (row, type) -> Boolean.TRUE.equals(l.eval(row, type)) || Boolean.TRUE.equals(r.eval(row, type));
            }
            return left;
        }

        private Expression and() throws FilterException {
            Expression left = comparison();
            while (take("and")) {
                Expression l = left, r = comparison();
                left = (row, type) -> Boolean.TRUE.equals(l.eval(row, type)) && Boolean.TRUE.equals(r.eval(row, type));
            }
            return left;
        }

        private Expression comparison() throws FilterException {
            if (take("not")) {
                Expression e = comparison();
                return (row, type) -> !Boolean.TRUE.equals(e.eval(row, type));
            }
            Expression left = primary();
            if (at < tokens.size() && tokens.get(at).matches("(?i)eq|ne|gt|ge|lt|le")) {
                String op = next().toLowerCase();
                Expression right = primary();
                return (row, type) -> {
                    int c = compare(left.eval(row, type), right.eval(row, type));
                    switch (op) {
                        case "eq": return c == 0;
                        case "ne": return c != 0;
                        case "gt": return c > 0;
                        case "ge": return c >= 0;
                        case "lt": return c < 0;
                        default: return c <= 0;
                    }
                };
            }
            return left;
        }

        private Expression primary() throws FilterException {
            String token = next();
            if (token.equals("(")) {
                Expression e = or();
                if (!take(")")) {
                    throw new FilterException("Missing ')' in filter");
                }
                return e;
            }
            if (token.endsWith("'")) {
                String text = token.substring(token.indexOf('\'') + 1, token.length() - 1).replace("''", "'");
                return new Literal(token.startsWith("datetime'") && !text.startsWith("/Date(")
                        ? "/Date(" + LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli() + ")/" : text);
            }
            if (token.matches("-?\\d.*")) {
                return new Literal(new BigDecimal(token.replaceAll("[MmLlDdFf]$", "")));
            }
            if (token.matches("(?i)true|false")) {
                return new Literal(Boolean.valueOf(token));
            }
            if (token.equals("null")) {
                return new Literal(null);
            }
            if (take("(")) {
                List<Expression> args = new ArrayList<>();
                if (!take(")")) {
                    do {
                        args.add(or());
                    } while (take(","));
                    if (!take(")")) {
                        throw new FilterException("Missing ')' after the arguments of " + token);
                    }
                }
                return function(token.toLowerCase(), args);
            }
            return new Member(token);
        }

        private static Expression function(String name, List<Expression> args) throws FilterException {
            switch (name + "/" + args.size()) {
                case "substringof/2":
                    return (row, type) -> text(args.get(1), row, type).contains(text(args.get(0), row, type));
                case "startswith/2":
                    return (row, type) -> text(args.get(0), row, type).startsWith(text(args.get(1), row, type));
                case "endswith/2":
                    return (row, type) -> text(args.get(0), row, type).endsWith(text(args.get(1), row, type));
                case "tolower/1":
                    return (row, type) -> text(args.get(0), row, type).toLowerCase();
                case "toupper/1":
                    return (row, type) -> text(args.get(0), row, type).toUpperCase();
                default:
                    throw new FilterException("Unknown filter function " + name + " with " + args.size() + " arguments");
            }
        }

        private static String text(Expression e, JsonObject row, EntityType type) {
            Object v = e.eval(row, type);
            return v == null ? "" : v.toString();
        }
    }

    private static final class Literal implements Expression {
        final Object value;

        Literal(Object value) {
            this.value = value;
        }

        public Object eval(JsonObject row, EntityType type) {
            return value;
        }
    }

    private static final class Member implements Expression {
        final String name;

        Member(String name) {
            this.name = name;
        }

        public Object eval(JsonObject row, EntityType type) {
            if (type != null && !type.properties.containsKey(name)) {
                throw new IllegalArgumentException("Property '" + name + "' not found in type " + type.name);
            }
            return type == null ? null : value(row, name, type);
        }
    }
}
