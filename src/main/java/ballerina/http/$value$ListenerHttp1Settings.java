/*
 * Keeps five HTTP/1 listener settings in typed Java fields while presenting them as ordinary keys
 * of a Ballerina map. Lookups, writes, removals and listings check for those five names first: a
 * match is served from or written to the matching field, and any other key goes to the parent map.
 * The static init routine stores a default for each key and can resume from a frame saved on the
 * strand, and $init only calls it.
 */
package ballerina.http;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ListenerHttp1Settings<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
	/**
	 * Holds whatever is stored under keepAlive without conversion. Init starts it as the string
	 * AUTO, cast to a finite type whose only member is AUTO.
	 */
	Object keepAlive;
	/**
	 * The four long fields are converted with TypeChecker.anyToInt in putValue and come back boxed
	 * as Long from get, entrySet and values.
	 */
	long maxPipelinedRequests;
	long maxUriLength;
	long maxHeaderSize;
	long maxEntityBodySize;

	/**
	 * Throws a cancelled-future error at once if the strand was cancelled. Otherwise it restores
	 * saved locals when a frame is pending and then dispatches on state: state 0 writes the
	 * defaults and falls through to return null, and states 1 to 3 return without writing
	 * anything.
	 */
	public static Object ListenerHttp1Settings__init_(Strand ctx, MapValue cthis) {
		if (ctx.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		// Temporaries kept in the frame while the strand is suspended
		Object temp2 = null;
		Object temp3 = null;
		String temp4 = null;
		String temp6 = null;
		long temp7 = 0L;
		String temp9 = null;
		long temp10 = 0L;
		String temp12 = null;
		long temp13 = 0L;
		String temp15 = null;
		long temp16 = 0L;
		String temp18 = null;
		Object result = null;
		int state = 0;
		// A positive resumeIndex means an earlier call pushed a frame. The pre-decrement pops the
		// top one, so pushes and pops must pair up in stack order.
		if (ctx.resumeIndex > 0) {
			ListenerHttp1Settings__init_Frame frame = (ListenerHttp1Settings__init_Frame) ctx.frames[--ctx.resumeIndex];
			result = frame._1;
			cthis = frame.$__self;
			temp2 = frame._2;
			temp3 = frame._3;
			temp4 = frame._4;
			temp6 = frame._6;
			temp7 = frame._7;
			temp9 = frame._9;
			temp10 = frame._10;
			temp12 = frame._12;
			temp13 = frame._13;
			temp15 = frame._15;
			temp16 = frame._16;
			temp18 = frame._18;
			state = frame.state;
		}
		switch (state) {
		case 0:
			// Init Default Values
			MapUtils.handleMapStore(cthis, "keepAlive", TypeChecker
					.checkCast("AUTO", new BFiniteType("$anonType$182", new LinkedHashSet<Object>(){{add("AUTO");}}, 6)));
			MapUtils.handleMapStore(cthis, "maxPipelinedRequests", 10l);
			MapUtils.handleMapStore(cthis, "maxUriLength", 4096l);
			MapUtils.handleMapStore(cthis, "maxHeaderSize", 8192l);
			MapUtils.handleMapStore(cthis, "maxEntityBodySize", -1l);
			result = null;
			// falls through
		case 1:
		case 2:
		case 3:
			break;
		// Any other state saves all locals into a new frame and pushes it, so a later call can
		// restore them in the resume block above.
		default:
			ListenerHttp1Settings__init_Frame frame = new ListenerHttp1Settings__init_Frame();
			frame._1 = result;
			frame.$__self = cthis;
			frame._2 = temp2;
			frame._3 = temp3;
			frame._4 = temp4;
			frame._6 = temp6;
			frame._7 = temp7;
			frame._9 = temp9;
			frame._10 = temp10;
			frame._12 = temp12;
			frame._13 = temp13;
			frame._15 = temp15;
			frame._16 = temp16;
			frame._18 = temp18;
			frame.state = state;
			ctx.frames[ctx.resumeIndex++] = frame;
			return result;
		}
		return result;
	}

	@Override
	@SuppressWarnings("unchecked")
	public V get(Object key) {
		// A null key makes the string switch throw NullPointerException, and a non-String key
		// throws ClassCastException, both before the parent map is consulted.
		switch ((String) key) {
		case "keepAlive":
			return (V) this.keepAlive;
		case "maxPipelinedRequests":
			return (V) Long.valueOf(this.maxPipelinedRequests);
		case "maxUriLength":
			return (V) Long.valueOf(this.maxUriLength);
		case "maxEntityBodySize":
			return (V) Long.valueOf(this.maxEntityBodySize);
		case "maxHeaderSize":
			return (V) Long.valueOf(this.maxHeaderSize);
		default:
			break;
		}
		return super.get(key);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected V putValue(K key, V value) {
		String fieldName = (String) key;
		Object fieldValue = (Object) value;
		switch (fieldName) {
		case "keepAlive":
			Object oldValue = this.keepAlive;
			this.keepAlive = fieldValue;
			return (V) oldValue;
		case "maxPipelinedRequests":
			// The old primitive is autoboxed to Long before the field is overwritten, so it can be
			// returned as V.
			Long oldIntValue = this.maxPipelinedRequests;
			this.maxPipelinedRequests = TypeChecker.anyToInt(fieldValue);
			return (V) oldIntValue;
		case "maxUriLength":
			oldIntValue = this.maxUriLength;
			this.maxUriLength = TypeChecker.anyToInt(fieldValue);
			return (V) oldIntValue;
		case "maxEntityBodySize":
			oldIntValue = this.maxEntityBodySize;
			this.maxEntityBodySize = TypeChecker.anyToInt(fieldValue);
			return (V) oldIntValue;
		case "maxHeaderSize":
			oldIntValue = this.maxHeaderSize;
			this.maxHeaderSize = TypeChecker.anyToInt(fieldValue);
			return (V) oldIntValue;
		default:
			break;
		}
		return super.putValue(key, value);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		// Fixed entries come first in declared order, then the parent's entries. Each SimpleEntry
		// holds a snapshot, so calling setValue on it leaves the field unchanged.
		LinkedHashSet<Entry<K, V>> entries = new LinkedHashSet<Entry<K, V>>() {
			{
				add(new SimpleEntry<K, V>((K) "keepAlive", (V) keepAlive));
				add(new SimpleEntry<K, V>((K) "maxPipelinedRequests", (V) Long.valueOf(maxPipelinedRequests)));
				add(new SimpleEntry<K, V>((K) "maxUriLength", (V) Long.valueOf(maxUriLength)));
				add(new SimpleEntry<K, V>((K) "maxHeaderSize", (V) Long.valueOf(maxHeaderSize)));
				add(new SimpleEntry<K, V>((K) "maxEntityBodySize", (V) Long.valueOf(maxEntityBodySize)));
			}
		};
		entries.addAll(super.entrySet());
		return entries;
	}

	@Override
	public boolean containsKey(Object key) {
		switch ((String) key) {
		case "keepAlive":
			return true;
		case "maxPipelinedRequests":
			return true;
		case "maxUriLength":
			return true;
		case "maxEntityBodySize":
			return true;
		case "maxHeaderSize":
			return true;
		default:
			break;
		}
		return super.containsKey(key);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<V> values() {
		ArrayList<V> modifiedVal = new ArrayList<V>() {
			{
				add((V) keepAlive);
				add((V) Long.valueOf(maxPipelinedRequests));
				add((V) Long.valueOf(maxUriLength));
				add((V) Long.valueOf(maxHeaderSize));
				add((V) Long.valueOf(maxEntityBodySize));
			}
		};
		modifiedVal.addAll(super.values());
		return modifiedVal;
	}

	@Override
	public int size() {
		// The parent map never holds the five fixed keys, so the count is the parent size plus 5.
		// With two other keys stored, this returns 7.
		return super.size() + 5;
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object key) {
		String fieldName = (String) key;
		// The freeze check runs before the key test, so it applies to fixed and ordinary keys
		// alike.
		validateFreezeStatus();
		switch (fieldName) {
		case "keepAlive":
			throw new UnsupportedOperationException();
		case "maxPipelinedRequests":
			throw new UnsupportedOperationException();
		case "maxUriLength":
			throw new UnsupportedOperationException();
		case "maxEntityBodySize":
			throw new UnsupportedOperationException();
		case "maxHeaderSize":
			throw new UnsupportedOperationException();
		default:
			break;
		}
		return super.remove(key);
	}

	@Override
	@SuppressWarnings("unchecked")
	public K[] getKeys() {
		// The LinkedHashSet keeps the fixed names first and drops any duplicate that comes from
		// the parent key set.
		Set<String> keySet = new LinkedHashSet<String>() {
			{
				add("keepAlive");
				add("maxPipelinedRequests");
				add("maxUriLength");
				add("maxHeaderSize");
				add("maxEntityBodySize");
			}
		};
		keySet.addAll((Set<String>) super.keySet());
		return (K[]) keySet.toArray(new String[keySet.size()]);
	}

	public $value$ListenerHttp1Settings(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue $self) {
		ListenerHttp1Settings__init_(strand, $self);
	}
}
