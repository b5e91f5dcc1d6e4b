/*
 * Stores a Request's entity as native data under HttpUtil.ENTITY and reads it back through
 * HttpUtil.getEntity, with no body-error check.
 */
package org.ballerinalang.net.http.nativeimpl;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * Natives behind a Request's entity externs.
 */
public class ExternRequest {

    public static void setEntity(ObjectValue request, ObjectValue entity) {
        request.addNativeData(HttpUtil.ENTITY, entity);
    }

    public static Object getEntity(ObjectValue request) {
        return HttpUtil.getEntity(request);
    }
}
