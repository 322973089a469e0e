/*
 * STAND-IN, not part of the app: a stand-in for the NICE card-terminal apps (NVCAT, or the newer
 * +VCAT), a device/host app that the app starts with implicit NICEVCAT / NICEVCATKIOSK intents and
 * that can't be had here. It answers each request with a reply computed from that request (amounts
 * echoed, a new approval number and the current date/time), in the formats the app's own parsers
 * read (Pay/PayActivity RecvFS, Dialog/PayCancelDialog, models/NVCat*, models/PlusVCat*,
 * SplashActivity). VCatHost hands it the intents under Robolectric and returns its result.
 * Setting: system property vcat.kind = NVCAT (default) | +VCAT, or the static field kind.
 */
package stubs.vcat;

import static stubs.api.AcademyApiServer.num;
import static stubs.api.AcademyApiServer.str;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class VCatStandIn extends Activity {
    /** Which app this acts as: "NVCAT" or "+VCAT". */
    public static String kind = System.getProperty("vcat.kind", "NVCAT");
    /** What the next barcode / customer-number input reads; taken once. Null: nothing is scanned and the reader is closed. */
    public static String scanned;
    /** The card that is "inserted". */
    public static String card = "9410123456781234";
    /** When set, the card company refuses the next NVCAT approval or cancel with this response code; taken once. */
    public static String refuse;
    /** Approvals made (approval number -> amount); a cancel must name one of them. */
    public static final Map<String, Long> APPROVALS = new LinkedHashMap<>();
    /** NVCAT environment (SETENV* KEY -> VALUE) and +VCAT settings and device info (RZ.. tags). */
    public static final Map<String, String> ENV = new LinkedHashMap<>();
    public static final Map<String, String> SETTINGS = new LinkedHashMap<>();
    /** The text +VCAT printed last. */
    public static String printed;

    static final String FS = String.valueOf((char) 0x1c);
    static final String RA63 = "RA63", RA71 = "RA71";
    private static int seq;

    static {
        String[] s = {"RZ106", "1", "RZ107", "30", "RZ108", "5", "RZ109", "0", "RZ113", "0000000000",
                "RZ114", "1234567890", "RZ115", "LANROFEN", "RZ116", "SEOUL", "RZ117", "VC0000000001",
                "RZ118", "0", "RZ119", "0", "RZ120", "50000", "RZ129", "LANROFEN", "RZ130", "0200000000"};
        for (int i = 0; i < s.length; i += 2) SETTINGS.put(s[i], s[i + 1]);
        // the terminal's earlier approvals: the paid payments the academy server's seed lists
        try (InputStream in = VCatStandIn.class.getResourceAsStream("/academy-seed.json")) {
            for (JsonElement p : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("payments")) {
                JsonObject o = p.getAsJsonObject();
                if (!"3503".equals(str(o, "BPState"))) APPROVALS.put(str(o, "ResEtAgreenum"), num(str(o, "ResEtMoney")));
            }
        } catch (Exception ignored) {
        }
    }

    private final Intent reply = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        boolean plus = kind.contains("+") || kind.toUpperCase(Locale.ROOT).startsWith("PLUS");
        if (plus ? !"NICEVCAT".equals(in.getAction()) && !"NICEVCATKIOSK".equals(in.getAction())
                : !"NICEVCAT".equals(in.getAction())) {
            setResult(RESULT_CANCELED); // no app of this kind takes that action
        } else if (plus) {
            plus(in.getStringExtra("NEWNVCATSENDDATA"));
        } else {
            nvcat(in, in.getStringExtra("NVCATSENDDATA"));
        }
        finish();
    }

    // ---------------------------------------------------------------- NVCAT
    private void nv(int result, int returnCode, String recv) {
        reply.putExtra("NVCATRETURNCODE", returnCode);
        reply.putExtra("NVCATRECVDATA", recv);
        setResult(result, reply);
    }

    private void nvcat(Intent in, String send) {
        if (send == null || send.isEmpty()) { nv(RESULT_CANCELED, -10, ""); return; } // 요청 전문 없음
        if (!send.contains(FS)) { command(in, send); return; }
        String[] f = send.split(FS, -1);
        if (f.length != 31) { nv(RESULT_CANCELED, -14, ""); return; } // F/S 30개가 아님
        if (!f[1].equals("10") && !f[1].equals("21")) { nv(RESULT_CANCELED, -11, ""); return; }
        long amount = num(f[3]);
        String[] r = new String[30];
        Arrays.fill(r, "");
        r[1] = f[1];
        for (int i = 3; i <= 6; i++) r[i] = f[i]; // amount, tax, charge, installment / cash-receipt kind
        r[14] = !f[9].isEmpty() ? f[9] : ENV.getOrDefault("Catid", SETTINGS.get("RZ113"));
        r[19] = f[16]; // request no
        String refusal = amount <= 0 ? "8000" : !f[0].equals("0421") && refuse != null ? refuse : null;
        if (!f[0].equals("0421")) refuse = null;
        switch (f[0]) {
            case "0200":
                r[0] = "0210";
                break;
            case "0420":
                r[0] = "0430";
                if (refusal == null && !APPROVALS.containsKey(f[7])) refusal = "8001";
                break;
            case "0421": // network cancel of the last approval of that amount; acknowledged even when none is left
                r[0] = "0431";
                refusal = null;
                break;
            default:
                nv(RESULT_CANCELED, -11, ""); // 요청 전문 포맷 에러
                return;
        }
        if (refusal != null) {
            r[2] = refusal;
            r[16] = refusal.equals("8000") ? "금액오류" : refusal.equals("8001") ? "원거래없음" : "거래거절";
        } else {
            r[2] = "0000";
            if (f[0].equals("0420")) APPROVALS.remove(f[7]);
            if (f[0].equals("0421")) removeLast(amount);
            r[7] = newApprovalNo();
            r[8] = now();
            if (f[0].equals("0200")) APPROVALS.put(r[7], amount);
            boolean credit = f[1].equals("10");
            r[9] = r[11] = credit ? "01" : "";
            r[10] = r[12] = credit ? "NICE카드" : "";
            r[13] = credit ? ENV.getOrDefault("Bizno", SETTINGS.get("RZ114")) : ""; // affiliate no
            r[16] = "정상승인";
            r[17] = mask(credit ? card : f[12]);
            r[18] = credit ? "0" : "";
            r[20] = r[8].substring(0, 6) + r[7];
        }
        nv(RESULT_OK, 1, String.join(FS, r) + FS);
    }

    private void command(Intent in, String send) {
        switch (send) {
            case "RESTART":
            case "CHKVALID":
                nv(RESULT_OK, 1, "");
                break;
            case "GETREADERINFO": // serial, DIK serial, model, S/W version, download version, reader version
                nv(RESULT_OK, 1, String.join(FS, SETTINGS.get("RZ117"), "DIK" + SETTINGS.get("RZ113"),
                        "NVCAT-STANDIN#####", "1203", "0001", "0001") + FS);
                break;
            case "REQBARCODE":
            case "REQCASHNO":
                String s = scanned;
                scanned = null;
                if (s == null) nv(RESULT_CANCELED, -18, ""); // 시리얼 통신 중 타임아웃: nothing was read
                else nv(RESULT_OK, 1, s);
                break;
            case "SETENVBOOL":
            case "SETENVINT":
            case "SETENVSTRING":
                Object value = in.getExtras().get("VALUE");
                String key = in.getStringExtra("KEY");
                if (key == null || value == null) { nv(RESULT_CANCELED, -12, ""); break; } // 환경 설정 변수 에러
                ENV.put(key, String.valueOf(value));
                nv(RESULT_OK, 1, "");
                break;
            default:
                nv(RESULT_CANCELED, -11, "");
        }
    }

    // ---------------------------------------------------------------- +VCAT
    private void plus(String send) {
        JsonObject req;
        try {
            req = JsonParser.parseString(send).getAsJsonObject();
        } catch (Exception e) { // not +VCAT JSON (e.g. an NVCAT command): PV02, what the splash detects +VCAT by
            plusReply("", "", "", result("PV02", "전문 형식(JSON)이 올바르지 않음"));
            return;
        }
        String t1 = str(req, "type1"), t2 = str(req, "type2"), t3 = str(req, "type3");
        JsonObject d = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        Map<String, String> out;
        if (t1.isEmpty() || t1.equals("A0")) {
            t1 = "A0";
            out = extra(t2, d);
        } else if ((t1.equals("CA") || t1.equals("RA")) && t2.equals("10")) {
            out = pay(false, t1.equals("RA"), d);
        } else if ((t1.equals("CC") || t1.equals("RC")) && t2.equals("50")) {
            out = pay(true, t1.equals("RC"), d);
        } else {
            out = result("PV05", "지원하지 않는 요청");
        }
        plusReply(t1, t2, t3, out);
    }

    private Map<String, String> extra(String type2, JsonObject d) {
        Map<String, String> out = result("0000", "정상처리");
        switch (type2) {
            case "00": // change settings: SZnn sets RZnn
                for (String k : d.keySet()) if (k.startsWith("SZ")) SETTINGS.put("RZ" + k.substring(2), str(d, k));
                out.putAll(SETTINGS);
                return out;
            case "08": // settings and device info
                out.putAll(SETTINGS);
                return out;
            case "01": // receipt print
                StringBuilder text = new StringBuilder();
                for (String k : d.keySet()) text.append(str(d, k));
                printed = text.toString();
                return out;
            case "02": // barcode input
            case "03": // customer number input
                String s = scanned;
                scanned = null;
                if (s == null) return result("PV01", "사용자 취소");
                out.put("RZ101", s);
                return out;
            default: // a peripheral this device lacks
                String code = Map.of("04", "PV59", "05", "PV69", "06", "PV96", "07", "PV109", "09", "PV159", "10", "PV95")
                        .getOrDefault(type2, "PV05");
                return result(code, "처리할 수 없는 요청");
        }
    }

    /** Approval (CA / RA) or cancel (CC / RC): request tags SAnn are echoed as RAnn. */
    private Map<String, String> pay(boolean cancel, boolean cash, JsonObject d) {
        long amount = num(str(d, "SA04"));
        String original = str(d, "SA70");
        if (amount <= 0) return result("8000", "금액오류");
        if (cancel && !APPROVALS.containsKey(original)) return result("8001", "원거래없음");
        Map<String, String> out = result("0000", "정상승인");
        for (String k : d.keySet()) if (k.startsWith("SA")) out.put("RA" + k.substring(2), str(d, k));
        if (cancel) APPROVALS.remove(original);
        String no = newApprovalNo(), now = now();
        if (!cancel) APPROVALS.put(no, amount);
        out.put("RA00", SETTINGS.get("RZ113"));
        out.put("RA10", now.substring(0, 6) + no);
        if (!cash) {
            out.put("RA51", "0");
            out.put("RA61", SETTINGS.get("RZ114"));
            out.put("RA64", mask(card));
            out.put("RA65", "01");
            out.put("RA66", "NICE카드");
            out.put("RA67", "01");
            out.put("RA68", "NICE카드");
        }
        out.put("RA69", now);
        out.put("RA70", no);
        return out;
    }

    private static Map<String, String> result(String code, String message) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put(RA63, code);
        out.put(RA71, message);
        return out;
    }

    private void plusReply(String t1, String t2, String t3, Map<String, String> data) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("type1", t1);
        json.put("type2", t2);
        json.put("type3", t3);
        json.put("data", data);
        String code = data.get(RA63);
        // 0: a reply to act on (done, refused by the card company, or stopped by the user: PV01, which the app's
        // readers of 0-replies handle); 99: the +VCAT itself could not do it
        reply.putExtra("NVCATRETURNCODE", code.startsWith("PV") && !code.equals("PV02") && !code.equals("PV01") ? 99 : 0);
        reply.putExtra("NVCATRECVDATA", new Gson().toJson(json));
        setResult(RESULT_OK, reply);
    }

    // ---------------------------------------------------------------- common
    private static String now() {
        return new SimpleDateFormat("yyMMddHHmmss", Locale.KOREA).format(new Date());
    }

    private static String newApprovalNo() {
        String no;
        do no = String.format(Locale.ROOT, "%08d", (System.currentTimeMillis() / 1000 * 100 + ++seq) % 100_000_000L);
        while (APPROVALS.containsKey(no));
        return no;
    }

    private static void removeLast(long amount) {
        String last = null;
        for (Map.Entry<String, Long> e : APPROVALS.entrySet()) if (e.getValue() == amount) last = e.getKey();
        if (last != null) APPROVALS.remove(last);
    }

    private static String mask(String s) {
        return s.length() < 10 ? s : s.substring(0, 6) + "*".repeat(s.length() - 10) + s.substring(s.length() - 4);
    }
}
