/*
 * Holds an object value with one integer field, value, kept as a Java long and reached by name
 * through get, set and call. The constructor only binds the object type. $__init$ then sets value
 * to 0, either when called directly or through call with its name. That store goes through set, so
 * it passes checkFieldUpdate and anyToInt. When the strand is resuming, the init method takes a
 * saved frame, and it pushes one for states it does not recognise.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$HttpFuture extends AbstractObjectValue implements ObjectValue{

    long value;
    public final BLock $lockvalue = new BLock();
    public Object $__init$(Strand __strand){
        if (__strand.cancel){
             throw BallerinaErrors.createCancelledFutureError();
        }
        // frame slots carried across a suspension, saved and restored as-is
        long temp2 = 0L;
        String temp4 = null;
        Object $result = null;
        int state = 0;
        // A positive resumeIndex means a frame was parked earlier, so its locals and state are
        // restored before dispatch.
        if (__strand.resumeIndex > 0) {
            HttpFuture_$__init$Frame frame = (HttpFuture_$__init$Frame)__strand.frames[--__strand.resumeIndex];
            $result = frame._1;
            temp2 = frame._2;
            temp4 = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Routing the default through set applies the same update check and int conversion
                // as any outside write.
                this.set("value", 0L);//end of field init
                $result = null;
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default: {
                // unknown state: park the frame so the strand can resume it later
                HttpFuture_$__init$Frame frame = new HttpFuture_$__init$Frame();
                frame._1 = $result;
                frame._2 = temp2;
                frame._4 = temp4;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return $result;
            }
        }
        return $result;
    }

    public $value$HttpFuture(BObjectType type){
        super(type);
    }
/**
 * Only $__init$ is dispatched, and its result is dropped so call returns null; any other name
 * throws.
 */
@Override public Object call(Strand strand, String name, Object[] args){
    switch(name){
        case "$__init$":
            $__init$(strand);
            return null;
    }
    throw new BLangRuntimeException("No such field or method: " + name);
}
@Override public Object get(String name){
    switch(name){
        case "value":
            // The long field is autoboxed to a Long on return.
            return value;
    }
    throw new BLangRuntimeException("No such field or method: " + name);
}
@Override public void set(String name, Object value){
// The update check runs before the name is matched, so an unknown name is still checked before the
// exception.
checkFieldUpdate(name,value);
    switch(name){
        case "value":
            this.value = TypeChecker.anyToInt(value);
            return;
    }
    throw new BLangRuntimeException("No such field or method: " + name);
}
}
