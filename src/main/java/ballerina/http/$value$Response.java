package ballerina.http;

import java.nio.charset.StandardCharsets;

import ballerina.mime.$value$Entity;
import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Object value for an HTTP response. Headers and payload live in its mime Entity, which is kept as
 * native data; getEntity and setEntity go through the http_response externs.
 */
public class $value$Response extends AbstractObjectValue implements ObjectValue {
    long statusCode;
    public final BLock $lockstatusCode = new BLock();
    String reasonPhrase;
    public final BLock $lockreasonPhrase = new BLock();
    String server;
    public final BLock $lockserver = new BLock();
    String resolvedRequestedURI;
    public final BLock $lockresolvedRequestedURI = new BLock();
    ObjectValue cacheControl;
    public final BLock $lockcacheControl = new BLock();

    public $value$Response(BObjectType type) {
        super(type);
    }

    public Object $__init$(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        set("statusCode", 200L);
        set("reasonPhrase", "");
        set("server", "");
        set("resolvedRequestedURI", "");
        set("cacheControl", null);
        return null;
    }

    // Each extern call below is the method's only step, so a resumed strand simply re-enters the
    // method and the extern restores its own frame.
    public Object getEntity(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return http_response.externGetResEntity(strand, this, true);
    }

    public Object setEntity(Strand strand, ObjectValue entity, boolean entitySet) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return http_response.externSetResEntity(strand, this, true, entity, true);
    }

    // The payload as text, JSON text or bytes; an error when the entity cannot be read.
    Object getPayload(Strand strand, String kind) {
        Object entity = getEntity(strand);
        if (strand.isYielded() || entity instanceof ErrorValue) {
            return entity;
        }
        byte[] body = (($value$Entity) entity).getBody();
        return kind.equals("binary") ? new ArrayValueImpl(body) : new String(body, StandardCharsets.UTF_8);
    }

    // Sets the body and its content type; the given content type wins over the default.
    void setPayload(byte[] body, Object[] args, String defaultType) {
        $value$Entity entity = HttpUtil.getEntity(this);
        entity.setBody(body);
        boolean typeSet = args.length > 3 && Boolean.TRUE.equals(args[3]) && args[2] != null;
        entity.setHeaderValue("Content-Type", typeSet ? (String) args[2] : defaultType);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        $value$Entity entity;
        switch (name) {
            case "$__init$":
                $__init$(strand);
                return null;
            case "getEntity":
                return getEntity(strand);
            case "setEntity":
                return setEntity(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "setHeader":
                HttpUtil.getEntity(this).setHeaderValue((String) args[0], (String) args[2]);
                return null;
            case "addHeader":
                HttpUtil.getEntity(this).addHeaderValue((String) args[0], (String) args[2]);
                return null;
            case "getHeader":
                return HttpUtil.getEntity(this).getHeaderValue((String) args[0]);
            case "getHeaders":
                return new ArrayValueImpl(HttpUtil.getEntity(this).getHeaderValues((String) args[0])
                        .toArray(new String[0]));
            case "hasHeader":
                return HttpUtil.getEntity(this).getHeaderValue((String) args[0]) != null;
            case "removeHeader":
                HttpUtil.getEntity(this).removeHeaderValue((String) args[0]);
                return null;
            case "removeAllHeaders":
                entity = HttpUtil.getEntity(this);
                for (String header : entity.getHeaderMap().keySet()) {
                    entity.removeHeaderValue(header);
                }
                return null;
            case "getHeaderNames":
                return new ArrayValueImpl(HttpUtil.getEntity(this).getHeaderMap().keySet().toArray(new String[0]));
            case "getContentType": {
                String contentType = HttpUtil.getEntity(this).getHeaderValue("Content-Type");
                return contentType == null ? "" : contentType;
            }
            case "setContentType":
                HttpUtil.getEntity(this).setHeaderValue("Content-Type", (String) args[0]);
                return null;
            case "getTextPayload":
            case "getJsonPayload":
                return getPayload(strand, "text");
            case "getBinaryPayload":
                return getPayload(strand, "binary");
            case "setTextPayload":
                setPayload(((String) args[0]).getBytes(StandardCharsets.UTF_8), args, "text/plain");
                return null;
            case "setJsonPayload":
                setPayload(HttpUtil.toJsonString(args[0]).getBytes(StandardCharsets.UTF_8), args, "application/json");
                return null;
            case "setBinaryPayload":
                setPayload(((ArrayValue) args[0]).getBytes(), args, "application/octet-stream");
                return null;
            case "setPayload":
                if (args[0] instanceof String) {
                    return call(strand, "setTextPayload", args);
                } else if (args[0] instanceof ArrayValue && ((ArrayValue) args[0]).getElementType() == BTypes.typeByte) {
                    return call(strand, "setBinaryPayload", args);
                }
                return call(strand, "setJsonPayload", args);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "statusCode":
                return statusCode;
            case "reasonPhrase":
                return reasonPhrase;
            case "server":
                return server;
            case "resolvedRequestedURI":
                return resolvedRequestedURI;
            case "cacheControl":
                return cacheControl;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "statusCode":
                statusCode = TypeChecker.anyToInt(value);
                return;
            case "reasonPhrase":
                reasonPhrase = (String) value;
                return;
            case "server":
                server = (String) value;
                return;
            case "resolvedRequestedURI":
                resolvedRequestedURI = (String) value;
                return;
            case "cacheControl":
                cacheControl = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
