package ballerina.http;

// Saved state of Listener.__init across a yield; the other locals are read back from the fields.
public class Listener___initFrame {
    public int state = 0;
}
