// Stand-in for the lang.array module: length, shift, pop, push and unshift.
package ballerina.lang_array;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class array {

    public static long length(Strand strand, ArrayValue arr, boolean arrSet) {
        return arr.size();
    }

    public static Object shift(Strand strand, ArrayValue arr, boolean arrSet) {
        return arr.shift();
    }

    public static Object pop(Strand strand, ArrayValue arr, boolean arrSet) {
        return arr.pop();
    }

    public static Object push(Strand strand, ArrayValue arr, boolean arrSet, ArrayValue vals, boolean valsSet) {
        for (int i = 0; i < vals.size(); i++) {
            arr.add(arr.size(), vals.get(i));
        }
        return null;
    }

    public static Object unshift(Strand strand, ArrayValue arr, boolean arrSet, ArrayValue vals, boolean valsSet) {
        for (int i = vals.size() - 1; i >= 0; i--) {
            arr.unshift(vals.get(i));
        }
        return null;
    }
}
