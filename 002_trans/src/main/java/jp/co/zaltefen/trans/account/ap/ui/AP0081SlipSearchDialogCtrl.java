/*
 * Drives the purchase-slip search dialog: it creates the dialog with itself as controller, sends
 * the three filter values plus the company, business-partner and department codes to a servlet,
 * and loads the returned rows into the dialog's table. setTriCode and setDepCode must be called
 * before a search, since both values are sent as they are. After the dialog is hidden, callers
 * read isSettle() and getData() to learn whether Settle was chosen and which slip number is
 * selected.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕入検索のコントロール
 */
public class AP0081SlipSearchDialogCtrl extends TAppletClientBase {

	/** 画面クラス */
	protected AP0081SlipSearchDialog dialog;

	/** 取引先コード */
	protected String triCode;

	/** 部門コード */
	protected String depCode;

	/** SERVLET名 */
	protected static final String TRAGET_SERVLET = "AP0081PaymentMethodModifyServlet";

	/**
	 * 画面クラスの初期化します。
	 * 
	 * @param parent
	 * @param strTitleID
	 */
	public AP0081SlipSearchDialogCtrl(Frame parent, String strTitleID) {
		// The dialog is modal and gets this controller, so its buttons and Enter keys call back
		// into getSlipNum and cancel; the fixed 760x320 size replaces the one pack() computed.
		this.dialog = new AP0081SlipSearchDialog(parent, true, this, strTitleID);
		dialog.setSize(760, 320);
	}

	/**
	 * 画面を起動します。
	 * 
	 * @param isEnabledCurCode
	 */
	protected void show(boolean isEnabledCurCode) {
		// The argument goes straight to setVisible, so show(false) leaves the dialog hidden.
		dialog.setVisible(isEnabledCurCode);
	}

	/**
	 * 閉じる
	 */
	protected void cancel() {
		dialog.setVisible(false);
	}

	/**
	 * 精算フラグを返します。
	 * 
	 * @return isSettle
	 */
	public boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 仕入情報の検索処理
	 * 
	 * @param msgFlg
	 */
	protected void getSlipNum(boolean msgFlg) {
		// Any exception below, including a failed String cast in getOutPutData, is reported
		// through errorHandler with message E00009.
		try {
			// Each filter value passes through StringUtil.convertPrm before it is sent.
			String denNo = StringUtil.convertPrm(dialog.ctrlSlipNumber.getText());// 伝票番号
			String zanTek = StringUtil.convertPrm(dialog.ctrlSlipOutline.getText());// 摘要
			String zanCurCode = StringUtil.convertPrm(dialog.ctrlCurrency.getText());// 通貨

			addSendValues("flag", "slipNum");// 実行処理フラグ
			addSendValues("kaiCode", getLoginUserCompanyCode());// 会社コード
			addSendValues("triCode", this.triCode);// 取引先コード
			addSendValues("depCode", this.depCode);// 部門コード
			addSendValues("denNo", denNo);// 伝票番号
			addSendValues("zanTek", zanTek);// 摘要
			addSendValues("zanCurCode", zanCurCode);// 通貨

			// 送信(送信先サーブレット名)
			if (!request(TRAGET_SERVLET)) {
				// On a failed request the method returns early, leaving the table and the Settle
				// button as they were.
				errorHandler(dialog.getParentFrame());
				return;
			}
			// 取得データ
			List list = getResultList();

			// With no rows, the warning appears only when msgFlg is true, the table is cleared
			// through an empty list, and focus returns to the slip number field; otherwise focus
			// moves to the table.
			if (list.size() < 1) {
				if (msgFlg) {
					// 指定した{0}の{1}が無いため、処理を継続できません。
					super.showMessage(dialog, "W00158", new Object[] { "C00605", "C00221" });
				}
				list = new ArrayList();
				dialog.ctrlSlipNumber.requestFocus();
			} else {
				dialog.ssJournal.requestFocus();
			}

			// データをセットする
			setDataList(getOutPutData(list));

			// 精算処理ボタンの設定
			setBtnDefault();

		} catch (Exception e) {
			// エラーが発生しました。{0}
			errorHandler(dialog.getParentFrame(), e, "E00009", new Object[0]);
		}

	}

	/**
	 * 仕入情報の検索
	 */
	protected void getSlipNum() {
		getSlipNum(true);
	}

	/**
	 * 初期ボタンの設定
	 */
	protected void setBtnDefault() {
		// Enabled first, then disabled when getCurrentRow returns -999 or the data source has zero
		// rows.
		dialog.btnSettle.setEnabled(true);

		if (dialog.ssJournal.getCurrentRow() == -999 || dialog.ssJournal.getDataSource().getNumRows() == 0) {
			dialog.btnSettle.setEnabled(false);
		}
	}

	/**
	 * データをセットする
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector<Vector> cells) {

		TTable ssJournal = null;
		List<String> title = new ArrayList<String>();
		String[] clabel = new String[0];

		// A new data source is built on every search rather than reusing the dialog's ds field.
		JCVectorDataSource ds = new JCVectorDataSource();

		ssJournal = dialog.ssJournal;

		title.add(getWord("C00605"));// 伝票番号
		title.add(getWord("C00569"));// 摘要
		title.add(getWord("C00371"));// 通貨
		title.add(getWord("C02448"));// 精算残高
		title.add(getWord("C10271"));// ロケール計精算残高

		// Same labels and widths as the dialog's initSpreadSheet, resolved here through getWord.
		clabel = title.toArray(new String[5]);
		ssJournal.setCharWidth(0, 10);
		ssJournal.setCharWidth(1, 25);
		ssJournal.setCharWidth(2, 3);
		ssJournal.setCharWidth(3, 17);
		ssJournal.setCharWidth(4, 17);

		// The style taken from cell (0, 5) is cloned so that changing its alignment does not touch
		// the original; the copy is applied to balance columns 3-4 for rows 0 through
		// cells.size().
		CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 5).clone();
		st.setHorizontalAlignment(0);

		ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 4), st);

		ds.setNumColumns(5);
		ds.setColumnLabels(clabel);
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		ssJournal.setDataSource(ds);
		ssJournal.setColumnLabelDisplay(true);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setRowLabelDisplay(true);
		ssJournal.setFocusable(true);
		ssJournal.setSelectIncludeLabels(true);
		ssJournal.setAllowResizeBy(2);
		// スクロールバーの設定
		ssJournal.add(new JScrollBar());
		ssJournal.setVertSBDisplay(1);
		// 行番号の表示
		ssJournal.setRowLabelNumber(true);
		ssJournal.setSelectMaltiLine(false);

		// ラベルの配置設定
		CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
		labelStyle.setHorizontalAlignment(0);

		// Row 0 is selected and made current, and setBtnDefault checks the current row right after
		// this method returns.
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);
		ssJournal.addSpreadSheetSelectChange(dialog.btnSettle);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		ssJournal.setDataSource(ds);
	}

	/**
	 * 
	 * 出力データの設定
	 * 
	 * @param recordData
	 * @return Vector<Vector>
	 */
	protected Vector<Vector> getOutPutData(List recordData) {

		// Converts each inner result list into a Vector<String> row, keeping element order as
		// column order; for example a record ["S001", "outline", "JPY", "100", "100"] becomes one
		// five-cell row. Every element is cast to String.
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = recordData.iterator();
		int row = 0;
		int column = 0;

		// 出力データの配列の作成
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();

			Vector<String> colum = new Vector<String>();

			column = 0;
			while (dataIte.hasNext()) {
				colum.add((String) dataIte.next());
				column++;
			}
			// row always equals cells.size() here, so each row is appended at the end.
			cells.add(row, colum);
			row++;
		}

		return cells;

	}

	/**
	 * 伝票番号を取得処理
	 * 
	 * @return vaule
	 */
	protected String getData() {
		String vaule;

		// Reads column 0, the slip number, of the current row from the table's data view and
		// passes the cell value through Util.avoidNull.
		TableDataModel modelDetails = dialog.ssJournal.getDataView();
		int nomRow = dialog.ssJournal.getCurrentRow();// 選択行

		vaule = Util.avoidNull(modelDetails.getTableDataItem(nomRow, 0));

		return vaule;
	}

	/**
	 * 
	 * 部門コードの設定
	 * 
	 * @param depCode
	 */
	public void setDepCode(String depCode) {
		// Sent as the depCode parameter on every search, so it must be set before one runs.
		this.depCode = depCode;
	}

	/**
	 * 
	 * 取引先コードの設定
	 * 
	 * @param triCode
	 */
	public void setTriCode(String triCode) {
		// Sent as the triCode parameter on every search, so it must be set before one runs.
		this.triCode = triCode;
	}

	/**
	 * 
	 * コンポーネントにコードを設定する
	 * 
	 * @param code
	 */
	public void setCode(String code) {
		// Fills the slip number filter field, which the next search sends as denNo.
		dialog.ctrlSlipNumber.setValue(code);
	}

}
