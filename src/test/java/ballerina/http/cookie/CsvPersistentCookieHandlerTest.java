/*
 * Tests CsvPersistentCookieHandler by storing cookies through one handler and reading them back
 * through another made on the same file, so each check goes through the file on disk.
 * CookieClientTest also uses handler and cookie to build a handler on a file and a cookie with a
 * one-hour maxAge. Each test gets its own temporary directory, and start runs the module once
 * before any handler is made.
 */
package ballerina.http.cookie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.http.$value$Cookie;
import ballerina.http.$value$CsvPersistentCookieHandler;
import ballerina.http.TestSupport;
import ballerina.http.___init;
import java.nio.file.Files;
import java.nio.file.Path;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvPersistentCookieHandlerTest {
    @TempDir
    Path dir;

    @BeforeAll
    static void start() {
        TestSupport.startModule();
    }

    static ObjectValue handler(String fileName) {
        ObjectValue handler = new $value$CsvPersistentCookieHandler(___init.$type$CsvPersistentCookieHandler);
        // The file name, followed by true, is the only argument. A name without a .csv extension
        // makes this call throw, as fileNameWithoutCsvExtensionIsRefused shows.
        handler.call(new Strand(), "$__init$", new Object[]{fileName, true});
        return handler;
    }

    static ObjectValue cookie(String name, String value, String domain, String path) {
        ObjectValue cookie = new $value$Cookie(___init.$type$Cookie);
        // Name and value are each followed by true, and domain and path are set after
        // construction.
        cookie.call(new Strand(), "$__init$", new Object[]{name, true, value, true});
        cookie.set("domain", domain);
        cookie.set("path", path);
        // A one-hour maxAge gives each test cookie a lifetime.
        cookie.set("maxAge", 3600L);
        return cookie;
    }

    private static ArrayValue allCookies(ObjectValue handler) {
        return (ArrayValue) TestSupport.call(handler, "getAllCookies");
    }

    @Test
    void storedCookieIsReadBackByANewHandler() {
        String file = dir.resolve("cookies.csv").toString();
        // The comma and the double quote in the value check that the CSV form keeps such
        // characters intact on the round trip.
        ObjectValue stored = cookie("SID", "a,b\"c", "example.com", "/app");
        stored.set("httpOnly", true);
        stored.set("expires", "Wed, 21 Oct 2099 07:28:00 GMT");
        // storeCookie returns null when it succeeds, and a second handler then reads the file.
        assertNull(TestSupport.call(handler(file), "storeCookie", stored));

        ArrayValue cookies = allCookies(handler(file));
        assertEquals(1, cookies.size());
        ObjectValue read = (ObjectValue) cookies.get(0);
        assertEquals("SID", read.get("name"));
        assertEquals("a,b\"c", read.get("value"));
        assertEquals("example.com", read.get("domain"));
        assertEquals("/app", read.get("path"));
        assertEquals("Wed, 21 Oct 2099 07:28:00 GMT", read.get("expires"));
        assertEquals(3600L, read.get("maxAge"));
        assertEquals(true, read.get("httpOnly"));
        // secure was never set and reads back false.
        assertEquals(false, read.get("secure"));
        // createdTime is compared through its time field, so the creation time must survive the
        // round trip through the file.
        assertEquals(((MapValue) stored.get("createdTime")).get("time"), ((MapValue) read.get("createdTime")).get("time"));
    }

    @Test
    void removeCookieRemovesOnlyThatCookie() {
        String file = dir.resolve("cookies.csv").toString();
        ObjectValue handler = handler(file);
        TestSupport.call(handler, "storeCookie", cookie("a", "1", "example.com", "/"));
        TestSupport.call(handler, "storeCookie", cookie("b", "2", "example.com", "/"));

        // Removal matches on name, domain and path, and a new handler then finds only b in the
        // file.
        assertNull(TestSupport.call(handler, "removeCookie", "a", "example.com", "/"));
        ArrayValue cookies = allCookies(handler(file));
        assertEquals(1, cookies.size());
        assertEquals("b", ((ObjectValue) cookies.get(0)).get("name"));

        // Removing a cookie that is already gone returns an error value instead of throwing, and
        // both its type and its exact message are checked.
        Object missing = TestSupport.call(handler, "removeCookie", "a", "example.com", "/");
        assertTrue(missing instanceof ErrorValue);
        assertEquals(___init.$type$CookieHandlingError, ((ErrorValue) missing).getType());
        assertEquals("Error in removing cookie: No such cookie to remove",
                ((ErrorValue) missing).getDetails().get("message"));
    }

    @Test
    void removeAllCookiesDeletesTheFile() {
        Path file = dir.resolve("cookies.csv");
        ObjectValue handler = handler(file.toString());
        TestSupport.call(handler, "storeCookie", cookie("a", "1", "example.com", "/"));
        assertTrue(Files.exists(file));

        // Removing all cookies deletes the file itself, and a later handler on the missing path
        // finds no cookies.
        assertNull(TestSupport.call(handler, "removeAllCookies"));
        assertFalse(Files.exists(file));
        assertEquals(0, allCookies(handler(file.toString())).size());
    }

    @Test
    void fileNameWithoutCsvExtensionIsRefused() {
        // Unlike the other failures, a bad extension is thrown from $__init$ as an ErrorValue
        // rather than returned.
        ErrorValue error = assertThrows(ErrorValue.class, () -> handler(dir.resolve("cookies.txt").toString()));
        assertEquals(___init.$type$CookieHandlingError, error.getType());
    }

    @Test
    void unreadableFileIsACookieHandlingError() throws Exception {
        Path file = dir.resolve("cookies.csv");
        // This line does not parse as a stored cookie, so reading the file returns an error value
        // with a fixed message.
        Files.writeString(file, "not,a,cookie\n");
        Object result = TestSupport.call(handler(file.toString()), "getAllCookies");
        assertTrue(result instanceof ErrorValue);
        assertEquals("Error in reading the csv file", ((ErrorValue) result).getDetails().get("message"));
    }
}
