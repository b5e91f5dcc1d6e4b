/*
 * Keeps three OCSP stapling listener settings, one boolean and two longs, in Java fields while
 * presenting them as keys of a Ballerina map. Lookups, writes, removals and listings check for
 * those names first and pass any other key to the parent map. The init routine stores false, 0 and
 * 0 as defaults and follows the same cancel, resume and frame-saving pattern on the strand as the
 * HTTP/1 settings initialiser.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ListenerOcspStapling<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
	/**
	 * Set by a direct (boolean) cast in putValue, so a non-Boolean value throws ClassCastException
	 * and null throws NullPointerException while unboxing.
	 */
	boolean enable;
	long cacheSize;
	long cacheValidityPeriod;

	/**
	 * Throws a cancelled-future error if the strand was cancelled. Otherwise it pops a saved frame
	 * when resumeIndex is positive and writes the three defaults in state 0. For any state outside
	 * 0 to 3, it pushes its locals into a new frame before returning.
	 */
	public static Object ListenerOcspStapling__init_(Strand ctx, MapValue cthis) {
		if(ctx.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		// Temporaries kept in the frame while the strand is suspended
		boolean temp2 = false;
		String temp4 = null;
		long temp5 = 0L;
		String temp7 = null;
		long temp8 = 0L;
		String temp10 = null;
		Object result = null;
		int state = 0;
		if (ctx.resumeIndex > 0) {
			ListenerOcspStapling__init_Frame frame = (ListenerOcspStapling__init_Frame) ctx.frames[--ctx.resumeIndex];
			result = frame._1;
			cthis = frame.$__self;
			temp2 = frame._2;
			temp4 = frame._4;
			temp5 = frame._5;
			temp7 = frame._7;
			temp8 = frame._8;
			temp10 = frame._10;
			state = frame.state;
		}
		switch (state) {
		case 0:
			// Init Default Values
			MapUtils.handleMapStore(cthis, "enable", false);
			MapUtils.handleMapStore(cthis, "cacheSize", 0l);
			MapUtils.handleMapStore(cthis, "cacheValidityPeriod", 0l);
			result = null;
			// falls through
		case 1:
		case 2:
		case 3:
			break;
		default:
			// The frame records the state as well as the locals, so the next call with a positive
			// resumeIndex resumes at the same case.
			ListenerOcspStapling__init_Frame frame = new ListenerOcspStapling__init_Frame();
			frame._1 = result;
			frame.$__self = cthis;
			frame._2 = temp2;
			frame._4 = temp4;
			frame._5 = temp5;
			frame._7 = temp7;
			frame._8 = temp8;
			frame._10 = temp10;
			frame.state = state;
			ctx.frames[ctx.resumeIndex++] = frame;
			return result;
		}
		return result;
	}

	@Override
	@SuppressWarnings("unchecked")
	public V get(Object key) {
		// Fields are boxed on each read, so callers get Boolean or Long values; for example,
		// get("cacheSize") returns Long 0 while the field holds 0.
		switch ((String) key) {
		case "enable":
			return (V) Boolean.valueOf(this.enable);
		case "cacheValidityPeriod":
			return (V) Long.valueOf(this.cacheValidityPeriod);
		case "cacheSize":
			return (V) Long.valueOf(this.cacheSize);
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
		case "enable":
			// The old primitive is boxed before it is overwritten, so it can be returned like a
			// Map.put result.
			Boolean oldBooleanValue = this.enable;
			this.enable = (boolean) fieldValue;
			return (V) oldBooleanValue;
		case "cacheValidityPeriod":
			Long oldIntValue = this.cacheValidityPeriod;
			this.cacheValidityPeriod =  TypeChecker.anyToInt(fieldValue);
			return (V) oldIntValue;
		case "cacheSize":
			oldIntValue = this.cacheSize;
			this.cacheSize =  TypeChecker.anyToInt(fieldValue);
			return (V) oldIntValue;
		default:
			break;
		}
		return super.putValue(key, value);
	}

	@Override
	public Set<Entry<K,V>> entrySet() {
		// Entry order is enable, cacheSize, cacheValidityPeriod, then the parent's entries. These
		// entries are copies, not live views of the fields.
		LinkedHashSet<Entry<K,V>> entries =  new LinkedHashSet<Entry<K,V>>() {
	        {
	            add(new SimpleEntry<K,V>((K) "enable", (V) Boolean.valueOf(enable)));
	            add(new SimpleEntry<K,V>((K) "cacheSize", (V) Long.valueOf(cacheSize)));
	            add(new SimpleEntry<K,V>((K) "cacheValidityPeriod", (V) Long.valueOf(cacheValidityPeriod)));
	        }
	    };
		entries.addAll(super.entrySet());
		return entries;
	}

	@Override
	public boolean containsKey(Object key) {
		switch ((String) key) {
		case "enable":
			return true;
		case "cacheValidityPeriod":
			return true;
		case "cacheSize":
			return true;
		default:
			break;
		}
		return super.containsKey(key);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<V> values() {
		ArrayList<V> modifiedVal =  new ArrayList<V>() {
			{
				add((V) Boolean.valueOf(enable));
				add((V) Long.valueOf(cacheSize));
				add((V) Long.valueOf(cacheValidityPeriod));
			}
		};
		modifiedVal.addAll(super.values());
		return modifiedVal;
	}


	@Override
	public int size() {
		// Adds 3 for the fixed fields, which putValue never passes to the parent map.
		return super.size() + 3;
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object key) {
		String fieldName = (String) key;
		// Checked before the fixed-key test, so it applies to every key.
		validateFreezeStatus();
		switch (fieldName) {
		case "enable":
			throw new UnsupportedOperationException();
		case "cacheValidityPeriod":
			throw new UnsupportedOperationException();
		case "cacheSize":
			throw new UnsupportedOperationException();
		default:
			break;
		}
		return super.remove(key);
	}

	@Override
	@SuppressWarnings("unchecked")
	public K[] getKeys() {
		Set<String> keySet = new LinkedHashSet<String>() {
	        {
	            add("enable");
	            add("cacheSize");
	            add("cacheValidityPeriod");
	        }
	    };
		// Parent keys follow the three fixed names, and the set keeps insertion order while
		// dropping duplicates.
		keySet.addAll((Set<String>) super.keySet());
		return (K[]) keySet.toArray(new String[keySet.size()]);
	}

	public $value$ListenerOcspStapling(BType type) {
		super(type);
	}

	public static void $init(Strand strand, MapValue $self) {
		ListenerOcspStapling__init_(strand, $self);
	}
}
