/*
 * Declares the loading of the charm record for the user whose uid is passed.
 */
package com.jaldavia.service.api.room.manager;

public interface ICharmRecordCtrl {

    void loadCharmRecord(long queryUid);
}
