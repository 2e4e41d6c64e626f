package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server (see StandInServer), and the stand-in for
 * Aliyun OSS. Kinds: {@code upload} keeps each file part (listed in collection uploads) and
 * answers its URL http://file.driverapp.example:8000/upload/... in data (several files: URLs
 * joined by commas; option set=field writes the URL into the records of
 * the route's collection whose key field, option key= (default userId), equals that param);
 * {@code oss-sts} answers STS credentials (recorded in the route's collection) for an object on
 * the OSS stand-in at http://oss.driverapp.example:8000, which keeps PUT objects (collection
 * ossObjects) and serves them back on GET (objectAcsUrl: endpoint/bucket/object).
 */
public class Uploads implements Kind {
    static final List<String> KINDS = Arrays.asList("upload", "oss-sts");
    static final String OSS_HOST = "oss.driverapp.example";
    static final String OSS_ENDPOINT = "http://" + OSS_HOST + ":" + StandInServer.PORT;
    static final String BUCKET = "driverapp";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String handle(Request req, Store store, Route route) throws Exception {
        return route.kind.equals("upload") ? upload(req, store, route) : sts(req, store, route);
    }

    private String upload(Request req, Store store, Route route) {
        if (req.files().isEmpty()) return Generic.fail("没有文件");
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : req.files().entrySet()) {
            urls.add(keep(store, f.getKey(), f.getValue()));
        }
        String url = String.join(",", urls);
        String set = route.option("set");
        if (set != null && route.collection != null) {
            String key = route.option("key") != null ? route.option("key") : "userId";
            for (JSONObject r : store.all(route.collection)) {
                if (req.param(key) != null && req.param(key).equals(r.getString(key))) r.put(set, url);
            }
        }
        JSONObject answer = Generic.ok("上传成功");
        answer.put("data", url);
        return answer.toJSONString();
    }

    /** Keeps an uploaded file (listed in collection uploads) and gives its URL. */
    public static String keep(Store store, String name, byte[] bytes) {
        JSONObject rec = new JSONObject(true);
        rec.put("name", name);
        rec.put("size", bytes.length);
        store.insert("uploads", rec);
        String key = "upload/" + rec.get("sn") + "-" + safe(name);
        store.putFile(key, bytes);
        rec.put("url", "http://file.driverapp.example:" + StandInServer.PORT + "/" + key);
        return rec.getString("url");
    }

    private String sts(Request req, Store store, Route route) {
        JSONObject grant = new JSONObject(true);
        grant.put("userId", req.param("userId"));
        grant.put("oprType", req.param("oprType"));
        grant.put("name", req.param("name"));
        store.insert(route.collection, grant);
        String object = req.param("oprType") + "/" + req.param("userId") + "/" + grant.get("sn") + "-" + safe(req.param("name"));
        JSONObject data = new JSONObject(true);
        data.put("endPoint", OSS_ENDPOINT);
        data.put("bucketName", BUCKET);
        data.put("objectName", object);
        data.put("objectAcsUrl", OSS_ENDPOINT + "/" + BUCKET + "/" + object);
        data.put("accessKeyId", "STS." + hex(8));
        data.put("accessKeySecret", hex(16));
        data.put("securityToken", hex(32));
        grant.putAll(data);
        JSONObject answer = Generic.ok("成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    public static boolean isOssHost(String host) {
        return host.equals(OSS_HOST) || host.endsWith("." + OSS_HOST);
    }

    /** The store key of an OSS object by its path, bucket/object or object alone (bucket driverapp). */
    public static String ossKey(String path) {
        return "oss/" + (path.startsWith(BUCKET + "/") ? path : BUCKET + "/" + path);
    }

    /**
     * The OSS stand-in: PUT keeps the body, GET serves it back, by bucket/object. The SDK names the
     * bucket in the path (/bucket/object, as it does with this endpoint) or in the host
     * (bucket.oss...), or not at all (CNAME style); the last two are read as bucket driverapp.
     */
    static StandInServer.Reply oss(Request req, Store store) throws Exception {
        String key = ossKey(req.path());
        if (req.method().equals("PUT")) {
            store.putFile(key, req.body());
            JSONObject rec = new JSONObject(true);
            rec.put("key", key.substring("oss/".length()));
            rec.put("size", req.body().length);
            rec.put("contentType", req.header("content-type"));
            store.insert("ossObjects", rec);
            StandInServer.Reply reply = new StandInServer.Reply(200, null, new byte[0]);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(req.body());
            StringBuilder etag = new StringBuilder();
            for (byte b : md5) etag.append(String.format("%02X", b));
            reply.headers.put("ETag", "\"" + etag + "\"");
            reply.headers.put("x-oss-request-id", hex(12));
            return reply;
        }
        byte[] data = store.file(key);
        if (data == null || !req.method().equals("GET")) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>"
                    + "The specified key does not exist.</Message><RequestId>" + hex(12) + "</RequestId></Error>";
            StandInServer.Reply reply = new StandInServer.Reply(404, "application/xml", xml.getBytes("UTF-8"));
            reply.headers.put("x-oss-request-id", hex(12));
            return reply;
        }
        return new StandInServer.Reply(200, "application/octet-stream", data);
    }

    static String safe(String name) {
        return name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", RANDOM.nextInt(256)));
        return s.toString();
    }
}
