/*
 * Exercises FileUtil against real files in a temporary folder that is created fresh for each test.
 * The tests cover copying streams and byte arrays to disk, zipping, exact resizing,
 * aspect-preserving scaling, and renaming and moving files. The write and read helpers use
 * java.nio with UTF-8 directly, so the assertions do not depend on the code under test.
 */
package com.draratix.util.javase.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final FileUtil fileUtil = FileUtil.getInstance();

	private File write(String name, String text) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void streamsAndBytesReachFiles() throws IOException {
		// The bytes cycle through all 256 values, so a dropped, duplicated or reordered chunk
		// shows up in the array comparison.
		byte[] bytes = new byte[20000];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) i;
		}
		File fromStream = folder.newFile();
		fileUtil.inputStream2File(new ByteArrayInputStream(bytes), fromStream);
		assertArrayEquals(bytes, fileUtil.fileToByteArray(fromStream));
		File fromBytes = folder.newFile();
		fileUtil.byteArray2File(bytes, fromBytes);
		assertArrayEquals(bytes, Files.readAllBytes(fromBytes.toPath()));
		// A full disk fails the flush of the last buffered bytes.
		assertThrows(IOException.class, () -> fileUtil.byteArray2File(new byte[10], new File("/dev/full")));
	}

	@Test
	public void zipHoldsBothFiles() throws IOException {
		File zip = new File(folder.getRoot(), "out.zip");
		fileUtil.zipFile(new ArrayList<>(Arrays.asList(write("a.txt", "alpha"), write("b.txt", "beta"))), zip);
		HashSet<String> entries = new HashSet<>();
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				// A 100-byte buffer is enough for each short entry, and a single read is expected
				// to return the whole entry.
				byte[] buffer = new byte[100];
				entries.add(entry.getName() + "=" + new String(buffer, 0, in.read(buffer), StandardCharsets.UTF_8));
			}
		}
		// A set comparison, so the order of entries in the archive does not matter.
		assertEquals(new HashSet<>(Arrays.asList("a.txt=alpha", "b.txt=beta")), entries);
	}

	@Test
	public void resizeAndScaleImage() throws IOException {
		File input = new File(folder.getRoot(), "in.png");
		// Writes a blank 800x600 source image, which has a 4:3 ratio.
		ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", input);
		File resized = new File(folder.getRoot(), "resized.png");
		// resizeImage forces the exact target size, ignoring the source's aspect ratio.
		fileUtil.resizeImage(input, resized, 100, 50);
		BufferedImage image = ImageIO.read(resized);
		assertEquals(100, image.getWidth());
		assertEquals(50, image.getHeight());
		File scaled = new File(folder.getRoot(), "scaled.png");
		// scaleImage fits the image inside the box while keeping its ratio: a factor of 400/800 =
		// 0.5 turns 800x600 into 400x300.
		fileUtil.scaleImage(input, scaled, 400, 400);
		image = ImageIO.read(scaled);
		assertEquals(400, image.getWidth());
		assertEquals(300, image.getHeight());
	}

	@Test
	public void renamesAndMovesFiles() throws IOException {
		// Only the base name is cleaned ("My File (1)!" becomes "MyFile1"), the ".txt" extension
		// is kept, and the file is renamed on disk, so the old path no longer exists.
		File special = write("My File (1)!.txt", "content");
		File cleaned = fileUtil.replaceAllSpecialCharInFilename(special);
		assertEquals(new File(folder.getRoot(), "MyFile1.txt"), cleaned);
		assertEquals("content", read(cleaned));
		assertFalse(special.exists());

		// The regex acts on the base name: "report-2026" becomes "report-X". The hyphen survives
		// because no special-character stripping is applied here.
		File renamed = fileUtil.renameFile(write("report-2026.txt", "r"), "\\d+", "X");
		assertEquals(new File(folder.getRoot(), "report-X.txt"), renamed);
		assertEquals("r", read(renamed));

		File moved = new File(folder.newFolder("sub"), "report.txt");
		// Moving into another directory leaves nothing at the source path.
		fileUtil.move(renamed, moved);
		assertTrue(moved.exists());
		assertFalse(renamed.exists());

		// Renaming a file that does not exist throws IllegalArgumentException rather than
		// returning a path.
		assertThrows(IllegalArgumentException.class, () -> fileUtil.renameFile(new File(folder.getRoot(), "missing.txt"), "a", "b"));
	}
}
