/*
 * Decides whether a URL may be opened in an external app, using one shared Checker. A URL passes
 * when CookieParser matches the host argument, or when the JSON object config under a key holds a
 * primitive entry that reads as true for either the URL's scheme-and-host origin or the URL with
 * its query removed. Config is read through the global config provider. A missing provider, a
 * missing or non-object config, or an error thrown inside the lookup gives false.
 */
package app.imagesave;

import android.net.Uri;

import env.AppEnvInfo;

import kotlin.ResultKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velbeno.utility.TextUtils;

import common.DefaultConfigFetcher;

import configapi.ExceptionsFilter;

import cookie.CookieParser;

import kotlin.jvm.internal.DefaultConstructorMarker;

import result.KotlinResult;
import kotlin.Unit;

import util.ValueUtils;

public final class UrlWhitelist {

    /**
     * Single shared instance; the constructor ignores its marker argument.
     */
    public static final Checker checker = new Checker(null);

    public static final class Checker {

        public Checker(DefaultConstructorMarker constructorMarker)
        {
        }

        public final boolean isExternalAppUri(final String cdnHost, final String url)
        {
            // The host match is tested first, so the config lookup runs only when it fails.
            return CookieParser.INSTANCE.matches(cdnHost) || isWhiteListedUri("whiteListURIToExternalApp", url);
        }

        /**
         * Check whether the JSON object stored under the config <var>key</var>
         * holds a primitive entry for the specified <var>uri</var> that reads as true.
         * @param key the config key to look up.
         * @param uri the uri to check.
         * @return Whether this <var>uri</var> is a white listed uri
         */
        public final boolean hasWhitelistEntry(String key, String uri)
        {
            boolean flag = false;
            ExceptionsFilter exceptionsfilter = AppEnvInfo.configProvider;
            if(exceptionsfilter != null)
            {
                // The provider is cast to DefaultConfigFetcher outside the try, so any other
                // implementation throws ClassCastException to the caller.
                DefaultConfigFetcher defaultconfigfetcher = (DefaultConfigFetcher)exceptionsfilter;
                JsonElement config = defaultconfigfetcher.getJsonConfig(null, key, null);
                if(config != null)
                {
                    boolean flag1 = false;
                    Object obj;
                    try
                    {
                        if(config instanceof JsonObject)
                        {
                            JsonElement entry = config.getAsJsonObject().get(uri);
                            // Only a JsonPrimitive counts; an object, an array or JsonNull stored
                            // under the URI leaves the result false.
                            if(entry instanceof JsonPrimitive)
                            {
                                flag1 = ValueUtils.toBoolean(entry.getAsString());
                            }
                        }
                        // Wrapping the outcome in a Kotlin Result lets a thrown error be told
                        // apart from a plain false.
                        obj = KotlinResult.constructor_impl(Unit.INSTANCE);
                    }
                    catch(Throwable throwable)
                    {
                        obj = KotlinResult.constructor_impl(ResultKt.createFailure(throwable));
                    }
                    // the lookup result only counts when it finished without an exception
                    if(KotlinResult.exceptionOrNull_impl(obj) == null)
                    {
                        flag = flag1;
                    }
                }
            }
            return flag;
        }

        public final boolean isWhiteListedUri(String key, String url)
        {
            boolean flag = false;
            if(url == null)
            {
                return false;
            }
            if(TextUtils.isEmpty(url))
            {
                return false;
            }
            boolean flag1;
            try
            {
                Uri uri = Uri.parse(url);
                // This key is the scheme, "://" and the host, with no port, path or query. A URL
                // with no scheme or no host yields the text null in that spot.
                flag1 = hasWhitelistEntry(key, (new StringBuilder()).append(uri.getScheme()).append("://").append(uri.getHost()).toString());
            }
            catch(Exception exception)
            {
                // A parse failure counts as not whitelisted.
                return false;
            }
            // The second key keeps the path and fragment but drops the query, so an entry for a
            // page matches it under any query string. Both lookups always run, and either one
            // being true is enough.
            if(hasWhitelistEntry(key, Uri.parse(url).buildUpon().clearQuery().build().toString()) || flag1)
            {
                flag = true;
            }
            return flag;
        }

    }

}
