/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * A table printed into a flow: a fixed number of columns, rows made as cells are used, text in cells, spanned
 * cells, borders, margins and colours. Header rows (createHeaders) are printed above the rows and again on each page
 * the table goes on to. Alignments are SwingConstants values: the table within its frame (LEFT, CENTER, RIGHT) and
 * the text within its cells (TOP, CENTER, BOTTOM).
 * <p>
 * Borders: the table's outer edges, inner row lines and inner column lines each have a style (a thin line at
 * first); a style set on a cell's, row's or frame's border replaces them there until the table's border of that
 * kind is set again.
 */
public class JCPageTable {

	private static final double DEFAULT_WIDTH = 72.0;

	private static final double DEFAULT_TOP_BOTTOM = 1.0;

	private static final double DEFAULT_LEFT_RIGHT = 2.0;

	private final JCDocument document;

	private final JCPageTable parent;

	private final int numColumns;

	private final Double[] widths;

	private final Double defaultWidth;

	private final Column[] columns;

	private final List<Row> rows = new ArrayList<Row>();

	private JCPageTable headers;

	private JCDrawStyle top;

	private JCDrawStyle bottom;

	private JCDrawStyle left;

	private JCDrawStyle right;

	private JCDrawStyle horizontal;

	private JCDrawStyle vertical;

	private JCDrawStyle headerBorder;

	/** line above row r at column c */
	private final Map<Long, JCDrawStyle> hEdges = new HashMap<Long, JCDrawStyle>();

	/** line left of column c in row r */
	private final Map<Long, JCDrawStyle> vEdges = new HashMap<Long, JCDrawStyle>();

	private Integer alignment;

	private Integer cellAlignment;

	private Color background;

	private Double topMargin;

	private Double bottomMargin;

	private Double leftMargin;

	private Double rightMargin;

	private final JCTextStyle defaultStyle = new JCTextStyle();

	/**
	 * @param document the document the table is printed into
	 * @param numColumns number of columns, each 1 inch wide
	 */
	public JCPageTable(JCDocument document, int numColumns) {
		this(document, null, numColumns, DEFAULT_WIDTH);
	}

	/**
	 * @param document the document the table is printed into
	 * @param numColumns number of columns
	 * @param columnWidth width of each column
	 */
	public JCPageTable(JCDocument document, int numColumns, JCUnit.Measure columnWidth) {
		this(document, null, numColumns, columnWidth.points());
	}

	/**
	 * @param document the document the table is printed into
	 * @param columnWidths the columns' widths
	 */
	public JCPageTable(JCDocument document, JCUnit.Measure[] columnWidths) {
		this(document, null, columnWidths.length, DEFAULT_WIDTH);
		for (int i = 0; i < columnWidths.length; i++) {
			setColumnWidth(i, columnWidths[i]);
		}
	}

	private JCPageTable(JCDocument document, JCPageTable parent, int numColumns, Double defaultWidth) {
		this.document = document;
		this.parent = parent;
		this.numColumns = Math.max(numColumns, 0);
		this.widths = new Double[this.numColumns];
		this.defaultWidth = defaultWidth;
		this.columns = new Column[this.numColumns];
		for (int i = 0; i < this.numColumns; i++) {
			columns[i] = new Column();
		}
		if (parent == null) {
			top = bottom = left = right = horizontal = vertical = JCDrawStyle.LINE;
		}
	}

	/** One row of the table. */
	public class Row {

		private final int index;

		private final Cell[] cells;

		private Double height;

		private Double topMargin;

		private Double bottomMargin;

		Row(int index) {
			this.index = index;
			cells = new Cell[numColumns];
			for (int c = 0; c < numColumns; c++) {
				cells[c] = new Cell(this, c);
			}
		}

		/** @param height fixed height of the row (text that does not fit is left out) */
		public void setHeight(JCUnit.Measure height) {
			this.height = height.points();
		}

		/** @param style style of all borders of the row's cells */
		public void setBorderStyle(JCDrawStyle style) {
			for (int c = 0; c < numColumns; c++) {
				hEdges.put(key(index, c), style);
				hEdges.put(key(index + 1, c), style);
				vEdges.put(key(index, c), style);
			}
			vEdges.put(key(index, numColumns), style);
		}

		/** @param margin space above the text of the row's cells */
		public void setDefaultTopMargin(JCUnit.Measure margin) {
			this.topMargin = margin.points();
		}

		/** @param margin space below the text of the row's cells */
		public void setDefaultBottomMargin(JCUnit.Measure margin) {
			this.bottomMargin = margin.points();
		}

		/**
		 * @param column column
		 * @return the row's cell
		 */
		public Cell getCell(int column) {
			return column >= 0 && column < numColumns ? cells[column] : new Cell(this, column);
		}
	}

	/** One cell of the table. */
	public class Cell {

		private final Row row;

		private final int column;

		private final List<Text.Run> runs = new ArrayList<Text.Run>();

		private int rowSpan = 1;

		private int columnSpan = 1;

		private Cell coveredBy;

		private Double height;

		private Double topMargin;

		private Double bottomMargin;

		private Double leftMargin;

		private Double rightMargin;

		private Color background;

		private JCFrame frame;

		private List<Text.Line> lines;

		Cell(Row row, int column) {
			this.row = row;
			this.column = column;
		}

		void add(Text.Run run) {
			runs.add(run);
		}

		JCFrame getFrame() {
			if (frame == null) {
				frame = new JCFrame(this);
			}
			return frame;
		}

		/** @param style line above the cell (above all its spanned columns) */
		public void setTopBorderStyle(JCDrawStyle style) {
			for (int c = column; c < column + columnSpan; c++) {
				hEdges.put(key(row.index, c), style);
			}
		}

		/** @param style line below the cell (below all its spanned columns) */
		public void setBottomBorderStyle(JCDrawStyle style) {
			for (int c = column; c < column + columnSpan; c++) {
				hEdges.put(key(row.index + rowSpan, c), style);
			}
		}

		/** @param style line left of the cell (beside all its spanned rows) */
		public void setLeftBorderStyle(JCDrawStyle style) {
			for (int r = row.index; r < row.index + rowSpan; r++) {
				vEdges.put(key(r, column), style);
			}
		}

		/** @param style line right of the cell (beside all its spanned rows) */
		public void setRightBorderStyle(JCDrawStyle style) {
			for (int r = row.index; r < row.index + rowSpan; r++) {
				vEdges.put(key(r, column + columnSpan), style);
			}
		}

		public void setTopMargin(JCUnit.Measure margin) {
			topMargin = margin.points();
		}

		public void setBottomMargin(JCUnit.Measure margin) {
			bottomMargin = margin.points();
		}

		public void setLeftMargin(JCUnit.Measure margin) {
			leftMargin = margin.points();
		}

		public void setRightMargin(JCUnit.Measure margin) {
			rightMargin = margin.points();
		}

		/** @param color colour the cell is filled with */
		public void setBackgroundColor(Color color) {
			background = color;
		}

		/** @param height height the cell asks of its row */
		public void setHeight(JCUnit.Measure height) {
			this.height = height.points();
		}

		double top() {
			return first(topMargin, row.topMargin, tableMargin(t -> t.topMargin), DEFAULT_TOP_BOTTOM);
		}

		double bottom() {
			return first(bottomMargin, row.bottomMargin, tableMargin(t -> t.bottomMargin), DEFAULT_TOP_BOTTOM);
		}

		double left() {
			return first(leftMargin, null, tableMargin(t -> t.leftMargin), DEFAULT_LEFT_RIGHT);
		}

		double right() {
			return first(rightMargin, null, tableMargin(t -> t.rightMargin), DEFAULT_LEFT_RIGHT);
		}
	}

	/** One column of the table. */
	public class Column {

		private JCTextStyle defaultStyle;

		/** @param style style of text printed into the column's cells without one */
		public void setDefaultStyle(JCTextStyle style) {
			this.defaultStyle = style;
		}
	}

	private static long key(int row, int column) {
		return ((long) row << 32) | (column & 0xffffffffL);
	}

	private static double first(Double a, Double b, Double c, double d) {
		return a != null ? a : b != null ? b : c != null ? c : d;
	}

	private Double tableMargin(java.util.function.Function<JCPageTable, Double> margin) {
		Double own = margin.apply(this);
		return own != null || parent == null ? own : margin.apply(parent);
	}

	/**
	 * @param row row (made when missing)
	 * @return the row
	 */
	public Row getRow(int row) {
		if (row < 0) {
			return new Row(row);
		}
		while (rows.size() <= row) {
			rows.add(new Row(rows.size()));
		}
		return rows.get(row);
	}

	/**
	 * @param row row (made when missing)
	 * @param column column
	 * @return the cell
	 */
	public Cell getCell(int row, int column) {
		return getRow(row).getCell(column);
	}

	/**
	 * @param row row
	 * @param column column
	 * @return the frame of the cell's text
	 */
	public JCFrame getCellFrame(int row, int column) {
		return getCell(row, column).getFrame();
	}

	/**
	 * Adds text to a cell.
	 *
	 * @param row row
	 * @param column column
	 * @param style text style
	 * @param text the text; '\n' ends lines
	 */
	public void printToCell(int row, int column, JCTextStyle style, String text) {
		getCell(row, column).add(new Text.Run(style == null ? columnStyle(column) : style, text));
	}

	/**
	 * Adds text to a cell in the column's default style.
	 *
	 * @param row row
	 * @param column column
	 * @param text the text
	 */
	public void printToCell(int row, int column, String text) {
		printToCell(row, column, null, text);
	}

	private JCTextStyle columnStyle(int column) {
		if (column >= 0 && column < numColumns && columns[column].defaultStyle != null) {
			return columns[column].defaultStyle;
		}
		return parent != null ? parent.columnStyle(column) : defaultStyle;
	}

	/**
	 * Joins cells into one: it shows the text printed into any of them, and the borders of its top left cell.
	 *
	 * @param row top row
	 * @param column left column
	 * @param numRows rows joined
	 * @param numColumns columns joined
	 */
	public void spanCells(int row, int column, int numRows, int numColumns) {
		if (row < 0 || column < 0 || column >= this.numColumns) {
			return;
		}
		int nc = Math.max(1, Math.min(numColumns, this.numColumns - column));
		int nr = Math.max(1, numRows);
		Cell anchor = getCell(row, column);
		getRow(row + nr - 1);
		anchor.rowSpan = nr;
		anchor.columnSpan = nc;
		for (int r = row; r < row + nr; r++) {
			for (int c = column; c < column + nc; c++) {
				Cell cell = getCell(r, c);
				cell.coveredBy = cell == anchor ? null : anchor;
			}
		}
	}

	/** @return the header rows (made on the first call), printed above the rows on every page */
	public JCPageTable createHeaders() {
		if (parent != null) {
			return this;
		}
		if (headers == null) {
			headers = new JCPageTable(document, this, numColumns, null);
		}
		return headers;
	}

	/**
	 * @param column column
	 * @return the column of the header rows
	 */
	public Column getHeadersColumn(int column) {
		JCPageTable h = createHeaders();
		return column >= 0 && column < numColumns ? h.columns[column] : new Column();
	}

	/**
	 * @param column column
	 * @param width its width
	 */
	public void setColumnWidth(int column, JCUnit.Measure width) {
		if (column >= 0 && column < numColumns) {
			widths[column] = width.points();
		}
	}

	/** @return number of rows made */
	public int getRowCount() {
		return rows.size();
	}

	/** @return number of columns */
	public int getColumnCount() {
		return numColumns;
	}

	/** @param alignment SwingConstants.LEFT, CENTER or RIGHT: place of the table within the frame */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/** @param alignment SwingConstants.TOP, CENTER or BOTTOM: place of the text within its cell */
	public void setDefaultCellAlignment(int alignment) {
		this.cellAlignment = alignment;
	}

	/** @param color colour the cells are filled with */
	public void setBackgroundColor(Color color) {
		this.background = color;
	}

	/** @param margin space above the text of every cell */
	public void setDefaultTopMargin(JCUnit.Measure margin) {
		this.topMargin = margin.points();
	}

	/** @param margin space below the text of every cell */
	public void setDefaultBottomMargin(JCUnit.Measure margin) {
		this.bottomMargin = margin.points();
	}

	/** @param margin space left of the text of every cell */
	public void setDefaultLeftMargin(JCUnit.Measure margin) {
		this.leftMargin = margin.points();
	}

	/** @param margin space right of the text of every cell */
	public void setDefaultRightMargin(JCUnit.Measure margin) {
		this.rightMargin = margin.points();
	}

	/** @param style all borders: edges, row lines and column lines */
	public void setAllBorders(JCDrawStyle style) {
		top = bottom = left = right = horizontal = vertical = style;
		hEdges.clear();
		vEdges.clear();
	}

	/** @param style the four outer edges */
	public void setEdgeBorders(JCDrawStyle style) {
		setTopBorder(style);
		setBottomBorder(style);
		setLeftBorder(style);
		setRightBorder(style);
	}

	/** @param style line above the table */
	public void setTopBorder(JCDrawStyle style) {
		top = style;
		clearH(true, false, false);
	}

	/** @param style line below the table */
	public void setBottomBorder(JCDrawStyle style) {
		bottom = style;
		clearH(false, true, false);
	}

	/** @param style line left of the table */
	public void setLeftBorder(JCDrawStyle style) {
		left = style;
		clearV(true, false, false);
	}

	/** @param style line right of the table */
	public void setRightBorder(JCDrawStyle style) {
		right = style;
		clearV(false, true, false);
	}

	/** @param style lines between rows */
	public void setHorizontalBorders(JCDrawStyle style) {
		horizontal = style;
		clearH(false, false, true);
	}

	/** @param style lines between rows */
	public void setRowBorder(JCDrawStyle style) {
		setHorizontalBorders(style);
	}

	/** @param style lines between columns */
	public void setVerticalBorders(JCDrawStyle style) {
		vertical = style;
		clearV(false, false, true);
	}

	/** @param style lines between columns */
	public void setColumnBorder(JCDrawStyle style) {
		setVerticalBorders(style);
	}

	/** @param style line between the header rows and the rows */
	public void setHeaderBorder(JCDrawStyle style) {
		if (parent != null) {
			parent.headerBorder = style;
		} else {
			headerBorder = style;
		}
	}

	private void clearH(boolean first, boolean last, boolean inner) {
		hEdges.keySet().removeIf(k -> {
			int r = (int) (k >> 32);
			return r == 0 ? first : r >= rows.size() ? last : inner;
		});
	}

	private void clearV(boolean first, boolean last, boolean inner) {
		vEdges.keySet().removeIf(k -> {
			int c = (int) (long) k;
			return c == 0 ? first : c >= numColumns ? last : inner;
		});
	}

	// ---- layout -------------------------------------------------------------------------------------------

	private JCDrawStyle inherited(JCDrawStyle own, JCDrawStyle parents) {
		return own != null || parent == null ? own : parents;
	}

	private double width(int column) {
		if (widths[column] != null) {
			return widths[column];
		}
		if (parent != null) {
			return parent.width(column);
		}
		return defaultWidth;
	}

	/** @return the text of a cell followed by the text printed into the cells its span covers */
	private List<Text.Run> spanText(Cell anchor) {
		if (anchor.rowSpan == 1 && anchor.columnSpan == 1) {
			return anchor.runs;
		}
		List<Text.Run> runs = new ArrayList<Text.Run>(anchor.runs);
		for (int r = anchor.row.index; r < Math.min(anchor.row.index + anchor.rowSpan, rows.size()); r++) {
			for (int c = anchor.column; c < anchor.column + anchor.columnSpan; c++) {
				Cell cell = rows.get(r).cells[c];
				if (cell != anchor && cell.coveredBy == anchor) {
					runs.addAll(cell.runs);
				}
			}
		}
		return runs;
	}

	/** @return each row's height, spans and fixed heights taken into account */
	private double[] measure(Fonts fonts) {
		double[] heights = new double[rows.size()];
		for (Row row : rows) {
			double h = -1;
			for (Cell cell : row.cells) {
				if (cell.coveredBy != null) {
					continue;
				}
				double w = -cell.left() - cell.right();
				for (int c = cell.column; c < cell.column + cell.columnSpan; c++) {
					w += width(c);
				}
				// a cell of no width shows nothing
				cell.lines = w + cell.left() + cell.right() <= 0 ? new ArrayList<Text.Line>() : Text.layout(fonts, spanText(cell), Math.max(w, 1));
				if (cell.rowSpan == 1 && (cell.height != null || !cell.lines.isEmpty())) {
					h = Math.max(h, cell.height != null ? cell.height : cell.top() + Text.height(cell.lines) + cell.bottom());
				}
			}
			if (h < 0) {
				h = row.cells.length == 0 ? 0 : row.cells[0].top() + defaultStyle.lineHeight() + row.cells[0].bottom();
			}
			heights[row.index] = row.height != null ? row.height : h;
		}
		for (Row row : rows) {
			for (Cell cell : row.cells) {
				if (cell.coveredBy != null || cell.rowSpan == 1) {
					continue;
				}
				int last = Math.min(row.index + cell.rowSpan, rows.size()) - 1;
				double have = 0;
				for (int r = row.index; r <= last; r++) {
					have += heights[r];
				}
				double need = cell.height != null ? cell.height : cell.top() + Text.height(cell.lines) + cell.bottom();
				if (need > have && rows.get(last).height == null) {
					heights[last] += need - have;
				}
			}
		}
		return heights;
	}

	/**
	 * Lays the table out into the document's flow, going on to new pages as needed.
	 *
	 * @param document the document
	 * @throws EndOfFrameException when a row (with the header rows) does not fit an empty frame
	 */
	void layout(JCDocument document) throws EndOfFrameException {
		Fonts fonts = document.fonts();
		double[] body = measure(fonts);
		double[] head = headers == null ? new double[0] : headers.measure(fonts);
		double headHeight = 0;
		for (double h : head) {
			headHeight += h;
		}
		double tableWidth = 0;
		for (int c = 0; c < numColumns; c++) {
			tableWidth += width(c);
		}
		int from = 0;
		do {
			Page page = document.page();
			JCFrame frame = page.flowFrame;
			double available = frame.height() - document.cursor();
			double used = headHeight;
			int to = from;
			while (to < body.length && used + body[to] <= available + 0.01) {
				used += body[to];
				to++;
			}
			if ((to == from && from < body.length) || used > available + 0.01) {
				if (document.cursor() == 0) {
					throw new EndOfFrameException("a table row does not fit the frame");
				}
				document.newPage();
				continue;
			}
			int align = alignment == null ? SwingConstants.LEFT : alignment;
			double x = frame.x();
			if (align == SwingConstants.RIGHT) {
				x += frame.width() - tableWidth;
			} else if (align == SwingConstants.CENTER) {
				x += (frame.width() - tableWidth) / 2;
			}
			double y = frame.y() + document.cursor();
			if (headers != null) {
				headers.draw(page, x, y, head, 0, head.length, headerBorder != null ? headerBorder : horizontal, null);
			}
			draw(page, x, y + headHeight, body, from, to, null, headers != null ? Boolean.FALSE : null);
			document.advance(used);
			from = to;
			if (from < body.length) {
				document.newPage();
			}
		} while (from < body.length);
	}

	/**
	 * Draws rows from..to-1 at (x, y).
	 *
	 * @param bottomLine style of the last line instead of the table's (header rows), null for the table's
	 * @param topLine FALSE: no line above the first row (the header rows draw it)
	 */
	private void draw(Page page, double x, double y, double[] heights, int from, int to, JCDrawStyle bottomLine, Boolean topLine) {
		double[] colX = new double[numColumns + 1];
		colX[0] = x;
		for (int c = 0; c < numColumns; c++) {
			colX[c + 1] = colX[c] + width(c);
		}
		double[] rowY = new double[to - from + 1];
		rowY[0] = y;
		for (int r = from; r < to; r++) {
			rowY[r - from + 1] = rowY[r - from] + heights[r];
		}
		Color fill = background != null || parent == null ? background : parent.background;
		int vAlign = cellAlignment != null ? cellAlignment : parent != null && parent.cellAlignment != null ? parent.cellAlignment : SwingConstants.TOP;
		// backgrounds and text
		for (int r = from; r < to; r++) {
			for (Cell cell : rows.get(r).cells) {
				if (cell.coveredBy != null && !(r == from && cell.coveredBy.row.index < from)) {
					continue;
				}
				Cell a = cell.coveredBy != null ? cell.coveredBy : cell;
				if (a != cell && a.column != cell.column) {
					continue;
				}
				int lastRow = Math.min(a.row.index + a.rowSpan, to);
				double cx = colX[a.column];
				double cw = colX[Math.min(a.column + a.columnSpan, numColumns)] - cx;
				double cy = rowY[r - from];
				double ch = rowY[lastRow - from] - cy;
				Color bg = a.background != null ? a.background : fill;
				page.fill(bg, cx, cy, cw, ch);
				if (a != cell) {
					continue;
				}
				double th = Text.height(a.lines);
				double inner = ch - a.top() - a.bottom();
				double ty = cy + a.top();
				if (vAlign == SwingConstants.BOTTOM) {
					ty += Math.max(inner - th, 0);
				} else if (vAlign == SwingConstants.CENTER) {
					ty += Math.max((inner - th) / 2, 0);
				}
				Text.draw(page, a.lines, cx + a.left(), ty, cw - a.left() - a.right(), cy + ch);
			}
		}
		// lines between rows (and above and below)
		for (int b = from; b <= to; b++) {
			for (int c = 0; c < numColumns; c++) {
				if (insideSpan(b, c, true, from, to)) {
					continue;
				}
				JCDrawStyle s;
				if (b == from && Boolean.FALSE.equals(topLine)) {
					continue;
				} else if (b == to && bottomLine != null) {
					s = bottomLine;
				} else if (hEdges.containsKey(key(b, c))) {
					s = hEdges.get(key(b, c));
				} else if (b == from) {
					s = inherited(top, parent == null ? null : parent.top);
				} else if (b == to) {
					s = inherited(bottom, parent == null ? null : parent.bottom);
				} else {
					s = inherited(horizontal, parent == null ? null : parent.horizontal);
				}
				page.line(s, colX[c], rowY[b - from], colX[c + 1], rowY[b - from]);
			}
		}
		// lines between columns (and at the sides)
		for (int r = from; r < to; r++) {
			for (int c = 0; c <= numColumns; c++) {
				if (insideSpan(c, r, false, from, to)) {
					continue;
				}
				JCDrawStyle s;
				if (vEdges.containsKey(key(r, c))) {
					s = vEdges.get(key(r, c));
				} else if (c == 0) {
					s = inherited(left, parent == null ? null : parent.left);
				} else if (c == numColumns) {
					s = inherited(right, parent == null ? null : parent.right);
				} else {
					s = inherited(vertical, parent == null ? null : parent.vertical);
				}
				page.line(s, colX[c], rowY[r - from], colX[c], rowY[r - from + 1]);
			}
		}
	}

	/**
	 * @param index row boundary (horizontal) or column boundary (vertical)
	 * @param other column (horizontal) or row (vertical)
	 * @return whether the boundary runs inside a spanned cell there
	 */
	private boolean insideSpan(int index, int other, boolean horizontalLine, int from, int to) {
		if (horizontalLine) {
			if (index <= from || index >= to) {
				return false;
			}
			Cell below = rows.get(index).cells[other];
			Cell above = rows.get(index - 1).cells[other];
			Cell a = below.coveredBy != null ? below.coveredBy : below;
			Cell b = above.coveredBy != null ? above.coveredBy : above;
			return a == b;
		}
		if (index <= 0 || index >= numColumns) {
			return false;
		}
		Cell rightCell = rows.get(other).cells[index];
		Cell leftCell = rows.get(other).cells[index - 1];
		Cell a = rightCell.coveredBy != null ? rightCell.coveredBy : rightCell;
		Cell b = leftCell.coveredBy != null ? leftCell.coveredBy : leftCell;
		return a == b;
	}
}
