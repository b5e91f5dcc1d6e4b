// Stand-in for the file module: exists and remove.
package ballerina.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

public class file {

    public static boolean exists(Strand strand, String path, boolean pathSet) {
        return Files.exists(Paths.get(path));
    }

    /**
     * Ignores recursive: a non-empty directory fails here, while the module deletes it when
     * recursive is true.
     */
    public static Object remove(Strand strand, String path, boolean pathSet, boolean recursive, boolean recursiveSet) {
        try {
            Files.delete(Paths.get(path));
            return null;
        } catch (NoSuchFileException e) {
            return BallerinaErrors.createError("{ballerina/file}FileNotFoundError", "file not found: " + path);
        } catch (IOException | SecurityException e) {
            return BallerinaErrors.createError("{ballerina/file}FileSystemError",
                    "error while deleting " + path + ": " + e.getMessage());
        }
    }
}
