package SuperSet;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one text value per name, each in a record store of that name.
 */
public final class Storage {

	/**
	 * Returns the text stored under name, or "" when there is none.
	 */
	public static String read(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				if (store.getNumRecords() > 0) {
					byte[] data = store.getRecord(1);
					if (data != null) {
						return new String(data);
					}
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception ex) {
			System.out.println("Exception in Storage read=" + ex);
		}
		return "";
	}

	/**
	 * Replaces the text stored under name, so the store keeps a single record.
	 */
	public static void write(String name, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				byte[] data = value.getBytes();
				if (store.getNumRecords() > 0) {
					store.setRecord(1, data, 0, data.length);
				} else {
					store.addRecord(data, 0, data.length);
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception ex) {
			System.out.println("Exception in Storage write=" + ex);
		}
	}
}
