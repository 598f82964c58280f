package com.velmezo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's REST backend, which can't be had here. Used by the tests and by the start
 * command: it serves, on 127.0.0.1 and a free port, exactly the endpoints the app's ApiService calls
 * under /api/v1/, plus the uploaded document images under /uploads/.
 *
 * State lives in memory, loaded at start from seed.json (config, accounts with passwords, leads,
 * wallet ledger, partner apps, image files), and every answer is computed from that state and the
 * request. Tokens are issued at login. Envelope: {"success":bool,"message":str,"data":T}; config is
 * not wrapped. A missing/unknown token gets 401, a blocked account 403 with block_reason. Business
 * refusals (validation, duplicates, balance, wrong current password) are HTTP 200 with
 * success:false and a message, because several callers (WithdrawActivity, the TL create-agent
 * dialog, the re-upload dialog) read only response.body().
 */
public final class BackendStandIn {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> AUTHED_ROUTES = Set.of(
            "POST auth/change-password.php", "GET agents/dashboard.php",
            "GET leads/index.php", "POST leads/index.php", "POST leads/update-docs.php",
            "GET leads/detail.php", "GET leads/check-mobile.php", "GET leads/check-aadhaar.php",
            "GET wallet/index.php", "GET wallet/transactions.php", "POST wallet/withdrawals.php",
            "GET tl/dashboard.php", "GET tl/agents.php", "POST tl/agents.php", "GET tl/leads.php",
            "GET partner_apps/index.php");
    /** Multipart file part name -> document type. */
    private static final Map<String, String> DOC_PARTS = Map.of(
            "selfie", "SELFIE", "aadhaar_front", "AADHAAR_FRONT",
            "download_proof", "APP_DOWNLOAD_PROOF", "rating_proof", "RATING_PROOF");

    static { // one INFO line per request would drown the test output
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject config, commissions;
    private JsonArray accounts, leads, ledger, partnerApps;

    private BackendStandIn() {
    }

    /** Starts a server with fresh state from the seed. */
    public static BackendStandIn start() {
        BackendStandIn b = new BackendStandIn();
        try {
            b.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return b.handle(request);
                }
            });
            b.server.start(InetAddress.getByName("127.0.0.1"), 0);
            b.loadSeed();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b;
    }

    /** "http://127.0.0.1:PORT/api/v1/", the app's base URL. */
    public String baseUrl() {
        return origin() + "/api/v1/";
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** The live config served by config/index.php; change it the way an admin would. */
    public JsonObject config() {
        return config;
    }

    /** Blocks an account as an admin would: login and every call with its tokens then get 403. */
    public synchronized void blockAccount(String mobile, String reason) {
        JsonObject acc = accountByMobile(mobile);
        acc.addProperty("status", "BLOCKED");
        acc.addProperty("block_reason", reason);
    }

    /** Invalidates every issued token, so the next authenticated call gets 401. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    private void loadSeed() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/com/velmezo/backend/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the classpath");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("http://{host}", origin());
            JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
            config = seed.getAsJsonObject("config");
            commissions = seed.getAsJsonObject("tl_commissions");
            accounts = seed.getAsJsonArray("accounts");
            leads = seed.getAsJsonArray("leads");
            ledger = seed.getAsJsonArray("ledger");
            partnerApps = seed.getAsJsonArray("partner_apps");
            for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
                files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
            }
        }
    }

    // ---------------------------------------------------------------- routing

    private synchronized MockResponse handle(RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        String path = url.encodedPath();
        if ("GET".equals(req.getMethod()) && path.startsWith("/uploads/")) {
            byte[] bytes = files.get(path.substring("/uploads/".length()));
            if (bytes == null) return json(404, envelope(false, "File not found", null));
            return new MockResponse().setHeader("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg")
                    .setBody(new Buffer().write(bytes));
        }
        String route = req.getMethod() + " " + (path.startsWith("/api/v1/") ? path.substring(8) : path);
        if (route.equals("GET config/index.php")) return json(200, config);
        if (route.equals("POST auth/login.php")) return login(jsonBody(req));
        if (!AUTHED_ROUTES.contains(route)) return json(404, envelope(false, "Not found: " + route, null));

        String auth = req.getHeader("Authorization");
        JsonObject me = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (me == null) {
            return json(401, envelope(false, auth == null ? "Authorization token missing. Please log in."
                    : "Session expired. Please log in again.", null));
        }
        if (isBlocked(me)) {
            JsonObject body = envelope(false, "Your account has been blocked by the administrator.", null);
            body.addProperty("is_blocked", true);
            body.addProperty("block_reason", str(me, "block_reason", "Blocked by the administrator"));
            return json(403, body);
        }
        switch (route) {
            case "POST auth/change-password.php": return changePassword(me, jsonBody(req));
            case "GET agents/dashboard.php": return dashboard(me);
            case "GET leads/index.php":
                return ok("Leads fetched", page(leadsWhere(l -> id(l, "agent_id") == id(me, "id"), url.queryParameter("status")),
                        "leads", url));
            case "POST leads/index.php": return submitLead(me, multipart(req));
            case "POST leads/update-docs.php": return updateDocs(me, multipart(req));
            case "GET leads/detail.php": return leadDetail(me, url.queryParameter("id"));
            case "GET leads/check-mobile.php": return checkDuplicate("mobile_number", url.queryParameter("mobile"));
            case "GET leads/check-aadhaar.php": return checkDuplicate("aadhaar_number", url.queryParameter("aadhaar"));
            case "GET wallet/index.php": return ok("Wallet fetched", wallet(me));
            case "GET wallet/transactions.php": return ok("Transactions fetched", page(transactions(me), "transactions", url));
            case "POST wallet/withdrawals.php": return withdraw(me, jsonBody(req));
            case "GET partner_apps/index.php": return ok("Partner apps fetched", partnerApps);
            default: break;
        }
        if (!isTeamLeader(me)) return fail("Only team leaders can use this section.");
        switch (route) {
            case "GET tl/dashboard.php": return tlDashboard(me);
            case "GET tl/agents.php": {
                JsonArray agents = new JsonArray();
                team(me).forEach(a -> agents.add(tlAgentJson(a)));
                JsonObject data = new JsonObject();
                data.add("agents", agents);
                data.addProperty("total_agents", agents.size());
                return ok("Agents fetched", data);
            }
            case "POST tl/agents.php": return createAgent(me, jsonBody(req));
            default: { // GET tl/leads.php
                int agentId = intParam(url, "agent_id", 0);
                return ok("Team leads fetched", page(leadsWhere(l -> {
                    JsonObject owner = account(id(l, "agent_id"));
                    return id(owner, "tl_id") == id(me, "id") && (agentId == 0 || agentId == id(owner, "id"));
                }, url.queryParameter("status")), "leads", url));
            }
        }
    }

    // ---------------------------------------------------------------- auth

    private MockResponse login(JsonObject body) {
        JsonObject acc = accountByMobile(str(body, "mobile", ""));
        if (acc == null || !str(acc, "password", "").equals(str(body, "password", null))) {
            return json(401, envelope(false, "Invalid mobile number or password", null));
        }
        if (isBlocked(acc)) {
            JsonObject refusal = envelope(false, "Your account has been blocked. Reason: "
                    + str(acc, "block_reason", "contact your administrator"), null);
            refusal.addProperty("is_blocked", true);
            refusal.addProperty("block_reason", str(acc, "block_reason", ""));
            return json(403, refusal);
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        tokens.put(token, acc);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("expires_at", LocalDateTime.now().plusDays(30).format(TIME));
        data.add("agent", agentJson(acc));
        return ok("Login successful", data);
    }

    private MockResponse changePassword(JsonObject me, JsonObject body) {
        String current = str(body, "current_password", "");
        String next = str(body, "new_password", "");
        if (!current.equals(str(me, "password", ""))) return fail("Current password is incorrect");
        if (next.trim().length() < 6) return fail("New password must be at least 6 characters");
        me.addProperty("password", next);
        return ok("Password changed successfully", null);
    }

    // ---------------------------------------------------------------- agent screens

    private MockResponse dashboard(JsonObject me) {
        List<JsonObject> mine = leadsWhere(l -> id(l, "agent_id") == id(me, "id"), null);
        JsonObject data = new JsonObject();
        data.add("wallet", wallet(me));
        data.add("counts", counts(mine));
        data.add("recent_leads", firstLeads(mine, 5));
        data.add("agent", agentJson(me));
        return ok("Dashboard fetched", data);
    }

    private MockResponse submitLead(JsonObject me, Multipart form) {
        if (isTeamLeader(me)) return fail("Team Leaders cannot submit leads. Only agents can.");
        String name = form.field("user_name"), mobile = form.field("mobile_number"), aadhaar = form.field("aadhaar_number");
        if (name.trim().length() < 3) return fail("Customer name must have at least 3 characters");
        if (!mobile.matches("\\d{10}")) return fail("Please enter a valid 10-digit mobile number");
        if (!aadhaar.matches("\\d{12}")) return fail("Please enter a valid 12-digit Aadhaar number");
        if (!"1".equals(form.field("user_consent"))) return fail("Customer consent is required");
        if (!form.files.containsKey("SELFIE") || !form.files.containsKey("AADHAAR_FRONT")) {
            return fail("Customer selfie and Aadhaar front photo are required");
        }
        JsonObject dup = leadWith("mobile_number", mobile);
        if (dup == null) dup = leadWith("aadhaar_number", aadhaar);
        if (dup != null) return fail(duplicateMessage(dup, mobile.equals(str(dup, "mobile_number", ""))));

        int id = leads.size() + 1;
        JsonObject rewards = config.getAsJsonObject("rewards");
        double selfie = rewards.get("selfie_aadhaar").getAsDouble(), front = rewards.get("aadhaar_front").getAsDouble();
        double download = rewards.get("app_download").getAsDouble();
        JsonObject lead = new JsonObject();
        lead.addProperty("id", id);
        lead.addProperty("lead_code", String.format("LD%05d", id));
        lead.addProperty("agent_id", id(me, "id"));
        lead.addProperty("user_name", name.trim());
        lead.addProperty("mobile_number", mobile);
        lead.addProperty("aadhaar_number", aadhaar);
        lead.addProperty("status", "PENDING");
        lead.addProperty("kyc_status", "PENDING");
        lead.addProperty("app_status", form.files.containsKey("APP_DOWNLOAD_PROOF") ? "PENDING" : "NOT_SUBMITTED");
        lead.addProperty("eligible_reward_selfie_aadhaar", selfie);
        lead.addProperty("eligible_reward_aadhaar_front", front);
        lead.addProperty("eligible_reward_download", download);
        lead.addProperty("total_reward_amount", selfie + front + download);
        lead.addProperty("created_at", now());
        lead.add("documents", new JsonObject());
        storeDocuments(lead, form);
        leads.add(lead);
        return ok("Lead submitted successfully. Lead Code: " + str(lead, "lead_code", ""), leadJson(lead));
    }

    private MockResponse updateDocs(JsonObject me, Multipart form) {
        JsonObject lead = leadById(form.field("lead_id"));
        if (lead == null || id(lead, "agent_id") != id(me, "id")) return fail("Lead not found");
        String type = form.field("type").toUpperCase();
        boolean kyc = type.equals("KYC");
        if (!kyc && !type.equals("APP_DOWNLOAD")) return fail("Invalid document type: " + type);
        List<String> allowed = kyc ? List.of("SELFIE", "AADHAAR_FRONT") : List.of("APP_DOWNLOAD_PROOF", "RATING_PROOF");
        if (form.files.isEmpty() || !allowed.containsAll(form.files.keySet())) {
            return fail("Please attach the " + (kyc ? "selfie / Aadhaar front" : "app download / rating") + " photos");
        }
        storeDocuments(lead, form);
        String part = kyc ? "kyc" : "app";
        lead.addProperty(part + "_status", "PENDING");
        lead.remove(part + "_rejection_reason");
        if (kyc && "REJECTED".equals(str(lead, "status", ""))) {
            lead.addProperty("status", "PENDING");
            lead.remove("rejection_reason");
        }
        return ok("Documents re-submitted for review", leadJson(lead));
    }

    private MockResponse leadDetail(JsonObject me, String idParam) {
        JsonObject lead = leadById(idParam);
        if (lead != null) {
            JsonObject owner = account(id(lead, "agent_id"));
            if (id(owner, "id") == id(me, "id") || id(owner, "tl_id") == id(me, "id")) return ok("Lead fetched", leadJson(lead));
        }
        return json(404, envelope(false, "Lead not found", null));
    }

    private MockResponse checkDuplicate(String field, String value) {
        JsonObject dup = leadWith(field, value == null ? "" : value.trim());
        JsonObject data = new JsonObject();
        data.addProperty("exists", dup != null);
        if (dup == null) return ok(field.startsWith("mobile") ? "Mobile number is available" : "Aadhaar number is available", data);
        data.addProperty("lead_code", str(dup, "lead_code", ""));
        data.addProperty("status", str(dup, "status", ""));
        return json(200, envelope(false, duplicateMessage(dup, field.startsWith("mobile")), data));
    }

    private static String duplicateMessage(JsonObject dup, boolean byMobile) {
        return (byMobile ? "इस मोबाइल नंबर पर पहले से लीड मौजूद है" : "यह आधार नंबर पहले से सिस्टम में दर्ज है")
                + " (Status: " + str(dup, "status", "") + "). Lead Code: " + str(dup, "lead_code", "");
    }

    // ---------------------------------------------------------------- wallet

    /** available = credits - debits except REJECTED ones (a rejected withdrawal never left). */
    private JsonObject wallet(JsonObject me) {
        double available = 0, earned = 0, withdrawn = 0, pending = 0;
        for (JsonObject e : ledgerOf(me)) {
            double amount = e.get("amount").getAsDouble();
            String status = str(e, "status_category", "");
            if ("CREDIT".equals(str(e, "type", ""))) {
                available += amount;
                earned += amount;
            } else if (!"REJECTED".equals(status)) {
                available -= amount;
                if ("APPROVED".equals(status)) withdrawn += amount;
                if ("PENDING".equals(status)) pending += amount;
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("available_balance", available);
        w.addProperty("total_earned", earned);
        w.addProperty("total_withdrawn", withdrawn);
        w.addProperty("pending_withdrawal", pending);
        w.addProperty("min_withdrawal_amount", config.get("min_withdrawal_amount").getAsDouble());
        return w;
    }

    /** Newest first, each with the balance right after it. */
    private List<JsonObject> transactions(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        double balance = 0;
        for (JsonObject e : ledgerOf(me)) {
            boolean credit = "CREDIT".equals(str(e, "type", ""));
            if (credit || !"REJECTED".equals(str(e, "status_category", ""))) {
                balance += credit ? e.get("amount").getAsDouble() : -e.get("amount").getAsDouble();
            }
            JsonObject tx = e.deepCopy();
            tx.remove("id");
            tx.remove("agent_id");
            tx.addProperty("balance_after", balance);
            out.add(0, tx);
        }
        return out;
    }

    private MockResponse withdraw(JsonObject me, JsonObject body) {
        double amount;
        try {
            amount = body.get("amount").getAsDouble();
        } catch (RuntimeException e) {
            return fail("Please enter a valid withdrawal amount");
        }
        double min = config.get("min_withdrawal_amount").getAsDouble();
        double available = wallet(me).get("available_balance").getAsDouble();
        String upi = str(body, "upi_id", "").trim();
        if (amount < min) return fail(String.format("Minimum withdrawal amount is ₹%.0f", min));
        if (amount > available) return fail(String.format("Insufficient wallet balance. Available: ₹%.2f", available));
        if (!upi.contains("@")) return fail("Please enter a valid UPI ID");
        JsonObject e = new JsonObject();
        e.addProperty("id", ledger.size() + 1);
        e.addProperty("agent_id", id(me, "id"));
        e.addProperty("type", "DEBIT");
        e.addProperty("amount", amount);
        e.addProperty("description", "Withdrawal request to " + str(body, "payment_method", "UPI") + " " + upi);
        e.addProperty("status_category", "PENDING");
        e.addProperty("badge_text", "Withdrawal Pending");
        e.addProperty("created_at", now());
        ledger.add(e);
        JsonObject data = new JsonObject();
        data.addProperty("id", id(e, "id"));
        data.addProperty("amount", amount);
        data.addProperty("status", "PENDING");
        return ok("Withdrawal request submitted", data);
    }

    // ---------------------------------------------------------------- team leader

    private MockResponse tlDashboard(JsonObject me) {
        List<JsonObject> team = team(me);
        List<JsonObject> teamLeads = leadsWhere(l -> id(account(id(l, "agent_id")), "tl_id") == id(me, "id"), null);
        int blocked = (int) team.stream().filter(BackendStandIn::isBlocked).count();
        JsonObject counts = counts(teamLeads);
        JsonObject agents = new JsonObject();
        agents.addProperty("total", team.size());
        agents.addProperty("active", team.size() - blocked);
        agents.addProperty("blocked", blocked);
        JsonObject metrics = new JsonObject();
        metrics.addProperty("total_agents", team.size());
        metrics.addProperty("active_agents", team.size() - blocked);
        metrics.addProperty("blocked_agents", blocked);
        for (String k : List.of("total", "pending", "approved", "rejected")) metrics.add(k + "_leads", counts.get(k));
        JsonObject wallet = wallet(me);
        wallet.add("balance", wallet.get("available_balance"));
        wallet.addProperty("currency", "INR");
        JsonObject data = new JsonObject();
        data.add("team_leader", agentJson(me));
        data.add("agents", agents);
        data.add("wallet", wallet);
        data.add("counts", counts);
        data.add("recent_team_leads", firstLeads(teamLeads, 5));
        data.add("team_metrics", metrics);
        data.add("commissions_config", commissions);
        return ok("Dashboard fetched", data);
    }

    private MockResponse createAgent(JsonObject me, JsonObject body) {
        String name = str(body, "name", "").trim(), mobile = str(body, "mobile", "").trim();
        String password = str(body, "password", "").trim();
        if (name.isEmpty()) return fail("Please enter agent name");
        if (!mobile.matches("\\d{10}")) return fail("Please enter a valid 10-digit mobile number");
        if (password.length() < 6) return fail("Password must be at least 6 characters");
        if (accountByMobile(mobile) != null) return fail("An account with mobile " + mobile + " already exists");
        int id = accounts.size() + 1;
        JsonObject acc = new JsonObject();
        acc.addProperty("id", id);
        acc.addProperty("agent_code", "AGT" + (1000 + id));
        acc.addProperty("name", name);
        acc.addProperty("mobile", mobile);
        acc.addProperty("password", password);
        acc.addProperty("status", "ACTIVE");
        acc.addProperty("role", "AGENT");
        acc.addProperty("tl_id", id(me, "id"));
        acc.addProperty("created_at", now());
        accounts.add(acc);
        return ok("Agent " + name + " created successfully", tlAgentJson(acc));
    }

    // ---------------------------------------------------------------- JSON views of the state

    private static JsonObject agentJson(JsonObject acc) {
        JsonObject a = new JsonObject();
        for (String k : List.of("id", "agent_code", "name", "mobile", "status", "role", "tl_id",
                "warning_message", "warning_created_at", "block_reason")) {
            if (acc.has(k)) a.add(k, acc.get(k));
        }
        return a;
    }

    private JsonObject tlAgentJson(JsonObject acc) {
        JsonObject a = agentJson(acc);
        a.remove("role");
        a.remove("tl_id");
        a.add("plain_password", acc.get("password"));
        a.add("created_at", acc.get("created_at"));
        List<JsonObject> own = leadsWhere(l -> id(l, "agent_id") == id(acc, "id"), null);
        a.addProperty("total_leads", own.size());
        a.addProperty("approved_leads", counts(own).get("approved").getAsInt());
        return a;
    }

    private JsonObject leadJson(JsonObject lead) {
        JsonObject out = lead.deepCopy();
        String aadhaar = str(lead, "aadhaar_number", "");
        out.addProperty("masked_aadhaar", "XXXX-XXXX-" + aadhaar.substring(Math.max(0, aadhaar.length() - 4)));
        JsonObject rewards = config.getAsJsonObject("rewards");
        if (!out.has("total_reward_amount")) { // seeded leads earn what the config pays now
            out.add("eligible_reward_selfie_aadhaar", rewards.get("selfie_aadhaar"));
            out.add("eligible_reward_aadhaar_front", rewards.get("aadhaar_front"));
            out.add("eligible_reward_download", rewards.get("app_download"));
            out.addProperty("total_reward_amount", rewards.get("selfie_aadhaar").getAsDouble()
                    + rewards.get("aadhaar_front").getAsDouble() + rewards.get("app_download").getAsDouble());
        }
        JsonObject owner = account(id(lead, "agent_id"));
        out.add("agent_name", owner.get("name"));
        out.add("agent_code", owner.get("agent_code"));
        out.add("agent_mobile", owner.get("mobile"));
        JsonArray docs = new JsonArray();
        for (Map.Entry<String, JsonElement> d : lead.getAsJsonObject("documents").entrySet()) {
            JsonObject doc = new JsonObject();
            doc.addProperty("doc_type", d.getKey());
            doc.addProperty("file_path", "uploads/" + d.getValue().getAsString());
            doc.addProperty("file_url", origin() + "/uploads/" + d.getValue().getAsString());
            docs.add(doc);
        }
        out.add("documents", docs);
        return out;
    }

    private static JsonObject counts(List<JsonObject> list) {
        JsonObject c = new JsonObject();
        c.addProperty("total", list.size());
        for (String s : List.of("PENDING", "APPROVED", "REJECTED")) {
            c.addProperty(s.toLowerCase(), list.stream().filter(l -> s.equals(str(l, "status", ""))).count());
        }
        return c;
    }

    private JsonArray firstLeads(List<JsonObject> newestFirst, int n) {
        JsonArray arr = new JsonArray();
        newestFirst.stream().limit(n).forEach(l -> arr.add(leadJson(l)));
        return arr;
    }

    /** One page of the list (page from 1, default limit 20) as {key:[...], total_records, total_pages}. */
    private JsonObject page(List<JsonObject> items, String key, HttpUrl url) {
        int limit = Math.max(1, intParam(url, "limit", 20)), pageNo = Math.max(1, intParam(url, "page", 1));
        JsonArray arr = new JsonArray();
        for (int i = (pageNo - 1) * limit; i < Math.min(items.size(), pageNo * limit); i++) {
            arr.add(key.equals("leads") ? leadJson(items.get(i)) : items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(key, arr);
        data.addProperty("total_records", items.size());
        data.addProperty("total_pages", (items.size() + limit - 1) / limit);
        return data;
    }

    // ---------------------------------------------------------------- state queries and updates

    /** Leads matching the filter and status (null, empty or ALL = any), newest first. */
    private List<JsonObject> leadsWhere(Predicate<JsonObject> filter, String status) {
        boolean any = status == null || status.isEmpty() || status.equalsIgnoreCase("ALL");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : leads) {
            JsonObject l = e.getAsJsonObject();
            if (filter.test(l) && (any || status.equalsIgnoreCase(str(l, "status", "")))) out.add(l);
        }
        out.sort(Comparator.comparing((JsonObject l) -> str(l, "created_at", "")).thenComparing(l -> id(l, "id")).reversed());
        return out;
    }

    private JsonObject leadWith(String field, String value) {
        for (JsonElement e : leads) {
            if (value.equals(str(e.getAsJsonObject(), field, null))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject leadById(String idText) {
        for (JsonElement e : leads) {
            if (String.valueOf(id(e.getAsJsonObject(), "id")).equals(idText == null ? "" : idText.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private void storeDocuments(JsonObject lead, Multipart form) {
        for (Map.Entry<String, byte[]> f : form.files.entrySet()) {
            String name = "lead" + id(lead, "id") + "_" + f.getKey().toLowerCase() + "_" + (files.size() + 1) + ".jpg";
            files.put(name, f.getValue());
            lead.getAsJsonObject("documents").addProperty(f.getKey(), name);
        }
    }

    private List<JsonObject> ledgerOf(JsonObject acc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ledger) {
            if (id(e.getAsJsonObject(), "agent_id") == id(acc, "id")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> team(JsonObject tl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : accounts) {
            if (id(e.getAsJsonObject(), "tl_id") == id(tl, "id")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject account(int id) {
        for (JsonElement e : accounts) {
            if (id(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject accountByMobile(String mobile) {
        for (JsonElement e : accounts) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile", null))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean isBlocked(JsonObject acc) {
        return "BLOCKED".equals(str(acc, "status", ""));
    }

    private static boolean isTeamLeader(JsonObject acc) {
        return "TEAM_LEADER".equals(str(acc, "role", ""));
    }

    // ---------------------------------------------------------------- request / response helpers

    /** The text fields and the document files (by doc type) of a multipart upload. */
    private static final class Multipart {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String field(String name) {
            return fields.getOrDefault(name, "");
        }
    }

    private static final Pattern DISPOSITION_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");

    private static Multipart multipart(RecordedRequest req) {
        Multipart form = new Multipart();
        MediaType type = MediaType.parse(String.valueOf(req.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) return form;
        try (MultipartReader reader = new MultipartReader(req.getBody(), boundary)) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                Matcher m = DISPOSITION_NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                byte[] bytes = part.body().readByteArray();
                if (!m.find()) continue;
                String doc = DOC_PARTS.get(m.group(1));
                if (doc != null) form.files.put(doc, bytes);
                else form.fields.put(m.group(1), new String(bytes, StandardCharsets.UTF_8).trim());
            }
        } catch (IOException ignored) { // a malformed upload is answered by the field checks
        }
        return form;
    }

    private static JsonObject jsonBody(RecordedRequest req) {
        try {
            JsonElement e = JsonParser.parseString(req.getBody().readUtf8());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static int intParam(HttpUrl url, String name, int fallback) {
        try {
            return Integer.parseInt(url.queryParameter(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static int id(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject envelope(boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static MockResponse ok(String message, JsonElement data) {
        return json(200, envelope(true, message, data));
    }

    /** A business refusal: HTTP 200, success:false, the message for the app to show. */
    private static MockResponse fail(String message) {
        return json(200, envelope(false, message, null));
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
