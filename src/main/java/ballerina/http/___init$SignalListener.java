/*
 * A Thread whose run method only calls ___init.$moduleStop.
 */
package ballerina.http;

class ___init$SignalListener extends Thread {
    public ___init$SignalListener() {

    }

    @Override
    public void run() {
        ___init.$moduleStop();
    }

}
