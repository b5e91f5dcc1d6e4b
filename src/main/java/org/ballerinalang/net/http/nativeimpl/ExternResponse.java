package org.ballerinalang.net.http.nativeimpl;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Natives behind a Response's entity externs. An inbound response whose body could not be read
 * carries the client error under BODY_ERROR until its entity is replaced.
 */
public class ExternResponse {
    public static final String BODY_ERROR = "bodyError";

    public static ObjectValue createNewEntity(ObjectValue response) {
        response.addNativeData(BODY_ERROR, null);
        response.addNativeData(HttpUtil.ENTITY, null);
        return HttpUtil.getEntity(response);
    }

    public static void setEntity(ObjectValue response, ObjectValue entity) {
        response.addNativeData(BODY_ERROR, null);
        response.addNativeData(HttpUtil.ENTITY, entity);
    }

    public static Object getEntity(ObjectValue response) {
        Object error = response.getNativeData(BODY_ERROR);
        return error != null ? error : HttpUtil.getEntity(response);
    }

    public static ObjectValue getEntityWithoutBody(ObjectValue response) {
        return HttpUtil.getEntity(response);
    }
}
