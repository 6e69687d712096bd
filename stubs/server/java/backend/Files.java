package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files of the stand-in backend: images (every coach, school, car, article, ad and user picture is
 * one placeholder PNG), and the files under stubs/server/files/ (exam-track site, car and GPS text
 * files, the teaching video; under service/ the web pages the app shows, e.g. the terms). GET and
 * HEAD give Content-Length; a Range request gets 206 Partial Content with Content-Range, as the
 * app's download code asks.
 */
class Files {
	static final File DIR = new File(Store.DIR, "files");

	static void serve(HttpExchange ex, String path) throws IOException {
		File file = null;
		if (path.startsWith("/images/")) {
			file = new File(DIR, "photo.png");
		} else if (path.startsWith("/api/ads/")) {
			synchronized (Backend.store) {
				if (Backend.store.hasAd(path.substring("/api/ads/".length()))) {
					file = new File(DIR, "photo.png");
				}
			}
		} else if (path.startsWith("/files/")) {
			file = new File(DIR, path.substring("/files/".length()));
		} else if (path.startsWith("/service/")) {
			file = new File(DIR, path.substring(1));
		}
		if (file == null || !file.isFile()) {
			System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> 404");
			send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes("UTF-8"));
			return;
		}
		byte[] bytes = readAll(file);
		String type = path.endsWith(".txt") ? "text/plain; charset=utf-8"
				: path.endsWith(".mp4") ? "video/mp4" : path.startsWith("/service/") ? "text/html; charset=utf-8" : "image/png";
		String range = ex.getRequestHeaders().getFirst("Range");
		System.out.println("[backend] " + ex.getRequestMethod() + " " + path + (range == null ? "" : " " + range));
		if (range == null || !range.startsWith("bytes=")) {
			send(ex, 200, type, bytes);
			return;
		}
		String[] ends = range.substring("bytes=".length()).split("-", -1);
		long start = ends[0].length() == 0 ? 0 : Long.parseLong(ends[0].trim());
		long end = ends[1].trim().length() == 0 ? bytes.length - 1 : Long.parseLong(ends[1].trim());
		if (end > bytes.length - 1) {
			end = bytes.length - 1;
		}
		if (start > end) {
			ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
			send(ex, 416, type, new byte[0]);
			return;
		}
		byte[] part = new byte[(int) (end - start + 1)];
		System.arraycopy(bytes, (int) start, part, 0, part.length);
		ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
		send(ex, 206, type, part);
	}

	/** Sends a whole reply; HEAD gets the headers with Content-Length and no body. */
	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if ("HEAD".equals(ex.getRequestMethod())) {
			ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
			ex.sendResponseHeaders(status, -1);
			return;
		}
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(File file) throws IOException {
		return java.nio.file.Files.readAllBytes(file.toPath());
	}
}
