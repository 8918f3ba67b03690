/*
 * Unit tests for the library's singleton helpers: null-tolerant collections, pattern-based date
 * parsing and formatting, bounded random numbers, field reflection, defensive copies in
 * DateRanger, byte-array serialization, numeric string checks and quiet closing. Each test gets
 * its helper through getInstance and checks only return values and thrown exceptions. No state is
 * shared between tests.
 */
package com.draratix.util.javase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.draratix.util.javase.attribute.DateRanger;
import com.draratix.util.javase.io.CloseUtil;
import com.draratix.util.javase.lang.NumberUtil;
import com.draratix.util.javase.lang.ObjectUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class UtilTest {

	@Test
	public void collectionUtilTreatsNullAsEmpty() {
		CollectionUtil util = CollectionUtil.getInstance();
		assertTrue(util.isEmpty(null));
		assertTrue(util.isEmpty(new ArrayList<String>()));
		assertFalse(util.isEmpty(Arrays.asList("a")));
		// A null argument still yields a usable empty list, and that list rejects changes, so
		// callers need no null check.
		List<String> list = util.unmodifiableList(null);
		assertTrue(list.isEmpty());
		assertThrows(UnsupportedOperationException.class, () -> list.add("a"));
	}

	@Test
	public void dateUtilRoundTripsAndRejectsMismatch() throws ParseException {
		DateUtil util = DateUtil.getInstance();
		Date date = util.string2Date("dd/MM/yyyy HH:mm", "15/12/2026 17:45");
		assertEquals("15/12/2026 17:45", util.date2String("dd/MM/yyyy HH:mm", date));
		Date copy = util.createNewDate(date);
		assertEquals(date, copy);
		assertNotSame(date, copy);
		assertThrows(ParseException.class, () -> util.string2Date("dd/MM/yyyy", "not a date"));
	}

	@Test
	public void randomUtilStaysBelowMaxAndRejectsBadRanges() {
		Set<Integer> seen = new HashSet<>();
		// Missing any one of four values in 500 draws has chance (3/4)^500, so the set check is
		// reliable. It also shows that the minimum is included and the maximum excluded.
		for (int i = 0; i < 500; i++) {
			seen.add(RandomUtil.getInstance().random(1, 5));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), seen);
		// A minimum of 0 is rejected, and so is a minimum equal to the maximum.
		assertThrows(IllegalArgumentException.class, () -> RandomUtil.getInstance().random(0, 5));
		assertThrows(IllegalArgumentException.class, () -> RandomUtil.getInstance().random(5, 5));
	}

	static class Base {
		int id;
	}

	static class Child extends Base {
		List<String> names;
	}

	@Test
	public void reflectionUtil() throws NoSuchFieldException {
		ReflectionUtil util = ReflectionUtil.getInstance();
		List<String> names = new ArrayList<>();
		// The expected order puts superclass fields before subclass fields, so id comes before
		// names.
		for (Field field : util.getAllFields(Child.class)) {
			names.add(field.getName());
		}
		assertEquals(Arrays.asList("id", "names"), names);
		assertTrue(util.isPrimativeOrWrapper(int.class));
		assertTrue(util.isPrimativeOrWrapper(Integer.class));
		assertFalse(util.isPrimativeOrWrapper(String.class));
		// Resolves the type argument of the declared List<String>, not the raw List.
		assertEquals(String.class, util.getGenericClass(Child.class.getDeclaredField("names")));
	}

	@Test
	public void dateRangerReturnsAndKeepsCopies() {
		Date first = new Date(1000);
		DateRanger ranger = new DateRanger(first, new Date(2000));
		// Changing the returned Date leaves the stored one alone, so getFirst hands out a copy.
		ranger.getFirst().setTime(5);
		assertEquals(1000, ranger.getFirst().getTime());
		Date last = new Date(3000);
		// Changing the caller's Date after setLast has no effect, so the setter stores a copy.
		ranger.setLast(last);
		last.setTime(5);
		assertEquals(3000, ranger.getLast().getTime());
	}

	@Test
	public void objectUtilRoundTripsADateRanger() throws Exception {
		byte[] bytes = ObjectUtil.getInstance().serialization(new DateRanger(new Date(1000), new Date(2000)));
		// The generic deserialization takes DateRanger as its result type from the assignment
		// target.
		DateRanger copy = ObjectUtil.getInstance().deserialization(bytes);
		assertEquals(new Date(1000), copy.getFirst());
		assertEquals(new Date(2000), copy.getLast());
	}

	@Test
	public void numberUtil() {
		assertTrue(NumberUtil.getInstance().isNumber("-12.5"));
		// An empty string counts as not a number, as does a trailing letter.
		assertFalse(NumberUtil.getInstance().isNumber(""));
		assertFalse(NumberUtil.getInstance().isNumber("12a"));
	}

	@Test
	public void closeUtilClosesAndSwallowsErrors() {
		boolean[] closed = new boolean[1];
		// The closeable sets a flag and then throws. close must have called it and must not pass
		// the IOException on. A null argument is accepted silently.
		CloseUtil.getInstance().close(() -> {
			closed[0] = true;
			throw new IOException("fails");
		});
		assertTrue(closed[0]);
		CloseUtil.getInstance().close(null);
	}
}
