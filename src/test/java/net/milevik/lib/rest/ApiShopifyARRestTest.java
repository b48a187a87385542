/*
 * Starts a local HTTP server for each test; it looks up its answer by request path in answers and
 * records every request it gets. Each Rest call is built with an IRepoParametro pointing at that
 * server's port and a proxy IRepoSession backed by a plain map, so stored data can be read back by
 * key. Callbacks are gathered in outcome, alerts and finishes, and await pumps the main looper
 * until the finish callback fires. The tests then check how status codes and bodies are routed,
 * the headers sent, and the token refresh that comes before a Bearer call.
 */
package net.milevik.lib.rest;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Looper;

import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.dtos.setting.AliasResult;
import net.milevik.lib.dtos.AlertMessage;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.repository.rest.setting.Impl.GetAliasRest;

/**
 * How ApiShopifyARRest (through GetAliasRest, Basic auth) and ApiShopifyAuthARRest (through
 * InfoAccountRest, Bearer) route the backend's answers, over the app's own ApiClient against an
 * HTTP server on 127.0.0.1. The base URL reaches the Rest classes through IRepoParametro, the
 * same seam RepoParametro fills from the url_base resource.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiShopifyARRestTest {

    /** One answer of the local server: status, content type, body. */
    private static final class Answer {
        final int status;
        final String contentType;
        final String body;

        Answer(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** What the server received. */
    private static final class Received {
        final String path;
        final String authorization;
        final String contentType;
        final String body;

        /**
         * getFirst yields null when a header is absent, which the refresh test relies on for
         * Authorization.
         */
        Received(HttpExchange exchange, String body) {
            this.path = exchange.getRequestURI().getPath();
            this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            this.body = body;
        }
    }

    /**
     * Content type with charset for every JSON answer; the request side is checked against bare
     * application/json.
     */
    private static final String JSON = "application/json; charset=utf-8";
    private static final String ALIAS = "/api/v1.0/info/alias";
    private static final String TOKEN = "/api/identity/v1/web/token";
    private static final String INFO = "/api/v1.0/account/get/info";

    /**
     * Keyed by request path. Concurrent because the server thread reads it while the test thread
     * writes.
     */
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, Object> session = new HashMap<>();
    private final List<String> outcome = new CopyOnWriteArrayList<>();
    private final List<AlertMessage> alerts = new CopyOnWriteArrayList<>();
    /**
     * Counts finish callbacks across all calls of a test; it is not reset between them.
     */
    private final AtomicInteger finishes = new AtomicInteger();
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; the tests read it back with
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read before answering so the refresh test can check the form fields.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(new Received(exchange, body));
            // Looked up per request, so a test can change the answer between two calls to the same
            // path, as the status-code test does.
            Answer answer = answers.getOrDefault(exchange.getRequestURI().getPath(), new Answer(404, "text/plain", "no"));
            byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer.contentType);
            // The length is the byte count of the UTF-8 body, not the character count, so
            // non-ASCII text is framed correctly.
            exchange.sendResponseHeaders(answer.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private IRepoParametro parametro(int port) {
        return new IRepoParametro() {
            @Override
            public String getUrlBase() {
                return "http://127.0.0.1:" + port + "/";
            }

            // The Basic header checked in the first test is these user and password values joined
            // by a colon, then Base64.
            @Override
            public String getUserAuth() {
                return "app";
            }

            @Override
            public String getPasswordAuth() {
                return "secret";
            }
        };
    }

    /** Session held in memory: setX stores, getX reads back. */
    private IRepoSession repoSession() {
        // Any method that is neither a getter nor a setter throws, so a Rest class calling another
        // IRepoSession method shows up as a test error.
        return (IRepoSession) Proxy.newProxyInstance(IRepoSession.class.getClassLoader(), new Class<?>[]{IRepoSession.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.startsWith("set")) {
                        // Only the first argument is stored, under the name after set; a getter
                        // for a key never set returns null.
                        session.put(name.substring(3), args[0]);
                        return null;
                    }
                    if (name.startsWith("get")) return session.get(name.substring(3));
                    throw new UnsupportedOperationException(name);
                });
    }

    /** Runs the main looper, where the callbacks arrive, until the call has finished. */
    private static void await(CountDownLatch finished) throws InterruptedException {
        // Gives each call ten seconds; the assertion below fails the test if the finish callback
        // never came in that time.
        long end = System.currentTimeMillis() + 10000;
        while (finished.getCount() > 0 && System.currentTimeMillis() < end) {
            // Idling the main looper runs any callbacks posted to it so far; the short sleep gives
            // the HTTP thread time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, finished.getCount());
    }

    /** Runs the GetAliasRest call and waits for its finish, recording which route it took. */
    private void getAlias(int port) throws InterruptedException {
        // A fresh latch and Rest object per call, so one test can run several calls in a row on
        // the same recorders.
        CountDownLatch finished = new CountDownLatch(1);
        GetAliasRest rest = new GetAliasRest(context, parametro(port), repoSession());
        // Each route adds one entry to outcome, so the lists asserted later show both which
        // callback fired and that only one did.
        rest.setiSuccessCallback((code, response, type) -> outcome.add("success " + code));
        rest.setiErrorLogicoCallback((code, title, messages) -> {
            outcome.add("errorLogico " + code + " " + title);
            alerts.addAll(messages);
        });
        rest.setiFailureCallback(() -> outcome.add("failure"));
        rest.setiFinishCallback(() -> {
            finishes.incrementAndGet();
            finished.countDown();
        });
        rest.get();
        await(finished);
    }

    @Test
    public void successStoresTheDataAndLogicalErrorsBecomeAlerts() throws InterruptedException {
        // A 200 whose code is 0 takes the success route, and its data is stored in the session
        // under AliasResult.
        answers.put(ALIAS, new Answer(200, JSON, "{\"code\":0,\"type\":\"Success\",\"message\":\"\",\"errors\":[],"
                + "\"data\":{\"otherKey\":\"99\",\"elements\":[{\"id\":\"1\",\"descript\":\"Casa\"},{\"id\":\"99\",\"descript\":\"Otro\"}]}}"));
        getAlias(server.getAddress().getPort());

        assertEquals(List.of("success 0"), outcome);
        AliasResult stored = (AliasResult) session.get("AliasResult");
        assertEquals("99", stored.getOtherKey());
        assertEquals("Casa", stored.getElements().get(0).getDescript());
        Received request = received.get(0);
        assertEquals(ALIAS, request.path);
        // Basic auth is the Base64 of the user and password from parametro.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("app:secret".getBytes(StandardCharsets.UTF_8)), request.authorization);
        // Exact match: the request Content-Type carries no charset.
        assertEquals("application/json", request.contentType);

        // A 200 whose code is not 0 is a logical error: one alert per server error, data untouched.
        outcome.clear();
        session.clear();
        answers.put(ALIAS, new Answer(200, JSON, "{\"code\":2,\"type\":\"Error\",\"data\":null,"
                + "\"errors\":[{\"message\":\"Sin alias\",\"Message\":\"Sin alias\"}]}"));
        getAlias(server.getAddress().getPort());

        // The title passed to the logical-error callback is Aviso, not the server's type field.
        assertEquals(List.of("errorLogico 2 Aviso"), outcome);
        assertEquals(1, alerts.size());
        assertEquals("Sin alias", alerts.get(0).getMessage());
        // On a 200 the alert id is the response code, 2 here; for the 400 below it is 0.
        assertEquals(2, alerts.get(0).getMessageId());
        assertNull(session.get("AliasResult"));
    }

    @Test
    public void jsonBodiesOf400And401AreLogicalErrorsAnythingElseIsAFailure() throws Exception {
        int port = server.getAddress().getPort();
        // A 400 or 401 with a JSON body goes to errorLogico, with the body's code as the code.
        answers.put(ALIAS, new Answer(400, JSON, "{\"code\":1,\"errors\":[{\"message\":\"Datos incorrectos\",\"Message\":\"Datos incorrectos\"}]}"));
        getAlias(port);
        answers.put(ALIAS, new Answer(401, JSON, "{\"code\":3,\"errors\":[{\"message\":\"Sesion vencida\",\"Message\":\"Sesion vencida\"}]}"));
        getAlias(port);
        assertEquals(List.of("errorLogico 1 Aviso", "errorLogico 3 Aviso"), outcome);
        assertEquals("Datos incorrectos", alerts.get(0).getMessage());
        // Unlike the 200 case, the alert id here is 0, not the body code 1.
        assertEquals(0, alerts.get(0).getMessageId());

        outcome.clear();
        // A 500 is a failure even with a JSON body.
        answers.put(ALIAS, new Answer(500, JSON, "{\"code\":1,\"errors\":[]}"));
        getAlias(port);
        // A 401 whose body is not JSON is a failure, unlike the JSON 401 above.
        answers.put(ALIAS, new Answer(401, "text/html", "<html>401</html>"));
        getAlias(port);
        int closedPort;
        // Binds a free port and closes it at once, so the next call finds nothing listening there
        // and cannot connect.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        getAlias(closedPort);
        assertEquals(List.of("failure", "failure", "failure"), outcome);
        // Each of the five calls finished once, the non-JSON answer too.
        assertEquals(5, finishes.get());
    }

    @Test
    public void expiredTokenIsRefreshedThenTheCallGoesOutWithTheNewBearer() throws InterruptedException {
        // The stored identity expired yesterday, so the call must refresh the token before asking
        // for the account.
        IdentityDto expired = new IdentityDto();
        expired.setAccess_token("old-access");
        expired.setRefresh_token("old-refresh");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        expired.setExpireDate(yesterday.getTime());
        // Stored under Identity, the key that getIdentity reads through the proxy.
        session.put("Identity", expired);
        answers.put(TOKEN, new Answer(200, JSON, "{\"access_token\":\"new-access\",\"refresh_token\":\"new-refresh\","
                + "\"token_type\":\"bearer\",\"expires_in\":3600}"));
        answers.put(INFO, new Answer(200, JSON, "{\"code\":0,\"type\":\"Success\",\"errors\":[],"
                + "\"data\":{\"email\":\"ana@example.com\",\"fechaNacimiento\":\"1990-05-01T10:30:00.000-04:00\"}}"));

        CountDownLatch finished = new CountDownLatch(1);
        InfoAccountRest rest = new InfoAccountRest(context, parametro(server.getAddress().getPort()), repoSession());
        rest.setiSuccessCallback((code, response, type) -> outcome.add("success " + code));
        rest.setiFinishCallback(finished::countDown);
        rest.info();
        await(finished);

        assertEquals(List.of("success 0"), outcome);
        Received refresh = received.get(0);
        assertEquals(TOKEN, refresh.path);
        // The refresh is a form post carrying the old refresh token and the grant type, sent with
        // no Authorization header.
        assertTrue(refresh.body.contains("refresh_token=old-refresh"));
        assertTrue(refresh.body.contains("grant_type=refresh_token"));
        assertTrue(refresh.contentType.startsWith("application/x-www-form-urlencoded"));
        assertNull(refresh.authorization);
        Received info = received.get(1);
        assertEquals(INFO, info.path);
        // The account request uses the access token returned by the refresh, not the expired one.
        assertEquals("Bearer new-access", info.authorization);

        assertEquals("new-access", ((IdentityDto) session.get("Identity")).getAccess_token());
        AccountDto account = (AccountDto) session.get("Account");
        assertNotNull(account);
        assertEquals("ana@example.com", account.getEmail());
        // Dates are read as the backend writes them: the wall-clock time sent.
        assertEquals("1990-05-01 10:30", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(account.getFechaNacimiento()));
    }
}
