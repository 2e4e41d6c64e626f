package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Custom kind of the stand-in server (hazard part): the statistics screens' figures, computed from
 * records. Each record carries its age (daysAgo or monthsAgo), dated from today when asked.
 * lwStats: one company on one day (orgId, orgName, adId, ftId; firm/driver/vehStatNo objects
 * watched, ...Wt1No of them with an early warning, ...Wt2No with an alarm). lwItems: the hazard
 * items behind a warning (warningObject 1 firm 2 staff 3 vehicle, warningType 1 warning 2 alarm,
 * loopholeType, loopholeLevel, loopholeItem, liNo how many). orgStatT: one company's training in
 * one month (finishNo, unfinishNo). tcHourStats: study hours (tcHour, checkMark 0 pending 1 passed
 * 2 refused, muMark 1 made up). courseStats: one course studied (muMark). A region adId takes in
 * the regions under it (collection divisions). Option op= picks the figure.
 */
public class HazardStats implements Kind {
    private static final String[] OBJ = {"firm", "driver", "veh"};

    @Override
    public String handle(Request req, Store store, Route route) throws Exception {
        String op = route.option("op");
        JSONObject answer = Generic.ok("查询成功");
        List<JSONObject> rows = new ArrayList<>();
        JSONObject data = new JSONObject(true);
        if (op.equals("lwDays") || op.equals("warnDays")) {
            // per day in [beginStatYmd, endStatYmd]: sums of the companies of the region
            TreeMap<String, JSONObject> days = new TreeMap<>();
            for (JSONObject r : dated(store, "lwStats", req)) {
                String day = r.getString("statYmd");
                if (day.compareTo(req.param("beginStatYmd")) < 0 || day.compareTo(req.param("endStatYmd")) > 0) continue;
                if (!days.containsKey(day)) {
                    JSONObject d = new JSONObject(true);
                    d.put("statYmd", day);
                    days.put(day, d);
                }
                for (String o : OBJ) {
                    for (String f : new String[]{o + "StatNo", o + "Wt1No", o + "Wt2No"}) add(days.get(day), f, r.getIntValue(f));
                }
            }
            JSONObject last = days.isEmpty() ? new JSONObject() : days.lastEntry().getValue();
            if (op.equals("lwDays")) {
                data.putAll(last);
                data.remove("statYmd");
                List<JSONObject> newestFirst = new ArrayList<>(days.values());
                Collections.reverse(newestFirst);
                data.put("infoLwStatNo", newestFirst);
            } else {
                for (String o : OBJ) {
                    String O = o.substring(0, 1).toUpperCase() + o.substring(1);
                    data.put("last" + O + "LW1", last.getIntValue(o + "Wt1No"));
                    data.put("last" + O + "LW2", last.getIntValue(o + "Wt2No"));
                    data.put("last" + O + "StatNo", last.getIntValue(o + "StatNo"));
                }
                for (int type = 1; type <= 2; type++) {
                    List<JSONObject> rec = new ArrayList<>();
                    for (JSONObject d : days.values()) {
                        JSONObject x = new JSONObject(true);
                        x.put("statYmd", d.get("statYmd"));
                        x.put("lwNo", d.getIntValue("firmWt" + type + "No") + d.getIntValue("driverWt" + type + "No") + d.getIntValue("vehWt" + type + "No"));
                        for (String o : OBJ) x.put(o + "StatNo", d.getIntValue(o + "StatNo"));
                        rec.add(x);
                    }
                    data.put("infoStatLW" + type + "Rec", rec);
                }
            }
        } else if (op.equals("lwRank")) {
            // each company on its latest day: objects watched, warned or alarmed, and the share
            String o = OBJ[Integer.parseInt(req.param("warningObject")) - 1];
            Map<String, JSONObject> latest = new LinkedHashMap<>();
            for (JSONObject r : dated(store, "lwStats", req)) {
                JSONObject seen = latest.get(r.getString("orgId"));
                if (seen == null || r.getString("statYmd").compareTo(seen.getString("statYmd")) > 0) latest.put(r.getString("orgId"), r);
            }
            for (JSONObject r : latest.values()) {
                JSONObject x = org(r);
                x.put("statNo", r.getIntValue(o + "StatNo"));
                x.put("wtNo", r.getIntValue(o + "Wt1No") + r.getIntValue(o + "Wt2No"));
                x.put("wtPer", percent(x.getIntValue("wtNo"), x.getIntValue("statNo")));
                rows.add(x);
            }
            sort(rows, "wtPer", req.param("orderMark"));
        } else if (op.equals("studyMonths") || op.equals("studyRank")) {
            // training by month in [beginTime, endTime], or each company's month setYm
            TreeMap<String, JSONObject> months = new TreeMap<>();
            for (JSONObject r : dated(store, "orgStatT", req)) {
                String ym = r.getString("statYm");
                String key = op.equals("studyRank") ? r.getString("orgId") : ym;
                boolean in = op.equals("studyRank") ? ym.equals(req.param("setYm"))
                        : ym.compareTo(req.param("beginTime")) >= 0 && ym.compareTo(req.param("endTime")) <= 0;
                if (!in) continue;
                if (!months.containsKey(key)) months.put(key, op.equals("studyRank") ? org(r) : new JSONObject(true));
                JSONObject x = months.get(key);
                x.put("statYm", ym);
                add(x, "finishNo", r.getIntValue("finishNo"));
                add(x, "unfinishNo", r.getIntValue("unfinishNo"));
            }
            rows.addAll(months.values());
            if (op.equals("studyRank")) {
                for (JSONObject x : rows) x.put("tper", percent(x.getIntValue("finishNo"), x.getIntValue("finishNo") + x.getIntValue("unfinishNo")));
                sort(rows, "tper", req.param("orderMark"));
            }
        } else if (op.equals("items") || op.equals("orgItems") || op.equals("levels")) {
            // hazard items of a kind of warning, by item, by company or by level
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject r : store.all("lwItems")) {
                if (!fits(store, r, req) || !kindFits(r, req)) continue;
                String key = op.equals("items") ? r.getString("loopholeItem") : op.equals("orgItems") ? r.getString("orgId") : "last";
                if (!groups.containsKey(key)) groups.put(key, op.equals("orgItems") ? org(r) : new JSONObject(true));
                JSONObject x = groups.get(key);
                if (op.equals("items")) x.put("loopholeItem", key);
                if (op.equals("levels")) add(x, "lastLoopholeLevel" + r.getString("loopholeLevel"), r.getIntValue("liNo"));
                else add(x, "liNo", r.getIntValue("liNo"));
            }
            if (op.equals("levels")) {
                for (int level = 1; level <= 3; level++) data.put("lastLoopholeLevel" + level, groups.isEmpty() ? 0 : groups.get("last").getIntValue("lastLoopholeLevel" + level));
            } else {
                rows.addAll(groups.values());
                sort(rows, "liNo", req.param("orderMark"));
            }
        } else if (op.equals("orgs")) {
            // the companies of the region whose name holds orgName
            for (JSONObject r : store.all("orgs")) {
                String name = req.param("orgName");
                if (fits(store, r, req) && (!Request.given(name) || r.getString("orgName").contains(name))) rows.add(org(r));
            }
        } else if (op.equals("orgDays")) {
            // one company's days: the warnings of warningType (warningObject 0: all objects)
            int type = Integer.parseInt(req.param("warningType"));
            int object = Integer.parseInt(req.param("warningObject"));
            for (JSONObject r : dated(store, "lwStats", req)) {
                JSONObject x = new JSONObject(true);
                x.put("statYmd", r.get("statYmd"));
                int liNo = 0;
                for (int i = 0; i < 3; i++) {
                    x.put(OBJ[i] + "StatNo", r.getIntValue(OBJ[i] + "StatNo"));
                    if (object == 0 || object == i + 1) liNo += r.getIntValue(OBJ[i] + "Wt" + type + "No");
                }
                x.put("liNo", liNo);
                rows.add(x);
            }
            sort(rows, "statYmd", "asc");
        } else {
            // study hours (tcHourStats) or courses (courseStats) of a company in its last lastMonthNo months
            boolean hours = op.equals("tcHours");
            int months = Integer.parseInt(req.param("lastMonthNo"));
            TreeMap<String, JSONObject> byMonth = new TreeMap<>();
            for (int i = months - 1; i >= 0; i--) {
                JSONObject x = new JSONObject(true);
                x.put("statYm", ym(i));
                x.put(hours ? "tcHour" : "courseNo", 0);
                byMonth.put(ym(i), x);
            }
            for (String f : new String[]{"passCheckNo", "notPassCheckNo", "notCheckNo", "muNo", "notMuNo"}) data.put(f, 0);
            for (JSONObject r : store.all(hours ? "tcHourStats" : "courseStats")) {
                if (!r.getString("orgId").equals(req.param("orgId")) || r.getIntValue("monthsAgo") >= months) continue;
                int n = hours ? r.getIntValue("tcHour") : 1;
                add(byMonth.get(ym(r.getIntValue("monthsAgo"))), hours ? "tcHour" : "courseNo", n);
                add(data, r.getIntValue("muMark") == 1 ? "muNo" : "notMuNo", n);
                if (hours) add(data, new String[]{"notCheckNo", "passCheckNo", "notPassCheckNo"}[r.getIntValue("checkMark")], n);
            }
            if (!hours) {
                data.remove("passCheckNo");
                data.remove("notPassCheckNo");
                data.remove("notCheckNo");
            }
            data.put("statList", new ArrayList<>(byMonth.values()));
        }
        if (data.isEmpty()) {
            answer.put("total", rows.size());
            answer.put("rows", Generic.page(rows, req));
        } else {
            answer.put("data", data);
        }
        return answer.toJSONString();
    }

    /** The records of the region, industry and company asked for, dated from their age. */
    private static List<JSONObject> dated(Store store, String collection, Request req) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : store.all(collection)) {
            if (!fits(store, r, req)) continue;
            JSONObject x = new JSONObject(true);
            x.putAll(r);
            if (r.containsKey("daysAgo")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -r.getIntValue("daysAgo"));
                x.put("statYmd", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            } else {
                x.put("statYm", ym(r.getIntValue("monthsAgo")));
            }
            out.add(x);
        }
        return out;
    }

    private static boolean fits(Store store, JSONObject r, Request req) {
        if (Request.given(req.param("orgId")) && !req.param("orgId").equals(r.getString("orgId"))) return false;
        if (Request.given(req.param("ftId")) && !req.param("ftId").equals(r.getString("ftId"))) return false;
        return Personnel.inRegion(store, req.param("adId"), r.getString("adId"));
    }

    private static boolean kindFits(JSONObject r, Request req) {
        for (String f : new String[]{"warningObject", "warningType", "loopholeType"}) {
            String v = req.param(f);
            if (Request.given(v) && !v.equals("0") && !v.equals(r.getString(f))) return false;
        }
        return true;
    }

    private static JSONObject org(JSONObject r) {
        JSONObject x = new JSONObject(true);
        x.put("orgId", r.get("orgId"));
        x.put("orgName", r.get("orgName"));
        return x;
    }

    private static void add(JSONObject x, String field, int n) {
        x.put(field, x.getIntValue(field) + n);
    }

    private static double percent(int part, int whole) {
        return whole == 0 ? 0 : new BigDecimal(part * 100.0 / whole).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static void sort(List<JSONObject> rows, final String field, String orderMark) {
        Comparator<JSONObject> c = new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return String.valueOf(a.get(field)).matches("-?[0-9.]+") && String.valueOf(b.get(field)).matches("-?[0-9.]+")
                        ? Double.compare(a.getDoubleValue(field), b.getDoubleValue(field))
                        : String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field)));
            }
        };
        Collections.sort(rows, "desc".equals(orderMark) ? Collections.reverseOrder(c) : c);
    }

    /** yyyy-MM of the month monthsAgo months before this one. */
    private static String ym(int monthsAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsAgo);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }
}
