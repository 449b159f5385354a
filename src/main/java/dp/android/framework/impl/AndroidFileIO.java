/*
 * Opens streams on files in the app's private internal storage, by plain file name. The caller
 * must close each stream. MODE_PRIVATE replaces what an existing file held, and reading a missing
 * file throws FileNotFoundException.
 */
package dp.android.framework.impl;

import android.content.Context;

import dp.android.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the game's files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	public OutputStream writeFile(String fileName) throws IOException {
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
