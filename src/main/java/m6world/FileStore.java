package m6world;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Persists objects with Java serialization into app-private files named by id, so stored values
 * must stay Serializable and class-compatible across releases.
 */
public class FileStore {
	
	Context ctx;

	public FileStore(Context ctx) {
		this.ctx=ctx;
	}

	public synchronized void write(String id,Object items) {
		try {
			// MODE_PRIVATE replaces the whole file on each write, so a save always stores a
			// complete object.
			ObjectOutputStream oos=new ObjectOutputStream(ctx.openFileOutput(id, Context.MODE_PRIVATE));
			oos.writeObject(items);
			oos.close();
			}
		catch(Exception e) {
			System.err.println(e);
			}
		}

	/**
	 * Returns null when the file is missing or unreadable, and callers must handle that.
	 */
	public Object read(String id) {
		Object o =null;
		try {
			ObjectInputStream ois=new ObjectInputStream(ctx.openFileInput(id));
			o=ois.readObject();
			ois.close();
			}
		catch(Exception e) {
			System.err.println(e);
			}
		return o;

		}
	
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
		HashMap<Integer,Boolean> h=new HashMap<Integer,Boolean>();
		return h;
	}

	/**
	 * Read-modify-write of the whole map; a failed read starts an empty map, which this write then
	 * saves over the old entries.
	 */
	public 	void writeSolved(int x) {
		System.out.println("write soved "+x);
		HashMap<Integer, Boolean> h=readSolved();
		h.put(x,true);
		System.out.println(h);
		write("SOLVED_PUZZLES",h);
	}
}
