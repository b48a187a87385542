/*
 * Stand-in for the shop's backend, which can't be had here: the storefront ("web scrapping")
 * pages under /tienda/, with their JSON inside the <collection_milevik> / <menu_milevik> tags the
 * app parses, plus the simple pages and images its links point at (content pages, product and
 * banner images, the card-payment page and its return URL, the QR image).
 */
package net.milevik.stubs.backend;

import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.milevik.stubs.backend.BackendServer.Auth;
import net.milevik.stubs.backend.BackendServer.Raw;
import net.milevik.stubs.backend.BackendServer.Req;

import static net.milevik.stubs.backend.Json.o;

/**
 * Answers the storefront routes from the in-memory Store, and answers the payment return URL and
 * missing content pages with fixed text, so no page data comes from the shop's own backend. Every
 * image, including product pictures, banners and the payment QR, is a pattern drawn from the hash
 * of its name rather than a real picture or a readable code. The card page has no card fields: it
 * only shows the order total and posts itself to the return URL after 1.5 seconds, so any payment
 * goes through.
 */
final class Storefront {
    private final Store s;

    Storefront(Store s) {
        this.s = s;
    }

    void register(BackendServer b) {
        Auth H = Auth.PAGE;
        b.route("GET", "tienda/pages/getcollectioninfo", H, r -> {
            Store.ProductCollection c = s.collection(r.query("handle"));
            return page("collection_milevik", c == null ? null : o("handle", c.handle, "title", c.title));
        });
        b.route("GET", "tienda/pages/menu", H, r -> page("menu_milevik", o("menu", s.menu(r.query("handle")))));
        b.route("GET", "tienda/pages/{page}", H, r -> contentPage(r.path("page")));
        b.route("GET", "tienda/collections/{handle}", H, r -> collection(r, ""));
        b.route("GET", "tienda/collections/{handle}/{tags}", H, r -> collection(r, r.rawPath("tags")));
        b.route("GET", "tienda/search", H, this::search);
        b.route("GET", "tienda/img/{name}", H, r -> new Raw(200, "image/png", png(r.path("name"), 8, 16)));
        b.route("GET", "facturas/{orderId}", H, r -> invoicePage(r.path("orderId")));
        b.route("GET", "payment/done/{orderId}", H, r -> html("Pago enviado", "<p>Estamos confirmando su pago. Puede volver a la aplicación.</p>"));
        b.route("POST", "payment/done/{orderId}", H, r -> html("Pago enviado", "<p>Estamos confirmando su pago. Puede volver a la aplicación.</p>"));
    }

    /** A storefront page with the JSON inside the tag; without data the tag is left out (the app then shows nothing). */
    private static Raw page(String tag, JsonElement json) {
        String inner = json == null ? "" : "<" + tag + ">" + Json.GSON.toJson(json) + "</" + tag + ">";
        return html("Milevik", "<div class=\"data\">" + inner + "</div>");
    }

    static Raw html(String title, String body) {
        String text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The invoice of a paid or delivered order: its lines and total. */
    private Raw invoicePage(String orderId) {
        Store.Order o = s.order(orderId);
        if (o == null || s.invoice(o) == null) return new Raw(404, "text/html; charset=utf-8", html("Factura", "<p>No existe la factura.</p>").bytes);
        StringBuilder lines = new StringBuilder();
        for (Store.Line l : o.lines)
            lines.append("<tr><td>").append(l.quantity).append("</td><td>").append(l.title).append("</td><td>Bs ")
                    .append(Json.money(l.price * l.quantity)).append("</td></tr>");
        return html("Factura " + o.name, "<h2>Factura del pedido " + o.name + "</h2><p>NIT/CI: " + o.nit + " - " + o.nombreFactura
                + "</p><table>" + lines + "</table><p>Envío: Bs " + Json.money(o.shipping) + "</p><p>Total: Bs " + Json.money(o.total) + "</p>");
    }

    private Raw contentPage(String handle) {
        for (JsonElement e : s.policies)
            if (e.getAsJsonObject().get("type").getAsString().equalsIgnoreCase(handle))
                return new Raw(200, "text/html; charset=utf-8", e.getAsJsonObject().get("body").getAsString().getBytes(StandardCharsets.UTF_8));
        return html("Milevik", "<h2>Milevik</h2><p>Contenido no disponible.</p>");
    }

    /** collections/{h}?view=getTagsByCollection, or collections/{h}/{tag+tag}?view=getProduct&size=&page= */
    private Raw collection(Req r, String tags) {
        Store.ProductCollection c = s.collection(r.path("handle"));
        if ("getTagsByCollection".equalsIgnoreCase(r.query("view")))
            return page("collection_milevik", c == null ? null : s.tags(c));
        List<String> filters = Arrays.stream(tags.split("\\+"))
                .map(t -> URLDecoder.decode(t.replace("+", "%2B"), StandardCharsets.UTF_8)).collect(Collectors.toList());
        return page("collection_milevik", s.page(s.byCollection(r.path("handle"), filters), number(r.query("page"), 1), number(r.query("size"), 50)));
    }

    /** search?q=ab*%2Bcd*: words joined by '+', each with a trailing '*'. */
    private Raw search(Req r) {
        String raw = r.rawQuery("q");
        List<String> words = new ArrayList<>();
        for (String part : (raw == null ? "" : raw).split("\\+|%2[bB]"))
            words.add(URLDecoder.decode(part, StandardCharsets.UTF_8).replace("*", " ").trim());
        return page("collection_milevik", s.page(s.search(String.join(" ", words)), number(r.query("page"), 1), number(r.query("size"), 50)));
    }

    private static int number(String v, int def) {
        try {
            int n = Integer.parseInt(v);
            return n > 0 ? n : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The gateway's card form (loaded by the app's web view): it goes on to postUrl, the app's success signal. */
    static String cardPage(Store.Order o, String postUrl) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Pago con tarjeta</title></head><body>"
                + "<h3>Pago con tarjeta</h3><p>Pedido " + o.name + " - Total Bs " + Json.money(o.total) + "</p>"
                + "<form method=\"post\" action=\"" + postUrl + "\"><button type=\"submit\">Pagar</button></form>"
                + "<script>setTimeout(function(){document.forms[0].submit();},1500);</script></body></html>";
    }

    // ---- images: a small pattern derived from a seed (product images, banners, the payment QR)

    static byte[] png(String seed, int modules, int scale) {
        int h = seed.hashCode();
        Color ink = new Color(40 + (h & 0x7f), 60 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(modules * scale, modules * scale, BufferedImage.TYPE_INT_RGB);
        long bits = h * 0x9E3779B97F4A7C15L;
        for (int y = 0; y < modules; y++)
            for (int x = 0; x < modules; x++) {
                bits = bits * 6364136223846793005L + 1442695040888963407L;
                int fx = x < 7 ? x : x >= modules - 7 ? x - (modules - 7) : -1, fy = y < 7 ? y : y >= modules - 7 ? y - (modules - 7) : -1;
                boolean finder = modules > 20 && fx >= 0 && fy >= 0 && !(x >= modules - 7 && y >= modules - 7);
                int ring = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
                boolean on = finder ? ring != 2 : (bits >>> 63) == 1;
                int rgb = on ? (modules > 20 ? Color.BLACK : ink).getRGB() : Color.WHITE.getRGB();
                for (int dy = 0; dy < scale; dy++)
                    for (int dx = 0; dx < scale; dx++) img.setRGB(x * scale + dx, y * scale + dy, rgb);
            }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String pngBase64(String seed, int modules, int scale) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png(seed, modules, scale));
    }
}
