/*
 * Builds the text pieces of a Cache-Control header from string arrays, as resumable steps on a
 * Ballerina strand. appendFields first asks array.length for the field count and returns "" when
 * there are none. Otherwise it calls buildCommaSeparatedString and wraps that result in =" and ".
 * Both functions share one suspend protocol. When a callee yields, the locals and the current step
 * number go into a frame pushed on strand.frames. A later call with resumeIndex above zero pops
 * that frame and re-enters the switch at the saved step, so frames come off in the reverse order
 * they went on.
 */
package ballerina.http.caching;

import ballerina.http.appendFieldsFrame;
import ballerina.http.buildCommaSeparatedStringFrame;
import ballerina.lang_array.array;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * Text helpers for the Cache-Control header. Each function can suspend at its array.length call;
 * the locals then go into its frame and the next call resumes from the saved state.
 */
public class caching_commons {

    /**
     * Returns the field list that follows "no-cache" or "private": ="a, b" for fields a and b, and
     * an empty string when there are no fields.
     */
    public static String appendFields(Strand $strand, ArrayValue fields, boolean fieldsIsSet) {
        // A cancelled strand stops here, before any state is restored or any work is done.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        long length = 0L;
        String joined = null;
        int state = 0;
        // A positive resumeIndex means this call resumes a suspended run. The top frame is popped,
        // and its values replace the parameters and the locals.
        if ($strand.resumeIndex > 0) {
            appendFieldsFrame $frame = (appendFieldsFrame) $strand.frames[--$strand.resumeIndex];
            result = $frame._0;
            fields = $frame._1;
            length = $frame._2;
            joined = $frame._7;
            fieldsIsSet = $frame._syn0;
            state = $frame.state;
        }
        // The labelled block lets a yielded callee jump past the returns to the frame-saving code
        // below. Every path that finishes returns from inside the block.
        suspend: {
            switch (state) {
                // Case 0 is a fresh call and case 1 is a resume that was waiting on the length, so
                // both run the length step. state is set before the call so that a yield resumes
                // this same step.
                case 0:
                case 1:
                    state = 1;
                    length = array.length($strand, fields, true);
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    // Example: an empty array gives length 0 and the result "", with no quotes and
                    // no "=" after the directive.
                    if (length <= 0L) {
                        return "";
                    }
                // Falls through from step 1. A resume at state 2 repeats only the join, not the
                // length call.
                case 2:
                    state = 2;
                    joined = buildCommaSeparatedString($strand, fields, true);
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    // For fields ["a", "b"] the joined text is a, b and the result is ="a, b".
                    result = "=\"".concat(joined).concat("\"");
                    return result;
                default:
                    return result;
            }
        }
        // Reached only after a yield. The frame holds everything the resumed call needs, and
        // advancing resumeIndex lets the next call pop it.
        appendFieldsFrame $frame = new appendFieldsFrame();
        $frame._0 = result;
        $frame._1 = fields;
        $frame._2 = length;
        $frame._7 = joined;
        $frame._syn0 = fieldsIsSet;
        $frame.state = state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return result;
    }

    /**
     * Joins the values with ", " in their order; an empty list gives an empty string.
     */
    public static String buildCommaSeparatedString(Strand $strand, ArrayValue values, boolean valuesIsSet) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        long length = 0L;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            buildCommaSeparatedStringFrame $frame = (buildCommaSeparatedStringFrame) $strand.frames[--$strand.resumeIndex];
            result = $frame._0;
            values = $frame._1;
            length = $frame._9;
            valuesIsSet = $frame._syn0;
            state = $frame.state;
        }
        suspend: {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // The length comes from a library call that can yield, so the join waits until
                    // that call has returned.
                    length = array.length($strand, values, true);
                    if ($strand.isYielded()) {
                        break suspend;
                    }
                    // Starting from "" makes an empty list return "". The separator goes only
                    // before the second and later values, so ["x", "y", "z"] builds x, then x, y,
                    // then x, y, z.
                    result = "";
                    for (long i = 0L; i < length; i++) {
                        if (i > 0L) {
                            result = result.concat(", ");
                        }
                        result = result.concat(values.getString(i));
                    }
                    return result;
                default:
                    return result;
            }
        }
        // Saved only when array.length yielded. result is still null at that point, so the caller
        // gets null until the resumed call finishes.
        buildCommaSeparatedStringFrame $frame = new buildCommaSeparatedStringFrame();
        $frame._0 = result;
        $frame._1 = values;
        $frame._9 = length;
        $frame._syn0 = valuesIsSet;
        $frame.state = state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return result;
    }
}
