/*
 * Stand-in for the publisher's billing SDK, which no registry serves. It keeps the launch count
 * of the trial in a RecordStore. Purchase is a billing service that is not rebuilt here: once the
 * trial's launches are spent it answers unpaid, always.
 */
package com.sincetimes.billing.midp;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class TrialOnLaunches {
    /** Launches the trial allows. */
    private static final int TRIAL_LAUNCHES = 5;

    /**
     * Counts this launch while the trial has launches left and returns true; after that the
     * purchase is unpaid and it returns false.
     */
    public static boolean checkOnLaunchesBilling(MIDlet midlet) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("trial", true);
            int launches = 0;
            if (store.getNumRecords() > 0) {
                launches = store.getRecord(1)[0];
            }
            if (launches >= TRIAL_LAUNCHES) {
                return false;
            }
            byte[] count = new byte[]{(byte) (launches + 1)};
            if (store.getNumRecords() > 0) {
                store.setRecord(1, count, 0, 1);
            } else {
                store.addRecord(count, 0, 1);
            }
            return true;
        } catch (Exception e) {
            // A store that cannot be read is not a paid licence.
            e.printStackTrace();
            return false;
        } finally {
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
    }
}
