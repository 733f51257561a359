/*
 * Each record holds a key and its value, written as two writeUTF strings. FindRecord scans every
 * record and compares its first string with the key. ReadData skips that key and reads the value,
 * and returns aDefault when the key is missing or any step throws. WriteData replaces the record
 * found for the key or adds a new one, so each key keeps a single record. Each call opens the
 * store, creating it if needed, and closes it again. For example, WriteData("locals", "5")
 * followed by ReadData("locals", "0") gives "5".
 */
package com.selbelor.utilities.tools;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Keeps strings by key in the record store named at start, one record a key, so they outlive a
 * restart.
 */
public class FileHandler
{
	public static String ReadData(String aKey, String aDefault)
	{
		String value = aDefault;
		try
		{
			RecordStore store = RecordStore.openRecordStore(MMITMainMidlet.mStoreName, true);
			int id = FindRecord(store, aKey);
			// Record ids start at 1, so the 0 that FindRecord returns can only mean the key was
			// not found.
			if (id > 0)
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
				// Reads past the stored key to reach the value that follows it.
				in.readUTF();
				value = in.readUTF();
			}
			store.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("ReadData " + aKey + ": " + e);
		}
		return value;
	}

	public static void WriteData(String aKey, String aValue)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeUTF(aKey);
			out.writeUTF(aValue);
			byte[] record = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(MMITMainMidlet.mStoreName, true);
			int id = FindRecord(store, aKey);
			if (id > 0)
			{
				store.setRecord(id, record, 0, record.length);
			}
			else
			{
				store.addRecord(record, 0, record.length);
			}
			store.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("WriteData " + aKey + ": " + e);
		}
	}

	/**
	 * The id of the record that holds aKey, or 0 when there is none.
	 */
	private static int FindRecord(RecordStore aStore, String aKey) throws Exception
	{
		// No filter or comparator is given, so the order is undefined, and the first matching
		// record is the one used.
		RecordEnumeration records = aStore.enumerateRecords(null, null, false);
		while (records.hasNextElement())
		{
			int id = records.nextRecordId();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(aStore.getRecord(id)));
			if (aKey.equals(in.readUTF()))
			{
				// Releases the enumeration before returning early. The same release is made after
				// a full scan.
				records.destroy();
				return id;
			}
		}
		records.destroy();
		return 0;
	}
}
