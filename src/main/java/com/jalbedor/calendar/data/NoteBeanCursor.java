/*
 * ObjectBox cursor that writes NoteBean objects. The factory creates one cursor per transaction,
 * and the property ids come from the NoteBean_ metadata. put flattens an entity into a single
 * collect313311 call and stores the returned id back on the entity.
 */
package com.jalbedor.calendar.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "NoteBean".
 */
public final class NoteBeanCursor extends Cursor<NoteBean> {
    static final class Factory implements CursorFactory<NoteBean> {
        @Override
        public Cursor<NoteBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoteBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final NoteBean_.NoteBeanIdGetter ID_GETTER = NoteBean_.__ID_GETTER;


    /**
     * Property ids are read once from NoteBean_ so put can tag each value with its property.
     */
    private final static int __ID_date = NoteBean_.date.id;
    private final static int __ID_msg = NoteBean_.msg.id;
    private final static int __ID_isAlert = NoteBean_.isAlert.id;
    private final static int __ID_str1 = NoteBean_.str1.id;
    private final static int __ID_str2 = NoteBean_.str2.id;
    private final static int __ID_in1 = NoteBean_.in1.id;
    private final static int __ID_in2 = NoteBean_.in2.id;
    private final static int __ID_alertId = NoteBean_.alertId.id;

    public NoteBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoteBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NoteBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database. Returns the ID of the object in the database.
     */
    @Override
    public final long put(NoteBean entity) {
        String msg = entity.getMsg();
        // A null field gets property id 0 in place of its real id, so that value is not written.
        int __id3 = msg != null ? __ID_msg : 0;
        String str1 = entity.getStr1();
        int __id5 = str1 != null ? __ID_str1 : 0;
        String str2 = entity.getStr2();
        int __id6 = str2 != null ? __ID_str2 : 0;
        Date date = entity.getDate();
        int __id2 = date != null ? __ID_date : 0;

        // The date is passed as epoch milliseconds and isAlert as 1 or 0; the trailing zero pairs
        // fill unused slots.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id3, msg, __id5, str1, __id6, str2, 0, null, __ID_alertId, entity.getAlertId(), __id2, __id2 != 0 ? date.getTime() : 0, __ID_in1, entity.getIn1(), __ID_in2, entity.getIn2(), __ID_isAlert, entity.isAlert() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // Writing the id back means a new note with id 0 leaves with its assigned id, so a later
        // put of the same object updates it instead of adding a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
