package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server (see StandInServer). The records, as fastjson
 * JSONObjects in named collections, seeded from seed/<part>/<collection>.json (JSON arrays; the
 * files of one collection from several parts are concatenated, base first), and the stored files
 * (uploads and OSS objects) by key.
 */
public class Store {
    private final Map<String, List<JSONObject>> collections = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Drops everything and loads the seeds of every part folder under {@code seedDir}. */
    void load(File seedDir) throws IOException {
        collections.clear();
        files.clear();
        for (File part : StandInServer.partsInOrder(seedDir.listFiles(), "base")) {
            File[] seeds = part.listFiles();
            if (!part.isDirectory() || seeds == null) continue;
            for (File f : seeds) {
                if (!f.getName().endsWith(".json")) continue;
                String name = f.getName().substring(0, f.getName().length() - 5);
                JSONArray records = (JSONArray) JSON.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
                for (Object r : records) all(name).add((JSONObject) r);
            }
        }
    }

    /** The live list of a collection (made empty if it has no records yet). */
    public List<JSONObject> all(String collection) {
        List<JSONObject> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(collection, list);
        }
        return list;
    }

    /** Adds a record, giving it the next {@code sn} of its collection unless it has one. */
    public JSONObject insert(String collection, JSONObject record) {
        if (record.get("sn") == null) {
            int max = 0;
            for (JSONObject r : all(collection)) {
                Integer sn = r.getInteger("sn");
                if (sn != null && sn > max) max = sn;
            }
            record.put("sn", max + 1);
        }
        all(collection).add(record);
        return record;
    }

    /**
     * The records that fit {@code where}: for each entry whose value is given (see
     * Request.given) and whose key names a field of the record, the field's text equals the value.
     */
    public List<JSONObject> find(String collection, Map<String, String> where) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : all(collection)) {
            if (fits(r, where)) out.add(r);
        }
        return out;
    }

    static boolean fits(JSONObject record, Map<String, String> where) {
        for (Map.Entry<String, String> e : where.entrySet()) {
            if (!Request.given(e.getValue()) || !record.containsKey(e.getKey())) continue;
            if (!e.getValue().equals(String.valueOf(record.get(e.getKey())))) return false;
        }
        return true;
    }

    public void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    public byte[] file(String key) {
        return files.get(key);
    }
}
