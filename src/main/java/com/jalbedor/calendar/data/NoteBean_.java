/*
 * Generated ObjectBox metadata for NoteBean. It names the entity and lists its nine properties
 * with index, model id and Java type. It also hands out the cursor factory and id getter the store
 * uses. NoteBeanCursor reads its property ids from here, and ids 1 to 9 match those in
 * MyObjectBox's model.
 */
package com.jalbedor.calendar.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * ObjectBox generated metadata for entity "NoteBean".
 */
public final class NoteBean_ implements EntityInfo<NoteBean> {

public static final int __ENTITY_ID = 1;
public static final String __ENTITY_NAME = "NoteBean";
public static final String __DB_NAME = "NoteBean";

public static final Class<NoteBean> __ENTITY_CLASS = NoteBean.class;

public static final CursorFactory<NoteBean> __CURSOR_FACTORY = new NoteBeanCursor.Factory();
static final NoteBeanIdGetter __ID_GETTER = new NoteBeanIdGetter();
/**
 * Must stay above the property fields, since each Property constructor receives it.
 */
public static final NoteBean_ __INSTANCE = new NoteBean_();

/**
 * Only this property is flagged true as the entity's id; the two numbers are its index in
 * __ALL_PROPERTIES and its model property id.
 */
public static final Property<NoteBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final Property<NoteBean> date = new Property<>(__INSTANCE, 1, 2, Date.class, "date");

public static final Property<NoteBean> msg = new Property<>(__INSTANCE, 2, 3, String.class, "msg");

public static final Property<NoteBean> isAlert = new Property<>(__INSTANCE, 3, 4, boolean.class, "isAlert");

public static final Property<NoteBean> str1 = new Property<>(__INSTANCE, 4, 5, String.class, "str1");

public static final Property<NoteBean> str2 = new Property<>(__INSTANCE, 5, 6, String.class, "str2");

public static final Property<NoteBean> in1 = new Property<>(__INSTANCE, 6, 7, int.class, "in1");

public static final Property<NoteBean> in2 = new Property<>(__INSTANCE, 7, 8, int.class, "in2");

public static final Property<NoteBean> alertId = new Property<>(__INSTANCE, 8, 9, long.class, "alertId");

/**
 * Array order follows each property's index, 0 through 8.
 */
@SuppressWarnings("unchecked")
public static final Property<NoteBean>[] __ALL_PROPERTIES = new Property[]{
    id,
    date,
    msg,
    isAlert,
    str1,
    str2,
    in1,
    in2,
    alertId
};

public static final Property<NoteBean> __ID_PROPERTY = id;

@Override
public Class<NoteBean> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Override
public Property<NoteBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<NoteBean> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public IdGetter<NoteBean> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<NoteBean> getCursorFactory() {
    return __CURSOR_FACTORY;
}

/**
 * Reads the id through getId; NoteBeanCursor uses this getter for its own getId.
 */
static final class NoteBeanIdGetter implements IdGetter<NoteBean> {
    @Override
    public long getId(NoteBean object) {
        return object.getId();
    }
}

}
