// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.callback;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Delivers the response body converted to T by the serializator. T is read from the subclass's
 * type argument (e.g. {@code new GenericsCallback<Foo>(s) {...}} gives Foo.class); for a
 * parameterised argument such as {@code List<Foo>} its raw class is used. When T is String the
 * body is passed through unchanged.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    protected final IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        String string = body == null ? "" : body.string();
        Class<?> entityClass = resolveTypeArgument();
        if (entityClass == String.class) {
            return (T) string;
        }
        return (T) mGenericsSerializator.transform(string, entityClass);
    }

    /** The class given for T by the nearest subclass that names it. */
    private Class<?> resolveTypeArgument() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != GenericsCallback.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            throw new IllegalStateException("Not a GenericsCallback subclass");
        }
        Type superType = cls.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "GenericsCallback must be subclassed with a type argument, e.g. new GenericsCallback<Foo>(s) {...}");
        }
        Class<?> raw = rawClass(((ParameterizedType) superType).getActualTypeArguments()[0]);
        if (raw == null) {
            throw new IllegalStateException("Cannot resolve the type argument of " + getClass());
        }
        return raw;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class<?> component = rawClass(((GenericArrayType) type).getGenericComponentType());
            return component == null ? null : java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        return null;
    }
}
