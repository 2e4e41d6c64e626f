package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server (see StandInServer). One line of a
 * stubdata/routes/*.tsv table: {@code path<TAB>kind<TAB>collection<TAB>options}. A path segment
 * written {@code {name}} matches any one segment and hands it to the kind as param {@code name}.
 */
public class Route {
    public final String path;
    public final String kind;
    public final String collection;
    public final String source;
    private final Map<String, String> options = new LinkedHashMap<>();

    Route(String line, String source) {
        String[] cols = line.split("\t");
        path = cols[0].trim().replaceFirst("^/+", "");
        kind = cols.length > 1 ? cols[1].trim() : "";
        collection = cols.length > 2 && !cols[2].trim().equals("-") ? cols[2].trim() : null;
        this.source = source;
        if (cols.length > 3 && !cols[3].trim().equals("-")) {
            for (String kv : cols[3].trim().split(";")) {
                int eq = kv.indexOf('=');
                if (eq > 0) options.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
            }
        }
    }

    public String option(String name) {
        return options.get(name);
    }

    /**
     * Whether the request path fits this route's pattern (a path with {name} segments; exact paths
     * are looked up by StandInServer); path variables go into the request's params.
     */
    boolean matches(Request req) {
        String[] mine = path.split("/");
        String[] theirs = req.path().split("/");
        if (mine.length != theirs.length) return false;
        for (int i = 0; i < mine.length; i++) {
            if (!mine[i].startsWith("{") && !mine[i].equals(theirs[i])) return false;
        }
        for (int i = 0; i < mine.length; i++) {
            if (mine[i].startsWith("{")) req.putParam(mine[i].substring(1, mine[i].length() - 1), theirs[i]);
        }
        return true;
    }
}
