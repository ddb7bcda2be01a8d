package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints of help and support: FAQ categories and the FAQ list with its search, the help config
 * (categories, languages, time slots, chat link), help tickets, IVR call-back requests, the
 * Freshchat restore ids and the support conversations, all in the "help" section seeded from
 * seed/help.json. Also the chat
 * server: XMPP over BOSH at /http-bind, which signs users in with their access token, keeps one
 * session per connection and carries messages between users (held for a user who is offline).
 */
final class HelpRoutes {
    private HelpRoutes() {
    }

    private static final String BOSH = "http://jabber.org/protocol/httpbind";
    private static final String DOMAIN = "chat.example";
    private static final Pattern BODY = Pattern.compile("<body([^>]*?)(/>|>(.*)</body>)\\s*$", Pattern.DOTALL);
    private static final Pattern MESSAGE = Pattern.compile("<message[\\s>].*?</message>", Pattern.DOTALL);

    /** One BOSH session: its user once signed in, and the stanzas waiting for its next request. */
    private static final class Session {
        String user;
        boolean online;
        final BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
    }

    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        JsonObject h = s.seed("help");

        s.route("GET", "/pauth/customerhelp/api/v1/faq/categories", call -> s.ok(h.get("categories")));

        s.route("GET", "/pauth/customerhelp/api/v1/faq", call -> {
            int page = Math.max(1, Integer.parseInt(call.query("pageNo", "1")));
            int size = Math.max(1, Integer.parseInt(call.query("pageSize", "10")));
            String text = call.query("questionText", "").toLowerCase(Locale.ROOT);
            String category = call.query("referenceCategory", "");
            String platform = call.query("platform", "");
            JsonArray matches = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("faqs")) {
                JsonObject faq = e.getAsJsonObject();
                if (faq.get("active").getAsBoolean()
                        && (platform.isEmpty() || platform.equals(faq.get("platform").getAsString()))
                        && (category.isEmpty() || category.equals(faq.get("referenceCategory").getAsString()))
                        && (text.isEmpty() || faq.get("question").getAsString().toLowerCase(Locale.ROOT).contains(text)
                            || faq.get("answerText").getAsString().toLowerCase(Locale.ROOT).contains(text))) {
                    matches.add(faq);
                }
            }
            int start = (page - 1) * size;
            JsonArray items = new JsonArray();
            for (int i = start; i < Math.min(matches.size(), start + size); i++) {
                items.add(matches.get(i));
            }
            JsonObject answer = s.ok(items);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("startAt", start);
            metadata.addProperty("total", items.size());
            metadata.addProperty("maxResults", matches.size());
            answer.add("metadata", metadata);
            return answer;
        });

        // The chat link points at the page this server serves.
        s.route("GET", "/commerce-android/helpconfig/v1/helpconfig.json", call -> {
            JsonObject config = h.getAsJsonObject("helpConfig").deepCopy();
            config.addProperty("freshChatUrl", s.url() + config.get("freshChatUrl").getAsString().replaceFirst("^/", ""));
            return s.ok(config);
        });

        // Tickets and call-backs answer with the record itself (no envelope); a bad request is a
        // 400, which the app reports from the error body.
        s.route("POST", "/pauth/customerhelp/helpRequest", call -> {
            JsonObject b = call.json();
            String mobile = str(b, "mobileNumber").replaceAll("\\D", "");
            if (str(b, "category").isEmpty() || str(b, "subCategory").isEmpty()) {
                call.status = 400;
                return s.error("INVALID_CATEGORY", "Choose what you need help with");
            }
            if (mobile.length() < 10) {
                call.status = 400;
                return s.error("INVALID_MOBILE", "Enter a valid 10 digit mobile number");
            }
            JsonObject ticket = b.deepCopy();
            ticket.addProperty("complainId", "CMP-" + (1001 + h.getAsJsonArray("tickets").size()));
            ticket.addProperty("complainStatus", "OPEN");
            ticket.addProperty("createdDate", now());
            String user = CommonRoutes.user(s, call);
            if (user != null) {
                ticket.addProperty("userId", user);
            }
            h.getAsJsonArray("tickets").add(ticket);
            return ticket;
        });

        s.route("POST", "/pauth/customerhelp/helpIvrRequest", call -> {
            JsonObject b = call.json();
            if (str(b, "mobileNumber").replaceAll("\\D", "").length() < 10) {
                call.status = 400;
                return s.error("INVALID_MOBILE", "Enter a valid 10 digit mobile number");
            }
            JsonObject request = b.deepCopy();
            request.addProperty("complainId", "IVR-" + (1001 + h.getAsJsonArray("callbacks").size()));
            request.addProperty("complainStatus", "CALLBACK_REQUESTED");
            request.addProperty("createdDate", now());
            h.getAsJsonArray("callbacks").add(request);
            return request;
        });

        s.route("GET", "/pauth/customerhelp/freshChat", call -> freshchat(s, h, call.query("orgId", "")));

        s.route("POST", "/pauth/customerhelp/freshChat", call -> {
            String orgId = call.query("orgId", "");
            String restoreId = call.query("restoreId", "");
            if (orgId.isEmpty() || restoreId.isEmpty()) {
                return s.error("INVALID_REQUEST", "orgId and restoreId are needed");
            }
            h.getAsJsonObject("restoreIds").addProperty(orgId, restoreId);
            return freshchat(s, h, orgId);
        });

        // The support chat (Freshchat's conversation, the help config's chat link): the
        // conversation a restore id keeps, which opens with the support channel's greeting; the
        // user's messages are added to it for the support team.
        s.route("GET", "/chat", call -> s.ok(conversation(h, call.query("restoreId", ""))));
        s.route("POST", "/chat", call -> {
            String text = str(call.json(), "text").trim();
            if (text.isEmpty()) {
                return s.error("EMPTY_MESSAGE", "Type a message");
            }
            JsonObject message = new JsonObject();
            message.addProperty("from", "user");
            message.addProperty("text", text);
            message.addProperty("createdDate", now());
            JsonArray messages = conversation(h, call.query("restoreId", ""));
            messages.add(message);
            return s.ok(messages);
        });

        s.route("POST", "/http-bind", call -> new StubServer.Raw(
                bosh(s, h, call.text()).getBytes(StandardCharsets.UTF_8), "text/xml; charset=utf-8"));
    }

    private static JsonObject freshchat(StubServer s, JsonObject h, String orgId) {
        JsonObject data = new JsonObject();
        data.addProperty("orgId", orgId);
        JsonElement restoreId = h.getAsJsonObject("restoreIds").get(orgId);
        data.add("restoreId", restoreId);
        return s.ok(data);
    }

    private static JsonArray conversation(JsonObject h, String restoreId) {
        JsonObject all = h.getAsJsonObject("conversations");
        if (!all.has(restoreId)) {
            JsonObject greeting = new JsonObject();
            greeting.addProperty("from", "support");
            greeting.addProperty("text", str(h, "chatGreeting"));
            greeting.addProperty("createdDate", now());
            JsonArray messages = new JsonArray();
            messages.add(greeting);
            all.add(restoreId, messages);
        }
        return all.getAsJsonArray(restoreId);
    }

    /** One BOSH request: its body element in, the answering body element out. */
    private static String bosh(StubServer s, JsonObject h, String request) throws InterruptedException {
        Matcher m = BODY.matcher(request.trim());
        if (!m.find()) {
            return body(null, "type='terminate' condition='bad-request'", "");
        }
        String attrs = m.group(1);
        String payload = m.group(3) == null ? "" : m.group(3);
        String sid = attr(attrs, "sid");
        if (sid == null) {
            sid = UUID.randomUUID().toString();
            sessions.put(sid, new Session());
            return body(null, "sid='" + sid + "' wait='30' requests='2' hold='1' ver='1.6' from='" + DOMAIN
                    + "' xmpp:version='1.0' xmlns:xmpp='urn:xmpp:xbosh' xmlns:stream='http://etherx.jabber.org/streams'",
                    "<stream:features><mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>"
                            + "<mechanism>PLAIN</mechanism></mechanisms></stream:features>");
        }
        Session session = sessions.get(sid);
        if (session == null) {
            return body(null, "type='terminate' condition='item-not-found'", "");
        }
        if ("terminate".equals(attr(attrs, "type"))) {
            sessions.remove(sid);
            s.state.notifyAll();
            return body(sid, "type='terminate'", "");
        }
        if (payload.contains("<auth")) {
            session.user = signIn(s, payload);
            return body(sid, "", session.user != null ? "<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>"
                    : "<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
        }
        if (session.user == null) {
            return body(sid, "type='terminate' condition='policy-violation'", "");
        }
        if ("true".equals(attr(attrs, "xmpp:restart"))) {
            return body(sid, "xmlns:stream='http://etherx.jabber.org/streams'",
                    "<stream:features><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></stream:features>");
        }
        if (payload.contains("<bind")) {
            return body(sid, "", "<iq type='result' id='" + attr(payload, "id") + "'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>"
                    + session.user + "@" + DOMAIN + "/app</jid></bind></iq>");
        }
        Matcher messages = MESSAGE.matcher(payload);
        while (messages.find()) {
            String stanza = messages.group();
            String to = attr(stanza, "to");
            deliver(s, h, to == null ? "" : to.replaceAll("@.*", ""),
                    stanza.replaceFirst("<message", "<message from='" + session.user + "@" + DOMAIN + "'"));
        }
        if (payload.contains("<presence") && !payload.contains("unavailable")) {
            session.online = true;
            JsonArray offline = h.getAsJsonArray("offlineMessages");
            for (int i = 0; i < offline.size(); ) {
                JsonObject held = offline.get(i).getAsJsonObject();
                if (session.user.equals(held.get("to").getAsString())) {
                    offline.remove(i);
                    session.inbox.add(stanza(held.get("from").getAsString(), session.user, held.get("body").getAsString()));
                } else {
                    i++;
                }
            }
        }
        // An empty request is held until a stanza arrives or 30 s pass. Handlers run holding the
        // server's state lock, and wait() lets it go meanwhile, so other calls go on.
        long end = System.currentTimeMillis() + 30000;
        while (payload.isEmpty() && session.inbox.isEmpty() && sessions.containsKey(sid)
                && System.currentTimeMillis() < end) {
            s.state.wait(Math.max(1, end - System.currentTimeMillis()));
        }
        StringBuilder out = new StringBuilder();
        for (String next; (next = session.inbox.poll()) != null; ) {
            out.append(next);
        }
        return body(sid, "", out.toString());
    }

    /** The user of a SASL PLAIN auth whose password is a current access token of that user's org. */
    private static String signIn(StubServer s, String payload) {
        String encoded = payload.replaceAll("(?s).*<auth[^>]*>(.*)</auth>.*", "$1").trim();
        String[] parts = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8).split("\u0000", -1);
        if (parts.length != 3) {
            return null;
        }
        String user = parts[1];
        String token = parts[2];
        JsonObject users = s.section("onboarding").has("users") ? s.section("onboarding").getAsJsonObject("users") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.section("sessions").entrySet()) {
            JsonObject session = e.getValue().getAsJsonObject();
            JsonObject profile = users.getAsJsonObject(session.get("userId").getAsString());
            if (token.equals(session.get("accessToken").getAsString()) && profile != null
                    && user.equals(str(profile, "orgId"))) {
                return user;
            }
        }
        return null;
    }

    /** Hands a message to the user's open session, or holds it until the user comes online. */
    private static void deliver(StubServer s, JsonObject h, String user, String stanza) {
        for (Session session : sessions.values()) {
            if (user.equals(session.user) && session.online) {
                session.inbox.add(stanza);
                s.state.notifyAll();
                return;
            }
        }
        JsonObject held = new JsonObject();
        held.addProperty("to", user);
        held.addProperty("from", attr(stanza, "from"));
        held.addProperty("body", stanza.replaceAll("(?s).*<body>(.*)</body>.*", "$1"));
        h.getAsJsonArray("offlineMessages").add(held);
    }

    private static String stanza(String from, String user, String text) {
        return "<message type='chat' id='" + UUID.randomUUID() + "' from='" + from + "' to='" + user + "@" + DOMAIN
                + "/app'><body>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</body></message>";
    }

    private static String body(String sid, String attrs, String content) {
        return "<body xmlns='" + BOSH + "'" + (sid == null ? "" : " sid='" + sid + "'") + " " + attrs + ">" + content + "</body>";
    }

    private static String attr(String xml, String name) {
        Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "=['\"]([^'\"]*)['\"]").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }
}
