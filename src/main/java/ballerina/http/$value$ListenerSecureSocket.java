/*
 * Holds a listener's secure-socket record as a Ballerina map. Its fourteen declared keys live in
 * typed Java fields, and any other key falls through to the MapValueImpl storage. get, putValue,
 * containsKey and remove switch on the fixed names first and defer to super for anything else.
 * entrySet, values and getKeys list the declared keys before super's own. The declared keys can be
 * read and overwritten but not removed, and clear is refused outright.
 * ListenerSecureSocket__init_, reached through $init, writes a default for each declared key into
 * a given map and can save or restore its locals on the strand's frame stack.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ListenerSecureSocket<K, V> extends MapValueImpl<K, V> implements org.ballerinalang.jvm.values.MapValue<K, V> {

    /**
     * Each field backs the map key of the same name and starts at its Java default (null or false)
     * until a store writes it.
     */
    Object trustStore;

    Object keyStore;

    String certFile;

    String keyFile;

    String keyPassword;

    String trustedCertFile;

    Object protocol;

    Object certValidation;

    ArrayValue ciphers;

    String sslVerifyClient;

    /**
     * A primitive, so reads box it and writes unbox it. Storing null under this key through
     * putValue throws NullPointerException and leaves the old value in place.
     */
    boolean shareSession;

    Object handshakeTimeoutInSeconds;

    Object sessionTimeoutInSeconds;

    Object ocspStapling;

    /**
     * Checks for cancellation and pops a saved frame if the strand is resuming. It then runs a
     * small state machine in which only state 0 does work, writing every default. Each path shown
     * returns null.
     */
    public static Object  ListenerSecureSocket__init_(Strand $strand, MapValue $__self) {

        // A cancelled strand stops before any store, so a cancelled init leaves the map as it was.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }


        // Locals that are carried in the frame across a suspension. Only returnValue, $__self and
        // state take part in the steps below.
        Object temp2 = null;
        Object temp3 = null;
        String temp5 = null;
        Object temp6 = null;
        Object temp7 = null;
        String temp9 = null;
        String temp10 = null;
        String temp12 = null;
        String temp13 = null;
        String temp15 = null;
        String temp16 = null;
        String temp18 = null;
        String temp19 = null;
        String temp21 = null;
        Object temp22 = null;
        Object temp23 = null;
        String temp25 = null;
        Object temp26 = null;
        Object temp27 = null;
        String temp29 = null;
        ArrayValue temp30 = null;
        long temp31 = 0L;
        String temp32 = null;
        long temp33 = 0L;
        String temp34 = null;
        long temp35 = 0L;
        String temp36 = null;
        long temp37 = 0L;
        String temp38 = null;
        long temp39 = 0L;
        String temp40 = null;
        long temp41 = 0L;
        String temp42 = null;
        long temp43 = 0L;
        String temp44 = null;
        long temp45 = 0L;
        String temp46 = null;
        long temp47 = 0L;
        String temp48 = null;
        long temp49 = 0L;
        String temp51 = null;
        String temp52 = null;
        String temp54 = null;
        boolean temp55 = false;
        String temp57 = null;
        Object temp58 = null;
        Object temp59 = null;
        String temp61 = null;
        Object temp62 = null;
        Object temp63 = null;
        String temp65 = null;
        Object temp66 = null;
        Object temp67 = null;
        String temp69 = null;
        
        Object returnValue = null;
        int state = 0;

        // resume from a previously saved frame
        if ($strand.resumeIndex > 0) {
            // Pre-decrement pops the most recent frame, pairing with the post-increment push in
            // the default branch, so frames behave as a stack on the strand. If the top frame is
            // of another class, the cast throws ClassCastException.
            ListenerSecureSocket__init_Frame frame = (ListenerSecureSocket__init_Frame) $strand.frames[--$strand.resumeIndex];
            returnValue = frame._1;
            $__self = frame.$__self;
            temp2 = frame._2;
            temp3 = frame._3;
            temp5 = frame._5;
            temp6 = frame._6;
            temp7 = frame._7;
            temp9 = frame._9;
            temp10 = frame._10;
            temp12 = frame._12;
            temp13 = frame._13;
            temp15 = frame._15;
            temp16 = frame._16;
            temp18 = frame._18;
            temp19 = frame._19;
            temp21 = frame._21;
            temp22 = frame._22;
            temp23 = frame._23;
            temp25 = frame._25;
            temp26 = frame._26;
            temp27 = frame._27;
            temp29 = frame._29;
            temp30 = frame._30;
            temp31 = frame._31;
            temp32 = frame._32;
            temp33 = frame._33;
            temp34 = frame._34;
            temp35 = frame._35;
            temp36 = frame._36;
            temp37 = frame._37;
            temp38 = frame._38;
            temp39 = frame._39;
            temp40 = frame._40;
            temp41 = frame._41;
            temp42 = frame._42;
            temp43 = frame._43;
            temp44 = frame._44;
            temp45 = frame._45;
            temp46 = frame._46;
            temp47 = frame._47;
            temp48 = frame._48;
            temp49 = frame._49;
            temp51 = frame._51;
            temp52 = frame._52;
            temp54 = frame._54;
            temp55 = frame._55;
            temp57 = frame._57;
            temp58 = frame._58;
            temp59 = frame._59;
            temp61 = frame._61;
            temp62 = frame._62;
            temp63 = frame._63;
            temp65 = frame._65;
            temp66 = frame._66;
            temp67 = frame._67;
            temp69 = frame._69;
            // The restored state picks which switch case runs, so a resumed call continues where
            // the saved one stopped instead of from state 0.
            state = frame.state;
        }
        switch (state) {
            case 0:

                // Each default goes through MapUtils.handleMapStore on $__self under the same key
                // names that putValue switches on. The union-typed entries get null, and the file,
                // password and verify-client entries get empty strings.
                MapUtils.handleMapStore($__self,"trustStore", (Object) null);
                MapUtils.handleMapStore($__self, "keyStore", (Object) null);
                MapUtils.handleMapStore($__self, "certFile", (Object) "");
                MapUtils.handleMapStore($__self, "keyFile", (Object) "");
                MapUtils.handleMapStore($__self, "keyPassword", (Object) "");
                MapUtils.handleMapStore($__self, "trustedCertFile", (Object) "");
                MapUtils.handleMapStore($__self, "protocol", (Object) null);
                MapUtils.handleMapStore($__self, "certValidation", (Object) null);
                
                // The cipher array is filled by index from 0 to 8, so the default list has nine
                // entries in exactly the order written here.
                ArrayValue cipherArray = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                cipherArray.add(0L, "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256");
                cipherArray.add(1L, "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256");
                cipherArray.add(2L, "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256");
                cipherArray.add(3L, "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA");
                cipherArray.add(4L, "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
                cipherArray.add(5L, "TLS_DHE_RSA_WITH_AES_128_CBC_SHA");
                cipherArray.add(6L, "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256");
                cipherArray.add(7L, "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
                cipherArray.add(8L, "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256");

                // The array is stored only after all nine names are added, so the map never holds
                // a partly filled list.
                MapUtils.handleMapStore($__self, "ciphers", (Object) cipherArray);
                MapUtils.handleMapStore($__self, "sslVerifyClient", (Object) "");
                // Stored as a boxed Boolean. It is the only declared key whose default is not null
                // or an empty string.
                MapUtils.handleMapStore($__self, "shareSession", (Object) true);
                MapUtils.handleMapStore($__self, "handshakeTimeoutInSeconds",
                        (Object) null);
                MapUtils.handleMapStore($__self, "sessionTimeoutInSeconds", (Object) null);
                MapUtils.handleMapStore($__self, "ocspStapling", (Object) null);
                // After the stores, control falls through into case 1 and its break, so a fresh
                // run returns null without reaching the default branch.
                returnValue = null;

            // States 1 to 3 do nothing. A resumed frame holding one of them returns null without
            // writing the defaults again.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Only a state outside 0 to 3 gets here, and state comes only from its initial 0 or
            // from a restored frame.
            default:
                // save the current state so the strand can resume here
                ListenerSecureSocket__init_Frame frame = new ListenerSecureSocket__init_Frame();
                frame._1 = returnValue;
                frame.$__self = $__self;
                frame._2 = temp2;
                frame._3 = temp3;
                frame._5 = temp5;
                frame._6 = temp6;
                frame._7 = temp7;
                frame._9 = temp9;
                frame._10 = temp10;
                frame._12 = temp12;
                frame._13 = temp13;
                frame._15 = temp15;
                frame._16 = temp16;
                frame._18 = temp18;
                frame._19 = temp19;
                frame._21 = temp21;
                frame._22 = temp22;
                frame._23 = temp23;
                frame._25 = temp25;
                frame._26 = temp26;
                frame._27 = temp27;
                frame._29 = temp29;
                frame._30 = temp30;
                frame._31 = temp31;
                frame._32 = temp32;
                frame._33 = temp33;
                frame._34 = temp34;
                frame._35 = temp35;
                frame._36 = temp36;
                frame._37 = temp37;
                frame._38 = temp38;
                frame._39 = temp39;
                frame._40 = temp40;
                frame._41 = temp41;
                frame._42 = temp42;
                frame._43 = temp43;
                frame._44 = temp44;
                frame._45 = temp45;
                frame._46 = temp46;
                frame._47 = temp47;
                frame._48 = temp48;
                frame._49 = temp49;
                frame._51 = temp51;
                frame._52 = temp52;
                frame._54 = temp54;
                frame._55 = temp55;
                frame._57 = temp57;
                frame._58 = temp58;
                frame._59 = temp59;
                frame._61 = temp61;
                frame._62 = temp62;
                frame._63 = temp63;
                frame._65 = temp65;
                frame._66 = temp66;
                frame._67 = temp67;
                frame._69 = temp69;
                frame.state = state;
                // Push with post-increment, paired with the pre-decrement pop at the top of the
                // method.
                $strand.frames[$strand.resumeIndex++] = frame;
                return returnValue;
            }
        return returnValue;
    }

    /**
     * Declared keys are answered from their fields even when the field is null, so a null result
     * does not mean the key is missing. Other keys go to super. A non-String key throws
     * ClassCastException, and a null key throws NullPointerException when the switch runs on it.
     */
    @Override
    public V get(Object key) {
        String key_ = (String) key;
        switch (key_) {

            default:
                break;
            case "trustStore":
                return (V)(this.trustStore);

            case "keyStore":
                return (V)(this.keyStore);

            case "certFile":
                return (V)(this.certFile);

            case "keyFile":
                return (V)(this.keyFile);

            case "keyPassword":
                return (V)(this.keyPassword);

            case "trustedCertFile":
                return (V)(this.trustedCertFile);

            case "protocol":
                return (V)(this.protocol);

            case "certValidation":
                return (V)(this.certValidation);

            case "ciphers":
                return (V)(this.ciphers);

            case "sslVerifyClient":
                return (V)(this.sslVerifyClient);

            case "shareSession":
                // Boxing the primitive means this key always reads as a non-null Boolean.
                return (V)(Boolean) (this.shareSession);

            case "handshakeTimeoutInSeconds":
                return (V)(this.handshakeTimeoutInSeconds);

            case "sessionTimeoutInSeconds":
                return (V)(this.sessionTimeoutInSeconds);

            case "ocspStapling":
                return (V)(this.ocspStapling);

        }
        // Reached only for names outside the fourteen declared ones.
        return super.get(key_);
    }

    /**
     * For declared keys this returns the previous field value, as Map.put does. The cast to the
     * field type comes before the assignment, so a value of the wrong Java type throws
     * ClassCastException and the field keeps its old value. Declared names never reach super,
     * because the switch always catches them.
     */
    @Override
    protected V putValue(K key, V value) {
        String key_ = (String) key;
        switch (key_) {

            default:
                break;
            case "trustStore":
                Object trustStore = this.trustStore;
                this.trustStore = (Object) value;
                return (V) trustStore;

            case "keyStore":
                Object keyStore = this.keyStore;
                this.keyStore = (Object) value;
                return (V) keyStore;

            case "certFile":
                String certFile = this.certFile;
                this.certFile = (String) value;
                return (V) certFile;

            case "keyFile":
                String keyFile = this.keyFile;
                this.keyFile = (String) value;
                return (V) keyFile;

            case "keyPassword":
                String keyPassword = this.keyPassword;
                this.keyPassword = (String) value;
                return (V) keyPassword;

            case "trustedCertFile":
                String trustedCertFile = this.trustedCertFile;
                this.trustedCertFile = (String) value;
                return (V) trustedCertFile;

            case "protocol":
                Object protocol = this.protocol;
                this.protocol = (Object) value;
                return (V) protocol;

            case "certValidation":
                Object certValidation = this.certValidation;
                this.certValidation = (Object) value;
                return (V) certValidation;

            case "ciphers":
                ArrayValue ciphers = this.ciphers;
                this.ciphers = (ArrayValue) value;
                return (V) ciphers;

            case "sslVerifyClient":
                String sslVerifyClient = this.sslVerifyClient;
                this.sslVerifyClient = (String) value;
                return (V) sslVerifyClient;

            case "shareSession":
                // Example: with the field true and value Boolean.FALSE, the field becomes false
                // and Boolean.TRUE is returned.
                Boolean shareSession = this.shareSession;
                this.shareSession = (Boolean) value;
                return (V) shareSession;

            case "handshakeTimeoutInSeconds":
                Object handshakeTimeoutInSeconds = this.handshakeTimeoutInSeconds;
                this.handshakeTimeoutInSeconds = (Object) value;
                return (V) handshakeTimeoutInSeconds;

            case "sessionTimeoutInSeconds":
                Object sessionTimeoutInSeconds = this.sessionTimeoutInSeconds;
                this.sessionTimeoutInSeconds = (Object) value;
                return (V) sessionTimeoutInSeconds;

            case "ocspStapling":
                Object ocspStapling = this.ocspStapling;
                this.ocspStapling = (Object) value;
                return (V) ocspStapling;

        }
        return super.putValue((K) key_, value);
    }

    /**
     * Builds a fresh set on each call, with the fourteen declared entries in field order followed
     * by super's entries. Each SimpleEntry holds its own value, so setValue on an entry or changes
     * to the returned set do not reach the fields.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "trustStore", (V) this.trustStore));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "keyStore", (V) this.keyStore));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "certFile", (V) this.certFile));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "keyFile", (V) this.keyFile));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "keyPassword", (V) this.keyPassword));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "trustedCertFile", (V) this.trustedCertFile));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "protocol", (V) this.protocol));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "certValidation", (V) this.certValidation));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "ciphers", (V) this.ciphers));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "sslVerifyClient", (V) this.sslVerifyClient));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "shareSession", (V) (Boolean) this.shareSession));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "handshakeTimeoutInSeconds", (V) this.handshakeTimeoutInSeconds));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "sessionTimeoutInSeconds", (V) this.sessionTimeoutInSeconds));

        entrySet.add(new AbstractMap.SimpleEntry<>((K) "ocspStapling", (V) this.ocspStapling));

        // Super's entries are added after the declared ones, and the LinkedHashSet keeps that
        // order when iterated.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Declared keys are always reported present, even when their value is null, because their
     * fields exist for the map's whole life.
     */
    @Override
    public boolean containsKey(Object key) {
        String key_ = (String) key;
        switch (key_) {

            default:
                break;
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

            case "sslVerifyClient":
                return true;

            case "shareSession":
                return true;

            case "handshakeTimeoutInSeconds":
                return true;

            case "sessionTimeoutInSeconds":
                return true;

            case "ocspStapling":
                return true;

        }
        return super.containsKey(key_);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.trustStore);
        values.add((V) this.keyStore);
        values.add((V) this.certFile);
        values.add((V) this.keyFile);
        values.add((V) this.keyPassword);
        values.add((V) this.trustedCertFile);
        values.add((V) this.protocol);
        values.add((V) this.certValidation);
        values.add((V) this.ciphers);
        values.add((V) this.sslVerifyClient);
        values.add((V) (Boolean) this.shareSession);
        values.add((V) this.handshakeTimeoutInSeconds);
        values.add((V) this.sessionTimeoutInSeconds);
        values.add((V) this.ocspStapling);
        values.addAll(super.values());
        return values;
    }

    /**
     * Always super.size() plus fourteen, one per declared key whatever its value. For example,
     * with two extra keys in super it returns 16.
     */
    @Override
    public int size() {
        int size = 0;
        size += super.size();
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the key is examined, so whatever it enforces applies to
     * declared and extra keys alike. Declared keys then throw UnsupportedOperationException and
     * leave their field untouched, while other keys are removed by super.
     */
    @Override
    public V remove(Object key) {
        String key_ = (String) key;
        validateFreezeStatus();
        switch (key_) {

            default:
                break;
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

            case "sslVerifyClient":
                throw new UnsupportedOperationException();

            case "shareSession":
                throw new UnsupportedOperationException();

            case "handshakeTimeoutInSeconds":
                throw new UnsupportedOperationException();

            case "sessionTimeoutInSeconds":
                throw new UnsupportedOperationException();

            case "ocspStapling":
                throw new UnsupportedOperationException();

        }
        return super.remove(key_);
    }

    /**
     * Declared names come first in field order, then super's keys. Since putValue never lets a
     * declared name reach super, the set holds each name once.
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "trustStore");
        keySet.add((K) "keyStore");
        keySet.add((K) "certFile");
        keySet.add((K) "keyFile");
        keySet.add((K) "keyPassword");
        keySet.add((K) "trustedCertFile");
        keySet.add((K) "protocol");
        keySet.add((K) "certValidation");
        keySet.add((K) "ciphers");
        keySet.add((K) "sslVerifyClient");
        keySet.add((K) "shareSession");
        keySet.add((K) "handshakeTimeoutInSeconds");
        keySet.add((K) "sessionTimeoutInSeconds");
        keySet.add((K) "ocspStapling");
        keySet.addAll(super.keySet());
        // The array's runtime type is String[], whatever K is at the call site.
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    /**
     * The fields start null or false. The defaults appear only once $init runs on this map.
     */
    public $value$ListenerSecureSocket(BType type) {
        super(type);
    }

    /**
     * Runs the init function and discards its result, which every path shown leaves as null.
     */
    public static void $init(Strand $strand, MapValue $__self) {
        ListenerSecureSocket__init_($strand, $__self);
    }
}
