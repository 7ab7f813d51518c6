/*
 * Builds File objects under the external storage root captured at construction and creates, checks
 * or fills them. The create and exists methods take names relative to that root, while
 * writeSDFromInput takes a full path.
 */
package com.pelsazo.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	/**
	 * Ends with "/" so a name such as "a/b.txt" joins directly onto the root.
	 */
	private String SDPath;

	public FileUtils() {
		// 得到当前外部存储设备的目录
		SDPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	/**
	 * 在SD卡上创建文件
	 */
	public File createSDFile(String fileName) {
		File file = new File(SDPath + fileName);
		try {
			// An existing file is kept; an IOException is printed and null is returned.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}

	/**
	 * 在SD卡上创建目录
	 * 
	 * @param dirName
	 */
	public File createSDDir(String dirName) {
		File dir = new File(SDPath + dirName);
		// mkdir creates only the last path level; the File is returned whether or not it was made.
		dir.mkdir();
		return dir;
	}

	/**
	 * 判断SD卡上的文件夹是否存在
	 * 
	 * @param fileName
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(SDPath + fileName);
		return file.exists();
	}

	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public File writeSDFromInput(String path, InputStream input) {
		FileOutputStream fos = null;
		byte[] buff = new byte[10240];
		File file = new File(path);
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			int len = 0;
			// Copies in 10 KB chunks until read returns -1. Any exception returns null.
			while ((len = input.read(buff)) != -1) {
				fos.write(buff, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closes the caller's input stream as well as the output; errors while closing are
			// ignored.
			try {
				input.close();
				fos.close();
			} catch (Exception e) {

			}
		}
		return file;
	}
}
