package net.milevik.lib.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.milevik.lib.utilities.annotations.OnClick;
import net.milevik.lib.utilities.annotations.OnClickReflect;
import net.milevik.lib.utilities.annotations.OnLongClick;
import net.milevik.lib.utilities.annotations.OnLongClickReflect;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;

/**
 * Static helpers shared by every layer: list queries, JSON, form validation, remote strings,
 * exception reporting, formatting and intents to other apps.
 */
public class Utils {
    private static final String TAG = "Utils";

    /**
     * Dates travel as the backend writes them, "yyyy-MM-dd'T'HH:mm:ss" with optional fraction and
     * offset; parsing takes that prefix, so the wall-clock time sent is the one shown.
     */
    public static final String DATE_FORMAT_JSON = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Month names are shown in Spanish whatever the device language is.
     */
    private static final Locale LOCALE_ES = new Locale("es", "BO");

    // region Interfaces

    /**
     * Implemented by the base screens and adapters that apply the app fonts.
     */
    public interface FontProvoder {
        void setRegularTypeFace(TextView... ts);

        void setBoldTypeFace(TextView... ts);
    }

    public interface IParametrizableListener<T> {
        void result(T value);
    }

    public interface IConverter<T, R> {
        R convert(T item);
    }

    /**
     * Compares an item against a value given by the caller, so lambdas need not capture it.
     */
    public interface IPredicate<T, V> {
        boolean evaluate(T item, V value);
    }

    public interface ISetter<T, V> {
        void set(T target, V value);
    }

    public interface IDoubleSelector<T> {
        double select(T item);
    }

    public interface IIterator<T> {
        void next(T item, int index, Object userState, boolean isLast);
    }

    // endregion

    // region Lists

    /**
     * A null source is treated as empty by every list helper.
     */
    public static <T, R> List<R> Convert(List<T> source, IConverter<T, R> converter) {
        // Always a new list, never the source, so callers may modify the result.
        List<R> result = new ArrayList<>();
        if (source == null) return result;
        for (T item : source) {
            result.add(converter.convert(item));
        }
        return result;
    }

    public static <T, V> List<T> where(List<T> source, V value, IPredicate<T, V> predicate) {
        List<T> result = new ArrayList<>();
        if (source == null) return result;
        for (T item : source) {
            if (predicate.evaluate(item, value)) result.add(item);
        }
        return result;
    }

    public static <T, V> T find(List<T> source, V value, IPredicate<T, V> predicate, T defaultValue) {
        if (source == null) return defaultValue;
        for (T item : source) {
            if (predicate.evaluate(item, value)) return item;
        }
        return defaultValue;
    }

    public static <T, V> int findIndex(List<T> source, V value, IPredicate<T, V> predicate, int defaultIndex) {
        if (source == null) return defaultIndex;
        for (int i = 0; i < source.size(); i++) {
            if (predicate.evaluate(source.get(i), value)) return i;
        }
        return defaultIndex;
    }

    public static <T> T firstOrDefault(List<T> source) {
        // A null result is also what an empty list gives, so it cannot tell a missing first item
        // from a null element.
        return source == null || source.isEmpty() ? null : source.get(0);
    }

    public static <T, V> T firstOrDefault(List<T> source, V value, IPredicate<T, V> predicate) {
        return find(source, value, predicate, null);
    }

    public static <T, V> boolean any(List<T> source, V value, IPredicate<T, V> predicate) {
        // -1 is the not-found sentinel; a null list gives false.
        return findIndex(source, value, predicate, -1) >= 0;
    }

    /**
     * isLess(a, b) tells whether b is greater than a; the first of the greatest items wins.
     */
    public static <T> T max(List<T> source, IPredicate<T, T> isLess) {
        // A null max means nothing has been chosen yet, so a null element is replaced by the next
        // one. isLess may still receive null as its second argument.
        T max = null;
        if (source == null) return null;
        for (T item : source) {
            if (max == null || isLess.evaluate(max, item)) max = item;
        }
        return max;
    }

    public static <T> double sumDouble(List<T> source, IDoubleSelector<T> selector) {
        double sum = 0;
        if (source == null) return sum;
        for (T item : source) {
            sum += selector.select(item);
        }
        return sum;
    }

    /**
     * Calls the iterator for each element with its index and whether it is the last one; this
     * overload carries no user state.
     */
    public static <T> void iterate(T[] array, IIterator<T> iterator) {
        // A null array throws. A single element gets index 0 with isLast true.
        for (int i = 0; i < array.length; i++) {
            iterator.next(array[i], i, null, i == array.length - 1);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Class<T> type, List<T> list) {
        // Generic arrays cannot be created directly, so the class is needed. The array has exactly
        // list.size() slots, so toArray fills and returns that same array.
        return list.toArray((T[]) Array.newInstance(type, list.size()));
    }

    /**
     * A new mutable list on every call.
     */
    public static <T> List<T> emptyList() {
        return new ArrayList<>();
    }

    public static boolean contains(String value, String[] values) {
        for (String item : values) {
            // A null value matches a null element. A null values array throws.
            if (item == null ? value == null : item.equals(value)) return true;
        }
        return false;
    }

    // endregion

    // region Null helpers

    public static <T> T ifNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static String ifNullReturnEmpty(String value) {
        return value != null ? value : "";
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Whitespace-only text counts as empty.
     */
    public static boolean isNotNullEmpty(CharSequence text) {
        // trim() strips only characters up to U+0020, so other Unicode spaces still count as
        // content.
        return text != null && !text.toString().trim().equals("");
    }

    public static String isNotNullEmpty(String text, String defaultValue) {
        return isNotNullEmpty(text) ? text : defaultValue;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return !isNotNullEmpty(text);
    }

    public static <T, V> void setIfNotNull(T target, V value, ISetter<T, V> setter) {
        // The setter is not called for a null value, so the target keeps what it had.
        if (value != null) setter.set(target, value);
    }

    /**
     * Runs the action only when every value is non-null.
     */
    public static void isNotNullAnd(Runnable action, Object... values) {
        // With no values at all, the action runs.
        for (Object value : values) {
            if (value == null) return;
        }
        action.run();
    }

    /**
     * Equal when both are null, equals() says so, or both serialise to the same JSON (the DTOs do
     * not override equals).
     */
    public static <T> boolean AreEquals(T a, T b) {
        // Two nulls are equal; one null and one non-null are not.
        if (a == null || b == null) return a == b;
        if (a.equals(b)) return true;
        // Two objects of different classes whose fields serialise alike also count as equal.
        return getGsonBuilder().create().toJson(a).equals(getGsonBuilder().create().toJson(b));
    }

    public static Integer parseIntOrNull(String value) {
        if (value == null) return null;
        try {
            // " 12 " gives 12. "12.5", "" and values outside the int range give null.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    // endregion

    // region JSON

    public static GsonBuilder getGsonBuilder() {
        // A new builder on every call, so a caller that registers extra adapters affects only its
        // own Gson.
        return new GsonBuilder().setDateFormat(DATE_FORMAT_JSON);
    }

    public static <T> T Deserialize(String json, TypeToken<T> type) {
        // Gson returns null for a null json.
        return getGsonBuilder().create().fromJson(json, type.getType());
    }

    /**
     * Numbers in the storefront pages may come quoted, empty or with a decimal comma: "" reads as
     * null and "12,50" as 12.5.
     */
    public static final TypeAdapter<Double> DoubleTypeAdapter = new TypeAdapter<Double>() {
        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            // JsonWriter writes a JSON null for a null value.
            out.value(value);
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.NUMBER) return in.nextDouble();
            // nextString() also reads a number, but a boolean, object or array token throws
            // IllegalStateException.
            String text = in.nextString().trim();
            if (text.isEmpty()) return null;
            // Only the decimal comma is converted. "1.234,50" becomes "1.234.50", and parseDouble
            // throws NumberFormatException.
            return Double.parseDouble(text.replace(",", "."));
        }
    };

    // endregion

    // region Form validation

    private static final Map<TextView, FieldValidator> fieldValidators = new WeakHashMap<>();

    /**
     * Rules of a field registered with addValidatorWatcher. It holds its layout weakly, so the
     * static registry keeps no view alive.
     */
    private static class FieldValidator {
        /**
         * Once the layout is gone, get() returns null and errors are shown on the field itself.
         */
        private final WeakReference<TextInputLayout> layout;
        private final String label;
        private final int minLength;

        FieldValidator(TextInputLayout layout, String label, int minLength) {
            this.layout = new WeakReference<>(layout);
            this.label = label;
            this.minLength = minLength;
        }
    }

    public static String getTextValue(TextView textView) {
        // Leading and trailing spaces are not counted by any length rule.
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    public static boolean isAllTrue(boolean... values) {
        for (boolean value : values) {
            if (!value) return false;
        }
        return true;
    }

    /**
     * Checks the field on every change (required, and at least minLength characters when given)
     * and remembers its layout and label for fieldValid(field).
     */
    public static void addValidatorWatcher(TextInputLayout layout, TextView field, String label) {
        addValidatorWatcher(layout, field, label, 0);
    }

    public static void addValidatorWatcher(TextInputLayout layout, TextView field, String label, int minLength) {
        FieldValidator validator = new FieldValidator(layout, label, minLength);
        // Registering the same field again replaces the stored rules. Earlier watchers stay
        // attached and keep checking with their own rules.
        fieldValidators.put(field, validator);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fieldValid(validator.layout.get(), field, validator.label, validator.minLength);
            }
        });
    }

    /**
     * A field registered with addValidatorWatcher shows its message on its layout; any other field
     * only has to be non-empty and shows the error on itself.
     */
    public static boolean fieldValid(TextView field) {
        FieldValidator validator = fieldValidators.get(field);
        // The minLength stored at registration applies; an unregistered field gets 0, that is,
        // only required.
        return fieldValid(field, validator != null ? validator.minLength : 0);
    }

    public static boolean fieldValid(TextView field, int minLength) {
        FieldValidator validator = fieldValidators.get(field);
        // An explicit minLength overrides the stored one; the stored layout and label still apply.
        if (validator != null)
            return fieldValid(validator.layout.get(), field, validator.label, minLength);
        return fieldValid(null, field, null, minLength);
    }

    public static boolean fieldValid(TextInputLayout layout, TextView field, String label) {
        return fieldValid(layout, field, label, 0);
    }

    /**
     * Without a label the message speaks of "Este campo".
     */
    private static boolean fieldValid(TextInputLayout layout, TextView field, String label, int minLength) {
        String value = getTextValue(field);
        String campo = label != null ? "El campo " + label : "Este campo";
        String error = null;
        // Length is counted after trimming: with minLength 3, "  ab " has length 2 and fails.
        if (isNullOrEmpty(value))
            error = campo + " es requerido.";
        else if (value.length() < minLength)
            error = campo + " debe tener como mínimo " + minLength + " caracteres.";
        setFieldError(layout, field, error);
        return error == null;
    }

    public static boolean fieldEmailValid(TextInputLayout layout, TextView field, String label) {
        // The required check runs first, so an empty field shows "es requerido" rather than the
        // email message.
        if (!fieldValid(layout, field, label, 0)) return false;
        boolean valid = Patterns.EMAIL_ADDRESS.matcher(getTextValue(field)).matches();
        // A null error clears any message left from an earlier check.
        setFieldError(layout, field, valid ? null : "El campo " + label + " debe ser un correo electrónico válido.");
        return valid;
    }

    /**
     * Shows the message on the layout, or on the field itself when it has none.
     */
    private static void setFieldError(TextInputLayout layout, TextView field, String error) {
        if (layout != null) layout.setError(error);
        else field.setError(error);
    }

    // endregion

    // region Remote strings

    /**
     * A view whose text or hint is a remote key ("namespace.key" or "namespace.key.part") shows the
     * stored value instead; texts that are no known key stay as they are.
     */
    public static void setRemoteString(IRepoRemoteString repoRemoteString, TextView textView) {
        String text = getRemoteString(repoRemoteString, textView.getText());
        // A null result leaves the text or hint as it was, so ordinary texts are not touched.
        if (text != null) textView.setText(text);
        String hint = getRemoteString(repoRemoteString, textView.getHint());
        if (hint != null) textView.setHint(hint);
    }

    public static void setRemoteString(IRepoRemoteString repoRemoteString, TextInputLayout textInputLayout) {
        String hint = getRemoteString(repoRemoteString, textInputLayout.getHint());
        if (hint != null) textInputLayout.setHint(hint);
    }

    private static String getRemoteString(IRepoRemoteString repoRemoteString, CharSequence remoteKey) {
        if (repoRemoteString == null || isNullOrEmpty(remoteKey)) return null;
        // Same split as MilevikActivity.getRemoteString: "a.b.c" is namespace "a", key "b.c".
        String[] nameSpaceKey = remoteKey.toString().split("\\.");
        String value;
        if (nameSpaceKey.length == 2)
            value = repoRemoteString.getString(nameSpaceKey[0], nameSpaceKey[1]);
        else if (nameSpaceKey.length == 3)
            value = repoRemoteString.getString(nameSpaceKey[0], nameSpaceKey[1] + "." + nameSpaceKey[2]);
        else
            return null;
        // An empty stored value counts as missing, so the view keeps its key text.
        return isNotNullEmpty(value) ? value : null;
    }

    // endregion

    // region Exceptions

    /**
     * Logs and reports to Crashlytics; reporting never throws, also where Firebase is not set up.
     */
    public static void onException(Throwable throwable) {
        Log.e(TAG, "onException", throwable);
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception notReported) {
            Log.w(TAG, "Crashlytics unavailable: " + notReported.getMessage());
        }
    }

    @SafeVarargs
    public static void onException(Throwable throwable, Pair<String, Object>... extras) {
        Log.e(TAG, "onException", throwable);
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            for (Pair<String, Object> extra : extras) {
                // String.valueOf turns a null extra into "null". Crashlytics custom keys stay set
                // for later reports in the same session.
                crashlytics.setCustomKey(extra.first, String.valueOf(extra.second));
            }
            crashlytics.recordException(throwable);
        } catch (Exception notReported) {
            Log.w(TAG, "Crashlytics unavailable: " + notReported.getMessage());
        }
    }

    /**
     * Reports a remote string that could not be used, naming its resource key.
     */
    public static void onExceptionRemoteString(Exception exception, Context context, int stringRes) {
        // Without a context the resource id is reported as its number.
        onException(exception, new Pair<>("remoteString", context != null ? context.getString(stringRes) : String.valueOf(stringRes)));
    }

    // endregion

    // region Reflection listeners

    /**
     * Every public method of handler annotated with @OnClick is bound to the view with its id found
     * under root.
     */
    public static void asignarOnClicksListerner(Context context, Object handler, View root) {
        if (root == null) return;
        // getMethods() returns only public methods, inherited ones included. A non-public
        // annotated method is never bound.
        for (Method method : handler.getClass().getMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) continue;
            // An id with no view under root is skipped without notice.
            View view = root.findViewById(onClick.idRes());
            if (view != null) view.setOnClickListener(new OnClickReflect(method.getName(), handler));
        }
    }

    /**
     * Binds to this one view the handler's @OnClick method declared for its id.
     */
    public static void asignarOnClicksListerner(Object handler, View view) {
        for (Method method : handler.getClass().getMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            // setOnClickListener replaces the listener, so if several methods declare this id, the
            // last one found wins.
            if (onClick != null && onClick.idRes() == view.getId())
                view.setOnClickListener(new OnClickReflect(method.getName(), handler));
        }
    }

    public static void asignarOnLongsClicksListerner(Context context, Object handler, View root) {
        if (root == null) return;
        for (Method method : handler.getClass().getMethods()) {
            OnLongClick onLongClick = method.getAnnotation(OnLongClick.class);
            if (onLongClick == null) continue;
            View view = root.findViewById(onLongClick.idRes());
            if (view != null) view.setOnLongClickListener(new OnLongClickReflect(method.getName(), handler));
        }
    }

    // endregion

    // region Text

    public static String StripHTML(String html) {
        if (html == null) return null;
        // The HTML is converted to plain text and trimmed.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static String removeTildes(String text) {
        if (text == null) return null;
        // NFD splits "á" into "a" plus a combining accent, which the regex removes: "canción"
        // becomes "cancion" and "ñ" becomes "n".
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Line separators in backend texts are "<br>" tags (any form) or a literal "\n".
     */
    public static String replaceLineSeparator(String text) {
        if (text == null) return null;
        // The second alternative matches a backslash followed by n, two characters. (?i) also
        // covers "<BR>" and "<br />".
        return text.replaceAll("(?i)<br\\s*/?>|\\\\n", "\n");
    }

    public static String replaceLineSeparatorWithSpace(String text) {
        if (text == null) return null;
        // Real line breaks, LF or CRLF, are also turned into a space here.
        return text.replaceAll("(?i)<br\\s*/?>|\\\\n|\\r?\\n", " ");
    }

    public static String idGenerado(Context context, String prefix) {
        return prefix + UUID.randomUUID().toString();
    }

    public static String loadContent(File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // The whole file is read into memory before decoding.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Malformed UTF-8 bytes become the replacement character instead of throwing.
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    // endregion

    // region Formatting

    public static String getDate(Date date) {
        return dateToStringFormat(date, "dd/MM/yyyy");
    }

    /**
     * The format comes from a remote string; a bad pattern throws, so callers keep a fallback.
     */
    public static String getDate(Date date, String format) {
        return dateToStringFormat(date, format);
    }

    public static String getTimeHHMMSS(Date date) {
        return dateToStringFormat(date, "HH:mm:ss");
    }

    public static String getDateTimeToRead(Date date) {
        return dateToStringFormat(date, "dd/MM/yyyy HH:mm");
    }

    /**
     * Month and day in Spanish, e.g. "marzo 3".
     */
    public static String getLiteralDate(Date date) {
        // "d" has no zero padding: the 3rd gives "3", not "03".
        return new SimpleDateFormat("MMMM d", LOCALE_ES).format(date);
    }

    public static String dateToStringFormat(Date date, String format) {
        // A new formatter on every call, since SimpleDateFormat is not thread-safe. A null date
        // throws.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Two decimals with a dot, e.g. 1234.5 gives "1,234.50".
     */
    public static String doubleToStringFormater(double value) {
        // DecimalFormat rounds half-even: 0.125 gives "0.12" and 0.375 gives "0.38".
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String numberToStringFormater(long value) {
        // 1234567 gives "1,234,567", whatever the device locale.
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    // endregion

    // region Views

    public static int dpToPx(Context context, int dp) {
        // At density 1.5, 3 dp is 4.5 px, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * True when the text does not fit: cut with an ellipsis or longer than maxLines.
     */
    public static boolean hasBeenEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        // There is no layout before the first measure, so this is false until the view has been
        // laid out.
        if (layout == null) return false;
        int lines = layout.getLineCount();
        return lines > textView.getMaxLines() || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }

    public static void setColorText(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setTint(Context context, MenuItem item, int colorRes) {
        Drawable icon = item.getIcon();
        if (icon == null) return;
        // mutate() keeps the tint off other users of the same drawable resource.
        Drawable wrapped = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        item.setIcon(wrapped);
    }

    /**
     * Margins in dp.
     */
    public static void setMargins(LinearLayout.LayoutParams params, Context context, int left, int top, int right, int bottom) {
        params.setMargins(dpToPx(context, left), dpToPx(context, top), dpToPx(context, right), dpToPx(context, bottom));
    }

    public static void undelineTextView(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token still lets the keyboard close.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean checkPermissions(Context context, String... permissions) {
        // An empty list of permissions counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    // endregion

    // region Other apps

    public static void dialTelefono(Context context, String phone) {
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void abrirWhatsApp(Context context, String phone, String message) {
        startActivity(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + phone + "&text=" + Uri.encode(message))));
    }

    public static void openMailApp(Context context, String subject, String message, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // The address goes both in the mailto Uri and as an extra, for mail apps that read only
        // one of them.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(context, intent);
    }

    public static void openBrowser(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shares a text through the chooser, whose title is the given one.
     */
    public static void share(Context context, String text, String title, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(context, Intent.createChooser(intent, title));
    }

    /**
     * Shares a file given by a content Uri (e.g. from a FileProvider).
     */
    public static void share(Context context, Uri file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String type = context.getContentResolver().getType(file);
        intent.setType(type != null ? type : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, file);
        // The receiving app could not open the content Uri without this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(context, Intent.createChooser(intent, null));
    }

    /**
     * A context that is not an activity (e.g. from a notification) needs a new task.
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // endregion
}
