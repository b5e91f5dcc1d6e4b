/*
 * Checks the round-robin load-balancer rule: successive getNextClient calls over one array of HTTP
 * clients return them in turn, and an element that is not a client fails the call with a
 * TypeCastError. Each rule is built after TestSupport.startModule and initialised through
 * $__init$, and every call runs on a fresh Strand.
 */
package ballerina.http.loadbalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ballerina.http.$value$ClientConfiguration;
import ballerina.http.$value$LoadBalancerRoundRobinRule;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import ballerina.http.http_client;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class LoadBalancerRoundRobinRuleTest {

    private static ObjectValue newClient(String url) {
        Strand strand = new Strand();
        // The configuration record is filled with its defaults by $init before createClient reads
        // it.
        MapValue config = new $value$ClientConfiguration<>(___init.$type$ClientConfiguration);
        $value$ClientConfiguration.$init(strand, config);
        return (ObjectValue) http_client.createClient(strand, url, true, config, true);
    }

    private static ObjectValue newRule() {
        TestSupport.startModule();
        ObjectValue rule = new $value$LoadBalancerRoundRobinRule(___init.$type$LoadBalancerRoundRobinRule);
        rule.call(new Strand(), "$__init$", new Object[0]);
        return rule;
    }

    private static Object next(ObjectValue rule, ArrayValue clients) {
        return rule.call(new Strand(), "getNextClient", new Object[]{clients, true});
    }

    @Test
    void clientsComeInTurnAndWrapAround() {
        ObjectValue rule = newRule();
        ArrayValue clients = new ArrayValueImpl(new BArrayType(___init.$type$Client, -1), 0);
        for (int i = 0; i < 3; i++) {
            clients.add(i, newClient("http://127.0.0.1:" + (9100 + i)));
        }
        for (int i = 0; i < 7; i++) {
            // Seven calls over three clients expect indexes 0, 1, 2, 0, 1, 2, 0, so the fourth
            // call onward shows the wrap back to the start.
            assertSame(clients.get(i % 3), next(rule, clients));
        }
    }

    @Test
    void elementThatIsNotAClientIsATypeCastError() {
        ObjectValue rule = newRule();
        // Element type any lets a plain string sit beside the client in the same array.
        ArrayValue clients = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), 0);
        clients.add(0, newClient("http://127.0.0.1:9100"));
        clients.add(1, "not a client");
        assertSame(clients.get(0), next(rule, clients));

        ErrorValue error = assertThrows(ErrorValue.class, () -> next(rule, clients));
        assertEquals("{ballerina}TypeCastError", error.getReason());
        // After the failed cast the rule's index field reads 1 and the global lock is not held, so
        // the error does not leave the lock taken.
        assertEquals(1L, rule.get("index"));
        assertFalse(___init.LOCK_STORE.getLockFromMap("global").isLocked());
    }
}
