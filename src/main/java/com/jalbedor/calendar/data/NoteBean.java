package com.jalbedor.calendar.data;

import java.io.Serializable;
import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One calendar note, stored by ObjectBox (model in MyObjectBox; the native code reads and writes
 * these fields by name). alertId is the system-calendar event id of its reminder, 0 when none.
 * str1, str2, in1 and in2 are spare columns.
 */
@Entity
public class NoteBean implements Serializable {
    @Id
    long id;
    Date date;
    String msg;
    boolean isAlert;
    String str1;
    String str2;
    int in1;
    int in2;
    long alertId;

    public NoteBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public void setAlert(boolean alert) {
        isAlert = alert;
    }

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public int getIn1() {
        return in1;
    }

    public int getIn2() {
        return in2;
    }

    public long getAlertId() {
        return alertId;
    }

    public void setAlertId(long alertId) {
        this.alertId = alertId;
    }
}
