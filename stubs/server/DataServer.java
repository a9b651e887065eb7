/*
 * A local replacement of the app's data server (JDK only), on 127.0.0.1. It reads a plain-text data
 * file again on every request and answers the app's 21 paths from the request's rowId (or userId):
 * - downloadNew/getRowAllDrugUpdateById.php and notifications/setDataAllNotifications.php: each
 *   table's row count and the largest triId of its change log;
 * - downloadNew/download/download…ById.php (8 tables): new rows, the rows after the first rowId rows
 *   in the data file's order, which is the order they were added;
 * - downloadNew/update/updateRowId{Drug,Scientific,Company}ById.php: every row whose key is above rowId;
 * - downloadNew/updateTrigger/update…ByTriggerById.php (8 tables): the change-log entries whose triId
 *   is above rowId, with the changed row's current values.
 * An empty answer is {"result":"DONE"}; a broken data file gives {"result":"NOT_DATA"}.
 * Start: java stubs/server/DataServer.java [port] [dataFile]   (defaults 8080, stubs/server/data.txt)
 *
 * Data file: UTF-8; blank lines and lines starting with # are skipped. "[name]" opens a section;
 * its next line is a tab-separated header of the JSON keys the client reads, then one row per line.
 * The first column is the row's key; a new row goes at the end of its section. Tables: drug,
 * scientific, company, info, class, family, disease, pregnancy. A table's change log is
 * "[name log]" with the header "triId <tab> <table key>".
 * Columns named id or ending in Id are ints and go out as JSON numbers, the rest as strings.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataServer {

    /** A table: its section, key column, count key, max-triId key and the names of its three paths. */
    private record Table(String name, String key, String count, String tri,
                         String download, String update, String trigger) {
    }

    private static final List<Table> TABLES = List.of(
            new Table("drug", "id", "rowDrug", "rowTriUrlDrugId",
                    "downloadNewRowDrugById", "updateRowIdDrugById", "updateDrugByTriggerById"),
            new Table("scientific", "scientificId", "rowScientific", "rowTriUrlScientificId",
                    "downloadNewRowScientificById", "updateRowIdScientificById", "updateScientificByTriggerById"),
            new Table("company", "companyId", "rowCompany", "rowTriUrlCompanyId",
                    "downloadNewRowCompanyById", "updateRowIdCompanyById", "updateCompanyByTriggerById"),
            new Table("info", "scientificId", "rowScientificInfo", "rowTriUrlScientificInfo",
                    "downloadScientificInfoById", null, "updateScientificInfoByTriggerById"),
            new Table("class", "scientificClassId", "rowScientificClass", "rowTriUrlScientificClass",
                    "downloadScientificClassById", null, "updateScientificClassByTriggerById"),
            new Table("family", "scientificFamilyId", "rowScientificFamily", "rowTriUrlScientificFamily",
                    "downloadScientificFamilyById", null, "updateScientificFamilyByTriggerById"),
            new Table("disease", "diseaseId", "rowScientificDisease", "rowTriUrlScientificDisease",
                    "downloadScientificDiseaseById", null, "updateScientificDiseaseByTriggerById"),
            new Table("pregnancy", "pregnancyId", "rowScientificPregnancy", "rowTriUrlScientificPregnancy",
                    "downloadScientificPregnancyById", null, "updateScientificPregnancyByTriggerById"));

    private static final String DONE = "{\"result\":\"DONE\"}";
    private static final String NOT_DATA = "{\"result\":\"NOT_DATA\"}";

    private final HttpServer server;
    private final Path dataFile;

    private DataServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts serving dataFile on 127.0.0.1; port 0 takes a free port. */
    public static DataServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        DataServer dataServer = new DataServer(server, dataFile);
        server.createContext("/", dataServer::handle);
        server.start();
        return dataServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DataServer dataServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/server/data.txt"));
        System.out.println("DataServer listening on " + dataServer.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer = answer(exchange.getRequestURI().getPath().substring(1),
                id(exchange.getRequestURI().getRawQuery()));
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    /** The rowId or userId of the query; 0 when absent or not a number. */
    private static int id(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("rowId=") || pair.startsWith("userId=")) {
                    try {
                        return Integer.parseInt(pair.substring(pair.indexOf('=') + 1));
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    /** The JSON answer for path, or null for a path the client never calls. */
    private String answer(String path, int id) {
        boolean counts = path.equals("downloadNew/getRowAllDrugUpdateById.php")
                || path.equals("notifications/setDataAllNotifications.php");
        Table table = null;
        char kind = 0;
        for (Table t : TABLES) {
            if (path.equals("downloadNew/download/" + t.download + ".php")) {
                table = t;
                kind = 'n';
            } else if (t.update != null && path.equals("downloadNew/update/" + t.update + ".php")) {
                table = t;
                kind = 'u';
            } else if (path.equals("downloadNew/updateTrigger/" + t.trigger + ".php")) {
                table = t;
                kind = 't';
            }
        }
        if (!counts && table == null) {
            return null;
        }
        try {
            Map<String, Map<Integer, Map<String, Object>>> data = load();
            if (counts) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (Table t : TABLES) {
                    int size = section(data, t.name).size();
                    if (size == 0) {
                        return NOT_DATA;
                    }
                    row.put(t.count, size);
                    TreeMap<Integer, Map<String, Object>> log = new TreeMap<>(section(data, t.name + " log"));
                    row.put(t.tri, log.isEmpty() ? 0 : log.lastKey());
                }
                return json(List.of(row));
            }
            Map<Integer, Map<String, Object>> rows = section(data, table.name);
            List<Map<String, Object>> result = new ArrayList<>();
            if (kind == 'n') {
                // The rows after the first id rows in file order; element 0 also carries the table's total.
                List<Map<String, Object>> all = new ArrayList<>(rows.values());
                result.addAll(all.subList(Math.min(Math.max(id, 0), all.size()), all.size()));
                if (!result.isEmpty()) {
                    result.set(0, with(result.get(0), table.count, rows.size()));
                }
            } else if (kind == 'u') {
                result.addAll(new TreeMap<>(rows).tailMap(id, false).values());
            } else {
                // Change-log entries after triId id with the row's current values; element 0 also
                // carries the log's largest triId.
                TreeMap<Integer, Map<String, Object>> log = new TreeMap<>(section(data, table.name + " log"));
                for (Map<String, Object> entry : log.tailMap(id, false).values()) {
                    Map<String, Object> row = rows.get((Integer) entry.get(table.key));
                    if (row == null) {
                        return NOT_DATA;
                    }
                    result.add(with(row, "triId", entry.get("triId")));
                }
                if (!result.isEmpty()) {
                    result.set(0, with(result.get(0), table.tri, log.lastKey()));
                }
            }
            return result.isEmpty() ? DONE : json(result);
        } catch (IOException | RuntimeException e) {
            return NOT_DATA;
        }
    }

    private static Map<String, Object> with(Map<String, Object> row, String key, Object value) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put(key, value);
        return copy;
    }

    private static Map<Integer, Map<String, Object>> section(
            Map<String, Map<Integer, Map<String, Object>>> data, String name) throws IOException {
        Map<Integer, Map<String, Object>> rows = data.get(name);
        if (rows == null) {
            throw new IOException("no section [" + name + "]");
        }
        return rows;
    }

    /** Each section's rows by their first column, in file order; a short row or a repeated key fails. */
    private Map<String, Map<Integer, Map<String, Object>>> load() throws IOException {
        Map<String, Map<Integer, Map<String, Object>>> data = new HashMap<>();
        Map<Integer, Map<String, Object>> rows = null;
        String[] header = null;
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                rows = new LinkedHashMap<>();
                data.put(line.substring(1, line.length() - 1), rows);
                header = null;
            } else if (header == null) {
                header = line.split("\t");
            } else {
                String[] values = line.split("\t", -1);
                if (values.length != header.length) {
                    throw new IOException("row does not match its header: " + line);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    boolean isInt = header[i].equals("id") || header[i].endsWith("Id");
                    row.put(header[i], isInt ? (Object) Integer.parseInt(values[i].trim()) : values[i]);
                }
                if (rows.put((Integer) row.get(header[0]), row) != null) {
                    throw new IOException("repeated key: " + line);
                }
            }
        }
        return data;
    }

    private static String json(List<Map<String, Object>> rows) {
        StringBuilder b = new StringBuilder("{\"result\":[");
        for (int r = 0; r < rows.size(); r++) {
            b.append(r > 0 ? ",{" : "{");
            boolean first = true;
            for (Map.Entry<String, Object> e : rows.get(r).entrySet()) {
                if (!first) {
                    b.append(',');
                }
                first = false;
                quote(b, e.getKey());
                b.append(':');
                if (e.getValue() instanceof Integer) {
                    b.append(e.getValue());
                } else {
                    quote(b, (String) e.getValue());
                }
            }
            b.append('}');
        }
        return b.append("]}").toString();
    }

    private static void quote(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        b.append('"');
    }
}
