/*
 * Fetches HTML pages, extracts the text between a tag pair chosen by the subclass and parses it as
 * JSON into type T, optionally caching the result under cacheKey. call checks the cache first; on
 * a hit it replays the cached value after a short delay, and on a miss it makes the request.
 * onSuccess then extracts and parses the reply, and each result goes to onSuccessData and then
 * iSuccessTCallback. setCacheKey must be called before call so the lookup and the store use the
 * right key.
 */
package net.milevik.repository.rest;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.milevik.enums.RemoteStringNamespaceKeyEnum;
import net.milevik.lib.dtos.AlertMessage;
import net.milevik.lib.rest.ClasesRest;
import net.milevik.lib.rest.interfaces.ISuccessCallback;
import net.milevik.lib.utilities.CacheDictionary;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;

import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class ShopifyWebScrappingRest<T, I> extends ClasesRest<ResponseBody, I> {
    protected final IRepoRemoteString repoRemoteString;
    private final Type typeOf;
    protected ISuccessCallback<T> iSuccessTCallback;
    protected final CacheDictionary<String, T> cacheDictionary;
    /**
     * Compiled during field initialization, which runs before subclass fields are set, so regex()
     * must not depend on subclass instance state.
     */
    private final Pattern sPattern  = Pattern.compile(buildRegex());
    /**
     * Unless setCacheKey is called, every lookup and store in this instance uses this same default
     * key.
     */
    protected String cacheKey = "";

    public ShopifyWebScrappingRest(Context context, IRepoRemoteString repoRemoteString, Class<I> typeOfService, Type typeOf, CacheDictionary<String, T> cacheDictionary){
        // The base URL comes from the remote string WebScrapping_UrlBase, the client uses the Html
        // rest type, and no credentials are passed.
        super(context, ClassRestType.Html, typeOfService, repoRemoteString.getString(RemoteStringNamespaceKeyEnum.WebScrapping_UrlBase));
        this.typeOf = typeOf;
        this.repoRemoteString = repoRemoteString;
        this.cacheDictionary = cacheDictionary;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void onFailure() {
        super.onFailure();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        super.onFailure(call, t);
    }

    protected String buildRegex() {
        String lRegex =  regex();
        // If regex() returned script, this would build <script>((.|\n)*?)</script>, a lazy match
        // of the first element's inner text. The tag name is inserted unquoted, so any regex
        // metacharacters in it act as pattern syntax.
        return "<" + lRegex + ">((.|\\n)*?)</" + lRegex + ">";
    }

    /**
     * Returns this object cast to whatever type the caller assigns it to, so calls can be chained;
     * the cast is unchecked, so a wrong target type fails with ClassCastException at the
     * assignment.
     */
    public <IClass extends ClasesRest<?, ?>> IClass setiSuccessTCallback(ISuccessCallback<T> iSuccessTCallback) {
        this.iSuccessTCallback = iSuccessTCallback;
        return (IClass) this;
    }

    @Override
    protected void call(Call<ResponseBody> call, CharSequence message) {
        // The cache is consulted only when it is enabled, and a null from it counts as a miss.
        T response = cacheDictionary.isEnabled() ? cacheDictionary.get(cacheKey) : null;
        if (response != null) {
            cacheDictionary.put(cacheKey, response);
            // The cached value is delivered through a Handler after 200 ms, so it arrives
            // asynchronously as a network reply would; the no-argument Handler needs a Looper on
            // the calling thread.
            new Handler().postDelayed(() -> {
                try {
                    onSuccessData(response);
                    if (iSuccessTCallback != null) {
                        try {
                            iSuccessTCallback.onSuccess("", response, "");
                        } catch (Exception ex) {
                            Utils.onException(ex);
                            Log.e("iSuccessCallback", getClass() + ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    // Only an exception from onSuccessData reaches this catch, because callback
                    // exceptions are handled by the inner catch.
                    onFailure();
                }

                // onFinish runs whether onSuccessData succeeded or failed.
                onFinish();
            }, 200);
        } else super.call(call, message);
    }
    @Override
    public void onSuccess(ResponseBody response) throws Exception {
        String strMostrar;
        // string() consumes the body, so it is read once here and kept.
        strMostrar = response.string();
        T lResponse;
        String strJson;

        // An empty or null body returns without calling onFailure or any callback.
        if (strMostrar == null || "".equals(strMostrar)) return;

        Matcher lMatcher = sPattern.matcher(strMostrar);

        if (lMatcher.find()) {
            MatchResult lMatchResult = lMatcher.toMatchResult();

            // With the default buildRegex the pattern has two groups, group 1 being the inner
            // text, so this branch is taken on every match.
            if (lMatchResult.groupCount() > 1) {
                strJson = lMatchResult.group(1);
                // A tag pair with nothing between it yields neither a result nor a failure.
                if (Utils.isNotNullEmpty(strJson)) {
                    // Strips commas that are followed by spaces, tabs or newlines before a closing
                    // ] or }; for example "[1, 2,\n]" becomes "[1, 2]". A comma directly before a
                    // bracket is left, because at least one whitespace character is required.
                    strJson = strJson.replaceAll(",(\\n|\\t| )+]", "]").replaceAll(",(\\n|\\t| )+\\}", "}");
                    JsonReader lReader = new JsonReader(new StringReader(strJson));
                    // Lenient mode lets Gson accept non-strict JSON embedded in the page, and
                    // Double values are read through Utils.DoubleTypeAdapter.
                    lReader.setLenient(true);
                    lResponse = Utils.getGsonBuilder().registerTypeAdapter(Double.class, Utils.DoubleTypeAdapter).create().fromJson(lReader, this.typeOf);
                    // Storing under the current cacheKey before delivery means a later call with
                    // the same key takes the cached path in call.
                    if (cacheDictionary.isEnabled()) cacheDictionary.put(cacheKey, lResponse);

                    onSuccessData(lResponse);
                    if (iSuccessTCallback != null) {
                        try {
                            iSuccessTCallback.onSuccess("", lResponse, "");
                        } catch (Exception ex) {
                            Utils.onException(ex);
                            Log.e("iSuccessCallback", getClass() + ex.getMessage());
                        }
                    }
                }

            } else {
                new ArrayList<AlertMessage>().add( new AlertMessage(1,"Error procesando contenido"));
            }
        }else {
            new ArrayList<AlertMessage>().add( new AlertMessage(1,"Error procesando contenido"));
            // If no tag pair is found in the page, the request is reported through onFailure.
            onFailure();
        }
    }

    /**
     * Subclass hook that receives each parsed or cached result before iSuccessTCallback; the
     * default does nothing.
     */
    protected void onSuccessData(T response) throws Exception {

    }

    /**
     * Supplies the tag name that buildRegex places between angle brackets.
     */
    protected abstract String regex();
}
