/*
 * Holds the cache-control settings of a response as ten typed fields and turns them into a list of
 * Cache-Control directive strings. $__init$ fills every field with its default through set.
 * buildCacheControlDirectives then reads each setting back through get, in a fixed order, and
 * appends one entry per active directive. It passes the list to
 * caching_commons.buildCommaSeparatedString for the final text. Both methods can suspend when a
 * callee yields on the Strand: they push a frame holding every local and a state number, and on
 * the next call they pop it and jump back to the step that yielded.
 */
package ballerina.http;

import ballerina.http.caching.caching_commons;
import ballerina.lang_value.value;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Runtime object value of the ResponseCacheControl type, which builds the Cache-Control directives of a response.
 */
public class $value$ResponseCacheControl extends AbstractObjectValue implements ObjectValue {
 /**
  * The six boolean flags each switch one directive on; buildCacheControlDirectives reads them
  * through get by name, not from the fields directly, so the String keys in get and set must stay
  * in step with these fields.
  */
 boolean mustRevalidate;
 public final BLock $lockmustRevalidate = new BLock();
 boolean noCache;
 public final BLock $locknoCache = new BLock();
 boolean noStore;
 public final BLock $locknoStore = new BLock();
 boolean noTransform;
 public final BLock $locknoTransform = new BLock();
 boolean isPrivate;
 public final BLock $lockisPrivate = new BLock();
 boolean proxyRevalidate;
 public final BLock $lockproxyRevalidate = new BLock();
 /**
  * A negative value makes buildCacheControlDirectives leave max-age out; $__init$ sets -1, so the
  * directive appears only after a value of zero or more is stored.
  */
 long maxAge;
 public final BLock $lockmaxAge = new BLock();
 /**
  * Same rule as maxAge: below zero means s-maxage is omitted, and $__init$ starts it at -1.
  */
 long sMaxAge;
 public final BLock $locksMaxAge = new BLock();
 /**
  * Read only when noCache is true; the list goes to caching_commons.appendFields, and the returned
  * text is joined directly after "no-cache".
  */
 ArrayValue noCacheFields;
 public final BLock $locknoCacheFields = new BLock();
 /**
  * Read only when isPrivate is true; the text built from it by appendFields follows "private" in
  * the same entry.
  */
 ArrayValue privateFields;
 public final BLock $lockprivateFields = new BLock();

    /**
     * Builds the comma separated Cache-Control value; when a call yields, the locals are saved in a frame
     * and the method continues from the saved state on the next invocation.
     */
    public String buildCacheControlDirectives(Strand $ctx) {
        // Checked on every entry, including resumed ones, so a cancelled strand throws before any
        // directive is read or any frame is popped.
        if ($ctx.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front, not where first used, because the whole set is copied
        // into and out of the suspend frame. Integer flags hold 1 or 0 and become booleans only
        // inside that frame.
        ArrayValue directives = null;
        long initialSize = 0L;
        long index = 0L;
        int mustRevalidateFlag = 0;
        String mustRevalidateKey = null;
        String mustRevalidateDirective = null;
        long mustRevalidateStep = 0L;
        int noCacheFlag = 0;
        String noCacheKey = null;
        String noCacheDirective = null;
        ArrayValue noCacheFieldList = null;
        String noCacheFieldsKey = null;
        String noCacheFieldsText = null;
        String noCacheEntry = null;
        long noCacheStep = 0L;
        int noStoreFlag = 0;
        String noStoreKey = null;
        String noStoreDirective = null;
        long noStoreStep = 0L;
        int noTransformFlag = 0;
        String noTransformKey = null;
        String noTransformDirective = null;
        long noTransformStep = 0L;
        int isPrivateFlag = 0;
        String isPrivateKey = null;
        String privateDirective = null;
        ArrayValue privateFieldList = null;
        String privateFieldsKey = null;
        String privateFieldsText = null;
        String privateEntry = null;
        String publicDirective = null;
        long privacyStep = 0L;
        int proxyRevalidateFlag = 0;
        String proxyRevalidateKey = null;
        String proxyRevalidateDirective = null;
        long proxyRevalidateStep = 0L;
        long maxAgeValue = 0L;
        String maxAgeKey = null;
        long maxAgeLowerBound = 0L;
        int maxAgeFlag = 0;
        String maxAgeName = null;
        String maxAgeSeparator = null;
        String maxAgePrefix = null;
        String maxAgeText = null;
        Object maxAgeObject = null;
        long maxAgeFieldValue = 0L;
        String maxAgeFieldKey = null;
        String maxAgeString = null;
        String maxAgeEntry = null;
        long maxAgeStep = 0L;
        long sMaxAgeValue = 0L;
        String sMaxAgeKey = null;
        long sMaxAgeLowerBound = 0L;
        int sMaxAgeFlag = 0;
        String sMaxAgeName = null;
        String sMaxAgeSeparator = null;
        String sMaxAgePrefix = null;
        String sMaxAgeText = null;
        Object sMaxAgeObject = null;
        long sMaxAgeFieldValue = 0L;
        String sMaxAgeFieldKey = null;
        String sMaxAgeString = null;
        String sMaxAgeEntry = null;
        long sMaxAgeStep = 0L;
        String returnVal = null;
        int state = 0;
        // A positive resumeIndex means an earlier call of this method yielded and left its frame
        // on top of the strand's frame stack. Pre-decrementing pops it. Frames are taken in
        // reverse push order: the callee pushed its frame before this method pushed its own, so
        // this one comes off first and the callee finds its own frame when it is called again.
        if ($ctx.resumeIndex > 0) {
            ResponseCacheControl_buildCacheControlDirectivesFrame $framePointer =
                    (ResponseCacheControl_buildCacheControlDirectivesFrame) $ctx.frames[--$ctx.resumeIndex];
            returnVal = $framePointer._1;
            directives = $framePointer._2;
            initialSize = $framePointer._4;
            index = $framePointer._5;
            // The frame stores the flags as booleans; the ternary restores the 1/0 encoding that
            // the checks below test with > 0 and <= 0.
            mustRevalidateFlag = $framePointer._7 ? 1 : 0;
            mustRevalidateKey = $framePointer._9;
            mustRevalidateDirective = $framePointer._10;
            mustRevalidateStep = $framePointer._14;
            noCacheFlag = $framePointer._16 ? 1 : 0;
            noCacheKey = $framePointer._18;
            noCacheDirective = $framePointer._19;
            noCacheFieldList = $framePointer._20;
            noCacheFieldsKey = $framePointer._22;
            noCacheFieldsText = $framePointer._23;
            noCacheEntry = $framePointer._24;
            noCacheStep = $framePointer._28;
            noStoreFlag = $framePointer._30 ? 1 : 0;
            noStoreKey = $framePointer._32;
            noStoreDirective = $framePointer._33;
            noStoreStep = $framePointer._37;
            noTransformFlag = $framePointer._39 ? 1 : 0;
            noTransformKey = $framePointer._41;
            noTransformDirective = $framePointer._42;
            noTransformStep = $framePointer._46;
            isPrivateFlag = $framePointer._48 ? 1 : 0;
            isPrivateKey = $framePointer._50;
            privateDirective = $framePointer._51;
            privateFieldList = $framePointer._52;
            privateFieldsKey = $framePointer._54;
            privateFieldsText = $framePointer._55;
            privateEntry = $framePointer._56;
            publicDirective = $framePointer._59;
            privacyStep = $framePointer._63;
            proxyRevalidateFlag = $framePointer._65 ? 1 : 0;
            proxyRevalidateKey = $framePointer._67;
            proxyRevalidateDirective = $framePointer._68;
            proxyRevalidateStep = $framePointer._72;
            maxAgeValue = $framePointer._74;
            maxAgeKey = $framePointer._76;
            maxAgeLowerBound = $framePointer._77;
            maxAgeFlag = $framePointer._78 ? 1 : 0;
            maxAgeName = $framePointer._79;
            maxAgeSeparator = $framePointer._80;
            maxAgePrefix = $framePointer._81;
            maxAgeText = $framePointer._82;
            maxAgeObject = $framePointer._83;
            maxAgeFieldValue = $framePointer._84;
            maxAgeFieldKey = $framePointer._86;
            maxAgeString = $framePointer._87;
            maxAgeEntry = $framePointer._88;
            maxAgeStep = $framePointer._92;
            sMaxAgeValue = $framePointer._94;
            sMaxAgeKey = $framePointer._96;
            sMaxAgeLowerBound = $framePointer._97;
            sMaxAgeFlag = $framePointer._98 ? 1 : 0;
            sMaxAgeName = $framePointer._99;
            sMaxAgeSeparator = $framePointer._100;
            sMaxAgePrefix = $framePointer._101;
            sMaxAgeText = $framePointer._102;
            sMaxAgeObject = $framePointer._103;
            sMaxAgeFieldValue = $framePointer._104;
            sMaxAgeFieldKey = $framePointer._106;
            sMaxAgeString = $framePointer._107;
            sMaxAgeEntry = $framePointer._108;
            sMaxAgeStep = $framePointer._112;
            // Restoring state last decides where the switch below resumes; every other restored
            // local must match the values it had when that state was saved.
            state = $framePointer.state;
        }
        // Breaking out of a labeled block continues with the step that follows that block.
        suspend: {
            atJoin: {
                atSMaxAgeToString: {
                    atSMaxAgeCheck: {
                        atSMaxAgeRead: {
                            atMaxAgeToString: {
                                atMaxAgeCheck: {
                                    atMaxAgeRead: {
                                        atProxyRevalidateCheck: {
                                            atPrivacyIncrement: {
                                                atPrivateFields: {
                                                    atIsPrivateCheck: {
                                                        atIsPrivateRead: {
                                                            atNoTransformCheck: {
                                                                atNoTransformRead: {
                                                                    atNoStoreCheck: {
                                                                        atNoStoreRead: {
                                                                            atNoCacheFields: {
                                                                                // State 0 is a fresh run and falls through cases 1
                                                                                // and 2 to the no-cache check. The saved states that
                                                                                // can yield are 4, 11, 17, 20 and 22. Each one exits
                                                                                // the labeled block just before the call that
                                                                                // yielded, so that call is made again and resumes
                                                                                // from its own frame. Cases 23 to 25 return the
                                                                                // saved result as it stands. Any other state saves
                                                                                // the frame again and returns without doing work.
                                                                                switch (state) {
                                                                                    case 0:
                                                                                        initialSize = -1L;
                                                                                        // Entries are written at consecutive positions that
                                                                                        // index tracks, starting at 0. Each directive that
                                                                                        // is added advances index by exactly one, so no
                                                                                        // later entry overwrites an earlier one.
                                                                                        directives = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), initialSize);
                                                                                        index = 0L;
                                                                                        mustRevalidateKey = "mustRevalidate";
                                                                                        // get returns the field boxed as Boolean, and the
                                                                                        // cast unboxes it. A get for a name it does not know
                                                                                        // would throw BLangRuntimeException rather than
                                                                                        // return null.
                                                                                        mustRevalidateFlag = ((Boolean) ((ObjectValue) this).get(mustRevalidateKey)).booleanValue() ? 1 : 0;
                                                                                    case 1:
                                                                                        // Because case 0 falls through into this case with
                                                                                        // no break, a fresh run reads mustRevalidate and
                                                                                        // adds "must-revalidate" before reaching the
                                                                                        // no-cache step.
                                                                                        if (mustRevalidateFlag > 0) {
                                                                                            mustRevalidateDirective = "must-revalidate";
                                                                                            directives.add(index, mustRevalidateDirective);
                                                                                            mustRevalidateStep = 1L;
                                                                                            index += mustRevalidateStep;
                                                                                        }
                                                                                    case 2:
                                                                                        noCacheKey = "noCache";
                                                                                        noCacheFlag = ((Boolean) ((ObjectValue) this).get(noCacheKey)).booleanValue() ? 1 : 0;
                                                                                        // This break leaves only the switch, not any labeled
                                                                                        // block, so control continues at the no-cache test
                                                                                        // directly below the switch.
                                                                                        break;
                                                                                    case 3:
                                                                                        break;
                                                                                    case 4:
                                                                                        break atNoCacheFields;
                                                                                    case 5:
                                                                                        break atNoStoreRead;
                                                                                    case 6:
                                                                                        break atNoStoreCheck;
                                                                                    case 7:
                                                                                        break atNoTransformRead;
                                                                                    case 8:
                                                                                        break atNoTransformCheck;
                                                                                    case 9:
                                                                                        break atIsPrivateRead;
                                                                                    case 10:
                                                                                        break atIsPrivateCheck;
                                                                                    case 11:
                                                                                        break atPrivateFields;
                                                                                    case 12:
                                                                                    case 13:
                                                                                        break atPrivacyIncrement;
                                                                                    case 14:
                                                                                        break atProxyRevalidateCheck;
                                                                                    case 15:
                                                                                        break atMaxAgeRead;
                                                                                    case 16:
                                                                                        break atMaxAgeCheck;
                                                                                    case 17:
                                                                                        break atMaxAgeToString;
                                                                                    case 18:
                                                                                        break atSMaxAgeRead;
                                                                                    case 19:
                                                                                        break atSMaxAgeCheck;
                                                                                    case 20:
                                                                                        break atSMaxAgeToString;
                                                                                    case 21:
                                                                                    case 22:
                                                                                        break atJoin;
                                                                                    case 23:
                                                                                    case 24:
                                                                                    case 25:
                                                                                        return returnVal;
                                                                                    default:
                                                                                        // Leaving the suspend block skips every directive
                                                                                        // step and lands on the frame-saving code, with
                                                                                        // state unchanged.
                                                                                        break suspend;
                                                                                }
                                                                                // With noCache off, this jumps past the field lookup
                                                                                // and the appendFields call to the point where
                                                                                // noStore is read; no entry is added and index stays
                                                                                // the same.
                                                                                if (noCacheFlag <= 0) {
                                                                                    break atNoStoreRead;
                                                                                }
                                                                                noCacheDirective = "no-cache";
                                                                                noCacheFieldsKey = "noCacheFields";
                                                                                noCacheFieldList = (ArrayValue) ((ObjectValue) this).get(noCacheFieldsKey);
                                                                            }
                                                                            // The state is recorded before the call, so if
                                                                            // appendFields yields, the saved frame resumes here.
                                                                            // The resumed run still holds the restored
                                                                            // noCacheDirective and noCacheFieldList.
                                                                            state = 4;
                                                                            noCacheFieldsText = caching_commons.appendFields($ctx, noCacheFieldList, true);
                                                                            // After a yield, the text returned by appendFields
                                                                            // is not complete yet, so nothing is appended.
                                                                            // Control goes straight to saving the frame.
                                                                            if ($ctx.isYielded()) {
                                                                                break suspend;
                                                                            }
                                                                            // appendFields' result is joined onto "no-cache"
                                                                            // with no separator, so any separator it needs must
                                                                            // come from appendFields itself.
                                                                            noCacheEntry = noCacheDirective.concat(noCacheFieldsText);
                                                                            directives.add(index, noCacheEntry);
                                                                            noCacheStep = 1L;
                                                                            index += noCacheStep;
                                                                        }
                                                                        noStoreKey = "noStore";
                                                                        noStoreFlag = ((Boolean) ((ObjectValue) this).get(noStoreKey)).booleanValue() ? 1 : 0;
                                                                    }
                                                                    // States 5 and 6 land at the read and at this test
                                                                    // respectively. No call here can yield, so these
                                                                    // resume points are only targets of the dispatch
                                                                    // switch.
                                                                    if (noStoreFlag > 0) {
                                                                        noStoreDirective = "no-store";
                                                                        directives.add(index, noStoreDirective);
                                                                        noStoreStep = 1L;
                                                                        index += noStoreStep;
                                                                    }
                                                                }
                                                                noTransformKey = "noTransform";
                                                                noTransformFlag = ((Boolean) ((ObjectValue) this).get(noTransformKey)).booleanValue() ? 1 : 0;
                                                            }
                                                            if (noTransformFlag > 0) {
                                                                noTransformDirective = "no-transform";
                                                                directives.add(index, noTransformDirective);
                                                                noTransformStep = 1L;
                                                                index += noTransformStep;
                                                            }
                                                        }
                                                        isPrivateKey = "isPrivate";
                                                        isPrivateFlag = ((Boolean) ((ObjectValue) this).get(isPrivateKey)).booleanValue() ? 1 : 0;
                                                    }
                                                    // Exactly one of "public" or "private" is always
                                                    // added. With isPrivate false, "public" is stored at
                                                    // index and control jumps to the shared increment
                                                    // after the private branch, so both paths move index
                                                    // on by one.
                                                    if (isPrivateFlag <= 0) {
                                                        publicDirective = "public";
                                                        directives.add(index, publicDirective);
                                                        break atPrivacyIncrement;
                                                    }
                                                    // The private path reads privateFields only here. A
                                                    // public response never touches that list, even if
                                                    // it holds values.
                                                    privateDirective = "private";
                                                    privateFieldsKey = "privateFields";
                                                    privateFieldList = (ArrayValue) ((ObjectValue) this).get(privateFieldsKey);
                                                }
                                                // Same resume pattern as the no-cache step: on a
                                                // yield the frame records state 11, and the next
                                                // call repeats appendFields for the private field
                                                // list.
                                                state = 11;
                                                privateFieldsText = caching_commons.appendFields($ctx, privateFieldList, true);
                                                if ($ctx.isYielded()) {
                                                    break suspend;
                                                }
                                                privateEntry = privateDirective.concat(privateFieldsText);
                                                directives.add(index, privateEntry);
                                            }
                                            // This point is reached from both the public jump and
                                            // the end of the private branch. It is the single
                                            // place where index moves past the privacy entry.
                                            privacyStep = 1L;
                                            index += privacyStep;
                                            proxyRevalidateKey = "proxyRevalidate";
                                            proxyRevalidateFlag = ((Boolean) ((ObjectValue) this).get(proxyRevalidateKey)).booleanValue() ? 1 : 0;
                                        }
                                        if (proxyRevalidateFlag > 0) {
                                            proxyRevalidateDirective = "proxy-revalidate";
                                            directives.add(index, proxyRevalidateDirective);
                                            proxyRevalidateStep = 1L;
                                            index += proxyRevalidateStep;
                                        }
                                    }
                                    maxAgeKey = "maxAge";
                                    // anyToInt turns the boxed value from get into a long. The
                                    // check below keeps zero and above, so the default -1 skips
                                    // max-age while 0 still yields "max-age=0".
                                    maxAgeValue = TypeChecker.anyToInt(((ObjectValue) this).get(maxAgeKey));
                                    maxAgeLowerBound = 0L;
                                    maxAgeFlag = maxAgeValue < maxAgeLowerBound ? 0 : 1;
                                }
                                // A skipped max-age jumps straight to reading sMaxAge, and index
                                // stays where it was.
                                if (maxAgeFlag <= 0) {
                                    break atSMaxAgeRead;
                                }
                                maxAgeName = "max-age";
                                maxAgeSeparator = "=";
                                maxAgePrefix = maxAgeName.concat(maxAgeSeparator);
                                maxAgeFieldKey = "maxAge";
                                // The field is read a second time here rather than reusing
                                // maxAgeValue. Both reads return the same value unless something
                                // stores a new maxAge between them.
                                maxAgeFieldValue = TypeChecker.anyToInt(((ObjectValue) this).get(maxAgeFieldKey));
                                Long boxedMaxAge = maxAgeFieldValue;
                                BType[] maxAgeTypes = new BType[2];
                                maxAgeTypes[0] = BTypes.typeAny;
                                maxAgeTypes[1] = BTypes.typeError;
                                // The long is boxed and checked against the union of any and error
                                // before being passed to value.toString. An int always matches the
                                // any member of that union.
                                maxAgeObject = TypeChecker.checkCast(boxedMaxAge, new BUnionType(maxAgeTypes, 1));
                            }
                            // Recording state 17 before toString means a yield resumes here. The
                            // restored maxAgePrefix and maxAgeObject let the call be made again
                            // with the same input.
                            state = 17;
                            maxAgeString = value.toString($ctx, maxAgeObject, true);
                            if ($ctx.isYielded()) {
                                break suspend;
                            }
                            maxAgeText = maxAgeString;
                            // For a maxAge of 3600 the prefix "max-age=" and the string "3600"
                            // combine into the entry "max-age=3600".
                            maxAgeEntry = maxAgePrefix.concat(maxAgeText);
                            directives.add(index, maxAgeEntry);
                            maxAgeStep = 1L;
                            index += maxAgeStep;
                        }
                        sMaxAgeKey = "sMaxAge";
                        sMaxAgeValue = TypeChecker.anyToInt(((ObjectValue) this).get(sMaxAgeKey));
                        sMaxAgeLowerBound = 0L;
                        // Same rule as max-age: the default -1 gives flag 0 and no entry, and any
                        // value of zero or more is kept.
                        sMaxAgeFlag = sMaxAgeValue < sMaxAgeLowerBound ? 0 : 1;
                    }
                    if (sMaxAgeFlag <= 0) {
                        // Skipping s-maxage goes straight to the final join step, with index
                        // unchanged.
                        break atJoin;
                    }
                    sMaxAgeName = "s-maxage";
                    sMaxAgeSeparator = "=";
                    sMaxAgePrefix = sMaxAgeName.concat(sMaxAgeSeparator);
                    sMaxAgeFieldKey = "sMaxAge";
                    sMaxAgeFieldValue = TypeChecker.anyToInt(((ObjectValue) this).get(sMaxAgeFieldKey));
                    Long boxedSMaxAge = sMaxAgeFieldValue;
                    BType[] sMaxAgeTypes = new BType[2];
                    sMaxAgeTypes[0] = BTypes.typeAny;
                    sMaxAgeTypes[1] = BTypes.typeError;
                    sMaxAgeObject = TypeChecker.checkCast(boxedSMaxAge, new BUnionType(sMaxAgeTypes, 1));
                }
                // State 20 brings a resumed call back to this toString call with the restored
                // sMaxAgePrefix and sMaxAgeObject. For sMaxAge 600 the entry becomes
                // "s-maxage=600".
                state = 20;
                sMaxAgeString = value.toString($ctx, sMaxAgeObject, true);
                if ($ctx.isYielded()) {
                    break suspend;
                }
                sMaxAgeText = sMaxAgeString;
                sMaxAgeEntry = sMaxAgePrefix.concat(sMaxAgeText);
                directives.add(index, sMaxAgeEntry);
                sMaxAgeStep = 1L;
                index += sMaxAgeStep;
            }
            // With every field at its $__init$ default, the list reaching this point holds only
            // "public". All six flags are false and both ages are -1.
            state = 22;
            returnVal = caching_commons.buildCommaSeparatedString($ctx, directives, true);
            // Only a finished join returns from here. A yielded join falls out of the suspend
            // block so the frame is saved with state 22.
            if (!$ctx.isYielded()) {
                return returnVal;
            }
        }
        // Every local and the current state go into a new frame, pushed at resumeIndex. The next
        // call of this method pops it and continues from that state.
        ResponseCacheControl_buildCacheControlDirectivesFrame $framePointer = new ResponseCacheControl_buildCacheControlDirectivesFrame();
        $framePointer._1 = returnVal;
        $framePointer._2 = directives;
        $framePointer._4 = initialSize;
        $framePointer._5 = index;
        $framePointer._7 = mustRevalidateFlag != 0;
        $framePointer._9 = mustRevalidateKey;
        $framePointer._10 = mustRevalidateDirective;
        $framePointer._14 = mustRevalidateStep;
        $framePointer._16 = noCacheFlag != 0;
        $framePointer._18 = noCacheKey;
        $framePointer._19 = noCacheDirective;
        $framePointer._20 = noCacheFieldList;
        $framePointer._22 = noCacheFieldsKey;
        $framePointer._23 = noCacheFieldsText;
        $framePointer._24 = noCacheEntry;
        $framePointer._28 = noCacheStep;
        $framePointer._30 = noStoreFlag != 0;
        $framePointer._32 = noStoreKey;
        $framePointer._33 = noStoreDirective;
        $framePointer._37 = noStoreStep;
        $framePointer._39 = noTransformFlag != 0;
        $framePointer._41 = noTransformKey;
        $framePointer._42 = noTransformDirective;
        $framePointer._46 = noTransformStep;
        $framePointer._48 = isPrivateFlag != 0;
        $framePointer._50 = isPrivateKey;
        $framePointer._51 = privateDirective;
        $framePointer._52 = privateFieldList;
        $framePointer._54 = privateFieldsKey;
        $framePointer._55 = privateFieldsText;
        $framePointer._56 = privateEntry;
        $framePointer._59 = publicDirective;
        $framePointer._63 = privacyStep;
        $framePointer._65 = proxyRevalidateFlag != 0;
        $framePointer._67 = proxyRevalidateKey;
        $framePointer._68 = proxyRevalidateDirective;
        $framePointer._72 = proxyRevalidateStep;
        $framePointer._74 = maxAgeValue;
        $framePointer._76 = maxAgeKey;
        $framePointer._77 = maxAgeLowerBound;
        $framePointer._78 = maxAgeFlag != 0;
        $framePointer._79 = maxAgeName;
        $framePointer._80 = maxAgeSeparator;
        $framePointer._81 = maxAgePrefix;
        $framePointer._82 = maxAgeText;
        $framePointer._83 = maxAgeObject;
        $framePointer._84 = maxAgeFieldValue;
        $framePointer._86 = maxAgeFieldKey;
        $framePointer._87 = maxAgeString;
        $framePointer._88 = maxAgeEntry;
        $framePointer._92 = maxAgeStep;
        $framePointer._94 = sMaxAgeValue;
        $framePointer._96 = sMaxAgeKey;
        $framePointer._97 = sMaxAgeLowerBound;
        $framePointer._98 = sMaxAgeFlag != 0;
        $framePointer._99 = sMaxAgeName;
        $framePointer._100 = sMaxAgeSeparator;
        $framePointer._101 = sMaxAgePrefix;
        $framePointer._102 = sMaxAgeText;
        $framePointer._103 = sMaxAgeObject;
        $framePointer._104 = sMaxAgeFieldValue;
        $framePointer._106 = sMaxAgeFieldKey;
        $framePointer._107 = sMaxAgeString;
        $framePointer._108 = sMaxAgeEntry;
        $framePointer._112 = sMaxAgeStep;
        $framePointer.state = state;
        $ctx.frames[$ctx.resumeIndex++] = $framePointer;
        // On this path the return value is whatever returnVal holds when the callee yielded. The
        // directive string is produced by a later call that resumes from the saved frame.
        return returnVal;
    }

    public Object $__init$(Strand $ctx) {
        // As in buildCacheControlDirectives, a cancelled strand stops initialisation before any
        // field is written.
        if ($ctx.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean mustRevalidateDefault = false;
        String mustRevalidateKey = null;
        boolean noCacheDefault = false;
        String noCacheKey = null;
        boolean noStoreDefault = false;
        String noStoreKey = null;
        boolean noTransformDefault = false;
        String noTransformKey = null;
        boolean isPrivateDefault = false;
        String isPrivateKey = null;
        boolean proxyRevalidateDefault = false;
        String proxyRevalidateKey = null;
        long maxAgeDefault = 0;
        String maxAgeKey = null;
        long sMaxAgeDefault = 0;
        String sMaxAgeKey = null;
        ArrayValue noCacheFieldsDefault = null;
        long noCacheFieldsSize = 0;
        String noCacheFieldsKey = null;
        ArrayValue privateFieldsDefault = null;
        long privateFieldsSize = 0;
        String privateFieldsKey = null;
        Object result = null;
        int state = 0;
        // The restore and save paths mirror buildCacheControlDirectives, although no call in the
        // state 0 path can yield.
        if ($ctx.resumeIndex > 0) {
            ResponseCacheControl_$__init$Frame $framePointer =
                    (ResponseCacheControl_$__init$Frame) $ctx.frames[--$ctx.resumeIndex];
            result = $framePointer._1;
            mustRevalidateDefault = $framePointer._2;
            mustRevalidateKey = $framePointer._4;
            noCacheDefault = $framePointer._5;
            noCacheKey = $framePointer._7;
            noStoreDefault = $framePointer._8;
            noStoreKey = $framePointer._10;
            noTransformDefault = $framePointer._11;
            noTransformKey = $framePointer._13;
            isPrivateDefault = $framePointer._14;
            isPrivateKey = $framePointer._16;
            proxyRevalidateDefault = $framePointer._17;
            proxyRevalidateKey = $framePointer._19;
            maxAgeDefault = $framePointer._20;
            maxAgeKey = $framePointer._22;
            sMaxAgeDefault = $framePointer._23;
            sMaxAgeKey = $framePointer._25;
            noCacheFieldsDefault = $framePointer._26;
            noCacheFieldsSize = $framePointer._27;
            noCacheFieldsKey = $framePointer._29;
            privateFieldsDefault = $framePointer._30;
            privateFieldsSize = $framePointer._31;
            privateFieldsKey = $framePointer._33;
            state = $framePointer.state;
        }
        switch (state) {
            case 0:
                // Every default goes through set, not a direct field write, so checkFieldUpdate
                // runs on each value before it is stored.
                mustRevalidateDefault = false;
                ((ObjectValue) this).set("mustRevalidate", mustRevalidateDefault);
                noCacheDefault = false;
                ((ObjectValue) this).set("noCache", noCacheDefault);
                noStoreDefault = false;
                ((ObjectValue) this).set("noStore", noStoreDefault);
                noTransformDefault = false;
                ((ObjectValue) this).set("noTransform", noTransformDefault);
                isPrivateDefault = false;
                ((ObjectValue) this).set("isPrivate", isPrivateDefault);
                proxyRevalidateDefault = false;
                ((ObjectValue) this).set("proxyRevalidate", proxyRevalidateDefault);
                // The -1 defaults for both ages are what make buildCacheControlDirectives omit
                // max-age and s-maxage until a value of zero or more is set.
                maxAgeDefault = -1;
                ((ObjectValue) this).set("maxAge", maxAgeDefault);
                sMaxAgeDefault = -1;
                ((ObjectValue) this).set("sMaxAge", sMaxAgeDefault);
                // Each field list gets its own new array, so adding to noCacheFields never changes
                // privateFields.
                noCacheFieldsSize = -1L;
                noCacheFieldsDefault = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), noCacheFieldsSize);
                ((ObjectValue) this).set("noCacheFields", noCacheFieldsDefault);
                privateFieldsSize = -1L;
                privateFieldsDefault = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), privateFieldsSize);
                ((ObjectValue) this).set("privateFields", privateFieldsDefault);
                // Case 0 falls through cases 1 to 3 to the break. A normal run therefore returns a
                // null result once all ten fields hold their defaults.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            // For any state outside 0 to 3, the locals and state are pushed as a frame and the
            // method returns without setting fields.
            default:
                ResponseCacheControl_$__init$Frame $framePointer = new ResponseCacheControl_$__init$Frame();
                $framePointer._1 = result;
                $framePointer._2 = mustRevalidateDefault;
                $framePointer._4 = mustRevalidateKey;
                $framePointer._5 = noCacheDefault;
                $framePointer._7 = noCacheKey;
                $framePointer._8 = noStoreDefault;
                $framePointer._10 = noStoreKey;
                $framePointer._11 = noTransformDefault;
                $framePointer._13 = noTransformKey;
                $framePointer._14 = isPrivateDefault;
                $framePointer._16 = isPrivateKey;
                $framePointer._17 = proxyRevalidateDefault;
                $framePointer._19 = proxyRevalidateKey;
                $framePointer._20 = maxAgeDefault;
                $framePointer._22 = maxAgeKey;
                $framePointer._23 = sMaxAgeDefault;
                $framePointer._25 = sMaxAgeKey;
                $framePointer._26 = noCacheFieldsDefault;
                $framePointer._27 = noCacheFieldsSize;
                $framePointer._29 = noCacheFieldsKey;
                $framePointer._30 = privateFieldsDefault;
                $framePointer._31 = privateFieldsSize;
                $framePointer._33 = privateFieldsKey;
                $framePointer.state = state;
                $ctx.frames[$ctx.resumeIndex++] = $framePointer;
                return result;
        }
        return result;
    }

     /**
      * Until $__init$ runs, the fields keep Java defaults: false flags, zero ages and null lists.
      * A build at that point would emit "max-age=0" and "s-maxage=0".
      */
     public $value$ResponseCacheControl(BObjectType type) {
        super(type);
    }
    
        @Override
    public Object call(Strand $ctx, String name, Object[] args) {
    	switch (name) {
    	case "buildCacheControlDirectives":
    			return (Object)(this.buildCacheControlDirectives($ctx));
    	case "$__init$":
    			this.$__init$($ctx);
    			return null;
    	}
    	throw new BLangRuntimeException("No such field or method: " + name);
    }
        
    
        @Override
    public Object get(String name) {
    	switch (name) {
    	case "mustRevalidate":
    			return (mustRevalidate);
    	case "noTransform":
    			return (noTransform);
    	case "proxyRevalidate":
    			return (proxyRevalidate);
    	case "maxAge":
    			return (maxAge);
    	case "isPrivate":
    			return (isPrivate);
    	case "privateFields":
    			return (privateFields);
    	case "noCacheFields":
    			return (noCacheFields);
    	case "sMaxAge":
    			return (sMaxAge);
    	case "noCache":
    			return (noCache);
    	case "noStore":
    			return (noStore);
    	}
    	throw new BLangRuntimeException("No such field or method: " + name);
    }
        
    
        @Override
    public void set(String name, Object val) {
        checkFieldUpdate(name, val);
    	switch (name) {
    	case "mustRevalidate":
    			mustRevalidate = (boolean) val;
    			return;
    	case "noTransform":
    			noTransform = (boolean) val;
    			return;
    	case "proxyRevalidate":
    			proxyRevalidate = (boolean) val;
    			return;
    	case "maxAge":
    			maxAge = TypeChecker.anyToInt(val);
    			return;
    	case "isPrivate":
    			isPrivate = (boolean) val;
    			return;
    	case "privateFields":
    			privateFields = (ArrayValue) val;
    			return;
    	case "noCacheFields":
    			noCacheFields = (ArrayValue) val;
    			return;
    	case "sMaxAge":
    			sMaxAge = TypeChecker.anyToInt(val);
    			return;
    	case "noCache":
    			noCache = (boolean) val;
    			return;
    	case "noStore":
    			noStore = (boolean) val;
    			return;
    	}
    	// An unknown name gets here only after checkFieldUpdate has been given it, and no field
    	// changes.
    	throw new BLangRuntimeException("No such field or method: " + name);
    }
}
