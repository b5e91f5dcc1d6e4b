/*
 * Holds one Object slot, null at first, and a state counter starting at 0.
 */
package ballerina.http;

public class ballerina_http__start_Frame {

public Object _0;

public int state = 0;
}
