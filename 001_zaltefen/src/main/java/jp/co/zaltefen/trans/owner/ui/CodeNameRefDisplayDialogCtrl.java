/*
 * Drives a code-and-name lookup dialog. A constructor stores the search type, company, option
 * parameters and an optional code range, then builds the dialog and sets field limits. condition
 * searches through reflesh, which sends the typed code and names plus the stored parameters to the
 * servlet, turns each returned record into a row of strings and loads the table. The settle button
 * is enabled only when rows came back. Callers then check isSettle and read the current row with
 * getSelectedInfo.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * コード名称マスタ
 */
public class CodeNameRefDisplayDialogCtrl extends TAppletClientBase {

	/** ｺﾝﾎﾟｰﾈﾝﾄ元 */
	private CodeNameRefDisplayDialog dialog;

	// 1:「英名(ｶﾅ名称)」,2:「日本語名称」,3:「略称」
	/** 1:「英名(ｶﾅ名称)」,2:「日本語名称」,3:「略称」 */
	protected String pFindType = "";

	/** 会社 */
	protected String pKaiCode = "";

	// 以下オプションパラメータ
	/** オプションパラメータ1 */
	protected String pOptParam1 = "";

	/** オプションパラメータ2 */
	protected String pOptParam2 = "";

	/** オプションパラメータ3 */
	protected String pOptParam3 = "";

	/** 検索範囲:from */
	protected String pStartCode = "";

	/** 検索範囲:to */
	protected String pEndCode = "";

	/** サーブレット名称 */
	private static final String TRAGET_SERVLET = "CodeNameRefServlet";

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Frame
	 * @param findType 1:「英名(ｶﾅ名称)」,2:「日本語名称」,3:「略称」
	 * @param startCode 検索範囲:from
	 * @param endCode 検索範囲:to
	 * @param kaiCode 会社
	 * @param optParam1 オプションパラメータ1
	 * @param optParam2 オプションパラメータ2
	 * @param optParam3 オプションパラメータ3
	 */
	CodeNameRefDisplayDialogCtrl(Frame parent, String findType, String startCode, String endCode, String kaiCode,
		String optParam1, String optParam2, String optParam3) {
		// The two range constructors keep startCode and endCode as given, and the other two set
		// both to empty, so the servlet then receives empty strings for the range.
		pFindType = findType;
		pKaiCode = kaiCode;
		pOptParam1 = optParam1;
		pOptParam2 = optParam2;
		pOptParam3 = optParam3;
		pStartCode = startCode;
		pEndCode = endCode;

		// lockBtn must come after this line because it reads dialog.btnSettle, which would throw
		// while dialog is still null.
		dialog = new CodeNameRefDisplayDialog(parent, true, this);
		lockBtn(false);

		// 入力フィールドの最大長を設定
		dialog.txtCode.setMaxLength(12);
		dialog.txtAbbreviationName.setMaxLength(60);
		dialog.txtNameForSearch.setMaxLength(60);

		dialog.setSize(650, 500);

		dialog.txtCode.requestFocus(); // フォーカス設定
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Dialog
	 * @param findType 1:「英名(ｶﾅ名称)」,2:「日本語名称」,3:「略称」
	 * @param startCode 検索範囲:from
	 * @param endCode 検索範囲:to
	 * @param kaiCode 会社
	 * @param optParam1 オプションパラメータ1
	 * @param optParam2 オプションパラメータ2
	 * @param optParam3 オプションパラメータ3
	 */
	CodeNameRefDisplayDialogCtrl(Dialog parent, String findType, String startCode, String endCode, String kaiCode,
		String optParam1, String optParam2, String optParam3) {

		pFindType = findType;
		pKaiCode = kaiCode;
		pOptParam1 = optParam1;
		pOptParam2 = optParam2;
		pOptParam3 = optParam3;
		pStartCode = startCode;
		pEndCode = endCode;
		dialog = new CodeNameRefDisplayDialog(parent, true, this);
		lockBtn(false);

		// 入力フィールドの最大長を設定
		dialog.txtCode.setMaxLength(12);
		dialog.txtAbbreviationName.setMaxLength(60);
		dialog.txtNameForSearch.setMaxLength(60);

		dialog.setSize(650, 500);

		dialog.txtCode.requestFocus(); // フォーカス設定
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Frame
	 * @param findType 1:「英名(ｶﾅ名称)」,2:「日本語名称」,3:「略称」
	 * @param kaiCode 会社
	 * @param optParam1 オプションパラメータ1
	 * @param optParam2 オプションパラメータ2
	 * @param optParam3 オプションパラメータ3
	 */
	CodeNameRefDisplayDialogCtrl(Frame parent, String findType, String kaiCode, String optParam1,
		String optParam2, String optParam3) {

		pFindType = findType;
		pKaiCode = kaiCode;
		pOptParam1 = optParam1;
		pOptParam2 = optParam2;
		pOptParam3 = optParam3;
		pStartCode = "";
		pEndCode = "";

		dialog = new CodeNameRefDisplayDialog(parent, true, this);
		lockBtn(false);

		// 入力フィールドの最大長を設定
		dialog.txtCode.setMaxLength(12);
		dialog.txtAbbreviationName.setMaxLength(60);
		dialog.txtNameForSearch.setMaxLength(60);

		dialog.setSize(650, 500);

		dialog.txtCode.requestFocus(); // フォーカス設定
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Dialog
	 * @param findType 1:「英名(ｶﾅ名称)」,2:「日本語名称」,3:「略称」
	 * @param kaiCode 会社
	 * @param optParam1 オプションパラメータ1
	 * @param optParam2 オプションパラメータ2
	 * @param optParam3 オプションパラメータ3
	 */
	CodeNameRefDisplayDialogCtrl(Dialog parent, String findType, String kaiCode, String optParam1,
		String optParam2, String optParam3) {

		pFindType = findType;
		pKaiCode = kaiCode;
		pOptParam1 = optParam1;
		pOptParam2 = optParam2;
		pOptParam3 = optParam3;
		pStartCode = "";
		pEndCode = "";
		dialog = new CodeNameRefDisplayDialog(parent, true, this);
		lockBtn(false);

		// 入力フィールドの最大長を設定
		dialog.txtCode.setMaxLength(12);
		dialog.txtAbbreviationName.setMaxLength(60);
		dialog.txtNameForSearch.setMaxLength(60);

		dialog.setSize(650, 500);

		dialog.txtCode.requestFocus(); // フォーカス設定
	}

	/**
	 * ﾀﾞｲｱﾛｸﾞの表示
	 * 
	 * @param isEnabledCurCode 表示するか否か
	 */
	void show(boolean isEnabledCurCode) {
		// The flag goes straight to setVisible, so passing false hides the dialog just as
		// disposeDialog does.
		dialog.setVisible(isEnabledCurCode);

	}

	/**
	 * @return boolean 決定処理か否か
	 */
	boolean isSettle() {

		// The dialog keeps this flag, and the controller only reads it.
		return dialog.isSettle;
	}

	/**
	 * 選択ﾃﾞｰﾀの取得
	 * 
	 * @return String[] 選択したデータ
	 */
	String[] getSelectedInfo() {

		// Reads columns 0 to 12 of the current row; the array has 15 slots, so entries 13 and 14
		// stay null. After each search setDataList puts the current cell at row 0, so without a
		// new selection this returns the first row.
		int numRow = dialog.ssJournal.getCurrentRow();
		TableDataModel model = (TableDataModel)dialog.ssJournal.getDataView();
		String[] info = new String[15];
		info[0] = (String)model.getTableDataItem(numRow, 0);
		info[1] = (String)model.getTableDataItem(numRow, 1);
		info[2] = (String)model.getTableDataItem(numRow, 2);
		info[3] = (String)model.getTableDataItem(numRow, 3);
		info[4] = (String)model.getTableDataItem(numRow, 4);
		info[5] = (String)model.getTableDataItem(numRow, 5);
		info[6] = (String)model.getTableDataItem(numRow, 6);
		info[7] = (String)model.getTableDataItem(numRow, 7);
		info[8] = (String)model.getTableDataItem(numRow, 8);
		info[9] = (String)model.getTableDataItem(numRow, 9);
		info[10] = (String)model.getTableDataItem(numRow, 10);
		info[11] = (String)model.getTableDataItem(numRow, 11);
		info[12] = (String)model.getTableDataItem(numRow, 12);

		return info;
	}

	/**
	 * 決定可否ボタンのロックをかける
	 * 
	 * @param bol (true：使用可能、false：使用不可能)
	 */
	void lockBtn(boolean bol) {

		dialog.btnSettle.setEnabled(bol);
	}

	/**
	 * 画面を消す
	 */
	void disposeDialog() {
		// ダイアログを非表示
		dialog.setVisible(false);

	}

	/**
	 * 条件を満たすデータを取得
	 */
	void condition() {
		try {
			// 検索処理
			reflesh();

			// When the search returns no rows, warning W00100 is shown and focus goes back to the
			// code field instead of the table.
			if (dialog.ssJournal.getDataSource().getNumRows() == 0) {

				showMessage(dialog, "W00100");

				// フォーカス設定
				dialog.txtCode.requestFocus();
				return;
			}

			// フォーカス設定
			dialog.ssJournal.requestFocus();

		} catch (IOException e) {
			// Only IOException is caught here, and it is reported with message E00009.
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * リフレッシュ
	 * 
	 * @throws IOException
	 */
	private void reflesh() throws IOException {

		String code = dialog.txtCode.getValue();
		String namek = dialog.txtNameForSearch.getValue();
		String names = dialog.txtAbbreviationName.getValue();

		// Parameters from an earlier request are cleared first so each search sends only this set;
		// Util.avoidNull wraps every value except findType.
		clearSendValues();
		addSendValues("flag", "findNameList");
		addSendValues("findType", pFindType);
		addSendValues("code", Util.avoidNull(code));
		addSendValues("names", Util.avoidNull(names));
		addSendValues("namek", Util.avoidNull(namek));
		addSendValues("kaiCode", Util.avoidNull(pKaiCode));
		addSendValues("optParam1", Util.avoidNull(pOptParam1));
		addSendValues("optParam2", Util.avoidNull(pOptParam2));
		addSendValues("optParam3", Util.avoidNull(pOptParam3));
		addSendValues("startCode", Util.avoidNull(pStartCode));
		addSendValues("endCode", Util.avoidNull(pEndCode));

		// When request returns false, errorHandler is called and the method still goes on to build
		// rows from getResultList.
		if (!request(TRAGET_SERVLET)) {
			errorHandler(dialog);
		}

		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = getResultList().iterator();

		// Each record is a List of values cast to String and copied in order into one row Vector;
		// for example a record of 13 values becomes a row whose columns 0 to 12 are what
		// getSelectedInfo later reads.
		for (int row = 0; recordIte.hasNext(); row++) {

			Iterator dataIte = ((List)recordIte.next()).iterator();
			Vector<String> colum = new Vector<String>();

			int column = 0;
			while (dataIte.hasNext()) {
				colum.add(column, (String)dataIte.next());
				column++;
			}
			cells.add(row, colum);
		}
		// The settle button is enabled only when at least one row was read.
		lockBtn((cells.size() != 0));
		setDataList(cells);
	}

	/**
	 * 取得リスト
	 * 
	 * @param cells テーブルデータ
	 */
	void setDataList(Vector cells) {

		// テーブルデータをテーブルモデルにセット
		dialog.ds.setCells(cells);
		// The column count is fixed at 13 whatever the record length, matching the 13 columns
		// getSelectedInfo reads.
		dialog.ds.setNumColumns(13);
		dialog.ds.setNumRows(cells.size());
		dialog.ssJournal.setDataSource(dialog.ds);

		// １行目の１列目にカーソル
		dialog.ssJournal.setRowSelection(0, 0);
		dialog.ssJournal.setCurrentCell(0, 0);
	}

}
