/*
 * Holds one untyped value, an int state and a MapValue in the field $__self.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.MapValue;

public class myCookie__init_Frame {

    // Function local variables.
    public Object _1;

    public int state;

    public MapValue $__self;

}
