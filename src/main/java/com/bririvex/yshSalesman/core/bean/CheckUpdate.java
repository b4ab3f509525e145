/*
 * Plain holder for an app update record: version id and name, release notes, download URL, two
 * numeric timestamps and a display string, and integer type and force values, each with a getter
 * and setter and no other logic.
 */
package com.bririvex.yshSalesman.core.bean;

public class CheckUpdate {
   private long updateTime;
   private String addTimeStr;
   private String versionId;
   private String versionName;
   private String details;
   private String downloadUrl;
   /**
    * addTime and addTimeStr are stored separately; setting one never updates the other.
    */
   private long addTime;
   /**
    * type and force are raw ints; this class gives their values no meaning, so callers must
    * interpret them.
    */
   private int type;
   private int force;

    public long getAddTime() {
        return addTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }


    public String getAddTimeStr() {
        return addTimeStr;
    }

    public int getForce() {
        return force;
    }

    public int getType() {
        return type;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }


    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForce(int force) {
        this.force = force;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }
}
