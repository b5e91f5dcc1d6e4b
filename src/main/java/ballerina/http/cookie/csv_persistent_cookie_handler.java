/*
 * The CSV file of the persistent cookie handler: one line per cookie with the myCookie columns in
 * order (name, value, domain, path, expires, maxAge, httpOnly, secure, createdTime,
 * lastAccessedTime, hostOnly). A field with a comma or a quote is quoted, its quotes doubled. A
 * cookie without expires keeps "-" there.
 */
package ballerina.http.cookie;

import ballerina.http.$value$myCookie;
import ballerina.http.___init;
import ballerina.http.addNewCookieToTableFrame;
import ballerina.http.checkRemoveCriteriaFrame;
import ballerina.time.timelib;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.net.http.HttpUtil;

/**
 * writeToFile emits the columns in the same COLUMNS order and with the same quoting that readFile
 * and parseLine expect. In memory, the rows are myCookie records held in a table.
 */
public class csv_persistent_cookie_handler {
    /**
     * Pattern used for the createdTime and lastAccessedTime columns: date and time with
     * milliseconds and a numeric zone offset.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Column order of each line. In readFile, index 5 is parsed as an integer, and indexes 6, 7
     * and 10 are parsed as booleans.
     */
    private static final String[] COLUMNS = {"name", "value", "domain", "path", "expires", "maxAge", "httpOnly",
            "secure", "createdTime", "lastAccessedTime", "hostOnly"};

    /**
     * The table of the file's rows, or an error when the file cannot be read or a line is not a
     * cookie.
     */
    public static Object readFile(Strand strand, String fileName, boolean fileNameSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The table starts empty with no key columns, and rows are added in file order.
        TableValue table = new TableValue(new BTableType(___init.$type$myCookie), new ArrayValueImpl(new String[0]),
                null);
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped, so a trailing newline does no harm.
                if (line.isEmpty()) {
                    continue;
                }
                List<String> fields = parseLine(line);
                // A line must split into exactly eleven fields. Any other count fails the whole
                // read and returns an error instead of a partial table.
                if (fields.size() != COLUMNS.length) {
                    return createError("Invalid cookie record in " + fileName + ": " + line);
                }
                // Each row is a fresh myCookie record, with its defaults set by $init before the
                // fields are stored.
                MapValue row = new $value$myCookie<>(___init.$type$myCookie);
                $value$myCookie.$init(strand, row);
                for (int i = 0; i < COLUMNS.length; i++) {
                    String field = fields.get(i);
                    Object fieldValue = field;
                    // maxAge must be a whole number. A bad value throws NumberFormatException,
                    // which the catch below turns into a read error.
                    if (i == 5) {
                        fieldValue = Long.parseLong(field);
                    } else if (i == 6 || i == 7 || i == 10) {
                        // Only the exact words true and false are accepted, because
                        // Boolean.valueOf alone would turn any other text into false.
                        if (!field.equals("true") && !field.equals("false")) {
                            return createError("Invalid cookie record in " + fileName + ": " + line);
                        }
                        fieldValue = Boolean.valueOf(field);
                    }
                    // The other columns, the two times included, are stored as strings.
                    MapUtils.handleMapStore(row, COLUMNS[i], fieldValue);
                }
                table.addData(row);
            }
            return table;
        } catch (IOException | NumberFormatException e) {
            return createError("Error in reading " + fileName + ": " + e.getMessage());
        }
    }

    /**
     * Writes every row of the table over the file; nil, or an error when it cannot be written.
     */
    public static Object writeToFile(Strand strand, TableValue table, boolean tableSet, String fileName,
                                     boolean fileNameSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // FileOutputStream truncates an existing file, so after a successful write the file holds
        // only the table's rows.
        try (Writer writer = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8))) {
            for (MapValue row : table.getRows()) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < COLUMNS.length; i++) {
                    Object field = row.get(COLUMNS[i]);
                    // Fields are joined with commas. A null field is written as an empty field,
                    // and each field goes through quote.
                    line.append(i == 0 ? "" : ",").append(quote(field == null ? "" : String.valueOf(field)));
                }
                writer.write(line.append('\n').toString());
            }
            return null;
        } catch (IOException e) {
            return createError("Error in writing " + fileName + ": " + e.getMessage());
        }
    }

    /**
     * Puts the cookie into the table as a myCookie row, in place of a row with the same name, domain
     * and path; the updated table, or the error of formatting its times.
     */
    public static Object addNewCookieToTable(Strand strand, TableValue cookiesTable, boolean cookiesTableSet,
                                             ObjectValue cookie, boolean cookieSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object createdTime = null;
        Object lastAccessedTime = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            addNewCookieToTableFrame frame = (addNewCookieToTableFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            cookiesTable = frame._1;
            cookiesTableSet = frame._syn0;
            cookie = frame._2;
            cookieSet = frame._syn1;
            createdTime = frame._122;
            lastAccessedTime = frame._127;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // createdTime is formatted first. A format error is returned, and the table is
                // left untouched.
                createdTime = timelib.format(strand, (MapValue) cookie.get("createdTime"), true, TIME_FORMAT, true);
                if (strand.isYielded()) {
                    break;
                }
                if (TypeChecker.checkIsType(createdTime, BTypes.typeError)) {
                    return createdTime;
                }
            case 2:
                state = 2;
                lastAccessedTime = timelib.format(strand, (MapValue) cookie.get("lastAccessedTime"), true,
                        TIME_FORMAT, true);
                if (strand.isYielded()) {
                    break;
                }
                if (TypeChecker.checkIsType(lastAccessedTime, BTypes.typeError)) {
                    return lastAccessedTime;
                }
                // The row is built only after both times are formatted, so a yield in either
                // format call leaves no half-built row.
                MapValue row = new $value$myCookie<>(___init.$type$myCookie);
                $value$myCookie.$init(strand, row);
                MapUtils.handleMapStore(row, "name", cookie.get("name"));
                MapUtils.handleMapStore(row, "value", cookie.get("value"));
                MapUtils.handleMapStore(row, "domain", cookie.get("domain"));
                MapUtils.handleMapStore(row, "path", cookie.get("path"));
                // A missing expires is written as "-" so that this column is never empty in the
                // file.
                MapUtils.handleMapStore(row, "expires", cookie.get("expires") == null ? "-" : cookie.get("expires"));
                MapUtils.handleMapStore(row, "maxAge", cookie.get("maxAge"));
                MapUtils.handleMapStore(row, "httpOnly", cookie.get("httpOnly"));
                MapUtils.handleMapStore(row, "secure", cookie.get("secure"));
                MapUtils.handleMapStore(row, "createdTime", createdTime);
                MapUtils.handleMapStore(row, "lastAccessedTime", lastAccessedTime);
                MapUtils.handleMapStore(row, "hostOnly", cookie.get("hostOnly"));
                // Each existing row with the same name, domain and path is removed before the new
                // row is added, so the new row takes the old one's place.
                for (MapValue old : cookiesTable.getRows()) {
                    if (TypeChecker.isEqual(old.get("name"), row.get("name"))
                            && TypeChecker.isEqual(old.get("domain"), row.get("domain"))
                            && TypeChecker.isEqual(old.get("path"), row.get("path"))) {
                        cookiesTable.removeRow(old);
                    }
                }
                cookiesTable.addData(row);
                result = cookiesTable;
                return result;
            default:
                break;
        }
        addNewCookieToTableFrame frame = new addNewCookieToTableFrame();
        frame._0 = result;
        frame._1 = cookiesTable;
        frame._syn0 = cookiesTableSet;
        frame._2 = cookie;
        frame._syn1 = cookieSet;
        frame._122 = createdTime;
        frame._127 = lastAccessedTime;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The file name when it ends with ".csv", otherwise a CookieHandlingError.
     */
    public static Object validateFileExtension(Strand strand, String fileName, boolean fileNameSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The check ignores case, so cookies.CSV passes, and the name is returned unchanged.
        if (fileName.toLowerCase(Locale.ROOT).endsWith(".csv")) {
            return fileName;
        }
        return createError("Invalid file format: " + fileName + " is not a .csv file");
    }

    /**
     * Whether the row is the cookie that removeCookie names in the module variables.
     */
    public static boolean checkRemoveCriteria(Strand strand, MapValue myCookie, boolean myCookieSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            checkRemoveCriteriaFrame frame = (checkRemoveCriteriaFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            myCookie = frame._1;
            myCookieSet = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The comparison is against module-level values, so the name, domain and path to
                // remove must be stored there before this function is called.
                result = TypeChecker.isEqual(myCookie.get("name"), ___init.cookieNameToRemove)
                        && TypeChecker.isEqual(myCookie.get("domain"), ___init.cookieDomainToRemove)
                        && TypeChecker.isEqual(myCookie.get("path"), ___init.cookiePathToRemove);
            case 1:
                break;
            default:
                checkRemoveCriteriaFrame frame = new checkRemoveCriteriaFrame();
                frame._0 = result;
                frame._1 = myCookie;
                frame._syn0 = myCookieSet;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Example: a"b,c is written as "a""b,c", with the outer quotes added and the inner quote
     * doubled. Fields with neither a comma nor a quote pass through unchanged.
     */
    private static String quote(String field) {
        if (field.contains(",") || field.contains("\"")) {
            return "\"" + field.replace("\"", "\"\"") + "\"";
        }
        return field;
    }

    /**
     * Splits a line in the form writeToFile produces. A quote toggles quoted mode, a doubled quote
     * inside quotes gives one quote, and commas split only outside quotes. Example: x,"a""b,c",y
     * gives x, a"b,c and y. The last field is added after the loop, so n unquoted commas give n+1
     * fields.
     */
    private static List<String> parseLine(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                field.append('"');
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        fields.add(field.toString());
        return fields;
    }

    /**
     * Every error from this file is an HTTP error of the CookieHandlingError type, carrying the
     * given message.
     */
    private static ErrorValue createError(String message) {
        return HttpUtil.createHttpError(___init.$type$CookieHandlingError, message);
    }
}
