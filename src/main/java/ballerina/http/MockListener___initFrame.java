package ballerina.http;

// Saved state of MockListener.__init across a yield; the other locals are read back from the fields.
public class MockListener___initFrame {
    public int state = 0;
}
