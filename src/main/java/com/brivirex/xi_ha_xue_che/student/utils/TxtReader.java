/*
 * Reads a file's bytes in 8 KB chunks and decodes them as UTF-8 once all are read.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a whole text file, line breaks kept.
 */
public class TxtReader {

	/** The file's text, or null if it can't be read. */
	public static String getString(String path) {
		try {
			FileInputStream in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Decoding only at the end keeps intact a multi-byte character that was split across
			// two chunks.
			return out.toString("UTF-8");
		} catch (IOException e) {
			// A missing file also lands here, since FileNotFoundException is an IOException.
			return null;
		}
	}
}
