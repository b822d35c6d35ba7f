/*
 * Saves and restores the game position as one record of ten ints in the record store named by
 * STORE_NAME. save serialises the GameResources fields into a byte array and writes it as record
 * 1, and load reads them back in the same order. Both open the store, creating it if absent, and
 * close it in finally through close.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/** Keeps one saved game in a record store: the values a game resumes from. */
public final class SaveStore
{
    /** Name of the record store. */
    private static final String STORE_NAME = "save";

    /** Writes the saved game, or overwrites the one before. */
    public final void save()
    {
        RecordStore store = null;
        try
        {
            // The fields go out as 4-byte big-endian ints, 40 bytes in all; load must read them in
            // exactly this order, since the record carries no field names.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(GameResources.location);
            out.writeInt(GameResources.playerWindowY);
            out.writeInt(GameResources.playerWindowX);
            out.writeInt(GameResources.playerMapY);
            out.writeInt(GameResources.playerMapX);
            out.writeInt(GameResources.clueCount);
            out.writeInt(GameResources.storyFrame);
            out.writeInt(GameResources.openLocations);
            out.writeInt(GameResources.score);
            out.writeInt(GameResources.progress);
            byte[] data = bytes.toByteArray();
            store = RecordStore.openRecordStore(STORE_NAME, true);
            // The first record added to a store gets ID 1, so once a save exists each later save
            // replaces that record instead of adding a second.
            if (store.getNumRecords() > 0)
            {
                store.setRecord(1, data, 0, data.length);
            }
            else
            {
                store.addRecord(data, 0, data.length);
            }
        }
        catch (Exception e)
        {
            // A failure is only printed; save returns normally either way.
            e.printStackTrace();
        }
        finally
        {
            close(store);
        }
    }

    /**
     * Reads the saved game back.
     *
     * @return false when nothing was saved
     */
    public final boolean load()
    {
        RecordStore store = null;
        try
        {
            // Opening with create set means a first load makes an empty store and then reports
            // false.
            store = RecordStore.openRecordStore(STORE_NAME, true);
            if (store.getNumRecords() == 0)
            {
                return false;
            }
            // A record shorter than 40 bytes ends in an EOFException partway, after the fields
            // read before it have already been assigned.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
            GameResources.location = in.readInt();
            GameResources.playerWindowY = in.readInt();
            GameResources.playerWindowX = in.readInt();
            GameResources.playerMapY = in.readInt();
            GameResources.playerMapX = in.readInt();
            GameResources.clueCount = in.readInt();
            GameResources.storyFrame = in.readInt();
            GameResources.openLocations = in.readInt();
            GameResources.score = in.readInt();
            GameResources.progress = in.readInt();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            close(store);
        }
    }

    /** Closes the store, if it was opened. */
    private static void close(RecordStore store)
    {
        if (store != null)
        {
            try
            {
                // Errors on close are ignored so they cannot replace the result or exception of
                // save or load.
                store.closeRecordStore();
            }
            catch (Exception e)
            {
            }
        }
    }
}
