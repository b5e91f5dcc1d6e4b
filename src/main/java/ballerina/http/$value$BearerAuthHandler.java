/*
 * Implements a bearer-token auth handler whose methods run as resumable state machines on a
 * Strand. canProcess and process handle incoming requests: they read the Authorization header and
 * pass the credential to an inbound provider. prepare and inspect get a token from an outbound
 * provider and write "Authorization: Bearer <token>" onto the request. The only shared state is
 * the authProvider field, which __init stores (also reached through $__init$) and which process,
 * prepare and inspect read through get; each first checks that it holds the provider kind it
 * needs. Provider failures, and a provider of the wrong kind, come back as values built by
 * utils.prepareAuthenticationError instead of being thrown.
 */
package ballerina.http;

import ballerina.http.auth.utils;
import ballerina.lang_string.string;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$BearerAuthHandler extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds either an inbound or an outbound provider and nothing here narrows its type, so
     * process, prepare and inspect each test it with TypeChecker before casting it.
     */
    Object authProvider;
    public final BLock $lockauthProvider = new BLock();

    /**
     * Returns true only when the request has an Authorization header whose value starts with
     * "Bearer ", including the space. A missing header gives false without the value ever being
     * read. For example, "Bearer abc" gives true and "Basic xyz" gives false.
     */
    public boolean canProcess(Strand strand, ObjectValue req, boolean reqSet) {
        // A cancelled strand fails here at entry, also on a resumed call, before any saved frame
        // is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String headerName = null;
        boolean headerExist = false;
        String authorizationHeader = null;
        String bearerPrefix = null;
        boolean hasBearerPrefix = false;
        boolean _ret = false;
        // state names the step to run next, and 0 means a fresh call; each call that may yield is
        // preceded by storing its own state number.
        int state = 0;
        // Restore the locals of a suspended call.
        if (strand.resumeIndex > 0) {
            // Saved frames form a stack and resumeIndex counts them, so the pre-decrement reads
            // the top frame. That frame must belong to this method, or the cast throws.
            BearerAuthHandler_canProcessFrame _frame = (BearerAuthHandler_canProcessFrame) strand.frames[--strand.resumeIndex];
            _ret = _frame._1;
            req = _frame._2;
            reqSet = _frame._syn0;
            headerName = _frame._4;
            headerExist = _frame._5;
            authorizationHeader = _frame._6;
            bearerPrefix = _frame._11;
            hasBearerPrefix = _frame._12;
            state = _frame.state;
        }
        suspend:
        {
            // The cases have no breaks, so each state falls into the next and a resumed call skips
            // only the steps already finished.
            switch (state) {
                case 0:
                    headerName = "Authorization";
                case 1:
                    // Recording the state before the call means that if hasHeader yields, the
                    // resumed run calls it again instead of trusting an unset headerExist.
                    state = 1;
                    headerExist = (Boolean) req.call(strand, "hasHeader", new Object[]{headerName, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 2:
                    // Without an Authorization header the answer is false at once, so
                    // extractAuthorizationHeaderValue is never called on a request that lacks the
                    // header.
                    if (!headerExist) {
                        _ret = false;
                        return _ret;
                    }
                case 3:
                    state = 3;
                    authorizationHeader = utils.extractAuthorizationHeaderValue(strand, req, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The space is part of the prefix, so a value such as "Bearertoken" with no
                    // space fails the check.
                    bearerPrefix = "Bearer ";
                case 4:
                    state = 4;
                    hasBearerPrefix = string.startsWith(strand, authorizationHeader, true, bearerPrefix, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    _ret = hasBearerPrefix;
                    return _ret;
                case 6:
                    _ret = false;
                    return _ret;
                case 5:
                case 7:
                case 8:
                case 9:
                    return _ret;
                default:
                    // A restored state that matches no case leaves the switch and is saved again
                    // as a frame with the same state.
                    break suspend;
            }
        }
        // The strand yielded: save the locals so the call resumes at this state.
        BearerAuthHandler_canProcessFrame _frame = new BearerAuthHandler_canProcessFrame();
        _frame._1 = _ret;
        _frame._2 = req;
        _frame._syn0 = reqSet;
        _frame._4 = headerName;
        _frame._5 = headerExist;
        _frame._6 = authorizationHeader;
        _frame._11 = bearerPrefix;
        _frame._12 = hasBearerPrefix;
        _frame.state = state;
        // The push writes at resumeIndex and then bumps it, mirroring the pop at entry. While
        // yielded the method returns _ret, which at this point is still false.
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }

    /**
     * Authenticates an incoming request by cutting the first six characters off the Authorization
     * value, trimming the rest and passing it to the inbound provider's authenticate. It does not
     * check the prefix itself; in this handler canProcess is where that check happens. It returns
     * the provider's boolean, or an error built by prepareAuthenticationError.
     */
    public Object process(Strand strand, ObjectValue req, boolean reqSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String authHeaderValue = null;
        String credential = null;
        String credentialRaw = null;
        long prefixLength = 0L;
        long headerLength = 0L;
        long headerLengthTmp = 0L;
        String substringTmp = null;
        String trimTmp = null;
        Object providerRef = null;
        String providerKey = null;
        boolean isInboundProvider = false;
        Object authRes = null;
        ObjectValue authProviderObj = null;
        boolean isBooleanResult = false;
        // Never set here; only carried through the frame.
        boolean reservedFlag = false;
        String errorMsg = null;
        ErrorValue authnError = null;
        String providerErrorMsg = null;
        Object _ret = null;
        int state = 0;
        // Restore the locals of a suspended call.
        if (strand.resumeIndex > 0) {
            BearerAuthHandler_processFrame _frame = (BearerAuthHandler_processFrame) strand.frames[--strand.resumeIndex];
            _ret = _frame._1;
            req = _frame._2;
            reqSet = _frame._syn0;
            authHeaderValue = _frame._3;
            credential = _frame._6;
            credentialRaw = _frame._8;
            prefixLength = _frame._10;
            headerLength = _frame._11;
            headerLengthTmp = _frame._13;
            substringTmp = _frame._14;
            trimTmp = _frame._15;
            providerRef = _frame._16;
            providerKey = _frame._19;
            isInboundProvider = _frame._20;
            authRes = _frame._22;
            authProviderObj = _frame._23;
            isBooleanResult = _frame._27;
            reservedFlag = _frame._30;
            errorMsg = _frame._32;
            authnError = _frame._33;
            providerErrorMsg = _frame._36;
            state = _frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    authHeaderValue = utils.extractAuthorizationHeaderValue(strand, req, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // Length of "Bearer"; the following space is removed by trim.
                    prefixLength = 6L;
                case 2:
                    state = 2;
                    // Worked example: for the header value "Bearer abc123" the length is 13.
                    headerLengthTmp = string.length(strand, authHeaderValue, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    headerLength = headerLengthTmp;
                case 3:
                    state = 3;
                    // With prefixLength 6 and headerLength 13, substring(6, 13) gives " abc123",
                    // which still begins with the space.
                    substringTmp = string.substring(strand, authHeaderValue, true, prefixLength, true, headerLength, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    credentialRaw = substringTmp;
                case 4:
                    state = 4;
                    // Trimming " abc123" gives the credential "abc123", and it also removes extra
                    // spaces a client put after the prefix.
                    trimTmp = string.trim(strand, credentialRaw, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    credential = trimTmp;
                    providerKey = "authProvider";
                    // get returns the same authProvider field, so this reads whatever __init
                    // stored.
                    providerRef = this.get(providerKey);
                    // Only an InboundAuthProvider can authenticate here; an outbound one is sent
                    // to the error path below.
                    isInboundProvider = TypeChecker.checkIsType(providerRef, ballerina.auth.___init.$type$InboundAuthProvider);
                case 5:
                    if (!isInboundProvider) {
                        providerErrorMsg = "Outbound auth provider is configured for inbound authentication.";
                        // Jumps to state 14, which builds an error from this message with no
                        // cause.
                        state = 14;
                        continue;
                    }
                    authProviderObj = (ObjectValue) providerRef;
                case 6:
                    state = 6;
                    // Only the trimmed credential is passed, without the "Bearer" prefix.
                    authRes = authProviderObj.call(strand, "authenticate", new Object[]{credential, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // Any result that is not a boolean is treated as an error value and is cast
                    // and wrapped in the next steps.
                    isBooleanResult = TypeChecker.checkIsType(authRes, BTypes.typeBoolean);
                case 7:
                    if (isBooleanResult) {
                        Boolean authenticated = (Boolean) authRes;
                        BType[] memberTypes = new BType[]{BTypes.typeBoolean, ___init.$type$AuthenticationError};
                        // Both true and false come back unchanged, cast to the union of boolean
                        // and AuthenticationError, so a false result is not turned into an error
                        // here.
                        _ret = TypeChecker.checkCast(authenticated, new BUnionType(memberTypes, 4));
                        return _ret;
                    }
                    errorMsg = "Failed to authenticate with bearer auth handler.";
                    // The provider's error becomes the cause of the authentication error built in
                    // state 10.
                    authnError = (ErrorValue) authRes;
                case 10:
                    state = 10;
                    // State 10 is the failure path of authenticate: a fixed message plus the
                    // provider's error as its cause.
                    _ret = utils.prepareAuthenticationError(strand, errorMsg, true, authnError, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return _ret;
                case 14:
                    state = 14;
                    // There is no cause here, so the cause slot gets null with a false flag,
                    // unlike the true flag that follows every supplied argument in this code.
                    _ret = utils.prepareAuthenticationError(strand, providerErrorMsg, true, null, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return _ret;
                case 8:
                case 9:
                case 11:
                case 12:
                case 13:
                case 15:
                case 16:
                case 17:
                case 18:
                    return _ret;
                default:
                    break suspend;
            }
        }
        // The strand yielded: save the locals so the call resumes at this state.
        BearerAuthHandler_processFrame _frame = new BearerAuthHandler_processFrame();
        _frame._1 = _ret;
        _frame._2 = req;
        _frame._syn0 = reqSet;
        _frame._3 = authHeaderValue;
        _frame._6 = credential;
        _frame._8 = credentialRaw;
        _frame._10 = prefixLength;
        _frame._11 = headerLength;
        _frame._13 = headerLengthTmp;
        _frame._14 = substringTmp;
        _frame._15 = trimTmp;
        _frame._16 = providerRef;
        _frame._19 = providerKey;
        _frame._20 = isInboundProvider;
        _frame._22 = authRes;
        _frame._23 = authProviderObj;
        _frame._27 = isBooleanResult;
        _frame._30 = reservedFlag;
        _frame._32 = errorMsg;
        _frame._33 = authnError;
        _frame._36 = providerErrorMsg;
        _frame.state = state;
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }

    /**
     * Prepares an outgoing request by asking the outbound provider for a token with generateToken
     * and setting the Authorization header to "Bearer " followed by the token. It returns req
     * itself on success, or an error whose cause is the provider's error.
     */
    public Object prepare(Strand strand, ObjectValue req, boolean reqSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object providerRef = null;
        String providerKey = null;
        boolean isOutboundProvider = false;
        Object tokenRes = null;
        ObjectValue authProviderObj = null;
        boolean isTokenGenerated = false;
        String headerName = null;
        String bearerPrefix = null;
        String generatedToken = null;
        String headerValue = null;
        Object setHeaderRes = null;
        String errorMsg = null;
        ErrorValue authnError = null;
        String providerErrorMsg = null;
        Object _ret = null;
        int state = 0;
        // Restore the locals of a suspended call.
        if (strand.resumeIndex > 0) {
            BearerAuthHandler_prepareFrame _frame = (BearerAuthHandler_prepareFrame) strand.frames[--strand.resumeIndex];
            _ret = _frame._1;
            req = _frame._2;
            reqSet = _frame._syn0;
            providerRef = _frame._3;
            providerKey = _frame._6;
            isOutboundProvider = _frame._7;
            tokenRes = _frame._9;
            authProviderObj = _frame._10;
            isTokenGenerated = _frame._13;
            headerName = _frame._16;
            bearerPrefix = _frame._17;
            generatedToken = _frame._18;
            headerValue = _frame._20;
            setHeaderRes = _frame._21;
            errorMsg = _frame._23;
            authnError = _frame._24;
            providerErrorMsg = _frame._27;
            state = _frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    providerKey = "authProvider";
                    providerRef = this.get(providerKey);
                    // Only an OutboundAuthProvider can produce tokens here; an inbound one goes to
                    // state 11 with its own message.
                    isOutboundProvider = TypeChecker.checkIsType(providerRef, ballerina.auth.___init.$type$OutboundAuthProvider);
                case 1:
                    if (!isOutboundProvider) {
                        providerErrorMsg = "Inbound auth provider is configured for outbound authentication.";
                        state = 11;
                        continue;
                    }
                    authProviderObj = (ObjectValue) providerRef;
                case 2:
                    state = 2;
                    tokenRes = authProviderObj.call(strand, "generateToken", new Object[0]);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A string result is the token; anything else is cast to an error in the next
                    // state and sent to state 7.
                    isTokenGenerated = TypeChecker.checkIsType(tokenRes, BTypes.typeString);
                case 3:
                    if (!isTokenGenerated) {
                        errorMsg = "Failed to prepare request at bearer auth handler.";
                        authnError = (ErrorValue) tokenRes;
                        state = 7;
                        continue;
                    }
                    headerName = "Authorization";
                    bearerPrefix = "Bearer ";
                    generatedToken = (String) tokenRes;
                    // A token "xyz" gives the header value "Bearer xyz".
                    headerValue = bearerPrefix.concat(generatedToken);
                case 4:
                    state = 4;
                    // setHeader's result is kept only for the frame, and the method returns the
                    // same request object it was given.
                    setHeaderRes = req.call(strand, "setHeader", new Object[]{headerName, true, headerValue, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    _ret = req;
                    return _ret;
                case 7:
                    state = 7;
                    // State 7 is the token-failure path: a fixed message with the provider's error
                    // attached as its cause.
                    _ret = utils.prepareAuthenticationError(strand, errorMsg, true, authnError, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return _ret;
                case 11:
                    state = 11;
                    // Same shape as the wrong-provider error in process, with a null cause and a
                    // false flag.
                    _ret = utils.prepareAuthenticationError(strand, providerErrorMsg, true, null, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return _ret;
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                    return _ret;
                default:
                    break suspend;
            }
        }
        // The strand yielded: save the locals so the call resumes at this state.
        BearerAuthHandler_prepareFrame _frame = new BearerAuthHandler_prepareFrame();
        _frame._1 = _ret;
        _frame._2 = req;
        _frame._syn0 = reqSet;
        _frame._3 = providerRef;
        _frame._6 = providerKey;
        _frame._7 = isOutboundProvider;
        _frame._9 = tokenRes;
        _frame._10 = authProviderObj;
        _frame._13 = isTokenGenerated;
        _frame._16 = headerName;
        _frame._17 = bearerPrefix;
        _frame._18 = generatedToken;
        _frame._20 = headerValue;
        _frame._21 = setHeaderRes;
        _frame._23 = errorMsg;
        _frame._24 = authnError;
        _frame._27 = providerErrorMsg;
        _frame.state = state;
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }

    /**
     * Passes the response to the outbound provider: it builds a header map from resp, calls the
     * provider's inspect with it, and if a string comes back it sets it as a bearer Authorization
     * header on req and returns req. A result of the auth module's Error type is wrapped as an
     * authentication error. Any other result makes the method return null.
     */
    public Object inspect(Strand strand, ObjectValue req, boolean reqSet, ObjectValue resp, boolean respSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object providerRef = null;
        String providerKey = null;
        boolean isOutboundProvider = false;
        MapValue headerMap = null;
        Object authRes = null;
        ObjectValue authProviderObj = null;
        boolean isTokenResult = false;
        String headerName = null;
        String bearerPrefix = null;
        String token = null;
        String authHeaderValue = null;
        Object setHeaderRes = null;
        boolean isErrorResult = false;
        Object errorCandidate = null;
        String errorMsg = null;
        ErrorValue errorObject = null;
        String providerErrorMsg = null;
        Object _ret = null;
        int state = 0;
        // Restore the locals of a suspended call.
        if (strand.resumeIndex > 0) {
            BearerAuthHandler_inspectFrame _frame = (BearerAuthHandler_inspectFrame) strand.frames[--strand.resumeIndex];
            _ret = _frame._1;
            req = _frame._2;
            reqSet = _frame._syn0;
            resp = _frame._3;
            respSet = _frame._syn1;
            providerRef = _frame._4;
            providerKey = _frame._7;
            isOutboundProvider = _frame._8;
            headerMap = _frame._10;
            authRes = _frame._13;
            authProviderObj = _frame._14;
            isTokenResult = _frame._18;
            headerName = _frame._21;
            bearerPrefix = _frame._22;
            token = _frame._23;
            authHeaderValue = _frame._25;
            setHeaderRes = _frame._26;
            isErrorResult = _frame._28;
            errorCandidate = _frame._29;
            errorMsg = _frame._31;
            errorObject = _frame._32;
            providerErrorMsg = _frame._36;
            state = _frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    providerKey = "authProvider";
                    providerRef = this.get(providerKey);
                    // An inbound provider sends control to state 15 before any response headers
                    // are read.
                    isOutboundProvider = TypeChecker.checkIsType(providerRef, ballerina.auth.___init.$type$OutboundAuthProvider);
                case 1:
                    if (!isOutboundProvider) {
                        providerErrorMsg = "Inbound auth provider is configured for outbound authentication.";
                        state = 15;
                        continue;
                    }
                case 2:
                    state = 2;
                    // The header map is built before the provider is cast, so on this path it is
                    // the first call that can yield.
                    headerMap = utils.createResponseHeaderMap(strand, resp, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    authProviderObj = (ObjectValue) providerRef;
                case 3:
                    state = 3;
                    authRes = authProviderObj.call(strand, "inspect", new Object[]{headerMap, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    isTokenResult = TypeChecker.checkIsType(authRes, BTypes.typeString);
                case 4:
                    if (isTokenResult) {
                        headerName = "Authorization";
                        bearerPrefix = "Bearer ";
                        token = (String) authRes;
                        authHeaderValue = bearerPrefix.concat(token);
                        // State 5 comes after the error states in the switch, so reaching it from
                        // here needs the jump and continue instead of falling through.
                        state = 5;
                        continue;
                    }
                    errorCandidate = authRes;
                    // Checked against the auth module's Error type; a value that fails this check
                    // is not wrapped at all.
                    isErrorResult = TypeChecker.checkIsType(errorCandidate, ballerina.auth.___init.$type$Error);
                case 8:
                    // Neither a token nor an error: nothing to do.
                    if (!isErrorResult) {
                        _ret = null;
                        return _ret;
                    }
                    errorMsg = "Failed to inspect at bearer auth handler.";
                    // The cast uses authRes itself; errorCandidate holds the same reference.
                    errorObject = (ErrorValue) authRes;
                case 9:
                    state = 9;
                    // State 9 wraps the provider's error under a fixed inspect message.
                    _ret = utils.prepareAuthenticationError(strand, errorMsg, true, errorObject, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return _ret;
                case 5:
                    state = 5;
                    // Worked example: a returned token "t2" sets Authorization to "Bearer t2" on
                    // the original request, which is then returned.
                    setHeaderRes = req.call(strand, "setHeader", new Object[]{headerName, true, authHeaderValue, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    _ret = req;
                    return _ret;
                case 15:
                    state = 15;
                    // A wrong provider kind ends here with a null cause and a false flag, as in
                    // prepare.
                    _ret = utils.prepareAuthenticationError(strand, providerErrorMsg, true, null, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return _ret;
                case 7:
                case 11:
                case 12:
                case 14:
                case 17:
                    _ret = null;
                    return _ret;
                case 6:
                case 10:
                case 13:
                case 16:
                case 18:
                case 19:
                case 20:
                    return _ret;
                default:
                    break suspend;
            }
        }
        // The strand yielded: save the locals so the call resumes at this state.
        BearerAuthHandler_inspectFrame _frame = new BearerAuthHandler_inspectFrame();
        _frame._1 = _ret;
        _frame._2 = req;
        _frame._syn0 = reqSet;
        _frame._3 = resp;
        _frame._syn1 = respSet;
        _frame._4 = providerRef;
        _frame._7 = providerKey;
        _frame._8 = isOutboundProvider;
        _frame._10 = headerMap;
        _frame._13 = authRes;
        _frame._14 = authProviderObj;
        _frame._18 = isTokenResult;
        _frame._21 = headerName;
        _frame._22 = bearerPrefix;
        _frame._23 = token;
        _frame._25 = authHeaderValue;
        _frame._26 = setHeaderRes;
        _frame._28 = isErrorResult;
        _frame._29 = errorCandidate;
        _frame._31 = errorMsg;
        _frame._32 = errorObject;
        _frame._36 = providerErrorMsg;
        _frame.state = state;
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }

    /**
     * Forwards to __init by name through call, so it uses the same dispatch as any other member.
     * call returns null for __init, so _ret ends up null.
     */
    public Object $__init$(Strand strand, Object authProvider, boolean authProviderSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _ret = null;
        int state = 0;
        // Restore the locals of a suspended call.
        if (strand.resumeIndex > 0) {
            BearerAuthHandler_$__init$Frame _frame = (BearerAuthHandler_$__init$Frame) strand.frames[--strand.resumeIndex];
            _ret = _frame._1;
            authProvider = _frame._2;
            authProviderSet = _frame._syn0;
            state = _frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // If __init yields, state 1 is saved and the resumed run dispatches __init again.
                _ret = this.call(strand, "__init", new Object[]{authProvider, true});
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return _ret;
            default:
                break;
        }
        // The strand yielded: save the locals so the call resumes at this state.
        BearerAuthHandler_$__init$Frame _frame = new BearerAuthHandler_$__init$Frame();
        _frame._1 = _ret;
        _frame._2 = authProvider;
        _frame._syn0 = authProviderSet;
        _frame.state = state;
        strand.frames[strand.resumeIndex++] = _frame;
        return _ret;
    }

    /**
     * Stores the provider through set, so checkFieldUpdate runs before the field changes. No call
     * here can yield, so a fresh call finishes in state 0 and returns null unless set throws.
     */
    public Object __init(Strand strand, Object authProvider, boolean authProviderSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Never set here; only carried through the frame.
        String reservedSlot = null;
        Object _ret = null;
        int state = 0;
        // Restore the locals of a suspended call.
        if (strand.resumeIndex > 0) {
            BearerAuthHandler___initFrame _frame = (BearerAuthHandler___initFrame) strand.frames[--strand.resumeIndex];
            _ret = _frame._1;
            authProvider = _frame._2;
            authProviderSet = _frame._syn0;
            reservedSlot = _frame._5;
            state = _frame.state;
        }
        switch (state) {
            case 0:
                this.set("authProvider", authProvider);
                _ret = null;
            case 1:
            case 2:
            case 3:
                return _ret;
            // Reached only with a restored state outside 0 to 3; the frame is pushed back with
            // that state unchanged.
            default:
                BearerAuthHandler___initFrame _frame = new BearerAuthHandler___initFrame();
                _frame._1 = _ret;
                _frame._2 = authProvider;
                _frame._syn0 = authProviderSet;
                _frame._5 = reservedSlot;
                _frame.state = state;
                strand.frames[strand.resumeIndex++] = _frame;
                return _ret;
        }
    }


    /**
     * Takes the object type; authProvider stays null until __init stores a value.
     */
    public $value$BearerAuthHandler(BObjectType t) {
        super(t);
    }

    /**
     * Dispatches by member name and unpacks args in the order each method declares, with a Boolean
     * flag after each value. The results of __init and $__init$ are dropped and null is returned.
     * Unknown names throw BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
    
            case "canProcess":
                return canProcess(strand, (ObjectValue)args[0], (Boolean)args[1]);
    
            case "__init":
                __init(strand, args[0], (Boolean)args[1]);
                return null;
    
            case "$__init$":
                $__init$(strand, args[0], (Boolean)args[1]);
                return null;
    
            case "prepare":
                return prepare(strand, (ObjectValue)args[0], (Boolean)args[1]);
    
            case "process":
                return process(strand, (ObjectValue)args[0], (Boolean)args[1]);
    
            case "inspect":
                // inspect is the only member taking four arguments: the request, its flag, the
                // response and its flag.
                return inspect(strand, (ObjectValue)args[0], (Boolean)args[1], (ObjectValue)args[2], (Boolean)args[3]);
    
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
    
            case "authProvider":
                return authProvider;
    
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
    
        // The check runs before the name is matched, so it also sees names that the switch then
        // rejects with an exception.
        checkFieldUpdate(name, value);
        switch (name) {
    
            case "authProvider":
                this.authProvider = value;
                return;
    
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
