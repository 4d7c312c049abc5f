/*
 * Groups four UploadLogEntity values. All fields are public, so they can be read or written
 * without the accessors. Because constructors are declared, there is no no-argument constructor,
 * and every instance comes from one of the two shown.
 */
package com.pelmevex.app27848.entity;

public class UploadLogGroup {

    public UploadLogEntity erorLog;
    public UploadLogEntity loginLog;
    public UploadLogEntity httpLog;
    /**
     * Unlike the other three fields, zipLog has no getter or setter; only the four-argument
     * constructor or direct field access sets it.
     */
    public UploadLogEntity zipLog;

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
        this.zipLog = zipLog;
    }

    /**
     * Leaves zipLog null, so any reader of zipLog after this constructor gets null.
     */
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
    }
}
