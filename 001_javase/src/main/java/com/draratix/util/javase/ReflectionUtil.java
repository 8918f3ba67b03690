/*
 * Reflection helpers that collect fields along a class hierarchy, test for primitive or wrapper
 * types, and read a field's first generic type argument.
 */
package com.draratix.util.javase;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectionUtil {
	public static ReflectionUtil getInstance() {
		return ReflectionUtilHolder.INSTANCE;
	}

	private ReflectionUtil() {
	}

	public List<Field> getAllFields(Class<?> clazz) {
		return getAllFieldsRec(clazz, new ArrayList<Field>());
	}

	/**
	 * Recursing up to the top superclass before adding puts ancestors' fields first and the
	 * class's own fields last; private and static fields are included.
	 */
	private List<Field> getAllFieldsRec(Class<?> clazz, List<Field> fields) {
		Class<?> superClazz = clazz.getSuperclass();
		if (superClazz != null) {
			getAllFieldsRec(superClazz, fields);
		}
		fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
		return fields;
	}

	public boolean isPrimativeOrWrapper(Class<?> type) {
		// Void counts as a wrapper here, while String does not.
		return type.isPrimitive() || type == Boolean.class || type == Byte.class || type == Character.class || type == Double.class || type == Float.class || type == Integer.class
				|| type == Long.class || type == Short.class || type == Void.class;
	}

	public Class<?> getGenericClass(Field field) {
		// A List<String> field gives String.class; a field that is not parameterized, or whose
		// first argument is a wildcard or itself generic, ends in ClassCastException.
		ParameterizedType sourceListGenericType = (ParameterizedType) field.getGenericType();
		return (Class<?>) sourceListGenericType.getActualTypeArguments()[0];
	}

	private static class ReflectionUtilHolder {
		private static final ReflectionUtil INSTANCE = new ReflectionUtil();
	}

}
