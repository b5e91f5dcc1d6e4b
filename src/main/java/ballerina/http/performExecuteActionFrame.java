/*
 * Holds a resumable call's saved locals: five argument slots, _1 to _5, each followed by its _syn
 * boolean flag, plus _0, _7 and the resume state.
 */
package ballerina.http;

import org.ballerinalang.jvm.values.ObjectValue;

public class performExecuteActionFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public ObjectValue _4;
    public boolean _syn3;
    public String _5;
    public boolean _syn4;
    public Object _7;
    public int state;
}
