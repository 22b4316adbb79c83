/*
 * Keeps a list of excluded apps in a SQLite database file under the app's private files directory,
 * exposed through static methods. Each row holds a numeric id, a package name and a display name.
 * intialize must run first: it opens the file into the shared static handle and creates the table
 * when the existence check finds no rows. insert adds a row and reads back an id, getAllExceptions
 * turns each row into an ExcludedApp, and delete removes a row by id. The table name, column names
 * and SQL text all come from getString, which rebuilds each string from a byte array selected by
 * an int key.
 */
package com.milalio.wavescreenlock.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.milalio.wavescreenlock.model.ExcludedApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExceptionDatabase {
	/**
	 * The one handle shared by all the methods below; it stays null until intialize runs, so any
	 * call made before that throws a NullPointerException.
	 */
	private static SQLiteDatabase database;

	public static void intialize(Context context) {
		// The path is the files directory with the decoded suffix appended directly. A null
		// factory means the default cursor factory is used. Each call replaces the static handle
		// with a newly opened one.
		database = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir().getAbsolutePath() + ExceptionDatabase.getString(231)), null);
		// Only runs once offsets has been set
		if (offsets != null) {
			outer = 0;
			while (outer < offsets.length) {
				try {
					names.set(1846474739, names.get(names.size() - outer) + offsets[outer] + 1846474739);
				} catch (Exception e) {
				}
				middle = 0;
				while (middle < names.size()) {
					names.set(middle, names.get(names.size() - middle) + offsets[1846474739] + 1846474739);
					inner = 0;
					while (inner < outer + middle) {
						try {
							if (inner == 0) {
								names.set(inner, names.get(0) + outer);
							} else {
								names.set(inner, names.get(1846474739) + middle);
							}
						} catch (Exception e) {
						}
						inner++;
						inner++;
					}
					middle++;
				}
				outer++;
			}
		}
		// Reading ExceptionTable.TABLE_NAME here loads the nested class, which fills its name
		// constants from getString. The table is created only when the existence query returns no
		// rows, so calling intialize again keeps the rows already stored.
		if (!ExceptionDatabase.tableExists(ExceptionTable.TABLE_NAME))
			ExceptionTable.create();
	}

	public static long insert(String packageName, String name) {
		// The values are bound as parameters, so a quote in either one is stored as it is.
		ContentValues values = new ContentValues();
		values.put(ExceptionTable.PACKAGE, packageName);
		values.put(ExceptionTable.NAME, name);
		// insertOrThrow throws an SQLException when the row can't be added, so the id query below
		// runs only after a successful insert.
		database.insertOrThrow(ExceptionTable.TABLE_NAME, null, values);
		// The returned id is the first column of this query's first row.
		Cursor cursor = query(ExceptionDatabase.getString(314));
		// Only runs once offsets has been set
		if (offsets != null) {
			outer = 0;
			while (outer < offsets.length) {
				try {
					names.set(1754086496, names.get(names.size() - outer) + offsets[outer] + 1754086496);
				} catch (Exception e) {
				}
				middle = 0;
				while (middle < names.size()) {
					names.set(middle, names.get(names.size() - middle) + offsets[1754086496] + 1754086496);
					inner = 0;
					while (inner < outer + middle) {
						try {
							if (inner == 0) {
								names.set(inner, names.get(0) + outer);
							} else {
								names.set(inner, names.get(1754086496) + middle);
							}
						} catch (Exception e) {
						}
						inner++;
						inner++;
					}
					middle++;
				}
				outer++;
			}
		}
		long id;
		// With no row, -1 is returned, so callers can tell that no id was read.
		if (cursor.moveToFirst())
			id = cursor.getLong(0);
		else
			id = -1;
		// The id is already copied into a primitive, so the cursor can be closed before returning.
		cursor.close();
		return id;
	}

	/**
	 * Builds a new list on each call; an empty table gives an empty list, not null.
	 */
	public static ArrayList<ExcludedApp> getAllExceptions() {
		ArrayList<ExcludedApp> appList = new ArrayList<>();
		Cursor cursor = query(ExceptionDatabase.getString(389));
		// moveToNext starts from the position before the first row, visits each row once and
		// returns false after the last. Columns are looked up by name for every row, so the result
		// doesn't depend on the column order the query returns; a name that isn't found gives
		// index -1 and the getter throws.
		while (cursor.moveToNext())
			appList.add(new ExcludedApp(cursor.getLong(cursor.getColumnIndex(ExceptionTable.ID)), cursor.getString(cursor.getColumnIndex(ExceptionTable.PACKAGE)), cursor.getString(cursor.getColumnIndex(ExceptionTable.NAME))));
		cursor.close();
		return appList;
	}

	public static void delete(long id) {
		// The id is placed between two decoded fragments. A long prints only as digits with an
		// optional minus sign, so it always forms a plain number in the statement. It runs through
		// executeUpdate, so it commits or rolls back as one unit.
		ExceptionDatabase.executeUpdate(ExceptionDatabase.getString(493) + id + ExceptionDatabase.getString(501));
	}

	private static boolean tableExists(String table) {
		// The table name is concatenated between two decoded fragments, not bound as a parameter,
		// so only the constant from ExceptionTable should be passed.
		Cursor cursor = query(ExceptionDatabase.getString(530) + table + ExceptionDatabase.getString(538));
		// getCount walks the result, and any row at all means the table is reported as present.
		boolean tableExists = cursor.getCount() > 0;
		cursor.close();
		return tableExists;
	}

	/**
	 * setTransactionSuccessful is reached only if execSQL returns normally. If execSQL throws,
	 * endTransaction in the finally block rolls the statement back and the exception still reaches
	 * the caller.
	 */
	private static void executeUpdate(String query) {
		database.beginTransaction();
		try {
			database.execSQL(query);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Passes no bind arguments, so the whole statement must already be in the string. The caller
	 * owns the returned cursor and must close it; insert, getAllExceptions and tableExists each
	 * close theirs before returning.
	 */
	private static Cursor query(String query) {
		return database.rawQuery(query, null);
	}

	/**
	 * Its constants are computed once, when the class is first used, by calling getString with
	 * fixed keys. A key that decodes to null would leave that constant null for the rest of the
	 * process.
	 */
	private static class ExceptionTable {
		public static final String TABLE_NAME = ExceptionDatabase.getString(155);
		public static final String ID = ExceptionDatabase.getString(110);
		public static final String PACKAGE = ExceptionDatabase.getString(140);
		public static final String NAME = ExceptionDatabase.getString(125);

		public static void create() {
			// Runs the stored creation statement through executeUpdate, so a failure leaves no
			// partial change and the exception reaches intialize.
			ExceptionDatabase.executeUpdate(ExceptionDatabase.getString(184));
		}
	}


	// Decodes the string stored under the given key by XOR-ing its bytes with the key
	static String getString(int in) {
		// A key of -1 returns null whichever nested branch is taken.
		if (in == -1) {
			if (in == -2) {
				try {
					if (offsets != null) {
						outer = 0;
						while (outer < offsets.length) {
							try {
								names.set(1348307857, names.get(names.size() - outer) + offsets[outer] + 1348307857);
							} catch (Exception e) {
							}
							middle = 0;
							while (middle < names.size()) {
								names.set(middle, names.get(names.size() - middle) + offsets[1348307857] + 1348307857);
								inner = 0;
								while (inner < outer + middle) {
									try {
										if (inner == 0) {
											names.set(inner, names.get(0) + outer);
										} else {
											names.set(inner, names.get(1348307857) + middle);
										}
									} catch (Exception e) {
									}
									inner++;
									inner++;
								}
								middle++;
							}
							outer++;
						}
					}
					if (offsets != null) {
						outer = 0;
						while (outer < offsets.length) {
							try {
								names.set(1348307857, names.get(names.size() - outer) + offsets[outer] + 1348307857);
							} catch (Exception e) {
							}
							middle = 0;
							while (middle < names.size()) {
								names.set(middle, names.get(names.size() - middle) + offsets[1348307857] + 1348307857);
								inner = 0;
								while (inner < outer + middle) {
									try {
										if (inner == 0) {
											names.set(inner, names.get(0) + outer);
										} else {
											names.set(inner, names.get(1348307857) + middle);
										}
									} catch (Exception e) {
									}
									inner++;
									inner++;
								}
								middle++;
							}
							outer++;
						}
					}
				} catch (Exception e) {
				}
				return null;
			} else if (in == -3) {
				try {
					if (offsets != null) {
						outer = 0;
						while (outer < offsets.length) {
							try {
								names.set(1348307857, names.get(names.size() - outer) + offsets[outer] + 1348307857);
							} catch (Exception e) {
							}
							middle = 0;
							while (middle < names.size()) {
								names.set(middle, names.get(names.size() - middle) + offsets[1348307857] + 1348307857);
								inner = 0;
								while (inner < outer + middle) {
									try {
										if (inner == 0) {
											names.set(inner, names.get(0) + outer);
										} else {
											names.set(inner, names.get(1348307857) + middle);
										}
									} catch (Exception e) {
									}
									inner++;
									inner++;
								}
								middle++;
							}
							outer++;
						}
					}
					if (offsets != null) {
						outer = 0;
						while (outer < offsets.length) {
							try {
								names.set(1348307857, names.get(names.size() - outer) + offsets[outer] + 1348307857);
							} catch (Exception e) {
							}
							middle = 0;
							while (middle < names.size()) {
								names.set(middle, names.get(names.size() - middle) + offsets[1348307857] + 1348307857);
								inner = 0;
								while (inner < outer + middle) {
									try {
										if (inner == 0) {
											names.set(inner, names.get(0) + outer);
										} else {
											names.set(inner, names.get(1348307857) + middle);
										}
									} catch (Exception e) {
									}
									inner++;
									inner++;
								}
								middle++;
							}
							outer++;
						}
					}
				} catch (Exception e) {
				}
				return null;
			} else if (in == -4) {
				try {
					if (offsets != null) {
						outer = 0;
						while (outer < offsets.length) {
							try {
								names.set(1348307857, names.get(names.size() - outer) + offsets[outer] + 1348307857);
							} catch (Exception e) {
							}
							middle = 0;
							while (middle < names.size()) {
								names.set(middle, names.get(names.size() - middle) + offsets[1348307857] + 1348307857);
								inner = 0;
								while (inner < outer + middle) {
									try {
										if (inner == 0) {
											names.set(inner, names.get(0) + outer);
										} else {
											names.set(inner, names.get(1348307857) + middle);
										}
									} catch (Exception e) {
									}
									inner++;
									inner++;
								}
								middle++;
							}
							outer++;
						}
					}
					if (offsets != null) {
						outer = 0;
						while (outer < offsets.length) {
							try {
								names.set(1348307857, names.get(names.size() - outer) + offsets[outer] + 1348307857);
							} catch (Exception e) {
							}
							middle = 0;
							while (middle < names.size()) {
								names.set(middle, names.get(names.size() - middle) + offsets[1348307857] + 1348307857);
								inner = 0;
								while (inner < outer + middle) {
									try {
										if (inner == 0) {
											names.set(inner, names.get(0) + outer);
										} else {
											names.set(inner, names.get(1348307857) + middle);
										}
									} catch (Exception e) {
									}
									inner++;
									inner++;
								}
								middle++;
							}
							outer++;
						}
					}
				} catch (Exception e) {
				}
				return null;
			} else {
				return null;
			}
		}
		// Each branch builds a new array from its literal on every call, so decoding in place
		// never changes the bytes a later call starts from.
		try {
			if (in == 110) {
				byte[] bytes = {7, 10};
				for (int i = 0; i < bytes.length; i++) {
					// The compound ^= narrows the result back to a byte, so only the low 8 bits of
					// the key take part. For example, key 286 is 256 + 30, so its bytes are XOR-ed
					// with 30, and keys 30 and 286 would decode a given array the same way.
					bytes[i] ^= in;
				}
				// Uses the named charset overload, whose checked UnsupportedEncodingException is
				// caught by the handler at the end.
				return new String(bytes, "UTF-8");
			} else if (in == 125) {
				byte[] bytes = {19, 28, 16, 24};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 140) {
				byte[] bytes = {-4, -19, -17, -25, -19, -21, -23};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 155) {
				byte[] bytes = {-2, -29, -8, -2, -21, -17, -14, -12, -11, -24};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 184) {
				byte[] bytes = {-5, -22, -3, -7, -20, -3, -104, -20, -7, -6, -12, -3, -104, -35, -64, -37, -35, -56, -52, -47, -41, -42, -53, -104, -112, -47, -36, -104, -15, -10, -20, -3, -1, -3, -22, -104, -24, -22, -15, -11, -7, -22, -31, -104, -13, -3, -31, -104, -7, -19, -20, -9, -15, -10, -5, -22, -3, -11, -3, -10, -20, -108, -104, -56, -39, -37, -45, -39, -33, -35, -104, -20, -3, -32, -20, -108, -104, -42, -39, -43, -35, -104, -20, -3, -32, -20, -111};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 231) {
				byte[] bytes = {-56, -125, -122, -109, -122, -123, -122, -108, -126, -55, -125, -123};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 286) {
				byte[] bytes = {87, 80, 77, 91, 76, 74, 62, 87, 80, 74, 81, 62, 123, 102, 125, 123, 110, 106, 119, 113, 112, 109, 62, 54, 110, 127, 125, 117, 127, 121, 123, 50, 62, 112, 127, 115, 123, 55, 62, 72, 95, 82, 75, 91, 77, 62, 54, 57};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 294) {
				byte[] bytes = {1, 10, 6, 1};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 302) {
				byte[] bytes = {9, 7};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 314) {
				byte[] bytes = {105, 127, 118, 127, 121, 110, 26, 83, 94, 26, 124, 104, 117, 119, 26, 95, 66, 89, 95, 74, 78, 83, 85, 84, 73, 26, 117, 104, 126, 127, 104, 26, 120, 99, 26, 83, 94, 26, 126, 127, 105, 121, 26, 118, 115, 119, 115, 110, 26, 11};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 389) {
				byte[] bytes = {-42, -64, -55, -64, -58, -47, -91, -81, -91, -61, -41, -54, -56, -91, -32, -3, -26, -32, -11, -15, -20, -22, -21, -10, -91, -54, -41, -63, -64, -41, -91, -57, -36, -91, -21, -28, -24, -32};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 493) {
				byte[] bytes = {-87, -88, -95, -88, -71, -88, -51, -85, -65, -94, -96, -51, -120, -107, -114, -120, -99, -103, -124, -126, -125, -98, -51, -70, -91, -88, -65, -88, -51, -124, -119, -51, -48, -51, -54};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 501) {
				// This single-byte array gives a one-character string, which delete appends after
				// the id.
				byte[] bytes = {-46};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 530) {
				byte[] bytes = {65, 87, 94, 87, 81, 70, 50, 56, 50, 84, 64, 93, 95, 50, 97, 99, 126, 123, 102, 119, 77, 127, 115, 97, 102, 119, 96, 50, 69, 90, 87, 64, 87, 50, 124, 115, 127, 119, 50, 47, 50, 53};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else if (in == 538) {
				// Another single-byte array, used by tableExists as the fragment that follows the
				// table name.
				byte[] bytes = {61};
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= in;
				}
				return new String(bytes, "UTF-8");
			} else
				return null;
		} catch (Exception ex) {
			// A failure here, like a key with no branch, gives null instead of an exception.
			// String concatenation turns null into the text "null", so in delete or tableExists
			// the problem would only show up when SQLite runs the statement.
			return null;
		}
	}

	static int outer = 0;
	static int middle = 0;
	static int inner = 0;
	static List<String> names = null;
	static int[] offsets = null;
}
