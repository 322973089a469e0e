/*
 * STAND-IN, not part of the app: a small working replacement of the academy's web API
 * (Retrofit/RetrofitInterface), which can't be had here. Plain JDK HttpServer + Gson, state in memory,
 * seeded from stubs/data/academy-seed.json. It answers every POST endpoint of RetrofitInterface under
 * /api/ (the live server) and /test-api/ (the test server), with the JSON keys of Retrofit/DataClass.
 * Point the app at it with -Dlanrofen.api=<baseUrl()> (read by RetrofitClient).
 * Start: AcademyApiServer.start(port) in-process (0 = any free port), or main with a port (default 8089).
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public class AcademyApiServer {
    /** Paid states (the app offers cancel / reprint for these) and the cancelled state. */
    static final String PAID = "3501", CANCELLED = "3502";

    /** The POST paths of RetrofitInterface. */
    static final List<String> ENDPOINTS = List.of("Employee/Login", "Employee/FindID", "Employee/FindPW", "Class/ClassList",
            "Student/StudentList", "Attendance/CertCodeCheck", "Attendance/CertCodeAttendance", "BillStudentMonth/BillStudentMonthList",
            "BillPay/BeforeSend", "BillPay/AfterSend", "BillPay/BillPayInsert", "BillPay/BillPayCancel", "BillPay/BillPayList",
            "BillPay/BillPayNotice", "PosTerminal/SavePosTerminal", "PosTerminal/TerminalPayNotice", "PosTerminal/TerminalPayTeacherNotice");

    private final HttpServer http;
    /** Every request path received, e.g. "/test-api/Employee/Login", oldest first. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** The last request body per endpoint, e.g. "Attendance/CertCodeCheck" -> {LoginToken, CertCode, CertType}. */
    public final Map<String, JsonObject> lastRequest = Collections.synchronizedMap(new HashMap<>());
    /** While true every request is dropped unanswered, so the app's call fails as on a network error (reset() clears it). */
    public volatile boolean down;
    /** Endpoints answered with HTTP 500 and no body, as by a failing server, e.g. "Student/StudentList" (reset() clears them). */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private JsonObject db;                                                // seed data + what was stored since
    private final Map<String, JsonObject> tokens = new HashMap<>();      // LoginToken -> employee
    private final Map<String, JsonObject> requests = new HashMap<>();    // AcademyPOSRequestNumber -> BeforeSend body
    private final Map<String, JsonObject> terminal = new HashMap<>();    // PPRSCode -> SavePosTerminal body
    private final Map<String, String> terminalKeys = new HashMap<>();    // ssaid/id -> PPRSCode
    private final Map<String, Integer> attendance = new HashMap<>();     // cert code|day -> check-ins that day
    private int seq;

    private AcademyApiServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.createContext("/test-api/", this::handle);
        http.start();
    }

    public static AcademyApiServer start(int port) {
        try {
            return new AcademyApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("academy API stand-in could not start on port " + port, e);
        }
    }

    private static AcademyApiServer shared;

    /**
     * One server per JVM (class loader) on a free port, set as the system property lanrofen.api.
     * RetrofitClient reads that property once, so tests should share this one server (reset() between tests).
     */
    public static synchronized AcademyApiServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("lanrofen.api", shared.baseUrl());
        }
        return shared;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the system property lanrofen.api; the app adds "api/" or "test-api/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** Back to the seed data: forgets logins, attendance, requests, payments and terminal records made since. */
    public synchronized void reset() throws IOException {
        InputStream in = AcademyApiServer.class.getResourceAsStream("/academy-seed.json");
        if (in == null) in = new FileInputStream("stubs/data/academy-seed.json");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        tokens.clear(); requests.clear(); terminal.clear(); terminalKeys.clear(); attendance.clear(); calls.clear();
        lastRequest.clear();
        down = false;
        failing.clear();
    }

    /** A valid LoginToken for a seeded employee, for tests that start past the login screen. */
    public synchronized String tokenFor(String loginId) {
        if (find("employees", "LoginID", loginId) == null) throw new IllegalArgumentException("no employee " + loginId);
        return login(obj("LoginID", loginId, "LoginPW", str(find("employees", "LoginID", loginId), "LoginPW")))
                .get("LoginToken").getAsString();
    }

    public static void main(String[] args) {
        AcademyApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Academy API stand-in at " + server.baseUrl() + "  (app: -Dlanrofen.api=" + server.baseUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        calls.add(path);
        if (down) { ex.close(); return; }
        JsonObject in = new JsonObject();
        try (InputStream raw = ex.getRequestBody()) {
            InputStream body = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(raw) : raw;
            JsonElement e = JsonParser.parseReader(new InputStreamReader(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) in = e.getAsJsonObject();
            lastRequest.put(path.substring(path.indexOf('/', 1) + 1), in);
        } catch (Exception e) {
            // unreadable body: answered like an empty request (wrong input codes)
        }
        JsonObject out = null;
        int status = failing.contains(path.substring(path.indexOf('/', 1) + 1)) ? 500 : 404;
        try {
            if ("POST".equals(ex.getRequestMethod()) && status == 404) {
                synchronized (this) { out = answer(path.substring(path.indexOf('/', 1) + 1), in); }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;   // the app sees no body, as with a failing server
        }
        byte[] bytes = out == null ? new byte[0] : new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(out == null ? status : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JsonObject answer(String endpoint, JsonObject in) {
        if (!ENDPOINTS.contains(endpoint)) return null;   // 404
        switch (endpoint) {
            case "Employee/Login": return login(in);
            case "Employee/FindID": return findEmployee(in, false);
            case "Employee/FindPW": return findEmployee(in, true);
        }
        if (!tokens.containsKey(str(in, "LoginToken"))) {
            return result(endpoint.equals("Attendance/CertCodeAttendance") ? "6000" : "9000", "로그인이 필요합니다.");
        }
        switch (endpoint) {
            case "Class/ClassList": return list(result("0000", "조회 성공"), "ClassListItems", db.getAsJsonArray("classes"));
            case "Student/StudentList": return studentList(in);
            case "Attendance/CertCodeCheck": return certCodeCheck(in);
            case "Attendance/CertCodeAttendance": return attend(in);
            case "BillStudentMonth/BillStudentMonthList": return billList(in);
            case "BillPay/BeforeSend": return beforeSend(in);
            case "BillPay/AfterSend": return afterSend(in);
            case "BillPay/BillPayInsert": return payInsert(in);
            case "BillPay/BillPayCancel": return payCancel(in);
            case "BillPay/BillPayList": return payList(in);
            case "BillPay/BillPayNotice":
                return find("payments", "AcademyPOSRequestNumber", str(in, "AcademyPOSRequestNumber")) == null
                        ? result("2000", "수납 내역을 찾을 수 없습니다.") : result("0000", "수납 알림을 보냈습니다.");
            case "PosTerminal/SavePosTerminal": return savePosTerminal(in);
            case "PosTerminal/TerminalPayNotice":
            case "PosTerminal/TerminalPayTeacherNotice":
                return terminal.containsKey(str(in, "PPRSCode"))
                        ? result("0000", "전자영수증을 보냈습니다.") : result("2000", "결제 기록을 찾을 수 없습니다.");
            default: return null;
        }
    }

    // ---- Employee ----

    private JsonObject login(JsonObject in) {
        JsonObject ee = find("employees", "LoginID", str(in, "LoginID"));
        if (ee == null || str(in, "LoginPW").isEmpty() || !str(ee, "LoginPW").equals(str(in, "LoginPW"))) {
            return result("1000", "아이디 또는 비밀번호가 일치하지 않습니다.");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, ee);
        JsonObject academy = db.getAsJsonObject("academy"), r = result("0000", "로그인 성공");
        r.addProperty("LoginID", str(ee, "LoginID"));
        r.addProperty("LoginAACODE", str(academy, "AACode"));
        r.addProperty("LoginAAName", str(academy, "AAName"));
        r.addProperty("LoginEECODE", str(ee, "EECode"));
        r.addProperty("LoginEEName", str(ee, "EmployeeName"));
        r.addProperty("LoginToken", token);
        return r;
    }

    /** FindID matches name and phone, FindPW also the id ("LoginId"); the answer would go out by SMS. */
    private JsonObject findEmployee(JsonObject in, boolean password) {
        for (JsonElement e : db.getAsJsonArray("employees")) {
            JsonObject ee = e.getAsJsonObject();
            if (!str(in, "EmployeeName").isEmpty() && str(ee, "EmployeeName").equals(str(in, "EmployeeName"))
                    && digits(str(ee, "EmployeeHP")).equals(digits(str(in, "EmployeeHP")))
                    && (!password || str(ee, "LoginID").equals(str(in, "LoginId")))) {
                return result("0000", password ? "임시 비밀번호를 문자로 보냈습니다." : "아이디를 문자로 보냈습니다.");
            }
        }
        return result("1000", "일치하는 직원 정보가 없습니다.");
    }

    // ---- Students, attendance ----

    private JsonObject studentList(JsonObject in) {
        String phone = digits(str(in, "PhoneNumber"));
        if (phone.length() < 10) return result("2000", "전화번호를 확인해 주세요.");
        JsonArray found = new JsonArray();
        for (JsonElement s : db.getAsJsonArray("students")) {
            if (digits(str(s.getAsJsonObject(), "PhoneNumber")).equals(phone)) found.add(s);
        }
        return list(result("0000", "조회 성공"), "Student", found);
    }

    /** The student (or employee) holding a cert code, as {CertCode, StudentName, StudentCode, Teacher}. */
    private JsonObject holder(String certCode) {
        JsonObject s = find("students", "StudentCertCode", certCode), e = find("employees", "CertCode", certCode);
        if (certCode.isEmpty() || (s == null && e == null)) return null;
        JsonObject h = s != null
                ? obj("CertCode", certCode, "StudentName", str(s, "StudentName"), "StudentCode", str(s, "StudentCode"))
                : obj("CertCode", certCode, "StudentName", str(e, "EmployeeName"), "StudentCode", str(e, "EECode"));
        h.addProperty("Teacher", s == null);
        return h;
    }

    private JsonObject certCodeCheck(JsonObject in) {
        JsonObject h = holder(str(in, "CertCode"));
        if (h == null) return result("1000", "등록되지 않은 출결번호입니다.");
        JsonObject r = result("0000", "정상적인 출결번호입니다.");
        for (String k : new String[]{"CertCode", "StudentName", "StudentCode"}) r.add(k, h.get(k));
        return r;
    }

    /** First check-in of the day: arrival (4000, staff 4100); second: departure (5000 / 5100); then 2000. */
    private JsonObject attend(JsonObject in) {
        if (!str(in, "CertType").matches("1406|1407")) return result("6000", "알 수 없는 인증 방식입니다.");
        JsonObject h = holder(str(in, "CertCode"));
        if (h == null) return result("1000", "등록되지 않은 출결번호입니다.");
        boolean teacher = h.get("Teacher").getAsBoolean();
        String name = str(h, "StudentName"), sscode = str(in, "SSCode");
        if (!sscode.isEmpty() && !sscode.equals(str(h, "StudentCode"))) return attendResult("3000", "", name);
        int n = attendance.merge(str(h, "CertCode") + "|" + LocalDate.now(), 1, Integer::sum);
        if (n > 2) return attendResult("2000", "", name);
        String type = n == 1 ? (teacher ? "출근" : "등원") : (teacher ? "퇴근" : "하원");
        return attendResult((n == 1 ? "4" : "5") + (teacher ? "100" : "000"), type, name);
    }

    private JsonObject attendResult(String code, String type, String name) {
        JsonObject r = result(code, type.isEmpty() ? "출결 처리 불가" : name + " " + type);
        r.addProperty("AttendanceType", type);
        r.addProperty("AttendanceName", name);
        return r;
    }

    // ---- Bills, payments ----

    /** Bills of a student that still have something to pay, with their sums worked out from the items. */
    private JsonObject billList(JsonObject in) {
        if (find("students", "StudentCode", str(in, "StudentCode")) == null) return result("2000", "학생 정보를 찾을 수 없습니다.");
        JsonArray open = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "StudentCode").equals(str(in, "StudentCode")) && remain(b) > 0) open.add(b);
        }
        return list(result("0000", "조회 성공"), "BillStudentMonthList", open);
    }

    /** Refreshes the bill's derived sums (BSMAmount, BSMPayAmount, BSMRemain, BSMIRemain ...) and returns what is left to pay. */
    private long remain(JsonObject bill) {
        long cost = 0, paid = 0;
        JsonArray items = bill.getAsJsonArray("BillStudentMonthItems");
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            cost += num(str(it, "BSMICost"));
            paid += num(str(it, "BSMIPayAmount"));
            it.addProperty("BSMIRemain", String.valueOf(num(str(it, "BSMICost")) - num(str(it, "BSMIPayAmount"))));
        }
        bill.addProperty("BSMIName", items.size() > 0 ? str(items.get(0).getAsJsonObject(), "BSMIName") : "");
        bill.addProperty("BSMICount", String.valueOf(items.size()));
        bill.addProperty("BSMAmount", String.valueOf(cost));
        bill.addProperty("BSMPayAmount", String.valueOf(paid));
        bill.addProperty("BSMRemain", String.valueOf(cost - paid));
        return cost - paid;
    }

    /** Payment ("0200", +VCAT "CA") or cancel ("0420", +VCAT "CC") announced before the terminal is asked. */
    private JsonObject beforeSend(JsonObject in) {
        JsonObject bill = find("bills", "BSMCode", str(in, "BSMCode"));
        if (bill == null) return result("2000", "청구서를 찾을 수 없습니다.");
        boolean cancel = str(in, "ReqGubun").matches("0420|CC");
        if (cancel) {
            JsonObject pay = payment(in);
            if (pay == null) return result("2000", "결제 내역을 찾을 수 없습니다.");
            if (!str(pay, "BPState").equals(PAID)) return result("1000", "이미 결제 취소 완료된 결제건 입니다.");
        } else {
            long left = remain(bill), money = num(str(in, "ReqEtMoney"));
            if (left <= 0) return result("1000", "이미 결제 완료된 청구서 입니다.");
            if (money <= 0 || money > left) return result("3000", "결제 금액이 올바르지 않습니다.");
        }
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq);
        in.addProperty("Cancel", cancel);
        requests.put(no, in);
        JsonObject r = result("0000", "요청 번호 발급");
        r.addProperty("AcademyPOSRequestNumber", no);
        return r;
    }

    /** The paid payment of a cancel request: same bill and approval number. */
    private JsonObject payment(JsonObject req) {
        for (JsonElement e : db.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "BSMCode").equals(str(req, "BSMCode")) && str(p, "ResEtAgreenum").trim().equals(str(req, "ReqEtAgreenum").trim())) return p;
        }
        return null;
    }

    /** Stores the terminal's reply for a request number. */
    private JsonObject afterSend(JsonObject in) {
        JsonObject req = requests.get(str(in, "AcademyPOSRequestNumber"));
        if (req == null) return result("2000", "요청 번호를 찾을 수 없습니다.");
        if (req.has("BPCode")) return result("1000", "이미 처리된 요청입니다.");
        if (req.get("Cancel").getAsBoolean() ? !str(payment(req), "BPState").equals(PAID)
                : remain(find("bills", "BSMCode", str(req, "BSMCode"))) <= 0) {
            return result("1000", req.get("Cancel").getAsBoolean() ? "이미 결제 취소 완료된 결제건 입니다." : "이미 결제 완료된 청구서 입니다.");
        }
        req.add("After", in);
        return result("0000", "단말기 응답 저장");
    }

    /** Applies PayInfo ("amount^itemCode^urlEncodedName@" ...) to the bill's items and records the payment. */
    private JsonObject payInsert(JsonObject in) {
        String no = str(in, "AcademyPOSRequestNumber");
        JsonObject req = requests.get(no);
        if (req == null || req.get("Cancel").getAsBoolean() || !req.has("After")) return result("2000", "결제 요청을 찾을 수 없습니다.");
        if (req.has("BPCode")) return result("1000", "이미 결제 완료된 청구서 입니다.");
        JsonObject bill = find("bills", "BSMCode", str(req, "BSMCode"));
        remain(bill);
        List<Object[]> parts = new ArrayList<>();
        long total = 0;
        for (String part : str(in, "PayInfo").split("@")) {
            if (part.isEmpty()) continue;
            String[] f = part.split("\\^");
            JsonObject item = f.length < 2 ? null : item(bill, f[1]);
            long amount = num(f[0]);
            if (item == null || amount <= 0 || amount > num(str(item, "BSMIRemain"))) return result("3000", "결제 항목이 올바르지 않습니다.");
            parts.add(new Object[]{item, amount});
            total += amount;
        }
        if (parts.isEmpty()) return result("3000", "결제 항목이 없습니다.");
        for (Object[] p : parts) addPaid((JsonObject) p[0], (Long) p[1]);
        JsonObject after = req.getAsJsonObject("After"), pay = new JsonObject();
        JsonObject student = find("students", "StudentCode", str(bill, "StudentCode"));
        for (Map.Entry<String, JsonElement> e : after.entrySet()) {
            if (e.getKey().startsWith("Res")) pay.addProperty(e.getKey(), str(after, e.getKey()));
        }
        for (String k : new String[]{"ResEtTax", "ResEtBongsa"}) pay.addProperty(k, String.valueOf(num(str(after, k))));
        for (String k : new String[]{"ResEtHalbu", "ResEtAgreenum", "ResEtAgreedate", "ResEtApprtid", "ResEtTxtnum", "ResEtBuyName"}) {
            pay.addProperty(k, str(after, k));
        }
        Date now = new Date();
        pay.addProperty("BPCode", String.format("P%04d", db.getAsJsonArray("payments").size() + 1));
        pay.addProperty("BSMCode", str(bill, "BSMCode"));
        pay.addProperty("StudentCode", str(student, "StudentCode"));
        pay.addProperty("StudentName", str(student, "StudentName"));
        pay.addProperty("ClassCode", str(student, "ClassCode"));
        pay.addProperty("BPMonth", str(bill, "BSMRequestMonth"));
        pay.addProperty("BPCost", String.valueOf(total));
        pay.addProperty("BPDate", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(now));
        pay.addProperty("BPState", PAID);
        pay.addProperty("BPStateName", "결제완료");
        pay.addProperty("PayInfo", str(in, "PayInfo"));
        pay.addProperty("AcademyPOSRequestNumber", no);
        pay.addProperty("Regdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        db.getAsJsonArray("payments").add(pay);
        req.addProperty("BPCode", str(pay, "BPCode"));
        return result("0000", "수납 저장 완료");
    }

    private JsonObject item(JsonObject bill, String code) {
        for (JsonElement e : bill.getAsJsonArray("BillStudentMonthItems")) {
            if (num(str(e.getAsJsonObject(), "BSMICode")) == num(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private void addPaid(JsonObject item, long amount) {
        item.addProperty("BSMIPayAmount", String.valueOf(Math.max(0, num(str(item, "BSMIPayAmount")) + amount)));
    }

    /** Reverses a payment: its PayInfo amounts come off the bill's items; the payment turns to cancelled. */
    private JsonObject payCancel(JsonObject in) {
        JsonObject req = requests.get(str(in, "AcademyPOSRequestNumber"));
        JsonObject pay = find("payments", "BPCode", str(in, "BPCode"));
        if (req == null || !req.get("Cancel").getAsBoolean() || !req.has("After") || pay == null
                || !str(pay, "BSMCode").equals(str(req, "BSMCode"))) {
            return result("2000", "취소 요청을 찾을 수 없습니다.");
        }
        if (!str(pay, "BPState").equals(PAID)) return result("1000", "이미 결제 취소 완료된 결제건 입니다.");
        JsonObject bill = find("bills", "BSMCode", str(pay, "BSMCode"));
        for (String part : str(pay, "PayInfo").split("@")) {
            String[] f = part.split("\\^");
            JsonObject item = f.length < 2 ? null : item(bill, f[1]);
            if (item != null) addPaid(item, -num(f[0]));
        }
        pay.addProperty("BPState", CANCELLED);
        pay.addProperty("BPStateName", "결제취소");
        pay.addProperty("BPDateCancel", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date()));
        req.addProperty("BPCode", str(pay, "BPCode"));
        return result("0000", "수납 취소 완료");
    }

    /** Payments paid between SearchDateStart and SearchDateEnd (yyyy-MM-dd), of ClassCode ("" = all), name containing SearchWord. */
    private JsonObject payList(JsonObject in) {
        String from = str(in, "SearchDateStart"), to = str(in, "SearchDateEnd"), word = str(in, "SearchWord").trim();
        if (!(from + "|" + to).matches("(\\d{4}-\\d{2}-\\d{2})?\\|(\\d{4}-\\d{2}-\\d{2})?")) return result("2000", "조회 기간이 올바르지 않습니다.");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            String day = str(p, "BPDate").substring(0, 10).replace('.', '-');
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)
                    && (str(in, "ClassCode").isEmpty() || str(in, "ClassCode").equals(str(p, "ClassCode")))
                    && str(p, "StudentName").contains(word)) {
                found.add(p.deepCopy());
            }
        }
        found.sort((a, b) -> str(b, "BPDate").compareTo(str(a, "BPDate")));
        int pay = 0, cancel = 0;
        long sumPay = 0, sumCancel = 0;
        JsonArray items = new JsonArray();
        int size = num(str(in, "PageSize")) > 0 ? (int) num(str(in, "PageSize")) : 999;
        int skip = (int) Math.max(0, num(str(in, "Page")) - 1) * size;
        for (int i = 0; i < found.size(); i++) {
            JsonObject p = found.get(i);
            boolean cancelled = str(p, "BPState").equals(CANCELLED);
            if (cancelled) { cancel++; sumCancel += num(str(p, "BPCost")); } else { pay++; sumPay += num(str(p, "BPCost")); }
            p.addProperty("Rownum", i + 1);
            if (i >= skip && i < skip + size) items.add(p);
        }
        JsonObject r = result("0000", "조회 성공");
        r.addProperty("TotalCount", found.size());
        r.addProperty("TotalCountPay", pay);
        r.addProperty("TotalCountCancel", cancel);
        r.addProperty("SumBPCostPay", sumPay);
        r.addProperty("SumBPCostCancel", sumCancel);
        r.add("billPayListItems", items);
        return r;
    }

    // ---- Terminal screen ----

    /** Stores a PaymentRecordRefined; the same record (ssaid + id) sent again keeps its PPRSCode. */
    private JsonObject savePosTerminal(JsonObject in) {
        if (!in.has("paidResponse") || !in.get("paidResponse").isJsonObject() || str(in, "id").isEmpty()) {
            return result("2000", "결제 기록이 올바르지 않습니다.");
        }
        String code = terminalKeys.computeIfAbsent(str(in, "ssaid") + "/" + str(in, "id"), k -> String.format("PPRS%06d", ++seq));
        terminal.put(code, in);
        JsonObject r = result("0000", "단말기 결제 기록 저장");
        r.addProperty("PPRSCode", code);
        return r;
    }

    // ---- helpers ----

    private JsonObject find(String array, String key, String value) {
        for (JsonElement e : db.getAsJsonArray(array)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject list(JsonObject r, String key, JsonArray items) {
        r.addProperty("TotalCount", items.size());
        r.add(key, items);
        return r;
    }

    private static JsonObject result(String code, String message) {
        return obj("ResultCode", code, "ResultMessage", message);
    }

    private static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    /** A member as text; "" when the object or member is missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String digits(String s) { return s.replaceAll("\\D", ""); }
}
