/*
 * File helpers built on java.io, ImageIO and Java2D: they copy streams and byte arrays into files,
 * resize images, split names into directory, base name and extension, rename files and zip them.
 * The rename helpers rebuild a path as getURL + "/" + base name + "." + extension and pass it to
 * renameFile(File, File). Streams are closed through CloseUtil, which drops close errors.
 */
package com.draratix.util.javase.io;

import com.draratix.util.javase.lang.StringUtil;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class FileUtil {
	public static FileUtil getInstance() {
		return FileUtilHolder.INSTANCE;
	}

	private FileUtil() {
	}

	private CloseUtil getCloseUtil() {
		return CloseUtil.getInstance();
	}

	private StringUtil getStringUtil() {
		return StringUtil.getInstance();
	}

	/**
	 * Copies chunk by chunk until read returns -1, flushing each chunk; both streams, the caller's
	 * input stream included, are closed even when copying fails.
	 */
	public void inputStream2File(InputStream inputStream, File fileDestination) throws IOException {
		if (inputStream == null) {
			throw new NullPointerException("Input streaming null!");
		}
		if (fileDestination == null) {
			throw new NullPointerException("Destination file null!");
		}

		// Declalation
		byte[] buffer;
		int bulk;
		FileOutputStream fileOutputStream = null;
		try {
			buffer = new byte[6124];
			fileOutputStream = new FileOutputStream(fileDestination);

			while (true) {
				bulk = readFromInputStream(inputStream, buffer);
				if (bulk < 0) {
					break;
				}
				fileOutputStream.write(buffer, 0, bulk);
				fileOutputStream.flush();
			}
		} finally {
			getCloseUtil().close(fileOutputStream);
			getCloseUtil().close(inputStream);
		}
	}

	/**
	 * Stretches the image to exactly width by height, ignoring the aspect ratio, and writes it in
	 * the format named by the input's extension, so photo.png is written as png. ImageIO.read
	 * returns null for an unreadable format, which makes getType throw NullPointerException.
	 */
	public void resizeImage(File input, File output, int width, int height) throws IOException {
		if (!input.exists()) {
			throw new FileNotFoundException("File not found: " + input.getAbsolutePath());
		}
		final BufferedImage originalImage = ImageIO.read(input);
		// TYPE_CUSTOM can't be used to create a new image, so ARGB is used instead.
		final int type = (originalImage.getType() == BufferedImage.TYPE_CUSTOM) ? BufferedImage.TYPE_INT_ARGB : originalImage.getType();

		BufferedImage resizedImage = new BufferedImage(width, height, type);
		Graphics2D g = resizedImage.createGraphics();
		// Src copies each source pixel with its alpha instead of blending it over the new image's
		// blank pixels.
		g.setComposite(AlphaComposite.Src);

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.drawImage(originalImage, 0, 0, width, height, null);
		g.dispose();

		ImageIO.write(resizedImage, getExtensions(input), output);
	}

	public void scaleImage(File input, File output, int maxWidth, int maxHeight) throws IOException {
		if (!input.exists()) {
			throw new FileNotFoundException("File not found: " + input.getAbsolutePath());
		}
		int width;
		int height;
		final BufferedImage originalImage = ImageIO.read(input);

		// Set original size
		width = originalImage.getWidth();
		height = originalImage.getHeight();

		// Calculate the rations
		double ratioWidth = (maxWidth <= 0) ? Double.MIN_VALUE : (double) width / (double) maxWidth;
		double ratioHeight = (maxHeight <= 0) ? Double.MIN_VALUE : (double) height / (double) maxHeight;
		// Dividing by the larger ratio fits the image inside both limits and keeps its shape:
		// 800x600 into 400x400 gives ratios 2 and 1.5, so the result is 400x300. A smaller image
		// is enlarged, so 200x100 becomes 400x200. A limit of zero or less gives Double.MIN_VALUE,
		// so that side never decides.
		double ratio = (ratioWidth < ratioHeight) ? ratioHeight : ratioWidth;

		resizeImage(input, output, new Double(width / ratio).intValue(), new Double(height / ratio).intValue());
	}

	public String getURL(File file) {
		return getURL(file.getAbsolutePath());
	}

	public String getURL(String fileName) {
		// Text before the last File.separatorChar, e.g. "/a/b.txt" gives "/a" ("C:\a\b.txt" gives
		// "C:\a" on Windows); throws when there is no separator.
		return fileName.substring(0, fileName.lastIndexOf(File.separatorChar));
	}

	/**
	 * Cuts at the last dot, so archive.tar.gz gives archive.tar; a name without a dot makes
	 * substring throw StringIndexOutOfBoundsException.
	 */
	public String getNameWithoutFormat(String filename) {
		return filename.substring(0, filename.lastIndexOf('.'));
	}

	public String getNameWithoutFormat(File file) {
		return getNameWithoutFormat(file.getName());
	}

	public String getExtensions(File file) {
		return getExtensions(file.getName());
	}

	public String getExtensions(String fileName) {
		// With no dot, lastIndexOf gives -1 and the whole name is returned; archive.tar.gz gives
		// gz.
		return fileName.substring(fileName.lastIndexOf('.') + 1);
	}

	/**
	 * Throws IllegalArgumentException if the file is missing. Otherwise it renames the file in its
	 * own directory, passing the base name through StringUtil.replaceAllSpecialChar and keeping
	 * the extension.
	 */
	public File replaceAllSpecialCharInFilename(File source) {
		isFileExists(source);
		File destination = new File(getURL(source.getAbsolutePath()) + "/" + getStringUtil().replaceAllSpecialChar(getNameWithoutFormat(source)) + "." + getExtensions(source.getName()));
		renameFile(source, destination);
		return destination;
	}

	/**
	 * The regex applies to the base name only: my file.txt with regex " " and replacement _
	 * becomes my_file.txt.
	 */
	public File renameFile(File sourceFile, String regex, String replacement) {
		isFileExists(sourceFile);
		File destination = new File(getURL(sourceFile) + "/" + getNameWithoutFormat(sourceFile).replaceAll(regex, replacement) + "." + getExtensions(sourceFile));
		renameFile(sourceFile, destination);
		return destination;
	}

	private void isFileExists(File sourceFile) throws IllegalArgumentException {
		if (!sourceFile.exists()) {
			throw new IllegalArgumentException("File not found:" + sourceFile.getAbsolutePath());
		}
	}

	/**
	 * Deletes any existing archive, then adds each file as a top-level entry named by its file
	 * name alone, so two files with the same name make ZipOutputStream throw ZipException.
	 * Failures surface as exceptions, so the method returns true whenever it returns at all.
	 */
	public boolean zipFile(ArrayList<File> filesToZip, File zipFile) throws FileNotFoundException, IOException {
		ZipOutputStream out = null;
		try {
			if (zipFile.exists()) {
				zipFile.delete();
			}
			out = new ZipOutputStream(new FileOutputStream(zipFile));
			for (File file : filesToZip) {
				writeZipFile(file, out);
			}
			// Closing writes the archive's directory, so its failure must reach the caller.
			out.close();
			return true;
		} finally {
			// After success this second close does nothing; after a failure it releases the file
			// and drops its own error, so the first exception propagates.
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException ex) {

			}

		}
	}

	private void writeZipFile(File file, ZipOutputStream out) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			// putNextEntry also closes the previous entry, so no closeEntry call is needed between
			// files.
			out.putNextEntry(new ZipEntry(file.getName()));

			byte[] b = new byte[1024];
			int count;

			while ((count = in.read(b)) > 0) {
				out.write(b, 0, count);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Reads the whole file into memory in 4096-byte chunks until read returns -1.
	 */
	public byte[] fileToByteArray(File file) throws FileNotFoundException, IOException {
		ByteArrayOutputStream ous = null;
		InputStream ios = null;
		try {
			byte[] buffer = new byte[4096];
			ous = new ByteArrayOutputStream();
			ios = new FileInputStream(file);

			int read = 0;
			while ((read = ios.read(buffer)) != -1) {
				ous.write(buffer, 0, read);
			}
			return ous.toByteArray();
		} finally {
			getCloseUtil().close(ous);
			getCloseUtil().close(ios);
		}

	}

	private int readFromInputStream(InputStream inputStream, byte[] buffer) throws IOException {
		return inputStream.read(buffer);
	}

	public void byteArray2File(byte[] bytes, File fileDestination) throws IOException {
		BufferedOutputStream bs = null;
		FileOutputStream fs = null;
		try {
			fs = new FileOutputStream(fileDestination);
			bs = new BufferedOutputStream(fs);
			bs.write(bytes);
			// Flushed here, as close's failure would be swallowed below.
			bs.flush();
		} finally {
			// Closing the buffered stream also closes fs.
			getCloseUtil().close(bs);
			getCloseUtil().close(fs);
		}
	}

	/**
	 * Same as renameFile(File, File); renameTo reports failure by returning false, which that
	 * method turns into IllegalStateException.
	 */
	public void move(File source, File destination) {
		renameFile(source, destination);
	}

	/**
	 * A null or missing source gives IllegalArgumentException before renameTo is tried.
	 */
	public void renameFile(File source, File destination) {
		if (source != null && source.exists()) {
			if (!source.renameTo(destination)) {
				throw new IllegalStateException("Rename file failed!:" + source.getAbsolutePath() + " to " + destination.getAbsolutePath());
			}
		} else {
			throw new IllegalArgumentException("Source file null or not exist");
		}
	}

	private static class FileUtilHolder {
		private static final FileUtil INSTANCE = new FileUtil();
	}
}
