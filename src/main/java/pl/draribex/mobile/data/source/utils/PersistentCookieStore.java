/*
 * Implements java.net.CookieStore with an in-memory map from a key URI to a set of cookies,
 * mirrored into a private SharedPreferences file so cookies survive restarts. Each cookie is
 * written under "<uri>|<name>" with its SerializableHttpCookie encoding, and the constructor
 * rebuilds the map from every stored entry. add derives the key from the cookie's domain and path,
 * and lookups test each stored key against the request host and path, pruning expired cookies from
 * both the map and the preferences as they are found. The CookieStore interface methods are
 * synchronized on the instance.
 */
package pl.draribex.mobile.data.source.utils;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersistentCookieStore implements CookieStore {

    /**
     * Keys are URIs built by cookieUri or parsed back from stored preference keys.
     */
    public Map<URI, Set<HttpCookie>> cookies;

    public SharedPreferences preferences;

    public PersistentCookieStore(final Context context, String name) {
        // Mode 0 is MODE_PRIVATE; loading at once means the map is ready before any lookup.
        this.preferences = context.getSharedPreferences(name, 0);
        loadFromPreferences();
    }

    /** Builds the key URI of a cookie from its domain and path, falling back to the request URI. */
    public static URI cookieUri(URI uri, HttpCookie httpCookie) {
        if (httpCookie.getDomain() != null) {
            String domain = httpCookie.getDomain();
            // A leading dot is dropped so ".example.com" and "example.com" share one key;
            // domainMatches still accepts subdomains afterwards.
            if (domain.charAt(0) == '.') {
                domain = domain.substring(1);
            }
            try {
                String scheme = uri.getScheme();
                String cookieScheme = "http";
                if (scheme != null) {
                    cookieScheme = uri.getScheme();
                }
                String path = httpCookie.getPath();
                String cookiePath = "/";
                if (path != null) {
                    cookiePath = httpCookie.getPath();
                }
                uri = new URI(cookieScheme, domain, cookiePath, null);
            } catch (URISyntaxException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Logger.error(e);
            }
        }
        return uri;
    }

    public final boolean domainMatches(String domain, String host) {
        // Example: domain "example.com" matches host "api.example.com" through the suffix
        // ".example.com", but not "badexample.com".
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public final boolean pathMatches(String path, String requestPath) {
        // Example with path "/api": "/api" matches by equality, "/api/v1" because the prefix is
        // followed by '/', and "/apix" is rejected; path "/api/" matches "/api/v1" through its
        // trailing slash.
        return requestPath.equals(path) || (requestPath.startsWith(path) && path.charAt(path.length() - 1) == '/') || (requestPath.startsWith(path) && requestPath.substring(path.length()).charAt(0) == '/');
    }

    /** Stored keys have the form "<uri>|<cookie name>". */
    public final void loadFromPreferences() {
        this.cookies = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            // Limit 2 splits at the first '|' only; just the URI part is used, since the cookie
            // name comes from the decoded value.
            String[] split = entry.getKey().split("\\|", 2);
            try {
                URI uri = new URI(split[0]);
                HttpCookie decode = new SerializableHttpCookie().decode((String) entry.getValue());
                // An entry whose key is not a valid URI is logged and skipped while the remaining
                // entries still load.
                Set<HttpCookie> set = this.cookies.get(uri);
                if (set == null) {
                    set = new HashSet<>();
                    this.cookies.put(uri, set);
                }
                set.add(decode);
            } catch (URISyntaxException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Logger.error(e);
            }
        }
    }

    public final void clearPreferences() {
        this.preferences.edit().clear().apply();
    }

    public final void removeFromPreferences(URI uri, HttpCookie httpCookie) {
        SharedPreferences.Editor edit = this.preferences.edit();
        // Key must be built exactly as in saveToPreferences, or the stored entry would be left
        // behind.
        edit.remove(uri.toString() + '|' + httpCookie.getName());
        edit.apply();
    }

    /** Returns the cookies matching the URI, dropping expired ones from the result and from storage. */
    public final List<HttpCookie> getValidCookies(URI uri) {
        ArrayList arrayList = new ArrayList();
        // Every key is tested, so one request can collect cookies from several keys, such as a
        // parent path and a deeper one.
        for (URI storedUri : this.cookies.keySet()) {
            if (domainMatches(storedUri.getHost(), uri.getHost()) && pathMatches(storedUri.getPath(), uri.getPath())) {
                Set<HttpCookie> set = this.cookies.get(storedUri);
                if (set != null) {
                    ArrayList<HttpCookie> storedExpired = new ArrayList<>();
                    for (HttpCookie storedCookie : set) {
                        // Expired cookies are collected first and removed after the loop, because
                        // removing from the set while iterating it would throw
                        // ConcurrentModificationException.
                        if (storedCookie != null && storedCookie.hasExpired()) {
                            storedExpired.add(storedCookie);
                        }
                    }
                    if (!storedExpired.isEmpty()) {
                        set.removeAll(storedExpired);
                        removeAllFromPreferences(storedUri, storedExpired);
                    }
                    arrayList.addAll(set);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            ArrayList<HttpCookie> expired = new ArrayList<>();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                HttpCookie httpCookie = (HttpCookie) it.next();
                if (httpCookie != null && httpCookie.hasExpired()) {
                    expired.add(httpCookie);
                    it.remove();
                }
            }
            if (!expired.isEmpty()) {
                removeAllFromPreferences(uri, expired);
            }
        }
        return arrayList;
    }

    public final void removeAllFromPreferences(URI uri, List<HttpCookie> list) {
        SharedPreferences.Editor edit = this.preferences.edit();
        for (HttpCookie httpCookie : list) {
            edit.remove(uri.toString() + '|' + httpCookie.getName());
        }
        edit.apply();
    }

    public final void saveToPreferences(URI uri, HttpCookie httpCookie) {
        SharedPreferences.Editor edit = this.preferences.edit();
        // apply writes to disk asynchronously; callers update the map first, so reads see the
        // change immediately.
        edit.putString(uri.toString() + '|' + httpCookie.getName(), new SerializableHttpCookie().encode(httpCookie));
        edit.apply();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie httpCookie) {
        URI key = cookieUri(uri, httpCookie);
        Set<HttpCookie> set = this.cookies.get(key);
        if (set == null) {
            set = new HashSet<>();
            this.cookies.put(key, set);
        }
        // HashSet.add keeps an existing equal cookie, and HttpCookie equality ignores the value,
        // so removing first lets a new value or expiry replace the old instance.
        set.remove(httpCookie);
        set.add(httpCookie);
        // Same key and name overwrite the previous stored entry for that cookie.
        saveToPreferences(key, httpCookie);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return getValidCookies(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator<URI> it = this.cookies.keySet().iterator();
        while (it.hasNext()) {
            // Each stored key is used as a request URI, which also prunes expired cookies;
            // contains drops cookies reached through more than one key.
            for (HttpCookie httpCookie : getValidCookies(it.next())) {
                if (!arrayList.contains(httpCookie)) {
                    arrayList.add(httpCookie);
                }
            }
        }
        return arrayList;
    }

    @Override
    public synchronized List<URI> getURIs() {
        // Returns a copy, so callers cannot change the key set; keys whose sets are now empty are
        // still listed.
        return new ArrayList(this.cookies.keySet());
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie httpCookie) {
        boolean removed;
        // Looks up the given URI as is, without cookieUri; if the key or cookie is absent, it
        // returns false and leaves the preferences untouched.
        Set<HttpCookie> set = this.cookies.get(uri);
        if (set != null && set.remove(httpCookie)) {
            removed = true;
        } else {
            removed = false;
        }
        if (removed) {
            removeFromPreferences(uri, httpCookie);
        }
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        // Clears the map and the whole preferences file, and reports true even if nothing was
        // stored.
        this.cookies.clear();
        clearPreferences();
        return true;
    }
}
