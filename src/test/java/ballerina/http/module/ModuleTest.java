/*
 * Checks module-level behaviour the HTTP types rely on: starting the module fills the annotation
 * data map, record $init methods apply field defaults, cloneReadOnly gives a frozen copy, and
 * TypeChecker.checkCast accepts or rejects values against a union type. The three tests share no
 * state beyond the module's static fields.
 */
package ballerina.http.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.http.$value$Detail;
import ballerina.http.$value$ListenerConfiguration;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import ballerina.lang_value.value;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

class ModuleTest {

    @Test
    void moduleStartFillsAnnotationData() {
        TestSupport.startModule();
        assertTrue(___init.$annotation_data.containsKey("HttpClient.get"));
        assertTrue(___init.$annotation_data.containsKey("Response.getHeader"));
    }

    @Test
    void recordDefaultsAndReadOnlyCopy() {
        Strand strand = new Strand();
        MapValue config = new $value$ListenerConfiguration<>(___init.$type$ListenerConfiguration);
        $value$ListenerConfiguration.$init(strand, config);
        assertEquals("0.0.0.0", config.get("host"));
        assertEquals("1.1", config.get("httpVersion"));

        MapValue detail = new $value$Detail<>(___init.$type$Detail);
        $value$Detail.$init(strand, detail);
        detail.put("message", "failed");
        MapValue frozen = (MapValue) value.cloneReadOnly(strand, detail, true);
        assertEquals("failed", frozen.get("message"));
        // Writing to the frozen copy throws an ErrorValue, and the next line shows the stored
        // message is left as it was.
        assertThrows(ErrorValue.class, () -> frozen.put("message", "changed"));
        assertEquals("failed", frozen.get("message"));
    }

    @Test
    void checkCastOnUnions() {
        BType intOrNil = new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeNull}, 0);
        // An int matches the int member of int|nil and comes back unchanged; a string matches
        // neither member.
        assertEquals(5L, TypeChecker.checkCast(5L, intOrNil));
        ErrorValue error = assertThrows(ErrorValue.class, () -> TypeChecker.checkCast("five", intOrNil));
        assertEquals("{ballerina}TypeCastError", error.getReason());
    }
}
