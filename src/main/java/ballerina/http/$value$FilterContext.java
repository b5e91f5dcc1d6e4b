/*
 * Backs a Ballerina object that carries the service, service name, resource name and an attribute
 * map for a request filter, each held in a Java field with its own BLock. $__init$ stores defaults
 * for serviceName, resourceName and attributes, then dispatches through call to __init, which
 * stores the three arguments through set. The getters read their field through get, and every
 * method that takes a Strand saves its locals to a frame on the strand when it must suspend and
 * restores them on re-entry. call, get and set each throw BLangRuntimeException for a name they do
 * not handle.
 */
package ballerina.http;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$FilterContext extends AbstractObjectValue implements ObjectValue {
    ObjectValue serviceRef;
    /**
     * Each field is paired with its own BLock, created along with the object.
     */
    public final BLock $lockserviceRef = new BLock();

    String serviceName;
    public final BLock $lockserviceName = new BLock();

    String resourceName;
    public final BLock $lockresourceName = new BLock();

    MapValue attributes;
    public final BLock $lockattributes = new BLock();


    /**
     * Returns the service stored under serviceRef by reading it through get; it is null until
     * __init or set has stored one. A cancelled strand throws before any field is read.
     */
    public ObjectValue getService(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String temp = null;
        ObjectValue service = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame pushed most recently, which is this
            // method's own when it is being resumed.
            FilterContext_getServiceFrame frame = (FilterContext_getServiceFrame) strand.frames[--strand.resumeIndex];
            service = frame._1;
            temp = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 falls through to the break, so the value read here is what the method
                // returns.
                service = (ObjectValue) this.get("serviceRef");
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Saves the result and state into a new frame at resumeIndex and advances the
                // index, so a later call restores them.
                FilterContext_getServiceFrame frame = new FilterContext_getServiceFrame();
                frame._1 = service;
                frame._4 = temp;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return service;
        }
        return service;
    }

    /**
     * Reads serviceName through get, the same way getService reads serviceRef; after $__init$
     * alone it is the empty string.
     */
    public String getServiceName(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String temp = null;
        String name = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            FilterContext_getServiceNameFrame frame = (FilterContext_getServiceNameFrame) strand.frames[--strand.resumeIndex];
            name = frame._1;
            temp = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                name = (String) this.get("serviceName");
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                FilterContext_getServiceNameFrame frame = new FilterContext_getServiceNameFrame();
                frame._1 = name;
                frame._4 = temp;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return name;
        }
        return name;
    }

    /**
     * Reads resourceName through get; after $__init$ alone it is the empty string.
     */
    public String getResourceName(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String temp = null;
        String name = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            FilterContext_getResourceNameFrame frame = (FilterContext_getResourceNameFrame) strand.frames[--strand.resumeIndex];
            name = frame._1;
            temp = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                name = (String) this.get("resourceName");
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                FilterContext_getResourceNameFrame frame = new FilterContext_getResourceNameFrame();
                frame._1 = name;
                frame._4 = temp;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return name;
        }
        return name;
    }

    /**
     * Dispatches a method by name with positional arguments; each argument is cast to its
     * parameter type, so a wrong type or too short an array throws. Both init methods return null
     * here, whatever they produce.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand, (ObjectValue) args[0], (boolean) args[1], (String) args[2], (boolean) args[3], (String) args[4], (boolean) args[5]);
                return null;
            case "getService":
                return this.getService(strand);
            case "$__init$":
                this.$__init$(strand, (ObjectValue) args[0], (boolean) args[1], (String) args[2], (boolean) args[3], (String) args[4], (boolean) args[5]);
                return null;
            case "getServiceName":
                return this.getServiceName(strand);
            case "getResourceName":
                return this.getResourceName(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Maps each field name to its Java field; both get and set reject any other name rather than
     * keeping it elsewhere.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "serviceRef":
                return serviceRef;
            case "serviceName":
                return serviceName;
            case "resourceName":
                return resourceName;
            case "attributes":
                return attributes;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * checkFieldUpdate runs before the switch, so it sees every write, including one to a name the
     * switch then rejects.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "serviceRef":
                serviceRef = (ObjectValue) value;
                return;
            case "serviceName":
                serviceName = (String) value;
                return;
            case "resourceName":
                resourceName = (String) value;
                return;
            case "attributes":
                attributes = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Sets the defaults and then runs __init; for example, after this runs with names "svc" and
     * "res", serviceName is "svc" and attributes is an empty map of any. The Set flags are kept in
     * the frame but are not read, and __init always receives true for each of them.
     */
    public Object $__init$(Strand strand, ObjectValue serviceRef, boolean serviceRefSet, String serviceName, boolean serviceNameSet, String resourceName, boolean resourceNameSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String defaultServiceName = null;
        String serviceNameKey = null;
        String defaultResourceName = null;
        String resourceNameKey = null;
        MapValue defaultAttributes = null;
        String attributesKey = null;
        Object $result = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            // On resume this frame is on top, because it was pushed after the frame of the __init
            // call that yielded; popping it first leaves that frame on top for the repeated __init
            // call.
            FilterContext_$__init$Frame frame = (FilterContext_$__init$Frame) strand.frames[--strand.resumeIndex];
            $result = frame._1;
            serviceRef = frame._2;
            serviceRefSet = frame._syn0;
            serviceName = frame._3;
            serviceNameSet = frame._syn1;
            resourceName = frame._4;
            resourceNameSet = frame._syn2;
            defaultServiceName = frame._5;
            serviceNameKey = frame._7;
            defaultResourceName = frame._8;
            resourceNameKey = frame._10;
            defaultAttributes = frame._11;
            attributesKey = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
                defaultServiceName = "";
                serviceNameKey = "serviceName";
                this.set(serviceNameKey, defaultServiceName);
                defaultResourceName = "";
                resourceNameKey = "resourceName";
                this.set(resourceNameKey, defaultResourceName);
                // Only attributes has no constructor argument, so this map is the value it keeps
                // after __init.
                defaultAttributes = new MapValueImpl(new BMapType(BTypes.typeAny));
                attributesKey = "attributes";
                this.set(attributesKey, defaultAttributes);
            case 1:
                // The state is set before the call so that a yield resumes at case 1 and repeats
                // the __init call instead of resetting the defaults.
                state = 1;
                Object[] initArgs = new Object[] {serviceRef, true, serviceName, true, resourceName, true};
                $result = this.call(strand, "__init", initArgs);
                // After a yield the loop is left with state 1 and the frame is saved below;
                // otherwise control falls into case 2 and returns.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return $result;
            case 3:
                return $result;
            case 4:
                return $result;
            default:
                // An unknown state also leads to a frame being saved with that state.
                break;
        }
        // the call yielded: keep the state so it can be resumed
        FilterContext_$__init$Frame frame = new FilterContext_$__init$Frame();
        frame._1 = $result;
        frame._2 = serviceRef;
        frame._syn0 = serviceRefSet;
        frame._3 = serviceName;
        frame._syn1 = serviceNameSet;
        frame._4 = resourceName;
        frame._syn2 = resourceNameSet;
        frame._5 = defaultServiceName;
        frame._7 = serviceNameKey;
        frame._8 = defaultResourceName;
        frame._10 = resourceNameKey;
        frame._11 = defaultAttributes;
        frame._15 = attributesKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $result;
    }

    /**
     * Stores the three arguments into their fields through set, in the order serviceRef,
     * serviceName, resourceName; the Set flags are kept in the frame but are not read.
     */
    public Object __init(Strand strand, ObjectValue serviceRef, boolean serviceRefSet, String serviceName, boolean serviceNameSet, String resourceName, boolean resourceNameSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String serviceRefTemp = null;
        String serviceNameTemp = null;
        String resourceNameTemp = null;
        Object $result = null;
        int state = 0;
        // resume from a suspended frame, if any
        if (strand.resumeIndex > 0) {
            FilterContext___initFrame frame = (FilterContext___initFrame) strand.frames[--strand.resumeIndex];
            $result = frame._1;
            serviceRef = frame._2;
            serviceRefSet = frame._syn0;
            serviceName = frame._3;
            serviceNameSet = frame._syn1;
            resourceName = frame._4;
            resourceNameSet = frame._syn2;
            serviceRefTemp = frame._7;
            serviceNameTemp = frame._10;
            resourceNameTemp = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                this.set("serviceRef", serviceRef);
                this.set("serviceName", serviceName);
                this.set("resourceName", resourceName);
                // Falls through to the break of case 1, so the normal path returns null without
                // saving a frame.
                $result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                FilterContext___initFrame frame = new FilterContext___initFrame();
                frame._1 = $result;
                frame._2 = serviceRef;
                frame._syn0 = serviceRefSet;
                frame._3 = serviceName;
                frame._syn1 = serviceNameSet;
                frame._4 = resourceName;
                frame._syn2 = resourceNameSet;
                frame._7 = serviceRefTemp;
                frame._10 = serviceNameTemp;
                frame._13 = resourceNameTemp;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return $result;
        }
        return $result;
    }

    public $value$FilterContext(BObjectType type) {
        super(type);
    }
}
