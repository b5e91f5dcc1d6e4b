/*
 * Picks load-balancing clients in round-robin order from an array, using the single index field as
 * the cursor. $__init$ sets index to 0, and each getNextClient call returns the client at index
 * and advances it by one, wrapping to 0 after the last element. The re-read, length check and
 * update run while holding the lock named "global" from ___init.LOCK_STORE, so callers holding
 * that lock take turns on the cursor. Both methods can suspend on a Strand by pushing a frame of
 * their locals and resume by popping it. call, get and set give name-based access to the methods
 * and the field.
 */
package ballerina.http;

import ballerina.lang_array.array;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$LoadBalancerRoundRobinRule extends AbstractObjectValue implements ObjectValue {

    /**
     * Cursor into the client array that marks the position returned next. get and set expose it
     * under the name "index", with set converting through TypeChecker.anyToInt.
     */
    long index;
    public final BLock $lockindex = new BLock();

    /**
     * Returns the client at the current index and advances index under the global lock. The
     * labelled blocks act as exit routes. Any ErrorValue or StackOverflowError raised inside the
     * try blocks is first stored in failure, so the lock is released before it is rethrown.
     * syntheticFlag is only saved and restored with the frame.
     */
    public Object getNextClient(Strand __strand, ArrayValue loadBalanceCallerActionsArray, boolean syntheticFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue client = null;
        long currentIndex = 0L;
        String indexKey = null;
        Object callerAction = null;
        Object failure = null;
        long readIndex = 0L;
        String readKey = null;
        long savedLong2 = 0L;
        long length = 0L;
        long savedLong4 = 0L;
        long savedLong5 = 0L;
        int state = 0;
        long savedLong6 = 0L;
        String savedKey2 = null;
        Object savedObject2 = null;
        long savedLong7 = 0L;
        String savedKey3 = null;
        long savedLong8 = 0L;
        String savedKey4 = null;
        Object savedObject3 = null;
        long savedLong9 = 0L;
        String savedKey5 = null;
        long savedLong10 = 0L;
        long savedLong11 = 0L;
        String savedKey6 = null;
        boolean hasError = false;
        ErrorValue errorValue = null;
        Object result = null;
        boolean isLast = false;
        // A positive resumeIndex means an earlier call suspended at state 1 or 3. The top frame is
        // popped, and every local, the arguments included, is restored from it.
        if (__strand.resumeIndex > 0) {
            LoadBalancerRoundRobinRule_getNextClientFrame frame = (LoadBalancerRoundRobinRule_getNextClientFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            loadBalanceCallerActionsArray = frame._2;
            syntheticFlag = frame._syn0;
            client = frame._3;
            currentIndex = frame._6;
            indexKey = frame._8;
            callerAction = frame._9;
            failure = frame._10;
            readIndex = frame._11;
            readKey = frame._13;
            savedLong2 = frame._14;
            length = frame._16;
            savedLong4 = frame._17;
            savedLong5 = frame._18;
            isLast = frame._19;
            savedLong6 = frame._22;
            savedKey2 = frame._24;
            savedObject2 = frame._25;
            savedLong7 = frame._26;
            savedKey3 = frame._28;
            savedLong8 = frame._31;
            savedKey4 = frame._33;
            savedObject3 = frame._34;
            savedLong9 = frame._35;
            savedKey5 = frame._37;
            savedLong10 = frame._38;
            savedLong11 = frame._39;
            savedKey6 = frame._41;
            hasError = frame._43;
            errorValue = frame._45;
            state = frame.state;
        }
        suspend: {
            evaluateError: {
                releaseLock: {
                    handleError: {
                        StackOverflowError overflowError;
                        handleOverflow: {
                            exitBody: {
                                resetFailure: {
                                    switch (state) {
                                        case 0: {
                                            int step = 0;
                                            // This first pick happens before the lock is held and
                                            // outside any try block, so an error here propagates
                                            // directly. The client it yields is replaced in state
                                            // 4, and the one returned comes from that locked read.
                                            indexKey = "index";
                                            currentIndex = TypeChecker.anyToInt(this.get(indexKey));
                                            callerAction = loadBalanceCallerActionsArray.getRefValue(currentIndex);
                                            client = (ObjectValue) TypeChecker.checkCast(callerAction, ___init.$type$Client);
                                        }
                                        case 1: {
                                            state = 1;
                                            // If the strand yields here, the frame is saved with
                                            // state 1. Resuming then re-enters at this case and
                                            // tries the lock again rather than repeating state 0.
                                            ___init.LOCK_STORE.getLockFromMap("global").lock(__strand);
                                            if (__strand.isYielded()) {
                                                break suspend;
                                            }
                                        }
                                        case 2: {
                                            int step = 2;
                                            try {
                                                readKey = "index";
                                                // index is read again under the lock, since another
                                                // caller may have advanced it after state 0.
                                                readIndex = TypeChecker.anyToInt(this.get(readKey));
                                            } catch (ErrorValue error) {
                                                failure = error;
                                                break handleError;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflowError = caughtOverflow;
                                                break handleOverflow;
                                            }
                                        }
                                        case 3:
                                            try {
                                                state = 3;
                                                // Suspending here saves state 3 while the global
                                                // lock is still held. Resuming repeats the
                                                // array.length call before the isLast test.
                                                length = array.length(__strand, loadBalanceCallerActionsArray, true);
                                                if (__strand.isYielded()) {
                                                    break suspend;
                                                }
                                                // With 3 clients, length - 1 is 2, so isLast is true
                                                // only when readIndex is 2.
                                                isLast = readIndex == length - 1L;
                                            } catch (ErrorValue error) {
                                                failure = error;
                                                break handleError;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflowError = caughtOverflow;
                                                break handleOverflow;
                                            }
                                        case 4:
                                            try {
                                                int step = 4;
                                                // Worked trace for 3 clients: index 0 returns client
                                                // 0 and stores 1, index 1 returns client 1 and
                                                // stores 2, and index 2 returns client 2 and stores
                                                // 0, so the next call starts over at client 0.
                                                if (isLast) {
                                                    long nextIndex = TypeChecker.anyToInt(this.get("index"));
                                                    client = (ObjectValue) TypeChecker.checkCast(loadBalanceCallerActionsArray.getRefValue(nextIndex), ___init.$type$Client);
                                                    this.set("index", 0L);
                                                    // This break leaves the switch, runs the empty
                                                    // step-5 block and then clears failure. The other
                                                    // path reaches the same clearing by falling through
                                                    // case 6.
                                                    break;
                                                }
                                                long nextIndex = TypeChecker.anyToInt(this.get("index"));
                                                client = (ObjectValue) TypeChecker.checkCast(loadBalanceCallerActionsArray.getRefValue(nextIndex), ___init.$type$Client);
                                                this.set("index", TypeChecker.anyToInt(this.get("index")) + 1L);
                                            } catch (ErrorValue error) {
                                                failure = error;
                                                break handleError;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflowError = caughtOverflow;
                                                break handleOverflow;
                                            }
                                        case 6:
                                            try {
                                                int step = 6;
                                                break resetFailure;
                                            } catch (ErrorValue error) {
                                                failure = error;
                                                break handleError;
                                            } catch (StackOverflowError caughtOverflow) {
                                                overflowError = caughtOverflow;
                                                break handleOverflow;
                                            }
                                        // These are resume entry points into later stages. States
                                        // 5, 7 and 8 continue to the unlock, 9 goes straight to
                                        // the error check without unlocking, 10 rethrows the saved
                                        // errorValue, and 11 to 14 return at once.
                                        case 5:
                                            break;
                                        case 7:
                                            break exitBody;
                                        case 8:
                                            break releaseLock;
                                        case 9:
                                            break evaluateError;
                                        case 10: {
                                            int step = 10;
                                            throw errorValue;
                                        }
                                        case 11: {
                                            int step = 11;
                                            Object clientValue = client;
                                            int nextStep = 12;
                                            int lastStep = 14;
                                            return clientValue;
                                        }
                                        case 12: {
                                            int step = 12;
                                            int nextStep = 14;
                                            return result;
                                        }
                                        case 13: {
                                            int step = 13;
                                            int nextStep = 14;
                                            return result;
                                        }
                                        case 14: {
                                            int step = 14;
                                            return result;
                                        }
                                        default:
                                            break suspend;
                                    }
                                    try {
                                        int step = 5;
                                    } catch (ErrorValue error) {
                                        failure = error;
                                        break handleError;
                                    } catch (StackOverflowError caughtOverflow) {
                                        overflowError = caughtOverflow;
                                        break handleOverflow;
                                    }
                                }
                                try {
                                    // Reached only when the body completes; clearing failure makes
                                    // the hasError test below false.
                                    failure = null;
                                } catch (ErrorValue error) {
                                    failure = error;
                                    break handleError;
                                } catch (StackOverflowError caughtOverflow) {
                                    overflowError = caughtOverflow;
                                    break handleOverflow;
                                }
                            }
                            try {
                                int step = 7;
                                break releaseLock;
                            } catch (ErrorValue error) {
                                failure = error;
                                break handleError;
                            } catch (StackOverflowError caughtOverflow) {
                                overflowError = caughtOverflow;
                            }
                        }
                        // A caught StackOverflowError is turned into an error value here, so it
                        // follows the same unlock-then-throw path as an ErrorValue.
                        failure = BallerinaErrors.trapError(overflowError);
                    }
                }
                int step = 8;
                // Success and both error routes pass this unlock, so the global lock taken in
                // state 1 is released before returning or throwing.
                ___init.LOCK_STORE.getLockFromMap("global").unlock();
                // failure is null on success, so the type check is false and client is returned.
                // An ErrorValue stored by a catch makes it true.
                hasError = TypeChecker.checkIsType(failure, BTypes.typeError);
            }
            int step = 9;
            if (hasError) {
                errorValue = (ErrorValue) failure;
                int nextStep = 10;
                throw errorValue;
            }
            result = client;
            int nextStep = 12;
            int lastStep = 14;
            return result;
        }
        // Suspended: store the local state so the strand can resume here
        LoadBalancerRoundRobinRule_getNextClientFrame frame = new LoadBalancerRoundRobinRule_getNextClientFrame();
        frame._1 = result;
        frame._2 = loadBalanceCallerActionsArray;
        frame._syn0 = syntheticFlag;
        frame._3 = client;
        frame._6 = currentIndex;
        frame._8 = indexKey;
        frame._9 = callerAction;
        frame._10 = failure;
        frame._11 = readIndex;
        frame._13 = readKey;
        frame._14 = savedLong2;
        frame._16 = length;
        frame._17 = savedLong4;
        frame._18 = savedLong5;
        frame._19 = isLast;
        frame._22 = savedLong6;
        frame._24 = savedKey2;
        frame._25 = savedObject2;
        frame._26 = savedLong7;
        frame._28 = savedKey3;
        frame._31 = savedLong8;
        frame._33 = savedKey4;
        frame._34 = savedObject3;
        frame._35 = savedLong9;
        frame._37 = savedKey5;
        frame._38 = savedLong10;
        frame._39 = savedLong11;
        frame._41 = savedKey6;
        frame._43 = hasError;
        frame._45 = errorValue;
        frame.state = state;
        // The post-increment pushes the frame into the slot that the restore code above pops with
        // a pre-decrement, keeping the strand's frame stack balanced.
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sets index to 0 so the first getNextClient call starts at the first client. It uses the same
     * cancel check and frame save and restore layout as getNextClient, but its body has no
     * suspension point.
     */
    public Object $__init$(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long indexValue = 0L;
        String key = null;
        Object result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            LoadBalancerRoundRobinRule_$__init$Frame frame = (LoadBalancerRoundRobinRule_$__init$Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            indexValue = frame._2;
            key = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                int step = 0;
                this.set("index", 0L);
                result = null;
            }
            case 1: {
                int step = 1;
                break;
            }
            case 2: {
                int step = 2;
                break;
            }
            case 3:
                break;
            default: {
                LoadBalancerRoundRobinRule_$__init$Frame frame = new LoadBalancerRoundRobinRule_$__init$Frame();
                frame._1 = result;
                frame._2 = indexValue;
                frame._4 = key;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }
        int step = 3;
        return result;
    }



    public $value$LoadBalancerRoundRobinRule(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name. getNextClient expects the array in args[0] and a Boolean in
     * args[1], which is unboxed, and $__init$ answers null. Any other name throws
     * BLangRuntimeException.
     */
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "getNextClient" : {
                return getNextClient(strand, (ArrayValue) args[0], (boolean) args[1]);
            }
            case "$__init$" : {
                $__init$(strand);
                return null;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Only "index" is readable, returned as a boxed long; every other name throws
     * BLangRuntimeException.
     */
    public Object get(String name) {
        switch (name) {
            case "index" : {
                return index;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so it sees unknown names too, before
        // the exception below.
        checkFieldUpdate(name, value);
        switch (name) {
            case "index" : {
                index = TypeChecker.anyToInt(value);
                return;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

}
