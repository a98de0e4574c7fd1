/*
 * Saves and loads Java-serialized objects in app-private files named by an id, and keeps a record
 * of solved puzzles on top of that. write serializes to a temporary file and then renames it over
 * the target. read deserializes and yields null on any failure. readSolved and writeSolved always
 * load and rewrite the whole map under the key SOLVED_PUZZLES.
 */
package m6world;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class FileStore {
	
	Context ctx;

	public FileStore(Context ctx) {
		this.ctx=ctx;
	}

	public synchronized void write(String id,Object items) {
		// The object goes to a temporary file that replaces the stored one only once it is
		// complete, so a failed save leaves the last complete object in place.
		try (FileOutputStream fos=ctx.openFileOutput(id+".tmp", Context.MODE_PRIVATE);
				ObjectOutputStream oos=new ObjectOutputStream(fos)) {
			oos.writeObject(items);
			// Closing here flushes the stream before the rename, so the file that gets renamed is
			// complete.
			oos.close();
			ctx.getFileStreamPath(id+".tmp").renameTo(ctx.getFileStreamPath(id));
			}
		catch(Exception e) {
			System.err.println(e);
			}
		}

	/**
	 * Returns null if the file is missing or the content can't be deserialized, and logs the
	 * cause.
	 */
	public Object read(String id) {
		Object o =null;
		try (FileInputStream fis=ctx.openFileInput(id);
				ObjectInputStream ois=new ObjectInputStream(fis)) {
			o=ois.readObject();
			}
		catch(Exception e) {
			System.err.println(e);
			}
		return o;

		}
	
	/**
	 * Falls back to a new empty map when nothing is stored or the stored object isn't a map.
	 */
	public HashMap<Integer,Boolean> readSolved() {
		try {
			HashMap<Integer,Boolean> h=(HashMap<Integer, Boolean>) read("SOLVED_PUZZLES");
			if(h!=null) {
				return h;
			} else {
				System.out.println("readSolved null");
			}
		} catch (Exception e) {
		}
		return new HashMap<Integer,Boolean>();
	}

	public 	void writeSolved(int x) {
		System.out.println("write soved "+x);
		// Reads the current map, marks x as solved and saves the whole map again, so earlier
		// entries are kept.
		HashMap<Integer, Boolean> h=readSolved();
		h.put(x,true);
		System.out.println(h);
		write("SOLVED_PUZZLES",h);
	}
}
