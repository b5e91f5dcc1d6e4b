/*
 * Holds one HTTP service attached to a listener, with its normalized base path and one Resource
 * for each attached function, and picks the resource for a request. The constructor reads the
 * ServiceConfig and ResourceConfig annotations once. After that, match walks the resources:
 * Resource.match checks the path shape and decodes the parameters, allows checks the method, and
 * the literal count breaks ties between matching templates. segments is the one path splitter used
 * for both base paths and resource templates.
 */
package org.ballerinalang.net.http.serviceendpoint;

import java.util.ArrayList;
import java.util.List;

import io.netty.handler.codec.http.QueryStringDecoder;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocket.WebSocketServer;

/**
 * An attached HTTP service: its base path (ServiceConfig, else "/" + name, else "/") and its
 * resources, each with the path template and methods of its ResourceConfig.
 */
public class HttpService {
    public static final String SERVICE_CONFIG = "ballerina/http:ServiceConfig";
    public static final String RESOURCE_CONFIG = "ballerina/http:ResourceConfig";

    final ObjectValue service;
    final String name;
    final String basePath;
    final String[] baseSegments;
    final List<Resource> resources = new ArrayList<>();

    HttpService(ObjectValue service, String name) {
        this.service = service;
        BObjectType type = (BObjectType) service.getType();
        // The reported name falls back to the type name, but the base-path fallback below uses
        // only the given name. An anonymous service named by its type still gets "/".
        this.name = name != null ? name : type.getName();
        MapValue config = (MapValue) type.getAnnotation(SERVICE_CONFIG);
        String path = config == null ? "" : (String) config.get("basePath");
        if (path == null || path.isEmpty()) {
            path = name == null ? "/" : "/" + name;
        }
        // Splitting and rejoining normalizes the base path. "//api/v1/" becomes [api, v1] and
        // "/api/v1", while "/" becomes [] and rejoins to "/".
        this.baseSegments = segments(path);
        this.basePath = "/" + String.join("/", baseSegments);
        for (AttachedFunction function : type.getAttachedFunctions()) {
            resources.add(new Resource(function));
        }
    }

    /** A request that reached a resource, or the status to answer with when none was found. */
    public record Match(HttpService service, Resource resource, List<String> pathParams, int status) {
    }

    /** The best resource for the path below the base path, or null when no resource path matches. */
    Match match(String method, List<String> path) {
        Match best = null;
        boolean pathFound = false;
        for (Resource resource : resources) {
            List<String> params = resource.match(path);
            if (params == null) {
                continue;
            }
            pathFound = true;
            // A resource with more literal segments wins. With /users/me, the template [users, me]
            // (2 literals) beats [users, {id}] (1 literal). On a tie, the earlier resource is kept
            // because the comparison is strict.
            if (resource.allows(method) && (best == null || resource.literals > best.resource.literals)) {
                best = new Match(this, resource, params, 200);
            }
        }
        // A null result tells the caller that no template of this service fits the path at all,
        // which is different from a 405.
        return best != null ? best : pathFound ? new Match(this, null, null, 405) : null;
    }

    /**
     * Empty pieces are dropped, so leading, trailing and repeated slashes are ignored, and "" or
     * "/" gives no segments.
     */
    static String[] segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments.toArray(new String[0]);
    }

    /** A resource function with its path template ({name} segments are parameters) and methods. */
    public static class Resource {
        public final String name;
        final String[] template;
        final List<String> methods = new ArrayList<>();
        final int literals;

        Resource(AttachedFunction function) {
            this.name = function.getName();
            MapValue config = (MapValue) function.getAnnotation(RESOURCE_CONFIG);
            String path = WebSocketServer.resourcePath(config);
            // Without a configured path, the template is the function name, so a function named
            // hello serves /hello.
            this.template = segments(path == null || path.isEmpty() ? "/" + name : path);
            // Methods are stored in upper case so that comparison ignores case. An empty list lets
            // any method through in allows.
            ArrayValue methodList = config == null ? null : (ArrayValue) config.get("methods");
            for (int i = 0; methodList != null && i < methodList.size(); i++) {
                methods.add(methodList.getString(i).toUpperCase());
            }
            // Counts the non-parameter segments used for tie-breaking in HttpService.match.
            int count = 0;
            for (String segment : template) {
                count += isParam(segment) ? 0 : 1;
            }
            this.literals = count;
        }

        boolean allows(String method) {
            return methods.isEmpty() || methods.contains(method.toUpperCase());
        }

        /** The decoded path parameters in template order, or null when the path does not match. */
        List<String> match(List<String> path) {
            // Templates have no wildcards, so the segment count must match exactly.
            if (path.size() != template.length) {
                return null;
            }
            List<String> params = new ArrayList<>();
            for (int i = 0; i < template.length; i++) {
                // decodeComponent would turn '+' into a space, so '+' is escaped first to keep it
                // literal: "a+b%20c" decodes to "a+b c". Literal segments are compared after
                // decoding, so "%75sers" matches "users".
                String segment = QueryStringDecoder.decodeComponent(path.get(i).replace("+", "%2B"));
                if (isParam(template[i])) {
                    params.add(segment);
                } else if (!template[i].equals(segment)) {
                    return null;
                }
            }
            return params;
        }

        private static boolean isParam(String segment) {
            return segment.startsWith("{") && segment.endsWith("}");
        }
    }
}
