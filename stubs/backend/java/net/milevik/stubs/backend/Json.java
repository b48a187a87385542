/*
 * Stand-in for the shop's backend, which can't be had here: JSON and text helpers shared by the
 * stand-in. Builds response trees with the exact keys the app reads, reads request bodies whose
 * key casing (and sometimes naming) varies in the app, and formats dates the way the app parses them.
 */
package net.milevik.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final TimeZone ZONE = TimeZone.getTimeZone("America/La_Paz");

    private Json() {
    }

    /** Object from alternating key/value pairs; values go through {@link #tree}. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2)
            o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values)
            a.add(tree(v));
        return a;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Date) return new JsonPrimitive(iso((Date) v));
        if (v instanceof Collection) return arr((Collection<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                o.add(String.valueOf(e.getKey()), tree(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonElement parse(String text) {
        if (text == null || text.isBlank()) return JsonNull.INSTANCE;
        return JsonParser.parseString(text);
    }

    // ---- dates: ISO-8601 with millis and offset, e.g. 2024-05-01T10:30:00.000-04:00

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        f.setTimeZone(ZONE);
        return f.format(d);
    }

    /** Parses the dates the app may send (format set in its Gson builder, unknown); null if none fits. */
    static Date parseDate(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return new Date(p.getAsLong());
        String s = p.getAsString().replace('\u202f', ' ').replace('\u00a0', ' ').trim();
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a",
                "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(ZONE);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d;
        }
        return null;
    }

    // ---- text

    /** Lower case without accents, for search and comparisons. */
    static String norm(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Tag handle as the storefront makes it: "Cuidado de la piel" -> "cuidado-de-la-piel". */
    static String slug(String s) {
        return norm(s).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // ---- request bodies

    /**
     * A request object read leniently: keys match case-insensitively and ignoring '_', several
     * names are tried, and for the app's request classes whose key names are not known the value
     * at the field's position (Gson writes fields in declaration order) is the fallback.
     */
    static final class Body {
        final JsonObject o;

        Body(JsonElement e) {
            o = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        private static String key(String k) {
            return k.replace("_", "").toLowerCase(Locale.ROOT);
        }

        JsonElement get(String... keys) {
            for (String k : keys)
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    if (key(e.getKey()).equals(key(k)) && !e.getValue().isJsonNull()) return e.getValue();
            return null;
        }

        boolean has(String... keys) {
            for (String k : keys)
                for (String present : o.keySet())
                    if (key(present).equals(key(k))) return true;
            return false;
        }

        JsonElement at(int pos) {
            if (pos < 0 || pos >= o.size()) return null;
            int i = 0;
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (i++ == pos) return e.getValue().isJsonNull() ? null : e.getValue();
            return null;
        }

        /** Value under one of the keys; if none of them is present at all, the value at pos (-1: none). */
        JsonElement pick(int pos, String... keys) {
            JsonElement e = get(keys);
            if (e == null && !has(keys)) e = at(pos);
            return e;
        }

        String str(int pos, String... keys) {
            JsonElement e = pick(pos, keys);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        String str(String... keys) {
            return str(-1, keys);
        }

        double num(int pos, double def, String... keys) {
            JsonElement e = pick(pos, keys);
            try {
                return e != null && e.isJsonPrimitive() ? e.getAsDouble() : def;
            } catch (NumberFormatException ex) {
                return def;
            }
        }

        boolean bool(String... keys) {
            JsonElement e = get(keys);
            return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
        }

        /** Every string value of the object, in order. */
        List<String> strings() {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> en : o.entrySet())
                if (en.getValue().isJsonPrimitive() && en.getValue().getAsJsonPrimitive().isString()) out.add(en.getValue().getAsString().trim());
            return out;
        }

        String find(Predicate<String> p) {
            for (String s : strings())
                if (p.test(s)) return s;
            return null;
        }

        /** The array under one of the keys, else the first array in the object. */
        JsonArray array(String... keys) {
            JsonElement e = get(keys);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            for (Map.Entry<String, JsonElement> en : o.entrySet())
                if (en.getValue().isJsonArray()) return en.getValue().getAsJsonArray();
            return new JsonArray();
        }

        Body obj(int pos, String... keys) {
            return new Body(pick(pos, keys));
        }
    }
}
