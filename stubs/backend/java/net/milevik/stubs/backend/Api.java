/*
 * Stand-in for the shop's backend, which can't be had here: the api/... endpoints the app calls
 * (catalog, home, settings, remote strings, identity, account, addresses, loyalty, discounts,
 * orders, payment, tracking, device). Each handler returns the envelope's data (BackendServer wraps
 * it) or fails with the envelope code and message the app shows. Request keys are read leniently:
 * several of the app's request classes are known only by the order of their values.
 */
package net.milevik.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.milevik.stubs.backend.BackendServer.Auth;
import net.milevik.stubs.backend.BackendServer.Fail;
import net.milevik.stubs.backend.BackendServer.OAuthFail;
import net.milevik.stubs.backend.BackendServer.Req;
import net.milevik.stubs.backend.Store.Account;
import net.milevik.stubs.backend.Store.Address;
import net.milevik.stubs.backend.Store.Member;
import net.milevik.stubs.backend.Store.Order;
import net.milevik.stubs.backend.Store.Product;
import net.milevik.stubs.backend.Store.ProductCollection;

import static net.milevik.stubs.backend.Json.o;

final class Api {
    private final Store s;

    Api(Store s) {
        this.s = s;
    }

    void register(BackendServer b) {
        Auth B = Auth.BASIC, T = Auth.BEARER;
        // catalog
        b.route("POST", "api/v1/mobile/catalog/product/buscar", B, this::search);
        b.route("POST", "api/v1/mobile/catalog/product/collection/products", B, this::collectionProducts);
        b.route("POST", "api/v2.0/mobile/catalog/product/availability/sucursal", B, this::availability);
        b.route("GET", "api/v1.0/mobile/catalog/product/product/Recommendations/{id}", B, this::recommendations);
        b.route("GET", "api/v1.0/mobile/catalog/product/product/{id}", B, r -> s.detail(product(r.path("id"))));
        b.route("GET", "api/v1.0/mobile/catalog/product/byhandle/{handle}", B, r -> s.detail(product(r.path("handle"))));
        b.route("GET", "api/v1.0/mobile/catalog/product/catalog", B, r -> o("menu", s.catalog));
        b.route("GET", "api/v1.0/mobile/catalog/product/collection/tags/{id}", B, this::collectionTags);
        b.route("GET", "api/v1.0/setting/getcollectioninfo/{collection}", B, r -> collectionInfo(collection(r.path("collection"))));
        b.route("POST", "api/v1.0/mobile/catalog/product/collection/get/info", B, this::collectionInfoPost);
        // home
        b.route("GET", "api/v1.0/setting/homebysection", B, r -> o("sections", s.home.get("sections")));
        b.route("GET", "api/v1.0/setting/getmenu/{handle}", B, r -> o("menu", s.menu(r.path("handle"))));
        // settings, location, remote strings
        b.route("GET", "api/v1/info/setting/city", B, r -> s.cities.stream()
                .map(c -> o("code", c.code, "description", c.description, "latitud", c.latitud, "longitud", c.longitud))
                .collect(Collectors.toList()));
        b.route("GET", "api/v1.0/info/sucursales", B, r -> s.branches.stream().map(s::branch).collect(Collectors.toList()));
        b.route("GET", "api/v1.0/info/setting/general", B, r -> s.settings);
        b.route("GET", "api/v1.0/info/alias", B, r -> s.alias);
        b.route("GET", "api/v1.0/location/filter", B, r -> s.locationFilters);
        b.route("GET", "api/v1.0/setting/policy/{type}", B, r -> policy(r.path("type")));
        b.route("GET", "api/v1.0/setting/policies", B, r -> s.policies);
        b.route("POST", "api/v1.0/remotestring/{application}/lasts", B, this::remoteStrings);
        // identity and account
        b.route("POST", "api/identity/v1/web/token", Auth.TOKEN, this::token);
        b.route("POST", "api/v1.0/account/login/external/provider", B, this::externalLogin);
        b.route("POST", "api/v1.0/account/create", B, this::createAccount);
        b.route("POST", "api/v1.0/account/recover", B, this::recover);
        b.route("GET", "api/v1.0/account/get/info", T, r -> s.account(r.account));
        b.route("POST", "api/v1.0/account/update", T, this::updateAccount);
        b.route("POST", "api/v1.0/account/changepassword", T, this::changePassword);
        b.route("POST", "api/v1.0/account/attach", T, this::attach);
        b.route("POST", "api/v2.0/account/vinculate", B, this::vinculate);
        b.route("POST", "api/v1.0/account/farmaclub/edit", B, this::editMember);
        b.route("POST", "api/v1.0/account/summary/points", T, this::points);
        // addresses
        b.route("GET", "api/v1.0/account/address/get", T, r -> s.addresses(r.account));
        b.route("POST", "api/v1.0/account/address/upsert", T, this::upsertAddress);
        b.route("PUT", "api/v1.0/account/address/mark_as_default/{id}", T, this::markDefault);
        b.route("POST", "api/v1.0/account/address/delete", T, this::deleteAddress);
        // cart, checkout, discounts
        b.route("GET", "api/v2.0/order/shipping/rates/{ciudad}", B, this::rates);
        b.route("POST", "api/v2.0/order/validate/cobertura", B, this::coverage);
        b.route("GET", "api/v2.0/pagotipo/simple", B, r -> s.paymentTypes);
        b.route("GET", "api/v1.0/pagotipo/banco", B, r -> s.banks);
        b.route("GET", "api/v1.0/sin/TipoDocumentoIdentidad/GetAll", B, r -> s.documentTypes);
        b.route("POST", "api/v2.0/descuento/calcular", B, this::autoDiscount);
        b.route("POST", "api/v1.0/descuento/calcular", B, this::autoDiscount);
        b.route("PUT", "api/v1.0/descuento/apply/v2/{code}", B, this::applyCode);
        b.route("POST", "api/v1.0/descuento/farmaclub/create/codediscount", B, this::farmaclubCode);
        b.route("POST", "api/v2.0/order/create", B, this::createOrder);
        b.route("POST", "api/v2.0/order/create/sfe", B, this::createOrder);
        b.route("POST", "api/v1.0/order/time_to_complete", B, this::timeToComplete);
        // orders, tracking, payment
        b.route("GET", "api/v2.0/account/orders/pendings", T, this::pendings);
        b.route("GET", "api/v1.0/account/orders/pending/{id}", T, this::pending);
        b.route("POST", "api/v2.0/account/orders", T, this::orders);
        b.route("GET", "api/v2.0/account/order/tracking/{orderId}", T, this::tracking);
        b.route("GET", "api/v1.0/order/shipping/info/{info}", B, r -> s.tracking(order(r.path("info"))));
        b.route("GET", "api/v1.0/order/fetch/coordinates/{dispatchId}", B, r -> s.moveDriver(order(r.path("dispatchId"))));
        b.route("GET", "api/v2.0/order/pay/qr/{orderId}", B, this::payQr);
        b.route("GET", "api/v2.0/order/payment/verify/{orderId}", B, r -> o("success", "paid".equals(order(r.path("orderId")).financialStatus)));
        // device
        b.route("POST", "api/v1.0/vanir/device", B, this::device);
    }

    // ---- lookups that fail the way the app expects

    private Product product(String key) {
        Product p = s.product(key);
        if (p == null) throw new Fail(1, "El producto " + key + " no existe o ya no está disponible.");
        return p;
    }

    private ProductCollection collection(String handle) {
        ProductCollection c = s.collection(handle);
        if (c == null) throw new Fail(1, "La colección " + handle + " no existe.");
        return c;
    }

    private Order order(String key) {
        Order o = s.order(key);
        if (o == null) throw new Fail(1, "No se encontró el pedido " + key + ".");
        return o;
    }

    private Order ownOrder(Req r, String key) {
        Order o = s.order(key);
        if (o == null || !o.customerId.equals(r.account.customerId)) throw new Fail(1, "No se encontró el pedido " + key + ".");
        return o;
    }

    private static int intOf(double v, int def) {
        return v > 0 ? (int) v : def;
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a)
            if (e.isJsonPrimitive()) l.add(e.getAsString());
        return l;
    }

    // ---- catalog

    private Object search(Req r) {
        Json.Body b = r.json();
        String text = b.str(0, "text", "q", "criteria", "texto", "search", "query");
        return s.page(s.search(text), intOf(b.num(1, 1, "page", "pagina"), 1), intOf(b.num(2, 50, "count", "size", "limit"), 50));
    }

    private Object collectionProducts(Req r) {
        Json.Body b = r.json();
        String handle = b.str(0, "cid", "handle", "collection", "collectionHandle", "handleId");
        List<String> filters = strings(b.array("filters", "tags", "filter"));
        return s.page(s.byCollection(handle, filters), intOf(b.num(1, 1, "page", "pagina"), 1), intOf(b.num(2, 50, "count", "size", "limit"), 50));
    }

    /** One entry per branch; hayMedicamento says whether that branch has the product in stock. */
    private Object availability(Req r) {
        Product p = s.product(r.json().str(0, "handleId", "handle", "sku"));
        List<JsonObject> out = new ArrayList<>();
        for (Store.Branch br : s.branches) {
            boolean has = p != null && p.stock.getOrDefault(br.codigo, 0) > 0;
            JsonObject j = s.branch(br);
            j.addProperty("hayMedicamento", has ? "SI" : "NO");
            j.addProperty("hayMedicamentoBool", has);
            out.add(j);
        }
        return out;
    }

    private Object recommendations(Req r) {
        Product p = s.product(r.path("id"));
        return p == null ? new ArrayList<>() : s.recommendations(p).stream().map(s::recommendation).collect(Collectors.toList());
    }

    private Object collectionTags(Req r) {
        ProductCollection c = s.collection(r.path("id"));
        return c != null ? s.tags(c) : o("collection_handle", r.path("id"), "tags", new JsonArray());
    }

    private static JsonObject collectionInfo(ProductCollection c) {
        return o("handle", c.handle, "title", c.title);
    }

    /** By title, else a collection holding the product, else null data. */
    private Object collectionInfoPost(Req r) {
        Json.Body b = r.json();
        String title = b.str(0, "tituloColeccion", "title"), productId = b.str(1, "productId", "idProducto");
        for (ProductCollection c : s.collections)
            if (title != null && Json.norm(c.title).equals(Json.norm(title.trim()))) return collectionInfo(c);
        Product p = s.product(productId);
        for (ProductCollection c : s.collections)
            if (p != null && c.products.contains(p.id)) return collectionInfo(c);
        return null;
    }

    private Object policy(String type) {
        for (JsonElement e : s.policies)
            if (e.getAsJsonObject().get("type").getAsString().equalsIgnoreCase(type)) return e;
        throw new Fail(1, "No existe la política " + type + ".");
    }

    /** Strings edited after the date in the body (all of them if it is missing or unreadable). */
    private Object remoteStrings(Req r) {
        Date since = Json.parseDate(r.raw());
        JsonArray out = new JsonArray();
        for (JsonElement e : s.remoteStrings) {
            Date edited = Json.parseDate(e.getAsJsonObject().get("editDate"));
            if (since == null || edited.after(since)) out.add(e);
        }
        return out;
    }

    // ---- identity

    /** OAuth-style token endpoint (form in, bare IdentityDto out; 400 {error, error_description} on failure). */
    private Object token(Req r) {
        Map<String, String> f = r.form();
        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            Account a = s.accountByEmail(f.get("username"));
            if (a == null || !s.checkPassword(a, f.get("password")))
                throw new OAuthFail("invalid_grant", "El correo electrónico o la contraseña son incorrectos.");
            return s.issueTokens(a);
        }
        if (grant.equals("refresh_token")) {
            Account a = s.useRefreshToken(f.get("refresh_token"));
            if (a == null) throw new OAuthFail("invalid_grant", "Su sesión ha caducado. Inicie sesión nuevamente.");
            return s.issueTokens(a);
        }
        throw new OAuthFail("unsupported_grant_type", "Tipo de autorización no soportado: " + grant);
    }

    /** Values in order: provider, provider token, provider user id, name, last name, email (may be absent). */
    private Object externalLogin(Req r) {
        Json.Body b = r.json();
        String provider = b.str(0, "provider", "proveedor", "provedor");
        String externalId = b.str(2);
        String email = b.find(v -> v.contains("@"));
        if ((email == null || email.isBlank()) && (externalId == null || externalId.isBlank()))
            throw new OAuthFail("invalid_request", "No se pudo validar la cuenta con " + provider + ".");
        Account a = email != null ? s.accountByEmail(email) : null;
        if (a == null)
            for (Account x : s.accounts)
                if (externalId != null && externalId.equals(x.loginExternalId) && String.valueOf(provider).equalsIgnoreCase(x.loginExternalProvider)) a = x;
        String name = b.str(3), lastName = b.str(4);
        if (a == null) a = s.newAccount(email == null ? "" : email, name, lastName == null || lastName.contains("@") ? "" : lastName, "");
        a.loginExternalProvider = provider;
        a.loginExternalId = externalId;
        return o("user", s.account(a), "token", s.issueTokens(a));
    }

    /** RegisterAccountParam: firstName, lastName, phone, email, password, confirmPassword, each read by its name. */
    private Object createAccount(Req r) {
        Json.Body b = r.json();
        String email = b.str("email");
        String first = b.str("firstName"), last = b.str("lastName"), phone = b.str("phone");
        String password = b.str("password"), confirm = b.str("confirmPassword");
        if (email == null || !email.contains("@")) throw new Fail(1, "Ingrese un correo electrónico válido.");
        if (s.accountByEmail(email) != null) throw new Fail(1, "Ya existe una cuenta registrada con el correo " + email + ".");
        if (password == null || password.length() < 8) throw new Fail(1, "La contraseña debe tener como mínimo 8 caracteres.");
        if (confirm != null && !confirm.equals(password)) throw new Fail(1, "La confirmación no coincide con la contraseña.");
        Account a = s.newAccount(email, first, last, phone);
        s.setPassword(a, password);
        return new JsonObject();
    }

    /** The phone among the values at the given positions or phone/email keys: the one without '@'. */
    private static String otherThanEmail(Json.Body b, int... positions) {
        List<JsonElement> candidates = new ArrayList<>();
        candidates.add(b.get("phone", "telefono", "celular", "movil"));
        candidates.add(b.get("email", "correo"));
        for (int p : positions) candidates.add(b.at(p));
        for (JsonElement e : candidates)
            if (e != null && e.isJsonPrimitive() && !e.getAsString().contains("@") && !e.getAsString().isBlank()) return e.getAsString().trim();
        return "";
    }

    private Object recover(Req r) {
        String email = r.json().find(v -> v.contains("@"));
        if (email == null || s.accountByEmail(email) == null)
            throw new Fail(1, "No existe una cuenta registrada con el correo " + (email == null ? "indicado" : email) + ".");
        return new JsonObject();
    }

    /** Values in order: first name, last name, phone, email (email = the one with '@'). */
    private Object updateAccount(Req r) {
        Json.Body b = r.json();
        Account a = r.account;
        String email = b.find(v -> v.contains("@"));
        if (email == null) throw new Fail(1, "Ingrese un correo electrónico válido.");
        Account other = s.accountByEmail(email);
        if (other != null && other != a) throw new Fail(1, "El correo " + email + " ya está registrado en otra cuenta.");
        String first = b.str(0, "firstName", "nombres", "name"), last = b.str(1, "lastName", "apellidos");
        if (first != null) a.firstName = first.trim();
        if (last != null) a.lastName = last.trim();
        a.email = email.trim();
        a.phone = otherThanEmail(b, 2, 3);
        return s.account(a);
    }

    private Object changePassword(Req r) {
        Json.Body b = r.json();
        String old = b.str(0, "oldPassword", "currentPassword", "passwordOld", "actual");
        String password = b.str(1, "password", "newPassword");
        String confirm = b.str(2, "confirmPassword", "passwordConfirm", "confirm");
        if (!s.checkPassword(r.account, old)) throw new Fail(1, "La contraseña actual no es correcta.");
        if (password == null || password.length() < 8) throw new Fail(1, "La nueva contraseña debe tener como mínimo 8 caracteres.");
        if (confirm != null && !confirm.equals(password)) throw new Fail(1, "La confirmación no coincide con la nueva contraseña.");
        s.setPassword(r.account, password);
        return new JsonObject();
    }

    // ---- loyalty (Farmaclub)

    /** Values: the member's idMilevik and document number. */
    private Object attach(Req r) {
        Member m = null;
        for (String v : r.json().strings())
            if (m == null) m = s.member(v);
        if (m == null) throw new Fail(1, "No se encontró el socio Farmaclub.");
        Account a = r.account;
        if (m.linkedCustomerId != null && !m.linkedCustomerId.equals(a.customerId))
            throw new Fail(1, "Este socio Farmaclub ya está vinculado a otra cuenta.");
        for (Member x : s.members)
            if (a.customerId.equals(x.linkedCustomerId)) x.linkedCustomerId = null;
        m.linkedCustomerId = a.customerId;
        a.erpMilevikId = m.idMilevik;
        a.erpClienteId = null;
        a.erpGrupoId = null;
        a.documentoIdentidad = m.cedula;
        return true;
    }

    /**
     * Member by the document number typed by the user; an unknown document fails. Values in order:
     * first name, last name, email, phone, document number, customerId, erpMilevikId.
     */
    private Object vinculate(Req r) {
        Json.Body b = r.json();
        List<String> values = b.strings();
        Member m = null;
        for (Member x : s.members)
            if (values.contains(x.cedula)) m = x;
        if (m != null) {
            if (m.linkedCustomerId != null && !values.contains(m.linkedCustomerId))
                throw new Fail(1, "El documento " + m.cedula + " ya está vinculado a otra cuenta.");
            return s.member(m);
        }
        String doc = b.get("cedula", "documentoIdentidad", "numeroDocumento", "nroDocumento", "documento", "ci", "dni") != null
                ? b.str("cedula", "documentoIdentidad", "numeroDocumento", "nroDocumento", "documento", "ci", "dni") : b.str(4);
        if (doc == null || doc.isBlank()) throw new Fail(1, "Ingrese su número de documento de identidad.");
        throw new Fail(1, "No se encontró un socio Farmaclub con el documento " + doc.trim() + ".");
    }

    /** Values in order: idMilevik, first name, last name, email, phone. */
    private Object editMember(Req r) {
        Json.Body b = r.json();
        List<String> values = b.strings();
        Member m = null;
        for (Member x : s.members)
            if (values.contains(x.idMilevik)) m = x;
        if (m == null) throw new Fail(1, "No se encontró el socio Farmaclub.");
        if (!m.puedeEditar) throw new Fail(1, "Los datos de este socio Farmaclub no se pueden modificar.");
        String email = b.find(v -> v.contains("@"));
        List<String> rest = new ArrayList<>(values);
        rest.remove(m.idMilevik);
        rest.removeIf(v -> v.contains("@"));
        if (rest.size() > 0) m.nombres = rest.get(0);
        if (rest.size() > 1) m.apellidos = rest.get(1);
        if (rest.size() > 2) m.celular = rest.get(2);
        if (email != null) m.email = email;
        return true;
    }

    /** Points ledger of the member linked to the token's account, newest first. */
    private Object points(Req r) {
        String erp = r.account.erpMilevikId;
        Member m = erp == null || erp.isEmpty() ? null : s.member(erp);
        if (m == null) throw new Fail(1, "Su cuenta no está vinculada a Farmaclub.");
        List<JsonObject> detail = m.ledger.stream()
                .sorted(Comparator.comparing((Store.Entry e) -> e.fecha).reversed())
                .map(e -> o("fecha", e.fecha, "puntosGanados", e.ganados, "puntosCobrados", e.cobrados, "sucursal", e.sucursal))
                .collect(Collectors.toList());
        return o("totalExtracto", m.points(), "total", detail.size(), "detalle", detail);
    }

    // ---- addresses (each call answers the whole list)

    private Address address(Account a, long id) {
        for (Address ad : a.addresses)
            if (ad.id == id) return ad;
        throw new Fail(1, "No se encontró la dirección.");
    }

    private Object upsertAddress(Req r) {
        Json.Body b = r.json();
        Account a = r.account;
        String city = b.str("City", "ciudad");
        if (s.city(city) == null) throw new Fail(1, "Seleccione una ciudad válida.");
        String line = b.str("Address", "address1", "direccion");
        if (line == null || line.isBlank()) throw new Fail(1, "La dirección es obligatoria.");
        long id = (long) b.num(-1, 0, "Id");
        Address ad = id > 0 ? address(a, id) : s.newAddress(a);
        ad.last_name = b.str("LastName", "last_name", "alias");
        ad.phone = b.str("Phone", "telefono");
        ad.city = s.city(city).code;
        ad.address1 = line.trim();
        ad.address2 = b.str("Reference", "address2", "referencia");
        double lat = b.num(-1, 0, "Latitud", "latitude"), lng = b.num(-1, 0, "Longitud", "longitude");
        ad.latitud = lat == 0 && lng == 0 ? null : lat;
        ad.longitud = lat == 0 && lng == 0 ? null : lng;
        ad.zoom = (int) b.num(-1, 16, "Zoom");
        if (b.bool("Default", "isDefault")) s.makeDefault(a, ad);
        else if (ad.isDefault) {
            ad.isDefault = false;
            s.makeDefault(a, null);
        } else s.makeDefault(a, null);
        return s.addresses(a);
    }

    private Object markDefault(Req r) {
        long id;
        try {
            id = Long.parseLong(r.path("id"));
        } catch (NumberFormatException e) {
            throw new Fail(1, "No se encontró la dirección.");
        }
        s.makeDefault(r.account, address(r.account, id));
        return s.addresses(r.account);
    }

    private Object deleteAddress(Req r) {
        Account a = r.account;
        Address ad = address(a, (long) r.json().num(0, 0, "Id"));
        a.addresses.remove(ad);
        s.makeDefault(a, null);
        return s.addresses(a);
    }

    // ---- cart, discounts

    private Object rates(Req r) {
        Store.City c = s.city(r.path("ciudad"));
        if (c == null) throw new Fail(1, "No realizamos envíos a " + r.path("ciudad") + ".");
        return c.shippingRates;
    }

    private Object coverage(Req r) {
        Json.Body b = r.json();
        return s.covered(b.num(0, 0, "Latitud", "lat"), b.num(1, 0, "Longitud", "lng"), b.str(2, "Ciudad", "city"));
    }

    private Object autoDiscount(Req r) {
        return s.autoDiscount(s.requestLines(r.json().array("lineas", "lines", "detalle", "items")));
    }

    private Object applyCode(Req r) {
        String code = r.path("code");
        if (code == null || code.isBlank()) code = r.json().str("code", "codigo");
        return s.applyCode(code, s.requestLines(r.json().array("items", "lineas", "lines")));
    }

    /** Values: customerId, subtotal. */
    private Object farmaclubCode(Req r) {
        Json.Body b = r.json();
        String id = b.find(v -> s.accountByCustomerId(v) != null);
        Account a = id != null ? s.accountByCustomerId(id) : null;
        if (a == null) throw new Fail(1, "No se encontró la cuenta del cliente.");
        double subtotal = b.num(1, 0, "subtotal", "monto", "amount");
        if (b.get("subtotal", "monto", "amount") == null)
            for (Map.Entry<String, JsonElement> e : b.o.entrySet())
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) subtotal = e.getValue().getAsDouble();
        return s.farmaclubCode(a, subtotal);
    }

    // ---- orders

    private Object createOrder(Req r) {
        Json.Body b = r.json();
        String email = b.str("email");
        Account a = s.accountByEmail(email);
        if (a == null) throw new Fail(1, "No existe una cuenta con el correo " + email + ".");
        JsonArray lines = b.array("lines", "detail", "items");
        if (lines.size() == 0) throw new Fail(1, "El pedido no tiene productos.");
        String payCode = b.str("paymentGatewayCode");
        JsonObject payType = null;
        for (JsonElement e : s.paymentTypes)
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(payCode == null ? "" : payCode)) payType = e.getAsJsonObject();
        if (payType == null) throw new Fail(1, "Seleccione un método de pago válido.");

        List<Store.Line> orderLines = new ArrayList<>();
        for (JsonElement e : lines) {
            Json.Body l = new Json.Body(e);
            String variant = l.str(-1, "variantId", "variant_id", "idVariante", "variant");
            if (variant == null) variant = l.find(v -> s.products.stream().anyMatch(p -> v.equals(p.variantId)));
            if (variant == null) variant = l.str(0);
            Product p = s.product(variant);
            if (p == null) throw new Fail(1, "El producto " + variant + " ya no está disponible.");
            if (!p.ventaOnline) throw new Fail(1, "El producto " + p.title + " no se vende en línea.");
            Store.Line line = new Store.Line();
            line.productId = p.id;
            line.variantId = p.variantId;
            line.title = p.title;
            line.imageUrl = p.imageUrl;
            line.price = p.price;
            line.quantity = Math.max(1, (int) l.num(1, 1, "quantity", "cantidad", "qty"));
            line.discount = Json.round2(l.num(3, 0, "discountAmount", "discountAmout", "montoDescuento", "discount", "descuento"));
            orderLines.add(line);
        }

        Order o = s.newOrder(a);
        o.lines = orderLines;
        o.membershipKey = b.str("membreciaOnlineKey");
        Json.Body ship = b.obj(-1, "shippingAddress");
        o.alias = ship.str(1, "lastName", "last_name", "alias");
        o.address1 = ship.str(2, "address1", "address", "direccion");
        o.address2 = ship.str(3, "address2", "reference", "referencia");
        o.phone = ship.str(4, "phone", "telefono");
        o.city = ship.str(5, "city", "ciudad");
        Store.City city = s.city(o.city);
        o.destLat = b.num(-1, 0, "latitud");
        o.destLng = b.num(-1, 0, "longitud");
        if (o.destLat == 0 && o.destLng == 0 && city != null) {
            o.destLat = city.latitud;
            o.destLng = city.longitud;
        }
        o.branchCode = s.originFor(o.city, o.destLat, o.destLng).codigo;
        o.rateName = b.str("shippingCode");
        o.discountTitle = b.str("discountTitle");
        o.discountType = b.str("discountType");
        o.shipping = "free_shipping".equals(o.discountType) ? 0 : b.num(-1, 0, "shippingAmount");
        o.nit = b.str("nit");
        o.nombreFactura = b.str("nombreFactura");
        o.paymentCode = payType.get("code").getAsString();
        o.paymentDesc = payType.get("descript").getAsString();
        double general = Json.round2(b.num(-1, 0, "discountAmout", "discountAmount"));
        o.subtotal = Json.round2(orderLines.stream().mapToDouble(l -> l.price * l.quantity).sum());
        o.discount = general > 0 ? general : Json.round2(orderLines.stream().mapToDouble(l -> l.discount).sum());
        o.total = Json.round2(Math.max(0, o.subtotal - o.discount) + o.shipping);

        a.lastPaymentMethod = o.paymentCode;
        a.lastBankCode = b.str("bankCode");
        a.lastBankDescript = b.str("bankDescription");
        Json.Body fiscal = b.obj(-1, "facturacionInfo");
        if (fiscal.o.size() > 0) {
            a.fiscalDocumentIdentity = fiscal.str(0, "documentIdentity");
            a.fiscalDocumentIdentityTypeId = (int) fiscal.num(1, 0, "documentIdentityTypeId", "typeId");
            a.fiscalComplement = fiscal.str(3, "complement");
            a.fiscalName = fiscal.str(4, "completeName");
            a.fiscalEmail = fiscal.str(5, "email");
            a.fiscalPhone = fiscal.str(6, "phone");
        }
        if (o.discountTitle != null && o.discountTitle.toUpperCase().startsWith("FARMACLUB") && general > 0) usePoints(a, o, general);

        JsonObject result = o("orderId", String.valueOf(o.id), "orderNumber", o.name,
                "paymentWebViewHtmlResponse", null, "postUrl", null, "qrTesabizResponse", null);
        boolean card = payType.getAsJsonArray("keys").toString().contains("CARD_NUMBERS");
        if (o.paymentCode.toUpperCase().contains("QR")) {
            o.pendingPay = true;
            result.add("qrTesabizResponse", s.qr(o));
        } else if (card) {
            o.pendingPay = true;
            String postUrl = s.base + "payment/done/" + o.id;
            result.addProperty("postUrl", postUrl);
            result.addProperty("paymentWebViewHtmlResponse", Storefront.cardPage(o, postUrl));
        } else
            s.dispatch(o);
        return result;
    }

    /** A points payment: the one-time codes are used up and the points charged to the member. */
    private void usePoints(Account a, Order o, double amount) {
        Member m = a.erpMilevikId == null || a.erpMilevikId.isEmpty() ? null : s.member(a.erpMilevikId);
        if (m == null) return;
        for (Store.Code c : s.codes)
            if (c.oneTime && a.customerId.equals(c.ownerCustomerId)) c.used = true;
        Store.Entry e = new Store.Entry();
        e.fecha = Json.iso(o.createDate);
        e.sucursal = "Compra en línea " + o.name;
        e.cobrados = (int) Math.round(amount / s.pointValue);
        m.ledger.add(e);
    }

    private Object timeToComplete(Req r) {
        Json.Body b = r.json();
        Order o = s.order(b.str("OrderId"));
        if (o == null) o = s.order(b.str("OrderName"));
        if (o != null) return s.minutesToComplete(o);
        double lat = b.num(0, 0, "Lat"), lng = b.num(1, 0, "Lng");
        Store.Branch br = s.originFor(null, lat, lng);
        return Math.round((20 + Store.km(br.coordenadax, br.coordenaday, lat, lng) * 3) * 10) / 10.0;
    }

    private List<Order> ordersOf(Account a) {
        return s.orders.stream().filter(o -> o.customerId.equals(a.customerId))
                .sorted(Comparator.comparingLong((Order o) -> o.id).reversed()).collect(Collectors.toList());
    }

    private JsonObject withTiming(JsonObject j) {
        for (Map.Entry<String, JsonElement> e : s.orderTiming.entrySet()) j.add(e.getKey(), e.getValue());
        return j;
    }

    private Object pendings(Req r) {
        List<JsonObject> list = ordersOf(r.account).stream()
                .filter(o -> !s.delivered(o) && !"voided".equals(o.financialStatus) && !"refunded".equals(o.financialStatus))
                .map(s::pendingOrder).collect(Collectors.toList());
        return withTiming(o("orders", list));
    }

    private Object pending(Req r) {
        Order o = ownOrder(r, r.path("id"));
        JsonObject j = withTiming(s.pendingOrder(o));
        j.remove("homeIndex");
        j.addProperty("finish", s.delivered(o));
        return j;
    }

    /** Id mode (ids given) or cursor paging, newest first; the cursor is opaque to the app. */
    private Object orders(Req r) {
        Json.Body b = r.json();
        List<Order> all = ordersOf(r.account);
        JsonElement ids = b.get("ids");
        if (ids != null && ids.isJsonArray()) {
            List<String> wanted = strings(ids.getAsJsonArray());
            List<JsonObject> hits = all.stream().filter(o -> wanted.stream().anyMatch(w -> o == s.order(w)))
                    .map(s::orderItem).collect(Collectors.toList());
            return o("data", hits, "nextPageInfo", null, "prevPageInfo", null);
        }
        int limit = intOf(b.num(0, 5, "limit"), 5);
        String cursor = b.str("pageInfo");
        int from = 0;
        if (cursor != null && !cursor.isBlank()) {
            String[] c;
            try {
                c = new String(Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8).split(":");
                long id = Long.parseLong(c[1]);
                if (c[0].equals("after")) while (from < all.size() && all.get(from).id >= id) from++;
                else {
                    int newer = 0;
                    while (newer < all.size() && all.get(newer).id > id) newer++;
                    from = Math.max(0, newer - limit);
                }
            } catch (RuntimeException e) {
                throw new Fail(1, "Página de pedidos no válida.");
            }
        }
        int to = Math.min(all.size(), from + limit);
        List<Order> page = all.subList(from, to);
        String next = to < all.size() ? cursor("after", all.get(to - 1).id) : null;
        String prev = from > 0 && !page.isEmpty() ? cursor("before", page.get(0).id) : null;
        return o("data", page.stream().map(s::orderItem).collect(Collectors.toList()), "nextPageInfo", next, "prevPageInfo", prev);
    }

    private static String cursor(String direction, long id) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString((direction + ":" + id).getBytes(StandardCharsets.UTF_8));
    }

    private Object tracking(Req r) {
        Order o = ownOrder(r, r.path("orderId"));
        return o("orderTracking", s.tracking(o), "orderItem", s.orderItem(o));
    }

    /** A fresh QR for an order still awaiting payment; null data otherwise. */
    private Object payQr(Req r) {
        Order o = order(r.path("orderId"));
        return o.pendingPay ? s.qr(o) : null;
    }

    private Object device(Req r) {
        Json.Body b = r.json();
        String prev = b.str("PrevPushId"), push = b.str("PushId");
        if (prev != null) s.devices.remove(prev);
        if (push != null && !push.isBlank()) s.devices.put(push, b.o);
        return new JsonObject();
    }
}
