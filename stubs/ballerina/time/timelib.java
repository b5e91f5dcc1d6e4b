// Stand-in for the time module: currentTime, parse and format.
// A Time record holds time (epoch milliseconds) and zone {id, offset (seconds)}.
package ballerina.time;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class timelib {

    public static MapValue currentTime(Strand strand) {
        return createTime(ZonedDateTime.now());
    }

    public static Object parse(Strand strand, String text, boolean textSet, String format, boolean formatSet) {
        try {
            return createTime(ZonedDateTime.parse(text, DateTimeFormatter.ofPattern(format)));
        } catch (DateTimeException | IllegalArgumentException e) {
            return BallerinaErrors.createError("{ballerina/time}TimeError",
                    "parse failed: " + text + " with format " + format + ": " + e.getMessage());
        }
    }

    /**
     * Format is read only as a DateTimeFormatter pattern here, while the time module also accepts
     * the name RFC_1123.
     */
    public static Object format(Strand strand, MapValue time, boolean timeSet, String format, boolean formatSet) {
        try {
            return DateTimeFormatter.ofPattern(format).format(toZonedDateTime(time));
        } catch (DateTimeException | IllegalArgumentException | ClassCastException e) {
            return BallerinaErrors.createError("{ballerina/time}TimeError",
                    "format failed with " + format + ": " + e.getMessage());
        }
    }

    private static MapValue createTime(ZonedDateTime dateTime) {
        MapValue<String, Object> zone = new MapValueImpl<>(___init.$type$TimeZone);
        zone.put("id", dateTime.getZone().getId());
        zone.put("offset", (long) dateTime.getOffset().getTotalSeconds());
        MapValue<String, Object> time = new MapValueImpl<>(___init.$type$Time);
        time.put("time", dateTime.toInstant().toEpochMilli());
        time.put("zone", zone);
        return time;
    }

    private static ZonedDateTime toZonedDateTime(MapValue time) {
        Instant instant = Instant.ofEpochMilli(((Number) time.get("time")).longValue());
        ZoneId zoneId = ZoneId.systemDefault();
        Object zone = time.get("zone");
        if (zone instanceof Map) {
            Object id = ((Map<?, ?>) zone).get("id");
            Object offset = ((Map<?, ?>) zone).get("offset");
            if (id instanceof String && !((String) id).isEmpty()) {
                zoneId = ZoneId.of((String) id);
            } else if (offset instanceof Number) {
                zoneId = ZoneOffset.ofTotalSeconds(((Number) offset).intValue());
            }
        }
        return instant.atZone(zoneId);
    }
}
