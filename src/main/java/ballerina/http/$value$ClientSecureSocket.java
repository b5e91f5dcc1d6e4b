/*
 * Holds a map of client TLS settings. Fifteen known keys live in typed Java fields, and any other
 * key falls through to the MapValueImpl parent. get, putValue, containsKey, remove, entrySet,
 * values, size and getKeys each switch on the key name first and call super only when no case
 * matches, so the field list must be kept identical in every one of them. The two timeout keys are
 * optional, and each has a paired IsPresent flag that decides whether the key counts as present.
 * Defaults are written by ClientSecureSocket__init_, which $init calls after the constructor.
 */
package ballerina.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ClientSecureSocket<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {
    boolean disable;

    /**
     * Typed Object rather than a concrete type because init stores null here and putValue assigns
     * any value without a type check; the same holds for keyStore, protocol and certValidation.
     */
    Object trustStore;

    Object keyStore;

    String certFile;

    String keyFile;

    String keyPassword;

    String trustedCertFile;

    Object protocol;

    Object certValidation;

    /**
     * Starts as a fresh string array from init. A put can replace it with any ArrayValue, or with
     * null, since the cast accepts null.
     */
    ArrayValue ciphers;

    boolean verifyHostname;

    boolean shareSession;

    boolean ocspStapling;

    /**
     * The number only counts while handshakeTimeoutInSecondsIsPresent is true. remove clears the
     * flag but leaves this value in place, and the next put overwrites it.
     */
    long handshakeTimeoutInSeconds;

    /**
     * Set by putValue and cleared by remove. get, containsKey, entrySet, values, size and getKeys
     * all read it, so a timeout key shows up in none of them until it has been put.
     */
    boolean handshakeTimeoutInSecondsIsPresent;

    long sessionTimeoutInSeconds;

    boolean sessionTimeoutInSecondsIsPresent;

    /**
     * Resumable initializer driven by a Strand. It restores saved locals when the strand is
     * resuming, runs the state switch, and pushes a frame when it leaves in a state other than 0
     * to 3. With state 0 it stores the defaults and returns null.
     */
    public static Object ClientSecureSocket__init_(Strand strand, MapValue $__self) {
        // The cancellation check runs before any store, so a cancelled strand leaves the map
        // untouched.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();

        // Each local has a matching slot in ClientSecureSocket__init_Frame. The restore block and
        // the default branch copy them in both directions, so the two lists have to keep the same
        // pairing.
        boolean tempBoolean0 = false;
        String tempString0 = null;
        Object tempObject0 = null;
        Object tempObject1 = null;
        String tempString1 = null;
        Object tempObject2 = null;
        Object tempObject3 = null;
        String tempString2 = null;
        String tempString3 = null;
        String tempString4 = null;
        String tempString5 = null;
        String tempString6 = null;
        String tempString7 = null;
        String tempString8 = null;
        String tempString9 = null;
        String tempString10 = null;
        Object tempObject4 = null;
        Object tempObject5 = null;
        String tempString11 = null;
        Object tempObject6 = null;
        Object tempObject7 = null;
        String tempString12 = null;
        ArrayValue tempArray = null;
        long tempLong = 0;
        String tempString13 = null;
        boolean tempBoolean1 = false;
        String tempString14 = null;
        boolean tempBoolean2 = false;
        String tempString15 = null;
        boolean tempBoolean3 = false;
        String tempString16 = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means an earlier call pushed a frame. The index is decremented
        // first, so it points at that top frame, which is popped and used to restore the locals
        // and the state before the switch runs.
        if (strand.resumeIndex > 0) {
            ClientSecureSocket__init_Frame frame =
                    (ClientSecureSocket__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $__self = (MapValue) frame.$__self;
            tempBoolean0 = (boolean) frame._2;
            tempString0 = (String) frame._4;
            tempObject0 = (Object) frame._5;
            tempObject1 = (Object) frame._6;
            tempString1 = (String) frame._8;
            tempObject2 = (Object) frame._9;
            tempObject3 = (Object) frame._10;
            tempString2 = (String) frame._12;
            tempString3 = (String) frame._13;
            tempString4 = (String) frame._15;
            tempString5 = (String) frame._16;
            tempString6 = (String) frame._18;
            tempString7 = (String) frame._19;
            tempString8 = (String) frame._21;
            tempString9 = (String) frame._22;
            tempString10 = (String) frame._24;
            tempObject4 = (Object) frame._25;
            tempObject5 = (Object) frame._26;
            tempString11 = (String) frame._28;
            tempObject6 = (Object) frame._29;
            tempObject7 = (Object) frame._30;
            tempString12 = (String) frame._32;
            tempArray = (ArrayValue) frame._33;
            tempLong = (long) frame._34;
            tempString13 = (String) frame._36;
            tempBoolean1 = (boolean) frame._37;
            tempString14 = (String) frame._39;
            tempBoolean2 = (boolean) frame._40;
            tempString15 = (String) frame._42;
            tempBoolean3 = (boolean) frame._43;
            tempString16 = (String) frame._45;
            state = frame.state;
        }
        // The loop lets a case fall through or re-enter the switch. Every path shown ends in a
        // return, so it runs once per call.
        while (true) {
            switch (state) {
                // Defaults are stored for thirteen keys. The two timeout keys get no default, so
                // their flags stay false and those keys stay absent after init.
                case 0:
                    MapUtils.handleMapStore($__self, "disable", false);
                    MapUtils.handleMapStore($__self, "trustStore", null);
                    MapUtils.handleMapStore($__self, "keyStore", null);
                    MapUtils.handleMapStore($__self, "certFile", "");
                    MapUtils.handleMapStore($__self, "keyFile", "");
                    MapUtils.handleMapStore($__self, "keyPassword", "");
                    MapUtils.handleMapStore($__self, "trustedCertFile", "");
                    MapUtils.handleMapStore($__self, "protocol", null);
                    MapUtils.handleMapStore($__self, "certValidation", null);
                    // A new array is built on each init call, so two instances never share one
                    // ciphers array that a later change to one would alter in the other.
                    MapUtils.handleMapStore($__self, "ciphers",
                                                        new ArrayValueImpl(new BArrayType(BTypes.typeString,
                                                                                          -1), -1L));
                    // Until init runs, verifyHostname and shareSession hold the Java default
                    // false. True appears only after these stores.
                    MapUtils.handleMapStore($__self, "verifyHostname", true);
                    MapUtils.handleMapStore($__self, "shareSession", true);
                    MapUtils.handleMapStore($__self, "ocspStapling", false);
                    // State 0 sets the result and then falls into the case 1 to 3 group, which
                    // returns it, so a fresh init returns null.
                    result = null;
                case 1:
                case 2:
                case 3:
                    return result;
                // Any other state saves every local and the state into a new frame at resumeIndex,
                // then increments the index. A later call with the same strand restores from that
                // frame.
                default:
                    ClientSecureSocket__init_Frame frame = new ClientSecureSocket__init_Frame();
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame._2 = tempBoolean0;
                    frame._4 = tempString0;
                    frame._5 = tempObject0;
                    frame._6 = tempObject1;
                    frame._8 = tempString1;
                    frame._9 = tempObject2;
                    frame._10 = tempObject3;
                    frame._12 = tempString2;
                    frame._13 = tempString3;
                    frame._15 = tempString4;
                    frame._16 = tempString5;
                    frame._18 = tempString6;
                    frame._19 = tempString7;
                    frame._21 = tempString8;
                    frame._22 = tempString9;
                    frame._24 = tempString10;
                    frame._25 = tempObject4;
                    frame._26 = tempObject5;
                    frame._28 = tempString11;
                    frame._29 = tempObject6;
                    frame._30 = tempObject7;
                    frame._32 = tempString12;
                    frame._33 = tempArray;
                    frame._34 = tempLong;
                    frame._36 = tempString13;
                    frame._37 = tempBoolean1;
                    frame._39 = tempString14;
                    frame._40 = tempBoolean2;
                    frame._42 = tempString15;
                    frame._43 = tempBoolean3;
                    frame._45 = tempString16;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
            }
        }
    }

    /**
     * A known key returns its field, and primitive fields come back boxed. An absent timeout
     * returns null, which is the same result a caller gets for an unknown key with no entry in the
     * parent.
     */
    @Override
    public V get(Object key) {
        // The cast and the string switch mean a non-String key throws ClassCastException and a
        // null key throws NullPointerException before the parent map is consulted.
        String fieldName = (String) key;
        switch (fieldName) {
            case "disable":
                return (V) (Boolean) this.disable;

            case "trustStore":
                return (V) (Object) this.trustStore;

            case "keyStore":
                return (V) (Object) this.keyStore;

            case "certFile":
                return (V) (String) this.certFile;

            case "keyFile":
                return (V) (String) this.keyFile;

            case "keyPassword":
                return (V) (String) this.keyPassword;

            case "trustedCertFile":
                return (V) (String) this.trustedCertFile;

            case "protocol":
                return (V) (Object) this.protocol;

            case "certValidation":
                return (V) (Object) this.certValidation;

            case "ciphers":
                return (V) (ArrayValue) this.ciphers;

            case "verifyHostname":
                return (V) (Boolean) this.verifyHostname;

            case "shareSession":
                return (V) (Boolean) this.shareSession;

            case "ocspStapling":
                return (V) (Boolean) this.ocspStapling;

            case "handshakeTimeoutInSeconds":
                if (this.handshakeTimeoutInSecondsIsPresent) {
                    return (V) (Long) this.handshakeTimeoutInSeconds;
                } else {
                    return null;
                }

            case "sessionTimeoutInSeconds":
                if (this.sessionTimeoutInSecondsIsPresent) {
                    return (V) (Long) this.sessionTimeoutInSeconds;
                } else {
                    return null;
                }

        }
        return super.get(fieldName);
    }

    /**
     * Writes a known key into its field and returns the previous field value. Unknown keys go to
     * the parent map.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "disable":
                boolean oldDisable = this.disable;
                // Unboxing with (Boolean) means a null or non-Boolean value throws here, and the
                // field keeps its old value. The same holds for the other three boolean keys.
                this.disable = (Boolean) value;
                return (V) (Boolean) oldDisable;

            case "trustStore":
                Object oldTrustStore = this.trustStore;
                this.trustStore = (Object) value;
                return (V) (Object) oldTrustStore;

            case "keyStore":
                Object oldKeyStore = this.keyStore;
                this.keyStore = (Object) value;
                return (V) (Object) oldKeyStore;

            case "certFile":
                String oldCertFile = this.certFile;
                this.certFile = (String) value;
                return (V) (String) oldCertFile;

            case "keyFile":
                String oldKeyFile = this.keyFile;
                this.keyFile = (String) value;
                return (V) (String) oldKeyFile;

            case "keyPassword":
                String oldKeyPassword = this.keyPassword;
                this.keyPassword = (String) value;
                return (V) (String) oldKeyPassword;

            case "trustedCertFile":
                String oldTrustedCertFile = this.trustedCertFile;
                this.trustedCertFile = (String) value;
                return (V) (String) oldTrustedCertFile;

            case "protocol":
                Object oldProtocol = this.protocol;
                this.protocol = (Object) value;
                return (V) (Object) oldProtocol;

            case "certValidation":
                Object oldCertValidation = this.certValidation;
                this.certValidation = (Object) value;
                return (V) (Object) oldCertValidation;

            case "ciphers":
                ArrayValue oldCiphers = this.ciphers;
                this.ciphers = (ArrayValue) value;
                return (V) (ArrayValue) oldCiphers;

            case "verifyHostname":
                boolean oldVerifyHostname = this.verifyHostname;
                this.verifyHostname = (Boolean) value;
                return (V) (Boolean) oldVerifyHostname;

            case "shareSession":
                boolean oldShareSession = this.shareSession;
                this.shareSession = (Boolean) value;
                return (V) (Boolean) oldShareSession;

            case "ocspStapling":
                boolean oldOcspStapling = this.ocspStapling;
                this.ocspStapling = (Boolean) value;
                return (V) (Boolean) oldOcspStapling;

            case "handshakeTimeoutInSeconds":
                long oldHandshakeTimeoutInSeconds = this.handshakeTimeoutInSeconds;
                // The value is converted with TypeChecker.anyToInt instead of a cast, and the flag
                // is set only after the conversion returns. If the conversion throws, the key
                // stays absent.
                this.handshakeTimeoutInSeconds = TypeChecker.anyToInt(value);
                this.handshakeTimeoutInSecondsIsPresent = true;
                // Returns the stored number even when the key was absent. The first put of
                // handshakeTimeoutInSeconds = 30 on a fresh instance returns 0 rather than null,
                // and after a remove it returns the number left behind.
                return (V) (Long) oldHandshakeTimeoutInSeconds;

            case "sessionTimeoutInSeconds":
                long oldSessionTimeoutInSeconds = this.sessionTimeoutInSeconds;
                this.sessionTimeoutInSeconds = TypeChecker.anyToInt(value);
                this.sessionTimeoutInSecondsIsPresent = true;
                return (V) (Long) oldSessionTimeoutInSeconds;

        }
        return super.putValue((K) fieldName, value);
    }

    /**
     * Builds a new snapshot on every call, in a fixed order: the thirteen always-present keys,
     * then each timeout whose flag is set, then the parent's entries. The entries are SimpleEntry
     * copies, so setValue on one changes only that entry and not this map.
     */
    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "disable", (V) ((Boolean) this.disable)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "trustStore", (V) ((Object) this.trustStore)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "keyStore", (V) ((Object) this.keyStore)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "certFile", (V) ((String) this.certFile)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "keyFile", (V) ((String) this.keyFile)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "keyPassword", (V) ((String) this.keyPassword)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "trustedCertFile",
                                                                         (V) ((String) this.trustedCertFile)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "protocol", (V) ((Object) this.protocol)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "certValidation", (V) ((Object) this.certValidation)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "ciphers", (V) ((ArrayValue) this.ciphers)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "verifyHostname", (V) ((Boolean) this.verifyHostname)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "shareSession", (V) ((Boolean) this.shareSession)));
        entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "ocspStapling", (V) ((Boolean) this.ocspStapling)));
        if (this.handshakeTimeoutInSecondsIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "handshakeTimeoutInSeconds",
                                                                             (V) ((Long) this.handshakeTimeoutInSeconds)));
        }
        if (this.sessionTimeoutInSecondsIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<K,V>((K) "sessionTimeoutInSeconds",
                                                                             (V) ((Long) this.sessionTimeoutInSeconds)));
        }
        entrySet.addAll(super.entrySet());
        return (Set<Map.Entry<K,V>>) entrySet;
    }

    /**
     * The thirteen fixed keys report true even when their value is null. The timeout keys report
     * their flags, so after a remove of handshakeTimeoutInSeconds this returns false.
     */
    @Override
    public boolean containsKey(Object key) {
        String keyName = (String) key;
        switch (keyName) {
            case "disable":
                return true;

            case "trustStore":
                return true;

            case "keyStore":
                return true;

            case "certFile":
                return true;

            case "keyFile":
                return true;

            case "keyPassword":
                return true;

            case "trustedCertFile":
                return true;

            case "protocol":
                return true;

            case "certValidation":
                return true;

            case "ciphers":
                return true;

            case "verifyHostname":
                return true;

            case "shareSession":
                return true;

            case "ocspStapling":
                return true;

            case "handshakeTimeoutInSeconds":
                return this.handshakeTimeoutInSecondsIsPresent;

            case "sessionTimeoutInSeconds":
                return this.sessionTimeoutInSecondsIsPresent;

        }
        return super.containsKey(keyName);
    }

    /**
     * Uses the same order as entrySet and getKeys, so the nth value lines up with the nth key of
     * getKeys. Changing the order in one method breaks that pairing.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) (Boolean) this.disable);
        values.add((V) ((Object) this.trustStore));
        values.add((V) ((Object) this.keyStore));
        values.add((V) ((String) this.certFile));
        values.add((V) ((String) this.keyFile));
        values.add((V) ((String) this.keyPassword));
        values.add((V) ((String) this.trustedCertFile));
        values.add((V) ((Object) this.protocol));
        values.add((V) ((Object) this.certValidation));
        values.add((V) ((ArrayValue) this.ciphers));
        values.add((V) (Boolean) this.verifyHostname);
        values.add((V) (Boolean) this.shareSession);
        values.add((V) (Boolean) this.ocspStapling);
        if (this.handshakeTimeoutInSecondsIsPresent) {
            values.add((V) (Long) this.handshakeTimeoutInSeconds);
        }
        if (this.sessionTimeoutInSecondsIsPresent) {
            values.add((V) (Long) this.sessionTimeoutInSeconds);
        }
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    /**
     * Counts the fixed keys plus the set flags plus the parent's size. For example, with no extra
     * keys and only sessionTimeoutInSeconds put, the result is 0 + 1 + 13 = 14. The 13 must match
     * the number of unconditional keys added in entrySet, values and getKeys.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.handshakeTimeoutInSecondsIsPresent) {
            size++;
        }
        if (this.sessionTimeoutInSecondsIsPresent) {
            size++;
        }
        size += 13;
        return size;
    }

    /**
     * Always throws, because the fixed fields have no absent state to return to; the same rule
     * applies to remove of those keys.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The thirteen fixed keys cannot be removed. A timeout key is made absent by clearing its
     * flag, and the field value is returned.
     */
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // Runs before the key switch, so its check applies to every key, including the fixed keys
        // that would throw anyway.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "disable":
                throw new UnsupportedOperationException();

            case "trustStore":
                throw new UnsupportedOperationException();

            case "keyStore":
                throw new UnsupportedOperationException();

            case "certFile":
                throw new UnsupportedOperationException();

            case "keyFile":
                throw new UnsupportedOperationException();

            case "keyPassword":
                throw new UnsupportedOperationException();

            case "trustedCertFile":
                throw new UnsupportedOperationException();

            case "protocol":
                throw new UnsupportedOperationException();

            case "certValidation":
                throw new UnsupportedOperationException();

            case "ciphers":
                throw new UnsupportedOperationException();

            case "verifyHostname":
                throw new UnsupportedOperationException();

            case "shareSession":
                throw new UnsupportedOperationException();

            case "ocspStapling":
                throw new UnsupportedOperationException();

            case "handshakeTimeoutInSeconds":
                this.handshakeTimeoutInSecondsIsPresent = false;
                // Returns the stored number whether or not the key was present, so removing an
                // absent timeout returns 0 or the leftover value, not null.
                return (V) (Long) this.handshakeTimeoutInSeconds;

            case "sessionTimeoutInSeconds":
                this.sessionTimeoutInSecondsIsPresent = false;
                return (V) (Long) this.sessionTimeoutInSeconds;

        }
        return super.remove(fieldName);
    }

    /**
     * Key order matches entrySet and values. The LinkedHashSet keeps insertion order and drops any
     * repeat of a fixed key that also appears in the parent's key set.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        keys.add((K) "disable");
        keys.add((K) "trustStore");
        keys.add((K) "keyStore");
        keys.add((K) "certFile");
        keys.add((K) "keyFile");
        keys.add((K) "keyPassword");
        keys.add((K) "trustedCertFile");
        keys.add((K) "protocol");
        keys.add((K) "certValidation");
        keys.add((K) "ciphers");
        keys.add((K) "verifyHostname");
        keys.add((K) "shareSession");
        keys.add((K) "ocspStapling");
        if (this.handshakeTimeoutInSecondsIsPresent) {
            keys.add((K) "handshakeTimeoutInSeconds");
        }
        if (this.sessionTimeoutInSecondsIsPresent) {
            keys.add((K) "sessionTimeoutInSeconds");
        }
        keys.addAll(super.keySet());
        // The array is really a String[] cast to K[], so a caller that stores a non-String into
        // the returned array gets ArrayStoreException.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    /**
     * Only passes the type to the parent map. All fields keep Java defaults (false, null, 0 and
     * absent timeouts) until $init or ClientSecureSocket__init_ runs.
     */
    public $value$ClientSecureSocket(BType type) {
        super(type);
    }

    /**
     * Calls the initializer and discards its result, so a caller of $init learns nothing about
     * whether it returned after storing defaults or after pushing a frame.
     */
    public static void $init(Strand strand, MapValue $__self) {
        ClientSecureSocket__init_(strand, $__self);
    }
}
