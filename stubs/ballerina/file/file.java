// Stand-in for the file module: exists and remove.
package ballerina.file;

import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

public class file {

    public static boolean exists(Strand strand, String path, boolean pathSet) {
        return Files.exists(Paths.get(path));
    }

    public static Object remove(Strand strand, String path, boolean pathSet, boolean recursive, boolean recursiveSet) {
        Path target = Paths.get(path);
        try {
            if (recursiveSet && recursive && Files.isDirectory(target)) {
                List<Path> paths;
                try (Stream<Path> walk = Files.walk(target)) {
                    paths = walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
                }
                for (Path p : paths) {
                    Files.delete(p);
                }
            } else {
                Files.delete(target);
            }
            return null;
        } catch (NoSuchFileException e) {
            return BallerinaErrors.createError("{ballerina/file}FileNotFoundError", "file not found: " + path);
        } catch (DirectoryNotEmptyException e) {
            return BallerinaErrors.createError("{ballerina/file}FileSystemError",
                    "error while deleting " + path + ": directory is not empty");
        } catch (IOException | SecurityException e) {
            return BallerinaErrors.createError("{ballerina/file}FileSystemError",
                    "error while deleting " + path + ": " + e.getMessage());
        }
    }
}
