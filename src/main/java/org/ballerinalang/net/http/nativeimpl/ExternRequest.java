package org.ballerinalang.net.http.nativeimpl;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Natives behind a Request's entity externs.
 */
public class ExternRequest {

    public static ObjectValue createNewEntity(ObjectValue request) {
        request.addNativeData(HttpUtil.ENTITY, null);
        return HttpUtil.getEntity(request);
    }

    public static void setEntity(ObjectValue request, ObjectValue entity) {
        request.addNativeData(HttpUtil.ENTITY, entity);
    }

    public static Object getEntity(ObjectValue request) {
        return HttpUtil.getEntity(request);
    }
}
