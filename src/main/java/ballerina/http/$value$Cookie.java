/*
 * Stores one cookie's attributes as fields that are read and written by name through get and set,
 * with call dispatching the two initializers. $__init$ sets the defaults and fills both times from
 * a single timelib.currentTime reading, then runs __init through call to store name and value;
 * domain, path and expires stay nil until set.
 */
package ballerina.http;

import ballerina.time.timelib;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value of a cookie. domain, path and expires are string or nil; maxAge 0 means no Max-Age;
 * createdTime and lastAccessedTime are time:Time records.
 */
public class $value$Cookie extends AbstractObjectValue implements ObjectValue {
    String name;
    public final BLock $lockname = new BLock();
    String value;
    public final BLock $lockvalue = new BLock();
    String domain;
    public final BLock $lockdomain = new BLock();
    String path;
    public final BLock $lockpath = new BLock();
    String expires;
    public final BLock $lockexpires = new BLock();
    long maxAge;
    public final BLock $lockmaxAge = new BLock();
    boolean httpOnly;
    public final BLock $lockhttpOnly = new BLock();
    boolean secure;
    public final BLock $locksecure = new BLock();
    MapValue createdTime;
    public final BLock $lockcreatedTime = new BLock();
    MapValue lastAccessedTime;
    public final BLock $locklastAccessedTime = new BLock();
    boolean hostOnly;
    public final BLock $lockhostOnly = new BLock();

    public $value$Cookie(BObjectType type) {
        super(type);
    }

    /**
     * Field defaults: the flags false, maxAge 0, both times the current time; then __init sets name
     * and value.
     */
    public Object $__init$(Strand strand, String name, boolean nameSet, String value, boolean valueSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue now = null;
        Object result = null;
        int state = 0;
        // On resume after a yield, the top frame restores the arguments, the time read so far and
        // the step to go on from.
        if (strand.resumeIndex > 0) {
            Cookie_$__init$Frame frame = (Cookie_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            name = frame._2;
            value = frame._3;
            now = frame._4;
            state = frame.state;
        }
        // The cases fall through, and state is set at the top of each case. A yield in currentTime
        // therefore resumes at case 1 without resetting the defaults, and a yield in __init
        // resumes at case 2.
        switch (state) {
            case 0:
                this.set("maxAge", 0L);
                this.set("httpOnly", false);
                this.set("secure", false);
                this.set("hostOnly", false);
            case 1:
                state = 1;
                now = timelib.currentTime(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Both fields refer to the same time map, so at creation lastAccessedTime equals
                // createdTime.
                this.set("createdTime", now);
                this.set("lastAccessedTime", now);
            case 2:
                state = 2;
                result = this.call(strand, "__init", new Object[]{name, true, value, true});
                if (strand.isYielded()) {
                    break;
                }
                return result;
            default:
                break;
        }
        // Reached only after a yield: the frame is pushed for the resumed call and the result so
        // far is returned.
        Cookie_$__init$Frame frame = new Cookie_$__init$Frame();
        frame._1 = result;
        frame._2 = name;
        frame._3 = value;
        frame._4 = now;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The set flags are not consulted; name and value are stored as given, nil included.
     */
    public Object __init(Strand strand, String name, boolean nameSet, String value, boolean valueSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        this.set("name", name);
        this.set("value", value);
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "$__init$":
                // Both initializers give nil here whatever they returned. The flags are unboxed
                // into boolean parameters, so a nil flag throws NullPointerException.
                this.$__init$(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "__init":
                this.__init(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Primitive fields come back boxed: maxAge as a Long and the flags as Boolean.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "name":
                return this.name;
            case "value":
                return this.value;
            case "domain":
                return this.domain;
            case "path":
                return this.path;
            case "expires":
                return this.expires;
            case "maxAge":
                return this.maxAge;
            case "httpOnly":
                return this.httpOnly;
            case "secure":
                return this.secure;
            case "createdTime":
                return this.createdTime;
            case "lastAccessedTime":
                return this.lastAccessedTime;
            case "hostOnly":
                return this.hostOnly;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "name":
                this.name = (String) value;
                return;
            case "value":
                this.value = (String) value;
                return;
            case "domain":
                this.domain = (String) value;
                return;
            case "path":
                this.path = (String) value;
                return;
            case "expires":
                this.expires = (String) value;
                return;
            case "maxAge":
                // maxAge needs a Long, so an Integer such as 5 fails the cast. A nil value for
                // this field or for any flag fails when it is unboxed.
                this.maxAge = (Long) value;
                return;
            case "httpOnly":
                this.httpOnly = (Boolean) value;
                return;
            case "secure":
                this.secure = (Boolean) value;
                return;
            case "createdTime":
                this.createdTime = (MapValue) value;
                return;
            case "lastAccessedTime":
                this.lastAccessedTime = (MapValue) value;
                return;
            case "hostOnly":
                this.hostOnly = (Boolean) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
