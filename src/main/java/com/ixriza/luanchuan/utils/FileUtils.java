/*
 * File helpers rooted in an AHDownload folder on shared external storage. getRootFileDirectory
 * creates that root when storage is mounted, and createFileDirectory makes a named subfolder under
 * it. createFile returns a File handle in that subfolder without creating the file on disk. Each
 * of these three returns null when storage is not mounted. The class also copies an input stream
 * to a file, computes a file's hex MD5, and picks an app-specific files directory.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * 用于文件操作的工具类
 */
public class FileUtils {
	protected static final String TAG = "FileUtils";

	public static boolean getExternalStorageState() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static String getRootFileDirectory() {
		String fileRootPath = null;
		if (getExternalStorageState()) {
			String rootPath = Environment.getExternalStorageDirectory().getPath();
			File rootDir = new File(rootPath + "/" + "AHDownload");
			// mkdirs runs on every call, and its false result when the folder already exists is
			// ignored.
			rootDir.mkdirs();
			fileRootPath = rootDir.getAbsolutePath();
		}
		return fileRootPath;
	}

	public static String createFileDirectory(String DirName) {
		String FileDirPath = null;
		String rootFileDirPath = getRootFileDirectory();
		if (rootFileDirPath != null) {
			String fileDirName = rootFileDirPath + "/" + DirName;
			File fileDir = new File(fileDirName);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			FileDirPath = fileDir.getAbsolutePath();

		}
		return FileDirPath;
	}

	/**
	 * Example: createFile("AHDownload", "a.jpg") resolves to <external
	 * root>/AHDownload/AHDownload/a.jpg, because the root folder is already named AHDownload.
	 */
	public static File createFile(String dirName, String fileName) throws IOException {
		File file = null;
		String dirPath = createFileDirectory(dirName);
		if (dirPath != null) {
			file = new File(dirPath, fileName);
		}
		return file;
	}

	public File write2SDFromInput(String path, String fileName, InputStream input) {
		File file = null;
		OutputStream output = null;
		try {
			// path and fileName are joined with no separator, so path must end with one.
			file = new File(path + fileName);
			if (file.exists()) {
				file.delete();
			}
			byte[] buffer = new byte[1024];
			int len = 0;
			output = new FileOutputStream(file);
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			// The caller's input stream is closed here, so it cannot be reused. The finally block
			// closes both streams again so they are released even when copying throws.
			input.close();
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(output);
			closeQuietly(input);
		}
		// If copying fails, the partly written File is still returned, not null.
		return file;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}




	/**
	 * 计算文件的MD5值
	 * @param file
	 * @return
	 */
	public static String md5(File file) {
		String value = "";
		FileInputStream in = null;
		if (file == null || !file.isFile() || !file.exists()) {
			// Returns "" for null, missing or non-regular files, and value also stays "" when
			// reading throws.
			return value;
		}
		byte[] buffer = new byte[8192];
		int len;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}

			for (byte b : digest.digest()) {
				// Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
				// gives "ff" rather than "ffffffff". One-digit results get a leading 0 (10 becomes
				// "0a"), which keeps the digest at 32 hex characters.
				int temp = b & 0xff;
				String hexStr = Integer.toHexString(temp);
				if (hexStr.length() == 1) {
					hexStr = "0" + hexStr;
				}
				value += hexStr;

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}





	/**
	 * 获取文件跟路径
	 * @param context
	 * @return
	 */
	public static String getRootDirPath(Context context) {
		// The literal "mounted" is the value of Environment.MEDIA_MOUNTED, which is the same check
		// getExternalStorageState makes.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			// Index 0 of getExternalFilesDirs is the app's directory on primary external storage.
			File file = ContextCompat.getExternalFilesDirs( context.getApplicationContext(),null)[0];
			return file.getAbsolutePath();
		} else {
			return context.getApplicationContext().getFilesDir().getAbsolutePath();
		}
	}

}
