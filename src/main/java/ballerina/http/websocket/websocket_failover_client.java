/*
 * Initialises a failover WebSocket client endpoint for the given object as a resumable call. On
 * resume, it restores its locals from the strand's frame stack. After the init call, a yielded
 * strand has its locals pushed as a new frame.
 */
package ballerina.http.websocket;

import ballerina.http.externFailoverInitFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.http.websocket.client.FailoverInitEndpoint;

// Resumable entry point: when the strand yields, the locals are stored in a frame and restored on resume.
public class websocket_failover_client {
	public static Object externFailoverInit(Strand strand, ObjectValue wsClient, boolean boolean1) {
		// A cancelled strand throws before any frame is popped or pushed.
		if (strand.cancel)
			throw BallerinaErrors.createCancelledFutureError();
		int state = 0;
		Object result = null;
		ObjectValue endpointValue = null;
		if (strand.resumeIndex > 0)
		{
			externFailoverInitFrame frame = (externFailoverInitFrame)strand.frames[--strand.resumeIndex];
			result = frame._0;
			state = frame.state;
			wsClient = frame._1;
			boolean1 = frame._syn0;
			endpointValue = frame.$_param_jobject_var0_$;
		}
		switch(state) {
			case 0:
				endpointValue = wsClient;
			case 1:
				state = 1;
				// On resume after blocking, the flag is cleared instead of calling initEndpoint
				// again, so the endpoint is initialised once.
				if (strand.isBlockedOnExtern()) {
					strand.blockedOnExtern = false;
				} else {
					FailoverInitEndpoint.initEndpoint(endpointValue);
				}
				// The saved state stays 1, so resuming re-enters this case.
				if (strand.isYielded()) {
					break;
				}
			case 2:
			case 3:
				return result;
			default:
				break;
		}
		externFailoverInitFrame frame = new externFailoverInitFrame();
		frame._0 = result;
		frame.state = state;
		frame._1 = wsClient;
		frame._syn0 = boolean1;
		frame.$_param_jobject_var0_$ = (ObjectValue)endpointValue;
		strand.frames[strand.resumeIndex++] = frame;
		return result;
	}
}
