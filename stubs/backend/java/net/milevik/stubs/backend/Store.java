/*
 * Stand-in for the shop's backend, which can't be had here: its in-memory store and business
 * rules. Seeded from /backend-data.json (catalog, stock per branch, cities with rates and coverage,
 * settings, loyalty members, discount codes, one account); accounts, addresses, tokens, orders,
 * codes and devices then change in memory as the app calls. Callers serialise access (see
 * BackendServer), so nothing here locks.
 */
package net.milevik.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static net.milevik.stubs.backend.Json.o;

final class Store {
    static final int ACCESS_SECONDS = 3600;
    static final long REFRESH_MILLIS = 30L * 24 * 3600 * 1000;
    static final int QR_LIFESPAN_SECONDS = 900;
    static final int DRIVER_STEPS = 12;

    // ---- model (field names follow the data file)

    static final class Product {
        String id, variantId, handle, sku, barcode, title, description, imageUrl;
        Double price, compareAtPrice;
        List<String> tags = new ArrayList<>();
        boolean ventaOnline = true;
        String articuloFlag = "", unidadMedidad = "Unidad", buyXGetY;
        String composicion, condicionConservacion, paisOrigen, distribuidor, marcaEcommerce, registroSanitario;
        List<String> substitutes = new ArrayList<>();
        Map<String, Integer> stock = new LinkedHashMap<>();

        String sku() {
            return sku != null ? sku : handle;
        }
    }

    static final class ProductCollection {
        String handle, title;
        List<String> products = new ArrayList<>();
    }

    static final class City {
        String code, description;
        double latitud, longitud, coverageRadiusKm;
        JsonArray shippingRates = new JsonArray();
    }

    static final class Branch {
        String codigo, descripcion, direccion, marca, horario, servicios, services, telefono, movil;
        double coordenadax, coordenaday;
        String cityCode, keyBodega;
    }

    static final class Address {
        long id;
        String last_name, address1, address2, phone, city;
        boolean isDefault;
        Double latitud, longitud;
        int zoom = 16;
    }

    static final class Account {
        String customerId, email, password, passwordHash, firstName, lastName, phone;
        String erpMilevikId = "", erpClienteId, erpGrupoId, documentoIdentidad = "", fechaNacimiento;
        int fiscalDocumentIdentityTypeId;
        String fiscalDocumentIdentity, fiscalName, fiscalEmail, fiscalPhone, fiscalComplement, fiscalDigitCard;
        String loginExternalProvider, loginExternalId, lastPaymentMethod, lastBankCode, lastBankDescript;
        List<Address> addresses = new ArrayList<>();
    }

    static final class Entry {
        String fecha, sucursal;
        int ganados, cobrados;
    }

    static final class Member {
        String idMilevik, cedula, nombres, apellidos, email, celular, linkedCustomerId;
        boolean puedeEditar;
        List<Entry> ledger = new ArrayList<>();

        int points() {
            return ledger.stream().mapToInt(e -> e.ganados - e.cobrados).sum();
        }
    }

    static final class Code {
        String code, tipo, descripcion, ownerCustomerId;
        double valor;
        boolean freeShipping, active = true, oneTime, used;
        Double minSubtotal;
    }

    static final class AutoDiscount {
        String tag, descripcion;
        double percent;
    }

    static final class Line {
        String productId, variantId, title, imageUrl;
        int quantity;
        double price, discount;
    }

    static final class Order {
        long id;
        String name, customerId, email, customerName;
        Date createDate;
        List<Line> lines = new ArrayList<>();
        String alias, address1, address2, phone, city;
        double destLat, destLng;
        String rateName, paymentCode, paymentDesc, nit, nombreFactura, discountTitle, discountType;
        double shipping, subtotal, discount, total;
        String financialStatus = "pending";
        boolean pendingPay;
        String qrIdPublic, membershipKey, activationCode;
        Date qrExpire, deliveredAt;
        String branchCode, estado;
        int step;
    }

    static final class Token {
        String value, customerId;
        long expiresAt;
    }

    // ---- state

    final String base;
    final Date started;
    final JsonObject settings, orderTiming, alias, home;
    final JsonArray locationFilters, paymentTypes, banks, documentTypes, policies, remoteStrings, catalog;
    final double pointValue;
    final List<Product> products;
    final List<ProductCollection> collections;
    final List<City> cities;
    final List<Branch> branches;
    final List<Account> accounts;
    final List<Member> members;
    final List<Code> codes;
    final List<AutoDiscount> autoDiscounts;
    final List<Order> orders = new ArrayList<>();
    final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextAddressId = 1, nextOrderId = 1, nextCustomerId = 5001;

    Store(int port) {
        base = "http://127.0.0.1:" + port + "/";
        started = new Date(System.currentTimeMillis() / 1000 * 1000);
        JsonObject d;
        try (InputStream in = Store.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IllegalStateException("/backend-data.json is not on the classpath");
            d = Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        settings = d.getAsJsonObject("settings");
        orderTiming = d.getAsJsonObject("orderTiming");
        alias = d.getAsJsonObject("alias");
        home = d.getAsJsonObject("home");
        locationFilters = d.getAsJsonArray("locationFilters");
        paymentTypes = d.getAsJsonArray("paymentTypes");
        banks = d.getAsJsonArray("banks");
        documentTypes = d.getAsJsonArray("documentTypes");
        policies = d.getAsJsonArray("policies");
        catalog = d.getAsJsonArray("catalog");
        pointValue = d.get("pointValue").getAsDouble();
        remoteStrings = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("remoteStrings")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (!s.has("locale")) s.addProperty("locale", "es");
            s.addProperty("createDate", Json.iso(started));
            s.addProperty("editDate", Json.iso(started));
            remoteStrings.add(s);
        }
        products = list(d, "products", Product.class);
        collections = list(d, "collections", ProductCollection.class);
        cities = list(d, "cities", City.class);
        branches = list(d, "branches", Branch.class);
        members = list(d, "members", Member.class);
        codes = list(d, "discountCodes", Code.class);
        autoDiscounts = list(d, "autoDiscounts", AutoDiscount.class);
        accounts = list(d, "accounts", Account.class);
        for (Account a : accounts) {
            setPassword(a, a.password);
            a.password = null;
            for (Address ad : a.addresses) ad.id = nextAddressId++;
            nextCustomerId = Math.max(nextCustomerId, Long.parseLong(a.customerId) + 1);
        }
        for (Member m : members)
            for (Account a : accounts)
                if (m.idMilevik.equals(a.erpMilevikId)) m.linkedCustomerId = a.customerId;
    }

    private static <T> List<T> list(JsonObject d, String key, Class<T> type) {
        List<T> l = Json.GSON.fromJson(d.get(key), TypeToken.getParameterized(List.class, type).getType());
        return l != null ? new ArrayList<>(l) : new ArrayList<>();
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- catalog

    Product product(String key) {
        if (key == null) return null;
        String k = key.trim();
        for (Product p : products)
            if (k.equals(p.id) || k.equalsIgnoreCase(p.handle)) return p;
        for (Product p : products)
            if (k.equals(p.variantId) || k.equalsIgnoreCase(p.sku()) || k.equals(p.barcode)) return p;
        return null;
    }

    ProductCollection collection(String handle) {
        for (ProductCollection c : collections)
            if (c.handle.equalsIgnoreCase(handle == null ? "" : handle.trim())) return c;
        return null;
    }

    List<Product> productsOf(ProductCollection c) {
        List<Product> l = new ArrayList<>();
        for (String id : c.products) {
            Product p = product(id);
            if (p != null) l.add(p);
        }
        return l;
    }

    /** Every word must appear (accent- and case-insensitive) in the title, handle, SKU or barcode. */
    List<Product> search(String text) {
        List<String> words = new ArrayList<>();
        for (String w : Json.norm(text).split("[\\s+*]+"))
            if (!w.isBlank()) words.add(w);
        if (words.isEmpty()) return new ArrayList<>();
        return products.stream().filter(p -> {
            String hay = Json.norm(p.title + " " + p.handle + " " + p.sku() + " " + p.barcode);
            return words.stream().allMatch(hay::contains);
        }).collect(Collectors.toList());
    }

    /** Products of the collection having every requested tag handle; empty filters mean none. */
    List<Product> byCollection(String handle, List<String> tagHandles) {
        ProductCollection c = collection(handle);
        if (c == null) return new ArrayList<>();
        List<String> wanted = tagHandles.stream().map(Json::slug).filter(t -> !t.isEmpty()).collect(Collectors.toList());
        return productsOf(c).stream()
                .filter(p -> p.tags.stream().map(Json::slug).collect(Collectors.toSet()).containsAll(wanted))
                .collect(Collectors.toList());
    }

    JsonObject tags(ProductCollection c) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray tags = new JsonArray();
        for (Product p : productsOf(c))
            for (String t : p.tags)
                if (seen.add(Json.slug(t))) tags.add(o("title", t, "handle", Json.slug(t)));
        return o("collection_handle", c.handle, "tags", tags);
    }

    /** ListPageDto: items [(page-1)*count, page*count), next = more remain. */
    JsonObject page(List<Product> hits, int page, int count) {
        int p = Math.max(1, page), n = count > 0 ? count : 50;
        int from = Math.min(hits.size(), (p - 1) * n), to = Math.min(hits.size(), from + n);
        JsonArray items = new JsonArray();
        for (Product x : hits.subList(from, to)) items.add(listItem(x));
        return o("items", items, "next", to < hits.size(), "count_element_total", hits.size());
    }

    int totalStock(Product p) {
        return p.stock.values().stream().mapToInt(Integer::intValue).sum();
    }

    int cityStock(Product p, String cityCode) {
        int n = 0;
        for (Branch b : branches)
            if (b.cityCode.equalsIgnoreCase(cityCode)) n += p.stock.getOrDefault(b.codigo, 0);
        return n;
    }

    JsonObject listItem(Product p) {
        JsonObject j = recommendation(p);
        j.addProperty("available", totalStock(p) > 0);
        return j;
    }

    JsonObject recommendation(Product p) {
        return o("id", p.id, "variantId", p.variantId, "handle", p.handle, "title", p.title, "tags", p.tags,
                "description", plain(p.description), "imageUrl", p.imageUrl, "price", p.price, "compareAtPrice", p.compareAtPrice);
    }

    /** A product's description as the API gives it: its text, without the HTML of the shop's pages. */
    static String plain(String html) {
        return html == null ? null : html.replaceAll("<[^>]+>", "").trim();
    }

    /** ItemCatalogDto: stock per branch and per city of the branches. */
    JsonObject detail(Product p) {
        JsonObject j = recommendation(p);
        JsonArray locations = new JsonArray(), regions = new JsonArray(), subs = new JsonArray();
        for (Branch b : branches)
            locations.add(o("locationId", b.codigo, "keyBodega", b.keyBodega, "nombreBodega", b.descripcion,
                    "ciudad", b.cityCode, "available", p.stock.getOrDefault(b.codigo, 0)));
        for (City c : cities)
            regions.add(o("ciudad", c.code, "available", cityStock(p, c.code)));
        for (String h : p.substitutes) {
            Product s = product(h);
            if (s != null) subs.add(o("id_product", s.id, "handle", s.handle));
        }
        j.add("buyXGetY", Json.tree(p.buyXGetY));
        j.addProperty("unidadMedidad", p.unidadMedidad);
        j.addProperty("articuloFlag", p.articuloFlag);
        j.addProperty("ventaOnline", p.ventaOnline);
        j.add("productoSustituto", subs);
        j.add("locationAvailable", locations);
        j.add("regionAvailable", regions);
        j.add("composicion", Json.tree(p.composicion));
        j.add("condicionConservacion", Json.tree(p.condicionConservacion));
        j.add("paisOrigen", Json.tree(p.paisOrigen));
        j.add("distribuidor", Json.tree(p.distribuidor));
        j.add("marcaEcommerce", Json.tree(p.marcaEcommerce));
        j.add("registroSanitario", Json.tree(p.registroSanitario));
        return j;
    }

    /** Up to 10 other products sharing a collection with p. */
    List<Product> recommendations(Product p) {
        Set<Product> out = new LinkedHashSet<>();
        for (ProductCollection c : collections)
            if (c.products.contains(p.id))
                for (Product x : productsOf(c))
                    if (x != p && out.size() < 10) out.add(x);
        return new ArrayList<>(out);
    }

    /** Items of a home menu (empty when unknown). */
    JsonArray menu(String handle) {
        for (Map.Entry<String, JsonElement> e : home.getAsJsonObject("menus").entrySet())
            if (e.getKey().equalsIgnoreCase(handle == null ? "" : handle.trim())) return e.getValue().getAsJsonArray();
        return new JsonArray();
    }

    JsonObject branch(Branch b) {
        return o("codigo", b.codigo, "descripcion", b.descripcion, "direccion", b.direccion, "marca", b.marca,
                "horario", b.horario, "servicios", b.servicios, "services", b.services, "telefono", b.telefono,
                "movil", b.movil, "coordenadax", b.coordenadax, "coordenaday", b.coordenaday, "keyBodega", b.keyBodega);
    }

    Branch branch(String codigo) {
        return branches.stream().filter(b -> b.codigo.equals(codigo)).findFirst().orElse(null);
    }

    void addProduct(String collection, String handle, String title, double price, String... tags) {
        Product p = new Product();
        p.id = String.valueOf(products.stream().mapToLong(x -> Long.parseLong(x.id)).max().orElse(7000) + 1);
        p.variantId = String.valueOf(Long.parseLong(p.id) + 2000);
        p.handle = handle;
        p.title = title;
        p.description = "<p>" + title + "</p>";
        p.imageUrl = base + "tienda/img/" + handle + ".png";
        p.price = price;
        p.tags.addAll(List.of(tags));
        for (Branch b : branches) p.stock.put(b.codigo, 10);
        products.add(p);
        ProductCollection c = collection(collection);
        if (c != null) c.products.add(p.id);
    }

    // ---- cities and coverage

    City city(String code) {
        for (City c : cities)
            if (c.code.equalsIgnoreCase(code == null ? "" : code.trim())) return c;
        return null;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Within the coverage radius of the given city (or of any city when the code is unknown). */
    boolean covered(double lat, double lng, String cityCode) {
        City given = city(cityCode);
        for (City c : given != null ? List.of(given) : cities)
            if (km(lat, lng, c.latitud, c.longitud) <= c.coverageRadiusKm) return true;
        return false;
    }

    // ---- accounts and tokens

    Account accountByEmail(String email) {
        for (Account a : accounts)
            if (email != null && a.email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    Account accountByCustomerId(String id) {
        for (Account a : accounts)
            if (a.customerId.equals(id == null ? "" : id.trim())) return a;
        return null;
    }

    private static String hash(String salt, String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(Account a, String password) {
        a.passwordHash = password == null ? null : hash(a.customerId, password);
    }

    boolean checkPassword(Account a, String password) {
        return a.passwordHash != null && password != null && a.passwordHash.equals(hash(a.customerId, password));
    }

    Account newAccount(String email, String firstName, String lastName, String phone) {
        Account a = new Account();
        a.customerId = String.valueOf(nextCustomerId++);
        a.email = email;
        a.firstName = firstName;
        a.lastName = lastName;
        a.phone = phone;
        accounts.add(a);
        return a;
    }

    /** IdentityDto: new access and refresh tokens for the account. */
    JsonObject issueTokens(Account a) {
        long now = System.currentTimeMillis();
        Token access = new Token(), refresh = new Token();
        access.value = randomToken(24);
        access.customerId = a.customerId;
        access.expiresAt = now + ACCESS_SECONDS * 1000L;
        refresh.value = randomToken(32);
        refresh.customerId = a.customerId;
        refresh.expiresAt = now + REFRESH_MILLIS;
        accessTokens.put(access.value, access);
        refreshTokens.put(refresh.value, refresh);
        return o("access_token", access.value, "token_type", "bearer", "expires_in", ACCESS_SECONDS,
                "refresh_token", refresh.value, "shopifyCustomerId", a.customerId);
    }

    Account byAccessToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis()) return null;
        return accountByCustomerId(t.customerId);
    }

    /** Account of a valid refresh token, which is used up (rotation). */
    Account useRefreshToken(String token) {
        Token t = token == null ? null : refreshTokens.remove(token);
        if (t == null || t.expiresAt < System.currentTimeMillis()) return null;
        return accountByCustomerId(t.customerId);
    }

    JsonObject account(Account a) {
        String erp = a.erpMilevikId == null ? "" : a.erpMilevikId;
        return o("customerId", a.customerId,
                "erpClienteId", a.erpClienteId != null ? a.erpClienteId : erp.length() > 2 ? erp.substring(2) : "",
                "erpGrupoId", a.erpGrupoId != null ? a.erpGrupoId : erp.length() > 2 ? erp.substring(0, 2) : "",
                "firstName", a.firstName, "lastName", a.lastName,
                "fechaNacimiento", a.fechaNacimiento, "documentoIdentidad", a.documentoIdentidad,
                "email", a.email == null ? "" : a.email, "phone", a.phone, "verifiedEmail", a.email != null && !a.email.isEmpty(),
                "tags", "", "erpMilevikId", erp,
                "fiscalDocumentIdentityTypeId", a.fiscalDocumentIdentityTypeId, "fiscalDocumentIdentity", a.fiscalDocumentIdentity,
                "fiscalName", a.fiscalName, "fiscalEmail", a.fiscalEmail, "fiscalPhone", a.fiscalPhone,
                "fiscalComplement", a.fiscalComplement, "fiscalDigitCard", a.fiscalDigitCard,
                "loginExternalProvider", a.loginExternalProvider, "loginExternalId", a.loginExternalId,
                "lastPaymentMethod", a.lastPaymentMethod, "lastBankCode", a.lastBankCode, "lastBankDescript", a.lastBankDescript);
    }

    // ---- addresses

    Address newAddress(Account a) {
        Address ad = new Address();
        ad.id = nextAddressId++;
        a.addresses.add(ad);
        return ad;
    }

    /** Makes the given address the only default one (or the first, when null and none is default). */
    void makeDefault(Account a, Address chosen) {
        if (chosen == null) {
            if (a.addresses.isEmpty() || a.addresses.stream().anyMatch(x -> x.isDefault)) return;
            chosen = a.addresses.get(0);
        }
        for (Address x : a.addresses) x.isDefault = x == chosen;
    }

    JsonArray addresses(Account a) {
        JsonArray l = new JsonArray();
        for (Address ad : a.addresses) {
            JsonElement latLng = ad.latitud == null || ad.longitud == null ? null
                    : o("latitud", ad.latitud, "longitud", ad.longitud, "zoom", ad.zoom);
            l.add(o("id", ad.id, "last_name", ad.last_name, "address1", ad.address1, "address2", ad.address2,
                    "phone", ad.phone, "city", ad.city, "default", ad.isDefault, "isDefault", ad.isDefault, "latLng", latLng));
        }
        return l;
    }

    // ---- loyalty (Farmaclub)

    Member member(String idOrCedula) {
        for (Member m : members)
            if (idOrCedula != null && (idOrCedula.trim().equals(m.idMilevik) || idOrCedula.trim().equals(m.cedula))) return m;
        return null;
    }

    JsonObject member(Member m) {
        return o("idMilevik", m.idMilevik, "cedula", m.cedula, "nombres", m.nombres, "apellidos", m.apellidos,
                "email", m.email, "celular", m.celular, "puedeEditar", m.puedeEditar);
    }

    // ---- discounts

    Code code(String code) {
        for (Code c : codes)
            if (c.code.equalsIgnoreCase(code == null ? "" : code.trim())) return c;
        return null;
    }

    /** Line of a discount request: index, product, quantity and unit price (the catalog's if absent). */
    static final class ReqLine {
        int index;
        Product product;
        String productId;
        double quantity, price;
    }

    List<ReqLine> requestLines(JsonArray items) {
        List<ReqLine> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : items) {
            Json.Body b = new Json.Body(e);
            ReqLine l = new ReqLine();
            l.index = (int) b.num(0, i, "index");
            l.productId = b.str(-1, "idProducto", "productId", "idProduct", "product_id", "id");
            if (l.productId == null) l.productId = b.find(s -> product(s) != null);
            if (l.productId == null) l.productId = b.str(3);
            l.product = product(l.productId);
            if (l.product != null) l.productId = l.product.id;
            l.quantity = b.num(1, 1, "cantidad", "quantity", "qty");
            l.price = b.num(2, l.product != null ? l.product.price : 0, "precio", "price", "unitPrice");
            out.add(l);
            i++;
        }
        return out;
    }

    static JsonObject resultLine(ReqLine l, double unitDiscount, String title, String type) {
        return o("index", l.index, "idProducto", l.productId, "cantidad", l.quantity, "precio", l.price,
                "montoDescuento", Json.round2(unitDiscount), "descripcionDescuento", title, "tipoDescuento", type);
    }

    /** Automatic campaign discounts: a percent off each unit of products carrying the campaign's tag. */
    JsonObject autoDiscount(List<ReqLine> lines) {
        JsonArray out = new JsonArray();
        String title = "", type = "";
        for (ReqLine l : lines) {
            AutoDiscount hit = null;
            if (l.product != null)
                for (AutoDiscount a : autoDiscounts)
                    if (l.product.tags.stream().anyMatch(t -> Json.slug(t).equals(Json.slug(a.tag)))) hit = a;
            if (hit != null) {
                title = hit.descripcion;
                type = "percentage";
                out.add(resultLine(l, l.price * hit.percent / 100.0, hit.descripcion, "percentage"));
            } else
                out.add(resultLine(l, 0, "", ""));
        }
        return o("tipoDescuento", type, "montoDescuento", 0.0, "descripcionDescuento", title, "freeShipping", false, "lineas", out);
    }

    /** ApplyDiscountResult for a code; a bad code fails with the message the app shows. */
    JsonObject applyCode(String codeText, List<ReqLine> lines) {
        Code c = code(codeText);
        if (c == null) throw new BackendServer.Fail(1, "El código de descuento " + codeText + " no es válido.");
        if (!c.active) throw new BackendServer.Fail(1, "El código de descuento " + c.code + " ha expirado.");
        if (c.oneTime && c.used) throw new BackendServer.Fail(1, "El código de descuento " + c.code + " ya fue utilizado.");
        double subtotal = lines.stream().mapToDouble(l -> l.price * l.quantity).sum();
        if (c.minSubtotal != null && subtotal < c.minSubtotal)
            throw new BackendServer.Fail(1, "El código " + c.code + " requiere una compra mínima de Bs " + Json.money(c.minSubtotal) + ".");
        boolean percent = "percentage".equals(c.tipo);
        JsonArray out = new JsonArray();
        for (ReqLine l : lines)
            out.add(resultLine(l, percent ? l.price * c.valor / 100.0 : 0, percent ? c.descripcion : "", percent ? c.tipo : ""));
        double header = "fixed_amount".equals(c.tipo) ? Json.round2(Math.min(c.valor, subtotal)) : 0.0;
        return o("tipoDescuento", c.tipo, "montoDescuento", header, "descripcionDescuento", c.descripcion,
                "freeShipping", c.freeShipping, "lineas", out);
    }

    /** One-time code worth the member's points (capped at the subtotal). */
    String farmaclubCode(Account a, double subtotal) {
        Member m = a.erpMilevikId == null || a.erpMilevikId.isEmpty() ? null : member(a.erpMilevikId);
        if (m == null) throw new BackendServer.Fail(1, "Su cuenta no está vinculada a Farmaclub.");
        double value = Json.round2(Math.min(m.points() * pointValue, subtotal));
        if (value <= 0) throw new BackendServer.Fail(1, "No tiene puntos Farmaclub disponibles.");
        Code c = new Code();
        c.code = "FC" + randomToken(3).toUpperCase(Locale.ROOT);
        c.tipo = "fixed_amount";
        c.valor = value;
        c.descripcion = "FARMACLUB pago con puntos";
        c.oneTime = true;
        c.ownerCustomerId = a.customerId;
        codes.add(c);
        return c.code;
    }

    // ---- orders

    Order order(String key) {
        if (key == null) return null;
        String k = key.trim().replace("#", "");
        for (Order o : orders)
            if (k.equals(String.valueOf(o.id)) || k.equals(o.name.replace("#", ""))) return o;
        return null;
    }

    Order newOrder(Account a) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.name = "#" + (1000 + o.id);
        o.customerId = a.customerId;
        o.email = a.email;
        o.customerName = (a.firstName == null ? "" : a.firstName) + " " + (a.lastName == null ? "" : a.lastName);
        o.createDate = new Date();
        orders.add(o);
        return o;
    }

    /** Nearest branch of the order's city (any branch if the city has none). */
    Branch originFor(String cityCode, double lat, double lng) {
        Branch best = null;
        for (Branch b : branches)
            if (b.cityCode.equalsIgnoreCase(cityCode == null ? "" : cityCode)
                    && (best == null || km(lat, lng, b.coordenadax, b.coordenaday) < km(lat, lng, best.coordenadax, best.coordenaday)))
                best = b;
        if (best == null)
            for (Branch b : branches)
                if (best == null || km(lat, lng, b.coordenadax, b.coordenaday) < km(lat, lng, best.coordenadax, best.coordenaday))
                    best = b;
        return best;
    }

    /** The billing service confirmed the payment: the order is paid and goes out for delivery; a membership order gets its activation code. */
    void markPaid(Order o) {
        o.pendingPay = false;
        o.financialStatus = "paid";
        if (o.membershipKey != null && o.activationCode == null) o.activationCode = randomToken(5).toUpperCase();
        dispatch(o);
    }

    void dispatch(Order o) {
        if (o.estado == null) o.estado = "ENCAMINO";
    }

    boolean delivered(Order o) {
        return "EXITOSO".equals(o.estado);
    }

    double[] driverPosition(Order o) {
        Branch b = branch(o.branchCode);
        double f = Math.min(1.0, o.step / (double) DRIVER_STEPS);
        return new double[]{b.coordenadax + (o.destLat - b.coordenadax) * f, b.coordenaday + (o.destLng - b.coordenaday) * f};
    }

    /** Each poll moves the driver one step towards the destination; the last step delivers. */
    JsonObject moveDriver(Order o) {
        if ("ENCAMINO".equals(o.estado) && o.step < DRIVER_STEPS) {
            o.step++;
            if (o.step == DRIVER_STEPS) {
                o.estado = "EXITOSO";
                o.deliveredAt = new Date();
            }
        }
        double[] pos = driverPosition(o);
        return o("latitude", pos[0], "longitude", pos[1], "next_in_line", "ENCAMINO".equals(o.estado));
    }

    /** Minutes left: a preparation time until the driver moves, then the remaining distance. */
    double minutesToComplete(Order o) {
        if (delivered(o)) return 0;
        double[] pos = driverPosition(o);
        double minutes = 5 + km(pos[0], pos[1], o.destLat, o.destLng) * 3 + (o.step == 0 ? 15 : 0);
        return Math.round(minutes * 10) / 10.0;
    }

    String statusLabel(Order o) {
        if (o.pendingPay) return "Pendiente de pago";
        if ("voided".equals(o.financialStatus) || "refunded".equals(o.financialStatus)) return "Anulado";
        if (delivered(o)) return "Entregado";
        return o.step == 0 ? "Preparando tu pedido" : "En camino";
    }

    JsonObject orderItem(Order o) {
        JsonArray detail = new JsonArray();
        List<String> urls = new ArrayList<>();
        int count = 0;
        for (Line l : o.lines) {
            detail.add(o("productTitle", l.title, "productImageUrl", l.imageUrl, "cantidad", (double) l.quantity,
                    "subTotalAmount", Json.round2(l.price * l.quantity), "totalDiscount", Json.round2(l.discount)));
            urls.add(l.imageUrl);
            count += l.quantity;
        }
        String color = o.pendingPay ? "#F2994A" : delivered(o) ? "#27AE60" : "#2D9CDB";
        return o("id", o.id, "name", o.name, "createDate", o.createDate, "itemsCount", count,
                "totalPrice", Json.money(o.total), "subTotalPrice", Json.money(o.subtotal), "totalDiscounts", Json.money(o.discount),
                "fulfillmentStatus", delivered(o) ? "fulfilled" : null, "fulfillmentStatusDesc", statusLabel(o),
                "fulfillmentStatusColor", color, "financialStatus", o.financialStatus, "pendingPay", o.pendingPay,
                "urls", urls, "detail", detail,
                "shippingAddress", o("last_name", o.alias, "address1", o.address1, "address2", o.address2, "phone", o.phone, "city", o.city),
                "formaPago", o.paymentDesc, "invoice", invoice(o), "ordenEntrega", entrega(o), "codigoActivacionFilmity", o.activationCode);
    }

    /** OrderDto of the order's invoice, issued once the order is paid or delivered (null before). */
    JsonObject invoice(Order o) {
        if (!"paid".equals(o.financialStatus) && !delivered(o)) return null;
        return o("id", o.id, "idOrden", String.valueOf(o.id), "keyBodega", branch(o.branchCode).keyBodega,
                "invoiceWebUrl", base + "facturas/" + o.id);
    }

    /** OrdenEntregaDto, null until the order is dispatched (no delivery while payment is pending). */
    JsonObject entrega(Order o) {
        if (o.estado == null) return null;
        double[] pos = driverPosition(o);
        return o("id", o.id, "entregaProvider", "milevik", "entregaOrdenId", String.valueOf(o.id), "ordenName", o.name,
                "entregaOrdenDeliveryId", o.id, "trackingLink", "", "agenteEntregaId", "D01",
                "agenteEntregaNombre", "Carlos Mamani", "agenteEntregaFoto", "", "agenteEntregaTelefono", "70099999",
                "creationResponse", "", "fechaCreacion", o.createDate, "fechaAceptacion", o.createDate,
                "fechaInicioEntrega", o.createDate, "fechaLlegada", o.deliveredAt, "fechaFinalizacion", o.deliveredAt,
                "fechaModificacion", new Date(), "lat", pos[0], "lng", pos[1], "successLat", o.destLat, "successLng", o.destLng,
                "estadoExterno", o.estado, "estado", o.estado);
    }

    JsonObject tracking(Order o) {
        Branch b = branch(o.branchCode);
        return o("id", String.valueOf(o.id), "ordenName", o.name, "nombreSucursal", b.descripcion, "direccionSucursal", b.direccion,
                "originLat", b.coordenadax, "originLng", b.coordenaday, "destLat", o.destLat, "destLng", o.destLng,
                "customerCompleteName", o.customerName.trim(), "ciudad", o.city, "telefono", o.phone, "keyBodega", b.keyBodega,
                "provider", "milevik", "trackingLink", "", "originIcon", "", "destIcon", "", "agenteEntregaId", "D01", "agenteEntregaIcon", "");
    }

    JsonObject pendingOrder(Order o) {
        return o("id", o.id, "name", o.name, "status", statusLabel(o), "createDate", o.createDate,
                "destLat", o.destLat, "destLng", o.destLng, "pendingPay", o.pendingPay);
    }

    /** OrderPaymentGenerarQrResponse; each call renews the QR (new public id and expiry). */
    JsonObject qr(Order o) {
        o.qrIdPublic = randomToken(8);
        o.qrExpire = new Date(System.currentTimeMillis() + QR_LIFESPAN_SECONDS * 1000L);
        return o("orderId", String.valueOf(o.id), "amount", Json.round2(o.total), "orderNumber", o.name, "idPublic", o.qrIdPublic,
                "lifespan", QR_LIFESPAN_SECONDS, "hash", Storefront.pngBase64(o.qrIdPublic, 29, 8), "status", 1,
                "statusType", "Pending", "statusDesc", "Pendiente de pago", "expireDate", o.qrExpire);
    }
}
