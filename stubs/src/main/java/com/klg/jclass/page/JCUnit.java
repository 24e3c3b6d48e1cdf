/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

/**
 * Units of length (POINTS, CM, INCHES) and the measure, point and dimension given in one of them.
 */
public class JCUnit {

	/** 1/72 inch */
	public static final int POINTS = 0;

	/** centimetres */
	public static final int CM = 1;

	/** inches */
	public static final int INCHES = 2;

	private JCUnit() {
	}

	/**
	 * @param unit POINTS, CM or INCHES
	 * @return points in one unit
	 */
	static double pointsPer(int unit) {
		switch (unit) {
		case CM:
			return 72.0 / 2.54;
		case INCHES:
			return 72.0;
		default:
			return 1.0;
		}
	}

	/**
	 * @param name "cm", "inches" / "in" or "points" / "pt" (any case)
	 * @return the unit, CM when unknown
	 */
	static int parse(String name) {
		String n = name == null ? "" : name.trim().toLowerCase();
		if (n.startsWith("in")) {
			return INCHES;
		}
		if (n.startsWith("p")) {
			return POINTS;
		}
		return CM;
	}

	/** A length. */
	public static class Measure implements java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private final double points;

		/**
		 * @param unit POINTS, CM or INCHES
		 * @param value length in that unit
		 */
		public Measure(int unit, double value) {
			this.points = value * pointsPer(unit);
		}

		/** @param cm length in centimetres, the unit the reports use */
		public Measure(double cm) {
			this(CM, cm);
		}


		double points() {
			return points;
		}
	}

	/** A place: x to the right, y downwards from the top left corner. */
	public static class Point implements java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private final double x;

		private final double y;

		/**
		 * @param unit POINTS, CM or INCHES
		 * @param x x in that unit
		 * @param y y in that unit
		 */
		public Point(int unit, double x, double y) {
			this.x = x * pointsPer(unit);
			this.y = y * pointsPer(unit);
		}

		/** @return x in points */
		double x() {
			return x;
		}

		/** @return y in points */
		double y() {
			return y;
		}


	}

	/** A size. */
	public static class Dimension implements java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private final double width;

		private final double height;

		/**
		 * @param unit POINTS, CM or INCHES
		 * @param width width in that unit
		 * @param height height in that unit
		 */
		public Dimension(int unit, double width, double height) {
			this.width = width * pointsPer(unit);
			this.height = height * pointsPer(unit);
		}

		/** @return width in points */
		double width() {
			return width;
		}

		/** @return height in points */
		double height() {
			return height;
		}


	}
}
