/*
 * Keeps HTTP cookie objects in a CSV file and mirrors them in an in-memory table, using two
 * fields: fileName, the path of the file, and cookiesTable, a table of myCookie rows. $__init$
 * seeds both fields and then runs __init to validate the path. storeCookie, getAllCookies,
 * removeCookie and removeAllCookies then load the file through
 * csv_persistent_cookie_handler.readFile when needed, change the table, and either write it back
 * with writeToFile or delete the file. Every method runs on a Strand as a resumable state machine:
 * it records a state number before each call that can yield, and on a yield it pushes all its
 * locals into a frame on strand.frames, which the next call of the same method pops to continue at
 * that step. Failures are returned, not thrown, as CookieHandlingError values whose detail holds a
 * message and usually the underlying error as cause, frozen with cloneReadOnly; other code reaches
 * methods and fields by name through call, get and set.
 */
package ballerina.http;

import ballerina.file.file;
import ballerina.http.cookie.csv_persistent_cookie_handler;
import ballerina.lang_array.array;
import ballerina.lang_table.table;
import ballerina.lang_table.unstable;
import ballerina.lang_value.value;
import ballerina.time.timelib;

import java.util.function.Function;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;

/**
 * Object value with two stored fields, each paired with a lock object. Every operation takes the
 * running Strand first and follows the same pattern: a cancel check, a frame restore, a
 * labelled-block state machine and a frame save. The constructor and the name-based accessors are
 * the exceptions. The by-name methods at the end map Ballerina method and field names onto these
 * Java members.
 */
public class $value$CsvPersistentCookieHandler extends AbstractObjectValue implements ObjectValue {
    /**
     * Path of the CSV store. $__init$ sets it to an empty string, and __init then replaces it with
     * the string returned by validateFileExtension. Operations read it through get("fileName") at
     * the step that needs it instead of keeping one copy for the whole call.
     */
    String fileName;
    /**
     * Lock object paired with fileName; it is final and created with the instance, so the same
     * lock lasts for the object's lifetime.
     */
    public final BLock $lockfileName = new BLock();
    /**
     * In-memory table of myCookie rows. It starts empty from $__init$ and is replaced by the table
     * readFile returns when an operation reloads the file, and by the table addNewCookieToTable
     * returns after a store. storeCookie and removeCookie write the field's table to the file as a
     * whole.
     */
    TableValue cookiesTable;
    /**
     * Lock object paired with cookiesTable, final and created with the instance.
     */
    public final BLock $lockcookiesTable = new BLock();

    /**
     * Adds one cookie and persists the result, returning null on success or a CookieHandlingError.
     * When the file exists but the in-memory table has no rows, the table is first replaced by
     * what readFile loads, so a fresh instance starts from the rows already on disk. When the file
     * is missing or the table already has rows, the current table is used as it is. The cookie is
     * merged by addNewCookieToTable, whose table becomes cookiesTable, and the whole table is then
     * written to fileName. cookieFlag is only saved and restored with the frame.
     */
    public Object storeCookie(Strand strand, ObjectValue cookie, boolean cookieFlag) {
        // The cancel check runs before the saved frame is popped, so a cancelled strand throws the
        // cancelled-future error both on a first call and on a resumption, and any saved frame
        // stays on the strand.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // All locals are declared and nulled up front so that each has a value on any path and can
        // be copied into the frame at a yield. Ints such as readFromFile and fileExists stand for
        // booleans as 0 or 1.
        int readFromFile = 0;
        String currentFileName = null;
        String fileNameKey = null;
        int fileExists = 0;
        boolean hasRows = false;
        TableValue storedTable = null;
        String cookiesTableKey = null;
        boolean hasNextRow = false;
        Object readResult = null;
        String readFileName = null;
        String readFileNameKey = null;
        int isCookieTable = 0;
        TableValue readTable = null;
        TableValue readTableValue = null;
        String setCookiesTableKey = null;
        String readErrorName = null;
        MapValue readDetailRaw = null;
        MapValue readDetail = null;
        String readMessage = null;
        Object readMessageValue = null;
        String readMessageText = null;
        String readMessageKey = null;
        Object readCauseValue = null;
        ErrorValue readCause = null;
        String readCauseKey = null;
        Object readDetailClone = null;
        Object addResult = null;
        TableValue currentTable = null;
        String currentTableKey = null;
        int isUpdatedTable = 0;
        TableValue updatedTable = null;
        TableValue updatedTableValue = null;
        String updatedTableKey = null;
        String updateErrorName = null;
        MapValue updateDetailRaw = null;
        MapValue updateDetail = null;
        String updateMessage = null;
        Object updateMessageValue = null;
        String updateMessageText = null;
        String updateMessageKey = null;
        Object updateCauseValue = null;
        ErrorValue updateCause = null;
        String updateCauseKey = null;
        Object updateDetailClone = null;
        Object writeResult = null;
        TableValue writeTable = null;
        String writeTableKey = null;
        String writeFileName = null;
        String writeFileNameKey = null;
        int writeFailed = 0;
        String writeErrorName = null;
        MapValue writeDetailRaw = null;
        MapValue writeDetail = null;
        String writeMessage = null;
        Object writeMessageValue = null;
        String writeMessageText = null;
        String writeMessageKey = null;
        Object writeCauseValue = null;
        ErrorValue writeCause = null;
        String writeCauseKey = null;
        Object writeDetailClone = null;
        Object result = null;
        // state names the next resumable step. It is assigned just before each call that may yield
        // and stored in the frame, so 0 means a fresh run and any other value comes from a frame.
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // The frame is popped by pre-decrementing resumeIndex, the reverse of the
            // post-incremented push at the end of this method. The cast expects the top frame to
            // be the one this method saved.
            CsvPersistentCookieHandler_storeCookieFrame frame = (CsvPersistentCookieHandler_storeCookieFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            cookie = frame._2;
            cookieFlag = frame._syn0;
            // The frame holds these flags as booleans, so they are turned back into 1 or 0 here
            // and turned into booleans again when saved.
            readFromFile = frame._3 ? 1 : 0;
            currentFileName = frame._4;
            fileNameKey = frame._6;
            fileExists = frame._7 ? 1 : 0;
            hasRows = frame._8;
            storedTable = frame._9;
            cookiesTableKey = frame._11;
            hasNextRow = frame._12;
            readResult = frame._16;
            readFileName = frame._17;
            readFileNameKey = frame._19;
            isCookieTable = frame._21 ? 1 : 0;
            readTable = frame._23;
            readTableValue = frame._24;
            setCookiesTableKey = frame._27;
            readErrorName = frame._29;
            readDetailRaw = frame._30;
            readDetail = frame._31;
            readMessage = frame._33;
            readMessageValue = frame._34;
            readMessageText = frame._35;
            readMessageKey = frame._37;
            readCauseValue = frame._38;
            readCause = frame._39;
            readCauseKey = frame._42;
            readDetailClone = frame._44;
            addResult = frame._45;
            currentTable = frame._46;
            currentTableKey = frame._48;
            isUpdatedTable = frame._51 ? 1 : 0;
            updatedTable = frame._53;
            updatedTableValue = frame._54;
            updatedTableKey = frame._57;
            updateErrorName = frame._59;
            updateDetailRaw = frame._60;
            updateDetail = frame._61;
            updateMessage = frame._63;
            updateMessageValue = frame._64;
            updateMessageText = frame._65;
            updateMessageKey = frame._67;
            updateCauseValue = frame._68;
            updateCause = frame._69;
            updateCauseKey = frame._72;
            updateDetailClone = frame._74;
            writeResult = frame._75;
            writeTable = frame._76;
            writeTableKey = frame._78;
            writeFileName = frame._79;
            writeFileNameKey = frame._81;
            writeFailed = frame._83 ? 1 : 0;
            writeErrorName = frame._86;
            writeDetailRaw = frame._87;
            writeDetail = frame._88;
            writeMessage = frame._90;
            writeMessageValue = frame._91;
            writeMessageText = frame._92;
            writeMessageKey = frame._94;
            writeCauseValue = frame._95;
            writeCause = frame._96;
            writeCauseKey = frame._99;
            writeDetailClone = frame._101;
            // state is restored last so the switch below can send a resumed call straight back to
            // the step that yielded.
            state = frame.state;
        }
        // The nested labelled blocks are the control skeleton: break lN jumps to the code right
        // after the closing brace of block lN, so each switch case and each branch can skip
        // forward to its step. break l1 skips everything and reaches the frame-saving code, while
        // break l2 reaches the single return.
        l1: {
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    l8: {
                                        l9: {
                                            l10: {
                                                l11: {
                                                    l12: {
                                                        l13: {
                                                            l14: {
                                                                l15: {
                                                                    l16: {
                                                                        l17: {
                                                                            l18: {
                                                                                l19: {
                                                                                    l20: {
                                                                                        l21: {
                                                                                            l22: {
                                                                                                l23: {
                                                                                                // State 0 falls through cases 1 and 2 in order. Each
                                                                                                // state a yield can leave leads back to the
                                                                                                // statement that set it, so the interrupted call is
                                                                                                // issued again: 1 reaches file.exists, 3 leaves the
                                                                                                // switch for hasNext, 7 reaches readFile, 14 the
                                                                                                // addNewCookieToTable call and 20 the write. States
                                                                                                // 10, 17 and 22 reach the cloneReadOnly steps. For
                                                                                                // example, state 14 breaks l14 and resumes at the
                                                                                                // add with the restored cookie and table.
                                                                                                switch (state) {
                                                                                                case 0:
                                                                                                {
                                                                                                int step = 0;
                                                                                                fileNameKey = "fileName";
                                                                                                // The path is captured once here only for the
                                                                                                // existence check; the later read and write steps
                                                                                                // fetch the fileName field again.
                                                                                                currentFileName = (String) ((ObjectValue) this).get(fileNameKey);
                                                                                                }
                                                                                                case 1:
                                                                                                state = 1;
                                                                                                // file.exists is the first call that may yield, so
                                                                                                // state is set to 1 just before it, and a resumed
                                                                                                // call repeats the check with the restored
                                                                                                // currentFileName.
                                                                                                fileExists = file.exists(strand, currentFileName, true) ? 1 : 0;
                                                                                                // On a yield nothing else runs: break l1 leaves
                                                                                                // every block and falls to the code that saves the
                                                                                                // locals and returns result, which is still null at
                                                                                                // this point.
                                                                                                if (strand.isYielded()) {
                                                                                                break l1;
                                                                                                }
                                                                                                case 2:
                                                                                                {
                                                                                                int step = 2;
                                                                                                // When the file is present, the table is fetched and
                                                                                                // the switch is left, so the code after it tests
                                                                                                // whether the table has rows. When the file is
                                                                                                // missing, readFromFile is set to 0 and control
                                                                                                // falls into case 5, whose break l22 skips that test
                                                                                                // and the read. The cookie is then added to the
                                                                                                // current table, and the table is written to
                                                                                                // fileName.
                                                                                                if (fileExists > 0) {
                                                                                                cookiesTableKey = "cookiesTable";
                                                                                                storedTable = (TableValue) ((ObjectValue) this)
                                                                                                        .get(cookiesTableKey);
                                                                                                break;
                                                                                                }
                                                                                                readFromFile = 0;
                                                                                                }
                                                                                                case 5:
                                                                                                {
                                                                                                int step = 5;
                                                                                                break l22;
                                                                                                }
                                                                                                case 3:
                                                                                                break;
                                                                                                case 4:
                                                                                                break l23;
                                                                                                case 6:
                                                                                                break l22;
                                                                                                case 7:
                                                                                                break l21;
                                                                                                case 8:
                                                                                                break l20;
                                                                                                case 9:
                                                                                                break l17;
                                                                                                case 10:
                                                                                                break l19;
                                                                                                case 11:
                                                                                                break l18;
                                                                                                case 12:
                                                                                                {
                                                                                                int step = 12;
                                                                                                break l16;
                                                                                                }
                                                                                                case 13:
                                                                                                break l16;
                                                                                                case 14:
                                                                                                break l14;
                                                                                                case 15:
                                                                                                break l13;
                                                                                                case 16:
                                                                                                break l10;
                                                                                                case 17:
                                                                                                break l12;
                                                                                                case 18:
                                                                                                break l11;
                                                                                                case 19:
                                                                                                {
                                                                                                int step = 19;
                                                                                                break l9;
                                                                                                }
                                                                                                case 20:
                                                                                                break l8;
                                                                                                case 21:
                                                                                                break l7;
                                                                                                case 22:
                                                                                                break l4;
                                                                                                case 23:
                                                                                                break l3;
                                                                                                case 24:
                                                                                                {
                                                                                                int step = 24;
                                                                                                break l6;
                                                                                                }
                                                                                                case 25:
                                                                                                break l5;
                                                                                                case 26:
                                                                                                {
                                                                                                int step = 26;
                                                                                                break l2;
                                                                                                }
                                                                                                case 27:
                                                                                                break l2;
                                                                                                default:
                                                                                                break l1;
                                                                                                }
                                                                                                // Reached only when the file exists.
                                                                                                // unstable.hasNext reports whether storedTable holds
                                                                                                // at least one row, and state 3 lets a yield resume
                                                                                                // at this call.
                                                                                                state = 3;
                                                                                                hasNextRow = unstable.hasNext(strand, storedTable, true);
                                                                                                if (strand.isYielded()) {
                                                                                                break l1;
                                                                                                }
                                                                                                hasRows = hasNextRow;
                                                                                                // The file is reloaded only into an empty table. A
                                                                                                // table holding 3 rows gives hasRows true and
                                                                                                // readFromFile 0, so nothing is read and the
                                                                                                // existing rows are kept; an empty table gives
                                                                                                // readFromFile 1.
                                                                                                readFromFile = !hasRows ? 1 : 0;
                                                                                                }
                                                                                                int step = 4;
                                                                                            }
                                                                                            int step = 6;
                                                                                            // A readFromFile of 0 means no read is needed, and
                                                                                            // break l15 jumps to fetching the current table for
                                                                                            // the add.
                                                                                            if (readFromFile <= 0) {
                                                                                                break l15;
                                                                                            }
                                                                                            readFileNameKey = "fileName";
                                                                                            // fileName is fetched from the field again instead
                                                                                            // of reusing currentFileName, so the read uses
                                                                                            // whatever the field holds at this step.
                                                                                            readFileName = (String) ((ObjectValue) this).get(readFileNameKey);
                                                                                        }
                                                                                        state = 7;
                                                                                        // readFile returns either a table of myCookie rows
                                                                                        // or an error, and state 7 is recorded so a yield
                                                                                        // re-issues it; the result is sorted by type just
                                                                                        // below.
                                                                                        readResult = csv_persistent_cookie_handler.readFile(strand,
                                                                                                readFileName, true);
                                                                                        if (strand.isYielded()) {
                                                                                            break l1;
                                                                                        }
                                                                                        // A BTableType over myCookie is built for the check,
                                                                                        // and checkIsType decides whether readResult is such
                                                                                        // a table; any other result is handled as an error.
                                                                                        isCookieTable = TypeChecker.checkIsType(readResult,
                                                                                                new BTableType(___init.$type$myCookie))
                                                                                                ? 1 : 0;
                                                                                    }
                                                                                    int step = 8;
                                                                                    // On success the loaded table becomes cookiesTable,
                                                                                    // and break l17 rejoins the path that fetches the
                                                                                    // table and adds the cookie.
                                                                                    if (isCookieTable > 0) {
                                                                                        readTableValue = (TableValue) readResult;
                                                                                        readTable = (TableValue) readTableValue;
                                                                                        setCookiesTableKey = "cookiesTable";
                                                                                        ((ObjectValue) this).set(setCookiesTableKey, readTable);
                                                                                        break l17;
                                                                                    }
                                                                                    // Otherwise a fresh Detail record gets a fixed
                                                                                    // message and, as cause, the read result cast to
                                                                                    // ErrorValue. The cast assumes readFile returns only
                                                                                    // a table or an error.
                                                                                    readErrorName = "{ballerina/http}CookieHandlingError";
                                                                                    $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                                                                    $value$Detail.$init(strand, detail);
                                                                                    readDetail = detail;
                                                                                    readMessageText = "Error in reading the csv file";
                                                                                    readMessageValue = readMessageText;
                                                                                    readMessage = (String) readMessageValue;
                                                                                    readMessageKey = "message";
                                                                                    // Each entry goes into the detail map through
                                                                                    // MapUtils.handleMapStore, under the key message or
                                                                                    // the key cause.
                                                                                    MapUtils.handleMapStore(readDetail, readMessageKey, readMessage);
                                                                                    readCause = (ErrorValue) readResult;
                                                                                    readCauseValue = readCause;
                                                                                    readCauseKey = "cause";
                                                                                    MapUtils.handleMapStore(readDetail, readCauseKey, readCauseValue);
                                                                                }
                                                                                state = 10;
                                                                                // The detail is frozen with cloneReadOnly before it
                                                                                // goes into the error. This call may yield, so state
                                                                                // 10 brings a resumed run back to it.
                                                                                readDetailClone = value.cloneReadOnly(strand, readDetail, true);
                                                                                if (strand.isYielded()) {
                                                                                    break l1;
                                                                                }
                                                                                MapValue frozenDetail = (MapValue) readDetailClone;
                                                                                // The error is built from the CookieHandlingError
                                                                                // type, its name string and the frozen detail, and
                                                                                // break l2 returns it. cookiesTable stays as it was
                                                                                // and nothing is written.
                                                                                result = new ErrorValue(___init.$type$CookieHandlingError,
                                                                                        readErrorName, frozenDetail);
                                                                            }
                                                                            int step = 11;
                                                                            break l2;
                                                                        }
                                                                        int step = 9;
                                                                    }
                                                                    int step = 13;
                                                                }
                                                                currentTableKey = "cookiesTable";
                                                                // The table is read from the field at this point, so
                                                                // it is the one just loaded when a read happened,
                                                                // and the existing in-memory table otherwise.
                                                                currentTable = (TableValue) ((ObjectValue) this).get(currentTableKey);
                                                            }
                                                            state = 14;
                                                            // addNewCookieToTable gets the current table and the
                                                            // cookie and returns either the updated table or an
                                                            // error. state 14 lets a yield resume here with both
                                                            // restored from the frame.
                                                            addResult = csv_persistent_cookie_handler.addNewCookieToTable(strand,
                                                                    currentTable, true, cookie, true);
                                                            if (strand.isYielded()) {
                                                                break l1;
                                                            }
                                                            // As in the read check, a fresh BTableType over
                                                            // myCookie decides whether addResult is the updated
                                                            // table; any other value is taken as an error.
                                                            isUpdatedTable = TypeChecker.checkIsType(addResult,
                                                                    new BTableType(___init.$type$myCookie)) ? 1 : 0;
                                                        }
                                                        int step = 15;
                                                        // A table result replaces cookiesTable, and break
                                                        // l10 moves on to writing. Any other result becomes
                                                        // the cause of an error about updating records, and
                                                        // the file is left untouched.
                                                        if (isUpdatedTable > 0) {
                                                            updatedTableValue = (TableValue) addResult;
                                                            updatedTable = (TableValue) updatedTableValue;
                                                            updatedTableKey = "cookiesTable";
                                                            ((ObjectValue) this).set(updatedTableKey, updatedTable);
                                                            break l10;
                                                        }
                                                        // The update failure gets its own fixed message,
                                                        // with the add result, cast to ErrorValue, as cause.
                                                        updateErrorName = "{ballerina/http}CookieHandlingError";
                                                        $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                                        $value$Detail.$init(strand, detail);
                                                        updateDetail = detail;
                                                        updateMessageText = "Error in updating the records in csv file";
                                                        updateMessageValue = updateMessageText;
                                                        updateMessage = (String) updateMessageValue;
                                                        updateMessageKey = "message";
                                                        MapUtils.handleMapStore(updateDetail, updateMessageKey, updateMessage);
                                                        updateCause = (ErrorValue) addResult;
                                                        updateCauseValue = updateCause;
                                                        updateCauseKey = "cause";
                                                        MapUtils.handleMapStore(updateDetail, updateCauseKey, updateCauseValue);
                                                    }
                                                    state = 17;
                                                    // The update-error detail is frozen in the same way;
                                                    // state 17 re-enters here after a yield.
                                                    updateDetailClone = value.cloneReadOnly(strand, updateDetail, true);
                                                    if (strand.isYielded()) {
                                                        break l1;
                                                    }
                                                    MapValue frozenDetail = (MapValue) updateDetailClone;
                                                    // Wraps the frozen update detail in a
                                                    // CookieHandlingError; break l2 returns it with the
                                                    // file unchanged.
                                                    result = new ErrorValue(___init.$type$CookieHandlingError, updateErrorName,
                                                            frozenDetail);
                                                }
                                                int step = 18;
                                                break l2;
                                            }
                                            int step = 16;
                                        }
                                        writeTableKey = "cookiesTable";
                                        // Both fields are fetched again, so the write uses the
                                        // table the add just stored and the current fileName.
                                        writeTable = (TableValue) ((ObjectValue) this).get(writeTableKey);
                                        writeFileNameKey = "fileName";
                                        writeFileName = (String) ((ObjectValue) this).get(writeFileNameKey);
                                    }
                                    state = 20;
                                    // writeToFile is given the whole table and the path, not just
                                    // the new cookie. state 20 lets a yield resume at this call.
                                    writeResult = csv_persistent_cookie_handler.writeToFile(strand, writeTable, true, writeFileName, true);
                                    if (strand.isYielded()) {
                                        break l1;
                                    }
                                    // Only an error result counts as a failed write; any other
                                    // value returned by writeToFile is treated as success.
                                    writeFailed = TypeChecker.checkIsType(writeResult, BTypes.typeError) ? 1 : 0;
                                }
                                int step = 21;
                                // On a failed write, the detail gets the write error as cause, and
                                // break l4 jumps to the freezing step at state 22. cookiesTable
                                // was already replaced by the add, so the in-memory table holds
                                // the new cookie even though the write failed.
                                if (writeFailed > 0) {
                                    writeErrorName = "{ballerina/http}CookieHandlingError";
                                    $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                    $value$Detail.$init(strand, detail);
                                    writeDetail = detail;
                                    writeMessageText = "Error in writing the csv file";
                                    writeMessageValue = writeMessageText;
                                    writeMessage = (String) writeMessageValue;
                                    writeMessageKey = "message";
                                    MapUtils.handleMapStore(writeDetail, writeMessageKey, writeMessage);
                                    writeCause = (ErrorValue) writeResult;
                                    writeCauseValue = writeCause;
                                    writeCauseKey = "cause";
                                    MapUtils.handleMapStore(writeDetail, writeCauseKey, writeCauseValue);
                                    break l4;
                                }
                            }
                            // All steps succeeded, so result is null, and break l2 takes it to the
                            // return.
                            result = null;
                        }
                        int step = 25;
                        break l2;
                    }
                    state = 22;
                    // Freezes the write-error detail; state 22 is the resume point if this call
                    // yields.
                    writeDetailClone = value.cloneReadOnly(strand, writeDetail, true);
                    if (strand.isYielded()) {
                        break l1;
                    }
                    MapValue frozenDetail = (MapValue) writeDetailClone;
                    // Wraps the frozen write detail in a CookieHandlingError, which then falls
                    // through to the return.
                    result = new ErrorValue(___init.$type$CookieHandlingError, writeErrorName, frozenDetail);
                }
                int step = 23;
            }
            int step = 27;
            // Single exit for every finished path: null on success, or one of the three
            // CookieHandlingError values built above.
            return result;
        }
        // Save the locals so the method can resume after the strand yields.
        CsvPersistentCookieHandler_storeCookieFrame frame = new CsvPersistentCookieHandler_storeCookieFrame();
        // A new frame receives the result, the arguments, every local and state. It is pushed at
        // resumeIndex, which is post-incremented so the restore at the top of the next call pops
        // this frame. The value returned here is whatever result held at the yield.
        frame._1 = result;
        frame._2 = cookie;
        frame._syn0 = cookieFlag;
        // Int flags are stored as booleans, and any nonzero value becomes true.
        frame._3 = readFromFile != 0;
        frame._4 = currentFileName;
        frame._6 = fileNameKey;
        frame._7 = fileExists != 0;
        frame._8 = hasRows;
        frame._9 = storedTable;
        frame._11 = cookiesTableKey;
        frame._12 = hasNextRow;
        frame._16 = readResult;
        frame._17 = readFileName;
        frame._19 = readFileNameKey;
        frame._21 = isCookieTable != 0;
        frame._23 = readTable;
        frame._24 = readTableValue;
        frame._27 = setCookiesTableKey;
        frame._29 = readErrorName;
        frame._30 = readDetailRaw;
        frame._31 = readDetail;
        frame._33 = readMessage;
        frame._34 = readMessageValue;
        frame._35 = readMessageText;
        frame._37 = readMessageKey;
        frame._38 = readCauseValue;
        frame._39 = readCause;
        frame._42 = readCauseKey;
        frame._44 = readDetailClone;
        frame._45 = addResult;
        frame._46 = currentTable;
        frame._48 = currentTableKey;
        frame._51 = isUpdatedTable != 0;
        frame._53 = updatedTable;
        frame._54 = updatedTableValue;
        frame._57 = updatedTableKey;
        frame._59 = updateErrorName;
        frame._60 = updateDetailRaw;
        frame._61 = updateDetail;
        frame._63 = updateMessage;
        frame._64 = updateMessageValue;
        frame._65 = updateMessageText;
        frame._67 = updateMessageKey;
        frame._68 = updateCauseValue;
        frame._69 = updateCause;
        frame._72 = updateCauseKey;
        frame._74 = updateDetailClone;
        frame._75 = writeResult;
        frame._76 = writeTable;
        frame._78 = writeTableKey;
        frame._79 = writeFileName;
        frame._81 = writeFileNameKey;
        frame._83 = writeFailed != 0;
        frame._86 = writeErrorName;
        frame._87 = writeDetailRaw;
        frame._88 = writeDetail;
        frame._90 = writeMessage;
        frame._91 = writeMessageValue;
        frame._92 = writeMessageText;
        frame._94 = writeMessageKey;
        frame._95 = writeCauseValue;
        frame._96 = writeCause;
        frame._99 = writeCauseKey;
        frame._101 = writeDetailClone;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds a fresh array of Cookie objects from the file and returns it, or returns a
     * CookieHandlingError when the read fails. A missing file gives an empty array, not an error.
     * The table readFile loads is kept only in a local and iterated row by row, and each row
     * becomes a new Cookie whose fields are copied from the row's columns. The cookiesTable field
     * is neither read nor changed.
     */
    public Object getAllCookies(Strand strand) {
        // Cancellation is checked before any frame is popped, so a cancelled strand throws on
        // entry and on resumption alike.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // All locals, including one for each column of a row, are declared up front so the frame
        // can save them at any yield. Several of them live across loop passes, such as cookies,
        // iterator and nextEntry.
        ArrayValue cookies = null;
        long cookiesLength = 0L;
        String currentFileName = null;
        String fileNameKey = null;
        int fileExists = 0;
        Object readResult = null;
        String readFileName = null;
        String readFileNameKey = null;
        int isCookieTable = 0;
        TableValue cookieTable = null;
        ObjectValue iterator = null;
        ObjectValue iteratorValue = null;
        Object nextEntry = null;
        Object firstNext = null;
        int hasEntry = 0;
        MapValue row = null;
        MapValue entry = null;
        String entryValueKey = null;
        Object nextResult = null;
        ObjectValue cookie = null;
        ObjectValue newCookie = null;
        String cookieName = null;
        String nameKey = null;
        String cookieValue = null;
        String valueKey = null;
        Object cookieInitResult = null;
        Object domain = null;
        String domainText = null;
        String domainKey = null;
        String setDomainKey = null;
        Object path = null;
        String pathText = null;
        String pathKey = null;
        String setPathKey = null;
        Object expires = null;
        String expiresText = null;
        String expiresKey = null;
        String expiresPlaceholder = null;
        int hasNoExpiry = 0;
        Object nilExpires = null;
        String expiresValueText = null;
        String expiresValueKey = null;
        String setExpiresKey = null;
        long maxAge = 0L;
        String maxAgeKey = null;
        String setMaxAgeKey = null;
        boolean httpOnly = false;
        String httpOnlyKey = null;
        String setHttpOnlyKey = null;
        boolean secure = false;
        String secureKey = null;
        String setSecureKey = null;
        Object createdTime = null;
        String createdTimeText = null;
        String createdTimeKey = null;
        String createdTimeFormat = null;
        Object createdTimeResult = null;
        int isCreatedTime = 0;
        MapValue createdTimeValue = null;
        String setCreatedTimeKey = null;
        Object lastAccessedTime = null;
        String lastAccessedTimeText = null;
        String lastAccessedTimeKey = null;
        String lastAccessedTimeFormat = null;
        Object lastAccessedTimeResult = null;
        int isLastAccessedTime = 0;
        MapValue lastAccessedTimeValue = null;
        String setLastAccessedTimeKey = null;
        boolean hostOnly = false;
        String hostOnlyKey = null;
        String setHostOnlyKey = null;
        Object pushResult = null;
        ArrayValue pushValues = null;
        long pushValuesLength = 0L;
        Object pushValue = null;
        long pushIndex = 0L;
        Object pushReturn = null;
        String readErrorName = null;
        MapValue readDetailRaw = null;
        MapValue readDetail = null;
        String readMessage = null;
        Object readMessageValue = null;
        String readMessageText = null;
        String readMessageKey = null;
        Object readCauseValue = null;
        ErrorValue readCause = null;
        String readCauseKey = null;
        Object readDetailClone = null;
        Object result = null;
        // state records the step to resume at. Inside the row loop it works with loopStep, since
        // states 8 to 21 map onto loop positions.
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // The saved frame is popped with a pre-decrement of resumeIndex, matching the
            // post-incremented push at the end of the method.
            CsvPersistentCookieHandler_getAllCookiesFrame frame = (CsvPersistentCookieHandler_getAllCookiesFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            cookies = frame._2;
            cookiesLength = frame._4;
            currentFileName = frame._5;
            fileNameKey = frame._7;
            fileExists = frame._8 ? 1 : 0;
            readResult = frame._9;
            readFileName = frame._10;
            readFileNameKey = frame._12;
            isCookieTable = frame._14 ? 1 : 0;
            cookieTable = frame._16;
            iterator = frame._19;
            iteratorValue = frame._22;
            nextEntry = frame._23;
            firstNext = frame._27;
            hasEntry = frame._28 ? 1 : 0;
            row = frame._30;
            entry = frame._32;
            entryValueKey = frame._34;
            nextResult = frame._38;
            cookie = frame._39;
            newCookie = frame._40;
            cookieName = frame._43;
            nameKey = frame._45;
            cookieValue = frame._46;
            valueKey = frame._48;
            cookieInitResult = frame._49;
            domain = frame._51;
            domainText = frame._52;
            domainKey = frame._54;
            setDomainKey = frame._56;
            path = frame._57;
            pathText = frame._58;
            pathKey = frame._60;
            setPathKey = frame._62;
            expires = frame._63;
            expiresText = frame._64;
            expiresKey = frame._66;
            expiresPlaceholder = frame._67;
            hasNoExpiry = frame._68 ? 1 : 0;
            nilExpires = frame._70;
            expiresValueText = frame._72;
            expiresValueKey = frame._74;
            setExpiresKey = frame._77;
            maxAge = frame._78;
            maxAgeKey = frame._80;
            setMaxAgeKey = frame._82;
            httpOnly = frame._83;
            httpOnlyKey = frame._85;
            setHttpOnlyKey = frame._87;
            secure = frame._88;
            secureKey = frame._90;
            setSecureKey = frame._92;
            createdTime = frame._93;
            createdTimeText = frame._95;
            createdTimeKey = frame._97;
            createdTimeFormat = frame._98;
            createdTimeResult = frame._99;
            isCreatedTime = frame._100 ? 1 : 0;
            createdTimeValue = frame._102;
            setCreatedTimeKey = frame._105;
            lastAccessedTime = frame._106;
            lastAccessedTimeText = frame._108;
            lastAccessedTimeKey = frame._110;
            lastAccessedTimeFormat = frame._111;
            lastAccessedTimeResult = frame._112;
            isLastAccessedTime = frame._113 ? 1 : 0;
            lastAccessedTimeValue = frame._115;
            setLastAccessedTimeKey = frame._118;
            hostOnly = frame._119;
            hostOnlyKey = frame._121;
            setHostOnlyKey = frame._123;
            pushResult = frame._124;
            pushValues = frame._126;
            pushValuesLength = frame._127;
            pushValue = frame._128;
            pushIndex = frame._130;
            pushReturn = frame._131;
            readErrorName = frame._134;
            readDetailRaw = frame._135;
            readDetail = frame._136;
            readMessage = frame._138;
            readMessageValue = frame._139;
            readMessageText = frame._140;
            readMessageKey = frame._142;
            readCauseValue = frame._143;
            readCause = frame._144;
            readCauseKey = frame._147;
            readDetailClone = frame._149;
            state = frame.state;
        }
        l1: {
            // loopStep is the position inside the row loop. It is set only on the way into the
            // loop, either after the first next() or from a resumed state of 8 to 21, so it is
            // assigned before the while loop reads it.
            int loopStep;
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    l8: {
                                        l9: {
                                            // State 0 starts from the top. States 1, 3, 5, 6 and
                                            // 24 re-enter at the call that set them, while 2, 4
                                            // and 7 re-enter at the step after it. States 8 to 21
                                            // enter the loop with loopStep equal to state minus 7;
                                            // for example, a strand that yielded in the second
                                            // next() at state 9 resumes with loopStep 2 and calls
                                            // next() again. States 22 to 30 return at once, some
                                            // with result and some with the cookies array.
                                            switch (state) {
                                                case 0:
                                                    {
                                                        int step = 0;
                                                        // The result array starts empty, with -1 as both the
                                                        // array type's size and its length, and grows by one
                                                        // cookie per row through array.push in the loop.
                                                        cookiesLength = -1L;
                                                        cookies = new ArrayValueImpl(new BArrayType(___init.$type$Cookie,
                                                                (int) -1L), cookiesLength);
                                                        fileNameKey = "fileName";
                                                        // The path is read once for the existence check; the
                                                        // read step fetches fileName again.
                                                        currentFileName = (String) ((ObjectValue) this).get(fileNameKey);
                                                        break;
                                                    }
                                                case 1:
                                                    break;
                                                case 2:
                                                    break l9;
                                                case 3:
                                                    break l8;
                                                case 4:
                                                    break l7;
                                                case 5:
                                                    break l5;
                                                case 6:
                                                    break l4;
                                                case 7:
                                                    break l3;
                                                case 8:
                                                    loopStep = 1;
                                                    break l2;
                                                case 9:
                                                    loopStep = 2;
                                                    break l2;
                                                case 10:
                                                    loopStep = 3;
                                                    break l2;
                                                case 11:
                                                    loopStep = 4;
                                                    break l2;
                                                case 12:
                                                    loopStep = 5;
                                                    break l2;
                                                case 13:
                                                    loopStep = 6;
                                                    break l2;
                                                case 14:
                                                    loopStep = 7;
                                                    break l2;
                                                case 15:
                                                    loopStep = 8;
                                                    break l2;
                                                case 16:
                                                    loopStep = 9;
                                                    break l2;
                                                case 17:
                                                    loopStep = 10;
                                                    break l2;
                                                case 18:
                                                    loopStep = 11;
                                                    break l2;
                                                case 19:
                                                    loopStep = 12;
                                                    break l2;
                                                case 20:
                                                    loopStep = 13;
                                                    break l2;
                                                case 21:
                                                    loopStep = 14;
                                                    break l2;
                                                case 22:
                                                    {
                                                        int step = 22;
                                                        int nextStep = 30;
                                                        return result;
                                                    }
                                                case 23:
                                                    {
                                                        int step = 23;
                                                        int nextStep = 27;
                                                        Object cookieList = cookies;
                                                        int lastStep = 28;
                                                        int finalStep = 30;
                                                        return cookieList;
                                                    }
                                                case 24:
                                                    break l6;
                                                case 25:
                                                    {
                                                        int step = 25;
                                                        int nextStep = 30;
                                                        return result;
                                                    }
                                                case 26:
                                                    {
                                                        int step = 26;
                                                        int nextStep = 27;
                                                        Object cookieList = cookies;
                                                        int lastStep = 28;
                                                        int finalStep = 30;
                                                        return cookieList;
                                                    }
                                                case 27:
                                                    {
                                                        int step = 27;
                                                        Object cookieList = cookies;
                                                        int nextStep = 28;
                                                        int lastStep = 30;
                                                        return cookieList;
                                                    }
                                                case 28:
                                                    {
                                                        int step = 28;
                                                        int nextStep = 30;
                                                        return result;
                                                    }
                                                case 29:
                                                    {
                                                        int step = 29;
                                                        int nextStep = 30;
                                                        return result;
                                                    }
                                                case 30:
                                                    {
                                                        int step = 30;
                                                        return result;
                                                    }
                                                default:
                                                    break l1;
                                            }
                                            state = 1;
                                            // file.exists may yield, so state 1 is set first and a
                                            // resumed run repeats the check.
                                            fileExists = file.exists(strand, currentFileName, true) ? 1 : 0;
                                            if (strand.isYielded()) {
                                                break l1;
                                            }
                                        }
                                        int step = 2;
                                        // A missing file is not an error: the still empty array is
                                        // returned at once, and readFile is never called.
                                        if (fileExists <= 0) {
                                            result = cookies;
                                            int nextStep = 28;
                                            int lastStep = 30;
                                            return result;
                                        }
                                        readFileNameKey = "fileName";
                                        // The file is present, so its path is fetched from the
                                        // field again for the read.
                                        readFileName = (String) ((ObjectValue) this).get(readFileNameKey);
                                    }
                                    state = 3;
                                    // readFile returns either a table of myCookie rows or an
                                    // error; state 3 makes a resumed call issue it again.
                                    readResult = csv_persistent_cookie_handler.readFile(strand, readFileName, true);
                                    if (strand.isYielded()) {
                                        break l1;
                                    }
                                    isCookieTable = TypeChecker.checkIsType(readResult, new BTableType(___init.$type$myCookie)) ? 1 : 0;
                                }
                                int step = 4;
                                // A table result is kept only in the local cookieTable, and break
                                // l5 goes on to iterate it. The object's cookiesTable field is not
                                // set here.
                                if (isCookieTable > 0) {
                                    cookieTable = (TableValue) readResult;
                                    break l5;
                                }
                                // A non-table result is taken as an error: it becomes the cause,
                                // next to a fixed message, in a fresh Detail record.
                                readErrorName = "{ballerina/http}CookieHandlingError";
                                $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                $value$Detail.$init(strand, detail);
                                readDetail = detail;
                                readMessageText = "Error in reading the csv file";
                                readMessageValue = readMessageText;
                                readMessage = (String) readMessageValue;
                                readMessageKey = "message";
                                MapUtils.handleMapStore(readDetail, readMessageKey, readMessage);
                                readCause = (ErrorValue) readResult;
                                readCauseValue = readCause;
                                readCauseKey = "cause";
                                MapUtils.handleMapStore(readDetail, readCauseKey, readCauseValue);
                            }
                            state = 24;
                            // The read-error detail is frozen, wrapped and returned at once,
                            // before any cookie is built. state 24 covers a yield inside
                            // cloneReadOnly.
                            readDetailClone = value.cloneReadOnly(strand, readDetail, true);
                            if (strand.isYielded()) {
                                break l1;
                            }
                            MapValue frozenDetail = (MapValue) readDetailClone;
                            // Same error shape as in storeCookie: the CookieHandlingError type,
                            // its name and a frozen detail holding message and cause.
                            result = new ErrorValue(___init.$type$CookieHandlingError, readErrorName, frozenDetail);
                            int step = 25;
                            int nextStep = 30;
                            return result;
                        }
                        state = 5;
                        // table.iterator creates an iterator over the loaded table; state 5 covers
                        // a yield.
                        iteratorValue = table.iterator(strand, cookieTable, true);
                        if (strand.isYielded()) {
                            break l1;
                        }
                        // The result is cast to the iterator object type of the lang.table module,
                        // and the cast fails with a runtime error for any other value.
                        iterator = (ObjectValue) TypeChecker.checkCast(iteratorValue,
                                ballerina.lang_table.___init.$type$$anonType$2);
                    }
                    state = 6;
                    ObjectValue receiver = (ObjectValue) iterator;
                    Object[] args = new Object[(int) 2L];
                    args[(int) 0L] = iterator;
                    args[(int) 1L] = true;
                    // The first entry is fetched by calling next on the iterator by name, with the
                    // iterator itself as args[0] followed by its flag; state 6 covers a yield.
                    firstNext = receiver.call(strand, "next", args);
                    if (strand.isYielded()) {
                        break l1;
                    }
                    BType[] memberTypes = new BType[(int) 2L];
                    memberTypes[(int) 0L] = ballerina.lang_table.___init.$type$$anonType$1;
                    memberTypes[(int) 1L] = BTypes.typeNull;
                    // The result is cast to a union of the entry record type and nil, where nil
                    // means the table has no more rows.
                    nextEntry = TypeChecker.checkCast(firstNext, new BUnionType(memberTypes, 7));
                }
                int step = 7;
                // loopStep 0 enters the loop at its head, with the first entry already in
                // nextEntry.
                loopStep = 0;
            }
            // Row loop driven by loopStep: each case does one step, sets the next loopStep and
            // continues, or breaks to shared code below the switch that copies more columns into
            // the cookie. It keeps one entry of lookahead, because next() for the following row
            // runs before the current row is turned into a Cookie. So nextEntry already holds the
            // next entry, or nil, when the loop returns to case 0. A yield in any case uses break
            // l11, which leaves the loop and reaches the frame-saving code.
            l11: while (true) {
                l12: {
                    l13: {
                        switch (loopStep) {
                            case 0:
                                // Only a value of the entry record type counts as an entry; nil
                                // from next() ends the loop on the following step.
                                hasEntry = TypeChecker.checkIsType(nextEntry, ballerina.lang_table.___init.$type$$anonType$1) ? 1 : 0;
                                loopStep = 1;
                                continue;
                            case 1:
                                {
                                    int step = 8;
                                    // No entry is left, so the cookies built so far are returned.
                                    // For a table of 3 rows this happens on the fourth pass, after
                                    // 3 pushes; for an empty table it happens on the first pass,
                                    // with an empty array.
                                    if (hasEntry <= 0) {
                                        result = cookies;
                                        int nextStep = 22;
                                        int lastStep = 30;
                                        return result;
                                    }
                                    entry = (MapValue) nextEntry;
                                    entryValueKey = "value";
                                    // The row itself is the value field of the iterator's entry
                                    // record, and it stays in row while nextEntry moves on.
                                    row = (MapValue) entry.get(entryValueKey);
                                    loopStep = 2;
                                    continue;
                                }
                            case 2:
                                {
                                    state = 9;
                                    ObjectValue receiver = (ObjectValue) iterator;
                                    Object[] args = new Object[(int) 2L];
                                    args[(int) 0L] = iterator;
                                    args[(int) 1L] = true;
                                    // The iterator is advanced here, before the current row is
                                    // converted. state 9 makes a resumed call issue next() again
                                    // with row already set.
                                    nextResult = receiver.call(strand, "next", args);
                                    if (!strand.isYielded()) {
                                        BType[] memberTypes = new BType[(int) 2L];
                                        memberTypes[(int) 0L] = ballerina.lang_table.___init.$type$$anonType$1;
                                        memberTypes[(int) 1L] = BTypes.typeNull;
                                        nextEntry = TypeChecker.checkCast(nextResult, new BUnionType(memberTypes, 7));
                                        // A fresh Cookie object is created for every row, and the
                                        // row's name and value are read ready for its initialiser.
                                        newCookie = new $value$Cookie((BObjectType) ___init.$type$Cookie);
                                        nameKey = "name";
                                        cookieName = (String) row.get(nameKey);
                                        valueKey = "value";
                                        cookieValue = (String) row.get(valueKey);
                                        loopStep = 3;
                                        continue;
                                    }
                                    break l11;
                                }
                            case 3:
                                {
                                    state = 10;
                                    ObjectValue receiver = (ObjectValue) newCookie;
                                    Object[] args = new Object[(int) 4L];
                                    args[(int) 0L] = cookieName;
                                    args[(int) 1L] = true;
                                    args[(int) 2L] = cookieValue;
                                    args[(int) 3L] = true;
                                    // The Cookie is initialised by calling its $__init$ method by
                                    // name with the name and value, each followed by its flag;
                                    // state 10 covers a yield.
                                    cookieInitResult = receiver.call(strand, "$__init$", args);
                                    if (!strand.isYielded()) {
                                        // newCookie is used as cookie only once $__init$ returns
                                        // without yielding. domain and path are then read from the
                                        // row, cast to string|nil and set on it, so a null column
                                        // value stays nil.
                                        cookie = newCookie;
                                        domainKey = "domain";
                                        domainText = (String) row.get(domainKey);
                                        BType[] memberTypes = new BType[(int) 2L];
                                        memberTypes[(int) 0L] = BTypes.typeString;
                                        memberTypes[(int) 1L] = BTypes.typeNull;
                                        domain = TypeChecker.checkCast(domainText, new BUnionType(memberTypes, 7));
                                        setDomainKey = "domain";
                                        cookie.set(setDomainKey, domain);
                                        pathKey = "path";
                                        pathText = (String) row.get(pathKey);
                                        BType[] pathMemberTypes = new BType[(int) 2L];
                                        pathMemberTypes[(int) 0L] = BTypes.typeString;
                                        pathMemberTypes[(int) 1L] = BTypes.typeNull;
                                        path = TypeChecker.checkCast(pathText, new BUnionType(pathMemberTypes, 7));
                                        setPathKey = "path";
                                        cookie.set(setPathKey, path);
                                        expiresKey = "expires";
                                        expiresText = (String) row.get(expiresKey);
                                        expiresPlaceholder = "-";
                                        // An expires column equal to "-" marks a cookie with no
                                        // expiry; TypeChecker.isEqual compares the string values,
                                        // so any stored "-" matches.
                                        hasNoExpiry = TypeChecker.isEqual(expiresText, expiresPlaceholder) ? 1 : 0;
                                        loopStep = 4;
                                        continue;
                                    }
                                    break l11;
                                }
                            case 4:
                                {
                                    int step = 11;
                                    // Any other text is read again from the row and cast to
                                    // string|nil as the cookie's expires, while "-" gives nil
                                    // instead. For example, "-" leads to loopStep 5 with expires
                                    // nil, and anything else to loopStep 6 with the text itself.
                                    // Both paths reach the shared code after l12.
                                    if (hasNoExpiry <= 0) {
                                        expiresValueKey = "expires";
                                        expiresValueText = (String) row.get(expiresValueKey);
                                        BType[] memberTypes = new BType[(int) 2L];
                                        memberTypes[(int) 0L] = BTypes.typeString;
                                        memberTypes[(int) 1L] = BTypes.typeNull;
                                        expires = TypeChecker.checkCast(expiresValueText, new BUnionType(memberTypes, 7));
                                        loopStep = 6;
                                        continue;
                                    }
                                    nilExpires = null;
                                    expires = nilExpires;
                                    loopStep = 5;
                                    continue;
                                }
                            // Cases 5 and 6 both break l12 to the shared code that sets expires
                            // and copies the other plain columns.
                            case 5:
                                {
                                    int step = 12;
                                    break l12;
                                }
                            case 6:
                                {
                                    int step = 13;
                                    break l12;
                                }
                            case 7:
                                state = 14;
                                // createdTime is parsed from its text with the pattern set just
                                // before: a year-month-day date, a literal T, and a time with
                                // milliseconds and zone offset. state 14 covers a yield.
                                createdTimeResult = timelib.parse(strand, createdTimeText, true, createdTimeFormat, true);
                                if (!strand.isYielded()) {
                                    createdTime = createdTimeResult;
                                    // isCreatedTime is 1 only when the parse result is a Time
                                    // record; a parse error gives 0.
                                    isCreatedTime = TypeChecker.checkIsType(createdTime, ballerina.time.___init.$type$Time) ? 1 : 0;
                                    loopStep = 8;
                                    continue;
                                }
                                break l11;
                            case 8:
                                {
                                    int step = 15;
                                    // A result that is not a Time leaves the cookie's createdTime
                                    // unset, and break l13 goes on to lastAccessedTime. Parse
                                    // errors are dropped and never returned.
                                    if (isCreatedTime <= 0) {
                                        break l13;
                                    }
                                    createdTimeValue = (MapValue) createdTime;
                                    setCreatedTimeKey = "createdTime";
                                    cookie.set(setCreatedTimeKey, createdTimeValue);
                                    loopStep = 9;
                                    continue;
                                }
                            case 9:
                                {
                                    int step = 16;
                                    break l13;
                                }
                            case 10:
                                state = 17;
                                // lastAccessedTime is parsed with the same pattern; state 17
                                // covers a yield.
                                lastAccessedTimeResult = timelib.parse(strand, lastAccessedTimeText, true, lastAccessedTimeFormat, true);
                                if (!strand.isYielded()) {
                                    lastAccessedTime = lastAccessedTimeResult;
                                    isLastAccessedTime = TypeChecker.checkIsType(lastAccessedTime, ballerina.time.___init.$type$Time) ? 1 : 0;
                                    loopStep = 11;
                                    continue;
                                }
                                break l11;
                            case 11:
                                {
                                    int step = 18;
                                    // The same rule applies as for createdTime: a value that did
                                    // not parse is skipped. Both paths leave the switch for the
                                    // hostOnly code below it.
                                    if (isLastAccessedTime <= 0) {
                                        break;
                                    }
                                    lastAccessedTimeValue = (MapValue) lastAccessedTime;
                                    setLastAccessedTimeKey = "lastAccessedTime";
                                    cookie.set(setLastAccessedTimeKey, lastAccessedTimeValue);
                                    loopStep = 12;
                                    continue;
                                }
                            case 12:
                                {
                                    int step = 19;
                                    break;
                                }
                            case 13:
                                state = 20;
                                // array.push appends the cookie, passed inside the one-element
                                // values array built below. state 20 covers a yield, and the nil
                                // result is checked with checkCast.
                                pushReturn = array.push(strand, cookies, true, pushValues, true);
                                if (!strand.isYielded()) {
                                    pushResult = TypeChecker.checkCast(pushReturn, BTypes.typeNull);
                                    loopStep = 14;
                                    continue;
                                }
                                break l11;
                            default:
                                {
                                    // After the push, loopStep 14 falls to this default, which
                                    // restarts at case 0 to test the entry fetched earlier.
                                    int step = 21;
                                    loopStep = 0;
                                    continue;
                                }
                        }
                        hostOnlyKey = "hostOnly";
                        // hostOnly is unboxed from the row as a Boolean and set on the cookie; it
                        // is the last column copied before the push.
                        hostOnly = (Boolean) row.get(hostOnlyKey);
                        setHostOnlyKey = "hostOnly";
                        cookie.set(setHostOnlyKey, hostOnly);
                        pushValuesLength = -1L;
                        BType[] memberTypes = new BType[(int) 2L];
                        memberTypes[(int) 0L] = BTypes.typeAny;
                        memberTypes[(int) 1L] = BTypes.typeError;
                        // push takes its values as a rest array, so the cookie is wrapped at index
                        // 0 of a new open array of any|error, and case 13 passes that array.
                        pushValues = new ArrayValueImpl(new BArrayType(new BUnionType(memberTypes, 1), (int) -1L), pushValuesLength);
                        pushValue = cookie;
                        pushIndex = 0L;
                        pushValues.add(pushIndex, pushValue);
                        loopStep = 13;
                        continue;
                    }
                    // Reached from cases 8 and 9: the lastAccessedTime text and the same pattern
                    // are prepared, and case 10 parses them.
                    lastAccessedTimeKey = "lastAccessedTime";
                    lastAccessedTimeText = (String) row.get(lastAccessedTimeKey);
                    lastAccessedTimeFormat = csv_persistent_cookie_handler.TIME_FORMAT;
                    loopStep = 10;
                    continue;
                }
                setExpiresKey = "expires";
                // Shared code for both expiry cases: expires, maxAge, httpOnly and secure are
                // copied from the row, and the two flags are unboxed from Boolean.
                cookie.set(setExpiresKey, expires);
                maxAgeKey = "maxAge";
                // maxAge goes through anyToInt, so a stored 3600 becomes the long 3600 on the
                // cookie.
                maxAge = TypeChecker.anyToInt(row.get(maxAgeKey));
                setMaxAgeKey = "maxAge";
                cookie.set(setMaxAgeKey, maxAge);
                httpOnlyKey = "httpOnly";
                httpOnly = (Boolean) row.get(httpOnlyKey);
                setHttpOnlyKey = "httpOnly";
                cookie.set(setHttpOnlyKey, httpOnly);
                secureKey = "secure";
                secure = (Boolean) row.get(secureKey);
                setSecureKey = "secure";
                cookie.set(setSecureKey, secure);
                createdTimeKey = "createdTime";
                // The createdTime text and pattern are prepared, and loopStep 7 parses them on the
                // next pass through the while loop.
                createdTimeText = (String) row.get(createdTimeKey);
                createdTimeFormat = csv_persistent_cookie_handler.TIME_FORMAT;
                loopStep = 7;
            }
        }
        // Save the locals so the method can resume after the strand yields.
        CsvPersistentCookieHandler_getAllCookiesFrame frame = new CsvPersistentCookieHandler_getAllCookiesFrame();
        // The frame receives result, every local and state. The locals include the array, the
        // iterator, the lookahead entry and the current row, so a resumed run continues the loop
        // with the same iterator and partial array.
        frame._1 = result;
        frame._2 = cookies;
        frame._4 = cookiesLength;
        frame._5 = currentFileName;
        frame._7 = fileNameKey;
        frame._8 = fileExists != 0;
        frame._9 = readResult;
        frame._10 = readFileName;
        frame._12 = readFileNameKey;
        frame._14 = isCookieTable != 0;
        frame._16 = cookieTable;
        frame._19 = iterator;
        frame._22 = iteratorValue;
        frame._23 = nextEntry;
        frame._27 = firstNext;
        frame._28 = hasEntry != 0;
        frame._30 = row;
        frame._32 = entry;
        frame._34 = entryValueKey;
        frame._38 = nextResult;
        frame._39 = cookie;
        frame._40 = newCookie;
        frame._43 = cookieName;
        frame._45 = nameKey;
        frame._46 = cookieValue;
        frame._48 = valueKey;
        frame._49 = cookieInitResult;
        frame._51 = domain;
        frame._52 = domainText;
        frame._54 = domainKey;
        frame._56 = setDomainKey;
        frame._57 = path;
        frame._58 = pathText;
        frame._60 = pathKey;
        frame._62 = setPathKey;
        frame._63 = expires;
        frame._64 = expiresText;
        frame._66 = expiresKey;
        frame._67 = expiresPlaceholder;
        frame._68 = hasNoExpiry != 0;
        frame._70 = nilExpires;
        frame._72 = expiresValueText;
        frame._74 = expiresValueKey;
        frame._77 = setExpiresKey;
        frame._78 = maxAge;
        frame._80 = maxAgeKey;
        frame._82 = setMaxAgeKey;
        frame._83 = httpOnly;
        frame._85 = httpOnlyKey;
        frame._87 = setHttpOnlyKey;
        frame._88 = secure;
        frame._90 = secureKey;
        frame._92 = setSecureKey;
        frame._93 = createdTime;
        frame._95 = createdTimeText;
        frame._97 = createdTimeKey;
        frame._98 = createdTimeFormat;
        frame._99 = createdTimeResult;
        frame._100 = isCreatedTime != 0;
        frame._102 = createdTimeValue;
        frame._105 = setCreatedTimeKey;
        frame._106 = lastAccessedTime;
        frame._108 = lastAccessedTimeText;
        frame._110 = lastAccessedTimeKey;
        frame._111 = lastAccessedTimeFormat;
        frame._112 = lastAccessedTimeResult;
        frame._113 = isLastAccessedTime != 0;
        frame._115 = lastAccessedTimeValue;
        frame._118 = setLastAccessedTimeKey;
        frame._119 = hostOnly;
        frame._121 = hostOnlyKey;
        frame._123 = setHostOnlyKey;
        frame._124 = pushResult;
        frame._126 = pushValues;
        frame._127 = pushValuesLength;
        frame._128 = pushValue;
        frame._130 = pushIndex;
        frame._131 = pushReturn;
        frame._134 = readErrorName;
        frame._135 = readDetailRaw;
        frame._136 = readDetail;
        frame._138 = readMessage;
        frame._139 = readMessageValue;
        frame._140 = readMessageText;
        frame._142 = readMessageKey;
        frame._143 = readCauseValue;
        frame._144 = readCause;
        frame._147 = readCauseKey;
        frame._149 = readDetailClone;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Removes rows chosen by a criteria function from cookiesTable and rewrites the file,
     * returning null on success or a CookieHandlingError. Before the removal, name, domain and
     * path are stored in module-level variables. A missing file is an error here, and as in
     * storeCookie, an empty in-memory table is first reloaded from the file. If nothing is removed
     * the call fails; otherwise the file is deleted and written afresh from cookiesTable.
     */
    public Object removeCookie(Strand strand, String name, boolean nameFlag, String domain, boolean domainFlag, String path,
            boolean pathFlag) {
        // Cancellation is checked first, before the frame of a resumed call is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals for every step are declared up front and grouped by step as in storeCookie. Extra
        // groups cover the not-found, delete and no-file errors, so the frame can save them all at
        // a yield.
        String currentFileName = null;
        String fileNameKey = null;
        int fileExists = 0;
        boolean hasRows = false;
        TableValue storedTable = null;
        String cookiesTableKey = null;
        boolean hasNextRow = false;
        int readFromFile = 0;
        Object readResult = null;
        String readFileName = null;
        String readFileNameKey = null;
        int isCookieTable = 0;
        TableValue readTable = null;
        TableValue readTableValue = null;
        String setCookiesTableKey = null;
        String readErrorName = null;
        MapValue readDetailRaw = null;
        MapValue readDetail = null;
        String readMessage = null;
        Object readMessageValue = null;
        String readMessageText = null;
        String readMessageKey = null;
        Object readCauseValue = null;
        ErrorValue readCause = null;
        String readCauseKey = null;
        Object readDetailClone = null;
        Object removeResult = null;
        Object removeOutcome = null;
        TableValue currentTable = null;
        String currentTableKey = null;
        FPValue criteria = null;
        FPValue criteriaValue = null;
        Object removeReturn = null;
        int nothingRemoved = 0;
        int removeFailed = 0;
        long removedCount = 0L;
        long zero = 0L;
        String notFoundErrorName = null;
        MapValue notFoundDetailRaw = null;
        MapValue notFoundDetail = null;
        String notFoundMessage = null;
        Object notFoundMessageValue = null;
        String notFoundMessageText = null;
        String notFoundMessageKey = null;
        Object notFoundDetailClone = null;
        Object deleteOutcome = null;
        String deleteFileName = null;
        String deleteFileNameKey = null;
        Object deleteResult = null;
        int deleteFailed = 0;
        String deleteErrorName = null;
        MapValue deleteDetailRaw = null;
        MapValue deleteDetail = null;
        String deleteMessage = null;
        Object deleteMessageValue = null;
        String deleteMessageText = null;
        String deleteMessageKey = null;
        Object deleteCauseValue = null;
        ErrorValue deleteCause = null;
        String deleteCauseKey = null;
        Object deleteDetailClone = null;
        Object writeResult = null;
        TableValue writeTable = null;
        String writeTableKey = null;
        String writeFileName = null;
        String writeFileNameKey = null;
        int writeFailed = 0;
        String writeErrorName = null;
        MapValue writeDetailRaw = null;
        MapValue writeDetail = null;
        String writeMessage = null;
        Object writeMessageValue = null;
        String writeMessageText = null;
        String writeMessageKey = null;
        Object writeCauseValue = null;
        ErrorValue writeCause = null;
        String writeCauseKey = null;
        Object writeDetailClone = null;
        String noFileErrorName = null;
        MapValue noFileDetailRaw = null;
        MapValue noFileDetail = null;
        String noFileMessage = null;
        Object noFileMessageValue = null;
        String noFileMessageText = null;
        String noFileMessageKey = null;
        Object noFileDetailClone = null;
        Object result = null;
        // state marks the step to resume at and is saved with the frame; 0 starts a new removal.
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // The top frame is popped with a pre-decrement of resumeIndex and cast to this
            // method's frame type.
            CsvPersistentCookieHandler_removeCookieFrame frame = (CsvPersistentCookieHandler_removeCookieFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            name = frame._2;
            // The flag arguments are restored together with their values, so a resumed call sees
            // the same inputs.
            nameFlag = frame._syn0;
            domain = frame._3;
            domainFlag = frame._syn1;
            path = frame._4;
            pathFlag = frame._syn2;
            currentFileName = frame._11;
            fileNameKey = frame._13;
            fileExists = frame._14 ? 1 : 0;
            hasRows = frame._15;
            storedTable = frame._16;
            cookiesTableKey = frame._18;
            hasNextRow = frame._19;
            readFromFile = frame._20 ? 1 : 0;
            readResult = frame._21;
            readFileName = frame._22;
            readFileNameKey = frame._24;
            isCookieTable = frame._26 ? 1 : 0;
            readTable = frame._28;
            readTableValue = frame._29;
            setCookiesTableKey = frame._32;
            readErrorName = frame._34;
            readDetailRaw = frame._35;
            readDetail = frame._36;
            readMessage = frame._38;
            readMessageValue = frame._39;
            readMessageText = frame._40;
            readMessageKey = frame._42;
            readCauseValue = frame._43;
            readCause = frame._44;
            readCauseKey = frame._47;
            readDetailClone = frame._49;
            removeResult = frame._50;
            removeOutcome = frame._52;
            currentTable = frame._53;
            currentTableKey = frame._55;
            criteria = frame._56;
            criteriaValue = frame._57;
            removeReturn = frame._58;
            nothingRemoved = frame._59 ? 1 : 0;
            removeFailed = frame._60 ? 1 : 0;
            removedCount = frame._63;
            zero = frame._65;
            notFoundErrorName = frame._69;
            notFoundDetailRaw = frame._70;
            notFoundDetail = frame._71;
            notFoundMessage = frame._73;
            notFoundMessageValue = frame._74;
            notFoundMessageText = frame._75;
            notFoundMessageKey = frame._77;
            notFoundDetailClone = frame._79;
            deleteOutcome = frame._80;
            deleteFileName = frame._82;
            deleteFileNameKey = frame._84;
            deleteResult = frame._85;
            deleteFailed = frame._86 ? 1 : 0;
            deleteErrorName = frame._89;
            deleteDetailRaw = frame._90;
            deleteDetail = frame._91;
            deleteMessage = frame._93;
            deleteMessageValue = frame._94;
            deleteMessageText = frame._95;
            deleteMessageKey = frame._97;
            deleteCauseValue = frame._98;
            deleteCause = frame._99;
            deleteCauseKey = frame._102;
            deleteDetailClone = frame._104;
            writeResult = frame._105;
            writeTable = frame._106;
            writeTableKey = frame._108;
            writeFileName = frame._109;
            writeFileNameKey = frame._111;
            writeFailed = frame._113 ? 1 : 0;
            writeErrorName = frame._116;
            writeDetailRaw = frame._117;
            writeDetail = frame._118;
            writeMessage = frame._120;
            writeMessageValue = frame._121;
            writeMessageText = frame._122;
            writeMessageKey = frame._124;
            writeCauseValue = frame._125;
            writeCause = frame._126;
            writeCauseKey = frame._129;
            writeDetailClone = frame._131;
            noFileErrorName = frame._134;
            noFileDetailRaw = frame._135;
            noFileDetail = frame._136;
            noFileMessage = frame._138;
            noFileMessageValue = frame._139;
            noFileMessageText = frame._140;
            noFileMessageKey = frame._142;
            noFileDetailClone = frame._144;
            // state is restored last so the switch can send the call back to the step that
            // yielded.
            state = frame.state;
        }
        // Deeply nested labelled blocks, as in storeCookie: break lN jumps past block lN, break l1
        // reaches the frame-saving code and break l2 the single return.
        l1: {
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    l8: {
                                        l9: {
                                            l10: {
                                                l11: {
                                                    l12: {
                                                        l13: {
                                                            l14: {
                                                                l15: {
                                                                    l16: {
                                                                        l17: {
                                                                            l18: {
                                                                                l19: {
                                                                                    l20: {
                                                                                        l21: {
                                                                                            l22: {
                                                                                                l23: {
                                                                                                l24: {
                                                                                                l25: {
                                                                                                l26: {
                                                                                                l27: {
                                                                                                l28: {
                                                                                                l29: {
                                                                                                l30: {
                                                                                                l31: {
                                                                                                l32: {
                                                                                                // State 0 falls into cases 1 and 2. The states a
                                                                                                // yield can leave lead back to their calls: 1
                                                                                                // file.exists, 3 hasNext, 5 readFile, 12 remove, 20
                                                                                                // file.remove and 25 writeToFile. States 8, 17, 22,
                                                                                                // 27 and 32 lead to the cloneReadOnly steps for the
                                                                                                // read, not-found, delete, write and no-file errors.
                                                                                                // For example, state 20 breaks l15 and re-issues the
                                                                                                // file deletion.
                                                                                                switch (state) {
                                                                                                case 0:
                                                                                                {
                                                                                                int step = 0;
                                                                                                BType[] nameTypes = new BType[(int) 2L];
                                                                                                nameTypes[(int) 0L] = BTypes.typeString;
                                                                                                nameTypes[(int) 1L] = BTypes.typeNull;
                                                                                                // The name, domain and path to match are each cast
                                                                                                // to string|nil and stored in module-level variables
                                                                                                // of ___init before any other step. They are shared
                                                                                                // across calls and each call overwrites them. The
                                                                                                // criteria function built later is typed to take
                                                                                                // only a myCookie row.
                                                                                                ___init.cookieNameToRemove = TypeChecker.checkCast(name,
                                                                                                        new BUnionType(nameTypes, 7));
                                                                                                BType[] domainTypes = new BType[(int) 2L];
                                                                                                domainTypes[(int) 0L] = BTypes.typeString;
                                                                                                domainTypes[(int) 1L] = BTypes.typeNull;
                                                                                                ___init.cookieDomainToRemove = TypeChecker.checkCast(domain,
                                                                                                        new BUnionType(domainTypes, 7));
                                                                                                BType[] pathTypes = new BType[(int) 2L];
                                                                                                pathTypes[(int) 0L] = BTypes.typeString;
                                                                                                pathTypes[(int) 1L] = BTypes.typeNull;
                                                                                                ___init.cookiePathToRemove = TypeChecker.checkCast(path,
                                                                                                        new BUnionType(pathTypes, 7));
                                                                                                fileNameKey = "fileName";
                                                                                                // The path is captured once for the existence check;
                                                                                                // later steps fetch fileName again.
                                                                                                currentFileName = (String) ((ObjectValue) this).get(fileNameKey);
                                                                                                }
                                                                                                case 1:
                                                                                                state = 1;
                                                                                                // file.exists may yield, so state 1 is set first and
                                                                                                // a resumed call repeats it.
                                                                                                fileExists = file.exists(strand, currentFileName, true) ? 1 : 0;
                                                                                                if (strand.isYielded()) {
                                                                                                break l1;
                                                                                                }
                                                                                                case 2:
                                                                                                {
                                                                                                int step = 2;
                                                                                                // When the file is present, the table is fetched and
                                                                                                // break l30 goes to the row check. When it is
                                                                                                // missing, break leaves the switch and reaches the
                                                                                                // no-file error.
                                                                                                if (fileExists > 0) {
                                                                                                cookiesTableKey = "cookiesTable";
                                                                                                storedTable = (TableValue) ((ObjectValue) this)
                                                                                                        .get(cookiesTableKey);
                                                                                                break l30;
                                                                                                }
                                                                                                break;
                                                                                                }
                                                                                                case 3:
                                                                                                break l30;
                                                                                                case 4:
                                                                                                break l29;
                                                                                                case 5:
                                                                                                break l28;
                                                                                                case 6:
                                                                                                break l27;
                                                                                                case 7:
                                                                                                break l24;
                                                                                                case 8:
                                                                                                break l26;
                                                                                                case 9:
                                                                                                break l25;
                                                                                                case 10:
                                                                                                {
                                                                                                int step = 10;
                                                                                                break l23;
                                                                                                }
                                                                                                case 11:
                                                                                                break l23;
                                                                                                case 12:
                                                                                                break l21;
                                                                                                case 13:
                                                                                                break l20;
                                                                                                case 14:
                                                                                                break l18;
                                                                                                case 15:
                                                                                                break l19;
                                                                                                case 16:
                                                                                                break l17;
                                                                                                case 17:
                                                                                                break l4;
                                                                                                case 18:
                                                                                                break l3;
                                                                                                case 19:
                                                                                                {
                                                                                                int step = 19;
                                                                                                break l16;
                                                                                                }
                                                                                                case 20:
                                                                                                break l15;
                                                                                                case 21:
                                                                                                break l14;
                                                                                                case 22:
                                                                                                break l6;
                                                                                                case 23:
                                                                                                break l5;
                                                                                                case 24:
                                                                                                {
                                                                                                int step = 24;
                                                                                                break l13;
                                                                                                }
                                                                                                case 25:
                                                                                                break l12;
                                                                                                case 26:
                                                                                                break l11;
                                                                                                case 27:
                                                                                                break l8;
                                                                                                case 28:
                                                                                                break l7;
                                                                                                case 29:
                                                                                                {
                                                                                                int step = 29;
                                                                                                break l10;
                                                                                                }
                                                                                                case 30:
                                                                                                break l9;
                                                                                                case 31:
                                                                                                {
                                                                                                int step = 31;
                                                                                                break;
                                                                                                }
                                                                                                case 32:
                                                                                                break l32;
                                                                                                case 33:
                                                                                                break l31;
                                                                                                case 34:
                                                                                                {
                                                                                                int step = 34;
                                                                                                break l2;
                                                                                                }
                                                                                                case 35:
                                                                                                break l2;
                                                                                                default:
                                                                                                break l1;
                                                                                                }
                                                                                                // The no-file error detail gets only a message; it
                                                                                                // has no cause, because no underlying error exists.
                                                                                                noFileErrorName = "{ballerina/http}CookieHandlingError";
                                                                                                $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                                                                                $value$Detail.$init(strand, detail);
                                                                                                noFileDetail = detail;
                                                                                                noFileMessageText = "Error in removing cookie: No persistent cookie store file to remove";
                                                                                                noFileMessageValue = noFileMessageText;
                                                                                                noFileMessage = (String) noFileMessageValue;
                                                                                                noFileMessageKey = "message";
                                                                                                MapUtils.handleMapStore(noFileDetail, noFileMessageKey, noFileMessage);
                                                                                                }
                                                                                                state = 32;
                                                                                                // The detail is frozen before wrapping, and state 32
                                                                                                // covers a yield; break l2 then returns the error.
                                                                                                noFileDetailClone = value.cloneReadOnly(strand, noFileDetail,
                                                                                                        true);
                                                                                                if (strand.isYielded()) {
                                                                                                break l1;
                                                                                                }
                                                                                                MapValue frozenDetail = (MapValue) noFileDetailClone;
                                                                                                result = new ErrorValue(___init.$type$CookieHandlingError,
                                                                                                        noFileErrorName, frozenDetail);
                                                                                                }
                                                                                                int step = 33;
                                                                                                break l2;
                                                                                                }
                                                                                                state = 3;
                                                                                                // unstable.hasNext tells whether the in-memory table
                                                                                                // holds any row; state 3 covers a yield.
                                                                                                hasNextRow = unstable.hasNext(strand, storedTable, true);
                                                                                                if (strand.isYielded()) {
                                                                                                break l1;
                                                                                                }
                                                                                                hasRows = hasNextRow;
                                                                                                // As in storeCookie, the file is reloaded only into
                                                                                                // an empty table. 0 rows give readFromFile 1, and
                                                                                                // any rows give 0, so the current table is searched
                                                                                                // as it is.
                                                                                                readFromFile = !hasRows ? 1 : 0;
                                                                                                }
                                                                                                int step = 4;
                                                                                                // No reload is needed, so break l22 goes straight to
                                                                                                // building the criteria.
                                                                                                if (readFromFile <= 0) {
                                                                                                break l22;
                                                                                                }
                                                                                                readFileNameKey = "fileName";
                                                                                                readFileName = (String) ((ObjectValue) this).get(readFileNameKey);
                                                                                                }
                                                                                                state = 5;
                                                                                                // readFile returns either a table of myCookie rows
                                                                                                // or an error; state 5 covers a yield.
                                                                                                readResult = csv_persistent_cookie_handler.readFile(strand,
                                                                                                        readFileName, true);
                                                                                                if (strand.isYielded()) {
                                                                                                break l1;
                                                                                                }
                                                                                                // checkIsType against a table of myCookie rows
                                                                                                // separates a loaded table from an error result.
                                                                                                isCookieTable = TypeChecker.checkIsType(readResult,
                                                                                                        new BTableType(___init.$type$myCookie))
                                                                                                        ? 1 : 0;
                                                                                                }
                                                                                                int step = 6;
                                                                                                // A loaded table becomes cookiesTable, and break l24
                                                                                                // goes on to building the criteria; anything else is
                                                                                                // handled as an error below.
                                                                                                if (isCookieTable > 0) {
                                                                                                readTableValue = (TableValue) readResult;
                                                                                                readTable = (TableValue) readTableValue;
                                                                                                setCookiesTableKey = "cookiesTable";
                                                                                                ((ObjectValue) this).set(setCookiesTableKey, readTable);
                                                                                                break l24;
                                                                                                }
                                                                                                // The read failure becomes the cause in a fresh
                                                                                                // Detail, next to a fixed message. The cast assumes
                                                                                                // readFile returns only a table or an error.
                                                                                                readErrorName = "{ballerina/http}CookieHandlingError";
                                                                                                $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                                                                                $value$Detail.$init(strand, detail);
                                                                                                readDetail = detail;
                                                                                                readMessageText = "Error in reading the csv file";
                                                                                                readMessageValue = readMessageText;
                                                                                                readMessage = (String) readMessageValue;
                                                                                                readMessageKey = "message";
                                                                                                MapUtils.handleMapStore(readDetail, readMessageKey, readMessage);
                                                                                                readCause = (ErrorValue) readResult;
                                                                                                readCauseValue = readCause;
                                                                                                readCauseKey = "cause";
                                                                                                MapUtils.handleMapStore(readDetail, readCauseKey, readCauseValue);
                                                                                                }
                                                                                                state = 8;
                                                                                                // The read-error detail is frozen and the error is
                                                                                                // returned through break l2; state 8 covers a yield.
                                                                                                readDetailClone = value.cloneReadOnly(strand, readDetail, true);
                                                                                                if (strand.isYielded()) {
                                                                                                break l1;
                                                                                                }
                                                                                                MapValue frozenDetail = (MapValue) readDetailClone;
                                                                                                result = new ErrorValue(___init.$type$CookieHandlingError,
                                                                                                        readErrorName, frozenDetail);
                                                                                                }
                                                                                                int step = 9;
                                                                                                break l2;
                                                                                                }
                                                                                                int step = 7;
                                                                                                }
                                                                                                int step = 11;
                                                                                            }
                                                                                            currentTableKey = "cookiesTable";
                                                                                            // The table is fetched from the field at this point,
                                                                                            // so it is the reloaded one when a read just
                                                                                            // happened.
                                                                                            currentTable = (TableValue) ((ObjectValue) this)
                                                                                                    .get(currentTableKey);
                                                                                            // The static adapter checkRemoveCriteria$lambda5$ is
                                                                                            // wrapped in an FPValue typed as a function from
                                                                                            // myCookie to boolean. Annotation data recorded
                                                                                            // under the name checkRemoveCriteria is then
                                                                                            // attached to it.
                                                                                            Function criteriaLambda = (Function<Object[], Object>) $value$CsvPersistentCookieHandler::checkRemoveCriteria$lambda5$;
                                                                                            BType[] paramTypes = new BType[(int) 1L];
                                                                                            paramTypes[(int) 0L] = ___init.$type$myCookie;
                                                                                            FPValue criteriaFunction = new FPValue(criteriaLambda,
                                                                                                    new BFunctionType(paramTypes, null,
                                                                                                    BTypes.typeBoolean), false);
                                                                                            AnnotationUtils.processFPValueAnnotations(criteriaFunction,
                                                                                                    ___init.$annotation_data,
                                                                                                    "checkRemoveCriteria");
                                                                                            criteriaValue = criteriaFunction;
                                                                                            criteria = (FPValue) criteriaValue;
                                                                                        }
                                                                                        state = 12;
                                                                                        // unstable.remove is given the current table and the
                                                                                        // criteria function and returns an int count or an
                                                                                        // error; state 12 covers a yield.
                                                                                        removeReturn = unstable.remove(strand, currentTable, true,
                                                                                                criteria, true);
                                                                                        if (strand.isYielded()) {
                                                                                            break l1;
                                                                                        }
                                                                                        removeOutcome = removeReturn;
                                                                                        removeResult = removeOutcome;
                                                                                        removeFailed = TypeChecker.checkIsType(removeResult,
                                                                                                BTypes.typeError) ? 1 : 0;
                                                                                    }
                                                                                    int step = 13;
                                                                                    // An error from remove and a count of zero end the
                                                                                    // same way, with the not-found error.
                                                                                    if (removeFailed > 0) {
                                                                                        nothingRemoved = 1;
                                                                                        break l18;
                                                                                    }
                                                                                    removedCount = TypeChecker.anyToInt(removeResult);
                                                                                    zero = 0L;
                                                                                    // For example, a count of 2 is greater than zero, so
                                                                                    // nothingRemoved is 0 and the file steps follow,
                                                                                    // while a count of 0 gives 1.
                                                                                    nothingRemoved = removedCount > zero ? 0 : 1;
                                                                                }
                                                                                int step = 15;
                                                                                break l17;
                                                                            }
                                                                            int step = 14;
                                                                        }
                                                                        int step = 16;
                                                                        // With nothing removed, break l4 skips deleting and
                                                                        // rewriting the file.
                                                                        if (nothingRemoved > 0) {
                                                                            notFoundErrorName = "{ballerina/http}CookieHandlingError";
                                                                            $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                                                            $value$Detail.$init(strand, detail);
                                                                            notFoundDetail = detail;
                                                                            notFoundMessageText = "Error in removing cookie: No such cookie to remove";
                                                                            notFoundMessageValue = notFoundMessageText;
                                                                            notFoundMessage = (String) notFoundMessageValue;
                                                                            notFoundMessageKey = "message";
                                                                            MapUtils.handleMapStore(notFoundDetail, notFoundMessageKey, notFoundMessage);
                                                                            break l4;
                                                                        }
                                                                    }
                                                                    deleteFileNameKey = "fileName";
                                                                    // A real removal rewrites the store in two steps:
                                                                    // the file is deleted first, and the whole table is
                                                                    // written after that. The write runs only if the
                                                                    // deletion succeeded.
                                                                    deleteFileName = (String) ((ObjectValue) this).get(deleteFileNameKey);
                                                                }
                                                                state = 20;
                                                                // file.remove is asked to delete the file at
                                                                // fileName; state 20 covers a yield.
                                                                deleteResult = file.remove(strand, deleteFileName, true, false, false);
                                                                if (strand.isYielded()) {
                                                                    break l1;
                                                                }
                                                                deleteOutcome = deleteResult;
                                                                // Only an error value counts as a failed deletion;
                                                                // any other result lets the write go ahead.
                                                                deleteFailed = TypeChecker.checkIsType(deleteOutcome, BTypes.typeError) ? 1
                                                                        : 0;
                                                            }
                                                            int step = 21;
                                                            // A failed deletion becomes the cause of an error
                                                            // about removing the csv file, and break l6 skips
                                                            // the write.
                                                            if (deleteFailed > 0) {
                                                                deleteErrorName = "{ballerina/http}CookieHandlingError";
                                                                $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                                                $value$Detail.$init(strand, detail);
                                                                deleteDetail = detail;
                                                                deleteMessageText = "Error in removing the csv file";
                                                                deleteMessageValue = deleteMessageText;
                                                                deleteMessage = (String) deleteMessageValue;
                                                                deleteMessageKey = "message";
                                                                MapUtils.handleMapStore(deleteDetail, deleteMessageKey, deleteMessage);
                                                                deleteCause = (ErrorValue) deleteOutcome;
                                                                deleteCauseValue = deleteCause;
                                                                deleteCauseKey = "cause";
                                                                MapUtils.handleMapStore(deleteDetail, deleteCauseKey, deleteCauseValue);
                                                                break l6;
                                                            }
                                                        }
                                                        writeTableKey = "cookiesTable";
                                                        // Both fields are read again so the write uses the
                                                        // table after removal and the current path.
                                                        writeTable = (TableValue) ((ObjectValue) this).get(writeTableKey);
                                                        writeFileNameKey = "fileName";
                                                        writeFileName = (String) ((ObjectValue) this).get(writeFileNameKey);
                                                    }
                                                    state = 25;
                                                    // writeToFile is given the whole table and the path;
                                                    // state 25 covers a yield.
                                                    writeResult = csv_persistent_cookie_handler.writeToFile(strand, writeTable,
                                                            true, writeFileName, true);
                                                    if (strand.isYielded()) {
                                                        break l1;
                                                    }
                                                    // An error result marks the write as failed; any
                                                    // other value lets the method finish with null.
                                                    writeFailed = TypeChecker.checkIsType(writeResult, BTypes.typeError) ? 1 : 0;
                                                }
                                                int step = 26;
                                                // A failed write becomes the cause of an error about
                                                // writing the csv file. By this point the file has
                                                // already been deleted.
                                                if (writeFailed > 0) {
                                                    writeErrorName = "{ballerina/http}CookieHandlingError";
                                                    $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                                    $value$Detail.$init(strand, detail);
                                                    writeDetail = detail;
                                                    writeMessageText = "Error in writing the csv file";
                                                    writeMessageValue = writeMessageText;
                                                    writeMessage = (String) writeMessageValue;
                                                    writeMessageKey = "message";
                                                    MapUtils.handleMapStore(writeDetail, writeMessageKey, writeMessage);
                                                    writeCause = (ErrorValue) writeResult;
                                                    writeCauseValue = writeCause;
                                                    writeCauseKey = "cause";
                                                    MapUtils.handleMapStore(writeDetail, writeCauseKey, writeCauseValue);
                                                    break l8;
                                                }
                                            }
                                            // Every step succeeded, so result is null.
                                            result = null;
                                        }
                                        int step = 30;
                                        break l2;
                                    }
                                    state = 27;
                                    // Freezes the write-error detail; state 27 re-enters here
                                    // after a yield.
                                    writeDetailClone = value.cloneReadOnly(strand, writeDetail, true);
                                    if (strand.isYielded()) {
                                        break l1;
                                    }
                                    MapValue frozenDetail = (MapValue) writeDetailClone;
                                    result = new ErrorValue(___init.$type$CookieHandlingError, writeErrorName, frozenDetail);
                                }
                                int step = 28;
                                break l2;
                            }
                            state = 22;
                            // Freezes the delete-error detail; state 22 re-enters here after a
                            // yield.
                            deleteDetailClone = value.cloneReadOnly(strand, deleteDetail, true);
                            if (strand.isYielded()) {
                                break l1;
                            }
                            MapValue frozenDetail = (MapValue) deleteDetailClone;
                            result = new ErrorValue(___init.$type$CookieHandlingError, deleteErrorName, frozenDetail);
                        }
                        int step = 23;
                        break l2;
                    }
                    state = 17;
                    // Freezes the not-found detail; state 17 re-enters here after a yield.
                    notFoundDetailClone = value.cloneReadOnly(strand, notFoundDetail, true);
                    if (strand.isYielded()) {
                        break l1;
                    }
                    MapValue frozenDetail = (MapValue) notFoundDetailClone;
                    // The not-found error carries only the message and never a cause.
                    result = new ErrorValue(___init.$type$CookieHandlingError, notFoundErrorName, frozenDetail);
                }
                int step = 18;
            }
            int step = 35;
            // Single exit for finished paths: null after a successful removal, or one of the five
            // CookieHandlingError values.
            return result;
        }
        // Save the locals so the method can resume after the strand yields.
        CsvPersistentCookieHandler_removeCookieFrame frame = new CsvPersistentCookieHandler_removeCookieFrame();
        // The frame receives result, the arguments with their flags, every local and state. It is
        // pushed at the post-incremented resumeIndex for the next call to pop.
        frame._1 = result;
        frame._2 = name;
        frame._syn0 = nameFlag;
        frame._3 = domain;
        frame._syn1 = domainFlag;
        frame._4 = path;
        frame._syn2 = pathFlag;
        frame._11 = currentFileName;
        frame._13 = fileNameKey;
        frame._14 = fileExists != 0;
        frame._15 = hasRows;
        frame._16 = storedTable;
        frame._18 = cookiesTableKey;
        frame._19 = hasNextRow;
        frame._20 = readFromFile != 0;
        frame._21 = readResult;
        frame._22 = readFileName;
        frame._24 = readFileNameKey;
        frame._26 = isCookieTable != 0;
        frame._28 = readTable;
        frame._29 = readTableValue;
        frame._32 = setCookiesTableKey;
        frame._34 = readErrorName;
        frame._35 = readDetailRaw;
        frame._36 = readDetail;
        frame._38 = readMessage;
        frame._39 = readMessageValue;
        frame._40 = readMessageText;
        frame._42 = readMessageKey;
        frame._43 = readCauseValue;
        frame._44 = readCause;
        frame._47 = readCauseKey;
        frame._49 = readDetailClone;
        frame._50 = removeResult;
        frame._52 = removeOutcome;
        frame._53 = currentTable;
        frame._55 = currentTableKey;
        frame._56 = criteria;
        frame._57 = criteriaValue;
        frame._58 = removeReturn;
        frame._59 = nothingRemoved != 0;
        frame._60 = removeFailed != 0;
        frame._63 = removedCount;
        frame._65 = zero;
        frame._69 = notFoundErrorName;
        frame._70 = notFoundDetailRaw;
        frame._71 = notFoundDetail;
        frame._73 = notFoundMessage;
        frame._74 = notFoundMessageValue;
        frame._75 = notFoundMessageText;
        frame._77 = notFoundMessageKey;
        frame._79 = notFoundDetailClone;
        frame._80 = deleteOutcome;
        frame._82 = deleteFileName;
        frame._84 = deleteFileNameKey;
        frame._85 = deleteResult;
        frame._86 = deleteFailed != 0;
        frame._89 = deleteErrorName;
        frame._90 = deleteDetailRaw;
        frame._91 = deleteDetail;
        frame._93 = deleteMessage;
        frame._94 = deleteMessageValue;
        frame._95 = deleteMessageText;
        frame._97 = deleteMessageKey;
        frame._98 = deleteCauseValue;
        frame._99 = deleteCause;
        frame._102 = deleteCauseKey;
        frame._104 = deleteDetailClone;
        frame._105 = writeResult;
        frame._106 = writeTable;
        frame._108 = writeTableKey;
        frame._109 = writeFileName;
        frame._111 = writeFileNameKey;
        frame._113 = writeFailed != 0;
        frame._116 = writeErrorName;
        frame._117 = writeDetailRaw;
        frame._118 = writeDetail;
        frame._120 = writeMessage;
        frame._121 = writeMessageValue;
        frame._122 = writeMessageText;
        frame._124 = writeMessageKey;
        frame._125 = writeCauseValue;
        frame._126 = writeCause;
        frame._129 = writeCauseKey;
        frame._131 = writeDetailClone;
        frame._134 = noFileErrorName;
        frame._135 = noFileDetailRaw;
        frame._136 = noFileDetail;
        frame._138 = noFileMessage;
        frame._139 = noFileMessageValue;
        frame._140 = noFileMessageText;
        frame._142 = noFileMessageKey;
        frame._144 = noFileDetailClone;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Deletes the store file and returns null, or returns a CookieHandlingError whose cause is the
     * error from file.remove. Only the file is touched; the cookiesTable field is left as it is.
     */
    public Object removeAllCookies(Strand strand) {
        // Cancellation is checked before anything else, including popping a saved frame.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals for the single call and its error are declared up front so a yield can save them
        // all.
        Object removeOutcome = null;
        String currentFileName = null;
        String fileNameKey = null;
        Object removeResult = null;
        int removeFailed = 0;
        String errorName = null;
        MapValue errorDetailRaw = null;
        MapValue errorDetail = null;
        String message = null;
        Object messageValue = null;
        String messageText = null;
        String messageKey = null;
        Object causeValue = null;
        ErrorValue cause = null;
        String causeKey = null;
        Object detailClone = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // Pops the saved frame with a pre-decrement of resumeIndex and restores each local
            // from it.
            CsvPersistentCookieHandler_removeAllCookiesFrame frame = (CsvPersistentCookieHandler_removeAllCookiesFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            removeOutcome = frame._2;
            currentFileName = frame._4;
            fileNameKey = frame._6;
            removeResult = frame._7;
            removeFailed = frame._8 ? 1 : 0;
            errorName = frame._11;
            errorDetailRaw = frame._12;
            errorDetail = frame._13;
            message = frame._15;
            messageValue = frame._16;
            messageText = frame._17;
            messageKey = frame._19;
            causeValue = frame._20;
            cause = frame._21;
            causeKey = frame._24;
            detailClone = frame._26;
            state = frame.state;
        }
        l1: {
            l2: {
                l3: {
                    // State 0 reads the path and falls into case 1, which deletes the file, and
                    // then into case 2, which checks the result. A yield in file.remove leaves
                    // state 1, which reruns the deletion. A yield in cloneReadOnly leaves state 3,
                    // which leaves the switch for the freezing step. The higher states end at the
                    // return.
                    switch (state) {
                        case 0:
                            {
                                int step = 0;
                                fileNameKey = "fileName";
                                currentFileName = (String) ((ObjectValue) this).get(fileNameKey);
                            }
                        case 1:
                            state = 1;
                            // file.remove is asked to delete the file at fileName; state 1 covers
                            // a yield, and only an error result counts as failure.
                            removeResult = file.remove(strand, currentFileName, true, false, false);
                            if (strand.isYielded()) {
                                break l1;
                            }
                            removeOutcome = removeResult;
                            removeFailed = TypeChecker.checkIsType(removeOutcome, BTypes.typeError) ? 1 : 0;
                        case 2:
                            {
                                int step = 2;
                                // A failed deletion builds a Detail with a fixed message and the
                                // error as cause, and break leaves the switch for the freezing
                                // step. Otherwise result is null and break l2 returns it.
                                if (removeFailed > 0) {
                                    errorName = "{ballerina/http}CookieHandlingError";
                                    $value$Detail detail = new $value$Detail<>(___init.$type$Detail);
                                    $value$Detail.$init(strand, detail);
                                    errorDetail = detail;
                                    messageText = "Error in removing the csv file";
                                    messageValue = messageText;
                                    message = (String) messageValue;
                                    messageKey = "message";
                                    MapUtils.handleMapStore(errorDetail, messageKey, message);
                                    cause = (ErrorValue) removeOutcome;
                                    causeValue = cause;
                                    causeKey = "cause";
                                    MapUtils.handleMapStore(errorDetail, causeKey, causeValue);
                                    break;
                                }
                                result = null;
                                int nextStep = 6;
                                break l2;
                            }
                        case 3:
                            break;
                        case 4:
                            break l3;
                        case 5:
                            {
                                int step = 5;
                                result = null;
                                int nextStep = 6;
                                break l2;
                            }
                        case 6:
                            {
                                int step = 6;
                                break l2;
                            }
                        case 7:
                            {
                                int step = 7;
                                break l2;
                            }
                        case 8:
                            break l2;
                        default:
                            break l1;
                    }
                    state = 3;
                    // The detail is frozen with cloneReadOnly and wrapped in a
                    // CookieHandlingError; state 3 covers a yield.
                    detailClone = value.cloneReadOnly(strand, errorDetail, true);
                    if (strand.isYielded()) {
                        break l1;
                    }
                    MapValue frozenDetail = (MapValue) detailClone;
                    result = new ErrorValue(___init.$type$CookieHandlingError, errorName, frozenDetail);
                }
                int step = 4;
            }
            int step = 8;
            // Returns null after a deletion, or the error built above.
            return result;
        }
        // Save the locals so the method can resume after the strand yields.
        CsvPersistentCookieHandler_removeAllCookiesFrame frame = new CsvPersistentCookieHandler_removeAllCookiesFrame();
        // The frame receives result, the locals and state, and is pushed at the post-incremented
        // resumeIndex.
        frame._1 = result;
        frame._2 = removeOutcome;
        frame._4 = currentFileName;
        frame._6 = fileNameKey;
        frame._7 = removeResult;
        frame._8 = removeFailed != 0;
        frame._11 = errorName;
        frame._12 = errorDetailRaw;
        frame._13 = errorDetail;
        frame._15 = message;
        frame._16 = messageValue;
        frame._17 = messageText;
        frame._19 = messageKey;
        frame._20 = causeValue;
        frame._21 = cause;
        frame._24 = causeKey;
        frame._26 = detailClone;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Initialises a new object. The fields get their starting values first, an empty fileName and
     * an empty table of myCookie rows, and only then is __init run by name with the caller's
     * fileName. Because the fields are seeded first, get on either field returns a value of the
     * right type before __init has validated the path. The value returned comes from
     * call("__init"), which always gives null, so errors from __init reach the caller only as
     * thrown ErrorValues.
     */
    public Object $__init$(Strand strand, String fileName, boolean fileNameFlag) {
        // Cancellation is checked before any saved frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String emptyFileName = null;
        String fileNameKey = null;
        TableValue initialTable = null;
        ArrayValue stringArray = null;
        long stringArrayLength = 0L;
        ArrayValue anydataArray = null;
        long anydataArrayLength = 0L;
        ArrayValue stringArray2 = null;
        long stringArrayLength2 = 0L;
        ArrayValue stringArray3 = null;
        long stringArrayLength3 = 0L;
        String cookiesTableKey = null;
        Object initResult = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // Restores the locals of a run that yielded inside __init.
            CsvPersistentCookieHandler_$__init$Frame frame = (CsvPersistentCookieHandler_$__init$Frame) strand.frames[--strand.resumeIndex];
            initResult = frame._1;
            fileName = frame._2;
            fileNameFlag = frame._syn0;
            emptyFileName = frame._3;
            fileNameKey = frame._5;
            initialTable = frame._6;
            stringArray = frame._7;
            stringArrayLength = frame._8;
            anydataArray = frame._9;
            anydataArrayLength = frame._10;
            stringArray2 = frame._11;
            stringArrayLength2 = frame._12;
            stringArray3 = frame._13;
            stringArrayLength3 = frame._14;
            cookiesTableKey = frame._16;
            state = frame.state;
        }
        // State 0 seeds the fields and falls into case 1, which runs __init. A yield there leaves
        // state 1, so a resumed call reruns __init without seeding the fields again. States 2 to 4
        // return initResult.
        switch (state) {
            case 0:
                {
                    int step = 0;
                    // fileName starts as an empty string, so it is not null before __init sets the
                    // validated path.
                    emptyFileName = "";
                    fileNameKey = "fileName";
                    ((ObjectValue) this).set(fileNameKey, emptyFileName);
                    stringArrayLength = -1L;
                    // Three string arrays and one anydata array are created, each with -1 as size
                    // and length, for the empty table built below.
                    stringArray = new ArrayValueImpl(new BArrayType(BTypes.typeString, (int) -1L), stringArrayLength);
                    anydataArrayLength = -1L;
                    anydataArray = new ArrayValueImpl(new BArrayType(BTypes.typeAnydata, (int) -1L), anydataArrayLength);
                    stringArrayLength2 = -1L;
                    stringArray2 = new ArrayValueImpl(new BArrayType(BTypes.typeString, (int) -1L), stringArrayLength2);
                    stringArrayLength3 = -1L;
                    stringArray3 = new ArrayValueImpl(new BArrayType(BTypes.typeString, (int) -1L), stringArrayLength3);
                    // The starting table has the myCookie row type and is built from stringArray3
                    // and the anydata array, so it has no rows. storeCookie and removeCookie
                    // therefore find it empty and reload from an existing file.
                    initialTable = new TableValue(new BTableType(___init.$type$myCookie), stringArray3, anydataArray);
                    cookiesTableKey = "cookiesTable";
                    ((ObjectValue) this).set(cookiesTableKey, initialTable);
                }
            case 1:
                {
                    state = 1;
                    ObjectValue receiver = (ObjectValue) this;
                    Object[] args = new Object[(int) 2L];
                    args[(int) 0L] = fileName;
                    args[(int) 1L] = true;
                    // __init is run through call with fileName and its flag, so it goes through
                    // the same name-based dispatch as any other caller; state 1 covers a yield.
                    initResult = receiver.call(strand, "__init", args);
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 2:
                {
                    int step = 2;
                    int nextStep = 4;
                    // call returns null for "__init", so initResult is null here.
                    return initResult;
                }
            case 3:
                {
                    int step = 3;
                    int nextStep = 4;
                    return initResult;
                }
            case 4:
                {
                    int step = 4;
                    return initResult;
                }
            default:
                break;
        }
        // Save the locals so the method can resume after the strand yields.
        CsvPersistentCookieHandler_$__init$Frame frame = new CsvPersistentCookieHandler_$__init$Frame();
        // Saves the arguments, the arrays and table built so far, and state, then pushes the frame
        // at the post-incremented resumeIndex.
        frame._1 = initResult;
        frame._2 = fileName;
        frame._syn0 = fileNameFlag;
        frame._3 = emptyFileName;
        frame._5 = fileNameKey;
        frame._6 = initialTable;
        frame._7 = stringArray;
        frame._8 = stringArrayLength;
        frame._9 = anydataArray;
        frame._10 = anydataArrayLength;
        frame._11 = stringArray2;
        frame._12 = stringArrayLength2;
        frame._13 = stringArray3;
        frame._14 = stringArrayLength3;
        frame._16 = cookiesTableKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return initResult;
    }

    /**
     * Validates the file name and stores it. validateFileExtension returns either a string, which
     * becomes fileName, or an error, which is thrown. The stored value is the string the validator
     * returns, not necessarily the argument as passed.
     */
    public Object __init(Strand strand, String fileName, boolean fileNameFlag) {
        // Cancellation is checked before any saved frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String validFileName = null;
        Object validateResult = null;
        int isString = 0;
        String fileNameKey = null;
        int isError = 0;
        ErrorValue validationError = null;
        String errorKey = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // Restores the locals of a run that yielded inside validateFileExtension.
            CsvPersistentCookieHandler___initFrame frame = (CsvPersistentCookieHandler___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            fileName = frame._2;
            fileNameFlag = frame._syn0;
            validFileName = frame._3;
            validateResult = frame._4;
            isString = frame._7 ? 1 : 0;
            fileNameKey = frame._9;
            isError = frame._13 ? 1 : 0;
            validationError = frame._15;
            errorKey = frame._21;
            state = frame.state;
        }
        // State 0 falls into case 1, which calls the validator; a yield leaves state 1, so a
        // resumed call asks again. Cases 2 and 4 sort the result, and the other cases are exits
        // that return result or throw the saved error.
        switch (state) {
            case 0:
                {
                    int step = 0;
                }
            case 1:
                state = 1;
                // validateFileExtension checks fileName and returns a string or an error; state 1
                // covers a yield.
                validateResult = csv_persistent_cookie_handler.validateFileExtension(strand, fileName, true);
                if (strand.isYielded()) {
                    break;
                }
                isString = TypeChecker.checkIsType(validateResult, BTypes.typeString) ? 1 : 0;
            case 2:
                {
                    int step = 2;
                    // A string result is stored in the fileName field through set, and null is
                    // returned.
                    if (isString > 0) {
                        validFileName = (String) validateResult;
                        int nextStep = 3;
                        ((ObjectValue) this).set("fileName", validFileName);
                        result = null;
                        int lastStep = 8;
                        int finalStep = 10;
                        return result;
                    }
                    isError = TypeChecker.checkIsType(validateResult, BTypes.typeError) ? 1 : 0;
                }
            case 4:
                {
                    int step = 4;
                    // An error result is thrown rather than returned, so it passes through call,
                    // which discards return values for "__init", and out of $__init$ to the
                    // caller.
                    if (isError > 0) {
                        validationError = (ErrorValue) validateResult;
                        int nextStep = 5;
                        throw validationError;
                    }
                    int nextStep = 7;
                    ((ObjectValue) this).set("fileName", validFileName);
                    result = null;
                    int lastStep = 8;
                    int finalStep = 10;
                    return result;
                }
            case 3:
                {
                    int step = 3;
                    ((ObjectValue) this).set("fileName", validFileName);
                    result = null;
                    int nextStep = 8;
                    int lastStep = 10;
                    return result;
                }
            case 5:
                {
                    int step = 5;
                    throw validationError;
                }
            case 6:
                {
                    int step = 6;
                    int nextStep = 7;
                    ((ObjectValue) this).set("fileName", validFileName);
                    result = null;
                    int lastStep = 8;
                    int finalStep = 10;
                    return result;
                }
            case 7:
                {
                    int step = 7;
                    ((ObjectValue) this).set("fileName", validFileName);
                    result = null;
                    int nextStep = 8;
                    int lastStep = 10;
                    return result;
                }
            case 8:
                {
                    int step = 8;
                    int nextStep = 10;
                    return result;
                }
            case 9:
                {
                    int step = 9;
                    int nextStep = 10;
                    return result;
                }
            case 10:
                {
                    int step = 10;
                    return result;
                }
            default:
                break;
        }
        // Save the locals so the method can resume after the strand yields.
        CsvPersistentCookieHandler___initFrame frame = new CsvPersistentCookieHandler___initFrame();
        // Saves the argument, the validator's result and state, then pushes the frame at the
        // post-incremented resumeIndex.
        frame._1 = result;
        frame._2 = fileName;
        frame._syn0 = fileNameFlag;
        frame._3 = validFileName;
        frame._4 = validateResult;
        frame._7 = isString != 0;
        frame._9 = fileNameKey;
        frame._13 = isError != 0;
        frame._15 = validationError;
        frame._21 = errorKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Passes the object type to AbstractObjectValue; the fields stay null until $__init$ sets
     * them.
     */
    public $value$CsvPersistentCookieHandler(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        // Dispatches a Ballerina method call by name. Arguments arrive as value and flag pairs, so
        // args[1] is the flag for args[0]. Both initialisers are run for their effects and give
        // null.
        switch (methodName) {
        case "__init":
            {
                // __init's return value is dropped here and null is returned; errors from __init
                // arrive as thrown ErrorValues instead.
                __init(strand, (String) args[0], (Boolean) args[1]);
                return null;
            }
        case "removeCookie":
            // removeCookie's three string arguments are cast from args 0, 2 and 4, each followed
            // by its Boolean flag at 1, 3 and 5.
            return removeCookie(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5]);
        case "removeAllCookies":
            return removeAllCookies(strand);
        case "$__init$":
            {
                $__init$(strand, (String) args[0], (Boolean) args[1]);
                return null;
            }
        case "storeCookie":
            // storeCookie takes the cookie object in args[0] and its flag in args[1].
            return storeCookie(strand, (ObjectValue) args[0], (Boolean) args[1]);
        case "getAllCookies":
            return getAllCookies(strand);
        }
        // An unknown method name is a runtime error rather than a null result.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        // Returns a field by its Ballerina name; any other name throws.
        switch (fieldName) {
        case "cookiesTable":
            // Returns the field's table reference itself, so changes made through it show in the
            // field.
            return cookiesTable;
        case "fileName":
            return fileName;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object fieldValue) {
        // checkFieldUpdate from the superclass runs before the switch, so whatever it rejects
        // never reaches the fields.
        checkFieldUpdate(fieldName, fieldValue);
        switch (fieldName) {
        case "cookiesTable":
            // The cast requires a TableValue for cookiesTable, just as the next case requires a
            // String for fileName.
            cookiesTable = (TableValue) fieldValue;
            return;
        case "fileName":
            fileName = (String) fieldValue;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    /**
     * Adapter used as the criteria function in removeCookie. It unpacks the argument array as the
     * strand, the row and the row's flag, forwards them to checkRemoveCriteria, and returns its
     * result.
     */
    public static Object checkRemoveCriteria$lambda5$(Object[] args) {
        return csv_persistent_cookie_handler.checkRemoveCriteria((Strand) args[0], (MapValue) args[1], (Boolean) args[2]);
    }
}
