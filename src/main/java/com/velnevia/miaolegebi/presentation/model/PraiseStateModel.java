/*
 * Mutable, non-Serializable snapshot of the praise state for one object id: a praised flag and a
 * praise count, each set independently.
 */
package com.velnevia.miaolegebi.presentation.model;

public class PraiseStateModel {
    private long objId;
    private boolean praised;
    private long praiseCount;

    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }
}
