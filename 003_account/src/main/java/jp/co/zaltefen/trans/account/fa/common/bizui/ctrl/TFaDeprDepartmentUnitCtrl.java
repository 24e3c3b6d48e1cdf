/*
 * Keeps a table of cost-bearing departments, one row per department holding its code, name and
 * rate as strings. The execute handler validates the department and rate inputs and appends a row;
 * the delete handler removes the selected row. Both go through setData, which replaces the table's
 * data source and enables the delete button only while rows exist. getTradeSubDtlList reads the
 * rows back as FaTradeSubDtl entities, and the duplicate check and isAllocated100 both use it.
 * setTradeSubDtlList goes the other way and loads entities into the table.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeprDepartmentUnit;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 按分率のコントローラ
 */
public class TFaDeprDepartmentUnitCtrl extends TPanelCtrlBase {

	/** メインパネル */
	private TFaDeprDepartmentUnit field;

	/**
	 * @param field メインパネル
	 */
	public TFaDeprDepartmentUnitCtrl(TFaDeprDepartmentUnit field) {
		this.field = field;
	}

	/**
	 * 初期化
	 */
	public void init() {
	}

	/**
	 * 実行ボタン、クリック処理
	 */
	public void btnExecute_Click() {
		// When a check fails, isInputRight has already shown the message and moved focus to the
		// field at fault, so this handler just returns without adding a row.
		if (!isInputRight()) {
			return;
		}
		addRow();
	}

	/**
	 * 削除ボタン、クリック処理
	 */
	public void btnDelete_Click() {
		// getCurrentRow is negative when no row is selected, and then nothing is removed.
		if (field.ss.getCurrentRow() >= 0) {
			JCVectorDataSource ds = (JCVectorDataSource) field.ss.getDataSource();
			Vector<Vector> cells = ds.getCells();
			// The row is removed from the current source's cell vector in place; setData then
			// wraps that vector in a new source so the row count matches.
			cells.removeElementAt(field.ss.getCurrentRow());
			setData(cells);
		}
	}

	/**
	 * フィールドの情報をテーブルに追加する
	 */
	private void addRow() {

		// Vector.add(index, e) needs each index to be no larger than the current size, so these
		// three calls only succeed if the SC ordinals run 0, 1, 2 in this order.
		Vector<String> nowRow = new Vector<String>();
		nowRow.add(TFaDeprDepartmentUnit.SC.depCode.ordinal(), field.depField.getValue()); // 負担部門コード
		nowRow.add(TFaDeprDepartmentUnit.SC.depNames.ordinal(), field.depField.getNoticeValue()); // 負担部門名
		// The rate is stored as the numeric field's raw text; getTradeSubDtlList later parses it
		// with new BigDecimal.
		nowRow.add(TFaDeprDepartmentUnit.SC.deprRate.ordinal(), field.numPercent.getValue()); // 負担率

		JCVectorDataSource ds = (JCVectorDataSource) field.ss.getDataSource();
		Vector<Vector> cells = ds.getCells();
		cells.add(nowRow);
		setData(cells);
	}

	/**
	 * テーブルにデータを設定する
	 * 
	 * @param cells
	 */
	private void setData(Vector<Vector> cells) {

		// A new data source is built each time; the column count is the number of SC constants and
		// the row count is the size of the vector.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(cells);
		ds.setNumColumns(TFaDeprDepartmentUnit.SC.values().length);
		ds.setNumRows(cells.size());
		field.ss.setDataSource(ds);

		// An empty table disables delete, for example after the last row is removed or after a
		// null list is loaded.
		field.btnDelete.setEnabled(cells.size() > 0);
	}

	/**
	 * 入力チェック
	 * 
	 * @return true：OK
	 */
	private boolean isInputRight() {
		// 未入力チェック
		if (Util.isNullOrEmpty(field.depField.getValue())) {
			showMessage(field, "負担部門を入力してください。");
			field.depField.requestTextFocus();
			return false;
		}
		// 存在チェック
		List<FaTradeSubDtl> list = getTradeSubDtlList();
		for (FaTradeSubDtl trade : list) {
			if (field.depField.getValue().equals(trade.getCHARGE_DEP_CODE())) {
				showMessage(field, "同一負担部門が存在します。");
				field.depField.requestTextFocus();
				return false;
			}
		}
		// 負担率、未入力チェック
		if (Util.isNullOrEmpty(field.numPercent.getValue())) {
			showMessage(field, "負担率を入力してください。");
			field.numPercent.requestTextFocus();
			return false;
		}
		// 負担率 > 0
		if (BigDecimal.ZERO.compareTo(new BigDecimal(field.numPercent.getValue())) >= 0) {
			showMessage(field, "負担率 > 0 にしてください。");
			field.numPercent.requestTextFocus();
			return false;
		}
		// 負担率<=100
		if (new BigDecimal("100").compareTo(new BigDecimal(field.numPercent.getValue())) < 0) {
			showMessage(field, "負担率 <= 100 にしてください。");
			field.numPercent.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * テーブルから取引レコードデータを取得
	 * 
	 * @return 取引レコードデータ
	 */
	public List<FaTradeSubDtl> getTradeSubDtlList() {
		List<FaTradeSubDtl> list = new ArrayList<FaTradeSubDtl>();
		TableDataModel modelDetails = field.ss.getDataSource();
		// Every row of the current source is converted; each cell is cast to String and the rate
		// text is parsed into a BigDecimal.
		for (int i = 0; i < modelDetails.getNumRows(); i++) {
			FaTradeSubDtl scData = new FaTradeSubDtl();
			scData.setCHARGE_DEP_CODE((String) modelDetails.getTableDataItem(i, TFaDeprDepartmentUnit.SC.depCode.ordinal()));
			scData.setCHARGE_DEP_NAME_S((String) modelDetails.getTableDataItem(i, TFaDeprDepartmentUnit.SC.depNames.ordinal()));
			scData.setCHARGE_RATE(new BigDecimal((String) modelDetails.getTableDataItem(i, TFaDeprDepartmentUnit.SC.deprRate.ordinal())));
			list.add(scData);
		}
		return list;
	}

	/**
	 * テーブルに取引レコードデータを設定
	 * 
	 * @param tradeList 取引レコードデータ
	 */
	public void setTradeSubDtlList(List<FaTradeSubDtl> tradeList) {
		setData(getConvertedToVectorData(tradeList));
	}

	/**
	 * 取引レコードデータをテーブルデータに変換
	 * 
	 * @param list 受け取ったレコードデータ
	 * @return テーブルデータ
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaTradeSubDtl> list) {
		Vector<Vector> cells = new Vector<Vector>();
		// A null list gives an empty table.
		if (list == null) {
			return cells;
		}

		for (int row = 0; row < list.size(); row++) {
			FaTradeSubDtl bean = list.get(row);

			Vector<String> rowData = new Vector<String>();
			rowData.add(TFaDeprDepartmentUnit.SC.depCode.ordinal(), bean.getCHARGE_DEP_CODE());
			rowData.add(TFaDeprDepartmentUnit.SC.depNames.ordinal(), bean.getCHARGE_DEP_NAME_S());
			// NumberFormatUtil turns the rate into text, so loaded rows hold Strings like the rows
			// added by addRow.
			rowData.add(TFaDeprDepartmentUnit.SC.deprRate.ordinal(), NumberFormatUtil.formatNumber(bean.getCHARGE_RATE(), 1));

			cells.add(row, rowData);
		}
		return cells;
	}

	/**
	 * パネルを返す
	 * 
	 * @return 常に null
	 */
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * 負担率が100かどうか 全部の負担率の和は、
	 * 100%を超えたり、下回ったりできません。
	 * 
	 * @return boolean ：成功true
	 */
	public boolean isAllocated100() {

		// The rates of all rows are summed, skipping null rates. compareTo ignores scale, so 60 +
		// 40.0 = 100.0 returns true, while 60 + 30 returns false and an empty table (sum 0)
		// returns false.
		List<FaTradeSubDtl> list = getTradeSubDtlList();

		BigDecimal percent = BigDecimal.ZERO;
		for (FaTradeSubDtl data : list) {
			if (data.getCHARGE_RATE() != null) {
				percent = percent.add(data.getCHARGE_RATE());
			}
		}
		if (percent.compareTo(new BigDecimal("100")) == 0) {
			return true;
		}
		return false;
	}
}
