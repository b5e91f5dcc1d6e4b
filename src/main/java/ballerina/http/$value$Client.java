/*
 * Holds the URL, configuration and inner client of the user-facing HTTP client, and passes its
 * actions to that inner client. $__init$ blanks the fields and dispatches to __init. __init fills
 * in a default ClientConfiguration when none is given, stores url and config, asks
 * http_client.createClient for the inner client, wraps it through addClientFeatures and stores the
 * result in httpClient. The actions in call rely on httpClient, which is set only at the end of
 * __init.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The user-facing HTTP client, of type Client: built from a URL and a ClientConfiguration, its
 * actions go to the client that http_client.createClient made for it.
 */
public class $value$Client extends AbstractObjectValue implements ObjectValue {
    String url;
    public final BLock $lockurl = new BLock();
    MapValue config;
    public final BLock $lockconfig = new BLock();
    /**
     * The object the actions go to: either the client http_client.createClient returned, or the
     * CookieClient that wraps it.
     */
    ObjectValue httpClient;
    public final BLock $lockhttpClient = new BLock();

    public $value$Client(BObjectType type) {
        super(type);
    }

    /**
     * Gives every field its default before __init runs. urlSet is passed on as true and configSet
     * as given, so a missing config is filled in by __init.
     */
    public Object $__init$(Strand strand, String url, boolean urlSet, MapValue config, boolean configSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        set("url", "");
        set("config", null);
        set("httpClient", null);
        return call(strand, "__init", new Object[]{url, true, config, configSet});
    }

    public Object __init(Strand strand, String url, boolean urlSet, MapValue config, boolean configSet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue client = null;
        int state = 0;
        // A positive resumeIndex means this call is resuming after a yield: the top frame on
        // strand.frames holds the locals and the step to continue from.
        if (strand.resumeIndex > 0) {
            Client___initFrame frame = (Client___initFrame) strand.frames[--strand.resumeIndex];
            url = frame._1;
            config = frame._2;
            client = frame._3;
            state = frame.state;
        }
        // The cases fall through in order, and state names the first step still to run, so a
        // resumed call skips the steps already done; a yield inside createClient, for example,
        // saves state 1 and the resumed call starts at createClient again.
        switch (state) {
            case 0:
                // A config that is absent or nil is replaced by a fresh ClientConfiguration with
                // its field defaults.
                if (!configSet || config == null) {
                    config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
                    $value$ClientConfiguration.$init(strand, config);
                }
                set("url", url);
                set("config", config);
                state = 1;
            case 1:
                client = (ObjectValue) http_client.createClient(strand, url, true, config, true);
                if (strand.isYielded()) break;
                state = 2;
            case 2:
                // The client returned here may be a CookieClient rather than the bare one, and it
                // is what httpClient ends up holding.
                client = addClientFeatures(strand, client, config);
                if (strand.isYielded()) break;
                set("httpClient", client);
                return null;
        }
        // Reached only through a break after a yield: it saves the locals and the current state so
        // the next call picks up at the same step, and returns null for now.
        Client___initFrame frame = new Client___initFrame();
        frame._1 = url;
        frame._2 = config;
        frame._3 = client;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * Wraps the client in a CookieClient when its configuration enables cookies (outbound auth is
     * applied by HttpClient.send). It returns the client to use.
     */
    private ObjectValue addClientFeatures(Strand strand, ObjectValue client, MapValue config) {
        // A cookieConfig that is missing or not a map leaves the client as it is.
        Object cookieConfig = config.get("cookieConfig");
        if (cookieConfig instanceof MapValue && (Boolean) ((MapValue) cookieConfig).get("enabled")) {
            ObjectValue cookieStore = new $value$CookieStore(___init.$type$CookieStore);
            cookieStore.call(strand, "$__init$",
                    new Object[]{((MapValue) cookieConfig).get("persistentCookieHandler"), true});
            // The cookie client gets the url, the whole config, its cookieConfig, the inner client
            // and the new store, each flagged as set; url is read back from the field, so __init
            // must store it before this runs.
            ObjectValue cookieClient = new $value$CookieClient(___init.$type$CookieClient);
            cookieClient.call(strand, "$__init$", new Object[]{get("url"), true, config, true, cookieConfig, true,
                    client, true, cookieStore, true});
            client = cookieClient;
        }
        return client;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                // Accepts two to four arguments: without args[2] the config is nil, and without
                // args[3] configSet is false, so __init builds the default config.
                return $__init$(strand, (String) args[0], (boolean) args[1], args.length > 2 ? (MapValue) args[2] : null,
                        args.length > 3 && (boolean) args[3]);
            case "__init":
                return __init(strand, (String) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
            case "get":
            case "post":
            case "head":
            case "put":
            case "patch":
            case "delete":
            case "options":
            case "forward":
                // The inner clients take a Request, so the message becomes one here.
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                // Arguments come as value and set-flag pairs: args[0] is the path and args[2] the
                // optional message, which is nil when fewer than three arguments are given.
                return httpClient.call(strand, name, new Object[]{args[0], true,
                        http_commons.buildRequest(strand, args.length > 2 ? args[2] : null, true), true});
            case "execute":
            case "submit":
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                // For execute and submit, args[0] is the verb, args[2] the path and args[4] the
                // optional message.
                return httpClient.call(strand, name, new Object[]{args[0], true, args[2], true,
                        http_commons.buildRequest(strand, args.length > 4 ? args[4] : null, true), true});
            case "getResponse":
            case "hasPromise":
            case "getNextPromise":
            case "getPromisedResponse":
            case "rejectPromise":
                if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
                // These actions pass their arguments through unchanged.
                return httpClient.call(strand, name, args);
        }
        // An unknown name ends in a runtime exception rather than a nil result.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "url":
                return url;
            case "config":
                return config;
            case "httpClient":
                return httpClient;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // A value of the wrong type for a field fails the cast below with ClassCastException, for
        // example set("url", 5L).
        checkFieldUpdate(name, value);
        switch (name) {
            case "url":
                url = (String) value;
                return;
            case "config":
                config = (MapValue) value;
                return;
            case "httpClient":
                httpClient = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
