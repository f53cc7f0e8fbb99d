package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the app's OData services (the gateway they run on can't be had here), answering the
 * requests the app sends. Each service is served at the path of its URL in the app, its entity
 * types read from the CSDL in the app's own metadata class, its entity sets kept as rows in JSON
 * data files under {@code stubs/data/odata/<namespace>/<Set>.json}: read by key (and a key's
 * navigation), or with the {@code $filter} the app writes ({@code Name eq 'value'} terms joined by
 * {@code and}, see {@link #answers}); what the app posts is added to the rows held in memory, so a
 * read after it sees it. Answers are OData V2 JSON ({@code {"d":{"results":[...]}}}). A
 * create is answered as the gateway answers it, with a return code ({@code S} when the entity is
 * stored, {@code E} when it is refused for a key it leaves out or a key already held) and a message,
 * in the return fields that its entity type declares ({@link #RETURN_CODE}, {@link #RETURN_TEXT});
 * a deep insert is stored with its nested entries. Dates that the app compares with today (the
 * prism weeks and beat plan weeks, the information board's EffFrom, the calls' and orders' dates)
 * are written in the data files relative to the day they are read, so the same data holds on any
 * day: see {@link #dated(String)}.
 */
public final class ODataStandIn {

    /** Path (null: the gateway's, below), namespace, class and field of the CSDL text of each service. */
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
            {null, "ZDBM_PART_RECOM_SRV", "app.metadata2.PartsRecomMetadata", "document"},
    };

    /** A service whose URL in the app is the gateway's is served at the gateway's own path for it. */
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
            String path = s[0] != null ? s[0] : GATEWAY + s[1];
            http.createContext(path, exchange -> standIn.handle(exchange, service, path));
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
        boolean loaded;
        final Map<String, EntityType> types = new HashMap<>();
        final Map<String, EntityType> sets = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> rows = new HashMap<>();

        Service(String namespace, String holder, String field) {
            this.namespace = namespace;
            this.holder = holder;
            this.field = field;
        }

        /** Reads the CSDL from the app's metadata class the first time the service is called. */
        synchronized void load() throws Exception {
            if (loaded) {
                return;
            }
            String text = (String) Class.forName(holder).getField(field).get(null);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(
                    expandCompact(text).getBytes(StandardCharsets.UTF_8)));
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
                    type.navigation.put(n.getAttribute("Name"),
                            associations.get(localName(n.getAttribute("Relationship")) + "/" + n.getAttribute("ToRole")));
                }
                types.put(type.name, type);
            }
            for (Element s : elements(doc, "EntitySet")) {
                sets.put(s.getAttribute("Name"), types.get(localName(s.getAttribute("EntityType"))));
            }
            loaded = true;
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
     * ({@code "@week+6"}, {@code "@today-1M"}, {@code "@week-7:yyyy"}, {@code "@today:yyyyMM08"}: the
     * 8th of this month), is read as that date, written yyyyMMdd unless a pattern is given.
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

    private static final Pattern RESOURCE = Pattern.compile("^/([^/(]+)(?:\\((.*)\\))?(?:/([^/]+))?$");

    private void handle(HttpExchange exchange, Service service, String base) throws IOException {
        try {
            service.load();
            String path = exchange.getRequestURI().getRawPath().substring(base.length());
            String method = exchange.getRequestMethod();
            if ("Fetch".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("X-CSRF-Token"))) {
                exchange.getResponseHeaders().add("X-CSRF-Token", UUID.randomUUID().toString());
            }
            if (path.isEmpty() || path.equals("/")) {
                // the service root, asked (HEAD) for a token before a post
                send(exchange, 200, null, null);
                return;
            }
            Matcher m = RESOURCE.matcher(URLDecoder.decode(path, StandardCharsets.UTF_8));
            EntityType type = m.matches() ? service.sets.get(m.group(1)) : null;
            if (type == null) {
                error(exchange, 404, "Resource not found for segment '" + path + "'");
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
                        send(exchange, 201, wrap(format(service, type, answered, exchange, base, set)));
                    } else if (method.equals("GET")) {
                        readCollection(exchange, service, base, set, type, rows, query);
                    } else {
                        error(exchange, 405, "Method " + method + " not allowed on an entity set");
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
                    error(exchange, 404, "Resource not found for the key of " + set);
                } else if (!method.equals("GET")) {
                    error(exchange, 405, "Method " + method + " not allowed on an entity");
                } else if (m.group(3) != null && type.navigation.containsKey(m.group(3))) {
                    EntityType target = service.types.get(type.navigation.get(m.group(3)));
                    List<JsonObject> related = new ArrayList<>();
                    JsonElement nested = row.get(m.group(3));
                    if (nested != null && nested.isJsonArray()) {
                        nested.getAsJsonArray().forEach(e -> related.add(e.getAsJsonObject()));
                    }
                    readCollection(exchange, service, base, m.group(3), target, related, query);
                } else {
                    send(exchange, 200, wrap(format(service, type, row, exchange, base, set)));
                }
            }
        } catch (FilterException | IllegalArgumentException e) {
            error(exchange, 400, e.getMessage());
        } catch (Exception e) {
            error(exchange, 500, String.valueOf(e));
        }
    }

    private void readCollection(HttpExchange exchange, Service service, String base, String set, EntityType type,
            List<JsonObject> rows, Map<String, String> query) throws IOException, FilterException {
        Map<String, String> filter = terms(query.getOrDefault("$filter", ""));
        JsonArray results = new JsonArray();
        for (JsonObject row : rows) {
            if (answers(row, type, filter)) {
                results.add(format(service, type, row, exchange, base, set));
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("results", results);
        send(exchange, 200, wrap(payload));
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
        Map<String, String> key = new LinkedHashMap<>();
        for (String k : type.keys) {
            if (text(created, k) == null) {
                return type.name + ": " + k + " is missing";
            }
            key.put(k, text(created, k));
        }
        for (JsonObject row : rows) {
            if (matchesKey(row, key)) {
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
            values.add(text(row, k));
        }
        return String.join("/", values);
    }

    /** The text of a property of a row; null when the row leaves it out. */
    private static String text(JsonObject row, String name) {
        JsonElement v = row.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    // ---------------------------------------------------------------- keys

    private static final Pattern KEY_PART = Pattern.compile("\\s*(?:(\\w+)\\s*=\\s*)?('(?:[^']|'')*'|[^,]+)\\s*(?:,|$)");

    /** A key predicate: {@code ('value')}, or {@code (Name='value',...)} for a key of several properties. */
    private static Map<String, String> key(EntityType type, String text) throws FilterException {
        Map<String, String> key = new LinkedHashMap<>();
        Matcher m = KEY_PART.matcher(text);
        int at = 0;
        while (at < text.length() && m.find(at) && m.start() == at && m.end() > at) {
            String name = m.group(1) != null ? m.group(1) : type.keys.size() == 1 ? type.keys.get(0) : null;
            if (name == null || !type.keys.contains(name)) {
                throw new FilterException("Invalid key predicate (" + text + ") for " + type.name);
            }
            String value = m.group(2).trim();
            key.put(name, value.startsWith("'") ? value.substring(1, value.length() - 1).replace("''", "'") : value);
            at = m.end();
        }
        if (key.size() != type.keys.size()) {
            throw new FilterException("Key predicate (" + text + ") must name " + type.keys);
        }
        return key;
    }

    /**
     * A row matches a key when it holds the key's values, or {@code *} for a value (any value: the
     * login sets' answer for a device not maintained for the user, and zloginrole_lcvSet's "No LCV
     * role maintained" for D1001 and AL2001, who hold no LCV role, on any device). A read by key
     * takes the first row that matches, so a data file holds its {@code *} rows after the rows of the
     * values it knows.
     */
    private static boolean matchesKey(JsonObject row, Map<String, String> key) {
        for (Map.Entry<String, String> e : key.entrySet()) {
            if (!e.getValue().equals(text(row, e.getKey())) && !"*".equals(text(row, e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static String uri(HttpExchange exchange, String base, String set, EntityType type, JsonObject row) {
        StringBuilder key = new StringBuilder();
        for (String k : type.keys) {
            String text = text(row, k) == null ? "" : text(row, k);
            key.append(key.length() == 0 ? "" : ",").append(type.keys.size() > 1 ? k + "=" : "")
                    .append(isNumeric(type.properties.get(k)) ? text : "'" + text.replace("'", "''") + "'");
        }
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + base + "/" + set + "(" + key + ")";
    }

    private static boolean isNumeric(String edmType) {
        return edmType.matches("Edm\\.(Int16|Int32|Decimal)");
    }

    // ---------------------------------------------------------------- JSON out

    private static JsonObject format(Service service, EntityType type, JsonObject row, HttpExchange exchange,
            String base, String set) {
        JsonObject out = new JsonObject();
        JsonObject metadata = new JsonObject();
        metadata.addProperty("id", uri(exchange, base, set, type, row));
        metadata.addProperty("uri", uri(exchange, base, set, type, row));
        metadata.addProperty("type", service.namespace + "." + type.name);
        out.add("__metadata", metadata);
        for (Map.Entry<String, String> p : type.properties.entrySet()) {
            out.add(p.getKey(), value(p.getValue(), text(row, p.getKey())));
        }
        for (Map.Entry<String, String> n : type.navigation.entrySet()) {
            JsonElement nested = row.get(n.getKey());
            if (nested != null && nested.isJsonArray()) {
                JsonArray results = new JsonArray();
                EntityType target = service.types.get(n.getValue());
                nested.getAsJsonArray().forEach(c -> results.add(format(service, target, c.getAsJsonObject(), exchange, base, n.getKey())));
                JsonObject wrapped = new JsonObject();
                wrapped.add("results", results);
                out.add(n.getKey(), wrapped);
            }
        }
        return out;
    }

    /**
     * A value in the V2 JSON form of its type (the services' types are strings, Int16, Int32 and
     * Decimal); a value the row leaves out is the type's initial value.
     */
    private static JsonPrimitive value(String type, String v) {
        switch (type) {
            case "Edm.Int16":
            case "Edm.Int32":
                return new JsonPrimitive(v == null ? BigDecimal.ZERO : new BigDecimal(v));
            case "Edm.Decimal":
                return new JsonPrimitive(v == null ? "0" : v);
            default:
                return new JsonPrimitive(v == null ? "" : v);
        }
    }

    private static JsonObject wrap(JsonObject payload) {
        JsonObject d = new JsonObject();
        d.add("d", payload);
        return d;
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject text = new JsonObject();
        text.addProperty("lang", "en");
        text.addProperty("value", message);
        JsonObject error = new JsonObject();
        error.addProperty("code", String.valueOf(status));
        error.add("message", text);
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

    private static final Pattern TERM = Pattern.compile("(\\w+) eq '((?:[^']|'')*)'");

    /** The terms of a filter as the app writes it: {@code (Name eq 'value')} joined by {@code and}. */
    private static Map<String, String> terms(String filter) throws FilterException {
        Map<String, String> terms = new LinkedHashMap<>();
        Matcher m = TERM.matcher(filter);
        StringBuffer rest = new StringBuffer();
        while (m.find()) {
            terms.put(m.group(1), m.group(2).replace("''", "'"));
            m.appendReplacement(rest, " ");
        }
        if (!m.appendTail(rest).toString().replaceAll("\\band\\b|[()\\s]", "").isEmpty()) {
            throw new FilterException("Invalid filter expression '" + filter + "'");
        }
        return terms;
    }

    /** The end of a date range the services take, and the names of its start. */
    private static final String END = "IEdate";
    private static final List<String> STARTS = List.of("ISdate", "IFdate");
    /**
     * The DCR sets (ZDcrdetailsSet, zdcrdetSet) hold each call once, with its call date ({@code Caldt})
     * and next call date ({@code Nxtcldt}): {@code ICurrmw} asks for the calls of this month
     * ({@code M}) or this week ({@code W}, Monday to Sunday) of today, and {@code INxtcldt} names the
     * date of the call that the period or the {@code ISdate}/{@code IEdate} range is read on:
     * {@code C} the call date (also when it is not sent), {@code N} the next call date.
     */
    private static final String PERIOD = "ICurrmw", ON = "INxtcldt";
    /** The status DCR Analytics asks for: O open, C closed, A both. */
    private static final String STATUS = "IOpclall";

    /** The first and last day (yyyyMMdd) of this month ({@code M}) or this week ({@code W}) of today. */
    private static String[] period(String monthOrWeek) {
        LocalDate today = LocalDate.now();
        LocalDate first = monthOrWeek.equals("W") ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        LocalDate last = monthOrWeek.equals("W") ? first.plusDays(6) : today.with(TemporalAdjusters.lastDayOfMonth());
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMdd");
        return new String[] {first.format(format), last.format(format)};
    }

    /** Numbered inputs of one name ({@code IPart1}..{@code IPart5}) that together name a list. */
    private static final Pattern LISTED = Pattern.compile("(I\\D+)\\d+");

    /**
     * Whether a row answers a filter. An input is matched as the gateway reads it: a start and end
     * date ({@code ISdate} or {@code IFdate}, and {@code IEdate}) ask for the rows whose own span,
     * held under the same two names (a single day: both the same), overlaps the range; the values
     * of numbered inputs ({@code IPart1}..) are a list, and a row answers for any of them that it
     * holds in any of those inputs; inputs sent as {@code X} are flags, and a row answers for any of
     * them that it holds; the DCR sets' inputs are read on the dates of each call (see {@link #PERIOD});
     * {@code IOpclall} {@code A} asks for open and closed issues alike (see {@link #STATUS}); any
     * other property answers by equality.
     */
    private static boolean answers(JsonObject row, EntityType type, Map<String, String> filter) {
        Map<String, List<String>> lists = new HashMap<>();
        List<String> flags = new ArrayList<>();
        String start = STARTS.stream().filter(type.properties::containsKey).findFirst().orElse(null);
        boolean ranged = start != null && type.properties.containsKey(END);
        boolean called = type.properties.containsKey(ON);
        for (Map.Entry<String, String> term : filter.entrySet()) {
            String name = term.getKey(), asked = term.getValue();
            if (!type.properties.containsKey(name)) {
                throw new IllegalArgumentException("Property '" + name + "' not found in type " + type.name);
            }
            Matcher listed = LISTED.matcher(name);
            boolean answered;
            if (called && (name.equals(PERIOD) || name.equals(start) || name.equals(END))) {
                // the call's date that INxtcldt names, in this month or week, or from ISdate, or to IEdate
                String day = text(row, "N".equals(filter.get(ON)) ? "Nxtcldt" : "Caldt");
                String[] span = name.equals(PERIOD) ? period(asked) : name.equals(END) ? new String[] {"", asked} : new String[] {asked, "99999999"};
                answered = day != null && day.compareTo(span[0]) >= 0 && day.compareTo(span[1]) <= 0;
            } else if (called && name.equals(ON)) {
                answered = true;
            } else if (ranged && name.equals(start)) {
                answered = text(row, END) != null && text(row, END).compareTo(asked) >= 0;
            } else if (ranged && name.equals(END)) {
                answered = text(row, start) != null && text(row, start).compareTo(asked) <= 0;
            } else if (listed.matches()) {
                lists.computeIfAbsent(listed.group(1), k -> new ArrayList<>()).add(asked);
                answered = true;
            } else if (asked.equals("X")) {
                flags.add(name);
                answered = true;
            } else {
                answered = asked.equals(text(row, name)) || name.equals(STATUS) && asked.equals("A");
            }
            if (!answered) {
                return false;
            }
        }
        for (Map.Entry<String, List<String>> list : lists.entrySet()) {
            boolean held = false;
            for (String name : type.properties.keySet()) {
                held |= name.matches(Pattern.quote(list.getKey()) + "\\d+") && list.getValue().contains(text(row, name));
            }
            if (!held) {
                return false;
            }
        }
        return flags.isEmpty() || flags.stream().anyMatch(flag -> "X".equals(text(row, flag)));
    }
}
