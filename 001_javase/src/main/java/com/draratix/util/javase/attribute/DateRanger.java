/*
 * Serializable pair of first and last dates whose getters and setters copy each Date through
 * DateUtil, with null kept as null; the constructor stores the passed objects without copying
 * them.
 */
package com.draratix.util.javase.attribute;

import com.draratix.util.javase.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class DateRanger implements Serializable {
	private static final long serialVersionUID = 1L;
	private Date first;
	private Date last;

	public DateRanger(Date first, Date last) {
		super();
		this.first = first;
		this.last = last;
	}

	public Date getFirst() {
		return DateUtil.getInstance().createNewDate(first);
	}

	public void setFirst(Date first) {
		this.first = DateUtil.getInstance().createNewDate(first);
	}

	public Date getLast() {
		return DateUtil.getInstance().createNewDate(last);
	}

	public void setLast(Date last) {
		this.last = DateUtil.getInstance().createNewDate(last);
	}

}
