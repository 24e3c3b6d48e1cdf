/*
 * A three-column table for picking entries: a centred check box, a name, and a code in a hidden
 * column. setRows rebuilds the whole data source from parallel name and code lists. It places one
 * new check box per row in the initial selection state, so earlier ticks are lost. selectedRows
 * returns the indexes of ticked rows in ascending order, and isSelected reports whether that list
 * is non-empty.
 */
package jp.co.zaltefen.trans.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 選択リスト表: 0列がチェックボックス、1列が名称、2列がコード.
 */
class TCheckListTable extends TTable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 初めの選択状態 */
	private final boolean initialSelected;

	/**
	 * @param initialSelected 初めの選択状態
	 */
	TCheckListTable(boolean initialSelected) {
		this.initialSelected = initialSelected;
		setColumnLabelDisplay(false);
		// Width 0 together with setColumnHidden(2, true) keeps the code column out of sight while
		// it stays in the data.
		initSpreadSheet(new String[] { "", "", "" }, new int[] { 3, 16, 0 });
		setColumnHidden(2, true);
	}

	/**
	 * 行を作り直す.
	 * 
	 * @param names 名称
	 * @param codes コード
	 */
	void setRows(List<String> names, List<?> codes) {
		Vector<Vector<Object>> cells = new Vector<Vector<Object>>();
		// codes must be at least as long as names; the rows follow the order and count of names.
		for (int i = 0; i < names.size(); i++) {
			Vector<Object> row = new Vector<Object>();
			// Column 0 holds an empty string; the check box component placed below shows the
			// state.
			row.add("");
			row.add(names.get(i));
			row.add(codes.get(i));
			cells.add(row);
		}
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(3);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		setDataSource(ds);
		for (int row = 0; row < cells.size(); row++) {
			TCheckBox box = new TCheckBox(initialSelected, row);
			box.setHorizontalAlignment(TCheckBox.CENTER);
			setComponent(row, 0, box);
		}
	}

	/**
	 * @return 選んだ行の番号
	 */
	List<Integer> selectedRows() {
		List<Integer> rows = new ArrayList<Integer>();
		for (int row = 0; row < getNumRows(); row++) {
			if (isCheckedCheckBox(row, 0)) {
				rows.add(Integer.valueOf(row));
			}
		}
		return rows;
	}

	/**
	 * @return 1行でも選んでいるか
	 */
	public boolean isSelected() {
		return !selectedRows().isEmpty();
	}
}
