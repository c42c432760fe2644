package jsontype;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures T: subclass it anonymously, as new TypeReference<List<X>>(){}. */
public abstract class TypeReference<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
