// Stand-in for the language runtime: run-time type membership, casts, conversions and equality.
package org.ballerinalang.jvm;

import java.util.Map;
import java.util.Objects;

import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.TableValue;

public class TypeChecker {

    /**
     * Unlike the runtime's checkCast, which converts between numeric types, this lets through only
     * a value already of the target type, so casting the int 5 to float throws a TypeCastError
     * instead of giving 5.0.
     */
    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value instanceof Integer ? Long.valueOf((Integer) value) : value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError",
                "incompatible types: '" + getTypeName(value) + "' cannot be cast to '" + type + "'");
    }

    public static boolean checkIsType(Object value, BType type) {
        if (type == BTypes.typeAny) {
            return value != null && !(value instanceof ErrorValue);
        } else if (type == BTypes.typeAnydata) {
            return value != null && !(value instanceof ErrorValue) && !(value instanceof ObjectValue)
                    && !(value instanceof HandleValue) && !(value instanceof FPValue);
        } else if (type == BTypes.typeNull) {
            return value == null;
        } else if (type == BTypes.typeString) {
            return value instanceof String;
        } else if (type == BTypes.typeInt) {
            return value instanceof Long || value instanceof Integer;
        } else if (type == BTypes.typeByte) {
            return (value instanceof Long || value instanceof Integer)
                    && ((Number) value).longValue() >= 0 && ((Number) value).longValue() <= 255;
        } else if (type == BTypes.typeFloat) {
            return value instanceof Double;
        } else if (type == BTypes.typeBoolean) {
            return value instanceof Boolean;
        } else if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        } else if (type == BTypes.typeHandle) {
            return value instanceof HandleValue;
        } else if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof BFiniteType) {
            for (Object member : ((BFiniteType) type).getValueSpace()) {
                if (isEqual(member, value)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof BArrayType) {
            if (!(value instanceof ArrayValue)) {
                return false;
            }
            ArrayValue array = (ArrayValue) value;
            BType elementType = ((BArrayType) type).getElementType();
            // The runtime tests an array by its own element type, but here a mismatched element
            // type still passes when every current member fits, so an any[] now holding only ints
            // counts as an int[].
            if (array.getElementType() == elementType) {
                return true;
            }
            for (int i = 0; i < array.size(); i++) {
                if (!checkIsType(array.get(i), elementType)) {
                    return false;
                }
            }
            return true;
        } else if (type instanceof BMapType) {
            if (!(value instanceof MapValue)) {
                return false;
            }
            BType constraint = ((BMapType) type).getConstrainedType();
            if (constraint == BTypes.typeAny && !(((MapValue) value).getType() instanceof BMapType)) {
                return true;
            }
            for (Object entry : ((MapValue<?, ?>) value).values()) {
                if (!checkIsType(entry, constraint)) {
                    return false;
                }
            }
            return true;
        } else if (type instanceof BRecordType) {
            // Records match here only by the identical type object, and errors below likewise,
            // while the runtime compares them structurally.
            return value instanceof MapValue && ((MapValue) value).getType() == type;
        } else if (type instanceof BErrorType) {
            return value instanceof ErrorValue && ((ErrorValue) value).getType() == type;
        } else if (type instanceof BTableType) {
            return value instanceof TableValue && ((BTableType) ((TableValue) value).getType()).getConstrainedType()
                    == ((BTableType) type).getConstrainedType();
        } else if (type instanceof BObjectType) {
            if (!(value instanceof ObjectValue)) {
                return false;
            }
            BType valueType = ((ObjectValue) value).getType();
            if (valueType == type) {
                return true;
            }
            // Only method names are compared here; the runtime also compares field types and
            // function signatures.
            if (!((BObjectType) type).isAbstract() || !(valueType instanceof BObjectType)) {
                return false;
            }
            for (AttachedFunction function : ((BObjectType) type).getAttachedFunctions()) {
                if (((BObjectType) valueType).getAttachedFunction(function.funcName) == null) {
                    return false;
                }
            }
            return true;
        } else if (type instanceof BFunctionType) {
            // Any function value passes, whatever its parameter and return types, which the
            // runtime would check.
            return value instanceof FPValue;
        }
        return false;
    }

    private static String getTypeName(Object value) {
        if (value == null) {
            return "()";
        } else if (value instanceof RefValue) {
            return String.valueOf(((RefValue) value).getType());
        } else if (value instanceof Long || value instanceof Integer) {
            return "int";
        } else if (value instanceof Double) {
            return "float";
        } else if (value instanceof Boolean) {
            return "boolean";
        } else if (value instanceof String) {
            return "string";
        }
        return value.getClass().getName();
    }

    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw BallerinaErrors.createError("{ballerina}NumberConversionError",
                "'" + getTypeName(value) + "' cannot be converted to 'int'");
    }

    public static double anyToFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw BallerinaErrors.createError("{ballerina}NumberConversionError",
                "'" + getTypeName(value) + "' cannot be converted to 'float'");
    }

    public static boolean anyToJBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError",
                "'" + getTypeName(value) + "' cannot be converted to 'boolean'");
    }

    public static boolean isEqual(Object lhs, Object rhs) {
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        if (lhs instanceof Number && rhs instanceof Number) {
            if ((lhs instanceof Double) != (rhs instanceof Double)) {
                return false;
            }
            return lhs instanceof Double ? lhs.equals(rhs) : ((Number) lhs).longValue() == ((Number) rhs).longValue();
        }
        if (lhs instanceof ArrayValue && rhs instanceof ArrayValue) {
            ArrayValue left = (ArrayValue) lhs;
            ArrayValue right = (ArrayValue) rhs;
            if (left.size() != right.size()) {
                return false;
            }
            for (int i = 0; i < left.size(); i++) {
                if (!isEqual(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (lhs instanceof MapValue && rhs instanceof MapValue) {
            Map<?, ?> left = (Map<?, ?>) lhs;
            Map<?, ?> right = (Map<?, ?>) rhs;
            if (left.size() != right.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : left.entrySet()) {
                if (!right.containsKey(entry.getKey()) || !isEqual(entry.getValue(), right.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.equals(lhs, rhs);
    }
}
